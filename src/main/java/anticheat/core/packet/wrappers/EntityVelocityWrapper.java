package anticheat.core.packet.wrappers;

import com.comphenix.protocol.events.PacketContainer;

/*
 * Reads an ENTITY_VELOCITY packet: the entity id, then the velocity in 1/8000 blocks per tick.
 */
public final class EntityVelocityWrapper {

	private final PacketContainer packet;

	public EntityVelocityWrapper(PacketContainer packet) {
		this.packet = packet;
	}

	public int getEntityId() {
		return packet.getIntegers().read(0);
	}

	public double getVelocityX() {
		return packet.getIntegers().read(1) / 8000.0;
	}

	public double getVelocityY() {
		return packet.getIntegers().read(2) / 8000.0;
	}

	public double getVelocityZ() {
		return packet.getIntegers().read(3) / 8000.0;
	}
}
