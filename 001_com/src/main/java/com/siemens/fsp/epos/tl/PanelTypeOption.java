/*
 * Panel type constants, each holding a name, a numeric code and a market flag of EN or UL that
 * isUL reports. Codes run from 0 to 25, with UNDEFINED at 99. The private constructor means no
 * instances can be made outside this class.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;


public class PanelTypeOption extends Enum {
  
  private final static int EN = 0;
  private final static int UL = 1;
  /**
   * Set once by the constructor to EN or UL; no other code here writes it.
   */
  private int market;
  
  private PanelTypeOption(String str, int market, int numericValue) {
    super(str, numericValue);
    this.market = market;
  }

  /**
   * True only when the market given at construction is UL; FC2050 was built with UL and returns
   * true, while FC2020 and UNDEFINED were built with EN and return false.
   */
  public boolean isUL() {
    return market == UL;
  }
  
  public static final PanelTypeOption FC2020 = new PanelTypeOption("FC2020",EN, 0);
  
  public static final PanelTypeOption FC2040 = new PanelTypeOption("FC2040",EN, 1);
  
  public static final PanelTypeOption FT2040 = new PanelTypeOption("FT2040",EN, 2);
  
  public static final PanelTypeOption FC2030 = new PanelTypeOption("FC2030",EN, 3);
  
  public static final PanelTypeOption FC2060 = new PanelTypeOption("FC2060",EN, 4);
  
  public static final PanelTypeOption FC2080 = new PanelTypeOption("FC2080",EN, 5);
  
  public static final PanelTypeOption FC0721 = new PanelTypeOption("FC0721",EN, 6);
  
  public static final PanelTypeOption FC0722 = new PanelTypeOption("FC0722",EN, 7);
  
  public static final PanelTypeOption FC0724 = new PanelTypeOption("FC0724",EN, 8);
  
  public static final PanelTypeOption FT0724 = new PanelTypeOption("FT0724",EN, 9);
  
  public static final PanelTypeOption FC0726 = new PanelTypeOption("FC0726",EN, 10);
  
  /**
   * Ten constants are built with UL: this one, FT2050, FC2025, FC0924, FC0922, FT0924, FV2025,
   * FV2050, FV0922 and FV0924; all others use EN.
   */
  public static final PanelTypeOption FC2050 = new PanelTypeOption("FC2050", UL, 11);
  
  public static final PanelTypeOption FG2020 = new PanelTypeOption("FG2020",EN, 12);
  
  public static final PanelTypeOption FT2080 = new PanelTypeOption("FT2080",EN, 13);
  
  public static final PanelTypeOption FT2050 = new PanelTypeOption("FT2050", UL, 14);
  
  public static final PanelTypeOption FC2025 = new PanelTypeOption("FC2025", UL, 15);
  
  public static final PanelTypeOption FC0924 = new PanelTypeOption("FC0924", UL, 16);
  
  public static final PanelTypeOption FC0922 = new PanelTypeOption("FC0922", UL, 17);
  
  public static final PanelTypeOption FT0924 = new PanelTypeOption("FT0924", UL, 18);
  
  public static final PanelTypeOption FV2025 = new PanelTypeOption("FV2025", UL, 19);
  
  public static final PanelTypeOption FV2050 = new PanelTypeOption("FV2050", UL, 20);
  
  public static final PanelTypeOption FV0922 = new PanelTypeOption("FV0922", UL, 21);
  
  public static final PanelTypeOption FV0924 = new PanelTypeOption("FV0924", UL, 22);
  
  /**
   * Codes resume at 23 with EN entries after the UL block that ends at 22.
   */
  public static final PanelTypeOption FC0723 = new PanelTypeOption("FC0723",EN, 23);
  
  public static final PanelTypeOption FG2004 = new PanelTypeOption("FG2004",EN, 24);
  
  public static final PanelTypeOption FG0721 = new PanelTypeOption("FG0721",EN, 25);
  
  public static final PanelTypeOption UNDEFINED = new PanelTypeOption("UNDEFINED",EN, 99);
}
