package com.siemens.fsp.turia.i18n.builder;

import org.w3c.dom.Element;

/**
 * Instances of this class are containing the name as well as an XML element.
 * This class encapsulates all information needed by the <code>Builder</code>
 * concerning the i18n extensions registered for the extension-point.
 * 
 */
public class ExtensionElement {

    private Element _extensionElement;
    
    /**
     * This default stays in place when no plugin name is given, so log messages always have a name
     * to print.
     */
    private String _pluginName = "<not available in standalone mode>";

    /**
     * Generates a <code>ExtensionElement</code> object with initialised attributes.
     * 
     * @param extensionElement Element containing extension definitions.
     * @param pluginName Name of the plugin that registered the extension-point.
     */
    public ExtensionElement(Element extensionElement, String pluginName){
        // The element is required because the builder reads its child nodes without a null check.
        if (extensionElement == null) {
            throw new IllegalArgumentException("extensionElements == null");
        }
        
        _extensionElement = extensionElement;
        // A null plugin name keeps the default text instead of storing null.
        if(pluginName != null) {
            _pluginName = pluginName;
        }
    }

    /**
     * Provides the element containing the i18n definitions of this extension.
     * 
     * @return The element containing the i18n definitions of this extension.
     */
    public Element getElement() {
        return _extensionElement;
    }
    
    /**
     * Provides the name of the plug-in that registered the extension-point 
     * or a text indicating "not available".
     * 
     * @return The name of the plug-in that registered the extension-point 
     *         or a text indicating "not available".
     */
    public String getPluginName() {
        return _pluginName;
    }
}
