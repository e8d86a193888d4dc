/*
 * Implements the request server as a quicklet. initQuicklet builds a manager that holds the
 * configuration and the registered gates and service ports, wraps that configuration in a
 * configurator, and installs this object as the RequestServer factory; startQuicklet ends the
 * configurator's init phase, and destroyQuicklet clears the factory and drops the references. The
 * doCreate methods are the factory hooks: gates and service ports are built and registered with
 * the manager, while each request object gets an id built from the configured host id and a new
 * request id. doCreateRequest rebuilds a request from a buffer whose leading signed value selects
 * its type. Diagnosis text is collected from the manager for every DiagnosisMatter value.
 */
package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.bundle.MessageTextBundle;
import com.siemens.fsp.epos.rs.CommandExecutionRequest;
import com.siemens.fsp.epos.rs.CommandListRequest;
import com.siemens.fsp.epos.rs.DiagnosisMatter;
import com.siemens.fsp.epos.rs.ElementCategoryRequest;
import com.siemens.fsp.epos.rs.ElementContentRequest;
import com.siemens.fsp.epos.rs.ElementSearchRequest;
import com.siemens.fsp.epos.rs.RSConfigurator;
import com.siemens.fsp.epos.rs.RemoteConfigurationSupervisionService;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestGate;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestServicePort;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Iterator;

public final class RequestServerImpl extends RequestServer {

  /**
   * Returns a fresh copy of DEPENDENCIES, so a caller changing the result does not change the
   * shared static array.
   */
  public Class[] dependsOn() {
    Class[] temp = new Class[DEPENDENCIES.length];
    System.arraycopy(DEPENDENCIES, 0, temp, 0, DEPENDENCIES.length);
    return temp;
  }

  /**
   * Order matters: the configurator is built from the manager's configuration, so the manager must
   * exist first, and the factory is set last, once all three fields are filled.
   */
  public void initQuicklet() throws QuickletException {
    this.requestServerManager = new RequestServerManager();
    this.rsConfigurator = new RSConfiguratorImpl(requestServerManager.getRSConfig());
    this.remoteConfigurationSupervisionService = new RemoteConfigurationSupervisionServiceImp();
    RequestServer.setFactory(this);
  }

  /**
   * The cast relies on rsConfigurator being the RSConfiguratorImpl created in initQuicklet.
   */
  public void startQuicklet() throws QuickletException {
    ((RSConfiguratorImpl)rsConfigurator).terminateInitPhase();
  }

  public void stopQuicklet() throws QuickletException {
    // no tasks
  }

  /**
   * After this, the doCreate methods and getOwnHostId would throw NullPointerException, because
   * they dereference the nulled manager.
   */
  public void destroyQuicklet() {
    RequestServer.clearFactory();
    requestServerManager = null;
    rsConfigurator = null;
    remoteConfigurationSupervisionService = null;
  }

  /**
   * Creates a RequestGate instance and registers it with the manager.
   *
   * @param notification the task to be notified if a request has arrived
   * @param name         the name of the request gate
   */
  protected RequestGate doCreateRequestGate(final Task notification, final String name) {
    // A null task is rejected before logging or registration, so no gate reaches the manager
    // without a task to notify.
    if (notification == null) {
      throw new IllegalArgumentException("notification Task cannot be null.");
    }
    if (log.isLoggable(Level.INFO)) {
      log.logp(Level.INFO, this.getClass().getName(), "doCreateRequestGate",
        "RequestGate " + name + " created");
    }
    // The gate gets the manager and the host id read now, then is added to the manager.
    RequestGateImpl rg = new RequestGateImpl(notification, name, requestServerManager, getOwnHostId());
    requestServerManager.addGate(rg);
    return rg;
  }

  /**
   * Follows the same steps as doCreateRequestGate; requestClasses and elementTypes are passed to
   * the port without checks here, and the port is added to the manager.
   */
  protected RequestServicePort doCreateRequestServicePort(Task notification, final String name,
      Class[] requestClasses, String[] elementTypes) {
    if (notification == null) {
      throw new IllegalArgumentException("notification Task cannot be null.");
    }
    if (log.isLoggable(Level.INFO)) {
      log.logp(Level.INFO, this.getClass().getName(), "doCreateRequestServicePort",
        "RequestServicePort " + name + " created");
    }
    RequestServicePortImpl rsp = new RequestServicePortImpl(notification, name,
        requestClasses, elementTypes, requestServerManager);
    requestServerManager.addRequestServicePort(rsp);
    return rsp;
  }

  /**
   * Builds the RNS port with a fixed name and null request classes and element types, and hands it
   * to the manager through setRNSRequestServicePort instead of addRequestServicePort.
   */
  protected RequestServicePort doCreateRNSRequestServicePort(Task notification) {
    if (notification == null) {
      throw new IllegalArgumentException("notification Task cannot be null.");
    }
    if (log.isLoggable(Level.INFO)) {
      log.logp(Level.INFO, this.getClass().getName(), "doCreateRNSRequestServicePort",
        "RNSRequestServicePort created");
    }
    RequestServicePortImpl rsp = new RequestServicePortImpl(notification, "RNSRequestServicePort",
        null, null, requestServerManager);
    requestServerManager.setRNSRequestServicePort(rsp);
    return rsp;
  }

  protected CommandListRequest doCreateCommandListRequest() {
    // Example: with host id 3 and request id 17, the object id is
    // TypeLibrary.createEposObjectId(3, 17), and the request also keeps 3 as its host id.
    final int requestId = getNewRequestId();

    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, this.getClass().getName(), "doCreateCommandListRequest",
        "CommandListRequest #" + requestId + " created");
    }

    final int hostId = getOwnHostId();

    // A host id of 0 or less is treated as not yet set, so creation fails with an
    // IllegalStateException carrying EXC_MESSAGE.
    if (hostId < 1) {
      throw new IllegalStateException(EXC_MESSAGE);
    }

    return new CommandListRequestImpl(TypeLibrary.createEposObjectId(hostId, requestId), hostId);
  }

  /**
   * Same steps as doCreateCommandListRequest: new request id, host id check, then an id built from
   * both.
   */
  protected CommandExecutionRequest doCreateCommandExecutionRequest() {
    final int requestId = getNewRequestId();

    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, this.getClass().getName(), "doCreateCommandExecutionRequest",
        "CommandExecutionRequest #" + requestId + " created");
    }

    final int hostId = getOwnHostId();

    if (hostId < 1) {
      throw new IllegalStateException(EXC_MESSAGE);
    }

    return new CommandExecutionRequestImpl(TypeLibrary.createEposObjectId(hostId, requestId), hostId);
  }

  /**
   * Same steps as the other request creators, producing an element search request.
   */
  protected ElementSearchRequest doCreateElementSearchRequest() {
    final int requestId = getNewRequestId();

    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, this.getClass().getName(), "doCreateElementSearchRequest",
        "ElementSearchRequest #" + requestId + " created");
    }

    final int hostId = getOwnHostId();

    if (hostId < 1) {
      throw new IllegalStateException(EXC_MESSAGE);
    }

    return new ElementSearchRequestImpl(TypeLibrary.createEposObjectId(hostId, requestId), hostId);
  }

  /**
   * Same steps as the other request creators, producing an element content request.
   */
  protected ElementContentRequest doCreateElementContentRequest() {
    final int requestId = getNewRequestId();

    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, this.getClass().getName(), "doCreateElementContentRequest",
        "ElementContentRequest #" + requestId + " created");
    }

    final int hostId = getOwnHostId();

    if (hostId < 1) {
      throw new IllegalStateException(EXC_MESSAGE);
    }

    return new ElementContentRequestImpl(TypeLibrary.createEposObjectId(hostId, requestId), hostId);
  }

  /**
   * Same steps as the other request creators, producing an element category request.
   */
  protected ElementCategoryRequest doCreateElementCategoryRequest() {
    final int requestId = getNewRequestId();

    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, this.getClass().getName(), "doCreateElementCategoryRequest",
        "ElementCategoryRequest #" + requestId + " created");
    }

    final int hostId = getOwnHostId();

    if (hostId < 1) {
      throw new IllegalStateException(EXC_MESSAGE);
    }

    return new ElementCategoryRequestImpl(TypeLibrary.createEposObjectId(hostId, requestId), hostId);
  }

  /**
   * The first signed value in the buffer picks the type: 0 command list, 1 command execution, 2
   * element content, 3 element search, 4 element category. The new request then decodes the rest
   * of the buffer. Unlike the creators above, this path does not check that the host id is at
   * least 1.
   */
  protected Request doCreateRequest(DecodeData buffer) throws DecodeDataException {
    RequestImpl request = null;

    int type = (int) buffer.decodeSigned();

    switch (type) {
      case 0:
        request = new CommandListRequestImpl(TypeLibrary.createEposObjectId(getOwnHostId(), getNewRequestId()),
          getOwnHostId());
        request.decode(buffer);
        break;

      case 1:
        request = new CommandExecutionRequestImpl(TypeLibrary.createEposObjectId(getOwnHostId(), getNewRequestId()),
          getOwnHostId());
        request.decode(buffer);
        break;

      case 2:
        request = new ElementContentRequestImpl(TypeLibrary.createEposObjectId(getOwnHostId(), getNewRequestId()),
          getOwnHostId());
        request.decode(buffer);
        break;

      case 3:
        request = new ElementSearchRequestImpl(TypeLibrary.createEposObjectId(getOwnHostId(), getNewRequestId()),
          getOwnHostId());
        request.decode(buffer);
        break;

      case 4:
        request = new ElementCategoryRequestImpl(TypeLibrary.createEposObjectId(getOwnHostId(), getNewRequestId()),
          getOwnHostId());
        request.decode(buffer);
        break;
      // Any type other than 0 to 4 is logged at FATAL and raises DecodeDataException, so no
      // request is returned.
      default:
        log.logp(Level.FATAL, this.getClass().getName(), "doCreateRequest(DecodeData)",
          "Unknown RequestType: " + type);
        throw new DecodeDataException("Unknown RequestType!");
    }
    return request;
  }

  protected RSConfigurator doGetConfigurator() {
    return rsConfigurator;
  }

  /**
   * Synchronized on this instance, as getNewRequestId is, so reading the host id and taking a
   * request id do not overlap through this object.
   */
  public synchronized int getOwnHostId() {
    return requestServerManager.getRSConfig().getHostId();
  }

  public RequestServerConfiguration getConfiguration() {
    return requestServerManager.getRSConfig();
  }

  /**
   * Every request kind takes its id from the same configuration object held by the manager.
   */
  private synchronized int getNewRequestId() {
    return requestServerManager.getRSConfig().getRequestId();
  }

  /**
   * Loads the bundle on first use from texts/eposservices.tmx, joined with the platform file
   * separator. The volatile field makes the loaded bundle visible to other threads.
   */
  static MessageTextBundle getMessageTextBundle() {
    if (bundle == null) {
      bundle = ResourceProviderLibrary.getBDVResourcesManager()
        .getMessageTextBundle("texts" + System.getProperty("file.separator") + "eposservices.tmx");
    }
    return bundle;
  }

  /**
   * Writes one section per DiagnosisMatter value, each followed by an empty line, into an
   * in-memory stream. It then flushes and returns the text decoded with the default charset.
   */
  protected String doPrintDiagnosis() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream buffer = new PrintStream(out);
    Iterator iter = com.siemens.fsp.quickstep.types.Enum.values(DiagnosisMatter.class).iterator();
    while (iter.hasNext()) {
      DiagnosisMatter matter = (DiagnosisMatter) iter.next();
      doPrintDiagnosis(buffer, matter);
      buffer.println();
    }
    buffer.flush();
    return out.toString();
  }

  /**
   * The manager writes the section for the given matter to the given stream.
   */
  protected void doPrintDiagnosis(PrintStream output, DiagnosisMatter matter) {
    requestServerManager.printDiagnosis(output, matter);
  }

  protected RemoteConfigurationSupervisionService doGetRemoteConfigSupervision() {
    return this.remoteConfigurationSupervisionService;
  }


  /**
   * Quicklets this one depends on, as reported by dependsOn.
   */
  private static final Class[] DEPENDENCIES = new Class[]{Logging.class,
      Kernel.class, I18nLibrary.class, Storage.class, Codec.class};

  /**
   * Created in initQuicklet and set to null in destroyQuicklet; the configuration, gates and ports
   * all go through it.
   */
  private RequestServerManager requestServerManager;
  private RSConfigurator rsConfigurator;
  private RemoteConfigurationSupervisionService remoteConfigurationSupervisionService;

  private static final String EXC_MESSAGE = "HostId not yet set";

  /**
   * Named after the RequestServer base class, so output from this class is logged under that name.
   */
  private static Logger log = Logging.getLogger(RequestServer.class.getName());
  private static volatile MessageTextBundle bundle = null;

}
