/*
 * Runs configuration and commissioning operations on behalf of a caller that talks in XML strings.
 * Each public operation parses and validates an XmlBeans parameter document, resolves element ids
 * through the current item's ModelManager or station ids through a commissioning prepare executor,
 * gets an Executor from a factory and performs it. Failures are logged with the raw request and
 * written into the Error field of a result document, which is validated in a finally block and
 * returned as XML text. The current item lives in the shared ExecutionContext: createSite,
 * createSiteByUpload and loadSite replace it with the executor's result, and the element, save and
 * station operations read it, so call order matters.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers;

import com.siemens.fsp.f20.fu20.bdvgenerator.executors.factory.AbstractBDVGeneratorExecutorFactory;
import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCMessageDialogCallback;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCServiceFactory;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.TestInterface;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ConnectResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteByUploadParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteByUploadResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DisconnectResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetLinkedElementsParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetLinkedElementsResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.TestInterfacePlugin;
import com.siemens.fsp.f20.fu20.services.test.iface.utils.TestInterfaceUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlException;
import org.eclipse.core.runtime.Assert;

/**
 * Test interface facade of the toolkit.
 * 
 */
public class TestInterfaceHandler extends InterfaceHandler implements
        TestInterface {

    /**
     * Log prefix shared by all three catch branches of setFeature, so each failure kind logs the
     * request under the same method label.
     */
    private static final String LOG_MSG_SET_FEATURE_SET_FEATURE_PARAMETERS = ".setFeature: setFeatureParameters: >>";

    /**
     * Job ticks for the BDV generation step of macroGenerateBDV, the larger share of the work.
     */
    private static final int SUBWORK_TICKS = 90;

    /**
     * Job ticks for closing the current item before generation starts.
     */
    private static final int PRE_SUBWORK_TICKS = 10;

    /**
     * Total ticks requested up front with JobService.wantTicks: 10 + 90 = 100, so the two subworks
     * together cover the whole request.
     */
    private static final int GENERATE_BDV_JOB_SERVICE_TICKS = PRE_SUBWORK_TICKS
            + SUBWORK_TICKS;

    /**
     * Closing marker appended after every logged request string; with the ">>" in each prefix it
     * brackets the raw input, e.g. ".connect: connectParameters: >>...<<".
     */
    private static final String LOG_MSG_LEFT_ARROW = "<<";

    /**
     * Service state listener that traces progress and state changes.
     * 
     */
    private static class ServiceStatus extends ServiceStateListener {
        /**
         * Closing marker for the listener's own trace messages, matching the ">>" opening in each
         * message.
         */
        private static final String SERVICE_LOG_MSG_CLOSING_SIGN = "<<";

        /**
         * Logger for the listener, kept separate from the handler's LOGGER so listener traces
         * carry the ServiceStatus class.
         */
        private static final Log serviceStatuslogger = LogFactory.getLog(
                TestInterfacePlugin.getDefault(), ServiceStatus.class);

        /**
         * Only traces the overall site progress value; the listener holds no state, so each
         * operation creates its own instance.
         */
        public void siteProgress(int progress) {
            serviceStatuslogger.trace(new StringBuilder(
                    ".siteProgress: Progress >>").append(progress).append(
                    SERVICE_LOG_MSG_CLOSING_SIGN).toString());
        }

        /**
         * Traces each site state change reported by the running commissioning service.
         */
        public void siteState(ServiceState state) {
            serviceStatuslogger.trace(new StringBuilder(
                    ".siteState: State >>").append(state).append(
                    SERVICE_LOG_MSG_CLOSING_SIGN).toString());
        }

        /**
         * Traces per-station progress, naming the station by its HostAddress so several stations
         * running at once can be told apart in the log.
         */
        public void stationProgress(HostAddress hostAdr, int progress) {
            serviceStatuslogger.trace(new StringBuilder(
                    ".stationProgress: Station >>").append(hostAdr).append(
                    SERVICE_LOG_MSG_CLOSING_SIGN).append(", progress >>")
                    .append(progress).append(SERVICE_LOG_MSG_CLOSING_SIGN)
                    .toString());
        }

        /**
         * The station's exception is handed to the trace call as its throwable, so a failure state
         * is logged together with its stack trace.
         */
        public void stationState(HostAddress hostAdr, ServiceState state,
                ToolBaseException exception) {
            // Logs at trace level even when an exception is present; station failures reach the
            // caller through checkStations or the executor's exception, not through this listener.
            serviceStatuslogger.trace(new StringBuilder(
                    ".stationState: Station >>").append(hostAdr).append(
                    SERVICE_LOG_MSG_CLOSING_SIGN).append(", state >>").append(
                    state).append(SERVICE_LOG_MSG_CLOSING_SIGN).toString(),
                    exception);
        }
    };

    /**
     * Handler logger; every operation's catch block logs through it with the full request text.
     */
    private static final Log LOGGER = LogFactory.getLog(TestInterfacePlugin
            .getDefault(), TestInterfaceHandler.class);

    /**
     * Returns the defined interface handler id.
     * 
     * @return Returns the interface handler id.
     */
    public static String getHandlerId() {
        // Delegates to the shared identifier registry so the static and instance id accessors stay
        // in step.
        return InterfaceHandlerIdentifiers.getTestInterfaceHandlerId();
    }

    /**
     * Finish the subwork at the job service
     * 
     * @param finishSubworkCounter
     *            The counter to the finish subwork job service calls
     * @return Returns the changed finish subwork counter
     */
    private static int jobServiceFinishSubwork(int finishSubworkCounter) {
        // Closes the innermost open subwork of the current job.
        JobService.finishSubWork();
        // Returns the decremented counter; callers must assign it back, because the finally block
        // of macroGenerateBDV uses it to close subworks that are still open.
        return finishSubworkCounter - 1;
    }

    /**
     * Start the subwork at the job service.
     * 
     * @param ticks
     *            The ticks for the subwork
     * @param finishSubworkCounter
     *            The counter to the finish subwork job service calls
     * @return Returns the changed finish subwork counter
     */
    private static int jobServiceStartSubwork(int ticks,
            int finishSubworkCounter) {
        // Opens a nested subwork worth the given ticks of the parent job.
        JobService.startSubWork(ticks);
        // Returns the incremented counter so the caller can track how many subworks still need a
        // matching finish.
        return finishSubworkCounter + 1;
    }

    /**
     * Creates a new instance
     * 
     * @param executionContext
     *            The execution context
     * @throws Exception
     *             if a instance could not created
     */
    public TestInterfaceHandler(final String applicationID,
            ExecutionContext executionContext) throws Exception {
        // The superclass constructor call must come first in Java, so the null check below runs
        // only after the context has been handed to InterfaceHandler.
        super(executionContext);
        // Eclipse Assert throws an AssertionFailedException on a null context, so construction
        // fails instead of leaving a handler without a context.
        Assert.isNotNull(executionContext);
        // Registers a dialog callback with the LRC service factory before any operation runs, so
        // later executors that ask it for confirmation get an answer without a user.
        LRCServiceFactory
                .registerMessageDialogCallback(new LRCMessageDialogCallback() {

                    @Override
                    public boolean canPerformAction(String localizedHeader,
                            String localizedMessage) {
                        // Allows every action whatever header and message are shown, so no
                        // operation of this handler waits on a dialog.
                        return true;
                    }
                });
        // Wraps the caller's application id in an authorized action for the check below.
        AuthorizedAction authorizedAction = new ToolAuthorizedAction(
                applicationID);
        // Authorization check for the application id; any exception it throws propagates out of
        // the constructor, which declares Exception.
        CoreExecutorUtils.isActionAuthorized(authorizedAction);
    }

    /**
     * Assigns elements:
     * 
     * <Root> <AssignElementParameters> <SourceElementId></SourceElementId>
     * <DestinationElementId type="" ref=""></DestinationElementId>
     * <DestinationElementId type="" ref=""></DestinationElementId> ...
     * <AssignTemplate> <TemplateId /> <Template2Element> <ElementNodeId />
     * <TemplateNodeId /> </Template2Element> <Template2Element> ...
     * </Template2Element> ... </AssignTemplate> </AssignElementParameters>
     * </Root>
     * 
     * For each destination element a link between the source and the
     * destination element is assigned.
     * 
     * The result:
     * 
     * <Root> <AssignElementResult> <Error>Error code: error
     * message</Error> <Ok>success message</Ok> <!-- Exactly one of the above:
     * Ok or Error --> </AssignElementResult> </Root>
     * 
     * @param assignElementParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String assignElement(String assignElementParameters)
            throws XmlException {
        // Declared outside the try so the variable exists across the whole method; it is only
        // assigned after a successful parse and validation.
        AssignElementParametersDocument.AssignElementParameters assignParameters = null;
        // The result document is created before the try so the catch blocks and the finally block
        // always have a document to fill and validate.
        AssignElementResultDocument assignElementResultDoc = AssignElementResultDocument.Factory
                .newInstance();
        // The single result element; setError is only called on a failure, so a successful call
        // returns this element without an Error.
        AssignElementResultDocument.AssignElementResult assignElementResult = assignElementResultDoc
                .addNewAssignElementResult();
        try {
            // XmlException from parsing is caught by neither catch below, so malformed input
            // leaves the method as that exception after the finally block has run.
            AssignElementParametersDocument assignParametersDoc = AssignElementParametersDocument.Factory
                    .parse(assignElementParameters);
            // Validates the parsed request against its schema before any value is read from it.
            validateXML(assignParametersDoc);
            assignParameters = assignParametersDoc.getAssignElementParameters();
            // Every element id in the request is resolved against the ModelManager of the current
            // item's root element, so the item must already be set in the context.
            ModelManager modelManager = getExecutionContext().getItem()
                    .getModelManager(
                            getExecutionContext().getItem().getRootElement());
            // Get SourceElement
            ConfigElement sourceElement = modelManager.getElementForElementId(
                    new ElementId(assignParameters.getSourceElementId()), true);
            // Set by exactly one of the two branches below before it is performed.
            Executor executor = null;
            // With an AssignTemplate present, links go through the template's node mapping and the
            // DestinationElementIds are not read; without it, the source is linked to each listed
            // destination.
            if (assignParameters.isSetAssignTemplate()) {
                // Assign with template
                AssignTemplate assignTemplate = assignParameters
                        .getAssignTemplate();
                // Get the template
                ConfigElement template = getExecutionContext()
                        .getItem()
                        .getConfigTemplates()
                        .getTemplate(
                                new ElementId(assignTemplate.getTemplateId()));
                // Maps each template node to the collection of model elements it should be linked
                // to; the value type is Object as the factory method expects.
                Map<ConfigElement, Object> template2Element = new HashMap<ConfigElement, Object>();
                // One Template2Element entry per template node; each entry may name several model
                // element ids.
                for (int index = 0; index < assignTemplate
                        .getTemplate2ElementArray().length; index++) {
                    Template2Element member = assignTemplate
                            .getTemplate2ElementArray()[index];
                    // A fresh collection per entry, so destinations of different template nodes
                    // never mix.
                    Collection<ConfigElement> destinationElements = new ArrayList<ConfigElement>();
                    for (int destIndex = 0; destIndex < member
                            .getElementNodeIdArray().length; destIndex++) {
                        // Destination ids are resolved in the order given; an element that cannot
                        // be resolved ends the whole call through the catch blocks.
                        destinationElements
                                .add(modelManager.getElementForElementId(
                                        new ElementId(member
                                                .getElementNodeIdArray()[destIndex]),
                                        true));
                    }
                    // Get the template node:
                    ConfigElement templateNode = modelManager
                            .getElementForElementId(new ElementId(member
                                    .getTemplateNodeId()), true);
                    // A later entry naming the same template node, by ConfigElement equality,
                    // replaces the earlier entry's destination list in the HashMap.
                    template2Element.put(templateNode, destinationElements);
                }
                // The link description carries the source element and its ModelManager; the
                // template is added to it only in this branch.
                AssignElementCommand.LinkElement linkElement = new AssignElementCommand.LinkElement(
                        sourceElement, modelManager);
                // Attaches the template found by TemplateId so the assign command can relate its
                // nodes to the mapping.
                linkElement.setTemplate(template);
                // Builds the assign executor for the current item from the template mapping
                // instead of a flat destination list.
                executor = AbstractCommandsExecutorFactory.getFactory()
                        .getAssignElement(getExecutionContext().getItem(),
                                linkElement, template2Element);
            } else {
                // Get and set the destination elements
                String[] destinationElementIds = assignParameters
                        .getDestinationElementIdsArray();
                // Destinations keep the request's order; an empty DestinationElementIds list gives
                // an empty list for the executor.
                List<ConfigElement> destinationElements = new ArrayList<ConfigElement>();

                // Each id is resolved with the same ModelManager as the source element.
                for (int index = 0; index < destinationElementIds.length; index++) {
                    destinationElements.add(modelManager.getElementForElementId(
                            new ElementId(destinationElementIds[index]), true));
                }

                // Plain assign: one link description for the source, applied to every listed
                // destination.
                executor = AbstractCommandsExecutorFactory.getFactory()
                        .getAssignElement(
                                getExecutionContext().getItem(),
                                new AssignElementCommand.LinkElement(
                                        sourceElement, modelManager),
                                destinationElements);
            }
            // Runs the command; its ExecutorException or any RuntimeException is turned into an
            // Error below.
            executor.perform();
        } catch (ExecutorException executorException) {
            // Logs the full request text together with the exception so the failing input can be
            // replayed.
            LOGGER
                    .error(
                            new StringBuilder(
                                    ".assignElement: assignElementParameters: >>")
                                    .append(assignElementParameters).append(
                                            LOG_MSG_LEFT_ARROW).toString(),
                            executorException);
            // The error text is built from the exception by getExceptionString and is the only
            // content set on failure.
            assignElementResult.setError(getExceptionString(executorException));
        } catch (RuntimeException runtimeException) {
            // Runtime failures, for example from element lookup or a class cast, are reported the
            // same way as executor failures.
            LOGGER
                    .error(
                            new StringBuilder(
                                    ".assignElement: assignElementParameters: >>")
                                    .append(assignElementParameters).append(
                                            LOG_MSG_LEFT_ARROW).toString(),
                            runtimeException);
            // Same error reporting as the executor branch, so callers see one Error format for
            // both kinds.
            assignElementResult.setError(getExceptionString(runtimeException));
        } finally {
            // Runs on success, on reported failure and when XmlException escapes, so every
            // returned document has passed validation.
            validateXML(assignElementResultDoc);
        }
        // Serializes the result element as XML text, the method's only output form.
        return assignElementResultDoc.xmlText();
    }

    /**
     * Connect to the capMaster:
     * 
     * <Root> <ConnectParameters> <CapAddress></CapAddress>
     * </ConnectParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <ConnectResult> <Error>Error code: error message</Error>
     * <Ok>success message</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </ConnectResult> </Root>
     * 
     * @param connectParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String connect(String connectParameters) throws XmlException {
        // Assigned only after parsing and validation succeed.
        ConnectParametersDocument.ConnectParameters connectionParameters = null;
        // Created before the try so the error branch and the finally block can always use it.
        ConnectResultDocument connectResultDoc = ConnectResultDocument.Factory
                .newInstance();
        // Receives an Error only when the connection attempt fails.
        ConnectResultDocument.ConnectResult connectResult = connectResultDoc.addNewConnectResult();
        try {
            // Parse failures are not caught here: XmlException is neither a ToolBaseException nor
            // an UnknownHostException, so it escapes after the finally block.
            ConnectParametersDocument connectParametersDoc = ConnectParametersDocument.Factory
                    .parse(connectParameters);
            // Schema validation of the request before CapAddress is read.
            validateXML(connectParametersDoc);
            connectionParameters = connectParametersDoc.getConnectParameters();
            // Accepts a host name or a literal address; a name that cannot be resolved throws
            // UnknownHostException, which becomes an Error result.
            InetAddress capAddress = InetAddress
                    .getByName(connectionParameters.getCapAddress());
            // The connect executor is bound to the current item in the context.
            Executor executor = AbstractCommissioningExecutorFactory
                    .getFactory().getConnect(capAddress,
                            getExecutionContext().getItem());
            // Performs the connection; a ToolBaseException from it is reported in the result
            // rather than thrown.
            executor.perform();
        } catch (ToolBaseException | UnknownHostException throwable) {
            // Logs the raw request together with the failure for either exception type of the
            // multi-catch.
            LOGGER.error(new StringBuilder(".connect: connectParameters: >>")
                    .append(connectParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), throwable);
            // Both exception kinds share this one error path.
            connectResult.setError(getExceptionString(throwable));
        } finally {
            // The result document is validated whether or not the connection succeeded.
            validateXML(connectResultDoc);
        }
        // Returns the serialized result.
        return connectResultDoc.xmlText();
    }

    /**
     * Create elements
     * 
     * <Root> <CreateElementParameters> <OwnerId></OwnerId>
     * <TemplateId></TemplateId> <Count></Count>
     * </CreateElementParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <CreateElementResult> <CreatedElements> <CreatedId /> <CreatedId
     * /> ... </CreatedElements> <Error>Error code: error message</Error>
     * <Ok>xml created elements</Ok> <!-- Exactly one of the above: Ok or Error
     * --> </CreateElementResult> </Root>
     * 
     * @param createElementParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String createElement(String createElementParameters)
            throws XmlException {
        // Assigned only after the request has parsed and validated.
        CreateElementParametersDocument.CreateElementParameters createParameters = null;
        // Built before the try so an Error can be written even when parsing fails.
        CreateElementResultDocument createElementResultDoc = CreateElementResultDocument.Factory
                .newInstance();
        // Holds either the created ids or an Error.
        CreateElementResultDocument.CreateElementResult createElementResult = createElementResultDoc
                .addNewCreateElementResult();
        try {
            // This method catches Exception, which covers XmlException, so malformed input becomes
            // an Error result instead of an exception to the caller.
            CreateElementParametersDocument createParametersDoc = CreateElementParametersDocument.Factory
                    .parse(createElementParameters);
            // Validation failure is reported through the same catch as any other failure.
            validateXML(createParametersDoc);
            createParameters = createParametersDoc.getCreateElementParameters();
            // Owner and template are resolved before the executor is built, so an unknown id fails
            // before anything is created.
            final ModelManager modelManager = getExecutionContext().getItem()
                    .getModelManager(
                            getExecutionContext().getItem().getRootElement());
            // The owner comes from the model of the current item's root element.
            final ConfigElement owner = modelManager.getElementForElementId(
                    new ElementId(createParameters.getOwnerId()), true);
            // The template comes from the item's configuration templates, not from the model, so
            // TemplateId names a template and not a model element.
            final ConfigElement template = getExecutionContext().getItem()
                    .getConfigTemplates().getTemplate(
                            new ElementId(createParameters.getTemplateId()));
            // Count is passed through unchanged; the executor decides how many elements it makes
            // from it.
            final Executor executor = AbstractCommandsExecutorFactory
                    .getFactory().getCreateElement(
                            getExecutionContext().getItem(), owner, template,
                            createParameters.getCount());
            // Creation happens here; the created elements are read from the executor's result
            // afterwards.
            executor.perform();
            // Get the created elements
            String[] createdElements = getElementIdentificationFromResult(executor);
            // Only created elements whose type has an elementId property appear; e.g. three
            // created elements of which one type lacks that property give two ids.
            createElementResult.setCreatedIdsArray(createdElements);
        } catch (Exception exception) {
            // Logs the request and any failure, including parse and validation failures.
            LOGGER.error(new StringBuilder(
                    ".createElement: createElementParameters: >>").append(
                    createElementParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), exception);
            // On failure no created ids are set, only the Error.
            createElementResult.setError(getExceptionString(exception));
        } finally {
            // Validates the result on every path before it is serialized.
            validateXML(createElementResultDoc);
        }
        // Returns the serialized result.
        return createElementResultDoc.xmlText();
    }

    /**
     * Create Panels
     * 
     * <Root> <CreatePanelParameters> <OwnerId></OwnerId> <TemplateId
     * /><Count></Count> <PanelCreationMode></PanelCreationMode>
     * </CreatePanelParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <CreatePanelResult> <CreatedPanels> <CreatedId /> <CreatedId /> ...
     * </CreatedPanels> <Error>Error code: error message</Error>
     * <Ok>xml created panels</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </CreatePanelResult> </Root>
     * 
     * @param createPanelParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String createPanel(String createPanelParameters) throws XmlException {
        // Assigned only after a successful parse and validation.
        CreatePanelParametersDocument.CreatePanelParameters createParameters = null;
        // Created first so every path has a result to fill and validate.
        CreatePanelResultDocument createPanelResultDoc = CreatePanelResultDocument.Factory
                .newInstance();
        // Holds either the created panel ids or an Error.
        CreatePanelResultDocument.CreatePanelResult createPanelResult = createPanelResultDoc
                .addNewCreatePanelResult();
        try {
            // XmlException from parsing escapes this method, since only ExecutorException and
            // RuntimeException are caught.
            CreatePanelParametersDocument createParametersDoc = CreatePanelParametersDocument.Factory
                    .parse(createPanelParameters);
            // Validates the request before any field is read.
            validateXML(createParametersDoc);
            createParameters = createParametersDoc.getCreatePanelParameters();
            // Model of the current item's root element, used to find the owner.
            ModelManager modelManager = getExecutionContext().getItem()
                    .getModelManager(
                            getExecutionContext().getItem().getRootElement());
            // The owner must exist in the model; the panel template is looked up separately below.
            ConfigElement owner = modelManager.getElementForElementId(
                    new ElementId(createParameters.getOwnerId()), true);
            // Get the template
            ConfigElement template = null;
            // Panel templates form their own collection, separate from the templates used by
            // createElement.
            Collection<ConfigElement> panelTemplates = getExecutionContext()
                    .getItem().getConfigTemplates().getPanelTemplates();
            // Linear search; the first template whose elementId equals the requested id wins.
            for (ConfigElement panelTemplate : panelTemplates) {
                // Compares the template's elementId feature with a new ElementId built from the
                // request, so this relies on ElementId equality, not on identity.
                if (panelTemplate.get("elementId").equals(
                        new ElementId(createParameters.getTemplateId()))) {
                    // Keeps the matching template; if none matches, template stays null and is
                    // passed on as is.
                    template = panelTemplate;
                    // Stops at the first match.
                    break;
                }
            }
            // Convert creation mode
            CreateStationUseCaseFactory.CreationMode creationMode = null;
            // The creation mode is matched on the exact lowercase strings standalone, safedlink
            // and ethernet.
            if (createParameters.getPanelCreationMode().toString().equals(
                    "standalone")) {
                // standalone maps to STANDALONE.
                creationMode = CreateStationUseCaseFactory.CreationMode.STANDALONE;
            } else if (createParameters.getPanelCreationMode().toString()
                    .equals("safedlink")) {
                // safedlink maps to SAFE_DLINK.
                creationMode = CreateStationUseCaseFactory.CreationMode.SAFE_DLINK;
            } else if (createParameters.getPanelCreationMode().toString()
                    .equals("ethernet")) {
                // ethernet maps to ETHERNET.
                creationMode = CreateStationUseCaseFactory.CreationMode.ETHERNET;
            } else {
                // Any other mode throws a RuntimeException caught below, so e.g. "wireless"
                // becomes an Error built from "Unknown creation mode >>wireless<<".
                throw new RuntimeException(
                        new StringBuilder("Unknown creation mode >>")
                                .append(
                                        createParameters
                                                .getPanelCreationMode()
                                                .toString()).append(
                                        LOG_MSG_LEFT_ARROW).toString());
            }
            // Builds the station creation executor for the current item with owner, template,
            // count and mode; the last argument is passed as null.
            Executor executor = AbstractCommandsExecutorFactory
                    .getFactory()
                    .getCreateStation(getExecutionContext().getItem(), owner,
                            template, createParameters.getCount(),
                            creationMode, null);
            // Runs the creation; the new panels are read from its result afterwards.
            executor.perform();
            // Get the created elements
            String[] createdPanels = getElementIdentificationFromResult(executor);
            // Same id extraction as createElement: only elements whose type has an elementId
            // property are listed.
            createPanelResult.setCreatedIdsArray(createdPanels);
        } catch (ExecutorException executorException) {
            // Logs the request together with the executor failure.
            LOGGER
                    .error(
                            new StringBuilder(
                                    ".createPanel: createPanelParameters: >>")
                                    .append(createPanelParameters).append(
                                            LOG_MSG_LEFT_ARROW).toString(),
                            executorException);
            // Executor failures become the Error text.
            createPanelResult.setError(getExceptionString(executorException));
        } catch (RuntimeException runtimeException) {
            // Catches the unknown creation mode exception above as well as other runtime failures.
            LOGGER
                    .error(
                            new StringBuilder(
                                    ".createPanel: createPanelParameters: >>")
                                    .append(createPanelParameters).append(
                                            LOG_MSG_LEFT_ARROW).toString(),
                            runtimeException);
            // Runtime failures are reported in the same Error field.
            createPanelResult.setError(getExceptionString(runtimeException));
        } finally {
            // Validation runs on every path, including an escaping XmlException.
            validateXML(createPanelResultDoc);
        }
        // Returns the serialized result.
        return createPanelResultDoc.xmlText();
    }

    /**
     * Create site
     * 
     * <Root> <CreateSiteParameters> <ProjectName></ProjectName>
     * <BdvId></BdvId> <Creator></Creator> <Company></Company>
     * <Contact></Contact> <Comment></Comment> </CreateSiteParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <CreateSiteResult> <Error>Error code: error message</Error>
     * <Ok>success message</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </CreateSiteResult> </Root>
     * 
     * @param createSiteParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String createSite(String createSiteParameters) throws XmlException {
        // Assigned only after parsing and validation.
        CreateSiteParametersDocument.CreateSiteParameters createParameters = null;
        // Result document exists before the try so every path can report through it.
        CreateSiteResultDocument createResultDoc = CreateSiteResultDocument.Factory
                .newInstance();
        // Receives an Error only on failure.
        CreateSiteResultDocument.CreateSiteResult createResult = createResultDoc.addNewCreateSiteResult();
        // Variables for release
        BDV preloadedBDV = null;
        // The catch below takes Exception, so parse, validation, lookup and executor failures all
        // end up as an Error result.
        try {
            // Parses the request; XmlException is caught by the generic catch.
            CreateSiteParametersDocument createParametersDoc = CreateSiteParametersDocument.Factory
                    .parse(createSiteParameters);
            // Validates before the BDV id is read.
            validateXML(createParametersDoc);
            createParameters = createParametersDoc.getCreateSiteParameters();
            // Get the BDV by id
            BDVInfo bdvInfo = getBDVInfo(createParameters.getBdvId());
            // Opens the BDV only to read its metadata; the opened instance is tracked in
            // preloadedBDV so it can be closed on every path.
            preloadedBDV = BDVManager.getDefault().openBDV(bdvInfo,
                    ItemMode.ELEMENT_TEMPLATE_EDIT_MODE, false);
            // Get the feature names matching the metadata of the BDV
            ModelOnlineConverter modelOnlineConverter = ModelOnlineConverter
                    .getConverter(preloadedBDV.getConfigMetadata());
            // The converter maps old property names of SiteInfoElem to the names used by this
            // BDV's metadata, so the site properties below use keys valid for the chosen BDV.
            String creatorFirstNameFeatureName = modelOnlineConverter
                    .getOldProperty("SiteInfoElem", "creatorFirstName")
                    .getName();
            // Current feature name for the company value of the request.
            String customerNameFeatureName = modelOnlineConverter.getOldProperty(
                    "SiteInfoElem", "customerName").getName();
            // Current feature name for the contact value of the request.
            String contactFirstNameFeatureName = modelOnlineConverter
                    .getOldProperty("SiteInfoElem", "contactFirstName")
                    .getName();
            // Release the preloaded BDV
            preloadedBDV.close();
            // Clearing the reference keeps the finally block from closing the BDV a second time;
            // the close there only runs when an exception hits between open and here.
            preloadedBDV = null;
            // Site properties keyed by feature name; three keys come from the converter, siteName
            // and comment are fixed.
            Map<String, Object> siteProperties = new HashMap<String, Object>();
            // siteName is taken from the request's site name field.
            siteProperties.put("siteName", createParameters
                    .getSiteName());
            // The creator is stored under the name resolved for creatorFirstName.
            siteProperties.put(creatorFirstNameFeatureName, createParameters
                    .getCreator());
            // The company is stored under the name resolved for customerName.
            siteProperties.put(customerNameFeatureName, createParameters
                    .getCompany());
            // The contact is stored under the name resolved for contactFirstName.
            siteProperties.put(contactFirstNameFeatureName, createParameters
                    .getContact());
            // The comment is stored under the fixed key comment.
            siteProperties.put("comment", createParameters
                    .getComment());
            // Execute
            Executor executor = AbstractCommandsExecutorFactory
                    .getFactory()
                    .getCreateSite(siteProperties, bdvInfo,
                            IdentityManager.getInstance().getPrimaryBC(),
                            getExecutionContext().getItem());
            // Creates the site from the properties, the BDV info and the identity manager's
            // primary BC.
            executor.perform();
            // The new site becomes the context's current item, so later calls in the same session
            // operate on it.
            getExecutionContext()
                    .setItem(ExecutorUtils.getItemFromResult(executor));
        } catch (Exception exception) {
            // Logs the request with whatever failed, including BDV lookup or metadata failures.
            LOGGER.error(new StringBuilder(".createSite: createSiteParameters: >>")
                    .append(createSiteParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), exception);
            // The Error text comes from the exception.
            createResult.setError(getExceptionString(exception));
        } finally {
            // Non-null only if an exception came after the BDV was opened and before it was
            // released above.
            if (preloadedBDV != null) {
                // Releases the BDV opened for the metadata lookup.
                preloadedBDV.close();
            }
            // Validates the result after the BDV has been released.
            validateXML(createResultDoc);
        }
        // Returns the serialized result.
        return createResultDoc.xmlText();
    }

    /**
     * Create site by upload
     * 
     * <Root> <CreateSiteByUploadParameters> <PanelId></PanelId> ...
     * <Url></Url> </CreateSiteByUploadParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <CreateSiteByUploadResult> <Error>Error code: error message</Error>
     * <Ok>!-- Exactly one of the above: Ok or Error --> </CreateSiteByUploadResult>
     * </Root>
     * 
     * @param createSiteByUploadParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String createSiteByUpload(String createSiteByUploadParameters)
            throws XmlException {
        // Assigned after parsing and validation.
        CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters createSiteParameters = null;
        // Created first so every path has a result document.
        CreateSiteByUploadResultDocument createSiteByUploadResultDoc = CreateSiteByUploadResultDocument.Factory
                .newInstance();
        // Carries an Error for station failures or exceptions; nothing is set on success.
        CreateSiteByUploadResultDocument.CreateSiteByUploadResult createSiteByUploadResult = createSiteByUploadResultDoc
                .addNewCreateSiteByUploadResult();
        try {
            // Only ToolBaseException is caught, so an XmlException from parsing leaves the method
            // after the finally block.
            CreateSiteByUploadParametersDocument createSiteByUploadParametersDoc = CreateSiteByUploadParametersDocument.Factory
                    .parse(createSiteByUploadParameters);
            // Validates the request before the panel ids are read.
            validateXML(createSiteByUploadParametersDoc);
            createSiteParameters = createSiteByUploadParametersDoc
                    .getCreateSiteByUploadParameters();
            // This prepare executor takes no site, unlike the download, upload and initialize
            // variants, because the site does not exist yet.
            Executor prepareService = AbstractCommissioningExecutorFactory
                    .getFactory().getPrepareCreateSiteByUpload();
            // Get the station informations
            List<StationInfo> stationInformations = getStationInformations(
                    createSiteParameters.getPanelIdsArray(), prepareService);
            // Removes stations in a failure state from stationInformations and marks the remaining
            // ones as selected.
            List<StationInfo> failureStations = checkStations(stationInformations);
            // The upload only runs when no selected station is in a failure state.
            if (failureStations.isEmpty()) {
                // An empty selection, e.g. panel ids that match no station, runs nothing and still
                // returns a result without an Error.
                if (!stationInformations.isEmpty()) {
                    // Execute
                    Executor executor = AbstractCommissioningExecutorFactory
                            .getFactory().getCreateSiteByUpload(
                                    stationInformations,
                                    new ServiceStatus(),
                                    getExecutionContext().getItem(),
                                    new File(createSiteParameters.getUrl()),
                                    null);
                    // Uploads from the selected stations into a new site, reporting progress to a
                    // fresh ServiceStatus listener; the Url is used as a file path.
                    executor.perform();
                    // The site built by the upload becomes the current item.
                    getExecutionContext().setItem(
                            ExecutorUtils.getItemFromResult(executor));
                }
            } else {
                // Reports every failing station, e.g. "Failure station 4:<status>;", and performs
                // no upload.
                createSiteByUploadResult
                        .setError(getFailureStationString(failureStations));
            }
        } catch (ToolBaseException throwable) {
            // Logs the request together with the tool exception.
            LOGGER
                    .error(
                            new StringBuilder(
                                    ".createSiteByUpload: createSiteByUploadParameters: >>")
                                    .append(createSiteByUploadParameters)
                                    .append(LOG_MSG_LEFT_ARROW).toString(),
                            throwable);
            // The Error text is built from the exception.
            createSiteByUploadResult.setError(getExceptionString(throwable));
        } finally {
            // Validates the result on every path.
            validateXML(createSiteByUploadResultDoc);
        }
        // Returns the serialized result.
        return createSiteByUploadResultDoc.xmlText();
    }

    /**
     * Delete element
     * 
     * <Root> <DeleteElementParameters> <ElementId
     * type="ElementType"></ElementId> </DeleteElementParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <DeleteElementResult> <Error>Error code: error message</Error>
     * <Ok>success message</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </DeleteElementResult> </Root>
     * 
     * @param deleteElementParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String deleteElement(String deleteElementParameters)
            throws XmlException {
        // Assigned only after a successful parse.
        DeleteElementParametersDocument.DeleteElementParameters deleteParameters = null;
        // Created first so failures can be written into it.
        DeleteElementResultDocument deleteElementResultDoc = DeleteElementResultDocument.Factory
                .newInstance();
        // Receives an Error only on failure.
        DeleteElementResultDocument.DeleteElementResult deleteElementResult = deleteElementResultDoc
                .addNewDeleteElementResult();
        try {
            // Parse errors are covered by the generic catch and reported as an Error.
            DeleteElementParametersDocument deleteParametersDoc = DeleteElementParametersDocument.Factory
                    .parse(deleteElementParameters);
            // Validates the request before the element id is read.
            validateXML(deleteParametersDoc);
            deleteParameters = deleteParametersDoc.getDeleteElementParameters();
            // The element to delete is resolved in the current item's root model.
            ModelManager modelManager = getExecutionContext().getItem()
                    .getModelManager(
                            getExecutionContext().getItem().getRootElement());
            // Get the element to delete
            ConfigElement element = modelManager.getElementForElementId(
                    new ElementId(deleteParameters.getElementId()), true);
            // Builds the delete executor for the current item and that element.
            Executor executor = AbstractCommandsExecutorFactory.getFactory()
                    .getDeleteElement(getExecutionContext().getItem(), element);
            // Performs the deletion.
            executor.perform();
        } catch (Exception exception) {
            // Logs the request with the failure.
            LOGGER.error(new StringBuilder(
                    ".deleteElement: deleteElementParameters: >>").append(
                    deleteElementParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), exception);
            // Error text from the exception.
            deleteElementResult.setError(getExceptionString(exception));
        } finally {
            // Validation on every path.
            validateXML(deleteElementResultDoc);
        }
        // Returns the serialized result.
        return deleteElementResultDoc.xmlText();
    }

    /**
     * Disconnect from the capMaster:
     * 
     * <Root> </Root>
     * 
     * The result:
     * 
     * <Root> <DisconnectResult> <Error>Error code: error message</Error>
     * <Ok>success message</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </DisconnectResult> </Root>
     * 
     * @return The result as described above
     */
    public String disconnect() throws XmlException {
        // No parameters are parsed here, so only a failure of the disconnect executor leads to an
        // Error.
        DisconnectResultDocument disconnectResultDoc = DisconnectResultDocument.Factory
                .newInstance();
        // Receives an Error only when disconnecting fails.
        DisconnectResultDocument.DisconnectResult disconnectResult = disconnectResultDoc
                .addNewDisconnectResult();
        try {
            // The disconnect executor needs no item or address.
            Executor executor = AbstractCommissioningExecutorFactory
                    .getFactory().getDisconnect();
            // Performs the disconnect; a ToolBaseException is reported below.
            executor.perform();
        } catch (ToolBaseException throwable) {
            // Logs with empty brackets since the call has no request text.
            LOGGER.error(".disconnect: >><<", throwable);
            // Error text from the exception.
            disconnectResult.setError(getExceptionString(throwable));
        } finally {
            // Validation on every path.
            validateXML(disconnectResultDoc);
        }
        // Returns the serialized result.
        return disconnectResultDoc.xmlText();
    }

    /**
     * Download site configuration into the panels:
     * 
     * <Root> <DownloadSiteConfigurationParameters> <PanelId /> ...
     * </DownloadSiteConfigurationParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <DownloadSiteConfigurationResult> <Error>Error code: error
     * message</Error> <Ok>!-- Exactly one of the above: Ok or Error --></Ok>
     * </DownloadSiteConfigurationResult> </Root>
     * 
     * @param downloadSiteConfigurationParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String downloadSiteConfiguration(
            String downloadSiteConfigurationParameters) throws XmlException {
        // Assigned after parsing and validation.
        DownloadSiteConfigurationParametersDocument.DownloadSiteConfigurationParameters downloadSiteParameters = null;
        // Created before the try so it exists on every path.
        DownloadSiteConfigurationResultDocument downloadSiteConfigurationResultDoc = DownloadSiteConfigurationResultDocument.Factory
                .newInstance();
        // Carries an Error for station failures or exceptions.
        DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult downloadSiteConfigurationResult = downloadSiteConfigurationResultDoc
                .addNewDownloadSiteConfigurationResult();
        try {
            // Only ToolBaseException is caught, so a parse failure escapes after the finally
            // block.
            DownloadSiteConfigurationParametersDocument downloadSiteParametersDoc = DownloadSiteConfigurationParametersDocument.Factory
                    .parse(downloadSiteConfigurationParameters);
            // Validates the request before the panel ids are read.
            validateXML(downloadSiteParametersDoc);
            downloadSiteParameters = downloadSiteParametersDoc
                    .getDownloadSiteConfigurationParameters();
            // The prepare step is bound to the current item when it is a Site; getSite yields null
            // otherwise.
            Executor prepareService = AbstractCommissioningExecutorFactory
                    .getFactory().getPrepareDownloadSiteConfiguration(
                            getSite());
            // Get the station informations
            List<StationInfo> stationInformations = getStationInformations(
                    downloadSiteParameters.getPanelIdsArray(), prepareService);
            // Failing stations are taken out of the list; the rest are marked as selected for the
            // download.
            List<StationInfo> failureStations = checkStations(stationInformations);
            // The download only runs when no selected station is in a failure state.
            if (failureStations.isEmpty()) {
                // An empty selection runs nothing and leaves the result without an Error.
                if (!stationInformations.isEmpty()) {
                    // Execute
                    Executor executor = AbstractCommissioningExecutorFactory
                            .getFactory().getDownloadSiteConfiguration(
                                    stationInformations, new ServiceStatus(),
                                    false);
                    // Downloads the site configuration into the selected stations with a fresh
                    // tracing listener.
                    executor.perform();
                }
            } else {
                // Lists every failing station and skips the download for all of them.
                downloadSiteConfigurationResult
                        .setError(getFailureStationString(failureStations));
            }
        } catch (ToolBaseException throwable) {
            // Logs the request together with the exception.
            LOGGER.error(new StringBuilder(
                    ".downloadSiteConfiguration: downloadSiteConfigurationParameters: >>")
                    .append(downloadSiteConfigurationParameters).append(
                            LOG_MSG_LEFT_ARROW).toString(), throwable);
            // Error text from the exception.
            downloadSiteConfigurationResult.setError(getExceptionString(throwable));
        } finally {
            // Validation on every path.
            validateXML(downloadSiteConfigurationResultDoc);
        }
        // Returns the serialized result.
        return downloadSiteConfigurationResultDoc.xmlText();
    }

    /**
     * Get linked elements:
     * 
     * <Root> <GetLinkedElementsParameters> <ElementId
     * type="elementType"></ElementId> </GetLinkedElementsParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <GetLinkedElementsResult> <LinkedElements> <ElementId
     * type="elementTypeReference"></ElementId> <RefElementId
     * type="referencedElementType"></RefElementId> ... </LinkedElements>
     * <Error>Error code: error message</Error> <Ok>xml linked
     * elements</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </GetLinkedElementsResult> </Root>
     * 
     * @param linkedElementsParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String getLinkedElements(String linkedElementsParameters)
            throws XmlException {
        // Assigned after parsing and validation.
        GetLinkedElementsParametersDocument.GetLinkedElementsParameters linkedParameters = null;
        // Created first so every path has a result.
        GetLinkedElementsResultDocument linkedElementsResultDoc = GetLinkedElementsResultDocument.Factory
                .newInstance();
        // Collects one string per referenced element, or an Error.
        GetLinkedElementsResultDocument.GetLinkedElementsResult linkedElementsResult = linkedElementsResultDoc
                .addNewGetLinkedElementsResult();
        try {
            // Parse errors fall into the generic catch below.
            GetLinkedElementsParametersDocument linkedElementsParametersDoc = GetLinkedElementsParametersDocument.Factory
                    .parse(linkedElementsParameters);
            // Validates before the element id is read.
            validateXML(linkedElementsParametersDoc);
            linkedParameters = linkedElementsParametersDoc
                    .getGetLinkedElementsParameters();
            // Model of the current item's root element, used to find the element.
            ModelManager modelManager = getExecutionContext().getItem()
                    .getModelManager(
                            getExecutionContext().getItem().getRootElement());
            // Get Element
            ConfigElement element = modelManager.getElementForElementId(
                    new ElementId(linkedParameters.getElementId()), true);
            // Walks the element's references in the order they are returned.
            for (ConfigElement referencedElement : element.getReferences()) {
                String identificator;
                // Types with an elementId property are identified by that value.
                if (referencedElement.getElementType().getProperty(
                        "elementId") != null) {
                    // The string form of the elementId value is used as the identifier.
                    identificator = referencedElement.get("elementId").toString();
                } else {
                    // Elements without an id are identified by their string form
                    identificator = referencedElement.toString();
                }
                // One entry per reference; if a failure occurs part-way, the entries added so far
                // stay next to the Error.
                linkedElementsResult.addLinkedElements(identificator);
            }
        } catch (Exception exception) {
            // Logs the request with the failure.
            LOGGER.error(new StringBuilder(
                    ".getLinkedElements: linkedElementsParameters: >>").append(
                    linkedElementsParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), exception);
            // Error text from the exception.
            linkedElementsResult.setError(getExceptionString(exception));
        } finally {
            // Validation on every path.
            validateXML(linkedElementsResultDoc);
        }
        // Returns the serialized result.
        return linkedElementsResultDoc.xmlText();
    }

    /**
     * Returns the handler id.
     * 
     * @return Returns the handler id.
     */
    public String handlerId() {
        // Instance form of getHandlerId, so both return the same identifier.
        return getHandlerId();
    }

    /**
     * Initialize the station (Commissioning):
     * 
     * <Root> <InitializeStationParameters> <PanelId></PanelId>
     * </InitializeStationParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <InitializeStationResult> <Error>Error code: error message</Error>
     * <Ok>!-- Exactly one of the above: Ok or Error --></Ok>
     * </InitializeStationResult> </Root>
     * 
     * @param initializeStationParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String initializeStation(String initializeStationParameters)
            throws XmlException {
        // Assigned after parsing and validation.
        InitializeStationParametersDocument.InitializeStationParameters initializeParameters = null;
        // Created before the try so it is available on every path.
        InitializeStationResultDocument initializeStationResultDoc = InitializeStationResultDocument.Factory
                .newInstance();
        // Carries an Error for station failures or exceptions.
        InitializeStationResultDocument.InitializeStationResult initializeStationResult = initializeStationResultDoc
                .addNewInitializeStationResult();
        try {
            // Only ToolBaseException is caught, so a parse failure escapes after the finally
            // block.
            InitializeStationParametersDocument initializeStationParametersDoc = InitializeStationParametersDocument.Factory
                    .parse(initializeStationParameters);
            // Validates before the panel id is read.
            validateXML(initializeStationParametersDoc);
            initializeParameters = initializeStationParametersDoc
                    .getInitializeStationParameters();
            // A single panel id; this operation handles one station per call.
            int stationPanelID = initializeParameters.getPanelId();
            // The prepare step gets both the current site and the panel id.
            Executor prepareService = AbstractCommissioningExecutorFactory
                    .getFactory().getPrepareInitializeStation(
                            getSite(),
                            stationPanelID);
            // Get the station informations of the station with the given panel
            // id
            List<StationInfo> stationInformations = getStationInformations(
                    new int[] { stationPanelID }, prepareService);
            // A station in a failure state is removed and reported; otherwise it is marked as
            // selected.
            List<StationInfo> failureStations = checkStations(stationInformations);
            // Initialization runs only if the station is not in a failure state.
            if (failureStations.isEmpty()) {
                // If no station has the given id, the list is empty and nothing runs.
                if (!stationInformations.isEmpty()) {
                    // Execute
                    Executor executor = AbstractCommissioningExecutorFactory
                            .getFactory().getInitializeStation(
                                    stationInformations, new ServiceStatus());
                    // Initializes the selected station with a fresh tracing listener.
                    executor.perform();
                }
            } else {
                // Reports the failing station and skips initialization.
                initializeStationResult
                        .setError(getFailureStationString(failureStations));
            }
        } catch (ToolBaseException throwable) {
            // Logs the request together with the exception.
            LOGGER.error(new StringBuilder(
                    ".initializeStation: initializeStationParameters: >>")
                    .append(initializeStationParameters).append(
                            LOG_MSG_LEFT_ARROW).toString(), throwable);
            // Error text from the exception.
            initializeStationResult.setError(getExceptionString(throwable));
        } finally {
            // Validation on every path.
            validateXML(initializeStationResultDoc);
        }
        // Returns the serialized result.
        return initializeStationResultDoc.xmlText();
    }

    /**
     * Loads the site
     * 
     * <Root> <LoadSiteParameters> <Url></Url> </LoadSiteParameters>
     * </Root>
     * 
     * The result:
     * 
     * <Root> <LoadSiteResult> <Error>Error code: error message</Error>
     * <Ok>success message</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </LoadSiteResult> </Root>
     * 
     * @param loadSiteParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String loadSite(String loadSiteParameters) throws XmlException {
        // Assigned after parsing and validation.
        LoadSiteParametersDocument.LoadSiteParameters loadParameters = null;
        // Created first so failures can be reported.
        LoadSiteResultDocument loadResultDoc = LoadSiteResultDocument.Factory
                .newInstance();
        // Receives an Error only if both load attempts fail or another failure occurs.
        LoadSiteResultDocument.LoadSiteResult loadResult = loadResultDoc.addNewLoadSiteResult();
        try {
            // XmlException from parsing escapes, since only ExecutorException and RuntimeException
            // are caught.
            LoadSiteParametersDocument loadParametersDoc = LoadSiteParametersDocument.Factory
                    .parse(loadSiteParameters);
            // Validates before the Url is read.
            validateXML(loadParametersDoc);
            loadParameters = loadParametersDoc.getLoadSiteParameters();
            // The Url value is used as a local file path.
            File file = new File(loadParameters.getUrl());
            // First, try to load site by BCID
            ServerAuthentication serverAuthentication = null;
            // First attempt: load by BCID, passing a null ServerAuthentication.
            Executor executor = AbstractCommandsExecutorFactory.getFactory()
                    .getLoadSiteByBCID(file, getExecutionContext().getItem(),
                            serverAuthentication);
            // Inner try so a failure of the first attempt switches to the fallback instead of
            // ending the call.
            try {
                // If this succeeds, executor still refers to the BCID loader whose result is read
                // below.
                executor.perform();
            } catch (ExecutorException e) {
                // Loading by BCID failed, fall back to the plain load service
                executor = AbstractCommandsExecutorFactory.getFactory()
                        .getLoadSite(file, getExecutionContext().getItem());
                // A failure here is not caught by the inner block and reaches the outer catch, so
                // the Error reflects the fallback's failure only.
                executor.perform();
            }
            // The item from whichever loader succeeded becomes the current item.
            getExecutionContext().setItem(
                    ExecutorUtils.getItemFromResult(executor));
        } catch (ExecutorException executorException) {
            // Logs the request together with the executor failure.
            LOGGER.error(new StringBuilder(".loadSite: loadSiteParameters: >>")
                    .append(loadSiteParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), executorException);
            // Error text from the exception.
            loadResult.setError(getExceptionString(executorException));
        } catch (RuntimeException runtimeException) {
            // Runtime failures are logged the same way.
            LOGGER.error(new StringBuilder(".loadSite: loadSiteParameters: >>")
                    .append(loadSiteParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), runtimeException);
            // Reported in the same Error field.
            loadResult.setError(getExceptionString(runtimeException));
        } finally {
            // Validation on every path.
            validateXML(loadResultDoc);
        }
        // Returns the serialized result.
        return loadResultDoc.xmlText();
    }

    /**
     * Generates a BDV from a macro.
     * 
     * <Root> <MacroGenerateBDVParameters> <Filename></Filename>
     * </MacroGenerateBDVParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <MacroGenerateBDVResult> <Error>Error code: error message</Error>
     * <Ok>success message</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </MacroGenerateBDVResult> </Root>
     * 
     * @param macroGenerateBDVParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String macroGenerateBDV(String macroGenerateBDVParameters)
            throws XmlException {
        // Assigned after parsing and validation.
        MacroGenerateBDVParametersDocument.MacroGenerateBDVParameters macroParameters = null;
        // Created first so every path can report through it.
        MacroGenerateBDVResultDocument macroResultDoc = MacroGenerateBDVResultDocument.Factory
                .newInstance();
        // Receives an Error only on failure.
        MacroGenerateBDVResultDocument.MacroGenerateBDVResult macroResult = macroResultDoc
                .addNewMacroGenerateBDVResult();
        // Counts how much finishSubworks are needed
        int finishSubworkCounter = 0;
        // Every subwork started inside this try is either finished in the try or by the loop in
        // the finally block.
        try {
            // XmlException from parsing escapes after the finally block; at that point no subwork
            // is open and the counter is still 0.
            MacroGenerateBDVParametersDocument macroParametersDoc = MacroGenerateBDVParametersDocument.Factory
                    .parse(macroGenerateBDVParameters);
            // Validates before the file name is read.
            validateXML(macroParametersDoc);
            macroParameters = macroParametersDoc.getMacroGenerateBDVParameters();
            // The Filename value is used as a local file path for the macro.
            File file = new File(macroParameters.getFilename());
            // Requests 100 ticks for this job; finishWantTicks in the finally block ends the
            // request.
            JobService.wantTicks(GENERATE_BDV_JOB_SERVICE_TICKS);
            // Close and release the current BDV
            finishSubworkCounter = jobServiceStartSubwork(PRE_SUBWORK_TICKS,
                    finishSubworkCounter);
            // Closes the current item of the context before generation, inside the 10-tick
            // subwork.
            TestInterfaceUtils.closeItem(getExecutionContext());
            // Counter is back to 0 after closing succeeded.
            finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
            // Generate BDV
            finishSubworkCounter = jobServiceStartSubwork(SUBWORK_TICKS,
                    finishSubworkCounter);
            // Generation reads the macro from the given file.
            Executor executor = AbstractBDVGeneratorExecutorFactory
                    .getFactory().getMacroBDVGenerator(file);
            // If this fails, the counter is 1 and the finally loop closes the open 90-tick
            // subwork.
            executor.perform();
            // Counter back to 0 after a successful generation, so the finally loop does nothing.
            finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
        } catch (ExecutorException executorException) {
            // Logs the request together with the executor failure.
            LOGGER.error(new StringBuilder(
                    ".macroGenerateBDV: macroGenerateBDVParameters: >>").append(
                    macroGenerateBDVParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), executorException);
            // Error text from the exception.
            macroResult.setError(getExceptionString(executorException));
        } catch (RuntimeException runtimeException) {
            // Runtime failures, for example while closing the item, are logged the same way.
            LOGGER.error(new StringBuilder(
                    ".macroGenerateBDV: macroGenerateBDVParameters: >>").append(
                    macroGenerateBDVParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), runtimeException);
            // Reported in the same Error field.
            macroResult.setError(getExceptionString(runtimeException));
        } finally {
            // Finishes as many subworks as are still open; e.g. a failure inside closeItem leaves
            // 1, so one finishSubWork runs here.
            for (int finishIndex = 0; finishIndex < finishSubworkCounter; finishIndex++) {
                JobService.finishSubWork();
            }
            // Ends the tick request of this method after all nested subworks are closed.
            JobService.finishWantTicks();
            // Validates after the job bookkeeping is done.
            validateXML(macroResultDoc);
        }
        // Returns the serialized result.
        return macroResultDoc.xmlText();
    }

    /**
     * Replace element
     * 
     * <Root> <ReplaceElementParameters> <TemplateId></TemplateId>
     * <ReplacedElementId type=""></ReplacedElementId> ...
     * <ReplaceElementParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <ReplaceElementResult> <ReplacedElementIds> <ReplacedElementId />
     * ... </ReplacedElementIds> <Error>Error code: error message</Error>
     * <Ok>new created elements</Ok> <!-- Exactly one of the above: Ok or Error
     * --> </ReplaceElementResult> </Root>
     * 
     * @param replaceElementParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String replaceElement(String replaceElementParameters)
            throws XmlException {
        // Assigned after parsing and validation.
        ReplaceElementParametersDocument.ReplaceElementParameters replaceParameters = null;
        // Created first so failures can be written into it.
        ReplaceElementResultDocument replaceElementResultDoc = ReplaceElementResultDocument.Factory
                .newInstance();
        // Holds the ids of the new elements or an Error.
        ReplaceElementResultDocument.ReplaceElementResult replaceElementResult = replaceElementResultDoc
                .addNewReplaceElementResult();
        try {
            // Parse errors are caught by the generic catch and reported as an Error.
            ReplaceElementParametersDocument replaceParametersDoc = ReplaceElementParametersDocument.Factory
                    .parse(replaceElementParameters);
            // Validates before any id is read.
            validateXML(replaceParametersDoc);
            replaceParameters = replaceParametersDoc
                    .getReplaceElementParameters();
            // Get the elements
            Collection<ConfigElement> replacedElements = new ArrayList<ConfigElement>();
            // Model of the current item's root element, used for every replaced element.
            ModelManager modelManager = getExecutionContext().getItem()
                    .getModelManager(
                            getExecutionContext().getItem().getRootElement());

            // Each listed id is resolved in order; a single unknown id ends the call before
            // anything is replaced.
            for (int index = 0; index < replaceParameters
                    .getReplacedElementIdArray().length; index++) {
                // Collects the elements to be replaced.
                replacedElements.add(modelManager.getElementForElementId(
                        new ElementId(replaceParameters
                                .getReplacedElementIdArray()[index]), true));
            }
            // Get the template
            ConfigElement template = getExecutionContext()
                    .getItem()
                    .getConfigTemplates()
                    .getTemplate(
                            new ElementId(replaceParameters.getTemplateId()));
            // One template replaces all listed elements in a single executor run.
            Executor executor = AbstractCommandsExecutorFactory.getFactory()
                    .getReplaceElement(getExecutionContext().getItem(),
                            replacedElements, template);
            // Performs the replacement; its result holds the new elements.
            executor.perform();
            // Get the created elements
            String[] createdElements = getElementIdentificationFromResult(executor);
            // Only new elements whose type has an elementId property are reported.
            replaceElementResult.setReplacedIdsArray(createdElements);
        } catch (Exception exception) {
            // Logs the request with the failure.
            LOGGER.error(new StringBuilder(
                    ".replaceElement: replaceElementParameters: >>").append(
                    replaceElementParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), exception);
            // Error text from the exception.
            replaceElementResult.setError(getExceptionString(exception));
        } finally {
            // Validation on every path.
            validateXML(replaceElementResultDoc);
        }
        // Returns the serialized result.
        return replaceElementResultDoc.xmlText();
    }

    /**
     * Saves the site configuration:
     * 
     * <Root> </Root>
     * 
     * The result:
     * 
     * <Root> <SaveSiteResult> <Error>Error code: error message</Error>
     * <Ok />!-- Exactly one of the above: Ok or Error --> </SaveSiteResult>
     * </Root>
     * 
     * @return The result as described above
     */
    public String saveSite() throws XmlException {
        // No request is parsed; the current item is saved as it is.
        SaveSiteResultDocument saveResultDoc = SaveSiteResultDocument.Factory
                .newInstance();
        // Receives an Error only if saving fails.
        SaveSiteResultDocument.SaveSiteResult saveResult = saveResultDoc.addNewSaveSiteResult();
        try {
            // Saves the configuration of the context's current item.
            Executor executor = AbstractCommandsExecutorFactory.getFactory()
                    .getSaveConfiguration(getExecutionContext().getItem());
            // Performs the save; any exception is reported below.
            executor.perform();
        } catch (Exception exception) {
            // Logs with empty brackets since there is no request text.
            LOGGER.error(".saveSite: >><<", exception);
            // Error text from the exception.
            saveResult.setError(getExceptionString(exception));
        } finally {
            // Validation on every path.
            validateXML(saveResultDoc);
        }
        // Returns the serialized result.
        return saveResultDoc.xmlText();
    }

    /**
     * Set feature value:
     * 
     * <Root> <SetFeatureParameters> <ElementId
     * type="elementType"></ElementId> <FeatureName></FeatureName>
     * <Value></Value> </SetFeatureParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <SetFeatureResult> <Error>Error code: error message</Error>
     * <Ok>success message</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </SetFeatureResult> </Root>
     * 
     * @param setFeatureParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String setFeature(String setFeatureParameters) throws XmlException {
        // Assigned after parsing and validation.
        SetFeatureParametersDocument.SetFeatureParameters setParameters = null;
        // Created first so every path has a result.
        SetFeatureResultDocument setFeatureResultDoc = SetFeatureResultDocument.Factory
                .newInstance();
        // Receives an Error only on failure.
        SetFeatureResultDocument.SetFeatureResult setFeatureResult = setFeatureResultDoc
                .addNewSetFeatureResult();
        try {
            // XmlException escapes; the three catches below cover executor, conversion and runtime
            // failures only.
            SetFeatureParametersDocument setParametersDoc = SetFeatureParametersDocument.Factory
                    .parse(setFeatureParameters);
            // Validates before the element id, feature name and value are read.
            validateXML(setParametersDoc);
            setParameters = setParametersDoc.getSetFeatureParameters();
            // Model of the current item's root element, used to find the element.
            ModelManager modelManager = getExecutionContext().getItem()
                    .getModelManager(
                            getExecutionContext().getItem().getRootElement());
            // Get element
            ConfigElement element = modelManager.getElementForElementId(
                    new ElementId(setParameters.getElementId()), true);
            // The feature is looked up by name on the element's type.
            Feature feature = element.getElementType().getFeature(
                    setParameters.getFeatureName());
            // Converts the request's string value to the EType of the element's structural
            // feature, so the same Value text becomes e.g. a number or a boolean depending on the
            // feature.
            Object value = TypeConverterService.getInstance().convertToType(
                    setParameters.getValue(), BaseUtils
                            .getEStructuralFeature(element, feature).getEType());
            // Sets the converted value through an executor bound to the current item.
            Executor executor = AbstractCommandsExecutorFactory.getFactory()
                    .getSetFeature(getExecutionContext().getItem(), element,
                            feature, value);
            // Performs the change.
            executor.perform();
        } catch (ExecutorException executorException) {
            // Logs the request together with the executor failure.
            LOGGER.error(new StringBuilder(
                    LOG_MSG_SET_FEATURE_SET_FEATURE_PARAMETERS).append(
                    setFeatureParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), executorException);
            // Error text from the exception.
            setFeatureResult.setError(getExceptionString(executorException));
        } catch (ConvertException convertException) {
            // A value that cannot be converted to the feature's type is reported here, before any
            // executor is built.
            LOGGER.error(new StringBuilder(
                    LOG_MSG_SET_FEATURE_SET_FEATURE_PARAMETERS).append(
                    setFeatureParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), convertException);
            // Conversion failures get their own Error text.
            setFeatureResult.setError(getExceptionString(convertException));
        } catch (RuntimeException runtimeException) {
            // Runtime failures, for example during lookup, are logged the same way.
            LOGGER.error(new StringBuilder(
                    LOG_MSG_SET_FEATURE_SET_FEATURE_PARAMETERS).append(
                    setFeatureParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), runtimeException);
            // Reported in the same Error field.
            setFeatureResult.setError(getExceptionString(runtimeException));
        } finally {
            // Validation on every path.
            validateXML(setFeatureResultDoc);
        }
        // Returns the serialized result.
        return setFeatureResultDoc.xmlText();
    }

    /**
     * Unassigns elements:
     * 
     * <Root> <UnassignElementParameters> <SourceElementId></SourceElementId>
     * <DestinationElementId type="" ref=""></DestinationElementId>
     * <DestinationElementId type="" ref=""></DestinationElementId> ...
     * </UnassignElementParameters> </Root>
     * 
     * For each destination element, the link between the source and the
     * destination element is unassigned.
     * 
     * The result:
     * 
     * <Root> <UnassignElementResult> <Error>Error code: error message</Error>
     * <Ok>success message</Ok> <!-- Exactly one of the above: Ok or Error -->
     * </UnassignElementResult> </Root>
     * 
     * @param unassignElementParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String unassignElement(String unassignElementParameters)
            throws XmlException {
        // Assigned after parsing and validation.
        UnassignElementParametersDocument.UnassignElementParameters unassignParameters = null;
        // Created first so failures can be reported.
        UnassignElementResultDocument unassignElementResultDoc = UnassignElementResultDocument.Factory
                .newInstance();
        // Receives an Error only on failure.
        UnassignElementResultDocument.UnassignElementResult unassignElementResult = unassignElementResultDoc
                .addNewUnassignElementResult();
        try {
            // Parse errors fall into the generic catch and become an Error.
            UnassignElementParametersDocument unassignParametersDoc = UnassignElementParametersDocument.Factory
                    .parse(unassignElementParameters);
            // Validates before any id is read.
            validateXML(unassignParametersDoc);
            unassignParameters = unassignParametersDoc
                    .getUnassignElementParameters();
            // Source and destinations are resolved in the same root model.
            ModelManager modelManager = getExecutionContext().getItem()
                    .getModelManager(
                            getExecutionContext().getItem().getRootElement());
            // Get SourceElement
            ConfigElement sourceElement = modelManager.getElementForElementId(
                    new ElementId(unassignParameters.getSourceElementId()),
                    true);
            // Get and set the destination elements
            String[] destinationElementIds = unassignParameters
                    .getDestinationElementIdsArray();
            // Destinations keep the order of the request.
            List<ConfigElement> destinationElements = new ArrayList<ConfigElement>();

            // Each destination id must resolve, or the call ends in the catch below.
            for (int index = 0; index < destinationElementIds.length; index++) {
                destinationElements.add(modelManager.getElementForElementId(
                        new ElementId(destinationElementIds[index]), true));
            }
            // Builds the executor that removes the links from the source to every listed
            // destination.
            Executor executor = AbstractCommandsExecutorFactory.getFactory()
                    .getUnssignElement(getExecutionContext().getItem(),
                            sourceElement, destinationElements);
            // Performs the unassignment.
            executor.perform();
        } catch (Exception exception) {
            // Logs the request with the failure.
            LOGGER.error(new StringBuilder(
                    ".unassignElement: assignElementParameters: >>").append(
                    unassignElementParameters).append(LOG_MSG_LEFT_ARROW)
                    .toString(), exception);
            // Error text from the exception.
            unassignElementResult.setError(getExceptionString(exception));
        } finally {
            // Validation on every path.
            validateXML(unassignElementResultDoc);
        }
        // Returns the serialized result.
        return unassignElementResultDoc.xmlText();
    }

    /**
     * Upload the configuration from the panels into the site
     * 
     * <Root> <UploadSiteConfigurationParameters> <PanelId /> ...
     * </UploadSiteConfigurationParameters> </Root>
     * 
     * The result:
     * 
     * <Root> <UploadSiteConfigurationResult> <Error>Error code: error
     * message</Error> <Ok /> <!-- Exactly one of the above: Ok or Error -->
     * </UploadSiteConfigurationResult> </Root>
     * 
     * @param uploadSiteConfigurationParameters
     *            The parameters as described above
     * @return The result as described above
     */
    public String uploadSiteConfiguration(
            String uploadSiteConfigurationParameters) throws XmlException {
        // Assigned after parsing and validation.
        UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters uploadSiteParameters = null;
        // Created before the try so it exists on every path.
        UploadSiteConfigurationResultDocument uploadSiteConfigurationResultDoc = UploadSiteConfigurationResultDocument.Factory
                .newInstance();
        // Carries an Error for station failures or exceptions.
        UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult uploadSiteConfigurationResult = uploadSiteConfigurationResultDoc
                .addNewUploadSiteConfigurationResult();
        try {
            // Only ToolBaseException is caught, so a parse failure escapes after the finally
            // block.
            UploadSiteConfigurationParametersDocument uploadSiteParametersDoc = UploadSiteConfigurationParametersDocument.Factory
                    .parse(uploadSiteConfigurationParameters);
            // Validates before the panel ids are read.
            validateXML(uploadSiteParametersDoc);
            uploadSiteParameters = uploadSiteParametersDoc
                    .getUploadSiteConfigurationParameters();
            // The prepare step is bound to the current item when it is a Site.
            Executor prepareService = AbstractCommissioningExecutorFactory
                    .getFactory().getPrepareUploadSiteConfiguration(
                            getSite());
            // Get the station informations
            List<StationInfo> stationInformations = getStationInformations(
                    uploadSiteParameters.getPanelIdsArray(), prepareService);
            // Failing stations are removed and reported; the rest are marked as selected.
            List<StationInfo> failureStations = checkStations(stationInformations);
            // The upload only runs when no selected station is in a failure state.
            if (failureStations.isEmpty()) {
                // An empty selection runs nothing and returns no Error.
                if (!stationInformations.isEmpty()) {
                    // Execute
                    Executor executor = AbstractCommissioningExecutorFactory
                            .getFactory().getUploadSiteConfiguration(
                                    stationInformations, new ServiceStatus());
                    // Uploads the configuration from the selected stations into the current site
                    // with a fresh tracing listener.
                    executor.perform();
                }
            } else {
                // Lists each failing station and skips the upload.
                uploadSiteConfigurationResult
                        .setError(getFailureStationString(failureStations));
            }
        } catch (ToolBaseException throwable) {
            // Logs the request together with the exception.
            LOGGER.error(new StringBuilder(
                    ".uploadSiteConfiguration: uploadSiteConfigurationParameters: >>")
                    .append(uploadSiteConfigurationParameters).append(
                            LOG_MSG_LEFT_ARROW).toString(), throwable);
            // Error text from the exception.
            uploadSiteConfigurationResult
                    .setError(getExceptionString(throwable));
        } finally {
            // Validation on every path.
            validateXML(uploadSiteConfigurationResultDoc);
        }
        // Returns the serialized result.
        return uploadSiteConfigurationResultDoc.xmlText();
    }

    /**
     * Returns the bdv info identified by the given bdv id
     * 
     * @param bdvId
     *            The BDV id
     * @return Returns the BDV info, or null if none matches
     */
    private BDVInfo getBDVInfo(String bdvId) {
        // Stays null when no BDV info in the BDV directory carries the requested id.
        BDVInfo bdvInfo = null;
        // Reads every BDV info from the BDV directory on each call.
        Collection<BDVInfo> allBDVs = BDVManager.getDefault()
                .getAllBDVInfosFromBDVDir();
        // Linear search in the order the manager returns them.
        for (BDVInfo bdvInfoTmp : allBDVs) {
            // Exact, case-sensitive string match of the id; the first match wins.
            if (bdvInfoTmp.getId().equals(bdvId)) {
                // Keeps the matching info.
                bdvInfo = bdvInfoTmp;
                // Stops at the first match.
                break;
            }
        }
        // A missing id is logged here and null is returned to the caller.
        if (bdvInfo == null) {
            // Names the requested id in the log.
            LOGGER.error(new StringBuilder(
                    ".getBDVInfo: Cannot find BDV info for name >>").append(
                    bdvId).append(LOG_MSG_LEFT_ARROW).toString());
        }
        // Returns the match or null.
        return bdvInfo;
    }

    /**
     * Returns the element identification as string from the result of the given
     * executor.
     * 
     * @param executor
     *            The executor
     * @return Returns the element identification as string from the result
     */
    private String[] getElementIdentificationFromResult(Executor executor) {
        // The executor result is cast to a collection of ConfigElement; callers only pass create,
        // station and replace executors.
        Collection<ConfigElement> resultElements = (Collection<ConfigElement>) executor.getResult();
        // Keeps the result's iteration order in the returned array.
        List<String> elementsIdentification = new LinkedList<String>();
        // Visits every element the executor returned.
        for (ConfigElement element : resultElements) {
            // Elements whose type has no elementId property are left out, so the array can be
            // shorter than the result.
            if (element.getElementType().getProperty("elementId") != null) {
                // Uses the string form of each elementId.
                elementsIdentification.add(element.get("elementId").toString());
            }
        }
        // An empty result gives an empty array, not null.
        return elementsIdentification.toArray(new String[0]);
    }

    /**
     * Returns the failure station string for the given station informations.
     * 
     * @param failureStations
     *            The failure station informations
     * @return Returns the failure station string
     */
    private String getFailureStationString(List<StationInfo> failureStations) {
        // An empty failure list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        // Each failing station adds one entry, e.g. stations 2 and 5 give "Failure station
        // 2:<status>;Failure station 5:<status>;".
        for (StationInfo stationInfo : failureStations) {
            // Fixed label before each host id.
            stringBuilder.append("Failure station ");
            // The station's numeric host id.
            stringBuilder.append(stationInfo.getHostId());
            // Separates the host id from its status.
            stringBuilder.append(":");
            // The status's string form names the failure state.
            stringBuilder.append(stationInfo.getStatus().toString());
            // Terminates each entry, so entries can be split on semicolons.
            stringBuilder.append(";");
        }
        // Returns the concatenated entries.
        return stringBuilder.toString();
    }

    /**
     * Returns the site of the current item.
     * 
     * @return Returns the current item if it is a site, otherwise null.
     */
    private Site getSite() {
        // Reads the current item from the shared context.
        BaseItem item = getExecutionContext().getItem();
        // Null for any item that is not a Site, including a null item.
        return item instanceof Site ? (Site) item : null;
    }

    /**
     * Returns the station informations for the given station ids in the current
     * context of the handler
     * 
     * @param hostIDs
     *            The ids of the stations; all stations if null or empty
     * @param prepareSiteServiceExecutor
     *            The used prepare service executor
     * @return Returns the selected station informations
     */
    private List<StationInfo> getStationInformations(int[] hostIDs,
            Executor prepareSiteServiceExecutor) throws ToolBaseException {
        // The selection returned to the caller; filled either from the requested ids or with every
        // station.
        List<StationInfo> stationInformations = new ArrayList<StationInfo>();
        // Get the site informations
        prepareSiteServiceExecutor.perform();
        // The station list is expected as the first element of the executor's result collection.
        Collection<?> result = prepareSiteServiceExecutor.getResult();
        // Stays an empty list when the executor returns null or an empty result, so the selection
        // is empty too.
        List<StationInfo> stationAllInformations = Collections.emptyList();
        if ((result != null) && !result.isEmpty()) {
            // The first result element is cast to a list of StationInfo; the cast is unchecked.
            @SuppressWarnings("unchecked")
            List<StationInfo> next = (List<StationInfo>) result
                    .iterator().next();
            // Every station known to the prepare step.
            stationAllInformations = next;
        }
        // Get the station informations
        if ((hostIDs != null) && (hostIDs.length > 0)) {
            // Requested ids are handled in request order; e.g. ids {3, 7} with stations 3 and 5
            // give only station 3, since 7 matches nothing.
            for (int index = 0; index < hostIDs.length; index++) {
                // For each requested id only the first station with that host id is taken; a
                // repeated id adds the same station again.
                for (StationInfo stationInfo : stationAllInformations) {
                    // Host ids are compared as primitive ints.
                    if (stationInfo.getHostId() == hostIDs[index]) {
                        // Keeps the matching station.
                        stationInformations.add(stationInfo);
                        // Stops searching once this id is matched.
                        break;
                    }
                }
            }
        } else {
            // Prepare all stations
            stationInformations.addAll(stationAllInformations);
        }
        // Returns a new list owned by the caller; checkStations later removes entries from it.
        return stationInformations;
    }

    /**
     * Checks the stations if they are on failure
     * 
     * @param stationInformations
     *            The station information to check; stations on failure are
     *            removed from it, the others are selected
     * @return Returns the stations that are on failure
     */
    private List<StationInfo> checkStations(List<StationInfo> stationInformations) {
        // Collects the stations in a failure state in their original order.
        List<StationInfo> failureStations = new LinkedList<StationInfo>();
        // An explicit iterator is needed so entries can be removed while iterating without a
        // ConcurrentModificationException.
        Iterator<StationInfo> stationInfoIterator = stationInformations
                .iterator();
        // Each station is either moved to the failure list or marked as selected.
        while (stationInfoIterator.hasNext()) {
            // Next station of the caller's list.
            StationInfo stationInfo = stationInfoIterator.next();
            // The listener base class decides which statuses count as failures.
            if (ServiceStateListener.isFailureState(stationInfo.getStatus())) {
                // Records the failing station for the caller's error message.
                failureStations.add(stationInfo);
                // Removes it from the caller's list, so the list passed in holds only usable
                // stations afterwards.
                stationInfoIterator.remove();
            } else {
                // Stations that are not failing are marked as selected, which the commissioning
                // executors receive with the list.
                stationInfo.setSelection(true);
            }
        }
        // An empty result means every station passed and all remaining entries are selected.
        return failureStations;
    }

}
