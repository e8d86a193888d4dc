package com.siemens.fsp.f20.mdgen;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.tl.Command;

/**
 * An element on the Panel level.
 */
public abstract class PanelElem extends FC20Element implements PanelInterface, QbusInterface,
    BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface, ControlOutputModeInterface,
    EquipmentNumberInterface, CloudGatewayConnectorInterface
{
    /** Communication commands */
    public interface Commands extends FC20Element.Commands, PanelInterface.Commands,
        QbusInterface.Commands, BACnetLifeSafetyZoneInterface.Commands,
        BACnetStructuredViewInterface.Commands, ControlOutputModeInterface.Commands,
        EquipmentNumberInterface.Commands, CloudGatewayConnectorInterface.Commands
    {
        /**
         * Each constant refers to the same Command object as its source, so identity comparisons
         * against Command values hold. Declaring them here, beside the inherited constants of
         * every implemented interface, lets callers reach every command a panel accepts through
         * PanelElem.Commands alone.
         */
        public static final Command RQACKNTREE = Command.RQACKNTREE;
        public static final Command RQACKNANDRESETTREE =
            Command.RQACKNANDRESETTREE;
        public static final Command RQRESETTREE = Command.RQRESETTREE;
        public static final Command RQFACTORYRESET = Command.RQFACTORYRESET;
        public static final Command RQSILENCEBUZZERTREE =
            Command.RQSILENCEBUZZERTREE;
        public static final Command RQCONTROLOUTPUTAUTOMATIC =
            Command.RQCONTROLOUTPUTAUTOMATIC;
        public static final Command RQCONTROLOUTPUTMANUAL =
            Command.RQCONTROLOUTPUTMANUAL;
        public static final Command RQONFREEZESELECTEDP2OUTPUTS =
            Command.RQONFREEZESELECTEDP2OUTPUTS;
        public static final Command RQOFFFREEZESELECTEDP2OUTPUTS =
            Command.RQOFFFREEZESELECTEDP2OUTPUTS;
        public static final Command RQRESETMASSNOTIFICATIONTREE =
            Command.RQRESETMASSNOTIFICATIONTREE;
        public static final Command RQRESETFIRETREE = Command.RQRESETFIRETREE;
        public static final Command RQSETSYSTEMTIME = Command.RQSETSYSTEMTIME;
        public static final Command RQSCANMODULES = Command.RQSCANMODULES;
        public static final Command RQCONFIGUREPANEL =
            Command.RQCONFIGUREPANEL;
        public static final Command RQUPDATEINCOMPATIBLEFIRMWARE =
            Command.RQUPDATEINCOMPATIBLEFIRMWARE;
        public static final Command RQALARMDELAYOFF = Command.RQALARMDELAYOFF;
        public static final Command RQSOUNDERDEACTIVATE = Command.RQSOUNDERDEACTIVATE;
        public static final Command RQSOUNDERACTIVATE = Command.RQSOUNDERACTIVATE;
        public static final Command RQRESETMAINTENANCEREMINDER = Command.RQRESETMAINTENANCEREMINDER;
        public static final Command RQREPORTHWVERSION = Command.RQREPORTHWVERSION;
        public static final Command RQREPORTSWVERSION = Command.RQREPORTSWVERSION;
        public static final Command RQENABLEONESTEPCOMMISSIONING = Command.RQENABLEONESTEPCOMMISSIONING;
        public static final Command RQDISABLESYSTEMANALYZERACCESS = Command.RQDISABLESYSTEMANALYZERACCESS;
        public static final Command RQENABLESYSTEMANALYZERACCESS = Command.RQENABLESYSTEMANALYZERACCESS;
        public static final Command RQDISABLEONESTEPCOMMISSIONING = Command.RQDISABLEONESTEPCOMMISSIONING;
        public static final Command RQSCANFOREXTERNALAIS = Command.RQSCANFOREXTERNALAIS;
        public static final Command RQCLEAREVENTMEMORY = Command.RQCLEAREVENTMEMORY;
        public static final Command RQDISABLEMCLINK = Command.RQDISABLEMCLINK;
        public static final Command RQENABLEMCLINK = Command.RQENABLEMCLINK;
        public static final Command RQGETSITEUNIQUEID = Command.RQGETSITEUNIQUEID;
    }

    /**
     * Static, so one description is shared by all PanelElem instances rather than held per
     * element. It starts as null, and every add and remove method below goes through
     * elementTypeDescription() instead of reading this field directly.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Removes a ModuleCPUElem from child group 71. Every method below follows the same pattern.
     * The parameter type limits at compile time which child type can be passed for a group, and
     * the number passed to getChildGroupDescription picks that group. Nothing here catches
     * exceptions, so any failure raised by addChild or removeChild reaches the caller as one of
     * the declared exceptions. The int result is whatever addChild or removeChild returns, passed
     * back unchanged.
     */
    public int removeFromModuleCPU(ModuleCPUElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	// Group indices run from 71 to 105 in sequence, one per child type, in the order the
    	// methods appear in this class. An add and its matching remove must pass the same index.
    	// If they differed, a child added to one group would be looked up in another group when
    	// removed.
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(71));
    }

    /**
     * Uses group 72, the same index as removeFromModuleDact.
     */
    public int addToModuleDact(ModuleDactElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(72));
    }

    public int removeFromModuleDact(ModuleDactElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(72));
    }

    /**
     * Takes the base type, so any ModuleEthernetBaseElem subclass is accepted into group 73. The
     * ring switch group (81) and the LED indicator group (83) likewise take a base type.
     */
    public int addToModuleEthernet(ModuleEthernetBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(73));
    }

    public int removeFromModuleEthernet(ModuleEthernetBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(73));
    }

    public int addToModuleEvacMaster(ModuleEvacMasterElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(74));
    }

    public int removeFromModuleEvacMaster(ModuleEvacMasterElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(74));
    }

    public int addToModuleEvacSlave(ModuleEvacSlaveElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(75));
    }

    public int removeFromModuleEvacSlave(ModuleEvacSlaveElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(75));
    }

    public int addToModuleFbaCh(ModuleFbaChElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(76));
    }

    public int removeFromModuleFbaCh(ModuleFbaChElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(76));
    }

    public int addToModuleIoControl(ModuleInputOutputControlElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(77));
    }

    public int removeFromModuleIoControl(ModuleInputOutputControlElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(77));
    }

    public int addToModuleMicrophone(ModuleMicrophoneElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(78));
    }

    public int removeFromModuleMicrophone(ModuleMicrophoneElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(78));
    }

    public int addToModulePeriphery(ModulePeripheryElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(79));
    }

    public int removeFromModulePeriphery(ModulePeripheryElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(79));
    }

    public int addToModuleReleasing(ModuleReleasingElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(80));
    }

    public int removeFromModuleReleasing(ModuleReleasingElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(80));
    }

    public int addToModuleRingSwitch(ModuleRingSwitchBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(81));
    }

    public int removeFromModuleRingSwitch(ModuleRingSwitchBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(81));
    }

    /**
     * The card cage, LED indicator, MXL and switch groups (82 to 85) use the plural "Modules" in
     * their method names. They still go through the same addChild and removeChild calls as the
     * singular ones.
     */
    public int addToModulesCardCage(ModuleCardCageElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(82));
    }

    public int removeFromModulesCardCage(ModuleCardCageElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(82));
    }

    public int addToModulesLedIndicator(ModuleLedIndicatorBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(83));
    }

    public int removeFromModulesLedIndicator(ModuleLedIndicatorBaseElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(83));
    }

    public int addToModulesMXL(ModuleMXLFcl2004Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(84));
    }

    public int removeFromModulesMXL(ModuleMXLFcl2004Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(84));
    }

    public int addToModulesSwitchesFto2023(ModuleSwitchFto2023Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(85));
    }

    public int removeFromModulesSwitchesFto2023(ModuleSwitchFto2023Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(85));
    }

    /**
     * Group 86 holds ModuleTerminalFto2021Elem children. The method name and the parameter type
     * differ, so search for both when changing this group.
     */
    public int addToModuleTerminalGb(ModuleTerminalFto2021Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(86));
    }

    public int removeFromModuleTerminalGb(ModuleTerminalFto2021Elem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(86));
    }

    public int addToModuleVdsInputOutput(ModuleVdsInputOutputElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(87));
    }

    public int removeFromModuleVdsInputOutput(ModuleVdsInputOutputElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(87));
    }

    public int addToModuleVoiceCPU(ModuleVoiceCPUElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(88));
    }

    public int removeFromModuleVoiceCPU(ModuleVoiceCPUElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(88));
    }

    public int addToModuleVoiceSwitch(ModuleVoiceSwitchElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(89));
    }

    public int removeFromModuleVoiceSwitch(ModuleVoiceSwitchElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(89));
    }

    public int addToModuleVoIP(ModuleVoIPElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(90));
    }

    public int removeFromModuleVoIP(ModuleVoIPElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(90));
    }

    /**
     * Group 91 holds MPDMigrationContainerElem children. It comes between the module groups and
     * the network groups in the index sequence.
     */
    public int addToMpdMigrationContainer(MPDMigrationContainerElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(91));
    }

    public int removeFromMpdMigrationContainer(MPDMigrationContainerElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(91));
    }

    /**
     * Network, legacy network and voice network elements each have their own group (92, 93 and
     * 94). Each remove method passes only the index used by its own add method.
     */
    public int addToNetwork(NetworkElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(92));
    }

    public int removeFromNetwork(NetworkElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(92));
    }

    public int addToNetworkLegacy(NetworkLegacyElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(93));
    }

    public int removeFromNetworkLegacy(NetworkLegacyElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(93));
    }

    public int addToNetworkVoice(NetworkVoiceElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(94));
    }

    public int removeFromNetworkVoice(NetworkVoiceElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(94));
    }

    /**
     * Group 95 holds ConfigPmiElem children. The other Config element groups are smartphone (102),
     * tool (103) and visualizer (105).
     */
    public int addToPmi(ConfigPmiElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(95));
    }

    public int removeFromPmi(ConfigPmiElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(95));
    }

    /**
     * The power supply group is 96 even though its method names drop the "Module" prefix of its
     * parameter type ModulePowerSupplyElem.
     */
    public int addToPowerSupply(ModulePowerSupplyElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(96));
    }

    public int removeFromPowerSupply(ModulePowerSupplyElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(96));
    }

    /**
     * The five sub-panel roots (BACnet, control, detection, network and operation) take groups 97
     * to 101, one root type per group.
     */
    public int addToRootBACnet(SubPanelRootBACnetElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(97));
    }

    public int removeFromRootBACnet(SubPanelRootBACnetElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(97));
    }

    public int addToRootControl(SubPanelRootControlElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(98));
    }

    public int removeFromRootControl(SubPanelRootControlElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(98));
    }

    public int addToRootDetection(SubPanelRootDetectionElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(99));
    }

    public int removeFromRootDetection(SubPanelRootDetectionElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(99));
    }

    public int addToRootNetwork(SubPanelRootNetworkElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(100));
    }

    public int removeFromRootNetwork(SubPanelRootNetworkElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(100));
    }

    public int addToRootOperation(SubPanelRootOperationElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(101));
    }

    public int removeFromRootOperation(SubPanelRootOperationElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(101));
    }

    public int addToSmartphone(ConfigSmartphoneElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(102));
    }

    public int removeFromSmartphone(ConfigSmartphoneElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(102));
    }

    public int addToTool(ConfigToolElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(103));
    }

    public int removeFromTool(ConfigToolElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(103));
    }

    /**
     * Group 104 holds VerificationInterventionElem children. The method name uses the plural
     * "Verifications" while the parameter type is singular.
     */
    public int addToVerifications(VerificationInterventionElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(104));
    }

    public int removeFromVerifications(VerificationInterventionElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(104));
    }

    /**
     * Group 105 is the highest index in this class. A new child type added after this pair would
     * need its own unused index, and that index must be the same in both its add and its remove
     * method.
     */
    public int addToVisualizer(ConfigVisualizerElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(105));
    }

    public int removeFromVisualizer(ConfigVisualizerElem child)
    throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(105));
    }

}
