// Stand-in for Bukkit: the plugin list, and events handed to @EventHandler methods by priority.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Plugin> plugins = new ArrayList<>();
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public void enablePlugin(Plugin plugin) {
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		// Bukkit also drops the plugin's listeners; here they stay registered.
		plugin.onDisable();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.add(new SimpleEntry<>(method, listener));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
	}

	// As in Bukkit, a handler gets the events of exactly its parameter's class.
	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : new ArrayList<>(handlers)) {
			Method method = handler.getKey();
			if (method.getParameterTypes()[0] != event.getClass()
					|| method.getAnnotation(EventHandler.class).ignoreCancelled() && event.isCancelled())
				continue;
			try {
				method.invoke(handler.getValue(), event);
			} catch (ReflectiveOperationException e) {
				// Bukkit logs a handler's exception and goes on; here it stops the dispatch and
				// rethrows the cause.
				throw new RuntimeException(e.getCause());
			}
		}
	}
}
