package com.siemens.fsp.f20.mdgen;

/**
 * Marker interface, used to tag element classes.
 *
 */
public interface BaseElement extends com.siemens.fsp.epos.ds.DsElement
{
  // nothing to do here
}
