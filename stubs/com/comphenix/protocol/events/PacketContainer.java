// Stand-in for ProtocolLib: a packet's fields, by kind and index.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;

public class PacketContainer {
	private final PacketType type;
	/**
	 * Any type and index works here; ProtocolLib throws for an index the packet lacks.
	 */
	private final StructureModifier<Integer> integers = new StructureModifier<>(0);
	private final StructureModifier<Double> doubles = new StructureModifier<>(0.0);
	private final StructureModifier<Float> floats = new StructureModifier<>(0f);
	private final StructureModifier<EnumWrappers.EntityUseAction> entityUseActions = new StructureModifier<>(null);

	public PacketContainer(PacketType type) {
		this.type = type;
	}

	public PacketType getType() {
		return type;
	}

	public StructureModifier<Integer> getIntegers() {
		return integers;
	}

	public StructureModifier<Double> getDoubles() {
		return doubles;
	}

	public StructureModifier<Float> getFloat() {
		return floats;
	}

	public StructureModifier<EnumWrappers.EntityUseAction> getEntityUseActions() {
		return entityUseActions;
	}
}
