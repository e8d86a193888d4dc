package com.siemens.fsp.f20.fu20.models.configdata.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.AdapterControl;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Abstract basic implementation of the {@link Adapter} class to realize specific model processing.
 *
 */
public abstract class ModelAdapter implements Adapter, AdapterControl {

	/** Marker for unset attribute value of the GE model */
	public static final Object UNSET_VALUE = null;

	/**
	 * Determines whether the processing of the notification is enabled or not for this adapter.
	 * If processing is disabled, the notification is ignored
	 */
	private AtomicBoolean processingNotificationEnabled = new AtomicBoolean( false );


	/**
	 * {@inheritDoc}
	 */
	public void dispose()
	{
		// Also stops processing, since releaseResources disables notifications first.
		releaseResources();
	}


	/**
	 * {@inheritDoc}
	 */
	public Notifier getTarget()
	{
		// No target is tracked; setTarget ignores the notifier as well.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isAdapterForType( Object type )
	{
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void notifyChanged( Notification notification )
	{
		// Starts false, so no notification is handled until startProcessing is called.
		if( !processingNotificationEnabled.get() ) {
			return;
		}

		// Move, unset and other event types are ignored.
		switch( notification.getEventType() ) {
		case Notification.SET:
		case Notification.ADD:
		case Notification.ADD_MANY:
		case Notification.REMOVE:
		case Notification.REMOVE_MANY:
			// touch notifications and changes of transient features are skipped
			if( !notification.isTouch() && notification.getNotifier() instanceof ConfigElement && notification.getFeature() instanceof EStructuralFeature ) {
				// Changes to transient features never reach doNotifyChanged.
				if( ((EStructuralFeature)notification.getFeature()).isTransient() ) {
					return;
				}
				final ConfigElement notifier = (ConfigElement)notification.getNotifier();
				// Maps the EMF feature by name to the element type's Feature; the result may
				// depend on that name existing in the type.
				doNotifyChanged( notification, notifier, notifier.getElementType().getFeature(
						((EStructuralFeature)notification.getFeature()).getName() ) );
			}
			break;
		default:
			break;
		}
	}


	/**
	 * @see AdapterControl#releaseResources()
	 */
	@Override
	public void releaseResources()
	{
		// Stops first so no notification is handled while subclass resources are being released.
		stopProcessing();
		doReleaseResources();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTarget( final Notifier newTarget )
	{
		// nothing to be done here
	}

	@Override
	public void startProcessing()
	{
		releaseResources();
		// Enabled only after the release, so processing always starts from released resources.
		processingNotificationEnabled.getAndSet( true );
	}


	@Override
	public void stopProcessing()
	{
		processingNotificationEnabled.getAndSet( false );
	}

	/**
	 * Do actually perform the adapter specific action on notification.
	 * @param notification the IN Notification
	 * @param changedElement the changed El element
	 * @param changedFeature the over notification changed el feature
	 */
	protected abstract void doNotifyChanged( Notification notification, ConfigElement changedElement, Feature changedFeature );

	/**
	 * Release internally used resources.
	 */
	protected abstract void doReleaseResources();

	/**
	 * Gets all elements added to a child group either through SET or ADD.
	 *
	 * @param notification
	 *            Notification of type {@link Notification#SET} OR {@link Notification#ADD}
	 * @return A collection of al the elements added to a child group
	 */
	protected final Collection< ConfigElement > getElementsAddedToChildGroup( Notification notification )
	{

		Collection<?> addedElements;
		if( notification.getEventType() == Notification.ADD_MANY ) {
			// For ADD_MANY the notification's own collection is returned, not a copy.
			addedElements = (Collection<?>)notification.getNewValue();
		} else {
			// A single new value is wrapped into a new mutable list of one element, which may be
			// null.
			addedElements = new LinkedList<Object>( Collections.singletonList( notification.getNewValue() ) );
		}
		// Unchecked cast; the elements are assumed, not checked, to be ConfigElements.
		return (Collection< ConfigElement >)addedElements;
	}

	/**
	 * Gets all elements removed from a child group either through SET or REMOVE.
	 *
	 * @param notification
	 *            Notification of type {@link Notification#SET} OR {@link Notification#REMOVE}
	 * @return A collection of al the elements removed from a child group
	 */
	protected final Collection< ConfigElement > getElementsRemovedFromChildGroup( Notification notification )
	{

		Collection<?> removedElements;
		if( notification.getEventType() == Notification.REMOVE_MANY ) {
			// For REMOVE_MANY the notification's own collection is returned, not a copy.
			removedElements = (Collection<?>)notification.getOldValue();
		} else {
			// A single old value is wrapped into a new mutable list of one element, which may be
			// null.
			removedElements = new LinkedList<Object>( Collections.singletonList( notification.getOldValue() ) );
		}
		return (Collection< ConfigElement >)removedElements;
	}

	/**
	 * Gets all elements replaced in a child group through SET.
	 *
	 * @param notification
	 *            Notification of type #SET
	 * @return A collection of all the elements replaced in a child group
	 */
	protected final Collection< ConfigElement > getElementsReplacedInChildGroup( Notification notification )
	{

		// Holds the old value only; the immutable singleton may contain null.
		return Collections.singleton( (ConfigElement)notification.getOldValue() );
	}

	/**
	 * Determines whether the {@link Notification} represents an addition of an attribute to a {@link ConfigElement}.
	 *
	 * @param noti
	 * @return {@code true} if an addition occurred
	 */
	protected final boolean isAddedToChildGroup( Notification noti )
	{
		// Because UNSET_VALUE is null, this outer check already excludes a SET to the unset value.
		if( noti.getNewValue() != null ) {
			if( (noti.getEventType() == Notification.ADD) || (noti.getEventType() == Notification.ADD_MANY)
					|| ((noti.getEventType() == Notification.SET) && (noti.getNewValue() != UNSET_VALUE)) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Determines wether the type of the notification is a set
	 *
	 * @param noti
	 * @return {@code true} if event type equals notification set
	 */
	protected final boolean isPropertySet( Notification noti )
	{
		if( noti.getEventType() == Notification.SET ) {
			return true;
		}
		return false;
	}

	/**
	 * Determines whether the {@link Notification} represents a removal of an attribute from a {@link ConfigElement}.
	 *
	 * @param noti
	 * @return {@code true} if a removal occurred
	 */
	protected final boolean isRemovedFromChildGroup( Notification noti )
	{
		if( noti.getOldValue() != null ) {
			// A SET counts as a removal only when it sets the unset value while an old value
			// existed.
			if( (noti.getEventType() == Notification.REMOVE) || (noti.getEventType() == Notification.REMOVE_MANY)
					|| ((noti.getEventType() == Notification.SET) && (noti.getNewValue() == UNSET_VALUE)) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Determines whether the {@link Notification} represents a replace operation of an attribute in a {@link ConfigElement}.
	 *
	 * @param noti
	 * @return {@code true} if a replace occurred
	 */
	protected final boolean isReplacedInChildGroup( Notification noti )
	{
		// Because UNSET_VALUE is null, the null checks here already cover the inner test.
		if( (noti.getEventType() == Notification.SET) && (noti.getNewValue() != null) && (noti.getOldValue() != null) ) {
			// This test prevents that a 'set(UNSET_VALUE)' that has the same effect like a remove operation
			// is handled like a replace operation.
			if( (noti.getNewValue() != UNSET_VALUE) && (noti.getOldValue() != UNSET_VALUE) ) {
				return true;
			}
		}
		return false;
	}

}
