package com.siemens.fsp.f20.fu20.services.test.iface.client.examples;

import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.InterfaceHandlerIdentifiers;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteByUploadParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteByUploadResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DisconnectResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetConfigurationResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementIdParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementIdResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementTemplatesParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementTemplatesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetInstalledBDVIdsResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetLinkedElementsParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetLinkedElementsResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetPanelTemplatesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.TestInterfacePlugin;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;

// *****************************************************************************
/**
 * This class implements a simple XML-RPC console client for the test
 * interface.
 * 
 */
// *****************************************************************************
public class TestInterfaceClient {
	// Loggers
	private static final Log LOGGER = LogFactory.getLog(TestInterfacePlugin
			.getDefault(), TestInterfaceClient.class);

	/**
	 * These prompt texts are shared by several menu options so that their wording stays the same.
	 */
	private static final String TEMPLATE_ID = "Template ID:";

	private static final String DESTINATION_ELEMENT_ID_SIGN = "Destination Element ID:";

	private static final String ELEMENT_ID_SIGN = "Element ID:";

	private static final String PANEL_ID_SIGN = "Panel ID:";

	private static final String OWNER_ID = "Owner ID:";

	/**
	 * Result lines are logged as ".run: Result: >>message<<". The closing sign lets an empty
	 * message still be seen.
	 */
	private static final String LOG_MSG_PREFIX_AS_RUN_RESULT = ".run: Result: >>";

	private static final String LOG_MSG_CLOSING_SIGN = "<<";

	private static final String DOT_SIGN = ".";

	// ************************************************************************
	/**
	 * Runs the console execution.
	 * 
	 * @param reader
	 *            A buffered reader.
	 * @param xmlRpcClient
	 *            An XML RPC client.
	 * @throws Exception
	 *             the exception
	 */
	// ************************************************************************
	public void run(final BufferedReader reader,
			final XmlRpcClient xmlRpcClient) throws Exception {
		// Every remote method name is the handler ID, a dot, and the method name from the plugin
		// settings. For example, handler ID 3 and the setting "shutdown" give "3.shutdown".
		// Control, service and test calls differ only in which handler ID is used.
		String CONTROL_SHUTDOWN_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getControlInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.shutdown.method.name"))
				.toString();

		String SERVICE_GET_ELEMENT_TEMPLATES_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getServiceInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.getelementtemplates.method.name"))
				.toString();

		String SERVICE_GET_PANEL_TEMPLATES_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getServiceInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.getpaneltemplates.method.name"))
				.toString();

		String SERVICE_GET_INSTALLED_BDV_IDS_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getServiceInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.getinstalledbdvids.method.name"))
				.toString();

		String SERVICE_GET_ALL_PANEL_IDS_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getServiceInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.getallpanelids.method.name"))
				.toString();

		String SERVICE_GET_CONFIGURATION_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getServiceInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.getconfiguration.method.name"))
				.toString();

		String SERVICE_GET_TEMPLATE_NODES_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getServiceInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.gettemplatenodes.method.name"))
				.toString();

		String SERVICE_GET_COMPATIBLE_TEMPLATES_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getServiceInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.getcompatibletemplates.method.name"))
				.toString();

		String SERVICE_GET_ELEMENT_ID_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getServiceInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.getelementid.method.name"))
				.toString();

		String TEST_CREATE_SITE_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.createsite.method.name"))
				.toString();

		String TEST_LOAD_SITE_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.loadsite.method.name"))
				.toString();

		String TEST_SAVE_SITE_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.savesite.method.name"))
				.toString();

		String TEST_SET_FEATURE_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.setfeature.method.name"))
				.toString();

		String TEST_DELETE_ELEMENT_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.deleteelement.method.name"))
				.toString();

		String TEST_CREATE_ELEMENT_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.createelement.method.name"))
				.toString();

		String TEST_CREATE_PANEL_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.createpanel.method.name"))
				.toString();

		String TEST_ASSIGN_ELEMENT_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.assignelement.method.name"))
				.toString();

		String TEST_UNASSIGN_ELEMENT_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.unassignelement.method.name"))
				.toString();

		String TEST_GET_LINKED_ELEMENTS_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.getlinkedelements.method.name"))
				.toString();

		String TEST_DOWNLOAD_SITE_CONFIGURATION_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.downloadsiteconfiguration.method.name"))
				.toString();

		String TEST_UPLOAD_SITE_CONFIGURATION_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.uploadsiteconfiguration.method.name"))
				.toString();

		String TEST_CREATE_SITE_BY_UPLOAD_METHOD_NAME = new StringBuilder(
				String
						.valueOf(InterfaceHandlerIdentifiers
								.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.createsitebyupload.method.name"))
				.toString();

		String TEST_CONNECT_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.connect.method.name"))
				.toString();

		String TEST_DISCONNECT_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.disconnect.method.name"))
				.toString();

		String TEST_INITIALIZE_STATION_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.initializestation.method.name"))
				.toString();

		String TEST_REPLACE_ELEMENT_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.replaceelement.method.name"))
				.toString();

		String TEST_MACRO_GENERATE_BDV_METHOD_NAME = new StringBuilder(String
				.valueOf(InterfaceHandlerIdentifiers
						.getTestInterfaceHandlerId())).append(DOT_SIGN)
				.append(
						TestInterfacePlugin.getDefault().getSetting(
								"plugin.testinterfaceclient.macrogeneratebdv.method.name"))
				.toString();

		// Test BDV ID from the plugin settings
		String TEST_BDV_ID = TestInterfacePlugin.getDefault().getSetting(
				"plugin.testinterfaceclient.test.bdv.id");

		// Menu execution
		while (true) {
			// Result string
			String resultString = null;

			// Result message
			String resultMessage = "";

			// Only XmlRpcException and IOException are caught here; they are logged and the menu
			// is shown again. Any other exception leaves run through its throws clause and ends
			// the session. That includes a NumberFormatException from Integer.parseInt on a count
			// or panel ID, and a parse failure of a result document.
			try {
				// Print menu
				System.out.println("Menu Test Interface Client:");
				// Any input that matches no number below falls through to the final else and
				// creates a site. That covers an empty line and unknown text; end of input ends
				// the session.
				System.out.println("[default] Create site");
				System.out.println("2.Load Site");
				System.out.println("3.Save Site");
				System.out.println("4.Set Feature");
				System.out.println("5.Delete Element");
				System.out.println("6.Get Element Templates");
				System.out.println("7.Get Panel Templates");
				System.out.println("8.Create Element");
				System.out.println("9.Create Panel");
				System.out.println("10.Get Installed BDV IDs");
				System.out.println("11.Assign Element");
				System.out.println("12.Unassign Element");
				System.out.println("13.Get Linked Elements");
				System.out.println("14.Download Site Configuration");
				System.out.println("15.Upload Site Configuration");
				System.out.println("16.Get All Host IDs");
				System.out.println("17.Create Site By Upload");
				System.out.println("18.Connect");
				System.out.println("19.Macro Generate BDV");
				System.out.println("20.Disconnect");
				System.out.println("21.Get Configuration");
				System.out.println("22.Initialize Station");
				System.out.println("23.Get Template Nodes");
				System.out.println("24.Get Compatible Templates");
				System.out.println("25.Replace Element");
				System.out.println("26.Get Element ID");
				// Exit sends the shutdown request first. A request error is only logged, and the
				// method returns either way.
				System.out.println("27.Exit");

				// Get Menu option
				String choice = reader.readLine();

				// End of input ends the session
				if (choice == null) {
					return;
				}

				// Local check
				choice = choice.trim();

				// Check on exit
				if (choice.equalsIgnoreCase("27")) {
					// Try to shutdown Framework
					try {
						// Request parameters
						List<String> params = Collections.emptyList();

						// Request execution
						resultString = (String) xmlRpcClient.execute(
								CONTROL_SHUTDOWN_METHOD_NAME, params);
					} catch (XmlRpcException xmlRpcException) {
						// Show the error
						LOGGER.error(".run: Request problem:", xmlRpcException);
					}

					// Quit the execution
					return;
				}
				// Execute the load site method
				else if (choice.equals("2")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					LoadSiteParametersDocument loadSiteDoc = LoadSiteParametersDocument.Factory
							.newInstance();

					// Main handler
					LoadSiteParametersDocument.LoadSiteParameters loadSiteParameters = loadSiteDoc
							.addNewLoadSiteParameters();

					// Ask for the configuration name
					System.out.println("Configuration name:");

					// Read the configuration name
					String configurationName = reader.readLine();

					// Local check
					configurationName = (configurationName != null) ? configurationName
							.trim()
							: "";

					// Calculate full URL
					String fileString = getFileString(configurationName);

					// Set the URL
					loadSiteParameters.setUrl(fileString);

					// Generate XML-based string
					String loadSiteParametersString = loadSiteDoc.xmlText();

					// Insert almost ready load parameters object
					params.add(loadSiteParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_LOAD_SITE_METHOD_NAME, params);

					// Apache XmlBean for result
					LoadSiteResultDocument resultDoc = LoadSiteResultDocument.Factory
							.parse(resultString);

					// Main result object
					LoadSiteResultDocument.LoadSiteResult result = resultDoc.getLoadSiteResult();

					// Form result message
					if (result.isSetError()) {
						// When the result has no error, resultMessage stays "", so the log shows
						// ">><<". Every branch that returns only an error follows this pattern.
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the save site method
				else if (choice.equals("3")) {
					// Request parameters
					List<String> params = Collections.emptyList();

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_SAVE_SITE_METHOD_NAME, params);

					// Apache XmlBean for result
					SaveSiteResultDocument resultDoc = SaveSiteResultDocument.Factory
							.parse(resultString);

					// Main result object
					SaveSiteResultDocument.SaveSiteResult result = resultDoc
							.getSaveSiteResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the set feature method
				else if (choice.equals("4")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					SetFeatureParametersDocument setFeatureDoc = SetFeatureParametersDocument.Factory
							.newInstance();

					// Main handler
					SetFeatureParametersDocument.SetFeatureParameters setFeatureParameters = setFeatureDoc
							.addNewSetFeatureParameters();

					// Ask for the Object ID
					System.out.println("Object ID:");

					// Read the Object ID
					String elementId = reader.readLine();

					// Local check
					elementId = (elementId != null) ? elementId.trim() : "";

					// Ask for the feature name
					System.out.println("Feature Name:");

					// Read the feature name
					String featureName = reader.readLine();

					// Local check
					featureName = (featureName != null) ? featureName.trim()
							: "";

					// Ask for the value
					System.out.println("Value:");

					// Read the value
					String value = reader.readLine();

					// Local check
					value = (value != null) ? value.trim() : "";

					// Set the Object ID
					setFeatureParameters.setElementId(elementId);

					// Set the feature name
					setFeatureParameters.setFeatureName(featureName);

					// Set the value
					setFeatureParameters.setValue(value);

					// Generate XML-based string
					String setFeatureParametersString = setFeatureDoc.xmlText();

					// Insert almost ready load parameters object
					params.add(setFeatureParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_SET_FEATURE_METHOD_NAME, params);

					// Apache XmlBean for result
					SetFeatureResultDocument resultDoc = SetFeatureResultDocument.Factory
							.parse(resultString);

					// Main result object
					SetFeatureResultDocument.SetFeatureResult result = resultDoc.getSetFeatureResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the delete element method
				else if (choice.equals("5")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					DeleteElementParametersDocument deleteElementDoc = DeleteElementParametersDocument.Factory
							.newInstance();

					// Main handler
					DeleteElementParametersDocument.DeleteElementParameters deleteElementParameters = deleteElementDoc
							.addNewDeleteElementParameters();

					// Ask for the Object ID
					System.out.println("Object ID:");

					// Read the Object ID
					String elementId = reader.readLine();

					// Local check
					elementId = (elementId != null) ? elementId.trim() : "";

					// Set the Object ID
					deleteElementParameters.setElementId(elementId);

					// Generate XML-based string
					String deleteElementParametersString = deleteElementDoc
							.xmlText();

					// Insert almost ready parameters object
					params.add(deleteElementParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_DELETE_ELEMENT_METHOD_NAME, params);

					// Apache XmlBean for result
					DeleteElementResultDocument resultDoc = DeleteElementResultDocument.Factory
							.parse(resultString);

					// Main result object
					DeleteElementResultDocument.DeleteElementResult result = resultDoc
							.getDeleteElementResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the get element templates method
				else if (choice.equals("6")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					GetElementTemplatesParametersDocument getElementTemplatesDoc = GetElementTemplatesParametersDocument.Factory
							.newInstance();

					// Main handler
					GetElementTemplatesParametersDocument.GetElementTemplatesParameters getElementTemplatesParameters = getElementTemplatesDoc
							.addNewGetElementTemplatesParameters();

					// Ask for the owner ID
					System.out.println(OWNER_ID);

					// Read the owner ID
					String ownerId = reader.readLine();

					// Local check
					ownerId = (ownerId != null) ? ownerId.trim() : "";

					// Set the owner ID
					getElementTemplatesParameters.setOwnerId(ownerId);

					// Generate XML-based string
					String getElementTemplatesParametersString = getElementTemplatesDoc
							.xmlText();

					// Insert almost ready request parameters
					params.add(getElementTemplatesParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							SERVICE_GET_ELEMENT_TEMPLATES_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Element Templates resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					GetElementTemplatesResultDocument resultDoc = GetElementTemplatesResultDocument.Factory
							.parse(resultString);

					// Main result object
					GetElementTemplatesResultDocument.GetElementTemplatesResult result = resultDoc
							.getGetElementTemplatesResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Arrays.toString renders the list as "[a, b]" and a null array as "null".
						// The same applies to every list result below.
						resultMessage = Arrays.toString(result
								.getTemplatesArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the get panel templates method
				else if (choice.equals("7")) {
					// Request parameters
					List<String> params = Collections.emptyList();

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							SERVICE_GET_PANEL_TEMPLATES_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Panel Templates resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					GetPanelTemplatesResultDocument resultDoc = GetPanelTemplatesResultDocument.Factory
							.parse(resultString);

					// Main result object
					GetPanelTemplatesResultDocument.GetPanelTemplatesResult result = resultDoc
							.getGetPanelTemplatesResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the panel templates are logged.
						resultMessage = Arrays.toString(result
								.getTemplatesArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the create element method
				else if (choice.equals("8")) {
					// Apache XmlBeans for request parameters
					CreateElementParametersDocument createElementDoc = CreateElementParametersDocument.Factory
							.newInstance();

					// Main handler
					CreateElementParametersDocument.CreateElementParameters createElementParameters = createElementDoc
							.addNewCreateElementParameters();

					// Ask for the owner ID
					System.out.println(OWNER_ID);

					// Read the owner ID
					String ownerId = reader.readLine();

					// Local check
					ownerId = (ownerId != null) ? ownerId.trim() : "";

					// Ask for the template ID
					System.out.println(TEMPLATE_ID);

					// Read the template ID
					String templateId = reader.readLine();

					// Local check
					templateId = (templateId != null) ? templateId.trim() : "";

					// Ask for the count
					System.out.println("Count:");

					// Read the count
					String count = reader.readLine();

					// Local check
					count = (count != null) ? count.trim() : "";

					// Set the owner ID
					createElementParameters.setOwnerId(ownerId);

					// Set the template ID
					createElementParameters.setTemplateId(templateId);

					// Set the count
					createElementParameters.setCount(Integer.parseInt(count));

					// Generate XML-based string
					String createElementParametersString = createElementDoc
							.xmlText();

					// Request parameters
					List<String> params = new LinkedList<String>();

					// Insert almost ready request parameters
					params.add(createElementParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_CREATE_ELEMENT_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Create Element resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					CreateElementResultDocument resultDoc = CreateElementResultDocument.Factory
							.parse(resultString);

					// Main result object
					CreateElementResultDocument.CreateElementResult result = resultDoc
							.getCreateElementResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the IDs of the newly created elements are logged.
						resultMessage = Arrays.toString(result
								.getCreatedIdsArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the create panel method
				else if (choice.equals("9")) {
					// Apache XmlBeans for request parameters
					CreatePanelParametersDocument createPanelDoc = CreatePanelParametersDocument.Factory
							.newInstance();

					// Main handler
					CreatePanelParametersDocument.CreatePanelParameters createPanelParameters = createPanelDoc
							.addNewCreatePanelParameters();

					// Ask for the owner ID
					System.out.println(OWNER_ID);

					// Read the owner ID
					String ownerId = reader.readLine();

					// Local check
					ownerId = (ownerId != null) ? ownerId.trim() : "";

					// Ask for the template ID
					System.out.println(TEMPLATE_ID);

					// Read the template ID
					String templateId = reader.readLine();

					// Local check
					templateId = (templateId != null) ? templateId.trim() : "";

					// Ask for the count
					System.out.println("Count:");

					// Read the count
					String count = reader.readLine();

					// Local check
					count = (count != null) ? count.trim() : "";

					// Ask for the creation mode
					System.out
							.println("Creation mode [standalone,safedlink,ethernet]:");

					// Read the creation mode
					String creationMode = reader.readLine();

					// Local check
					creationMode = (creationMode != null) ? creationMode.trim()
							: "";

					// Set the owner ID
					createPanelParameters.setOwnerId(ownerId);

					// Set the template ID
					createPanelParameters.setTemplateId(templateId);

					// Set the count
					createPanelParameters.setCount(Integer.parseInt(count));

					// Set the creation mode
					createPanelParameters.setPanelCreationMode(PanelCreationMode.Enum.forString(creationMode));

					// Generate XML-based string
					String createPanelParametersString = createPanelDoc
							.xmlText();

					// Request parameters
					List<String> params = new LinkedList<String>();

					// Insert almost ready request parameters
					params.add(createPanelParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_CREATE_PANEL_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Create Panel resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					CreatePanelResultDocument resultDoc = CreatePanelResultDocument.Factory
							.parse(resultString);

					// Main result object
					CreatePanelResultDocument.CreatePanelResult result = resultDoc
							.getCreatePanelResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the IDs of the newly created panels are logged.
						resultMessage = Arrays.toString(result
								.getCreatedIdsArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the get installed BDV IDs method
				else if (choice.equals("10")) {
					// Request parameters
					List<String> params = Collections.emptyList();

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							SERVICE_GET_INSTALLED_BDV_IDS_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(".run: BDV ID resultString: >>")
							.append(resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					GetInstalledBDVIdsResultDocument resultDoc = GetInstalledBDVIdsResultDocument.Factory
							.parse(resultString);

					// Main result object
					GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult result = resultDoc
							.getGetInstalledBDVIdsResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the installed BDV IDs are logged.
						resultMessage = Arrays
								.toString(result.getBdvIdArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the assign element method
				else if (choice.equals("11")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					AssignElementParametersDocument assignElementDoc = AssignElementParametersDocument.Factory
							.newInstance();

					// Main handler
					AssignElementParametersDocument.AssignElementParameters assignElementParameters = assignElementDoc
							.addNewAssignElementParameters();

					// Ask for the source Element ID
					System.out.println("Source Element ID:");

					// Read the source Element ID
					String sourceElementId = reader.readLine();

					// Local check
					sourceElementId = (sourceElementId != null) ? sourceElementId
							.trim()
							: "";

					// Ask for the destination Element ID
					System.out.println(DESTINATION_ELEMENT_ID_SIGN);

					// Read the destination Element ID
					String destinationElementId = reader.readLine();

					// Local check
					destinationElementId = (destinationElementId != null) ? destinationElementId
							.trim()
							: "";

					// Assignment of template
					if (destinationElementId.length() <= 0) {
						// Ask for the template ID
						System.out.println(TEMPLATE_ID);

						// Read the template ID
						String templateId = reader.readLine();

						// Local check
						templateId = (templateId != null) ? templateId.trim()
								: "";

						// Temporary object for construction
						AssignTemplate assignTemplate = assignElementParameters
								.addNewAssignTemplate();

						// Insert modified template ID
						assignTemplate.setTemplateId(templateId);

						// Assign elements to template nodes

						// Repeat this procedure until no more template nodes
						while (true) {
							// Ask for the template node
							System.out.println("Template Node ID:");

							// Read the template node
							String templateNodeId = reader.readLine();

							// Local check
							templateNodeId = (templateNodeId != null) ? templateNodeId
									.trim()
									: "";

							// In case of not template node there is no sense to
							// proceed
							if (templateNodeId.length() <= 0) {
								// An empty template node ID ends the template assignment. The
								// template may therefore be sent with no nodes at all.
								break;
							}

							// Temporary object for construction
							Template2Element template2Element = assignTemplate
									.addNewTemplate2Element();

							// Insert modified template node ID
							template2Element.setTemplateNodeId(templateNodeId);

							// Insert destination elements

							// Repeat this procedure until no more destination
							// elements
							while (true) {
								// Ask for the destination Element ID
								System.out.println(DESTINATION_ELEMENT_ID_SIGN);

								// Read the destination Element ID
								destinationElementId = reader.readLine();

								// Local check
								destinationElementId = (destinationElementId != null) ? destinationElementId
										.trim()
										: "";

								// In case of no more destination elements
								// end of the activity
								if (destinationElementId.length() <= 0) {
									// An empty destination ID closes the list for the current
									// template node and asks for the next node.
									break;
								}

								// Add modified destination element ID
								template2Element
										.addElementNodeId(destinationElementId);
							}
						}
					} else {
						// Set the destination Element ID
						assignElementParameters
								.addDestinationElementIds(destinationElementId);
					}

					// Set the source Element ID
					assignElementParameters.setSourceElementId(sourceElementId);

					// Generate XML-based string
					String assignElementParametersString = assignElementDoc
							.xmlText();

					// Insert almost ready load parameters object
					params.add(assignElementParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_ASSIGN_ELEMENT_METHOD_NAME, params);

					// Apache XmlBean for result
					AssignElementResultDocument resultDoc = AssignElementResultDocument.Factory
							.parse(resultString);

					// Main result object
					AssignElementResultDocument.AssignElementResult result = resultDoc
							.getAssignElementResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the unassign element method
				else if (choice.equals("12")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					UnassignElementParametersDocument unassignElementDoc = UnassignElementParametersDocument.Factory
							.newInstance();

					// Main handler
					UnassignElementParametersDocument.UnassignElementParameters unassignElementParameters = unassignElementDoc
							.addNewUnassignElementParameters();

					// Ask for the source Element ID
					System.out.println("Source Element ID:");

					// Read the source Element ID
					String sourceElementId = reader.readLine();

					// Local check
					sourceElementId = (sourceElementId != null) ? sourceElementId
							.trim()
							: "";

					// Ask for the destination Element ID
					System.out.println(DESTINATION_ELEMENT_ID_SIGN);

					// Read the destination Element ID
					String destinationElementId = reader.readLine();

					// Local check
					destinationElementId = (destinationElementId != null) ? destinationElementId
							.trim()
							: "";

					// Set the source Element ID
					unassignElementParameters
							.setSourceElementId(sourceElementId);

					// Set the destination Element ID
					unassignElementParameters
							.addDestinationElementIds(destinationElementId);

					// Generate XML-based string
					String unassignElementParametersString = unassignElementDoc
							.xmlText();

					// Insert almost ready load parameters object
					params.add(unassignElementParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_UNASSIGN_ELEMENT_METHOD_NAME, params);

					// Apache XmlBean for result
					UnassignElementResultDocument resultDoc = UnassignElementResultDocument.Factory
							.parse(resultString);

					// Main result object
					UnassignElementResultDocument.UnassignElementResult result = resultDoc
							.getUnassignElementResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the get linked elements method
				else if (choice.equals("13")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					GetLinkedElementsParametersDocument linkedElementsDoc = GetLinkedElementsParametersDocument.Factory
							.newInstance();

					// Main handler
					GetLinkedElementsParametersDocument.GetLinkedElementsParameters linkedElementsParameters = linkedElementsDoc
							.addNewGetLinkedElementsParameters();

					// Ask for the Element ID
					System.out.println(ELEMENT_ID_SIGN);

					// Read the Element ID
					String sourceElementId = reader.readLine();

					// Local check
					sourceElementId = (sourceElementId != null) ? sourceElementId
							.trim()
							: "";

					// Set the Element ID
					linkedElementsParameters.setElementId(sourceElementId);

					// Generate XML-based string
					String linkedElementsParametersString = linkedElementsDoc
							.xmlText();

					// Insert almost ready request parameters
					params.add(linkedElementsParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_GET_LINKED_ELEMENTS_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Linked Elements resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					GetLinkedElementsResultDocument resultDoc = GetLinkedElementsResultDocument.Factory
							.parse(resultString);

					// Main result object
					GetLinkedElementsResultDocument.GetLinkedElementsResult result = resultDoc
							.getGetLinkedElementsResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the linked elements are logged.
						resultMessage = Arrays.toString(result
								.getLinkedElementsArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the download site configuration method
				else if (choice.equals("14")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					DownloadSiteConfigurationParametersDocument downloadSiteConfigurationDoc = DownloadSiteConfigurationParametersDocument.Factory
							.newInstance();

					// Main handler
					DownloadSiteConfigurationParametersDocument.DownloadSiteConfigurationParameters downloadSiteConfigurationParameters = downloadSiteConfigurationDoc
							.addNewDownloadSiteConfigurationParameters();

					// Ask for the panel ID
					System.out.println(PANEL_ID_SIGN);

					// Read the panel ID
					String panelId = reader.readLine();

					// Local check
					panelId = (panelId != null) ? panelId.trim() : "";
					// An empty panel ID is allowed:
					// no panel ID is added to the request then
					if (panelId.length() > 0) {
						// An empty panel ID is not parsed. Upload (15), create by upload (17) and
						// initialize station (22) always parse it, so an empty line there throws
						// NumberFormatException.
						downloadSiteConfigurationParameters
								.addPanelIds(Integer.parseInt(panelId));
					}

					// Generate XML-based string
					String downloadSiteConfigurationParametersString = downloadSiteConfigurationDoc
							.xmlText();

					// Insert almost ready request parameters
					params.add(downloadSiteConfigurationParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_DOWNLOAD_SITE_CONFIGURATION_METHOD_NAME,
							params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Download Site Configuration resultString: >>")
							.append(resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					DownloadSiteConfigurationResultDocument resultDoc = DownloadSiteConfigurationResultDocument.Factory
							.parse(resultString);

					// Main result object
					DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult result = resultDoc
							.getDownloadSiteConfigurationResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the upload site configuration method
				else if (choice.equals("15")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					UploadSiteConfigurationParametersDocument uploadSiteConfigurationDoc = UploadSiteConfigurationParametersDocument.Factory
							.newInstance();

					// Main handler
					UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters uploadSiteConfigurationParameters = uploadSiteConfigurationDoc
							.addNewUploadSiteConfigurationParameters();

					// Ask for the panel ID
					System.out.println(PANEL_ID_SIGN);

					// Read the panel ID
					String panelId = reader.readLine();

					// Local check
					panelId = (panelId != null) ? panelId.trim() : "";

					// Set the panel ID
					uploadSiteConfigurationParameters.addPanelIds(Integer
							.parseInt(panelId));

					// Generate XML-based string
					String uploadSiteConfigurationParametersString = uploadSiteConfigurationDoc
							.xmlText();

					// Insert almost ready load parameters object
					params.add(uploadSiteConfigurationParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_UPLOAD_SITE_CONFIGURATION_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Upload Site Configuration resultString: >>")
							.append(resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					UploadSiteConfigurationResultDocument resultDoc = UploadSiteConfigurationResultDocument.Factory
							.parse(resultString);

					// Main result object
					UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult result = resultDoc
							.getUploadSiteConfigurationResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the get all panel IDs method
				else if (choice.equals("16")) {
					// Request parameters
					List<String> params = Collections.emptyList();

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							SERVICE_GET_ALL_PANEL_IDS_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Panel ID resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					GetAllPanelIdsResultDocument resultDoc = GetAllPanelIdsResultDocument.Factory
							.parse(resultString);

					// Main result object
					GetAllPanelIdsResultDocument.GetAllPanelIdsResult result = resultDoc
							.getGetAllPanelIdsResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, all panel IDs are logged, although the menu entry is
						// labelled host IDs.
						resultMessage = Arrays
								.toString(result.getPanelIdArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the create site by upload method
				else if (choice.equals("17")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					CreateSiteByUploadParametersDocument createSiteByUploadDoc = CreateSiteByUploadParametersDocument.Factory
							.newInstance();

					// Main handler
					CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters createSiteByUploadParameters = createSiteByUploadDoc
							.addNewCreateSiteByUploadParameters();

					// Ask for the configuration name
					System.out.println("Configuration name:");

					// Read the configuration name
					String configurationName = reader.readLine();

					// Local check
					configurationName = (configurationName != null) ? configurationName
							.trim()
							: "";

					// Append the default extension if none is given
					if (configurationName
							.lastIndexOf(DOT_SIGN) == -1) {
						// The default ".fsc" extension is added only when the name has no dot
						// anywhere. "site" becomes "site.fsc", while "my.site" is sent unchanged.
						// Load Site (option 2) never appends an extension.
						configurationName = new StringBuilder(configurationName)
								.append(".fsc")
								.toString();
					}

					// Calculate full URL
					String fileString = getFileString(configurationName);

					// Set the URL
					createSiteByUploadParameters.setUrl(fileString);

					// Ask for the panel ID
					System.out.println(PANEL_ID_SIGN);

					// Read the panel ID
					String panelId = reader.readLine();

					// Local check
					panelId = (panelId != null) ? panelId.trim() : "";

					// Set the panel ID
					createSiteByUploadParameters.addPanelIds(Integer
							.parseInt(panelId));

					// Generate XML-based string
					String createSiteByUploadParametersString = createSiteByUploadDoc
							.xmlText();

					// Insert almost ready load parameters object
					params.add(createSiteByUploadParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_CREATE_SITE_BY_UPLOAD_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Create Site By Upload resultString: >>")
							.append(resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					CreateSiteByUploadResultDocument resultDoc = CreateSiteByUploadResultDocument.Factory
							.parse(resultString);

					// Main result object
					CreateSiteByUploadResultDocument.CreateSiteByUploadResult result = resultDoc
							.getCreateSiteByUploadResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the connect method
				else if (choice.equals("18")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					ConnectParametersDocument connectDoc = ConnectParametersDocument.Factory
							.newInstance();

					// Main handler
					ConnectParametersDocument.ConnectParameters connectParameters = connectDoc
							.addNewConnectParameters();

					// Ask for the CAP IP Address
					System.out.println("CAP IP Address:");

					// Read the CAP IP Address
					String capAddress = reader.readLine();

					// Local check
					capAddress = (capAddress != null) ? capAddress.trim() : "";

					// Set the CAP IP Address
					connectParameters.setCapAddress(capAddress);

					// Generate XML-based string
					String connectParametersString = connectDoc.xmlText();

					// Insert almost ready load parameters object
					params.add(connectParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_CONNECT_METHOD_NAME, params);

					// Apache XmlBean for result
					ConnectResultDocument resultDoc = ConnectResultDocument.Factory
							.parse(resultString);

					// Main result object
					ConnectResultDocument.ConnectResult result = resultDoc.getConnectResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the macro generate BDV method
				else if (choice.equals("19")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					MacroGenerateBDVParametersDocument macroGenerateBDVDoc = MacroGenerateBDVParametersDocument.Factory
							.newInstance();

					// Main handler
					MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters macroGenerateBDVParameters = macroGenerateBDVDoc
							.addNewMacroGenerateBDVParameters();

					// Ask for the macro generate BDV file name
					System.out.println("Macro generate BDV file name:");

					// Read the macro generate BDV file name
					String macroGenerateBDVFilename = reader.readLine();

					// Local check
					macroGenerateBDVFilename = (macroGenerateBDVFilename != null) ? macroGenerateBDVFilename
							.trim()
							: "";

					// Set the macro generate BDV file name
					macroGenerateBDVParameters
							.setFilename(macroGenerateBDVFilename);

					// Generate XML-based string
					String macroGenerateBDVParametersString = macroGenerateBDVDoc
							.xmlText();

					// Insert almost ready load parameters object
					params.add(macroGenerateBDVParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_MACRO_GENERATE_BDV_METHOD_NAME, params);

					// Apache XmlBean for result
					MacroGenerateBDVResultDocument resultDoc = MacroGenerateBDVResultDocument.Factory
							.parse(resultString);

					// Main result object
					MacroGenerateBDVResultDocument.MacroGenerateBDVResult result = resultDoc
							.getMacroGenerateBDVResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the disconnect method
				else if (choice.equals("20")) {
					// Request parameters
					List<String> params = Collections.emptyList();

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_DISCONNECT_METHOD_NAME, params);

					// Apache XmlBean for result
					DisconnectResultDocument resultDoc = DisconnectResultDocument.Factory
							.parse(resultString);

					// Main result object
					DisconnectResultDocument.DisconnectResult result = resultDoc.getDisconnectResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the get configuration method
				else if (choice.equals("21")) {
					// Request parameters
					List<String> params = Collections.emptyList();

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							SERVICE_GET_CONFIGURATION_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Configuration resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					GetConfigurationResultDocument resultDoc = GetConfigurationResultDocument.Factory
							.parse(resultString);

					// Main result object
					GetConfigurationResultDocument.GetConfigurationResult result = resultDoc
							.getGetConfigurationResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the configuration model string itself becomes the
						// logged message.
						resultMessage = result.getModel();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the initialize station method
				else if (choice.equals("22")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					InitializeStationParametersDocument initializeStationDoc = InitializeStationParametersDocument.Factory
							.newInstance();

					// Main handler
					InitializeStationParametersDocument.InitializeStationParameters initializeStationParameters = initializeStationDoc
							.addNewInitializeStationParameters();

					// Ask for the panel ID
					System.out.println("Panel ID of station to initialize:");

					// Read the panel ID
					String panelId = reader.readLine();

					// Local check
					panelId = (panelId != null) ? panelId.trim() : "";

					// Set the panel ID
					initializeStationParameters.setPanelId(Integer
							.parseInt(panelId));

					// Generate XML-based string
					String initializeStationParametersString = initializeStationDoc
							.xmlText();

					// Insert almost ready load parameters object
					params.add(initializeStationParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_INITIALIZE_STATION_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Initialize Station resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					InitializeStationResultDocument resultDoc = InitializeStationResultDocument.Factory
							.parse(resultString);

					// Main result object
					InitializeStationResultDocument.InitializeStationResult result = resultDoc
							.getInitializeStationResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the get template nodes method
				else if (choice.equals("23")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					GetTemplateNodesParametersDocument getTemplateNodesDoc = GetTemplateNodesParametersDocument.Factory
							.newInstance();

					// Main handler
					GetTemplateNodesParametersDocument.GetTemplateNodesParameters getTemplateNodesParameters = getTemplateNodesDoc
							.addNewGetTemplateNodesParameters();

					// Ask for the template ID
					System.out.println(TEMPLATE_ID);

					// Read the template ID
					String templateId = reader.readLine();

					// Local check
					templateId = (templateId != null) ? templateId.trim() : "";

					// Set the template ID
					getTemplateNodesParameters.setTemplateId(templateId);

					// Generate XML-based string
					String getTemplateNodesParametersString = getTemplateNodesDoc
							.xmlText();

					// Insert almost ready request parameters
					params.add(getTemplateNodesParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							SERVICE_GET_TEMPLATE_NODES_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Template Nodes resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					GetTemplateNodesResultDocument resultDoc = GetTemplateNodesResultDocument.Factory
							.parse(resultString);

					// Main result object
					GetTemplateNodesResultDocument.GetTemplateNodesResult result = resultDoc
							.getGetTemplateNodesResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the template nodes are logged.
						resultMessage = Arrays.toString(result
								.getTemplateNodesArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the get compatible templates method
				else if (choice.equals("24")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					GetCompatibleTemplatesParametersDocument getCompatibleTemplatesDoc = GetCompatibleTemplatesParametersDocument.Factory
							.newInstance();

					// Main handler
					GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters getCompatibleTemplatesParameters = getCompatibleTemplatesDoc
							.addNewGetCompatibleTemplatesParameters();

					// Ask for the Element ID
					System.out.println(ELEMENT_ID_SIGN);

					// Read the Element ID
					String elementId = reader.readLine();

					// Local check
					elementId = (elementId != null) ? elementId.trim() : "";

					// Set the Element ID
					getCompatibleTemplatesParameters
							.setReplacedElementId(elementId);

					// Generate XML-based string
					String getCompatibleTemplatesParametersString = getCompatibleTemplatesDoc
							.xmlText();

					// Insert almost ready request parameters
					params.add(getCompatibleTemplatesParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							SERVICE_GET_COMPATIBLE_TEMPLATES_METHOD_NAME,
							params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Compatible Templates resultString: >>")
							.append(resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					GetCompatibleTemplatesResultDocument resultDoc = GetCompatibleTemplatesResultDocument.Factory
							.parse(resultString);

					// Main result object
					GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult result = resultDoc
							.getGetCompatibleTemplatesResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the compatible templates are logged.
						resultMessage = Arrays.toString(result.getTemplatesArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the replace element method
				else if (choice.equals("25")) {
					// Apache XmlBeans for request parameters
					ReplaceElementParametersDocument replaceElementDoc = ReplaceElementParametersDocument.Factory
							.newInstance();

					// Main handler
					ReplaceElementParametersDocument.ReplaceElementParameters replaceElementParameters = replaceElementDoc
							.addNewReplaceElementParameters();

					// Ask for the replaced Element ID
					System.out.println("Replaced Element ID:");

					// Read the replaced Element ID
					String replacedElementId = reader.readLine();

					// Local check
					replacedElementId = (replacedElementId != null) ? replacedElementId
							.trim()
							: "";

					// Ask for the template ID
					System.out.println(TEMPLATE_ID);

					// Read the template ID
					String templateId = reader.readLine();

					// Local check
					templateId = (templateId != null) ? templateId.trim() : "";

					// Set the replaced Element ID
					replaceElementParameters
							.addReplacedElementId(replacedElementId);

					// Set the template ID
					replaceElementParameters.setTemplateId(templateId);

					// Generate XML-based string
					String replaceElementParametersString = replaceElementDoc
							.xmlText();

					// Request parameters
					List<String> params = new LinkedList<String>();

					// Insert almost ready request parameters
					params.add(replaceElementParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_REPLACE_ELEMENT_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Replace Element resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					ReplaceElementResultDocument resultDoc = ReplaceElementResultDocument.Factory
							.parse(resultString);

					// Main result object
					ReplaceElementResultDocument.ReplaceElementResult result = resultDoc
							.getReplaceElementResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the IDs returned by the replace call are logged as a
						// list.
						resultMessage = Arrays.toString(result
								.getReplacedIdsArray());
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
				// Execute the get element ID method
				else if (choice.equals("26")) {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					GetElementIdParametersDocument getElementIdDoc = GetElementIdParametersDocument.Factory
							.newInstance();

					// Main handler
					GetElementIdParametersDocument.GetElementIdParameters getElementIdParameters = getElementIdDoc
							.addNewGetElementIdParameters();

					// Ask for the Element ID
					System.out.println(ELEMENT_ID_SIGN);

					// Read the Element ID
					String elementId = reader.readLine();

					// Local check
					elementId = (elementId != null) ? elementId.trim() : "";

					// The base element ID is optional. When the line is empty, the field is left
					// unset rather than set to "".
					if (elementId.length() > 0) {
						// Set the Element ID
						getElementIdParameters.setBaseElementId(elementId);
					}

					// Ask for the Element Category
					System.out.println("Element Category:");

					// Read the Element Category
					String elementCategory = reader.readLine();

					// Local check
					elementCategory = (elementCategory != null) ? elementCategory
							.trim()
							: "";

					// Set the Element Category
					getElementIdParameters
							.setElementCategory(elementCategory);

					// Ask for the Element Address
					System.out.println("Element Address:");

					// Read the Element Address
					String elementAddress = reader.readLine();

					// Local check
					elementAddress = (elementAddress != null) ? elementAddress
							.trim()
							: "";

					// Set the Element Address
					getElementIdParameters.setAddress(elementAddress);

					// Generate XML-based string
					String getElementIdParametersString = getElementIdDoc
							.xmlText();

					// Insert almost ready request parameters
					params.add(getElementIdParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							SERVICE_GET_ELEMENT_ID_METHOD_NAME, params);

					// Log the result
					LOGGER.debug(new StringBuilder(
							".run: Element Templates resultString: >>").append(
							resultString).append(LOG_MSG_CLOSING_SIGN)
							.toString());

					// Apache XmlBean for result
					GetElementIdResultDocument resultDoc = GetElementIdResultDocument.Factory
							.parse(resultString);

					// Main result object
					GetElementIdResultDocument.GetElementIdResult result = resultDoc
							.getGetElementIdResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					} else {
						// Without an error, the element ID found by the service is logged.
						resultMessage = result.getElementId();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				} else {
					// Request parameters
					List<String> params = new LinkedList<String>();

					// Apache XmlBeans for request parameters
					CreateSiteParametersDocument createSiteDoc = CreateSiteParametersDocument.Factory
							.newInstance();

					// Main handler
					CreateSiteParametersDocument.CreateSiteParameters createSiteParameters = createSiteDoc
							.addNewCreateSiteParameters();

					// Ask for the Site name
					System.out.println("Site name:");

					// Read the Site name
					String siteName = reader.readLine();

					// Local check
					siteName = (siteName != null) ? siteName.trim() : "";

					// Ask for the Company
					System.out.println("Company:");

					// Read the Company
					String company = reader.readLine();

					// Local check
					company = (company != null) ? company.trim() : "";

					// Ask for the Contact
					System.out.println("Contact:");

					// Read the Contact
					String contact = reader.readLine();

					// Local check
					contact = (contact != null) ? contact.trim() : "";

					// Ask for the Comment
					System.out.println("Comment:");

					// Read the Comment
					String comment = reader.readLine();

					// Local check
					comment = (comment != null) ? comment.trim() : "";

					// Set the Site name
					createSiteParameters.setSiteName(siteName);

					// Set the Creator
					createSiteParameters.setCreator(BaseUtils.getUserInfo().getName());

					// Set the Company
					createSiteParameters.setCompany(company.trim());

					// Set the Contact
					createSiteParameters.setContact(contact.trim());

					// Set the Comment
					createSiteParameters.setComment(comment.trim());

					// Set the BDV ID
					createSiteParameters.setBdvId(TEST_BDV_ID);

					// Generate XML-based string
					String createSiteParametersString = createSiteDoc.xmlText();

					// Insert almost ready load parameters object
					params.add(createSiteParametersString);

					// Request execution
					resultString = (String) xmlRpcClient.execute(
							TEST_CREATE_SITE_METHOD_NAME, params);

					// Apache XmlBean for result
					CreateSiteResultDocument resultDoc = CreateSiteResultDocument.Factory
							.parse(resultString);

					// Main result object
					CreateSiteResultDocument.CreateSiteResult result = resultDoc.getCreateSiteResult();

					// Form result message
					if (result.isSetError()) {
						resultMessage = result.getError();
					}

					// Log the result
					LOGGER
							.info(new StringBuilder(
									LOG_MSG_PREFIX_AS_RUN_RESULT).append(
									resultMessage).append(
									LOG_MSG_CLOSING_SIGN).toString());

					continue;
				}
			} catch (XmlRpcException xmlRpcException) {
				// Show the error
				LOGGER.error(".run: Request problem:", xmlRpcException);
			} catch (IOException ioException) {
				// Show the error
				LOGGER.error(".run: Request IO problem:", ioException);
			}
		}
	}

	// ************************************************************************
	/**
	 * Generates absolute file name.
	 * 
	 * @param resourceName
	 *            the resource name
	 * @return the file string
	 */
	// ************************************************************************
	private String getFileString(String resourceName) {
		// Carry the location
		File baseFile = SiteManager.getDefault().getStorageLocation();

		// Create whole file
		File wholeFile = new File(baseFile, resourceName);

		// Return file string
		return wholeFile.getPath();
	}
}
