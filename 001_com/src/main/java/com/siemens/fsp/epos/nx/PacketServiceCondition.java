package com.siemens.fsp.epos.nx;

/**
 * State object of a PacketService.
 */
public interface PacketServiceCondition {
	/**
	 * Typesafe enumeration of service states; the private constructor limits values to the
	 * constants below, so compare them by identity.
	 */
	public abstract static class PacketServiceState {
		private final String name;

		/**
		 * Each constant passes its own field name here, keeping toString equal to the constant
		 * name.
		 */
		private PacketServiceState(String name) {
			this.name = name;
		}

		/**
		 * Returns the constant's name, so log and diagnosis output shows the state by name.
		 */
		@Override
		public String toString() {
			return name;
		}

		/**
		 * Currently connected to remote host and data transmission is enabled.
		 */
		public static final PacketServiceState CONNECTED = new PacketServiceState(
				"CONNECTED") {
		};

		/**
		 * Currently not connected to remote host and data transmission is disabled.
		 */
		public static final PacketServiceState DISCONNECTED = new PacketServiceState(
				"DISCONNECTED") {
		};
		
		/**
		 * Service is not available.
		 */
		public static final PacketServiceState SERVICE_NOT_AVAILABLE = new PacketServiceState(
				"SERVICE_NOT_AVAILABLE") {
		};

		/**
		 * Service can only be used if access permission is granted.
		 */
		public static final PacketServiceState AUTHORIZATION_FAILED = new PacketServiceState(
				"AUTHORIZATION_FAILED") {
		};
	}

	/**
	 * Returns service state.
	 * 
	 * @return state
	 */
	public abstract PacketServiceState getState();

	/**
	 * Returns the remote host address associated with this state.
	 * 
	 * @return target host
	 */
	public abstract HostAddress getHost();

	/**
	 * Returns whether send buffer is free or not.<br>
	 * 
	 * @return true if send buffer is free, false otherwise
	 */
	public abstract boolean isSendBufferFree();

	/**
	 * Returns reason why authorisation failed.
	 * 
	 * @return authorisation fail reason, null if authorisation was granted.
	 */
	public abstract AuthorisationFailReason getAuthorisationFailReason();

	/**
	 * Returns communication status.
	 * This status informs user about remote connection to establish status.
	 *
	 * @return communication status
	 */
	public abstract PacketServiceState getCurrentState();
}
