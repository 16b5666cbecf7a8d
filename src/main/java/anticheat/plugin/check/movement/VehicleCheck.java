package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class VehicleCheck extends Check {

	public VehicleCheck(AntiCheatPlugin janitor) {
		super("Vehicle", "Vehicle", CheckType.MOVEMENT, janitor);
	}
}
