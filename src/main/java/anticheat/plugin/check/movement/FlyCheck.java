package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class FlyCheck extends Check {

	public FlyCheck(AntiCheatPlugin janitor) {
		super("Fly", "Fly", CheckType.MOVEMENT, janitor);
	}
}
