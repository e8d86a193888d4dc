/*
 * Routes requests from one requester to a request service port and gathers their responses so the
 * requester can collect them. invoke validates a request, binds it to this gate, picks a local
 * port or the RNS port, files it in the single-host or multi-host list, and starts a timer unless
 * it went to the RNS port. processResponse is also used by timeout and by invoke when no port
 * exists. It records the completion, updates gate and manager statistics and trace logs, and
 * schedules the requester's notification task. getCompletedRequest then hands back one finished
 * request per call, and discardObsoleteRequests periodically drops entries left behind. All
 * methods that touch the lists are synchronized on the gate.
 */
package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.ElementRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestGate;
import com.siemens.fsp.epos.rs.SystemRequest;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;
import java.util.Iterator;

final class RequestGateImpl implements RequestGate {
  /**
   * Separates the header, field and result sections of the trace messages.
   */
  private static final String newLine = System.getProperty("line.separator");
  /**
   * Caches the RequestServer class after the first lookup, so the three logger initializers below
   * resolve it only once.
   */
  static Class requestServerClass;
  /**
   * The main log is named after RequestServer's fully qualified class name.
   */
  private static Logger log = Logging.getLogger((requestServerClass == null ? (requestServerClass = classForName("com.siemens.fsp.epos.rs.RequestServer")) : requestServerClass).getName());
  /**
   * Invocation and completion traces use their own loggers under the RequestServer package, so
   * they can be switched on independently of the main log.
   */
  private static Logger logRequestInvocation = Logging.getLogger(new StringBuffer().append((requestServerClass == null ? (requestServerClass = classForName("com.siemens.fsp.epos.rs.RequestServer")) : requestServerClass).getPackage().getName()).append(".RequestInvocation").toString());
  private static Logger logRequestCompletion = Logging.getLogger(new StringBuffer().append((requestServerClass == null ? (requestServerClass = classForName("com.siemens.fsp.epos.rs.RequestServer")) : requestServerClass).getPackage().getName()).append(".RequestCompletion").toString());
  private String name;
  /**
   * Scheduled whenever processResponse accepts a response. It is cleared by dispose, and the null
   * check in processResponse then skips scheduling.
   */
  private Task notification;
  private RequestServerManager requestServerManager;
  /**
   * Holds single-host requests from invoke until getCompletedRequest takes them or
   * discardObsoleteRequests drops them. Running and finished requests share this list.
   */
  private RequestList requestList;
  /**
   * Holds multi-host requests until a COMPLETED or NEGATIVE response arrives. PARTIALLY responses
   * leave them here.
   */
  private RequestList multiHostRequestList;
  /**
   * Multi-host requests that have a response waiting for pickup. A request can be here and in
   * multiHostRequestList at once, after a PARTIALLY response.
   */
  private RequestList multiHostProcessedRequests;
  /**
   * Compared with element host ids and host lists to choose between a local port and the RNS port.
   */
  private int hostId;
  /**
   * Per-gate counters. Each update is also forwarded to the manager's aggregate statistics.
   */
  private RequestStatistic gateRequestStatistic;

  RequestGateImpl(Task notification, String name, RequestServerManager rsm, int hostId) {
    this.notification = notification;
    this.name = name;
    this.requestList = new RequestList();
    this.multiHostRequestList = new RequestList();
    this.multiHostProcessedRequests = new RequestList();
    this.gateRequestStatistic = new RequestStatistic();
    this.requestServerManager = rsm;
    this.hostId = hostId;
  }

  /**
   * Single-host finished requests take priority over multi-host ones, and null means nothing is
   * ready. A multi-host request taken after a PARTIALLY response is re-added by the next response.
   * For example, PARTIALLY, pickup, then COMPLETED hands the same request to the requester twice,
   * first PARTIALLY and then COMPLETED.
   */
  public synchronized Request getCompletedRequest() {
    Request ret = null;
    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, getClass().getName(), "getCompletedRequest", new StringBuffer().append("Requester calls getCompletedRequest.").append(this.getGateName()).toString());
    }

    ArrayList<Request> requests = this.requestList.getFinishedRequests();
    if (requests.size() > 0) {
      // Removes by index, because the finished list is separate from requestList.
      ret = (Request)this.requestList.remove(this.requestList.indexOf(requests.get(0)));
      if (log.isLoggable(Level.DEBUG)) {
        log.logp(Level.DEBUG, getClass().getName(), "getCompletedRequest", new StringBuffer().append("ReqID: ").append(ret.getRequestId()).append(" requestList--, size: ").append(this.requestList.size()).append(". CompletionState: ").append(ret.getCompletionState()).append(this.getGateName()).toString());
      }
    }
    else if (this.multiHostProcessedRequests.size() > 0) {
      // Multi-host responses are handed out in the order processResponse added them.
      ret = (Request)this.multiHostProcessedRequests.removeFirst();
      if (log.isLoggable(Level.DEBUG)) {
        log.logp(Level.DEBUG, getClass().getName(), "getCompletedRequest", new StringBuffer().append("ReqID: ").append(ret.getRequestId()).append(" multiHostProcessedRequests--, size: ").append(this.multiHostProcessedRequests.size()).append(". CompletionState: ").append(ret.getCompletionState()).append(this.getGateName()).toString());
      }
    }

    return ret;
  }

  /**
   * Steps run in a fixed order. The request enters its list before processRequest, so a response
   * delivered synchronously on this thread (the lock is reentrant) is found by processResponse
   * instead of being logged as unknown.
   */
  public synchronized void invoke(Request request) {
    if (request == null) {
      throw new IllegalArgumentException("request cannot be null.");
    }

    // A gate reference is set only by invoke, so a non-null one means this request object was
    // already submitted once.
    if (((RequestImpl)request).getRequestGateReference() != null) {
      log.logp(Level.ERROR, this.getClass().getName(), "invoke", new StringBuffer().append("Request ").append(request.getRequestId()).append(" has already been in use.").append(" No Request can be used more than once!").toString());
      throw new IllegalArgumentException(new StringBuffer().append("Request ").append(request.getRequestId()).append(" has already been in use.").toString());
    }

    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, getClass().getName(), "invoke", new StringBuffer().append("ReqID: ").append(request.getRequestId()).append(" invoked: ").append(request.getClass()).append(this.getGateName()).toString());
    }

    // Counted before routing, so a request that finds no port is counted as invoked and then,
    // through processResponse, as failed.
    this.statisticsReqInvoked(request);
    ((ParameterVerificator)request).checkInputParams();
    ((RequestImpl)request).setRequestGateReference(this);
    ((RequestImpl)request).setCompletionState(CompletionState.RUNNING);
    // Must run before the isMultiHost check below, because routing is where a request gets marked
    // multi-host. An unsupported request type throws here after the gate reference is already set.
    RequestServicePortImpl rsp = this.assignRequestToPort(request);
    ((RequestImpl)request).setInvocationTimeStamp();
    this.traceRequestInvocation(request);
    if (((RequestImpl)request).isMultiHost()) {
      this.multiHostRequestList.add(request);
      if (log.isLoggable(Level.DEBUG)) {
        log.logp(Level.DEBUG, getClass().getName(), "invoke", new StringBuffer().append("ReqID: ").append(request.getRequestId()).append(" multiHostRequestList++, size: ").append(this.multiHostRequestList.size()).append(" ").append(this.getGateName()).toString());
      }
    }
    else {
      this.requestList.add(request);
      if (log.isLoggable(Level.DEBUG)) {
        log.logp(Level.DEBUG, getClass().getName(), "invoke", new StringBuffer().append("ReqID: ").append(request.getRequestId()).append(" requestList++, size:").append(this.requestList.size()).append(" ").append(this.getGateName()).toString());
      }
    }

    if (rsp != null) {
      rsp.processRequest(request);
      // Identity comparison: only requests handled by a local port get a timer. Requests sent to
      // the RNS port are not observed here.
      if (rsp != this.requestServerManager.getRNSRequestServicePort()) {
        this.startObservation(request);
      }
    }
    else {
      // With no port, the request completes at once as NEGATIVE with the rsNoRSP text. It is
      // already in its list, so processResponse accepts it and notifies the requester.
      MessageText mtext = RequestServerImpl.getMessageTextBundle().createMessageText("rsNoRSP", "id", request.getRequestId().getSequenceNbr());
      log.logp(Level.WARN, this.getClass().getName(), "invoke", "No RequestServicePort found which can handle the invoked Request!");
      this.processResponse(request, CompletionState.NEGATIVE, mtext);
    }

  }

  String getName() {
    return this.name;
  }

  /**
   * Label appended to log lines. It falls back to the hash code when the gate has no name,
   * including after dispose clears it.
   */
  private String getGateName() {
    return this.name == null ? new StringBuffer().append(" RequestGate hashCode: ").append(this.hashCode()).toString() : new StringBuffer().append(" RequestGate=").append(this.name).toString();
  }

  /**
   * The timer delay is the configured long or short execution delay, chosen by the request's
   * isLongExecution flag.
   */
  private void startObservation(Request request) {
    if (request.isLongExecution()) {
      ((RequestImpl)request).startTimer(this.requestServerManager.getRSConfig().getLongExecutionDelay());
    }
    else {
      ((RequestImpl)request).startTimer(this.requestServerManager.getRSConfig().getShortExecutionDelay());
    }

  }

  /**
   * Returns the port for the request, or null after logging when none applies. Element requests go
   * local when their host id equals hostId and to the RNS port otherwise; a null element id yields
   * null. Any request that is neither an element nor a system request throws.
   */
  private RequestServicePortImpl assignRequestToPort(Request request) {
    RequestServicePortImpl rsp = null;
    int[] hostIdFromVisibility;
    if (request instanceof ElementRequest) {
      EposObjectId elementId = ((ElementRequest)request).getElementId();
      if (elementId != null) {
        if (this.hostId == elementId.getHostId()) {
          rsp = this.requestServerManager.findRequestServicePort(request);
        }
        else {
          rsp = this.requestServerManager.getRNSRequestServicePort();
          if (rsp == null) {
            log.logp(Level.WARN, this.getClass().getName(), "assignRequestToPort", "There is no RNS-RequestServicePort!");
          }
        }
      }
      else {
        String mess = new StringBuffer().append("ElementId of Request ").append(request.getRequestId().toString()).append(" is not set! ").append(this.getGateName()).toString();
        log.logp(Level.ERROR, this.getClass().getName(), "assignRequestToPort", mess);
      }
    }
    else {
      if (!(request instanceof SystemRequest)) {
        String mess = new StringBuffer().append("Unkonwn Request ").append(request.getRequestId()).toString();
        log.logp(Level.ERROR, this.getClass().getName(), "assignRequestToPort", mess);
        throw new RequestServerException(mess);
      }

      // Without visibility, the explicit host list decides. With hostId 3, null or {3} goes local,
      // {5} goes to RNS as single-host, and {3,5} or {} goes to RNS marked multi-host.
      if (((SystemRequest)request).getVisibility() == null) {
        hostIdFromVisibility = ((SystemRequest)request).getHostIdList();
        if (hostIdFromVisibility == null || hostIdFromVisibility.length == 1 && hostIdFromVisibility[0] == this.hostId) {
          rsp = this.requestServerManager.findRequestServicePort(request);
        }
        else {
          rsp = this.requestServerManager.getRNSRequestServicePort();
          if (hostIdFromVisibility.length != 1) {
            ((RequestImpl)request).markMultiHost();
          }

          if (rsp == null) {
            log.logp(Level.WARN, this.getClass().getName(), "assignRequestToPort", "There is no RNS-RequestServicePort!");
          }
        }
      }
      else {
        // With visibility, the primary hosts decide. {hostId} or an empty array goes local;
        // anything else goes to the RNS port.
        hostIdFromVisibility = ((SystemRequest)request).getVisibility().getPrimaryHosts();
        if (hostIdFromVisibility != null && hostIdFromVisibility.length == 1 && hostIdFromVisibility[0] == this.hostId) {
          rsp = this.requestServerManager.findRequestServicePort(request);
        }
        else if (hostIdFromVisibility != null && hostIdFromVisibility.length == 0) {
          rsp = this.requestServerManager.findRequestServicePort(request);
        }
        else if (hostIdFromVisibility == null || hostIdFromVisibility.length != 0) {
          if (hostIdFromVisibility == null) {
            ((SystemRequest)request).setHostIdList(new int[0]);
          }
          else {
            ((SystemRequest)request).setHostIdList(hostIdFromVisibility);
          }

          rsp = this.requestServerManager.getRNSRequestServicePort();
          // Only a single remote primary host keeps the request single-host. Null or several hosts
          // mark it multi-host.
          if (hostIdFromVisibility == null || hostIdFromVisibility.length != 1) {
            ((RequestImpl)request).markMultiHost();
          }

          if (rsp == null) {
            log.logp(Level.WARN, this.getClass().getName(), "assignRequestToPort", "There is no RNS-RequestServicePort!");
          }
        }
      }
    }

    return rsp;
  }

  /**
   * Unregisters from the manager while the reference is still set, then drops references. The gate
   * is not meant to be used afterwards.
   */
  public synchronized void dispose() {
    this.requestServerManager.removeGate(this);
    this.name = null;
    this.notification = null;
    this.requestServerManager = null;
    this.requestList = null;
    this.multiHostRequestList = null;
  }

  /**
   * Single-host requests accept only COMPLETED or NEGATIVE, and only the first response counts.
   * After a timeout has completed a request, a late port response finds it triggered and is
   * dropped with a warning. The request stays in requestList until it is picked up.
   */
  public synchronized void processResponse(Request request, CompletionState completionState, MessageText completionText) {
    ((ParameterVerificator)request).checkOutputParams();
    String mess;
    if (!((RequestImpl)request).isMultiHost()) {
      if (completionState != CompletionState.COMPLETED && completionState != CompletionState.NEGATIVE) {
        mess = new StringBuffer().append("Invalid CompletionState. ").append(this.getGateName()).append(", completionState: ").append(completionState).append(", ").append(request).toString();
        log.logp(Level.ERROR, this.getClass().getName(), "processResponse", mess);
        return;
      }

      if (((RequestImpl)request).isTriggered()) {
        log.logp(Level.WARN, this.getClass().getName(), "processResponse", new StringBuffer().append("Request was not completed in time. ").append(this.getGateName()).append(", completionState: ").append(completionState).append(", ").append(request).toString());
        return;
      }

      if (!this.requestList.containsRequest(request)) {
        mess = new StringBuffer().append("Unknown Request. ").append(this.getGateName()).append(", completionState: ").append(completionState).append(", ").append(request).toString();
        log.logp(Level.ERROR, this.getClass().getName(), "processResponse", mess);
        return;
      }

      ((RequestImpl)request).setTriggered(true);
      ((RequestImpl)request).stopTimer();
      ((RequestImpl)request).setCompletionState(completionState);
      ((RequestImpl)request).setCompletionText(completionText);
      // Statistics are updated inside the trace call, so every accepted final state is counted.
      this.traceRequestCompletion(request);
    }
    else {
      // Multi-host requests also accept PARTIALLY, and have no trigger or timer handling because
      // they were routed to the RNS port.
      if (completionState != CompletionState.COMPLETED && completionState != CompletionState.NEGATIVE && completionState != CompletionState.PARTIALLY) {
        mess = new StringBuffer().append("Invalid CompletionState. ").append(this.getGateName()).append(", completionState: ").append(completionState).append(", ").append(request).toString();
        log.logp(Level.ERROR, this.getClass().getName(), "processResponse", mess);
        return;
      }

      if (!this.multiHostRequestList.containsRequest(request)) {
        mess = new StringBuffer().append("Unknown Request. ").append(this.getGateName()).append(", completionState: ").append(completionState).append(", ").append(request).toString();
        log.logp(Level.ERROR, this.getClass().toString(), "processResponse", mess);
        return;
      }

      ((RequestImpl)request).setCompletionState(completionState);
      ((RequestImpl)request).setCompletionText(completionText);
      this.traceRequestCompletion(request);
      // Only a final state ends tracking in multiHostRequestList. PARTIALLY keeps the request open
      // for further responses.
      if (completionState == CompletionState.COMPLETED || completionState == CompletionState.NEGATIVE) {
        this.multiHostRequestList.remove(this.multiHostRequestList.indexOf(request));
        if (log.isLoggable(Level.DEBUG)) {
          log.logp(Level.DEBUG, this.getClass().getName(), "processResponse", new StringBuffer().append("ReqID: ").append(request.getRequestId()).append(" multiHostRequestList--, size: ").append(this.multiHostRequestList.size()).append(" ").append(this.getGateName()).toString());
        }
      }

      // The notification is scheduled only when the request newly enters the processed list. With
      // PARTIALLY, PARTIALLY, COMPLETED before any pickup, only the first response notifies, and
      // the requester later sees the COMPLETED state.
      if (this.multiHostProcessedRequests.containsRequest(request)) {
        if (log.isLoggable(Level.DEBUG)) {
          log.logp(Level.DEBUG, this.getClass().getName(), "processResponse", new StringBuffer().append("ReqID: ").append(request.getRequestId()).append(" multiHostProcessedRequests, size:").append(this.multiHostProcessedRequests.size()).append(" ").append(this.getGateName()).toString());
        }

        return;
      }

      this.multiHostProcessedRequests.add(request);
      if (log.isLoggable(Level.DEBUG)) {
        log.logp(Level.DEBUG, this.getClass().getName(), "processResponse", new StringBuffer().append("ReqID: ").append(request.getRequestId()).append(" multiHostProcessedRequests++, size:").append(this.multiHostProcessedRequests.size()).append(" ").append(this.getGateName()).toString());
      }
    }

    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, this.getClass().getName(), "processResponse", new StringBuffer().append("Trigger the requester's notification. ").append(this.getGateName()).toString());
    }

    if (this.notification != null) {
      Kernel.getTaskScheduler().schedule(this.notification);
    }

  }

  /**
   * DEBUG enables the invocation trace, and TRACE adds detail to the field dump.
   */
  private void traceRequestInvocation(Request r) {
    if (logRequestInvocation.isLoggable(Level.DEBUG)) {
      boolean isDetailed = logRequestInvocation.isLoggable(Level.TRACE);
      StringBuffer sb = new StringBuffer();
      sb.append(this.getRequesInfoTraceMsg(r, false));
      sb.append(this.getRequesFieldsTraceMsg(r, isDetailed));
      logRequestInvocation.logp(Level.DEBUG, this.getClass().getName(), "RequestInvocation", sb.toString());
    }

  }

  /**
   * PARTIALLY updates no counters. A timed-out request is counted both as timed out and, through
   * this NEGATIVE completion, as failed.
   */
  private void traceRequestCompletion(Request r) {
    if (r.getCompletionState() == CompletionState.COMPLETED) {
      this.statisticsReqCompleted(r);
    }
    else if (r.getCompletionState() == CompletionState.NEGATIVE) {
      this.statisticsReqFailed(r);
    }

    // PARTIALLY completions are logged only when TRACE is enabled, so DEBUG shows final states
    // only.
    if (logRequestCompletion.isLoggable(Level.DEBUG) && (r.getCompletionState() != CompletionState.PARTIALLY || logRequestCompletion.isLoggable(Level.TRACE))) {
      logRequestCompletion.logp(Level.DEBUG, this.getClass().getName(), "RequestCompletion", getRequestCompletionString(r));
    }

  }

  /**
   * Completion trace: header with used time, request fields, then result fields, each detailed
   * only when TRACE is enabled.
   */
  private String getRequestCompletionString(Request r) {
    boolean isDetailed = logRequestCompletion.isLoggable(Level.TRACE);
    StringBuffer sb = new StringBuffer();
    sb.append(this.getRequesInfoTraceMsg(r, true));
    sb.append(this.getRequesFieldsTraceMsg(r, isDetailed));
    sb.append(newLine);
    sb.append("ResultFields:");
    sb.append(((RequestImpl)r).resultFieldsToString(isDetailed, Util.newLineWithIndentation));
    return sb.toString();
  }

  /**
   * The header is the simple class name, the gate label, the used time (completion only) and the
   * request id, on separate lines.
   */
  private String getRequesInfoTraceMsg(Request r, boolean isCompletion) {
    StringBuffer sb = new StringBuffer();
    sb.append(getRequestName(r));
    sb.append(new StringBuffer().append(" (").append(this.getGateName()).append(" )").toString());
    sb.append(newLine);
    if (isCompletion) {
      sb.append(new StringBuffer().append("Used time: ").append(((RequestImpl)r).getUsedTime()).append(" ms").toString());
      sb.append(newLine);
    }

    sb.append(new StringBuffer().append("RequestID: ").append(r.getRequestId()).toString());
    return sb.toString();
  }

  private String getRequesFieldsTraceMsg(Request r, boolean isDetailed) {
    StringBuffer sb = new StringBuffer();
    sb.append(newLine);
    sb.append("RequestFields:");
    sb.append(((RequestImpl)r).requestFieldsToString(isDetailed, Util.newLineWithIndentation));
    return sb.toString();
  }

  /**
   * Strips the package. For example, a.b.FooRequest becomes FooRequest; a name with no dot is kept
   * as is.
   */
  private String getRequestName(Request r) {
    String className = r.getClass().getName();
    int lastDot = className.lastIndexOf(".");
    if (lastDot > 0) {
      className = className.substring(lastDot + 1);
    }

    return className;
  }

  RequestStatistic getRequestStatistic() {
    return this.gateRequestStatistic;
  }

  private void statisticsReqInvoked(Request r) {
    this.gateRequestStatistic.incrementInvoked();
    this.requestServerManager.statisticsReqInvoked(r);
  }

  /**
   * The duration from getUsedTime goes into the gate totals and the manager alike. Failed requests
   * below add their duration the same way.
   */
  private void statisticsReqCompleted(Request r) {
    long duration = ((RequestImpl)r).getUsedTime();
    this.gateRequestStatistic.incrementCompleted();
    this.gateRequestStatistic.addDuration(duration);
    this.requestServerManager.statisticsReqCompleted(r, duration);
  }

  private void statisticsReqFailed(Request r) {
    long duration = ((RequestImpl)r).getUsedTime();
    this.gateRequestStatistic.incrementFailed();
    this.gateRequestStatistic.addDuration(duration);
    this.requestServerManager.statisticsReqFailed(r, duration);
  }

  /**
   * Timeouts record no duration. The NEGATIVE completion that timeout triggers records the failure
   * and its duration.
   */
  private void statisticsReqTimeouted(Request r) {
    this.gateRequestStatistic.incrementTimeouted();
    this.requestServerManager.statisticsReqTimeouted(r);
  }

  /**
   * The port discards the request and the timer stops before the NEGATIVE rsTimeout completion.
   * processResponse therefore sees an untriggered request and accepts it.
   */
  public synchronized void timeout(Request request) {
    ((RequestImpl)request).getRequestServicePortReference().discardTimeOutedRequest(request);
    ((RequestImpl)request).stopTimer();
    MessageText mtext = RequestServerImpl.getMessageTextBundle().createMessageText("rsTimeout", "id", request.getRequestId().getSequenceNbr());
    log.logp(Level.WARN, this.getClass().getName(), "timeout", new StringBuffer().append("Request").append(request.getRequestId()).append(" was not responded in the expected time!").append(this.getGateName()).toString());
    this.statisticsReqTimeouted(request);
    this.processResponse(request, CompletionState.NEGATIVE, mtext);
  }

  /**
   * Two-pass sweep: the first call marks each entry, and the next call removes entries that are
   * still marked. Every entry in requestList and multiHostProcessedRequests is affected whatever
   * its completion state; multiHostRequestList is not swept.
   */
  synchronized void discardObsoleteRequests() {
    boolean deleteRequestInNextChceck = false;
    Iterator iter = this.requestList.iterator();

    RequestImpl req;
    while(iter.hasNext()) {
      req = (RequestImpl)iter.next();
      deleteRequestInNextChceck = req.getDiscardRequestInNextChceck();
      if (!deleteRequestInNextChceck) {
        req.setDiscardRequestInNextChceck(true);
        if (log.isLoggable(Level.DEBUG)) {
          log.logp(Level.DEBUG, this.getClass().getName(), "ObsoleteRequestCleanerTask", new StringBuffer().append("Request ").append(req.getRequestId().toString()).append(" will be discarded in the next check! ").append(this.getGateName()).toString());
        }
      }
      else {
        // Removing through the iterator lets the walk continue over the remaining entries.
        iter.remove();
        log.logp(Level.WARN, this.getClass().getName(), "ObsoleteRequestCleanerTask", new StringBuffer().append("Request ").append(req.getRequestId().toString()).append(" was discarded! ").append(this.getGateName()).toString());
      }
    }

    iter = this.multiHostProcessedRequests.iterator();

    while(iter.hasNext()) {
      req = (RequestImpl)iter.next();
      deleteRequestInNextChceck = req.getDiscardRequestInNextChceck();
      if (!deleteRequestInNextChceck) {
        req.setDiscardRequestInNextChceck(true);
        if (log.isLoggable(Level.DEBUG)) {
          log.logp(Level.DEBUG, this.getClass().getName(), "ObsoleteRequestCleanerTask", new StringBuffer().append("Request ").append(req.getRequestId().toString()).append(" will be discarded in the next check! ").append(this.getGateName()).toString());
        }
      }
      else {
        iter.remove();
        log.logp(Level.WARN, this.getClass().getName(), "ObsoleteRequestCleanerTask", new StringBuffer().append("Request ").append(req.getRequestId().toString()).append(" was discarded! ").append(this.getGateName()).toString());
      }
    }

  }

  /**
   * Turns the checked ClassNotFoundException into an error, so the call can be used inside the
   * static field initializers.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
