package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener.UpdateState;
import com.siemens.fsp.f20.fu20.updatepackage.CompatibilityState;
import com.siemens.fsp.f20.fu20.updatepackage.PackageConstants;

import java.util.Arrays;
import java.util.List;

/**
 * Provides information necessary for identifying a module like name, family, type, com address, hw version, but also
 * information regarding compatibility state, user selection, update process feedback.
 */
public class ModuleInfo {

	private ConfigElement _configElement = null;
  private Version _stationSwVersion = null;
  private String _fwPackageName = null;
  private int _hwType = 0;
  private int _hwVersion = 0;
  private int _comAddress = 0;
  private int _parentComAddress = 0;
  private String _hwName = ""; //$NON-NLS-1$
  private int _hwFamily = 0;

	/**
	 * Starts as the package undefined version rather than null, so getFwVersion never returns null
	 * unless null is set.
	 */
	private Version _fwVersion = PackageConstants.UNDEFINED_VERSION_VALUE;
  private String[] _firmwareIdentifiers = null;
  /**
   * Index into the firmware identifier array; it is not checked against the array length, and with
   * no identifiers the default 0 points at no element.
   */
  private int _selectedFirmware = 0;
  private Version _updateFwVersion = PackageConstants.UNDEFINED_VERSION_VALUE;
  private String _updateFwFilename = ""; //$NON-NLS-1$
  private String _compatibleHwVersions = ""; //$NON-NLS-1$
  private boolean _selection = true;
  private CompatibilityState _compatibilityState = CompatibilityState.COMPATIBLE;
  private UpdateState _updateState = UpdateState.UNDEFINED;
  private boolean _degradeNetworkModule = false;
  private boolean _moduleFirmwareUpdateNotSupported = false;
  private String _localizedName = ""; //$NON-NLS-1$

  /**
   * Kept separately from the two boolean flags; setting a flag does not change the process state.
   */
  private ProcessState _processState = ProcessState.MODULE_FIRMWARE_UPDATE_SUPPORTED_STATUS;

  public enum ProcessState {
    MODULE_FIRMWARE_UPDATE_SUPPORTED_STATUS,
    DEGRADE_NETWORK_MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED_ON_PORT_2_STATUS,
    MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED_STATUS
  }
  
  public final void setElement(final ConfigElement element) {
    this._configElement = element;
}

  public final ConfigElement getElement() {
    return this._configElement;
  }

	public final void setStationSwVersion(final Version stationSwVersion) {
		this._stationSwVersion = stationSwVersion;
	}

	public final String getFwPackageName() {
		return this._fwPackageName;
	}

	public final void setFwPackageName(final String fwPackageName) {
		this._fwPackageName = fwPackageName;
	}

	public final Version getStationSwVersion() {
		return this._stationSwVersion;
	}

	public final void setHwType(final int hwType) {
		this._hwType = hwType;
	}

	public final int getHwType() {
		return this._hwType;
	}

	public final void setHwFamily(final int hwFamily) {
		this._hwFamily = hwFamily;
	}

	public final int getHwFamily() {
		return this._hwFamily;
	}

	public final void setComAddress(final int comAddress) {
		this._comAddress = comAddress;
	}

	public final int getComAddress() {
		return this._comAddress;
	}

	public final void setParentComAddress(final int comAddress) {
		this._parentComAddress = comAddress;
	}

	public final int getParentComAddress() {
		return this._parentComAddress;
	}

  /**
     * Returns the EPOS address of this module.
     * 
     * @return The EPOS address.
     */
	public final String getEPOSAddress() {
		// Returns an empty string instead of failing when no config element has been set.
		return this._configElement == null ? "" :  ModelAddress.toAddressString( //$NON-NLS-1$
				this._configElement, true);
	}

	public final void setFwVersion(final Version fwVersion) {
		this._fwVersion = fwVersion;
	}

	public final Version getUpdateFwVersion() {
		return this._updateFwVersion;
	}

	public final void setUpdateFwVersion(final Version updateFwVersion) {
		this._updateFwVersion = updateFwVersion;
	}

	public final String getUpdateFwFilename() {
		return this._updateFwFilename;
	}

	public final void setUpdateFwFilename(final String updateFwFilename) {
		this._updateFwFilename = updateFwFilename;
	}

	public final String getCompatibleHwVersions() {
		return this._compatibleHwVersions;
  }

	public final void setCompatibleHwVersions(final String compatibleHwVersions) {
		this._compatibleHwVersions = compatibleHwVersions;
  }

	public final Version getFwVersion() {
		return this._fwVersion;
	}

	public final void setHwVersion(final int hwVersion) {
		this._hwVersion = hwVersion;
	}

	public final int getHwVersion() {
		return this._hwVersion;
	}

	/**
	 * Sets the index of the selected firmware, that is the index in the returned array from
	 * {@link #getFirmwareIdentifiers()} that contains the selected firmware identifier.
	 * 
	 * @param selectedFirmware Index of the selected firmware.
	 */
	public final void setSelectedFirmware(final int selectedFirmware) {
		this._selectedFirmware = selectedFirmware;
  }

	public final int getSelectedFirmware() {
		return this._selectedFirmware;
	}

	/**
	 * Copies the firmware identifiers from the given array for further use, preserving their position. If
	 * {@code null} is given, all firmware identifiers information is removed from this model object.
	 * 
	 * @param firmwareIdentifiers
	 *            The array of the firmware identifiers.
	 */
	public final void setFirmwareIdentifiers(final String[] firmwareIdentifiers) {
		if (firmwareIdentifiers != null) {
			// Stores a copy so later changes to the caller's array do not affect this object;
			// element order is kept.
			this._firmwareIdentifiers =
					Arrays.asList(firmwareIdentifiers).toArray(
							new String[firmwareIdentifiers.length]);
		} else {
			this._firmwareIdentifiers = null;
		}
	}

	/**
	 * Returns a copy of the array of the firmware identifiers, or an empty array if none were set by
	 * {@link #setFirmwareIdentifiers(String[])}.
	 * 
	 * @return Copy of the array of the firmware identifiers.
	 */
	public final String[] getFirmwareIdentifiers() {
		// Returns a new array on each call, so callers may change it freely; an empty array means
		// none were set.
		return this._firmwareIdentifiers == null ?
				new String[0]
				: Arrays.asList(this._firmwareIdentifiers).toArray(
						new String[this._firmwareIdentifiers.length]);
	}

	public final void setSelection(final boolean selection) {
		this._selection = selection;
	}

	public final boolean getSelection() {
		return this._selection;
	}

	public final void setCompatibilityState(
			final CompatibilityState compatibilityState) {
		this._compatibilityState = compatibilityState;
	}

	public final void setProcessState(final ProcessState processState) {
		this._processState = processState;
	}

	public final void setUpdateState(final UpdateState updateState) {
		this._updateState = updateState;
	}

	public final CompatibilityState getCompatibilityState() {
		return this._compatibilityState;
	}

	public final ProcessState getProcessState() {
		return this._processState;
	}

	public final UpdateState getUpdateState() {
		return this._updateState;
	}

  /**
   * Sets the hardware name of this module.
   * 
   * @param hwName The hardware name of this module.
   */
	public final void setHwName(final String hwName) {
		this._hwName = hwName;
	}

	public final String getHwName() {
		return this._hwName;
	}

	/**
   * Sets whether this module shall be degraded.
   * 
   * @param state {@code true} if this module shall be degraded.
   */
	public final void setDegradeNetworkModule(final boolean state) {
		this._degradeNetworkModule = state;
	}

	public final boolean isDegradeNetworkModule() {
		return this._degradeNetworkModule;
	}

	public final void setModuleFirmwareUpdateNotSupported(final boolean state) {
		this._moduleFirmwareUpdateNotSupported = state;
    }

	public final boolean isModuleFirmwareUpdateNotSupported() {
		return this._moduleFirmwareUpdateNotSupported;
	}

	/**
	 * Returns the localized name of this module.
	 * 
	 * @return Localized name of this module.
	 */
	public final String getLocalizedName() {
		return this._localizedName;
	}

	/**
	 * Sets the localized name of this module.
	 * 
	 * @param localizedName
	 *            The localized name of this module.
	 */
	public final void setLocalizedName(final String localizedName) {
		this._localizedName = localizedName;
	}

	@Override
	public final String toString() {
    final StringBuilder s = new StringBuilder();

    // Host id and sequence number appear only when a config element is set, so the text may start
    // with ", hwName=".
    if (_configElement != null) {
      final ConfigElementID id = _configElement.getID();
      s.append(id.getElementId().getHostId());
      s.append(new StringBuilder("/").append(id.getElementId().getSequenceNbr()).toString()); //$NON-NLS-1$
    }

    s.append(", hwName="); //$NON-NLS-1$
    s.append(this._hwName);

    s.append(", localizedName="); //$NON-NLS-1$
    s.append(this._localizedName);

    s.append(", hwFamily="); //$NON-NLS-1$
    s.append(this._hwFamily);

    s.append(", hwType="); //$NON-NLS-1$
    s.append(this._hwType);

    // Parent address 0 is treated as no parent and left out of the text.
    if (this._parentComAddress != 0) {
      s.append(", parentComAddress="); //$NON-NLS-1$
      s.append(this._parentComAddress);
    }

    s.append(", comAddress="); //$NON-NLS-1$
    s.append(this._comAddress);

    s.append(", hwVersion="); //$NON-NLS-1$
    s.append(this._hwVersion);

    s.append(", fwVersion="); //$NON-NLS-1$
		s.append(this._fwVersion);

		return s.toString();
	}

	/**
	 * Returns a state message for a given state key. A non-empty result String ends with a space.
	 * 
	 * @param state
	 *            Key that describes the state
	 * @return state message or empty string
	 */
	public static String getProcessStatusText(final ProcessState state) {
		final StringBuilder status = new StringBuilder();

		// Texts end with a space so that callers can append further text directly; the supported
		// state yields an empty string.
		switch (state) {
		case MODULE_FIRMWARE_UPDATE_SUPPORTED_STATUS:
			break;
		case DEGRADE_NETWORK_MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED_ON_PORT_2_STATUS:
			status.append(UpdatePlugin.getDefault().getResourceString(
					UpdateResourceKeys.DEGRADE_NETWORK_MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED_ON_PORT_2));
			status.append(" ");//$NON-NLS-1$
			break;
		case MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED_STATUS:
			status.append(UpdatePlugin.getDefault().getResourceString(
					UpdateResourceKeys.MODULE_FIRMWARE_UPDATE_NOT_SUPPORTED));
			status.append(" ");//$NON-NLS-1$
			break;
		default:
			break;
		}

		return status.toString();
	}

	/**
	 * Takes the station software version from the first module only; null is returned for a null
	 * or empty list, and the other modules are not compared.
	 */
	public static Version getStationSoftwareVersion(final List<ModuleInfo> moduleInfoList) {
		Version stationSwVersion = null;
    if (moduleInfoList != null && !moduleInfoList.isEmpty()) {
      final ModuleInfo module = moduleInfoList.get(0);
      stationSwVersion = module.getStationSwVersion();
    }

    return stationSwVersion;
    }

  /**
   * Like getStationSoftwareVersion, only the first module is read, and a null or empty list yields
   * null.
   */
  public static String getFwPackageName(final List<ModuleInfo> moduleInfoList) {
    String fwPackageName = null;
    if (moduleInfoList != null && !moduleInfoList.isEmpty()) {
      final ModuleInfo moduleInfo = moduleInfoList.get(0);
      fwPackageName = moduleInfo.getFwPackageName();
    }

    return fwPackageName;
  }
}
