package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for SetFeature use case.
 */

public abstract class SetFeatureUseCaseUtils {

    private SetFeatureUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Initialize map of edited elements.
     *
     * @param editedElements
     *            Input {@link Collection} of {@link ConfigElement} to be edited
     * @param value
     *            Value with which will be edited elements set
     * @return Map with collected edited elements with their respective values.
     */
    public static Map<ConfigElement, Object> getElementValueMap(
            final Collection<ConfigElement> editedElements, final Object value) {
        // Every element gets the same value; duplicates in the collection collapse into one key.
        return initializeMapOfEditedElements(editedElements, value);
    }

    /**
     * Initialize map of edited element.
     *
     * @param editedElement
     *            Edited {@link ConfigElement} to be edited
     * @param value
     *            Value with which will be edited element set
     * @return Map with collected edited element with its respective value.
     */
    public static Map<ConfigElement, Object> getElementValueMap(final ConfigElement editedElement, final Object value) {
        // A single element becomes a mutable one-entry map, so callers may add more entries.
        return initializeMapOfEditedElements(Collections.singleton(editedElement), value);
    }

    /**
     * Return True if this feature is formula. Otherwise return False.
     *
     * @param feature
     *            Input feature which will be checked for formula
     * @return Returns True if input feature is formula. Otherwise False.
     */
    public static boolean isFormulaCase(final Feature feature) {
        // Both conditions are required: a ChildGroup named exactly "formula"; an ordinary feature
        // with that name is not a formula.
        if (feature instanceof ChildGroup && feature.getName().equals("formula")) {
            return true;
        }
        return false;
    }

    /**
     * Initialize map of edited elements.
     *
     * @param editedElements
     *            Input {@link Collection} of {@link ConfigElement} to be edited
     * @param value
     *            Value with which will be edited elements set
     * @return Map with collected edited elements with their respective values.
     */
    private static Map<ConfigElement, Object> initializeMapOfEditedElements(
            final Collection<ConfigElement> editedElements, final Object value) {
        // A HashMap relies on ConfigElement equality, and its iteration order does not follow the
        // input collection.
        final Map<ConfigElement, Object> editedElementsMap = new HashMap<>();
        for (final ConfigElement element : editedElements) {
            editedElementsMap.put(element, value);
        }
        return editedElementsMap;
    }
}
