package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.quickstep.kernel.Task;

/** Implementation interface for services to give access to the setup parameter values of a browse.
*/

public interface HBSSetup {
/**Get the readAlsoFutureEntries flag of the current Browse.
 * @return the readAlsoFutureEntries flag
 */
	public boolean getReadAlsoFutureEntries();
	
/**Returns Task to informing the clients that data is available (or a longer waiting was canceled).
 * @return  the ..Task
 */
	public Task getDataAvailableTask();

/** Returns Task to inform the clients that the internal endDistance shifts for a specific value.
 * @return  the ..Task
 */
	public Task getEndDistanceChangeTask();
	
/**Returns Task to inform the clients that the internal history entry count shifts for a specific value.
 * @return  the ..Task
 */
	public Task getEntryCountChangeTask();
/**Get the starting direction of the current Browse.
 * @return the startingDirection
 */
	public HistoryBrowseDirection getStartingDirection();
/**Get the start position
 * @return the startPosition
 */
	public HistoryStartPosition getStartPosition();
	
/**Get the startingDateTime.
 * @return the startingDateTime.
 */	
	public long getStartDateTime();
	
/**Get the current Browse start distance.
 * @return the endDistance
 */
	public int getStartingEndDistance();	

}
