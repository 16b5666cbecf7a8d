package anticheat.plugin.check.combat;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class KillAuraCheck extends Check {

	public KillAuraCheck(AntiCheatPlugin janitor) {
		super("KillAura", "KillAura", CheckType.COMBAT, janitor);
	}
}
