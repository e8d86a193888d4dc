package com.siemens.fsp.epos.ds;

/**
 * A child group names the element type its children have.
 */
public interface ChildGroupDescription extends FeatureDescription {

    /** Returns type of data elements in the child group */
    String getType();

}
