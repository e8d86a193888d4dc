package com.siemens.fsp.f20.fu20.core.reports.out.providers;

/**
 * Provides a way to override the font used by the core report engine. This method should be used with care. Many fonts may have none or limited
 * support for correct rendering of non-ASCII and bidi languages.
 */
public interface CoreReportFontProvider
{
    /**
     * Returns the font family that should be used.
     * 
     * @return the font family that should be used or <code>NULL</code> to use any font
     */
    String[] getFont();

    /**
     * A flag that states if the font must contain bidirectional text mapping capabilities.
     * 
     * @return <code>true</code> if the font must contain bidi capabilities, <code>false</code> otherwise, or if any font is used.
     */
    boolean isFontBidirectional();
}
