// Stand-in for the Bukkit API: hands each event to the listeners registered for it, in either listener API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<Listener, JavaPlugin> owners = new HashMap<>();
	private final Set<JavaPlugin> disabled = new HashSet<>();

	/**
	 * Each @EventHandler method gets the events of its parameter's type, subtypes included.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		owners.put(listener, plugin);
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	/**
	 * The older API: the listener's method named after the type's event, as onBlockPlace for BlockPlaceEvent.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
		String event = type.event.getSimpleName();
		owners.put(listener, plugin);
		try {
			handlers.put(listener.getClass().getMethod("on" + event.substring(0, event.length() - 5), type.event), listener);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * The plug-in's listeners get no more events, and it is told that it is disabled.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		if (disabled.add(plugin)) {
			handlers.values().removeIf(listener -> owners.get(listener) == plugin);
			plugin.onDisable();
		}
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return !disabled.contains(plugin);
	}

	/**
	 * A handler's exception reaches the caller, unlike Bukkit, which logs it and goes on.
	 */
	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}
}
