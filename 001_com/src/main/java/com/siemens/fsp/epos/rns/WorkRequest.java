/*
 * Tracks one request sent to a set of hosts until each has answered or a timeout elapses. The
 * constructor derives the target hosts from the request type, builds the list of hosts still
 * awaited and starts a timer; send then passes the request to the proxy service provider once per
 * listed host. addResponse and setCompletionStateNegative remove hosts and fold their outcome into
 * a final completion state, cancelling the timer once the list empties. If the timer fires first,
 * run marks the object expired, reports the timeout to the provider and drops the request. Static
 * counters sort elapsed times into buckets when INFO logging is on.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.ElementRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.SystemRequest;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickTimer;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

class WorkRequest extends Expirable
{
    /**
     * Prefix for debug messages logged when the timer is found in an unexpected state.
     */
    private static final String WTS = " wrong timer state : ";

    /**
     * getStackTrace keeps only the trace text between the frame that contains this marker and the
     * first kernel implementation frame.
     */
    private static final String START_OF_STACKTRACE = "epos.rns.WorkRequest.getStackTrace";

    private static final String END_OF_STACKTRACE = System.getProperty("line.separator") + "\tat"
            + " com.siemens.fsp.quickstep.kernel_impl";

    /**
     * These state values index TIMER_STATES, so both must stay in the same order.
     */
    private static final int UNUSED = 0;

    private static final int STARTED = 1;

    private static final int CANCELED = 2;

    private static final int ELAPSED = 3;

    private static final String[] TIMER_STATES = { "UNUSED", "STARTED", "CANCELED", "ELAPSED" };

    /**
     * Shared by all instances: endTime adds one to exactly one of these bucket counters per
     * measured request.
     */
    static long myTime0to99ms = 0;

    static long myTime100to499ms = 0;

    static long myTime500to999ms = 0;

    static long myTime1to2s = 0;

    static long myTime2to4s = 0;

    static long myTime4to8s = 0;

    static long myTime8s = 0;

    private final ProxyServiceProvider myProxyServiceProvider;

    private final RNS_ConfigurationManager myConfigurationManager;

    private QuickTimer myTimer;

    private MessageText myCompletionText;

    private boolean myIsSingleHostRequest;

    /**
     * Stays -1 unless the request is found to target exactly one host.
     */
    private int mySingleHostId;

    /**
     * Starts as COMPLETED; a single-host answer replaces it, while in the multi-host case only a
     * NEGATIVE outcome changes it.
     */
    private CompletionState myFinalCompletionState;

    private int myTimerState = UNUSED;

    /**
     * Set only by run, and read through isExpired.
     */
    boolean myIsExpired = false;

    private EposObjectId myRequestId;

    private int myCountOfHosts;

    /**
     * Hosts that have not yet answered; removal goes by HostAddress.equals, and the list stays
     * null when no host list could be determined.
     */
    protected ArrayList myListOfRunningHostRequests;

    protected Request myRequest;

    /**
     * Holds the negated start time while a measurement runs, then the elapsed milliseconds; 0
     * means nothing is being measured.
     */
    private long myTime;

    WorkRequest(
            Request aRequest,
            RNS_ConfigurationManager aConfigurationManager,
            ProxyServiceProvider aProxyServiceProvider,
            SynchronizedScope aScope)
    {
        super(aScope);

        startTime();

        myConfigurationManager = aConfigurationManager;
        myFinalCompletionState = CompletionState.COMPLETED;
        myProxyServiceProvider = aProxyServiceProvider;

        myIsSingleHostRequest = false;
        mySingleHostId = -1;

        // Subclass hook that runs before the host list is built, so subclass state is ready for
        // createListOfRunningHostRequests.
        initAttributes();

        // With a null request, no host list and no timer are created.
        if (aRequest == null)
        {
            RequestNetworkServices.LOGGER.logp(Level.WARN, getClass().getName(), "constructor", "aRequest is null ");
        }
        else
        {
            createListOfRunningHostRequests(aRequest);
        }
    }

    protected void startTime()
    {
        if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO))
        {
            // Stored negated so that endTime only has to add the current time: a start at 1000
            // gives -1000, and an end at 1250 leaves 250.
            myTime = -System.currentTimeMillis();
        }
    }

    protected void endTime()
    {
        if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO))
        {
            // Zero means no measurement was started or the time was already counted, so a repeated
            // call does not count twice.
            if (myTime != 0)
            {
                myTime += System.currentTimeMillis();

                if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO))
                {
                    RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(), "endTime", "RQID : "
                            + myRequestId + " time : " + myTime);
                }

                // Picks exactly one bucket; for example, 250 ms fails the first test and lands in
                // myTime100to499ms.
                if (myTime < 100)
                {
                    myTime0to99ms++;
                }
                else if (myTime < 500)
                {
                    myTime100to499ms++;
                }
                else if (myTime < 1000)
                {
                    myTime500to999ms++;
                }
                else if (myTime < 2000)
                {
                    myTime1to2s++;
                }
                else if (myTime < 4000)
                {
                    myTime2to4s++;
                }
                else if (myTime < 8000)
                {
                    myTime4to8s++;
                }
                else
                {
                    myTime8s++;
                }
            }

            // Reset so that a later call without a new startTime is ignored.
            myTime = 0;
        }
    }

    protected void initAttributes()
    {
    }

    /**
     * Ermittelt die Hosts, von denen eine Antwort erwartet wird, und startet den Timeout-Timer.
     */
    protected void createListOfRunningHostRequests(Request aRequest)
    {
        // The request's own host list; it is kept apart from the work list because an empty
        // request list later means "all configured hosts plus this host".
        int[] theRequestHostIdList = null;
        int[] theWorkHostIdList = null;

        myRequest = aRequest;
        myRequestId = myRequest.getRequestId();

        int theTimeOutValue;

        if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "createListOfRunningHostRequests",
                    this + " RQID : " + aRequest.getRequestId());
        }

        // An element request goes only to the host that owns its element.
        if (myRequest instanceof ElementRequest)
        {
            theRequestHostIdList = new int[1];
            theRequestHostIdList[0] = ((ElementRequest) myRequest).getElementId().getHostId();

            if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
            {
                RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "createListOfRunningHostRequests",
                        "ElementRequest; HO: " + theRequestHostIdList[0]);
            }
        }
        else if (myRequest instanceof SystemRequest)
        {
            theRequestHostIdList = ((SystemRequest) myRequest).getHostIdList();

            if (theRequestHostIdList == null)
            {
                RequestNetworkServices.LOGGER.logp(Level.WARN, getClass().getName(), "createListOfRunningHostRequests",
                        "HostIdList is null " + myRequest.getCreatingHostId() + " "
                                + myRequest.getRequestId());
            }
            else
            {
                if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
                {
                    RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(),
                            "createListOfRunningHostRequests",
                            "SystemRequest; theRequestHostIdList.length : " + theRequestHostIdList.length);
                }
            }
        }
        else
        {
            RequestNetworkServices.LOGGER
                    .logp(Level.WARN, getClass().getName(), "createListOfRunningHostRequests", "Unkonwn Request "
                            + myRequest.getCreatingHostId() + " " + myRequest.getRequestId());
        }

        // With no host list, run is invoked directly with a still-null timer; because
        // myListOfRunningHostRequests is also still null, run logs an error and returns.
        if (theRequestHostIdList == null)
        {
            run(myTimer, false);
        }
        else
        {
            // An empty request list addresses every configured host, and the own host is appended
            // below: configured hosts 2 and 5 give three awaited hosts. If no hosts are
            // configured, only the own host remains, which makes this a single-host request.
            if (theRequestHostIdList.length == 0)
            {
                theWorkHostIdList = myConfigurationManager.getHostIDList();

                if (theWorkHostIdList.length == 0)
                {
                    myIsSingleHostRequest = true;
                    mySingleHostId = myConfigurationManager.getOwnHostAddress().getHostId();
                }
            }
            else
            {
                // An explicit list is used as given, and a single entry makes this a single-host
                // request.
                theWorkHostIdList = theRequestHostIdList;

                if (theWorkHostIdList.length == 1)
                {
                    myIsSingleHostRequest = true;
                    mySingleHostId = theWorkHostIdList[0];
                }
            }

            // The extra capacity leaves room for the own host, which may be appended below.
            myListOfRunningHostRequests = new ArrayList(theWorkHostIdList.length + 1);

            for (int i = 0; i < theWorkHostIdList.length; i++)
            {
                myListOfRunningHostRequests.add(new HostAddress(theWorkHostIdList[i]));
            }

            if (theRequestHostIdList.length == 0)
            {
                myListOfRunningHostRequests.add(myConfigurationManager.getOwnHostAddress());
            }

            if (myRequest.isLongExecution())
            {
                theTimeOutValue = myConfigurationManager.getLongExecutionDelay();
            }
            else
            {
                theTimeOutValue = myConfigurationManager.getShortExecutionDelay();
            }

            // The count records how many hosts were addressed; it does not shrink as answers
            // arrive.
            setCountOfHosts(myListOfRunningHostRequests.size());

            // The state is set to STARTED before scheduling, so cancelTimer and run find the state
            // they expect.
            myTimerState = STARTED;
            myTimer = Kernel.getTaskScheduler().newTimer(getClass().getName(), this);
            myTimer.scheduleRelative(theTimeOutValue);
        }
    }

    void send()
    {
        boolean isTrace = RequestNetworkServices.LOGGER.isLoggable(Level.TRACE);

        if (isTrace)
        {
            RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "send",
                    "myListOfRunningHostRequests.size() : " + myListOfRunningHostRequests.size());
        }

        // Runs from last to first, so when the own host was appended it is sent to first.
        for (int i = myListOfRunningHostRequests.size() - 1; i >= 0; i--)
        {
            if (isTrace)
            {
                RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "send", "i : " + i);
            }

            myProxyServiceProvider.send(this, (HostAddress) myListOfRunningHostRequests.get(i));
        }
    }

    boolean isSingleHostRequest()
    {
        return myIsSingleHostRequest;
    }

    /**
     * Fuegt Response hinzu und entfernt Host aus Liste von Hosts, von denen noch eine Antwort erwartet wird.
     * 
     * @return endgueltiger CompletionState, wenn keine Antwort mehr aussteht, sonst PARTIALLY
     */
    CompletionState addResponse(Request aRequest, HostAddress aHostAddress)
    {
        // For a single host, that host's completion text and state become the final result
        // unchanged; for several hosts, any one NEGATIVE answer makes the final state NEGATIVE,
        // and otherwise it stays COMPLETED.
        if (myIsSingleHostRequest)
        {
            myCompletionText = aRequest.getCompletionText();
            myFinalCompletionState = aRequest.getCompletionState();
        }
        else
        {
            if (aRequest.getCompletionState() == CompletionState.NEGATIVE)
            {
                myFinalCompletionState = CompletionState.NEGATIVE;
            }
        }

        // The answer's result is merged into the original request before its host is dropped from
        // the awaited list.
        myRequest.adoptResult(aRequest);
        myListOfRunningHostRequests.remove(aHostAddress);

        if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "addResponse", "adoptResult RQID : "
                    + aRequest.getRequestId() + "; myListOfRunningHostRequests.size() :"
                    + myListOfRunningHostRequests.size() + "; myRequest.getCompletionState() :"
                    + myRequest.getCompletionState() + " HO : " + aHostAddress.getHostId());

            RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "addResponse", "adoptResult RQID : "
                    + aRequest.getRequestId() + ("; myCompletionText : " + myCompletionText)
                    + ("; myRequest.getCompletionText() :" + myRequest.getCompletionText())
                    + ("; aRequest.getCompletionText() :" + aRequest.getCompletionText()));
        }

        // Only the last outstanding answer ends the request: with three hosts, the first two calls
        // return PARTIALLY and the third returns the final state.
        if (myListOfRunningHostRequests.size() == 0)
        {
            cancelTimer();
            endTime();

            return myFinalCompletionState;
        }

        return CompletionState.PARTIALLY;
    }

    /**
     * A failed host always makes the final state NEGATIVE; the method returns true when that host
     * was the last one awaited, and unlike addResponse it does not call endTime.
     */
    boolean setCompletionStateNegative(HostAddress aHostAddress)
    {
        myListOfRunningHostRequests.remove(aHostAddress);

        myFinalCompletionState = CompletionState.NEGATIVE;

        if (myListOfRunningHostRequests.size() == 0)
        {
            cancelTimer();

            return true;
        }

        return false;
    }

    public Request getRequest()
    {
        return myRequest;
    }

    public void run(QuickTimer aQuickTimer, boolean aIsExecutedOnTimeChange)
    {
        // Logs rather than stops when the timer was not started, for example when
        // createListOfRunningHostRequests called run directly.
        if (myTimerState != STARTED)
        {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "run", this + WTS
                    + TIMER_STATES[myTimerState]);
        }

        myTimerState = ELAPSED;

        if (myRequest == null)
        {
            RequestNetworkServices.LOGGER.logp(Level.WARN, getClass().getName(), "run", this
                    + " timeout; myRequest == null");

            return;
        }

        if (myProxyServiceProvider == null)
        {
            RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "run", this
                    + " timeout; myProxyServiceProvider == null");

            return;
        }

        if (myListOfRunningHostRequests == null)
        {
            RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "run", this
                    + " timeout; myListOfRunningHostRequests == null");

            return;
        }

        if (RequestNetworkServices.LOGGER.isLoggable(Level.WARN))
        {
            RequestNetworkServices.LOGGER.logp(Level.WARN, getClass().getName(), "run", "timeout; RQID : "
                    + myRequest.getRequestId());
        }

        // The expired flag is set before the provider is told, and myRequest is cleared only after
        // processRequestTimeout, so the provider can still read the request.
        myIsExpired = true;

        myProxyServiceProvider.processRequestTimeout(this);
        myRequest = null;
    }

    /**
     * Returns whether the host was still awaited; it changes neither the timer nor the completion
     * state.
     */
    boolean processCancel(HostAddress aHostAddress)
    {
        return myListOfRunningHostRequests.remove(aHostAddress);
    }

    boolean isFinished()
    {
        return myListOfRunningHostRequests.isEmpty();
    }

    MessageText getCompletionText()
    {
        return myCompletionText;
    }

    CompletionState getCompletionState()
    {
        return myFinalCompletionState;
    }

    void setCompletionText(MessageText aCompletionText)
    {
        myCompletionText = aCompletionText;
    }

    int getHostIdOfSingleHostRequest()
    {
        return mySingleHostId;
    }

    EposObjectId getRequestId()
    {
        return myRequest.getRequestId();
    }

    /**
     * An unexpected state is logged together with a trimmed stack trace, and the timer is
     * cancelled anyway.
     */
    private void cancelTimer()
    {
        if (myTimerState != STARTED)
        {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "cancelTimer", this + WTS
                    + TIMER_STATES[myTimerState] + getStackTrace());
        }

        myTimerState = CANCELED;
        myTimer.cancel();
    }

    void setRequest2Null()
    {
        // Cancels the timer only if it has not already been cancelled, logging the state it found,
        // and then drops the request.
        if (myTimerState != CANCELED)
        {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "setRequest2Null", this + WTS
                    + TIMER_STATES[myTimerState] + getStackTrace());

            myTimerState = CANCELED;
            myTimer.cancel();
        }

        myRequest = null;
    }

    /**
     * @return Returns the myCountOfHosts.
     */
    protected int getCountOfHosts()
    {
        return myCountOfHosts;
    }

    private String getStackTrace()
    {
        final StringWriter theStringWriter = new StringWriter();

        new Exception().printStackTrace(new PrintWriter(theStringWriter));

        final String theStackTrace = theStringWriter.toString();

        // The trace starts after the closing parenthesis of the first frame that contains the
        // start marker, or at 0 when that marker is missing.
        int theStart = theStackTrace.indexOf(START_OF_STACKTRACE);

        if (theStart == -1)
        {
            theStart = 0;
        }
        else
        {
            theStart = theStackTrace.indexOf(")", theStart) + 1;

            if (theStart == -1)
            {
                theStart = 0;
            }
        }

        // The trace ends where the first kernel implementation frame begins.
        int theEnd = theStackTrace.indexOf(END_OF_STACKTRACE);

        if (theEnd == -1)
        {
            theEnd = theStackTrace.length() - 1;
        }

        return theStackTrace.substring(theStart, theEnd);
    }

    /**
     * @param aCountOfHosts
     *            The number of Hosts for which the message is destinated.
     */
    protected void setCountOfHosts(int aCountOfHosts)
    {
        // The old value is read only to appear in the trace log, and the assignment is the same on
        // both branches.
        if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE))
        {
            final int theOldCountOfHosts = myCountOfHosts;

            myCountOfHosts = aCountOfHosts;

            RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "setCountOfHosts", this
                    + " myCountOfHosts : " + myCountOfHosts + ("; theOldCountOfHosts : " + theOldCountOfHosts + " ")
                    + getStackTrace());
        }
        else
        {
            myCountOfHosts = aCountOfHosts;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.epos.rns.Expirable#isExpired()
     */
    @Override
    public boolean isExpired()
    {
        return myIsExpired;
    }
}
