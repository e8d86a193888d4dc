package com.siemens.fsp.f20.fu20.reports.pdf.parameters;

import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.NodeReportSDataInterface;

import java.util.List;

/**
 * The Class NodeReportParameters.
 */
public class NodeReportParameters extends SiteExportParameters {

    /**
     * The Enum ParameterKeys.
     */
    private enum ParameterKeys {

        /** The parameters key for the flag that indicates whether the tree is complete. */
        ISFULLSET("is full set"),

        /** The parameters key for the flag that indicates whether the sub tree is included. */
        ISWHITHSUBTREE("is with full tree"),

        /** The parameters key for the stop node. */
        STOPELEMENT("stop element"),

        /** The parameters key for the list of selected elements entered by the user. */
        SELECTEDELEMENTLIST("selected elements");

        /** The key */
        private String _key;

        /**
         * Instantiates a new parameter key.
         *
         * @param key
         *            The key
         */
        private ParameterKeys(String key) {
            // The string "stop element" is the same one TreeReportParameters uses, but the two
            // classes are separate subclasses, so they never share a map.
            _key = key;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters#getReportSDataInterface()
     */
    @Override
    public NodeReportSDataInterface getReportSDataInterface() {
        return (NodeReportSDataInterface) super.getReportSDataInterface();
    }

    /**
     * Gets the flag that indicates whether the tree is complete.
     *
     * @return If true the complete tree is to be included in the report
     */
    public boolean isFullSet() {
        // Unboxing throws a NullPointerException if the flag was never set, so each flag must be
        // set before it is read.
        return (boolean) getParameters().get(ParameterKeys.ISFULLSET._key);
    }

    /**
     * Sets the flag that indicates whether the tree is complete.
     *
     * @param isFullSet If is true the complete tree is to be included in the report
     */
    public void setFullSet(boolean isFullSet) {
        getParameters().put(ParameterKeys.ISFULLSET._key, isFullSet);
    }

    /**
     * Gets the flag that indicates wheter the sub-tree is to be included in the report.
     *
     * @return true if the subtree is to be included
     */
    public boolean isWithSubTree() {
        // Reads the same key that setIsWithSubTree writes; the flag must be set before it is read.
        return (boolean) getParameters().get(ParameterKeys.ISWHITHSUBTREE._key);
    }

    /**
     * Sets the flag that indicates wheter the sub-tree is to be included in the report.
     *
     * @param isWithSubTree true if the subtree is to be included
     */
    public void setIsWithSubTree(boolean isWithSubTree) {
        getParameters().put(ParameterKeys.ISWHITHSUBTREE._key, isWithSubTree);
    }

    /**
     * Gets the stop node.
     *
     * @return the stop element
     */
    public String getStopElement() {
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

    /**
     * Gets the (filter) list of the the selected nodes entered by the user.
     *
     * @return the selected element list
     */
    @SuppressWarnings("unchecked")
    public List<Object> getSelectedElementList() {
        return (List<Object>) getParameters().get(ParameterKeys.SELECTEDELEMENTLIST._key);
    }

    /**
     * Sets the (filter) list of the the selected nodes entered by the user.
     *
     * @param selectedElementList the list of selected elements
     */
    public void setSelectedElementList(List<Object> selectedElementList) {
        getParameters().put(ParameterKeys.SELECTEDELEMENTLIST._key, selectedElementList);
    }
}
