/*
 * Gives an I18nLibrary whose overridden methods, except dependsOn, all throw one shared
 * IllegalStateException whose message says the implementation is not yet set. If it is installed
 * through setFactory, each static call on the I18nLibrary facade lands in one of the delegates
 * here and fails with that message. It does not fail with a NullPointerException from a null
 * i18nLibraryImpl. Only dependsOn and the inherited getSpecification return normally.
 */
package com.siemens.fsp.epos.il;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Placeholder implementation that fails on every call until the
 * real implementation of the I18nLibrary is set.
 */
class NoI18nLibraryImpl extends I18nLibrary {

    /**
     * The array is empty, so this Quicklet declares no dependencies, and the same array instance
     * is returned on every call.
     */
    private static final Class[] DEPENDENCIES = new Class[] {};

    /**
     * One instance is built at class load and rethrown by every failing method. Its stack trace
     * therefore shows where this class was initialized, not where the failing call was made.
     */
    private static final IllegalStateException implNotSetExc = new IllegalStateException(
            "I18nLibrary is used before its implementation is set");

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#dependsOn()
     */
    public Class[] dependsOn() {
        // Answers normally, so dependency queries succeed even though every lifecycle call below
        // throws.
        return DEPENDENCIES;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#initQuicklet()
     */
    public void initQuicklet() {
        // Initialization fails at once, so a loader that calls initQuicklet on this object gets
        // the exception before startQuicklet is reached.
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#startQuicklet()
     */
    public void startQuicklet() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#stopQuicklet()
     */
    public void stopQuicklet() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#destroyQuicklet()
     */
    public void destroyQuicklet() {
        // Even teardown throws, so stopping or destroying this object also surfaces the exception.
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetConfiguredLocales()
     */
    protected Locale[] doGetConfiguredLocales() {
        // Each delegate from here on is reached through the matching static facade method, for
        // example getConfiguredLocales. Each throws instead of returning null, an empty array or a
        // default.
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetDefaultLocale()
     */
    protected Locale doGetDefaultLocale() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetCurrentLocale()
     */
    protected Locale doGetCurrentLocale() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doUpdateLocale(java.util.Locale, java.text.DateFormatSymbols)
     */
    protected void doUpdateLocale(Locale locale, DateFormatSymbols symbols) {
        // Throws before reading its arguments, so no locale or symbols are applied.
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetLocale(java.lang.String)
     */
    protected Locale doGetLocale(String language) {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doFindMatchingLocale(java.util.Locale, java.util.Locale[])
     */
    protected int doFindMatchingLocale(Locale targetLocale,
            Locale[] supportedLocales) {
        // No search takes place, so findMatchingLocale callers get the exception instead of an
        // index.
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doToDisplayFormat(com.siemens.fsp.epos.il.TimeFormatVariant, long)
     */
    protected String doToDisplayFormat(TimeFormatVariant type, long utcMilliTime) {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doToDisplayFormat(com.siemens.fsp.epos.il.TimeFormatVariant, long, java.text.DateFormatSymbols)
     */
    protected String doToDisplayFormat(TimeFormatVariant type, long utcMilliTime, DateFormatSymbols symbols) {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doToExportFormat(com.siemens.fsp.epos.il.TimeFormatVariant, long)
     */
    protected String doToExportFormat(TimeFormatVariant type, long utcMilliTime) {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doFromExportFormat(com.siemens.fsp.epos.il.TimeFormatVariant, java.lang.String)
     */
    protected long doFromExportFormat(TimeFormatVariant type, String timeString) {
        // This override does not declare TimeFormatException, so its only failure is the unchecked
        // IllegalStateException, even for a malformed string.
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doToEditFormat(com.siemens.fsp.epos.il.TimeFormatVariant, long)
     */
    protected String doToEditFormat(TimeFormatVariant type, long utcMilliTime) {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doFromEditFormat(com.siemens.fsp.epos.il.TimeFormatVariant, java.lang.String)
     */
    protected long doFromEditFormat(TimeFormatVariant type, String editString) {
        // Like doFromExportFormat, it drops the checked TimeFormatException, so any edit string,
        // valid or not, gives the same unchecked failure.
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetEditPattern(com.siemens.fsp.epos.il.TimeFormatVariant)
     */
    protected String doGetEditPattern(TimeFormatVariant type) {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetTimeZone()
     */
    protected TimeZone doGetTimeZone() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetDisplayTimeDifference(long)
     */
    protected int doGetDisplayTimeDifference(long referenceTime) {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetCodePage()
     */
    protected CodePageEnum doGetCodePage() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doBytesToString(byte[])
     */
    protected String doBytesToString(byte[] bytes) {
        // Even a null array throws here, although the facade documents null in and null out.
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doStringToBytes(java.lang.String)
     */
    protected byte[] doStringToBytes(String string) {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetHistoryServerConfig()
     */
    protected HistoryServerConfig doGetHistoryServerConfig() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetResourceVariant()
     */
    protected ResourceVariantEnum doGetResourceVariant() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetDateFormat()
     */
    protected DateFormatEnum doGetDateFormat() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetTimeFormat()
     */
    protected TimeFormatEnum doGetTimeFormat() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doTemperatureToDisplayFormat(float)
     */
    protected String doTemperatureToDisplayFormat(float celsius) {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doGetLocalisationObject()
     */
    protected Localisation doGetLocalisationObject() {
        throw implNotSetExc;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.il.I18nLibrary#doIsBidiShapingRequired()
     */
    protected boolean doIsBidiShapingRequired() {
        // Reached through the facade method isBidiSupportRequired, whose name differs from this
        // delegate's.
        throw implNotSetExc;
    }

    /**
     * Reached through isTextShapingRequired. It throws the same shared exception as every delegate
     * above.
     */
    protected boolean doIsTextShapingRequired() {
        throw implNotSetExc;
    }
}
