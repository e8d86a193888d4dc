/*
 * Declares one string constant and a set of nested enums with no fields or methods. Nested enums
 * in an interface are implicitly public and static.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

public interface EnumName {
    /**
     * A compile-time constant, so its text is copied into calling classes, and a change needs them
     * recompiled.
     */
    String TEMPLATE_TYPE_ENUM = "TemplateTypeEnum";

    enum AccessLevel {
        LEVEL3, NO_ACCESS
    }

    enum AlarmingTypeEnum {
        LOCAL, GLOBAL, DELAY
    }

    enum BACnetModelVersionEnum {
        BM1, BM2, BM3
    }

    enum InputOutputMonitoringEnum {
        OPEN_ONLY, OPEN_AND_SHORT
    }

    enum FailsafePositionEnum {
        FREEZE, OPEN, CLOSE
    }

    enum RequestGrantDenyScopeEnum {
        NO_REQUEST_GRANT_DENY, SITE_WIDE, CONFIGURED_GROUP
    }

    enum VoiceSwitchFunctionEnum {
        ACCESS_REQUEST
    }

    enum P2TopologyEnum {
        ONLY_LEGAL_TOPOLOGIES_ALLOWED
    }

    /**
     * ordinal() follows declaration order, so MUST is 0 and MUST_NOT is 2, and reordering the
     * constants changes these numbers.
     */
    enum DactReportingOptionEnum {
        MUST, CAN, MUST_NOT
    }

    enum ActionNameEnum {
        REQUEST_MANUAL_CONTROL
    }

    enum OutputModeP2Enum {
        OFF_ON, ON_OFF
    }

    enum OutputModeInteractiveEnum {
        OFF_ON, OFF_INTERMITTENT, ON_OFF, INTERMITTENT_OFF
    }

    enum PlanNumberUsageEnum {
        NO_PLAN, PLAN
    }

    enum IRIndication {
        SOUNDER_INTERNAL, SOUNDER_EXTERNAL, RT_FIRE, RT_FAULT, RT_1, RT_2, RT_3, RT_4, RT_5, RT_6, RT_7, RT_8
    }
}
