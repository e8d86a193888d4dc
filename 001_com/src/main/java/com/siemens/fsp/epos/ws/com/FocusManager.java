package com.siemens.fsp.epos.ws.com;

/**
 * Access to the FocusManager of the system.
 * WW Emulator interface.
 * 
 */
public abstract class FocusManager
{

	/**
	 * the FocusManager instance of the system.
	 */
	static private FocusManager factory = null;

	/**
	 * Store the FocusManager instance of the system.
	 * @param newFactory    FocusManager instance represented by this factory.
	 */
	protected static void setFactory(final FocusManager newFactory)
	{
		// Replaces any previously set instance; null is accepted and makes getFocusManager return
		// null again.
		factory = newFactory;
	}

	/**
	 * @return the FocusManager instance of the system, or null if none has been set.
	 */
	public static FocusManager getFocusManager()
	{
		// Returns null until a subclass has called setFactory.
		return factory;
	}

	/**
	 * @return The dialog which currently has or will get the focus.
	 */ 
	public abstract EventHandler getFocusedDialog();

}
