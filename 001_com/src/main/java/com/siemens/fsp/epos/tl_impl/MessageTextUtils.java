package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.quickstep.icu4j.Icu4jAdapter;

import java.util.Locale;

/**
 * Shared constants and string transformation for the message text classes.
 */
public class MessageTextUtils {
        
	public static final String EMPTY_STRING = ""; //$NON-NLS-1$
	
    public static final Locale[] NULL_LOCALES = new Locale[0];

    public static final String[] NULL_STRINGS = new String[0];
    
    public static final int TAG_ID = 0;
    
    /**
     * Transform the string.
     * 1. shape the arabic letters
     * 2. apply bidi rendering if required
     * 3. shape the arabic digits
     * 
     * @param originalString the string to transform
     * @return the string to be used for rendering
     */
    public static final String transformString(String originalString) {
        String transformedString = originalString;
        
        // Letters are shaped before the bidi step and digits after it, and this order is kept on
        // purpose.
        if (I18nLibrary.isTextShapingRequired()) {
            transformedString = Icu4jAdapter.getArabicTextWithShapedLetters(transformedString);
        }
        if (I18nLibrary.isBidiSupportRequired()) {
            // The direction argument 0 is passed as a fixed value to renderParagraph.
            transformedString = Icu4jAdapter.getBidiSupport().renderParagraph(transformedString, (byte) 0);            
        }
        if (I18nLibrary.isTextShapingRequired()) {
            transformedString = Icu4jAdapter.getArabicTextWithShapedDigits(transformedString);
        }        
        
        return transformedString;
    }

}
