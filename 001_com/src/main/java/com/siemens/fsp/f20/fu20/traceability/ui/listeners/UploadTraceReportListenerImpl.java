/*
 * Keeps a workbench context active while a trace report upload runs. Start and finish events queue
 * work on the display thread, which activates or withdraws the context, and the single activation
 * handle lives in a field. On finish the listener also unregisters itself from the trace report
 * service at once, before the queued deactivation runs.
 */
package com.siemens.fsp.f20.fu20.traceability.ui.listeners;

import com.siemens.fsp.f20.fu20.traceability.interfaces.UploadTraceReportListener;
import com.siemens.fsp.f20.fu20.traceability.services.TraceReportServiceImpl;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

public class UploadTraceReportListenerImpl implements UploadTraceReportListener {

  /**
   * The identifier of the context that is active while the trace report upload is running
   */
  private static final String TRACE_UPLOAD_RUNNING_CONTEXT = "com.siemens.fsp.f20.fu20.traceability.ui.traceuploadrunningcontext";

  private IContextService _contextService;

  private IContextActivation _dialogActivation;

  /**
   * Creates new instance, and sets values for property fields
   */
  public UploadTraceReportListenerImpl() {
    this._contextService =
        PlatformUI.getWorkbench().getService(IContextService.class);
    this._dialogActivation = null;
  }

  @Override
  public void traceReportUploadStarted() {
    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

      @Override
      public void run() {
        // Withdraws any earlier activation first; otherwise a second start would overwrite the
        // field and leave the older activation active with no handle left to remove it.
        deactivateContext();
        _dialogActivation =
            _contextService.activateContext(UploadTraceReportListenerImpl.TRACE_UPLOAD_RUNNING_CONTEXT);

      }

    });
  }

  @Override
  public void traceReportUploadFinished() {
    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

      @Override
      public void run() {
        deactivateContext();
      }

    });
    TraceReportServiceImpl.getInstance().removeUploadListener(this);
  }

  /**
   * Deactivates the "upload running" context
   */
  protected void deactivateContext() {
    // The null check turns a finish without a start, or a repeated finish, into a no-op.
    if (null != this._dialogActivation) {
      this._contextService.deactivateContext(this._dialogActivation);
      this._dialogActivation = null;
    }
  }
}
