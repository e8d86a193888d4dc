package com.siemens.fsp.f20.fu20.assign.ui.ad.controller;

import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignActionSelectorConstants;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponent;

/**
 * Generic {@code ExecutableComponent} implementation to be used as external hooks for an assign
 * view.
 * 
 */
public class AssignControllerExecutable implements ExecutableComponent {
    /**
     * Key for the assigning dialogs function, returned by {@link #getFunctionId()}.
     */
    protected static final String ASSIGNING_DIALOGS_KEY = "AssigningDialogs"; //$NON-NLS-1$

    /**
     * The receiver of every action id sent by this component; each public method only forwards an
     * id to it.
     */
    private final ActionSelector _actionSelector;

    /**
     * Constructor.
     * 
     * @param actionSelector
     *            the ActionSelector of the assign view to be controlled with this handler.
     */
    public AssignControllerExecutable(final ActionSelector actionSelector) {
        _actionSelector = actionSelector;
    }

    /**
     * Delegates to selectAction with the id
     * {@link AssignActionSelectorConstants#PREVIOUS_IN_DESTINATION_ID}.
     */
    @Override
    public void selectPreviousAssignable() {
        // Previous and next act only on the destination ids; the subdestination ids are never sent
        // from here.
        _actionSelector.selectAction(AssignActionSelectorConstants.PREVIOUS_IN_DESTINATION_ID);
    }

    /**
     * Delegates to selectAction with the id
     * {@link AssignActionSelectorConstants#NEXT_IN_DESTINATION_ID}.
     */
    @Override
    public void selectNextAssignable() {
        _actionSelector.selectAction(AssignActionSelectorConstants.NEXT_IN_DESTINATION_ID);
    }

    /**
     * Returns the function id of the assigning dialogs.
     * 
     * @return the function id
     */
    public String getFunctionId() {
        return ASSIGNING_DIALOGS_KEY;
    }

    /**
     * Delegates to selectAction with the id {@link AssignActionSelectorConstants#ASSIGN_ID}.
     */
    @Override
    public void execute() {
        // Sends the same id that the action selector constants describe as an assignment being
        // executed.
        _actionSelector.selectAction(AssignActionSelectorConstants.ASSIGN_ID);
    }

    /**
     * Delegates to selectAction with the id {@link AssignActionSelectorConstants#CLOSE_ID}.
     */
    public void dispose() {
        // Disposing this component sends the close id to the selector, so the controlled dialog
        // receives a close action.
        _actionSelector.selectAction(AssignActionSelectorConstants.CLOSE_ID);
    }
}
