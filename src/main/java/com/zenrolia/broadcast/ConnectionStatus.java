package com.zenrolia.broadcast;

/**
 * The last network state seen by NetworkStatusReceiver, shared by the receivers.
 */
public class ConnectionStatus {

	/**
	 * Created eagerly as one shared instance, so every caller reads and writes the same public
	 * fields.
	 */
	private static final ConnectionStatus INSTANCE = new ConnectionStatus();

	public int statusCode;
	public String typeName;

	public static ConnectionStatus getInstance() {
		return INSTANCE;
	}
}
