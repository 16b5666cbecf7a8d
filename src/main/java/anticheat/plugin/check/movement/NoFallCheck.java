package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class NoFallCheck extends Check {

	public NoFallCheck(AntiCheatPlugin janitor) {
		super("NoFall", "NoFall", CheckType.MOVEMENT, janitor);
	}
}
