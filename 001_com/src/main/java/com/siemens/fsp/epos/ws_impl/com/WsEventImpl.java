package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.com.EventExecutor;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.WsEvent;
import com.siemens.fsp.quickstep.logging.Level;

/** 
 * Event Class: Abstract WS Event class with unique ID and EventHandler.
 *
 */
public abstract class WsEventImpl
implements WsEvent, EventExecutor
{
    /** Package prefix of the widget server; these calls are skipped in the sender path. */
    private static final String START_OF_WIDGETSERVER_PACKAGES = "com.siemens.fsp.epos.ws";
    /** Package prefix of the viewer, used in getAppNameForPackage() to shorten the logged sender path. */
    private static final String START_OF_VIEWER_PACKAGES = "com.siemens.fsp.f20.pmi";

    /** Unique identifier for each WsEvent */
    static long m_UniqueIdStorage = 0;
    /** Containts the identifier of this Event */
    long m_UniqueId = 0;
    
    /** The EventHandler of this event. */
    protected EventHandler eventHandler;

    /** A flag indicating if this event was already posted. */
    boolean posted = false;

    /** The sender path (list of classes and method calls). Only for debugging purposes! */
    protected String senderPath = "";
    
    /**
     * Empty Constructor: Constructor w/o event-handler; Increments m_UniqueIdStorage and sets m_UniqueId. 
     */
    protected WsEventImpl()
    {
        this(null);
    }

    /**
     * Constructor: 1st param is EventHandler; Increments m_UniqueIdStorage and sets m_UniqueId.   
     */
    protected WsEventImpl(final EventHandler eventHandler)
    {
        /*note: ensures unique ids*/
        m_UniqueId = ++m_UniqueIdStorage;
        // very high improbability for overflow
        if (m_UniqueIdStorage > Long.MAX_VALUE) { m_UniqueIdStorage = 0; }
        this.eventHandler = eventHandler;
    }


    public EventHandler getEventHandler()
    {
        return eventHandler;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.WsEvent#postEvent()
     */
    public void postEvent()
    {
        // A second post only logs a warning. The event is never queued twice.
        if (posted)
        {
            Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                    "postEvent", "tried to post event twice: " + this);
        }
        else
        {
            saveSenderPath();
            EventLoop.getEventLoop().insertEventAtTail(this);
            posted = true;
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.WsEvent#setEventHandler()
     */
    public void setEventHandler(final EventHandler evt_handler)
    {
        // The handler can be replaced before posting. After posting it can only be set if it is
        // currently null.
        if (posted && this.eventHandler != null)
        {
            Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                    "setEventHandler", "tried to set event handler on posted event.");
        }
        else
        {
            this.eventHandler = evt_handler;
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.WsEvent#getUniqueId()
     */
    public Long getUniqueId()
    {
        // The id is returned boxed as a Long.
        return new Long(m_UniqueId);
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.com.EventExecutor#execute()
     */
    public void execute()
    {
        // including null check
        if (getEventHandler() != null)
        {
            callOnEvent();
        }
        /* ignore the Event if the eventHandler has been voided */
    }

    /**
     * This method calls the registered eventHandler's onEvent() method.
     * It does some optional logging before and after the call, depending on the levels of the
     * EVENTLOOP and EVENTS loggers.
     */
    protected final void callOnEvent()
    {
        // The start time is taken before any logging so the INFO line covers the whole handler
        // run.
        long startTime = System.currentTimeMillis();
        if (Widgets.EVENTLOOP_LOGGER.isLoggable(Level.DEBUG)) 
        {
            Widgets.EVENTLOOP_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
                    "callOnEvent()", ">> event-run: " + this);
        }
        if (Widgets.EVENTS_LOGGER.isLoggable(Level.DEBUG))
        {
            Widgets.EVENTS_LOGGER.logp(Level.DEBUG, this.getClass().getName(), "callOnEvent()",
                    "onEvent() called on: " + this);
        }
        // ********************* call Handler! ************************************
        getEventHandler().onEvent(this);
        // ********************* Handler called ***********************************
        if (Widgets.EVENTLOOP_LOGGER.isLoggable(Level.INFO))
        {
            // For example, a start at 1000 and a return at 1025 logs 25 msec.
            long time = System.currentTimeMillis() - startTime;
            Widgets.EVENTLOOP_LOGGER.logp(Level.INFO, this.getClass().getName(),
                    "callOnEvent()", "<< Time in event run: " + time + " msec");
        }
    }


    /** 
     * Returns a printable representation of this object.
     */
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("Sender Path: <");
        buffer.append(senderPath);
        buffer.append(">");
        return buffer.toString();
    }


    /**
     * Stores the information, which class does post this event for debugging purpose,
     * if the EVENTS logger is set to debug level. 
     */
    protected final void saveSenderPath()
    {
        // Building the sender path costs a stack capture, so it is done only when EVENTS debug
        // logging is on. Otherwise senderPath stays as it was, initially empty.
        if (Widgets.EVENTS_LOGGER.isLoggable(Level.DEBUG)) 
        {
            try
            {   // use an exception for getting the trace
                // A thrown and caught exception is used only to get the current stack trace.
                throw new Exception();
            }
            catch (Exception ex)
            {
                StringBuffer buffer = new StringBuffer();
                StackTraceElement[] stackTraceElements = ex.getStackTrace();
                if (Widgets.EVENTS_LOGGER.isLoggable(Level.TRACE))
                {   // start using the stacktrace behind the call to the widget server
                    // Leading frames are skipped while their class name contains the widget server
                    // prefix anywhere. The next up to three frames are then listed as
                    // class.method(line).
                    int backIndex = 0;
                    while (backIndex < stackTraceElements.length
                            && stackTraceElements[backIndex].getClassName().indexOf(START_OF_WIDGETSERVER_PACKAGES)
                                    >= 0)
                    {   // ignore all calls from widget server
                        backIndex++;
                    }
                    // use the three next ones
                    for (int positionIndex = 0;
                            positionIndex < 3
                            && backIndex + positionIndex < stackTraceElements.length;
                            positionIndex++)
                    {
                        if (positionIndex > 0)
                        {
                            buffer.append(", ");
                        }
                        buffer.append(stackTraceElements[backIndex + positionIndex].getClassName());
                        buffer.append(".");
                        buffer.append(stackTraceElements[backIndex + positionIndex].getMethodName());
                        buffer.append("(");
                        buffer.append(stackTraceElements[backIndex + positionIndex].getLineNumber());
                        buffer.append(")");
                    }
                }
                else
                {   // rough log: list up to three distinct application names from the stacktrace
                    // The short form lists up to three names, with consecutive repeats skipped.
                    // Widget server frames show as "ws", viewer frames as their sub package name,
                    // and all others as the full class name.
                    String oldString = "";
                    String newString = "";
                    // The counter starts at 1 and is raised after each append, so the third name
                    // takes it to 4 and ends the loop.
                    int hitCounter = 1;
                    for (int backIndex = 0; backIndex < stackTraceElements.length; backIndex++)
                    {
                        newString = getAppNameForPackage(stackTraceElements[backIndex].getClassName(),
                                START_OF_WIDGETSERVER_PACKAGES);
                        if (newString.length() == 0)
                        {   // lower hierarchy than ws
                            newString = getAppNameForPackage(stackTraceElements[backIndex].getClassName(),
                                    START_OF_VIEWER_PACKAGES);
                        }
                        else
                        {   // name for widget server
                            newString = "ws";
                        }
                        if (newString.length() == 0)
                        {   // write complete class name if application could not be found
                            newString = stackTraceElements[backIndex].getClassName();
                        }
                        if (!newString.equals(oldString))
                        {
                            if (oldString.length() > 0)
                            {   // insert separator if not first entry
                                buffer.append(", ");
                            }
                            oldString = newString;
                            buffer.append(newString);
                            if (++hitCounter > 3)
                            {   // last wanted element reached -> break
                                break;
                            }
                        }
                    }
                }
                senderPath = buffer.toString();
            }
        }
    }


    /**
     * Calculate and return a short string identifying the application below the given package prefix,
     * or an empty string if the class is not in that package.
     */
    private String getAppNameForPackage(final String className, final String startOfPackage)
    {
        String retval = "";
        // The prefix must start the class name. For a class "com.siemens.fsp.f20.pmi.abc.X" the
        // result is "abc".
        if (className.indexOf(startOfPackage) == 0)
        {   // class lies within the given package
            retval = className.substring(startOfPackage.length() + 1);
            if (retval.indexOf(".") > 0)
            {   // remove all sub packages from package name
                retval = retval.substring(0, retval.indexOf("."));
            }
        }
        return retval;
    }

}
