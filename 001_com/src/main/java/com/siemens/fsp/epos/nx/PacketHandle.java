package com.siemens.fsp.epos.nx;

/**
 * Handle for one packet queued by a send call; its state tells whether the packet is still
 * pending, was acknowledged or was dropped.
 */
public interface PacketHandle {
	/**
	 * Typesafe enumeration: the private constructor limits the states to the constants below, so
	 * states compare by identity.
	 */
	public abstract static class PacketState {
		private final String name;

		private PacketState(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}

		/**
		 * The data is queued and transmission is pending.
		 */
		public static final PacketState QUEUED = new PacketState("QUEUED") {
		};

		/**
		 * The packet could not be queued because the sendqueue is full.
		 */
		public static final PacketState SENDQUEUE_FULL = new PacketState(
				"SENDQUEUE_FULL") {
		};

		/**
		 * The receiver address is invalid.
		 */
		public static final PacketState INVALID_HOSTADDRESS = new PacketState(
				"INVALID_HOSTADDRESS") {
		};

		/**
		 * The data has been transmitted and acknowledged by the receiver.
		 */
		public static final PacketState ACKNOWLEDGED = new PacketState(
				"ACKNOWLEDGED") {
		};

		/**
		 * The packet is canceled by the packet service.
		 */
		public static final PacketState CANCELED = new PacketState("CANCELED") {
		};
	}

	public abstract PacketState getCurrentState();

	public abstract void cancel();

	public abstract HostAddress getHost();

	public abstract PacketData getData();
}
