/*
 * Parses the IconBlinkOnFocused string attribute through StringAttr, falling back to
 * DEFAULT_VALUE, and on visit sets it as a button's blink-on bitmap for the FOCUSED state, so
 * parse must run first.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class BlinkOnBitmapFocused extends StringAttr {

  private static final String DEFAULT_VALUE = "";

  public BlinkOnBitmapFocused(){
    super("IconBlinkOnFocused");
  }

  public void parse(XWParser xwParser) {
    parseStringAttr(xwParser,DEFAULT_VALUE);
  }

  public void visit(XwButtonImpl button) {
    button.setBlinkOnBitmap(EnXwSelection.FOCUSED,
                             value);
  }
}
