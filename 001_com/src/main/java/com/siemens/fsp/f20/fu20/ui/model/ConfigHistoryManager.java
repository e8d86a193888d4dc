package com.siemens.fsp.f20.fu20.ui.model;

import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter3;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * This history manager is used to remember all history entries in the File menu dropdown menu. It
 * register for preference changes and answer on request with the history item list.
 * 
 */
public class ConfigHistoryManager extends ModelListenerAdapter3 implements IPropertyChangeListener {

    /**
     * Holder idiom: the singleton is built lazily and thread-safely on first getInstance call.
     */
    private static final class InstanceHolder {
        private static final ConfigHistoryManager INSTANCE = new ConfigHistoryManager();
    }

    private static final Log logger = LogFactory.getLog(UIPlugin.getDefault(), ConfigHistoryManager.class);
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    public static ConfigHistoryManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /** The history item list (max length is _maxSize!) **/
    private List<String> _historyItems = Collections.emptyList();

    /** The maximum number of history items to remember **/
    private int _maxSize = FuturiaPreferencesPlugin.getDefault().getInteger("PREFERENCE_RECENT_OPEN_CONFIG_SIZE", 0);

    /**
     * Loads the saved history and registers as model listener.
     */
    public ConfigHistoryManager() {
        // The saved list is a CopyOnWriteArrayList, so modelChanged and infoChanged can mutate it
        // while getHistoryItems copies it.
        _historyItems = loadSavedHistoryItems();
        ModelHolder.getInstance().addModelListener(this);
    }

    /**
     * Add path to history in the first position of history items list.
     * 
     * @param path
     *            identifies the history item. It is the complete path qualifier.
     */
    private void addHistoryItem(final String path) {
        if (logger.isTraceEnabled()) {
            logger.trace(".addOpenHistoryItem - path: <" + path + ">"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Removing first keeps each path unique; re-adding an existing path moves it to the front.
        _historyItems.remove(path);
        _historyItems.add(0, path);
        checkHistorySize();
        saveHistoryItems();
    }

    /**
     * 
     * Adjust the history limit according to _maxSize
     * 
     */
    private boolean checkHistorySize() {
        final int oldSize = _historyItems.size();
        // Trims from the end, dropping the oldest entries; a max size of 0 empties the list.
        while (_historyItems.size() > _maxSize) {
            _historyItems.remove(_historyItems.size() - 1);
        }
        // Returns true only if something was removed, letting callers skip a redundant save.
        if (oldSize != _historyItems.size()) {

            return true;

        }
        return false;
    }

    /**
     * @return Returns a COPY of the history items list. Otherwise it can not be modified by the
     *         client!
     */
    public List<String> getHistoryItems() {
        return new ArrayList<String>(_historyItems);
    }

    /**
     * Load history items.
     * 
     * @return <code>List<String></code> of the saved history paths
     */
    private List<String> loadSavedHistoryItems() {
        final List<String> historyItemsList = new CopyOnWriteArrayList<String>();
        final String str = FuturiaPreferencesPlugin.getDefault().getString(
                "preferences.toolpreferenceinitializer.recentopenconfig.items", EMPTY_STRING);
        // A blank stored value yields an empty, still mutable list.
        if (str.trim().length() == 0) {
            return historyItemsList;
        }
        // Entries are joined with the platform path separator, so a path containing that character
        // would be split into two entries.
        final String[] oldHistoryItems = str.split(File.pathSeparator);

        // The loaded list is capped at the current max size, e.g. 8 stored paths with a max of 5
        // keeps the first 5.
        for (int i = 0; (i < oldHistoryItems.length) && (i < _maxSize); ++i) {
            historyItemsList.add(oldHistoryItems[i]);
        }
        return historyItemsList;
    }

    @Override
    public void modelChanged(final ModelEvent evt) {
        if (evt.getCurrentModel() != null) {
            if (ItemMode.SITE_EDIT_MODE.equals(evt.getCurrentMode())) {
                final String path = ModelHolder.getInstance().getSite().getSiteInfo().getStorageLocation().getPath();
                addHistoryItem(path);
            }
        }
    }

    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        if ("PREFERENCE_RECENT_OPEN_CONFIG_SIZE".equals(event.getProperty())) {
            // The new size is applied at once; entries beyond it are dropped and the shortened
            // list saved.
            _maxSize = FuturiaPreferencesPlugin.getDefault().getInteger("PREFERENCE_RECENT_OPEN_CONFIG_SIZE", 0);
            if (checkHistorySize()) {
                saveHistoryItems();
            }
        }
    }

    /**
     * Remove path from history list.
     * 
     * @param file
     *            identifies the history item. It is the complete path qualifier of the site that has
     *            to be removed.
     */
    public void removeOpenHistoryItem(final File file) {
        String path = null;
        path = file.getPath();
        if (logger.isTraceEnabled()) {
            logger.trace(".removeOpenHistoryItem - path: <" + path + ">"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        _historyItems.remove(path);
        checkHistorySize();
        saveHistoryItems();
    }

    /**
     * Save history items.
     */
    private void saveHistoryItems() {
        final StringBuffer sb = new StringBuffer();
        for (final String singleHistoryItem : _historyItems) {
            // Leaves a trailing separator, e.g. "a;b;"; String.split drops the trailing empty
            // element on reload.
            sb.append(singleHistoryItem).append(File.pathSeparator);
        }
        FuturiaPreferencesPlugin.getDefault().setString(
                "preferences.toolpreferenceinitializer.recentopenconfig.items", sb.toString());
    }

    @Override
    public void infoChanged(final ModelEvent modelEvent) {
        if (modelEvent.getCurrentModel() != null) {
            if (ItemMode.SITE_EDIT_MODE.equals(ModelHolder.getInstance().getItemMode())) {
                final String currentAbsolutePath = modelEvent.getCurrentInfo().getStorageLocation().getAbsolutePath();
                // Only a change of storage location is recorded, so renaming other info does not
                // reorder the history.
                if (currentAbsolutePath != null
                        && !currentAbsolutePath.equals(modelEvent.getOldInfo().getStorageLocation().getAbsolutePath())) {
                    addHistoryItem(currentAbsolutePath);
                }
            }
        }

    }

}
