/*
 * Compares two line devices by the integer value of their "order" property, so sorting a list with
 * it arranges devices by order ID; a pair where either element is null or lacks the property
 * compares as equal.
 */
package com.siemens.fsp.f20.fu20.constraints.util.topology;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Comparator;

/**
 * Comparator used to sort devices at a line by its order ID.
 */
public class TopologyOrderComparator implements Comparator<ConfigElement> {

    /**{@inheritDoc}*/
    @Override
    public int compare(ConfigElement elementA, ConfigElement elementB) {
        int comparisonResult = 0;

        if ((elementA != null) && (elementB != null)) {

            Property orderPropertyA = elementA.getElementType().getProperty("order");

            Property orderPropertyB = elementB.getElementType().getProperty("order");

            if ((orderPropertyA != null) && (orderPropertyB != null)) {
                // The value is read through toString and parsed, so a non-numeric order throws
                // NumberFormatException.
                Integer ia = Integer.valueOf(elementA.get(orderPropertyA.getName()).toString());
                Integer ib = Integer.valueOf(elementB.get(orderPropertyB.getName()).toString());
                // Orders 3 and 7 give a negative result, so 3 sorts first.
                comparisonResult = ia.compareTo(ib);
            }
        }
        return comparisonResult;
    }

}
