/*
 * Builds resource keys by joining the plugin bundle's symbolic name, a colon and a message key;
 * each is computed once, when the interface is first initialized.
 */
package com.siemens.fsp.f20.fu20.models.configdata.plugin;

public interface ConfigdataResourceKeys {
    
    /**
     * ConfigdataPlugin.getDefault() must already be non-null when any key is first read, or
     * interface initialization throws.
     */
    String XPATH_UNSUPPORTED_EXPRESSION = 
    ConfigdataPlugin.getDefault().getBundle().getSymbolicName()
    + ":" + "exceptions.xpath.unsupportedExpression";

String XPATH_INVALID_EXPRESSION =
    ConfigdataPlugin.getDefault().getBundle().getSymbolicName()
    + ":" + "exceptions.xpath.invalidExpression";

String PLAN_NUMBER_LITERAL = ConfigdataPlugin.getDefault().getBundle().getSymbolicName() 
    + ":" + "planNumber.litaral";
}
