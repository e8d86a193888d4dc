package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * this class handles the timers for appropriate time process
 * with config member time out value
 *
 */
public class NX_Timer {

  /**
   * Remaining ticks until expiry; a tick is one call of process().
   */
  private int                  myCount;
  private boolean              myRunning=false;
  private int                  myNumber;
  /**
   * The counter is not synchronized; timers created concurrently may get the same number.
   */
  private static int           myTimerInstanceCount;
  private NX_TimerListener     myListener;
  /**
   * Default timeout in ticks; with a 1000 ms tick it is about 100 seconds.
   */
  private int                  myTimeOutValue = 100;
  private boolean              myIsRepeatable;
  private Logger               myLogger;

  public NX_Timer (NX_TimerListener aListener , boolean anIsRepeatable) {
    myCount = 0;
    myTimerInstanceCount++;
    myNumber = myTimerInstanceCount ;
    myListener = aListener;
    myIsRepeatable = anIsRepeatable;
    myLogger = Logging.getLogger(NX.class.getName());
    if (myLogger.isLoggable(Level.TRACE)) {
      myLogger.logp(Level.TRACE, getClass().getName(), "construct", "ID : " + myNumber);
    }

  }

  public void setTimeOutValue(int aValue) {
    myTimeOutValue = aValue;
  }

  /**
   * This method sets the Timer's count to the current timeout-value and
   * starts the time process.
   */
  public void start(){

    myCount = myTimeOutValue;
    myRunning = true;
  }

  /**
   * This method stops the Timer.
   */
  public void stop(){
    myRunning = false;
    myCount = 0;
  }

  /**
   * processes the timer and decrements the count;
   * if the timer is expired and is repeatable, the timer
   * will be started again.
   */
  public final void process(){
    boolean theTimeIsOut = false;

    if(myRunning){
      myCount --;
    }

    // A timeout of 0 or less expires on the first tick after start.
    if(myRunning && myCount <= 0){
      theTimeIsOut = true;
      myRunning = false;

      if(myIsRepeatable){
        // The restart happens before the listener is called, so a listener that calls stop()
        // cancels the restart.
        this.start();
      }
    }

    if (theTimeIsOut){
      // Called outside the state changes; the caller holds the global lock while this runs.
      myListener.handleTimeEvent(this);
    }
  }

  public boolean isRunning(){
    return myRunning;
  }

  public int getNumber(){
    return myNumber;
  }

  public int getTimeOutValue(){
    return myTimeOutValue;
  }
}
