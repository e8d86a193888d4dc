/*
 * Base for attributes holding a char array: parseCharArrayAttr builds the array from a
 * whitespace-separated list in which each one-character token stands for itself and each longer
 * token is parsed as a numeric char code. A tag value with two or more tokens is used directly,
 * while a single token is treated as a name in the global values and resolved at most twice before
 * defVal applies.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;
import java.util.StringTokenizer;

abstract class CharArrayAttr extends WidgetLayoutAttribute {

  /**
   * Filled by parse; addAttributeValue puts this same array reference into the map.
   */
  char[] value;

  public CharArrayAttr(String nameAttr) {
    super(nameAttr);
  }

  protected final void parseCharArrayAttr(XWParser xwParser, char[] defVal) {
    char[] charArray = null;
    // A dialog default under this attribute's name replaces defVal; on this path even a single
    // token gives a one-element array, and a value with no tokens gives an empty one.
    if (xwParser.getGlobalDialogValuesHolder().containsDefaultDialogValue(
        nameAttr)) {
      String valAttr = (String) xwParser.getGlobalDialogValuesHolder().
                       getDefaultDialogValue(nameAttr);
      StringTokenizer tokVal = new StringTokenizer(valAttr);
      int cntChars = tokVal.countTokens();
      charArray = new char[cntChars];
      for (int i = 0; i < cntChars; i++) {
        String valChar = tokVal.nextToken();
        if (valChar.length() == 1) {
          charArray[i] = valChar.charAt(0);
        }
        else {
          // Example: tokens "a 65" give {'a', (char) 65}; a multi-character token that is not a
          // number throws NumberFormatException.
          charArray[i] = (char) Short.valueOf(valChar).shortValue();
        }
      }
      defVal = charArray;
    }
    String valAttr = xwParser.getTagAttributeValue(nameAttr);
    if (valAttr == null) {
      value = defVal;
      return;
    }
    StringTokenizer tokVal = new StringTokenizer(valAttr);
    int cntChars = tokVal.countTokens();
    // Only lists of two or more tokens are taken literally; a lone token, even a single character,
    // is looked up as a global name below.
    if (cntChars > 1) {
      charArray = new char[cntChars];
      for (int i = 0; i < cntChars; i++) {
        String valChar = tokVal.nextToken();
        if (valChar.length() == 1) {
          charArray[i] = valChar.charAt(0);
        }
        else {
          charArray[i] = (char) Short.valueOf(valChar).shortValue();
        }
      }
      value = charArray;
      return;
    }
    // First indirection: the tag value names a global entry, and a missing entry keeps the
    // original token for the second lookup.
    String valGlobalAttr = (String) xwParser.getGlobalDialogValuesHolder().
                           getGlobalValue(valAttr);
    if (valGlobalAttr == null) {
      valGlobalAttr = valAttr;
    }
    else {
      tokVal = new StringTokenizer(valGlobalAttr);
      cntChars = tokVal.countTokens();
      if (cntChars > 1) {
        charArray = new char[cntChars];
        for (int i = 0; i < cntChars; i++) {
          String valChar = tokVal.nextToken();
          if (valChar.length() == 1) {
            charArray[i] = valChar.charAt(0);
          }
          else {
            charArray[i] = (char) Integer.parseInt(valChar);
          }
        }
        value = charArray;
        return;
      }
    }
    // Second indirection; if this lookup finds nothing or yields fewer than two tokens, defVal is
    // used.
    String valCommonGlobalAttr = (String) xwParser.getGlobalDialogValuesHolder().
                                 getGlobalValue(valGlobalAttr);
    if (valCommonGlobalAttr == null) {
      value = defVal;
      return;
    }
    tokVal = new StringTokenizer(valCommonGlobalAttr);
    cntChars = tokVal.countTokens();
    if (cntChars > 1) {
      charArray = new char[cntChars];
      for (int i = 0; i < cntChars; i++) {
        String valChar = tokVal.nextToken();
        if (valChar.length() == 1) {
          charArray[i] = valChar.charAt(0);
        }
        else {
          charArray[i] = (char) Integer.parseInt(valChar);
        }
      }
      value = charArray;
      return;
    }
    value = defVal;
  }

  public void addAttributeValue(Map allAttributes) {
    allAttributes.put(nameAttr, value);
  }
}
