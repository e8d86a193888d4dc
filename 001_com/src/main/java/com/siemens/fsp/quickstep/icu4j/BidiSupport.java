package com.siemens.fsp.quickstep.icu4j;

/**
 * Implementations receive these two values; BidiSupportImpl logs any other direction value as
 * unsupported and returns the text unchanged.
 */
public interface BidiSupport {

    /**
     * Flag for Bidi direction LTR.
     */
    byte LTR = 0;
    /**
     * Flag for Bidi direction RTL.
     */
    byte RTL = 1;

    /**
     * Performs bidirectional text(BIDI) handling for the passed text string. <br>
     * The handling involves reordering and mirroring.
     *
     * @param text
     *            the original text that is processed
     * @param textDirection
     *            the original text direction of the <code>text</code>
     * @return a String containing a reordered and mirrored version of
     *         <code>text</code>
     * @see com.siemens.fsp.quickstep.icu4j.BidiSupport#RTL
     * @see com.siemens.fsp.quickstep.icu4j.BidiSupport#LTR
     */
    String renderParagraph(String text, byte textDirection);
}
