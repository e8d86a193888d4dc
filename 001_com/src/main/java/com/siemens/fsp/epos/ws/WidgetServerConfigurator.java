package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.il.ResourceVariantEnum;

import java.util.Locale;

/**
 * Source of widget server settings; refreshProperties is the call that reloads them.
 */
public interface WidgetServerConfigurator {

    public String getXmlParserFactory();

    public void refreshProperties();

    public String getPathBanner();

    /**
     * @return current locale
     */
    public Locale getLocale();

    /**
     * Only the getters that carry a javadoc state their value range or meaning.
     */
    public ResourceVariantEnum getVariant();

    public boolean getFastPopUpEventDelivery();

    /**
     * Returns the visualizer zoom factor (0.0-1.0)
     *
     * @return zoom factor
     */
    public double getVisualizerZoomFactor();

    /**
     * Returns if additional debig to check widget size is turned on
     *
     * @return true -> debug oK, else false
     */
    public boolean debugWidgetSize();

    /**
     * Returns if additional debug to check widget font is turned ion
     * @return true -> debug ok, else false
     */
    public boolean debugWidgetFont();

    /**
     * get configuration parameter label texts authorized
     * @return disabled(original parameter text) / enabled (internal parameter is taken and worked up)
     */
    public boolean getInitialLabeltext();
}
