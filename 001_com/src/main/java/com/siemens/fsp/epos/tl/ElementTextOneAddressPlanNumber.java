package com.siemens.fsp.epos.tl;

/**
 * <p>Title: ElementTextOneAddressPlanNumber</p>
 * <p>Description: Provides access to data stored within an instance of this class.</p>
 *
 */
public interface ElementTextOneAddressPlanNumber extends ElementText {
  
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
  
  /**
   * Returns the PlanPart instance.
   * 
   */
  public MessageText getPlanNumberText();
  
  /**
   * Returns the PlanNumber instance.
   * 
   */
  public MessageText getPlanNumber();
  
}
