/*
 * Asks the user for a migration source file and returns its location as a URL. getURL pauses job
 * progress reporting and shows a modal open dialog on the UI thread, filtered to .fsm files and
 * starting in the site storage folder, then resumes reporting. A cancelled dialog or a path that
 * cannot become a URL gives null.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.mapping.impl;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.importlines.ui.plugin.ImportLinesUIResourceKeys;
import com.siemens.fsp.f20.fu20.importlines.workflow.URLProvider;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

public class URLProviderImpl implements URLProvider
{
  private static final String[] MIGRATION_SOURCE_FILE_EXTENSIONS = new String[]{"*.fsm"};

  @Override
  public URL getURL()
  {
    JobService.pauseProgressReporting();
    // A one-element array lets the anonymous Runnable hand its result back, since a captured local
    // must be effectively final.
    final URL[] sourceFileURL = new URL[1];
    try
    {
      CoreUIUtils.ensureExecOnUIThread(new Runnable()
      {
        @Override
        public void run()
        {
          FileDialog fileDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN | SWT.APPLICATION_MODAL);
          fileDialog.setText(ImportLinesUIResourceKeys.OPEN_MIGRATION_SOURCE_FILE_TITLE.getResourceString());
          fileDialog.setFilterPath(new File(SiteManager.getDefault().getStorageLocation().getPath()).getAbsolutePath());
          fileDialog.setFilterExtensions(MIGRATION_SOURCE_FILE_EXTENSIONS);
          String path = fileDialog.open();
          if (path != null && !path.isEmpty())
          {
            URL url = null;
            try
            {
              url = new Path(path).toFile().toURI().toURL();
            } catch (MalformedURLException mURLe)
            {
              ExceptionHandlerService.getInstance().handleException(mURLe);
            }
            // This stays null if the URL conversion failed, because the error has already gone to
            // the exception handler.
            sourceFileURL[0] = url;
          }
        }
      });
    }
    finally
    {
      // This runs in finally so that reporting resumes even when the dialog code throws.
      JobService.resumeProgressReporting();
    }
    return sourceFileURL[0];
  }
}
