package com.siemens.fsp.quickstep.sl;

/**
 * MachineID Information
 */
public interface MachineID {

    /**
     * Returns the algorithm identifier
     *
     * @return The algorithm identifier
     */
    int getAlgorithmIdentifier();

    /**
     * Returns the machine ID
     *
     * @return The machine ID
     */
    String getMachineId();
}
