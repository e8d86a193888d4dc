package com.siemens.fsp.epos.ws_impl.utils;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.IOException;
import java.io.InputStream;

public class WidgetServerUtils {

    /**
     * Try closing a stream and catch any occurring {@link IOException}.
     * @param stream
     *         the stream that should be closed
     * @param className
     *         The name of the class where this call occurs. To be used
     *         in the debug error message of any exception. 
     * @param methodName
     *         The name of the method or function where this call occurs.
     *         To be used in the debug error message of any exception. 
     */
    public final static void closeStream(InputStream stream, String className, String methodName) {
        // A null stream is ignored. A failure on close is only logged at debug level and is never
        // passed to the caller.
        if (stream != null) {
            try {
                stream.close();
            }
            catch (IOException e) {
                if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
                    Widgets.LOGGER.logp(Level.DEBUG, className, methodName,
                            "Error closing stream.", e);
                }
            }
        }
    }
    
}
