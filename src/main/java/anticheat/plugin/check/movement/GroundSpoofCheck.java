package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class GroundSpoofCheck extends Check {

	public GroundSpoofCheck(AntiCheatPlugin janitor) {
		super("GroundSpoof", "GroundSpoof", CheckType.MOVEMENT, janitor);
	}
}
