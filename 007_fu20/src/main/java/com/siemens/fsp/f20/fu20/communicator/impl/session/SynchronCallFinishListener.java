/*
 * Finish listener that stores the outcome of a finished request so the caller can read the
 * canceled flag and reason afterwards.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.session;

import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;

public class SynchronCallFinishListener
    implements FinishListener
{

    private boolean _requestCanceled = false;
    private RequestException _cancelReason = null;

    /**
     * Each call overwrites the values stored by the previous one.
     */
    @Override
    public void finished(boolean canceled, RequestException exception)
    {
        _requestCanceled = canceled;
        _cancelReason = exception;
        
    }
    
    public boolean isCanceled()
    {
        return _requestCanceled;
    }
    
    public RequestException getCancelReason()
    {
        return _cancelReason;
    }
}
