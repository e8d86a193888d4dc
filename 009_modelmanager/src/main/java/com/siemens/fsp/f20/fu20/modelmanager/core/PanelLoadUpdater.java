package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Interface for services that rely on the loading and unloading of panels to
 * perform additional background tasks.
 */
public interface PanelLoadUpdater {
    //@formatter:off
	/**
	 * Invoked when a panel has been loaded.
	 * 
	 * @param aPanel
	 *            the {@link ConfigElement} concerning the change
	 */
	//@formatter:on
	public void onPanelLoaded(final ConfigElement aPanel);

	//@formatter:off
	/**
	 * Invoked when a panel has been unloaded.
	 * 
	 * @param aPanelStation
	 *            the unloaded {@link ConfigElement}
	 */
	//@formatter:on
	public void onPanelUnLoaded(final ConfigElement aPanelStation);
}
