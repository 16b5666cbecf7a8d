package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class JesusCheck extends Check {

	public JesusCheck(AntiCheatPlugin janitor) {
		super("Jesus", "Jesus", CheckType.MOVEMENT, janitor);
	}
}
