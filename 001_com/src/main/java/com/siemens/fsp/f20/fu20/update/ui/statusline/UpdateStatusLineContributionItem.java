/*
 * Status-line icon item that mirrors the panel content downloader's worker state. Each instance
 * registers itself as a WorkerListener when constructed. Every state it receives through
 * workerStateChanged is stored in _workerState, and then displayAsync is called. getImage and
 * getTooltip map that stored state to an icon and a tooltip. The state starts as
 * WORKER_HAS_STOPPED, so nothing shows until the first notification. dispose deregisters the
 * listener and releases the grayed icon copy, the only image this item creates itself.
 */
package com.siemens.fsp.f20.fu20.update.ui.statusline;

import com.siemens.fsp.f20.fu20.core.ui.plugin.IconStatusLineContributionItem;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.WorkerListener;
import com.siemens.fsp.f20.fu20.update.ui.plugin.UpdateUiPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class UpdateStatusLineContributionItem extends IconStatusLineContributionItem implements WorkerListener {

    private static final Log LOGGER = LogFactory.getLog(UpdateStatusLineContributionItem.class);

    /**
     * the resource key of the icon shown while the worker is running
     */
    public static final String STATE_CONNECTED_ICON = "plugin.state.firmwareUpdate";

    /**
     * the resource key of the tooltip used for disconnected state
     */
    public static final String STATE_DISCONNECTED_TOOLTIP = "plugin.updatestatuslinecontributionitem.disconnected.tooltip";

    /**
     * the resource key of the tooltip used for connected state
     */
    public static final String STATE_CONNECTED_TOOLTIP = "plugin.updatestatuslinecontributionitem.connected.tooltip";

    /**
     * the current grayed image displayed
     */
    private Image _grayedImage = null;

    /**
     * The current worker state
     */
    private WorkerState _workerState = WorkerState.WORKER_HAS_STOPPED;

    public UpdateStatusLineContributionItem() {
        // The no-argument form delegates with a null id.
        this(null);
    }

    public UpdateStatusLineContributionItem(String id) {
        // Because registration happens here, every instance must be disposed, or the downloader
        // keeps a reference to it.
        super(id);
        // register as listener for background work notifications
        PanelContentDownloaderPlugin.getDefault().addBackgroundWorkListener(this);
    }
    
    /**
     * {@inheritDoc}
     *
     * @see com.siemens.fsp.f20.fu20.core.ui.plugin.IconStatusLineContributionItem#dispose()
     */
    @Override
    public void dispose() {

        // deregister as listener for background work notifications
        PanelContentDownloaderPlugin.getDefault().removeBackgroundWorkListener(this);

        // Only the grayed copy is disposed, since it was created here; plugin resource images are
        // not owned by this item.
        if (_grayedImage != null) {
            _grayedImage.dispose();
            _grayedImage = null;
        }

        super.dispose();
    }

    /**
     * {@inheritDoc}
     *
     * @see com.siemens.fsp.f20.fu20.panelcontentdownloader.services.WorkerListener#workerStateChanged(com.siemens.fsp.f20.fu20.panelcontentdownloader.services.WorkerListener.WorkerState)
     */
    public void workerStateChanged(WorkerState state) {
        LOGGER.trace(new StringBuilder(".workerStateChanged: ").append(state).toString());

        _workerState = state;
        // The stored state takes effect only when the display logic reads it again through
        // getImage and getTooltip.
        displayAsync();
    }

    @Override
    protected Image getImage() {

        Image image = null;

        // Releases the copy from the previous call first; without this, each repeated call in
        // WORKER_IS_BEING_STOPPED would leave one gray image undisposed.
        if (_grayedImage != null) {
            _grayedImage.dispose();
            _grayedImage = null;
        }

        switch (_workerState) {
            case WORKER_HAS_STARTED: {
                image = UpdateUiPlugin.getDefault().getResourceImage(STATE_CONNECTED_ICON);
                break;
            }
            case WORKER_IS_BEING_STOPPED: {

                Image originalImage = UpdateUiPlugin.getDefault().getResourceImage(STATE_CONNECTED_ICON);
                // SWT.IMAGE_GRAY creates a new image resource, which is kept in _grayedImage so
                // the next call or dispose frees it.
                image = new Image(PlatformUI.getWorkbench().getDisplay(), originalImage, SWT.IMAGE_GRAY);
                _grayedImage = image;
                break;
            }
            // The image stays null, so no icon shows in this state.
            case WORKER_HAS_STOPPED: {
                // no image while the worker is stopped
                break;
            }
            // Catches any WorkerState value not handled above, logs it and falls back to the
            // resource image keyed "Unknown".
            default: {
                LOGGER.warn(new StringBuilder(".getImage: Not expected state ").append(_workerState).toString());
                image = UpdateUiPlugin.getDefault().getResourceImage("Unknown");
                break;
            }
        }

        return image;
    }

    @Override
    protected String getTooltip() {

        String tooltip = null;

        // TODO currently the state of the panel content downloader is used
        switch (_workerState) {
            case WORKER_HAS_STARTED: {
                tooltip = UpdateUiPlugin.getDefault().getResourceString(STATE_CONNECTED_TOOLTIP);
                break;
            }
            case WORKER_IS_BEING_STOPPED: {
                // While the worker is stopping, the disconnected tooltip is shown together with
                // the grayed icon.
                tooltip = UpdateUiPlugin.getDefault().getResourceString(STATE_DISCONNECTED_TOOLTIP);
                break;
            }
            case WORKER_HAS_STOPPED: {
                // An empty string rather than null is returned for the stopped state and for
                // unexpected states.
                tooltip = "";
                break;
            }
            default: {
                LOGGER.warn(new StringBuilder(".getTooltip: Not expected state ").append(_workerState).toString());
                tooltip = "";
                break;
            }
        }

        return tooltip;
    }
}
