package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for DragAndDrop use case.
 */
public abstract class DragAndDropUseCaseUtils {
    private DragAndDropUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Checks the validity of the given parameter.
     *
     * @param sourceElements
     *            {@link Collection} object containing the source elements which should be dropped.
     * @param copy
     *            boolean if copy or cut should be performed.
     * @param childGroup
     *            {@link ChildGroup} definition used for the drop.
     * @param excludeChildren
     *            if true then no children and references to already existing elements are pasted.
     * @param destinationElements
     *            {@link Collection} object containing destination elements to which copy or cut of sources should be
     *            launched.
     */
    public static void checkParameters(final Collection<ConfigElement> sourceElements, final boolean copy,
            final ChildGroup childGroup, final boolean excludeChildren,
            final Collection<ConfigElement> destinationElements) {
        // Both collections must be non-null and non-empty; the flags and the child group are not
        // checked, so a null child group is allowed.
        Assert.isNotNull(sourceElements);
        Assert.isNotNull(destinationElements);

        Assert.isLegal(!sourceElements.isEmpty());
        Assert.isLegal(!destinationElements.isEmpty());

    }
}
