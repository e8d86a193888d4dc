package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for createStation use case.
 */
public abstract class CreateStationUseCaseUtils {
    /**
     * Shared immutable empty map; callers must not try to add to it.
     */
    public static final Map<ConfigElement, Integer> DEFAULT_MAP = Collections.emptyMap();

    public static final int ONE_INSTANCE = 1;

    private CreateStationUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Checks the validity of the given parameters.
     *
     * @param owner {@link ConfigElement} object of the target station
     * @param template {@link ConfigElement} object of the station type to create
     * @param count Number of station elements which should be created
     * @param creationMode the {@link CreateStationUseCaseFactory.CreationMode}
     * @param networkElement {@link ConfigElement} object of the target network
     * @param templateToRequiredAddress A given map that maps a block to an integer indicating how many
     *            additional addresses are needed as buffer for the given block.
     * @param stationToRequiredAddress A given map that maps an existent station to an integer indicating how many
     *            additional addresses are needed as buffer for the given station.
     */
    public static void checkParameters(final ConfigElement owner, final ConfigElement template, final int count,
            final CreateStationUseCaseFactory.CreationMode creationMode, final ConfigElement networkElement,
            final Map<ConfigElement, Integer> templateToRequiredAddress,
            final Map<ConfigElement, Integer> stationToRequiredAddress) {
        // The count must be at least one, so zero or negative counts raise an
        // IllegalArgumentException.
        Assert.isLegal(count >= 1);

        Assert.isNotNull(owner);
        Assert.isNotNull(template);
        // Both address maps must be non-null but may be empty, as DEFAULT_MAP is; creationMode and
        // networkElement are not checked.
        Assert.isNotNull(templateToRequiredAddress);
        Assert.isNotNull(stationToRequiredAddress);
    }
}
