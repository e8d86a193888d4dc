package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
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
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This class provides access to information read from a connected system 
 * and relevant for the firmware update. 
 * <p>
 * This class supports F20C N software versions V1.xx revisions.
 * 
 *
 */
@SuppressWarnings({ "squid:S1192", "squid:S1170" })
public final class ModuleInfoManagerVersion1 {

  /**
   * Output to the system log.
   */
  private static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(), ModuleInfoManagerVersion1.class);

  /**
   * The comparison factor of double digit numbers.
   */
  private static final int DOUBLE_DIGIT_NUMBER = 10;

  /**
   * Degrade Safe D-Link Module' communication address.
   */
  private static final int DEGRADE_NETWORK_MODULE_COM_ADDRESS = 7;
  /**
   * Degrade Safe D-Link Module' hardware address.
   */
  private static final int DEGRADE_NETWORK_MODULE_ADDRESS = 2;

  /**
   * The hardware address of the FCM2004 CPLD module.
   */
  private static final int CPLD_HW_ADDRESS = 5;
  /**
   * The hardware name of the FCM2004 CPLD module.
   */
  private static final String CPLD_HW_NAME = "FCM2004 CPLD    A5Q00005163-";
  /**
   * The hardware type of the FCM2004 CPLD module. This type of component has a fixed value
   * and it is not taken from the station.
   */
  private static final int CPLD_HW_TYPE = 410;

  /**
   * Empty String.
   */
  public static final String EMPTY_STR = "";
  /**
   * Address separator.
   */
  public static final String ADR_SEPARATOR = ".";
  /**
   * The IO CTRL deamon address.
   */
  private static final int IO_CTRL_DEAMON_ADRESS = 4;
  /**
   * P2 Line interface deamon address for the MS9I (FCL2003) board.
   */
  private static final int P2_LINE_INTERFACE_DEAMON_ADDRESS_1 = 2;
  /**
   * P2 Line interface deamon address for the 6I4O (FCI2008) board.
   */
  private static final int P2_LINE_INTERFACE_DEAMON_ADDRESS_2 = 3;

  /**
   * EVAC Application FTO2007 HW type.
   */
  private static final int EVAC_APPLICATION_FTO2007_HW_TYPE = 10;
  /**
   * EVAC Application FTO2007 Slave HW type.
   */
  private static final int EVAC_APPLICATION_FTO2007_SLAVE_HW_TYPE = 11;
  /**
   * PMI Mainboard Application FCM2004 HW type.
   */
  private static final int PMI_MAINBOARD_APPLICATION_FCM2004_HW_TYPE = 310;
  /**
   * PMI Mainboard Application FCM2027(EN) HW type.
   */
  private static final int PMI_MAINBOARD_APPLICATION_FCM2027_EN_HW_TYPE = 311;
  /**
   * PMI Mainboard Application FCM2027(UL) HW type.
   */
  private static final int PMI_MAINBOARD_APPLICATION_FCM2027_UL_HW_TYPE = 312;
  /**
   * SAFE D-Link Application FN2001 HW type.
   */
  private static final int SAFE_D_LINK_APPLICATION_FN2001_HW_TYPE = 320;
  /**
   * CPLD Firmware FCM2004 HW type.
   */
  private static final int CPLD_FIRMWARE_FCM2004_HW_TYPE = 410;
  /**
   * CPLD Firmware FCM2027(EN) HW type.
   */
  private static final int CPLD_FIRMWARE_FCM2027_EN_HW_TYPE = 411;
  /**
   * CPLD Firmware FCM2027(UL) HW type.
   */
  private static final int CPLD_FIRMWARE_FCM2027_UL_HW_TYPE = 412;

  /**
   * Line driver HW type UART.
   */
  private static final int FDNET_LINE_DRIVER_HW_TYPE_UART = 330;
  /**
   * P2 periphery board FCI2010 HW type.
   */
  private static final int PERIPHERY_BOARD_APPLICATION_FCI2010_HW_TYPE = 2;
  /**
   * P2 periphery board FCI2002 HW type.
   */
  private static final int PERIPHERY_BOARD_APPLICATION_FCI2002_HW_TYPE = 3;

  /**
   * P2 periphery board FCI2004 HW type.
   */
  private static final int PERIPHERY_BOARD_APPLICATION_FCI2004_HW_TYPE = 4;

  /**
   * P2 periphery board FCI2016 HW type.
   */
  private static final int PERIPHERY_BOARD_APPLICATION_FCI2016_HW_TYPE = 13;
  /**
   * P2 periphery board FCI2016-FDNET INTERFACE UART.
   */
  private static final int PERIPHERY_BOARD_APPLICATION_FCI2016_HW_TYPE_UART = 336;

  /**
   * P2 periphery board FCI2017 HW type.
   */
  private static final int PERIPHERY_BOARD_APPLICATION_FCI2017_HW_TYPE = 14;
  /**
   * P2 periphery board FCI2017-F(AST) UART.
   */
  private static final int PERIPHERY_BOARD_APPLICATION_FCI2017_HW_TYPE_UART = 337;

  /**
   * VDS I/O board FCI2001 HW type.
   */
  private static final int VDS_IO_APPLICATION_FCI2001_HW_TYPE = 9;

  /**
   * LED Indicator Application FTO2002 HW type.
   */
  private static final int LED_INDICATOR_APPLICATION_FTO2002_HW_TYPE = 5;
  /**
   * LED Indicator Application FTO2002 with keys HW type.
   */
  private static final int LED_INDICATOR_APPLICATION_FTO2002_WITH_KEYS_HW_TYPE = 6;

  /**
   * FBA Ch 1-2 / Ch 3-4 / SPS LED Application FTO2004 HW type.
   */
  private static final int FBA_CH_APPLICATION_FTO2004_HW_TYPE = 7;

  /**
   * MS9I Application FCL2003 HW type.
   */
  private static final int MS9I_APPLICATION_FCL2003_HW_TYPE = 40;
  /**
   * Line driver MS9I FCL2003 HW type UART.
   */
  private static final int MS9I_LINE_DRIVER_FCL2003_HW_TYPE_UART = 340;

  /**
   * Collective Application FCL2002 HW type.
   */
  private static final int COLLECTIVE_APPLICATION_FCL2002_HW_TYPE = 50;
  /**
   * Collective Line driver FCL2002 HW type UART.
   */
  private static final int COLLECTIVE_LINE_DRIVER_FCL2002_HW_TYPE_UART = 350;

  /**
   * I/O Application FCI2008 HW type.
   */
  private static final int INPUT_OUTPUT_APPLICATION_FCI2008_HW_TYPE = 60;
  /**
   * I/O Line driver FCI2008 HW type UART.
   */
  private static final int INPUT_OUTPUT_LINE_DRIVER_FCI20008_HW_TYPE_UART = 360;

  /**
   * FD-NET application FCL2001 HW type.
   */
  private static final int FDNET_APPLICATION_FCL2001_HW_TYPE = 30;
  /**
   * Line driver FDNET FCL2001 HW type UART.
   */
  private static final int FDNET_LINE_DRIVER_FCL2001_HW_TYPE_UART = 331;

  /**
   * Horn Control HW type.
   */
  private static final int HORN_APPLICATION_FCI2009_HW_TYPE = 65;
  /**
   * Horn Control HW type UART.
   */
  private static final int HORN_APPLICATION_FCI2009_HW_TYPE_UART = 365;

  /**
   * RT FCI2007 HW Type.
   */
  private static final int RT_APPLICATION_FCI2007_HW_TYPE = 70;
  /**
   * RT FCI2007 HW Type UART.
   */
  private static final int RT_APPLICATION_FCI2007_HW_TYPE_UART = 370;

  /**
   * Led Indicator Application FTO2008 HW type.
   */
  private static final int LED_INDICATOR_APPLICATION_FTO2008_HW_TYPE = 15;

  /**
   * Releasing Application XCI2001 HW type.
   */
  private static final int RELEASING_APPLICATION_XCI2001_HW_TYPE = 17;

  /**
   * Dialer Application FCA2015 HW type.
   */
  private static final int DIALER_APPLICATION_FCA2015_HW_TYPE = 18;

  /**
   * The instance of this object.
   */
  private static ModuleInfoManagerVersion1 instance;
  /**
   * Flag to indicate if this object is already initialized.
   */
  private static boolean initialized = false;
  /**
   * Lock object for synchronization.
   */
  private static Object lock = new Object();

  /**
   * Private constructor because of the singleton pattern.
   */
  private ModuleInfoManagerVersion1() {
  }

  /**
   * Returns an instance of the manager.
   * 
   * @return the instance.
   */
  public static ModuleInfoManagerVersion1 getDefault() {
    // acquire instance on request
    // lock only if not initialized already
    if (!initialized) {
      // synchronize not on method (performance)
      synchronized (lock) {
        if (instance == null) {
          instance = new ModuleInfoManagerVersion1();
          initialized = true; // when initialization is done
        }
      }
    }
    // All callers share one instance. The class has no fields, so the instance carries no state
    // between calls.
    return instance;
  }

  // ///////////////////////////////////////////////////////////////////////////
  // helper methods
  // ///////////////////////////////////////////////////////////////////////////
  /**
   * Returns if the sub module is a daemon.
   * 
   * @param address
   *          the adress
   * @return true if it is a daemon
   */
  private boolean isDaemon(final int address) {
    // check address to find out if this sub module is a daemon
    // 4, 2, 3
    switch (address) {
      // Modules at hardware addresses 4, 2 and 3 count as daemons. The check uses the hardware
      // address, not the mapped com address.
      case IO_CTRL_DEAMON_ADRESS:
      case P2_LINE_INTERFACE_DEAMON_ADDRESS_1:
      case P2_LINE_INTERFACE_DEAMON_ADDRESS_2:
        return true;
      default:
        return false;
    }
  }

  /**
   * Returns if the sub module is a degrade safe D-Link module.
   * 
   * @param stationSwVersion
   *          the station software version
   * @param subModuleAddress
   *          the sub module adress
   * @param subModuleComAddress
   *          the sub module communication address
   * @return true if it is a degrade safe D-Link module
   */
  private boolean isDegradeSafeDLinkModule(final Version stationSwVersion, final int subModuleAddress,
                                           final int subModuleComAddress) {

    // check if revision data as config properties is supported
    if (UpdateUtils.isRevisionDataAsConfigPropertiesSupported(stationSwVersion)) {
      // check com adress
      if (subModuleComAddress == DEGRADE_NETWORK_MODULE_COM_ADDRESS) {
        // On stations that keep revision data as config properties, the degrade safe D-Link module
        // is recognised by communication address 7. The hardware address is ignored in that case.
        return true;
      }
    } else {
      // check adress
      if (subModuleAddress == DEGRADE_NETWORK_MODULE_ADDRESS) {
        // On older stations it is recognised by hardware address 2 instead. The same sub module
        // can therefore be classified differently depending only on the station software version.
        return true;
      }
    }

    // Any combination that matches neither rule, including the default address 0 used when an
    // address is missing, is not a degrade module.
    return false;
  }

  /**
   * Returns if the module fw update is supported or not.
   * 
   * @param moduleHwType
   *          the moudule hardware type
   * @return true if the hardware type is registered
   */
  private boolean isModuleFwUpdateSupported(final int moduleHwType) {
    // Only module types listed here get an application entry. Any other type is logged at debug
    // level and skipped without an error.
    switch (moduleHwType) {
      case PERIPHERY_BOARD_APPLICATION_FCI2010_HW_TYPE:
      case PERIPHERY_BOARD_APPLICATION_FCI2002_HW_TYPE:
      case PERIPHERY_BOARD_APPLICATION_FCI2004_HW_TYPE:
      case MS9I_APPLICATION_FCL2003_HW_TYPE:
      case VDS_IO_APPLICATION_FCI2001_HW_TYPE:
      case LED_INDICATOR_APPLICATION_FTO2002_HW_TYPE:
      case LED_INDICATOR_APPLICATION_FTO2002_WITH_KEYS_HW_TYPE:
      case FBA_CH_APPLICATION_FTO2004_HW_TYPE:
      case EVAC_APPLICATION_FTO2007_HW_TYPE:
      case EVAC_APPLICATION_FTO2007_SLAVE_HW_TYPE:
      case PERIPHERY_BOARD_APPLICATION_FCI2016_HW_TYPE:
      case PERIPHERY_BOARD_APPLICATION_FCI2017_HW_TYPE:
      case LED_INDICATOR_APPLICATION_FTO2008_HW_TYPE:
      case RELEASING_APPLICATION_XCI2001_HW_TYPE:
      case DIALER_APPLICATION_FCA2015_HW_TYPE:
      case FDNET_APPLICATION_FCL2001_HW_TYPE:
      case COLLECTIVE_APPLICATION_FCL2002_HW_TYPE:
      case INPUT_OUTPUT_APPLICATION_FCI2008_HW_TYPE:
      case HORN_APPLICATION_FCI2009_HW_TYPE:
      case RT_APPLICATION_FCI2007_HW_TYPE:
        return true;
      default:
        LOGGER.debug(".isModuleFwUpdateSupported: unsupported module, moduleHwType = " + moduleHwType);
        return false;
    }
  }

  /**
   * Returns if the sub module fw update is supported or not.
   * 
   * @param subModuleHwType
   *          the sub module hardware type
   * @return true if the hardware type is registered
   */
  private boolean isSubModuleFwUpdateSupported(final int subModuleHwType) {
    // Only the PMI mainboard types 310 to 312 and the safe D-Link type 320 get a sub module entry.
    // Any other sub module type is skipped.
    switch (subModuleHwType) {
      case PMI_MAINBOARD_APPLICATION_FCM2004_HW_TYPE:
      case PMI_MAINBOARD_APPLICATION_FCM2027_EN_HW_TYPE:
      case PMI_MAINBOARD_APPLICATION_FCM2027_UL_HW_TYPE:
      case SAFE_D_LINK_APPLICATION_FN2001_HW_TYPE:
        return true;
      default:
        LOGGER.debug(".isSubModuleFwUpdateSupported: unsupported sub module, subModuleHwType = " + subModuleHwType);
        return false;
    }
  }

  /**
   * Returns if the UART fw update is supported or not.
   * 
   * @param hwTypeUART
   *          the uart hardware type
   * @return true if the hardware type is registered
   */
  private boolean isUARTFwUpdateSupported(final int hwTypeUART) {
    // UART types are checked separately from the application type, so one module can yield an
    // application entry, a UART entry, both or neither.
    switch (hwTypeUART) {
      case FDNET_LINE_DRIVER_HW_TYPE_UART:
      case PERIPHERY_BOARD_APPLICATION_FCI2016_HW_TYPE_UART:
      case PERIPHERY_BOARD_APPLICATION_FCI2017_HW_TYPE_UART:
      case MS9I_LINE_DRIVER_FCL2003_HW_TYPE_UART:
      case FDNET_LINE_DRIVER_FCL2001_HW_TYPE_UART:
      case INPUT_OUTPUT_LINE_DRIVER_FCI20008_HW_TYPE_UART:
      case COLLECTIVE_LINE_DRIVER_FCL2002_HW_TYPE_UART:
      case HORN_APPLICATION_FCI2009_HW_TYPE_UART:
      case RT_APPLICATION_FCI2007_HW_TYPE_UART:
        return true;
      default:
        LOGGER.debug(".isUARTFwUpdateSupported: unsupported UART module, hwTypeUART = " + hwTypeUART);
        return false;
    }
  }

  /**
   * Returns if the CPLD fw update is supported or not.
   * 
   * @param hwTypeCPLD
   *          the cpld hardware type
   * @return true if the hardware type is registered
   */
  private boolean isCPLDFwUpdateSupported(final int hwTypeCPLD) {
    // These types are only checked on stations that report CPLD data as config properties. Older
    // stations take the fixed-type path instead.
    switch (hwTypeCPLD) {
      case CPLD_FIRMWARE_FCM2004_HW_TYPE:
      case CPLD_FIRMWARE_FCM2027_EN_HW_TYPE:
      case CPLD_FIRMWARE_FCM2027_UL_HW_TYPE:
        return true;
      default:
        LOGGER.debug(".isCPLDFwUpdateSupported: unsupported CPLD module, hwTypeCPLD = " + hwTypeCPLD);
        return false;
    }
  }

  /**
   * Add new module info to the list.
   * 
   * @param moduleInfoList
   *          the module info list
   * @param stationSwVersion
   *          the station software version
   * @param module
   *          the current module
   * @param bdvResourceManager
   *          the bdv resource manager
   */
  private void addApplicationModuleInfo(final List<ModuleInfo> moduleInfoList, final Version stationSwVersion,
                                        final ConfigElement module, final BDVResourceManager bdvResourceManager) {

    // type
    Integer hwType = (Integer) module.get("hwType");

    // check if not null
    if (hwType != null) {

      // get value
      final int moduleHwType = hwType;

      // check if supported type
      if (isModuleFwUpdateSupported(moduleHwType)) {

        // hw version
        Integer hwVersion = (Integer) module.get("hwVersion");

        // check version
        int moduleHwVersion = 0;
        // A missing hardware version is stored as 0.
        if (hwVersion != null) {
          moduleHwVersion = hwVersion;
        }

        // hw name
        final String moduleHwName = (String) module.get("hwName");

        // fw version
        final Version moduleFwVersion = (Version) module.get("fwVersion");

        // address
        final Integer address = (Integer) module.get("address");

        // check address
        int moduleAddress = 0;
        // A missing address falls back to 0. Address 0 is not a daemon address, so such a module
        // is still added.
        if (address != null) {
          moduleAddress = address;
        }

        // localized name
        String localizedModuleName = EMPTY_STR;
        // Without a resource manager the localized name stays the empty string.
        if (bdvResourceManager != null) {
          localizedModuleName =
                  bdvResourceManager.getEOITypeText(module.getElementType().getTypeName(), false);
        }

        // com address
        final int moduleComAddress = ComAddressMapper.getInstance().getComAddress(moduleAddress);

        // check if daemon module
        if (!isDaemon(moduleAddress)) {

          // create new module info object
          final ModuleInfo moduleInfo = new ModuleInfo();

          // The firmware version and hardware name are taken as read and are not null-checked, so
          // they may be null in the entry.
          moduleInfo.setElement(module);
          moduleInfo.setHwVersion(moduleHwVersion);
          // The application entry uses the com address mapped from the hardware address, not a
          // value read from the element.
          moduleInfo.setComAddress(moduleComAddress);
          moduleInfo.setStationSwVersion(stationSwVersion);
          moduleInfo.setFwVersion(moduleFwVersion);
          moduleInfo.setHwType(moduleHwType);
          moduleInfo.setHwName(moduleHwName);
          moduleInfo.setLocalizedName(localizedModuleName);

          // add to the module info list
          moduleInfoList.add(moduleInfo);
        }
      }
    }
  }

  /**
   * Add new module info to the list.
   * 
   * @param moduleInfoList
   *          the module info list
   * @param stationSwVersion
   *          the station software version
   * @param module
   *          the current module
   * @param bdvResourceManager
   *          the bdv resource manager
   */
  private void addUARTModuleInfo(final List<ModuleInfo> moduleInfoList, final Version stationSwVersion,
                                 final ConfigElement module, final BDVResourceManager bdvResourceManager) {

    // check if uart type exists
    final Integer hwType = (Integer) module.get("hwTypeUart");

    // if not null, check if support type
    if (hwType != null) {

      // The UART entry carries the UART type, name and firmware version but reuses the module's
      // own "hwVersion".
      final int uartHwType = hwType;

      // check if supported type
      if (isUARTFwUpdateSupported(uartHwType)) {

        // uart hw name
        final String uartHwName = (String) module.get("hwNameUart");

        int moduleHwVersion = 0;
        // hw version
        Integer version = (Integer) module.get("hwVersion");

        // check version
        if (version != null) {
          moduleHwVersion = version;
        }

        // uart fw version
        final Version uartFwVersion = (Version) module.get("fwVersionUart");

        // communication address
        int comAddressUart = 0; // may be null
        // com address uart
        Integer communicationAddress = (Integer) module.get("communicationAddressUart");
        // check if not null
        if (communicationAddress != null) {
          // A missing UART communication address leaves the entry at com address 0.
          comAddressUart = communicationAddress;
        }

        // localized name
        String localizedUartName = EMPTY_STR;
        if (bdvResourceManager != null) {
          localizedUartName =
                  bdvResourceManager.getEOITypeText(module.getElementType().getTypeName(), false);
        }

        // create new instance
        final ModuleInfo uartInfo = new ModuleInfo();

        // The UART entry refers to the same module element as the application entry built for that
        // module.
        uartInfo.setElement(module);
        uartInfo.setHwVersion(moduleHwVersion);
        // The UART entry is addressed by its own communication address, not the module's mapped
        // one.
        uartInfo.setComAddress(comAddressUart);
        uartInfo.setStationSwVersion(stationSwVersion);
        uartInfo.setFwVersion(uartFwVersion);
        uartInfo.setHwType(uartHwType);
        uartInfo.setHwName(uartHwName);
        uartInfo.setLocalizedName(localizedUartName);

        // add to list
        moduleInfoList.add(uartInfo);
      }
    }
  }

  /**
   * Add new module info to the list.
   * 
   * @param moduleInfoList
   *          the module info list
   * @param stationSwVersion
   *          the station software version
   * @param subModule
   *          the current sub module
   * @param bdvResourceManager
   *          the bdv resource manager
   */
  private void addSubModuleInfo(final List<ModuleInfo> moduleInfoList, final Version stationSwVersion,
                                final ConfigElement subModule, final BDVResourceManager bdvResourceManager) {

    // type
    final Integer hwType = (Integer) subModule.get("hwType");

    // check if not null
    if (hwType != null) {

      final int subModuleHwType = hwType;

      // check if supported type
      if (isSubModuleFwUpdateSupported(subModuleHwType)) {

        // hw version
        int subModuleHwVersion = 0;
        Integer version = (Integer) subModule.get("hwVersion");

        // check version
        if (version != null) {
          subModuleHwVersion = version;
        }

        // hw name
        final String subModuleHwName = (String) subModule.get("hwName");

        // fw version
        final Version subModuleFwVersion = (Version) subModule.get("fwVersion");

        // address
        int subModuleAddress = 0;
        Integer addressSub = (Integer) subModule.get("address");

        // check address
        if (addressSub != null) {
          subModuleAddress = addressSub;
        }

        // communication address
        int subModuleComAddress = 0; // may be null

        final Integer communicationAddress = (Integer) subModule.get("communicationAddress");

        // check if not null
        if (communicationAddress != null) {
          // A missing communication address leaves 0. On newer stations that can never match the
          // degrade com address 7.
          subModuleComAddress = communicationAddress;
        }

        // check if degrade network module
        final boolean isDegradeNetworkModule =
                isDegradeSafeDLinkModule(stationSwVersion, subModuleAddress, subModuleComAddress);

        // localized name
        String localizedSubModuleName = EMPTY_STR;
        if (bdvResourceManager != null) {
          localizedSubModuleName =
                  bdvResourceManager.getEOITypeText(subModule.getElementType().getTypeName(), false);
        }

        // create new instance
        final ModuleInfo subModuleInfo = new ModuleInfo();

        subModuleInfo.setElement(subModule);
        subModuleInfo.setHwVersion(subModuleHwVersion);
        // Sub module entries use the communication address read from the element, unlike
        // application entries, which map it from the hardware address.
        subModuleInfo.setComAddress(subModuleComAddress);
        subModuleInfo.setStationSwVersion(stationSwVersion);
        subModuleInfo.setFwVersion(subModuleFwVersion);
        subModuleInfo.setHwType(subModuleHwType);
        subModuleInfo.setHwName(subModuleHwName);
        // The degrade flag is only set on sub module entries. Module, UART and CPLD entries keep
        // the default.
        subModuleInfo.setDegradeNetworkModule(isDegradeNetworkModule);
        subModuleInfo.setLocalizedName(localizedSubModuleName);

        // add to list
        moduleInfoList.add(subModuleInfo);
      }
    }
  }

  /**
   * Add new module info to the list.
   * 
   * @param moduleInfoList
   *          the module info list
   * @param stationSwVersion
   *          the station software version
   * @param subModule
   *          the current sub module
   * @param bdvResourceManager
   *          the bdv resource manager
   */
  private void addCPLDModuleInfo(final List<ModuleInfo> moduleInfoList, final Version stationSwVersion,
                                 final ConfigElement subModule, final BDVResourceManager bdvResourceManager) {

    // The version check runs on a new Version built from the station version. The original object
    // is what is passed on and stored in the entries.
    final Version stationSoftwareVersion = new Version(stationSwVersion);

    // check if revision data as config properties is supported
    if (UpdateUtils.isRevisionDataAsConfigPropertiesSupported(stationSoftwareVersion)) {

      // MetaPMI v2.xx update
      mp1v2CPLDUpdate(moduleInfoList, stationSwVersion, subModule, bdvResourceManager);

    } else {

      // MetaPMI v1.xx update
      mp1v1CPLDUpdate(moduleInfoList, stationSwVersion, subModule, bdvResourceManager);
    }

  }

  /**
   * MetaPMI V1 CPLD update.
   * 
   * @param moduleInfoList
   *          the module info list
   * @param stationSwVersion
   *          the station software version
   * @param subModule
   *          the current sub module
   * @param bdvResourceManager
   *          the bdv resource manager
   */
  private void mp1v1CPLDUpdate(final List<ModuleInfo> moduleInfoList, final Version stationSwVersion,
                               final ConfigElement subModule, final BDVResourceManager bdvResourceManager) {

    // new create CPLD element for the PMI sub module
    if (UpdateUtils.isElementType(subModule, "SubmodulePmiElem")) {

      int subModuleHwVersion = 0;

      Integer version = (Integer) subModule.get("hwVersion");

      // check version
      if (version != null) {
        subModuleHwVersion = version;
      }

      // localized name
      String localizedCPLDName = EMPTY_STR;
      if (bdvResourceManager != null) {
        // The CPLD entry gets the sub module's localized type text, so both entries show the same
        // localized name.
        localizedCPLDName =
                bdvResourceManager.getEOITypeText(subModule.getElementType().getTypeName(), false);
      }

      // create new instance
      final ModuleInfo cpldModuleInfo = new ModuleInfo();

      // No element is set on this CPLD entry, unlike every other entry this class builds. Only
      // hardware version, com address, station version, firmware version, type and names are
      // filled in.
      cpldModuleInfo.setHwVersion(subModuleHwVersion);
      // The CPLD com address is the fixed value 5 and is not read from the sub module.
      cpldModuleInfo.setComAddress(CPLD_HW_ADDRESS);
      cpldModuleInfo.setStationSwVersion(stationSwVersion);

      // placeholder firmware version
      final Version cpldFwVersionTmp = new Version(0, 0, 0);

      cpldModuleInfo.setFwVersion(cpldFwVersionTmp);
      // The hardware type is the fixed value 410, the same as CPLD_FIRMWARE_FCM2004_HW_TYPE. It
      // does not depend on which PMI board the sub module is.
      cpldModuleInfo.setHwType(CPLD_HW_TYPE);

      // tmp string version
      String tmpSubModuleHwVersion = null;

      // The hardware version is padded to two digits before it is appended to the CPLD name. For
      // example, 7 becomes "07" and 12 stays "12", so the name ends in "...A5Q00005163-07" or
      // "...A5Q00005163-12".
      if (subModuleHwVersion < DOUBLE_DIGIT_NUMBER) {

        tmpSubModuleHwVersion = "0" + subModuleHwVersion;
      } else {

        tmpSubModuleHwVersion = "" + subModuleHwVersion;

      }

      // The CPLD hardware name is built from the fixed CPLD_HW_NAME prefix plus the padded sub
      // module hardware version, because these stations do not report a CPLD name of their own.
      final StringBuilder builder = new StringBuilder(CPLD_HW_NAME);

      builder.append(tmpSubModuleHwVersion);

      cpldModuleInfo.setHwName(builder.toString());
      cpldModuleInfo.setLocalizedName(localizedCPLDName);

      // add to list
      moduleInfoList.add(cpldModuleInfo);
    }

  }

  /**
   * MetaPMI V2 CPLD update.
   * 
   * @param moduleInfoList
   *          the module info list
   * @param stationSwVersion
   *          the station software version
   * @param subModule
   *          the current sub module
   * @param bdvResourceManager
   *          the bdv resource manager
   */
  private void mp1v2CPLDUpdate(final List<ModuleInfo> moduleInfoList, final Version stationSwVersion,
                               final ConfigElement subModule, final BDVResourceManager bdvResourceManager) {

    // type
    final Integer hwType = (Integer) subModule.get("hwTypeCpld");

    // check if not null
    if (hwType != null) {

      final int cpldHwType = hwType;

      // check if supported type
      if (isCPLDFwUpdateSupported(cpldHwType)) {

        // hw version
        int subModuleHwVersion = 0;
        // The CPLD entry reuses the sub module's "hwVersion". No separate CPLD hardware version is
        // read.
        final Integer version = (Integer) subModule.get("hwVersion");

        // check version
        if (version != null) {
          subModuleHwVersion = version;
        }

        // hw name
        final String cpldHwName = (String) subModule.get("hwNameCpld");

        // fw version
        final Version cpldFwVersion = (Version) subModule.get("fwVersionCpld");

        // cpld com address
        int cpldComAddress = 0; // may be null

        Integer communicationAddress = (Integer) subModule.get("communicationAddressCpld");

        // check if not null
        if (communicationAddress != null) {
          // A missing CPLD communication address leaves the entry at com address 0.
          cpldComAddress = communicationAddress;
        }

        // localized name
        String localizedCPLDName = EMPTY_STR;
        if (bdvResourceManager != null) {
          localizedCPLDName =
                  bdvResourceManager.getEOITypeText(subModule.getElementType().getTypeName(), false);
        }

        // create new instance
        final ModuleInfo cpldModuleInfo = new ModuleInfo();

        // On these stations the CPLD entry refers to the sub module element, as the sub module
        // entry does.
        cpldModuleInfo.setElement(subModule);
        cpldModuleInfo.setHwVersion(subModuleHwVersion);
        cpldModuleInfo.setComAddress(cpldComAddress);
        cpldModuleInfo.setStationSwVersion(stationSwVersion);
        cpldModuleInfo.setFwVersion(cpldFwVersion);
        cpldModuleInfo.setHwType(cpldHwType);
        cpldModuleInfo.setHwName(cpldHwName);
        cpldModuleInfo.setLocalizedName(localizedCPLDName);

        // add to list
        moduleInfoList.add(cpldModuleInfo);
      }
    }
  }

  // ///////////////////////////////////////////////////////////////////////////
  // public methods
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * Collects the update relevant module information of the given panel.
   * 
   * @param panelElement
   *          the panel element
   * @param bdvResourceManager
   *          the bdv resource manager
   * @return the module info list
   * @throws UpdateServiceException
   *           if the tool is not compatible with the connected station
   */
  public List<ModuleInfo> getModuleInfoList(final ConfigElement panelElement, final BDVResourceManager bdvResourceManager)
          throws UpdateServiceException {

    // A null panel fails the Eclipse assertion here with a runtime exception, before any work is
    // done.
    Assert.isNotNull(panelElement);
    // init. module info list
    List<ModuleInfo> moduleInfoList = new ArrayList<>();

    // get station SW version
    final Version stationSwVersion = (Version) panelElement.get("swVersion");

    // check tool compatibility with MetaData version of the connected station
    if (!ConfigMetadataImporterFactory.getCompatibilityChecker().isCompatibleWithMetadataVersion(stationSwVersion)) {
      // The compatibility check comes before any modules are read. On failure no partial list is
      // returned and the update service exception is thrown instead.
      LOGGER.error(".getModuleInfoList: the tool is not compatible to the connected station");
      throw new UpdateServiceException(UpdateResourceKeys.STATION_COMPATIBILITY_ERROR);
    }

    // get modules
    final List<ConfigElement> modules = panelElement.getChildren();

    // sort
    Collections.sort(modules, BaseUtils.ADDRESS_COMPARATOR);

    // Entries are appended in address order of the children. For each module the application entry
    // comes first, then its UART entry, and then for each sub module its sub module entry followed
    // by its CPLD entry. The sort is done in place on the lists returned by getChildren.
    for (final ConfigElement module : modules) {

      // add new module info (if type supported)
      addApplicationModuleInfo(moduleInfoList, stationSwVersion, module, bdvResourceManager);

      // add new module info (if uart type supported)
      addUARTModuleInfo(moduleInfoList, stationSwVersion, module, bdvResourceManager);

      // get sub modules
      final List<ConfigElement> subModules = module.getChildren();

      // sort
      Collections.sort(subModules, BaseUtils.ADDRESS_COMPARATOR);

      // One sub module can produce up to two entries: its own entry and a CPLD entry. The two are
      // decided independently.
      for (final ConfigElement subModule : subModules) {

        // add new module info (if type supported)
        addSubModuleInfo(moduleInfoList, stationSwVersion, subModule, bdvResourceManager);

        // add cpld new module info (if type supported)
        addCPLDModuleInfo(moduleInfoList, stationSwVersion, subModule, bdvResourceManager);
      }
    }

    // A new list is returned on every call. It is empty if no child has a supported hardware type.
    return moduleInfoList;
  }
}
