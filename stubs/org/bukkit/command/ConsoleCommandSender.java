// Stand-in for Bukkit: the console: holds every permission, prints what it is told.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
	// Stand-in only: what the console was told.
	public final List<String> received = new ArrayList<>();

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println(message.replaceAll("\u00A7.", ""));
	}
}
