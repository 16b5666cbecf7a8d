package anticheat.plugin.check.combat;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class VelocityCheck extends Check {

	public VelocityCheck(AntiCheatPlugin janitor) {
		super("Velocity", "Velocity", CheckType.COMBAT, janitor);
	}
}
