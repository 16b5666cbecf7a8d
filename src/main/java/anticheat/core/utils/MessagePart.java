package anticheat.core.utils;

import anticheat.core.events.PlayerActionEvent.RegionData;

/*
 * One text part of a RegionData chat message, as a JSON chat component.
 */
public final class MessagePart {

	private final String text;

	public MessagePart(RegionData owner, String text) {
		this.text = text;
	}

	public String getFormattedMessage() {
		return "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}";
	}
}
