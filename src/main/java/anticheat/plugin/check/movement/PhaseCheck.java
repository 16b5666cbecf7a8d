package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class PhaseCheck extends Check {

	public PhaseCheck(AntiCheatPlugin janitor) {
		super("Phase", "Phase", CheckType.MOVEMENT, janitor);
	}
}
