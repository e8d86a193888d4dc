package com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces;

/**
 * Defines those methods necessary to display values of a comparison result in a table environment
 */
public interface DifferenceValue {

    /**
     * Get the new value of the difference element
     *
     * @return String containing the new value
     */
    public String getNewDifferenceValue();


    /**
     * Get the old value of the difference element
     *
     * @return String containing the old value
     */
    public String getOldDifferenceValue();


    /**
     * Check if difference value is to be logged or remains only for displaying
     *
     * @return true if difference is logged
     */
    public boolean isDifferenceValueLogged();

}
