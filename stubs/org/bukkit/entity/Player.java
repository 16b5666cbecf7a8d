// Stand-in for Bukkit: a player; the public fields are its client state, set by tests and the launcher.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);
	// Stand-in only: its permissions, the chat it received, and its state.
	public final Set<String> permissions = new HashSet<>();
	public final List<String> received = new ArrayList<>();
	public boolean onGround = true;
	public boolean allowFlight;
	public boolean blocking;
	public boolean sprinting;
	public int foodLevel = 20;
	public float fallDistance;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	// Stand-in only: the client moves to a place; the move is kept unless an event handler cancels it.
	public boolean move(Location to, boolean onGround) {
		this.onGround = onGround;
		PlayerMoveEvent event = new PlayerMoveEvent(this, getLocation(), to);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled())
			location = to.clone();
		return !event.isCancelled();
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
	}

	// The stand-in takes commands only, such as "/alerts".
	public void chat(String message) {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled())
			Bukkit.dispatchCommand(this, message.substring(1));
	}

	public boolean teleport(Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled())
			location = to.clone();
		return !event.isCancelled();
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public boolean isBlocking() {
		return blocking;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public double getEyeHeight() {
		return 1.62;
	}

	public Location getEyeLocation() {
		return getLocation().add(0, getEyeHeight(), 0);
	}

	public boolean canSee(Player player) {
		return true;
	}
}
