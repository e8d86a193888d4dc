package com.siemens.fsp.quickstep.designbycontract;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.Enumeration;

/**
 * Quicklet to enable single DBC handlers.
 * 
 */
public class DesignByContract implements Quicklet {
    /**
     * Fills the default handler mode entry in Quicklet configurations.
     */
    private static final String DEFAULTHANDLERNAME = "default";

    /**
     * The handler name prefix for the Quicklet configurations.
     */
    private static final String HANDLERNAMEPREFIX = "handler.";

    /**
     * Lazily resolved class object of this Quicklet.
     */
    static Class designByContractClass;

    /**
     * Turns a checked ClassNotFoundException into an Error, so a missing class fails loudly at
     * first use.
     */
    static Class classForName( final String s ) {
        try {
            return Class.forName( s );
        } catch ( final ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage( ) );
        }
    }

    /*
     * (non-javadoc)
     * 
     * @see com.siemens.fsp.quickstep.loader.Quicklet#getSpecification()
     */
    public Class getSpecification( ) {
        // Lazy resolution is unsynchronized; concurrent callers may both resolve it, which yields
        // the same Class.
        return designByContractClass == null ? ( designByContractClass = classForName( "com.siemens.fsp.quickstep.designbycontract.DesignByContract" ) ) : designByContractClass;
    }

    /*
     * (non-javadoc)
     * 
     * @see com.siemens.fsp.quickstep.loader.Quicklet#dependsOn()
     */
    public Class[] dependsOn( ) {
        // No dependencies, so the loader can initialize it at any time.
        return new Class[ 0 ];
    }

    /*
     * (non-javadoc)
     * 
     * @see com.siemens.fsp.quickstep.loader.Quicklet#initQuicklet()
     */
    public void initQuicklet( ) throws QuickletException {
        // Null configuration means no overrides and the current defaults stay.
        final Configuration configuration = QuickSTEP
                .getConfiguration( designByContractClass == null ? ( designByContractClass = classForName( "com.siemens.fsp.quickstep.designbycontract.DesignByContract" ) ) : designByContractClass );
        if ( configuration != null ) {
            // first get all handlernames from the configuration file
            // designbycontract.ini.
            final Enumeration listOfHandlerStrings = configuration
                    .getParameterNames( );
            while ( listOfHandlerStrings.hasMoreElements( ) ) {
                // handlerName contains <Handlername> inclusive the
                // handler prefix, e.g. <handler.persist>
                final String handlerName = (String) listOfHandlerStrings
                        .nextElement( );
                // Boolean.valueOf treats anything but "true" (any case), including null, as false.
                final boolean onOff = Boolean.valueOf(
                        configuration.getParameter( handlerName ) )
                        .booleanValue( ); // true or false

                // first check if the name of the handler to be switched equals
                // the default handler name.
                // if so, switch to the new default behavior.
                if ( handlerName.equals( DEFAULTHANDLERNAME ) ) {
                    // the Quicklet configuration has overridden the
                    // default Handler mode
                    DesignByContractManager.setDefaultMode( onOff );
                } else if ( handlerName.startsWith( HANDLERNAMEPREFIX ) ) {
                    // this is not the default handler, therefore extract the
                    // handler name from designbycontract.ini and apply the
                    // value to the handler with this name
                    // get the rest of the string without the prefix
                    final String handlerNameWithoutPrefix = handlerName
                            .substring( HANDLERNAMEPREFIX.length( ),
                                    handlerName.length( ) );
                    // Example: "handler.persist=false" switches off handler "persist", creating it
                    // if it does not exist.
                    DesignByContractManager.setMode( handlerNameWithoutPrefix,
                            onOff );
                } else {
                    // bad DBC handler name in INI file.
                    final Logger logger = Logging.getLogger( getClass( )
                            .getName( ) );
                    // An unknown key is only logged; other keys are still processed.
                    logger
                            .logp(
                                    Level.ERROR,
                                    getClass( ).getName( ),
                                    "initQuicklet",
                                    "Wrong handler name in designbycontract.ini: <"
                                    + handlerName + ">; " +
                                            "handler names must begin with <"
                                            + HANDLERNAMEPREFIX + ">" );
                }
            }
        }
    }

    /*
     * (non-javadoc)
     * 
     * @see com.siemens.fsp.quickstep.loader.Quicklet#startQuicklet()
     */
    public void startQuicklet( ) throws QuickletException {
        // do nothing
    }

    /*
     * (non-javadoc)
     * 
     * @see com.siemens.fsp.quickstep.loader.Quicklet#stopQuicklet()
     */
    public void stopQuicklet( ) throws QuickletException {
        // do nothing
    }

    /*
     * (non-javadoc)
     * 
     * @see com.siemens.fsp.quickstep.loader.Quicklet#destroyQuicklet()
     */
    public void destroyQuicklet( ) throws QuickletException {
        // do nothing
    }

}
