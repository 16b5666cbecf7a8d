package anticheat.core.utils;

import anticheat.plugin.util.VersionUtil;

public final class ReflectionUtil {

	public static Class<?> getNmsClass(String name) throws ClassNotFoundException {
		return Class.forName("net.minecraft.server." + VersionUtil.version + "." + name);
	}

	// The server-side object behind a Bukkit one, such as a player's EntityPlayer.
	public static Object getHandle(Object object) throws ReflectiveOperationException {
		return object.getClass().getMethod("getHandle").invoke(object);
	}
}
