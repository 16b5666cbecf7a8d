package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class FastBreakCheck extends Check {

	public FastBreakCheck(AntiCheatPlugin janitor) {
		super("FastBreak", "FastBreak", CheckType.PLAYER, janitor);
	}
}
