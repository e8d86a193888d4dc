package com.siemens.fsp.quickstep.icu4j;

/**
 * Fallback used when ICU4J is absent: text passes through with no reordering or mirroring.
 */
public class NoBidiSupportImpl implements BidiSupport {
    /**
     * Performs NO reordering and mirroring for the passed text.
     *
     * @param text
     *            the original text that is processed
     * @param textDirection
     *            is ignored
     * @return a String with unprocessed text.
     * @see com.siemens.fsp.quickstep.icu4j.BidiSupport#renderParagraph(String,
     *      byte)
     */
    public String renderParagraph(String text, byte textDirection) {
        // The same reference is returned, so null in gives null out.
        return text;
    }
}
