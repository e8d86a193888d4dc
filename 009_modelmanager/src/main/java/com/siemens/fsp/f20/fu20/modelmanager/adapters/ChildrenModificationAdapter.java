/*
 * Keeps configuration element IDs current when an element's child group changes. For each
 * child-group notification, the notifier's ID is refreshed first. Then every element reported as
 * removed, replaced or added is refreshed, along with its whole descendant subtree, through a
 * recursive helper. Elements that do not support IDs are skipped, but their descendants are still
 * visited.
 */
package com.siemens.fsp.f20.fu20.modelmanager.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.CeidSupported;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementIDManager;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;

/**
 * Adapter used for modification of model in terms of children changes.<br>
 * Configuration element IDs of the notifier and of the affected children subtrees are updated.
 * 
 */
public class ChildrenModificationAdapter extends ModelAdapter {

    /**
     * Walks depth first, updating each element before descending into its children. An empty
     * collection does nothing.
     */
    private void updateConfigElementId(Collection<ConfigElement> aChildren) {

        for (ConfigElement child : aChildren) {
            if (child instanceof CeidSupported) {
                ConfigElementIDManager manager = ConfigElementIDManager.INSTANCE;
                manager.updateConfigElementID((CeidSupported) child, null, null);
            }

            List<ConfigElement> grandChildren = child.getChildren();
            if (!grandChildren.isEmpty()) {
                updateConfigElementId(grandChildren);
            }
        }
    }

    @Override
    protected void doNotifyChanged(Notification aNotification, ConfigElement aNotifier, Feature aFeature) {

        // Notifications for any other feature kind are ignored entirely.
        if (aFeature instanceof ChildGroup) {

            if (aNotifier instanceof CeidSupported) {
                ConfigElementIDManager manager = ConfigElementIDManager.INSTANCE;
                manager.updateConfigElementID((CeidSupported) aNotifier, null, null);
            }

            // The three checks are independent, so a notification matching several categories
            // updates each matching collection, and an element listed in more than one is updated
            // again.
            if (isRemovedFromChildGroup(aNotification)) {
                Collection<ConfigElement> discarded = getElementsRemovedFromChildGroup(aNotification);
                updateConfigElementId(discarded);
            }

            if (isReplacedInChildGroup(aNotification)) {
                Collection<ConfigElement> replaced = getElementsReplacedInChildGroup(aNotification);
                updateConfigElementId(replaced);
            }

            if (isAddedToChildGroup(aNotification)) {
                Collection<ConfigElement> added = getElementsAddedToChildGroup(aNotification);
                updateConfigElementId(added);
            }
        }
    }

    @Override
    protected void doReleaseResources() {
        // It does not have any resource to release
    }

}
