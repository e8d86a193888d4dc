/*
 * Defines the gateway license levels as named constants on the library Enum base: NONE and
 * VOLUME_1 to VOLUME_5, with values 0 to 5. Both valueOf overloads look up a constant through the
 * base class's valueOf. They pass this class's Class object, which is loaded by name on first use
 * and then cached in a static field. If the lookup throws IllegalArgumentException, the overloads
 * return NONE rather than failing.
 */
package com.siemens.fsp.epos.tl;

/**
 * The state of gateway license option package.
 */
public class GatewayLicense extends com.siemens.fsp.quickstep.types.Enum  {
    public static final GatewayLicense NONE = new GatewayLicense("NONE", 0);
    public static final GatewayLicense VOLUME_1 = new GatewayLicense("VOLUME_1", 1);
    public static final GatewayLicense VOLUME_2 = new GatewayLicense("VOLUME_2", 2);
    public static final GatewayLicense VOLUME_3 = new GatewayLicense("VOLUME_3", 3);
    public static final GatewayLicense VOLUME_4 = new GatewayLicense("VOLUME_4", 4);
    public static final GatewayLicense VOLUME_5 = new GatewayLicense("VOLUME_5", 5);

    private GatewayLicense(String name, int value) {
        super(name, value);
    }

    public static GatewayLicense valueOf(int str) {
        try {
            // The ternary loads the Class on the first call and stores it, so later calls reuse
            // the cached object.
            return (GatewayLicense) com.siemens.fsp.quickstep.types.Enum.valueOf(gatewayLicenseClass == null ? (gatewayLicenseClass = classForName("com.siemens.fsp.epos.tl.GatewayLicense")) : gatewayLicenseClass, str);
        } catch (IllegalArgumentException e) {
            // NONE is the fallback for any value the base lookup rejects, so callers never receive
            // an exception from this method.
            return NONE;
        }
    }

    public static GatewayLicense valueOf(String str) {
        try {
            return (GatewayLicense) com.siemens.fsp.quickstep.types.Enum.valueOf(gatewayLicenseClass == null ? (gatewayLicenseClass = classForName("com.siemens.fsp.epos.tl.GatewayLicense")) : gatewayLicenseClass, str);
        } catch (IllegalArgumentException e) {
            return NONE;
        }
    }

    static  Class classForName(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException e) {
            // Converting the checked exception into an Error lets the valueOf callers skip
            // handling ClassNotFoundException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static  Class gatewayLicenseClass = null;
}
