package com.siemens.fsp.quickstep.sl_impl;

import com.siemens.fsp.quickstep.sl.MachineID;

/**
 * A machine id together with the type of algorithm that determined it.
 */
class MachineIDImpl implements MachineID {

    private final String myMachineId;

    private final int myAlgorithmIdentifier;

    /**
     * Constructor.
     *
     * @param aMachineId the machine id, empty if it could not be determined
     * @param anAlgorithmIdentifier the id type, see SecurityLibraryImpl
     */
    MachineIDImpl(String aMachineId, int anAlgorithmIdentifier) {
        // Stored as given without checks. An undetermined machine gets an empty id, which callers
        // have to test for.
        myMachineId = aMachineId;
        myAlgorithmIdentifier = anAlgorithmIdentifier;
    }

    public int getAlgorithmIdentifier() {
        return myAlgorithmIdentifier;
    }

    public String getMachineId() {
        return myMachineId;
    }
}
