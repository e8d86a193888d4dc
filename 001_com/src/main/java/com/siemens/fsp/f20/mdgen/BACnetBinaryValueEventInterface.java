/*
 * Combines the binary value interface with intrinsic reporting, and merges both Commands
 * interfaces likewise.
 */
package com.siemens.fsp.f20.mdgen;

public interface BACnetBinaryValueEventInterface
        extends BACnetBinaryValueInterface, BACnetIntrinsicReportingInterface {

    public interface Commands extends BACnetBinaryValueInterface.Commands,
            BACnetIntrinsicReportingInterface.Commands {

    }
}
