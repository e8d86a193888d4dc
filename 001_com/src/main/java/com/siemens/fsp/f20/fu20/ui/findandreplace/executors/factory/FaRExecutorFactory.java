package com.siemens.fsp.f20.fu20.ui.findandreplace.executors.factory;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;

/**
 * This class defines the possible executors that can be used in this part of
 * the plug-in.
 * 
 */
public interface FaRExecutorFactory {

	/**
	 * Returns an {@link Executor} which finds all occurrences for a given
	 * search.
	 * 
	 * @param parameters
	 *            parameters for the search to be executed
	 * @param modelProvider
	 *            the model provider
	 * 
	 * @return an {@link Executor} for the find all operation
	 * 
	 * @see com.siemens.fsp.f20.fu20.ui.findandreplace.executors.FaRFindExecutor
	 */

	Executor getFindAll(FaRParameters parameters, ModelProvider modelProvider);

	/**
	 * Returns an {@link Executor} which finds the next occurrence that matches
	 * the search criteria.
	 * 
	 * @param parameters
	 *            parameters for the search to be executed
	 * @param modelProvider
	 *            the model provider
	 * 
	 * @return an {@link Executor} for the find next operation
	 * 
	 * @see com.siemens.fsp.f20.fu20.ui.findandreplace.executors.FaRFindExecutor
	 */
	Executor getFindNext(FaRParameters parameters, ModelProvider modelProvider);

	/**
	 * Returns an {@link Executor} which performs the replace operation on the
	 * given list of elements.
	 * 
	 * @param parameters
	 *            parameters for the search to be executed
	 * @param elementList
	 *            list of elements to be changed.
	 * 
	 * @return an {@link Executor} for the replace operation
	 * 
	 * @see com.siemens.fsp.f20.fu20.ui.findandreplace.executors.FaRReplaceExecutor
	 */
	Executor getReplace(FaRParameters parameters,
			LinkedConfigElementList elementList);

}//FaRExecutorFactory
