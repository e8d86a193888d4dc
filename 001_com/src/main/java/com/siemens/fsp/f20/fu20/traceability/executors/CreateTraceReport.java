/*
 * Executor that creates a trace report for one item and configuration panel. The constructor
 * rejects null arguments. perform() delegates to the trace report service and converts its
 * failures into executor errors. For Site items, collectAuthorizationData also adds the
 * organization unit, so authorization can be checked against the site's business channel.
 */
package com.siemens.fsp.f20.fu20.traceability.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.traceability.exceptions.TraceabilityException;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.f20.fu20.traceability.services.factory.TraceabilityServicesFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class CreateTraceReport extends AuthorizedExecutor {

  private static final String CREATE_TRACE_REPORT_GUARD_ID = "CreateTraceReport";

  private static final Log LOGGER = LogFactory.getLog( TraceabilityPlugin.getDefault(), CreateTraceReport.class );

  private BaseItem _item;

  private ConfigElement _panel;


  /**
   * Assert.isNotNull throws an Eclipse AssertionFailedException on null, so an executor is never
   * built with a missing item or panel.
   */
  private static void checkParameters( BaseItem aItem, ConfigElement aPanel ) {

    Assert.isNotNull( aItem );
    Assert.isNotNull( aPanel );
  }


  public CreateTraceReport( BaseItem aItem, ConfigElement aPanel ) {

    checkParameters( aItem, aPanel );

    _item = aItem;
    _panel = aPanel;
  }


  @Override
  public void perform() throws ExecutorException {

    try {
      TraceabilityServicesFactory.getTraceReportService().createTraceReport( _item, _panel );
    }
    catch( TraceabilityException traceabilityException ) {
      LOGGER.trace( ".perform: ", traceabilityException );
      // Wraps the service failure so callers only have to handle ExecutorException.
      throw new ExecutorException( traceabilityException );
    }
    catch( RuntimeException runtimeException ) {
      LOGGER.trace( ".perform: ", runtimeException );
      // Delegates classification of the runtime failure to the shared helper, which decides
      // whether it is rethrown.
      CoreExecutorUtils.processRuntimeException( runtimeException );
    }
  }
  
  @Override
  protected void collectAuthorizationData( Map< ToolAuthorizedAction.AuthorizationDataIdentifiers, Object > aAuthorizationData ) throws ToolBaseException {

    // The superclass data is collected first; the site entry below is added on top of it.
    super.collectAuthorizationData( aAuthorizationData );
    
    // Only Site items get an ORGANIZATION_UNIT entry. It is derived from the site info's business
    // channel ID, and other item types add nothing.
    if( _item instanceof Site ) {
      aAuthorizationData.put( ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT, BaseUtils.getOrganizationUnit( ( ( Site ) _item ).getSiteInfo()
          .getBusinessChannelID() ) );
    }
  
  }  

  @Override
  protected String getDefaultIdentification() {

    return CREATE_TRACE_REPORT_GUARD_ID;
  }

}
