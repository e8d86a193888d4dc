package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgTextMetrics;
import com.siemens.fsp.epos.ws.TextFontMetrics;

/**
 * Measures text with one reusable composer; the metrics always reflect the whole current text.
 */
public class TextFontMetricsImpl implements TextFontMetrics {

    private BmgComposer composer;
    private BmgTextMetrics metrics;

    /**
     * Creates a new text font metrics object for the given font.
     */
    public TextFontMetricsImpl(BmgFont font) {
        composer = font.createComposer();
        metrics = new BmgTextMetrics();
    }

    /**
     * Sets the current text for which the width/height shall be measured.
     * @param String text
     *            The text for which the width/height shall be measured. 
     */ 
    public void setText(String text) {
        // Clears the composer before appending, so setText replaces rather than extends.
        composer.remove(0, composer.length());
        appendText(text);
    }

    /**
     * Appends to the current text by the specified text.
     * @param String text
     *            The text that shall be appended. 
     */ 
    public void appendText(String text) {
        composer.append(text);
        // Metrics are refreshed after every append, so getWidth and getHeight are current without
        // a separate update step.
        composer.updateMetric(metrics);
    }

    /**
     * Gets the width of the text.
     * @return int The width of the whole text.
     */ 
    public int getWidth() {
        return metrics.getWidth();
    }
    
    /**
     * Gets the height of the text.
     * @return int The height of the whole text.
     */ 
    public int getHeight() {
        return metrics.getHeight();
    }
}
