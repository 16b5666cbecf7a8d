package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class BadPacketsCheck extends Check {

	public BadPacketsCheck(AntiCheatPlugin janitor) {
		super("BadPackets", "BadPackets", CheckType.PLAYER, janitor);
	}
}
