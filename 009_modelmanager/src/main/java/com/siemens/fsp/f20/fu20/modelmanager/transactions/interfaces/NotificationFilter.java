package com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces;

import org.eclipse.emf.common.notify.Notification;

/**
 * Interface defines the protocol that a notification filter
 * must implement. The filter checks if the properties of a
 * notification are consistent with the valid notifications
 * that can be transmitted to a listener.
 *
 */
public interface NotificationFilter
{
	/**
	 * Method used to check if a notification is enabled in a
	 * filtering process. The method returns true if the notification
	 * must be sent to listeners.
	 * Notice that notifications can be or not handled by a filter
	 * that acts in the role of a proxy of the listener that receives
	 * the notifications. For example, the method can decide if a
	 * notification should be sent to the listener depending on
	 * the receivers and also the data included in the notification
	 * message.
	 * @return True if the notification message should be sent
	 */
	boolean isNotificationEnabled( Notification notification );
}
