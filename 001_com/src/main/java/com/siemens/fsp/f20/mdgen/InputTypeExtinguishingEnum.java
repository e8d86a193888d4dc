package com.siemens.fsp.f20.mdgen;

/**
 * This class represents the enumeration type InputTypeExtinguishingEnum.
 * 
 * Type of the extinguishing control input.
 *                         1: "Collective" Collective: this input type 
 *                            is used by control components.
 *                         2: "no loss, normally open" Extinguishing 
 *                            control: No loss of agent, normally 
 *                            open. This input type provides no agent 
 *                            loss signal due to possible permanent 
 *                            voltage asymmetry of connecting cables. 
 *                            In order to be sure that the agent will 
 *                            be released in fire alarm scenarios, the 
 *                            MC1501 performs a verification 
 *                            activation via RSMA.
 *                         3: "no loss, normally closed" Extinguishing 
 *                            control: No loss of agent, normally 
 *                            closed. This input type provides no 
 *                            agent loss signal due to possible 
 *                            permanent voltage asymmetry of 
 *                            connecting cables. In order to be sure 
 *                            that the agent will be released in fire 
 *                            alarm scenarios, the MC1501 performs a 
 *                            verification activation via RSMA if a 
 *                            MC1001S is used.Also usable for MC1501S 
 *                            for NOVAS system.
 *                         4: "no loss, simple switchable" 
 *                            Extinguishing control: No loss of agent, 
 *                            simple switchable. This input type is 
 *                            used in the same way as "Normally Open" 
 *                            inputs but provides no fire verification 
 *                            activation in case of a fire alarm.
 *                            In order to switch the verification 
 *                            button, the detector CC1 or CC2 should 
 *                            be used for the simple switchable 
 *                            extinguishing control inputs.
 *                            If only one simple switchable 
 *                            extinguishing control input is 
 *                            available, the other input may be used 
 *                            to connect it to a manual release 
 *                            device.
 *                         5: "Agent loss, complex switchable" 
 *                            Extinguishing control: Agent loss, complex 
 *                            switchable.
 *                         6: "while pressure, normally open" 
 *                            Extinguishing control: For all 
 *                            normal-open i/p type, agent loss 
 *                            detection, releasing operates while 
 *                            pressure.
 *                         7: "while pressure, normally closed" 
 *                            Extinguishing control: For all 
 *                            normal-closed i/p type, agent loss 
 *                            detection, releasing operates while 
 *                            pressure.
 *                         8: Extinguishing control: No loss of 
 *                            agent, normally open. This input type 
 *                            provides no agent loss signal due to 
 *                            possible permanent voltage asymmetry of 
 *                            connecting cables. In order to be sure 
 *                            that the agent will be released in fire 
 *                            alarm scenarios, the MC1501 performs a 
 *                            verification activation via RSM.
 *                         9: Extinguishing control: No loss of 
 *                            agent, simple switchable. This input type 
 *                            is used in the same way as "Normally 
 *                            Open" inputs but provides no 
 *                            verification activation in alarm 
 *                            situations except verification as a 
 *                            result of its own fire alarm register.
 *                            In order to avoid additional system 
 *                            activation resulting from alarm chain 
 *                            of pressing the pre-release button, the 
 *                            pre-release button should be connected 
 *                            via an "Alarm dependence" activation 
 *                            criteria (for example, a logical AND 
 *                            with an open detector input).
 */

public class InputTypeExtinguishingEnum extends com.siemens.fsp.quickstep.types.Enum
{
    // declaration of integer values
    /** integer representation of enumeration value "Collective" **/
    public static final int _COLLECTIVE = 1;

    /** integer representation of enumeration value "no loss, normally open" **/
    public static final int _NORMALLY_OPEN = 2;

    /** integer representation of enumeration value "no loss, normally closed" **/
    public static final int _NORMALLY_CLOSED = 3;

    /** integer representation of enumeration value "no loss, simple switchable" **/
    public static final int _SIMPLE_SWITCHABLE = 4;

    /** integer representation of enumeration value "Agent loss, complex switchable" **/
    public static final int _COMPLEX_SWITCHABLE = 5;

    /** integer representation of enumeration value "while pressure, normally open" **/
    public static final int _LOSS_OF_AGENT_OPEN_WHILE_PRESSURE = 6;

    /** integer representation of enumeration value "while pressure, normally closed" **/
    public static final int _LOSS_OF_AGENT_CLOSED_WHILE_PRESSURE = 7;

    /** integer representation of enumeration value "no loss, normally open (VdS compliant)" **/
    public static final int _NORMALLY_OPEN_VDS_COMPLIANT = 8;

    /** integer representation of enumeration value "no loss, simple switchable (legacy compliant)" **/
    public static final int _SIMPLE_SWITCHABLE_LEGACY_COMPLIANT = 9;

    // declaration of String values (enumeration type)
    /** enumeration value "Collective" (integer representation: 1) **/
    public static final InputTypeExtinguishingEnum COLLECTIVE = new InputTypeExtinguishingEnum("COLLECTIVE", _COLLECTIVE);
                    
    /** enumeration value "no loss, normally open" (integer representation: 2) **/
    public static final InputTypeExtinguishingEnum NORMALLY_OPEN = new InputTypeExtinguishingEnum("NORMALLY_OPEN", _NORMALLY_OPEN);
                    
    /** enumeration value "no loss, normally closed" (integer representation: 3) **/
    public static final InputTypeExtinguishingEnum NORMALLY_CLOSED = new InputTypeExtinguishingEnum("NORMALLY_CLOSED", _NORMALLY_CLOSED);
                    
    /** enumeration value "no loss, simple switchable" (integer representation: 4) **/
    public static final InputTypeExtinguishingEnum SIMPLE_SWITCHABLE = new InputTypeExtinguishingEnum("SIMPLE_SWITCHABLE", _SIMPLE_SWITCHABLE);
                    
    /** enumeration value "Agent loss, complex switchable" (integer representation: 5) **/
    public static final InputTypeExtinguishingEnum COMPLEX_SWITCHABLE = new InputTypeExtinguishingEnum("COMPLEX_SWITCHABLE", _COMPLEX_SWITCHABLE);
                    
    /** enumeration value "while pressure, normally open" (integer representation: 6) **/
    public static final InputTypeExtinguishingEnum LOSS_OF_AGENT_OPEN_WHILE_PRESSURE = new InputTypeExtinguishingEnum("LOSS_OF_AGENT_OPEN_WHILE_PRESSURE", _LOSS_OF_AGENT_OPEN_WHILE_PRESSURE);
                    
    /** enumeration value "while pressure, normally closed" (integer representation: 7) **/
    public static final InputTypeExtinguishingEnum LOSS_OF_AGENT_CLOSED_WHILE_PRESSURE = new InputTypeExtinguishingEnum("LOSS_OF_AGENT_CLOSED_WHILE_PRESSURE", _LOSS_OF_AGENT_CLOSED_WHILE_PRESSURE);
                    
    /** enumeration value "no loss, normally open (VdS compliant)" (integer representation: 8) **/
    public static final InputTypeExtinguishingEnum NORMALLY_OPEN_VDS_COMPLIANT = new InputTypeExtinguishingEnum("NORMALLY_OPEN_VDS_COMPLIANT", _NORMALLY_OPEN_VDS_COMPLIANT);
                    
    /** enumeration value "no loss, simple switchable (legacy compliant)" (integer representation: 9) **/
    public static final InputTypeExtinguishingEnum SIMPLE_SWITCHABLE_LEGACY_COMPLIANT = new InputTypeExtinguishingEnum("SIMPLE_SWITCHABLE_LEGACY_COMPLIANT", _SIMPLE_SWITCHABLE_LEGACY_COMPLIANT);

    /**
     * constructor
     * 
     * @param stringValue String representation of the enumeration element
     * 
     * @param intValue Integer representation of the enumeration element
     */ 
    public InputTypeExtinguishingEnum(String stringValue, int intValue)
    {
        // initialize super class
        super(stringValue, intValue);
    }
}
