package com.siemens.fsp.turia.communication.core.timeout;

import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timeouts service implemented with {@link Timer}. Timouts can be added to this
 * service and started and stopped.
 * 
 */
public final class TimeoutService {

    private final static Log LOGGER = LogFactory.getLog(TimeoutService.class);
    private final static TimeoutService INSTANCE = new TimeoutService();
    private Timer _timer = null;
    /**
     * Tasks are kept per Timeoutable so stop() can cancel them; a second start() for the same
     * object replaces the stored task and cancels the earlier one.
     */
    private Map<Timeoutable, TimerTask> _timerTasks = null;

    private TimeoutService() {

        _timerTasks = Collections.synchronizedMap(new HashMap<Timeoutable, TimerTask>());
    }

    /**
     * The timer thread is created lazily, so no thread exists until the first positive timeout is
     * started, and a new one is made after close().
     */
    private Timer getTimer() {

        if (_timer == null) {

            this._timer = new Timer("TimeoutService");
        }
        return _timer;
    }

    /**
     * Returns the singelton instance.
     * 
     * @return a concrete instance of the TimoutService.
     */
    public static TimeoutService getInstance() {

        return INSTANCE;
    }

    /**
     * Closes the service by canceling the internal timer and clearing its resources.
     */
    public void close() {

        // Check if timer exists (might not be created if no timeouts have been
        // assigned to the service)
        if (_timer != null) {

            // A cancelled Timer cannot schedule again, so the field is cleared for getTimer() to
            // build a fresh one.
            this._timer.cancel();
            this._timer = null;
            this._timerTasks.clear();

            if (LOGGER.isTraceEnabled()) {

                LOGGER.trace(".close: Timeout service closed");
            }
        }
    }

    /**
     * Start a new timout on the service.
     * 
     * @param timoutable
     *            the Timoutbale to start a timout on.
     */
    public void start(final Timeoutable timoutable) {

        // A timeout of zero or below means no timeout: nothing is scheduled or stored.
        if (timoutable.getTimeout() > 0) {

            TimerTask timerTask = new TimerTask() {

                @Override
                public void run() {

                    if (LOGGER.isTraceEnabled()) {

                        LOGGER.trace(".start: Timoutable timed out");
                    }

                    _timerTasks.remove(timoutable, this);

                    // Exceptions are caught here so they do not end the Timer thread.
                    try {

                        timoutable.timedOut();

                    } catch (TuriaCommException | RuntimeException e) {

                        LOGGER.error(".start: Exception during Timoutable timed out!");
                    }
                }
            };

            // saving timertask so it can be stopped later
            TimerTask previousTask = this._timerTasks.put(timoutable, timerTask);

            if (previousTask != null) {

                previousTask.cancel();
            }

            this.getTimer().schedule(timerTask, timoutable.getTimeout());

            if (LOGGER.isTraceEnabled()) {

                LOGGER.trace(new StringBuilder(
                        ".start: Added timoutable to service with timeout: ")
                        .append(Long.toString(timoutable.getTimeout()))
                        .toString());
            }
        }
    }

    /**
     * Stop a given timout on the service.
     * 
     * @param timoutable
     *            the Timoutable to stop the timout on
     */
    public void stop(final Timeoutable timoutable) {

        // Stopping cancels the task and removes it from the map.
        TimerTask timerTask = _timerTasks.remove(timoutable);

        if (timerTask != null) {

            timerTask.cancel();

            if (LOGGER.isTraceEnabled()) {

                LOGGER.trace(".stop: Timer task stopped for timoutable");
            }
        }
    }

    /**
     * Checks whether timer tasks are registered in this service.
     * @return <code>true</code> if timer tasks are registered in this service, <code>false</code> otherwise.      
     */
    public boolean hasTimerTasks() {

        return !this._timerTasks.isEmpty();
    }
}
