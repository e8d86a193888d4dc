/*
 * Looks up MergeRules from its singleton: interactive rules by device type name and parameter set,
 * analog rules by type name alone. Each result is checked as mode, manned id and unmanned id.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.processors.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The rules by which merging lines sets the sensor operating mode and parameter sets of a target device. */
class MergeRulesTest
{
    /**
     * Comparing two lists checks all three values in one assertion and shows them together on
     * failure.
     */
    private static void assertRule(final RuleResult rule, final String mode, final int manned, final int unmanned)
    {
        assertEquals(Arrays.asList(mode, manned, unmanned),
            Arrays.asList(rule.getOperatingMode(), rule.getMannedID(), rule.getUnmannedID()));
    }

    @Test
    void aRuleIsChosenByDeviceTypeAndParameterSet()
    {
        final MergeRules rules = MergeRules.getInstance();
        // With parameter set 0x10005, DO1151 gives ONLY_O with 51/51.
        assertRule(rules.getInteractiveRule("DeviceInteractiveAutomaticDO1151Elem", 0x10005), "ONLY_O", 51, 51);
        // the same parameter set gives another result under another device type
        assertRule(rules.getInteractiveRule("DeviceInteractiveAutomaticDOT1152Elem", 0x10005), "NORMAL_OOT", 155, 155);
        // Each interactive lookup needs both the type name and the parameter set to match.
        assertRule(rules.getInteractiveRule("DeviceInteractiveAutomaticDO1153Elem", 0x10047), "ONLY_O", 56, 56);
        assertRule(rules.getInteractiveRule("DeviceInteractiveAutomaticDT1152Elem", 0x10069), "ONLY_T", 102, 102);
        assertRule(rules.getAnalogRule("DeviceAPlusAutomaticDOT1131Elem"), "NORMAL_OOT", 154, 154);
        // This rule has ids 0 like the default, so only its operating mode marks it as found.
        assertRule(rules.getAnalogRule("DeviceAPlusAutomaticDT113xElem"), "ONLY_T", 0, 0);
    }

    @Test
    void anUnknownTypeOrParameterSetGetsTheDefaultRuleWithoutOperatingMode()
    {
        final MergeRules rules = MergeRules.getInstance();
        // 0x10005 is known for other types but not for DT1152, so the default comes back.
        assertRule(rules.getInteractiveRule("DeviceInteractiveAutomaticDT1152Elem", 0x10005), null, 0, 0);
        // An analog type name asked for an interactive rule gets the default.
        assertRule(rules.getInteractiveRule("DeviceAPlusAutomaticDO1131Elem", 0x10005), null, 0, 0);
        // An interactive type name asked for an analog rule gets the default.
        assertRule(rules.getAnalogRule("DeviceInteractiveAutomaticDO1151Elem"), null, 0, 0);
    }
}
