package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceUpdateListener;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.PeriUpdateProtocolTranslator;
import com.siemens.fsp.f20.fu20.periupdate.protocols.SerialCommunicationSettings;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLineReader;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.StatusListenerAdapter;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.core.ProtectedObject;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Abstract base class for peripheral devices and implementing common infrastructure.
 *
 */
public abstract class AbstractDevice implements PeripheralDevice {
  /**
   * Logger for this class.
   */
  private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), AbstractDevice.class);

  ////
  //// CONSTANTS
  ////

  /**
   * Name of an unknown update device information (device type or version).
   */
  protected static final String UNKNOWN = PeriUpdatePlugin.getDefault().getResourceString(PeriUpdateResourceKeys.DEVICE_TYPE_UNKNOWN);

  /**
   * Name of an undefined device information (device type or version).
   */
  protected static final String UNDEFINED = PeriUpdatePlugin.getDefault().getResourceString(PeriUpdateResourceKeys.DEVICE_TYPE_UNDEFINED);

  /*
   * Constant fields.
   */

  /**
   * Constant describing communication parameters using serial communication with default protocol.
   */
  protected static final SerialCommunicationSettings TTY_PORT_PARAMETERS
      = SerialCommunicationSettings.parseString("115200,8N1"); //$NON-NLS-1$

  ////
  //// FIELDS
  ////

  /**
   * Listeners for processing state of update process.
   */
  private Collection<DeviceUpdateListener> deviceListeners = new CopyOnWriteArrayList<>();

  /**
   * Previously done protocol configuration settings parameters for update communication protocol.
   * Needed to fast reset protocol if still available.
   */
  private Map<String, Object> protocolParameters = null;

  /**
   * Current port access instance (if any).
   */
  private PortCommunicationService commService = null;
  /**
   * Current '{@link Throwable} describing the error that occured during communication (if any).
   */
  private Throwable lastCommServiceError = null;
  /**
   * preferred COM port (if any) for connecting with the device.
   */
  private String preferredPort = null;
  /**
   * Abstract implementation of a protected object for the superclass where the organization and the identity to check
   * is empty and not initialized.
   */
  private static final ProtectedObject ABSTRACT_AUTHORIZED_OBJECT = new ProtectedObject() {
    @Override
    public String getID() {
      return ""; //$NON-NLS-1$
    }

    @Override
    public OrganizationUnit getOrganizationUnit() {
      return OrganizationUnit.NO_ORG_UNIT;
    }
  };

  /**
   * Package-private constructor, only classes of this package may extend this class.
   */
  AbstractDevice() {
  }

  ////
  //// PUBLIC METHODS
  ////

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#addUpdateListener(com.siemens.fsp.f20.fu20.periupdate.devices.
   * DeviceUpdateListener)
   */
  @Override
  public boolean addUpdateListener(DeviceUpdateListener l) {
    return deviceListeners.add(l);
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getDeviceName()
   */
  @Override
  public String getDeviceName() {
    return PeriUpdatePlugin.getDefault().getResourceString(getID());
  }

  @Override
  public ProtectedObject getProtectedObject() {
    return ABSTRACT_AUTHORIZED_OBJECT;
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#removeUpdateListener(com.siemens.fsp.f20.fu20.periupdate.devices.
   * DeviceUpdateListener)
   */
  @Override
  public boolean removeUpdateListener(DeviceUpdateListener l) {
    return deviceListeners.remove(l);
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#release()
   */
  @Override
  public void release() {
    // Listeners, protocol parameters and device-specific data are cleared under the lock so that a
    // concurrent setPortMode or getCommService sees either all of them or none. The port itself is
    // closed afterwards by closeCommService, which takes the same lock.
    synchronized (this) {
      deviceListeners.clear();
      // Clearing the parameters makes the next setPortMode open the port again instead of only
      // changing its settings.
      protocolParameters = null;

      resetDeviceSpecificInfo();
    }

    closeCommService();
  } // end release()

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getManualUpdateSwitchOperationText(int)
   */
  @Override
  public LocalizableText getManualUpdateSwitchOperationText(int mode) {
    return null;
  } // end getManualUpdateSwitchOperationText(int)

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getRecoveryText()
   */
  @Override
  public LocalizableText getRecoveryText() {
    return PeriUpdatePlugin.getDefault().createLocalizableText(PeriUpdateResourceKeys.DEFAULT_RECOVERY_TEXT);
  } // end method

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getResetText()
   */
  @Override
  public LocalizableText getResetText() {
    return PeriUpdatePlugin.getDefault().createLocalizableText(PeriUpdateResourceKeys.DEFAULT_RESET_TEXT);
  } // end getResetText()

  @Override
  public synchronized String getPreferredPort() {
    return preferredPort;
  } // end method

  @Override
  public boolean isUpdateInterruptable() {
    return true;
  } // end isUpdateInterruptable()

  @Override
  public boolean isAvailable(String port) {
    // An empty port name counts as available, which suits devices that ignore the port; a null
    // port is not handled and fails here.
    if (port.isEmpty()) {
      return true;
    }

    // A port that is already in use is still reported as available as long as its communication
    // service is closed.
    if (PortCommunicationManager.getInstance().isPortUsed(port)) {
      return !PortCommunicationManager.getInstance().getPortCommunicationService(port).isOpen();
    } else {
      return true;
    }
  } // end isAvailable(String)

  ////
  //// PROTECTED METHODS
  ////

  /**
   * Resets all device specific information. Will be called when protocol settings will be removed and listeners are
   * cleared (i.e. release).
   */
  protected abstract void resetDeviceSpecificInfo();

  /**
   * Sets the preferred port of the device. Any available device should take care to set the preferred com port at the
   * end of {@link PeripheralDevice#initialize(String, int)} to device (so that other functions may make use of this
   * preferred info.
   *
   * @param port Name of COM port that is preferred by this device or <code>null</code> if the preferred port property
   *             should be cleared.
   */
  protected synchronized void setPreferredPort(String port) {
    preferredPort = port;
  } // end setPreferredPort(String)

  @Override
  protected void finalize() throws Throwable {
    // Releasing during finalization closes a port that was left open when the device became
    // unreachable.
    release();

    super.finalize();
  } // end finalize()

  /**
   * Notifies listeners about work units the device implementation is about to process. When <code>isDone</code> is set
   * to <code>false</code> the message will mark the beginning of a work operation with estimated work units.
   * Listeners will update progress bars/tracker accordingly.
   *
   * @param isDone             <code>false</code> if the current work operation will take given estimated work units
   *                          or <code>true</code> otherwise.
   * @param estWorkUnitsOrDone if isDone is false this the number of estimated work units for the current work operation
   *                          or the amount of work units performed.
   * @param action             Action description or <code>null</code> if there is no specific operation description at
   *                          this time.
   */
  protected void notifyUpdateListeners(boolean isDone, int estWorkUnitsOrDone, String action) {
    if (isDone) {
      for (DeviceUpdateListener l : deviceListeners) {
        // notify about done
        l.workUnitsDone(estWorkUnitsOrDone, action);
      }
    } else {
      // Each listener gets the new estimate followed at once by zero work done, so progress starts
      // from zero for the new operation.
      for (DeviceUpdateListener l : deviceListeners) {
        // notify about beginning
        l.setEstimatedWorkUnits(estWorkUnitsOrDone, action);
        l.workUnitsDone(0, action); // start with no work done
      }
    }
  } // end notifyUpdateListeners(boolean, int, String)

  protected synchronized void closeCommService() {
    if (commService != null) {
      try {
        commService.close();
      } catch (TuriaCommException e) {
      }

      commService = null;
    }
  } // end closeCommService()

  /**
   * Sets up a port access instance for the given port. If necessary, the
   * {@link #setPortMode(SerialCommunicationSettings, boolean, boolean)} method should be called with the appropriate
   * protocol setup afterwards.
   *
   * @param port name of the port to access.
   *
   * @throws PeriUpdateException if port access instance could not be accessed.
   */
  protected synchronized void setUpCommService(String port) throws PeriUpdateException {
    // Any earlier service is closed first, so a device never keeps two ports open at once.
    closeCommService();
    this.commService = PortCommunicationManager.getInstance().getPortCommunicationService(port);

    commService.addStatusListener(new StatusListenerAdapter() {
      @Override
      public void communicationErrorOccured(Throwable e) {
        // The error is stored and the service closed under the device lock; the next
        // getCommService call reports the error once.
        synchronized (AbstractDevice.this) {
          lastCommServiceError = e;
          closeCommService();
        }
      } // end communicationErrorOccured(Throwable)

      @Override
      public void communicationServiceClosing(String port) {
        // The listener removes itself when the port closes so that the closed service no longer
        // holds a reference to this device.
        commService.removeStatusListener(this);
      }
    });

    // This call throws at once if the service could not be obtained or an error is still pending.
    getCommService();
  } // end setUpCommService(String)

  /**
   * @return the current port access instance.
   *
   * @throws PeriUpdateException if a communication problem occurs or an unrecoverable error occured with access
   *                             instance.
   */
  protected synchronized PortCommunicationService getCommService() throws PeriUpdateException {
    // A pending communication error is reported only once; it is cleared before the throw so the
    // next call checks the service state normally.
    if (lastCommServiceError != null) {
      Throwable t = lastCommServiceError;
      lastCommServiceError = null;

      throw new PeriUpdateException(t, PeriUpdateResourceKeys.KEY_ERR_EXECUTE_REQUEST);
    }

    if (commService == null) {
      throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_PORT_IS_NOT_AVAILABLE);
    }

    return commService;
  } // end getCommService()

  /**
   * Gets the protocol parameters. This may be <code>null</code> if port mode is not set.
   *
   * @return protocol parameters used to establish communication.
   */
  protected Map<String, Object> getProtocolParameters() {
    return protocolParameters;
  } // end getProtocolParameters()

  /**
   * A default timeout in milliseconds to use when setting timeouts (detecting protocol errors using timeouts). It will
   * be used for receive timeouts on the default protocol (used initially or to update protocol parameters when
   * performing device updates).
   *
   * @return timeout in milliseconds (may be a value that means &quot;no timeout&quot; depending on protocol).
   */
  protected abstract int getDefaultReceiveTimeout();

  /**
   * Configures the communication parameters settings at port service. On first call the port will be opened with
   * these parameters, later calls only change the port parameters.
   *
   * @param settings        communication setting parameters to be used for initializing interface.
   * @param resetRTSState   state of the RTS signal to set.
   * @param resetDTRState   state of the DTR signal to set.
   *
   * @throws PeriUpdateException if access to port cannot be obtained (port in use or maybe not available).
   *
   * @see {@link PortCommunicationManager} and {@link PortCommunicationService} .
   */
  protected void setPortMode(SerialCommunicationSettings settings, boolean resetRTSState, boolean resetDTRState)
      throws PeriUpdateException {
    // Only the first call opens the port, with the default receive timeout and a single translator
    // that serves as both translator and end-of-record detector. Later calls replace the serial
    // settings and signal states and leave the rest unset.
    if (protocolParameters == null) {
      protocolParameters = new HashMap<>();
      settings.assignToPortParameters(protocolParameters);

      protocolParameters.put("dtr", resetDTRState); //$NON-NLS-1$
      protocolParameters.put("rts", resetRTSState); //$NON-NLS-1$
      protocolParameters.put("receiveTimeout", getDefaultReceiveTimeout()); //$NON-NLS-1$

      PeriUpdateProtocolTranslator translator = new PeriUpdateProtocolTranslator();

      protocolParameters.put("translator", translator); //$NON-NLS-1$
      protocolParameters.put("eorDetector", translator); //$NON-NLS-1$

      protocolParameters.put("operationMode", //$NON-NLS-1$
                             PortCommunicationService.OperationMode.SERIAL);

      try {
        getCommService().open(protocolParameters);
      } catch (TuriaCommException e) {
        logger.error(".setPortMode: failed to open port: ", e); //$NON-NLS-1$
        // If opening the port fails, everything is released so the next setPortMode call starts
        // again from a fresh open.
        release();

        throw new PeriUpdateException(e, PeriUpdateResourceKeys.KEY_ERR_PORT_OPEN);
      }
    } else {
      protocolParameters.clear();
      settings.assignToPortParameters(protocolParameters);

      protocolParameters.put("dtr", resetDTRState); //$NON-NLS-1$
      protocolParameters.put("rts", resetRTSState); //$NON-NLS-1$

      try {
        getCommService().getLowLevelPortAccessor().setPortParameters(protocolParameters);
      } catch (TuriaCommException e) {
        throw new PeriUpdateException(e, PeriUpdateResourceKeys.KEY_ERR_SET_PORT_PARAMETERS);
      }
    }
  } // end setPortMode(SerialCommunicationSettings, boolean, boolean)

  /**
   * Verifies that data to be sent to device will be valid. If location does not refer to valid data file then the
   * packet is not valid and cannot be used correctly to update devices.
   *
   * @param location          location of data file to be checked for validity.
   * @param verifyMessage     start verification message to be given to device update listeners.
   * @param errOpenKey        resource key of error message that shall be used if data cannot be opened.
   * @param errFormatKey      resourcek key of error message that shall be used if data format is not valid.
   *
   * @return the number of data records verified.
   *
   * @throws PeriUpdateException if data is not valid for device.
   */
  protected int verifyDataFrom(Path location, String verifyMessage, String errOpenKey, String errFormatKey)
      throws PeriUpdateException {
    FirmwareUpdateLineReader r = null;

    try (InputStream is = new BufferedInputStream(new FileInputStream(location.toFile()))) {
      int res = 0;
      // available() gives the bytes readable without blocking, which for a local file is normally
      // its size; it serves as the progress total in the same units as getRawLineSize.
      int totalSize = is.available();
      int processedSize = 0;
      int n = 0;

      notifyUpdateListeners(false, totalSize, verifyMessage);

      r = new FirmwareUpdateLineReader(is);
      FirmwareUpdateLine l;

      while (r.hasMoreElements()) {
        try {
          l = r.nextElement();
        } catch (IllegalArgumentException | NullPointerException t) {
          logger.error(String.format(".verifyDataFrom('%s'): unexpected end of file", location.toString())); //$NON-NLS-1$

          throw new PeriUpdateException(t, errFormatKey);
        }

        ++n;

        if ((l == null) || !l.isValidLine()) {
          logger.error(String.format(".verifyDataFrom('%s'): invalid data line: %d", location.toString(), n)); //$NON-NLS-1$

          throw new PeriUpdateException(errFormatKey);
        }

        switch (l.getRecordType()) {
          case END_OF_FILE:
            // A file whose end-of-file record comes before any data record is rejected; res counts
            // data records only.
            if (res == 0) {
              logger.error(String.format(".verifyDataFrom('%s'): no data", location.toString())); //$NON-NLS-1$

              throw new PeriUpdateException(errFormatKey);
            }

            notifyUpdateListeners(true, totalSize, null);

            return res;

          case DATA_RECORD:
            processedSize += l.getRawLineSize();

            notifyUpdateListeners(true, processedSize, null);

            ++res;

            break;

          default:
            logger.error(String.format(".verifyDataFrom('%s'): invalid record: %s", //$NON-NLS-1$
                                       location.toString(),
                                       l.toString()));

            throw new PeriUpdateException(errFormatKey);
        } // end switch
      } // end while

      // Reaching the end of input without an end-of-file record means the data is incomplete.
      logger.error(String.format(".verifyDataFrom('%s'): missing end of file record", location.toString())); //$NON-NLS-1$

      throw new PeriUpdateException(errFormatKey);
    } catch (IOException e) {
      throw new PeriUpdateException(e, errOpenKey);
    } finally {
      try {
        if (r != null) {
          // Resetting the reader is best effort, and its failure is ignored so that the result or
          // the original exception is not hidden.
          r.reset();
        }
      } catch (IOException e) {
      }
    }
  }
} // end class AbstractDevice
