package com.siemens.fsp.f20.fu20.item.lazyloading;

import com.siemens.fsp.f20.fu20.item.PanelState;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public interface LoadDirector {

	/**
	 * This is a site internal method to load the whole site
	 */
	public ConfigElement load(ConfigElement siteElement) throws ItemException;

	/**
	 * 
	 * @param panelElement a ROOT element of a panel containment container
	 * 
	 * @return the state of this panel as a static value not as a listenable property
	 * see {@link PanelStateManager}
	 */
	public PanelState getPanelState(ConfigElement panelElement) throws ItemException;
	
	/**
	 * Gives the manager that hands out locks on panel elements, the live counterpart of
	 * getPanelState.
	 */
	PanelStateManager getPanelStateManager();
}
