package com.siemens.fsp.epos.il;

import java.util.Locale;
import java.util.TimeZone;

/**
 * This interface defines the various getter and setter methods for localization
 * parameters.
 * 
 */
public interface Localisation {

    /**
     * Indicates whether the given settings layer is used in the
     * initialization phase.
     */
    boolean isSettingsLayerUsedInInitializationPhase(
            LocalizationSettingsEnum layer);

    /**
     * Signals that the initialization has finished.
     */
    void initializationFinished();

    /**
     * @return timezone
     */
    TimeZone getTimeZone();

    /**
     * @param timezone The time zone type to select.
     */
    void setTimeZoneType(TimeZoneEnum timezone);

    /**
     * @return The current selected code page.
     */
    CodePageEnum getCodePage();

    /**
     * @param codePage The code page to select.
     */
    void setCodePage(CodePageEnum codePage);

    /**
     * @return The current selected resource variant.
     */
    ResourceVariantEnum getResourceVariant();

    /**
     * @param resourceVariant The resource variant to select.
     */
    void setResourceVariant(ResourceVariantEnum resourceVariant);

    /**
     * @return The current length of address.
     */
    int getAddressLength();

    /**
     * @param addressLength The length of address to set.
     */
    void setAddressLength(int addressLength);

    /**
     * @return The current date format.
     */
    DateFormatEnum getDateFormat();

    /**
     * @param dateFormat The date format to select.
     */
    void setDateFormat(DateFormatEnum dateFormat);

    /**
     * @return The current time format
     */
    TimeFormatEnum getTimeFormat();

    /**
     * @param timeFormat The time format to select.
     */
    void setTimeFormat(TimeFormatEnum timeFormat);

    TemperatureFormatEnum getTemperatureFormat();

    void setTemperatureFormat(TemperatureFormatEnum temperatureFormat);

    DaylightSavingRuleEnum getDaylightSavingRule();

    void setDaylightSavingRule(DaylightSavingRuleEnum daylightSavingRule);

    /**
     * These daylight saving rule fields are plain ints with no range checks in this interface.
     */
    int getStartMonth();

    void setStartMonth(int startMonth);

    int getStartDayOfWeek();

    void setStartDayOfWeek(int startday);

    int getStartDayOfWeekInMonth();

    void setStartDayOfWeekInMonth(int startday);

    /**
     * Gets the start time of daylight saving.
     */
    int getStartTime();

    /**
     * Sets the start time of daylight saving.
     * 
     * @param startTime
     */
    void setStartTime(int startTime);

    int getEndMonth();

    void setEndMonth(int endMonth);

    int getEndDayOfWeek();

    void setEndDayOfWeek(int endday);

    int getEndDayOfWeekInMonth();

    void setEndDayOfWeekInMonth(int endDay);

    int getEndTime();

    void setEndTime(int endTime);

    int getDaylightSavings();

    void setDaylightSavings(int daylightSavings);

    /**
     * @return The currently configured locales.
     */
    Locale[] getConfiguredLocales();

    /**
     * Check if the current localization settings use bidirectional layout.
     * @return
     */
    boolean isBidiSupportRequired();
    
    /**
     * @param locale The locale to check.
     * @return true if text shaping is required
     */
    boolean isTextShapingRequired(Locale locale);

    /**
     * Initializes all supported locales with a collection of locales, which
     * should be handled as supported
     * 
     * @param initialSupportedLocales
     *            - an array of locales
     */
    void initializeConfiguredLocales(String[] initialSupportedLocales);

    HistoryServerConfig getHistoryServerConfig();

    /**
     * All four parameters are plain ints, so nothing here checks their ranges or units.
     */
    void initializeHistoryServerConfig(int numberOfHistoryServers, 
                                       int pollPeriod, 
                                       int searchOnlyActivePartitions, 
                                       int maximumResultSize);

    /**
     * Indicates the start of a settings update for the given layer.
     * Every startSettingLayer invocation must be accompanied by a
     * finishSettingLayer invocation.
     * 
     * @param settingsLayer the layer for which the settings will be changed.
     */
    void startSettingLayer(LocalizationSettingsEnum settingsLayer);

    /**
     * Counterpart of the startSettingLayer, the must be always used with startSettingLayer.
     */
    void finishSettingLayer();
}
