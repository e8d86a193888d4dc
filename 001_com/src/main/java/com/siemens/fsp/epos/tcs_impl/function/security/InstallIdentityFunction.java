/*
 * Installs identity data that an earlier function left in the session by passing its bytes to
 * NX.installPfx. The first run takes the stream from the session and, on success, reschedules
 * itself after a delay. The next run finds the field already set and cancels the request as
 * unexpected, so a normal end depends on the request being finished by other means before then.
 * Missing session data or a failed install cancels at once. finish and cancel both close the
 * stream if one was taken.
 */
package com.siemens.fsp.epos.tcs_impl.function.security;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Installs the identity data stored in the session.
 */
public class InstallIdentityFunction extends ComFunction
{
    /**
     * Null until the first run; once set, a later run takes the unexpected-behaviour path.
     */
    private ByteArrayOutputStream identityOutputStream = null;
    /**
     * Delay passed to reschedule after installPfx reports success.
     */
    private static final int RE_SCHEDULE_DELAY_TIME_AFTER_START_INSTALLATION = 3000;

    public InstallIdentityFunction(Request request, int functionID) 
    {
        super(request, functionID);
    }

    public final void run()
    {
        if (request.isClosing()) 
        {
            return;
        }

        if (this.identityOutputStream == null)
        {
            this.identityOutputStream = request.getSession().getIdentityStream();
            if (identityOutputStream != null)
            {
                boolean success =  
                    NX.installPfx(identityOutputStream.toByteArray());
                if (success)
                {
                    reschedule(RE_SCHEDULE_DELAY_TIME_AFTER_START_INSTALLATION);
                    return;
                }
                else
                {
                    String cause = "identity installation failed ";
                    log.logp(Level.ERROR,
                            this.getClass().getName(),
                            "run",
                            cause);
                    request.cancelRequest(cause);
                    return;
                }
            }
            else
            {
                String cause = "missing identity data "; 
                log.logp(Level.ERROR,
                        this.getClass().getName(),
                        "run",
                        cause);
                request.cancelRequest(cause);
                return;
            }
        }
        else
        {
            String cause = "unexpected behavior - missing disconnect to finish the request ";
            log.logp(Level.ERROR,
                    this.getClass().getName(),
                    "run",
                    cause);
            // Unlike the other failures, this cancel passes no cause text.
            request.cancelRequest();
            return;
        }
        
    }
    
    public final void cancel()
    {
        // Delegates to finish so that cancellation also closes the stream; the status code is
        // dropped.
        finish();
    }

      
    /**
     * @return the status code
     */
    public final int finish ()
    {
        // Null means run never took a stream from the session, so NOT_OK_ERROR_CODE is returned.
        if (identityOutputStream == null)
        {
            // an unexpected error was detected
            return TCSFunctionSet.NOT_OK_ERROR_CODE;
        }
        try
        {
            identityOutputStream.close();
        }
        catch (IOException e)
        {     
        }
        
        return TCSFunctionSet.OK_CODE;
    }
}
