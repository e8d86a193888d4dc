/*
 * Declares getters and boolean-returning setters for a timer element's state, update time, last
 * state change and initial timeout, extending intrinsic reporting. Its Commands interface adds
 * nothing.
 */
package com.siemens.fsp.f20.mdgen;

public interface BACnetTimerInterface extends BACnetIntrinsicReportingInterface  {


	public int getTimerState();
	public long getUpdateTime();
	public int getLastStateChange();
	public long getInitialTimerTimeout();
	
	public boolean setTimerState(int value);
	public boolean setUpdateTime(long value);
	public boolean setLastStateChange(int value);
	public boolean setInitialTimerTimeout(long value);



	public interface Commands extends BACnetIntrinsicReportingInterface.Commands {
		// Add nothing here
	}
}
