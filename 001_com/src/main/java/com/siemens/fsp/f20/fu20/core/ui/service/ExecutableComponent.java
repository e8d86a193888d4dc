package com.siemens.fsp.f20.fu20.core.ui.service;

/**
 * Defines components that can be executed or run in responde to textual commands.<br>
 * An user can activate the implementing component in several ways, depending on the
 * implementation.
 * 
 * The implementing component of this interface must be registered as service, using
 * the Interface {@link ExecutableComponentManager} as the master registry
 * 
 * 
 */
public interface ExecutableComponent {

	/**
	 * The function identifier for this component.<br>
	 * Components can be activated from outside its function programmatically using their ids
	 * @return the function identifier
	 */
	public String getFunctionId();
	
	/**
	 * Implements the action associated with this component.
	 */
	public void execute();
	
	/**
	 * Disposes this component.
	 */
	public void dispose();
	
	/**
	 * Selects the next assignable entry of this component.
	 */
	public void selectNextAssignable();
	
	/**
	 * Selects the previous assignable entry of this component, the counterpart of
	 * selectNextAssignable.
	 */
	public void selectPreviousAssignable();
}
