package com.siemens.fsp.epos.tl;

/**
 * <p>Title: ElementTextTwoAddresses</p>
 * <p>Description: Provides access to data stored within an instance of this class.</p>
 *
 */
public interface ElementTextTwoAddresses extends ElementText {
  
  /**
   * Returns the CategoryText instance.
   * 
   */
  public MessageText getCategoryText();
  
  /**
   * Returns the Address1 instance.
   * 
   */
  public MessageText getAddress1();
  
  /**
   * Returns the Address2 instance.
   * 
   */
  public MessageText getAddress2();
  
  /**
   * Returns the Separator instance.
   * 
   */
  public MessageText getSeparator();
  
}
