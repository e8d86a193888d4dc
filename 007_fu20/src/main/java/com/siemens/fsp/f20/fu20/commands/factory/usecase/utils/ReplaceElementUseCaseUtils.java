package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for replaceElement use case.
 */
public abstract class ReplaceElementUseCaseUtils {
    private ReplaceElementUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Checks the validity of the given parameters.
     *
     * @param elementsToReplace
     *            collection of {@link ConfigElement} objects which should be replaced
     * @param template
     *            {@link ConfigElement} object which should replace the given collection of elements
     */
    public static void checkParameters(final Collection<ConfigElement> elementsToReplace,
            final ConfigElement template) {
        // Null checks run before isEmpty so that a null collection fails as an assertion, not as a
        // NullPointerException.
        Assert.isNotNull(elementsToReplace);
        Assert.isNotNull(template);
        Assert.isLegal(!elementsToReplace.isEmpty());
    }
}
