package com.siemens.fsp.f20.fu20.constraints.util.usecase;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Generic use case utils.
 */
public abstract class UseCaseUtils {

    /**
     * Comparator to compare the absolute addresses of channels. It returns a negative integer, zero, or a positive
     * integer as the first argument is less than, equal to, or greater than the second.
     */
    private static class ElementAddressComparator implements Comparator<ConfigElement>, Serializable {
        private static final long serialVersionUID = -3655947114462800934L;

        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(ConfigElement o1, ConfigElement o2) {
            int compareValue = 0;
            // Elements without an address property compare equal to everything, as in the topology
            // comparator.
            if ((o1.getElementType().getProperty("address") != null)
                    && (o2.getElementType().getProperty("address") != null)) {
                int address1 = Integer.parseInt(o1.get("address").toString());
                int address2 = Integer.parseInt(o2.get("address").toString());
                // Orders by absolute value, so -5 and 5 compare equal and -2 sorts before 3; the
                // subtraction cannot overflow for ordinary addresses but could for magnitudes near
                // Integer.MAX_VALUE.
                compareValue = Math.abs(address1) - Math.abs(address2);
            }
            return compareValue;
        }
    }

    /** The channel address comparator. */
    private static final Comparator<ConfigElement> ELEMENT_ADDRESS_COMPARATOR = new ElementAddressComparator();

    /**
     * Gets the assignable channels. Additionally the returned list will be sorted by the comparator
     * {@link #ELEMENT_ADDRESS_COMPARATOR}.
     * 
     * @param element
     *            The element whose channels are collected
     * @return The destination nodes for connection creation
     */
    public static final List<ConfigElement> getCreateAndAssignAssignableElements(ConfigElement element) {
        List<ConfigElement> destinationNodes = new LinkedList<ConfigElement>();
        // Channel types are collected in this fixed order, and the stable sort keeps that order
        // among channels with equal absolute addresses.
        ElementType destinationNodeType = element.getConfigMetadata().getElementType("ChannelPhysInputElem");
        if (destinationNodeType != null) {
            destinationNodes.addAll(element.getElementsOfElementType(destinationNodeType));
        }

        destinationNodeType = element.getConfigMetadata().getElementType("ChannelPhysSensorElem");
        if (destinationNodeType != null) {
            destinationNodes.addAll(element.getElementsOfElementType(destinationNodeType));
        }

        destinationNodeType = element.getConfigMetadata().getElementType("ChannelPhysInputOutputElem");
        if (destinationNodeType != null) {
            destinationNodes.addAll(element.getElementsOfElementType(destinationNodeType));
        }

        destinationNodeType = element.getConfigMetadata().getElementType("ChannelPhysCollectiveElem");
        if (destinationNodeType != null) {
            destinationNodes.addAll(element.getElementsOfElementType(destinationNodeType));
        }

        destinationNodeType = element.getConfigMetadata().getElementType("ChannelPhysMultiUsagePAD5Elem");
        if (destinationNodeType != null) {
            destinationNodes.addAll(element.getElementsOfElementType(destinationNodeType));
        }

        if (!destinationNodes.isEmpty()) {
            // Copies into an ArrayList before sorting, giving the caller a mutable random-access
            // list.
            destinationNodes = new ArrayList<ConfigElement>(destinationNodes);
            Collections.sort(destinationNodes, ELEMENT_ADDRESS_COMPARATOR);
        } else {
            // An empty result is immutable, unlike a non-empty one, so callers must not add to it.
            destinationNodes = Collections.emptyList();
        }
        return destinationNodes;
    }

}
