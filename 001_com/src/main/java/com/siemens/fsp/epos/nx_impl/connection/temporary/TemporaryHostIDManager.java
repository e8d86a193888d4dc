package com.siemens.fsp.epos.nx_impl.connection.temporary;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;

/**
 * Assigns and releases temporary host IDs.
 *
 */
public class TemporaryHostIDManager {

	/**
	 * Holds Integer objects, one per ID currently assigned; duplicates are avoided by the contains
	 * check before adding.
	 */
	private ArrayList /* <Integer> */myListOfUsedTemporaryHostIDs;

	private Logger myLogger = Logging.getLogger(NX.class.getName());

	/**
	 * This Station has the HostID <code>myOwnHostId</code>.
	 */
	private int myOwnHostId;

	public static final int MAX_TEMPORARY_CLIENTS = 7;

	public static final int FIRST_TEMPORARY_HOST_ID = 251;

	/**
	 * Creates the TemporaryHostIDManager for the given Station.
	 * @param aHostAddress The Station's HostID.
	 */
	public TemporaryHostIDManager(final HostAddress aHostAddress) {
		this.myListOfUsedTemporaryHostIDs = new ArrayList();
		this.myOwnHostId = aHostAddress.getHostId();
		// An ID below 1 is only logged; construction continues and the first candidate then falls
		// below 251.
		if (this.myOwnHostId < 1) {
			if (this.myLogger.isLoggable(Level.ERROR)) {
				this.myLogger.logp(Level.ERROR, this.getClass().getName(),
						"TemporaryHostIDManager", "Illegal Host ID: "
								+ this.myOwnHostId);
			}
		}
	}

	/**
	 * Returns a Temporary Host ID.
	 * @return An integer containing an unused Temporary Host ID, or 0 if the
	 * maximum number of temporary clients is reached.
	 */
	public int getTemporaryHostID() {
		// At most seven temporary IDs are handed out at once; the caller gets 0 instead of an ID
		// when all are taken.
		if (this.myListOfUsedTemporaryHostIDs.size() >= MAX_TEMPORARY_CLIENTS) {
			if (this.myLogger.isLoggable(Level.WARN)) {
				this.myLogger.logp(Level.WARN, this.getClass().getName(),
						"getTemporaryHostID",
						"Max temporary clients reached, "
								+ "no more temporary host id available!");
			}
			return 0;
		}

		// The first candidate depends on the own host ID, so stations with different IDs start
		// from different values; e.g. own ID 2 gives 251 + 1 = 252.
		int theTemporaryHostID = FIRST_TEMPORARY_HOST_ID + (myOwnHostId-1);

		// Each collision adds another 251, so the second client of host 2 gets 503 and the third
		// 754; the loop ends because at most seven IDs can be in use.
		while (this.myListOfUsedTemporaryHostIDs.contains(new Integer(
				theTemporaryHostID))) {
			// the HostID is in use, modify index and try again
			theTemporaryHostID += FIRST_TEMPORARY_HOST_ID;
		}

		// choose this host id to assign it, add it to the list
		this.myListOfUsedTemporaryHostIDs.add(new Integer(
				theTemporaryHostID));

		if (this.myLogger.isLoggable(Level.INFO)) {
			this.myLogger.logp(Level.INFO, this.getClass().getName(),
					"TemporaryHostIDManager",
					"Assign new temporary host ID to client: "
							+ theTemporaryHostID);
		}

		return theTemporaryHostID;
	}

	/**
	 * If a temporary host id was assigned to the host with
	 * <code>remoteHostId</code> it can be removed now.
	 * @param theRemoteHostID Remote Host ID which gets signed off
	 */
	public void removeRemoteHostID(final int theRemoteHostID) {
		// Removal is by value through an Integer object, not by index; an ID that was never
		// assigned is only logged at debug level.
		final boolean theRemoved = this.myListOfUsedTemporaryHostIDs
				.remove(new Integer(theRemoteHostID));
		if (this.myLogger.isLoggable(Level.DEBUG) && !theRemoved) {
			this.myLogger.logp(Level.DEBUG, this.getClass().getName(),
					"removeRemoteHostID", "remoteHostId "
							+ theRemoteHostID
							+ " could not be found in myListOfUsedHostIDs");
		}
	}

	/**
	 * Prints a list of used temporary Host IDs to the given PrintStream.
	 * @param anOutStreamBuffer The buffer to which the list 
	 * of used Temporary Host IDs gets printed.
	 */
	public void getDiagnosis(final PrintStream anOutStreamBuffer) {
		// build a string and concat all used host IDs
		final StringBuffer sb = new StringBuffer();

		// The list is created in the constructor, so the "none" branch is never taken; an empty
		// list prints the label with nothing after it.
		if (this.myListOfUsedTemporaryHostIDs != null) {
			for (int i = 0; i < this.myListOfUsedTemporaryHostIDs
					.size(); i++) {
				sb
						.append(this.myListOfUsedTemporaryHostIDs
								.get(i)
								+ ";");
			}
			anOutStreamBuffer.println("Used temporary host IDs: " + sb);
		} else {
			anOutStreamBuffer.println("Used temporary host IDs: none");
		}
	}

}
