package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.quickstep.icu4j.Icu4jAdapter;

/**
 * Includes utility methods for the support of language/country specific shaping of arabic digits.
 * The {@link #getArabicTextWithShapedDigits(String)} inserts arabic digits for a given text
 * whereas {@link #getArabicTextWithUnshapedDigits(String)} inserts latin digits.
 */
public class ShappingSupportUtil {

	/**
	 * Replaces all digits in the text with shaped digits if text shaping is required.
	 * 
	 * @param textToShape text with digits to replace with the appropriate digit characters
	 * @return text with shapped arabic digits
	 */
	public static String getArabicTextWithShapedDigits(final String textToShape) {
		// Digits are converted only when the I18n library reports that shaping is required;
		// otherwise the same text is returned.
		return I18nLibrary.isTextShapingRequired() ? Icu4jAdapter.getArabicTextWithShapedDigits(textToShape) : textToShape;
	}

	/**
	 * Replaces all shaped digits in the text with latin digits if text shaping is required.
	 * This has no effect if only latin digits are used.
	 * 
	 * @param textToUnshape text with digits to replace with appropriate digit characters
	 * @return text with latin digits
	 */
	public static String getArabicTextWithUnshapedDigits(final String textToUnshape) {
		// Reverse of the shaped conversion, under the same condition, so a round trip is a no-op
		// when shaping is off.
		return I18nLibrary.isTextShapingRequired() ? Icu4jAdapter.getArabicTextWithUnshapedDigits(textToUnshape) : textToUnshape;
	}

}
