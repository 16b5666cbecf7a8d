/*
 * Measures the horizontal distance of each vehicle move and reports the riding player when it
 * exceeds 1.0 block.
 */
package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.vehicle.VehicleMoveEvent;

public final class VehicleCheck extends Check {

	public VehicleCheck(AntiCheatPlugin janitor) {
		super("Vehicle", "Vehicle", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onVehicleMove(VehicleMoveEvent e) {
		// Empty vehicles and those carrying a non-player are skipped. Only the one passenger that
		// getPassenger returns is judged.
		if(!(e.getVehicle().getPassenger() instanceof Player))
			return;

		// boats and minecarts stay under a block a move
		double distance = Math.hypot(e.getTo().getX() - e.getFrom().getX(), e.getTo().getZ() - e.getFrom().getZ());
		// Height is ignored. Example: dx 0.8 and dz 0.8 give about 1.13 > 1.0 and a report.
		if(distance > 1.0)
			getJanitor().getDataStore().report(this, (Player) e.getVehicle().getPassenger(), String.format("%.2f b/m", distance));
	}
}
