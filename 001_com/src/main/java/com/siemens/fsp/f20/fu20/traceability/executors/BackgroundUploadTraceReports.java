/*
 * Executor that uploads trace reports in the background and reports the outcome as a user
 * notification. perform() builds an UploadBackgroundWork, attaches a finish listener and hands the
 * work to BackgroundService. The work stores the service's count of reports left undeleted in this
 * executor's field. The listener then reads that count and the work status and publishes an OK,
 * warning, cancelled or error notification. The item and server authentication are set through
 * setters before the executor runs.
 */
package com.siemens.fsp.f20.fu20.traceability.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.security.lrcservice.NullServerAuthentication;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.traceability.exceptions.TraceabilityException;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityResourceKeys;
import com.siemens.fsp.f20.fu20.traceability.services.factory.TraceabilityServicesFactory;
import com.siemens.fsp.turia.common.notifications.NotificationHandler;
import com.siemens.fsp.turia.common.notifications.NotificationHandlerService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.jobsfw.background.BackgroundService;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class BackgroundUploadTraceReports extends AuthorizedExecutor {

  /**
   * Inner class, so work() and the finish listener share state through the enclosing executor's
   * fields.
   */
  private class UploadBackgroundWork extends BaseBackgroundWork {

    protected UploadBackgroundWork( String aName, Object aFamily ) {

      super( aName, aFamily );
    }


    @Override
    protected IStatus work() {
      
      try {
        // The returned number is the count of reports the service could not remove, or the cancel
        // marker.
        int notRemoved = TraceabilityServicesFactory.getTraceReportService().backgroundUploadTraceReports( BackgroundUploadTraceReports.this.getLrcServerAuthentication() );
        // the service signals a cancelled upload with WORK_CANCELLED_RESULT_ID
        if( notRemoved == WORK_CANCELLED_RESULT_ID ) { 
          cancel();
        }
        // The value is stored even when it is the cancel marker, so the finish listener sees -1 in
        // that case.
        BackgroundUploadTraceReports.this.setNotDeletedTraceReports( notRemoved );
      }
      catch( TraceabilityException traceabilityException ) {
        LOGGER.trace( ".perform: ", traceabilityException );
        // Turns the service failure into a non-OK status, which sends the listener to
        // publishProblem.
        return JobsFWUtils.createStatus( getName(), traceabilityException );
      }
      catch( RuntimeException runtimeException ) {
        LOGGER.trace( ".perform: ", runtimeException );
        try {

          // The helper may rethrow as an ExecutorException or RuntimeException, which is turned
          // into an error status. If it returns normally, execution falls through to OK_STATUS.
          CoreExecutorUtils.processRuntimeException( runtimeException );
        }
        catch( ExecutorException |
               RuntimeException anEx) {

          return JobsFWUtils.createStatus( getName(), anEx );
        }
      }

      return Status.OK_STATUS;
    }
  }

  /**
   * The plugin instance serves both as the job family for the background work and as the owner of
   * the logger.
   */
  private static final TraceabilityPlugin BACKGROUND_TRACE_UPLOAD_WORK_FAMILY = TraceabilityPlugin.getDefault();

  private final static String BACKGROUND_TRACE_UPLOAD_WORK_NAME = TraceabilityPlugin.getDefault().getResourceString(
      TraceabilityResourceKeys.BACKGROUND_UPLOAD_WORK_NAME );

  private static final Log LOGGER = LogFactory.getLog( BACKGROUND_TRACE_UPLOAD_WORK_FAMILY, BackgroundUploadTraceReports.class );

  private static final String BACKGROUND_UPLOAD_TRACE_REPORTS_GUARD_ID = "BackgroundUploadTraceReports";

  /**
   * Sentinel the trace report service returns instead of a count when the upload was cancelled.
   */
  public static final int WORK_CANCELLED_RESULT_ID = -1;

  private BaseItem _item = null;

  private ServerAuthentication _lrcServerAuthentication = null;

  /**
   * Stays null until work() finishes a service call, so the listener treats null like zero.
   */
  private Integer _notDeletedTraceReports = null;

  @Override
  public boolean canPerform() throws ExecutorException {
    
    // A TraceabilityException is only logged, leaving this false, so an availability check that
    // fails disables the executor instead of raising an error.
    boolean isTraceReportAvailable = false;
    try {
      isTraceReportAvailable = 
          TraceabilityServicesFactory.getTraceReportService().isTraceReportAvailable( _item );
    }
    catch( TraceabilityException traceabilityException ) {
      LOGGER.trace( ".canPerform: ", traceabilityException );
    }
    catch( RuntimeException runtimeException ) {
      LOGGER.trace( ".canPerform: ", runtimeException );
      CoreExecutorUtils.processRuntimeException( runtimeException );
    }
    
    return isTraceReportAvailable;
  }
  
  
  @Override
  public void perform() throws ExecutorException {
    
    UploadBackgroundWork backgroundWork = new UploadBackgroundWork( BACKGROUND_TRACE_UPLOAD_WORK_NAME, BACKGROUND_TRACE_UPLOAD_WORK_FAMILY );
    // Runs when the work finishes. It reads the status and the stored count to pick exactly one
    // notification.
    backgroundWork.addFinishListener( new WorkFinishListener() {

      public void workFinished( Work aWork ) {

        IStatus workStatus = aWork.getStatus();
        if( workStatus.isOK() ) {
          Integer notDeleted = BackgroundUploadTraceReports.this.getNotDeletedTraceReports();
          // For example, a count of 2 yields a warning naming 2 files. A count of 0, null or -1
          // yields the plain OK message.
          if( ( notDeleted != null ) && ( notDeleted.intValue() > 0 ) ) {
            BackgroundUploadTraceReports.this.publishNotDeletedFiles( notDeleted );
          }
          else {
            BackgroundUploadTraceReports.this.publishOK();
          }
        }
        else if( workStatus.equals( Status.CANCEL_STATUS ) ) {
          BackgroundUploadTraceReports.this.publishCancelled();
        }
        else {
          BackgroundUploadTraceReports.this.publishProblem( aWork.getStatus() );
        }
      }
    } );
    BackgroundService.getInstance().start( backgroundWork );
  }


  protected void publishProblem( IStatus aStatus ) {

    // A status with no exception attached produces no notification at all.
    if( aStatus.getException() != null ) {
      NotificationHandlerService.getInstance().notifyError(
          TraceabilityPlugin.getDefault().getResourceString( TraceabilityResourceKeys.BACKGROUND_UPLOAD_FINISHED_WITH_PROBLEMS_NOTIFICATION_TITLE
          ),
          aStatus.getMessage(), NotificationHandler.CLOSE_TYPE.BY_USER_CLICK );
    }
  }

  
  protected void publishNotDeletedFiles( Integer aNotDeleted ) {

    Map< String, String > messageProperties = new HashMap< String, String >(); 
    // The count fills the NUMBER placeholder of the not-editable message, for example "3".
    messageProperties.put( "NUMBER", aNotDeleted.toString() );
        
    NotificationHandlerService.getInstance().notifyWarn(
        TraceabilityPlugin.getDefault().getResourceString( TraceabilityResourceKeys.BACKGROUND_UPLOAD_FINISHED_OK_NOTIFICATION_TITLE ),
        TraceabilityPlugin.getDefault().getResourceString( TraceabilityResourceKeys.UPLOAD_TRACEABILITY_REPORT_FILE_NOT_EDITABLE_MESSAGE,
            messageProperties ),
        NotificationHandler.CLOSE_TYPE.BY_USER_CLICK );
  }


  protected void publishOK() {

    NotificationHandlerService.getInstance().notifyInfo(
        TraceabilityPlugin.getDefault().getResourceString( TraceabilityResourceKeys.BACKGROUND_UPLOAD_FINISHED_OK_NOTIFICATION_TITLE ),
        TraceabilityPlugin.getDefault().getResourceString( TraceabilityResourceKeys.UPLOAD_TRACEABILITY_REPORT_OK_MESSAGE ),
        NotificationHandler.CLOSE_TYPE.AUTO_FADE_OUT );
  }

  
  protected void publishCancelled() {
    NotificationHandlerService.getInstance().notifyInfo(
        TraceabilityPlugin.getDefault().getResourceString( TraceabilityResourceKeys.BACKGROUND_UPLOAD_CANCELLED_NOTIFICATION_TITLE ),
        TraceabilityPlugin.getDefault().getResourceString( TraceabilityResourceKeys.UPLOAD_TRACEABILITY_REPORT_CANCEL_MESSAGE ),
        NotificationHandler.CLOSE_TYPE.AUTO_FADE_OUT );
  }

  @Override
  protected String getDefaultIdentification() {

    return BACKGROUND_UPLOAD_TRACE_REPORTS_GUARD_ID;
  }


  public void setItem( BaseItem aItem ) {

    _item = aItem;
  }


  public void setLrcServerAuthentication( ServerAuthentication aLrcServerAuthentication ) {

    _lrcServerAuthentication = aLrcServerAuthentication;
  }


  /**
   * Falls back to a NullServerAuthentication and keeps it, so the service never receives null.
   */
  protected ServerAuthentication getLrcServerAuthentication() {

    if( _lrcServerAuthentication == null ) {
      _lrcServerAuthentication = new NullServerAuthentication();
    }
    return _lrcServerAuthentication;
  }


  protected Integer getNotDeletedTraceReports() {

    return _notDeletedTraceReports;
  }


  protected void setNotDeletedTraceReports( Integer aNotDeletedTraceReports ) {

    _notDeletedTraceReports = aNotDeletedTraceReports;
  }
}
