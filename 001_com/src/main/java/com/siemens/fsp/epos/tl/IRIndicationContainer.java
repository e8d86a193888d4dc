package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.types.BitMask;

/**
 * Container for IRIndication objects
 * that enforces the semantic of "each indication is added only once".
 * <br>
 * Custom implementations shall implement this interface and overwrite all methods.
 */
public interface IRIndicationContainer extends Encodable {

    /**
     * Add new indication to the container.
     * @param indication to be added
     */
    void addIRIndication(IRIndication indication);

    /**
     * Add array of indications to the container.
     * @param indications array to be added
     */
    void addIRIndications(IRIndication[] indications);

    /**
     * Remove specified indication
     * @param indication to be removed
     * @return true if specified indication has been found and removed, false - otherwise
     */
    boolean removeIRIndication(IRIndication indication);

    /**
     * Check if container contains the specified indication.
     * @param indication to be checked if contained in the container
     * @return true if specified indication has been found, false - otherwise
     */
    boolean containsIRIndication(IRIndication indication);

    /**
     * Remove all indications from the container.
     */
    void clear();

    /**
     * Get all contained indications.
     * @return array of indications (zero length, if no indication is added)
     */
    IRIndication[] getIRIndications();

    /**
     * Get the bit-mask which represents all contained IR indications.
     * @return a BitMask instance that is referring to the internal bit mask
     */
    BitMask getBitMask();
}
