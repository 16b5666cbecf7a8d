package anticheat.plugin.check.combat;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class ReachCheck extends Check {

	public ReachCheck(AntiCheatPlugin janitor) {
		super("Reach", "Reach", CheckType.COMBAT, janitor);
	}
}
