/*
 * Holds the layout settings of one license table column together with the key that decides which
 * license field the column shows. The title is resolved once in the constructor by looking up the
 * plugin resource string for the prefix followed by the key. An empty key gives an empty title
 * without any lookup. The public key constants and the prefix are restored by decode when the
 * class loads, and the class offers getters but no setters for its fields.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

/**
 * Describes a column for the {@link LicenseTableViewer}. The key points to the
 * according row item key.
 */
public class LicenseTableColumnDescriptor {
    private String title;
    private String key;
    private int width;
    private boolean resizable;
    private int alignment;
    // prefix of the resource key of a column title
    private static final String resourceKeyPrefix = decode("");

    public static final String KEY_BC_NAME = decode("");
    public static final String KEY_HOLDER_EMAIL = decode("");
    public static final String KEY_HOLDER_ID = decode("");
    public static final String KEY_EXPIRYDATE = decode("");
    public static final String KEY_ROLE = decode("");
    public static final String KEY_HOLDER_USERNAME = decode("");
    public static final String KEY_LICENSETYPE = decode("");
    public static final String KEY_HOLDER_NAME = decode("");
    public static final String KEY_BC_ID = decode("");

    public static final String EMPTY_STRING = ""; //$NON-NLS-1$
    
    public LicenseTableColumnDescriptor() {
        // Alignment 0, not resizable, zero width and an empty key, so the title is empty and the
        // plugin is never consulted.
        this(0, false, 0, EMPTY_STRING);
    }

    public LicenseTableColumnDescriptor(int alignment, boolean resizable,
            int width, String key) 
    {
        this.alignment = alignment;
        this.resizable = resizable;
        this.width = width;
        this.key = key;
        // compareTo returning 0 means the key equals the empty constant; only this case skips the
        // resource lookup.
        if(key.compareTo(EMPTY_STRING)==0)
        {
            this.title = EMPTY_STRING;
        }
        else
        {
            // For a key k the looked-up name is resourceKeyPrefix + k, so the plugin must provide
            // a string under that combined name.
            this.title = LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeyPrefix + this.key);
        }        
    }

    /*
     * Restores a stored string by xor-ing it with a repeating five value key.
     */
    private static String decode(String encoded) {
        // Same xor scheme as in the label provider but with its own five values, e.g. index 3 uses
        // 92 and index 8 uses 8 % 5 = 3, again 92.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int value;
            switch (index % 5) {
                case 0:
                    value = 58;
                    break;
                case 1:
                    value = 23;
                    break;
                case 2:
                    value = 111;
                    break;
                case 3:
                    value = 92;
                    break;
                default:
                    value = 50;
                    break;
            }
            chars[index] = (char) (chars[index] ^ value);
        }
        return new String(chars).intern();
    }

    public int getAlignment() {
        return alignment;
    }

    /**
     * LicenseLabelProvider compares this key with its own constants to choose the cell text.
     */
    public String getKey() {
        return key;
    }

    public boolean isResizable() {
        return resizable;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

}
