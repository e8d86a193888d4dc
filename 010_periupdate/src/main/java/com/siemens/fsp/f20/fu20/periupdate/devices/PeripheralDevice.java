package com.siemens.fsp.f20.fu20.periupdate.devices;

import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;

/**
 * A common interface to be implemented by supported devices enabling their communication with peri update.
 *
 */
public interface PeripheralDevice extends AuthorizedAction {
  ////
  //// EVENTS AND RESTARTING THE DEVICES
  ////

  /**
   * Standard value of an event signalling user has to manually switch the managed device in update mode OR updater
   * will handle the switch
   */
  public static final int AUTOMATIC = 0;

  /**
   * Value of an event signalling to user that he has to manually switch a device in update mode BUT a change in the
   * update box configuration (and eventually in firmware of team mate) has been done for this activation
   */
  public static final int MANUAL_WITH_ACTIVATION = 1;

  /**
   * Value of an event signalling to user that he has manually set the device in update mode BUT updater has to
   * configure the update box accordingly.
   */
  public static final int MANUAL_DONE = 2;

  /**
   * Value identifying switch to updater operation.
   */
  public static final int SWITCH_TO_UPDATER = 0;

  /**
   * Value identifying complete switch to update operation (recognition of some hardware type is required).
   */
  public static final int COMPLETE_SWITCH = 1;

  /**
   * Name of supported connections between MobyPlus and supported devices.
   *
   */
  public enum ConnectorType {
    /**
     * A direct serial connection.
     */
    SERIAL,
    /**
     * A MOBY connection via update box (MCL).
     */
    MCL,
    /**
     * A connection via update box using JSON.
     */
    JSON
  } // end ConnectorType

  ////
  //// PUBLIC METHODS
  ////

  /**
   * @return The name of the device (e.g. &quot;TeleControl II&quot;).
   */
  public String getDeviceName();

  /**
   * @return The type of the device (e.g. &quot;complete E&quot;). May be <code>null</code> or
   * {@link AbstractDevice#UNKNOWN} if device type is undefined
   * at this moment.
   */
  public String getDeviceType();

  /**
   * @return The version of the device (e.g. &quot;6EXX&quot;). May be <code>null</code> or
   * {@link AbstractDevice#UNKNOWN} if device version is undefined
   * at this moment.
   */
  public String getDeviceVersion();

  /**
   * @return The current firmware version of the device (e.g. &quot;01.03.05.07&quot;).
   */
  public String getFirmwareVersion();

  /**
   * Gets the information on connection type to use for communicating with device.
   *
   * @return <code>ConnectorType.SERIAL</code> to use a direct serial connection, <code>ConnectorType.MCL</code> to use
   * a connection via update box (MCL) or <code>ConnectorType.JSON</code> if the device is a JSON device and
   * the connection will be made by its communication layer to the IP-address of the device or the IoT server.
   */
  public ConnectorType getDeviceConnector();

  /**
   * @param port Com-port to get information about (ignored if update application implementation does not care).
   *
   * @return <code>true</code> when the com-port is available for the device to communicate with or <code>false</code>
   * otherwise.
   */
  public boolean isAvailable(String port);

  /**
   * Compares current device hardware type with list of given supported types.
   *
   * @param hw list of supported hardware types.
   *
   * @return true if current device hardware type is a match else false (or if this peripheral device has no known
   * hardware type).
   */
  public boolean isMatchingHWTypes(int... hw);

  /**
   * Initializes/opens the communication with or into the connected managed TIA device using the given com port. If
   * the device has already been initialized before it will be deleted and the given information will be used to
   * initialize. After initialisation, information about hardware type will be generated accordingly and available
   * through management interface (i.e. device mode information will be adjusted).
   *
   * @param port              the com port to be used to connect to device.
   * @param initializationMode the initialization mode to be used (<code>SWITCH_TO_UPDATER</code> or
   *                          <code>COMPLETE_SWITCH</code>).
   *
   * @throws PeriUpdateException when error occurs while initializing device (e.g. I/O errors).
   */
  public void initialize(String port, int initializationMode) throws PeriUpdateException;

  /**
   * @return com port preferred by device (if any) or null. If a device prefers a specific com port, an implementation
   * of a PeripheralDevice should take care to store it within its prefrences. This method returns this information
   * to manage preferred com ports at one place.
   */
  public String getPreferredPort();

  /**
   * @return whether or not the initialized device is in update mode or not. Resets device mode information is
   * device is not initialized.
   *
   * @throws PeriUpdateException
   */
  public boolean isInUpdateMode() throws PeriUpdateException;

  /**
   * Check if the given update package is for this device type.
   *
   * @param packageDescriptor The update package.
   *
   * @return <code>true</code> When the given package can run on this device type.
   */
  public boolean isCompatiblePackage(Updatepackage packageDescriptor);

  /**
   * @param packageDescriptor Update package.
   * @param firmwareID        ID to be used to get compatible hardware versions.
   *
   * @return a String listing compatible hardware versions or null if package does not not fit for the device. It
   * consists of either ranges of hardware version numbers (e.g. "1" to "9" as "1-9") or single hardware version
   * numbers (e.g. "1" or "4") or a combination of these entries.
   */
  public String getCompatibleHWVersions(Updatepackage packageDescriptor, String firmwareID);

  /**
   * Gets all firmware IDs the device is compatible with.
   *
   * @param updatePackage Update package to be checked.
   *
   * @return String array listing all firmware IDs.
   *
   * @throws PeriUpdateException when system is not able to open/read the package or is unable to evaluate firmware IDs
   *                             from it or if some other IO-errors occur.
   */
  public String[] getCompatibleFirmwareIDs(Updatepackage updatePackage) throws PeriUpdateException;

  /**
   * Updates the connected device with the given package.
   *
   * @param packageDescriptor Update package for the device
   * @param firmwareID        gives the firmware ID of the update package to use.
   *
   * @throws PeriUpdateException
   */
  public void update(Updatepackage packageDescriptor, String firmwareID) throws PeriUpdateException;

  /**
   * Resets the device.
   *
   * @throws PeriUpdateException
   */
  public void resetDevice() throws PeriUpdateException;

  /**
   * Gets the localized operation given by the text key to be used by the user to switch the individual device
   * manually/physically into update mode.
   *
   * @param mode mode for which the text should be returned for.
   *
   * @return The text or <code>null</code> if the device does not need manual switch over to update mode.
   */
  public LocalizableText getManualUpdateSwitchOperationText(int mode);

  /**
   * @return a localized text given by the text key to be shown after recovery instance has been succesfully
   * initializeded or null if recovery (and successful programming without device preparation by user) is not
   * possible.
   */
  public LocalizableText getRecoveryText();

  /**
   * @return a localized text given by the text key or null if there is no explicit text for device reset (recovery
   * will be applied on retry - some devices may need this, some devices "have" their own text). If program has to
   * switch the device manually to get in value of this text, then the operation text of device instance has to be
   * used (because we ask user to switch the device physically).
   */
  public LocalizableText getResetText();

  /**
   * Releases the resources of the device (may be NOP).
   */
  public void release();

  /**
   * Adds an update listener to instance.
   *
   * @param l listener to be added.
   *
   * @return true if listener has been added, false if not.
   */
  public boolean addUpdateListener(DeviceUpdateListener l);

  /**
   * Removes the given update listener from the device instance listener list.
   *
   * @param l listener to be removed.
   *
   * @return true if listener has been removed, false if not.
   */
  public boolean removeUpdateListener(DeviceUpdateListener l);

  /**
   * @return true if update is currently interruptable (maybe update is in a state where interruption by user may cause
   * damages at device) or false if not (maybe hardware provides no option to abort update).
   */
  public boolean isUpdateInterruptable();
} // end interface PeripheralDevice
