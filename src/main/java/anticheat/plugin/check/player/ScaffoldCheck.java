package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class ScaffoldCheck extends Check {

	public ScaffoldCheck(AntiCheatPlugin janitor) {
		super("Scaffold", "Scaffold", CheckType.PLAYER, janitor);
	}
}
