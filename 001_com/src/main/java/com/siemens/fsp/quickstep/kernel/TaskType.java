/*
 * Fixes the task types to three shared constants, each a label and ordinal passed to the Enum
 * base.
 */
package com.siemens.fsp.quickstep.kernel;

/**
 * Defines the type of task being executed.
 */
public class TaskType extends com.siemens.fsp.quickstep.types.Enum {

    public static final TaskType SHORT = new TaskType( "SHORT", 0);
    public static final TaskType LONG = new TaskType( "LONG", 1);
    public static final TaskType UNDEFINED = new TaskType( "UNDEFINED", 2);

    /**
     * Private, so no code outside this class can add further types.
     */
    private TaskType(String str, int i) {
        super( str, i);
    }
}
