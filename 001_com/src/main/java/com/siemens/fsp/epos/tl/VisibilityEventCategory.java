/*
 * A fixed set of 19 visibility event categories: ALL at 0, nine main categories at 1 to 9, and a
 * verification counterpart for each at 100 to 108. The main list is returned as a fresh array, and
 * the private constructor keeps the set closed.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * The visibility event category describes the corresponding EPOS EventCategory.
 *
 */
public class VisibilityEventCategory extends Enum {
    // the category selecting all events
    public static final VisibilityEventCategory ALL = new VisibilityEventCategory("ALL", 0);

    /**
     * The main categories take values 1 to 9, in the same order that
     * getMainVisibilityEventCategories returns them.
     */
    public static final VisibilityEventCategory ALARM = new VisibilityEventCategory(
            "ALARM", 1);

    public static final VisibilityEventCategory PREALARM = new VisibilityEventCategory(
            "PREALARM", 2);

    public static final VisibilityEventCategory FAULT = new VisibilityEventCategory(
            "FAULT", 3);

    public static final VisibilityEventCategory ISOL = new VisibilityEventCategory(
            "ISOL", 4);

    public static final VisibilityEventCategory TEST = new VisibilityEventCategory(
            "TEST", 5);

    public static final VisibilityEventCategory TECHNICAL = new VisibilityEventCategory(
            "TECHNICAL", 6);

    public static final VisibilityEventCategory ACTIVE = new VisibilityEventCategory(
            "ACTIVE", 7);

    public static final VisibilityEventCategory INFO = new VisibilityEventCategory(
            "INFO", 8);

    public static final VisibilityEventCategory SUPERVISORY = new VisibilityEventCategory(
            "SUPERVISORY", 9);

    /**
     * Each verification value is its main value plus 99; for example, ALARM 1 gives
     * VERIFICATION_ALARM 100 and SUPERVISORY 9 gives 108. Keeping this offset lines the two series
     * up one to one.
     */
    public static final VisibilityEventCategory VERIFICATION_ALARM = new VisibilityEventCategory(
            "VERIFICATION_ALARM", 100);

    public static final VisibilityEventCategory VERIFICATION_PREALARM = new VisibilityEventCategory(
            "VERIFICATION_PREALARM", 101);

    public static final VisibilityEventCategory VERIFICATION_FAULT = new VisibilityEventCategory(
            "VERIFICATION_FAULT", 102);

    public static final VisibilityEventCategory VERIFICATION_ISOL = new VisibilityEventCategory(
            "VERIFICATION_ISOL", 103);

    public static final VisibilityEventCategory VERIFICATION_TEST = new VisibilityEventCategory(
            "VERIFICATION_TEST", 104);

    public static final VisibilityEventCategory VERIFICATION_TECHNICAL = new VisibilityEventCategory(
            "VERIFICATION_TECHNICAL", 105);

    public static final VisibilityEventCategory VERIFICATION_ACTIVE = new VisibilityEventCategory(
            "VERIFICATION_ACTIVE", 106);

    public static final VisibilityEventCategory VERIFICATION_INFO = new VisibilityEventCategory(
            "VERIFICATION_INFO", 107);

    public static final VisibilityEventCategory VERIFICATION_SUPERVISORY = new VisibilityEventCategory(
            "VERIFICATION_SUPERVISORY", 108);

    /**
     * Builds a new array on every call, so one caller changing it does not affect another. The
     * array holds the nine main categories in value order and leaves out ALL and all verification
     * categories.
     */
    @SuppressWarnings("PMD.ArrayIsStoredDirectly")
    public static final VisibilityEventCategory[] getMainVisibilityEventCategories() {
        return new VisibilityEventCategory[] { ALARM, PREALARM, FAULT, ISOL, TEST, TECHNICAL, ACTIVE, INFO, SUPERVISORY };
    }

    /**
     * The constructor is private, so the 19 constants above are the only instances there are.
     */
    private VisibilityEventCategory(String name, int ordinal) {
        super(name, ordinal);
    }
}
