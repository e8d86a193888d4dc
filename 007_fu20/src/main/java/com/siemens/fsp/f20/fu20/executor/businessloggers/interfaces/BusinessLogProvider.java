package com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.List;

/**
 * The interface for business log providers.
 */
public interface BusinessLogProvider
{
	/**
	 * Retrieve the business log for the specified business action.
	 * 
	 * @param item The host item for which or on which the action was executed.
	 * @param panelID the panelID for which the log has to be retrieved.
	 * 
	 * @return The problems as returned by the log.
	 * 
	 * @throws ExecutorException Is thrown in case there is something wrong with the business logger.
	 */
	public List<? extends ModelProblem> getLog(BaseItem item, Integer panelID) throws ExecutorException;
}
