package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class FastBowCheck extends Check {

	public FastBowCheck(AntiCheatPlugin janitor) {
		super("FastBow", "FastBow", CheckType.PLAYER, janitor);
	}
}
