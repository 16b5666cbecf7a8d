// Stand-in for ProtocolLib: the packets the project reads, one object each.
package com.comphenix.protocol;

/**
 * Bare identity objects; ProtocolLib's PacketType also carries protocol, sender and id.
 */
public final class PacketType {

	public static final class Play {

		public static final class Client {
			public static final PacketType ENTITY_ACTION = new PacketType(), KEEP_ALIVE = new PacketType(), ARM_ANIMATION = new PacketType(),
					HELD_ITEM_SLOT = new PacketType(), CUSTOM_PAYLOAD = new PacketType(), BLOCK_PLACE = new PacketType(),
					USE_ENTITY = new PacketType(), POSITION = new PacketType(), POSITION_LOOK = new PacketType(), LOOK = new PacketType(),
					FLYING = new PacketType();
		}

		public static final class Server {
			public static final PacketType ENTITY_VELOCITY = new PacketType();
		}
	}
}
