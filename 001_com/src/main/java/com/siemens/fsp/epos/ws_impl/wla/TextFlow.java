/*
 * Parses three text-direction settings, TextFlow, Text1Flow and Text2Flow, into EnTextFlow values
 * that fall back to LTR. Labels and edit boxes get the TextFlow value, and buttons get Text1Flow
 * and Text2Flow. parse must run before any visit or addAttributeValue call, or those calls pass
 * null fields.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnTextFlow;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.List;
import java.util.Map;

/**
 * The <code>TextFlow</code> class provides parsing and appending
 * support for XAML attribute <code>TextFlow</code>
 */

public class TextFlow extends WidgetLayoutAttribute {

	private EnTextFlow textFlow;
	private EnTextFlow text1Flow;
	private EnTextFlow text2Flow;
	private static final EnTextFlow DEFAULT_VALUE = EnTextFlow.LTR;

        /**
         * Holds the EnTextFlow Class once classForName has loaded it, so that later calls skip the
         * lookup.
         */
        static Class enTextFlowClass;

	public TextFlow() {
		super("TextFlow");
	}

	/**
	 * Each name is resolved independently, so one missing attribute does not affect the other two.
	 */
	public void parse(XWParser xwParser) {
		textFlow = getTextFlowAttr("TextFlow", xwParser, DEFAULT_VALUE);
		text1Flow = getTextFlowAttr("Text1Flow", xwParser, DEFAULT_VALUE);
		text2Flow = getTextFlowAttr("Text2Flow", xwParser, DEFAULT_VALUE);
	}

	/**
	 * returns the textFlowValue parsed by the parametervalue to nameAttr
	 * @param nameAttr Contains "TextFlow" or "TextNFlow" with N=1 or N=2
	 */
	private final EnTextFlow getTextFlowAttr(String nameAttr, XWParser p, EnTextFlow defVal) {
            EnTextFlow textFlowValue = null;
            String valAttr;
            // Lists all enum constants, which the loops below scan linearly by name.
            List textFlowValues = com.siemens.fsp.quickstep.types.Enum.values(enTextFlowClass != null ? enTextFlowClass
                : (enTextFlowClass = classForName("com.siemens.fsp.epos.ws.EnTextFlow")));
            String valGlobalAttr;
            int countTextFlows = textFlowValues.size();
            int i = 0;
            if (p.getGlobalDialogValuesHolder().
                    containsDefaultDialogValue(nameAttr)) {
                // The dialog default is upper-cased before the lookup, so "ltr" becomes "LTR". It
                // replaces LTR only as the last fallback.
                defVal = (EnTextFlow)com.siemens.fsp.quickstep.types.Enum.valueOf(enTextFlowClass != null ? enTextFlowClass
                    : (enTextFlowClass = classForName("com.siemens.fsp.epos.ws.EnTextFlow")),((String)p.getGlobalDialogValuesHolder().
                        getDefaultDialogValue(nameAttr)).toUpperCase());
            }
            valAttr = p.getTagAttributeValue(nameAttr);
            if (valAttr == null) {
                // With no tag attribute, a global value keyed "DEF_" plus the name is tried next,
                // e.g. "DEF_Text1Flow". Precedence is tag, then DEF_ global, then dialog default,
                // then LTR.
                valAttr = (String)p.getGlobalDialogValuesHolder().
                    getGlobalValue("DEF_"+nameAttr);
                if (valAttr == null) {
                    return defVal;
                }
            }
            // Matches case-insensitively against each constant's toString, e.g. "ltr" gives LTR
            // and returns at once.
            while (i < countTextFlows) {
                textFlowValue = (EnTextFlow) textFlowValues.get(i);
                if (valAttr.equalsIgnoreCase(textFlowValue.toString())) {
                    break;
                }
                // Resetting after each miss makes a scan with no match end with null rather than
                // leaving the last constant in the variable.
                textFlowValue = null;
                i++;
            }
            if (textFlowValue != null) {
                return textFlowValue;
            }
            // A string that is not a constant name is treated as a global-value key. For example,
            // tag "MyFlow" with global MyFlow = "ltr" resolves to LTR.
            valGlobalAttr = (String)p.getGlobalDialogValuesHolder().
                                    getGlobalValue(valAttr);
            if (valGlobalAttr != null) {
                i = 0;
                while (i < countTextFlows) {
                    textFlowValue = (EnTextFlow) textFlowValues.get(i);
                    if (valGlobalAttr.equalsIgnoreCase(textFlowValue.toString())) {
                        break;
                    }
                    textFlowValue = null;
                    i++;
                }
            }
            if (textFlowValue != null) {
                return textFlowValue;
            }
            valGlobalAttr = (String)p.getGlobalDialogValuesHolder().
                                    getGlobalValue(valAttr);
            // An unknown key with no global value falls back to defVal instead of failing.
            if (valGlobalAttr == null) {
                return defVal;
            }
            i = 0;
            while (i < countTextFlows) {
                textFlowValue = (EnTextFlow) textFlowValues.get(i);
                if (valGlobalAttr.equalsIgnoreCase(textFlowValue.toString())) {
                    break;
                }
                textFlowValue = null;
                i++;
            }
            // A global value that names no constant also yields defVal.
            if (textFlowValue == null) {
                return defVal;
            }
            return textFlowValue;
	}
	
	public void visit( XwLabelImpl label ) {
		label.setTextFlow(textFlow);
	}
	
	public void visit( XwButtonImpl button ) {	
		button.setTextFlow( text1Flow, text2Flow );
	}

	public void visit( XwEditboxImpl editbox ) {
		editbox.setTextFlow(textFlow);
	}

	/**
	 * Only TextFlow is exported. Text1Flow and Text2Flow never reach the map.
	 */
	public void addAttributeValue(Map allAttributes) {
        allAttributes.put("TextFlow", textFlow);
    }

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError, keeping only its
     * message, so callers need no try/catch.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
