package com.siemens.fsp.f20.fu20.reports.pdf.parameters;

import java.util.List;

/**
 * The Class MigrationReportParameters.
 */
public class MigrationReportParameters extends TreeReportParameters {

    /**
     * The Enum ParameterKeys.
     */
    private enum ParameterKeys {

        /** The parameters key for the list of the selected nodes in the tree. */
        SELECTEDELEMENTLIST("selected elements"),

        /**
         * Key that indicates if whole site is to be reported or a sub tree leaded by any node.
         */
        REPORT_WHOLE_SITE("run report on whole site");

        /** The key */
        private String _key;

        /**
         * Instantiates a new parameter keys.
         *
         * @param key
         *            the key
         */
        private ParameterKeys(String key) {
            // Each key string must stay distinct from keys used by TreeReportParameters and
            // SiteExportParameters, because all of them share one parameter map.
            _key = key;
        }
    }

    /**
     * @return true if report works on whole site, false if it works only on a tree leaped by a node
     */
    public boolean reportWholeSite() {
        // Unboxing throws a NullPointerException if setReportWholeSite was never called;
        // getReportWholeSite reads the same entry.
        return (boolean) getParameters().get(ParameterKeys.REPORT_WHOLE_SITE._key);
    }

    /**
     * Set the flag which defines if whole site is to be reported or a sub tree leaped by any node.
     *
     * @param reportWholeSite
     *            true if report works on whole site, false if it works only on a tree leaped by a node
     */
    public void setReportWholeSite(boolean reportWholeSite) {
        getParameters().put(ParameterKeys.REPORT_WHOLE_SITE._key, reportWholeSite);
    }

    /**
     * @return indicates if report works on whole site (true) or not(false)
     */
    public boolean getReportWholeSite() {
        return (boolean) getParameters().get(ParameterKeys.REPORT_WHOLE_SITE._key);
    }

    /**
     * Retrieves the (filter) list of Objects.
     *
     * @return list of node object names
     */
    @SuppressWarnings("unchecked")
    public List<Object> getSelectedElementList() {
        // Holds untyped objects; callers decide the element type, and null means no list was set.
        return (List<Object>) getParameters().get(ParameterKeys.SELECTEDELEMENTLIST._key);
    }

    /**
     * Sets the a list of Objects.
     *
     * @param selectedElementList
     *            the list of selected nodes in the tree
     */
    public void setSelectedElementList(List<Object> selectedElementList) {
        getParameters().put(ParameterKeys.SELECTEDELEMENTLIST._key, selectedElementList);
    }

}
