package com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.ArrayList;
import java.util.List;

/** Collection of utility methods for comparators. */
public abstract class ComparatorUtils{
    
    /**
     * Zero means equal in Comparator#compare terms. A mismatch is always -1, never positive, so
     * these results only signal equality and do not give a sort order.
     */
    public static final int ENTITY_MATCH                = 0;
    private static final int ENTITY_MISMATCH            = -1;
    
    /** Configuration path delimiter */
    private static final String PATH_DELIMITER          = ":";
    /**
     * Converts a comparison result from a boolean value to an integer as needed
     * by java.util.Comparator#compare.
     * 
     * @param match
     *            if <code>true</code>, computes to 0, -1 otherwise.
     * @return An integer according to Comparator#compare.
     */
    public static final int convertComparisonResult(final boolean match) {
        return match ? ENTITY_MATCH : ENTITY_MISMATCH;
    }
   
    /**
     * Returns the unique identification of a given config element.
     * 
     * @param element
     *            the <code>ConfigElement</code> whose ID is requested
     * @param rootElement
     *            the top-most element to stop search using parents, may be null
     * @param item
     *            the <code>BaseItem</code> if the element to compare.
     * @return the unique identifier of the given element
     */
    public static String getElementID(final ConfigElement element,
        final ConfigElement rootElement, final BaseItem item)
    {
        String elementIDValue = null;
        
        // A proxy has no resolved element, so its identity comes from its reference descriptor's
        // string form.
        if (element.isProxy()) {
            ReferenceDescriptor rd = ProxyUtils.getReferenceDescriptor(element);
            elementIDValue = rd.toString();
        }
        else
        {
        
            final Property elementIdProperty =
                    element.getElementType().getProperty("elementId");
            // Without its own elementId property, the element is identified by a path built from
            // walking up its parents.
            if (elementIdProperty == null) {
                final List<String> configurationPath = new ArrayList<String>();
                // The walk up the parents includes the root element itself
                final ConfigElement stopElement =
                    rootElement != null ? rootElement.getParent() : null; 
                ConfigElement iterationElement = element;

                while (iterationElement != stopElement) {
                    final Property checkedProperty =
                            iterationElement.getElementType().getProperty("elementId");
                    // The first ancestor that has an elementId ends the path with its value,
                    // anchoring the path at that ID.
                    if (checkedProperty != null) {
                        // Prepended so that the path reads from top ancestor down to the element.
                        configurationPath.add(0, iterationElement.get(checkedProperty.getName()).toString());
                        break;
                    }


                    final String elementTypeName =
                            iterationElement.getElementType().getTypeName();

                    // Elements without an ID contribute their type's display text, so siblings of
                    // the same type get identical paths.
                    configurationPath.add(0, item.getBDV().getResourceManager().
                    getEOITypeText(elementTypeName, false));
                    iterationElement = iterationElement.getParent();
                }
                boolean firstElement = true;
                final StringBuilder builder = new StringBuilder();
                // Joins with ":", for example ["Site", "Panel", "Loop"] gives "Site:Panel:Loop";
                // an empty path gives "".
                for (String pathElement : configurationPath) {
                    if (!firstElement) {
                        builder.append(PATH_DELIMITER);
                    }
                    builder.append(pathElement);
                    firstElement = false;
                }
                elementIDValue = builder.toString();
            }
            else
            {
                // Assumes the property value is non-null; toString is called on it directly.
                elementIDValue = element.get(elementIdProperty.getName()).toString();
            }
        }
        
        return elementIDValue;
    }
}
