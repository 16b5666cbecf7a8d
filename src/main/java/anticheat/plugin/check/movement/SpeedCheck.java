package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class SpeedCheck extends Check {

	public SpeedCheck(AntiCheatPlugin janitor) {
		super("Speed", "Speed", CheckType.MOVEMENT, janitor);
	}
}
