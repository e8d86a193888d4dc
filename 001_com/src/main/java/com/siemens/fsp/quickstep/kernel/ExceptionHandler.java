package com.siemens.fsp.quickstep.kernel;

/**
 * This interface provides a hook to a certain interceptor during the gentle
 * exception handling.
 *
 */
public interface ExceptionHandler
{
    /**
     * This method is routed or callback when a certain thread got disposed
     * by an unexpected exception.
     *
     * @param error detailed exception caused the layer to stop.
     */
    public void intercept(RuntimeException error);
}
