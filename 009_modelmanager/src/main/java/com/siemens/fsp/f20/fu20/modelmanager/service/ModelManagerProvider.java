package com.siemens.fsp.f20.fu20.modelmanager.service;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.Map;

/**
 * This singleton provides the model manager instances depending on model root elements.
 */
public final class ModelManagerProvider {

	/**
	 * Lazy creation without synchronization; concurrent first calls may each create an instance.
	 */
	private static ModelManagerProvider _instance = null;
	public static ModelManagerProvider getInstance() {
		if(_instance == null)
			_instance = new ModelManagerProvider();
		return _instance;
	}
	
	/**
	 * Keyed by the model root element, so lookup depends on ConfigElement equality and hash code.
	 */
	private Map<ConfigElement, ModelManager> _modelManagerCache = new HashMap<ConfigElement, ModelManager>();
	
	/**
	 * Constructor as singleton
	 */
	private ModelManagerProvider() {
	}

    /**
     * Get a registered model manager based on the corresponding model root element
     * 
     * @param rootElement of the {@link ModelManager} to return
     * @return the alive {@link ModelManager} assigned to the specified model root element or <code>null</code> if there is no {@link ModelManager} registered for the model root element
     **/
    public ModelManager getModelManager(final ConfigElement rootElement) {
        return this.getModelManagerCache().get(rootElement);
    }

    /**
     * Register this model manager service, after that the model manager can be found via
     * {@link #getModelManager(ConfigElement)} using the model root element.
     * If there is another model manager instance registered for the same model root element, this instance will be replaced.
     */
    public void register(final ModelManager modelManager) {
        // A later registration for the same root replaces the earlier one; the root is read from
        // the manager at the time of the call.
        this.getModelManagerCache().put(modelManager.getModelRoot(), modelManager);
    }

    /**
     * Unregister all Model Manager instances
     */
    public void unregister() {
        this.getModelManagerCache().clear();
    }

    /**
     * Unregister this model manager based on the corresponding model root element
     * @param rootElement 
     */
    public void unregister(final ConfigElement rootElement) {
        this.getModelManagerCache().remove(rootElement);
    }

    /**
     * Returning a cache containing all registered model managers assigned to their corresponding model root element
     */
    private Map<ConfigElement, ModelManager> getModelManagerCache() {
        return this._modelManagerCache;
    }

}
