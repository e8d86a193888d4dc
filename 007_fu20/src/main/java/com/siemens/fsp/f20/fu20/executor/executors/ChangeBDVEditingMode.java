package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.status.ExecutorStatusService;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

/**
 * Executor implementation for the ChangeBDVEditingMode guard handling, which changes the editing mode of a BDV.
 *
 */
public class ChangeBDVEditingMode
		extends TransactionExecutor
{
    private static final String CHANGE_BDV_EDITING_MODE_GUARD_ID = "ChangeBDVEditingMode";

    private BaseItem _item = null; // Item of executor
    private ItemMode _itemModeSwitchTo = null; // Mode which the caller wants to switch to

	/**
	 * Constructor
	 *
	 * @param item - the {@link BaseItem} to change.
	 * @param itemModeSwitchTo - the item mode to switch to
	 */
	public ChangeBDVEditingMode(BaseItem item, ItemMode itemModeSwitchTo)
	{
		_item = item;
		_itemModeSwitchTo = itemModeSwitchTo;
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
		// Check if mode has to be changed
		ItemMode currentItemMode = getItem().getMode();
		// Switching to the mode the item already has does nothing, and no event is fired.
		if (!currentItemMode.equals(getItemModeSwitchTo()))
		{
			// Only ItemException is wrapped; any other exception from setMode or fireEvent
			// propagates unchanged.
			try
			{
				// Switch BDV to desired mode
				getItem().setMode(getItemModeSwitchTo());

				// Fire edit mode event
				ExecutorStatusService.getInstance().fireEvent(getItem().getRootElement());
			}
			catch (ItemException itemException)
			{
				throw new ExecutorException(itemException);
			}
		}
	}

	/**
	 * Returns the {@link BaseItem} to change.
	 *
	 * @return the {@link BaseItem} to change.
	 */
	private BaseItem getItem()
	{
		return _item;
	}

	/**
	 * The item mode to change to
	 *
	 * @return the item mode
	 */
	private ItemMode getItemModeSwitchTo()
	{
		return _itemModeSwitchTo;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#getDefaultIdentification()
	 */
	protected String getDefaultIdentification()
	{
		return CHANGE_BDV_EDITING_MODE_GUARD_ID;
	}
}
