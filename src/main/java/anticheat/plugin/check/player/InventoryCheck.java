package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class InventoryCheck extends Check {

	public InventoryCheck(AntiCheatPlugin janitor) {
		super("Inventory", "Inventory", CheckType.PLAYER, janitor);
	}
}
