package com.siemens.fsp.f20.fu20.constraints.constraints.factory;

import com.siemens.fsp.f20.fu20.constraints.constraints.impl.ModelConstraintsImpl;
import com.siemens.fsp.f20.fu20.constraints.constraints.interfaces.ModelConstraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData;

/**
 * 
 *         This class is responsible to create the model constraints instance
 *         which implements ModelConstraints interface.
 * 
 */
public abstract class ModelConstraintsFactory {

	/**
	 * 
	 * This method creates an instance of ModelConstraints.
	 * 
	 * @param sharedData
	 * 
	 *            input parameter
	 *            {@link com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData}
	 *            holding the information about the current document
	 * @param modelInfoProvider
	 *            model info provider
	 * 
	 * @return a new instance
	 */
	public static ModelConstraints createModelConstraints(SharedData sharedData, ModelInfoProvider modelInfoProvider) {
		// Every call returns a fresh instance; nothing is cached, so callers that need one shared
		// set of model constraints must keep the returned object themselves.
		return new ModelConstraintsImpl(sharedData, modelInfoProvider);
	}

}
