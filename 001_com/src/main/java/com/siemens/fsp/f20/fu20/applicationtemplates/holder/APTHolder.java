package com.siemens.fsp.f20.fu20.applicationtemplates.holder;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Facade class for all models and executors of the Application Templates
 * Holder (excluding the view specific). Updates the listeners of the model on
 * each model change.
 * 
 */
public class APTHolder {
	/** The holder model. */
	private APTHolderModel _model;

	/** The listeners. */
	private Collection<APTHolderListener> _listeners = new HashSet<APTHolderListener>();

	/**
	 * Ctor.
	 * 
	 * @param modelManager
	 *            a manager for all loaded model elements.
	 */
	public APTHolder(ModelManager modelManager) {
		_model = new APTHolderModel(modelManager);
	}

	/**
	 * Adds the given elements to the model and notify all listeners.
	 * 
	 * @param element
	 *            elements to be added
	 */
	public void addElement(ConfigElement element) {
		_model.addElement(element);
		updateListeners();
	}

	/**
	 * Removes the given elements from the model and notify all listeners.
	 * 
	 * @param element
	 *            elements to be removed
	 */
	public void removeElement(ConfigElement element) {
		_model.removeElement(element);
		updateListeners();
	}

	/**
	 * Get the holders model.
	 * 
	 * @return the model.
	 */
	public APTHolderModel getModel() {
		return _model;
	}

	/**
	 * Removes all elements from the holder that are no longer in the
	 * configuration and notifies the listeners if anything was removed.
	 */
	protected void refresh() {
		boolean isChanged = false;
		// Removal goes through the iterator, which allows deleting elements while walking the set.
		Iterator<ConfigElement> iterator = _model.getAllElements().iterator();
		while (iterator.hasNext()) {
			ConfigElement copyOfElement = iterator.next();
			if (!SiteElementUtils.isInConfiguration(copyOfElement)) {
				iterator.remove();
				isChanged = true;
			}
		}
		// Listeners are notified only if at least one element was dropped, so a refresh that
		// changes nothing stays silent.
		if (isChanged) {
			updateListeners();
		}
	}

	/**
	 * Clear all that is stored within holder.
	 * 
	 */
	public void clear() {
		// The backing set is cleared directly and listeners are always notified, even if it was
		// already empty.
		_model.getAllElements().clear();
		updateListeners();
	}

	/**
	 * Invalidate the registry by clearing on one hand and put the model state to
	 * invalid on other hand.
	 * 
	 */
	protected void invalidate() {
		// The state is set before clear() notifies listeners, so they already see INVALID in that
		// update.
		_model.setState(APTHolderModel.APTModelState.INVALID);
		clear();
	}

	/**
	 * Update the listeners (i.e. views).
	 * 
	 */
	protected void updateListeners() {
		// Listeners are kept in a HashSet, so the notification order is not defined and a listener
		// added twice is called only once.
		for (APTHolderListener listener : _listeners) {
			listener.modelUpdated(_model);
		}
	}

	/**
	 * Add the given listener to holder.
	 * 
	 * @param listener
	 *            the listener to be added.
	 */
	public void addListener(APTHolderListener listener) {
		_listeners.add(listener);
		// A new listener gets an immediate callback with the current model so it can sync without
		// waiting for the next change.
		listener.modelUpdated(_model);
	}

	/**
	 * Remove the given listener from holder.
	 * 
	 * @param listener
	 *            the listener to be removed.
	 */
	public void removeListener(APTHolderListener listener) {
		_listeners.remove(listener);
	}

}
