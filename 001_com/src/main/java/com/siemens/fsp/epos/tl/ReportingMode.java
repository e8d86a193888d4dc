/*
 * Defines the reporting modes ALL, BASIC, USER_VISIBLE and TOPOLOGY and maps int values back to
 * them, falling back to ALL with a logged warning. The shared logger and both class references are
 * filled lazily on first use.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Enum;

final public class ReportingMode extends Enum {
    /**
     * The first constructor call sets this field. Its null initializer must stay above the
     * constants; otherwise it would run after they are built and wipe out the logger they created.
     */
    private static Logger log = null;

    public static final ReportingMode ALL = new ReportingMode("ALL", 0);
    public static final ReportingMode BASIC = new ReportingMode("BASIC", 1);
    public static final ReportingMode USER_VISIBLE = new ReportingMode("USER_VISIBLE", 2);
    public static final ReportingMode TOPOLOGY = new ReportingMode("TOPOLOGY", 3);

    // lazily resolved class references
    static Class typeLibraryClass;

    static Class reportingModeClass;

    private ReportingMode(String name, int ordinal) {
        super(name, ordinal);
        if (log == null) {
            log = Logging.getLogger((typeLibraryClass == null ?
                (typeLibraryClass = loadClass("com.siemens.fsp.epos.tl.TypeLibrary")) :
                typeLibraryClass).getName());
        }
    }

    /**
     * Finds the constant with this value among the class's constants; for example, 2 gives
     * USER_VISIBLE. If the lookup throws IllegalArgumentException, a warning is logged and ALL is
     * returned.
     */
    public static ReportingMode valueOf(final int intValue) {
        try {
            return (ReportingMode) Enum.valueOf(reportingModeClass == null ?
                (reportingModeClass =
                    loadClass("com.siemens.fsp.epos.tl.ReportingMode"))
                    : reportingModeClass,
            intValue);
        } catch (java.lang.IllegalArgumentException e) {
            log.logp(Level.WARN, "ReportingMode", "valueOf",
                    "method called with illegal int value!");
            return ReportingMode.ALL;
        }
    }

    /**
     * Rethrows a ClassNotFoundException as the unchecked NoClassDefFoundError, so the lazy lookups
     * above need no checked exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
