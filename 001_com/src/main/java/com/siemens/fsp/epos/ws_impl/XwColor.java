/*
 * Holds a named set of eight colors, foreground and background for the normal, selected, focused
 * and disabled states, built from explicit arguments or from a map of fixed keys. Both
 * constructors replace a null background with new Color(0) but store the foreground colors exactly
 * as given, so those may be null. Callers read the colors through the getters; the static setColor
 * in XwBaseDateTimeSelectorImpl copies them onto a widget's four states, reading the foreground
 * set for border colors too.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.Color;

import java.util.Map;

/**
 * This class is not a complete xml container class.
 * It is a simplified container class for {@link com.siemens.fsp.epos.ws.Color}s only.
 */
public class XwColor {

  /**
   * Used only by getName and toString; it is null when the map holds no "name" entry.
   */
  private String name;
  /**
   * Besides the text color, XwBaseDateTimeSelectorImpl.setColor reads these four for the border
   * colors as well.
   */
  private Color colFgColorNormal, colFgColorSelected, colFgColorFocused, colFgColorDisabled;     // Colors for the foreground
  private Color colBgColorNormal, colBgColorSelected, colBgColorFocused, colBgColorDisabled;     // Colors for the background

  /**
   * Each set of arguments comes in the order normal, selected, focused, disabled; the fields are
   * assigned by name below, so assigning disabled before focused changes nothing.
   */
  public XwColor
    (final String theName,
     final Color fgNormal,
     final Color fgSelected,
     final Color fgFocused,
     final Color fgDisabled,
     final Color bgNormal,
     final Color bgSelected,
     final Color bgFocused,
     final Color bgDisabled) {
    name                  = theName;
    colFgColorNormal      = fgNormal;
    colFgColorSelected    = fgSelected;
    colFgColorDisabled    = fgDisabled;
    colFgColorFocused     = fgFocused;
    colBgColorNormal      = bgNormal;
    colBgColorSelected    = bgSelected;
    colBgColorDisabled    = bgDisabled;
    colBgColorFocused     = bgFocused;

    // null background colors default to new Color(0)
    if (colBgColorNormal == null) {
      colBgColorNormal = new Color(0);
    }
    if (colBgColorSelected == null) {
      colBgColorSelected = new Color(0);
    }
    if (colBgColorDisabled == null) {
      colBgColorDisabled = new Color(0);
    }
    if (colBgColorFocused == null) {
      colBgColorFocused = new Color(0);
    }
  }

  /**
   * Each field is read by a fixed key such as "FgNormal" or "BgFocused"; an absent key gives null,
   * and a value of another type fails with ClassCastException at its cast.
   */
  public XwColor(final Map dataFromXML) {
    this.name               = (String)dataFromXML.get("name");
    colFgColorNormal        = (Color)dataFromXML.get("FgNormal");
    colFgColorSelected      = (Color)dataFromXML.get("FgSelected");
    colFgColorDisabled      = (Color)dataFromXML.get("FgDisabled");
    colFgColorFocused       = (Color)dataFromXML.get("FgFocused");
    colBgColorNormal        = (Color)dataFromXML.get("BgNormal");
    colBgColorSelected      = (Color)dataFromXML.get("BgSelected");
    colBgColorDisabled      = (Color)dataFromXML.get("BgDisabled");
    colBgColorFocused       = (Color)dataFromXML.get("BgFocused");

    // null background colors default to new Color(0)
    if (colBgColorNormal == null) {
      colBgColorNormal = new Color(0);
    }
    if (colBgColorSelected == null) {
      colBgColorSelected = new Color(0);
    }
    if (colBgColorDisabled == null) {
      colBgColorDisabled = new Color(0);
    }
    if (colBgColorFocused == null) {
      colBgColorFocused = new Color(0);
    }
  }

  public String toString() {
    // Foreground colors may be null here and are then printed as "null"; only the backgrounds are
    // guaranteed by the constructors.
    return new StringBuffer().append(name).append(": FgNormal").append(colFgColorNormal).append(" FgSelected")
      .append(colFgColorSelected).append(" FgFocused").append(colFgColorFocused).append(" FgDisabled")
      .append(colFgColorDisabled).append(" BgNormal").append(colBgColorNormal.toString()).append(" BgSelected")
      .append(colBgColorSelected.toString()).append(" BgFocused").append(colBgColorFocused.toString()).append(" BgDisabled")
      .append(colBgColorDisabled.toString()).toString();
  }

  public String getName() {
    return name;
  }

  public Color getColFgColorNormal() {
    return colFgColorNormal;
  }

  public Color getColFgColorSelected() {
    return colFgColorSelected;
  }

  public Color getColFgColorFocused() {
    return colFgColorFocused;
  }

  public Color getColFgColorDisabled() {
    return colFgColorDisabled;
  }

  public Color getColBgColorNormal() {
    return colBgColorNormal;
  }

  public Color getColBgColorSelected() {
    return colBgColorSelected;
  }

  public Color getColBgColorFocused() {
    return colBgColorFocused;
  }

  public Color getColBgColorDisabled() {
    return colBgColorDisabled;
  }
}
