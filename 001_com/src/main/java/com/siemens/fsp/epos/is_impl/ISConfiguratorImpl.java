/*
 * Holds the incident server's settings: the constructor fills them from the quicklet Configuration
 * through parse(), on top of the defaults below. Each setter works only until terminatInitPhase()
 * sets initPhaseOver, and forwards the new value to the IncidentMgt returned by
 * IncidentServerImpl.getIncidentMgt(). terminatInitPhase() logs the final values and rejects a
 * host id of zero or less. So a positive id must come either from the host_id parameter or from
 * setHostId() before that call.
 */
package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ISConfigurator;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.Enumeration;

public final class ISConfiguratorImpl implements ISConfigurator {


	public static final String DEFAULT_STORAGE_FILENAME 		= "var/storage/ISStorage.bin";
	public static final int    DEFAULT_localIncidentsLimit		=  5000;
	public static final int    DEFAULT_replicatedIncidentsLimit = 20000;
	public static final int    DEFAULT_gatewayIncidentsLimit 	=  5000;
	public static final int    DEFAULT_maxTransactionLockTime 	= 32000;

	private Logger   log           	= null;
	private Configuration config;

	private int      hostId 		 	= 0;
	/**
	 * Only setHostId() sets this flag, so a host id read by parse() can still be overridden once
	 * by setHostId().
	 */
	private boolean  hostIdChangedBySetHostId 	= false;

	private String	 storageFileName 	= DEFAULT_STORAGE_FILENAME;

	/**
	 * Nothing resets this flag, so once terminatInitPhase() runs, every setter throws
	 * IllegalStateException for the life of the object.
	 */
	private boolean  initPhaseOver      = false;	
	
	private long     maxTransactionLockTime    = DEFAULT_maxTransactionLockTime;
	
	private int      localIncidentsLimit   	   = DEFAULT_localIncidentsLimit;
	private int      replicatedIncidentsLimit  = DEFAULT_replicatedIncidentsLimit;
	private int      gatewayIncidentsLimit 	   = DEFAULT_gatewayIncidentsLimit;
	/**
	 * This limit has no setter, so only the secondaryVisibility_limit parameter can change it.
	 */
	private int      secondaryVisibilitiesLimit = 100;

	public ISConfiguratorImpl(Configuration config) throws QuickletException {
		this.log = Logging.getLogger(IncidentServer.class.getName());
		this.config = config;
		// parse() runs inside the constructor, so an unknown key or a non-integer value makes
		// construction itself fail with QuickletException.
		parse();
	}

	/**
	 * The checks run in a fixed order: init phase, then published incidents, then the one-call
	 * rule, then the range. A rejected id such as 0 throws before the flag is set, so a later call
	 * with a positive id still succeeds.
	 */
	public synchronized void setHostId(int id) {
		if (initPhaseOver) {
			throw new IllegalStateException("Set attribute after startQuicklet is not allowed");
		}
		if  (IncidentServerImpl.getIncidentMgt().isIncidentsPublished()) {
			throw new IllegalStateException("Set hostId after creating incidents is not allowed");
		}
		if (hostIdChangedBySetHostId) {
			throw new IllegalStateException("setHostId may only be called once");
		}
		if (id <= 0) {
			throw new IllegalArgumentException("hostId  must be > 0");
		} else {
			hostIdChangedBySetHostId = true;
			hostId = id;
			// Notify IncidentManager
			IncidentServerImpl.getIncidentMgt().setHostID(hostId);
		}
	}

	public synchronized int getHostId() {
		return hostId;
	}

	public void setLocalIncidentsEndLimit(int limit) {
		if (initPhaseOver) {
			throw new IllegalStateException("Set attribute after startQuicklet is not allowed");
		}
		// The limit has no range check; it is stored and then passed to IncidentMgt unchanged.
		this.localIncidentsLimit = limit;
		IncidentServerImpl.getIncidentMgt().setLocalIncidentsEndLimit(limit);
	}

	public int getLocalIncidentsEndLimit() {
		return localIncidentsLimit;
	}

	public void setReplicatedIncidentsEndLimit(int limit) {
		if (initPhaseOver) {
			throw new IllegalStateException("Set attribute after startQuicklet is not allowed");
		}
		this.replicatedIncidentsLimit = limit;
		IncidentServerImpl.getIncidentMgt().setReplicatedIncidentsEndLimit(limit);
	}

	public int getReplicatedIncidentsEndLimit() {
		return replicatedIncidentsLimit;
	}

	public void setGatewayIncidentsEndLimit(int limit) {
		if (initPhaseOver) {
			throw new IllegalStateException("Set attribute after startQuicklet is not allowed");
		}
		this.gatewayIncidentsLimit = limit;
		IncidentServerImpl.getIncidentMgt().setGatewayIncidentsEndLimit(limit);
	}

	public int getGatewayIncidentsEndLimit() {
		return gatewayIncidentsLimit;
	}

	  /**
	   * Returns the value parsed from secondaryVisibility_limit, or 100 when that key is absent.
	   */
	  public int getIncidentSeconadaryVisibilityLimit(){
		return secondaryVisibilitiesLimit;
	}


	public String getStorageFileName() {
		return storageFileName;
	}

	/**
	 * ISLock compares this value in milliseconds against the monotonic clock, scaled by the number
	 * of queued requesters.
	 */
	public long getMaxTransactionLockTime() {
		return maxTransactionLockTime;
	}
	
	/**
	 * Used to restrict the configuration of quicklet attributes 
	 * after the call of startQuicklet().
	 */
	void terminatInitPhase() throws QuickletException {
		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "terminatInitPhase", 
					"hostId=" + hostId + 
					", localIncidentsLimit=" + localIncidentsLimit + 
					", replicatedIncidentsLimit=" + replicatedIncidentsLimit + 
					", gatewayIncidentsLimit=" + gatewayIncidentsLimit +
					", storageFileName=" + storageFileName +
					"secondaryVisibilitiesLimit=" + secondaryVisibilitiesLimit
			);			
		}
		// The flag is set before the host id check, so setters are locked even when the check
		// below throws.
		this.initPhaseOver = true;
		// Either the host_id parameter or setHostId() must have supplied a positive id; the
		// default 0 fails here.
		if (hostId <= 0) {
			throw new QuickletException("Illegal hostId: " + hostId);		
		}
	}

	private void parse() throws QuickletException {
		final String hostIdPrefix = "host_id";
		final String secondaryVisibilitiesLimitPrefix = "secondaryVisibility_limit";
		final String storageFiileNamePrefixA = "storage_file_name";
		final String storageFiileNamePrefixB = "StorageFileName";

		// With a null configuration or a null name enumeration, every field keeps its default and
		// no exception is thrown.
		if (config != null) {
			Enumeration enumeration = config.getParameterNames();
			if (enumeration != null) {
				while (enumeration.hasMoreElements()) {
					String keyName = enumeration.nextElement().toString();
					String keyValue = config.getParameter(keyName);
					// Keys are matched ignoring case, so SECONDARYVISIBILITY_LIMIT is accepted the
					// same as secondaryVisibility_limit.
					if (keyName.equalsIgnoreCase(secondaryVisibilitiesLimitPrefix)){
						//optional parameter concerning the secondary Visibilities limit
						try {
							this.secondaryVisibilitiesLimit =  Integer.parseInt(keyValue);
						}
						catch (NumberFormatException e) {
							// The NumberFormatException is rewrapped, so a value such as "abc" or
							// "" reports both the key and the raw value.
							throw new QuickletException("illegal value: key=" + keyName + ", value=" + keyValue + ", " + e.getMessage());
						}
					} else if (keyName.equalsIgnoreCase(hostIdPrefix)) {
						try {
							this.hostId = Integer.parseInt(keyValue);
						}
						catch (NumberFormatException e) {
							throw new QuickletException("illegal value: key=" + keyName + ", value=" + keyValue + ", " + e.getMessage());
						}
					} else if (keyName.equalsIgnoreCase(storageFiileNamePrefixA) || 
							keyName.equalsIgnoreCase(storageFiileNamePrefixB)) {
						this.storageFileName = keyValue;
					} else if (keyName.equalsIgnoreCase("local_incidents_limit")) {
						try {
							this.localIncidentsLimit =  Integer.parseInt(keyValue);
						}
						catch (NumberFormatException e) {
							throw new QuickletException("illegal value: key=" + keyName + ", value=" + keyValue + ", " + e.getMessage());
						}
					} else if (keyName.equalsIgnoreCase("replicated_incidents_limit")) {
						try {
							this.replicatedIncidentsLimit =  Integer.parseInt(keyValue);
						}
						catch (NumberFormatException e) {
							throw new QuickletException("illegal value: key=" + keyName + ", value=" + keyValue + ", " + e.getMessage());
						}
					} else if (keyName.equalsIgnoreCase("gateway_incidents_limit")) {
						try {
							this.gatewayIncidentsLimit =  Integer.parseInt(keyValue);
						}
						catch (NumberFormatException e) {
							throw new QuickletException("illegal value: key=" + keyName + ", value=" + keyValue + ", " + e.getMessage());
						}
					} else if (keyName.equalsIgnoreCase("incidents_limit_leg")) {
					} else if (keyName.equalsIgnoreCase("max_transaction_lock_time")) {
						try {
							// The value is parsed as an int and then widened, so a lock time above
							// Integer.MAX_VALUE fails parsing even though the field is a long.
							this.maxTransactionLockTime =  Integer.parseInt(keyValue);
						}
						catch (NumberFormatException e) {
							throw new QuickletException("illegal value: key=" + keyName + ", value=" + keyValue + ", " + e.getMessage());
						}
					} else if (keyName.equalsIgnoreCase("incident_limit")) {
					} else {
						// Any key not matched above, including a misspelled one, aborts
						// configuration instead of being ignored.
						throw new QuickletException("unknown parameter: key=" + keyName + ", value=" + keyValue);
					}
				}
			}
		}
	}
}
