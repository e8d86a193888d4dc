package com.siemens.fsp.f20.fu20.resources.helpers;

import java.util.List;
import java.util.Locale;

/**
 * Helper utility methods to handle resources.
 */
public abstract class ResourcesUtils {
	
    /**
     * Initial string buffer capacity.
     */
    private static final int STRING_BUFFER_CAPACITY = 100;
    
    /** Default locale. */
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;

    /**
     * Constructor.
     */
    private ResourcesUtils() {
    }

    /**
     * Builds a string listing of all localization resource IDs.
     * 
     * @param localizableTexts
     *            the list of texts to localize to include in the text
     * @return the text
     */
    public static String buildEnumerationText(final List<?> localizableTexts) {

        // The capacity is only an initial size; the builder grows if the text is longer.
        StringBuilder buf = new StringBuilder(STRING_BUFFER_CAPACITY);

        int index = 0;
        int size = localizableTexts.size();

        for (Object featureName : localizableTexts) {
            // Each entry is quoted and separated by a comma, e.g. [a, b] gives "'a', 'b'"; an
            // empty list gives "", and a null element throws a NullPointerException.
            buf.append("'").append(featureName.toString()).append("'");
            // No separator after the last element, which is why the size is read before the loop.
            if (index < size - 1) {
                buf.append(", ");
            }
            index++;
        }

        return buf.toString();
    }

}
