package unnamed;

/**
 * Turns a frame received on a WebSocket context into the message object its listener gets.
 */
public interface WebSocketMessageParser {
    /** The message the frame's bytes hold, or null when it is none the context reads. */
    Object parseMessage(byte[] msg);
}
