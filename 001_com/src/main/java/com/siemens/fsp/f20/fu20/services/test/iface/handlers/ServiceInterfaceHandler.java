package com.siemens.fsp.f20.fu20.services.test.iface.handlers;

import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.executor.executors.ReplaceElement;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetConfigurationResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementIdParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementIdResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementTemplatesParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementTemplatesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetInstalledBDVIdsResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetPanelTemplatesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.TestInterfacePlugin;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlException;

/**
 * Implementation of the service interface handler. The service interface handler is used to provide the interface of 
 * the test client to test the service interface. It supports the following operations:
 * <ul>
 * <li>getAllPanelIds</li>
 * <li>getCompatibleTemplates</li>
 * <li>getConfiguration</li>
 * <li>getElementId</li>
 * <li>getElementTemplates</li>
 * <li>getInstalledBDVIds</li>
 * <li>getPanelTemplates</li>
 * <li>getTemplateNodes</li>
 * </ul>
 * 
 */
public class ServiceInterfaceHandler extends InterfaceHandler {
	
	/** Reference to the class logger instance. */
	private static final Log LOGGER = LogFactory.getLog(TestInterfacePlugin.getDefault(), ServiceInterfaceHandler.class);

	/** Constant used for logging to delimit an exception explanation opening. */
	private static final String LOG_MSG_OPENING_EXCEPTION = "<<"; //$NON-NLS-1$
	
	/** Constant used to delimit the address parts into the parts of the address path. */
	private static final String ADDRESS_PART_DELIMITER = "/"; //$NON-NLS-1$

	/**
	 * Method to get the identifier for the service interface handler.
	 * 
	 * @return <code>java.lang.String</code> the service interface handler identifier.
	 */
	public static String getHandlerId() {
		return InterfaceHandlerIdentifiers.getServiceInterfaceHandlerId();
	}

	/**
	 * Constructor for the service interface handler.
	 * @param executionContext Reference to the <code>com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext</code>
	 *                           to work with. 
	 */
	public ServiceInterfaceHandler(ExecutionContext executionContext) {
		super(executionContext);
	}
	
	//----- Service interface implementation

	/**
	 * Returns the IDs of all panels (hosts) known to the default site session.
	 * @return <code>java.lang.String</code> as XML representing all the panels found
	 *         according to the specification for the service interface.
	 * @throws XmlException in case of a problem constructing the XML structure with the result
	 *         values. 
	 */
	public String getAllPanelIds() throws XmlException {
		String xmlString;
		GetAllPanelIdsResultDocument resultDocument;
		GetAllPanelIdsResultDocument.GetAllPanelIdsResult getAllPanelIdsResult;
		
		resultDocument = GetAllPanelIdsResultDocument.Factory.newInstance();
		getAllPanelIdsResult = resultDocument.addNewGetAllPanelIdsResult();

		try {
			SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
			try {
				HostAddress[] hostAddresses = siteSession.getAllHosts();
				for (int i=0;i<hostAddresses.length;i++) {
					getAllPanelIdsResult.addPanelId(hostAddresses[i].getHostID());
				}
			} catch (NotConnectedException ex) {
				LOGGER.error(".getAllPanelIds: Cannot get panel IDs.", ex); //$NON-NLS-1$
				// Rethrown so the outer handler records the error in the result document as well.
				throw ex;
			}
		} catch (Exception ex) {
			LOGGER.error(".getAllPanelIds: >>" + LOG_MSG_OPENING_EXCEPTION, ex); //$NON-NLS-1$
			getAllPanelIdsResult.setError(getExceptionString(ex));
		} finally {
			// Runs also after an error; a result document that fails validation raises
			// XmlException out of this method.
			validateXML(resultDocument);
		}
		xmlString = resultDocument.xmlText();
		return xmlString;
	}
	
	/**
	 * Returns a list of available compatible templates which could be used 
	 * to replace an element in the BDV configuration.
	 * @param getCompatibleTemplatesParameters <code>java.lang.String</code> representing the definition
	 *                           of the parameters to do the call encoded as XML according to the
	 *                           specification of the XML string for the service interface.
	 * @return <code>java.lang.String</code> as XML representing the result to the given input as
	 *                           request and to the given parameters of the call according to the
	 *                           specification of the response XML string for the service interface.
	 * @throws XmlException in case of a problem with parsing the parameters of the call or constructing
	 *                          the XML structure with the result values. 
	 */
	public String getCompatibleTemplates(String getCompatibleTemplatesParameters) throws XmlException  {
		String xmlString;
		GetCompatibleTemplatesParametersDocument compatibleTemplatesParamsDocument;
		GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters compatibleTemplatesParameters;
		GetCompatibleTemplatesResultDocument resultDocument;
		GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult compatibleTemplatesResult;
		
		compatibleTemplatesParameters = null;
		resultDocument = GetCompatibleTemplatesResultDocument.Factory.newInstance();
		compatibleTemplatesResult = resultDocument.addNewGetCompatibleTemplatesResult();
		try {
			compatibleTemplatesParamsDocument = GetCompatibleTemplatesParametersDocument.Factory.parse(getCompatibleTemplatesParameters);
			validateXML(compatibleTemplatesParamsDocument);
			compatibleTemplatesParameters = compatibleTemplatesParamsDocument.getGetCompatibleTemplatesParameters();
			
			// Requires a current work item; with none the resulting exception is reported as an
			// error in the result.
			ModelManager modelManager = getExecutionContext().getItem().getModelManager(getExecutionContext().getItem().getRootElement());
			ConfigElement elementForReplacement = modelManager.getElementForElementId(new ElementId(compatibleTemplatesParameters.getReplacedElementId()), true);
			List<ConfigElement> compatibleTemplates = ReplaceElement.getCompatibleElementTemplates(elementForReplacement,getExecutionContext().getItem());
			for (ConfigElement template : compatibleTemplates) {
				// Only templates whose type defines an elementId property are listed, as the id is
				// read from that property.
				if (template.getElementType().getProperty("elementId") != null) { //$NON-NLS-1$
					Templates templates = compatibleTemplatesResult.addNewTemplates();
					templates.setTemplateNodeId(template.get("elementId").toString()); //$NON-NLS-1$
					templates.setTemplateNodeName(BaseUtils.getCustomerText(template));
				}
			}
		} catch (Exception ex) {
			LOGGER.error(".getCompatibleTemplates: getCompatibleTemplatesParameters: >>" + getCompatibleTemplatesParameters + LOG_MSG_OPENING_EXCEPTION, ex); //$NON-NLS-1$
			compatibleTemplatesResult.setError(getExceptionString(ex));
		} finally {
			validateXML(resultDocument);
		}
		
		xmlString = resultDocument.xmlText();
		return xmlString;
	}
	
	/**
	 * Returns the site configuration of the current work item.
	 * @return <code>java.lang.String</code> as XML representing the current site configuration
	 *         according to the service interface specification for the result document of the
	 *         site configuration.
	 * @throws XmlException in case of a problem constructing the XML structure with the result
	 *         values. 
	 */
	public String getConfiguration() throws XmlException {
		String xmlString;
		GetConfigurationResultDocument resultDocument;
		GetConfigurationResultDocument.GetConfigurationResult getConfigurationResult;

		resultDocument = GetConfigurationResultDocument.Factory.newInstance();
		getConfigurationResult = resultDocument.addNewGetConfigurationResult();
		
		try {
			getConfigurationResult.setModel(getSiteConfigurationAsXML(null));
		} catch (Exception ex) {
			LOGGER.error(".getConfiguration: >>" + LOG_MSG_OPENING_EXCEPTION, ex); //$NON-NLS-1$
			getConfigurationResult.setError(getExceptionString(ex));
		} finally {
			validateXML(resultDocument);
		}
		xmlString = resultDocument.xmlText();
		return xmlString;
	}
	
	/**
	 * Retrieves the element id, which is defined at a given address in the site configuration.
	 * @param getElementIdParameters <code>java.lang.String</code> representing the definition
	 *                           of the parameters to do the call encoded as XML according to the
	 *                           specification of the XML string for the service interface.
	 * @return <code>java.lang.String</code> as XML representing the result to the given input as
	 *                           request and to the given parameters of the call according to the
	 *                           specification of the response XML string for the service interface.
	 * @throws XmlException in case of a problem with parsing the parameters of the call or constructing
	 *                          the XML structure with the result values.
	 */
	public String getElementId(String getElementIdParameters) throws XmlException  {
		String xmlString;
		GetElementIdParametersDocument getElementIdParameterDocument;
		GetElementIdParametersDocument.GetElementIdParameters elementIdParameters;
		GetElementIdResultDocument resultDocument;
		GetElementIdResultDocument.GetElementIdResult getElementIdResult;
		String[] addressAsPartsString;
		List<Integer> addressNumbers;
		
		elementIdParameters = null;
		resultDocument = GetElementIdResultDocument.Factory.newInstance();
		getElementIdResult = resultDocument.addNewGetElementIdResult();
		try {
			getElementIdParameterDocument = GetElementIdParametersDocument.Factory.parse(getElementIdParameters);
			validateXML(getElementIdParameterDocument);
			elementIdParameters = getElementIdParameterDocument.getGetElementIdParameters();
			
			//--- extract the address from the given parameter XML
			addressAsPartsString = elementIdParameters.getAddress().split("["+ADDRESS_PART_DELIMITER+"]"); //$NON-NLS-1$ //$NON-NLS-2$
			addressNumbers = new ArrayList<Integer>();
			for (String part : addressAsPartsString) {
				int number = Integer.parseInt(part);
				addressNumbers.add(Integer.valueOf(number));
			}
			
			//-- resolving the address to an element id is not supported
			throw new UnsupportedOperationException();
		} catch (RuntimeException ex) {
			LOGGER.error(".getElementId: getElementIdParameters: >>" + getElementIdParameters + LOG_MSG_OPENING_EXCEPTION, ex); //$NON-NLS-1$
			getElementIdResult.setError(getExceptionString(ex));
		} finally {
			validateXML(resultDocument);
		}
		xmlString = resultDocument.xmlText();
		return xmlString;
	}
	
	/**
	 * Retrieves the available templates, which could be used to create the current element.
	 * @param getElementTemplatesParameters <code>java.lang.String</code> representing the definition
	 *                           of the parameters to do the call encoded as XML according to the
	 *                           specification of the XML string for the service interface.
	 * @return <code>java.lang.String</code> as XML representing the result to the given input as
	 *                           request and to the given parameters of the call according to the
	 *                           specification of the response XML string for the service interface.
	 * @throws XmlException in case of a problem with parsing the parameters of the call or constructing
	 *                          the XML structure with the result values.
	 */
	public String getElementTemplates(String getElementTemplatesParameters) throws XmlException  {
		String xmlString;
		GetElementTemplatesParametersDocument getElementTemplatesParametersDocument;
		GetElementTemplatesParametersDocument.GetElementTemplatesParameters getElementTemplatesParametersXmlObject;
		GetElementTemplatesResultDocument resultDocument;
		GetElementTemplatesResultDocument.GetElementTemplatesResult getElementTemplatesResult;
		
		getElementTemplatesParametersXmlObject = null;
		resultDocument = GetElementTemplatesResultDocument.Factory.newInstance();
		getElementTemplatesResult = resultDocument.addNewGetElementTemplatesResult();
		try {
			getElementTemplatesParametersDocument = GetElementTemplatesParametersDocument.Factory.parse(getElementTemplatesParameters);
			validateXML(getElementTemplatesParametersDocument);
			getElementTemplatesParametersXmlObject = getElementTemplatesParametersDocument.getGetElementTemplatesParameters();
			
			ModelManager modelManager = getExecutionContext().getItem().getModelManager(getExecutionContext().getItem().getRootElement());
			ConfigElement elementOfCurrentTask = modelManager.getElementForElementId(new ElementId(getElementTemplatesParametersXmlObject.getOwnerId()), true);
			List<ConfigElement> elementTemplates = getAllElementTemplates(elementOfCurrentTask);
			for (ConfigElement eTemplate : elementTemplates) {
				if (eTemplate.getElementType().getProperty("elementId") != null) { //$NON-NLS-1$
					Templates templates = getElementTemplatesResult.addNewTemplates();
					templates.setTemplateNodeId(eTemplate.get("elementId").toString()); //$NON-NLS-1$
					templates.setTemplateNodeName(BaseUtils.getCustomerText(eTemplate));
				}
			}
		} catch (Exception ex) {
			LOGGER.error(".getElementTemplates: getElementTemplatesParameters: >>" + getElementTemplatesParameters + LOG_MSG_OPENING_EXCEPTION, ex); //$NON-NLS-1$
			getElementTemplatesResult.setError(getExceptionString(ex));
		} finally {
			validateXML(resultDocument);
		}
		
		xmlString = resultDocument.xmlText();
		return xmlString;
	}
	
	/**
	 * Returns the IDs of all BDVs found in the BDV directory. 
	 * @return <code>java.lang.String</code> as XML representing all the installed BDVs 
	 *         according to the specification for the service interface.
	 * @throws XmlException in case of a problem constructing the XML structure with the result
	 *         values. 
	 */
	public String getInstalledBDVIds() throws XmlException{
		String xmlString;
		GetInstalledBDVIdsResultDocument resultDocument;
		GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult getInstalledBDVIdsResult;
		
		resultDocument = GetInstalledBDVIdsResultDocument.Factory.newInstance();
		getInstalledBDVIdsResult = resultDocument.addNewGetInstalledBDVIdsResult();
				
		try {
			Collection<BDVInfo> allBDVs = BDVManager.getDefault().getAllBDVInfosFromBDVDir(); 
			for (BDVInfo bdvInfo : allBDVs) {
				getInstalledBDVIdsResult.addBdvId(bdvInfo.getId());
			}
		} catch (Exception ex) {
			LOGGER.error(".getInstalledBDVIds: >>" + LOG_MSG_OPENING_EXCEPTION, ex); //$NON-NLS-1$
			getInstalledBDVIdsResult.setError(getExceptionString(ex));
		} finally {
			validateXML(resultDocument);
		}
		
		xmlString = resultDocument.xmlText();
		return xmlString;
	}
	
	/**
	 * Returns a list of available panel templates.
	 * @return <code>java.lang.String</code> as XML representing all the available panel templates found  
	 *         according to the specification for the service interface.
	 * @throws XmlException in case of a problem constructing the XML structure with the result
	 *         values. 
	 */
	public String getPanelTemplates() throws XmlException {
		String xmlString;
		GetPanelTemplatesResultDocument resultDocument;
		GetPanelTemplatesResultDocument.GetPanelTemplatesResult getPanelTemplatesResult;
		
		resultDocument = GetPanelTemplatesResultDocument.Factory.newInstance();
		getPanelTemplatesResult = resultDocument.addNewGetPanelTemplatesResult();
		try {
			List<ConfigElement> allTemplates = getAllPanelTemplates();
			for (ConfigElement eTemplate : allTemplates) {
				Templates templates = getPanelTemplatesResult.addNewTemplates();
				// Unlike the other template lists, no elementId property check is made; a template
				// without one fails the whole call with an error in the result.
				templates.setTemplateNodeId(eTemplate.get("elementId").toString()); //$NON-NLS-1$
				templates.setTemplateNodeName(BaseUtils.getCustomerText(eTemplate));
			}
		} catch (Exception ex) {
			LOGGER.error(".getPanelTemplates: >>" + LOG_MSG_OPENING_EXCEPTION, ex); //$NON-NLS-1$
			getPanelTemplatesResult.setError(getExceptionString(ex));
		} finally {
			validateXML(resultDocument);
		}
		
		xmlString = resultDocument.xmlText();
		return xmlString;
	}
	
	/**
	 * Returns a list of available templates nodes within the given template.
	 * @param getTemplateNodesParameters <code>java.lang.String</code> representing the definition
	 *                           of the parameters to do the call encoded as XML according to the
	 *                           specification of the XML string for the service interface.
	 * @return <code>java.lang.String</code> as XML representing the result to the given input as
	 *                           request and to the given parameters of the call according to the
	 *                           specification of the response XML string for the service interface.
	 * @throws XmlException in case of a problem with parsing the parameters of the call or constructing
	 *                          the XML structure with the result values.
	 */
	public String getTemplateNodes(String getTemplateNodesParameters) throws XmlException {
		String xmlString;
		GetTemplateNodesParametersDocument getTemplateNodesParametersDocument;
		GetTemplateNodesParametersDocument.GetTemplateNodesParameters getTemplateNodesParametersXmlObject;
		GetTemplateNodesResultDocument resultDocument;
		Templates templates;
		ConfigElement template;
		
		getTemplateNodesParametersXmlObject = null;
		resultDocument = GetTemplateNodesResultDocument.Factory.newInstance();
		GetTemplateNodesResultDocument.GetTemplateNodesResult getTemplateNodesResult = resultDocument.addNewGetTemplateNodesResult();
		try {
			getTemplateNodesParametersDocument = GetTemplateNodesParametersDocument.Factory.parse(getTemplateNodesParameters);
			validateXML(getTemplateNodesParametersDocument);
			getTemplateNodesParametersXmlObject = getTemplateNodesParametersDocument.getGetTemplateNodesParameters();
			
			// The template itself is reported first, named by its customer text, followed by its
			// contained nodes named by type name.
			template = getExecutionContext().getItem().getConfigTemplates().getTemplate(new ElementId(getTemplateNodesParametersXmlObject.getTemplateId()));
			templates = getTemplateNodesResult.addNewTemplateNodes(); 
			templates.setTemplateNodeId(template.get("elementId").toString()); //$NON-NLS-1$
			templates.setTemplateNodeName(BaseUtils.getCustomerText(template));
			
			// Nodes without an elementId property are skipped.
			Iterator<ConfigElement> iterator = template.getAllContents();
			while (iterator.hasNext()) {
				ConfigElement element = iterator.next();
				if (element.getElementType().getProperty("elementId") != null) { //$NON-NLS-1$
					templates = getTemplateNodesResult.addNewTemplateNodes(); 
					templates.setTemplateNodeId(element.get("elementId").toString()); //$NON-NLS-1$
					templates.setTemplateNodeName(element.getElementType().getTypeName());
				}
			}
		} catch (Exception ex) {
			LOGGER.error(".getTemplateNodes: getTemplateNodesParameters: >>" + getTemplateNodesParameters + LOG_MSG_OPENING_EXCEPTION, ex); //$NON-NLS-1$
			getTemplateNodesResult.setError(getExceptionString(ex));
		} finally {
			validateXML(resultDocument);
		}
		
		xmlString = resultDocument.xmlText();
		return xmlString;
	}

	
	//------ Handler overwritten
	
	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.Handler#handlerId()
	 */
	@Override
	public String handlerId() {
		return getHandlerId();
	}
	
	//------ Additional helper functions
	
	/**
	 * Returns the list of all available element templates for selected ConfigElement.
	 * @param elementOfCurrentTask <code>com.siemens.fsp.f20.fu20.models.configdata.ConfigElement</code>
	 * @return <code>java.util.List</code> of all available element templates.
	 */
	protected final List<ConfigElement> getAllElementTemplates(ConfigElement elementOfCurrentTask) {
		// Requires a current work item in the execution context.
		return ExecutorUtils.getAllElementTemplates(elementOfCurrentTask, getExecutionContext().getItem());
	}
	
	/**
	 * Returns the list of all available panel templates of the current work item.
	 * @return <code>java.util.List</code> of all available panel templates
	 */
	protected final List<ConfigElement> getAllPanelTemplates() {
		return ExecutorUtils.getAllPanelTemplates(getExecutionContext().getItem());
	}

}
