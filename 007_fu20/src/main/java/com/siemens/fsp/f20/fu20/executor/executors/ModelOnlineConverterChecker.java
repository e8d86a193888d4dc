/*
 * Runs the converter consistency check over a configuration metadata model as an authorized
 * executor step. The constructor asserts and stores the metadata. perform hands it to a new
 * consistency checker. Any ClassNotFoundException, IllegalArgumentException or
 * IllegalAccessException from the check is rethrown wrapped in an ExecutorException, so callers
 * handle a single exception type.
 */
package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverterConsistencyChecker;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;

import org.eclipse.core.runtime.Assert;

/**
 * {@link ModelOnlineConverterChecker} check if ModelOnlineConverter are present for each ConfigElementType 
 */
public class ModelOnlineConverterChecker extends AuthorizedExecutor 
{
	/**
	 * GuardExtension Id
	 */
	private static final String MODEL_ONLINE_CONVERTER_CHECKER_GUARD_ID = "ModelOnlineConverterChecker"; //$NON-NLS-1$
	/**
	 * ConfigMetadata
	 */
	private ConfigMetadata _configMetadata = null;

	/**
	 * @param	configMetadata model repository
	 */
	public ModelOnlineConverterChecker(ConfigMetadata configMetadata) 
	{
		super();
		// A null metadata fails here, at construction, rather than later inside perform.
		Assert.isNotNull(configMetadata);
		_configMetadata = configMetadata;
	}

	/**
	 * @throws ExecutorException
	 * @see com.siemens.fsp.f20.fu20.core.executor.base.Executor#perform()
	 */
	public void perform() throws ExecutorException 
	{
		// A fresh checker is created on each call, so no checker state carries over between runs.
		ModelOnlineConverterConsistencyChecker mocc = new ModelOnlineConverterConsistencyChecker();
		try
		{
			mocc.check(_configMetadata);
		}
		catch (ClassNotFoundException | IllegalArgumentException | IllegalAccessException e)
		{
			throw new ExecutorException(e);
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.executor.executors.base.AbstractExecutor#getDefaultIdentification()
	 */
	protected String getDefaultIdentification() 
	{
		// The guard id constant also serves as this executor's default identification.
		return MODEL_ONLINE_CONVERTER_CHECKER_GUARD_ID;
	}
}
