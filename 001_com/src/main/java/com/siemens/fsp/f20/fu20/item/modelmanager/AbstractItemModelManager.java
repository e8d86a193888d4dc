package com.siemens.fsp.f20.fu20.item.modelmanager;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.BaseItemImpl;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;

/**
 * AbstractItemModelManager is the base of an item specific model manager. There are two
 * implementations: <code>SiteModelManager</code> and <code>BDVModelManager</code>
 *
 */
public abstract class AbstractItemModelManager {

    /*
     * modelManager trace/debug handling
     */
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), AbstractItemModelManager.class);

    /**
     * get a model manager for a specified item.
     *
     * @param item
     * @return a model manager for a specified item
     * @throws ItemException if initialization of the model manager didn't work.
     */
    public static AbstractItemModelManager getModelManager(final BaseItemImpl item) throws ItemException {
        // Any item that is not a SiteImpl is cast to BDV, so an item of another type fails here
        // with ClassCastException.
        AbstractItemModelManager manager = null;
        if (item instanceof SiteImpl) {
            manager = new SiteModelManager(item);
        } else {
            manager = new BDVModelManager((BDV) item);
        }

        // Construction of the manager has already registered its model managers with the provider
        // before initialize runs. They stay registered when initialize fails.
        try {
            manager.initialize(item);
        } catch (final ModelManagerException e) {
            // Each checked failure is logged and then rethrown as an ItemException that carries
            // the item's storage path, so every branch either throws or falls through to the
            // return.
            throwInitializationException(item, e, ".getModelManager: problem with model manager initializing.");
        } catch (final ArchiveException e) {
            throwInitializationException(item, e, ".getModelManager: problem with accessing model manager files.");
        } catch (final IOException e) {
            throwInitializationException(item, e, ".getModelManager: problem with reading model manager files.");
        }
        return manager;
    }

    /**
     * The return type is void, but this method always throws. The caller's return is reached only
     * when initialize succeeds.
     */
    private static void throwInitializationException(
            final BaseItemImpl item, final Throwable t,
            final String logMessageToPrintOut) throws ItemException {
        LOGGER.error(logMessageToPrintOut, t);
        throw ItemException.createModelManagerInitializationException(item.getInfo().getStorageLocation().getAbsolutePath(), t);
    }

    /**
     * saves any dirty files belonging to the model manager
     *
     * @param item
     * @throws ItemException
     */
    public abstract void save(BaseItemImpl item) throws ItemException;

    /**
     * initializes the model managers from the serial Files of the respective item.
     *
     * @throws ItemException
     * @throws ModelManagerException
     * @throws ArchiveException
     * @throws IOException
     */
    protected abstract void initialize(BaseItemImpl item) throws ItemException, ModelManagerException, ArchiveException,
            IOException;

    /**
     * get(!) the model manager for <code>root</code>
     *
     * @param root PanelElem or ElementTreeElem
     * @return the model manager for <code>root</code>, or null if there is none
     */
    public abstract ModelManager getModelManager(ConfigElement root);

    /**
     * removes and, if exists, clears all attached model managers
     */
    public abstract void dispose();

    /**
     * Gives the panel to every model manager owned by this item so each can release that panel's
     * state.
     */
    public abstract void onPanelUnLoaded(ConfigElement panel);

    /**
     * Gives a newly loaded panel to every model manager owned by this item.
     */
    public abstract void onPanelLoaded(ConfigElement panel);

    /**
     * checks if not executed recoveries should be executed and performs them if necessary.
     *
     * @return true if all recoveries successfully done (or not neccessary at all)
     * @throws ModelManagerException
     */
    public abstract boolean recoverIfNeeded() throws ModelManagerException;
}
