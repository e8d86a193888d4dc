package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for createAndAssign use case.
 */
public abstract class CreateAndAssignUseCaseUtils {
    private CreateAndAssignUseCaseUtils() {
        // Hide constructor
    }

   /**
    * Checks the validity of the given parameters.
    *
    * @param sourceElement
    *            {@link ConfigElement} object stored in the model which the created element should be
    *            assigned to
    * @param templateMapping
    *            {@link Map} object which defines initial settings for the objects which should be
    *            created and assigned to the source element
    * @param destinationElement
    *            {@link ConfigElement} object to which a template element should be
    *            created and assigned to
    * @param deviceTemplate
    *            {@link ConfigElement} object which is DeviceTemplate and used in model, there initial
    *            values should be evaluated if possible
    */
    public static void checkParameters(final ConfigElement sourceElement,
            final Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> templateMapping,
            final ConfigElement destinationElement, final ConfigElement deviceTemplate) {
        // All four arguments are mandatory; the first failure raises an AssertionFailedException.
        Assert.isNotNull(sourceElement);
        Assert.isNotNull(templateMapping);
        // An empty template mapping is rejected because there would be nothing to create and
        // assign.
        Assert.isLegal(!templateMapping.isEmpty());
        Assert.isNotNull(destinationElement);
        Assert.isNotNull(deviceTemplate);
    }
}
