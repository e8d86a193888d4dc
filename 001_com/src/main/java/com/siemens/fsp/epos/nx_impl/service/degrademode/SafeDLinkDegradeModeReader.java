package com.siemens.fsp.epos.nx_impl.service.degrademode;

import com.siemens.fsp.epos.nx.DegradeModeIndication;
import com.siemens.fsp.epos.nx.IllegalDegradeModeMessageException;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This Reader objects are notified if a data package for <code>NX</code> has been received on a device, e.g. named pipe.
 * 
 * 
 * 
 */
class SafeDLinkDegradeModeReader implements Runnable {
    /** logging facility */
    private Logger logger = Logging.getLogger(NX.class.getName());

    /**
	 * The implementation of the DegradeModeService interface
	 */
    private DegradeModeServiceImpl degradeModeService;

    /**
	 * The coder used to read the degrade mode indication from the People2People channel
	 */
    private SafeDLinkDegradeModeMessageCoder messageCoder;

    /**
	 * The input stream to read the degrade mode indications from
	 */
    private InputStream inputStream;

    /**
	 * The input file name used as input for the input stream
	 */
    private String inputFileName;

    /**
	 * The flag to signalize the success of the opening of the input stream.
	 */
    private boolean isOpenSuccessful;

    /**
	 * The flag that signalizes that the DegradeModeReader was waked up from a timer
	 */
    private boolean isWakedUpFromTimer;

    /**
	 * true if the close of the stream was requested
	 */
    private boolean isShutDown;

    /**
	 * The current state
	 */
    private SafeDLinkDegradeModeReaderState currentState;

    /**
	 * The scope this object is running in.
	 */
    private SynchronizedScope scope;

    /**
	 * The thread of this action.
	 */
    private QuickThread readerThread;

    /**
	 * The timer used to retry the opening of the input stream periodically
	 */
    private DelayedExecution timer;

    /**
	 * The default delay time for the timer
	 */
    private static int DELAY_TIME = 10000;

    /**
	 * The actual delay time for the timer
	 */
    protected int delayTime = DELAY_TIME;

    /**
	 * The default period time for the timer
	 */
    private static int PERIOD_TIME = 10000;

    /**
	 * The actual period time for the timer
	 */
    protected int periodTime = PERIOD_TIME;

    /**
	 * The size of a degrade mode message in bytes
	 */
    private static int DEGRACE_MODE_MESSAGE_SIZE = 4;

    /**
     * Counts consecutive I/O failures so that only the first is logged; the next good 4-byte read
     * reports how many were suppressed.
     */
    private int logBlockCnt = 0;
    
    private static String CLOSE = "close";

    /**
	 * The implementation of this Action.
	 * 
	 * @param fileName
	 *            reading from here
	 */
    public SafeDLinkDegradeModeReader(DegradeModeServiceImpl degradeModeService, String fileName, SynchronizedScope scope) {
        this.degradeModeService = degradeModeService;
        this.messageCoder = new SafeDLinkDegradeModeMessageCoder();
        this.inputFileName = fileName;
        this.scope = scope;

        if (logger.isLoggable(Level.TRACE))
            logger.logp(Level.TRACE, this.getClass().getName(), "constructor", " fileName:" + fileName);
    }

    /**
	 * Runs this action
	 */
    public void run() {
        try {
            // Each pass runs one step of the current state under this object's lock, so the timer
            // task and changeState see a consistent state.
            while (!readerThread.isInterrupted()) {
                synchronized (this) {
                    // The state can only be replaced by changeState; start() must set it before
                    // the thread runs or this call fails on null.
                    currentState.doIt(this);
                }
            }

            if (logger.isLoggable(Level.TRACE))
                logger.logp(Level.TRACE, this.readerThread.getName(), "run", "end ");
        } catch (IllegalStateException e) {
            logger.logp(Level.ERROR, this.getClass().getName(), "run", "catch IllegalStateException " + e);
        }
    }

    public void doRunning() {
        byte[] degradeModeMsg = new byte[DEGRACE_MODE_MESSAGE_SIZE];
        try {
            // Supervision is switched off around the blocking read so that a long wait for data is
            // not treated as a hung thread.
            Kernel.getThreadSupervision().deactivate();
            int bytes = inputStream.read(degradeModeMsg);
            Kernel.getThreadSupervision().activate();
            Kernel.getThreadSupervision().signal();

            // Only a full 4-byte message is decoded. A short read closes the stream and goes back
            // to the open state rather than waiting for the rest.
            if (bytes == DEGRACE_MODE_MESSAGE_SIZE) {
                // logging
                
                if (logBlockCnt > 1) {
                    // For example, with logBlockCnt at 3, the first error was logged and 2 were
                    // suppressed.
                    logger.logp(Level.ERROR, this.getClass().getName(), "doRunning", (logBlockCnt - 1) + " error messages suppressed, " + inputFileName);
                }
                logBlockCnt = 0;

                try {
                    DegradeModeIndication degradeModeInd = messageCoder.decodeMessage(degradeModeMsg);
                    degradeModeService.processDegradeModeIndication(degradeModeInd);
                } catch (IllegalDegradeModeMessageException e) {
                    logger.logp(Level.ERROR, this.getClass().getName(), "doRunning", "Illegal degrade mode message received", e);
                }
            } else if (bytes >= 0) {
                inputStream.close();
                throw new IOException("read count error " + bytes + " inputFileName: " + inputFileName);
            } else {
                // When close() is shutting down, end of stream is expected and only logged, and
                // the state stays running until the interrupt ends the loop.
                if (!isShutDown) {
                    inputStream.close();
                    throw new IOException("EOF received, inputFileName:" + inputFileName);
                } else {
                    // no throwing of exception if in shutdown state
                    logger.logp(Level.DEBUG, this.getClass().getName(), "doRunning", " EOF received during shutdown, inputFileName: "
                            + inputFileName);
                }
            }

        } catch (IOException e) {
            // While the quicklet is stopping, failures are neither logged nor counted.
            if (!NX.isQuickletStopped()) {
                if (logBlockCnt == 0) {
                    logger.logp(Level.ERROR, this.getClass().getName(), "doRunning", " catch (IOException e)" + e);
                }
                logBlockCnt++;
            }
            // Supervision is activated again here because the read may have thrown while it was
            // still deactivated.
            Kernel.getThreadSupervision().activate();
            // Every I/O failure, including the ones thrown above, comes back to the open state to
            // reacquire the stream.
            changeState(SafeDLinkDegradeModeReaderState.getDeviceReaderOpenState());

        }
    }

    public synchronized final void changeState(SafeDLinkDegradeModeReaderState newState) {
        this.currentState = newState;

        if (logger.isLoggable(Level.DEBUG))
            logger.logp(Level.DEBUG, this.getClass().getName(), "changeState to ", "" + newState.getClass());
    }

    public void doOpen() {
        if (logger.isLoggable(Level.TRACE))
            logger.logp(Level.TRACE, this.getClass().getName(), "doOpen", "");
        try {
            inputStream = createInputStream();
            // isShutDown is reset on each successful open, so a shutdown flag left from a previous
            // stream does not hide a real end of stream.
            isShutDown = false;
            changeState(SafeDLinkDegradeModeReaderState.getDeviceReaderRunningState());
            isOpenSuccessful = true;
            // After a successful open the retry timer is no longer needed; cancelling it keeps
            // stale wake-ups from arriving later.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (IOException e) {
            if (logger.isLoggable(Level.DEBUG))
                logger.logp(Level.DEBUG, this.getClass().getName(), "doOpen", " IOException" + e);
            // The timer is created only once per failure run and then fires every periodTime ms
            // (10000 by default) until an open succeeds.
            if (timer == null)
                timer = Kernel.getTaskScheduler().schedule(new DeviceReaderTimerTask(this, this, scope), delayTime, periodTime);
            changeState(SafeDLinkDegradeModeReaderState.getDeviceReaderReOpenState());
            isOpenSuccessful = false;
            // ignore this exception
        }
        Kernel.getThreadSupervision().signal();
    }

    protected InputStream createInputStream() throws IOException {
        return (new FileInputStream(this.inputFileName));
    }

    public void doReopen() {
        synchronized (this) {
            if (logger.isLoggable(Level.TRACE))
                logger.logp(Level.TRACE, this.getClass().getName(), "doReopen", "");
            try {
                // Loops to guard against spurious wake-ups; only the flag set by the timer task
                // ends the wait.
                while (!isWakedUpFromTimer) {
                    Kernel.getThreadSupervision().deactivate();
                    this.wait();
                    Kernel.getThreadSupervision().activate();
                }
            } catch (InterruptedException e) {
                Kernel.getThreadSupervision().activate();
                // On interrupt the flag is set again so that the loop in run() sees it and stops.
                interrupt(); // restore the interrupted status
            }
        }
        // Cleared outside the lock; the next wake-up from the timer starts a fresh wait cycle.
        isWakedUpFromTimer = false;
        changeState(SafeDLinkDegradeModeReaderState.getDeviceReaderOpenState());
    }

    /**
	 * Interrupts the reading thread, when it spins on the while loop in the run execution
	 */
    void interrupt() {
        if (this.readerThread != null)
            this.readerThread.interrupt();
    }

    /**
	 * Closes this action
	 */
    public void close() {
        if (logger.isLoggable(Level.TRACE))
            logger.logp(Level.TRACE, this.getClass().getName(), CLOSE, "");
        // Set before the interrupt so that an end of stream seen during shutdown is not treated as
        // an error.
        this.isShutDown = true;
        interrupt();

        FileOutputStream out = null;
        try {
            // Opening the same file for writing and writing one byte wakes a reader blocked in
            // read(), since an interrupt alone may not unblock it. With a regular file this
            // truncates it.
            out = new FileOutputStream(inputFileName);
            out.write(0);
        } catch (IOException e) {
            logger.logp(Level.DEBUG, this.getClass().getName(), CLOSE, " catch IOException ", e);
            // NOP
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    logger.logp(Level.DEBUG, this.getClass().getName(), CLOSE, "Exception while closing FileOutputStream ", e);
                }
            }
        }
    }

    /**
	 * Starts the action
	 */
    void start() {
        // The initial state must be set before the thread starts, because run() calls
        // currentState.doIt at once.
        changeState(SafeDLinkDegradeModeReaderState.getDeviceReaderOpenState());
        readerThread = Kernel.getThreadManager().newThread("SafeDLinkDegradeModeReader " + this.inputFileName, this);
        readerThread.start();
    }

    /**
	 * The Task that is scheduled to try the opening of the input stream periodically.
	 */
    private static class DeviceReaderTimerTask extends Task {
        
        private final SafeDLinkDegradeModeReader enclosingReader;
        /** the reader **/
        SafeDLinkDegradeModeReader reader;

        /**
		 * The constructor of the <code>TimerTask</code>
		 */
        public DeviceReaderTimerTask(SafeDLinkDegradeModeReader enclosingReader, SafeDLinkDegradeModeReader reader, SynchronizedScope scope) {
            super(scope);
            this.enclosingReader = enclosingReader;
            this.reader = reader;
        }

        /**
		 * wakes up the SafeDLinkDegradeModeReader when the input stream couldn't be opened The surrounding reader is also informed by setting the
		 * isWakedUpFromTimer flag to true.
		 */
        public void run() {
            // Skips the wake-up once an open has succeeded, covering ticks that fire before the
            // timer is cancelled.
            if (!enclosingReader.isOpenSuccessful) {
                // Locks on the same monitor that doReopen waits on, which notifyAll requires.
                synchronized (reader) {
                    enclosingReader.isWakedUpFromTimer = true;
                    if (enclosingReader.logger.isLoggable(Level.TRACE))
                        enclosingReader.logger.logp(Level.TRACE, this.getClass().getName(), "run ", "notify reader");
                    reader.notifyAll();
                }
            }
        }
    }
}
