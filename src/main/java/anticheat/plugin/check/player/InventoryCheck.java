/*
 * Flags a player who clicks in an inventory while the server sees them sprinting.
 */
package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;

public final class InventoryCheck extends Check {

	public InventoryCheck(AntiCheatPlugin janitor) {
		super("Inventory", "Inventory", CheckType.PLAYER, janitor);
	}

	/**
	 * Only clicks made by a Player are checked, and no per-player state is kept, so every
	 * sprinting click sends its own report.
	 */
	@EventHandler
	private void onInventoryClick(InventoryClickEvent e) {
		// opening an inventory stops sprinting
		if(e.getWhoClicked() instanceof Player && ((Player) e.getWhoClicked()).isSprinting())
			getJanitor().getDataStore().report(this, (Player) e.getWhoClicked(), "sprinting");
	}
}
