package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for pasteFromClipboard use case.
 */
public abstract class PasteElementsFromClipboardUseCaseUtils {
    private PasteElementsFromClipboardUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Checks the validity of the given parameters.
     *
     * @param elements target container.
     * @param excludeChildren if true then no children and references to already existing elements are
     *            pasted.
     */
    public static void checkParameters(final Collection<?> elements,
            final boolean excludeChildren) {
        // The collection must be non-null and non-empty; excludeChildren does not affect
        // validation.
        Assert.isNotNull(elements);
        Assert.isLegal(!elements.isEmpty());
    }
}
