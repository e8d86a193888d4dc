package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.commands.interfaces.AddressProvider;

/**
 * Utility class for creation of use case matching command.
 *
 */
public abstract class CreateElementUseCaseUtils {
    /**
     * Null default: no address provider is passed unless a caller supplies one.
     */
    public static final AddressProvider DEFAULT_ADDRESS_PROVIDER = null;

    public static final String DEFAULT_CUSTOMER_TEXT = null;

    /**
     * By default the created element is not treated as a station creation.
     */
    public static final boolean DEFAULT_STATION_CREATION = false;

    private CreateElementUseCaseUtils() {
        // Hide constructor
    }
}
