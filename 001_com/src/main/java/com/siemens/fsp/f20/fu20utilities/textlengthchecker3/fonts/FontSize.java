package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

/**
 * Interface to abstract the fonts sizes.
 * The exact pixel length of the string is calculated and returned.
 * 
 */
public interface FontSize
{
    /**
     * Gives back the length of the string for the current font size.
     * The string can contain some character which has a length of zero (e.g. control characters).
     * Calculation will proceed even if characters with no length are included.
     * @param text input text to be calculated - the parameter should not be <code>null</code>
     * @return number of pixels
     * @throws TLC3Exception if the calculation ends with an unexpected exception
     */
    public int getWidth (final String text) throws TLC3Exception;
}
