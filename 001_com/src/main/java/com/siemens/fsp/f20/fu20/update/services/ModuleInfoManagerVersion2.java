/*
 * Builds the list of module descriptions a firmware update works on, starting from a panel
 * configuration element. The station software version is checked first. The element tree below the
 * panel is then walked depth first in address order, and each element implementing
 * FirmwareUpdateInterface becomes a ModuleInfo unless its hardware type and firmware address mark
 * it as ignored. A separate static pass, addParentComAddresses, runs over a finished list and
 * copies each sub-addressed module's parent firmware address into it. The class keeps one lazily
 * created instance and holds no per-call state.
 */
package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.ConfigMetadataImporterFactory;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.update.exceptions.UpdateServiceException;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public final class ModuleInfoManagerVersion2 {


	private static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(), ModuleInfoManagerVersion2.class);

	
    /**
     * Firmware addresses at which a P2 line driver daemon module is left out of the list; see
     * isModuleIgnoredForFwUpdate.
     */
    private static final int P2_LINE_INTERFACE_DEAMON_COM_ADDRESS_1 = 71;
    private static final int P2_LINE_INTERFACE_DEAMON_COM_ADDRESS_2 = 72;

	/**
	 * Hardware types in this block, together with type 0, are always dropped from the module list.
	 */
	private static final int FCC2006_CPLD_HW_TYPE = 420;

    /**
     * A module at this firmware address is still listed, only flagged as the degrade network
     * module.
     */
    private static final int DEGRADE_NETWORK_MODULE_COM_ADDRESS = 7;
    /**
     * A module at this firmware address is still listed, only flagged as not supporting firmware
     * update.
     */
    private static final int FIRMWARE_UPDATE_NOT_SUPPORTED_MODULE_COM_ADDRESS = 999;

	private static final int IOCTRL_DAEMON_HW_TYPE = 20;
	private static final int FCM20XX_CPUMON_DAEMON_HW_TYPE = 22;
	private static final int FCC2004_CPUMON_DAEMON_HW_TYPE = 23;

    private static final int P2LINE_DRIVER_DAEMON_HW_TYPE = 30;
    private static final int P2LINE_DRIVER_DAEMON_UL_HW_TYPE = 31;
    private static final int P2LINE_DRIVER_DAEMON_XX_HW_TYPE = 32;
	
    /**
     * Only modules of this hardware family get a parent address, and only from a firmware-update
     * parent of the same family.
     */
    private static final int HW_FAMILY_MODULES_WITH_SUBADDRESS = 12;
	
// END OF CONSTANTS
 

	private static ModuleInfoManagerVersion2 instance;
	/**
	 * Lets getDefault skip the lock once the instance exists.
	 */
	private static boolean initialized = false;
	private static Object lock = new Object();

	
	private ModuleInfoManagerVersion2() {
	}
	
	public static ModuleInfoManagerVersion2 getDefault() {
		if (!initialized)
		{
			// The lock is only reached on early calls; the null check inside ensures that threads
			// racing past the flag create a single instance.
			synchronized (lock)
			{
				if (instance == null)
				{
					instance = new ModuleInfoManagerVersion2();
					initialized = true;
				}
			}
		}
		return instance;
	}
 

	// PUBLIC METHODS =====================================================================
	
	/**
	 * @param panelElement, the panel element
	 * @param fwPackageName, the package name of the update .tar file
	 * @return the module infos of all firmware update elements below the panel element
	 * @throws UpdateServiceException if the tool is not compatible with the station sw version.
	 */
	public List<ModuleInfo> getModuleInfoList(ConfigElement panelElement, BDVResourceManager bdvResourceManager, String fwPackageName) throws UpdateServiceException
	{
		Assert.isNotNull(panelElement);
		
		List<ModuleInfo> moduleInfoList = new ArrayList<ModuleInfo>();

		// Read once, so every ModuleInfo in the result carries the same station version.
		Version stationSwVersion = (Version)panelElement.get("swVersion");
		// An incompatible station stops the whole call with an exception, so a partial list is
		// never returned.
		if (!ConfigMetadataImporterFactory.getCompatibilityChecker()
			.isCompatibleWithMetadataVersion(stationSwVersion)) {
			
			LOGGER.error(".getModuleInfoList: the tool is not compatible to the connected station");
			throw new UpdateServiceException(UpdateResourceKeys.STATION_COMPATIBILITY_ERROR);
		}

		// Order follows the tree walk: for children X then Y in comparator order, where X has a
		// firmware child Z, the list is [X, Z, Y] when all three implement the interface.
		List<ConfigElement> list = getAllFWUpdateElements(panelElement);
  		// Each element adds one ModuleInfo or none, since ignored modules are dropped inside
  		// addModuleInfo.
  		for (ConfigElement module : list) {
  			addModuleInfo(moduleInfoList, fwPackageName, stationSwVersion, module, bdvResourceManager);
  		}
  		return moduleInfoList;
	}
	

    // PRIVATE METHODS ====================================================================

	private List<ConfigElement> getAllFWUpdateElements(ConfigElement panelElement) {
		Assert.isNotNull(panelElement, "panelElement == null");
		
		List<ConfigElement> elements = new ArrayList<ConfigElement>();
		addAllFWUpdateElements(elements, panelElement);
		return elements;
	}

	/**
	 * Pre-order recursion. A matching child is appended before its own descendants, and recursion
	 * also continues below children that do not match, so firmware elements nested in plain
	 * containers are still found.
	 */
	private void addAllFWUpdateElements(List<ConfigElement> elements, ConfigElement element) {
		Assert.isNotNull(elements, "elements == null");
		Assert.isNotNull(element, "element == null");
		
		List<ConfigElement> children = element.getChildren();
		// Sorts the list returned by getChildren in place, so siblings are visited in
		// ADDRESS_COMPARATOR order.
		Collections.sort(children, BaseUtils.ADDRESS_COMPARATOR);
		
		for (ConfigElement child : children) {
            if (isFirmwareUpdateElement(child)) {
            	elements.add(child);
            }
       	 	addAllFWUpdateElements(elements, child);
        }
	}

    private static boolean isFirmwareUpdateElement(ConfigElement element) {
        if (element != null && element.isInstanceOf("FirmwareUpdateInterface")) {
            return true;
        }   
        return false;
    }   
	
	/**
	 * An absent property yields 0. A missing hwType therefore counts as ignored, and a missing
	 * fwAddress matches neither special address. A non-Integer value raises ClassCastException.
	 */
	private static int getPropertyIntValue(ConfigElement moduleElement, String propertyName) {
		Integer integer = (Integer) moduleElement.get(propertyName);
		return (integer == null) ? 0 : integer.intValue();
	}

	private void addModuleInfo(List<ModuleInfo> moduleInfoList, String fwPackageName, Version stationSwVersion,
			ConfigElement moduleElement, BDVResourceManager bdvResourceManager) {
		// Type and address are read first because they alone decide whether the module is skipped.
		int moduleHwType = getPropertyIntValue(moduleElement, "hwType");
		int moduleFwComAddress = getPropertyIntValue(moduleElement, "fwAddress");
		if (isModuleIgnoredForFwUpdate(moduleHwType, moduleFwComAddress)) {
			return;
		}
		
		int moduleHwVersion = getPropertyIntValue(moduleElement, "hwVersion");
		String moduleHwName = (String) moduleElement.get("hwName");
		Version moduleFwVersion = (Version)moduleElement.get("fwVersion");
		boolean degradeNetworkModule = isDegradeSafeDLinkModule(moduleFwComAddress);
		boolean moduleFirmwareUpdateNotSupported = isModuleFirmwareUpdateNotSupported(moduleFwComAddress);
		// Stays empty when no resource manager is passed in.
		String localizedModuleName = "";
		if (bdvResourceManager != null) {
			localizedModuleName = bdvResourceManager.getEOITypeText(moduleElement.getElementType().getTypeName(), false);
		}

		ModuleInfo moduleInfo = new ModuleInfo();
		moduleInfo.setElement(moduleElement);
		moduleInfo.setHwVersion(moduleHwVersion);
		moduleInfo.setComAddress(moduleFwComAddress);
		moduleInfo.setFwPackageName(fwPackageName);
		moduleInfo.setStationSwVersion(stationSwVersion);
		moduleInfo.setFwVersion(moduleFwVersion);
		moduleInfo.setHwType(moduleHwType);
		moduleInfo.setHwName(moduleHwName);
		moduleInfo.setDegradeNetworkModule(degradeNetworkModule);
		moduleInfo.setModuleFirmwareUpdateNotSupported(moduleFirmwareUpdateNotSupported);
		moduleInfo.setLocalizedName(localizedModuleName);
		moduleInfoList.add(moduleInfo);
	}  
	
	/**
	 * Example: a P2LINE_DRIVER_DAEMON_HW_TYPE module at P2_LINE_INTERFACE_DEAMON_COM_ADDRESS_1
	 * returns true. The same type at any other address falls through to default and returns false,
	 * as do all types not listed.
	 */
	private boolean isModuleIgnoredForFwUpdate(int moduleHwType, int moduleFwComAddress) {
	    switch (moduleHwType) {
	    case IOCTRL_DAEMON_HW_TYPE:
	    case FCC2004_CPUMON_DAEMON_HW_TYPE:
	    case FCM20XX_CPUMON_DAEMON_HW_TYPE:
		case FCC2006_CPLD_HW_TYPE:
	    case 0:
	        return true;
	    case P2LINE_DRIVER_DAEMON_HW_TYPE:
	    case P2LINE_DRIVER_DAEMON_UL_HW_TYPE:
	    case P2LINE_DRIVER_DAEMON_XX_HW_TYPE:
	        if (moduleFwComAddress == P2_LINE_INTERFACE_DEAMON_COM_ADDRESS_1 ||
	            moduleFwComAddress == P2_LINE_INTERFACE_DEAMON_COM_ADDRESS_2) {
	            return true;
	        }
		default :
			break;
	    }
	    return false;
	}

	
	private boolean isDegradeSafeDLinkModule(int fwComAddress) {
		if (fwComAddress == DEGRADE_NETWORK_MODULE_COM_ADDRESS) {
            return true;
        } 
        return false;
	}
	
	private boolean isModuleFirmwareUpdateNotSupported(int fwComAddress) {
        if (fwComAddress == FIRMWARE_UPDATE_NOT_SUPPORTED_MODULE_COM_ADDRESS) {
            return true;
        } 
        return false;
    }

	/**
	 * Run on a list made by getModuleInfoList, since it navigates each entry's config element.
	 * Entries without a qualifying parent keep their current parent address. Each lookup scans the
	 * whole list, so cost grows with the square of its size.
	 */
	public static void addParentComAddresses(List<ModuleInfo> modules) {
		Assert.isNotNull(modules);
		
		for (ModuleInfo moduleInfo : modules)
		{
			ModuleInfo parentModulInfo = getParentModuleInfo(modules,
					moduleInfo);
			if (parentModulInfo != null) {
				moduleInfo.setParentComAddress(parentModulInfo.getComAddress());
			}
		}
	}

	private static ModuleInfo getParentModuleInfo(List<ModuleInfo> modules,
			ModuleInfo moduleInfo)
	{
		ModuleInfo parentModuleInfo = null;
		// Modules of other families get null at once, with no tree walk.
		if (moduleInfo.getHwFamily() == HW_FAMILY_MODULES_WITH_SUBADDRESS)
		{
			ConfigElement parentModule = ModuleInfoManagerVersion2.getFirmwareUpdateParent(moduleInfo.getElement());
			if (parentModule != null)
			{
				parentModuleInfo = getModuleInfo(modules, parentModule);
				if (parentModuleInfo != null)
				{
					// A firmware parent of another family does not count, so the child keeps no
					// parent address.
					if (parentModuleInfo.getHwFamily() != HW_FAMILY_MODULES_WITH_SUBADDRESS)
					{
						parentModuleInfo = null;
					}
				}
				else
				{
					// The parent element has no entry in the list, for example because its
					// hardware type made addModuleInfo skip it; the child then gets no parent
					// address.
					LOGGER.error(new StringBuilder(".addParentComAddresses: Could not find ModuleInfo for ").append(ConfigDataUtils.toString(parentModule)).toString());
				}
			}
		}
		return parentModuleInfo;
	}


	/**
	 * Climbs ancestors and skips those that are not firmware-update elements. It returns the
	 * nearest firmware ancestor, or null once it passes the root.
	 */
	private static ConfigElement getFirmwareUpdateParent(ConfigElement element)
	{
		if (element == null)
		{
			return null;
		}
		else
		{
			ConfigElement parent = element.getParent();
			if (isFirmwareUpdateElement(parent))
			{
				return parent;
			}
			else
			{
				return getFirmwareUpdateParent(parent);
			}
		}
	}	
	
	
	/**
	 * Matches on element ID via compareTo and returns the first hit, or null if none.
	 */
	private static ModuleInfo getModuleInfo(List<ModuleInfo> moduleInfos,
			ConfigElement element)
	{
		for (ModuleInfo moduleInfo : moduleInfos)
		{
			if (element.getID().compareTo(moduleInfo.getElement().getID()) == 0)
			{
				return moduleInfo;
			}
		}
		return null;
	}

	
}
