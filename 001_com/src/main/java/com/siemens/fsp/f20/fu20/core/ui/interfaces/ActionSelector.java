package com.siemens.fsp.f20.fu20.core.ui.interfaces;

/**
 * 
 * Interface for action availability and triggering
 *
 */
public interface ActionSelector
{

	/**
	 * Triggers the action defined by the action id
	 * 
	 * @param actionId is the action id
	 */
	public abstract void selectAction(int actionId);

	/**
	 * Set the state for an action
	 * 
	 * @param actionId is the action id
	 * @param enable is the state
	 */
	public abstract void setActionEnabled(int actionId, boolean enable);

	/**
	 * Adds a listener for listing the action events
	 * 
	 * @param actionListener is the listener
	 */
	public abstract void addActionSelectionListener(ActionListener actionListener);

	/**
	 * Removes a listener for actions
	 * 
	 * @param actionListener is the listener
	 */
	public abstract void removeActionSelectionListener(ActionListener actionListener);

	/**
	 * 
	 * @param actionId is the action id
	 * @return true if the action is selected
	 */
	public abstract boolean getActionSelected(int actionId);

}
