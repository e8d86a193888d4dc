package com.siemens.fsp.epos.il_impl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * This class is used to cache locales for use in the project
 * to reduce garbage collection overheads
 */
public class LocaleCache {


    // Private Constants
    private static final String EMPTY_STRING = "";
    /**
     * Despite the name, this is the underscore delimiter. Hyphens are converted to it before
     * parsing.
     */
    private static final String HYPHEN_STRING = "_";
    /**
     * The set grows without bound. Each distinct parsed locale stays cached for the life of the
     * class.
     */
    private static final Set localeCache = new HashSet(2);




    //---------------------------------------------------------------------------------------------------------------
    /**
     * Returns cached locale for supplied locale string
     *
     * @param locale Input String representation of locale ("language" + "_" + "country" + "_" + "variant")
     * @return Cached Locale object
     */
    static Locale getLocale(String locale) {

        // A null argument throws NullPointerException. Blank input returns null.
        String localeInternal = locale.trim();
        if (localeInternal.length() == 0)
            return null;
        // For example, "de-CH" becomes "de_CH", which gives language "de" and country "CH".
        localeInternal = localeInternal.replace('-', '_');
        //*************************************************************************
        // (Fail save) resolving of Basis string to retrieve language, country and variant.
        //*************************************************************************
        String language = EMPTY_STRING,
            country = EMPTY_STRING,
            variant = EMPTY_STRING;//init all to empty strings
        int delimiterPosition = localeInternal.indexOf(HYPHEN_STRING);
        if (delimiterPosition != -1) {
            // Language given
            language = localeInternal.substring(0, delimiterPosition);

            localeInternal = localeInternal.substring(delimiterPosition + 1);
            delimiterPosition = localeInternal.indexOf(HYPHEN_STRING);
            if (delimiterPosition != -1) {
                // Country given
                country = localeInternal.substring(0, delimiterPosition);
                // Everything after the second delimiter becomes the variant, including further
                // underscores. "a_b_c_d" gives variant "c_d".
                variant = localeInternal.substring(delimiterPosition + 1);
            } else {
                // No variant given
                country = localeInternal;
            }
        } else {
            // No country, no variant given
            language = localeInternal;
        }

        Locale returnValue = new Locale(language, country, variant);
        Locale cachedLocale;

         // The set isn't synchronized, so concurrent calls need outside locking.
         if (!localeCache.contains(returnValue)) {// not available create cache

             // create and cache the object
             localeCache.add(returnValue);
             cachedLocale = returnValue;
         } else {

            // get the one from the cache
            Iterator it = localeCache.iterator();
            cachedLocale = null;
            while (it.hasNext()) {
                Locale l = (Locale)it.next();
                if (l.equals(returnValue)) {
                    cachedLocale = l;
                    break;
                }
            }
        }
        //should never be null
        return cachedLocale;

    }
}
