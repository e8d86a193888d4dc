/*
 * Maps a device element type, and for interactive devices also a parameter set ID, to a RuleResult
 * holding an operating mode string plus manned and unmanned IDs. The private constructor runs
 * once, during class initialization, and appends every rule to two static lists; getInstance hands
 * out that single instance. getInteractiveRule and getAnalogRule scan their list in insertion
 * order and return the first entry that matches. When nothing matches, they log an error and
 * return one shared default result whose mode is null and whose IDs are 0.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.processors.rules;

import com.siemens.fsp.f20.fu20.mergelines.plugin.MergeLinesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the list of merge rules and provides access to it.
 * 
 */
public final class MergeRules
{
    /**
     * Registration order is lookup order, so if two rules ever covered the same element type and
     * parameter set ID, the earlier one would win. In the current table no element type and ID
     * pair is covered by two rules: PS_APS005S, PS_APS007S and PS_APS009S appear in both the O and
     * the OOT rules, but with different element types. Every rule here passes the same value for
     * the manned and the unmanned ID.
     */
    private MergeRules()
    {
        // 2-wire mode O->O (Parameterset 5)
        addInteractive( Arrays.asList( DO1151A, DO1152A ), asList( PS_APS005S ), SENSOR_O, PS_UNIVERSAL, PS_UNIVERSAL );
        // 2-wire mode O->O (Parameterset 6)
        addInteractive( Arrays.asList( DO1151A, DO1152A ), asList( PS_APS006S ), SENSOR_O, PS_O_3, PS_O_3 );
        // 2-wire mode O->O(7,9)
        addInteractive( Arrays.asList( DO1151A, DO1152A ), asList( PS_APS007S, PS_APS009S ), SENSOR_O, PS_O_5, PS_O_5 );
        // 4-wire mode O->OOT (Parameterset 73)
        addInteractive( Arrays.asList( DO1153A ), asList( PS_APS073SH ), SENSOR_OOT, PS_OOT_5, PS_OOT_5 );
        // 4-wire mode O->O(70,71,72)
        addInteractive( Arrays.asList( DO1153A ), asList( PS_APS070SH, PS_APS071SH, PS_APS072SH ), SENSOR_O, PS_ULTRA_SENSITIVE, PS_ULTRA_SENSITIVE );
        // 2-wire mode OOT->OOT
        addInteractive( Arrays.asList( DOT1151A, DOT1152A ), asList( PS_APS083S ), SENSOR_OOT, PS_OOT_8, PS_OOT_8 );
        addInteractive( Arrays.asList( DOT1151A, DOT1152A ), asList( PS_APS084S ), SENSOR_OOT, PS_OOT_5, PS_OOT_5 );
        // Six parameter set IDs share one result. Example: a DOT1151A lookup with PS_APS009S skips
        // the DO1151A rules because their element list lacks DOT1151A, then skips the two OOT
        // rules above because their ID lists lack it, and returns NORMAL_OOT with 155 for both
        // IDs.
        addInteractive( Arrays.asList( DOT1151A, DOT1152A ), asList( PS_APS005S,
                                                                     PS_APS006S,
                                                                     PS_APS015S,
                                                                     PS_APS019S,
                                                                     PS_APS009S,
                                                                     PS_APS082S ), SENSOR_OOT, PS_OOT_4, PS_OOT_4 );
        addInteractive( Arrays.asList( DOT1151A, DOT1152A ), asList( PS_APS007S, PS_APS085S ), SENSOR_OOT, PS_OOT_6, PS_OOT_6 );
        addInteractive( Arrays.asList( DOT1151A, DOT1152A ), asList( PS_APS081S ), SENSOR_OOT, PS_OOT_9, PS_OOT_9 );
        // This is the last OOT rule, and the T rules below use a different element type, so a DOT
        // lookup whose ID is in none of these lists falls through to the default.
        addInteractive( Arrays.asList( DOT1151A, DOT1152A ), asList( PS_APS080S ), SENSOR_OOT, PS_OOT_11, PS_OOT_11 );
        // 2-wire mode T->T with PS=100
        addInteractive( Arrays.asList( DT1152A ), asList( PS_APS100T ), SENSOR_T, PS_T_1, PS_T_1 );
        // 2-wire mode T->T with PS=102
        addInteractive( Arrays.asList( DT1152A ), asList( PS_APS105T ), SENSOR_T, PS_T_2, PS_T_2 );
        // 2-wire mode T->T with PS=101
        addInteractive( Arrays.asList( DT1152A ), asList( PS_APS103T ), SENSOR_T, PS_T_3, PS_T_3 );
        // 2-wire mode T->T with PS=103
        addInteractive( Arrays.asList( DT1152A ), asList( PS_APS107T ), SENSOR_T, PS_T_4, PS_T_4 );
        // 2-wire mode O->O for APS u Sens
        addAnalog( Arrays.asList( DO1131 ), SENSOR_O, PS_O_3, PS_O_3 );
        // 2-wire mode OOT->OOT For APS u Sens
        addAnalog( Arrays.asList( DOT1131 ), SENSOR_OOT, PS_OOT_6, PS_OOT_6 );
        // 2-wire mode T->T (no Unmanned ID)
        addAnalog( Arrays.asList( DT113X ), SENSOR_T, PS_UNDEFINED, PS_UNDEFINED );
    }
    
    // is private for singleton class.
    private void addInteractive( List<String> elementTypes,
                                 List<Integer> parameterSetIDs,
                                 String operatingMode,
                                 int mannedID,
                                 int unmannedID )
    {
        // The entry stores the element and ID lists by reference, so the lists built in the
        // constructor are the live lookup keys.
        INTERACTIVE_RULES.add( new InteractiveEntry( elementTypes,
                                                     parameterSetIDs,
                                                     new RuleResult( operatingMode, mannedID, unmannedID ) ) );
    }
    
    /**
     * Analog rules are keyed on element type only and store no parameter set ID, so getAnalogRule
     * cannot tell parameter sets apart.
     */
    private void addAnalog( List<String> elementTypes,
                            String operatingMode,
                            int mannedID,
                            int unmannedID )
    {
        ANALOG_RULES.add( new AnalogEntry( elementTypes,
                                           new RuleResult( operatingMode, mannedID, unmannedID ) ) );
    }
    
    /**
     * Boxes each int into an Integer list. Arrays.asList cannot serve here: given an int array, it
     * returns a one-element list holding the array itself, and contains(parameterSetID) would then
     * never match.
     */
    private List<Integer> asList( int ... values )
    {
        // The list is sized to the argument count. With no arguments it is empty, and the rule it
        // feeds could never match.
        List<Integer> result = new ArrayList<Integer>( values.length );
        for ( int value : values )
        {
            result.add( value );
        }
        return result;
    }
    
    /**
     * Both conditions must hold for the same entry. contains autoboxes parameterSetID and compares
     * with Integer.equals, so IDs match by value. A null elementType matches no entry and ends in
     * the default.
     */
    public RuleResult getInteractiveRule( String elementType,
                                          int parameterSetID )
    {
        for ( InteractiveEntry ruleEntry : INTERACTIVE_RULES )
        {
            if ( ruleEntry.getElementTypes().contains( elementType )
                 && ruleEntry.getParameterSetIDs().contains( parameterSetID ) )
            {
                // The stored RuleResult object itself is returned, so repeated lookups for the
                // same pair share one instance.
                return ruleEntry.getResult();
            }
        }
        // Reached on any miss, including when the element type is known but the parameter set ID
        // is not listed with it.
        return getDefaultRule();
    }
    
    /**
     * Example: DeviceAPlusAutomaticDT113xElem returns ONLY_T with 0 for both IDs. Those IDs equal
     * the default's, so only the non-null mode and the absence of a logged error tell a match from
     * a miss.
     */
    public RuleResult getAnalogRule( String elementType )
    {
        for ( AnalogEntry ruleEntry : ANALOG_RULES )
        {
            if ( ruleEntry.getElementTypes().contains( elementType ) )
            {
                return ruleEntry.getResult();
            }
        }
        return getDefaultRule();
    }
    
    private RuleResult getDefaultRule()
    {
        // Logs at error level on every miss, so each unmatched lookup adds its own log entry.
        logger.error( ".getDefaultRule: Rule was not found and default rule is used instead!" );
        // Every miss from both lookups returns this one object: mode null, manned and unmanned ID
        // 0.
        return DEFAULT_RULE;
    }
    
    /**
     * The rule lists are already filled during class initialization, before any caller can reach
     * this method.
     */
    public static MergeRules getInstance()
    {
        return _instance;
    }

    private static final Log           logger               = LogFactory.getLog( MergeLinesPlugin.getDefault(),
                                                                                MergeRules.class );
    /**
     * These static mutable lists are filled only by the private constructor. They must stay
     * declared above _instance, because static fields initialize in textual order and the
     * constructor would otherwise add to a null list.
     */
    private static final List<InteractiveEntry>   INTERACTIVE_RULES   = new LinkedList<InteractiveEntry>();
    private static final List<AnalogEntry>   ANALOG_RULES   = new LinkedList<AnalogEntry>();
    
    /**
     * The instance is built here, after the logger and both lists exist. The String and int
     * constants below are compile-time constants, so the constructor already sees their values.
     * DEFAULT_RULE is not a compile-time constant and is still null at this point, which is
     * harmless because only lookups read it.
     */
    private static MergeRules          _instance            = new MergeRules();
    
    // the element types
    private static final String        DO1131               = "DeviceAPlusAutomaticDO1131Elem";
    /**
     * Element type strings are compared with equals against the caller's value, so spelling and
     * case must agree exactly.
     */
    private static final String        DOT1131              = "DeviceAPlusAutomaticDOT1131Elem";
    private static final String        DT113X               = "DeviceAPlusAutomaticDT113xElem";
    private static final String        DO1151A              = "DeviceInteractiveAutomaticDO1151Elem";
    private static final String        DO1152A              = "DeviceInteractiveAutomaticDO1152Elem";
    private static final String        DO1153A              = "DeviceInteractiveAutomaticDO1153Elem";
    private static final String        DOT1151A             = "DeviceInteractiveAutomaticDOT1151Elem";
    private static final String        DOT1152A             = "DeviceInteractiveAutomaticDOT1152Elem";
    private static final String        DT1152A              = "DeviceInteractiveAutomaticDT1152Elem";
    
    // the used operating modes
    private static final String        SENSOR_UNDEFINED     = null;
    /**
     * These mode strings are copied into each RuleResult as passed; the null SENSOR_UNDEFINED is
     * used only by the default result.
     */
    private static final String        SENSOR_OOT           = "NORMAL_OOT";
    private static final String        SENSOR_T             = "ONLY_T";
    private static final String        SENSOR_O             = "ONLY_O";
    
    // the parameter set IDs used
    private static final int           PS_APS005S           = 0x10005;
    /**
     * Keys for getInteractiveRule; a rule matches only when the caller passes the same int value.
     */
    private static final int           PS_APS006S           = 0x10006;
    private static final int           PS_APS007S           = 0x10007;
    private static final int           PS_APS073SH          = 0x10049;
    private static final int           PS_APS070SH          = 0x10046;
    private static final int           PS_APS071SH          = 0x10047;
    private static final int           PS_APS072SH          = 0x10048;
    private static final int           PS_APS080S           = 0x10050;
    private static final int           PS_APS081S           = 0x10051;
    private static final int           PS_APS082S           = 0x10052;
    private static final int           PS_APS083S           = 0x10053;
    private static final int           PS_APS084S           = 0x10054;
    private static final int           PS_APS085S           = 0x10055;
    private static final int           PS_APS009S           = 0x10009;
    private static final int           PS_APS015S           = 0x1000F;
    private static final int           PS_APS019S           = 0x10013;
    private static final int           PS_APS100T           = 0x10064;
    private static final int           PS_APS103T           = 0x10067;
    private static final int           PS_APS105T           = 0x10069;
    private static final int           PS_APS107T           = 0x1006B;
    private static final int           PS_UNDEFINED         = 0;


    // the results to be stored for 'manned' parameter set IDs
    private static final int           PS_UNIVERSAL         = 51;
    /**
     * Result IDs are plain ints, and distinct names may hold the same value, as PS_O_3 does here
     * with 50, so equal IDs in two results need not come from the same constant.
     */
    private static final int           PS_SENSITIVE         = 50;
    private static final int           PS_O_3               = 50;
    private static final int           PS_O_5               = 55;
    private static final int           PS_OOT_4             = 155;
    private static final int           PS_OOT_5             = 156;
    private static final int           PS_OOT_6             = 154;
    private static final int           PS_OOT_8             = 165;
    private static final int           PS_OOT_9             = 166;
    private static final int           PS_OOT_11            = 168;
    private static final int           PS_ULTRA_SENSITIVE   = 56;
    private static final int           PS_T_1               = 100;
    private static final int           PS_T_2               = 102;
    private static final int           PS_T_3               = 101;
    private static final int           PS_T_4               = 103;
    // static data to be returned in case no rule matches
    private static final RuleResult    DEFAULT_RULE         = new RuleResult( SENSOR_UNDEFINED, PS_UNDEFINED, PS_UNDEFINED );
}
