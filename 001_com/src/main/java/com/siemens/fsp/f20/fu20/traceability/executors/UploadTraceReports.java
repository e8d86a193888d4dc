/*
 * Executor that uploads trace reports synchronously and exposes the number of reports left
 * undeleted as its result. canPerform() asks the trace report service whether a report exists for
 * the item set through setItem. perform() runs the upload with the configured authentication, or a
 * null authentication if none was set, and stores the count. getResult() then returns that count.
 * Service failures are rethrown as ExecutorException in both methods.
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
import com.siemens.fsp.f20.fu20.traceability.services.factory.TraceabilityServicesFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;

public class UploadTraceReports extends AuthorizedExecutor {

  private static final Log LOGGER = LogFactory.getLog( TraceabilityPlugin.getDefault(), UploadTraceReports.class );
  
  private static final String UPLOAD_TRACE_REPORTS_GUARD_ID = "UploadTraceReports";

  /**
   * Read only by canPerform; the upload itself does not use the item.
   */
  private BaseItem _item = null;

  private ServerAuthentication _lrcServerAuthentication = null;

  /**
   * Null until perform() succeeds; getResult() relies on that to return an empty result.
   */
  private Integer _notDeletedTraceReports = null;


  @Override
  public boolean canPerform() throws ExecutorException {
    
    boolean isTraceReportAvailable = false;
    try {
      isTraceReportAvailable = 
          TraceabilityServicesFactory.getTraceReportService().isTraceReportAvailable( _item );
    }
    catch( TraceabilityException traceabilityException ) {
      LOGGER.trace( ".canPerform: ", traceabilityException );
      // Unlike the background variant, a failed availability check is raised as an error here
      // instead of returning false.
      throw new ExecutorException( traceabilityException );
    }
    catch( RuntimeException runtimeException ) {
      LOGGER.trace( ".canPerform: ", runtimeException );
      CoreExecutorUtils.processRuntimeException( runtimeException );
    }
    
    return isTraceReportAvailable;
  }


  @Override
  public Collection< ? > getResult() {

    // For example, an upload that leaves 3 files gives a one-element collection holding 3. Before
    // perform() or after it fails, the collection is empty.
    return getNotDeletedTraceReports() != null ?
        Collections.singleton( getNotDeletedTraceReports() ) :
          Collections.emptyList();
  }


  @Override
  public void perform() throws ExecutorException {

    try {
      int notRemoved = TraceabilityServicesFactory.getTraceReportService().uploadTraceReports( getLrcServerAuthentication() );
      // Only reached when the service returns. A runtime failure handled without a rethrow leaves
      // the previous value in place.
      setNotDeletedTraceReports( notRemoved );
    }
    catch( TraceabilityException traceabilityException ) {
      LOGGER.trace( ".perform: ", traceabilityException );
      throw new ExecutorException( traceabilityException );
    }
    catch( RuntimeException runtimeException ) {
      LOGGER.trace( ".perform: ", runtimeException );
      CoreExecutorUtils.processRuntimeException( runtimeException );
    }
  }


  @Override
  protected String getDefaultIdentification() {

    return UPLOAD_TRACE_REPORTS_GUARD_ID;
  }


  public void setItem( BaseItem aItem ) {

    _item = aItem;
  }


  public void setLrcServerAuthentication( ServerAuthentication aLrcServerAuthentication ) {

    _lrcServerAuthentication = aLrcServerAuthentication;
  }


  /**
   * Creates a NullServerAuthentication once and reuses it, so the service never receives null.
   */
  private ServerAuthentication getLrcServerAuthentication() {

    if( _lrcServerAuthentication == null ) {
      _lrcServerAuthentication = new NullServerAuthentication();
    }
    return _lrcServerAuthentication;
  }


  private Integer getNotDeletedTraceReports() {

    return _notDeletedTraceReports;
  }


  private void setNotDeletedTraceReports( Integer aNotDeletedTraceReports ) {

    _notDeletedTraceReports = aNotDeletedTraceReports;
  }
}
