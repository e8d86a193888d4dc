/*
 * Holds the localisation settings (time zone, code page, formats, daylight saving rule, locales
 * and history server limits) and builds a TimeZone and a TimeFormatter from them. Values are
 * written in named setting layers: each layer begins with startSettingLayer, runs any number of
 * setters, and ends with finishSettingLayer, which rebuilds the derived time zone and formatter.
 * The constructor fills the DEFAULT layer itself. Every setter reports through
 * postProcessLocalizationSetting, which logs the value and warns when a property is set twice
 * within one layer. Layers started before initializationFinished is called are recorded and can be
 * queried later.
 */
package com.siemens.fsp.epos.il_impl;

import com.siemens.fsp.epos.il.CodePageEnum;
import com.siemens.fsp.epos.il.DateFormatEnum;
import com.siemens.fsp.epos.il.DaylightSavingRuleEnum;
import com.siemens.fsp.epos.il.HistoryServerConfig;
import com.siemens.fsp.epos.il.Localisation;
import com.siemens.fsp.epos.il.LocalizationSettingsEnum;
import com.siemens.fsp.epos.il.ResourceVariantEnum;
import com.siemens.fsp.epos.il.TemperatureFormatEnum;
import com.siemens.fsp.epos.il.TimeFormatEnum;
import com.siemens.fsp.epos.il.TimeZoneEnum;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class LocalisationImpl implements Localisation {

	private static final int MINUTES_PER_HOUR = 60;
	/**
	 * Despite the name, this is one minute in milliseconds: 1000 * 60 = 60,000; the hour constant
	 * is therefore 3,600,000.
	 */
	private static final int MINUTE_IN_MILISECONDS = 1000 * MINUTES_PER_HOUR;
	private static final int HOUR_IN_MILISECONDS = MINUTE_IN_MILISECONDS * MINUTES_PER_HOUR;

	private static final Locale[] CONFIGURED_LOCALES_DEFAULT = {
		Locale.ENGLISH,
	};
	private static final String LANGUAGE_CODE_ISO639_1_HEBREW = "he";
	private static final String LANGUAGE_CODE_ISO639_1_HEBREW_FORMELY = "iw";

	private static final String LANGUAGE_CODE_ISO639_1_ARABIC = "ar";
	
	/**
	 * Layers started while initializationPhase is true, in start order; set to null by
	 * initializationFinished.
	 */
	private List usedSettingLayersInInitialization;
	/**
	 * Property names already set in the current layer; null outside a layer, so setters must run
	 * between startSettingLayer and finishSettingLayer.
	 */
	private Set settedLayerProperties;

	private TimeZoneEnum timeZoneType;
	private TimeZone timeZone;
	private CodePageEnum codePage;
	private ResourceVariantEnum resourceVariant;
	private int addressLength;
	private DateFormatEnum dateFormat;
	private TimeFormatEnum timeFormat;
	private TemperatureFormatEnum temperatureFormat;
	private DaylightSavingRuleEnum daylightSavingRule;
	private int startMonth;
	private int startDayOfWeek;
	private int startDayOfWeekInMonth;
	private int startTime;
	private int endMonth;
	private int endDayOfWeek;
	private int endDayOfWeekInMonth;
	private int endTime;
	private int daylightSavings;
	private Locale[] configuredLocales;
	private boolean bidiSupportRequired = false;

	private LocalizationSettingsEnum localizationSettings;

	private HistoryServerConfig historyServerConfiguration;
	
	/**
	 * Static, so every construction replaces the logger shared by all instances.
	 */
	private static Logger log = null;

	private boolean initializationPhase = true;

	/**
	 * Cleared when a layer starts and rebuilt when it finishes or on first access through
	 * getTimeFormatter.
	 */
	private TimeFormatter timeFormatter = null; 

	public LocalisationImpl() {

		// Names the logger after the Localisation interface, loading the class once through
		// loadClass and caching it in localisationClass.
		log = Logging.getLogger((LocalisationImpl.localisationClass == null ? 
				(com.siemens.fsp.epos.il_impl.LocalisationImpl.localisationClass = com.siemens.fsp.epos.il_impl.LocalisationImpl.loadClass("com.siemens.fsp.epos.il.Localisation")) : 
					com.siemens.fsp.epos.il_impl.LocalisationImpl.localisationClass)
						.getName());

		initializationPhase = true;
		usedSettingLayersInInitialization = new ArrayList();

		// The defaults form a regular setting layer, so later layers may override them and the
		// DEFAULT layer is recorded as used during initialization.
		startSettingLayer(LocalizationSettingsEnum.DEFAULT);

		setDaylightSavingRule(DaylightSavingRuleEnum.NONE);
		setTimeZoneType(TimeZoneEnum.GMT_P0000);
		setCodePage(CodePageEnum.ISO_8859_1);
		setResourceVariant(ResourceVariantEnum.DEFAULT);
		setAddressLength(-1); // Attribute addresslength is not initialized
		setDateFormat(DateFormatEnum.YMD_DASHES);
		setTimeFormat(TimeFormatEnum.FORMAT_24H);
		setTemperatureFormat(TemperatureFormatEnum.CELSIUS);
		
		// The default locales are turned into strings so that they take the same parsing path
		// through LocaleCache as externally configured values.
		List configuredLocales = new ArrayList();
		for (int i = 0; i < CONFIGURED_LOCALES_DEFAULT.length; i++)
		{
			configuredLocales.add(CONFIGURED_LOCALES_DEFAULT[i].toString());
		}		
		initializeConfiguredLocales((String[]) configuredLocales.toArray(new String[configuredLocales.size()]));
		// Arguments follow the parameter order of initializeHistoryServerConfig: 1000 entries, 0
		// alarms, 0 isolations and 1000 activations.
		initializeHistoryServerConfig(1000,0,0,1000);
		
		// Closing the layer builds the initial time zone and time formatter; the start and end
		// fields of the daylight rule keep their zero values here.
		finishSettingLayer();

	}

	/**
	 * The setter has already stored the value when this runs, so a second set within one layer
	 * still overwrites the first and only adds a warning. Because the set is renewed per layer, a
	 * later layer that sets the same property again is logged at DEBUG level, not WARN.
	 */
	private void postProcessLocalizationSetting(String methodName, String propertyName, String propertyValue) {
		if (settedLayerProperties.add(propertyName)) {
			if (log.isLoggable(Level.DEBUG)) {
			        StringBuffer message = new StringBuffer();
				message.append("Property ");
				message.append(propertyName);
				message.append(" has been set up with value=");
				message.append(propertyValue);
				message.append(" on setting layer called ");
				message.append(localizationSettings.toString());
				log.logp(Level.DEBUG, this.getClass().getName(), methodName, message.toString());
			}
		} else if (log.isLoggable(Level.WARN)) {
		        StringBuffer message = new StringBuffer();
			message.append("Property ");
			message.append(propertyName);
			message.append(" has been already set up on setting layer called ");
			message.append(localizationSettings.toString());
			message.append(", even though value ");
			message.append(propertyValue);
			message.append(" has been used.");
			log.logp(Level.WARN, this.getClass().getName(), methodName, message.toString());
		}
	}

	public TimeZone getTimeZone() {
		// Setters do not clear timeZone, so once built it stays cached until finishSettingLayer
		// rebuilds it; if timeZoneType is null the result stays null.
		if (timeZone == null) {
			initializeTimeZone();
		}
		return timeZone;
	}
	
	private void initializeTimeZone() {
		if (timeZoneType != null) {
			// The enum value encodes the offset as hhmm shifted by 1200
			int offset = timeZoneType.toInt() - 1200;
			// Both division and remainder keep the sign of the offset, so minutes and hours move
			// in the same direction. Example: toInt 1530 gives 330, i.e. 3 * 3,600,000 + 30 *
			// 60,000 = 12,600,000 ms; toInt 670 gives -530, i.e. -5 hours and -30 minutes.
			offset = (offset / 100) * HOUR_IN_MILISECONDS + (offset % 100) * MINUTE_IN_MILISECONDS;
	
			if (DaylightSavingRuleEnum.STANDARDRULE.equals(getDaylightSavingRule())) {			
				// SimpleTimeZone takes the day-in-month before the day-of-week, which is why the
				// start and end getters appear in this order; daylightSavings is kept in minutes,
				// so 60 becomes 3,600,000 ms.
				timeZone = new SimpleTimeZone(offset, timeZoneType.toString(),getStartMonth(),
						getStartDayOfWeekInMonth(),getStartDayOfWeek(),getStartTime(),getEndMonth(),
						getEndDayOfWeekInMonth(), getEndDayOfWeek(), getEndTime(), getDaylightSavings()*MINUTE_IN_MILISECONDS);
			} else {
				// Any rule other than STANDARDRULE produces a fixed-offset zone, and the start,
				// end and savings fields are ignored.
				timeZone = new SimpleTimeZone(offset, timeZoneType.toString());
			}
		}
	}

	public void setTimeZoneType(TimeZoneEnum timeZoneType) {
		this.timeZoneType = timeZoneType;
		postProcessLocalizationSetting("setTimeZoneType", "timeZoneType", timeZoneType.toString());
	}

	public CodePageEnum getCodePage() {
		return codePage;
	}

	public void setCodePage(CodePageEnum codePage) {
		this.codePage = codePage;
		postProcessLocalizationSetting("setCodePage", "codePage", codePage.toString());
	}

	public ResourceVariantEnum getResourceVariant() {
		return resourceVariant;
	}

	public void setResourceVariant(ResourceVariantEnum resourceVariant) {
		this.resourceVariant = resourceVariant;
		postProcessLocalizationSetting("setResourceVariant", "resourceVariant", resourceVariant.toString());
	}

	public int getAddressLength() {
		return addressLength;
	}

	public void setAddressLength(int addressLength) {
		this.addressLength = addressLength;
		postProcessLocalizationSetting("setAddressLength", "addressLength", Integer.toString(addressLength));
	}

	public DateFormatEnum getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(DateFormatEnum dateFormat) {
		this.dateFormat = dateFormat;
		postProcessLocalizationSetting("setDateFormat", "dateFormat", dateFormat.toString());
	}

	public TimeFormatEnum getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(TimeFormatEnum timeFormat) {
		this.timeFormat = timeFormat;
		postProcessLocalizationSetting("setTimeFormat", "timeFormat", timeFormat.toString());
	}

	public TemperatureFormatEnum getTemperatureFormat() {
		return temperatureFormat;
	}

	public void setTemperatureFormat(TemperatureFormatEnum temperatureFormat) {
		this.temperatureFormat = temperatureFormat;
		postProcessLocalizationSetting("setTemperatureFormat", "temperatureFormat", temperatureFormat.toString());
	}
	
	public DaylightSavingRuleEnum getDaylightSavingRule() {
		return daylightSavingRule;
	}

	public void setDaylightSavingRule(DaylightSavingRuleEnum daylightSavingRule) {
		this.daylightSavingRule = daylightSavingRule;
		postProcessLocalizationSetting("setDaylightSavingRule", "daylightSavingRule", daylightSavingRule.toString());
	}

	public int getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(int startMonth) {
		this.startMonth = startMonth;
		postProcessLocalizationSetting("setStartMonth", "startMonth", Integer.toString(startMonth));		
	}

	public int getStartDayOfWeek() {
		return startDayOfWeek;
	}

	public void setStartDayOfWeek(int startDayOfWeek) {
		this.startDayOfWeek = startDayOfWeek;
		postProcessLocalizationSetting("setStartDayOfWeek", "startDayOfWeek", Integer.toString(startDayOfWeek));
	}

	public int getStartDayOfWeekInMonth() {
		return startDayOfWeekInMonth;
	}

	public void setStartDayOfWeekInMonth(int startDayOfWeekInMonth) {
		this.startDayOfWeekInMonth = startDayOfWeekInMonth;
		postProcessLocalizationSetting("setStartDayOfWeekInMonth", "startDayOfWeekinMonth",
				Integer.toString(startDayOfWeekInMonth));
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
		postProcessLocalizationSetting("setStartTime", "startTime", Integer.toString(startTime));
	}

	public int getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(int endMonth) {
		this.endMonth = endMonth;
		postProcessLocalizationSetting("setEndMonth", "endMonth", Integer.toString(endMonth));
	}

	public int getEndDayOfWeek() {
		return endDayOfWeek;
	}

	public void setEndDayOfWeek(int endDayOfWeek) {
		this.endDayOfWeek = endDayOfWeek;
		postProcessLocalizationSetting("setEndDayOfWeek", "endDayOfWeek", Integer.toString(endDayOfWeek));
	}

	public int getEndDayOfWeekInMonth() {
		return endDayOfWeekInMonth;
	}

	public void setEndDayOfWeekInMonth(int endDayOfWeekInMonth) {
		this.endDayOfWeekInMonth = endDayOfWeekInMonth;
		postProcessLocalizationSetting("setEndDayOfWeekInMonth", "endDayOfWeekInMonth", Integer
				.toString(endDayOfWeekInMonth));
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
		postProcessLocalizationSetting("setEndTime", "endTime", Integer.toString(endTime));
	}

	public int getDaylightSavings() {
		return daylightSavings;
	}

	public void setDaylightSavings(int daylightSavings) {
		this.daylightSavings = daylightSavings;
		postProcessLocalizationSetting("setDaylightSavings", "daylightSavings", Integer.toString(daylightSavings));
	}
	
	public Locale[] getConfiguredLocales() {
		return configuredLocales;
	}	

	public boolean isBidiSupportRequired() {
		return bidiSupportRequired;
	}
	
	public boolean isTextShapingRequired(Locale locale) {
		// Only Arabic counts here, unlike isBidiSupportRequired, which also reacts to Hebrew.
		return (locale != null) && (LANGUAGE_CODE_ISO639_1_ARABIC.equals(locale.getLanguage()));
	}

	public void initializeConfiguredLocales(String[] configuredLocales) {

		List locales = new ArrayList();
		for (int i = 0; i < configuredLocales.length; i++)
		{
			String localesAsString = configuredLocales[i];
			// Null entries and strings that LocaleCache cannot resolve are skipped without any
			// message.
			if (localesAsString != null) {
				Locale localesNew = LocaleCache.getLocale(localesAsString);
				if(localesNew != null){
					locales.add(localesNew);
				}
			}
		}

		// If no configured locale was found there has to be a default locale configured. 
		this.configuredLocales = CONFIGURED_LOCALES_DEFAULT;
		if (!locales.isEmpty()) {
			// Without this branch the field keeps the shared CONFIGURED_LOCALES_DEFAULT array,
			// which getConfiguredLocales then returns directly.
			this.configuredLocales = (Locale[]) locales.toArray(new Locale[locales.size()]);
		}

		this.bidiSupportRequired = false;
		for (int i = 0; i < this.configuredLocales.length; ++i)
		{
			Locale localeInstance = this.configuredLocales[i];
			String localeLanguage = localeInstance.getLanguage();
			// Both the current and the earlier ISO 639-1 code for Hebrew are checked, because
			// Locale may report either one.
			if(LANGUAGE_CODE_ISO639_1_HEBREW.equals(localeLanguage) || LANGUAGE_CODE_ISO639_1_HEBREW_FORMELY.equals(localeLanguage) ||
					LANGUAGE_CODE_ISO639_1_ARABIC.equals(localeLanguage)) {
				this.bidiSupportRequired = true;	
			}
		}

		StringBuffer localeListAsString = new StringBuffer("[");
		// This loop reads the parameter, which shadows the field, so the log shows the raw input
		// strings, including skipped or null entries, not the resolved locales.
		for (int i = 0; i < configuredLocales.length; ++i) {
			if (i>0) localeListAsString.append(", ");
			localeListAsString.append(configuredLocales[i]);
		}
		localeListAsString.append("]");
		
		postProcessLocalizationSetting("initializeConfiguredLocales", "configuredLocales", localeListAsString.toString());
	}
	
	public HistoryServerConfig getHistoryServerConfig() {
		return historyServerConfiguration;
	}

	public void initializeHistoryServerConfig(int guaranteeLastEntries,int guaranteeLastAlarms,
											  int guaranteeLastIsolations, int guaranteeLastActivations) {
		// A fresh object replaces the previous config; holders of the old one returned by
		// getHistoryServerConfig do not see the change.
		historyServerConfiguration = new HistoryServerConfigImpl(guaranteeLastEntries, guaranteeLastAlarms,
				guaranteeLastIsolations, guaranteeLastActivations);
		postProcessLocalizationSetting("initializeHistoryServerConfig", "historyServerConfiguration", historyServerConfiguration.toString());
	}

	public void startSettingLayer(LocalizationSettingsEnum localizationSettigs) {
		localizationSettings = localizationSettigs;

		// After initialization a new layer is still opened and used; the only effect of the late
		// call is the warning.
		if (initializationPhase) {
			usedSettingLayersInInitialization.add(localizationSettigs);
		} else if (log.isLoggable(Level.WARN)) {
			log.logp(Level.WARN, this.getClass().getName(), "startSettingLayer",
					"Setting layer is going to be changed inspite of the situation that initial phase has been finished!");
		}

		// A fresh set lets this layer override values from earlier layers without causing
		// duplicate warnings.
		settedLayerProperties = new HashSet();

		if (log.isLoggable(Level.DEBUG)) {
			log.logp(Level.DEBUG, this.getClass().getName(), "startSettingLayer", "Started setting layer "
					+ localizationSettigs.toString());
		}

		// If new setting layer has been started timeFormatter has to be reset and initialized.
		this.timeFormatter = null;
	}

	public void finishSettingLayer() {
		// Setters called after this point and before the next startSettingLayer find a null
		// property set and layer name.
		settedLayerProperties = null;
		localizationSettings = null;

		// A new setting layer has been finished, timeZone is re-initialized
		initializeTimeZone();
		
		// The formatter is rebuilt unconditionally, replacing any instance created lazily while
		// the layer was open.
		initializeTimeFormatter();

	}

	public boolean isSettingsLayerUsedInInitializationPhase(LocalizationSettingsEnum localizationSettigs) {
		// After initializationFinished the list is null, so this returns false for every layer.
		return usedSettingLayersInInitialization != null && usedSettingLayersInInitialization.contains(localizationSettigs);
	}

	public void initializationFinished() {
		initializationPhase = false;
		usedSettingLayersInInitialization = null;
	}

	public TimeFormatter getTimeFormatter() {
		if(this.timeFormatter == null) {
			initializeTimeFormatter();
		}
		return timeFormatter;
	}

	private void initializeTimeFormatter() {
		this.timeFormatter = new TimeFormatter(this);
	}
	
	/**
	 * Cache for the Localisation class used to name the logger, filled on first construction.
	 */
	static Class localisationClass;

	static Class loadClass(String className) {
		try {
		return Class.forName(className);
		} catch(ClassNotFoundException e) {
		// A missing class becomes an Error, so construction fails instead of returning a checked
		// exception.
		throw new NoClassDefFoundError(e.getMessage());
		}	
    }
	
}
