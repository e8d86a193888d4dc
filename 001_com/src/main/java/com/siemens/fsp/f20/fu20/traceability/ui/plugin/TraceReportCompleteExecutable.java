/*
 * Marks the current site's trace report as completed when the application shuts down. The service
 * call runs inside a UI transaction that is started before it and finished afterwards whatever the
 * outcome. Failures are only logged and execute always returns true, so shutdown goes on.
 */
package com.siemens.fsp.f20.fu20.traceability.ui.plugin;

import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.core.ui.plugin.AdvisorExecutable;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.traceability.exceptions.TraceabilityException;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.f20.fu20.traceability.services.TraceReportServiceImpl;
import com.siemens.fsp.f20.fu20.traceability.services.factory.TraceabilityServicesFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Completes the trace report of the current site on application shutdown
 * 
 */

public class TraceReportCompleteExecutable implements AdvisorExecutable {

  private final static Log LOGGER = LogFactory.getLog(TraceabilityPlugin.getDefault(),
      TraceReportServiceImpl.class);

  @Override
  public boolean execute() {
    boolean result = true;
    // Mark the trace report of the current site as completed
    BaseItem site = ModelHolder.getInstance().getSite();
    // With no site loaded nothing is completed and the method still returns true.
    if (site != null) {
      // Declared outside the try so the finally block can see it; it stays null if the monitor
      // constructor throws, and then there is nothing to finish.
      TransactionMonitor tm = null;
      try {
        tm = new UITransactionMonitor(false, false);
        tm.startTransaction();
        TraceabilityServicesFactory.getTraceReportService().completeTraceReport(site, false);
      }
      catch (TraceabilityException e) {
        LOGGER.debug(".execute: " + "Unable to complete trace report during shutdown! Item: "
            + site.getInfo().getId(), e);
      }
      finally {
        if (tm != null) {
          tm.finishTransaction();
        }
      }
    }
    return result;
  }
}
