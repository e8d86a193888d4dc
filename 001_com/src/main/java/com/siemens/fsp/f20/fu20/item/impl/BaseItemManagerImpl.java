package com.siemens.fsp.f20.fu20.item.impl;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.BaseItemManager;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Base implementation of {@link BaseItemManager}.
 *
 */
public abstract class BaseItemManagerImpl implements BaseItemManager {

    /** default logger for {@link BaseItemManagerImpl} */
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), BaseItemManagerImpl.class);

    /**
     * Maps a path to a BaseItem structure
     */
    private Map<String, BaseItem> _loadedReadonlyArchives = new HashMap<String, BaseItem>();

    /** storage location of this item manager */
    private File _path = null;

    /**
     * Create a new {@link BaseItemManagerImpl}
     */
    public BaseItemManagerImpl() {
        // Runs from the constructor, so getStoragePathName is called before subclass fields are
        // initialised; it must not depend on them.
        loadPath();
    }

    /**
     * Puts a loaded {@link BaseItem} to the map of BaseInfo items
     *
     * @param baseItem
     *            to be added to map
     * @return previous BaseItem if stored, else null
     */
    protected BaseItem putReadonlyArchiveLoadedEntry(BaseItem baseItem) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".putReadonlyArchiveLoadedEntry(): ")
                    .append(baseItem.getInfo().getStorageLocation().getAbsolutePath()).append(" added").toString());
        }
        // Entries are stored under the absolute path, the same key used by the lookups and removals
        // below.
        return _loadedReadonlyArchives.put(baseItem.getInfo().getStorageLocation().getAbsolutePath(), baseItem);
    }

    /**
     * returns a {@link BaseItem} associated with the given path
     *
     * @param path
     *            The {@link File#getAbsolutePath()}
     * @return the {@link BaseItem} associated with the path or <code>null</code> if not found
     */
    protected BaseItem getLoadedReadonlyArchives(java.lang.String path) {
        return _loadedReadonlyArchives.get(path);
    }

    /**
     * @return the allEntries
     */
    protected Collection<BaseItem> getAllEntries() {
        return _loadedReadonlyArchives.values();
    }

    /**
     * Removes an entry via path, use with care. Only call it if disappearance of the item is safe.
     *
     * @param info
     *            the removed site baseinfo.
     */
    protected void removeReadonlyArchiveEntry(BaseInfo info) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(
                    new StringBuilder(".removeReadonlyArchiveEntry(): ").append(info.getStorageLocation().getPath())
                            .append(" removed").toString());
        }
        _loadedReadonlyArchives.remove(info.getStorageLocation().getAbsolutePath());
    }

    @Override
    public File getStorageLocation() {
        return getPath();
    }

    @Override
    public void updateBaseInfo(BaseInfo bi) {
        // Re-keys the entry: it is removed under the path in the given info and put back under the
        // path the item now reports; unknown paths are ignored.
        BaseItem item = _loadedReadonlyArchives.remove(bi.getStorageLocation().getAbsolutePath());
        if (item != null) _loadedReadonlyArchives.put(item.getInfo().getStorageLocation().getAbsolutePath(), item);
    }

    /**
     * @return the basename for the path containing the last seen items
     */
    protected abstract String getStoragePathName();

    private File ensureStorageDirectory(String storagePathName) {
        File tryPath = new File(storagePathName);
        // An existing non-directory file at this path makes mkdirs fail, so null is returned.
        if ((tryPath.exists()) && (tryPath.isDirectory())) {
            return tryPath;
        }

        if (tryPath.mkdirs()) {
            return tryPath;
        }

        return null;
    }

    /**
     * Loads the storage path at startup. If the directory given by {@link #getStoragePathName()} can neither be found
     * nor created, the home directory of the user is used instead.
     */
    public void loadPath() {
        String path = getStoragePathName();
        File newpath = ensureStorageDirectory(path);

        /*
         * stored path not exist anymore set to user home to allow initial file save dialog to work at least
         */
        if (newpath == null) {
            // Fallback to the user home; if this also fails, construction fails with a
            // RuntimeException.
            path = CommonUtils.getUserHomePath();
            newpath = ensureStorageDirectory(path);
        }

        /*
         * user home does not exist. should be a rare situation. bail out
         */
        if (newpath == null) {
            LOGGER.error(new StringBuilder(".loadPath: not able to provide storage path ").append(path).toString());
            throw new RuntimeException(ItemException.createInvalidFilenameError(path));
        }

        setPath(newpath);
    }

    /**
     * @return the path
     */
    protected File getPath() {
        return _path;
    }

    /**
     * @param path
     *            the new path
     */
    protected void setPath(File path) {
        this._path = path;
    }
}
