package com.siemens.fsp.epos.il_impl;

import com.siemens.fsp.epos.il.CodePageEnum;
import com.siemens.fsp.epos.il.DateFormatEnum;
import com.siemens.fsp.epos.il.HistoryServerConfig;
import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.Localisation;
import com.siemens.fsp.epos.il.ResourceVariantEnum;
import com.siemens.fsp.epos.il.TemperatureFormatEnum;
import com.siemens.fsp.epos.il.TimeFormatEnum;
import com.siemens.fsp.epos.il.TimeFormatException;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.UnsupportedEncodingException;
import java.text.DateFormatSymbols;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * This class contains the implementation of the ePOS I18n-library.
 *
 */
public final class I18nLibraryImpl extends I18nLibrary {
    
    // Quicklet dependencies
    private static final Class[] DEPENDENCIES = new Class[] {
        Logging.class, com.siemens.fsp.quickstep.codec.Codec.class
    };
    
    private static Logger log = null;

    private LocalisationImpl localisation = null;
    /**
     * file scope currentLocale
     */
    private Locale currentLocale = null;
    private DateFormatSymbols dateFormatSymbols = null;
    
    /**
     * Returns the Quicklet dependencies of this quicklet.
     *
     * @return the quicklet dependencies
     */
    public Class[] dependsOn() {
        return I18nLibraryImpl.DEPENDENCIES;
    }

    /**
     * Initializes this quicklet. Activities that can be carried out
     * without interaction with other quicklets of the ELF should be
     * performed during the initialization of the quicklet.
     * Concrete implementations of the interface <code>QuickletLifecycle</code>
     * should call <code>I18nLibrary.setFactory(this);</code> at the end
     * of this method.
     *
     * @throws QuickletException if this quicklet cannot be initialized
     * @see QuickletLifecycle
     */
    public void initQuicklet() throws QuickletException {
        // The logger is static and is only fetched when unset, so a re-init after destroyQuicklet
        // gets a fresh logger. It uses the I18nLibrary class name, not this class.
        if (log == null)
            log = Logging.getLogger(I18nLibrary.class.getName());
        
        // initialise localisation with default values.
        localisation = new LocalisationImpl();

        // set this as factory for I18nLibrary
        I18nLibrary.setFactory(this);
        
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "initQuicklet",
                    "I18nLibraryImpl initialized.");
        }
    }
    
    /**
     * Activates this quicklet. Activities that require interaction
     * with other quicklets of the ELF should be performed during
     * the activation of the quicklet.
     *
     * @throws QuickletException if this quicklet cannot be activated
     * @see QuickletLifecycle
     */
    public void startQuicklet() throws QuickletException {
        // This relies on initQuicklet having run first, since localisation is null until then.
        localisation.initializationFinished();
    }
    
    /**
     * Deactivates this quicklet. Should perform the inversion of
     * the activation that is the <code>stopQuicklet</code> method should
     * expose the quicklet to the state that it was previous to the call of the
     * <code>startQuicklet</code> method of this quicklet.
     *
     * @throws QuickletException if this quicklet cannot be deactivated
     * @see QuickletLifecycle
     */
    public void stopQuicklet() throws QuickletException {
        // do nothing
    }

    /**
     * Destroys this quicklet. Should perform the inversion of the
     * initialization, as the <code>destroyQuicklet</code> method should
     * expose the quicklet to the state that it was previous to the call of the
     * <code>initQuicklet</code> method of this quicklet.
     *
     * @throws QuickletException if this quicklet cannot be destroyed
     * @see QuickletLifecycle
     */
    public void destroyQuicklet() throws QuickletException {
        // The factory is cleared before the logger is dropped. After this, the static getLogger
        // returns null.
        I18nLibrary.clearFactory();
        log = null;
    }
    
    /**
     * Returns the Logger for this Quicklet.
     */
    public static final Logger getLogger() {
        return log;
    }
    
    /**
     * Returns the configured Localisation for this function block realised in an array of
     * Locale objects.
     */
    protected Locale[] doGetConfiguredLocales() {
        return localisation.getConfiguredLocales();
    }

    /**
     * Returns an immutable object of type HistoryServerConfig containing the
     * HistoryServer configuration parameters for the configured locales.
     */
    protected HistoryServerConfig doGetHistoryServerConfig() {
        return localisation.getHistoryServerConfig();
    }

    /**
     * Returns the default locale, which is the first of the configured locales.
     */
    protected Locale doGetDefaultLocale() {
        // This assumes at least one configured locale. An empty array throws
        // ArrayIndexOutOfBoundsException.
        return doGetConfiguredLocales()[0];
    }

    /**
     * Converts the given time into a locale-specific representation suitable
     * for the user interface. The time format must support at least the GRANULARITY_SECOND
     * granularity.
     *
     * @param tf
     *        The time format variant which determines the granularity and the
     *        content that should be included into the returned time stamp.
     * @param time
     *        The time that should be represented as a char sequence.
     *        The time is given in milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    protected String doToDisplayFormat(TimeFormatVariant tf, long time) {
        // Display formatting uses the cached symbols for the current locale, while export and edit
        // formats take none.
        return localisation.getTimeFormatter().toDisplayFormat(tf, time, getDateFormatSymbols());
    }

    /**
     * Converts the given time into a locale-specific representation suitable
     * for the user interface. The time format must support at least the GRANULARITY_SECOND
     * granularity. Uses a provided instance of DateFormatSymbols
     * 
     * @param tf
     *        The time format variant which determines the granularity and the
     *        content that should be included into the returned time stamp.
     * @param time
     *        The time that should be represented as a char sequence.
     *        The time is given in milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    protected String doToDisplayFormat(TimeFormatVariant tf, long time, DateFormatSymbols aSymbols) {
        return localisation.getTimeFormatter().toDisplayFormat(tf, time, aSymbols);
    }
    /**
     * Converts the given time into an implementation-specific representation suitable
     * for ePOS export functionality. The time format must support at least the GRANULARITY_SECOND
     * granularity.
     *
     * @param tf
     *        The time format variant which determines the granularity and the
     *        content that should be included into the returned time stamp.
     * @param time
     *        The time that should be represented as a char sequence.
     *        The time is given in milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    protected String doToExportFormat(TimeFormatVariant tf, long time) {
        return localisation.getTimeFormatter().toExportFormat(tf, time);
    }

    /**
     * Converts the given time from an implementation-specific representation suitable
     * for ePOS export functionality. The time format must support at least the GRANULARITY_SECOND
     * granularity.
     *
     * @param tf
     *        The time format variant which determines the granularity and the
     *        content that should be included into the returned time stamp.
     * @param time
     *        The time that should be represented as a long.
     *        The time is in milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    protected long doFromExportFormat(TimeFormatVariant tf, String time) throws TimeFormatException {
        return localisation.getTimeFormatter().fromExportFormat(tf, time);
    }

    /**
     * Converts the given time into an implementation-specific representation suitable
     * for editing time stamps. At least the GRANULARITY_SECOND granularity must be
     * supported.
     *
     * @param tf
     *        The time format variant which determines the granularity and the
     *        content that should be included into the returned time stamp.
     * @param time
     *        The time that should be represented as a char sequence.
     *        The time is given in milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    protected String doToEditFormat(TimeFormatVariant tf, long time) {
        return localisation.getTimeFormatter().toEditFormat(tf, time);
    }

    /**
     * Converts a time from an implementation-specific representation suitable
     * for editing time stamps. At least the GRANULARITY_SECOND granularity must be
     * supported.
     *
     * @param tf
     *        The time format variant which determines the granularity and the
     *        content that should be included into the returned time stamp.
     * @param time
     *        The time which must be represented as a long to be converted into
     *        an implementation-specific format for time stamps. The time is given
     *        in milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    protected long doFromEditFormat(TimeFormatVariant tf, String time) throws TimeFormatException {
        return localisation.getTimeFormatter().fromEditFormat(tf, time);
    }

    /**
     * Returns the edit pattern for a time stamp format.
     * @param tf
     *        The time format variant for which the edit pattern is requested.
     */
    protected String doGetEditPattern(TimeFormatVariant tf) {
        return localisation.getTimeFormatter().getEditPattern(tf);
    }

    /**
     * Returns the time zone which is the basis for all time stamps that are rendered
     * in display or edit format.
     */
    protected java.util.TimeZone doGetTimeZone() {
        return localisation.getTimeZone();
    }

    /**
     * Returns the difference in miliseconds between UTC (GMT) time and the time
     * zone which is the basis for all time stamps that are rendered in display format,
     * really the local time at the given time stamp.
     */
    protected int doGetDisplayTimeDifference(long time) {
        int offset = 0;
        // The offset is the raw offset plus the DST savings when the time falls in daylight time.
        // For example, UTC+1 in summer gives 3600000 + 3600000 = 7200000 ms.
        boolean inDaylight = I18nLibrary.getTimeZone().inDaylightTime(new Date(time));
        if (inDaylight) {
            // The cast assumes the configured zone is a SimpleTimeZone. Any other TimeZone type in
            // daylight time throws ClassCastException.
            SimpleTimeZone timeZone = (SimpleTimeZone)I18nLibrary.getTimeZone();
            offset = timeZone.getDSTSavings();
        }

        offset += I18nLibrary.getTimeZone().getRawOffset();
        return offset;
    }

    /**
     * Returns the code page that should be used for byte to character conversion.
     * For example, the byte-sequence that was read from a file should be converted to Unicode
     * which represents Java's internal character repertoire. To realise this conversion the
     * method I18nLibrary.bytesToString() should be called. In that method the returned code page
     * is used for the conversion.
     */
    protected CodePageEnum doGetCodePage() {
        return localisation.getCodePage();
    }

    /**
     * Converts the given byte sequence into a character string. The code page that is to be used for
     * conversion is returned by the method I18nLibrary.getCodePage().
     */
    protected String doBytesToString(byte[] bytes) {
        String resultString;
        try {
            // On an unsupported charset, the error is logged and the fixed text "null string" is
            // returned instead of throwing.
            resultString = new String(bytes, I18nLibrary.getCodePage().toCharsetName());
        }
        catch (UnsupportedEncodingException ex) {
            if (log.isLoggable(Level.ERROR)) {
                final String errorMessage = "The Character Encoding is not supported:";
                log.logp(Level.ERROR, getClass().getName(), "doBytesToString", errorMessage, ex);
            }
            resultString = "null string";
            // TODO how to handle unsupported encoding?
        }
        return resultString;
    }

    /**
     * Converts the given character string into a byte sequence. The code page that is to be used for
     * conversion is returned by the method I18nLibrary.getCodePage().
     */
    protected byte[] doStringToBytes(String text) {
        byte[] resultBytes;
        try {
            resultBytes = text.getBytes(I18nLibrary.getCodePage().toCharsetName());
        }
        catch (UnsupportedEncodingException ex) {
            if (log.isLoggable(Level.ERROR)) {
                final String errorMessage = "The Character Encoding is not supported:";
                log.logp(Level.ERROR, getClass().getName(), "doStringToBytes", errorMessage, ex);
            }
            // This fallback encodes with the platform default charset.
            resultBytes = "null string".getBytes();
            // TODO how to handle unsupported encoding?
        }
        return resultBytes;
    }

    /**
     * Returns the required resource variant for the requested locale. Depending on the resource
     * variant for loading and display of bitmap resources, different bitmaps can be selected
     * by the I18nLibrary. For example, the HMI could display higher resolution bitmaps if a
     * Localisation object implementation returns the value ResourceVariantEnum.HIGH_RESOLUTION.
     * @return the required resource variant.
     */
    protected ResourceVariantEnum doGetResourceVariant() {
        return localisation.getResourceVariant();
    }
    
    /**
     * Returns the configured date format for the current configured locale.
     */
    protected DateFormatEnum doGetDateFormat() {
        return localisation.getDateFormat();
    }
    
    /**
     * Returns the configured time format for the current configured locale.
     */
    protected TimeFormatEnum doGetTimeFormat() {
        return localisation.getTimeFormat();
    }
    
    /**
     * Returns a String containing the temperature with the '°' sign at the
     * English-specific position.
     * The temperature format in the configuration determines whether the temperature
     * is converted into Fahrenheit and whether the "F" unit is appended.
     *
     * @param temp The temperature in degree celsius
     *
     */

    protected String doTemperatureToDisplayFormat(float temp) {
        int temperature;
        String tempUnit;
        TemperatureFormatEnum tFormat = localisation.getTemperatureFormat();
        if (tFormat == TemperatureFormatEnum.FAHRENHEIT) {
            // Celsius is converted as C*1.8+32 and then rounded. For example, 21.5 becomes 70.7,
            // which rounds to 71 and displays as "71 °F".
            temperature = Math.round((temp * 1.8f) + 32F);
            tempUnit = " \u00b0F";
        } else {
            // Math.round rounds half up, so -0.5 becomes 0 and 0.5 becomes 1.
            temperature = Math.round(temp);
            tempUnit = " \u00b0C";
        }        
        return new StringBuffer().append(temperature).append(tempUnit).toString(); 
    }
    
    /**
     * Returns the localisation configuration object.
     *
     * @return localisation configuration object
     */
    protected Localisation doGetLocalisationObject() {
        return localisation;
    }

    /**
     * The current locale. Is normally identical to the first configured language.
     * Returns the currently selected locale. If the initialize method of a controller
     * (or the initialize method of the HMI) is called the currently valid locale has been
     * set for the controller in question and may only be changed by the runtime library.
     */
    protected Locale doGetCurrentLocale() {
        // The current locale is resolved lazily to the default locale on first access, until
        // doUpdateLocale overrides it.
        if (currentLocale == null) {
            currentLocale = doGetDefaultLocale();
        }
        return currentLocale;
    }

    /**
     * The locale and the symbols are replaced together, so display formatting uses symbols
     * matching the new locale. Passing null symbols makes getDateFormatSymbols rebuild them on
     * next use.
     */
    protected void doUpdateLocale(Locale aLocale, DateFormatSymbols symbols) {
        currentLocale = aLocale;
        dateFormatSymbols = symbols;
    }

    protected Locale doGetLocale(String localeArg) {
        return LocaleCache.getLocale(localeArg);
    }

    /**
     * Searches for a best matching Locale from an array of Locale objects.
     * The best fitting is determined by a binary combined comparison of country and language
     * of the candidates with the targetLocale. See implementation details following.
     */
    protected int doFindMatchingLocale(Locale targetLocale, Locale[] locales) {
        boolean localeWithoutVariant;
        // All three indexes keep the last matching position, so with duplicates the later locale
        // wins.
        int indexLanguage = -1;
        int indexCountry = -1;
        int indexLanguageAndVariant = -1;
        for (int i = 0; i < locales.length; i++) {        // loop over all locales
            Locale l = locales[i];

            // perfect match
            if (l.equals(targetLocale)) {
                return i;
            }

            // Language
            if (targetLocale.getLanguage().equals(l.getLanguage())) {
                indexLanguage = i;
                localeWithoutVariant = (l.getVariant().length() == 0);

                // Language without variant
                if (localeWithoutVariant) {
                    indexLanguageAndVariant = i;
                }

                // Country
                if (targetLocale.getCountry().equals(l.getCountry()) && localeWithoutVariant) {
                    indexCountry = i;
                }
                // locale without country, as long as no country match was found
                else if (l.getCountry().length() == 0 && indexCountry == -1) {
                    indexCountry = i;
                }
            }
        }

        // country found
        if (indexCountry != -1) {
            return indexCountry;
        }
        // The order of preference is: exact match, then country or country-less match, then the
        // same language without a variant, then any same-language locale, then Locale.ENGLISH.
        if (indexLanguage != -1) {
            // language without variant found
            if (indexLanguageAndVariant != -1) {
                return indexLanguageAndVariant;
            }
            else
                // only language found
                return indexLanguage;
        }

        // No match found
        // look for "English"
        for (int i = 0; i < locales.length; i++) {        // loop over all locales
            Locale l = locales[i];
            if (l.equals(Locale.ENGLISH)) {
                return i;
            }
        }

        // cannot do anything about it.
        return indexLanguage;
    }

    private DateFormatSymbols getDateFormatSymbols() {
        if (dateFormatSymbols == null)
            dateFormatSymbols = new DateFormatSymbols(I18nLibrary.getCurrentLocale());
        return dateFormatSymbols;
    }


    protected boolean doIsBidiShapingRequired() {
        return localisation.isBidiSupportRequired();
    }

    protected boolean doIsTextShapingRequired() {
        // This uses the field directly, so it passes null if doGetCurrentLocale has never run.
        return localisation.isTextShapingRequired(currentLocale);
    }
}
