// Stand-in for ProtocolLib: packet enums.
package com.comphenix.protocol.wrappers;

public final class EnumWrappers {

	public enum EntityUseAction {
		INTERACT, ATTACK, INTERACT_AT;
	}
}
