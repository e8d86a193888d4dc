package com.siemens.fsp.quickstep.icu4j;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

/**
 * Allows access to external functionality under control of the Quickstep framework.<br>
 * <p>
 * The adapter is replaced with an instance specific for the configured library, for example icu4j.
 * </p>
 */
public abstract class Icu4jAdapter implements Quicklet {
    /**
     * Shared no-op fallback, used until an ICU4J implementation registers itself through
     * setFactory and again after clearFactory.
     */
    private final static Icu4jAdapter DEFAULT_IMPL = new NoIcu4jAdapterImpl();

    /**
     * Every static accessor below delegates here. It is never null unless setFactory is given
     * null, in which case each accessor would throw NullPointerException.
     */
    private static Icu4jAdapter icu4jAdapterImpl = DEFAULT_IMPL;

    /**
     * As the getSpecification() method returns a constant, store here for reuse.
     */
    static Class icu4jAdapterClass;

    public Class getSpecification() {
        // Lazy cache without synchronization. A race only resolves the same Class twice, so the
        // result is the same.
        return icu4jAdapterClass==null?(icu4jAdapterClass=classForName(Icu4jAdapter.class.getName())):icu4jAdapterClass;
    }

    /**
     * The last registered instance wins. Icu4jAdapterImpl calls this from initQuicklet to replace
     * the default.
     */
    protected static void setFactory(final Icu4jAdapter impl) {
        icu4jAdapterImpl = impl;
    }

    /**
     * Restores the no-op behaviour, so callers keep getting unprocessed text rather than failing.
     */
    protected static void clearFactory() {
        icu4jAdapterImpl = DEFAULT_IMPL;
    }

    /**
     * Returns true if the icu4j library is used.
     *
     * @return if icu4j is loaded
     */
    public static boolean isIcu4jLoaded() {
        return icu4jAdapterImpl.doIsIcu4jLoaded();
    }

    /**
     * Simply returns the Adapters' BidiSupport implementation
     *
     * @return the BidiSupport implementation
     */
    public static BidiSupport getBidiSupport() {
        return icu4jAdapterImpl.doGetBidiSupport();
    }

    /**
     * Replaces arabic letters by their relevant forms
     *
     * @param textForShaping
     *            unshaped arabic letters
     * @return String containing the converted text
     */
    public static String getArabicTextWithShapedLetters(final String textForShaping) {
        return icu4jAdapterImpl.doGetArabicTextWithShapedLetters(textForShaping);
    }

    /**
     * Replaces arabic digits by their relevant form
     *
     * @param textForShaping
     *            unshaped arabic digits
     * @return String containing the converted text
     */
    public static String getArabicTextWithShapedDigits(final String textForShaping) {
        return icu4jAdapterImpl.doGetArabicTextWithShapedDigits(textForShaping);
    }

    /**
     * Replaces shaped arabic digits by their unshaped form
     *
     * @param textForUnshaping
     *            shaped arabic digits
     * @return String containing the converted text
     */
    public static String getArabicTextWithUnshapedDigits(final String textForUnshaping) {
        return icu4jAdapterImpl.doGetArabicTextWithUnshapedDigits(textForUnshaping);
    }

    /**
     * Returns true if the icu4j library is used.
     *
     * @return if icu4j is loaded
     */
    protected abstract boolean doIsIcu4jLoaded();

    /**
     * Simply returns the Adapters' BidiSupport implementation
     *
     * @return the BidiSupport implementation
     */
    protected abstract BidiSupport doGetBidiSupport();

    /**
     * Replaces arabic letters by their relevant forms
     *
     * @param textForShaping
     *            unshaped arabic letters
     * @return String containing the converted text
     */
    protected abstract String doGetArabicTextWithShapedLetters(String textForShaping);

    /**
     * Replaces arabic digits by their relevant form
     *
     * @param textForShaping
     *            unshaped arabic digits
     * @return String containing the converted text
     */
    protected abstract String doGetArabicTextWithShapedDigits(String textForShaping);

    /**
     * Replaces shaped arabic digits by their unshaped form
     *
     * @param textForUnshaping
     *            shaped arabic digits
     * @return String containing the converted text
     */
    protected abstract String doGetArabicTextWithUnshapedDigits(String textForUnshaping);

    /**
     * Turns the checked ClassNotFoundException into an Error, so getSpecification needs no throws
     * clause.
     */
    static Class classForName(String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
