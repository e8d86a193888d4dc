/*
 * Lazily creates one shared factory that builds a new executor on every call, with find-all and
 * find-next differing only in the boolean flag passed to FaRFindExecutor.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.executors.factory;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.ui.findandreplace.executors.FaRFindExecutor;
import com.siemens.fsp.f20.fu20.ui.findandreplace.executors.FaRReplaceExecutor;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;

/**
 * Singleton which implements the {@link FaRExecutorFactory} interface.
 * 
 */
public final class FaRExecutorFactoryImpl implements FaRExecutorFactory {

	/**
	 * Typed as the interface; it stays null until the first getInstance call.
	 */
	private static FaRExecutorFactory executorFactory = null;

	/**
	 * Creates the instance on first use and returns the same object afterwards;
	 * AbstractFaRExecutorFactory wraps this result in an authorization proxy.
	 */
	public static FaRExecutorFactory getInstance() {
		if (executorFactory == null) {
			executorFactory = new FaRExecutorFactoryImpl();
		}

		return executorFactory;
	}

	/**
	 * Private constructor, use {@link #getInstance()} instead.
	 */
	private FaRExecutorFactoryImpl() {
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.ui.findandreplace.executors.factory.FaRExecutorFactory#getFindAll(com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters,
	 *      com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider)
	 */
	@Override
	public Executor getFindAll(FaRParameters parameters, ModelProvider modelProvider) {
		// Passes true as the third argument, the only difference from getFindNext, which passes
		// false.
		return new FaRFindExecutor(parameters, modelProvider, true);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.ui.findandreplace.executors.factory.FaRExecutorFactory#getFindNext(com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters,
	 *      com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider)
	 */

	@Override
	public Executor getFindNext(FaRParameters parameters, ModelProvider modelProvider) {
		return new FaRFindExecutor(parameters, modelProvider, false);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.ui.findandreplace.executors.factory.FaRExecutorFactory#getReplace(com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters,
	 *      com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList)
	 */

	@Override
	public Executor getReplace(FaRParameters parameters,
			LinkedConfigElementList elementList) {
		// Unlike the find executors, the replace executor works on an element list that has
		// already been chosen, not on a model provider.
		return new FaRReplaceExecutor(parameters, elementList);
	}

}
