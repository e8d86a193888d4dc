package com.ibm.ive.bmg.incarnation;

/**
 * The representation of one BmgObject in one residence, e.g. a native image or the handle of a
 * remote palette.
 */
public interface Incarnation {

    /**
     * @return the residence that holds this incarnation
     */
    public Residence getResidence();

    /**
     * Frees what the residence holds for this incarnation.
     */
    public void dispose();
}
