package com.siemens.fsp.f20.fu20.reports.ui.specificreports;

import java.util.Locale;

/**
 * The model for the {@link DateRangeUI}.
 */
public class DateRangeStaticValues {
    /**
     * Both values are plain holders. The locale may be null when no preferred language is
     * configured.
     */
    private Locale _locale;
    private String _dateFormat;

    /**
     * Creates a model for the {@link DateRangeUI}, given a Locale, and a 
     * date format to be used in the DateRange Dialog.
     * 
     * @param locale the locale
     * @param dateFormat the date format
     */
    public DateRangeStaticValues(Locale locale, String dateFormat) {
        _locale = locale;
        _dateFormat = dateFormat;
    }

    /**
     * Returns the Locale.
     * @return the Locale
     */
    public Locale getLocale() {
        return _locale;
    }

    /**
     * Sets the Locale.
     * @param locale the Locale
     */
    public void setLocale(Locale locale) {
        _locale = locale;
    }

    /**
     * Returns the Date Format.
     * @return the Date Format
     */
    public String getDateFormat() {
        return _dateFormat;
    }

    /**
     * Sets the Date Format.
     * @param dateFormat the Date Format
     */
    public void setDateFormat(String dateFormat) {
        _dateFormat = dateFormat;
    }

}
