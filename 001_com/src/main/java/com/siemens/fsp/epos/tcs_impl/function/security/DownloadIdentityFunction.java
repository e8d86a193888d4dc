package com.siemens.fsp.epos.tcs_impl.function.security;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Collects the identity data sent by the tool and stores it in the session.
 */
public class DownloadIdentityFunction extends ComFunction
{
    /**
     * Gathers all packages from the tool; created on the first run and handed to the session in
     * finish.
     */
    private ByteArrayOutputStream dataOutputStream = null;

    public DownloadIdentityFunction(Request request, int functionID) 
    {
        super(request, functionID);
    }
    
    /**
     * {@inheritDoc}
     * @see com.siemens.fsp.epos.tcs_impl.function.ComFunction#run()
     */
    @Override
    public final void run()
    {
        boolean done = true;

        if (request.isClosing()) 
        {
            return;
        }

        if (this.dataOutputStream == null)
        {
            this.dataOutputStream = new ByteArrayOutputStream();
        }

        if (receivedData != null)
        {
            try
            {
                // Appends the package, then clears it so a later run without new data does not
                // write it again.
                dataOutputStream.write(this.receivedData);
                receivedData = null;
            }
            catch (IOException e)
            {
                String cause = e.getMessage();
                log.logp(Level.ERROR,
                        this.getClass().getName(),
                        "run",
                        cause, e);
                request.cancelRequest(cause);
                return;
            }
            done =
                send(functionID,""); //getting the next data package
        }
        else
        {
            // No new data means the last send is repeated.
            done = reSend();
        }        
        
        // If the send is not done the function reschedules.
        if (!done)
        {
            reschedule();
        }
    }

    public final void cancel()
    {
        if (dataOutputStream != null)
        {
            try
            {
                dataOutputStream.close();
            }
            catch (IOException e)
            {
            }
        }
    }
    
    /**
     * @return the status code
     */
    public final int finish()
    {
        // 1100 marks that run never started collecting; 1000 marks success.
        if (dataOutputStream == null)
        {
            // an unexpected error was detected
            return TCSFunctionSet.NOT_OK_ERROR_CODE;
        }
        
        try
        {
            dataOutputStream.close();
        }
        catch (IOException e)
        {
        }
        
        // put Identity store into the session
        request.getSession().setIdentityStream(dataOutputStream);
       
        return TCSFunctionSet.OK_CODE;
    }
}
