package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class NoSlowCheck extends Check {

	public NoSlowCheck(AntiCheatPlugin janitor) {
		super("NoSlow", "NoSlow", CheckType.MOVEMENT, janitor);
	}
}
