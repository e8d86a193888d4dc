package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction.AuthorizationDataIdentifiers;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory.UseCaseType;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;

/**
 * {@link Executor} implementation for the CloseItem guard handling, which closes a {@link BaseItem}.
 *
 */
public class CloseItem
	extends TransactionExecutor
{
    private static final String CLOSE_ITEM_GUARD_ID = "CloseItem";

    /**
     * When true, the item's resources are deleted, and the save prompt and close are skipped.
     */
    private boolean _closeAndDelete = false; // delete the resources is closing?
    private BaseItem _item = null; // item to close
    private UseCaseType _useCaseType = null; // Use case type to define what information is given to the current use case

	/**
	 * Constructor
	 *
	 * @param itemToClose - The {@link BaseItem} to close.
	 * @param useCaseType - the UseCaseType of this close
	 */
	public CloseItem(BaseItem itemToClose, UseCaseType useCaseType)
	{
		// The item itself may be null; that case is reported only when the executor runs.
		Assert.isNotNull(useCaseType);
		_item = itemToClose;
		_useCaseType = useCaseType;
	}

	/**
	 * Sets if the resources has to be deleted during close or not.
	 *
	 * @param closeAndDelete true, if resources has to be deleted and the item has to be closed, otherwise false
	 */
	public void setCloseAndDelete(boolean closeAndDelete)
	{
		_closeAndDelete = closeAndDelete;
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
		// Check if there is a item to close
		if(getItem() != null)
		{
			// Check if resource has to be kept
			if(isCloseAndDelete() == false)
			{
				// Check if there is a source model and so the item was initialized
				boolean closedInitializedItem = ExecutorUtils.isItemInitialized(getItem());

				// Check if dirty flag must be handled and if there is a source config
				if(getUseCaseType().equals(UseCaseType.FULL) && closedInitializedItem)
				{
					// Only a FULL use case on an initialized item asks the user about saving;
					// otherwise the item closes without a prompt.
					CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();

					if(getItem().isSaveNeeded())
					{
						// Get the users answer if data needs to be saved
						int result = callback.saveConfirmation(0);

						// Check the user answer
						switch (result)
						{
							// User wants to save the data
							case (SWT.YES):
							{
								// Get the executor
								Executor saveConfigurationExecutor = AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getItem());

								// Execute the executor
								saveConfigurationExecutor.perform();

								// Go out of the switch
								break;
							}
							// User does not want to save the data
							case (SWT.NO):
							{
								// Go out of the switch
								break;
							}
							// User wants to cancel the close
							case (SWT.CANCEL):
							{
								// Cancel leaves the item open and returns without an error.
								return;
							}
							// Any other answer from the dialog is treated like NO, and the item is
							// closed without saving.
							default:
							{
								// Go out of the switch
								break;
							}

						}
					}
				}

				// Close the Item
				getItem().close();
			}
			// Delete the resources instead of closing the item
			else
			{
				// Only the delete path wraps ItemException; close() is called without any such
				// handling.
				try
				{
					// Delete the resources belonging to the Item
					getItem().delete();
				}
				catch (ItemException itemException)
				{
					throw new ExecutorException(itemException);
				}
			}
		}
		else
		{
			// Throw the corresponding exception to inform the user as the item to close is missing
			throw new ExecutorException(ExecutorExceptionResourceKeys.NO_ITEM_TO_CLOSE.getLocalizationKey());
		}
	}

	/**
	 * Returns the {@link BaseItem} to close.
	 *
	 * @return the {@link BaseItem} to close.
	 */
	private BaseItem getItem()
	{
		return _item;
	}

	/**
	 * The use case type
	 *
	 * @return the use case type
	 */
	private UseCaseType getUseCaseType()
	{
		return _useCaseType;
	}

	/**
	 * Checks if the resources of the item to close shall be deleted.
	 *
	 * @return true, when resources are deleted instead of closing, otherwise false
	 */
	private boolean isCloseAndDelete()
	{
		return _closeAndDelete;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#collectAuthorizationData()
	 */
	@Override
	protected void collectAuthorizationData(Map<AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException
	{
		super.collectAuthorizationData(authorizationData);

		// Add data for authorization
		BaseItem itemToClose = getItem();

		// Only a Site adds its organization unit to the authorization data; other items use the
		// base data only.
		if (itemToClose instanceof Site)
		{
			Site site = (Site) itemToClose;
			authorizationData.put(AuthorizationDataIdentifiers.ORGANIZATION_UNIT, BaseUtils.getOrganizationUnit(site.getSiteInfo().getBusinessChannelID()));
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#getDefaultIdentification()
	 */
	protected String getDefaultIdentification()
	{
		return CLOSE_ITEM_GUARD_ID;
	}
}
