package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class TimerCheck extends Check {

	public TimerCheck(AntiCheatPlugin janitor) {
		super("Timer", "Timer", CheckType.MOVEMENT, janitor);
	}
}
