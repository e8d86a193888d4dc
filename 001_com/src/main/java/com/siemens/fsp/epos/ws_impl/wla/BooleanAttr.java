/*
 * Base for boolean attributes: parseBooleanAttr resolves the current tag's value, following at
 * most two name indirections, and getValue and addAttributeValue then expose the result.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

public abstract class BooleanAttr extends WidgetLayoutAttribute {
  protected boolean value;

  public BooleanAttr(String nameAttr) {
    super(nameAttr);
  }

  protected final void parseBooleanAttr(XWParser xwParser, boolean defVal) {
    // A dialog default stored under this attribute's name replaces defVal, and it must be a
    // Boolean or the cast fails.
    if (xwParser.getGlobalDialogValuesHolder().containsDefaultDialogValue(
      nameAttr))
      defVal = ((Boolean) xwParser.getGlobalDialogValuesHolder().
                getDefaultDialogValue(nameAttr)).booleanValue();
    String valAttr = xwParser.getTagAttributeValue(nameAttr);
    if (valAttr == null) {
      value = defVal;
      return;
    }
    // Only the exact lowercase strings true and false count as literals, so a value such as TRUE
    // is resolved as a name instead.
    if (isValid(valAttr)) {
      value = Boolean.valueOf(valAttr).booleanValue();
      return;
    }
    // Example: a tag value v with dialog default v="false" yields false; an unknown name is read
    // as another attribute of the same tag, and any path that stays unresolved ends at defVal.
    String valGlobalAttr = (String) xwParser.getGlobalDialogValuesHolder().
                           getDefaultDialogValue(valAttr);
    if (valGlobalAttr == null) {
      valGlobalAttr = valAttr;
    }
    else {
      if (isValid(valGlobalAttr)) {
        value = Boolean.valueOf(valGlobalAttr).booleanValue();
        return;
      }
    }
    String valCommonGlobalAttr = xwParser.getTagAttributeValue(valGlobalAttr);
    if (valCommonGlobalAttr == null) {
      value = defVal;
      return;
    }
    if (isValid(valCommonGlobalAttr)) {
      value = Boolean.valueOf(valCommonGlobalAttr).booleanValue();
      return;
    }
    value = defVal;
  }

  private boolean isValid(String attr) {
    if (attr.equals("true") || attr.equals("false"))
      return true;
    return false;
  }

  public void addAttributeValue(Map allAttributes) {
    allAttributes.put(nameAttr, new Boolean(value));
  }

  public boolean getValue() {
    return value;
  }
}
