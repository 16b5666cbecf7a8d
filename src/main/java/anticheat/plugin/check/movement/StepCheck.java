package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class StepCheck extends Check {

	public StepCheck(AntiCheatPlugin janitor) {
		super("Step", "Step", CheckType.MOVEMENT, janitor);
	}
}
