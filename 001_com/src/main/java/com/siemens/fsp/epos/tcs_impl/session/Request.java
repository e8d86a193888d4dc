package com.siemens.fsp.epos.tcs_impl.session;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.function.ComFunctionManager;
import com.siemens.fsp.epos.tcs_impl.function.generic.CancelRequestFunction;
import com.siemens.fsp.epos.tcs_impl.function.generic.CancelRequestWithErrorFunction;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * This class represents a single request with all its functions, if available.
 */
public final class Request {

  /** The used logger */
  private static Logger log = ToolCommunicationServiceImpl.getLogger();

  /** Encoding used in the project. */
  protected static final String ENCODING = "UTF-8";
    
  /** The currently active function */
  private ComFunction function = null;
    
    /** The identifier  of this request  that is managed by  the TCS.  It is used to uniquely identify request by their source (e.g. DVTD) and to publish request to the tool fsm. */
    private final long requestID;
    
    /** The session owning the active request. */
    private final Session session;
    	// ---------------------------------------------------------------------------------
	// Internal
	// ---------------------------------------------------------------------------------

	/** This member is set true when the request is on closing state. All incoming DVT calls are ignored then. */
	private boolean closing = false;

    /** Error messages **/
	private static final String FINISH_FUNCTION_ERROR_TEXT = "error finishing the function, for details see the embedded log";

    public Request (long requestID, int functionID, Session session) {
        
        this.requestID = requestID;
        this.session = session;

        function = ComFunctionManager.getInstance().getComFunction(this, functionID);
    }
    
    /**
     * @param data as byte[], the data received by DVT
     **/
    public void executeFunction(int requiredFunctionID, byte[] data) {
      // Function IDs 1, 2 and 6 are control calls that end the request; every other ID feeds its
      // data to the active function.
      switch ( requiredFunctionID )
        {
          case TCSFunctionSet.REQUEST_CANCELED:
            // cancel active request without any error
            cancelRequest();
            break;

          case TCSFunctionSet.REQUEST_FINISHED:
            // finish active request call the finish method of the active function for cleanups
            finishRequest();
            break;

          case TCSFunctionSet.REQUEST_CANCELED_WITH_ERROR:
            // cancel active request call the cancel method of the active function for cleanups
            cancelRequest();
            break;
            
          default:
            // request is running, execute the current function
            if(function != null) {
              function.setData(data);
              function.run();
            } else {
              log.logp(Level.ERROR, getClass().getName(), "executeActiveFunction", "activeFunction == null");
            }
            break;
        }
    }

	/**
    * This method will be called when a request shall be cancelled for the reason of an application internal error.
    * All cancelRequest and cancelRequestWithError leads to the same happening.
    */
	 public void cancelRequest() {
    // The closing flag makes every cancel or finish path run once; later calls are ignored.
    if(!closing) {   
      closing = true;           
      function.cancel();
      // Function ID 1 must map to a CancelRequestFunction or this cast throws.
      function = (CancelRequestFunction) ComFunctionManager.getInstance().getComFunction(this, TCSFunctionSet.REQUEST_CANCELED);
      Kernel.getTaskScheduler().schedule(function);
    }
	  }


	/**
     * This method will be called when a request shall be cancelled for the reason of an application internal error.
     * All cancelRequest and cancelRequestWithError leads to the same happening.
     * @param cause String to show a readable cause
     */
    public void cancelRequest(String cause) {
      if(!closing) {
        closing = true;
        function.cancel();
        function = (CancelRequestFunction) ComFunctionManager.getInstance().getComFunction(this, TCSFunctionSet.REQUEST_CANCELED);
        ((CancelRequestFunction)function).setCause(cause);
        Kernel.getTaskScheduler().schedule(function);
      }
    }
    
    /**
     * This method will be called when an request needs to be closed with an
     * error.
     * 
     * @param error
     *          an integer-value showing the OSEK errorcode if an error occurred, or 0 if
     *          not
     */
    public void cancelRequest(int error) {
      if(!closing) {
        closing = true;
        function.cancel();
        // Function ID 6 must map to a CancelRequestWithErrorFunction, which carries the error
        // code.
        function = (CancelRequestWithErrorFunction) ComFunctionManager.getInstance().getComFunction(this, TCSFunctionSet.REQUEST_CANCELED_WITH_ERROR);
        ((CancelRequestWithErrorFunction)function).setError(error);
        Kernel.getTaskScheduler().schedule(function);
      }
    }

    /**
     * This method is called in success case, that means the active function was
     * finished successfully. After this the active request will be closed.
     */
    public void finishRequest() {
	    
      if(!closing) {
	      closing = true;
	      int exitCode = function.finish();
		    // Exit code 1000 is success and 1100 a generic finish failure sent with a cause text;
		    // any other value is passed on as the error code.
		    if(exitCode == TCSFunctionSet.OK_CODE) {
		      ComFunction finishFunction = ComFunctionManager.getInstance().getComFunction(this, TCSFunctionSet.REQUEST_FINISHED);
		      function = finishFunction;
		      Kernel.getTaskScheduler().schedule(function);
        } else if(exitCode == TCSFunctionSet.NOT_OK_ERROR_CODE) {
          CancelRequestWithErrorFunction cancelFunction = (CancelRequestWithErrorFunction)
              ComFunctionManager.getInstance().getComFunction(this, TCSFunctionSet.REQUEST_CANCELED_WITH_ERROR);

            cancelFunction.setCause(FINISH_FUNCTION_ERROR_TEXT);
            function = cancelFunction;
            Kernel.getTaskScheduler().schedule(function);
        } else {
		      CancelRequestWithErrorFunction cancelFunction = (CancelRequestWithErrorFunction)
		          ComFunctionManager.getInstance().getComFunction(this, TCSFunctionSet.REQUEST_CANCELED_WITH_ERROR);

		        cancelFunction.setError(exitCode);
		        function = cancelFunction;
		        Kernel.getTaskScheduler().schedule(function);
        }
      }
    }

    public boolean isClosing() {
		return closing;
	}

	public Session getSession() {
        return session;
    }
    
    public long getRequestID() {
        return requestID;
    }
}
