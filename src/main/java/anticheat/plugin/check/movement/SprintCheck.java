package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class SprintCheck extends Check {

	public SprintCheck(AntiCheatPlugin janitor) {
		super("Sprint", "Sprint", CheckType.MOVEMENT, janitor);
	}
}
