/*
 * Three diagnosis topics with codes 1 to 3. Their string values ("RequestGates",
 * "RequestServicePorts", "Statistics") differ from the constant names. The private constructor
 * allows no further instances.
 */
package com.siemens.fsp.epos.rs;

/**
 * Types on diagnosis information
 */
public class DiagnosisMatter extends com.siemens.fsp.quickstep.types.Enum {
    /** Request Gates */
    public static final DiagnosisMatter REQUEST_GATES = new DiagnosisMatter("RequestGates", 1);

    /** Request Service Ports */
    public static final DiagnosisMatter REQUEST_SERVICE_PORT = new DiagnosisMatter("RequestServicePorts", 2);
    
    /** Statistics */
    public static final DiagnosisMatter STATISTICS = new DiagnosisMatter("Statistics", 3);


    private DiagnosisMatter(final String stringValue, final int intValue) {
        super(stringValue, intValue);
    }

}
