package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class HighJumpCheck extends Check {

	public HighJumpCheck(AntiCheatPlugin janitor) {
		super("HighJump", "HighJump", CheckType.MOVEMENT, janitor);
	}
}
