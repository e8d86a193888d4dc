package com.siemens.fsp.epos.ws_impl.watches;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.WidgetsException;
import com.siemens.fsp.epos.ws.watches.EnStateEvent;
import com.siemens.fsp.epos.ws.watches.StateEvent;
import com.siemens.fsp.epos.ws.watches.StateWatch;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible to create a {@link StateWatch} instance.
 * The watches are stored internally in order to dispatch state change events.
 */
public class StateWatchManager {
    
    /**
     * All state watches.
     */
    private final Map stateWatches = new HashMap();
    
    /**
     * Manager instance.
     */
    private static StateWatchManager instance = null;
    
    /**
     * Create an instance of the manager.
     */
    private StateWatchManager() {
        super();
    }
    
    /**
     * Get the instance of the manager (singleton).
     * 
     * @return the manager instance.
     */
    public static StateWatchManager getInstance() {
        if (instance == null) {
            instance = new StateWatchManager();
        }
        return instance;
    }
    
    /**
     * Create the state watch for collecting all state information.
     * 
     * @param id
     *            The search id.
     * @param taskNotify
     *            The task to be notified, when the watch is modified.
     * @return The state watch instance.
     * @throws WidgetsException
     */
    public StateWatch createStateWatch(String id, Task taskNotify) throws WidgetsException {
        
        if (id == null || id.length() == 0) {
            throw new WidgetsException("Invalid id");
        }
        
        // Fails with IllegalArgumentException, not WidgetsException, when taskNotify is null.
        final StateWatch stateWatch = new StateWatchImpl(taskNotify);
        
        // StateWatch is added to the storage
        List watches = (List) stateWatches.get(id);
        if (watches == null) {
            watches = new ArrayList();
            stateWatches.put(id, watches);
        }
        watches.add(stateWatch);
        
        return stateWatch;
        
    }
    
    /**
     * Release a state watch.
     * 
     * @param stateWatch
     *            The {@link StateWatch}.
     */
    public void releaseStateWatch(StateWatch stateWatch) {
        if (stateWatch != null) {
            // release the StateWatch
            stateWatch.release();
            
            // remove entry
            final Iterator iterator = stateWatches.entrySet().iterator();
            boolean foundWatch = false;
            // Stops at the first list containing the watch. When that list becomes empty its id is
            // removed.
            while (iterator.hasNext() && !foundWatch) {
                final Map.Entry entry = (Map.Entry) iterator.next();
                List watches = (List) entry.getValue();
                if (watches.remove(stateWatch)) {
                    foundWatch = true;
                    if (watches.isEmpty()) {
                        iterator.remove();
                    }
                }
            }
        }
    }
    
    /**
     * Distribute a standard state event to all watches.
     * @param aOldState The old state information.
     * @param aNewState The new state information
     */
    public void distributeEventChangeState(EnStateEvent aOldState, EnStateEvent aNewState) {
        if (stateWatches != null && !stateWatches.isEmpty()) {
            // A single event instance is shared by every watch, so a recipient must not modify it.
            StateEvent stateEvent = new StateEvent(aOldState, aNewState);
            
            // The try wraps the whole loop, so the first failing watch stops delivery to all the
            // watches after it.
            try {
                final Iterator iterator = stateWatches.values().iterator();
                while (iterator.hasNext()) {
                    List watches = (List) iterator.next();
                    for (int i = 0; i < watches.size(); ++i) {
                        StateWatch stateWatch = (StateWatch) watches.get(i);
                        stateWatch.addEvent(stateEvent);
                    }
                    
                }
            }
            catch (WidgetsException e) {
                Widgets.VISUALIZER_LOGGER.logp(Level.ERROR, this.getClass().getName(), "distributeStates", e
                        .getLocalizedMessage());
            }
        }
    }
    
}
