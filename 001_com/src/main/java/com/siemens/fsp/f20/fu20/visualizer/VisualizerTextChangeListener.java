package com.siemens.fsp.f20.fu20.visualizer;

/**
 * This interface defines the text change events which the visualizer may receive.
 */
public interface VisualizerTextChangeListener {

    /**
     * Informs the listener that the text has been changed.
     * @param textWidgetPosition the detailed text position
     * @param text the new text
     */
    public  abstract void textChanged(int textWidgetPosition, String text);
}
