/*
 * Forwards each panel unload to every registered listener through one lazily created shared
 * instance; ProblemManagerImpl raises it from unloadPanelProblems after refreshing the panel's
 * cached problem status. Listeners sit in a copy-on-write list, so notification iterates over a
 * snapshot, and a registration or removal made during an unload takes effect from the next call.
 */
package com.siemens.fsp.f20.fu20.constraints.problemmanager;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PanelUnloadMediator {
    private static PanelUnloadMediator _instance = null;

    public static final PanelUnloadMediator getInstance() {
        if (_instance == null) {
            _instance = new PanelUnloadMediator();
        }

        return _instance;
    }

    private Collection<PanelUnloadListener> _listeners = null;

    private PanelUnloadMediator() {
        // not public
    }

    /**
     * Duplicate registrations are ignored, so each listener receives a given unload once.
     */
    public void addListener(PanelUnloadListener listener) {
        if (!getListeners().contains(listener)) {
            getListeners().add(listener);
        }
    }

    public void removeListener(PanelUnloadListener listener) {
        getListeners().remove(listener);
    }

    public void unloadPanel(ConfigElement panel) {
        for (PanelUnloadListener panelUnloadListener : getListeners()) {
            panelUnloadListener.unloadPanel(panel);
        }
    }

    private Collection<PanelUnloadListener> getListeners() {
        if (_listeners == null) {
            _listeners = new CopyOnWriteArrayList<PanelUnloadListener>();
        }

        return _listeners;
    }

    //----------------------------------------------------------------------

    public interface PanelUnloadListener {
        public void unloadPanel(ConfigElement panel);
    }
}
