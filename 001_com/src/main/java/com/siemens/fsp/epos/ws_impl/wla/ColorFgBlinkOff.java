/*
 * Text color for the blink-off phase of labels and buttons: parse resolves ColorFgBlinkOff through
 * ColorAttr with black as the default, and each visit passes the resulting Color to the widget.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class ColorFgBlinkOff extends ColorAttr {

  private static final Color DEFAULT_VALUE = Color.black;

  public ColorFgBlinkOff() {
    super("ColorFgBlinkOff");
  }

  public void parse(XWParser xwParser) {
    parseColorAttr(xwParser, DEFAULT_VALUE);
  }

  public void visit(XwLabelImpl label) {
    label.setTextColorBlinkOff(value);
  }
  public void visit(XwButtonImpl button) {
    button.setTextColorBlinkOff(value);
  }

}
