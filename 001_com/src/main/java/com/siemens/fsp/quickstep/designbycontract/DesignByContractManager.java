package com.siemens.fsp.quickstep.designbycontract;

import java.util.ArrayList;

/**
 * The Design by Contract enabling mechanism for class scope Design by Contract
 * Assertion.
 * 
 * Keeps a list of named DBC handlers, each of which switches a DBC code
 * section on or off. Handlers with unknown names are created on demand and
 * take the default mode.
 * 
 */
public final class DesignByContractManager {
    /**
     * The default mode. This default behavior is used whenever an unknown
     * designbycontract handler is used.
     */
    private static boolean isEnabledByDefault = true;

    /**
     * The DBC instance list.
     */
    private static ArrayList instances = new ArrayList( );

    /**
     * Private constructor, only static methods are used.
     */
    private DesignByContractManager( ) {
    }

    /**
     * Sets the default DBC mode. This default behavior is named DBC handler
     * <tt>default</tt>
     * 
     * @param isEnabled
     *            whether this new default mode shall be on or off
     */
    public static void setDefaultMode( final boolean isEnabled ) {
        // Affects only handlers created later; existing handlers keep their mode.
        isEnabledByDefault = isEnabled;
    }

    /**
     * Gets a handler. If its name is unknown, a new handler with this name and
     * the default mode is created.
     * 
     * @param handlerName
     *            unique DBC code section name
     * @return The handler
     */
    public static DesignByContractHandler getHandler( final String handlerName ) {
        DesignByContractHandler designByContractHandler;
        // Linear search by name; handler count is expected to stay small. The list is not
        // synchronized.
        for ( int i = 0; i < instances.size( ); i++ ) {
            designByContractHandler = ( DesignByContractHandler ) instances
                    .get( i );
            if ( designByContractHandler.getHandlerName( ).equals(
                    handlerName ) ) {
                return designByContractHandler;
            }
        }
        // create a new handler with desired name and take the DBC default
        // mode
        final DesignByContractHandler dbcHandler = createDBCHandler(
                handlerName, isEnabledByDefault );
        return dbcHandler;
    }

    /**
     * Sets the DBC mode for one DBC section.
     * 
     * @param handlerName
     *            unique DBC code section name
     * @param onOff
     *            the DBC mode for the selected handler
     */
    public static void setMode( final String handlerName, final boolean onOff ) {
        // Creates the handler if needed, so a mode set before first use is kept.
        final DesignByContractHandler designByContractHandler = getHandler( handlerName );
        designByContractHandler.setMode( onOff );
    }

    /**
     * Gets the DBC mode for one DBC section. If the section is unknown, a new
     * section is registered and associated with the default mode.
     * 
     * @param handlerName
     *            unique DBC code section name
     * @return true, if the code section with name handlerName is switched on
     */
    public static boolean getMode( final String handlerName ) {
        // A query also registers the name with the current default mode.
        final DesignByContractHandler designByContractHandler = getHandler( handlerName );
        return designByContractHandler.isEnabled( );
    }

    /**
     * Returns the default mode used for "unknown" code sections.
     * 
     * @return the DBC default mode.
     */
    public static boolean getDefaultMode( ) {
        return isEnabledByDefault;
    }

    /**
     * Factory method, creates a new DBC handler watching a code section.
     * 
     * @param handlerName
     *            the unique DBC code section name
     * @param isEnabled
     *            whether new section shall be activated
     * 
     * @return a new DBC handler watching a code section
     */
    private static DesignByContractHandler createDBCHandler(
            final String handlerName, final boolean isEnabled ) {
        final DesignByContractHandler dbcHandler = new DesignByContractHandler(
                handlerName, isEnabled );
        instances.add( dbcHandler );
        return dbcHandler;
    }
}
