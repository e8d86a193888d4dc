package com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces;

import org.apache.xmlbeans.XmlException;

/**
 * <code>TestInterface</code> specifies Test Interface required by the TestInterface Xmlrpc server for metadata public methods.
 * 
 * 
 */
public interface TestInterface
{
    /**
     * Initialise a Test tea station. Based on configuration it: generates drivers files, copies files to devICE server, transfers station
     * files
     * 
     * @param testStationConfig
     *        String representing the XML configuration which named the resulting package.
     * @return String representing a pass/fail status message
     */
    String initializeStation(String testStationConfig) throws XmlException;

    /**
     * Assigns a pool item to a test-station\panel.
     * <p>
     * Parameters:<br>
     * i_sTestStationPath-Path to test-station\panel to create <br>
     * i_Event-event to assign - Flexstation view of this action: assign three:a,b,c celection of (a,b) and assign <br/>
     * i_Path-drag and drop from <br/>
     * i_pathTo-drag and drop to
     * 
     * @param assignElement
     *        String representing an update configuration tests for the DUT.
     */
    String assignElement(String assignElement) throws XmlException;

    /**
     * Unassigns/deletes a pool item from a test-station\panel.
     * <p>
     * Parameters:<br>
     * i_sTestStationPath-Path to test-station\panel to create <br>
     * i_Event-event to assign - Flexstation view of this action: assign three:a,b,c celection of (a,b) and assign <br/>
     * i_Path-drag and drop from <br/>
     * i_pathTo-drag and drop to
     * 
     * @param deleteElement
     *        String representing an update configuration tests for the DUT.
     */
    String deleteElement(String deleteElement) throws XmlException;

    /**
     * Connects to a devUNIT station and sets the active station REQUIRED - test-station
     * 
     * <p>
     * Parameters:<br>
     * i_sTestStationName-name of the test-station / panel <br>
     * i_sFusionUrl-fusion server address <br>
     * Optional parameter:<br>
     * i_bUseGoldStation-specifies if the gold or server station will be used. Values-"true" or "false" <br/>
     * i_bOverride-indicates if any other fusion connection is to be terminated; Limited to the IP Address <br/>
     * i_sGoldStationName-name of the Gold Station <br/>
     * i_bUseServerStation-Indicate whether the Gold Station is a server one <br/>
     * i_bDoNotExternalise - Indicate whether devUNIT should externalise the station to Fusion
     * </p>
     * 
     * @param connect
     *        String representing an update configuration tests for the DUT.
     */
    String connect(String connect) throws XmlException;

    /**
     * Get the elements from the test station view which are linked to the specified event id and element id
     * <p>
     * Parameters:<br>
     * i_sTestStationPath-Path to test-station\panel to create <br>
     * i_sPoolItemPath - Resolvable path to the pool item <br>
     * Configuration: Requires connection
     * </p>
     * 
     * @param getLinkedElements
     *        String representing an update configuration tests for the DUT.
     */
    String getLinkedElements(String getLinkedElements) throws XmlException;

    /**
     * Load a panel/station in devUNIT, establishing a connection as well.
     * <p>
     * Parameters: i_sTestStationPath-Path to test-station\panel to create <br>
     * REQUIRES: Connection
     * </p>
     * 
     * @param loadSite
     *        String representing the mandatory name and path of the configuration.
     * @return String representing site info
     */
    String loadSite(String loadSite) throws XmlException;

    /**
     * Create a new panel/station in devUNIT. The server connection must have been already established.
     * <p>
     * Parameters: i_sTestStationPath-Path to test-station\panel to create <br>
     * i_sCreationEventName-event to assign - must be one of the FS Events "Initialize,ReAutoDiscover,DUT,TestTeaCreation" <br/>
     * i_sPoolItemTreePaths-Pool item configuration tree paths <br/>
     * REQUIRES - Connection to the server
     * </p>
     * 
     * @param createSite
     *        String representing an update configuration tests for the DUT.
     */
    String createSite(String createSite) throws XmlException;

    /**
     * Create a new panel/station in devUNIT. The server connection must have been already established.
     * <p>
     * Parameters: i_sTestStationPath-Path to test-station\panel to create <br>
     * i_sCreationEventName-event to assign - must be one of the FS Events "Initialize,ReAutoDiscover,DUT,TestTeaCreation" <br/>
     * i_sPoolItemTreePaths-Pool item configuration tree paths <br/>
     * REQUIRES - Connection to the server
     * </p>
     * 
     * @param createSite
     *        String representing an update configuration tests for the DUT.
     */
    String createSiteByUpload(String createSite) throws XmlException;

    /**
     * Create a new panel/station in devUNIT. The server connection must have been already established.
     * <p>
     * Parameters: i_sTestStationPath-Path to test-station\panel to create <br>
     * i_sCreationEventName-event to assign - must be one of the FS Events "Initialize,ReAutoDiscover,DUT,TestTeaCreation" <br/>
     * i_sPoolItemTreePaths-Pool item configuration tree paths <br/>
     * REQUIRES - Connection to the server
     * </p>
     * 
     * @param creatTesteTrees
     *        String representing an update configuration tests for the DUT.
     */
    String createPanel(String creatTesteTrees) throws XmlException;

    /**
     * Sets the feature of given panel.Returns the info about the feature of given panel.
     * <p>
     * Parameters:<br>
     * i_sTestStationPath-Path to an existing test-station <br/>
     * i_sPoolItemPath - Resolvable path to the feature <br/>
     * i_Action - action to take on the panel <br/>
     * REQUIRES: Connection to a client station
     * </p>
     * 
     * @param setFeature
     *        String representing a pass/fail status message
     * @return String representing information about the feature
     */
    String setFeature(String setFeature) throws XmlException;

    /**
     * Get the tree views of the supported/configured test environments.
     * <p>
     * Parameters:<br>
     * <br>
     * i_sRebuildSetupTree-Set to true if the setup tree should be rebuild. Otherwise false <br>
     * Configuration file: REQUIRES - Connection to the server
     * </p>
     * 
     * @param ccmOfTestTeaConfiguration
     *        String representing a ccm test tea configuration
     */
    String downloadSiteConfiguration(String ccmOfTestTeaConfiguration) throws XmlException;

    /**
     * Get the tree views of the supported/configured test environments.
     * <p>
     * Parameters:<br>
     * <br>
     * i_sRebuildSetupTree-Set to true if the setup tree should be rebuild. Otherwise false <br>
     * Configuration file: REQUIRES - Connection to the server
     * </p>
     * 
     * @param ccmOfTestTeaConfiguration
     *        String representing a ccm test tea configuration
     */
    String uploadSiteConfiguration(String ccmOfTestTeaConfiguration) throws XmlException;

    /**
     * Save current station-currently configured or being designed.
     * <p>
     * Parameters: None, the station must be already connected and the panel saved before.<br>
     * REQUIRES: Connection
     * </p>
     * 
     * @return String representing site info
     */
    String saveSite() throws XmlException;

    /**
     * Disconnects from a juice station REQUIRED - test-station
     * <p>
     * Parameters:-None, the station must be already connected to server
     * </p>
     * REQUIRES: Connection
     * 
     */
    String disconnect() throws XmlException;

    /**
     * Generates a test bench configuration.
     * 
     * @return String representing the path to the generated configuration if successful, "null" otherwise
     */
    String macroGenerateBDV(String coeModifications) throws XmlException;

    /**
     * Replace a pool item with another pool item.
     * <p>
     * Parameters:<br>
     * i_sTestStationPath-Path to test-station\panel to create <br>
     * i_Event-event to assign - Flexstation view of this action: assign three:a,b,c celection of (a,b) and assign <br/>
     * i_Path-drag and drop from <br/>
     * i_pathTo-drag and drop to
     * 
     * @param replaceElement
     *        String representing an update configuration tests for the DUT.
     */
    String replaceElement(String replaceElement) throws XmlException;

}
