package com.siemens.fsp.f20.fu20.modelmanager.adapters;

import com.siemens.fsp.f20.fu20.modelmanager.adapters.utils.AdapterUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;

/**
 * {@link Adapter} implementation used to register/resign {@link Adapter}'s recursively on {@link ConfigElement}'s.<br>
 * The incoming {@link Adapter} instance is used for actual registration.
 * 
 */
public class NotificationAdapterHandler extends ModelAdapter {

    /**
     * The actual {@link Adapter} instance that is used for model operations
     */
    private Adapter _notificationAdapter = null;

    public NotificationAdapterHandler(Adapter aNotificationAdapter) {
        // The adapter must not be null, because it is the one attached to every element.
        Assert.isNotNull(aNotificationAdapter);

        _notificationAdapter = aNotificationAdapter;
    }

    /**
     * Method used to add {@link #_notificationAdapter} instance to given configuration element
     * 
     * @param aConfigurationElement configuration element that will be registered
     */
    private void addAdapter(final ConfigElement aConfigurationElement) {
        AdapterUtils.addAdapter(aConfigurationElement, this.getNotificationAdapter());
    }


    /**
     * Accesses internal {@link #_notificationAdapter} object
     * 
     * @return internal {@link #_notificationAdapter} object
     */
    private Adapter getNotificationAdapter() {
        return _notificationAdapter;
    }

    /**
     * Methods used to remove {@link #_notificationAdapter} from the given {@link ConfigElement}
     * 
     * @param aConfigurationElement {@link ConfigElement} that has been registered as {@link #_notificationAdapter}
     *        container
     */
    private void removeAdapter(final ConfigElement aConfigurationElement) {
        aConfigurationElement.eAdapters().remove(this.getNotificationAdapter());
    }

    /**
     * See {@link #removeAdapter(ConfigElement)} <br>
     * <b>Hint:</b> We should clean the whole subtree at deletion to avoid some dead adapters
     * 
     * @param aRemovedElements elements that need to have the {@link #_notificationAdapter} removed
     */
    private void removeAdaptersFromElements(final Collection<ConfigElement> aRemovedElements) {
        for (ConfigElement element : aRemovedElements) {

            removeAdapter(element);

            // getAllContents walks the whole subtree, so descendants are detached too, not just
            // the top element.
            final Iterator<ConfigElement> contentIterator = element.getAllContents();

            while (contentIterator.hasNext()) {
                final ConfigElement child = contentIterator.next();
                removeAdapter(child);
            }
        }
    }

    @Override
    protected void doNotifyChanged(final Notification aNotification, final ConfigElement aNotifier,
            final Feature aFeature) {

        if (aFeature instanceof ChildGroup) {
            // An added element is attached together with its entire subtree, because the subtree
            // arrives with it.
            if (isAddedToChildGroup(aNotification)) {
                final Collection<ConfigElement> newElements = getElementsAddedToChildGroup(aNotification);

                for (ConfigElement element : newElements) {

                    addAdapter(element);

                    final Iterator<ConfigElement> contentIterator = element.getAllContents();

                    while (contentIterator.hasNext()) {
                        addAdapter(contentIterator.next());
                    }
                }

                // A replace counts as an add, so the replaced elements are handled only inside
                // this branch.
                if (isReplacedInChildGroup(aNotification)) {
                    final Collection<ConfigElement> oldElements = getElementsReplacedInChildGroup(aNotification);

                    removeAdaptersFromElements(oldElements);
                }

            } else if (isRemovedFromChildGroup(aNotification)) {
                removeAdaptersFromElements(getElementsRemovedFromChildGroup(aNotification));
            }
        }
    }

    @Override
    protected void doReleaseResources() {
        // No additional resources need to be released
    }
}
