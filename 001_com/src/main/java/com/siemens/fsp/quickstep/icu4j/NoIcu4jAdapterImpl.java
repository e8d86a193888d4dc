package com.siemens.fsp.quickstep.icu4j;

import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * If ICU4J is not loaded, use this class to delegate functionality to.
 * <p>
 * The functionality is less capable (features are turned off).
 */
public class NoIcu4jAdapterImpl extends Icu4jAdapter {

    /**
     * Empty array: this quicklet needs no other quicklet to be initialised first.
     */
    private final static Class[] DEPENDENCIES = new Class[0];

    /**
     * Stateless, so one shared instance serves all callers.
     */
    private static final BidiSupport noBidiSupportImpl = new NoBidiSupportImpl();

    /**
     * Logs under the Icu4jAdapter name, so both implementations write to the same logger.
     */
    private static Logger log = Logging.getLogger(Icu4jAdapter.class.getName());

    public NoIcu4jAdapterImpl() {
    }

    public Class[] dependsOn() {
        return DEPENDENCIES;
    }

    public void destroyQuicklet() throws QuickletException {
    }

    /**
     * Unlike Icu4jAdapterImpl, this does not call setFactory; it is only active as the
     * Icu4jAdapter default.
     */
    public void initQuicklet() throws QuickletException {
        if (log.isLoggable(Level.DEBUG)) {
            // The method name given is "doGetBidiSupport" although the call comes from
            // initQuicklet; log filters on method name see that value.
            log.logp(Level.DEBUG, getClass().getName(), "doGetBidiSupport", "Library ICU4J is not used.");
        }
    }

    public void startQuicklet() throws QuickletException {
    }

    public void stopQuicklet() throws QuickletException {
    }

    /**
     * Returns true if the icu4j library is used.
     *
     * @return <code>true</code> if icu4j is loaded
     */
    public boolean doIsIcu4jLoaded() {
        return false;
    }

    /**
     * Simply returns the Adapters' BidiSupport implementation
     *
     * @return the BidiSupport implementation
     */
    public BidiSupport doGetBidiSupport() {
        return noBidiSupportImpl;
    }

    /**
     * A little conversion to NOP
     *
     * @param textForShaping
     *            unshaped arabic letters
     * @return String containing the converted text
     */
    protected String doGetArabicTextWithShapedLetters(String textForShaping) {
        // Identity: without ICU4J no shaping is done, and null is returned unchanged.
        return textForShaping;
    }

    /**
     * A little conversion to NOP
     *
     * @param textForShaping
     *            unshaped arabic digits
     * @return String containing the converted text
     */
    protected String doGetArabicTextWithShapedDigits(String textForShaping) {
        return textForShaping;
    }

    /**
     * Identity, like the shaping methods above.
     */
    protected String doGetArabicTextWithUnshapedDigits(String textForUnshaping) {
        return textForUnshaping;
    }

}
