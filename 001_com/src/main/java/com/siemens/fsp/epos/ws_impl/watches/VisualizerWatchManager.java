package com.siemens.fsp.epos.ws_impl.watches;

import com.siemens.fsp.epos.ws.Visualizer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.WidgetsException;
import com.siemens.fsp.epos.ws.watches.VisualizerWatch;
import com.siemens.fsp.epos.ws_impl.RPCDataContainerImpl;
import com.siemens.fsp.epos.ws_impl.VisStateImpl;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the &quot;VisualizerWatchManager&quot;. <br>
 * 
 * @see java.util.List
 */
public class VisualizerWatchManager {

    /** The list of the <code>VisualizerWatchImpl</code> */
    private final List visualizerWatches;

    /** The Visualizer instance */
    private final Visualizer visualizer;
    
    /** the instance of this class*/
    private static VisualizerWatchManager instance = null;

    /**
     * The class constructor
     */
    private VisualizerWatchManager() {
        super();
        visualizerWatches = new ArrayList();

        // The visualizer is looked up once, when the singleton is built. isVisualizerAcceptingData
        // always queries this same instance.
        visualizer = Widgets.getWidgetFactory().getVisualizer();
    }
    
    /**
     * Returns the instance of this class
     * @return the instance of this class
     */
    public static VisualizerWatchManager getInstance() {
        // The instance is created lazily on the first call and reused for every later call.
        if (instance == null) {
            instance = new VisualizerWatchManager();
        }
        return instance;
    }

    /**
     * Create the <code>VisualizerWatch</code>
     */
    public VisualizerWatch createVisualizerWatch(String id, int hostId)
    throws WidgetsException {

        if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.entering(getClass().getName(),
                "createVisualizerWatch");
        }

        if (id == null || id.length() == 0) {
            throw new WidgetsException("Invalid id");
        }

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            StringBuffer message = new StringBuffer(
                "Creating new VisualizerWatch for id=");
            message.append(id);

            Widgets.LOGGER.logp(Level.DEBUG,
                getClass().getName(),
                "createVisualizerWatch",
                message.toString());
        }

        VisualizerWatchImpl widgetWatch = new VisualizerWatchImpl(id, hostId);
        // No duplicate check here. Calling this twice with the same id and host adds two watches;
        // getVisualizerWatch is the path that reuses an existing one.
        visualizerWatches.add(widgetWatch);

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            StringBuffer message = new StringBuffer(
                "Provided VisualizerWatch=");
            message.append(widgetWatch);
            message.append(" for id=");
            message.append(id);

            Widgets.LOGGER.logp(Level.DEBUG,
                getClass().getName(),
                "createVisualizerWatch",
                message.toString());
        }
        return widgetWatch;
    }

    /**
     * If a watch with such an id already exists, this watch is returned. Else a
     * new watch is created.
     * @param   id                  name of the widget that has to be watched
     * @param   hostId              the host Id
     * @exception WidgetsException  thrown if the id is not a valid
     *            name.
     */
    public synchronized VisualizerWatch getVisualizerWatch(String id, int hostId)
    throws WidgetsException {

        if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.entering(getClass().getName(),
                "getVisualizerWatch");
        }

        if (id == null || id.length() == 0) {
            throw new WidgetsException("Invalid id");
        }

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            StringBuffer message = new StringBuffer(
                "Getting the VisualizerWatch for id=");
            message.append(id);

            Widgets.LOGGER.logp(Level.DEBUG,
                getClass().getName(),
                "getVisualizerWatch",
                message.toString());
        }

        VisualizerWatch widgetWatch = null;

        for (int i = 0; i < visualizerWatches.size(); i++) {
            VisualizerWatchImpl widgetWatchTest =
                (VisualizerWatchImpl)visualizerWatches.get(i);

            // A match needs both the name and the host id. The same name on another host gets its
            // own watch.
            if (widgetWatchTest.getWatchName().equals(id)
                && (widgetWatchTest.getHostId() == hostId)) {
                widgetWatch = widgetWatchTest;
                break;
            }
        }

        if (widgetWatch == null) {
            // Only reached when no watch matched. The new watch is also added to the managed list.
            widgetWatch = createVisualizerWatch(id, hostId);
        }

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            StringBuffer message = new StringBuffer(
                "Provided VisualizerWatch=");
            message.append(widgetWatch);
            message.append(" for id=");
            message.append(id);

            Widgets.LOGGER.logp(Level.DEBUG,
                getClass().getName(),
                "getVisualizerWatch",
                message.toString());
        }

        return widgetWatch;
    }

    /**
     * releases a <code>VisualizerWatchImpl</code>
     * @param    visualizerWidgetWatch   the watch that has to be released
     */
    public synchronized void releaseVisualizerWatch(
        VisualizerWatch visualizerWidgetWatch) {

        if (visualizerWidgetWatch == null) {
            return;
        }

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            StringBuffer message = new StringBuffer("Releasing WidgetWatch=");
            message.append(visualizerWidgetWatch);

            Widgets.LOGGER.logp(Level.DEBUG,
                getClass().getName(),
                "releaseWidgetWatch",
                message.toString());
        }

        // Release runs before removal so the watch's queue and task are cleared even if it was not
        // in the list. Removing an unknown watch is a no-op.
        visualizerWidgetWatch.release();
        visualizerWatches.remove(visualizerWidgetWatch);

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            StringBuffer message = new StringBuffer(
                "Successfully released WidgetWatch=");
            message.append(visualizerWidgetWatch);

            Widgets.LOGGER.logp(Level.DEBUG,
                getClass().getName(),
                "releaseWidgetWatch",
                message.toString());
        }
    }

    /**
     * release all widget watches
     */
    public void releaseAllVisualizerWidgetWatches() {

        if (visualizerWatches != null) {

            // Each release removes index 0 from the list, so this loop shrinks the list every pass
            // and ends when it is empty.
            while (!visualizerWatches.isEmpty()) {
                releaseVisualizerWatch(
                    (VisualizerWatch)visualizerWatches.get(0));
            }
        }
    }
    
    /**
     *  Release all widget watches which are assigned to a dedicated host.
     *  
     *  @param   hostId   the host id for which 
     *                    all VisualizerWatches have to be released
     */
     public void releaseAllVisualizerWidgetWatchesForHostId(int hostId) {
        if (visualizerWatches != null) {

            for (int i = 0; i < visualizerWatches.size(); i++) {
                VisualizerWatchImpl visWatch = (VisualizerWatchImpl) 
                    visualizerWatches.get(i);
                if (visWatch != null) {
                    if (hostId == visWatch.getHostId()) {
                        releaseVisualizerWatch((VisualizerWatch)
                            visualizerWatches.get(i));
                        // Removal shifts the next element into index i. Stepping back makes the
                        // loop re-check that slot instead of skipping it.
                        i -= 1;
                    }
                }
                   
            }
        }
     }

    /**
     * Distributes an event to all the listeners
     * 
     * @param rpcData the <code>EventWidgetChange</code> to be distributed
     */
    public final synchronized void distributeEventWidgetChange(
        final RPCDataContainerImpl rpcData) {

        if (visualizerWatches.isEmpty()) {
            // Nothing to Watch
            return;
        }

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG,
                getClass().getName(),
                "distributeWidgetEvent",
                ":" + rpcData.toString());
        }

        try {

            // The same container instance is queued on every watch, so all consumers share one
            // object.
            for (int i = 0; i < visualizerWatches.size(); i++) {
                ((VisualizerWatch)visualizerWatches.get(i)).addData(rpcData);
            }

        } catch (WidgetsException e) {
            Widgets.LOGGER.logp(Level.ERROR,
                getClass().getName(),
                "distributeWidgetEvent",
                e.getLocalizedMessage());
        }
    }

    /**
     * Returns true if the Visualizer is ready to accept data.
     * 
     * @return true if the Visualizer is ready to accept data
     */
    public boolean isVisualizerAcceptingData() {
        // With no watches registered this reports false, whatever the connection state.
        return (visualizerWatches.isEmpty()) ? false :
            ((VisStateImpl)visualizer.getVisState()).connected();
    }
}
