package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgGC;

/**
 * A widget whose graphic context can be drawn on directly.
 */
public interface ICanvas extends IWidget {
	/**
	 * Returns the graphic context of the canvas.
	 * 
	 * @return graphic context of canvas
	 */
	public BmgGC getGraphicContext();

	/**
	 * Starts cleaning the canvas.
	 * 
	 * @param gc
	 *            graphic context.
	 */
	public void clear(BmgGC gc);

	/**
	 * Notify that the end of draw has been reached
	 * 
	 * @param gc
	 */
	public void endPaint(BmgGC gc);

}
