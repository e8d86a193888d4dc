package com.siemens.fsp.f20.fu20.periupdate.devices;

import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.InvalidRegistryObjectException;

/**
 * This is a factory class for supported devices.
 * It may be accessed via the method {@link #getInstance()}.
 *
 */
public final class DeviceFactory {
  ////
  //// CONSTANTS
  ////

  /**
   * Private constant defining com port pattern to be scanned when looking for com ports.
   */
  private static final String REGEX_COM_PORT = "(COM|/dev/ttyS)[0-9]+"; //$NON-NLS-1$

  /**
   * Name of configuration attribute for class extension elements of "com.siemens.fsp.f20.fu20.periupdate.peripheraldevicesprovider" extension point.
   */
  private static final String CLASS = "class"; //$NON-NLS-1$

  /**
   * Name of the "com.siemens.fsp.f20.fu20.periupdate.peripheraldevicesprovider" extension point.
   */
  private static final String UPDATE_PROVIDER_PACKAGE = "com.siemens.fsp.f20.fu20.periupdate.peripheraldevicesprovider"; //$NON-NLS-1$

  /**
   * Log for plug-in.
   */
  private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), DeviceFactory.class);

  ////
  //// INSTA HOLDER
  ////

  /**
   * Holder for singleton instance of device factory.
   */
  private static class InstaceHolder {
    /**
     * The single instance of the device factory.
     */
    private static final DeviceFactory INSTANCE = new DeviceFactory();
  }

  ////
  //// FIELDS
  ////

  /**
   * List of supported devices.
   */
  private Collection<PeripheralDevice> deviceList = new ArrayList<>(16);

  ////
  //// PUBLIC METHODS
  ////

  /**
   * @return the singleton instance of the device factory.
   */
  public static DeviceFactory getInstance() {
    return InstaceHolder.INSTANCE;
  }

  /**
   * @return the authorized and available supported devices, sorted by name.
   */
  public synchronized PeripheralDevice[] getSupportedDevices() {
    ArrayList<PeripheralDevice> authorizedDevices = new ArrayList<>();

    for (PeripheralDevice dev : deviceList) {
      try {
        // Authorization is signalled by an AuthorizationException rather than a return value, so a
        // device that is not authorized skips the port check and is never added.
        CoreExecutorUtils.isActionAuthorized(dev);

        // Serial devices are checked against the direct COM port preference; every other connector
        // type (MCL or JSON) is checked against the update box port.
        String devicePort = (dev.getDeviceConnector() == PeripheralDevice.ConnectorType.SERIAL)
                            ? PerifixPreferencesPlugin.getDirectComPort() : PerifixPreferencesPlugin.getUpdateBoxComPort();

        if (dev.isAvailable(devicePort)) {
          authorizedDevices.add(dev);
        }
      } catch (AuthorizationException e) {
        // skip device if not authorized
      }
    }

    // Sorting a fresh array leaves the shared device list in provider order, and each caller gets
    // its own array.
    PeripheralDevice[] result = authorizedDevices.toArray(new PeripheralDevice[authorizedDevices.size()]);

    Arrays.sort(result, new Comparator<PeripheralDevice>() {
      @Override
      public int compare(PeripheralDevice o1, PeripheralDevice o2) {
        String name1 = (o1 == null) ? "" : o1.getDeviceName(); //$NON-NLS-1$
        // The null test on o1 guards only o1, so o2's name is read even when o1 is null; the array
        // comes from the device list, so nulls appear only if a provider supplied them.
        String name2 = (o1 == null) ? "" : o2.getDeviceName(); //$NON-NLS-1$

        return name1.compareTo(name2);
      }
    });

    return result;
  }

  /**
   * @return an array with names of available com ports or an empty array if none.
   */
  public String[] getAvailableComPorts() {
    Map<String, String> portInfo = PortCommunicationManager.getInstance().getAvailablePortInformation();
    ArrayList<String> ports = new ArrayList<>();

    for (Map.Entry<String, String> e : portInfo.entrySet()) {
      String owner = e.getValue();
      String portName = e.getKey();

      // A port is listed only when its name matches the COM or /dev/ttyS pattern and it has no
      // owner; a null or empty owner both count as free.
      if (portName.matches(REGEX_COM_PORT) && ((owner == null) || owner.isEmpty())) {
        ports.add(portName);
      }
    }

    return ports.toArray(new String[0]);
  }

  /**
   * Tests if com port given by port name is available or not.
   *
   * @param port name of com port to test.
   *
   * @return true if com port is available, false if not.
   */
  public boolean isAvailableCOMPort(String port) {
    // A null or empty name is treated as not available, so it is never matched against the port
    // list.
    if ((port == null) || port.isEmpty()) {
      return false;
    }

    // The port list is queried again on every call, so the answer reflects the ports as they are
    // right now.
    String[] availables = getAvailableComPorts();

    for (String p : availables) {
      if (port.equals(p)) {
        return true;
      }
    }

    return false;
  }

  ////
  //// PRIVATE METHODS (SINGLETON)
  ////

  /**
   * Default constructor, is private because device factory is meant to be a singleton.
   */
  private DeviceFactory() {
    // The device list is filled once, when the singleton is first created; providers registered
    // later are not picked up.
    IConfigurationElement[] configurationElements = ExtensionService.getInstance().getConfigurationElements(UPDATE_PROVIDER_PACKAGE);

    try {
      for (IConfigurationElement elt : configurationElements) {
        try {
          Object o = elt.createExecutableExtension(CLASS);

          // Extensions that do not implement DeviceProvider are skipped without a log entry.
          if (o instanceof DeviceProvider) {
            deviceList.addAll(((DeviceProvider) o).getSupportedDevices());
          }
        } catch (final CoreException ce) {
          // should never occur
          logger.error("Failed to create executable extension: ", ce); //$NON-NLS-1$
          // The assertion makes a failed extension abort construction, so getInstance fails
          // instead of returning a factory with a partial list.
          Assert.isTrue(false);
        }
      } // end for
    } catch (InvalidRegistryObjectException e) {
      // should never occur
      logger.error("Problem when iterating configuration elements: ", e); //$NON-NLS-1$
      Assert.isTrue(false);
    }
  }

} // end class DeviceFactory
