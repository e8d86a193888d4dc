package com.siemens.fsp.f20.fu20.modelmanager.transactions;

import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.NotificationFilter;

import org.eclipse.emf.common.notify.Notification;

/**
 * Class defining a business case filter. Notifications are only
 * transmitted to receivers while a business transaction is running.
 *
 */
public class BusinessNotificationFilter implements NotificationFilter
{
	/**
	 * Constructor.
	 */
	public BusinessNotificationFilter()
	{
	}

	/**
	 * Method used to decide if a notification must be sent depending on
	 * the state of the current transaction.
	 * The notification is only sent if the current transaction is running.
	 */
	@Override
	public boolean isNotificationEnabled( Notification notification )
	{
		// The filter depends on global transaction state, not on the notification itself, so the
		// same message can pass or be dropped depending on when it is sent.
		boolean enabled = true;

		TransactionManager.TransactionState state = TransactionManager.getInstance().getTransactionState();

		// A null state (no transaction on the stack) fails this check as well, so notifications
		// are dropped both outside transactions and while one is created, suspended or terminated.
		if( !TransactionManager.TransactionState.TRANSACTION_RUNNING.equals( state ) )
			enabled = false;

		return enabled;
	}
}
