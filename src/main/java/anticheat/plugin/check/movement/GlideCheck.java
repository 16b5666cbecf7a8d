package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

public final class GlideCheck extends Check {

	public GlideCheck(AntiCheatPlugin janitor) {
		super("Glide", "Glide", CheckType.MOVEMENT, janitor);
	}
}
