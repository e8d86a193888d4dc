package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.com.EventFactory;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.TimerSupervisor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a supervisor object which watches after a special DEMANDED TimerEvent is triggered.
 * <p>
 * The EventHandler object which was set within the constructor is be used by TimerEvent of TimerSupervisor for delivering
 * a Timeout-Event.
 *
 */
public class TimerSupervisorImpl implements TimerSupervisor
{

    /** The EventHandler which is being used for all timout EVENTs. */
    protected EventHandler eventHandler;

    /** Auto Start the timer on retrigger of supervisor? */
    private boolean autoWSStart = false;

    /** The supervisedTimer. */
    private TimerEventImpl supervisedTimer = null;

    /** Automatically switch on backlight when the timer is retriggered, if timeout is not 0 sec. */
    private boolean autoBacklight = false;

    /** this flag is set when the supervisor has been deactivated. */
    private boolean deactivated = false;

    /**
     * The default timeout is 1000 ms until setTimeSec or setTimeMsec is called.
     */
    private long milliseconds = 1000;

    private static List allTimerSupervisors = new ArrayList(10);
    /**
     * Construct a new TimerSupervisorImpl.
     *
     */
    public TimerSupervisorImpl(final EventHandler eventHandler)
    {
        this.eventHandler = eventHandler;
        // Every supervisor stays in the static list, and so is visited by preAutoRetriggerAll(),
        // until delete() is called.
        allTimerSupervisors.add(this);
    }

    public void delete()
    {
        deactivate();
        allTimerSupervisors.remove(this);
    }

    /** automatically generate timer event on first time setup */
    private void ensureTimerEvent()
    {
        if (supervisedTimer == null)
        {
            // The timer is created lazily with the supervisor's handler, linked back to this
            // supervisor, given the current timeout and registered for auto retrigger.
            supervisedTimer = (TimerEventImpl) EventFactory.createNewTimerEvent(eventHandler);
            supervisedTimer.setSuperVisor(this);
            supervisedTimer.setTimeMsec(milliseconds);
            supervisedTimer.setAutoWSRetrigger();
        }
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerSupervisor#activate()
     */
    public void activate()
    {
        // Activation creates the timer if needed but does not post it. Posting happens in
        // retrigger() or preAutoRetriggerAll().
        ensureTimerEvent();
        // set activated anyway, even if there is no timer event created!
        deactivated = false;

    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerSupervisor#deactivate()
     */
    public void deactivate()
    {
        // ok, first cancel the timer
        if (null != supervisedTimer)
        {
            // cancel() ends in delivered(), which calls postDelivering() and clears
            // supervisedTimer. A running timer is therefore dropped here.
            supervisedTimer.cancel();
        }
        deactivated = true;
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerSupervisor#isActivated()
     */
    public boolean isActivated()
    {
        return (!deactivated);
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerSupervisor#isRunning()
     */
    public boolean isRunning()
    {
        return (supervisedTimer != null && supervisedTimer.isRunning());
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerSupervisor#retrigger()
     */
    public boolean retrigger()
    {
        // A missing timer is created through activate(), which also clears the deactivated flag.
        if (supervisedTimer == null)
        {
            activate();
        }
        // The timer is posted once, then restarted. The result of the timer's retrigger is
        // ignored, so this method always returns true.
        if (! supervisedTimer.posted)
        {
            supervisedTimer.postEvent();
        }
        supervisedTimer.retrigger();

        // switch on backlight?
        if (autoBacklight && milliseconds > 0)
        {
            Widgets.getWidgetFactory().setBacklight(true);
        }
        return true;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerSupervisor#setAutoActivation()
     */
    public void setAutoActivation()
    {
        autoWSStart = true;
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerSupervisor#setTimeSec(long)
     */
    public void setTimeSec(long timeout_sec)
    {
        // Seconds are converted to milliseconds, e.g. 3 gives 3000. A timer that is already posted
        // keeps its old time, because it only logs a warning.
        milliseconds = timeout_sec * 1000;
        ensureTimerEvent();
        supervisedTimer.setTimeMsec(milliseconds);
    }

    /** 
     * Is the timeout time of this timer currently equal to zero seconds ?
     * @return true, if time is 0 seconds. 
     */
    public boolean isTime0Sec()
    {
        return milliseconds == 0;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.TimerSupervisor#setTimeMsec(long)
     */
    public void setTimeMsec(final long timeout_msec)
    {
        milliseconds = timeout_msec;
        ensureTimerEvent();
        supervisedTimer.setTimeMsec(milliseconds);
    }


    /**
     * Posts the timers of all active supervisors with auto activation set, before all timers with
     * flag autoWSRetrigger set are retriggered.
     */
    public static void preAutoRetriggerAll()
    {
        Iterator iter = allTimerSupervisors.iterator();
        while (iter.hasNext())
        {
            TimerSupervisorImpl oneTimerSupervisor = (TimerSupervisorImpl)iter.next();
            // Only supervisors with auto activation that are not deactivated get their timer
            // created and posted.
            if (oneTimerSupervisor.autoWSStart && ! oneTimerSupervisor.deactivated)
            {
                // retrigger
                oneTimerSupervisor.ensureTimerEvent();
                if (!oneTimerSupervisor.supervisedTimer.posted)
                {
                    oneTimerSupervisor.supervisedTimer.postEvent();
                }
            }
        }
    }

    public void postDelivering()
    {
        // Called from the timer's delivered(); the next use of this supervisor builds a fresh
        // timer.
        supervisedTimer = null;
    }

    /**
     * Automatically switch on backlight when retriggering the timer.
     * @param background_on true - auto backlight activation after retrigger.
     */
    public void setAutoBacklightOn(final boolean background_on)
    {
        this.autoBacklight = background_on;
        // When the flag is turned on while the timer runs, the backlight is switched on at once
        // instead of waiting for the next retrigger.
        if (autoBacklight && isRunning())
        {
            Widgets.getWidgetFactory().setBacklight(true);
        }
    }

    /**
     * @return the autoBacklight value.
     */
    public boolean getAutoBacklightOn()
    {
        return autoBacklight;
    }
}
