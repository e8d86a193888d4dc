package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context;

import java.util.List;
import java.util.Map;

/**
 * Provides the content of a site XML export, seen as a tree.<br>
 * 
 * 
 */
public interface SiteXMLExportContentProvider {

    /**
     * Returns list of all the children for the given parent node
     * 
     * @param parentNode
     * @return the array of all children
     */
    public Object[] getChildren(Object parentNode);

    /**
     * Returns the parent of the given node
     * 
     * @param node
     * @return the parent of the node
     */
    public Object getParent(Object node);

    /*
     * Get tree properties names.
     */
    public String[] getProperties(Object node);

    /**
     * Get special tab elements of a node.
     * 
     * @param treeNode
     */
    public Map<String, List<Object>> getSpecialTabElements(Object treeNode);

    /*
     * Get Properties names of the special Tab.
     */
    public String[] getSpecialTabProperties(Object treeNode);

    /*
     * Get Properties names of the additional information.
     */
    public String[] getAdditionalInfoProperties(Object treeNode);

}
