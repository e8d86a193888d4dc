/*
 * Shows the connection state of the default site session as an icon and tooltip in the status
 * line. The constructor registers the item as a site supervision listener, and each connect or
 * disconnect callback asks for an asynchronous redisplay. getImage and getTooltip each read the
 * session state afresh and map it: -1 gives a greyed-out connected icon, while 1 and 2 give the
 * stock icon with different tooltips. Only the greyed image is created here, so only it is
 * disposed here.
 */
package com.siemens.fsp.f20.fu20.communicator.ui.plugin;

import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSupervisionListener;
import com.siemens.fsp.f20.fu20.core.ui.plugin.IconStatusLineContributionItem;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.swt.graphics.Image;

/**
 * Displays the connection status as an image in the status line.
 * 
 * 
 */
public class ConnectionStatusLineContributionItem extends IconStatusLineContributionItem
        implements SiteSupervisionListener {

    /** Logging facility */
    private static final Log LOGGER = LogFactory.getLog(ConnectionStatusLineContributionItem.class);

    /** Resource: Connected icon */
    public static final String STATE_CONNECTED_ICON = "global.resources.common.state.connected";
    /** Resource: Disconnected tooltip */
    public static final String STATE_DISCONNECTED_TOOLTIP = "plugin.disconnected.tooltip";
    /** Resource: Local connected tooltip */
    public static final String STATE_LOCAL_CONNECTED_TOOLTIP = "plugin.localconnected.tooltip";
    /** Resource: Remote connected tooltip */
    public static final String STATE_REMOTE_CONNECTED_TOOLTIP = "plugin.remoteconnected.tooltip";

    /** Disabled Image - Owner of the disabled image */
    private Image _disabledImage = null;

    /**
     * Creates a status item to display the connection status.
     * <p>
     */

    public ConnectionStatusLineContributionItem() {
        // Passes a null id on to the base class.
        this(null);

    }

    /**
     * Creates a status item to display the connection status.
     * 
     * @param id
     *            The id of this contribution item.
     *            <p>
     */
    public ConnectionStatusLineContributionItem(final String id) {
        super(id);
        // The item gets callbacks from construction until dispose. This needs the communicator
        // plug-in and its default session to exist already.
        CommunicatorPlugin.getDefault().getDefaultSiteSession().addSiteSupervisionListener(this);
    }

    /**
     * Dispose the widgets and the images.
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        // Unregistering first stops later callbacks from asking a disposed item to redisplay.
        CommunicatorPlugin.getDefault().getDefaultSiteSession().removeSiteSupervisionListener(this);
        // Only the greyed copy is disposed here, because this class made it. Stock resource images
        // are left alone.
        if (_disabledImage != null) {
            _disabledImage.dispose();
            _disabledImage = null;
        }
        super.dispose();
    }

    /**
     * @see com.siemens.fsp.f20.fu20.communicator.session.SiteSupervisionListener#disconnected(SiteSession)
     */
    @Override
    public void disconnected(final SiteSession siteSession) {
        LOGGER.trace(".disconnected: " + siteSession.getState());
        // Only schedules a redisplay. The state logged here is read again when the image and
        // tooltip are built.
        displayAsync();
    }

    /**
     * @see com.siemens.fsp.f20.fu20.communicator.session.SiteSupervisionListener#connected(SiteSession)
     */
    @Override
    public void connected(final SiteSession siteSession) {
        LOGGER.trace(".connected: " + siteSession.getState());
        displayAsync();
    }

    @Override
    protected Image getImage() {
        Image image = null;
        // The previous greyed copy is freed on every call before a new one can be made. At most
        // one greyed image is held at a time.
        if (null != _disabledImage) {
            _disabledImage.dispose();
            _disabledImage = null;
        }
        // For example, a state of -1 leads to a new greyed copy, which is kept in the field so it
        // can be disposed later.
        int connectionState = CommunicatorPlugin.getDefault().getDefaultSiteSession().getState();
        switch (connectionState) {
        case -1:
            // Disconnected: show the connected icon greyed out.
            Image originalImage = CommunicatorUIPlugin.getDefault().getResourceImage(STATE_CONNECTED_ICON);
            _disabledImage = getDisabledImage(originalImage);
            image = _disabledImage;
            break;
        case 1:
        case 2:
            // Display stock icon.
            image = CommunicatorUIPlugin.getDefault().getResourceImage(STATE_CONNECTED_ICON);
            break;
        default:
            LOGGER.warn(".displayStatus: Unexpected state " + connectionState);
            // Falls back to the resource image under the key "Unknown".
            image = CommunicatorUIPlugin.getDefault().getResourceImage("Unknown");
            break;
        }

        return image;
    }

    @Override
    protected String getTooltip() {
        String tooltip = null;
        // The state is read separately from getImage, so the icon and the tooltip may come from
        // different reads.
        int connectionState = CommunicatorPlugin.getDefault().getDefaultSiteSession().getState();
        switch (connectionState) {
        case -1:
            tooltip = CommunicatorUIPlugin.getDefault().getResourceString(STATE_DISCONNECTED_TOOLTIP);
            break;
        case 1:
            tooltip = CommunicatorUIPlugin.getDefault().getResourceString(STATE_LOCAL_CONNECTED_TOOLTIP);
            break;
        case 2:
            tooltip = CommunicatorUIPlugin.getDefault().getResourceString(STATE_REMOTE_CONNECTED_TOOLTIP);
            break;
        default:
            LOGGER.warn(".displayStatus: Invalid state " + connectionState);
            // Uses a literal text here, not a resource string.
            tooltip = "Unknown";
            break;
        }
        return tooltip;
    }

}
