package com.siemens.fsp.f20.fu20.common.ui.perspectives;

/**
 * The owner of the execute button of the panel setting and option composites, told by them when their input
 * changes.
 */
public interface ExButtonInterface
{
    /**
     * Enables the owner's controls.
     *
     * @param enable true to enable
     */
    void setEnabled(boolean enable);

    /**
     * Enables the execute button when all inputs are valid.
     */
    void updateExecutionEnablement();

    /**
     * @param enable true to enable the execute button
     */
    void enableExecution(boolean enable);

    /**
     * Runs the action of the execute button.
     */
    void execute();
}
