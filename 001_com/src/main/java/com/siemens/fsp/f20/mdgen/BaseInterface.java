package com.siemens.fsp.f20.mdgen;

/**
 * Marker interface, used to tag interface classes.
 *
 */
public interface BaseInterface extends com.siemens.fsp.epos.ds.DsElement {
    // nothing to do here
}
