package com.siemens.fsp.f20.fu20.commissioning.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Arrays;
import java.util.List;

/**
 * Stores information about a panel.
 */
@SuppressWarnings("PMD.TooManyMethods")
public class StationInfo {
    
    /**
     * An empty string.
     */
    private static final String EMPTY_STRING = "";
    
    /**
     * The separator to use.
     */
    private static final String SEPARATOR = ", ";
    
    /**
     * The currently active BDV identifier.
     */
    private BDVNameDecoder _activeBDVIdentifier = null;
    /**
     * The BDV identifiers for all available site configurations.
     */
    private List<BDVNameDecoder> _availableBDVIdentifiers = null;
    
    /**
     * List of available log file names.
     */
    private String[] _availableLogFileNames = null;
     /**
     * Ordered List of available log file creation date.
     */
    private long[] _availableLogFileDates = null;


    /**
     * The unique host identifier of the panel.
     */
    private int _hostID = 0;
    /**
     * The host address.
     */
    private HostAddress _hostAddress = null;
    /**
     * The customer text.
     */
    private String _customerText = null;
    /**
     * The element representing the panel in site configuration. Will only be set in case the panel is part of the
     * site configuration.
     */
    private ConfigElement _panelElement = null;
    /**
     * The HwType of the panel.
     */
    private String _hwType = null;
    /**
     * The value of the siteUniqueId property of SiteInfoElem which was read back from the panel.
     */
    private String _projectID = null;
    
    
    /**
     * The selection status defines that the station is currently selected.
     */
    private boolean _isSelected = false;
    /**
     * A disabled station cannot be selected.
     * This flag is not directly related to the communication status.
     */
    private boolean _isDisabled = false;
    /**
     * The status identifying if the panel is online.
     */
    private boolean _isOnline = false;
    /**
     * Determines if a panel was online when considered by the access station.
     * This value will only be set to false if the panel was reported offline by the access
     * station, not if it was considered offline between two communication frames between
     * access station and TOOL!
     */
    private boolean _isOnlineReportedByAccessStation = true;
    
    
    
    /**
     * Local configuration change timestamps of the panel.
     */
    private final ConfigurationChangeTimestamps _localTimestamps = new ConfigurationChangeTimestamps();
    
    /**
     * Configuration change timestamps for panel according to site configuration.
     */
    private final ConfigurationChangeTimestamps _remoteTimestamps = new ConfigurationChangeTimestamps();
    
    
    /**
     * The current state of the service action for this station.
     * It relates specifically to this operation and should not be confused with the online flag.
     */
    private ServiceStateListener.ServiceState _serviceState = ServiceStateListener.ServiceState.UNDEFINED;    
    /**
     * Contains an exception which has been thrown during or after the execution of a requested service.
     */
    
    private ToolBaseException _exception = null;
    /**
     * The firmware version.
     * If <code>null</code> no firmware version is known.
     */
    private Version _firmwareVersion = null;

    
    /**
     * Sets the BDV Name Identifier.
     * 
     * @param activeBDVIdentifier The BDVName.
     */
    public final void setActiveBDVIdentifier(final BDVNameDecoder activeBDVIdentifier) {
        _activeBDVIdentifier = activeBDVIdentifier;
    }
    
    /**
     * Returns the currently active BDV Name Identifier.
     * 
     * @return The BDVIdentifier.
     */
    public final BDVNameDecoder getActiveBDVIdentifier() {
        return _activeBDVIdentifier;
    }
    
    
    /**
     * Sets the availableBDVIdentifiers. The old identifiers will be overwritten.
     * 
     * @param availableBDVIdentifiers The new identifiers.
     */
    public final void setAvailableBDVIdentifiers(final List<BDVNameDecoder> availableBDVIdentifiers) {
        _availableBDVIdentifiers = availableBDVIdentifiers;
    }
    
    /**
     * Returns the complete list of available BDV Name Identifiers. 
     * 
     * @return A list of BDVIdentifier.
     */
    public final List<BDVNameDecoder> getAvailableBDVIdentifiers() {
        return _availableBDVIdentifiers;
    }
    
    
    /**
     * Sets the available log-file names of the panel.
     * 
     * <p>
     * @param availableLogFileNames The new log-file names list.
     */
    public final void setAvailableLogFileNames(final String[] availableLogFileNames) {
        // The array is copied on the way in and on the way out, so callers can never change the
        // stored names.
        _availableLogFileNames = availableLogFileNames == null ? null : Arrays.copyOf(availableLogFileNames,
                availableLogFileNames.length);
    }
    
    /**
     * Returns a copy of the available log-file names of the panel.
     * <p>
     * @return The available log-file names.
     */
    public final String[] getAvailableLogFileNames() {
        return _availableLogFileNames == null ? null : Arrays.copyOf(_availableLogFileNames,
                _availableLogFileNames.length);
    }
    
    /**
     * Sets the available log-file creation dates of the panel. 
     * 
     * @param availableLogFileDates The new log-file dates list.
     */
    public final void setAvailableLogFileDates(final long[] availableLogFileDates) {
        _availableLogFileDates = availableLogFileDates == null ? null : Arrays.copyOf(availableLogFileDates,
                availableLogFileDates.length);
    }
    
    /**
     * Returns a copy of the available log-file creation dates of the panel.
     * 
     * @return The list of dates for the log-files available.
     */
    public final long[] getAvailableLogFileDates() {
        return _availableLogFileDates == null ? null : Arrays.copyOf(_availableLogFileDates,
                _availableLogFileDates.length);
    }
    
    /**
     * Sets the host identifier. The old ID will be overwritten.
     * 
     * @param id The new identifier.
     */
    public final void setHostID(final int id) {
        _hostID = id;
    }
    
    /**
     * Returns the ID of the panel.
     * 
     * @return The host ID.
     */
    public final int getHostId() {
        return _hostID;
    }
    
    
    /**
     * Sets the host address. The old address will be overwritten.
     * 
     * @param address The new host address.
     */
    public final void setHostAddress(final HostAddress address) {
        _hostAddress = address;
    }
    
    /**
     * Returns the host address from the panel.
     * 
     * @return The host address for this panel.
     */
    public final HostAddress getHostAddress() {
        return _hostAddress;
    }
    
    /**
     * Sets the customer text. The old text will be overwritten.
     * 
     * @param text The new customer Text.
     */
    public final void setCustomerText(final String text) {
        _customerText = text;
    }
    
    /**
     * Returns the customer text of the panel.
     * 
     * @return The customer text for this panel.
     */
    public final String getCustomerText() {
        return _customerText;
    }
    
    /**
     * Sets the panel element. The old element will be overwritten.
     * 
     * @param element The config element that represents that panel element.
     */
    public final void setPanelElement(final ConfigElement element) {
        _panelElement = element;
    }
    
    /**
     * Returns the panel element.
     * 
     * @return The config element for that panel.
     */
    public final ConfigElement getPanelElement() {
        return _panelElement;
    }
    
    /**
     * @param hwType The HwType to be stored in StationInfo.
     */
    public final void setHWType(final String hwType) {
        _hwType = hwType;
    }
    
    /**
     * @return The HwTypes stored.
     */
    public final String getHWType() {
        return _hwType;
    }
    
    /**
     * @param projectId The projectId to be stored in StationInfo.
     */
    public final void setProjectID(final String projectId) {
        _projectID = projectId;
    }
    
    /**
     * @return The ProjectID stored.
     */
    public final String getProjectID() {
        return _projectID;
    }
    
    
    /**
     * Sets the status, disabled and selected properties of the station.
     * 
     * @param newState The new service state.
     * @param disabled Determines if this station is disabled or not. 
     * @param selected Determines if this station is selected or not. 
     */
    public void set(final ServiceStateListener.ServiceState newState, final boolean disabled, final boolean selected) {
        // Disabled has to be set before selection, because setSelection ignores changes while the
        // station is disabled. In this order a station can be enabled and selected in one call.
        setDisabled(disabled);
        setSelection(selected);
        setStatus(newState);
    }

    /**
     * Sets the new disabled flag. The old status will be overwritten.
     * This flag is not related to the communication status.
     * 
     * @param disabled Determines if this element  is disabled or not.
     */
    public final void setDisabled(final boolean disabled) {
        _isDisabled = disabled;
    }
    
    /**
     * Returns the disabled flag.
     * This flag is not related to the communication status.
     * 
     * @return true in case this station is disabled.
     */
    public final boolean isDisabled() {
        return _isDisabled;
    }
    

    /**
     * Sets the new selection flag. The old selection flag will be overwritten,
     * unless the station is disabled.
     * 
     * @param selection Determines if this element is selected or not.
     */
    public final void setSelection(final boolean selection) {
        // A disabled station keeps whatever selection it had before, including true if it was
        // selected before it was disabled.
        if (!_isDisabled) {
            _isSelected = selection;
        }
    }
    
    /**
     * Returns the selection flag.
     * 
     * @return true in case the selection flag is set.
     */
    public final boolean isSelection() {
        return _isSelected;
    }
    
    /**
     * Returns the local configuration timestamps of the panel.
     * 
     * @return The timestamps.
     */
    public ConfigurationChangeTimestamps getLocalTimestamps() {
        return _localTimestamps;
    }
    
    /**
     * Returns the timestamps for the panel according to site configuration.
     * 
     * @return The timestamps.
     */
    public ConfigurationChangeTimestamps getRemoteTimestamps() {
        return _remoteTimestamps;
    }
    
    /**
     * Returns information if there exists a local configuration change compared to site configuration.
     * 
     * @return true if a local configuration change exists.
     */
    public final boolean isLocalConfigChange() {
        // An offline station never reports a change, whatever its timestamps are.
        if (!_isOnline) {
            return false;
        }
        
        // Changes made on the panel itself are not counted here; only tool-side timestamps where
        // local is greater than remote count. Equal values mean no change.
        if (_localTimestamps.getConfigChangeOnTool() > _remoteTimestamps.getConfigChangeOnTool()) {
            return true;
        }
        if (_localTimestamps.getGlobalConfigChangeOnTool() > _remoteTimestamps.getGlobalConfigChangeOnTool()) {
            return true;
        }
        
        return false;
    }
    
    
    /**
     * Returns information if there exists a configuration change on the panels or on the tool compared to site configuration.
     * 
     * @return true if a remote configuration change exists.
     */
    public final boolean isRemoteConfigChange() {
        if (!_isOnline) {
            return false;
        }
        
        // This is the mirror image of isLocalConfigChange and also counts changes made on the
        // panel. Both methods can return true at once if different timestamps differ in opposite
        // directions.
        if (_remoteTimestamps.getConfigChangeOnPanel() > _localTimestamps.getConfigChangeOnPanel()) {
            return true;
        }
        if (_remoteTimestamps.getConfigChangeOnTool() > _localTimestamps.getConfigChangeOnTool()) {
            return true;
        }
        if (_remoteTimestamps.getGlobalConfigChangeOnTool() > _localTimestamps.getGlobalConfigChangeOnTool()) {
            return true;
        }
        
        return false;
    }
    
    
    
    /**
     * Returns if persistent process data have changed. 
     * 
     * @return true if a configuration change of persistent process data exists on the panel.
     */
    public final boolean isRemotePersistentProcessDataChange() {
        if (!_isOnline) {
            return false;
        }
        
        if (_remoteTimestamps.getPersistentProcessDataChange() > _localTimestamps.getPersistentProcessDataChange()) {
            return true;
        }
        
        return false;
    }
    
    
    /**
     * Returns the online status of the panel.
     * 
     * @return true in case this element is online.
     */
    public final boolean isOnline() {
        return _isOnline;
    }
    
    /**
     * Sets the online status of the station.
     * 
     * @param online The new online status.
     */
    public final void setOnline(final boolean online) {
        _isOnline = online;
    }
    
    /**
     * Returns the online status of the station from the access station's perspective.
     * 
     * @return true in case this station has been online when the access station received the latest frame; else false.
     */
    public final boolean isOnlineReportedByAccessStation() {
        return _isOnlineReportedByAccessStation;
    }
    /**
     * Sets the online status of the station from the access station's perspective.
     * 
     * @param online The new status.
     */
    public final void setOnlineReportedByAccessStation(final boolean online) {
        _isOnlineReportedByAccessStation = online;
    }
    
    /**
     * Sets the panel service activity status. The old status will be overwritten.
     * 
     * @param status The new status.
     */
    public final void setStatus(final ServiceStateListener.ServiceState status) {
        _serviceState = status;
    }
    
    /**
     * Returns the panel service activity status. 
     * 
     * @return The panel service activity status
     */
    public final ServiceStateListener.ServiceState getStatus() {
        return _serviceState;
    }
    
    /**
     * Sets the exception instance. The old reference will be overwritten.
     * 
     * @param exception The new exception instance.
     */
    public final void setException(final ToolBaseException exception) {
        _exception = exception;
    }
    
    /**
     * Returns the localized exception message prefixed by a separator, or an empty string if no exception has
     * been set.
     * 
     * @return The exception message for UI purposes.
     */
    public final String getExceptionText() {
        // The result starts with ", " so it can be appended directly to a status text. For
        // example, a message "x" gives ", x".
        return (_exception == null ? EMPTY_STRING : new StringBuilder().append(SEPARATOR)
            .append(_exception.getLocalizedMessage())
                .toString());
    }
    
    /**
     * Returns the raw exception instance - should not be used by UI directly.
     * 
     * @return The exception instance.
     */
    public final ToolBaseException getException() {
        return _exception;
    }
    
    
    /**
     * Returns the firmware version.
     * 
     * @return The firmware version; maybe <code>null</code>
     */
    public Version getFirmwareVersion(){
        return _firmwareVersion;
    }
    
    /**
     * Sets the firmware version.
     * 
     * @param firmwareVersion Sets the firmwareVersion property.
     */
    public void setFirmwareVersion(final Version firmwareVersion){
        _firmwareVersion = firmwareVersion;
    }
    

    /**
     * Returns the information if the panel element of this {@link StationInfo} is an instance of 'CloudgatewayNodeInterface'. 
     * 
     * @return 'true' if the panel element is an instance of 'CloudgatewayNodeInterface' and 'false' if not
     */
    public boolean isCloudGateway() {
        // With no panel element, meaning the station is not in the loaded site configuration, this
        // is always false.
        if (getPanelElement() != null) {
            if (getPanelElement().isInstanceOf(
                    "CloudgatewayNodeInterface")) {
                // return true, if the site configuration is loaded and the node is cloud gateway
                return true;
            }
        }
        // return false, if a site config is not available or if the node is not a cloud gateway
        return false;
    }
}
