package com.siemens.fsp.f20.fu20.item.xmlexporter.context;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractCurrentContext;

/**
 * Current context for exporting config elements: the element plus the feature and multi-property
 * value in use, and the element type derived from the element.
 */
public class CurrentContext extends AbstractCurrentContext<ConfigElement> {
    
    
    /**
     * feature being processed
     */
    private Feature _feature = null;
    
    /**
     * current multi-property value being processed
     */
    private String _currentListValue = null;

    /**
     * element type of the current element or <code>null</code> if the current element is <code>null</code>
     */
    private ElementType _elementType = null;

    public CurrentContext() {
        
        // Element, feature, list value and element type all start as null; the check methods of
        // TemplateVariableHandler reject such a context when they require one of them.
        super(null);
        
    }
    
    public CurrentContext(ConfigElement element, Feature currentFeature, String currentMultiPropertyValue) {
        super(element);
        
        _feature = currentFeature;
        _currentListValue = currentMultiPropertyValue;
        // The element type is cached here and must follow every element change, which is why
        // setElement recomputes it.
        _elementType = element != null ? element.getElementType() : null;
        
    }
    
    /**
     * Get current list value.
     * 
     * @return current list value
     */
    public String getCurrentListValue () {
        
        return _currentListValue;
        
    }
    
    /**
     * Get current feature.
     * 
     * @return current feature
     */
    public Feature getFeature () {
        
        return _feature;
        
    }
    
    /**
     * Get element type of the current element.
     * 
     * @return element type
     */
    public ElementType getElementType () {
        
        return _elementType;
        
    }
    
    /**
     * Set feature.
     * 
     * @param currentFeature
     * current feature
     */
    public void setFeature (Feature currentFeature) {
        
        _feature = currentFeature;
        
    }
    
    /**
     * Set current list value.
     * 
     * @param currentMultiPropertyValue
     * current list value
     */
    public void setCurrentListValue (String currentMultiPropertyValue) {
        
        _currentListValue = currentMultiPropertyValue;
        
    }
    
	@Override
	public void setElement(ConfigElement element) {
		
		super.setElement(element);
		// Keeps the cached element type in step with the new element; without it getElementType
		// would report the type of the previous element. A null element gives a null type.
		_elementType = element != null ? element.getElementType() : null;
		
	}
	
	public AbstractCurrentContext<ConfigElement> doCopy() {
		
		// The copy is built through the constructor, so its element type is derived again from the
		// element rather than copied.
		return new CurrentContext(getElement(), getFeature(), getCurrentListValue());
		
	}
    
}
