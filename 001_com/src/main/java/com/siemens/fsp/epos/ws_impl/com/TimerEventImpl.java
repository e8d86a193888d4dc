package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.TimerEvent;
import com.siemens.fsp.epos.ws.com.TimerSupervisor;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class represents a special WsEvent where the time between the post event method of WS-TimerEvent and the
 * dispatching with a onEvent() call is handled by a timer.
 * <p>
 * The EventHandler object which was set within the constructor or via the setEventHandler method can be voided by setting 
 * the EventHandler to null. Then WS ignores an elapsed timer event without calling any method.
 *
 */
public class TimerEventImpl
extends WsEventImpl
implements TimerEvent
{
    /** if there are more timers per client than that number, full unique ids cannot be longer guaranteed! **/ 
    public static final int MAX_TIMERS_PER_CLIENT = 1000;

    /** The Timer name, default is empty String. */
    private String name = "";
    /** The timer time in msec, default ist 0 msec. */
    private long time = 0;

    /** is this TimerEvent to be started automatically on retrigger? */
    private boolean autoWSRetrigger = false;

    /** this flag is set when the Timer has been delivered or canceled. */
    private boolean delivered = false;
    /** A Table wherein all TimerEvent objects are stored with a unique ID. */
    private static Hashtable allTimerEvents = new Hashtable(20); // [K: TimerId; V: TimerEventImpl]
    /** A Table wherein all TimerEvent objects are stored, that shall be auto-restarted. */
    private static Hashtable allAutoRetriggeredTimerEvents = new Hashtable(10); // [K: TimerId; V: TimerEventImpl]

    /** The id of this TimerEvent which is available via getId(). */
    private String id;

    /** The TimeEvent uses this TimeRunner to run in a thread. */
    private final TimeRunner timeRunner;

    /** may reference to a timer supervisor object which is responsible for this object*/
    private TimerSupervisorImpl timerSuperVisor = null;

    /**
     * Construct a new TimerEvent w/o an eventHandler attached.
     *
     */
    TimerEventImpl()
    {
        this(null);
    }

    /**
     * Construct a new TimerEvent with eventHandler attached.
     *
     * @param eventHandler an EventHandler implementation.
     *
     */
    TimerEventImpl(final EventHandler eventHandler)
    {
        super(eventHandler);
        timeRunner = new TimeRunner(this, Widgets.getWidgetFactory().getViewerScope());
        createUniqueId();
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerEvent#getTimerEvent(java.lang.String)
     */
    public TimerEvent getTimerEvent(final String id)
    {
        // Finds only timers that were created and not yet delivered or cancelled.
        return (TimerEvent)allTimerEvents.get(id);
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerEvent#setAutoWSRetrigger()
     */
    public void setAutoWSRetrigger()
    {
        // The flag keeps the timer from being registered twice. The entry is removed again only in
        // delivered().
        if (!autoWSRetrigger){
            allAutoRetriggeredTimerEvents.put(id, this);
            autoWSRetrigger = true;
        }
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerEvent#getId()
     */
    public String getId()
    {
        return id;
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerEvent#setName(java.lang.String)
     */
    public void setName(final String name)
    {
        this.name = name;
    }

    /**
     * only for TimerSupervisorImpl to set the reference to its owned object.
     * @param super_visor the TimerSupervisorImpl object.
     */
    public void setSuperVisor(final TimerSupervisorImpl super_visor)
    {
        this.timerSuperVisor = super_visor;
    }

    public TimerSupervisor getSuperVisor()
    {
        return timerSuperVisor;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerEvent#postEvent()
     */
    public void postEvent()
    {
        // A time of 0 (or less) never starts the runner and leaves posted false, so cancel(),
        // retrigger() and isRunning() then treat the timer as not running. The zero-time case is
        // only logged.
        if (time > 0)
        {
            // The sender path is captured before the runner starts. This keeps it in place for any
            // log written once the time elapses.
            saveSenderPath();
            timeRunner.start();
            posted = true;
        }
        else if (Widgets.LOGGER.isLoggable(Level.INFO))
        {
            // Time to run equals 0 -> implicit cancel
            Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "postEvent",
                    " Widgets-Timer <" + name + "> starts with time 0");
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.EventExecutor#execute()
     */
    public void execute()
    {
        // delivered() runs before the handler is called. Inside onEvent the timer already reports
        // not running, its id is free for reuse, and the supervisor has dropped it.
        if (getEventHandler() != null)
        {
            delivered();
            callOnEvent();
        }
        /* ignore the Event if the eventHandler has been voided */
    }

    /**
     * Call this method, when the TimerEvent has been delivered to the event loop or cancelled.
     * This will disable a future retrigger.
     */
    void delivered()
    {
        // Removing the id from both tables means getTimerEvent() and autoRetriggerAll() no longer
        // see this timer. It also frees the id for the next createUniqueId().
        delivered = true;
        if (allTimerEvents.containsKey(id))
        {
            allTimerEvents.remove(id);
        }
        if (allAutoRetriggeredTimerEvents.containsKey(id))
        {
            allAutoRetriggeredTimerEvents.remove(id);
        }
        // The supervisor forgets this timer here, so its next activate or retrigger creates a new
        // timer.
        if (timerSuperVisor != null)
        {
            timerSuperVisor.postDelivering();
        }
    }

    /**
     * Call this method, when the time has elapsed.
     */
    void timeElapsed()
    {
        // Enqueue if the timer is undelivered and has no supervisor, or whenever its supervisor is
        // active. A supervised timer is enqueued on supervisor state alone, even if it has been
        // delivered.
        if ( (!delivered && timerSuperVisor == null) 
          || (timerSuperVisor != null && timerSuperVisor.isActivated()) )
        {
            // no supervisor or supervisor active
            EventLoop.getEventLoop().insertEventAtTail(this);
        }
        else if (timerSuperVisor != null && !timerSuperVisor.isActivated())
        {
            // supervisor inactive -> unregister
            delivered();
        }
        else
        {
            // time already elapsed  (delivered already)
            if (Widgets.LOGGER.isLoggable(Level.WARN))
            {
                Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(), "timeElapsed",
                        "Timer <" + name + "> elapsed twice!");
            }
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerEvent#cancel()
     */
    public void cancel()
    {
        // Only a posted, undelivered timer can be cancelled. posted is cleared before delivered()
        // so isRunning() is false from here on.
        if (posted && !delivered)
        {
            if (Widgets.LOGGER.isLoggable(Level.DEBUG))
            {
                Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "cancel", "" + this);
            }
            timeRunner.cancel();
            posted = false;
            delivered();
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerEvent#retrigger()
     */
    public boolean retrigger()
    {
        boolean retval;
        // Returns false without touching the runner when the timer was never posted or was already
        // delivered or cancelled.
        if (posted && !delivered)
        {
            if (Widgets.LOGGER.isLoggable(Level.DEBUG))
            {
                Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "retrigger", "" + this);
            }
            timeRunner.retrigger();
            retval = true;
        }
        else
        {
            retval = false;
        }
        return retval;
    }

    /** retriggers all timers registered for auto retrigger, posting auto-activated supervisor timers first */
    public static void autoRetriggerAll()
    {
        // Supervisor timers with auto activation are posted first. Otherwise their retrigger()
        // below would return false because they are not yet posted.
        TimerSupervisorImpl.preAutoRetriggerAll();
        
        Enumeration iter = allAutoRetriggeredTimerEvents.elements();
        while (iter.hasMoreElements())
        {
            TimerEventImpl oneTimerEvent = (TimerEventImpl)iter.nextElement();
            oneTimerEvent.retrigger();
            if (oneTimerEvent.getSuperVisor() != null)
            {
                TimerSupervisorImpl oneTimerSupervisorImpl = (TimerSupervisorImpl)oneTimerEvent.getSuperVisor();
                // The backlight is switched on for each auto-retriggered timer whose supervisor
                // wants it and whose time is not 0.
                if (oneTimerSupervisorImpl.getAutoBacklightOn() && !oneTimerSupervisorImpl.isTime0Sec())
                {
                    Widgets.getWidgetFactory().setBacklight(true);
                }
            }
        }
    }

    
    public void setTimeSec(final long timeout_sec)
    {
        // The time is frozen once the timer is posted. Later calls only log a warning and leave
        // time and runner unchanged.
        if (posted)
        {
            // time changed after event was posted!
            if (Widgets.LOGGER.isLoggable(Level.WARN))
            {
                Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                        "setTimeSec()", "tried to set time to a post event: " + this);
            }
        }
        else
        {
            // time holds milliseconds, e.g. 5 s gives 5000, while the runner is handed the value
            // in seconds.
            time = timeout_sec * 1000;
            timeRunner.setTime(timeout_sec);
        }
    }

    public void setTimeMsec(final long timeout_msec)
    {
        if (posted)
        {
            // time change after event was posted!
            if (Widgets.LOGGER.isLoggable(Level.WARN))
            {
                Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                        "setTimeMsec()", "tried to set time to a post event: " + this);
            }
        }
        else
        {
            time = timeout_msec;
            timeRunner.setTime_msec(timeout_msec);
        }
    }
    
    /**
     * This internal method is called by all constructors.
     * It generates a unique id tag for this TimerEvent and will later be used
     * for retrieving the TimerEvent by application.
     * -> see JavaDoc of TimerEvent!
     */
    private void createUniqueId()
    {
        // The id is the target id plus the lowest free counter from 1. For example, with "T1" and
        // "T2" taken, target "T" gets "T3". Ids of delivered timers are reused.
        String targetId = (getEventHandler() != null) ? getEventHandler().getTargetId() : "";
        int counter;
        for (counter = 1; counter < MAX_TIMERS_PER_CLIENT; counter++)
        {
            String nameEval = targetId + counter;
            if (!allTimerEvents.containsKey(nameEval))
            {
                // this key is not yet in use -> break!! 
                break;
            }
        }
        // If counters 1 to 999 are all taken, every further timer of that target gets counter
        // 1000. The put below then replaces the earlier timer stored under that id.
        if (counter >= MAX_TIMERS_PER_CLIENT)
        {
            // warn app developer to create too much timer objects
            if (Widgets.LOGGER.isLoggable(Level.WARN))
            {
                Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                        "createUniqueId","more that 1000 keys for target in use!");
            }
            counter = MAX_TIMERS_PER_CLIENT;
        }
        id = targetId + counter;
        allTimerEvents.put(id, this);
        // The name starts out equal to the id until setName() changes it.
        name = id;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerEvent#isRunning()
     */
    public boolean isRunning()
    {
        // True from a successful post until delivery or cancel.
        return ( posted && !delivered );
    }


    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        String target = "empty";
        // A timer may have no handler, so the target is shown as "empty" then.
        if (getEventHandler() != null)
        {
            target = getEventHandler().getTargetId();
        }

        StringBuffer buffer = new StringBuffer("TimerEvent: ");
        buffer.append("Id:<"); buffer.append(id);
        buffer.append("> ");
        buffer.append("Name:<"); buffer.append(name);
        buffer.append("> ");
        buffer.append("Time:<"); buffer.append(time);
        buffer.append("> ");
        buffer.append("Target: <"); buffer.append(target);
        buffer.append("> ");
        buffer.append(super.toString());
        return buffer.toString();
    }

}
