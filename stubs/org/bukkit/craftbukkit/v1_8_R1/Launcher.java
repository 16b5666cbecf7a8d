// The example (see README): starts the stand-in server in a folder (default "server"), enables the
// plugin from its plugin.yml as a server does, ticks 20 times a second and runs the console commands
// typed on standard input until "stop", then disables the plugin.
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public final class Launcher {

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "server"));
		server.enablePlugin();
		Thread ticker = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
				synchronized (server) {
					server.tick(1);
				}
			}
		});
		ticker.setDaemon(true);
		ticker.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
			synchronized (server) {
				server.dispatchCommand(server.console, line);
			}
		synchronized (server) {
			server.disablePlugin();
		}
	}
}
