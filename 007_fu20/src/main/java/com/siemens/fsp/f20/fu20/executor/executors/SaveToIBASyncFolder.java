package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.SaveToIBAService;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This class is to execute the store the site into the IBA synchronization folder
 * 
 * 
 */
public class SaveToIBASyncFolder extends TransactionExecutor
{

    /**
     * Guard ID for this executor.
     */
    private static final String SAVE_TO_IBA_GUARD_ID = "SaveToIBASyncFolder";

    /**
     * The environment variable key
     */
    private static final String ENV_VARIABLE_KEY = "VAR";

    /**
     * The site to store into the IBA synchronization folder
     */
    private BaseItem _item;

    /**
     * If true the user is asked for confirmation
     */
    private boolean _askUser;

    /**
     * The structured name option.
     */
    private boolean _isStructuredSiteNameEnabled;

    /**
     * If true the sync was executed
     */
    private boolean _isSyncExecuted = false;

    /**
     * String containing the custom file name chosen by an advanced user via IBA options
     * page.
     */
    private String _iBAFileName = null;

    /**
     * Default constructor.
     * 
     * @param item
     *        the site.
     * @param askUser
     *        if true show confirmation dialog
     * @param isStructuredSiteNameEnabled
     *        tells if the site name is structured
     * @param iBAFileName
     *        the user specified IBA file name
     */
    public SaveToIBASyncFolder(BaseItem item, boolean askUser, boolean isStructuredSiteNameEnabled, String iBAFileName)
    {
        _item = item;
        _askUser = askUser;
        _isStructuredSiteNameEnabled = isStructuredSiteNameEnabled;
        _iBAFileName = iBAFileName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.executors.base.AbstractTransactionExecutor#
     * transactionPerform()
     */
    @Override
    protected void transactionPerform() throws ExecutorException
    {
        // if true show confirmation dialog
        if (_askUser)
        {
            // show confirmation dialog
            int result = getCallBackResult();

            // Synchronization runs only when the callback returns 64; any other answer skips it
            // without an error and leaves the sync result false.
            if (result == 64)
            {
                synchronize();
            }
        }
        else
        {
            synchronize();
        }
    }

    /**
     * This method runs the synchronization and valid the folder.
     * 
     * @throws ExecutorException
     */
    private void synchronize() throws ExecutorException
    {
        // Items that are not a Site are ignored silently and the result stays false.
        if (_item instanceof Site)
        {
            // get path of IBA_SYNC_ENV_VARIABLE
            // if null, throws an exception
            String env = getEnvironemntVariable();

            // The preference names an environment variable; its value, not the name, is the target
            // folder.
            if (env != null)
            {
                String path = getPath(env);

                // valid path
                if (isValidPath(path))
                {
                    Site site = (Site) _item;
                    // synchronization with an intelligent folder (synchronized IBA folder)
                    String name;
                    // A user-chosen IBA file name takes precedence over the generated name with
                    // time stamp.
                    if (_iBAFileName != null)
                    {
                        name = _iBAFileName;
                    }
                    else
                    {
                        name = SaveToIBAService.getInstance()
                            .getFileNameWithTimesStamp(site, _isStructuredSiteNameEnabled);
                    }
                    // The path is checked a second time just before use, because building the name
                    // may take time.
                    if (isValidPath(path))
                    {
                        // The file is placed directly inside the sync folder.
                        File file = new File(path, name);
                        runSync(site, file);
                    }
                }
                else
                {
                    // The path is missing, empty or not an existing directory; the error message
                    // carries the variable name.
                    throwException(env);
                }
            }
            else
            {
                // Here env is null, so the VAR parameter of the message is null too.
                throwException(env);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.executors.base.AbstractTransactionExecutor#
     * getResult()
     */
    @Override
    public Collection<?> getResult()
    {
        // Singleton set holding whether the copy and time stamp both completed.
        return Collections.singleton(_isSyncExecuted);
    }

    /**
     * This method gets the IBA_SYNC_ENV_VARIABLE
     * 
     * @return the name of the environment variable, or null if it is not set
     */
    protected String getEnvironemntVariable()
    {
        final EmbedixPreferencesPlugin embedixPreferencesPlugin = EmbedixPreferencesPlugin.getDefault();
        // Get the environment variable name
        String env =
            embedixPreferencesPlugin.getString("IBA_SYNC_ENV_VARIABLE", null);
        return env;
    }

    /**
     * This method throws an exception for an invalid system variable
     * 
     * @throws ExecutorException
     */
    private void throwException(String env) throws ExecutorException
    {
        // The VAR key carries the variable name into the localized error message.
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(ENV_VARIABLE_KEY, env);
        // IBA synchronization environment variable not set.
        throw new ExecutorException(ExecutorExceptionResourceKeys.NOT_IBA_EVN_VAR.getLocalizationKey(), parameters);
    }

    /**
     * This method call the callbackhandler
     * 
     * @return integer result of the confirmation
     */
    protected int getCallBackResult()
    {
        // call back handler to the wizard site
        final CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
        // show save confirm dialog
        return callback.saveToIBASyncFolder(256);
    }

    /**
     * This method syncs a file to a directory
     * 
     * @param site
     *        site
     * @param file
     *        file
     * @throws ExecutorException
     */
    protected void runSync(Site site, File file) throws ExecutorException
    {
        try
        {
            // if true call save command
            if (site.isSaveNeeded())
            {
                // Unsaved changes are saved first so the copy in the sync folder matches the
                // in-memory site.
                save();
            }

            String siteId = site.getSiteInfo().getProjectID();
            // A site without a non-blank project ID fails the assertion before anything is copied.
            Assert.isNotNull(siteId);
            Assert.isTrue(!siteId.trim().isEmpty());

            // copy the site into the sync folder
            site.copy(file, true);

            // create time stamp
            SaveToIBAService.getInstance().createTimeStamp(site);
            // save status of the operation
            _isSyncExecuted = true;

        }
        catch (ItemException | IOException exception)
        {
            // The copy and time stamp are skipped once an exception is thrown, so _isSyncExecuted
            // stays false.
            throw new ExecutorException(exception);
        }
    }

    /**
     * This method valid a path. A valid path must be folder instace of file.
     * 
     * @param path
     *        path
     * @return true if is valid
     */
    protected boolean isValidPath(String path)
    {
        // valid path
        if ((path != null) && (!path.isEmpty()))
        {
            // A valid path must exist and be a directory; a plain file with that name is rejected.
            File file = new File(path);
            // verify if exists
            if (file.exists() && file.isDirectory())
            {
                return true;
            }

        }
        return false;
    }

    /**
     * This method gets the path os that system variable
     * 
     * @param variableName
     *        the name of the environment variable
     * @return the value of the environment variable
     */
    protected String getPath(String variableName)
    {
        // get value from system variable
        return System.getenv(variableName);
    }

    /**
     * This method save the site
     * 
     * @throws ExecutorException
     */
    protected void save() throws ExecutorException
    {
        // save the item
        AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(_item).perform();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.executor.validator.AbstractValidator#
     * getDefaultIdentification()
     */
    protected String getDefaultIdentification()
    {
        // Get the guard identification
        return SAVE_TO_IBA_GUARD_ID;
    }
}
