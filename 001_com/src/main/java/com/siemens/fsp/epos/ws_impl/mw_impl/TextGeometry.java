package com.siemens.fsp.epos.ws_impl.mw_impl;

public class TextGeometry extends ContainerGeometry {
	/**
	 * 	The horizontal coordinate of the origin (top-left corner) of any graphic
	 * operation. 
	 */
	public int absoluteX;
	
	/**
	 * 	The vertical coordinate of the origin (top-left corner) of any graphic 
	 * operation. 
	 */
	public int absoluteY;

}
