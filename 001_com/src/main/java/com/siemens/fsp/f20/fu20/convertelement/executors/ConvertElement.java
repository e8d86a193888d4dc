/*
 * Replaces each of a list of configuration elements with a converted copy built from a template,
 * inside one executor run. transactionPerform drives the run. For the FULL use case it may first
 * save the site and ask for confirmation. An ElementConverter then produces one target per source,
 * and each target is cloned, put into the source's place by replaceElement, and given its missing
 * primary references. replaceElement moves the clone into the parent, reallocates invalid
 * addresses and re-establishes the outgoing links of the old subtree, with resolveReference and
 * resolveProxy logging warnings when a link cannot be kept. The severities seen and the list of
 * clones are kept in fields and reported through getAffectedObjects and getResult.
 */
package com.siemens.fsp.f20.fu20.convertelement.executors;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry.CommandType;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry.LoggingType;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configtemplates.utils.CreateElementHelper;
import com.siemens.fsp.f20.fu20.convertelement.converters.base.ElementConverter;
import com.siemens.fsp.f20.fu20.convertelement.plugin.ConvertElementPlugin;
import com.siemens.fsp.f20.fu20.convertelement.plugin.ConvertElementPluginResourceKeys;
import com.siemens.fsp.f20.fu20.convertelement.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.converter.businesslogger.ConvertLoggerStrategy;
import com.siemens.fsp.f20.fu20.converter.businesslogger.ConverterProblemHolder;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionCancelException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.converter.utils.ReferenceData;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.BusinessLoggerContainer;
import com.siemens.fsp.f20.fu20.executor.businessloggers.factory.BusinessLoggerFactory;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLoggerFilter;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory.UseCaseType;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyResolver;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ReferenceReleaser;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;

/**
 * The constructor sets the inputs once; only _result and _severities are written during
 * transactionPerform, so a second run on the same instance still sees severities left by the
 * first.
 */
public class ConvertElement extends TransactionExecutor {

    private static final Log       LOGGER             =
                                                          LogFactory.getLog(ConvertElementPlugin.getDefault(), ConvertElement.class);

    /**
     * Progress budget for JobService. A FULL run that must save first spends FINISH_TICKS on the
     * save, CONVERT_TICKS on conversion and FINISH_TICKS on replacement, 10 + 90 + 10 = 110.
     * Without the save, only 100 of the 110 ticks are claimed.
     */
    private static final int TOTAL_TICKS        = 110;
    private static final int CONVERT_TICKS      = 90;
    private static final int FINISH_TICKS       = 10;

    /**
     * Placeholder names filled into the property maps of the localized warning texts built by
     * resolveReference.
     */
    private static final String REFERENCE_KEY = "REFERENCE";
    private static final String DESTINATION_ELEMENT_TYPE = "DESTINATION_ELEMENT_TYPE";
    private static final String DESTINATION_ELEMENT_ID = "DESTINATION_ELEMENT_ID";
    private static final String SOURCE_ELEMENT_ID = "SOURCE_ELEMENT_ID";

    /**
     * Returned by getDefaultIdentification as the guard id of this executor.
     */
    private final static String CONVERT_ELEMENT_GUARD_ID = "ConvertElement";

    /**
     * Source elements in the caller's order. transactionPerform pairs them by position with the
     * converter's output, so this order decides which target replaces which source.
     */
    private LinkedConfigElementList                       _elements    = null;

    /**
     * Null until a run completes. transactionPerform resets it to null first, so a cancelled or
     * aborted run reports an empty result through getConvertElementResult.
     */
    private Collection<ConfigElement>                     _result      = null;

    private Site                                   _site        = null;

    /**
     * The template handed to the converter and used to build the backup file path.
     */
    private ConfigElement                                       _template    = null;

    /**
     * Decides whether the save prompt, backup and confirmation happen (FULL only) and whether
     * service log commands are written (FULL and FULL_WITHOUT_USER_INTERACTION).
     */
    private UseCaseType                            _useCaseType = null;

    /**
     * Severities reported by the converter's problem holder and exposed as the affected objects;
     * this class only adds to the set and never clears it.
     */
    private Set<Severity>                          _severities  = new HashSet<Severity>();

    /**
     * @param site
     *            where replacement has to take place the site must not be <b>null</b>
     * @param elements
     *            elements which shall be converted elements must not be <b>null</b> nor empty
     * @param element
     *            the template for the conversion.
     * @param useCaseType
     *            the use case type.
     */
    public ConvertElement(final Site site,
                          final List<ConfigElement> elements,
                          final ConfigElement element,
                          final UseCaseType useCaseType) {
        // The asserts enforce the documented preconditions. An empty list is rejected because in
        // the FULL case transactionPerform reads the first element to build the backup file.
        Assert.isNotNull(site);
        Assert.isNotNull(elements);
        Assert.isTrue(!elements.isEmpty());
        Assert.isNotNull(element);
        Assert.isNotNull(useCaseType);

        _site = site;
        // The caller's list is wrapped in a LinkedConfigElementList bound to the model manager of
        // the site's root element, the same manager used later for loading and lookups.
        _elements = new LinkedConfigElementList(site.getModelManager(site.getRootElement()), elements);
        _template = element;
        _useCaseType = useCaseType;
    }

    /**
     * Hands out the collected severities rather than model objects, so callers can inspect how
     * serious the conversion problems were.
     */
    @Override
    public Collection<?> getAffectedObjects() {
        return getSeverities();
    }

    /**
     * Never null: returns an empty list until a run has stored its clones.
     */
    @Override
    public Collection<?> getResult() {
        return getConvertElementResult();
    }

    /**
     * @return severities collected during conversion
     */
    private Set<Severity> getSeverities() {
        return _severities;
    }

    /**
     * @param elementToConvert
     *            element to be converted
     * @param convertedElement
     * @throws ExecutorException
     */
    private void addLogs(final ConfigElement elementToConvert,
                         final ConfigElement convertedElement)
                                                              throws ExecutorException {
        // Only the two FULL variants write a service log; for any other use case type this method
        // does nothing.
        if (getUseCaseType().equals(UseCaseType.FULL) ||
            getUseCaseType().equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
            // The command context, session id and bdv id all come from the same site, so the log
            // command is tied to that site's session.
            final Map<ConfigElement, CommandContext> context = CommandContextUtils.getCommandContext(getSite(), true);
            final String sessionID = SessionIDManager.getInstance().getSessionID(getSite());
            final String bdvID = ExecutorUtils.getBdvID(getSite());
            final Command logCommand =
                AbstractCoreCommandsFactory.getFactory()
                                           .getServiceLogCommand(context, getEntries(elementToConvert, convertedElement),
                                                                 sessionID, bdvID, true);
            // The log command is executed on the context's elements and disposed straight after,
            // so each call builds and drops its own command.
            CommandUtils.executeCommand(logCommand, context.keySet());
            CommandUtils.disposeCommand(logCommand);
        }
    }

    /**
     * Creates a new <code>LocalizableText</code>.
     *
     * @param fullKey
     *            the full resource key
     * @param properties
     *            a Map containing the parameter values to be replaced within the localized text.
     * @return <code>LocalizableText</code>
     */
    private final LocalizableText createLocalizableText(final String fullKey,
                                                        final Map<String, ?> properties) {
        return ConvertElementPlugin.getDefault().createLocalizableText(fullKey, properties);
    }

    /**
     * @return generated elements
     */
    private Collection<ConfigElement> getConvertElementResult() {
        // Lazily replaces null with an immutable empty list so getResult never returns null; the
        // next setConvertElementResult call overwrites it.
        if (_result == null) {
            _result = Collections.emptyList();
        }

        return _result;
    }

    /**
     * @param elementToConvert
     *            the element to be converted
     * @param convertedElement
     *            generated element
     * @return the log entries
     */
    private List<LogEntry> getEntries(final ConfigElement elementToConvert,
                                      final ConfigElement convertedElement) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The source's element id, localized type name and template id, plus the target's type
        // name and template id, fill the parameters of the CONVERT_ELEMENT log message.
        final ElementId elementIdFrom = (ElementId)elementToConvert.get("elementId");
        parameters.put("ELEMENT_TYPE",
                       LocalizationUtils.getElementTypeName(elementToConvert.getElementType().getTypeName(),
                                                            getSite().getBDV().getResourceManager()));
        parameters.put("TEMPLATE_ID", elementToConvert.getTemplateId());
        parameters.put("ELEMENT_ID", elementIdFrom);
        parameters.put("TARGET_ELEMENT_TYPE",
                       LocalizationUtils.getElementTypeName(convertedElement.getElementType().getTypeName(),
                                                            getSite().getBDV().getResourceManager()));
        parameters.put("TARGET_TEMPLATE_ID", convertedElement.getTemplateId());

        // The logging scope follows the target's place in the panel hierarchy. A target that is
        // itself a PanelElem logs BOTH with itself as station. One below a PanelElem logs STATION
        // with that ancestor, and one outside any panel logs GLOBALLY with no station.
        LoggingType loggingType = null;
        ConfigElement affectedPanel = null;
        if (convertedElement.isInstanceOf("PanelElem")) {
            affectedPanel = convertedElement;
            loggingType = LoggingType.BOTH;
        } else {
            affectedPanel = convertedElement.getAncestor("PanelElem");
            if (affectedPanel != null) {
                loggingType = LoggingType.STATION;
            } else {
                loggingType = LoggingType.GLOBALLY;
            }
        }
        // Always a single entry, copied into a LinkedList so that the list given to the log
        // command can be modified, unlike the immutable singleton list.
        return new LinkedList<LogEntry>(Collections.singletonList(createLogentry(loggingType, affectedPanel, parameters)));
    }

    /**
     * Package-private. Builds the entry from the executor plugin's CONVERT_ELEMENT message and
     * sets the station only when a panel was found, so GLOBALLY entries carry none.
     */
    LogEntry createLogentry(final LoggingType loggingType,
                            final ConfigElement affectedPanel,
                            final Map<String, Object> parameters) {
        final LogEntry logEntry =
            new LogEntry(CommandType.CONVERT_ELEMENT, loggingType,
                         ExecutorPlugin.getDefault().getResourceString(ExecutorResourceKeys.CONVERT_ELEMENT_LOG_MESSAGE.getLocalizationKeyPostfix(),
                                                                       parameters));
        if (affectedPanel != null) {
            logEntry.setStation(affectedPanel);
        }
        return logEntry;
    }

    /**
     * @param element
     *            the {@code ConfigElement} outgoing external references will be provided for
     * @param rootElement
     *            the {@code ConfigElement} which defines the set of enclosed {@code ConfigElement}s
     * @param externalReferences
     *            the {@code ConfigElement}s referenced by {@code ConfigElement} passed as a first argument.
     */
    private void getExternalReferences(final ConfigElement element,
                                       final ConfigElement rootElement,
                                       final Collection<ReferenceData> externalReferences) {
        // Maps each linked element to the reference that links it; as a map, each destination
        // appears at most once per source element.
        final Map<ConfigElement, Reference> elementReferences = element.getLinkedElementsMap(true);
        final Set<Map.Entry<ConfigElement, Reference>> entrySet = elementReferences.entrySet();
        for (final Map.Entry<ConfigElement, Reference> entry : entrySet) {
            final ConfigElement destinationElement = entry.getKey();
            final Reference reference = entry.getValue();
            // A link is internal, and skipped, when its destination is a real element inside
            // rootElement's subtree. Proxies and destinations outside the subtree are collected,
            // since those are the links that must survive the replacement. Example: with
            // rootElement A, a link between two children of A is skipped, while a link to a proxy
            // or to a sibling of A is kept.
            if (!destinationElement.isProxy() && BaseUtils.isAncestorOf(rootElement, destinationElement)) {

                continue;
            }
            // Each entry keeps source, reference and destination so replaceElement can re-create
            // the link after the swap.
            final ReferenceData referenceData = new ReferenceData(element, reference, destinationElement);
            externalReferences.add(referenceData);
        }
    }

    /**
     * @return the site
     */
    private Site getSite() {
        return _site;
    }

    /**
     * @return the template for the conversion
     */
    private ConfigElement getTemplate() {
        return _template;
    }

    /**
     * @return the use case type.
     */
    private UseCaseType getUseCaseType() {
        return _useCaseType;
    }

    /**
     * This operation is for re-assignment of the elements.
     *
     * @param elementToReplace
     * @param element
     * @param businessLogger
     *            business logger to be used for logger output, must not be null
     * @throws ExecutorException
     */
    private void replaceElement(final Site site,
                                final ConfigElement elementToReplace,
                                final ConfigElement element,
                                final BusinessLogger businessLogger)
                                                                    throws ExecutorException {
        // The old child group is used only for the error text; the new element goes into whichever
        // child group of the parent's type accepts its element type.
        final ChildGroup childGroupFrom = elementToReplace.getContainingChildGroup();
        // The parent must not be null.
        final ConfigElement parent = elementToReplace.getParent();
        Assert.isNotNull(parent);
        // Looks up, on the parent's element type, the child group that accepts the new element's
        // type.
        final ChildGroup childGroupTo = parent.getElementType().getChildGroupForChildType(element.getElementType());
        // No matching child group means the parent's type does not allow the new type as a child.
        // The method throws before touching the model, naming the type, the parent and the old
        // child group.
        if (childGroupTo == null) {
            final Map<String, Object> properties = new HashMap<String, Object>();
            properties.put("ELEMENT_TYPE",
                           LocalizationUtils.getElementTypeName(element.getElementType().getTypeName(),
                                                                site.getBDV().getResourceManager()));
            properties.put("PARENT_ELEMENT",
                           LocalizationUtils.getElementIdentification(parent, site.getBDV().getResourceManager()));
            properties.put("CHILDGROUP",
                           LocalizationUtils.getChildGroupName(childGroupFrom, site.getBDV().getResourceManager()));
            throw new ExecutorException(ExecutorExceptionResourceKeys.ELEMENT_ASSIGN_NOT_ALLOWED.getLocalizationKey(),
                                        properties);
        }
        // Loading uses the model manager of this executor's site root, while the site parameter
        // supplies the resource manager, panel loader and constraints.
        final ModelManager modelManager = site.getModelManager(getSite().getRootElement());

        final PanelsLoader panelLoader = site.getManager().getPanelsLoader();
        // Declared outside the try so the finally block can release whichever locks are still
        // taken.
        LockItem elementLock = null;
        LockItem referencedElementLock = null;

        // Order matters here. The old element is loaded before it is detached. The new one is
        // attached before addresses are allocated and before it is loaded and locked. External
        // links are read after the swap but before ReferenceReleaser runs on the old element.
        try {
            // load the element to be replaced
            modelManager.queryModelLoad(elementToReplace);
            // Replace the old element by the new one in the parent
            parent.removeFromFeature(childGroupFrom, elementToReplace);
            // After this line the parent holds the new element in childGroupTo instead of the old
            // one in childGroupFrom.
            parent.addToFeature(childGroupTo, element);
            // we have to allocate address for the moved element
            final Allocator coreAllocator =
                AbstractCoreCommandsFactory.getFactory()
                                           .getAllocator(CommandContextUtils.getCommandContext(getSite(), true));
            // Gathers the elements of the new element's contents whose address is set but rejected
            // by ModelAddress.isAddressValid; elements with no address or a valid one are left
            // alone.
            final List<ConfigElement> waitingForAddress = new LinkedList<ConfigElement>();
            final Iterator<ConfigElement> iter = element.getAllContents();
            // Collect the instances, which need address reallocation
            while (iter.hasNext()) {
                final ConfigElement elt = iter.next();
                final Integer addr = (Integer)elt.get("address");
                if (addr == null || ModelAddress.isAddressValid(addr.intValue(), true)) {
                    continue;
                }
                waitingForAddress.add(elt);
            }
            // Get rid of old invalid addresses. For this reallocate them
            if (!waitingForAddress.isEmpty()) {
                // Reached only when at least one address is invalid, so the allocator is not
                // invoked for a subtree whose addresses are all valid.
                tryAllocateAddress(coreAllocator, waitingForAddress);
            }
            // After the hierarchy change the external references of the replaced element and its contents
            // have to be re-established on the new element.
            final List<ReferenceData> externalReferences = new LinkedList<ReferenceData>();
            // Get the references of the elementToReplace
            getExternalReferences(elementToReplace, elementToReplace, externalReferences);
            // Get the references of the contents of the elementToReplace
            for (final Iterator<ConfigElement> contentIterator = elementToReplace.getAllContents(); contentIterator.hasNext();) {
                // Both the old element and all of its contents are scanned with the old element as
                // boundary, so links between members of the old subtree are not collected and only
                // outgoing ones are.
                getExternalReferences(contentIterator.next(), elementToReplace, externalReferences);
            }
            // Load and lock the new element
            modelManager.queryModelLoad(element);

            // The new element stays locked until the finally block, across both resolution passes.
            elementLock = panelLoader.acquireLock(element);

            // try to resolve path problems on valid references
            for (final Iterator<ReferenceData> referenceDataIterator = externalReferences.iterator(); referenceDataIterator.hasNext();) {
                // First pass: tries every collected link without loading its destination. Links
                // that resolve are removed from the list, so only the failures go on to the second
                // pass.
                final ReferenceData referenceData = referenceDataIterator.next();

                final ConfigElement sourceElement = referenceData.getSourceElement();
                final Reference reference = referenceData.getReference();
                final ConfigElement destinationElement = referenceData.getDestinationElement();
                if (resolveReference(sourceElement, reference, destinationElement, site, businessLogger)) {
                    referenceDataIterator.remove();
                }
            }

            // The remaining links are ordered with ConverterUtils.LOADED_ELEMENTS_COMPARATOR
            // before the second pass, which loads and locks each destination in that order.
            Collections.sort(externalReferences, ConverterUtils.LOADED_ELEMENTS_COMPARATOR);

            // Second pass: each destination is loaded and locked only for one resolveReferences
            // call. Unlike the first pass, a failure here also removes the back link from the
            // destination.
            for (final Iterator<ReferenceData> iter2 = externalReferences.iterator(); iter2.hasNext();) {
                final ReferenceData referenceData = iter2.next();
                final ConfigElement sourceElement = referenceData.getSourceElement();
                final Reference reference = referenceData.getReference();
                final ConfigElement destinationElement = referenceData.getDestinationElement();
                modelManager.queryModelLoad(destinationElement);

                // Acquire lock on the destination element
                referencedElementLock = panelLoader.acquireLock(destinationElement);
                // Establish the references
                resolveReferences(reference, sourceElement, destinationElement, site, businessLogger);
                // release the lock on the destination element
                panelLoader.releaseLock(referencedElementLock);
                // Cleared right after release so that, if a later iteration throws, releaseLocks
                // does not release this lock a second time.
                referencedElementLock = null;
                // Remove this entry from the list.
                iter2.remove();
            }

            // Runs last, after all outgoing links were handled, and lets ReferenceReleaser release
            // the old element's references.
            new ReferenceReleaser(elementToReplace).releaseReferences();
        } catch (final ItemException itemException) {
            // Item failures from loading, locking or unlocking are rethrown as ExecutorException;
            // the finally block still releases the locks.
            throw new ExecutorException(itemException);
        } finally {
            // Releases the new element's lock and any destination lock left held by an exception
            // in the second pass.
            releaseLocks(elementLock, referencedElementLock, panelLoader);
        }
    }

    /**
     * Resolves references
     * 
     * @param reference
     * @param sourceElement
     * @param destinationElement
     * @param site
     * @param businessLogger
     */
    private void resolveReferences(final Reference reference,
                                   final ConfigElement sourceElement,
                                   final ConfigElement destinationElement,
                                   final Site site,
                                   final BusinessLogger businessLogger) {
        // Repeats the same resolution as the first pass. When it still fails, the source is taken
        // out of the destination's opposite reference so the destination no longer points back at
        // it.
        final boolean assignSet = resolveReference(sourceElement, reference, destinationElement, site, businessLogger);

        if (!assignSet) {
            // The logged reason is "Unknown" when the source lies under the site root and "Not in
            // configuration" otherwise; nothing is formatted when info logging is off.
            destinationElement.removeFromFeature(reference.getOppositeReference(), sourceElement);
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info(String.format(".replaceElement: Reference <%s> is pointing to element <%s> which is not resolved. Reason: %s.",
                                          reference.getOppositeReference().getName(),
                                          sourceElement,
                                          BaseUtils.isAncestorOf(_site.getRootElement(), sourceElement) ? "Unknown"
                                                                                                       : "Not in configuration"));
            }
        }
    }

    /**
     * Perform allocation of the addresses for the given list. Log the errors if there are raised.
     *
     * @param coreAllocator
     *            allocator to be used for reallocation
     * @param waitingForAddress
     *            the list of the element to be reallocated
     * @throws ExecutorException
     *             in case of reallocating error.
     */
    private void tryAllocateAddress(final Allocator coreAllocator,
                                    final List<ConfigElement> waitingForAddress) throws ExecutorException {
        try {
            // Allocates all waiting elements in one call. Any ToolBaseException is logged and
            // rethrown as ExecutorException, which leaves replaceElement before any references are
            // handled.
            coreAllocator.allocateAddress(waitingForAddress);
        } catch (final ToolBaseException e) {
            LOGGER.error(".replaceElement(): Failed to re-allocate the addresses", e);
            throw new ExecutorException(e);
        }
    }

    /**
     * Release all the locks.
     * 
     * @param elementLock
     * @param referencedElementLock
     * @param panelLoader
     */
    private void releaseLocks(final LockItem elementLock,
                              final LockItem referencedElementLock,
                              final PanelsLoader panelLoader) {
        // Each lock is released in its own try so a failure on the first still lets the second be
        // released; failures are logged and swallowed.
        if (elementLock != null) {
            try {
                panelLoader.releaseLock(elementLock);
            } catch (final ItemException itemException) {
                // Ignore this exception.
                LOGGER.error(".replaceElement: >><<", itemException);
            }
        }
        if (referencedElementLock != null) {
            try {
                panelLoader.releaseLock(referencedElementLock);
            } catch (final ItemException itemException) {
                // Ignore this exception.
                LOGGER.error(".replaceElement: >><<", itemException);
            }
        }
    }

    /**
     * @param sourceElement
     *            the source element of the reference
     * @param reference
     *            the reference
     * @param destinationElement
     *            the destination element of the reference
     * @param site
     *            performing site or element holder
     * @param businessLogger
     *            business logger to be used for logger output, must not be null
     * @return <code>true</code> if the reference was established on the resolved element
     */
    private boolean resolveReference(final ConfigElement sourceElement,
                                     final Reference reference,
                                     final ConfigElement destinationElement,
                                     final Site site,
                                     final BusinessLogger businessLogger) {
        // Resolution goes through the source's element id. The element registered under that id in
        // the site's model manager becomes the new source of the link, using the same-named
        // reference on its type.
        Assert.isNotNull(sourceElement);
        final ElementId eid = (ElementId)sourceElement.get("elementId");
        // A missing or default id cannot be looked up, so a warning showing the source as "NULL"
        // is logged against the site root and false is returned.
        if (eid == null || ElementId.DEFAULT_VALUE.equals(eid)) {
            final Map<String, Object> properties = new HashMap<String, Object>();
            properties.put(SOURCE_ELEMENT_ID, "NULL");
            properties.put(REFERENCE_KEY, LocalizationUtils.getReferenceName(reference, site.getBDV().getResourceManager()));
            properties.put(DESTINATION_ELEMENT_ID, LocalizationUtils.getElementIdentification(destinationElement,
                                                                                              site.getBDV().getResourceManager()));
            properties.put(DESTINATION_ELEMENT_TYPE, LocalizationUtils.getElementTypeName(destinationElement,
                                                                                          site.getBDV().getResourceManager()));
            final ModelProblem problem =
                new ModelProblem(site.getRootElement(),
                                 null,
                                 Severity.WARNING,
                                 null,
                                 null,
                                 createLocalizableText(ConvertElementPlugin.getDefault().getFullKey("base.problems.elementnotfound"),
                                                       properties));

            businessLogger.logProblems(Collections.singletonList(problem));
            return false;
        } else {
            final ModelManager modelManager = site.getModelManager(site.getRootElement());
            // A null lookup result is treated as not found: an "elementnotfound" warning with the
            // source's identification is logged and false returned.
            final ConfigElement targetElement = modelManager.getElementForElementId(eid, false);
            if (targetElement == null) {
                final Map<String, Object> properties = new HashMap<String, Object>();

                properties.put(SOURCE_ELEMENT_ID, LocalizationUtils.getElementIdentification(sourceElement,
                                                                                             site.getBDV().getResourceManager()));
                properties.put(REFERENCE_KEY, LocalizationUtils.getReferenceName(reference, site.getBDV().getResourceManager()));
                properties.put(DESTINATION_ELEMENT_ID, LocalizationUtils.getElementIdentification(destinationElement,
                                                                                                  site.getBDV().getResourceManager()));
                properties.put(DESTINATION_ELEMENT_TYPE, LocalizationUtils.getElementTypeName(destinationElement,
                                                                                              site.getBDV().getResourceManager()));
                final ModelProblem problem =
                    new ModelProblem(site.getRootElement(),
                                     null,
                                     Severity.WARNING,
                                     null,
                                     null,
                                     createLocalizableText(ConvertElementPlugin.getDefault().getFullKey("base.problems.elementnotfound"),
                                                           properties));
                businessLogger.logProblems(Collections.singletonList(problem));
                return false;
            }
            // Remove the old reference
            sourceElement.removeFromFeature(reference, destinationElement);
            // The old link is removed before any further check, so after a false result from the
            // branches below, the source no longer has it.
            final Reference resolvedReference = targetElement.getElementType().getReference(reference.getName());
            // A proxy destination is assigned directly
            if (destinationElement.isProxy()) {
                // A proxy destination is added without the status and scope checks below.
                targetElement.addToFeature(resolvedReference, destinationElement);
                return true;
            }
            // A non-primary reference is re-established only when the destination is
            // READ_WRITABLE; otherwise false is returned without logging a problem.
            if (!resolvedReference.isPrimary() && ConfigElement.Status.READ_WRITABLE != destinationElement.getStatus()) {
                return false;
            }
            // In the remaining cases the link is added only if CommandUtils.isReferenceScopeValid
            // accepts it under the site's constraints. Otherwise a "referencescopeinvalid" warning
            // is logged against the target element and reference.
            if (CommandUtils.isReferenceScopeValid(targetElement, resolvedReference, destinationElement, null, null, false,
                                                   site.getConstraints())) {
                targetElement.addToFeature(resolvedReference, destinationElement);
                return true;
            } else {
                final Map<String, Object> properties = new HashMap<String, Object>();
                properties.put(SOURCE_ELEMENT_ID, LocalizationUtils.getElementIdentification(targetElement,
                                                                                             site.getBDV().getResourceManager()));
                properties.put("SOURCE_ELEMENT_TYPE", LocalizationUtils.getElementTypeName(targetElement.getElementType()
                                                                                                        .getTypeName(),
                                                                                           site.getBDV().getResourceManager()));
                properties.put(REFERENCE_KEY, LocalizationUtils.getReferenceName(reference, site.getBDV().getResourceManager()));
                properties.put(DESTINATION_ELEMENT_ID, LocalizationUtils.getElementIdentification(destinationElement,
                                                                                                  site.getBDV().getResourceManager()));
                properties.put(DESTINATION_ELEMENT_TYPE, LocalizationUtils.getElementTypeName(destinationElement,
                                                                                              site.getBDV().getResourceManager()));
                final ModelProblem problem =
                    new ModelProblem(targetElement,
                                     reference,
                                     Severity.WARNING,
                                     null,
                                     null,
                                     createLocalizableText(ConvertElementPlugin.getDefault().getFullKey("base.problems.referencescopeinvalid"),
                                                           properties));
                businessLogger.logProblems(Collections.singletonList(problem));
                return false;
            }
        }
    }

    /**
     * Stores the conversion result.
     * 
     * @param result
     *            collected elements with the new addresses.
     */
    private void setConvertElementResult(final Collection<ConfigElement> result) {
        // Converted panels are forced to load by acquiring and releasing a lock on each of them.
        if (result != null) {
            // Only the first element's type is tested. When it is a PanelInterface, every element
            // of the result is locked and then unlocked, which forces each converted panel to
            // load; other results are stored as they are.
            Iterator<ConfigElement> iter = result.iterator();
            // An empty result skips the forced load and is stored as is.
            if (iter.hasNext()) {
                ConfigElement elt = iter.next();
                if (elt.isInstanceOf("PanelInterface")) {
                    final PanelsLoader panelLoader = getSite().getManager().getPanelsLoader();
                    final int maxLoadedAllowed = panelLoader.getMaxLoadCount();
                    final List<LockItem> locks = new ArrayList<LockItem>(maxLoadedAllowed);
                    // All locks are held at once, so the result may not exceed the panel loader's
                    // maximum load count. With a maximum of 8, a result of 9 panels fails this
                    // assert before any lock is taken.
                    Assert.isTrue(result.size() <= maxLoadedAllowed);
                    try {
                        // now acquire locks on the managed panels of the configuration.
                        locks.add(panelLoader.acquireLock(elt));
                        while (iter.hasNext()) {
                            elt = iter.next();
                            locks.add(panelLoader.acquireLock(elt));
                        }
                    } catch (final ItemException e) {
                        // A lock failure becomes an assertion failure carrying the item message;
                        // the finally block still releases the locks acquired so far.
                        Assert.isTrue(false, new StringBuilder(".setConvertElementResult(): failed to force converted panels loading: ").append(e.getMessage())
                                                                                                                                            .toString());
                    } finally {
                        // Releases in the finally block, so the forced load leaves no locks behind
                        // even when acquisition stops halfway.
                        releasAllLocks(locks, panelLoader);
                    }
                }
            }
        }
        // Stores the collection itself, null included; getConvertElementResult turns null into an
        // empty list on read.
        _result = result;
    }

    /**
     * Releases each lock separately so one failure does not stop the rest, logs failures without
     * the exception, and empties the list at the end.
     */
    private void releasAllLocks(final List<LockItem> locks, final PanelsLoader panelLoader) {
        for (final LockItem i : locks) {
            try {
                panelLoader.releaseLock(i);
            } catch (final ItemException e) {
                LOGGER.error(".setConvertElementResult(): failed to release station lock");
            }
        }
        locks.clear();
    }

    /**
     * Adds the organization unit to the collected authorization data.
     *
     * @param authorizationData
     *            the authorization data to be filled
     * @throws ToolBaseException
     *             if the authorization data can not be collected
     */
    @Override
    protected void collectAuthorizationData(final Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
                                                                                                              throws ToolBaseException {
        // Keeps the base class's data and adds the organization unit derived from the site's
        // business channel id.
        super.collectAuthorizationData(authorizationData);

        authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
                              BaseUtils.getOrganizationUnit(getSite().getSiteInfo().getBusinessChannelID()));
    }

    /**
     * Returns the guard id for this executor.
     */
    @Override
    protected String getDefaultIdentification() {
        return CONVERT_ELEMENT_GUARD_ID;
    }

    @Override
    protected void transactionPerform() throws ExecutorException {
        // Clears the previous result first; any early return below leaves it null, so getResult
        // reports an empty list.
        setConvertElementResult(null);
        Collection<ConfigElement> convertedElements = null;
        File backupFile = null;
        // Declares the total tick budget once; each step below claims its share with startSubWork
        // and closes it in a finally block.
        JobService.wantTicks(TOTAL_TICKS);
        if (getUseCaseType().equals(UseCaseType.FULL)) {
            // Only for FULL, and only when the site has unsaved changes: the user is asked to
            // save, and any callback result other than 64 ends the run before anything is
            // converted.
            if (getSite().isSaveNeeded()) {
                // ask the user to save before the conversion.
                final CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
                final int result = callback.saveConfirmation(128);
                if (result != 64) {
                    return;
                }
                try {
                    // The save uses the FINISH_TICKS share, and the sub work is closed even if the
                    // save throws.
                    JobService.startSubWork(FINISH_TICKS);
                    AbstractCommandsExecutorFactory.getFactory()
                                                    .getSaveConfiguration(getSite())
                                                    .perform();
                } finally {
                    JobService.finishSubWork();
                }
            }
            // perform backup and get backup file
            backupFile = ElementConverter.getBackupFile(getSite(), _elements.get(0), getTemplate());
            // The backup path, built from the site, the first source and the template, is shown in
            // the not-undoable notice. If checkUseCaseExecution returns false the run ends here.
            // Outside FULL no backup file is made and null reaches the converter.
            final Map<String, String> properties = new HashMap<String, String>();
            properties.put("PATH", backupFile.getPath());
            final String additionlInfo =
                ConvertElementPlugin.getDefault().getResourceString(ConvertElementPluginResourceKeys.COMMAND_NOT_UNDOABLE_INFO.getLocalizationKey(),
                                                                    properties);
            if (!ExecutorUtils.checkUseCaseExecution(additionlInfo)) {
                return;
            }
        }
        ElementConverter converter = new ElementConverter();
        // Problems flow through three layers: a container of three strategy loggers, a filter that
        // drops INFO severities, and the shared ConverterProblemHolder that both the converter and
        // replaceElement write to.
        BusinessLogger innerBusinessLogger = createAndFillStrategyLogger();
        // info severities are filtered
        innerBusinessLogger = new BusinessLoggerFilter(innerBusinessLogger, Collections.singletonList(Severity.INFO));
        // getInstance returns the shared holder; setBusinessLogger points it at this run's
        // filtered logger.
        ConverterProblemHolder businessLogger = ConverterProblemHolder.getInstance();
        businessLogger.setBusinessLogger(innerBusinessLogger);
        // The outer try makes converter.reset(false) run whatever happens during conversion or
        // replacement.
        try {
            try {
                JobService.startSubWork(CONVERT_TICKS);
                // Severities seen by the holder are copied into _severities only when convert
                // returns normally.
                convertedElements = converter.convert(getSite(), _elements, getTemplate(), businessLogger, backupFile);
                _severities.addAll(businessLogger.getSeverities());
            } catch (final ConversionCancelException e) {
                // ignore
            } catch (final ConversionException conversionException) {
                // Only conversion errors escape as ExecutorException; a ConversionCancelException
                // is ignored and leaves convertedElements null.
                throw new ExecutorException(conversionException);
            } finally {
                JobService.finishSubWork();
            }

            // Replacement is skipped when the job was cancelled, so nothing is replaced and
            // _result stays null.
            if (!JobService.isCancelled()) {
                try {
                    JobService.startSubWork(FINISH_TICKS);
                    // The list of the converted list of elements to be returned by the conversion.
                    final LinkedConfigElementList list =
                        new LinkedConfigElementList(getSite().getModelManager(getSite().getRootElement()));
                    // With no converted elements the loop is skipped, but the logger is still
                    // closed and an empty result list is stored.
                    if (convertedElements != null) {
                        final Iterator<ConfigElement> targetIterator = convertedElements.iterator();
                        // Iterates through the elements for which the conversion is done.
                        for (final Iterator<ConfigElement> iter = _elements.iterator(); iter.hasNext();) {
                            // Sources and targets are paired by position. The assert requires at
                            // least as many targets as sources, and surplus targets are ignored.
                            // Example: sources S1, S2 with targets T1, T2 give S1 replaced by a
                            // clone of T1 and S2 by a clone of T2.
                            Assert.isTrue(targetIterator.hasNext());
                            final ConfigElement source = iter.next();
                            final ConfigElement target = targetIterator.next();

                            // Each pair gets fresh maps for the template-to-clone mapping and for
                            // the references that can only be linked once the clone has an element
                            // id.
                            final Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();
                            // a map containing references. They should be established after the cloned element
                            // gets an element id.
                            final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> missingReferences =
                                new HashMap<ConfigElement, Map<Reference, Set<ConfigElement>>>();
                            // The clone, not the converter's target, goes into the model, the
                            // result list and the log entry.
                            final ConfigElement clone = CreateElementHelper.cloneElement(target, template2Element, missingReferences, null);
                            // do the replacement
                            replaceElement(getSite(), source, clone, businessLogger);
                            // and connect all missing references.
                            connectMissingReferences(missingReferences, _site);
                            // Added only after replaceElement and connectMissingReferences
                            // succeed, so an exception in either leaves the clone out of the
                            // result.
                            list.add(clone);
                            addLogs(source, clone);
                        }
                    }
                    // Closes the holder once. Setting it to null after a normal close keeps the
                    // finally block from closing it again, while a throwing close gets a second
                    // attempt there.
                    try {
                        businessLogger.close();
                        businessLogger = null;
                    } finally {
                        if (businessLogger != null) {
                            businessLogger.close();
                        }
                    }

                    // Set to dirty state by force flush the command stack
                    final CommandStack commandStack =
                        EditingDomainManager.getInstance().getEditingDomain(getSite().getRootElement()).getCommandStack();
                    // Flushing clears the EMF undo and redo history; the stack is then set dirty
                    // explicitly, and the assert requires the editing domain to use a
                    // ToolCommandStack.
                    commandStack.flush();

                    Assert.isLegal(commandStack instanceof ToolCommandStack);
                    ((ToolCommandStack)commandStack).setToDirtyState();

                    // Stored last, after the stack is dirty; a PanelInterface result is
                    // force-loaded inside setConvertElementResult.
                    setConvertElementResult(list);
                } catch (final ExecutorException executorException) {
                    // Rethrows executor failures unchanged; the finally block still closes the sub
                    // work.
                    throw executorException;
                } finally {
                    JobService.finishSubWork();
                }
            }
        } finally {
            // Resets the converter with false after every run, whether it succeeded, failed or was
            // cancelled.
            converter.reset(false);
            converter = null;
        }
    }

    /**
     * @return the created and filled business logger.
     * @throws ExecutorException
     */
    private BusinessLogger createAndFillStrategyLogger() throws ExecutorException {
        // All three loggers share one ConvertLoggerStrategy; their numeric ids are passed to
        // BusinessLoggerFactory as given, and the loggers are combined in a
        // BusinessLoggerContainer that transactionPerform wraps in a filter.
        final LoggerStrategy loggerStrategy = new ConvertLoggerStrategy();
        final Collection<BusinessLogger> loggers = new LinkedList<BusinessLogger>();
        loggers.add(BusinessLoggerFactory.getBusinessLogger(this.getClass(), getSite(), 101, loggerStrategy));
        loggers.add(BusinessLoggerFactory.getBusinessLogger(this.getClass(), getSite(), 103, loggerStrategy));
        loggers.add(BusinessLoggerFactory.getBusinessLogger(this.getClass(), getSite(), 102, loggerStrategy));
        return new BusinessLoggerContainer(loggers);
    }

    /**
     * Connects missing references.
     * 
     * @param missingReferences
     * @param site
     */
    private void connectMissingReferences(final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> missingReferences,
                                          final Site site) {
        // Walks element, then reference, then referenced elements, as gathered by cloneElement;
        // only primary references are linked here and the others are skipped.
        for (final Map.Entry<ConfigElement, Map<Reference, Set<ConfigElement>>> referenceEntry : missingReferences.entrySet()) {
            final ConfigElement element = referenceEntry.getKey();
            for (final Map.Entry<Reference, Set<ConfigElement>> referenceTypeEntry : referenceEntry.getValue().entrySet()) {
                final Reference reference = referenceTypeEntry.getKey();
                if (!reference.isPrimary()) {
                    // Only primary references are connected here.
                    continue;
                }
                for (final ConfigElement referencedElement : referenceTypeEntry.getValue()) {
                    // Site elements are never linked. Each other target passes through
                    // resolveProxy, which returns null for proxies that cannot be kept, and in
                    // that case the reference is left out.
                    if (referencedElement.isInstanceOf("SiteElem")) {
                        // Do not transfer the references to the site.
                        continue;
                    }
                    final ConfigElement resolvedElement = resolveProxy(referencedElement, element, reference, site);
                    // add the reference
                    if (resolvedElement != null) {
                        // Adds the resolved element through the same primary reference the
                        // template had.
                        element.addToFeature(reference, resolvedElement);
                    }
                }
            }
        }
    }

    /**
     * Resolves the proxy.
     *
     * @param templateElement
     * @param sourceElement
     * @param referenceToResolve
     * @param siteTo
     * @return the resolved {@code ConfigElement}, or <code>null</code> if the proxy cannot be resolved.
     */
    private ConfigElement resolveProxy(final ConfigElement templateElement,
                                       final ConfigElement sourceElement,
                                       final Reference referenceToResolve,
                                       final BaseItem siteTo) {
        // Non-proxy elements come back unchanged; only proxies go through the checks below.
        if (templateElement.isProxy()) {
            final ProxyType proxyType = ProxyUtils.getType(templateElement);
            if (ProxyType.ELEMENT_ID.equals(proxyType)) {
                final Property elementIDProperty = templateElement.getElementType().getProperty("elementId");
                // An ELEMENT_ID proxy whose type has no elementId property cannot be resolved by
                // id, so it is logged as an error and dropped with null.
                if (elementIDProperty == null) {
                    LOGGER.error(String.format(".getCommand: ElementId proxy %s is referencing an element without element ID. Proxy will be removed from element %s!",
                                               templateElement.getElementType().getTypeName(),
                                               sourceElement.getElementType().getTypeName()));
                    return null;
                }
            }
            // The resolver is built on the root of siteTo, so proxies resolve against the site
            // being converted.
            final ProxyResolver proxyResolver = new ProxyResolver(siteTo.getRootElement());
            final ConfigElement referencedElement = proxyResolver.resolveProxy(templateElement);
            // A resolution that still yields a proxy counts as unresolved. A real element is
            // returned only if the model constraints allow assigning it to sourceElement through
            // referenceToResolve.
            if (isProxyResolved(templateElement, sourceElement, referencedElement)) {
                // When we add a proxy, we have to check the constraints on the assign operation!
                if (!siteTo.getConstraints().getCoreConstraints()
                           .isAssignAllowedOnModelConstraint(sourceElement, sourceElement, referenceToResolve, null, referencedElement)) {
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error(String.format(".getCommand: Proxy %s can't be established, constraints violation, removed from element %s!",
                                                   templateElement.getElementType().getTypeName(),
                                                   sourceElement.getElementType().getTypeName()));
                    }
                    return null;
                }
                return referencedElement;
            }
            return null;
        }
        return templateElement;
    }

    /**
     * @param templateElement
     * @param sourceElement
     * @param referencedElement
     * @return if the proxy is resolved
     */
    private boolean isProxyResolved(final ConfigElement templateElement,
                                    final ConfigElement sourceElement,
                                    final ConfigElement referencedElement) {
        // Only tests whether the resolver returned a proxy; the template and source serve the
        // warning text, and referencedElement must not be null.
        if (referencedElement.isProxy()) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER.warn(String.format(".getCommand: Proxy %s can't be resolved, removed from element %s!",
                                          templateElement.getElementType().getTypeName(),
                                          sourceElement.getElementType().getTypeName()));
            }
            return false;
        }
        // True for any non-proxy result.
        return true;
    }
}
