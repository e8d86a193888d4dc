package com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces;

/**
 * Interface for programmatically controlled adapters.
 * If the adapter is not needed anymore, it should be disposed to clear up internally used resources.
 */
public interface AdapterControl {

	/**
	 * Disposes/Releases the adapter.
	 */
	public void dispose();

	/**
	 * release internally used resources
	 */
	public void releaseResources();

	/**
	 * start the adapter processing. Releases resources first
	 */
	public void startProcessing();

	/**
	 * stop the adapter processing. Does not release resources
	 */
	public void stopProcessing();

}
