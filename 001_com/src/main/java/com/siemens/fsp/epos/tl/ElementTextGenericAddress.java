package com.siemens.fsp.epos.tl;

/**
 * <p>Title: ElementTextGenericAddress</p>
 * <p>Description: Provides access to data stored within an instance of this class.</p>
 *
 */
public interface ElementTextGenericAddress extends ElementText {
  
  /**
   * Returns the CategoryText instance.
   * 
   */
  public MessageText getCategoryText();
  
  /**
   * Returns the Address instance.
   * 
   */
  public MessageText getAddress();
  
}
