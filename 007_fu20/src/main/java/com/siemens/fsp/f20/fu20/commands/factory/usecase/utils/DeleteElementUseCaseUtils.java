package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for deleteElement use case.
 */
public abstract class DeleteElementUseCaseUtils {
    private DeleteElementUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Checks the validity of the given parameter.
     *
     * @param deletedElements
     *            collection of {@link ConfigElement} objects which should be deleted
     */
    public static void checkParameters(final Collection<ConfigElement> deletedElements) {
        // Rejects null, then empty, so a delete always has at least one target.
        Assert.isNotNull(deletedElements);
        Assert.isLegal(!deletedElements.isEmpty());
    }
}
