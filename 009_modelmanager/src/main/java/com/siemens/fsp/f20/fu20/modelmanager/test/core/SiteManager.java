package com.siemens.fsp.f20.fu20.modelmanager.test.core;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.PanelLoadRequest;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * This interface defines a specialized method <code>clear</code> which is very useful for testing a site. The implementation
 * allows creating some testing tools in order to do the following:
 * <ul>
 * <li> Create a model from a file using as example the method <code>createSite</code> in interface {@link SiteFactory}
 * <li> Do some modifications in the model (add, find, move, remove, etc.) using the interfaces defined by the API
 * <li> Executing the method <code>clear</code> cleaning all modifications carried out
 * <li> Get the Model Manager providing access to the model 
 * </ul>
 * 
 * @see SiteFactory
 */
public interface SiteManager extends PanelLoadRequest
{
	/**
	 * This method provides access to the ModelManager provided by the model read from a file during the initialization of the SiteManager.
	 * @return The ModelManager where all data read from a file is being held
	 */
	ModelManager getSiteModelManager();

	/**
	 * This method obtains the root element of the model.
	 * @return Root element of the model
	 */
	ConfigElement getRootElement();

	/**
	 * This method removes all information created in the ModelManager representing the contents of the SiteManager. It 
	 * restores all the model to the state it was before constructing the SiteManager.
	 */
	void clear();
}
