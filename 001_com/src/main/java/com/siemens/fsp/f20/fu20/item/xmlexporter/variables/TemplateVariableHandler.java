package com.siemens.fsp.f20.fu20.item.xmlexporter.variables;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.CurrentContext;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.TemplateProcessor;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterProperties;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Base class for variable handlers.
 */
public abstract class TemplateVariableHandler extends AbstractTemplateVariableHandler<GlobalContext, CurrentContext> {
    
    
    /**
     * logger
     */
	private static final Log LOGGER = LogFactory.getLog(XMLExporterPlugin.getDefault(), TemplateVariableHandler.class);
    
    /**
     * <code>TemplateVariableHandler</code> constructor.
     * 
     */
    public TemplateVariableHandler() {
    }
    
    /**
     * Resets template variable handler.
     */
    public void reset () {
        
    	// After reset every accessor that dereferences a context throws NullPointerException until
    	// new contexts are set; the check methods report this as an export error instead.
    	setGlobalContext(null);
    	setCurrentContext(null);
        
    }
    
    /**
     * Returns the current element.
     * 
     * @return current element
     */
    protected ConfigElement getElement () {
        
        // The casts assume the contexts set on this handler are CurrentContext and GlobalContext;
        // another subclass of the abstract context causes a ClassCastException.
        return getCurrentContext().getElement();
        
    }
    
    /**
     * Returns element type of the current element.
     * 
     * @return element type
     */
    protected ElementType getElementType () {
        
        // Reads the type cached in the current context, so it is null whenever the element is
        // null.
        return getCurrentContext().getElementType();
        
    }
    
    /**
     * Sets the current element.
     * 
     * @param element
     * current element
     */
    protected void setElement (ConfigElement element) {
        
        getCurrentContext().setElement(element);
        
    }

    /**
     * Returns the site.
     * 
     * @return site
     */    
    protected ConfigElement getSite () {
        
        return getGlobalContext().getSite();
        
    }
    
    /**
     * Returns current item.
     * 
     * @return item or <code>null</code> if the item is not set
     */
    protected BaseItem getItem () {
        
        return getGlobalContext().getItem();
        
    }
    
    /**
     * Returns current feature.
     * 
     * @return feature or <code>null</code> if the feature is not set
     */
    protected Feature getFeature () {
        
        return getCurrentContext().getFeature();
        
    }

    /**
     * Sets the current feature.
     * 
     * @param feature
     * current feature
     */
    protected void setFeature (Feature feature) {
        
        getCurrentContext().setFeature(feature);
        
    }

    /**
     * Sets the current list value.
     * 
     * @param currentListValue
     * current list value
     */
    protected void setCurrentListValue(String currentListValue) {
        
        getCurrentContext().setCurrentListValue(currentListValue);
        
    }
    
    /**
     * Gets the global context.
     * 
     * @return global context
     */
    protected GlobalContext getContext() {
        
        return getGlobalContext();
        
    }
    
    /**
     * Returns current list value.
     * 
     * @return current list value or <code>null</code> if the list value is not set
     */
    protected String getCurrentListValue() {
        
        return getCurrentContext().getCurrentListValue();
        
    }
    
    /**
    * Returns the properties the exporter has to run with.
    * 
    * @return properties
    */
   protected XMLExporterProperties getProperties () {
       
       return getGlobalContext().getProperties();
       
   }
   
   
   /**
    * Processes a template and replaces all template variables with real data.
    * 
    * @param template
    * template string to process
    * 
    * @param elem
    * current element to inject in the current context
    * 
    * @param feature
    * current feature to inject in the current context 
    * 
    * @param currentListValue
    * current list value to inject in the current context
    * 
    * @throws XMLExporterException
    * if a general error occurred
    */
   protected void processTemplate (String template, ConfigElement elem, Feature feature, String currentListValue) 
   	throws XMLExporterException {
   	
   	// A fresh current context is built for the nested template, so the element, feature and list
   	// value of this handler's own current context stay as they are.
   	CurrentContext curCtx = new CurrentContext(elem, feature, currentListValue);
   	// The global context is shared with the nested processor; only the current context is
   	// separate.
   	TemplateProcessor processor = new TemplateProcessor(template, getGlobalContext(), curCtx);
   	
   	processor.resolve();
   	
   }
   
   
    /**
     * Check if the current context was initialized. Does not check if the components of the context are initialized.
     * Checks if the current element has been set. If the element is not set an exception is thrown.
     * 
     * @throws XMLExporterException
     * if the element is not set
     */
    protected void checkElement () 
    	throws XMLExporterException {

    	// Checks the context first so that a missing context gives an export error rather than a
    	// NullPointerException on the next line.
    	checkCurrentContext();
    	ConfigElement element = getCurrentContext().getElement();
    	
        if (element == null) {
            // The details go only to the log; the thrown exception is a generic export error
            // without the handler name.
            String msg = new StringBuilder(".checkElement(): element is not set for ").append(getClass().getName()).toString();
            LOGGER.error(msg);
            throw XMLExporterException.createExportError();
        }
        
    }
    
    
    /**
     * Checks if the current site has been set. If the site is not set an exception is thrown.
     * 
     * @throws XMLExporterException
     * if the site is not set
     */
    protected void checkSite () 
    	throws XMLExporterException {
        
        // Does not call checkContext first, so a null global context gives a NullPointerException
        // here rather than an export error; call checkContext beforehand where that can happen.
        if (getGlobalContext().getSite() == null) {
        	
            String msg = new StringBuilder(".checkSite(): site is not set for ").append(getClass().getName()).toString();
            LOGGER.error(msg);
            throw XMLExporterException.createExportError();
            
        }
        
    }
    
    /**
     * Checks if the current feature has been set. If the feature has not been set an exception is thrown.
     * 
     * @throws XMLExporterException
     * if the feature has not been set
     */
    protected void checkFeature () 
    	throws XMLExporterException {
        
    	// A missing current context is reported before the feature is read.
    	checkCurrentContext();
    	
        if (getCurrentContext().getFeature() == null) {
            String msg = new StringBuilder(".checkFeature(): feature is not set for ").append(getClass().getName()).toString();
            LOGGER.error(msg);
            throw XMLExporterException.createExportError();
        }
        
    }
    
    /**
     * Checks if the current list value has been set. If the value has not been set an exception is thrown.
     * 
     * @throws XMLExporterException
     * if the list value has not been set
     */
    protected void checkCurrentListValue () 
    	throws XMLExporterException {
    	
    	// Only null counts as unset; an empty string passes this check.
    	checkCurrentContext();
    	
        if (getCurrentContext().getCurrentListValue() == null) {
            String msg = new StringBuilder(".checkCurrentListValue(): currentListValue is not set for ").append(getClass().getName()).toString();
            LOGGER.error(msg);
            throw XMLExporterException.createExportError();
        }
        
    }

    /**
     * Checks if the GlobalContext has been set. If the value has not been set an exception is thrown.
     * 
     * @throws XMLExporterException
     * if the context has not been set
     */
    protected void checkContext () 
    	throws XMLExporterException {
        
    	// Only the reference is tested; site, item and properties inside the context are not
    	// checked.
    	if (getGlobalContext() == null) {
            String msg = new StringBuilder(".checkContext(): GlobalContext is not set for ").append(getClass().getName()).toString();
            LOGGER.error(msg);
            throw XMLExporterException.createExportError();
        }
    	
    }
    
    /**
     * Checks if the current context has been set.
     * 
     * @throws XMLExporterException
     * if the current context is not set yet
     */
    private void checkCurrentContext () 
    	throws XMLExporterException {
        
        // Shared guard for the element, feature and list value checks; it logs and throws the same
        // generic export error as they do.
        if (getCurrentContext() == null) {
            
            String msg = new StringBuilder(".checkCurrentContext(): currentContext is not set for ").append(getClass().getName()).toString();
            LOGGER.error(msg);
            throw XMLExporterException.createExportError();
            
        }
        
    }
    
}
