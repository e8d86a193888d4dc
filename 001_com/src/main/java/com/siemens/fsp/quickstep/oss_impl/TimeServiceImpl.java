/*
 * Sets and reads the system clock and keeps a real-time clock object synchronised from a
 * background thread. The constructor fixes the sync interval, raised to at least 30 seconds, and
 * builds the clock and monotonic timer. startSync launches SetRtcThread, whose run loop waits on
 * this object's monitor until the interval elapses or stopSync notifies it, then calls
 * rtc.sync(true). setTimeInMillis builds a date -s command, runs it through PipedShellHandler and
 * then calls rtc.sync(false). The two broadcast requests run fixed shell commands the same way;
 * the two volatile flags carry stop and wake-up requests from stopSync to the thread.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.MonotonicTimer;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.TimeService;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeServiceImpl
		implements Runnable, TimeService{

    /**
     * Threshold below which a date field gets a leading zero so it always takes two digits.
     */
    private static final int FACTOR_10    =  10;
    /** Two hours */
    private static final long DEFAULT_SYNC_INTERVAL   = 60L * 60L * 2L * 1000L;
    /** 30 seconds */
    private static final long MIN_SYNC_INTERVAL       = 30L * 1000L;
    /** 5 seconds */
    private static final long MAX_WAIT_FOR_JOIN       = 5000L;

    private static final String LOG_STARTING_COMMAND_TEMPLATE = "starting command ({0})";
    private static final String LOG_COMMAND_FAILED_TEMPLATE = "command failed ({0}) exitcode = {1}";
    private static final String LOG_CMD_EXECUTION_FAILED_TEMPLATE = "command execution failed ({0}): ";
    private static final String LOG_COMMAND_COMPLETED = "command completed ({0})";

    /**
     * Runs this object's run method; a Java Thread can be started only once, so startSync can
     * succeed at most once per instance.
     */
    private final Thread setRtcThread      = new Thread(this, "SetRtcThread");

	private static Logger log = null; /* Shared logger. */
	static Class osServicesClass; /* Cached OSServices class, names the logger. */

    /**
     * Clock synchronised by the background loop, by setTimeInMillis and by syncFromHWClock.
     */
    private final RealTimeClock rtc;

    private final long syncInterval;
    private final boolean enableSetTime;
    private final MonotonicTimer monotonicTimer;
    
    /**
     * Volatile so the while test in run, made outside the lock, sees the value stopSync writes.
     */
    volatile private boolean setRtcThreadRunning = false;
    /**
     * Set by stopSync so run skips its wait; run clears it after every wake-up.
     */
    volatile private boolean setRtcRequestPending = false;

  /**
   * The constructor of the TimeServiceImpl.
   * @param syncInterval The time in mSeconds between two RTC synchronisations.
   * @param enableSetTime If not enabled an error message is only logged, but
   *                      the service executes nothing.
   */
    public TimeServiceImpl(final long syncInterval, final boolean enableSetTime) {

        // Each construction reassigns the static logger, named after the OSServices class, which
        // is resolved once and cached in osServicesClass.
        synchronized (this) {
        	log = Logging.getLogger(((osServicesClass==null)?
        				osServicesClass = classForName("com.siemens.fsp.quickstep.oss.OSServices"):osServicesClass).getName());
        }
        log.logp(Level.DEBUG, getClass().getName(), 
                 "TimeServiceImpl", "initializing service: TimeService");

        this.rtc           = new MainbAppRTC();
        // Example: a requested interval of 10000 ms is below 30000, so a warning is logged and
        // 30000 is used; 30000 or more is kept as given.
        if (syncInterval < MIN_SYNC_INTERVAL) {
            log.logp(Level.WARN, getClass().getName(),
                     "TimeServiceImpl", "RTC synchronisation interval too short, setting to minimal value=" + MIN_SYNC_INTERVAL);
            this.syncInterval  = MIN_SYNC_INTERVAL;
        } else {
            this.syncInterval  = syncInterval;
        }
        this.enableSetTime = enableSetTime;

        monotonicTimer = new MonotonicTimerImpl();

    }

    /**
     * Uses the default interval of two hours, 7200000 ms.
     */
    public TimeServiceImpl(final boolean enableSetTime) {
        this(DEFAULT_SYNC_INTERVAL, enableSetTime);
    }

    public void run() {
        // Each pass waits up to syncInterval, then syncs; the loop ends only after stopSync has
        // cleared setRtcThreadRunning.
        while (setRtcThreadRunning) {
            synchronized (this) {
                try {
                    // The pending flag is read under the same lock stopSync uses, so a notify sent
                    // before the wait begins is not lost: the flag makes the thread skip the wait.
                    if (!setRtcRequestPending) {
                        wait (this.syncInterval);
                    }
                    // Cleared whether the wait timed out or was notified, so one request causes
                    // one early pass.
                    setRtcRequestPending = false;
                } catch (InterruptedException ie) {
                    // Restores the interrupt flag rather than dropping it; the loop then carries
                    // on to the sync step.
                    Thread.currentThread().interrupt();
                }
            }
            try {
                log.logp(Level.INFO, getClass().getName(),
                         "run", "setting RTC");
                // Rechecked after the wait because stopSync wakes the thread to end it; in that
                // last pass the sync is skipped and the loop exits, though the INFO line is still
                // written.
                if (setRtcThreadRunning) {
                  rtc.sync(true);
                }
                log.logp(Level.DEBUG, getClass().getName(),
                         "run", "RTC setting finished");

            } catch (OSServiceException e1) {
                log.logp(Level.ERROR, getClass().getName(),
                         "run", "failed to set RTC: " + e1.toString());
            }

        }
    }

    /**
     * The flag is set before start so the first while test in run passes.
     */
    public synchronized void startSync() {
        log.logp(Level.DEBUG, getClass().getName(),
                 "startSync", "scheduling synchronisation thread for immediate execution");
        this.setRtcThreadRunning = true;
        setRtcThread.start();
    }

    public void stopSync() {
        final String methodName = "stopSync";
        // Flag changes and notify happen under the monitor the loop waits on, as notify requires;
        // setting pending also covers a thread that is not yet waiting.
        synchronized (this) {
            log.logp(Level.DEBUG, getClass().getName(),
                     methodName, "stopping synchronisation thread");
            this.setRtcThreadRunning = false;
            this.setRtcRequestPending = true;
            notify();
        }
        try {
            log.logp(Level.DEBUG, getClass().getName(),
                    methodName, "RTC thread join started");
            // Waits at most 5000 ms for the thread, then returns whether or not it has ended.
            setRtcThread.join(MAX_WAIT_FOR_JOIN);
            log.logp(Level.DEBUG, getClass().getName(),
                     methodName, "RTC thread join ended");
        } catch (InterruptedException e) {
            log.logp(Level.DEBUG, getClass().getName(), methodName, "setRtcThread.join() interrupted by exception");
            // Restores the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
    }

  /**
   * @see TimeService#setTimeInMillis(long)
   */
  public boolean setTimeInMillis(long millis) {
	  
	  final String methodName= "setTimeInMillis";
	  
      // functionality disabled via configuration flag
      if (!this.enableSetTime) {
          log.logp(Level.FATAL, this.getClass().getName(), methodName,
                     "Ignore set time");
          return false;
      }
     
	  boolean returncode = true;
	  int exitcode = -1;
	  PipedShellHandler pipedShell = null;
	  // Formatting and the shell call run under this object's monitor, which getTimeInMillis and
	  // the wait handling in run also use.
	  synchronized (this) {
		  // Calendar.getInstance uses the JVM's default time zone, so the fields sent to date -s
		  // are local time.
		  Calendar currCalDate = Calendar.getInstance();
		  currCalDate.setTime( new Date( millis ) );
		  log.logp(Level.DEBUG, this.getClass().getName(),
                  methodName, "MONTH: " + (currCalDate.get(Calendar.MONTH)+1));
		  log.logp(Level.DEBUG, this.getClass().getName(),
                  methodName, "DAY_OF_MONTH: " + currCalDate.get(Calendar.DAY_OF_MONTH));
		  log.logp(Level.DEBUG, this.getClass().getName(),
                  methodName, "HOUR: " + currCalDate.get(Calendar.HOUR_OF_DAY));
		  log.logp(Level.DEBUG, this.getClass().getName(),
                  methodName, "MINUTE: " + currCalDate.get(Calendar.MINUTE));
		  log.logp(Level.DEBUG, this.getClass().getName(),
                  methodName, "YEAR: " + currCalDate.get(Calendar.YEAR));

		  // Builds date -s followed by YYYYMMDDhhmm.ss; for example month index 2 becomes 3 and is
		  // padded to 03, minute 5 becomes 05, second 42 stays 42.
		  StringBuffer sbCmd = new StringBuffer("date -s ");

		  sbCmd.append(currCalDate.get(Calendar.YEAR));
		  // Calendar.MONTH is zero-based, hence the +1 in both the padding test and the append.
		  if ((currCalDate.get(Calendar.MONTH)+1) < FACTOR_10) {
		      sbCmd.append("0");
		  }
		  sbCmd.append(currCalDate.get(Calendar.MONTH)+1);
		  if ((currCalDate.get(Calendar.DAY_OF_MONTH)) < FACTOR_10) {
		      sbCmd.append("0");
		  }
		  sbCmd.append(currCalDate.get(Calendar.DAY_OF_MONTH));
		  if ((currCalDate.get(Calendar.HOUR_OF_DAY)) < FACTOR_10) {
		      sbCmd.append("0");
		  }
		  sbCmd.append(currCalDate.get(Calendar.HOUR_OF_DAY));
		  if ((currCalDate.get(Calendar.MINUTE)) < FACTOR_10) {
		      sbCmd.append("0");
		  }
		  sbCmd.append(currCalDate.get(Calendar.MINUTE));
		  sbCmd.append(".");
		  if ((currCalDate.get(Calendar.SECOND)) < FACTOR_10) {
		      sbCmd.append("0");
		  }
		  sbCmd.append(currCalDate.get(Calendar.SECOND));
		  log.logp(Level.DEBUG, this.getClass().getName(),
                  methodName, "command: " + sbCmd);
	  
		  try {
	           pipedShell = PipedShellHandler.getInstance();
	           if (log.isLoggable(Level.DEBUG)) {
	               log.logp(Level.DEBUG, this.getClass().getName(),
	                       methodName, MessageFormat.format(LOG_STARTING_COMMAND_TEMPLATE, sbCmd));
	           }
	           exitcode = pipedShell.RunExec(sbCmd.toString(), null, null);
	           // Any non-zero exit code makes the method return false, but the RTC step below
	           // still runs.
	           if (exitcode != 0) {
	               log.logp(Level.DEBUG, this.getClass().getName(),
	                       methodName, MessageFormat.format(LOG_COMMAND_FAILED_TEMPLATE, sbCmd, String.valueOf(exitcode)));
	               returncode = false;
	           } else {
	        	   if (log.isLoggable(Level.DEBUG)) {
	                   log.logp(Level.DEBUG, this.getClass().getName(),
	                           methodName, MessageFormat.format(LOG_COMMAND_COMPLETED, sbCmd));
	           }
	       }	
	       // Releases the handler obtained above once the command has returned.
	       PipedShellHandler.closeInstance();    	   
	   } catch (Exception e) {
	           log.logp(Level.DEBUG, this.getClass().getName(),
	                   methodName, MessageFormat.format(LOG_CMD_EXECUTION_FAILED_TEMPLATE, sbCmd) + e.toString());
	           returncode = false;
	   }
	  }

      // Runs outside the this-lock, guarded by the thread object instead, and is attempted even
      // when the date command failed; an exception here also turns the result to false.
      synchronized (this.setRtcThread) {
          try {
              // Called with false, whereas the background loop and syncFromHWClock call it with
              // true.
              this.rtc.sync(false);
          } catch (Exception e) {
              log.logp(Level.ERROR, this.getClass().getName(),
                      methodName, "HW clock synchronization failed.");
              returncode = false;
          }
      }


	  
       return returncode;
	  
  }

  /**
   * @see TimeService#getTimeInMillis()
   */
  public synchronized long getTimeInMillis() {
    // The method shares the instance monitor with setTimeInMillis, so a read waits while a date
    // command is being built or run.
    return System.currentTimeMillis();
  }

  public long getMonotonicTimeInMillis() throws OSServiceException {
    // Delegates to the MonotonicTimerImpl created in the constructor; its OSServiceException
    // reaches the caller unchanged.
    return monotonicTimer.getMonotonicTimeInMillis();
  }
  
  /**
   * @see TimeService#isClockSet()
   * 
   * Always reports the clock as set.
   */
  public boolean isClockSet() {
    return true;
  }
  
  public void syncFromHWClock() {
    try {
        // The same sync(true) call the background loop makes, run on the caller's thread; a
        // failure is only logged, not reported to the caller.
        this.rtc.sync(true);
    } catch (OSServiceException e) {
        log.logp(Level.ERROR, this.getClass().getName(),
                "sync", "HW clock time sync error.");
    }
  }
  
  /**
	 * @see TimeService#requestTimeBroadcastQbus()
	 */
	  
	public boolean requestTimeBroadcastQbus() {
		boolean returncode = true;
		int exitcode = -1;
		PipedShellHandler pipedShell = null;
		// Sends SIGUSR2 to the process IDs printed by pidof timestampd, relying on shell backtick
		// substitution.
		String sCmd = "kill -USR2 `pidof timestampd`";
		String methodName = "requestTimeBroadcastQbus";

		log.logp(Level.DEBUG, this.getClass().getName(),  methodName, "command: " + sCmd);

		try {
			pipedShell = PipedShellHandler.getInstance();
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, this.getClass().getName(),  methodName, MessageFormat.format(LOG_STARTING_COMMAND_TEMPLATE, sCmd));
            }
            exitcode = pipedShell.RunExec(sCmd.toString(), null, null);
            // A non-zero exit code is logged at ERROR level and makes the method return false.
            if (exitcode != 0) {
                log.logp(Level.ERROR, this.getClass().getName(),  methodName, MessageFormat.format(LOG_COMMAND_FAILED_TEMPLATE, sCmd, String.valueOf(exitcode)));
                returncode = false;
            } else {
          	   if (log.isLoggable(Level.DEBUG)) {
        		   log.logp(Level.DEBUG, this.getClass().getName(),  methodName, MessageFormat.format(LOG_COMMAND_COMPLETED, sCmd));
        	   }
            }
        	PipedShellHandler.closeInstance();    	   
    	}  catch (Exception e) {
    		log.logp(Level.ERROR, this.getClass().getName(), 
                    methodName, MessageFormat.format(LOG_CMD_EXECUTION_FAILED_TEMPLATE, sCmd) + e.toString());
            returncode = false;
    	}
        return returncode;
	}

	public boolean requestTimeBroadcastUfp() {
		boolean returncode = true;
		int exitcode = -1;
		PipedShellHandler pipedShell = null;  
		// Runs a fixed script with no arguments; the flow matches requestTimeBroadcastQbus except
		// that failures are logged at DEBUG level.
		String sCmd = "/opt/scripts/osservices/osservice-time-broadcast-ufp.sh";
		String methodName = "requestTimeBroadcastUfp";
		
		try {
			pipedShell = PipedShellHandler.getInstance();
	        if (log.isLoggable(Level.DEBUG)) {
	            log.logp(Level.DEBUG, this.getClass().getName(), 
	                    methodName, MessageFormat.format(LOG_STARTING_COMMAND_TEMPLATE, sCmd));
	        }
	        exitcode = pipedShell.RunExec(sCmd, null, null);
	        if (exitcode != 0) {
	            log.logp(Level.DEBUG, this.getClass().getName(), 
	                    methodName, MessageFormat.format(LOG_COMMAND_FAILED_TEMPLATE, sCmd, String.valueOf(exitcode)));
	            returncode = false;
	        } else {
	        	 if (log.isLoggable(Level.DEBUG)) {
	                 log.logp(Level.DEBUG, this.getClass().getName(), 
	                         methodName, MessageFormat.format(LOG_COMMAND_COMPLETED, sCmd));
	            }
	        }
	        PipedShellHandler.closeInstance();
		} catch (Exception e) {
	        // Any exception while getting the handler or running the script makes the method
	        // return false.
	        log.logp(Level.DEBUG, this.getClass().getName(), 
	                    methodName, MessageFormat.format(LOG_CMD_EXECUTION_FAILED_TEMPLATE, sCmd) + e.toString());
	         returncode = false;
		}
	    return returncode;
	}	
	
	/*
	 * Resolves a class by name, turning a missing class into
	 * a NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
