package com.siemens.fsp.epos.tl;

/**
 * <p>Title: ElementTextOneAddress</p>
 * <p>Description: Provides access to data stored within an instance of this class.</p>
 *
 */
public interface ElementTextOneAddress extends ElementText {
  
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
