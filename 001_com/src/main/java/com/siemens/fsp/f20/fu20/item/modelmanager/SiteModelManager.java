/*
 * Supplies the single model manager of a site item and keeps its state in the item's editable
 * archive. The constructor builds a ModelManagerImpl on the site root, registers it with
 * ModelManagerProvider and uses the site's problem manager as the incident filter. initialize
 * reads the main manager and each registered service from a storage directory in the archive. A
 * missing entry gives a null stream, and a load failure is logged and skipped. save writes back
 * only the parts marked dirty. dispose, panel events and recovery are passed on to the one
 * manager.
 */
package com.siemens.fsp.f20.fu20.item.modelmanager;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.BaseItemImpl;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService;
import com.siemens.fsp.f20.fu20.modelmanager.service.ModelManagerProvider;
import com.siemens.fsp.f20.fu20.modelmanager.service.impl.ModelManagerImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.Assert;

/**
 * This implementation of <code>AbstractItemModelManager</code> works for Site item.
 *
 */
class SiteModelManager extends AbstractItemModelManager {

    private static final Log LOGGER = LogFactory.getLog(SiteModelManager.class);

    /**
     * This is the first-level archive directory that holds all serialized manager data, both when
     * reading and when writing.
     */
    private final static String MODEL_MANAGER_STORAGE_DIRECTORY = "mm_store";

    /**
     * This is the entry name, inside the storage directory, of the main manager's own data. Each
     * service uses its getItemName() as its entry name next to it.
     */
    private final static String MAIN_MODEL_MANAGER_FILENAME = "MainModelManager";

    private final ModelManagerImpl _myModelmanager;

    public SiteModelManager(final BaseItemImpl site) {
        // A problem manager and a root element must exist before construction, since the
        // constructor uses both.
        Assert.isNotNull(site.getProblemManager(), "site.getProblemManager()==null");

        LOGGER.debug(" init");

        // inits ModelManager for the site root element
        Assert.isNotNull(site.getRootElement(), "Site item init not completed. site.getRootElement()==null");
        _myModelmanager = new ModelManagerImpl(site.getRootElement(), SiteManager.getDefault().getPanelsLoader());
        // register this instance to the provider to be available in the model
        ModelManagerProvider.getInstance().register(_myModelmanager);
        _myModelmanager.setIncidentFilter(site.getProblemManager());
    }

    @Override
    protected void initialize(final BaseItemImpl item) throws ItemException, ModelManagerException, ArchiveException, IOException {
        Archive serialization = item.getEditableLocation();
        ArchiveEntry memoryManagerSerialization = null;
        // The loop does not stop at the first match, so if several first-level entries share the
        // directory name, the last one is used. If none match, the value stays null and every
        // stream below is null.
        for (ArchiveEntry entryFirstLevel : serialization.getListOfEntries()) {
            if (entryFirstLevel.getName().equals(MODEL_MANAGER_STORAGE_DIRECTORY)) {
                memoryManagerSerialization = entryFirstLevel;
            }
        }

        // A null stream is allowed here. try-with-resources skips close for null, and load
        // receives null as "no stored data".
        try (InputStream is = getMainModelManagerIfAvailable(memoryManagerSerialization)) {
            _myModelmanager.load(is);
        } catch (final ModelManagerException e) {
            // A corrupt main file does not stop initialization. The manager is loaded again as if
            // no file existed. ArchiveException and IOException are not caught and go up to
            // getModelManager, which wraps them.
            LOGGER.error(".initialize: failed to read main ModelManager information from file, ignoring it: ", e);
            _myModelmanager.load(null);
        }

        // we need try/catch for every service separately, which means, one
        // exception from one service can be ignored and the other services are
        // still loaded without problems
        for (StreamableService strSrv : _myModelmanager.getRegisteredServices()) {
            // Each service is looked up by its item name in the same directory. A failure in one
            // service is logged as a warning, and the loop moves on to the next.
            try (InputStream is = getStreamIfAvailable(strSrv, memoryManagerSerialization)) {
                strSrv.load(is);
            } catch (final ModelManagerException e) {
                LOGGER.warn(new StringBuilder().append(".initialize: failed to read ").append(strSrv.getItemName())
                        .append(" info from file, ignoring it: ").append(e).toString());
            }
        }
    }

    /**
     * Returns a stream for the first child entry named MainModelManager, or null if the directory
     * or the file is missing.
     */
    private InputStream getMainModelManagerIfAvailable(final ArchiveEntry memoryManagerSerialization) throws ArchiveException {
        if (memoryManagerSerialization != null) {
            for (ArchiveEntry entry : memoryManagerSerialization.getListOfEntries()) {
                if (entry.getName().equals(MAIN_MODEL_MANAGER_FILENAME)) {
                    return entry.getInputStream();
                }
            }
        }
        return null;
    }

    @Override
    public void save(final BaseItemImpl item) throws ItemException {
        try {
            // Nothing is written when nothing has changed.
            if (_myModelmanager.isDirty()) {
                // The entry path joins the directory and file name with the platform separator,
                // for example mm_store/MainModelManager on Unix.
                String filename = new StringBuilder().append(MODEL_MANAGER_STORAGE_DIRECTORY).append(File.separator)
                        .append(MAIN_MODEL_MANAGER_FILENAME).toString();
                try (OutputStream os = item.getEditableLocation().get(filename).getOutputStream()) {
                    _myModelmanager.saveTo(os);
                    os.flush();
                }
            }

            // Services are saved only after the main manager. An exception in any step skips the
            // rest, so a failed main save leaves every service unsaved.
            for (StreamableService strSrv : _myModelmanager.getRegisteredServices()) {
                if (strSrv.isDirty()) {
                    String filename = new StringBuilder().append(MODEL_MANAGER_STORAGE_DIRECTORY).append(File.separator)
                            .append(strSrv.getItemName()).toString();
                    try (OutputStream os = item.getEditableLocation().get(filename).getOutputStream()) {
                        strSrv.save(os);
                        os.flush();
                    }
                }
            }

        } catch (final ModelManagerException e) {
            throwStoringException(item, e, ".save: failed to save model manager.");
        } catch (final ArchiveException e) {
            throwStoringException(item, e, ".save: failed to get outputstream for serializing modelmanagers.");
        } catch (final IOException e) {
            throwStoringException(item, e, ".save: Closing stream failed.");
        }
    }

    /**
     * Logs the failure and throws an ItemException that names the item's directory.
     */
    private static void throwStoringException(
            final BaseItemImpl item, final Throwable t,
            final String logMessageToPrintOut) throws ItemException {
        LOGGER.error(logMessageToPrintOut, t);
        throw ItemException.createModelManagerStoringException(item.getInfo().getDirectoryName(), t);
    }

    /**
     * Returns a stream for the first entry whose name equals the service's item name, or null if
     * there is no storage directory or no such entry.
     */
    private static InputStream getStreamIfAvailable(final StreamableService srv, final ArchiveEntry serialFiles) throws ArchiveException {
        if (serialFiles != null) {
            for (ArchiveEntry file : serialFiles.getListOfEntries()) {
                if (srv.getItemName().equals(file.getName())) {
                    return file.getInputStream();
                }
            }
        }
        return null;
    }

    @Override
    public ModelManager getModelManager(final ConfigElement root) {
        // Unlike the BDV variant, this also rejects a null root through the assertion.
        Assert.isTrue(
                root != null && !root.getStatus().equals(ConfigElement.Status.INVALID),
                "root element is null or root element with status INVALID is illegal!");

        // The manager is returned only when the root equals the site root. Any panel or other
        // element gives null.
        if ((_myModelmanager == null) || (_myModelmanager.getModelRoot() == null)) {
            return null;
        } else if (_myModelmanager.getModelRoot().equals(root)) {
            // modelmanager for site
            return _myModelmanager;
        }
        return null;
    }

    @Override
    public void dispose() {
        LOGGER.trace(".dispose");
        // Services are cleaned first. Then the root is read before clear() so that the provider
        // entry registered in the constructor can be unregistered.
        for (StreamableService strSrv : _myModelmanager.getRegisteredServices()) {
            strSrv.clean();
        }
        ConfigElement modelRoot = _myModelmanager.getModelRoot();
        _myModelmanager.clear();
        ModelManagerProvider.getInstance().unregister(modelRoot);
    }

    @Override
    public void onPanelUnLoaded(final ConfigElement panel) {
        _myModelmanager.onPanelUnLoaded(panel);
    }

    @Override
    public void onPanelLoaded(final ConfigElement panel) {
        _myModelmanager.onPanelLoaded(panel);
    }

    @Override
    public boolean recoverIfNeeded() throws ModelManagerException {
        // Recovery is passed to the manager with a null argument, and its result is returned
        // unchanged.
        return _myModelmanager.recoverFailedServices(null);
    }

}
