package com.siemens.fsp.epos.ws.mw;

/**
 * Gives the attributes of the container and the shell it belongs to.
 */
public interface IContainer extends IGraphicObject {

	public IAttributes getContainerAttributes();

	/**
	 * Returns the shell the graphic object belongs to
	 * 
	 * @return the shell
	 */
	public IShell getShell();
}
