package com.siemens.fsp.epos.ws.mw;

/**
 * Combines the container and widget contracts, so an area can hold widgets and be placed as one.
 */
public interface IArea extends IWidgetContainer, IWidget {

	/**
	 * converts a simple Area into a Overlayed area (possible super set for
	 * instance a collection of areas )
	 */
	public void asOverlayed();
}
