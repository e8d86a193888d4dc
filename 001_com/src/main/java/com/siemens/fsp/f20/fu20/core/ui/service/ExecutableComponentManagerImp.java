/*
 * Keeps at most one ExecutableComponent per function id in a HashMap that is created on first use.
 * Registering a component whose id is already present disposes the old one before the new one
 * replaces it. Removal goes by the given component's id, and lookups ignore null or blank ids.
 */
package com.siemens.fsp.f20.fu20.core.ui.service;

import java.util.HashMap;
import java.util.Map;

public class ExecutableComponentManagerImp implements
		ExecutableComponentManager {
	
	private Map<String, ExecutableComponent> _executableComponentsTable = null;
	
	@Override
	public void activate(final ExecutableComponent executableComponent) {
		if(executableComponent != null) {
			// The isEmpty test only skips the key lookup on an empty map; containsKey alone
			// decides whether a previous component exists.
			if(!getExecutableComponentsTable().isEmpty() && 
					getExecutableComponentsTable().containsKey(executableComponent.getFunctionId())) {
				ExecutableComponent oldExecutableComponent = getExecutableComponent(executableComponent.getFunctionId());
				oldExecutableComponent.dispose();
			}
			// Runs whether or not an old entry existed, so the newest component always wins for
			// its id.
			getExecutableComponentsTable().put(executableComponent.getFunctionId(), executableComponent);
		}
	}
	
	private Map<String, ExecutableComponent> getExecutableComponentsTable() {
		if(_executableComponentsTable == null) {
			_executableComponentsTable = new HashMap<String, ExecutableComponent>();
		}
		return _executableComponentsTable;
	}
	
	@Override
	public void deactivate(final ExecutableComponent executableComponent) {
		if(executableComponent != null) {
			// Removes whatever is stored under that id, even if it is a different instance from
			// the one passed, and does not dispose it.
			getExecutableComponentsTable().remove(executableComponent.getFunctionId());
		}
	}
	
	@Override
	public ExecutableComponent getExecutableComponent(final String functionId) {
		ExecutableComponent executableComponent = null;
		// An id of only whitespace, such as "  ", returns null without reading the map; otherwise
		// the untrimmed id is the lookup key.
		if(functionId != null && functionId.trim().length() > 0) {
			executableComponent = getExecutableComponentsTable().get(functionId);
		}
		return executableComponent;
	}
}
