/*
 * Runs at startup against the active workbench window. Depending on the reminder time, the
 * auto-upload preference and authorization, it shows the reminder dialog and then either uploads
 * stored trace reports directly or asks the user first. The upload itself runs the handler of the
 * upload command found through the command service. Nothing happens when there is no workbench or
 * no active window.
 */
package com.siemens.fsp.f20.fu20.traceability.ui.plugin;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.traceability.preferences.TraceabilityPreferencesAccessor;
import com.siemens.fsp.f20.fu20.traceability.services.factory.TraceabilityServicesFactory;
import com.siemens.fsp.f20.fu20.traceability.ui.dialogs.RemindUploadTraceReportsDialog;
import com.siemens.fsp.f20.fu20.traceability.ui.dialogs.UploadTraceReportsDialog;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.File;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.contexts.IContextService;

/**
 * This class defines routines to start interaction with the user at Turia application startup
 * 
 * 
 * 
 */
public class TraceabilityInitializer implements Runnable {

  /**
   * The id for the "upload traceability report" action
   */
  public static final String COMMAND_UPLOADTRACEABILITYREPORT_ID = "uploadtraceabilityreport.id";

  @Override
  public void run() {
    IWorkbench workBench = PlatformUI.getWorkbench();
    if (workBench != null) {
      if (null != workBench.getActiveWorkbenchWindow()) {
        final Shell parentShell = workBench.getActiveWorkbenchWindow().getShell();
        Assert.isNotNull(parentShell, "Parent shell cannot be null!");
        // A positive value opens the reminder dialog, and zero skips it. A negative value also
        // skips the upload dialog below, though automatic upload still runs.
        int reminderTime = TraceabilityServicesFactory.getReminderService().getReminderTime();
        if (reminderTime > 0) {
          RemindUploadTraceReportsDialog remindDlg =
              new RemindUploadTraceReportsDialog(parentShell, reminderTime);
          remindDlg.open();
        }
        // If automatic upload is enabled and authorized, upload the existing trace reports
        if (this.autoUploadIsEnabled() && CoreUIUtils.isActionAuthorized(COMMAND_UPLOADTRACEABILITYREPORT_ID)) {
          File tracabilityFile = TraceabilityInitializer.getTraceReportsBaseFile();
          String[] tracabilityFileList = tracabilityFile.list();
          // File.list returns null when the path is not a directory or cannot be read, and an
          // empty array for an empty directory; in both cases no upload starts.
          if ((null != tracabilityFileList) && (null != tracabilityFile.list())
              && (tracabilityFileList.length > 0)) {
            this.executeUploadHandler();
          }
        }
        else {
          // Reached when automatic upload is off or the action is not authorized.
          if (reminderTime >= 0) {
            IContextService _contextService =
                PlatformUI.getWorkbench().getService(IContextService.class);
            // The dialog only appears while a context whose id equals the upload command id is
            // active.
            if (_contextService.getActiveContextIds().contains(COMMAND_UPLOADTRACEABILITYREPORT_ID)) {
              UploadTraceReportsDialog uploadTraceReportsDlg =
                  new UploadTraceReportsDialog(parentShell);
              int answer = uploadTraceReportsDlg.open();
              // Only return code 1025 starts the upload; any other answer leaves the reports for a
              // later start.
              if (answer == 1025) {
                this.executeUploadHandler();
              }
            }
          }
        }
      }
    }
  }

  /**
   * Returns file representing base trace file location
   * 
   * @return File representing base trace file location
   */
  private static File getTraceReportsBaseFile() {
    return new File(new TraceabilityPreferencesAccessor().getTraceReportsLocation());
  }

  /**
   * Returns a boolean value indicating whether auto-upload is enabled
   * 
   * @return boolean value indicating whether auto-upload is enabled
   */
  private boolean autoUploadIsEnabled() {
    // Reads the same key that the preference page's first checkbox edits; an unset key counts as
    // disabled.
    return ConfigurixPreferencesPlugin.getDefault().getBoolean(
        "ALWAYS_TRY_UPLOAD_AT_STARTUP", false);
  }

  /**
   * Executes handler for upload trace report run command
   */
  private void executeUploadHandler() {
    ICommandService commandService =
        PlatformUI.getWorkbench().getService(ICommandService.class);
    Command cmd = commandService.getCommand(COMMAND_UPLOADTRACEABILITYREPORT_ID);
    // Get handler
    IHandler uploadTraceReportHandler = cmd != null ? cmd.getHandler() : null;
    // Execute upload handler
    if (uploadTraceReportHandler != null) {
      try {
        // The handler is called directly with an empty event, so the command's own enabled and
        // handled checks are not applied; execution errors go to the exception handler service
        // instead of propagating.
        uploadTraceReportHandler.execute(new ExecutionEvent());
      }
      catch (ExecutionException e) {
        ExceptionHandlerService.getInstance().handleException(e);
      }
    }
  }
}
