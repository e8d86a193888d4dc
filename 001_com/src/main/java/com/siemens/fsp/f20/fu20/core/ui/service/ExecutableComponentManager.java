package com.siemens.fsp.f20.fu20.core.ui.service;

/**
 * Maintains an instance of all {@link ExecutableComponent} instances active at the
 * moment. A {@link ExecutableComponent} could be provided for example by plug-in which
 * implements menu entries, where a new instance of {@link ExecutableComponent} is created
 * for every menu entry.
 */
public interface ExecutableComponentManager {

	/**
	 * Registers an {@link ExecutableComponent} instance as new instance for this manager
	 */
	public void activate(ExecutableComponent executableComponent);
	
	
	/**
	 * Deactivates (removes from managed list) the executable component registration
	 * for the function id of the given component.
	 */
	public void deactivate(ExecutableComponent executableComponent);
	
	/**
	 * Retrieves a registered component starting from its function id
	 */
	public ExecutableComponent getExecutableComponent(String functionId);
}
