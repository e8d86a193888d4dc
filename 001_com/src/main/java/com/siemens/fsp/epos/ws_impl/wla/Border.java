/*
 * Integer border attribute: parse resolves Border from the current tag through NumericAttr, with 0
 * as the fallback, and each of the ten visit overloads copies that value into one widget kind
 * (areas, buttons, dialogs, edit boxes, gauge bars, hot spots, images, labels, lists, rectangles),
 * so parse must run before any visit.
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
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.XwRectImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class Border extends NumericAttr {

  /**
   * Fallback handed to parseNumericAttr when the tag gives no usable Border value.
   */
  private static final int DEFAULT_VALUE = 0;

  public Border() {
    super("Border");
  }

  public void parse(XWParser xwParser) {
    parseNumericAttr(xwParser, DEFAULT_VALUE);
  }

  public void visit(XwAreaImpl area) {
    area.setBorder(value);
  }

  public void visit(XwButtonImpl button) {
    button.setBorder(value);
  }

  public void visit(XwDialogImpl dialog) {
    dialog.setBorder(value);
  }

  public void visit(XwEditboxImpl editbox) {
    editbox.setBorder(value);
  }

  public void visit(XwGaugebarImpl gaugebar) {
    gaugebar.setBorder(value);
  }

  public void visit(XwHotSpot hotspot) {
    hotspot.setBorder(value);
  }

  public void visit(XwImageImpl image) {
    image.setBorder(value);
  }

  public void visit(XwLabelImpl label) {
    label.setBorder(value);
  }

  public void visit(XwListImpl list) {
    list.setBorder(value);
  }

  public void visit(XwRectImpl rectangle) {
    rectangle.setBorder(value);
  }
}
