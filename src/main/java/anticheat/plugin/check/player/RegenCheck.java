package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class RegenCheck extends Check {

	public RegenCheck(AntiCheatPlugin janitor) {
		super("Regen", "Regen", CheckType.PLAYER, janitor);
	}
}
