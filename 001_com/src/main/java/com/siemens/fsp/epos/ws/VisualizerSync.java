package com.siemens.fsp.epos.ws;

/**
 * Interface to synchronize the Visualizer (server) session of WidgetServer object
 *
 */
public interface VisualizerSync {
    /**
     * Set the framebuffer size of the synchronized view
     * @param x The offset of the upper left corner relative to the Visualizer BMG
     * @param y The offset of the upper left corner relative to the Visualizer BMG
     * @param width The width of the rectangle in pixel
     * @param height The height of the rectangle in pixel
     */
    public void setRect(final int x, final int y, final int width, final int height);
}
