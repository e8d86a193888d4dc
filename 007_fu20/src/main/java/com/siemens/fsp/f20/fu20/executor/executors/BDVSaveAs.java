package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

/**
 * {@link Executor} implementation for the BDVSaveAs guard handling, which saves a BDV to a given file.
 *
 */
public class BDVSaveAs
		extends TransactionExecutor
{
	private static final String BDV_SAVE_AS_GUARD_ID = "BDVSaveAs";


	private BaseItem _item = null; 	/** The {@link BaseItem} to save. */
	private File _saveAsFile = null; 	/** The file to save the item to. */
	/**
	 * Null stands for "no result yet"; getResult turns it into an empty list.
	 */
	private Collection<?> _result = null; 	/** The result of this executor */


	/**
	 * Constructor
	 *
	 * @param item - the {@link BaseItem} to save.
	 */
	public BDVSaveAs(BaseItem item)
	{
		_item = item;
	}

	/**
	 * Returns the result of the executor.
	 *
	 * @return the result of the executor
	 */
	@Override
	public Collection<?> getResult()
	{
		return getResultInternal();
	}

	/**
	 * Sets the file to save the item to.
	 *
	 * @param saveAsFile
	 */
	public void setSaveAsFile(File saveAsFile)
	{
		_saveAsFile = saveAsFile;
	}

	/*
	 * (non-Javadoc)
	 *
	 *
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#transactionPerform()
	 */
	@Override
	public void transactionPerform()
		throws ExecutorException
	{
		// The result is reset first, so a failed save leaves an empty result rather than one from
		// an earlier run.
		setResultInternal(null);

		// Get the executor factory
		CommandsExecutorFactory executorFactory = AbstractCommandsExecutorFactory.getFactory();

		// Create the save executor
		Executor saveExecutor = executorFactory.getSaveConfiguration(getItem(), getSaveAsFile());

		// Execute it
		saveExecutor.perform();

		// Set the result of save as executor to this executor
		setResultInternal(saveExecutor.getResult());
	}

	/**
	 * Returns the {@link BaseItem} to save.
	 *
	 * @return the {@link BaseItem} to save.
	 */
	private BaseItem getItem()
	{
		return _item;
	}

	/**
	 * getResultInternal()
	 *
	 * @return the result or empty collection
	 */
	private Collection<?> getResultInternal()
	{
		// Return result or empty collection
		if (null == _result)
		{
			// The empty list is cached in the field, so later calls return the same immutable
			// instance.
			_result = Collections.emptyList();
		}
		return _result;
	}

	/**
	 * Returns the file to save the item to.
	 *
	 * @return the file to save the item to.
	 */
	private File getSaveAsFile()
	{
		return _saveAsFile;
	}

	/**
	 * setResultInternal()
	 *
	 * @param result
	 */
	private void setResultInternal(Collection<?> result)
	{
		_result = result;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#getDefaultIdentification()
	 */
	protected String getDefaultIdentification()
	{
		return BDV_SAVE_AS_GUARD_ID;
	}
}
