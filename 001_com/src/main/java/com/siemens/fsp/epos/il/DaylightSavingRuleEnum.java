/*
 * Chooses the daylight saving rule: NONE at code 0 or STANDARDRULE at code 1.
 */
package com.siemens.fsp.epos.il;

public class DaylightSavingRuleEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final DaylightSavingRuleEnum NONE = new DaylightSavingRuleEnum("NONE", 0);

    public static final DaylightSavingRuleEnum STANDARDRULE = new DaylightSavingRuleEnum("STANDARDRULE", 1);


    public DaylightSavingRuleEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }


}
