package com.siemens.fsp.f20.fu20.modelmanager.transactions;

import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.NotificationFilter;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;

/**
 * Class implements a decorator for the object {@link Adapter}. It enables or
 * disables the notification of the target adapter when a notification occurs.
 * The filter used to implement this procedure is defined by the object
 * {@link NotificationFilter} which defines the <code>isNotificationEnabled</code>
 * method that allows deciding which notifications must be transmitted to the
 * adapter.
 * <p>
 * The class is an immutable object (i.e. an object which is not modified after
 * its construction). In order to build the class, the user must provide an
 * instance of {@link Adapter} and an instance of {@link NotificationFilter}
 * used to filter the transmission of notifications to the Adapter.
 *
 */
public class BusinessFilterAdapter implements Adapter
{
	/**
	 * Target notifier to be decorated to allow filtering of notifications
	 */
	private Adapter _adapter = null;

	/**
	 * Filter used to enable/disable the notification of the target adapter.
	 */
	private NotificationFilter _filter = null;

	/**
	 * Constructor.
	 * It does set the two internal elements of the instance:
	 * <ul>
	 * <li> The adapter to be decorated with filtering capabilities
	 * <li> The filter to be used
	 * </ul>
	 * The two elements cannot be null (<code>Assert</code> verifies this constraint).
	 * @param adapter Adapter to be decorated
	 * @param filter Filter used
	 */
	public BusinessFilterAdapter( Adapter adapter, NotificationFilter filter )
	{
		//	Check that parameters are valid (not null)
		Assert.isNotNull( adapter );
		// Both checks run before any field is set, so a failed assertion leaves no half-built
		// decorator; every later call goes to _adapter and _filter with no null check.
		Assert.isNotNull( filter );

		//	Keep a reference to the parameters of the constructor
		_adapter = adapter;
		_filter = filter;
	}

	/**
	 * This method returns the object associated with the adapter that aggregates
	 * the filtering capabilities together with notification of the base class.
	 */
	@Override
	public Notifier getTarget()
	{
		// The target is always held by the wrapped adapter, never by this decorator, so the
		// wrapper and the wrapped adapter report the same notifier.
		return _adapter.getTarget();
	}

	/**
	 * This method decides if the adapter passed as parameter is managed
	 * by this class.
	 */
	@Override
	public boolean isAdapterForType( Object type )
	{
		return _adapter.isAdapterForType( type );
	}

	/**
	 * This method does send a notification but it depends on the value of a filter
	 * instance. The notification is sent through the base adapter only if the filter
	 * enables it.
	 */
	@Override
	public void notifyChanged( Notification msg )
	{
		// Only delivery is filtered; target handling and type queries always pass through, so a
		// filtered adapter stays attached while it gets no change events.
		if( _filter.isNotificationEnabled( msg ) )
			_adapter.notifyChanged( msg );
	}

	/**
	 * This method set the object associated with the adapter that aggregates the 
	 * filtering capabilities together with notification of the base class.
	 */
	@Override
	public void setTarget( Notifier newTarget )
	{
		// Setting the target on the wrapped adapter keeps it in step with the notifier this
		// decorator is attached to.
		_adapter.setTarget( newTarget );
	}
}
