package com.siemens.fsp.epos.rs;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.PrintStream;

/**
 * <p>
 * The Method Interface is of the central components of the EPOS middleware. It allows the communication between the
 * middleware components by means of requests. The different types of request represent EPOS functions. <br>
 * There is a one-to-one relationship between EPOS Services and request types. Each request is modeled by a
 * corresponding Java class.
 * </p>
 * <p>
 * All asynchronous services of the Method Interface are performed by using the Request handling API. A client of the
 * Method Interface is able to pass requests to a result gate using a <code>RequestGate</code>. Hence it can retrieve
 * the results later. A service factory is able to handle requests by registering a <code>RequestServicePort</code>.
 * Requesters and responders can choose up to which completion state requests will be delivered. Applications using
 * request handling API are untyped. That means they have to determine the request types in case more than one type of
 * requests are passed by the same requester. Basic request types are shown in the description of corresponding
 * <code>Request</code> objects.
 * </p>
 * <p>
 * Fundamentally clients shall be served as fast as possible. Therefore a Request shall be immediately forwarded to a
 * service factory that is able to handle this request. By the help of the <code>dependsOn()</code> method, the Heap
 * Server makes sure that all service factories are started before any client can pass any request.
 * </p>
 * <p>
 * Basically a response to a request will contain the same content as the request itself plus a completion indicator.
 * However, depending on the request type, further information might be added to the response.
 * </p>
 * 
 * @see Request
 * @see RequestGate
 * @see RequestServicePort
 */
public abstract class RequestServer implements Quicklet {

    /** Default implementation */
    private static final RequestServer DEFAULT_IMPL = new NoRequestServerImpl();

    /** The RequestServer implementation to use */
    private static RequestServer requestServerImpl = DEFAULT_IMPL;

    /** The Quicklet Class object of this class */
    static Class requestServerClass;
    
    /**
     * Returns the quicklet specification class.
     */
    public Class getSpecification() {
        // Loaded lazily and cached in a static field; the check and assignment are unsynchronized,
        // so concurrent first calls may load the class more than once.
        return requestServerClass == null ? requestServerClass = loadClass("com.siemens.fsp.epos.rs.RequestServer") : requestServerClass;
    }

    /*
     * ************************************************************************** Application Program Interface
     */

    /**
     * Sets an alternate request server implementation.
     */
    protected static void setFactory(final RequestServer impl) {
        // All static API methods delegate to this implementation, so it must be set before any
        // client calls them.
        requestServerImpl = impl;
    }
    
    /**
     * Clears a request server implementation.
     */
    protected static void clearFactory() {
        // Back to the default, where every call throws IllegalStateException.
        requestServerImpl = DEFAULT_IMPL;
    }

    /**
     * <p>
     * Creates a RequestGate which calls the specified task as callback, as soon as the Request is processed. The task
     * shall be of type 'ClientRequest'. The name is mainly used for tracing purposes.
     * </p>
     * <p>
     * Multiple <code>RequestGate</code> objects invoke the same callback Task, it might be necessary to assign
     * distinct names. <br>
     * </p>
     */
    public static RequestGate createRequestGate(Task notification, String name) {
        // Throws IllegalStateException while no implementation is set.
        return requestServerImpl.doCreateRequestGate(notification, name);
    }


    /**
     * <p>
     * Creates a RequestServicePort which is activated by the 'Heap Server' to indicate Requests. The task shall be of
     * type 'ServerRequest' and will be invoked by RequestGates. As soon as more than one RequestServicePort with the
     * same name is registered, only one indication will be provided by the 'Heap Server'. This ensures that a Request
     * shall be indicated only once to a specific address. A RequestServicePort is unregistered by the application by
     * calling the method <code>dispose</code>.
     * </p>
     * <p>
     * The name is mainly used for tracing purposes.
     * </p>
     */
    public static RequestServicePort createRequestServicePort(
            Task notification, String name, Class[] requestClasses,
            String[] elementTypes) {
        // requestClasses and elementTypes select which requests are indicated on this port.
        return requestServerImpl.doCreateRequestServicePort(notification,
                name, requestClasses, elementTypes);
    }

    
    /**
     * Creates a service port for the RNS, with no name or request filter passed.
     */
    public static RequestServicePort createRNSRequestServicePort(Task notification)
    {
        // Delegates like all other factory methods.
        return requestServerImpl.doCreateRNSRequestServicePort(notification);
    }

    
    /**
     * Creates a CommandListRequest. Actually creation of requests is done from service providers only.
     */
    public static CommandListRequest createCommandListRequest()
    {
        // The request type is chosen by the current implementation.
        return requestServerImpl.doCreateCommandListRequest();
    }

    /**
     * Creates a CommandExecutionRequest. Actually creation of requests is done from service providers only.
     */
    public static CommandExecutionRequest createCommandExecutionRequest()
    {
        return requestServerImpl.doCreateCommandExecutionRequest();
    }

    /**
     * Creates an ElementContentRequest. Actually creation of requests is done from service providers only.
     */
    public static ElementContentRequest createElementContentRequest()
    {
        return requestServerImpl.doCreateElementContentRequest();
    }

    /**
     * Creates an ElementSearchRequest. Actually creation of requests is done from service providers only.
     */
    public static ElementSearchRequest createElementSearchRequest()
    {
        return requestServerImpl.doCreateElementSearchRequest();
    }

    /**
     * Creates an ElementCategoryRequest. Actually creation of requests is done from service providers only.
     */
    public static ElementCategoryRequest createElementCategoryRequest()
    {
        return requestServerImpl.doCreateElementCategoryRequest();
    }

    /**
     * Returns a Request instance.
     * Request serialization for service ports.
     */
    public static Request createRequest(DecodeData buffer)
        throws DecodeDataException
    {
        // Rebuilds a request encoded with Request.encode.
        return requestServerImpl.doCreateRequest(buffer);
    }

    /**
     * Returns diagnosis information as a string.
     */
    public static String printDiagnosis()
    {
        // Fails with IllegalStateException before an implementation is set.
        return requestServerImpl.doPrintDiagnosis();
    }
    
    /**
     * Prints diagnosis information.
     * 
     * @param diagnosisPart diagnosis part to print.
     */
    public static void printDiagnosis(PrintStream output,
            DiagnosisMatter diagnosisPart) {
        // Writes only the selected diagnosis part to the given stream.
        requestServerImpl.doPrintDiagnosis(output, diagnosisPart);
    }
    
    /**
     * Gives the configuration of the current implementation, such as host id and limits.
     */
    public static RSConfigurator getConfigurator()
    {
        // Fails like the other calls while only the default is set.
        return requestServerImpl.doGetConfigurator();
    }
    
    
    /**
     * Gives the supervision service for remote configuration changes.
     */
    public static RemoteConfigurationSupervisionService getRemoteConfigSupervision()
    {
        // Delegates to the current implementation.
        return requestServerImpl.doGetRemoteConfigSupervision();
    }
    
    
    /*
     * ************************************************************************* Service Implementation interface
     */
    protected abstract RequestGate doCreateRequestGate(Task notification,
            String name);


    /**
     * Implementations create the objects behind the static factory methods.
     */
    protected abstract RequestServicePort doCreateRequestServicePort(
            Task notification, String name, Class[] requestClasses,
            String[] elementTypes);


    /**
     * Port for the RNS, created only with a notification task.
     */
    protected abstract RequestServicePort doCreateRNSRequestServicePort(Task notification);
    
    
    /**
     * Request factories for each request type.
     */
    protected abstract CommandListRequest doCreateCommandListRequest();

    protected abstract CommandExecutionRequest doCreateCommandExecutionRequest();

    protected abstract ElementContentRequest doCreateElementContentRequest();

    protected abstract ElementSearchRequest doCreateElementSearchRequest();


    /**
     * Factory for element category requests.
     */
    protected abstract ElementCategoryRequest doCreateElementCategoryRequest();
    
    /**
     * Configuration object of the implementation.
     */
    protected abstract RSConfigurator doGetConfigurator();


    /**
     * Decodes a request from the buffer.
     */
    protected abstract Request doCreateRequest(DecodeData buffer)
    			throws DecodeDataException;
    
    
    /**
     * Diagnosis as text.
     */
    protected abstract String doPrintDiagnosis();
    
    
    /**
     * Diagnosis of one part to a stream.
     */
    protected abstract void doPrintDiagnosis(PrintStream output,
            DiagnosisMatter diagnosisPart);
    
    
    /**
     * Supervision service of the implementation.
     */
    protected abstract RemoteConfigurationSupervisionService doGetRemoteConfigSupervision();

    
    /**
     * Loads the Class object with the given name.
     */
    static Class loadClass(final String className) {
        // A missing class is rethrown as NoClassDefFoundError, so callers need not handle a
        // checked exception.
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /*
     * ************************************************************************* Quicklet lifecycle
     */

    public abstract void destroyQuicklet() throws QuickletException;

    public abstract void stopQuicklet() throws QuickletException;

    public abstract void startQuicklet() throws QuickletException;

    public abstract void initQuicklet() throws QuickletException;

    public abstract Class[] dependsOn();

}
