package com.siemens.fsp.f20.fu20.commands.factory;

/**
 * Abstraction class to get the concrete instance of a CoreCommandsFactory.<br>
 * <br>
 * The abstraction of the creation of the CoreCommandsFactory offers an easier exchange of the
 * factory implementation by changing one place only.
 */
public final class AbstractCoreCommandsFactory
{
	/**
	 * @return the only instance of the CoreCommandsFactory implementation.
	 */
	public static CoreCommandsFactory getFactory() {
		// Every call returns the same lazily created instance, so swapping the implementation
		// class here changes the factory for all callers at once.
		return CoreCommandsFactoryImpl.getInstance();
	}

	/**
	 * Private constructor keeps this holder class from being instantiated; only the static
	 * accessor is meant to be used.
	 */
	private AbstractCoreCommandsFactory() {
		super();
	}
}
