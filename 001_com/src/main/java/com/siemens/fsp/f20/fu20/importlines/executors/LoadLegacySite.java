/*
 * Loads a legacy site from a file inside a transaction. It opens the site, attaches a
 * LegacySiteItemListener and clears the site's dirty state. The site is then published as the
 * single result unless the job was cancelled.
 */
package com.siemens.fsp.f20.fu20.importlines.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.importlines.listeners.LegacySiteItemListener;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.Assert;

/**
 * Executor to load a legacy site
 */
public class LoadLegacySite extends TransactionExecutor {

    private static final String	LOAD_LEGACY_SITE_GUARD_ID	= "LoadLegacySite";

    private final File			_file;

    /**
     * Created lazily by getLoadSiteResult and cleared at the start of each run, so it holds at
     * most the site from the latest run.
     */
    private Collection<Site>	_result						= null;

    /**
     * Create a LoadLegacySite
     * 
     * @param file
     *            file that should be loaded
     */
    public LoadLegacySite(File file) {
        super();
        // A null file fails here at construction, rather than inside openSite during the
        // transaction.
        Assert.isNotNull(file);
        this._file = file;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.executor.executors.base.BaseExecutor#getResult()
     */
    @Override
    public Collection<?> getResult() {
        return getLoadSiteResult();
    }

    /**
     * Opens a Site from a file, init it with a LegacySiteItemListener
     * 
     *
     * @pre <NONE> 
     * @post <NONE>
     */
    @Override
    public void transactionPerform() throws ExecutorException {
        getLoadSiteResult().clear();
        Site loadedSite = null;

        try {
            loadedSite = SiteManager.getDefault().openSite(getFile());
        } catch (ToolBaseException toolBaseException) {
            // Open failures surface as ExecutorException, the checked exception transactionPerform
            // declares.
            throw new ExecutorException(toolBaseException);
        }

        // The site is initialized before the cancellation check, so a cancelled run still opens
        // and initializes the site before closing it below.
        ExecutorUtils.initializeItem(loadedSite, new LegacySiteItemListener());

        // Remove the dirty state of the freshly loaded site
        ExecutorUtils.clearDirtyStatus(loadedSite, true);

        // On cancel the opened site is closed instead of returned, so it is not left open with no
        // caller holding it.
        if (!JobService.isCancelled()) {
            getLoadSiteResult().add(loadedSite);
        } else if (loadedSite != null) {
            loadedSite.close();
        }
    }

    private File getFile() {
        return _file;
    }

    private Collection<Site> getLoadSiteResult() {
        if (_result == null) {
            _result = new LinkedList<>();
        }
        return _result;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.executor.executors.base.BaseExecutor#getDefaultIdentification()
     */
    @Override
    protected String getDefaultIdentification() {
        return LOAD_LEGACY_SITE_GUARD_ID;
    }
}
