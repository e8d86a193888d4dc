package com.siemens.fsp.quickstep.logging;

/**
 * This may be used by a handler class in order to register and publish an error.
 */
public class ErrorManager
{
    public static final int CLOSE_FAILURE = 0;
    public static final int FLUSH_FAILURE = 1;
    public static final int FORMAT_FAILURE = 2;
    public static final int GENERIC_FAILURE = 3;
    public static final int OPEN_FAILURE = 4;
    public static final int WRITE_FAILURE = 5;

    private boolean firstTime = true;

    /**
     * Is called by a handler class in order to register and publish an error.
     *
     * @param msg The message from the handler class
     * @param ex The wrapped exception
     * @param code Error code number within range {@value #CLOSE_FAILURE} - {@value #WRITE_FAILURE}
     */
    public synchronized void error(String msg, Exception ex, int code)
    {
        // Only the first call prints anything; every later error is dropped, so one failing
        // handler cannot flood standard error.
        if(!firstTime)
            return;
        // Cleared before printing and under the monitor, so concurrent callers cannot both pass
        // the check above.
        firstTime = false;

        System.err.print("quickstep_logging error: ");

        switch(code)
        {
            case CLOSE_FAILURE: System.err.print("CLOSE_FAILURE"); break;
            case FLUSH_FAILURE: System.err.print("FLUSH_FAILURE"); break;
            case FORMAT_FAILURE: System.err.print("FORMAT_FAILURE"); break;
            case GENERIC_FAILURE: System.err.print("GENERIC_FAILURE"); break;
            case OPEN_FAILURE: System.err.print("OPEN_FAILURE"); break;
            case WRITE_FAILURE: System.err.print("WRITE_FAILURE"); break;
            // Codes outside 0 to 5 still print, with this label in place of a name.
            default: System.err.print("UNKOWN code");
        }

        if(msg != null)
        {
            System.err.print(", "+msg);
        }

        System.err.println();

        if(ex != null)
        {
            // The stack trace goes to standard error, the same stream as the line above.
            ex.printStackTrace();
            System.err.println();
        }
    }
}
