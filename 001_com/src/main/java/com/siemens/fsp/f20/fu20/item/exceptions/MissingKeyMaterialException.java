package com.siemens.fsp.f20.fu20.item.exceptions;

import com.siemens.fsp.f20.fu20.item.plugin.ItemResourceKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Exception to indicate that key material is missing.
 *
 */
public class MissingKeyMaterialException extends ItemException {

    private static final long serialVersionUID = 1L;

    /**
     * A private copy of the placeholder name, since ItemException.NAME is private.
     */
    private static final String NAME = "NAME"; //$NON-NLS-1$

    /**
     * Creates a new MissingKeyMaterialException.
     * 
     * @param internationalMessageKey ID of the international message
     * @param internationalMessageProperties message properties
     */
    public MissingKeyMaterialException(String internationalMessageKey,
        Map<String, String> internationalMessageProperties) {
        // Public, unlike most ItemException constructors, so code outside this package can create
        // this exception directly.
        super(internationalMessageKey, internationalMessageProperties);
    }

    /**
     * Creates a new MissingKeyMaterialException.
     * 
     * @param internationalMessageKey ID of the international message
     */
    public MissingKeyMaterialException(String internationalMessageKey) {
        super(internationalMessageKey);
    }

    /**
     * Creates an exception to indicate that a configuration keystore isn't available.
     * 
     * @param bcid the name of the originating configuration
     * @return an instance of this class describing the problem
     */
    public static MissingKeyMaterialException createMissingKeystoreError(String bcid) {
        // The bcid is stored under NAME, which is the placeholder MISSING_KEY_MATERIAL expects.
        Map<String, String> props = new HashMap<String, String>();
        props.put(NAME, bcid);
        return new MissingKeyMaterialException(ItemResourceKeys.MISSING_KEY_MATERIAL, props);
    }
}
