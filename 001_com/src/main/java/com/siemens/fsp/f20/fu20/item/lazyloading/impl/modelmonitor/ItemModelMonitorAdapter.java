/*
 * Watches site elements in the config model and turns their panel list changes into lazy-loading
 * state callbacks. The model delivers each change to notifyChanged, which drops anything that is
 * not a SiteElem change to the panels or hostedPanels feature. Single and bulk adds and removes
 * are then unpacked into one panel element at a time. Each panel goes through notifyAddPanel or
 * notifyRemovePanel, which trace it and forward it to the ItemModelNotifyable passed to the
 * constructor.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.impl.modelmonitor;

import com.siemens.fsp.f20.fu20.item.lazyloading.impl.LazyLoadingHelper;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * ItemModelMonitorAdapter listens to the config model for use in Automation
 * item lazy loading.
 *
 * The adapter calls the notification functions of its ItemModelNotifyable
 * whenever panels are added to or removed from SiteElem entries in the model.
 * This is used for the Item and its panel tree state management.
 *
 */
public class ItemModelMonitorAdapter extends AdapterImpl {

    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), ItemModelMonitorAdapter.class);

    /**
     * Receives every onCreated and onRemoved call. It is set once in the constructor, and the
     * shown code never checks it for null.
     */
    private ItemModelNotifyable _stateManager = null;

    public ItemModelMonitorAdapter(final ItemModelNotifyable stateMgr) {
        _stateManager = stateMgr;
    }

    @Override
    public boolean isAdapterForType(final Object type) {

        // The adapter only claims to adapt SiteElem types, so a type lookup for any other model
        // type will not select it.
        if (ConfigDataUtils.isInstanceOf(type, "SiteElem")) {
            return true;
        }
        return false;
    }

    @Override
    public void notifyChanged(final Notification msg) {
        super.notifyChanged(msg);

        Object object = msg.getNotifier();

        // Notifiers that are not ConfigElement are logged as errors and dropped, because the casts
        // below need a ConfigElement.
        if (!(object instanceof ConfigElement)) {
            LOGGER.error(
                    new StringBuilder().append(".notifyChanged: expected notification from ConfigElement but got ")
                            .append(object.getClass()).toString());
            return;
        }

        ConfigElement site = (ConfigElement) object;

        // we handle only SiteElements now
        if (!ConfigDataUtils.isInstanceOf(site, "SiteElem")) {
            return;
        }

        // check notification type
        if (msg.getFeature() instanceof EStructuralFeature) {
            String featureName = ((EStructuralFeature) msg.getFeature()).getName();
            if (!featureName.equals("panels") && !featureName.equals("hostedPanels")) {
                // only watch one or more panels added or removed
                return;
            }
        }

        switch (msg.getEventType()) {
            case Notification.ADD:
                // For a single ADD the added panel is the new value. For a single REMOVE it is the
                // old value.
                notifyAddPanel((ConfigElement) msg.getNewValue());
                break;

            case Notification.REMOVE:
                notifyRemovePanel((ConfigElement) msg.getOldValue());
                break;

            case Notification.ADD_MANY:
                // For bulk events the value is a list, and each entry gets its own callback in
                // list order. For example, removing two panels at once gives one REMOVE_MANY and
                // two onRemoved calls.
                for (Object newVal : (List<?>) msg.getNewValue()) {
                    notifyAddPanel((ConfigElement) newVal);
                }
                break;

            case Notification.REMOVE_MANY:
                for (Object oldVal : (List<?>) msg.getOldValue()) {
                    notifyRemovePanel((ConfigElement) oldVal);
                }
                break;
            // Other event types on the panel features, such as SET or MOVE, cause no callback and
            // are only logged as a warning.
            default:
                // ignore
                LOGGER.warn(new StringBuilder().append(".notifyChanged: unhandled event type ").append(msg.getEventType())
                        .toString());
                break;
        }
    }

    private void notifyAddPanel(final ConfigElement panelElement) {
        LOGGER.trace(new StringBuilder().append(".notifyAddPanel: adding panel ")
                .append(LazyLoadingHelper.uniqueIdentifier(panelElement)).toString());
        _stateManager.onCreated(panelElement);

    }

    private void notifyRemovePanel(final ConfigElement panelElement) {
        LOGGER.trace(new StringBuilder().append(".notifyRemovePanel: removing panel ")
                .append(LazyLoadingHelper.uniqueIdentifier(panelElement)).toString());
        _stateManager.onRemoved(panelElement);

    }

}
