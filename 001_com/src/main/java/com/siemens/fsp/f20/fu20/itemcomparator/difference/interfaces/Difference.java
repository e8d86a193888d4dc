package com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces;

import com.siemens.fsp.f20.fu20.itemcomparator.difference.DifferenceType;

/**
 * Defines those methods necessary to display values of a comparison result in a table environment
 */
public interface Difference {

    /**
     * get the address of the difference
     *
     * @return address string
     */
    public String getAddress();


    /**
     * get the customer text of the difference
     *
     * @return customer text
     */
    public String getCustomerText();


    /**
     * get the type of the difference
     *
     * @return difference type
     */
    public DifferenceType getDifferenceType();


    /**
     * get the ID of the element the difference belongs to
     *
     * @return element ID
     */
    public String getElementID();


    /**
     * get the name of the element the difference belongs to
     *
     * @return element name
     */
    public String getElementName();


    /**
     * get the name of the differing feature
     *
     * @return feature name
     */
    public String getFeatureName();


    /**
     * get the new value of the differing feature
     *
     * @return new feature value
     */
    public String getNewFeatureValue();


    /**
     * get the old value of the differing feature
     *
     * @return old feature value
     */
    public String getOldFeatureValue();


    /**
     * get the ID of the plan where the element was found
     *
     * @return plan number string
     */
    public String getPlanNumber();


    /**
     * get the object bound to this difference
     *
     * @return Object instance of the element that generated the difference
     */
    public Object getLinkedObject();
}
