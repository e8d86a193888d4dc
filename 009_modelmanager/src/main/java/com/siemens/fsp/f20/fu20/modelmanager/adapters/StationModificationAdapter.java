package com.siemens.fsp.f20.fu20.modelmanager.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.notify.Notification;

/**
 * Adapter that marks read-writable panel interfaces as dirty when their content changes.
 * 
 */
public class StationModificationAdapter extends ModelAdapter {

    @Override
    protected void doNotifyChanged(Notification aNotification, ConfigElement aNotifier, Feature aFeature) {

        // Setting the dirty flag below fires a notification of its own; ignoring it stops that
        // loop.
        if (aFeature.getName().equals("dirty")) {
            // Dirty notifications will be ignored
            return;
        }

        if (aFeature instanceof Reference && !((Reference) aFeature).isPrimary()) {
            // Only primary references are processed
            return;
        }

        ConfigElement stationElement = aNotifier;

        // For each configuration change, set the dirty attribute of every read-writable panel interface among the
        // notifier and its ancestors
        while (stationElement != null) {

            // Every read-writable panel interface from the notifier up to the root is marked, not
            // only the nearest one.
            if (stationElement.isInstanceOf("PanelInterface")) {
                if (ConfigElement.Status.READ_WRITABLE.equals(stationElement.getStatus())) {
                    stationElement.set("dirty", Boolean.TRUE);
                }
            }

            stationElement = stationElement.getParent();
        }
    }

    @Override
    protected void doReleaseResources() {
        // Nothing to release here
    }
}
