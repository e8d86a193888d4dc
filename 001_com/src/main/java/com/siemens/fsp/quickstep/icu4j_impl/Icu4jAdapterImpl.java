package com.siemens.fsp.quickstep.icu4j_impl;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;
import com.siemens.fsp.quickstep.icu4j.BidiSupport;
import com.siemens.fsp.quickstep.icu4j.Icu4jAdapter;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

public class Icu4jAdapterImpl extends Icu4jAdapter {
    private final static Class[] DEPENDENCIES = new Class[0];

    /**
     * Static fields, so every instance shares the same renderer and shaper objects.
     */
    private static BidiSupport bidiSupportImpl;

    private static ArabicShaping arabicShapingForLetters;

    private static ArabicShaping arabicShapingForDigits;

    private static ArabicShaping arabicUnshapingForDigits;

    static {
        bidiSupportImpl = new BidiSupportImpl();
        // Three separate shapers, one per option set: letters, European to Arabic-Indic digits,
        // and the reverse.
        arabicShapingForLetters = new ArabicShaping(ArabicShaping.LETTERS_SHAPE);
        arabicShapingForDigits = new ArabicShaping(ArabicShaping.DIGITS_EN2AN);
        arabicUnshapingForDigits = new ArabicShaping(ArabicShaping.DIGITS_AN2EN);
    }

    public Icu4jAdapterImpl() {
    }

    private static Logger log = Logging.getLogger(Icu4jAdapter.class.getName());

    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#dependsOn()
     */
    public Class[] dependsOn() {
        return DEPENDENCIES;
    }

    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#destroyQuicklet()
     */
    public void destroyQuicklet() throws QuickletException {
    }

    /**
     * Stores itself in the ICU4J Adapter factory.
     *
     * @see com.siemens.fsp.quickstep.loader.Quicklet#initQuicklet()
     */
    public void initQuicklet() throws QuickletException {
        // Registration makes every static Icu4jAdapter accessor delegate to this instance from now
        // on.
        Icu4jAdapter.setFactory(this);
        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, getClass().getName(), "doGetBidiSupport", "Library ICU4J is going to be used.");
        }
    }

    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#startQuicklet()
     */
    public void startQuicklet() throws QuickletException {
    }

    /**
     * @see com.siemens.fsp.quickstep.loader.Quicklet#stopQuicklet()
     */
    public void stopQuicklet() throws QuickletException {
    }


    /**
     * Returns true if the icu4j library is used.
     *
     * @return <code>true</code> since icu4j is loaded
     */
    protected boolean doIsIcu4jLoaded() {
        return true;
    }

    /**
     * Simply returns the Adapters' BidiSupport implementation
     *
     * @return the BidiSupport implementation
     */
    protected BidiSupport doGetBidiSupport() {
        return bidiSupportImpl;
    }

    /**
     * Replaces arabic letters by their relevant forms
     *
     * @param textForShaping
     *            unshaped arabic letters
     * @return String containing the converted text
     */
    protected String doGetArabicTextWithShapedLetters(final String textForShaping) {
        try {
            // If shaping fails for these options, the input is returned unchanged and the failure
            // is logged only at DEBUG.
            return arabicShapingForLetters.shape(textForShaping);
        } catch (ArabicShapingException se) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(), "doGetArabicShapedLetters", "Input string cannot be converted by arabic shaping according to the options.");
            }
            // in this case we simply return the original text
            return textForShaping;
        }
    }

    /**
     * Replaces arabic digits by their relevant form
     *
     * @param textForShaping
     *            unshaped arabic digits
     * @return String containing the converted text
     */
    protected String doGetArabicTextWithShapedDigits(final String textForShaping) {
        try {
            return arabicShapingForDigits.shape(textForShaping);
        } catch (ArabicShapingException se) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(), "doGetArabicShapedDigits", "Input string cannot be converted by arabic shaping according to the options.");
            }
            // in this case we simply return the original text
            return textForShaping;
        }
    }

    /**
     * Replaces shaped arabic digits by their unshaped form
     *
     * @param textForUnshaping
     *            shaped arabic digits
     * @return String containing the converted text
     */
    protected String doGetArabicTextWithUnshapedDigits(final String textForUnshaping) {
        try {
            // This is the same shape call but with the DIGITS_AN2EN options, so it converts
            // Arabic-Indic digits back to European ones.
            return arabicUnshapingForDigits.shape(textForUnshaping);
        } catch (ArabicShapingException se) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(), "doGetArabicUnshapedText", "Input string cannot be converted by arabic unshaping according to the options.");
            }
            return textForUnshaping;
        }
    }

}
