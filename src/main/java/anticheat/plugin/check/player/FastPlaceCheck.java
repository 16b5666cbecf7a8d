package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class FastPlaceCheck extends Check {

	public FastPlaceCheck(AntiCheatPlugin janitor) {
		super("FastPlace", "FastPlace", CheckType.PLAYER, janitor);
	}
}
