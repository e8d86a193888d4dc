package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for generateCAPNetworkConfiguration use case.
 */
public abstract class GenerateCAPNetworkConfigurationUseCaseUtils {
    private GenerateCAPNetworkConfigurationUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Checks validity of the parameter.
     *
     * @param station
     *            station which safety network configuration should be generated
     */
    public static void checkParameters(final ConfigElement station) {
        // Only non-null is checked; the element type is not verified here.
        Assert.isNotNull(station);
    }
}
