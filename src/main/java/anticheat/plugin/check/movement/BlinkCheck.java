package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class BlinkCheck extends Check {

	public BlinkCheck(AntiCheatPlugin janitor) {
		super("Blink", "Blink", CheckType.MOVEMENT, janitor);
	}
}
