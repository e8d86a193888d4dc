package com.siemens.fsp.epos.il;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.TimeZone;

/**
 *
 * This library is used to obtain localization related information for
 * the whole system.
 *
 */
public abstract class I18nLibrary implements Quicklet {

    private static Logger log = null;

    public static I18nLibrary i18nLibraryImpl = null;

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.Quicklet#getSpecification()
     */
    public Class getSpecification() {
        // Every implementation reports the abstract class as its specification, whatever subclass
        // is installed.
        return I18nLibrary.class;
    }

    /**
     * @param impl The implementation all static calls are delegated to.
     */
    protected static void setFactory(I18nLibrary impl) {
        // The logger is fetched here rather than in a static initializer, so it stays null until
        // the first setFactory call.
        log = Logging.getLogger(I18nLibrary.class.getName());
        // Every static method below delegates to this instance. Until setFactory runs, or after
        // clearFactory, the field is null and those calls fail with a NullPointerException.
        i18nLibraryImpl = impl;
        // The guard skips building the message string when DEBUG is off. If impl is null and DEBUG
        // is on, impl.getClass() throws after the field has already been assigned.
        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, I18nLibrary.class.getName(), "setFactory",
                    "I18nLibrary is implemented by " + impl.getClass().getName());
        }
    }

    /**
     * After this call, every static delegate throws a NullPointerException until setFactory is
     * called again.
     */
    protected static void clearFactory() {
        i18nLibraryImpl = null;
    }

    /**
     * This and every static method below only forward to the installed implementation and add no
     * checks of their own.
     */
    public static Locale[] getConfiguredLocales() {
        return i18nLibraryImpl.doGetConfiguredLocales();
    }

    public static Locale getDefaultLocale() {
        return i18nLibraryImpl.doGetDefaultLocale();
    }

    public static Locale getCurrentLocale() {
        return i18nLibraryImpl.doGetCurrentLocale();
    }

    public static void updateLocale(Locale locale, 
                                    DateFormatSymbols dateFormatSymbols) {
        i18nLibraryImpl.doUpdateLocale(locale, dateFormatSymbols);
    }

    public static Locale getLocale(String locale) {
        return i18nLibraryImpl.doGetLocale(locale);
    }

    /**
     * Find a matching locale in the given locales array.
     *
     * @param targetLocale - locale to search
     * @param locales - array of possible search targets
     */
    public static final int findMatchingLocale(Locale targetLocale, 
                                               Locale[] locales) {
        // Only the return type is fixed here: an int result, presumably an index into locales.
        // What a miss returns is up to the implementation.
        return i18nLibraryImpl.doFindMatchingLocale(targetLocale, locales);
    }

    /**
     * @return true if Bidi shaping is required
     */
    public static boolean isBidiSupportRequired() {
        // This forwards to doIsBidiShapingRequired, so the public and protected names differ.
        return i18nLibraryImpl.doIsBidiShapingRequired();
    }

    public static boolean isTextShapingRequired() {
        return i18nLibraryImpl.doIsTextShapingRequired();
    }

    /**
     * Convert provided time and date in suitable user readable format.
     * Date/Time detail is limited to provided format.
     * @param timeFormatVariant The format type to use for the conversion.
     * {@link #toDisplayFormat(TimeFormatVariant, long, DateFormatSymbols)}
     * @param time The UTC date/time to be converted in milliseconds.
     * @return The user readable string format of provided time and date.
     */
    public static String toDisplayFormat(TimeFormatVariant timeFormatVariant, long time) {
        // This is the same as the three-argument overload, but the implementation decides how
        // month names are rendered when no symbols are given.
        return i18nLibraryImpl.doToDisplayFormat(timeFormatVariant, time);
    }

    /**
     * Convert provided time and date in suitable user readable format.
     * Date/Time detail is limited to provided format.
     * @param timeFormatVariant The format type to use for the conversion.
     * @param dateFormatSymbols The symbols to use for the long month name.
     * If null symbols won't be used. May be null.
     * {@link #toDisplayFormat(TimeFormatVariant, long)}
     * @param time The UTC date/time to be converted in milliseconds.
     * @return The user readable string format of provided time and date.
     */
    public static String toDisplayFormat(TimeFormatVariant timeFormatVariant, 
                                         long time, 
                                         DateFormatSymbols dateFormatSymbols) {
        return i18nLibraryImpl.doToDisplayFormat(timeFormatVariant, time, 
                                                 dateFormatSymbols);
    }

    /**
     * This will just return a formatted export string with millisecond
     * resolution that can be imported exactly again with the same time zone 
     * settings. Use {@link #fromExportFormat(TimeFormatVariant,String)} for doing that.
     *
     * The time and date will be interpreted as UTC, so if you want it
     * relative to the local time zone you should use
     * {@link #toEditFormat(TimeFormatVariant,long)} instead.
     *
     * @param timeFormatVariant see above
     * @param time see above.
     * @return The UTC time and date formated to a ISO8601 string adapted to
     *         defined timeFormatVariant.
     */
    public static String toExportFormat(TimeFormatVariant timeFormatVariant, 
                                        long time) {
        // The result is meant to round-trip through fromExportFormat with the same variant and
        // time zone settings.
        return i18nLibraryImpl.doToExportFormat(timeFormatVariant, time);
    }

    /**
     * @param timeFormatVariant see above
     * @param time see above
     * @return see above
     * @throws TimeFormatException If the time string is not in 
     *                             the predefined format.
     */
    public static long fromExportFormat(TimeFormatVariant timeFormatVariant, 
                                        String time) throws TimeFormatException {
        return i18nLibraryImpl.doFromExportFormat(timeFormatVariant, time);
    }

    /**
     * Convert provided time and date in device locale time to time string
     * in the locale independent edit string format. 
     *
     * Note: Calling this function on different devices for the same time values is
     *       expected to produce different results.
     * @param timeFormatVariant
     * @param time The UTC date/time to be converted in milliseconds.
     * @return
     */
    public static String toEditFormat(TimeFormatVariant timeFormatVariant, 
                                      long time) {
        // The output depends on the device's time zone, so it is not suited for exchanging values
        // between devices.
        return i18nLibraryImpl.doToEditFormat(timeFormatVariant, time);
    }

    /**
     * Convert time and date string from locale independent edit format
     * in device locale time and UTC long value  
     *
     * Note: Calling this function on different devices for the same time values is
     *       expected to produce different results.
     * @param timeFormatVariant
     * @param time
     * @return
     * @throws TimeFormatException If the time string is not in 
     *                             the predefined format.
     */
    public static long fromEditFormat(TimeFormatVariant timeFormatVariant, 
                                      String time) throws TimeFormatException {
        return i18nLibraryImpl.doFromEditFormat(timeFormatVariant, time);
    }

    public static String getEditPattern(TimeFormatVariant timeFormatVariant) {
        return i18nLibraryImpl.doGetEditPattern(timeFormatVariant);
    }

    /**
     * @return The current TimeZone the user selected
     */
    public static TimeZone getTimeZone() {
        return i18nLibraryImpl.doGetTimeZone();
    }

    public static HistoryServerConfig getHistoryServerConfig() {
        return i18nLibraryImpl.doGetHistoryServerConfig();
    }

    /**
     * Returns the time difference between UTC (GMT) and local time zone at the time 
     * specified by the given reference time. The returned value is the number of milliseconds 
     * that need to be added to UTC to obtain local standard time or local time taking 
     * into account the daylight saving or summer time in effect at the specified time. 
     * For example, US Eastern Standard Time is -5:00 hours from GMT which will result in the value -18000000 milliseconds.
     * @param referenceTime
     * @return
     */
    public static int getDisplayTimeDifference(long referenceTime) {
        // Because daylight saving is taken into account, the result varies with referenceTime. For
        // example, -18000000 is -5 h.
        return i18nLibraryImpl.doGetDisplayTimeDifference(referenceTime);
    }

    /**
     * @return The code page the user selected. 
     */
    public static CodePageEnum getCodePage() {
        return i18nLibraryImpl.doGetCodePage();
    }

    /**
     * @return The resource variant the user selected. 
     */
    public static ResourceVariantEnum getResourceVariant() {
        return i18nLibraryImpl.doGetResourceVariant();
    }

    /**
     * @return The date format the user selected. 
     */
    public static DateFormatEnum getDateFormat() {
        return i18nLibraryImpl.doGetDateFormat();
    }

    /**
     * @return The time format the user selected. 
     */
    public static TimeFormatEnum getTimeFormat() {
        return i18nLibraryImpl.doGetTimeFormat();
    }

    /**
     * Convert provided temperature value to suitable user readable format.
     * Uses current setting for unit format.
     * @param celsius The temperature to convert.
     * @return The converted temperature with appropriate unit.
     */
    public static String temperatureToDisplayFormat(float celsius) {
        return i18nLibraryImpl.doTemperatureToDisplayFormat(celsius);
    }

    /**
     * @return The localisation object holding the current localisation settings.
     */
    public static Localisation getLocalisationObject() {
        return i18nLibraryImpl.doGetLocalisationObject();
    }

    /**
     * This method returns the language independent default character encoding.
     * @param ch The bytes to decode into characters.
     * @return The string representation of the provided bytes.
     * Returns null if this array is null.
     */
    public static String bytesToString(byte[] ch) {
        // Null input is documented to give a null result; that behaviour is up to the
        // implementation.
        return i18nLibraryImpl.doBytesToString(ch);
    }

    /**
     * Returns the language independent default character encoding.
     * @param string The string to be convert.
     * @return The bytes encoded from the string.
     * Returns null if string is null.
     */
    public static byte[] stringToBytes(String string) {
        return i18nLibraryImpl.doStringToBytes(string);
    }

    /**
     * @return The currently configured locales.
     */
    protected abstract Locale[] doGetConfiguredLocales();

    protected abstract Locale doGetDefaultLocale();

    protected abstract Locale doGetCurrentLocale();

    protected abstract void doUpdateLocale(Locale locale, 
                                           DateFormatSymbols symbols);

    protected abstract Locale doGetLocale(String string);

    /**
     * Find a matching locale in the given locales array.
     *
     * @param targetLocale - locale to search
     * @param locales - array of possible search targets
     */
    protected abstract int doFindMatchingLocale(Locale targetLocale, 
                                                Locale[] locales);

    /**
     * This overload has no symbols argument and backs toDisplayFormat(variant, time).
     */
    protected abstract String doToDisplayFormat(TimeFormatVariant variant, 
                                                long currentTime);

    protected abstract String doToDisplayFormat(TimeFormatVariant variant, 
                                                long currentTime, 
                                                DateFormatSymbols symbols);

    protected abstract String doToExportFormat(TimeFormatVariant variant, 
                                               long currentTime);

    /**
     * @param variant
     * @param creationTime
     * @return
     * @throws TimeFormatException If the time string is not in 
     *                             the predefined format.
     */
    protected abstract long doFromExportFormat(TimeFormatVariant variant, 
                                               String creationTime) throws TimeFormatException;

    protected abstract String doToEditFormat(TimeFormatVariant variant, 
                                             long currentTime);

    /**
     * @param variant
     * @param editString
     * @return
     * @throws TimeFormatException If the time string is not in 
     *                             the predefined format.
     */
    protected abstract long doFromEditFormat(TimeFormatVariant variant, 
                                             String editString) throws TimeFormatException;

    protected abstract String doGetEditPattern(TimeFormatVariant variant);

    /**
     * @return The current TimeZone the user selected
     */
    protected abstract TimeZone doGetTimeZone();

    /**
     * Returns the time difference between UTC (GMT) and local time zone at the time 
     * specified by the given reference time. The returned value is the number of milliseconds 
     * that need to be added to UTC to obtain local standard time or local time taking 
     * into account the daylight saving or summer time in effect at the specified time. 
     * For example, US Eastern Standard Time is -5:00 hours from GMT which will result in the value -18000000 milliseconds.
     * @param referenceTime
     * @return
     */
    protected abstract int doGetDisplayTimeDifference(long referenceTime);

    protected abstract CodePageEnum doGetCodePage();

    protected abstract String doBytesToString(byte[] bytes);

    protected abstract byte[] doStringToBytes(String string);

    protected abstract HistoryServerConfig doGetHistoryServerConfig();

    /**
     * Returns the currently selected resource variant.
     * @return Resource variant.
     */
    protected abstract ResourceVariantEnum doGetResourceVariant();

    /**
     * Returns the currently selected date format.
     * @return Selected date format.
     */
    protected abstract DateFormatEnum doGetDateFormat();

    /**
     * Returns the currently selected time format.
     * @return Selected time format.
     */
    protected abstract TimeFormatEnum doGetTimeFormat();

    protected abstract String doTemperatureToDisplayFormat(float celsius);

    /**
     * Returns the localisation object containing all details related to the
     * current localisation settings.
     * 
     * @return the localisation object
     */
    protected abstract Localisation doGetLocalisationObject();

    /**
     * Check if bidi shaping is required for the current localization.
     * @return true when required
     */
    protected abstract boolean doIsBidiShapingRequired();

    /**
     * This has no locale parameter, unlike Localisation.isTextShapingRequired(Locale).
     */
    protected abstract boolean doIsTextShapingRequired();

}
