/*
 * Holds a named group of four border line styles, one each for the normal, selected, focused and
 * disabled states. It can be built from explicit values, from an XML attribute map, or from one
 * style shared by all four states. List elements read the four getters to set the border style for
 * each state.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.EnLineStyle;

import java.util.HashMap;

public class XwLineStyle {

  private String name;
  private EnLineStyle lineStyleNormal;
  private EnLineStyle lineStyleSelected;
  private EnLineStyle lineStyleFocused;
  private EnLineStyle lineStyleDisabled;

  public XwLineStyle(
    String theName,
    EnLineStyle lineStyleNormal,
    EnLineStyle lineStyleSelected,
    EnLineStyle lineStyleFocused,
    EnLineStyle lineStyleDisabled
  ) {
    this.name = theName;
    this.lineStyleNormal = lineStyleNormal;
    this.lineStyleSelected = lineStyleSelected;
    this.lineStyleFocused = lineStyleFocused;
    this.lineStyleDisabled = lineStyleDisabled;
  }

  /**
   * The keys are name, LsNormal, LsSelected, LsFocused and LsDisabled; a missing key leaves that
   * field null, and a value of the wrong type throws ClassCastException.
   */
  public XwLineStyle(HashMap dataFromXML) {
    this.name = (String) dataFromXML.get("name");
    this.lineStyleNormal = (EnLineStyle) dataFromXML.get("LsNormal");
    this.lineStyleSelected = (EnLineStyle) dataFromXML.get("LsSelected");
    this.lineStyleFocused = (EnLineStyle) dataFromXML.get("LsFocused");
    this.lineStyleDisabled = (EnLineStyle) dataFromXML.get("LsDisabled");
  }

  /**
   * If the style's toString is FULL, the name becomes "EnLineStyle.FULL" and all four states use
   * FULL.
   */
  public XwLineStyle(EnLineStyle lineStyle) {
    //the name is built from the toString of the line style
    this.name = "EnLineStyle." + lineStyle;
    this.lineStyleNormal = lineStyle;
    this.lineStyleSelected = lineStyle;
    this.lineStyleFocused = lineStyle;
    this.lineStyleDisabled = lineStyle;
  }

  /**
   * For the name n with four FULL styles this yields "n_FULL_FULL_FULL_FULL"; null fields print as
   * "null".
   */
  public String toString() {
    return (
      name
        + "_"
        + lineStyleNormal
        + "_"
        + lineStyleSelected
        + "_"
        + lineStyleFocused
        + "_"
        + lineStyleDisabled);
  }

  public String getName() {
    return name;
  }

  public EnLineStyle getLineStyleNormal() {
    return lineStyleNormal;
  }

  public EnLineStyle getLineStyleSelected() {
    return lineStyleSelected;
  }

  public EnLineStyle getLineStyleFocused() {
    return lineStyleFocused;
  }

  public EnLineStyle getLineStyleDisabled() {
    return lineStyleDisabled;
  }
}
