package com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces;

import com.siemens.fsp.f20.fu20.common.ui.widgets.Operational;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;

/**
 * Interface for navigation/tree components that support setting and revoking optional values.
 * Such objects can be given input that will be used if the corresponding value
 * is not set explicitly by the user.
 * 
 * 
 */
public interface Optional extends Operational {

	/**
	 * Sets an optional value.
	 * 
	 * @param key
	 *            The key of the optional value which is actually used to identify the model element that will be changed
	 * @param value
	 *            The optional value which is going to be set
	 */
	void setOptionalValue(final String key, final Object value);

	/**
	 * Retrieves an optional value corresponding to the given key.
	 * 
	 * @param key
	 *            The key of the optional value which is actually used to identify the model element
	 * @return The optional value
	 */
	Object getOptionalValue(final String key);

	/**
	 * Adds an optional change listener which will be notified if the optional value corresponding to the given key
	 * changes. When implementing this method use a meaningful concept which ensures that each added listener is
	 * notified.
	 * 
	 * @param key
	 *            The key of the optional value for which changes are observed
	 * @param listener
	 *            The change listener which will be notified
	 */
	void addOptionalChangeListener(final String key, final AbstractEditorListener listener);

	/**
	 * Removes an optional change listener which should be notified if the optional value corresponding to the given key
	 * changes. When implementing this method use a meaningful concept which ensures that the listener is not notified
	 * anymore.
	 * 
	 * @param key
	 *            The key of the optional value for which changes are observed
	 * @param listener
	 *            The change listener which should not be notified anymore
	 */
	void removeOptionalChangeListener(final String key, final AbstractEditorListener listener);

	/**
	 * Checks validity of optional value corresponding to the given key.
	 * 
	 * @param key
	 *            The key of the optional value for which validity check are performed
	 * @return <code>true</code> if the value is valid, <code>false</code> otherwise
	 */
	boolean isOptionalValueValid(final String key);

	/**
	 * Sets input for an optional.
	 * 
	 * @param key
	 *            The key of the optional which is actually used to identify the model element that will be changed
	 * @param input
	 *            The input which is going to be set
	 */
	void setOptionalInput(final String key, final Object input);

	/**
	 * Enables/disables an optional.
	 * 
	 * @param key
	 *            The key of the optional which is actually used to identify the model element that will be changed
	 * @param enable
	 *            If <code>true</code> the optional is enabled, else it is disabled
	 */
	void setOptionalEnabled(final String key, final boolean enable);
}
