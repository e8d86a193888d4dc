package com.siemens.fsp.sphinx.services.periupdate;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.utils.BaseMonitoredExecutorWork;
import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceUpdateListener;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.updatepackage.Compatibility;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.sphinx.services.executors.factory.AbstractSphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.ComponentInfo;
import com.siemens.fsp.turia.device.base.DeviceInfo;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.ProgressListener;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.progress.Task;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.core.ProtectedObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/*
 * Implementation of the <PeripheralDevice> for the FDCW241 device type.
 */
public class FDCW241Device implements PeripheralDevice {

	private static final List<String> MAIN_COMPONENTS = Arrays.asList("183", "3016");
	
	/**
	 * Default string used for device version.
	 */
    private static final String UNKNOWN_VERSION = "UNKNOWN";
    /**
     * Default string used for device name.
     */
    private static final String DEFAULT_NAME = "FDCW241";
	
	/**
	 * Logging variable.
	 */
	private static final Log logger = LogFactory.getLog(
			SphinxServicesPlugin.getDefault(), FDCW241Device.class);

    /**
     * Shared placeholder with an empty ID and no organization unit, returned for every instance.
     */
    private static final ProtectedObject ABSTRACT_AUTHORIZED_OBJECT = new ProtectedObject() {

        public String getID() {
            return ""; //$NON-NLS-1$
        }

        public OrganizationUnit getOrganizationUnit() {
            return OrganizationUnit.NO_ORG_UNIT;
        }

    };

    private static final String KEY_DEVICE_ID = "devices.FDCW241.id";

	/**
	 * Default message used for the firmware update operation.
	 */
	private static final String DEFAULT_MESSAGE =
			SphinxServicesPlugin.getDefault().getResourceString(SphinxServicesResourceKeys.SUBTASK_UPDATE_GW_FIRMWARE);

	/**
	 * Collection of update listeners
	 */
	private Collection<DeviceUpdateListener> _listeners = new LinkedList<DeviceUpdateListener>();
	
	/**
	 * The reference for the connected <BaseDevice> object.
	 */
	private BaseDevice _gateway = null;

    /**
     * The reference for the connected <SwingDevice> object.
     */
	private WeakReference<SwingDevice> _gatewayReference = null;

	/**
	 * Returns the type name of the connected gateway or the default name "FDCW241".
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getDeviceName()
	 */
	public String getDeviceName() {
        if (_gatewayReference != null) {
            // can return localized name
            final SwingDevice gateway = _gatewayReference.get();
            if (gateway != null) {
                return gateway.getTypeName();
            }
        }
        // not connected, return fixed name
	    return DEFAULT_NAME;
	}

	/**
	 * Returns the device category of the device.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getDeviceType()
	 */
	public String getDeviceType() {
		// Requires initialize to have run; otherwise _gateway is null and this throws.
		return _gateway.getDeviceModel().getDeviceCategory();
	}

	/**
	 * Returns the device HW version string.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getDeviceVersion()
	 */
	public String getDeviceVersion() {
		// getDeviceInfo returns null after a handled ToolBaseException, so this call then throws
		// NullPointerException.
		final Collection<ComponentInfo> componentInformation = getDeviceInfo().getComponentInformation();
		for (final ComponentInfo componentInfo : componentInformation) {
			// The first component whose HW type is one of MAIN_COMPONENTS supplies the version;
			// the order comes from the device info collection.
			if (MAIN_COMPONENTS.contains(componentInfo.getHWType())) {
				return Integer.toString(componentInfo.getCompatibility());
			}
		}
		return UNKNOWN_VERSION;
	}

	/**
	 * Returns the device FW version string.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getFirmwareVersion()
     */
	public String getFirmwareVersion() {
	    final StringBuffer result = new StringBuffer();
	    for (final ComponentInfo component : getUpgradableComponents()) {
	        result.append("/");
	        result.append(component.getFWVersion());
	    }
		// The leading "/" is stripped here; with no upgradable components the buffer is empty and
		// substring(1) throws StringIndexOutOfBoundsException.
		return result.substring(1);
	}

	/**
	 * Returns the device connector type of the device.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getDeviceConnector()
	 */
	public ConnectorType getDeviceConnector() {
		return ConnectorType.JSON;
	}

	/**
	 * Returns true if the list of hardware types supported by the package corresponds to the list of
	 * components of the device.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#isMatchingHWTypes(int[])
	 */
	public boolean isMatchingHWTypes(final int... hwType) {
		final Set<Integer> hwTypeSet = new HashSet<Integer>();
		for (int singleType : hwType) {
			hwTypeSet.add(singleType);
		}
		final Collection<ComponentInfo> componentInfo = getDeviceInfo().getComponentInformation();
		for (final ComponentInfo singleInfo : componentInfo) {
			// Each component must remove its own entry, so a device with two components of one HW
			// type fails unless hwType could supply two, which a set cannot hold; duplicates in
			// hwType collapse to one entry.
			if (!hwTypeSet.remove(Integer.valueOf(singleInfo.getHWType()))) {
				// type not found info collection
				return false;
			}
		}
		// Leftover entries mean the package names HW types the device lacks, so the match must be
		// exact in both directions.
		return hwTypeSet.isEmpty();
	}

	/**
	 * Takes the first gateway known to the device manager as the device to work with.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#initialize(java.lang.String, int)
	 */
	public void initialize(final String comPortName, final int phase) throws PeriUpdateException {
		final Collection<BaseDevice> devices = DeviceManager.getInstance().getDevices();
		final Collection<SwingDevice> gateways = SwingDeviceUtils.getGateways(devices);
		// Throws NoSuchElementException when no gateway is registered; with several, whichever the
		// iterator yields first is used regardless of port.
		_gateway = gateways.iterator().next();
	}

	/**
	 * Returns, if preferred, the COM port name used by the device.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getPreferredPort()
	 */
	public String getPreferredPort() {
		return null;
	}

	/**
	 * Checks if the device is present on the specified COM port and its state is NETWORK_A.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#isAvailable(java.lang.String)
	 */
	public boolean isAvailable(final String port) {
		final Collection<BaseDevice> devices = DeviceManager.getInstance().getDevices();
		final Collection<SwingDevice> gateways = SwingDeviceUtils.getGateways(devices);
		// avoid working with multiple devices
		if (gateways.size() != 1) {
		    return false;
		} else {
		    final SwingDevice swingDevice = gateways.iterator().next();
		    try {
        		// Any failure while querying state or port, including a missing communication
        		// service, is logged and treated as unavailable.
        		if (SwingState.NETWORK_A.equals(swingDevice.getCurrentState())) {
        			// device is in correct state
        			// get the communication service and check the port name
        			if (swingDevice.getCommunicationService().getPortName().equals(port)) {
        				// substitute the object instance
        				_gatewayReference = new WeakReference<SwingDevice>(swingDevice);
        				return true;
        			} else {
        				// not connected on this port
        				return false;
        			}
        		} else {
        			// not in NetworkA
        			return false;
        		}
		    } catch (final Exception e) {
		        logger.error(".isAvailable: Unable to check availability of the device!", e);
		        return false;
		    }
		}
	}

	/**
	 * Always returns false.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#isInUpdateMode()
	 */
	public boolean isInUpdateMode() throws PeriUpdateException {
		return false;
	}

	/**
	 * Check if the update package contains the correct number of FW components for the device and their files are available.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#isCompatiblePackage(com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage)
	 */
	public boolean isCompatiblePackage(final Updatepackage updatePackage) {
		// The identifier list is a throwaway; only the HW type to file map is checked.
		final Map<Integer, String> processedData = processUpdatePackage(updatePackage, new LinkedList<String>());
		final int numOfComponents = getUpgradableComponents().size();
		if (processedData != null &&
		      !processedData.isEmpty() &&
		      numOfComponents == processedData.size()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Not needed for this device. Always returns null.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getCompatibleHWVersions(com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage, java.lang.String)
	 */
	public String getCompatibleHWVersions(final Updatepackage updatePackage, final String fwVersion) {
		return null;
	}

	/**
	 * Returns a single element String[] with the firmware identifiers of the upgradable components found in the
	 * provided updatePackage, joined by "/".
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getCompatibleFirmwareIDs(com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage)
	 */
	public String[] getCompatibleFirmwareIDs(final Updatepackage updatePackage) throws PeriUpdateException {
		final List<String> fwVersions = new LinkedList<String>();
		processUpdatePackage(updatePackage, fwVersions);
		final StringBuffer result = new StringBuffer();
		for (final String fwVersion : fwVersions) {
            result.append("/");
            result.append(fwVersion);
        }
        // Same join as in getFirmwareVersion: an empty identifier list makes substring(1) throw
        // instead of returning an empty string.
        return new String[] {result.substring(1)};
	}

	/**
	 * Performs the FW update using the firmware files from the update package.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#update(com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage, java.lang.String)
	 */
	public void update(final Updatepackage updatePackage, final String fwVersion) throws PeriUpdateException {
		// add progress listener
		ProgressService.getInstance().addProgressListener(new ProgressListener() {
			public void update(Task task) {
				notifyUpdateListeners(task.getProgress(), task.getState(), false);
			}
			public void update(Activity activity) {
				// not needed
			}
		});
		
		// create the FW files map
		final Map<Integer, String> hwTypeToFirmwareFile = processUpdatePackage(updatePackage, new LinkedList<String>());
		// get the executor
		final Executor fwUpdateExecutor = AbstractSphinxServiceExecutorFactory.getFactory().getFWUpdateFDCW241Executor(
				getFwUpdatingService(), hwTypeToFirmwareFile);
		// send event
		notifyUpdateListeners(0, DEFAULT_MESSAGE, true);
		// prepare monitored work
        final BaseMonitoredExecutorWork work = new BaseMonitoredExecutorWork("", "", fwUpdateExecutor, false);
        // start work
        startMonitoredWorkAndBlock(work);
        // update the device cache
        _gateway.clearDeviceInfo();
        // process the result of the work
        if (work.getStatus() != null) {
            final Throwable exception = work.getStatus().getException();
            if (exception != null) {
                // A failure recorded in the work status becomes a PeriUpdateException, and the
                // final 100 percent event is then not sent.
                throw new PeriUpdateException(exception, PeriUpdateResourceKeys.KEY_ERR_UPDATE);
            }
        }
        // send event
 		notifyUpdateListeners(100, DEFAULT_MESSAGE, false);
	}

	/**
	 * Does nothing.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#resetDevice()
	 */
	public void resetDevice() throws PeriUpdateException {
		// not needed 
	}

	/**
	 * Not supported, always returns null.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getManualUpdateSwitchOperationText(int)
	 */
	public LocalizableText getManualUpdateSwitchOperationText(int step) {
		return null;
	}

	/**
	 * Returns the default recovery text.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getRecoveryText()
	 */
	public LocalizableText getRecoveryText() {
		return PeriUpdatePlugin.getDefault().createLocalizableText(PeriUpdateResourceKeys.DEFAULT_RECOVERY_TEXT);
	}

	/**
	 * Returns the default reset text.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getResetText()
	 */
	public LocalizableText getResetText() {
		return PeriUpdatePlugin.getDefault().createLocalizableText(PeriUpdateResourceKeys.DEFAULT_RESET_TEXT);
	}

	/**
	 * Releases the device corresponding instances. Removes all listeners.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#release()
	 */
	public void release() {
	    _listeners.clear();
        // _gatewayReference is left set, so getDeviceName can still return the gateway type name
        // after release.
        _gateway = null;
	}

	/**
	 * Adds an update listeners to the collection of listeners.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#addUpdateListener(com.siemens.fsp.f20.fu20.periupdate.devices.DeviceUpdateListener)
	 */
	public boolean addUpdateListener(final DeviceUpdateListener listener) {
		return _listeners.add(listener);
	}

	/**
	 * Removes an update listener from the collection of listeners.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#removeUpdateListener(com.siemens.fsp.f20.fu20.periupdate.devices.DeviceUpdateListener)
	 */
	public boolean removeUpdateListener(final DeviceUpdateListener listener) {
		return _listeners.remove(listener);
	}

    /**
     * Helper method to notify all update listeners.
     *
     * @param amount the amount of event
     * @param message the message to display
     * @param initialize <code>true</code> if this is an initialize operation, <code>false</code> otherwise
     */
	protected void notifyUpdateListeners(final int amount, final String message, final boolean initialize) {
		// Initialization announces 100 units in total, matching the 0 and 100 amounts sent by
		// update.
		if (initialize) {
			for (final DeviceUpdateListener listener : _listeners) {
				listener.setEstimatedWorkUnits(100, message);
				listener.workUnitsDone(0, message);
			}
		} else {
			for (final DeviceUpdateListener listener : _listeners) {
				listener.workUnitsDone(amount, message);
			}
		}
	}

	/**
	 * Returns whether the update of the device can be interrupted or not. Always returns false.
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#isUpdateInterruptable()
	 */
	public boolean isUpdateInterruptable() {
		return false;
	}

	/**
	 * Returns the device identification
	 *
	 * @see com.siemens.fsp.turia.security.authorization.core.ProtectedObject#getID()
	 */
	public String getID() {
	    return KEY_DEVICE_ID;
	}

	/**
	 * Returns an abstract instance of <ProtectedObject>.
	 */
	public ProtectedObject getProtectedObject() {
	    return ABSTRACT_AUTHORIZED_OBJECT;
	}

	private DeviceInfo getDeviceInfo() {
	    try {
	        return _gateway.getDeviceInfo();
	    } catch (final ToolBaseException e) {
            ExceptionHandlerService.getInstance().handleException(e);
            return null;
	    }
	}

	/**
	 * Helper method to retrieve the <FWUpdatingService> from the device.
	 *
	 * @return the FWUpdatingService instance
	 */
	private FWUpdatingService getFwUpdatingService() {
	    // The cast fails with ClassCastException if the "updating" service is of another type, and
	    // a missing service causes a NullPointerException in callers.
	    return (FWUpdatingService) _gateway.getService("updating");
	}

	/**
	 * Returns the list of components configured as upgradable and present in the device.
	 *
	 * @return list of <ComponentInfo> (possibly empty, but not null)
	 */
	private List<ComponentInfo> getUpgradableComponents() {
		// Only components whose numeric HW type appears in the updating service configuration are
		// kept; others stay out of version strings and package checks.
		final List<Integer> updateComponentTypes = getFwUpdatingService().getDeviceComponentConfig().getUpdateComponents();
		// create working list
		final List<ComponentInfo> filteredComponents = new LinkedList<ComponentInfo>(getDeviceInfo().getComponentInformation());
		for (final Iterator<ComponentInfo> iterator = filteredComponents.iterator(); iterator.hasNext();) {
			final ComponentInfo componentInfo = iterator.next();
			if (!updateComponentTypes.contains(Integer.valueOf(componentInfo.getHWType()))) {
				// not configured as upgradable
				iterator.remove();
			}
		}
		return filteredComponents;
	}

	/**
	 * Performs the processing of the update package and retrieves the FW identifiers needed for update.
	 *
	 * @param updatePackage the update package to process
	 * @param fwVersions an empty <List<String>> where the FW versions will be placed
	 * @return map of HW type to firmware file path, or <code>null</code> if the package cannot be used
	 */
	private Map<Integer, String> processUpdatePackage(final Updatepackage updatePackage,
	                                                  final List<String> fwVersions) {
        // check the package
        Compatibility compatibility = null;
        try {
            compatibility = updatePackage.getCompatibility();
        } catch (final ToolBaseException e) {
            logger.error(String.format(
                    ".processUpdatePackage: Update package <%s> cannot be parsed. Skipping!", updatePackage.getName()));
            return null;
        }
        // Insertion order follows the component order, so map entries and fwVersions stay aligned
        // with getUpgradableComponents.
        final Map<Integer, String> resultMap = new LinkedHashMap<Integer, String>();
        final List<ComponentInfo> components = getUpgradableComponents();
        for (final ComponentInfo component : components) {
            // Throws NumberFormatException if a configured component reports a non-numeric HW type
            // string.
            final int hwType = Integer.parseInt(component.getHWType());
            final int hwVersion = component.getCompatibility();
            final String[] fwIdentifiers = compatibility.getFwIdentifiers(hwType, hwVersion);
            // More than one identifier for a type and version makes the whole package unusable
            // rather than picking one.
            if (fwIdentifiers.length > 1) {
                // not supported multi FW ids
                logger.error(String.format(".processUpdatePackage: Update package <%s> doesn't have unique FW identifiers for hwType <%s> and hwVersion <%s>. Skipping!",
                        updatePackage.getName(), Integer.toString(hwType), Integer.toString(hwVersion)));
                return null;
            }
            // Zero identifiers only logs a warning and skips the component, leaving the map
            // smaller than the component list; isCompatiblePackage relies on that size difference
            // to reject the package.
            if (fwIdentifiers.length == 1) {
                // determine firmware file
                final String fwFileName = compatibility.getFwFileName(hwType, fwIdentifiers[0]);
                // Example: a data location of "/pkg" and file name "fw.bin" give "/pkg" followed
                // by the platform separator and "fw.bin".
                final String fwFilePath = updatePackage.getDataLocation() + File.separator + fwFileName;
                final File archive = new File(fwFilePath);
                if (!archive.exists()) {
                    logger.error(String.format(".processUpdatePackage: Update package <%s> is missing firmware file <%s>! Skipping!",
                            updatePackage.getName(),
                            fwFilePath));
                    return null;
                } else {
                    resultMap.put(hwType, fwFilePath);
                    fwVersions.add(fwIdentifiers[0]);
                }
            } else {
                if (logger.isWarnEnabled()) {
                    logger.warn(String.format(
                            ".processUpdatePackage: Update package <%s>: no FW identifier found for component <%s> and HW version <%s>!",
                            updatePackage.getName(),
                            Integer.toString(hwType),
                            Integer.toString(hwVersion)));
                }
            }
        }
        return resultMap;
	}

    /**
     * Helper method, encapsulating the logic to start the work and wait for it's finish.
     *
     * @param monitoredWork the <BaseMonitoredWork> instance
     */
    private static void startMonitoredWorkAndBlock(final BaseMonitoredWork monitoredWork) {
        // Count of one, released by the finish listener. If the start throws, the exception leaves
        // this method before the wait, so a failed start never blocks.
        final CountDownLatch doneSignal = new CountDownLatch(1);
        monitoredWork.addFinishListener(new WorkFinishListener() {
            public void workFinished(final Work work) {
                doneSignal.countDown();
            }
        });
        JobService.startMonitoredWork(monitoredWork);
        try {
            // Waits until the finish listener releases the latch.
            doneSignal.await();
        } catch (final InterruptedException ie) {
            // on interruption, just continue
        }
    }

}
