/*
 * Holds one process-wide list of causing hosts as an int array, built by merging host sets and
 * checked by testing whether it shares any host with a given array. A null list matches nothing,
 * while an empty list matches every host. addCausingHosts merges each new set into the list, and
 * an empty set turns the list into the match-all empty list. matchesCausingHosts marks the list as
 * read, so any later add logs a warning.
 */
package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.CausingHostsManager;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.HashSet;
import java.util.Set;

/**
 * <code>CausingHostsManagerImpl</code> encapsulates the algorithm to merge different CausingHosts vectors.
 * 
 * This class is a singleton
 * 
 */
public final class CausingHostsManagerImpl implements CausingHostsManager {
	/**
	 * Null until the first non-null set is added; an empty array means the list matches any host.
	 */
	private int[] causingHosts = null;
	/**
	 * Set by every match call, so adds that follow a match can be flagged in the log.
	 */
	private boolean isRead = false;

	private static CausingHostsManagerImpl m_CausingHostsMgt;

	private Logger log = Logging.getLogger(IncidentServer.class.getName());

	/**
	 * Synchronized so that two threads calling this for the first time still get a single shared
	 * instance.
	 */
	public static synchronized CausingHostsManagerImpl getCausingHostsMgt() {
		if (m_CausingHostsMgt == null)
			m_CausingHostsMgt = new CausingHostsManagerImpl();

		return m_CausingHostsMgt;
	}

	/**
	 * @see com.siemens.fsp.epos.is.CausingHostsManager#matchesCausingHosts(int[])
	 */
	public boolean matchesCausingHosts(int[] hosts) {
		IncidentServerImpl.assertTransactionLightweighted();
		isRead = true;
		if ((causingHosts == null) || (hosts == null))
			return false;

		// The empty, match-all list wins even against an empty argument, as long as neither is
		// null.
		if ((causingHosts.length == 0) || (hosts.length == 0))
			return true;

		// Pairwise scan for any shared value, for example {3, 7} against {9, 7} returns true on
		// the pair 7 and 7.
		for (int i = 0; i < causingHosts.length; i++) {
			for (int j = 0; j < hosts.length; j++) {
				if (causingHosts[i] == hosts[j])
					return true;
			}
		}
		return false;
	}

	/**
	 * @see com.siemens.fsp.epos.is.CausingHostsManager#addCausingHosts(java.util.Set)
	 */
	public void addCausingHosts(Set hosts) {
		if (isRead) {
			log.logp(Level.WARN, CausingHostsManagerImpl.class.getName(), "addCausingHosts",
					"CausingHostsList was match before it was fully initialized.");
		}

		if (hosts == null)
			return;

		// An empty set discards any hosts merged so far.
		if (hosts.size() == 0) { // new set is empty --> empty list
			causingHosts = new int[0];
			return;
		}

		Set myCausingHosts = new HashSet();

		if (causingHosts != null) {
			// A match-all list cannot be narrowed, so any later non-empty set is ignored.
			if (causingHosts.length == 0) // existing incident has empty list
											// --> matches all
				return;

			for (int i = 0; i < causingHosts.length; i++)
				myCausingHosts.add(new Integer(causingHosts[i]));
		}

		// The HashSet drops duplicates, for example {1, 2} merged with {2, 5} gives three hosts,
		// in hash order.
		myCausingHosts.addAll(hosts);

		// convert to int array.
		causingHosts = new int[myCausingHosts.size()];

		// The given set must hold only Integer values, or toArray throws ArrayStoreException.
		Integer[] tmpArray = (Integer[]) myCausingHosts.toArray(new Integer[myCausingHosts.size()]);
		for (int i = 0; i < tmpArray.length; i++) {
			causingHosts[i] = tmpArray[i].intValue();
			if (log.isLoggable(Level.INFO))
				log.logp(Level.INFO, CausingHostsManagerImpl.class.getName(), "addCausingHosts", "CausingHost[" + i
						+ "]= " + causingHosts[i] + ", ");
		}
	}

	/**
	 * @see com.siemens.fsp.epos.is.CausingHostsManager#getCausingHosts()
	 */
	public int[] getCausingHosts() {
		// Returns the stored array itself, or null if nothing was added.
		return causingHosts;
	}
}
