package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The <code>ContinousAddressChecker</code> checks for each config element that the previous element within the same device has the
 * address with value as '<code>address - 1</code>'. For the first child element of a device the required address value should be "1".
 *
 */
public class ContinousAddressChecker extends CustomChecker {
    /** delta for the address property between two subsequent elements. */
    private static final int ADDRESS_DELTA = 1;

    /** first address value for child elements of a device. */
    private static final int FIRST_ELEMENT_ADDRESS = 1;

    /**
     * {@inheritDoc}
     */
    public boolean check( ConfigElement element, List<ConstraintsProblem> problems,
            Map<ParameterTypes, ?> optionalParameters ) {

        List<ConstraintsProblem> continousAddressProblems = new LinkedList<ConstraintsProblem>();

        Property elementAddressProperty = element.getElementType().getProperty("address");

        if( elementAddressProperty != null ) {
            /**
             * The address of the current element has to be one unit bigger than the element with the next smaller address
             **/
            List<ConfigElement> deviceElements = this.getDeviceElements(element);
            // Siblings are sorted by address first, so the index is the rank by address, not by
            // child order.
            int deviceIndex = deviceElements.indexOf(element);

            // The address value must parse as an int, otherwise NumberFormatException is thrown; a
            // null value fails earlier.
            int deviceAddress = Integer.parseInt(element.get(elementAddressProperty.getName()).toString());

            if( deviceIndex == 0 ) {
                /** First element of the device -> address must be '1' */
                if( deviceAddress != FIRST_ELEMENT_ADDRESS ) {
                    ConstraintsProblem problem = new ConstraintsProblem(element, elementAddressProperty, Severity.ERROR, null,
                                                                        ConstraintsResourceKeys.FIRST_ELEMENT_ADDRESS_CONFLICT, null, null, Relation.CONTINOUS_ADDRESS_CHECK, ConstraintsProblem.Scope.INTERNAL);
                    continousAddressProblems.add(problem);
                }
            } else if( deviceIndex > 0 ) {
                /** Child element -> address must be 'address of previous child + 1' */
                ConfigElement previousDevice = deviceElements.get(deviceIndex - 1);
                // Compared against the address of the neighbour with the next lower address; for
                // example 4 after 3 passes, while 5 after 3 or a duplicate 3 fails.
                int previousAddress = Integer.parseInt(previousDevice.get("address").toString());
                if( (deviceAddress - previousAddress) != ADDRESS_DELTA ) {
                    ConstraintsProblem problem = new ConstraintsProblem(element, elementAddressProperty, Severity.ERROR, null,
                                                                        ConstraintsResourceKeys.CONTINUOUS_ADDRESS_CONFLICT, null, null, Relation.CONTINOUS_ADDRESS_CHECK, ConstraintsProblem.Scope.INTERNAL);
                    continousAddressProblems.add(problem);
                }
            }
        }

        problems.addAll(continousAddressProblems);
        return continousAddressProblems.isEmpty();
    }

    /**
     * Collects the elements of the same child group of the parent, sorted by address
     *
     * @param device
     *                the element whose siblings are collected
     * @return the list of the devices
     */
    private List<ConfigElement> getDeviceElements( ConfigElement device ) {
        List<ConfigElement> deviceElements = new LinkedList<ConfigElement>();
        // Only children of the same child group under the same parent are compared.
        deviceElements.addAll(device.getParent().getChildren(device.getContainingChildGroup().getName()));
        Collections.sort(deviceElements, BaseUtils.ADDRESS_COMPARATOR);
        return deviceElements;
    }
}
