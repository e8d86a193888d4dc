package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Extinguishing effect group configuration is only available for those effect groups, which have
 * extinguishing as function. This element therefore provides functionality for alarm threshold,
 * activation delay, deactivation delay, output modes and others
 **/
public interface ExtinguishingEffectGroupConfigurationInterface extends BaseInterface
{
    
    /**
     * Declares no commands beyond DsElement.Commands.
     */
    interface Commands extends DsElement.Commands 
    {
    }
    
    /**
     * Effect group function extinguishing (master device only)
     *
     * @return effect group function extinguishing (master device only)
     **/
    public EffectGroupFunctionExtinguishingEnum getEffectGroupFunctionExtinguishing();
    
    /**
     * Only one sector activates by extinguishing, all others keep their respective states (master device only)
     *
     * @return only one sector activates by extinguishing, all others keep their respective states (master device only)
     **/
    public ExtinguishingSectorStateEnum getActivationExtinguishingSectorState();
    
    /**
     * Activation delay before extinguishing as reaction on the alarm state is established (master device only)
     *
     * @return activation delay before extinguishing as reaction on the alarm state is established (master device only)
     **/
    public long getActivationDelayExtinguishingState();
    
    /**
     * Reason for the extinguishing deactivation (master device only)
     *
     * @return reason for the extinguishing deactivation (master device only)
     **/
    public ExtinguishingDeactivationReasonEnum getDeactivationReason();
    
    /**
     * Duration of the extinguishing activation state (master device only)
     *
     * @return duration of the extinguishing activation state (master device only)
     **/
    public long getActivationDurationExtinguishing();
    
    /**
     * Possibility of the extinguishing release to get interrupted by a system reset (master device only)
     *
     * @return possibility of the extinguishing release to get interrupted by a system reset (master device only)
     **/
    public boolean getIsInterruptibleByReset();
    
    /**
     * Is activation of extinguishing (in case of faults) after system reset desired? (master device only)
     *
     * @return is activation of extinguishing (in case of faults) after system reset desired? (master device only)
     **/
    public boolean getIsActivatedOnReset();
    
    /**
     * Deactivation of extinguishing is done without any delay choosing the sector states (master device only)
     *
     * @return deactivation of extinguishing is done without any delay choosing the sector states (master device only)
     **/
    public ExtinguishingSectorStateEnum getDeactivationExtinguishingSectorState();
    
    /**
     * The delay before extinguishing is disabled as reaction on the alarm state (master device only)
     *
     * @return the delay before extinguishing is disabled as reaction on the alarm state (master device only)
     **/
    public long getDeactivationDelayExtinguishingState();
    
    /**
     * Output mode for isolation of extinguishing (master device only)
     *
     * @return output mode for isolation of extinguishing (master device only)
     **/
    public OutputModeExtinguishingEnum getIsolatedExtinguishingOutputMode();
    
    /**
     * Output mode for quiet of extinguishing (master device only)
     *
     * @return output mode for quiet of extinguishing (master device only)
     **/
    public OutputModeExtinguishingEnum getQuietExtinguishingOutputMode();
    
    /**
     * Output mode for systemOn of extinguishing (master device only)
     *
     * @return output mode for systemOn of extinguishing (master device only)
     **/
    public OutputModeExtinguishingEnum getSystemOnExtinguishingOutputMode();
    
    /**
     * The extinguishing cause is disabled by a fire control command, the sector goes into Isolated state (master device only)
     *
     * @return the extinguishing cause is disabled by a fire control command, the sector goes into isolated state (master device only)
     **/
    public ExtinguishingSectorStateEnum getIsolatedFireControlExtinguishingSectorState();
    
    /**
     * The extinguishing cause is disabled by a generic and alphanumeric control command, the sector goes into Isolated state (master device only)
     *
     * @return the extinguishing cause is disabled by a generic and alphanumeric control command, the sector goes into isolated state (master device only)
     **/
    public ExtinguishingSectorStateEnum getIsolatedGenericControlExtinguishingSectorState();
    
    /**
     * An actuator fault causes the extinguishing sector to change state, as defined by genericChannel (master device only)
     *
     * @return an actuator fault causes the extinguishing sector to change state, as defined by genericChannel (master device only)
     **/
    public ExtinguishingSectorStateEnum getIsolatedActuatorExtinguishingSectorState();
    
    /**
     * A failure of the illuminating light panel causes the extinguishing activation to change state, as defined by genericChannel (master device only)
     *
     * @return a failure of the illuminating light panel causes the extinguishing activation to change state, as defined by genericChannel (master device only)
     **/
    public ExtinguishingSectorStateEnum getIsolatedIlluminatingPanelExtinguishingSectorState();
    
    /**
     * A failure of the sounder causes the extinguishing activation to change state, as defined by genericChannel (master device only)
     *
     * @return a failure of the sounder causes the extinguishing activation to change state, as defined by genericChannel (master device only)
     **/
    public ExtinguishingSectorStateEnum getIsolatedSounderExtinguishingSectorState();
    
    /**
     * The effect group is switched to Quiet, the sector goes into the defined state (master device only)
     *
     * @return the effect group is switched to quiet, the sector goes into the defined state (master device only)
     **/
    public ExtinguishingSectorStateEnum getQuietExtinguishingSectorState();
    
    /**
     * The effect group is switched to SystemOn, the sector goes into the defined state (master device only)
     *
     * @return the effect group is switched to systemOn, the sector goes into the defined state (master device only)
     **/
    public ExtinguishingSectorStateEnum getSystemOnExtinguishingSectorState();
    
    /**
     * Priority of the extinguishing activation (master device only)
     *
     * @return priority of the extinguishing activation (master device only)
     **/
    public PriorityEnum getActivationExtinguishingPriority();
    
    /**
     * Priority of the extinguishing deactivation (master device only)
     *
     * @return priority of the extinguishing deactivation (master device only)
     **/
    public PriorityEnum getDeactivationExtinguishingPriority();
    
    /**
     * Priority of the extinguishing entry to isolated state (master device only)
     *
     * @return priority of the extinguishing entry to isolated state (master device only)
     **/
    public PriorityEnum getIsolatedExtinguishingPriority();
    
    /**
     * Priority of the extinguishing entry to quiet state (master device only)
     *
     * @return priority of the extinguishing entry to quiet state (master device only)
     **/
    public PriorityEnum getQuietExtinguishingPriority();
    
    /**
     * Priority of the extinguishing entry to systemOn state (master device only)
     *
     * @return priority of the extinguishing entry to systemOn state (master device only)
     **/
    public PriorityEnum getSystemOnExtinguishingPriority();
}
