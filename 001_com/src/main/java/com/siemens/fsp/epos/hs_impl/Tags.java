/*
 * Integer tag constants for serializing, grouped by the structure they label. Numbering restarts
 * at zero in several groups, so a value is meaningful only within its group.
 */
package com.siemens.fsp.epos.hs_impl;

/**
 * Tags for serializing.
 * 
 *
 */
public interface Tags {

  /**
   * Interface fields are implicitly public, static and final, so implementing classes can use
   * these names unqualified.
   */
  static final int HEADER   = 0;
  static final int ELEMLIST = 1;

  static final int BIN_FORMAT_VERSION = 0;
  static final int CD_VERSION = 1;
  static final int MD_VERSION = 2;

  static final int ELEMENTTYPEINDEX = 0;
  static final int ELEMENTTYPENAME  = 1;
  static final int FEATUREDESCRLIST = 2;

  static final int FEATURELIST = 9;

  static final int TAGNBR = 0;
  static final int FEATURENAME     = 1;
  static final int FEATURETYPE     = 2;
  static final int PROPERTYDATATYPE= 3;
  static final int ISLIST          = 4;

  static final int TAG_EPOSINFO = 20;
  static final int TAG_REQUESTINGELEM = 21;

}
