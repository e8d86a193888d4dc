/*
 * Resolves a border color group: parse takes a group name from the tag's BorderColorGroup
 * attribute, else from the global DEF_BorderColorGroup, else DEFAULT_CG, and fetches the XwColor
 * registered under that name in the global values. The ten visit overloads then give that object
 * to one widget kind each, and addAttributeValue records it under BorderColorGroup; both read
 * whatever the last parse stored.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwColor;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwGaugebarImpl;
import com.siemens.fsp.epos.ws_impl.XwHotSpot;
import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.XwRectImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

public class BorderColorGroup extends WidgetLayoutAttribute {

  /**
   * Null before the first parse; afterwards holds the object returned by the global-value lookup.
   */
  private XwColor xwColors;

  public BorderColorGroup() {
    super("BorderColorGroup");
  }

  public void parse(XWParser xwParser) {

    // Cleared first so that an exception during the name lookup leaves null instead of the group
    // from an earlier tag.
    xwColors = null;

    String nameColorGroup = xwParser.getTagAttributeValue("BorderColorGroup");
    if (nameColorGroup == null) {
      nameColorGroup = (String) xwParser.getGlobalDialogValuesHolder().
                       getGlobalValue("DEF_BorderColorGroup");
      if (nameColorGroup == null)
        nameColorGroup = "DEFAULT_CG";
    }

    // Example: with no tag attribute and no DEF_BorderColorGroup entry, an entry named DEFAULT_CG
    // must exist or IllegalArgumentException is thrown; an entry of another type fails the cast
    // instead.
    xwColors = (XwColor) xwParser.getGlobalDialogValuesHolder().getGlobalValue(
        nameColorGroup);
    if (xwColors == null) {
      throw new IllegalArgumentException("DEF_BorderColorGroup <" +
          nameColorGroup + "> not found");
    }
  }

  public void visit(XwAreaImpl area) {
    area.setXwBorderColors(xwColors);
  }

  public void visit(XwButtonImpl button) {
    button.setXwBorderColors(xwColors);
  }

  public void visit(XwDialogImpl dialog) {
    dialog.setXwBorderColors(xwColors);
  }

  public void visit(XwEditboxImpl editbox) {
    editbox.setXwBorderColors(xwColors);
  }

  public void visit(XwGaugebarImpl gaugebar) {
    gaugebar.setXwBorderColors(xwColors);
  }

  public void visit(XwHotSpot hotspot) {
    hotspot.setXwBorderColors(xwColors);
  }

  public void visit(XwImageImpl image) {
    image.setXwBorderColors(xwColors);
  }

  public void visit(XwLabelImpl label) {
    label.setXwBorderColors(xwColors);
  }

  public void visit(XwListImpl list) {
    list.setXwBorderColors(xwColors);
  }

  public void visit(XwRectImpl rectangle) {
    rectangle.setXwBorderColors(xwColors);
  }

  public void addAttributeValue(Map allAttributes) {

    allAttributes.put(nameAttr, xwColors);
  }
}
