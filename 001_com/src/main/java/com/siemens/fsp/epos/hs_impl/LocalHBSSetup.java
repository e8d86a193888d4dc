package com.siemens.fsp.epos.hs_impl;

/**
 * Interface provides access to the HBS Setup arguments 
 * used at the instanciation of the New History Browse Service.
 *
 */
public interface LocalHBSSetup extends HBSSetup {

/**
 * Provides union of history filters.
 *
 */
  public HistoryFilterImpl getFilter();
  
}
