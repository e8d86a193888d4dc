package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

/** Abstract super-class for all attributes with <code>String</code>
 ** values.
 */
public abstract class StringAttr extends WidgetLayoutAttribute {
    protected String value;
    protected static final String EMPTY_STRING = "";

    public StringAttr(String nameAttr) {
	super(nameAttr);
    }
    
    /**
     * Precedence is a tag attribute, then the dialog default, then defVal. A tag value that names
     * a global value makes the result that global value.
     */
    protected final void parseStringAttr(XWParser p, String defVal) {
        String valGlobalAttr;
        if (p.getGlobalDialogValuesHolder().
                    containsDefaultDialogValue(nameAttr)) {
            defVal = (String)p.getGlobalDialogValuesHolder().
                    getDefaultDialogValue(nameAttr);
        }
        String valAttr = p.getTagAttributeValue(nameAttr);
        if (valAttr == null) {
            value = defVal;
            return;
        }
    	// The attribute value is used as a key into the global values; only an unmatched key is
    	// taken literally.
    	valGlobalAttr = (String)p.getGlobalDialogValuesHolder().
    	    							getGlobalValue(valAttr);
    	value = (valGlobalAttr != null) ? valGlobalAttr : valAttr;
    }

    /**
     * A null value is put into the map as it stands.
     */
    public void addAttributeValue(Map allAttributes) {
	allAttributes.put(nameAttr, value);
    }

    public String getValue() {
	return value;
    }
    
}
