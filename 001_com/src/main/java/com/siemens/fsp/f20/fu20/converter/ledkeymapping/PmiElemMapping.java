package com.siemens.fsp.f20.fu20.converter.ledkeymapping;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides a helper method for the mapping between KeyId and Key Hardware Id.
 * e.g "USER_1" <=> "HWKEY_13".
 */
public final class PmiElemMapping
{

    /**
     * Prevent instantiation.
     */
    private PmiElemMapping()
    {
    }


    /**
     * Map for mapping KeyId to Key Hardware Id.
     */
    private static final Map<String, String> KEYID_TO_KEYHWID_VALUE_MAP = new HashMap<String, String>();

    /**
     * Get the mapping of KeyId to Key Hardware Id.
     *
     * @return mapping of KeyId to Key Hardware Id
     */
    public static Map<String, String> getLedId2LedHwIdMapping()
    {
        // Filled lazily on first call without synchronization; concurrent first calls can write
        // the HashMap at the same time.
        if (KEYID_TO_KEYHWID_VALUE_MAP.isEmpty())
        {
            KEYID_TO_KEYHWID_VALUE_MAP.put("USER_1", "HWKEY_13");
            KEYID_TO_KEYHWID_VALUE_MAP.put("USER_2", "HWKEY_14");
        }
        // The live mutable map is returned, so callers' changes persist for all later callers.
        return KEYID_TO_KEYHWID_VALUE_MAP;
    }
}
