/*
 * Holds one peer's state for the consistency guard: its address, its reported configuration
 * timestamp, whether its check is complete, and countdown counters that the guard decrements once
 * per timer event.
 */
package com.siemens.fsp.epos.nx_impl.consistency;

import java.net.InetAddress;

class Station {

	/**
	 * 90 timer events without a heartbeat make a checked station count as gone.
	 */
	private final static int HB_TIMEOUT = 3 * 30;
	
	private final static int RETRY_TIMEOUT = 30;
	
	/**
	 * At most 3 resends, 30 events apart, before the check is completed without an answer.
	 */
	private final static int MAX_RETRY = 3;
	
	private boolean checkCompleted;

	private InetAddress address;

	private long configurationTimestamp;

	/**
	 * Number of cycles without packets from a station after
	 * which it is removed from the list of available stations.
	 */
	private int hbTimeoutCounter;
	
	/**
	 * Number of cycles to wait for an answer before
	 * the ConfigInfo is sent again.
	 */
	private int configInfoTimeoutCounter;
	
	/**
	 * Number of configInfoRetries
	 */
	private int configInfoRetryCounter;

	public Station(final InetAddress partnerAddress) {
		this.address = partnerAddress;
	}

	public boolean isCheckCompleted() {
		return this.checkCompleted;
	}

	public void setCheckCompleted() {
		this.checkCompleted = true;
	}

	public InetAddress getAddress() {
		return this.address;
	}

	public long getConfigurationTimestamp() {
		return this.configurationTimestamp;
	}

	public void setConfigurationTimestamp(final long configurationTimestamp) {
		this.configurationTimestamp = configurationTimestamp;
	}

	public void resetHbTimer() {
		this.hbTimeoutCounter = HB_TIMEOUT;
	}

	public void decrementHbCounter() {
		// The counter stops at 0, so isHbPresent stays false and repeated decrements cannot go
		// negative.
		if (this.hbTimeoutCounter > 0) {
			this.hbTimeoutCounter--;
		}
	}

	public boolean isHbPresent() {
		return this.hbTimeoutCounter > 0;
	}
	
	public void setConfigInfoRetryTimer() {
		this.configInfoTimeoutCounter = RETRY_TIMEOUT;
	}

	public void decrementConfigInfoRetryTimer() {
		if (this.configInfoTimeoutCounter > 0) {
			this.configInfoTimeoutCounter--;
		}
	}

	public boolean isConfigInfoRetryTimerReached() {
		// Also true before setConfigInfoRetryTimer is first called, since the counter starts at 0.
		return this.configInfoTimeoutCounter <= 0;
	}

	public boolean isConfigInfoMaxRetryReached() {
		return this.configInfoRetryCounter >= MAX_RETRY;
	}

	public void incrementConfigInfoRetry() {
		this.configInfoRetryCounter++;
	}

	public String toString() {
		return "Station [address=" + address + ", configurationTimestamp="
				+ configurationTimestamp + "]";
	}

	
}
