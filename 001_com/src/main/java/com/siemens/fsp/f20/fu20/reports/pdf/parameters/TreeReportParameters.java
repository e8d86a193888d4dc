package com.siemens.fsp.f20.fu20.reports.pdf.parameters;

import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.TreeReportSDataInterface;

/**
 * The Class TreeReportParameters.
 */
public class TreeReportParameters extends SiteExportParameters {

    /**
     * The Enum ParameterKeys.
     */
    private enum ParameterKeys {

        /** The parameters key for the start node. */
        STARTELEMENT("start element"),

        /** The parameters key for the stop node. */
        STOPELEMENT("stop element");

        /** The key */
        private String _key;

        /**
         * Instantiates a new parameter key.
         *
         * @param key The key
         */
        private ParameterKeys(String key) {
            // Subclasses add their own keys to the same parameter map, so these strings must not
            // be reused there.
            _key = key;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters#getReportSDataInterface()
     */
    @Override
    public TreeReportSDataInterface getReportSDataInterface() {
        // Narrows the inherited interface; any other stored type fails with a ClassCastException.
        return (TreeReportSDataInterface) super.getReportSDataInterface();
    }

    /**
     * Gets the start node.
     *
     * @return the start element
     */
    public String getStartElement() {
        return (String) getParameters().get(ParameterKeys.STARTELEMENT._key);
    }

    /**
     * Sets the start node.
     *
     * @param startElement the new start element
     */
    public void setStartElement(String startElement) {
        getParameters().put(ParameterKeys.STARTELEMENT._key, startElement);
    }

    /**
     * Gets the stop node.
     *
     * @return the stop element
     */
    public String getStopElement() {
        // Returns null when no stop element has been set.
        return (String) getParameters().get(ParameterKeys.STOPELEMENT._key);
    }

    /**
     * Sets the stop node.
     *
     * @param stopElement the new stop element
     */
    public void setStopElement(String stopElement) {
        getParameters().put(ParameterKeys.STOPELEMENT._key, stopElement);
    }
}
