/*
 * Resolves a border line style: parse takes a style-group name from the tag's BorderStyleGroup
 * attribute, else from the global DEF_BorderStyleGroup, else DEFAULT_BSG, and fetches the
 * XwLineStyle registered under that name in the global values. Each of the ten visit overloads
 * passes that object to one widget kind as its border style, and addAttributeValue records it
 * under BorderStyleGroup; both read the field set by the last parse.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwGaugebarImpl;
import com.siemens.fsp.epos.ws_impl.XwHotSpot;
import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.XwLineStyle;
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.XwRectImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

public class BorderStyleGroup extends WidgetLayoutAttribute {

  /**
   * Null before the first parse; afterwards holds the object returned by the global-value lookup.
   */
  private XwLineStyle xwLineStyle;

  public BorderStyleGroup() {
    super("BorderStyleGroup");
  }

  public void parse(XWParser xwParser) {

    // Cleared first so that an exception during the name lookup leaves null instead of the style
    // from an earlier tag.
    xwLineStyle = null;

    String nameBorderStyleGroup = xwParser.getTagAttributeValue(
        "BorderStyleGroup");
    if (nameBorderStyleGroup == null) {
      nameBorderStyleGroup = (String) xwParser.getGlobalDialogValuesHolder().
                             getGlobalValue("DEF_BorderStyleGroup");
      if (nameBorderStyleGroup == null)
        nameBorderStyleGroup = "DEFAULT_BSG";
    }

    // Example: with no tag attribute and no DEF_BorderStyleGroup entry, an entry named DEFAULT_BSG
    // must exist or IllegalArgumentException is thrown; an entry that is not an XwLineStyle fails
    // the cast instead.
    xwLineStyle = (XwLineStyle) xwParser.getGlobalDialogValuesHolder().
                  getGlobalValue(nameBorderStyleGroup);
    if (xwLineStyle == null) {
      throw new IllegalArgumentException("BorderStyleGroup <" +
                                         nameBorderStyleGroup +
                                         "> not found in ");
    }
  }

  public void visit(XwAreaImpl area) {
    area.setBorderStyle(xwLineStyle);
  }

  public void visit(XwButtonImpl button) {
    button.setBorderStyle(xwLineStyle);
  }

  public void visit(XwDialogImpl dialog) {
    dialog.setBorderStyle(xwLineStyle);
  }

  public void visit(XwEditboxImpl editbox) {
    editbox.setBorderStyle(xwLineStyle);}

  public void visit(XwGaugebarImpl gaugebar) {
    gaugebar.setBorderStyle(xwLineStyle);
  }

  public void visit(XwHotSpot hotspot) {
    hotspot.setBorderStyle(xwLineStyle);}

  public void visit(XwImageImpl image) {
    image.setBorderStyle(xwLineStyle);
  }

  public void visit(XwLabelImpl label) {
    label.setBorderStyle(xwLineStyle);
  }

  public void visit(XwListImpl list) {
    list.setBorderStyle(xwLineStyle);
  }

  public void visit(XwRectImpl rectangle) {
    rectangle.setBorderStyle(xwLineStyle);
  }

  public void addAttributeValue(Map allAttributes) {

    allAttributes.put(nameAttr, xwLineStyle);
  }
}
