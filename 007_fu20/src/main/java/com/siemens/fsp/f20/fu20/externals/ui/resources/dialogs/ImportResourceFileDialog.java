/*
 * Wraps an SWT open-file dialog whose filters are built from the package file extensions that
 * ResourceServices reports for the given resource types. The constructor computes the filters
 * once. open shows the dialog on the workbench shell and, after each selection, remembers the
 * file's parent folder so the next open starts there. ImportResourceHandler creates one instance
 * and reuses it, so that folder carries over between imports.
 */
package com.siemens.fsp.f20.fu20.externals.ui.resources.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.f20.fu20.externals.ui.plugin.ExternalsUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Dialog to choose file which will be imported.
 * 
 */
public class ImportResourceFileDialog
{
	private static final Log LOGGER = LogFactory.getLog(ExternalsUIPlugin.getDefault(), ImportResourceFileDialog.class);
	
    /** The valid filename prefix */
    private static final String FILENAME_PREFIX = "*.";
    
    /** The separator used to filter filename */
    private static final String FILTER_SEPARATOR = ";";

    /** The dialog title. */
    private String _dialogTitle = null;

    /** The file filters */
    private String[] _fileFilters = null;

    /** The last selected path */
    private String _lastSelectedPath = CommonUtils.getUserHomePath();

    /**
     * The constructor.
     * 
     * @param includedResourceTypes the resource types to be imported
     * @param dialogTitle the dialog title.
     */
    public ImportResourceFileDialog(final Collection<String> includedResourceTypes, final String dialogTitle)
    {
        Assert.isNotNull(includedResourceTypes, "includedResourceTypes must not be null");
        Assert.isNotNull(dialogTitle, "dialogTitle must not be null");

        this._dialogTitle = dialogTitle;
        try
        {
			// If the lookup throws, the error is only logged at debug level and _fileFilters stays
			// null.
			_fileFilters = createFileFilter(ResourceServices.getInstance().getSupportedPackageFilesExtensions(includedResourceTypes));
		}
		catch (final ImportResourceException e)
		{
			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug(new StringBuilder(".<ctor> : Could not provide file extensions for resourceTypes <")
						.append(includedResourceTypes.toString()).append(">")
						.toString());
			}
		}
    }

    /**
     * Builds the filter list for FileDialog.setFilterExtensions. A single extension gives one
     * entry; otherwise entry 0 holds all patterns joined by ';' and each pattern follows in its
     * own slot. For extensions zip and upd, n is 2 and the array has 3 slots: "*.zip;*.upd",
     * "*.zip", "*.upd".
     */
    private String[] createFileFilter(final Collection<String> supportedPackageFilesExtensions)
    {
        final int n = supportedPackageFilesExtensions.size();
        // Starts at 1 because slot 0 is kept for the combined pattern.
        int currentIndex = 1;
        final String[] extensions = new String[n == 1 ? 1 : n + 1];
        final Iterator<String> iter = supportedPackageFilesExtensions.iterator();
        if (n != 1)
        {
            final StringBuilder allExtensions = new StringBuilder();
            while (iter.hasNext())
            {
                final String currentFileType = iter.next();
                // The separator goes only before the second and later patterns.
                if (currentIndex > 1)
                {
                    allExtensions.append(ImportResourceFileDialog.FILTER_SEPARATOR);
                }
                allExtensions.append(ImportResourceFileDialog.FILENAME_PREFIX);
                allExtensions.append(currentFileType);
                extensions[currentIndex++] = ImportResourceFileDialog.FILENAME_PREFIX + currentFileType;
            }
            extensions[0] = allExtensions.toString();
        }
        else
        {
            extensions[0] = ImportResourceFileDialog.FILENAME_PREFIX + iter.next();
        }

        return extensions;
    }

    /**
     * Display the dialog and wait for a selection.
     * @return the path of the selected file.
     */
    public String open()
    {
        // SWT.OPEN makes this a file-open dialog, parented on the workbench window shell.
        final FileDialog fileOpenDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN);

        fileOpenDialog.setFilterExtensions(this._fileFilters);
        fileOpenDialog.setText(this._dialogTitle);
        fileOpenDialog.setFilterPath(this._lastSelectedPath);
        // Blocks until the user picks a file or cancels. A cancel gives null, which is returned
        // unchanged and keeps the previous folder.
        final String selectedPath = fileOpenDialog.open();

        if (selectedPath != null)
        {
            // Store last used path for navigating through the filesystem later on
            final Path pathToParent = Paths.get(selectedPath).getParent();

            // A path with no parent, such as a bare root, leaves the remembered folder unchanged.
            if (pathToParent != null)
            {
                this._lastSelectedPath = pathToParent.toString();
            }
        }

        return selectedPath;
    }
}
