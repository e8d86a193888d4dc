/*
 * Defines fixed authentication result values, each with a name and an int code, and registers each
 * instance in a shared map by its code as it is built. VerifyCerResult resolves raw codes through
 * that map and falls back to OTHER when a code is not registered.
 */
package com.siemens.fsp.quickstep.sl;

import java.util.HashMap;
import java.util.Map;

public final class AuthResultEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * Must stay declared above the constants, because static fields initialize in text order and
     * the constructors would otherwise put into a null map.
     */
    static final Map INT_TO_ENUM_MAP = new HashMap();

    public static final AuthResultEnum LOAD_ROOT_CERT_FAILED = new AuthResultEnum("LOAD_ROOT_CERT_FAILED", 0);

    public static final AuthResultEnum LOAD_BC_CERT_FAILED = new AuthResultEnum("LOAD_BC_CERT_FAILED", 1);

    public static final AuthResultEnum LOAD_COMPANION_CERT_FAILED = new AuthResultEnum("LOAD_COMPANION_CERT_FAILED",
                                                                                       2);

    public static final AuthResultEnum WRONG_SIGNATURE = new AuthResultEnum("WRONG_SIGNATURE", 3);

    public static final AuthResultEnum WRONG_BC = new AuthResultEnum("WRONG_BC", 4);

    public static final AuthResultEnum WRONG_DATE = new AuthResultEnum("WRONG_DATE", 5);

    public static final AuthResultEnum SUCCESS = new AuthResultEnum("SUCCESS", 6);

    public static final AuthResultEnum OTHER = new AuthResultEnum("OTHER", 7);

    private AuthResultEnum(String aStringValue, int anIntValue) {
        super(aStringValue, anIntValue);
        INT_TO_ENUM_MAP.put(new Integer(anIntValue), this);
    }
}
