package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collection;
import java.util.Map;

/**
 * Provides access to methods for checking values for uniqueness within the
 * configuration.
 * 
 */
public interface UniqueValueService {
	//@formatter:off
    /**
     * The known name of this service. Used to identify this service.
     */
    //@formatter:on
    public final static String SERVICE_NAME = "UniqueValueManager";

    /**
     * Returns all elements that match the value in the given property and node.
     * 
     * @param checkedCE
     *            the element with Property for which other matching elements
     *            shall be found.
     * @param property
     *            the property whose value shall be compared.
     * @return A {@link Collection} of {@link ElementId} of the already existing
     *         matching elements. If no match is found the collection is empty.
     */
    public Collection<ElementId> checkUniqueValue(
            final ConfigElement checkedCE,
            final Property property
    );

    /**
     * Returns true if the given value is not just an arbitrary {@link String}
     * but corresponds to the expected type of value.
     * 
     * @param value
     *            the value to check
     * @return True if the value is valid, otherwise false.
     */
    public boolean isValueValid(final Object value);

    /**
     * Finds elements with conflicting elements, i.e. only considering the
     * elements of the printed node. The returned map has the elementId as a key
     * with a {@link ConflictDescriptor} as the value.
     * 
     * @param elementContainer
     *            subtree for which iterate for finding conflicting elements
     * @return map conflicting items
     */
    public Map<ElementId, ConflictDescriptor> getConflictingElements(
            final ConfigElement elementContainer
    );

    /**
     * Specifies details for a conflicting element
     * 
     */
    public interface ConflictDescriptor {

        /**
         * @return the ElementType for this conflicting element
         */
        public ElementType getElementType();

        /**
         * @return The property whose value is duplicated
         */
        public Property getProperty();

        /**
         * @return The value as String
         */
        public String getValueAsString();
    }

    /**
     * @return the String representation of the value stored for a specific
     *         {@link Property} and its {@link ElementId} under a given usage
     *         {@link ElementCategory}.
     */
    public String getValueAsString(
            final ElementId elementId,
            final ElementCategory elementCategory,
            final Property property
    );

    /**
     * @return the String representation of the value stored for a specific
     *         {@link Property} and its {@link ElementId} resolving the usage
     *         {@link ElementCategory} via its parents.
     */
    public String getValueAsString(
            final ElementId elementId,
            final Property property
    );
}
