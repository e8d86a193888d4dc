package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Contains the necessary data that the {@code PropertyService} needs to handle
 * the request.
 * 
 */
public class PropertyServiceData {

	//@formatter:off
	/**
	 * The {@link ConfigElement} that wants the data evaluated.
	 */
	//@formatter:on
	private ConfigElement _notifier = null;

	//@formatter:off
	/**
	 * The Object that shall be handled.
	 */
	//@formatter:on
	private Object _valueToHandle = null;

	/**
	 * Standard constructor.
	 */
	public PropertyServiceData() {

	}

	/**
	 * Constructor that takes the {@link ConfigElement} that wants the data
	 * evaluated.
	 * 
	 * @param aNotifier
	 *            An {@link ConfigElement} that wants to get informed about
	 *            changes of the evaluation value.
	 */
	public PropertyServiceData(final ConfigElement aNotifier) {
		// A null value is accepted; isNodeRelated then reports the data as not tied to an element.
		_notifier = aNotifier;
	}

	/**
	 * Constructor to take the {@link ConfigElement} that wants the data
	 * evaluated and the value that will be handled with the type specific
	 * algorithm.
	 * 
	 * @param aNotifier
	 *            An {@link ConfigElement} that wants to get informed about
	 *            changes of the evaluation value.
	 * @param aValueToHandle
	 *            Value/Object which has to be evaluated by the according
	 *            {@code PropertyAdapter}.
	 */
	public PropertyServiceData(final ConfigElement aNotifier,
			final Object aValueToHandle) {
		// Reuses the single-argument constructor so the notifier is always assigned the same way.
		this(aNotifier);
		// A null value is accepted and stored as is.
		_valueToHandle = aValueToHandle;
	}

	/**
	 * @return the _notifier
	 */
	public ConfigElement getNotifier() {
		return _notifier;
	}

	/**
	 * @return the _valueToHandle
	 */
	public Object getValueToHandle() {
		return _valueToHandle;
	}

	/**
	 * @param aNotifier
	 *            the _notifier to set
	 */
	public void setNotifier(final ConfigElement aNotifier) {
		_notifier = aNotifier;
	}

	/**
	 * @param aValueToHandle
	 *            the _valueToHandle to set
	 */
	public void setValueToHandle(final Object aValueToHandle) {
		_valueToHandle = aValueToHandle;
	}

	/**
	 * Convenience method to check if there is a related {@link ConfigElement} or
	 * not.
	 * 
	 * @return {@code true} if the evaluation is related to a {@link ConfigElement},
	 *         otherwise {@code false}.
	 */
	public boolean isNodeRelated() {
		// Depends only on the notifier; the value to handle has no effect on the result.
		if (null != _notifier) {
			return true;
		}
		// Covers both the no-argument constructor and a notifier that was set to null afterwards.
		return false;
	}
}
