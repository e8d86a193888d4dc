/*
 * Broadcasts the closing of model roots to registered listeners through one lazily created shared
 * instance. Problem managers call close with their model info provider when they are disposed.
 * That gathers the root element, the element templates and the panel templates and hands them as
 * one collection to each listener in turn. Listeners are kept in a copy-on-write list, so a
 * listener that adds or removes listeners while being notified does not disturb the loop in
 * progress.
 */
package com.siemens.fsp.f20.fu20.constraints.problemmanager;

import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CloseEventMediator {
    private static CloseEventMediator _instance = null;

    public static final CloseEventMediator getInstance() {
        if (_instance == null) {
            _instance = new CloseEventMediator();
        }

        return _instance;
    }

    private Collection<CloseEventListener> _listeners = null;

    private CloseEventMediator() {
        // not public
    }

    /**
     * Registers a listener once; adding the same listener again leaves the list unchanged, so it
     * is notified only once per close.
     */
    public void addListener(CloseEventListener listener) {
        if (!getListeners().contains(listener)) {
            getListeners().add(listener);
        }
    }

    public void close(Collection<?> rootElements) {
        for (CloseEventListener siteCloseListener : getListeners()) {
            siteCloseListener.close(rootElements);
        }
    }

    public void close(ModelInfoProvider modelInfoProvider) {
        // A LinkedHashSet keeps the order root, element templates, panel templates, and merges any
        // of these that are equal into a single entry.
        Set<ConfigElement> rootElements = new LinkedHashSet<ConfigElement>();
        rootElements.add(modelInfoProvider.getRootElement());
        rootElements.add(modelInfoProvider.getElementTemplates());
        rootElements.add(modelInfoProvider.getPanelTemplates());

        close(rootElements);
    }

    public void removeListener(CloseEventListener listener) {
        getListeners().remove(listener);
    }

    private Collection<CloseEventListener> getListeners() {
        if (_listeners == null) {
            _listeners = new CopyOnWriteArrayList<CloseEventListener>();
        }

        return _listeners;
    }

    //----------------------------------------------------------------------

    public interface CloseEventListener {
        public void close(Collection<?> rootElements);
    }
}
