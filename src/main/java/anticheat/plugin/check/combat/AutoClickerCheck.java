package anticheat.plugin.check.combat;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class AutoClickerCheck extends Check {

	public AutoClickerCheck(AntiCheatPlugin janitor) {
		super("AutoClicker", "AutoClicker", CheckType.COMBAT, janitor);
	}
}
