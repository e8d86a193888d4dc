package com.siemens.fsp.quickstep.sl.util;

/**
 * Helpers shared by the Security Library API and its native implementation.
 */
public final class SecurityLibraryUtils {

    /**
     * The distinguished name attribute holding the business channel: the
     * organization the certificate was issued to.
     */
    private static final String BUSINESS_CHANNEL_ATTRIBUTE = "O";

    /**
     * Private constructor, only static methods are used.
     */
    private SecurityLibraryUtils() {
    }

    /**
     * Returns the business channel named in a distinguished name, which may be
     * written with ',' or '/' between its attributes (e.g. "CN=x, O=y" or "/CN=x/O=y").
     *
     * @param distinguishedName the distinguished name, may be null
     * @return the value of the organization attribute, or null if there is none
     */
    public static String parseBusinessChannel(String distinguishedName) {
        if (distinguishedName == null) {
            return null;
        }
        // The separator is chosen from the trimmed start. "/CN=x/O=y" uses '/', so its first
        // segment is empty and is skipped.
        final char theSeparator = distinguishedName.trim().startsWith("/") ? '/' : ',';
        int theStart = 0;
        // "<=" lets the segment after the last separator be examined too. It then sets theStart to
        // length + 1, which ends the loop. "CN=x, O=y" gives the segments "CN=x" and " O=y".
        while (theStart <= distinguishedName.length()) {
            int theEnd = distinguishedName.indexOf(theSeparator, theStart);
            if (theEnd < 0) {
                theEnd = distinguishedName.length();
            }
            final String theAttribute = distinguishedName.substring(theStart, theEnd);
            final int theEquals = theAttribute.indexOf('=');
            // "theEquals > 0" skips segments with no attribute name. The name is trimmed and
            // compared ignoring case, and the first O attribute found wins.
            if (theEquals > 0 && theAttribute.substring(0, theEquals).trim()
                    .equalsIgnoreCase(BUSINESS_CHANNEL_ATTRIBUTE)) {
                return theAttribute.substring(theEquals + 1).trim();
            }
            theStart = theEnd + 1;
        }
        return null;
    }

    /**
     * Returns the string terminated by a NUL character, as native C code
     * expects it.
     *
     * @param aString the string, null counts as empty
     * @return the NUL terminated string
     */
    public static String getCString(String aString) {
        // A null string yields just the terminating '\0'.
        return (aString == null ? "" : aString) + '\0';
    }
}
