package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class NukerCheck extends Check {

	public NukerCheck(AntiCheatPlugin janitor) {
		super("Nuker", "Nuker", CheckType.PLAYER, janitor);
	}
}
