package com.siemens.fsp.f20.fu20.services.test.iface.handlers;

import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.Handler;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.TestInterfacePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.eclipse.core.runtime.Assert;

/**
 * Abstract class that is used as basis for the interface handler implementations to the test interface.
 * 
 */
public abstract class InterfaceHandler implements Handler {
	
	/** Reference to the class logger instance. */
	private static final Log logger = LogFactory.getLog(TestInterfacePlugin.getDefault(), InterfaceHandler.class);

	/** Reference to the execution context. */
	private ExecutionContext _executionContext = null;
	
	//------ Constructor
	
	/**
	 * Constructor.
	 * @param executionContext Reference to the <code>com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext</code>
	 *                           to work with. 
	 */
	public InterfaceHandler(ExecutionContext executionContext) {
		// Stored without a null check, unlike the application control in subclasses; getters
		// return whatever was passed.
		_executionContext = executionContext;
	}
	
	/**
	 * Converts the given element into its XML representation using the default writer policy.
	 * If writing fails, the error is logged and an empty string is returned.
	 * @param configElement <code>com.siemens.fsp.f20.fu20.models.configdata.ConfigElement</code> representing the 
	 *                      element (hierarchy) to be xml'ed.
	 * @param wholeElement <code>boolean</code> flag, not evaluated by this implementation.
	 * @return <code>java.lang.String</code> representing the XML data for the given element. 
	 */
	protected String getElementAsXMLString(ConfigElement configElement, boolean wholeElement) {
		String xmlString;
		EomWriter eomWriter;
		EomWriterPolicy eomWriterPolicy;
		
		
		Assert.isNotNull(configElement);
		
		// A new writer is created for every call, so no writer state is shared between calls.
		eomWriter = EomWriterFactory.getInstance().createEomCffWriter();
		// The policy is built from the element's own metadata, so elements with different metadata
		// are written with their own policy.
		eomWriterPolicy = EomWriterPolicy.createDefaultEomWriterPolicy(configElement.getConfigMetadata());
		try {
			// Only IOException is turned into an empty result; any runtime exception from the
			// writer propagates to the caller.
			xmlString = eomWriter.writeToString(configElement, eomWriterPolicy);
		} catch (IOException ex) {
			// An empty string here is indistinguishable from an element with no content, so the
			// log entry is the only trace of the failure.
			xmlString = ""; //$NON-NLS-1$
			logger.error(".getElementAsXMLString: Exception. ", ex); //$NON-NLS-1$
		}
		return xmlString;
	}
	
	/**
	 * Method used to prepare the exception of a call to a service for exporting into the result.
	 * @param e <code>java.lang.Throwable</code> out of which the information is to be extracted.
	 * @return <code>java.lang.String</code> representing the information of the exception. 
	 */
	protected String getExceptionString(Throwable e) {
		// Uses toString, which gives the exception class name followed by the message when there
		// is one.
		return e.toString();
	}

	/**
	 * Getter for the executiion context to work with.
	 * @return <code>com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext</code> representing the
	 *         execution context of this handler. It can be used to access for example the current work item, that is used
	 *         for execution. The work item may be <code>null</code> in which case we have currently no work item assigned.   
	 */
	protected final ExecutionContext getExecutionContext() {
		return _executionContext;
	}
	
	/**
	 * Provides a XML representation of a site configuration. If a site is given, its root element
	 * is used, otherwise the root element of the current work item of the execution context.
	 * @param site <code>com.siemens.fsp.f20.fu20.item.site.Site</code> representing the site from which the content
	 *             is to be converted into XML. May be <code>null</code> to use the current work item.
	 * @return <code>java.lang.String</code> representing the site configuration as XML string, or the empty
	 *         string if there is no root element. 
	 */
	protected String getSiteConfigurationAsXML(Site site) {
		ConfigElement rootElement;
		String xmlString = "";  //$NON-NLS-1$
		
		rootElement = null;
		
		if (site != null) {
			// A given site takes precedence over the execution context, so the current work item
			// is not consulted in this branch.
			rootElement = site.getRootElement();
		} else {
			// Get the root element, which is assumed to be of the site.
			if (getExecutionContext().getItem() != null) {
				rootElement = getExecutionContext().getItem().getRootElement();
			}
		}
		
		if (rootElement != null) {
			// The flag is passed as true, though the writer method does not evaluate it.
			xmlString = getElementAsXMLString(rootElement, true);
		}
		// Stays the empty string when no root element was found.
		return xmlString;
	}
	
	/**
	 * Validates XML document against schema. Throws exception if document is not valid. 
	 * If it is valid, nothing happens.
	 * @param xmlObj <code>org.apache.xmlbeans.XmlObject</code> to be checked.
	 * @throws <code>org.apache.xmlbeans.XmlException</code> if document hasn't been validated.
	 */
	protected void validateXML(XmlObject xmlObj) throws XmlException {
		// A null document is reported as an XmlException rather than a NullPointerException, so
		// callers only handle one failure type.
		if (xmlObj == null) {
			throw new XmlException("Invalid document. NULL"); //$NON-NLS-1$
		} else if (!xmlObj.validate()) {
			// The full document text is embedded in the message, so the error shows exactly what
			// failed validation.
			throw new XmlException("Invalid document. >>" + xmlObj.xmlText() + "<<"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

}
