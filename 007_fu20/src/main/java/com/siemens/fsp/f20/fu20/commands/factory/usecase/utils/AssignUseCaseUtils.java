package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for assign use case.
 */

public abstract class AssignUseCaseUtils {
    /**
     * Private constructor on an abstract class keeps it from being instantiated or subclassed;
     * only the static members are meant for use.
     */
    private AssignUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Method which returns logical grouping of assigns for single element with sequential execution.
     *
     * @param sourceElement an element from which the assignment will be executed
     * @param destinationElements a collection of elements which will be assigned
     * @return assignment logical grouping
     */
    public static final Collection<AssignElementCommand.AssignElementMember> getAssignMembers(
            final AssignElementCommand.LinkElement sourceElement, final Collection<ConfigElement> destinationElements) {
        // The single member is wrapped in a fresh ArrayList rather than returned as the immutable
        // singleton, so callers may add further members or remove this one.
        return new ArrayList<>(Collections.singleton(new AssignElementCommand.AssignElementMember(sourceElement,
                destinationElements)));
    }

    /**
     * Method which returns logical grouping of assigns for single element with sequential execution.
     *
     * @param sourceElement an element from which the assignment will be executed
     * @param destinationElement An element which will be reassigned
     * @return assignment logical grouping
     */
    public static final Collection<AssignElementCommand.AssignElementMember> getAssignMembers(
            final AssignElementCommand.LinkElement sourceElement, final ConfigElement destinationElement) {
        // Same one-member grouping as the collection variant, built for a single destination
        // element; the returned list is mutable.
        return new ArrayList<>(Collections.singleton(new AssignElementCommand.AssignElementMember(sourceElement,
                destinationElement)));
    }

    /**
     * Method which returns logical grouping of assigns for single element with sequential execution.
     *
     * @param sourceElement an element from which the assignment will be executed
     * @param destinationMap A map with destinations that should be assigned (can have initial values)
     * @return assignment logical grouping
     */
    public static final Collection<AssignElementCommand.AssignElementMember> getAssignMembers(
            final AssignElementCommand.LinkElement sourceElement, final Map<ConfigElement, Object> destinationMap) {
        // Same one-member grouping, carrying the destination map so its values can act as initial
        // values; the returned list is mutable.
        return new ArrayList<>(Collections.singleton(new AssignElementCommand.AssignElementMember(sourceElement,
                destinationMap)));
    }

    /**
     * Method which returns the ConfigElement object which corresponds to the searched element.
     *
     * If the template mapping is empty, elementToFind is returned when the given element is its parent. Otherwise the
     * element mapped to elementToFind is returned.
     *
     * @param element
     *            ConfigElement which should be the parent of elementToFind
     * @param templateToElement
     *            mapping of template elements to their element instances
     * @param elementToFind
     *            ConfigElement Element which is searched
     * @return the corresponding element, or null if none is found
     */
    public static final ConfigElement getElementWithInitialValue(final ConfigElement element,
            final Map<ConfigElement, ConfigElement> templateToElement, final ConfigElement elementToFind) {
        ConfigElement elementNodeInstance = null;
        // An empty mapping switches the lookup to a parent check; elementToFind itself is returned
        // only when the given element is its parent.
        if (templateToElement.isEmpty()) {

            if (BaseUtils.isParentOfElement(element, elementToFind)) {
                elementNodeInstance = elementToFind;
            }
        } else if (templateToElement.containsKey(elementToFind)) {
            elementNodeInstance = templateToElement.get(elementToFind);
        }
        return elementNodeInstance;
    }

    /**
     * Checks validity of the assignElementMembers parameter.
     *
     * @param assignElementMembers assignElementMembers parameter to validate
     */
    public static void checkParameters(final Collection<AssignElementCommand.AssignElementMember> assignElementMembers) {
        // Fails with an Eclipse AssertionFailedException rather than a NullPointerException
        // further down.
        Assert.isNotNull(assignElementMembers);
        // An empty collection is rejected with an IllegalArgumentException, so at least one member
        // must exist.
        Assert.isLegal(!assignElementMembers.isEmpty());
    }
}
