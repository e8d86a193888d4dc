package com.siemens.fsp.epos.is;

import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.types.BitMask;

/**
 * An IRIndicationList holds a number of {@link IRIndication}s and also provides methods for testing
 * IRIndications.
 *
 */
public interface IRIndicationList {

    /**
     * Add an IRIndication to this list.
     *
     * @param ind IRIndication to be added.
     */
    public void addIRIndication (IRIndication ind);

    /**
     * Remove an IRIndication from this list.
     *
     * @param ind IRIndication to be removed.
     */
    public void removeIRIndication (IRIndication ind);

    /**
     * Removes all IRIndications from this list.
     */
    public void clear();

    /**
     * Returns an array of all IRIndications of this list.
     *
     * @return array of all IRIndications
     */
    public IRIndication[] getIRIndicationList();

    /**
     * Tests, whether an IRIndication is in this list.
     *
     * @param ind IRIndication to be tested
     * @return true, if the indication is in this list, false otherwise
     */
    public boolean testIRIndication (IRIndication ind);

    /**
     * Tests, whether this list contains at least one IR indication that is set in the given mask.
     *
     * @param mask collection of IRIndications.
     * @return true, if this IR indication list contains at least one indication of mask.
     */
    public boolean intersect ( BitMask mask );

}
