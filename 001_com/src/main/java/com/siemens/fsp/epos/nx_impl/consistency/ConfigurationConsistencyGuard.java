/*
 * Tracks peer stations announced by heartbeats and compares their configuration timestamps with
 * the own one, keeping one flag that says whether any peer holds a newer configuration. A
 * heartbeat from an unknown address creates a Station and sends it a ConfigInfo. The peer's
 * ConfigInfo or ConfigInfoResponse supplies its timestamp and completes the check, after which
 * heartbeats keep the station alive. The timer callback counts down each station's counters,
 * resends ConfigInfo up to the retry limit and drops silent stations. init must run before start
 * and before any packet handling, and each flip of the flag is reported to the listener.
 */
package com.siemens.fsp.epos.nx_impl.consistency;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.ConfigurationAssignmentImpl;
import com.siemens.fsp.epos.nx_impl.NX_Timer;
import com.siemens.fsp.epos.nx_impl.NX_TimerListener;
import com.siemens.fsp.epos.nx_impl.NX_TimerThread;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConfigInfo;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConfigInfoResponse;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Supervises the global configuration consistency. Listens to the heartbeat
 * messages of other stations. Is also responsible for sending and receiving
 * the ConfigInfo and ConfigInfoResponse packets. Changes of the consistency
 * state are reported to the GlobalConfigInconsistencyListener.
 *  
 */
public class ConfigurationConsistencyGuard implements NX_TimerListener {

	private Logger logger;

	/**
	 * Represents "other" HexbusNX stations in EPOS.
	 */
	private Map /* <InetAddress, Station> */connectedStations = new HashMap();
	
	/**
	 * List of ConfigurationConsistencyTransmitter's to be used to send ConfigInfo and ConfigInfoResponse.
	 */
	private List /* ConfigurationConsistencyTransmitter */ configurationConsistencyTransmitters;
	
	/**
	 * Own configuration timestamp.
	 */
	private long ownGlobalConfigChangeOnToolUtc;
	
	/**
	 * State of the global configuration consistency.
	 */
	private boolean inconsistencyDetected;
	
	/**
	 * Listener for inconsistencies about the global configuration.
	 */
	private GlobalConfigInconsistencyListener globalConfigInconsistencyListener;
	
	/**
	 * Created by init; it stays null until then, and in that case start does nothing.
	 */
	private NX_Timer consistencyTimer;

	public ConfigurationConsistencyGuard(
			final GlobalConfigInconsistencyListener aGlobalConfigInconsistencyListener) {
		this.globalConfigInconsistencyListener = aGlobalConfigInconsistencyListener;
		this.logger = Logging.getLogger(NX.class.getName());
	}

	/**
	 * Until this runs, send finds no transmitter and only logs an error, and the own timestamp
	 * stays 0 for every comparison.
	 */
	public void init(NX_TimerThread timerThread, final List /* ConfigurationConsistencyTransmitter */ aConfigurationConsistencyTransmitters, final long aGlobalConfigChangeOnToolUtc) {
		this.consistencyTimer = timerThread.getTimer(this, true);
		this.configurationConsistencyTransmitters = aConfigurationConsistencyTransmitters;
		this.ownGlobalConfigChangeOnToolUtc = aGlobalConfigChangeOnToolUtc;
	}
	
	public void start() {
        if (this.consistencyTimer != null) {
        	this.consistencyTimer.setTimeOutValue(1);
        	this.consistencyTimer.start();
        }		
	}
	
	/**
	 * HexbusNX heart beat message was received.
	 */
	public void handleBcHeartbeat(final InetAddress partnerAddress) {
		// A heartbeat from a known station only refreshes its heartbeat counter; an unknown
		// address starts the configuration check.
		Station station = (Station) this.connectedStations.get(partnerAddress);

		if (station == null) {
			if (this.logger.isLoggable(Level.DEBUG)) {
				logger.logp(Level.DEBUG, getClass().getName(),
						"handleBcHeartbeat",
						"new Station, Address : " + partnerAddress);
			}
			station = new Station(partnerAddress);
			this.connectedStations.put(partnerAddress, station);
			
			//new station detected => send ConfigInfo
			sendConfigInfo(partnerAddress);
			// Arms the wait for an answer; the station's heartbeat counter is not supervised until
			// its check completes.
			station.setConfigInfoRetryTimer();
			
		} else {
			if (this.logger.isLoggable(Level.TRACE)) {
				logger.logp(Level.TRACE, getClass().getName(),
						"handleBcHeartbeat",
						"Existing Station, Address : " + partnerAddress);
			}
			// This also runs while the check is still pending, but the value only matters once the
			// check has completed.
			station.resetHbTimer();
		}
	}
	
	/**
	 * ConfigInfo packet was received.
	 */
	public void handleConfigInfo(final ConfigInfo configInfoPacket) {
		if (configInfoPacket == null) {
			throw new IllegalArgumentException("configInfoPacket should not be null");
		}
		
		if (logger.isLoggable(Level.DEBUG)) {
			logger.logp(Level.DEBUG, getClass().getName(),
					"handleConfigInfo",
					"configInfoPacket: " + configInfoPacket);
		}		
		
		final InetAddress partnerAddress = configInfoPacket.getPartnerAddress();
		
		// A ConfigInfo may arrive before any heartbeat from that peer, so the station is created
		// here too; no retry timer is armed because the check completes right below.
		Station station = (Station) this.connectedStations.get(partnerAddress);
		if (station == null) {
			station = new Station(partnerAddress);
			this.connectedStations.put(partnerAddress, station);
		}
		
		// Answered every time, even for a station already checked, so a peer that retries still
		// gets a response; the received timestamp overwrites the stored one.
		sendConfigInfoResponse(partnerAddress);
		station.setConfigurationTimestamp(configInfoPacket.getTimestamp());
		logNewStationInfo(station);
		
		handleCheckCompleted(station);
	}

	/**
	 * Without the reset the heartbeat counter would still be 0, and the next timer event would
	 * report the station as disconnected.
	 */
	void handleCheckCompleted(final Station station) {
		station.setCheckCompleted();
		station.resetHbTimer();
		
		checkConfiguartionConsitency();
	}
	
	/**
	 * ConfigInfo response packet was received.
	 */
	public void handleConfigInfoResponse(final ConfigInfoResponse configInfoResponsePacket) {
		if (configInfoResponsePacket == null) {
			throw new IllegalArgumentException("configInfoResponsePacket should not be null");
		}
		
		if (logger.isLoggable(Level.DEBUG)) {
			logger.logp(Level.DEBUG, getClass().getName(),
					"handleConfigInfoResponse",
					"configInfoResponsePacket: " + configInfoResponsePacket);
		}		

		
		final InetAddress partnerAddress = configInfoResponsePacket
				.getPartnerAddress();
		Station station = (Station) this.connectedStations.get(partnerAddress);
		// Responses from unknown stations, or from stations already completed by a ConfigInfo or
		// by the retry limit, are ignored, so a late response cannot change a stored timestamp.
		if (station != null && station.isCheckCompleted() == false) {
			station.setConfigurationTimestamp(configInfoResponsePacket.getTimestamp());
			logNewStationInfo(station);
			
			handleCheckCompleted(station);
		} 
	}
	
	/**
	 * Example with the Station limits: a new station that never answers gets resends after 30, 60
	 * and 90 timer events, is completed after 120 with timestamp 0, and is then removed 90 events
	 * after its last heartbeat.
	 */
	public void handleTimeEvent(final NX_Timer aTimer) {

		if (this.connectedStations.isEmpty()) {
			return;
		}

		// check the stations
		List stationsToRemove = new ArrayList();
		// Removal is deferred to a list because removing from the HashMap while iterating its
		// values would make the iterator throw ConcurrentModificationException.
		for (Iterator it = this.connectedStations.values()
				.iterator(); it.hasNext();) {
			Station nextStation = (Station) it.next();

			if (nextStation.isCheckCompleted()) {
				nextStation.decrementHbCounter();
				if (nextStation.isHbPresent() == false) {
					stationsToRemove.add(nextStation.getAddress());
					
					logStationDisconnectedInfo(nextStation);
				}
			} else {
				nextStation.decrementConfigInfoRetryTimer();
				if (nextStation.isConfigInfoRetryTimerReached()) {
					if (nextStation.isConfigInfoMaxRetryReached()) {
						// At the retry limit the station counts as checked with whatever timestamp
						// it has; handleCheckCompleted only reads the map, so this iteration stays
						// valid.
						handleCheckCompleted(nextStation);
					} else {
						configInfoRetry(nextStation);
					}
				}
			}
		}

		// remove the disconnected stations
		if (stationsToRemove.isEmpty() == false) {
			removeStations(stationsToRemove);
			// A departed station may have been the one holding the newer timestamp, so the flag is
			// recomputed.
			checkConfiguartionConsitency();
		}
		
	}

	private void configInfoRetry(final Station station) {
		// The retry is counted before sending, so after three resends the next expiry completes
		// the check instead.
		station.incrementConfigInfoRetry();
		
		sendConfigInfo(station.getAddress());
		station.setConfigInfoRetryTimer();
	}

	private void removeStations(final List /* of InetAddress */ addresses) {
		for (Iterator stationIterator = addresses.iterator(); stationIterator.hasNext();) {
			connectedStations.remove(stationIterator.next());
		}		
	}
	
	private void checkConfiguartionConsitency() {
		// inconsistencyDetected ends equal to isConfigurtionConsistent(), which is true when some
		// station holds a newer timestamp; the listener is called only when that value changes.
		if (this.inconsistencyDetected != isConfigurtionConsistent()) {
			this.inconsistencyDetected = !this.inconsistencyDetected;
			inconsistencyStateChangeDetected();
		}
	}

	/**
	 * Checks whether any known HexbusNX station has a newer configuration
	 * timestamp than the own HexbusNX.
	 * @return true, if the own timestamp is older than that of at least one station
	 */
	private boolean isConfigurtionConsistent() {
		// Returns at the first newer timestamp; with no stations the result is false.
		for (Iterator stationIterator = this.connectedStations.values().iterator(); stationIterator.hasNext();) {
			Station station = (Station) stationIterator.next();
			
			if(isOwnTimestampOlder(station.getConfigurationTimestamp())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Strict comparison: equal timestamps and older peer configurations never set the flag.
	 */
	private boolean isOwnTimestampOlder(final long theirTimeStamp) {
		return this.ownGlobalConfigChangeOnToolUtc < theirTimeStamp;
	}
	
	/**
	 * Both packet types carry the own timestamp; a ConfigInfo gets answered by the peer, a
	 * ConfigInfoResponse does not.
	 */
	private void sendConfigInfo(final InetAddress destinationAddress) {
		NXPacket confInfo = new ConfigInfo(this.ownGlobalConfigChangeOnToolUtc,
				destinationAddress);
		send(confInfo, destinationAddress);
	}

	private void sendConfigInfoResponse(final InetAddress destinationAddress) {
		NXPacket confInfoResponse = new ConfigInfoResponse(this.ownGlobalConfigChangeOnToolUtc, destinationAddress);
		send(confInfoResponse, destinationAddress);
	}

	private void send(final NXPacket packet, final InetAddress destinationAddress) {
		final ConfigurationConsistencyTransmitter transmitter = getConfigurationConsistencyTransmitter(destinationAddress) ;
		// If no transmitter covers the destination's subnet, the packet is dropped after an error
		// log; a pending station still runs through its retries.
		if (transmitter != null) {
			transmitter.send(packet);
			if (this.logger.isLoggable(Level.DEBUG)) {
				this.logger.logp(Level.DEBUG, getClass().getName(),
						"send", "transmitter: " + destinationAddress + " packet: " + packet);
			}		
		} else {
			this.logger.logp(Level.ERROR, getClass().getName(),
					"send", "transmitter not found for address: " + destinationAddress);			
		}
	}

	private ConfigurationConsistencyTransmitter getConfigurationConsistencyTransmitter(
			final InetAddress partnerAddress) {
		// Returns the first transmitter whose subnet matches, so list order decides when subnets
		// overlap; null before init or when nothing matches.
		if (this.configurationConsistencyTransmitters != null) {
			for (Iterator iterTran = this.configurationConsistencyTransmitters.iterator(); iterTran.hasNext();) {
				final ConfigurationConsistencyTransmitter configurationConsistencyTransmitter = (ConfigurationConsistencyTransmitter) iterTran.next();
				if (ConfigurationAssignmentImpl.isSameNet(partnerAddress, configurationConsistencyTransmitter.getSubnet())) {
					return configurationConsistencyTransmitter;
				}
			}
		}
		return null;
	}
	
	public boolean isInconsistencyDetected() {
		return inconsistencyDetected;
	}

	private void inconsistencyStateChangeDetected() {
		this.globalConfigInconsistencyListener.globalConfigInconsistencyStateChangeDetected();
	}
	
	/**
	 * Gives package access to the live map, not a copy, so changes made through it alter the
	 * guard's state.
	 */
	Map getStations() {
		return this.connectedStations;
	}
	
	private void logNewStationInfo(final Station station) {
		// A differing timestamp is logged at WARN in either direction, although only a newer one
		// sets the flag.
		if (station.getConfigurationTimestamp() != ownGlobalConfigChangeOnToolUtc) {
			if (this.logger.isLoggable(Level.WARN)) {
				this.logger.logp(Level.WARN, getClass().getName(),
						"logStationInfo", "Station with different configuration detected: " + station);
			}
		} else if (this.logger.isLoggable(Level.DEBUG)) {
			this.logger.logp(Level.DEBUG, getClass().getName(),
					"logStationInfo", "New station detected: " + station);
		}
	}

	private void logStationDisconnectedInfo(final Station station) {
		if (station.getConfigurationTimestamp() != ownGlobalConfigChangeOnToolUtc) {
			if (this.logger.isLoggable(Level.WARN)) {
				this.logger.logp(Level.WARN, getClass().getName(),
						"logStationDisconnectedInfo", "Station with different configuration disconnected: " + station);
			}
		} else if (this.logger.isLoggable(Level.DEBUG)) {
			this.logger.logp(Level.DEBUG, getClass().getName(),
					"logStationDisconnectedInfo", "Station disconnected: " + station);
		}
	}

}
