package com.ibm.ive.bmg;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message texts of the graphics library, looked up by key in the bundle com.ibm.ive.bmg.bmg; the
 * arguments fill {0} and {1}. Without a text the key and its arguments are given.
 */
public class BmgMsg {

    private static ResourceBundle gBundle;

    static {
        try {
            // A missing bundle leaves gBundle null, and every lookup then falls back to the key
            // and its arguments.
            gBundle = ResourceBundle.getBundle("com.ibm.ive.bmg.bmg");
        } catch (MissingResourceException e) {
            gBundle = null;
        }
    }

    public static String getString(String key) {
        // An empty array rather than null, so both MessageFormat and the fallback loop see no
        // arguments.
        return getString(key, new Object[0]);
    }

    public static String getString(String key, Object arg) {
        return getString(key, new Object[] {arg});
    }

    public static String getString(String key, Object arg1, Object arg2) {
        return getString(key, new Object[] {arg1, arg2});
    }

    /**
     * Without a text, the key comes first, then ": " and the arguments joined by ", ". For
     * example, key BMG02b with argument "x" gives "BMG02b: x".
     */
    private static String getString(String key, Object[] args) {
        String text = null;
        if (gBundle != null) {
            try {
                text = gBundle.getString(key);
            } catch (MissingResourceException e) {
                // A key missing from a loaded bundle takes the same fallback as a missing bundle.
                text = null;
            }
        }
        if (text != null) {
            return MessageFormat.format(text, args);
        }
        StringBuffer sb = new StringBuffer(key);
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        return sb.toString();
    }
}
