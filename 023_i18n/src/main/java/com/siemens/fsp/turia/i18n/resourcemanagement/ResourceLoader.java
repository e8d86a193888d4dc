/*
 * Loader that pairs a document provider with a processor. load checks its arguments, then passes
 * the locales, the provider and the key factory to the processor and returns the map the processor
 * builds. A null argument is logged at warn level and thrown as IllegalArgumentException. A
 * ResourceManagementException from processing is logged and rethrown unchanged, so callers see the
 * original exception.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.utils.LoggingUtils;

public class ResourceLoader implements Loader {
	/**
	 * Neither argument is checked here; both are used only when load runs.
	 */
	public ResourceLoader(ResourceDocumentProcessor processor, ResourceDocumentProvider resourceDocuments) {
		setProcessor(processor);
		setProvider(resourceDocuments);
	}
	
	public ResourceBundleMap load(LocaleSet locales, KeyFactory keyFactory) throws ResourceManagementException {
	    if (locales == null) {
        	if (logger.isWarnEnabled())
        		logger.warn(".load: Could not load the resource bundle map (locales == null).");
            throw new IllegalArgumentException("LocaleSet==null");
        }
    	if (keyFactory == null) {
        	if (logger.isWarnEnabled())
        		logger.warn(".load: Could not load the resource bundle map (keyFactory == null).");
        	throw new IllegalArgumentException("KeyFactory==null");
        }
	    
    	try {
            // The trace message, including the class-name lookups for the provider and the key
            // factory, is built only when trace logging is enabled.
            if (logger.isTraceEnabled()) {
            	logger.trace(new StringBuilder(".load: Loading resource bundle map for locales \"")
            			.append(locales.toString()).append("\", resourceDocuments \"")
            			.append(LoggingUtils.getClassName(getProvider())).append("\", keyFactory \"")
            			.append(LoggingUtils.getClassName(keyFactory)).append("\".").toString());
            }
            return getProcessor().process(locales, getProvider(), keyFactory);
        } catch (ResourceManagementException e) {
        	if (logger.isWarnEnabled())
        		logger.warn(new StringBuilder(".load: Could not load resource bundle map for locales \"")
        				.append(locales.toString()).append("\", resourceDocuments \"")
        				.append(LoggingUtils.getClassName(getProvider()))
        				.append("\", keyFactory \"").toString());
            throw e;
        }
	}
	
	public ResourceDocumentProcessor getProcessor() { return _processor; }
    protected void setProcessor(ResourceDocumentProcessor processor) { _processor=processor; }

    public ResourceDocumentProvider getProvider() { return _resourceDocuments; }
    protected void setProvider(ResourceDocumentProvider resourceDocuments) { _resourceDocuments=resourceDocuments; }

    private static final Log logger = LogFactory.getLog(ResourceLoader.class);
    
    private ResourceDocumentProcessor _processor;
    private ResourceDocumentProvider _resourceDocuments;
}
