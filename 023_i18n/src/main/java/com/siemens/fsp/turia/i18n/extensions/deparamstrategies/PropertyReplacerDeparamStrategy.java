package com.siemens.fsp.turia.i18n.extensions.deparamstrategies;

import com.siemens.fsp.turia.i18n.core.DeparamStrategy;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Uses the {@link PropertyReplacer} class to replace the placeholders
 * of the String to be deparametrized by the properties provided, first
 * the passed ones and then the system ones.
 */
public class PropertyReplacerDeparamStrategy implements DeparamStrategy {
    /**
     * One shared instance; it holds no state, a new PropertyReplacer is made per call.
     */
    private static final PropertyReplacerDeparamStrategy INSTANCE = new PropertyReplacerDeparamStrategy();
    /**
     * System properties are copied once at class load, so later changes to them are not seen here.
     */
    private static final Map<String, ?> SYSTEM_PROPERTIES_MAP = propertiesToMap(System.getProperties());

    /**
     * Gets the unique instance of the strategy
     * @return the strategy
     */
    public static DeparamStrategy getInstance() {
        return INSTANCE;
    }

    @Override
    public String deparametrize(String translatedText, Map<String, ?> params) {
    	PropertyReplacer propertyReplacer = new PropertyReplacer();

        // replace the placeholders with the passed parameters
        String replacedWithLocalProperties = propertyReplacer.replaceProperties(translatedText, params);

        // replace the remaining placeholders with the system properties
        String replacedWithSystemProperties = propertyReplacer.replaceProperties(replacedWithLocalProperties, SYSTEM_PROPERTIES_MAP);
		return replacedWithSystemProperties;
    }
    
    @Override
    public String deparametrize(String translatedText, Map<String, ?> params, Locale locale) {
    	PropertyReplacer propertyReplacer = new PropertyReplacer();

        // replace the placeholders with the passed parameters
        String replacedWithLocalProperties = propertyReplacer.replaceProperties(translatedText, params, locale);

        // replace the remaining placeholders with the system properties
        String replacedWithSystemProperties = propertyReplacer.replaceProperties(replacedWithLocalProperties, SYSTEM_PROPERTIES_MAP, locale);
		return replacedWithSystemProperties;
    }    

    /**
     * Utility method to transform properties into a Map
     * @return The properties in a map
     */
    public static Map<String, ?> propertiesToMap(Properties properties) {
    	Map<String, Object> propertiesMap = new HashMap<String,Object>();
    	String mapKey;
    	String value;
        Enumeration<?> en = properties.keys();
        while (en.hasMoreElements()) {
            // The cast fails if a non-String key was put into the Properties; a non-String value
            // is stored as null by getProperty.
            mapKey = (String) en.nextElement();
            value = properties.getProperty(mapKey);
            propertiesMap.put(mapKey, value);
        }

        return propertiesMap;
    }
}
