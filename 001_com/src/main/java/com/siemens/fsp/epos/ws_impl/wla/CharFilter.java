/*
 * Character filter for buttons and edit boxes: parse resolves CharFilter into a char array through
 * CharArrayAttr, falling back to an empty array, and each visit hands that array to the widget.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class CharFilter extends CharArrayAttr {

  private static final char[] DEFAULT_VALUE = {};

  public CharFilter() {
    super("CharFilter");
  }

  public void parse(XWParser xwParser) {
    parseCharArrayAttr(xwParser, DEFAULT_VALUE);
  }

  public void visit(XwButtonImpl button) {
    button.setCharFilter(value);
  }

  public void visit(XwEditboxImpl editbox) {
    editbox.setCharFilter(value);
  }
}
