package com.siemens.fsp.epos.tcs_impl.session;

import com.siemens.fsp.epos.rs.RequestGate;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;

/**
 * Class that realizes the publishing of tool requests to the tool fsm of the
 * specific tool for execution.
 */
public final class RequestPublisher extends Task {

  /** The used request gate.
   * @supplierCardinality 1
   */
  private RequestGate requestGate = null;

    /**
     * Constructor.
     *
     * @param scope the ToolCommunicationService task scope
     */
    public RequestPublisher (SynchronizedScope scope)
      {
        super(scope);

        // The gate is created with this task, so requests invoked through it are associated with
        // this task's scope.
        requestGate = RequestServer.createRequestGate(this, "Tool");
      }

    /**
     * Task method. This method has to be overridden since it is abstract
     * in the parent class. Requests are passed to the request gate
     * directly by sendRequest.
     */
    public void run ()
      {
    }

    /**
     * This method will be called to distribute a new request to the epos
     * queuing system.
     *
     * @param request the request object to be dispatched to the epos queuing system.
     */
    public void sendRequest (com.siemens.fsp.epos.rs.Request request)
      {
        requestGate.invoke(request);
      }

    /**
     * This dispose method will be called when the module will not longer
     * be used.
     */
    public void dispose ()
      {
          // Clearing the gate makes repeated dispose calls harmless, but sendRequest after dispose
          // fails on the null gate.
          if (requestGate!=null) {
        	requestGate.dispose();
        	requestGate = null;
          }
      }
}
