package com.siemens.fsp.f20.fu20.applicationtemplates.holder;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * This class represents the model for application templates holder.
 * 
 */
public class APTHolderModel {

	/**
	 * The state of the holder model: is model invalid or not.
	 */
	public enum APTModelState {
		/**
		 * Model is valid.
		 */
		VALID,

		/**
		 * Model is invalid.
		 */
		INVALID
	}

	/**
	 * The content of the holder.
	 */
	private LinkedConfigElementSet _elements;

	/**
	 * Ctor.
	 * 
	 * @param modelManager
	 *            a manager for all loaded model elements.
	 */
	public APTHolderModel(ModelManager modelManager) {
		// The element set is tied to the model manager passed in and is created once;
		// getAllElements returns this live set.
		_elements = new LinkedConfigElementSet(modelManager);
	}

	/**
	 * Holds the current state of the holder model.
	 */
	private APTModelState _state = APTModelState.VALID;

	/**
	 * Returns the state of the holder model.
	 * 
	 * @return Returns the state.
	 */
	public APTModelState getState() {
		return _state;
	}

	/**
	 * Sets the state of the holder model.
	 * 
	 * @param state
	 *            The state to set.
	 * 
	 */
	protected void setState(APTModelState state) {
		_state = state;
	}

	/**
	 * Gets all elements.
	 * 
	 * @return the elements
	 */
	public LinkedConfigElementSet getAllElements() {
		// The live set is returned, not a copy, so callers can change the holder's content
		// directly without any listener being notified.
		return _elements;
	}

	/**
	 * Adds an element.
	 * 
	 * @param element
	 *            element which is added
	 * 
	 */
	public void addElement(ConfigElement element) {
		_elements.add(element);
	}

	/**
	 * Removes an element.
	 * 
	 * @param element
	 *            element which is removed
	 * 
	 */
	public void removeElement(ConfigElement element) {
		_elements.remove(element);
	}

}
