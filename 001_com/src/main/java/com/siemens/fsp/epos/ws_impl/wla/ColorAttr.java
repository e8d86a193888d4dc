/*
 * Base for color attributes: parseColorAttr turns the tag value into a Color from three
 * whitespace-separated integers for red, green and blue, written directly or reached through up to
 * two global-value name lookups. Unlike the boolean and char-array bases, an unresolvable
 * reference or a non-integer component raises IllegalArgumentException rather than falling back to
 * the default; the default only applies when the tag lacks the attribute.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;
import java.util.StringTokenizer;

abstract class ColorAttr extends WidgetLayoutAttribute {

  protected Color value;

  public ColorAttr(String nameAttr) {
    super(nameAttr);
  }

  protected final void parseColorAttr(XWParser xwParser, Color defVal) {
    // A dialog default under this attribute's name, which must be a Color, replaces defVal, and it
    // is used only when the tag has no such attribute.
    if (xwParser.getGlobalDialogValuesHolder().containsDefaultDialogValue(
      nameAttr))
      defVal = (Color) xwParser.getGlobalDialogValuesHolder().
                getDefaultDialogValue(nameAttr);
    String valAttr = xwParser.getTagAttributeValue(nameAttr);
    if (valAttr == null) {
      value = defVal;
      return;
    }
    String stringValueGlobalRed = null;
    String stringValueGlobalGreen = null;
    String stringValueGlobalBlue = null;
    int intValueColorRed;
    int intValueColorGreen;
    int intValueColorBlue;

    StringTokenizer tokColorVal = new StringTokenizer(valAttr);
    if (tokColorVal.countTokens() == 3) {   // fixed color n n n
      stringValueGlobalRed = tokColorVal.nextToken();
      stringValueGlobalGreen = tokColorVal.nextToken();
      stringValueGlobalBlue = tokColorVal.nextToken();
    }
    else {
      // Example: a tag value bg with global bg="0 0 255" gives red 0, green 0, blue 255; if bg
      // instead named another entry holding three tokens, the second lookup below supplies them.
      String valGlobalAttr = (String) xwParser.getGlobalDialogValuesHolder().
                             getGlobalValue(valAttr);
      if (valGlobalAttr == null) {
        valGlobalAttr = valAttr;
      }
      else {
        tokColorVal = new StringTokenizer(valGlobalAttr);
        if (tokColorVal.countTokens() == 3) {
          stringValueGlobalRed = tokColorVal.nextToken();
          stringValueGlobalGreen = tokColorVal.nextToken();
          stringValueGlobalBlue = tokColorVal.nextToken();
        }
      }
      if (stringValueGlobalRed == null) {
        String valCommonGlobalAttr = (String) xwParser.
                                     getGlobalDialogValuesHolder().
                                     getGlobalValue(valGlobalAttr);
        if (valCommonGlobalAttr != null) {
          tokColorVal = new StringTokenizer(valCommonGlobalAttr);
          if (tokColorVal.countTokens() == 3) {
            stringValueGlobalRed = tokColorVal.nextToken();
            stringValueGlobalGreen = tokColorVal.nextToken();
            stringValueGlobalBlue = tokColorVal.nextToken();
          }
        }
        // Red still being unset means neither lookup produced exactly three tokens.
        if (stringValueGlobalRed == null) {
          throw new IllegalArgumentException(getClass().getName() +
                                             "getColorAttr(): no value for refrence <" +
                                             valAttr + "> found");
        }
      }
    }
    // No range check on the components happens in this method; a token like 1.5 throws and is
    // reported with the original tag value.
    try {
      intValueColorRed = Integer.parseInt(stringValueGlobalRed);
      intValueColorGreen = Integer.parseInt(stringValueGlobalGreen);
      intValueColorBlue = Integer.parseInt(stringValueGlobalBlue);
    }
    catch (NumberFormatException e) {
      throw new IllegalArgumentException(getClass().getName() +
                                         "getColorAttr(): no valid value for refrence <" +
                                         valAttr + "> found");
    }
    value = new Color(intValueColorRed, intValueColorGreen, intValueColorBlue);
  }

  public void addAttributeValue(Map allAttributes) {
    allAttributes.put(nameAttr, value);
  }
}
