// Stand-in for ProtocolLib: the fields of one kind in a packet; an unwritten one reads as its default.
package com.comphenix.protocol.reflect;

import java.util.ArrayList;
import java.util.List;

public class StructureModifier<T> {
	private final List<T> values = new ArrayList<>();
	private final T defaultValue;

	public StructureModifier(T defaultValue) {
		this.defaultValue = defaultValue;
	}

	public T read(int index) {
		return index < values.size() && values.get(index) != null ? values.get(index) : defaultValue;
	}

	public StructureModifier<T> write(int index, T value) {
		while (values.size() <= index)
			values.add(null);
		values.set(index, value);
		return this;
	}
}
