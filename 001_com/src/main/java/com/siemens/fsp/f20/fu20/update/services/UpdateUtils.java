package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.communicator.exceptions.CommunicatorException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.update.exceptions.UpdateServiceException;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.f20.fu20.updatepackage.Compatibility;
import com.siemens.fsp.f20.fu20.updatepackage.CompatibilityState;
import com.siemens.fsp.f20.fu20.updatepackage.PackageConstants;
import com.siemens.fsp.f20.fu20.updatepackage.PackageManager;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;

/**
 * Central utility class for Firmware Update services.
 */
public final class UpdateUtils {

    public static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(), UpdateUtils.class);

    /** Name of the firmware update configuration file. */
    private static final String FW_UPDATE_CONFIGURATION_FILE_NAME = "fwUpdaterConfigFile.txt"; //$NON-NLS-1$

    /** Version of fw update using revision data as properties has been implemented. */
    private static final Version REVISION_DATA_AS_CONFIG_PROPERTIES_VERSION = new Version(15, 0, 0);

    /** Version of new revision handling supported by updater and F20 AF. */
    private static final Version FW_UPDATE_OPTIMIZED_PROCESS_VERSION = new Version(40, 0, 0);

    /** Version of FW update using optimized revision information. */
    private static final Version FW_UPDATE_OPTIMIZED_REVISION_DATA_VERSION =
            new Version(40, 0, 0);

    /** First version to enable starting FW update in F20 AF from ACC. */
    public static final Version FW_UPDATE_VERSION_INITIATE_FROM_TOOL = new Version(50, 19, 0);

    /** Version of F20 AF that cannot handle complete FW packages for FCM 2004 anymore. */
    private static final Version FW_UPDATE_FCM2004_INCOMPATIBLE_PACKAGE_VERSION =
            new Version(32, 0, 0);

    /** Version of F20 AF that supports Feedback MP5. */
    private static final Version FW_UPDATE_FEEDBACK_MP5_VERSION = new Version(50, 17, 0);

    private static final String COMMA_SEPARATOR = ", "; //$NON-NLS-1$

    public static final char ADDRESS_SEPARATOR = '.';

    /** Explicitly new line character as defined by specification of fwUpdaterConfigFile.txt. */
    private static final char NEW_LINE_CHAR = '\n'; // NOPMD

    private UpdateUtils() {
        // utility class
    }

    /**
     * <p>
     * Station software version 15.0 or higher.
     * </p>
     * 
     * @param stationSwVersion
     *            Version of Firmware Update Module installed within the station(F20 AF).
     * @return true, if the Station Software Version is version 15.0 or higher.
     */
    public static boolean isRevisionDataAsConfigPropertiesSupported(final Version stationSwVersion) {
        // Versions equal to the threshold count as supported; for example 15.0.0 gives true and
        // 14.x gives false.
        return CommissioningUtils.isEqualsOrGreaterThan(stationSwVersion,
                REVISION_DATA_AS_CONFIG_PROPERTIES_VERSION);
    }

    /**
     * Checks if the given F20 AF version supports the optimized firmware update process.
     * 
     * @param f20AFVersion
     *            Version of F20 AF to check
     * @return True, for versions equal or newer than {@link #FW_UPDATE_OPTIMIZED_PROCESS_VERSION}
     */
    public static boolean isOptimizedFWUpdateProcessSupported(final Version f20AFVersion) {
        return CommissioningUtils.isEqualsOrGreaterThan(f20AFVersion,
                FW_UPDATE_OPTIMIZED_PROCESS_VERSION);
    }

    /**
     * Checks the given F20 AF version against {@link #FW_UPDATE_FCM2004_INCOMPATIBLE_PACKAGE_VERSION}.
     * 
     * @param f20AFVersion
     *            Version of F20 AF to check
     * @return True, for versions equal or newer than {@link #FW_UPDATE_FCM2004_INCOMPATIBLE_PACKAGE_VERSION}
     */
    public static boolean isFCM2004Supported(final Version f20AFVersion) {
        // True means the version is 32.0 or newer, which per the constant's description can no
        // longer handle complete FCM 2004 packages, despite the method name.
        return CommissioningUtils.isEqualsOrGreaterThan(f20AFVersion,
                FW_UPDATE_FCM2004_INCOMPATIBLE_PACKAGE_VERSION);
    }

    /**
     * Returns whether the new revision data interface is supported by update package of version
     * stationSWVersion or not.
     * 
     * @param stationSWVersion
     *            the station SW version
     * @return true, if the new revision data interface is supported, false else.
     */
    public static boolean isFWUpdateInterfaceSupported(final Version stationSWVersion) {
        // Uses the same 40.0.0 threshold as isOptimizedFWUpdateProcessSupported, but through a
        // separate constant so the two can differ.
        return CommissioningUtils.isEqualsOrGreaterThan(stationSWVersion,
                FW_UPDATE_OPTIMIZED_REVISION_DATA_VERSION);
    }

    /**
     * Checks if the given F20 AF version supports the initiation of a FW update from ACC.
     * 
     * @param f20AFVersion
     *            Version of F20 AF to check
     * @return True, for versions equal or newer than {@link #FW_UPDATE_VERSION_INITIATE_FROM_TOOL}
     */
    public static boolean isInitiatingUpdateFromToolSupported(final Version f20AFVersion) {
        return CommissioningUtils.isEqualsOrGreaterThan(f20AFVersion,
                FW_UPDATE_VERSION_INITIATE_FROM_TOOL);
    }

    /**
     * Checks, if the given F20 AF version supports the new rest interface that provides also the
     * result details of the firmware update.
     * 
     * @param f20AFVersion
     *            Version of F20 AF to check
     * @return True, for versions equal or newer than {@link #FW_UPDATE_FEEDBACK_MP5_VERSION}.
     */
    public static boolean isFeedbackMp5Supported(final Version f20AFVersion) {
        return CommissioningUtils.isEqualsOrGreaterThan(f20AFVersion, FW_UPDATE_FEEDBACK_MP5_VERSION);
    }

    /**
     * Checks if the connection is established via safeD-Link. Polls information of all configured
     * safeD-Link network connections.
     * 
     * @param site
     *            Site Model
     * @param stationIpAdr
     *            IP address of F20 AF.
     * @return true, if station IP address is found as configured safeD-Link connection.
     */
    public static final boolean isSafeDLinkConnection(final Site site, final InetAddress stationIpAdr) {
        Assert.isNotNull(site, "site = null"); //$NON-NLS-1$
        Assert.isNotNull(stationIpAdr, "stationIpAdr = null"); //$NON-NLS-1$

        boolean result = false;
        ConfigElement globalConfiguration = SiteElementUtils.getGlobalConfigElement(site.getRootElement());
        List<ConfigElement> networkConnectionElements =
                globalConfiguration.getElementsOfElementType(globalConfiguration.getConfigMetadata()
                        .getElementType("NetworkConnectionSafeDLinkElem")); //$NON-NLS-1$
        // With no safeD-Link connection configured, the result is false without looking at the
        // address.
        if ((networkConnectionElements != null) && (networkConnectionElements.isEmpty() == false)) {
            String stationIpAdrString = stationIpAdr.getHostAddress();
            for (ConfigElement networkConnectionElement : networkConnectionElements) {
                // The match compares the textual form of the IpAddress with
                // InetAddress.getHostAddress, so both must use the same notation; an IPv6 station
                // address will never match an IPv4-style string.
                IpAddress ipAdr = (IpAddress) networkConnectionElement.get("ipAddress"); //$NON-NLS-1$
                if (stationIpAdrString.equals(ipAdr.toString())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the fu20Session for the given host address.
     * 
     * @param hostAddress
     *            Host address to get the F20 session for.
     * @return F20 session, or null, if the given host address is null
     * @throws CommunicatorException
     *             May be thrown when establishing the RMI connection
     */
    public static FU20Session getFU20Session(final HostAddress hostAddress) throws CommunicatorException {
        if (hostAddress == null) {
            // A null host address gives null instead of an exception, so callers must check the
            // result.
            return null;
        }
        final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        ComChannel channel = siteSession.getComChannel(hostAddress);
        return siteSession.getFU20Session(channel);
    }

    /**
     * This function returns the identifier of the connected station retrieved from the host via
     * Rmi service.
     * 
     * @param fu20Session
     *            Session used for communication
     * @return Station identifier read from the host.
     * @throws CommunicatorException
     *             Can't communicate with ECfEngine (e.g. timeout exceeded).
     * @throws NamingException
     *             problem with RMI connection.
     * @throws UpdateServiceException
     *             Thrown, if the station identifier retrieval failed
     */
    public static BDVNameDecoder getStationBDVIdentifier(final FU20Session fu20Session) throws CommunicatorException,
            NamingException, UpdateServiceException {

        String bdvName = fu20Session.getBDVName();
        // A null BDV name from the host and an unknown name are both reported as the same station
        // initialization error.
        BDVNameDecoder bdvNameDecoder = (bdvName == null) ? null : BDVManager.getDefault().getNameDecoder(bdvName);
        if (bdvNameDecoder == null) {
            throw new UpdateServiceException(UpdateResourceKeys.STATION_INITIALIZATION_ERROR);
        }
        return bdvNameDecoder;
    }

    /**
     * Get information object of active BDV.
     * 
     * @param bdvIdentifier
     *            Identifier of the active item (BDV).
     * @return BDV object or null if no item available
     * @throws ItemException
     *             If opening BDV failed.
     */
    public static BDV getBDV(final BDVNameDecoder bdvIdentifier) throws ItemException {
        BDVInfo bdvInfo = BDVManager.getDefault().getAllFinalizedBDVsIfAvailable(bdvIdentifier.getId());
        // Returns null when no finalized BDV with this id is available instead of throwing;
        // callers must handle both cases.
        return (bdvInfo == null) ? null : BDVManager.getDefault().openBDV(bdvInfo,
                ItemMode.PANEL_TEMPLATE_EDIT_MODE, false);
    }

    /**
     * <p>
     * Tries to find out if the loaded site is up-to-date to the host.
     * </p>
     * <p>
     * This is done by comparing
     * <ul>
     * <li>the loaded site metadata version
     * <li>the site to host config sync points using
     * {@link ModelOnlineConverter#getLastTimeChangedUTC(ConfigElement)} and the EC Firmware read out by
     * {@link FU20Session#getPanelConfigChangeTool()}.
     * <li>the host to site config sync points in the panel element and {@link FU20Session#getConfigChangePanel()}.
     * </ul>
     * </p>
     * 
     * @param site
     *            the loaded site model inside the ACC.
     * @param fu20Session
     *            the current communication session to the host
     * @param hostAddress
     *            the address of the host (for resolving the corresponding panel element)
     * @return true if site is up-to-date to the host, false if not or metadata version does not support the necessary
     *         information or can't be read
     */
    public static boolean isLoadedSiteUpToDate(final Site site, final FU20Session fu20Session,
            final HostAddress hostAddress) {
        if (site == null) {
            LOGGER.debug(".isLoadedSiteUpToDate: There is no loaded site configuration."); //$NON-NLS-1$
            return false;
        }
        // Sites with a metadata version below 15.0 hold no module version data, so they are never
        // treated as up-to-date.
        if (!isRevisionDataAsConfigPropertiesSupported(site.getBDV().getBDVInfo().getMetadataVersion())) {
            LOGGER.debug(".isLoadedSiteUpToDate: Site is <=MP1.1 and does not contain module version information"); //$NON-NLS-1$
            return false;
        }
        ConfigElement panelElement = getPanelElement(site, hostAddress);
        // getPanelElement returns null both for a null site and for an unknown host id; the site
        // null case is already handled above.
        if (panelElement == null) {
            LOGGER.debug(".isLoadedSiteUpToDate: No panel element found for host address " //$NON-NLS-1$
                    + hostAddress.getHostID());
            return false;
        }
        long configChangeOnToolUTC = ModelOnlineConverter.getLastTimeChangedUTC(panelElement);
        // The cast assumes the "configChangeOnPanelUtc" attribute is always set; a null value
        // throws a NullPointerException before the host is asked.
        long configChangeOnPanelUTC = ((Long) panelElement.get("configChangeOnPanelUtc")).longValue(); //$NON-NLS-1$
        try {
            // versus the EC Firmware
            long remoteChangeOnToolUTC = fu20Session.getPanelConfigChangeTool();
            // versus the panel change time stamp of the host
            long remoteChangeOnPanelUTC = fu20Session.getConfigChangePanel();
            // Both time stamps must match. A change made on either the tool side or the panel side
            // since the last sync makes the site out of date.
            if ((configChangeOnToolUTC == remoteChangeOnToolUTC) && (configChangeOnPanelUTC == remoteChangeOnPanelUTC)) {
                LOGGER.debug(".isLoadedSiteUpToDate: Site contains up-to-date station module version information for host " //$NON-NLS-1$
                        + hostAddress.getHostID());
                return true;
            }
        } catch (CommunicatorException exc) {
            LOGGER.warn(".isLoadedSiteUpToDate: Error reading change time stamps from host " //$NON-NLS-1$
                    + hostAddress.getHostID(), exc);
        }
        LOGGER.debug(".isLoadedSiteUpToDate: Site is not up-to-date for host " + hostAddress.getHostID()); //$NON-NLS-1$
        return false;
    }

    /**
     * Analyses the given site model with respect to the given host address.
     * 
     * @param site
     *            site model
     * @param hostAddress
     *            host address of the F20 AF
     * @return panel element of the station with the given host ID, or null if none is found.
     */
    public static ConfigElement getPanelElement(final Site site, final HostAddress hostAddress) {
        if (site != null) {
            ConfigElement siteElement = site.getRootElement();
            List<ConfigElement> configuredPanelElements = SiteElementUtils.getStations(siteElement);
            if (configuredPanelElements != null) {
                for (ConfigElement panelElement : configuredPanelElements) {
                    ElementId elemID = (ElementId) panelElement.get("elementId"); //$NON-NLS-1$
                    int hostID = elemID.getHostId();
                    // The first panel element with a matching host id wins; duplicate host ids
                    // after it are ignored. hostAddress must not be null once a site has stations.
                    if (hostAddress.getHostID() == hostID) {
                        return panelElement;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns whether the given configElement is of elementTypeName.
     * 
     * @param configElement
     *            the Config Element to check (not <code>null</code>)
     * @param elementTypeName
     *            the element type name to check, as defined in the metadata (not <code>null</code>)
     * @return true, if the config element is of the given element type, false else
     */
    public static boolean isElementType(final ConfigElement configElement, final String elementTypeName) {
        Assert.isNotNull(configElement);
        Assert.isNotNull(elementTypeName);

        // The type is looked up by name in the element's own EPackage, so an unknown name gives
        // false instead of an exception; isInstance also accepts subtypes.
        EClass etEClass = (EClass) configElement.eClass().getEPackage().getEClassifier(elementTypeName);
        if ((etEClass != null) && (etEClass.isInstance(configElement))) {
            return true;
        }

        return false;
    }

    /**
     * Creates an empty firmware updater config file in the specified Updatepackage root directory.
     * 
     * @param updatepackageRootDirectory
     *            Root directory containing subdirectories with firmware files. The configuration file
     *            is stored in this directory.
     * 
     * @throws IOException
     *             Error occurred creating the file or the file already exists
     */
    public static void createEmptyFwUpdaterConfigFile(final URL updatepackageRootDirectory) throws FileNotFoundException,
            IOException {
        Assert.isNotNull(updatepackageRootDirectory);
        // The file name is appended directly to the URL path, so the package root URL must end
        // with a path separator; a path like "/pkg/root" gives "/pkg/rootfwUpdaterConfigFile.txt".
        String fileName = updatepackageRootDirectory.getPath() + FW_UPDATE_CONFIGURATION_FILE_NAME;
        File updateScriptFile = new File(fileName);
        // The file is registered for deletion when the JVM exits, so it never outlives the tool
        // session even if removeFwUpdaterConfigFile is not called.
        updateScriptFile.deleteOnExit();
        // createNewFile is atomic and returns false if the file is already there, so a leftover
        // file from an earlier run makes this method fail instead of silently reusing it.
        if (!updateScriptFile.createNewFile()) {
            throw new IOException(fileName + " already exists."); //$NON-NLS-1$
        }
        LOGGER.debug(".createEmptyFwUpdaterConfigFile: Created " + updateScriptFile.getAbsolutePath()); //$NON-NLS-1$
    }

    /**
     * Removes a firmware updater config file from the specified Updatepackage root directory.
     * 
     * @param updatepackageRootDirectory
     *            Root directory containing subdirectories with firmware files.
     * 
     */
    public static void removeFwUpdaterConfigFile(final URL updatepackageRootDirectory) {
        Assert.isNotNull(updatepackageRootDirectory);
        String fileName = updatepackageRootDirectory.getPath() + FW_UPDATE_CONFIGURATION_FILE_NAME;
        File updateScriptFile = new File(fileName);
        // A missing file is only logged as a warning, so calling this when nothing was created
        // does not fail.
        if (updateScriptFile.isFile()) {
            LOGGER.debug(".removeFwUpdaterConfigFile: Removing " + updateScriptFile.getAbsolutePath()); //$NON-NLS-1$
            if (!updateScriptFile.delete()) {
                LOGGER.warn(".removeFwUpdaterConfigFile: Problem deleting " + updateScriptFile.getAbsolutePath()); //$NON-NLS-1$
            }
        } else {
            LOGGER.warn(".removeFwUpdaterConfigFile: " + updateScriptFile.getAbsolutePath() + " is not a file"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Creates a firmware updater config file in the specified Updatepackage root directory.
     * 
     * @param updatepackageRootDirectory
     *            Root directory containing subdirectories with firmware files. The configuration file
     *            is stored in this directory.
     * @param moduleInfoList
     *            Determined fw update modules
     * @throws IOException
     *             Error occurred writing the file
     */
    public static void createFwUpdaterConfigFile(final URL updatepackageRootDirectory,
            final List<ModuleInfo> moduleInfoList) throws FileNotFoundException, IOException {
        Assert.isNotNull(updatepackageRootDirectory);
        Assert.isNotNull(moduleInfoList);

        // An empty list returns before the file is touched, so any previous config file stays as
        // it was.
        if (moduleInfoList.isEmpty()) {
            LOGGER.warn(".createFwUpdaterConfigFile: There are no modules."); //$NON-NLS-1$
            return;
        }
        String fileName = updatepackageRootDirectory.getPath() + FW_UPDATE_CONFIGURATION_FILE_NAME;
        File updateScriptFile = new File(fileName);
        // Unlike createEmptyFwUpdaterConfigFile, an existing file is not rejected here:
        // FileOutputStream truncates it and the content is replaced by the selected modules.
        updateScriptFile.deleteOnExit();

        // The writers are closed in reverse order by try-with-resources, so the BufferedWriter is
        // flushed before the underlying stream closes; without that, buffered lines could be lost.
        try (FileOutputStream outputStream = new FileOutputStream(updateScriptFile);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream,
                        Charsets.STANDARD_UTF_8_CHARSET);
                BufferedWriter writer = new BufferedWriter(outputStreamWriter);) {

            for (ModuleInfo module : moduleInfoList) {
                // Only selected modules are written. If none is selected, an empty file is still
                // created, unlike the empty list case above, which creates no file at all.
                if (module.getSelection()) {
                    // The line ends in '\n' on every platform, because the file format requires
                    // it; the system line separator would give "\r\n" on Windows.
                    writer.write(getModuleDescription(module) + NEW_LINE_CHAR);
                }
            }
        }

        LOGGER.debug(".createFwUpdaterConfigFile: Created " + updateScriptFile.getAbsolutePath()); //$NON-NLS-1$
    }

    /**
     * Returns a comma separated string of the specified module.
     * <code>&lt;hwFamily&gt;, &lt;hwType&gt;, &lt;hwName&gt;, [&lt;parentComAddress&gt;.]&lt;comAddress&gt;, &lt;fwversion&gt;, &lt;fwPkgFileName&gt;, &lt;compatHwVersions&gt;</code>
     * 
     * @param module
     *            the module
     * @return String representation of the fw update module that can be written to a
     *         fwUpdaterConfigFile.txt
     */
    public static String getModuleDescription(final ModuleInfo module) {
        // Field order must match the fwUpdaterConfigFile.txt line format: family, type, name,
        // address, target firmware version, file name, compatible hardware versions, each joined
        // by ", ".
        StringBuilder line = new StringBuilder();
        line.append(module.getHwFamily());
        line.append(COMMA_SEPARATOR);
        line.append(module.getHwType());
        line.append(COMMA_SEPARATOR);
        line.append(getUndefinedStringIfEmpty(module.getHwName()));
        line.append(COMMA_SEPARATOR);
        // The parent address and '.' are only written for modules behind a parent, giving
        // "parent.com" such as "3.12", and a bare "12" otherwise.
        if (!PackageConstants.isUndefinedComAddress(module.getParentComAddress())) {
            line.append(module.getParentComAddress());
            line.append(ADDRESS_SEPARATOR);
        }
        line.append(module.getComAddress());
        line.append(COMMA_SEPARATOR);
        // getUpdateFwVersion must not be null here, because toString is called on it directly.
        line.append(module.getUpdateFwVersion().toString());
        line.append(COMMA_SEPARATOR);
        line.append(getUndefinedStringIfEmpty(module.getUpdateFwFilename()));
        line.append(COMMA_SEPARATOR);
        line.append(module.getCompatibleHwVersions());

        return line.toString();
    }

    /**
     * Returns the passed string, if it is not <code>null</code> and if it is not empty, otherwise
     * an empty string.
     * 
     * @param string
     *            string to check
     * @return the string itself, if not <code>null</code> and if it is not empty, otherwise an
     *         empty string.
     */
    private static String getUndefinedStringIfEmpty(final String string) {
        // Both null and empty give "", so a missing name or file name still leaves an empty field
        // between separators and keeps the field count fixed.
        return ((string == null) || (string.isEmpty())) ? "" : string; //$NON-NLS-1$
    }

    /**
     * Connects the site session with the given station IP address and returns the site session.
     * 
     * @param stationAdr
     *            The station IP address.
     * 
     * @return the connected site session
     * 
     * @throws CommunicatorException
     *             If connection establishment to host failed
     */
    public static SiteSession connect(final InetAddress stationAdr) throws CommunicatorException {
        SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();

        // state -1: session not initialized
        if (siteSession.getState() != -1) {
            InetAddress adr = siteSession.getSiteIpAdr();
            // A null address on either side counts as a mismatch, so the session is always dropped
            // and reconnected, even when both are null.
            if (adr == null || stationAdr == null || !stationAdr.equals(adr)) {
                // disconnect old site session and connect the new one
                siteSession.disconnect();
                siteSession.connect(stationAdr);
            }
        } else {
            siteSession.connect(stationAdr);
        }
        return siteSession;
    }

    /**
     * Disconnects the Site Session from the other site if it is connected.
     */
    public static void disconnect() {
        SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();

        // A session still in the uninitialized state -1 is left alone, so calling this twice or
        // before any connect is harmless.
        if (siteSession.getState() != -1) {
            siteSession.disconnect();
        }
    }

    /**
     * Returns the local connection IP address for the connection to the RMI or REST server.
     * 
     * @return the local connection station adr
     */
    public static InetAddress getLocalConnectionStationAdr() {
        SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        return siteSession.getLocalConnectionInetAddress();
    }

    /**
     * Get the first ModuleInfo list of the given collection.
     * 
     * @param result
     *            Results contains the collected update Modules
     * @return null if the parameter is null or empty
     */
    public static List<ModuleInfo> getFirstObjectFromCollection(final Collection<?> result) {
        List<ModuleInfo> firstObjectFromResult = null;

        if (result != null && result.isEmpty() == false) {
            // The cast is unchecked: the first element is assumed to be a List of ModuleInfo, and
            // a different element type only fails later when the list is used. Which element comes
            // first depends on the collection's iteration order.
            firstObjectFromResult = (List<ModuleInfo>) result.toArray()[0];
        }
        return firstObjectFromResult;
    }

    /**
     * Checks if any of the given module information contain invalid revision information.
     * 
     * @param compatibility
     *            Compatibility information from the Update Package that is allowed as update source
     * @param moduleInfoList
     *            List of update module information
     * @return true, if there is at least one module information with invalid revision information,
     *         false else
     */
    public static boolean checkInvalidModuleRevisionInformation(final Compatibility compatibility,
            final List<ModuleInfo> moduleInfoList) {
        return checkCompatibilityState(compatibility, moduleInfoList,
                CompatibilityState.INVALID_REVISION_INFO);
    }

    /**
     * Checks, if the list of modules contain at least one element with the given compatibility
     * state.
     * 
     * @param compatibility
     *            Compatibility information from the Update Package that is allowed as update source
     * @param moduleInfoList
     *            List of update module information
     * @param compatibilityState
     *            Compatibility state to check for.
     * @return True, if the given state is found within the list of {@link ModuleInfo}
     */
    private static boolean checkCompatibilityState(final Compatibility compatibility,
            final List<ModuleInfo> moduleInfoList,
            final CompatibilityState compatibilityState) {

        Assert.isNotNull(compatibility);
        Assert.isNotNull(moduleInfoList);

        for (final ModuleInfo module : moduleInfoList) {
            // The state is computed from the package's compatibility data on each call, not taken
            // from ModuleInfo.getCompatibilityState, so it reflects the given Compatibility
            // object. An empty list gives false.
            CompatibilityState state = compatibility.getCompatibilityStatus(
                    module.getHwType(), module.getHwVersion(), module.getFwVersion());

            if (state == compatibilityState) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if any of the given module information objects is incompatible to the available Update
     * Package configuration.
     * 
     * @param compatibility
     *            Compatibility information from the Update Package that is allowed as update source
     * @param moduleInfoList
     *            List of update module information
     * @return true, if there is at least one module information with incompatble fw_version to
     *         Compatibility config file, false else
     */
    public static boolean checkModuleFirmwareCompatiblity(final Compatibility compatibility,
            final List<ModuleInfo> moduleInfoList) {

        return checkCompatibilityState(compatibility, moduleInfoList, CompatibilityState.INCOMPATIBLE_FIRMWARE);
    }

    /**
     * Gets that ModuleInfo from the given list that matches the given properties, or null if no such
     * ModuleInfo exists in the given list.
     * 
     * @param moduleInfoList
     *            The list of modules to search within
     * @param hwFamily
     *            Expected HW Family
     * @param comAddress
     *            Expected comAddress
     * @param parentComAddress
     *            Expected parentComAddress
     * @return null, if no module info with matching properties is contained within the given list
     */
    public static ModuleInfo getModuleInfo(final List<ModuleInfo> moduleInfoList,
            final int hwFamily,
            final int comAddress,
            final int parentComAddress) {

        // Exact match on all three values; the first matching module is returned. A null list
        // throws a NullPointerException.
        for (ModuleInfo moduleInfo : moduleInfoList) {
            if (moduleInfo.getHwFamily() == hwFamily
                    && moduleInfo.getComAddress() == comAddress
                    && moduleInfo.getParentComAddress() == parentComAddress) {
                return moduleInfo;
            }
        }
        return null;
    }

    /**
     * Returns the number of modules marked as selected
     * 
     * @param modules
     *            the modules to count, may be null
     * 
     * @return the number of modules which are selected
     */
    public static int getNumberOfSelectedModules(final List<ModuleInfo> modules) {
        int result = 0;

        if (modules != null) {

            for (ModuleInfo module : modules) {
                if (module.getSelection()) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Gets that ModuleInfo from the given list that matches the given properties, or null if no such
     * ModuleInfo exists in the given list.
     * 
     * @param hwFamily
     *            Expected HW Family
     * @param hwType
     *            Expected HW type
     * @param comAddress
     *            Expected comAddress
     * @param parentComAddress
     *            Expected parentComAddress
     * @param moduleInfoList
     *            The list of modules to search within
     * @return null, if no module info with matching properties is contained within the given list
     */
    public static ModuleInfo getModuleInfo(final List<ModuleInfo> moduleInfoList,
            final int hwFamily,
            final int hwType,
            final int comAddress,
            final int parentComAddress) {

        for (ModuleInfo module : moduleInfoList) {
            if (module.getHwFamily() == hwFamily
                    && module.getHwType() == hwType
                    && module.getComAddress() == comAddress
                    && module.getParentComAddress() == parentComAddress) {
                return module;
            }
        }
        return null;
    }

    /**
     * Checks if any of the module information list objects recommend to degrade the network module.
     * If any module information with degradation is found, this means the function immediately
     * returns true.
     * 
     * @param moduleInfoList
     *            Module information list
     * @return True, if at least one module is found that recommends degrading the Station Network
     *         Module.
     */
    public static boolean recommendDegradeNetworkModuleUpdate(
            final List<ModuleInfo> moduleInfoList) {

        for (ModuleInfo moduleInfo : moduleInfoList) {
            // A module counts only when it both requests degrading the network module and is
            // recommended for update, so undefined hardware versions never trigger this.
            if (moduleInfo.isDegradeNetworkModule() && isUpdateRecommended(moduleInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if any of the given module information objects is incompatible to the available Update
     * Package configuration. the Host Hardware release version (see {@link ModuleInfo#getHwVersion()})
     * is not supported.
     * 
     * @param compatibility
     *            Compatibility information from the Update Package that is allowed as update source
     * @param moduleInfoList
     *            List of update module information
     * @return true, if there is at least one module information with the Hardware Version not
     *         supported, false else
     */
    public static boolean checkModuleHardwareVersionCompatibility(final Compatibility compatibility,
            final List<ModuleInfo> moduleInfoList) {

        return checkCompatibilityState(compatibility, moduleInfoList, CompatibilityState.UNSUPPORTED_HW_VERSION);
    }

    /**
     * Checks if any of the given module information objects is incompatible to the available Update
     * Package configuration. the Host Hardware Type (see {@link ModuleInfo#getHwType()})
     * is not supported.
     * 
     * @param compatibility
     *            Compatibility information from the Update Package that is allowed as update source
     * @param moduleInfoList
     *            List of update module information
     * @return true, if there is at least one module information with the Hardware Type not
     *         supported, false else
     */
    public static boolean checkModuleHardwareTypeCompatibility(final Compatibility compatibility,
            final List<ModuleInfo> moduleInfoList) {
        return checkCompatibilityState(compatibility, moduleInfoList, CompatibilityState.UNSUPPORTED_HW_TYPE);
    }

    /**
     * Checks if a ModuleInfo is selectable or not.
     *
     * @param moduleInfo
     *            {@link ModuleInfo}
     * @return
     *         <ul>
     *         <li><code>true</code> , if {@link ModuleInfo} is selectable.
     *         <li><code>false</code> , otherwise.
     */
    public static boolean isSelectable(final ModuleInfo moduleInfo) {

        Assert.isNotNull(moduleInfo);

        // Modules that need degrading the network module, modules without firmware update support,
        // modules with no firmware in the package and modules without a defined com address are
        // all excluded from selection.
        if (moduleInfo.isDegradeNetworkModule()) {
            return false;
        }
        if (moduleInfo.isModuleFirmwareUpdateNotSupported()) {
            return false;
        }
        String[] firmwareIdentifiers = moduleInfo.getFirmwareIdentifiers();
        if ((firmwareIdentifiers == null) || (firmwareIdentifiers.length == 0)) {
            return false;
        }
        if (PackageConstants.isUndefinedComAddress(moduleInfo.getComAddress())) {
            return false;
        }

        return true;
    }

    /**
     * Checks if an Update of the given Module is recommended or not. An update is recommended if a
     * newer firmware is available or the current firmware is unsupported or incompatible. Devices
     * with undefined hardware version are never recommended.
     * 
     * @param moduleInfo
     *            {@link ModuleInfo}
     * @return true, if the given Module is recommended to be updated, false else
     */
    public static boolean isUpdateRecommended(final ModuleInfo moduleInfo) {

        Assert.isNotNull(moduleInfo);

        // hardware version is default or undefined, skip it
        if (PackageConstants.isUndefinedHwVersion(moduleInfo.getHwVersion())) {
            LOGGER.debug(".isUpdateRecommended: Default or undefined hardware version " + moduleInfo.getHwVersion()); //$NON-NLS-1$
            return false;
        }
        // update recommended if a newer firmware is available
        if (isNewerFirmwareAvailable(moduleInfo)) {
            return true;
        }
        if (moduleInfo.getCompatibilityState() == CompatibilityState.UNSUPPORTED_FW_VERSION) {
            // all time incompatible devices
            return true;
        } else if (moduleInfo.getCompatibilityState() == CompatibilityState.INCOMPATIBLE_FIRMWARE) {
            // currently incompatible devices
            return true;
        }
        // default case: no update is recommended
        return false;
    }

    /**
     * Checks if a newer firmware of the given module is available within the update package. Returns false
     * if the {@link ModuleInfo#getFwVersion()} of {@link ModuleInfo} is null.
     * 
     * @param moduleInfo
     *            {@link ModuleInfo}
     * @return true, if a newer firmware is available
     */
    public static boolean isNewerFirmwareAvailable(final ModuleInfo moduleInfo) {

        Assert.isNotNull(moduleInfo);

        boolean result = false;
        // firmware of the module:
        Version fwVersion = moduleInfo.getFwVersion();
        // firmware of the update package:
        String[] fwIdentifier = moduleInfo.getFirmwareIdentifiers();

        if (fwIdentifier != null) {
            for (String fwId : fwIdentifier) {
                // Each identifier must parse as a Version string. With several identifiers, one
                // newer version is enough; a null module firmware version always gives false.
                Version updateVersion = new Version(fwId);
                if ((fwVersion != null) && updateVersion.isGreaterThan(fwVersion)) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Returns the Updatepackage object for the given version.
     * 
     * @param stationSwVersion
     *            Software version of F20 AF for which an Update Package shall be found.
     * @return The Updatepackage to use.
     * @throws UpdateServiceException
     *             Thrown, if no Update Package is found for the given station software version
     */
    public static Updatepackage getUpdatepackage(final Version stationSwVersion) throws UpdateServiceException {
        Updatepackage updatepackage = PackageManager.getDefault().getPackage(stationSwVersion);

        // The package name is passed as null so that the error message leaves out the package
        // name.
        checkUpdatePackage(updatepackage, stationSwVersion, null);

        return updatepackage;
    }

    /**
     * Returns the Updatepackage object for the given version.
     * 
     * @param fwPackageName
     *            Name of the F20 AF Firmware package to be updated
     * @param stationSwVersion
     *            Software version of F20 AF for which an Update Package shall be found.
     * @return The Updatepackage to use.
     * @throws UpdateServiceException
     *             Thrown, if no Update Package is found for the given station software version
     */
    public static Updatepackage getUpdatePackage(final String fwPackageName,
            final Version stationSwVersion) throws UpdateServiceException {
        Updatepackage updatePackage = PackageManager.getDefault().getPackage(fwPackageName, stationSwVersion);

        checkUpdatePackage(updatePackage, stationSwVersion, fwPackageName);

        return updatePackage;
    }

    /**
     * Checks if the given update package is valid and throws an Update Service Exception if not.
     * 
     * @param updatepackage
     *            Update package to check
     * @param stationSwVersion
     *            Software version of F20 AF for which an Update Package shall be found.
     * @param fwPackageName
     *            Name of the F20 AF Firmware package to be updated. May be null, if no name should be mentioned in an
     *            error case.
     * @throws UpdateServiceException
     *             If the given Update Package is null
     */
    private static void checkUpdatePackage(final Updatepackage updatepackage, final Version stationSwVersion,
            final String fwPackageName) throws UpdateServiceException {

        if (updatepackage == null) {
            Map<String, String> properties = new HashMap<String, String>();
            // stationSwVersion must not be null once no package is found, because its text fills
            // the SW_VERSION placeholder of the message.
            properties.put("SW_VERSION", stationSwVersion.toString()); //$NON-NLS-1$
            UpdatePlugin plugin = UpdatePlugin.getDefault();

            final String message;
            if (fwPackageName == null) {
                message = plugin.getResourceString(UpdateResourceKeys.ERROR_NO_MATCHING_UPDATEPACKAGE, properties);
            } else {
                properties.put("FW_PACKAGE_NAME", fwPackageName); //$NON-NLS-1$
                message = plugin.getResourceString(UpdateResourceKeys.ERROR_NO_MATCHING_UPDATEPACKAGE_NAME, properties);
            }
            throw new UpdateServiceException(message);
        }
    }

    /**
     * Gets the compatibility information of the available Update Package matching the given software version.
     * 
     * @param fwPackageName
     *            Name of the F20 AF Firmware package to be updated
     * @param stationSwVersion
     *            Software version of F20 AF for which an Update Package shall be found.
     * @return the compatibility information of the available Update Package matching the given
     *         software version
     * @throws ToolBaseException
     *             If no matching update package can be found.
     */
    public static Compatibility getCompatibility(final String fwPackageName, final Version stationSwVersion)
            throws ToolBaseException {
        Updatepackage updatepackage = getUpdatePackage(fwPackageName, stationSwVersion);

        return updatepackage.getCompatibility();
    }

    /**
     * Returns the root location of the given Update Package as URL.
     * 
     * @param updatePackage
     *            Update Package to retrieve the root directory from
     * @return URL of package root
     * @throws UpdateServiceException
     *             Thrown, if the data location of the given update package is not a valid URL
     */
    public static URL getUpdatepackageRootDirectory(final Updatepackage updatePackage) throws UpdateServiceException {
        try {
            // The data location is converted leniently, and only a MalformedURLException is turned
            // into an update failure.
            return CommonUtils.getNonStrictURL(updatePackage.getDataLocation());
        } catch (MalformedURLException exception) {
            throw new UpdateServiceException(exception, UpdateResourceKeys.FW_UPDATE_MODULE_FAILED);
        }
    }

    /**
     * Returns a concatenated string of strings delimited by the given separator character. Empty elements
     * are excluded.
     * 
     * @param texts
     *            Texts to concatenate
     * @param separator
     *            Character to separate the given text elements
     * @return Concatenated string of texts using given separator character. If only one or no
     *         non-empty text element is given, no trailing separator character is added or included.
     */
    public static String getSeparatedString(final String[] texts, final char separator) {
        StringBuilder result = new StringBuilder();

        boolean separateNext = false;
        for (String text : texts) {
            // Empty texts are skipped without a separator, so {"a", "", "b"} with '.' gives "a.b";
            // a null element throws a NullPointerException.
            if (!text.isEmpty()) {
                // The separator is written before every kept text except the first, so there is
                // never a leading or trailing separator.
                if (separateNext) {
                    result.append(separator);
                } else {
                    separateNext = true;
                }
                result.append(text);
            }
        }
        return result.toString();
    }

}
