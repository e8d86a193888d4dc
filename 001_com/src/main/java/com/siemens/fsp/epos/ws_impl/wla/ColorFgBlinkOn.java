/*
 * Text color for the blink-on phase of labels and buttons: parse resolves ColorFgBlinkOn through
 * ColorAttr with black as the default, and each visit passes the resulting Color to the widget.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class ColorFgBlinkOn extends ColorAttr {

  private static final Color DEFAULT_VALUE = Color.black;

  public ColorFgBlinkOn() {
    super("ColorFgBlinkOn");
  }

  public void parse(XWParser xwParser) {
    parseColorAttr(xwParser, DEFAULT_VALUE);
  }

  public void visit(XwLabelImpl label) {
    label.setTextColorBlinkOn(value);
  }
  public void visit(XwButtonImpl button) {
    button.setTextColorBlinkOn(value);
  }

}
