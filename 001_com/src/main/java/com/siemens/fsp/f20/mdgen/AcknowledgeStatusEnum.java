/*
 * Three named int codes, 1 to 3 without gaps, each also wrapped in a static instance that passes
 * its own name and code to the base Enum constructor. Unlike several sibling types there is no
 * UNDEFINED constant and no code 0.
 */
package com.siemens.fsp.f20.mdgen;

public class AcknowledgeStatusEnum extends com.siemens.fsp.quickstep.types.Enum
{
   public AcknowledgeStatusEnum(String s, int v)
   {
       super(s,v);
   }

    public static final int _ANY_ACKNOWLEDGED_OR_UNACKNOWLEDGED = 1;

    public static final int _AT_LEAST_ONE_UNACKNOWLEDGED = 2;

    public static final int _ALL_ACKNOWLEDGED = 3;

    /**
     * Each instance's text is exactly its field name, so the name and the code identify the same
     * constant.
     */
    public static final AcknowledgeStatusEnum ANY_ACKNOWLEDGED_OR_UNACKNOWLEDGED = new AcknowledgeStatusEnum("ANY_ACKNOWLEDGED_OR_UNACKNOWLEDGED",_ANY_ACKNOWLEDGED_OR_UNACKNOWLEDGED);

    public static final AcknowledgeStatusEnum AT_LEAST_ONE_UNACKNOWLEDGED = new AcknowledgeStatusEnum("AT_LEAST_ONE_UNACKNOWLEDGED",_AT_LEAST_ONE_UNACKNOWLEDGED);

    public static final AcknowledgeStatusEnum ALL_ACKNOWLEDGED = new AcknowledgeStatusEnum("ALL_ACKNOWLEDGED",_ALL_ACKNOWLEDGED);

}

/**
 * vim settings
 * :set tabstop=4
 * :set shiftwidth=4
 * :set ai
 * :set si
 */
