package com.siemens.fsp.f20.fu20.visualizer.interfaces;

/**
 * An implementer receives a single info message that takes the place of the bottom table info
 * display.
 */
public interface InfoMessageHandler {
	/**
	 * Used to pass an info message to replace the bottom table info display
	 * @param infoMessage
	 */
	public void handleInfoMessage(String infoMessage);

}
