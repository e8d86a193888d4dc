/*
 * Keeps the application running in manual mode by reading lines from standard input. The loop ends
 * on a line equal to exit in any case with surrounding spaces ignored, on end of input, or when
 * the web server is no longer running. However the loop ends, including by an exception, the item
 * held in the shared execution context is handed to the closing utility and the reader is closed.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.WebServerState;
import com.siemens.fsp.f20.fu20.services.test.iface.utils.TestInterfaceUtils;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * <code>ConsoleApplicationControl</code> controls the application in console mode.
 * 
 * 
 */
public class ConsoleApplicationControl extends BaseApplicationControl
{

    private static final Log LOGGER = LogFactory.getLog( TestInterfacePlugin.getDefault(), ConsoleApplicationControl.class );

    private ExecutionContext _executionContext = null;

    /**
     * @param pWebServerState
     *            to set.
     * @param pExecutionContext
     *            to set.
     */
    public ConsoleApplicationControl(WebServerState pWebServerState, ExecutionContext pExecutionContext)
    {
        super( pWebServerState );
        _executionContext = pExecutionContext;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void start() throws Exception
    {
        String consoleCommand;
        InputStreamReader inputStreamReader = new InputStreamReader( System.in, Charsets.STANDARD_UTF_8_CHARSET );
        BufferedReader bufferedIn = new BufferedReader( inputStreamReader );
        try
        {
            do
            {
                // The state is checked only before each read, so a server that stops while
                // readLine is blocked is noticed only after the next line or end of input.
                if ( !super.getWebServerState().isRunning() )
                {
                    break;
                }
                LOGGER.info( ".start: Server is running in manual mode. Type Exit to quit...." );
                consoleCommand = bufferedIn.readLine();
                if ( consoleCommand != null )
                {
                    consoleCommand = consoleCommand.trim();
                }
                else
                {
                    // readLine returns null at end of input, for example when standard input is
                    // redirected from an empty file. Breaking here also keeps equalsIgnoreCase
                    // from being called on null.
                    break;
                }

            } while ( !consoleCommand.equalsIgnoreCase( "exit" ) );
        }
        finally
        {
            TestInterfaceUtils.closeItem( this.getExecutionContext() );
            // Closing the reader also closes System.in, so nothing else in this process can read
            // the console afterwards.
            bufferedIn.close();
        }
    }

    /**
     * @return the executionContext
     */
    private ExecutionContext getExecutionContext()
    {
        return _executionContext;
    }
}
