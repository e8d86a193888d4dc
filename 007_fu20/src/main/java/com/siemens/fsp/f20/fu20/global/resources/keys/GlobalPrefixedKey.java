package com.siemens.fsp.f20.fu20.global.resources.keys;

import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.core.StringForm;
import com.siemens.fsp.turia.i18n.extensions.keys.PrefixedKey;

/**
 * This class controls the correct construction of a prefixedKey.
 */
public class GlobalPrefixedKey extends PrefixedKey {
	/** Prefix for the global resource. */
    public static final String GLOBAL_RESOURCE_PREFIX = "global";
   
    /**
     * Instantiates a new global prefixed key.
     *
     * @param key			The key of the GlobalPrefixedKey
     */
    public GlobalPrefixedKey(final String key) {
        // The prefix is set after construction, so every key built this way is looked up under
        // "global".
        super(new StringForm(key), null);
        setPrefix(GLOBAL_RESOURCE_PREFIX);
    }

    /**
     * Instantiates a new global prefixed key.
     *
     * @param stringForm 				The string form of the GlobalPrefixedKey
     * @param parameterAccessor 		Access to String parameter
     */
    public GlobalPrefixedKey(final StringForm stringForm, final ParameterAccessor parameterAccessor) {
        // This constructor sets no prefix and ignores the given parameter accessor.
        super(stringForm, null);
    }

    /**
     * Gets the separator between prefix and key.
     *
     * @param parameterAccessor the parameter accessor
     * @return the separator
     */
	protected String obtainSeparator(final ParameterAccessor parameterAccessor) {
        // The colon must match GLOBAL_KEY_PREFIX in GlobalResourcesPlugin, so both forms yield
        // keys like "global:button.ok".
        return ":";
    }
}
