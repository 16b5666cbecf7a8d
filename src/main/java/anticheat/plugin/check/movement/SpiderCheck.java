package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class SpiderCheck extends Check {

	public SpiderCheck(AntiCheatPlugin janitor) {
		super("Spider", "Spider", CheckType.MOVEMENT, janitor);
	}
}
