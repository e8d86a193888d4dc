package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.UnassignUseCaseFactoryUtils.ElementHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.IdentityCommand;

/**
 * Implementation of use-case command to unassign element.
 *
 *
 */
public class UnassignUseCaseCommand extends CommandDelegationDataImpl {
    /**
     * Class holds necessary data for proxy elements unassign
     *
     *
     */
    private static final class UnassignData {
        /**
         * destination element - proxy or normal element
         */
        private Object _destinationElement = null;

        /**
         * reference between the source and destination element
         */
        private Reference _reference = null;

        /**
         * instance of <code>ConfigElementStore</code>
         */
        private ConfigElementStore _sourceElement = null;

        /**
         * Constructor
         *
         * @param modelManager
         *            reference to the <code>ModelManager</code>
         * @param sourceElement
         *            source element
         * @param reference
         *            reference between the source and destination element
         * @param destinationElement
         *            destination element - proxy or normal element
         */
        public UnassignData(final ModelManager modelManager, final ConfigElement sourceElement,
                final Reference reference, final ConfigElement destinationElement) {
            // The source is held through a ConfigElementStore, and getSourceElement resolves it
            // again on each call instead of keeping the ConfigElement returned here.
            _sourceElement = ConfigElementStore.getConfigElementStore(sourceElement, modelManager);

            _reference = reference;

            // A proxy destination is kept as the object itself; only non-proxy destinations are
            // wrapped in a ConfigElementStore. getDestinationElement tells the two cases apart by
            // type, so a ConfigElementStore must never be stored in the proxy branch.
            if (destinationElement.isProxy()) {
                _destinationElement = destinationElement;
            } else {
                _destinationElement = ConfigElementStore.getConfigElementStore(destinationElement, modelManager);
            }
        }

        /**
         * Returns the destination <code>ConfigElement</code>
         *
         * @return the destination <code>ConfigElement</code>
         */
        public ConfigElement getDestinationElement() {
            return _destinationElement instanceof ConfigElement ? (ConfigElement) _destinationElement
                    : ((ConfigElementStore) _destinationElement).getElement();
        }

        /**
         * Returns the <code>Reference</code> between source and destination element
         *
         * @return the <code>Reference</code> between source and destination element
         */
        public Reference getReference() {
            return _reference;
        }

        /**
         * Returns the source <code>ConfigElement</code>
         *
         * @return the source <code>ConfigElement</code>
         */
        public ConfigElement getSourceElement() {
            return _sourceElement.getElement();
        }
    }

    /**
     * Logger instance
     */
    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), UnassignUseCaseCommand.class);

    /**
     * Ticks requested at the start of getCommand and of unassignProxies, before their first
     * subwork is started.
     */
    private static final int START_TICKS_COUNT = 2;

    /**
     * Command which cannot be undone; it reports the source element as its result and affected object
     *
     *
     */
    private static class NonUndoableCommand extends CommandWrapper {
        /**
         * the source element
         */
        private ConfigElementStore _sourceElementID = null;

        /**
         * Public constructor
         *
         * @param modelManager
         *            reference to the <code>ModelManager</code>
         * @param sourceElement
         *            the source element
         */
        public NonUndoableCommand(final ModelManager modelManager, final ConfigElement sourceElement) {
            // The private constructor runs first so the wrapped command is
            // IdentityCommand.INSTANCE; the execute behaviour comes from that wrapped command.
            this();
            Assert.isNotNull(modelManager);
            Assert.isNotNull(sourceElement);

            _sourceElementID = ConfigElementStore.getConfigElementStore(sourceElement, modelManager);
        }

        /**
         * Private constructor
         */
        private NonUndoableCommand() {
            super(IdentityCommand.INSTANCE);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean canUndo() {
            // Always false; the change recorded by this command is made on the model before the
            // command is created, so there is nothing for it to undo.
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Collection<?> getAffectedObjects() {
            // Reports the source element, resolved from the store on each call; the wrapped
            // command's objects are used only when no store was set.
            return _sourceElementID != null ? _sourceElementID.getConfigElementCollection() : super.getAffectedObjects();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Collection<?> getResult() {
            return _sourceElementID != null ? _sourceElementID.getConfigElementCollection() : super.getResult();
        }
    }

    /**
     * Finishes one subwork of the job service
     *
     * @param finishSubworkCounter
     *            number of running subworks
     * @return decreased number of running subworks
     */
    private static int jobServiceFinishSubwork(final int finishSubworkCounter) {
        JobService.finishSubWork();
        // The returned counter must be stored by the caller. The finally block in getCommand
        // finishes exactly that many open subworks, so a value that is not written back would
        // leave subworks open or close them twice.
        return finishSubworkCounter - 1;
    }

    /**
     * Starts one subwork of the job service
     *
     * @param ticks
     *            ticks for the subwork
     * @param finishSubworkCounter
     *            number of running subworks
     * @return increased number of running subworks
     */
    private static int jobServiceStartSubwork(final int ticks, final int finishSubworkCounter) {
        JobService.startSubWork(ticks);
        return finishSubworkCounter + 1;
    }

    /**
     * Command context
     */
    private CommandContext _commandContext = null;

    /**
     * Hold source elements and destination elements which should be unassigned
     */
    private Map<ConfigElement, ElementHolder> _elementsToUnassign = null;

    /**
     * Holds the information if the command is undoable.
     * <p>
     * It must be initialized to <code>false.</code>
     */
    private boolean _undoable = false;

    /**
     * Constructor
     *
     * @param elementsToUnassign
     *            elements which should be unassigned from destination source
     */
    public UnassignUseCaseCommand(final Map<ConfigElement, ElementHolder> elementsToUnassign) {
        initialize(elementsToUnassign);
    }

    /**
     * {@inheritDoc}
     */
    public Command getCommand() throws ToolBaseException {
        final CommandHolder commandHolder = new CommandHolder();
        LockItem sourceElementLock = null;
        // Exception on stack
        Exception exceptionContext = null;
        Command actualCmd = null;

        // Add used ticks via START_TICKS_COUNT and create one subwork
        JobService.wantTicks(START_TICKS_COUNT);
        // Counts subworks that are started but not finished. It is passed into and returned from
        // every helper so that, on failure, the finally block can close the ones still open.
        int finishSubworkCounter = 0;

        try {
            // Create one subwork
            finishSubworkCounter = jobServiceStartSubwork(1, finishSubworkCounter);

            // Add ticks - one per one element which is assigned
            JobService.wantTicks(_elementsToUnassign.size());

            // Store proxy elements which should be unassigned in this map
            final Map<ConfigElement, Collection<ConfigElement>> proxiesToUnassign = new LinkedConfigElemMap(
                    _commandContext.getModelManager(), null, true, false);

            // Iterate through the given elements and create destination command for each element
            for (final Map.Entry<ConfigElement, ElementHolder> entry : _elementsToUnassign.entrySet()) {
                // Only one source element lock is held at a time: the lock from the previous entry
                // is released before the next source is locked. The last lock is still held when
                // the loop ends.
                if (sourceElementLock != null) {
                    SiteManager.getDefault().getPanelsLoader().releaseLock(sourceElementLock);
                    sourceElementLock = null;
                }

                final ConfigElement sourceElement = entry.getKey();
                sourceElementLock = SiteManager.getDefault().getPanelsLoader().acquireLock(sourceElement);

                // ticks counting is handled internally
                finishSubworkCounter = unassignSourceElement(entry, sourceElement, finishSubworkCounter, actualCmd,
                        commandHolder, proxiesToUnassign);
            }

            // Finish subwork
            finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
            // Start subwork
            finishSubworkCounter = jobServiceStartSubwork(1, finishSubworkCounter);

            // Is there any proxy element which should be unassigned?
            if (!proxiesToUnassign.isEmpty()) {
                // The lock from the last source is handed over so unassignProxies releases it
                // before it locks its own sources. The local variable here is cleared first, so the
                // finally block does not release that lock again.
                final LockItem handedOverLock = sourceElementLock;
                sourceElementLock = null;
                finishSubworkCounter = unassignProxies(finishSubworkCounter, proxiesToUnassign, handedOverLock,
                        commandHolder);
            }

            // Finish subwork
            finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
        } catch (final ToolBaseException | RuntimeException toolBaseException) {
            // The exception is recorded before it is rethrown so the finally block knows to undo
            // the commands already executed.
            exceptionContext = toolBaseException;
            throw toolBaseException;
        } finally {
            // finish all subgroups and remove the ticks gained for JobService
            for (int counter = 0; counter < finishSubworkCounter; counter++) {
                // Finishes only the subworks still open. On success the counter is already 0 and
                // this loop does nothing.
                JobService.finishSubWork();
            }

            JobService.finishWantTicks();

            // If there is an exception, undo all changes
            if (exceptionContext != null) {
                // Undo runs after the job bookkeeping is closed and before the lock is released,
                // so the source element stays locked while its changes are rolled back.
                commandHolder.undo();
            }

            try {
                if (sourceElementLock != null) {
                    SiteManager.getDefault().getPanelsLoader().releaseLock(sourceElementLock);
                }
            } catch (final ItemException exception) {
                // A failure to release the lock is only logged, so it cannot hide an exception
                // already on its way out of this method.
                LOGGER.error(".getCommand: Problem with releasing source element lock.", exception);
            }
        }

        // The commands in the holder have already been executed; the compound command only groups
        // them as the result.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),
                _commandContext);
    }

    /**
     * Return whether this command is undoable.
     *
     * @return true if the command is undoable, false otherwise.
     */
    public boolean isUndoable() {
        return _undoable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        _elementsToUnassign = null;
        _commandContext = null;
        super.release();
    }

    /**
     * Sets the command context
     *
     * @param commandContext
     *            command context
     */
    public void setCommandContext(final CommandContext commandContext) {
        _commandContext = commandContext;
    }

    /**
     * Prepare data for unassign
     *
     * @param sourceElement
     *            source element
     * @param destinationElements
     *            destination elements where should be source element unassigned
     * @param unassignData
     *            where the data to unassign should be stored
     * @return true if the source element should be removed from the model since one of references became 0 to lower
     *         bound
     * @throws CommandException
     *             if internal error occurs
     */
    private boolean collectUnassignData(final ConfigElement sourceElement,
            final Collection<ConfigElement> destinationElements, final List<UnassignData> unassignData)
                    throws CommandException {
        // add primary references to this map
        final Map<Reference, Integer> primaryReferences = new HashMap<>();

        // iterate through destination elements and collect data to be unassigned
        for (final ConfigElement destinationElem : destinationElements) {
            // A destination that is not linked to the source, or is linked only by a non-primary
            // reference, makes the whole call fail. No further destinations are checked once this
            // happens.
            final Reference reference = getReferenceToRemove(sourceElement, destinationElem);

            if (reference == null) {
                final String sourceElementName = sourceElement.getElementType().getProperty("elementId")
                        != null ? sourceElement.get("elementId").toString() : sourceElement.toString();
                final String destinationElementName = destinationElem.getElementType()
                        .getProperty("elementId") != null
                                ? destinationElem.get("elementId").toString() : destinationElem.toString();

                LOGGER.error(String.format(
                        ".collectUnassignData: Reference between source element >>%s and destination "
                                + "element >>%s<< does not exist.",
                        sourceElementName, destinationElementName));

                final Map<String, Object> properties = new HashMap<>();

                properties.put("SOURCE_ELEMENT", LocalizationUtils.getElementIdentification(
                        sourceElement, _commandContext.getBDVResourceManager()));
                properties.put("DESTINATION_ELEMENT", LocalizationUtils
                        .getElementIdentification(destinationElem, _commandContext.getBDVResourceManager()));

                throw new CommandException(CommandExceptionResourceKeys.NO_REFERENCE_BETWEEN_ELEMENTS
                        .getLocalizationKey(), properties);
            }

            if (!reference.isPrimary()) {
                final String sourceElementName = sourceElement.getElementType().getProperty("elementId")
                        != null ? sourceElement.get("elementId").toString() : sourceElement.toString();
                final String destinationElementName = destinationElem.getElementType()
                        .getProperty("elementId") != null
                                ? destinationElem.get("elementId").toString() : destinationElem.toString();

                LOGGER.error(String.format(
                        ".collectUnassignData: Reference between source element >>%s and destination "
                                + "element >>%s<< is not primary from source element.",
                        sourceElementName, destinationElementName));

                final Map<String, Object> properties = new HashMap<>();

                properties.put("SOURCE_ELEMENT", LocalizationUtils.getElementIdentification(
                        sourceElement, _commandContext.getBDVResourceManager()));
                properties.put("DESTINATION_ELEMENT", LocalizationUtils
                        .getElementIdentification(destinationElem, _commandContext.getBDVResourceManager()));

                throw new CommandException(CommandExceptionResourceKeys.REFERENCE_NOT_PRIMARY.getLocalizationKey(),
                        properties);
            }

            final UnassignData data = new UnassignData(_commandContext.getModelManager(), sourceElement, reference,
                    destinationElem);
            unassignData.add(data);

            // is this reference required?
            if (reference.isRequired()) {
                Integer actualElementCount = null;

                // is there a number of connected elements for this reference?
                if (primaryReferences.containsKey(reference)) {
                    // yes - get it
                    actualElementCount = primaryReferences.get(reference);
                } else {
                    // On the first removal through a reference, its current element count is read
                    // from the source: null counts as 0, a single element as 1, a collection as
                    // its size. Any other value type fails the assertion.
                    final Object connectedElement = sourceElement.get(reference.getName());

                    if (connectedElement == null) {
                        actualElementCount = 0;
                    } else if (connectedElement instanceof ConfigElement) {
                        actualElementCount = 1;
                    } else if (connectedElement instanceof Collection<?>) {
                        actualElementCount = ((Collection<?>) connectedElement).size();
                    }

                    Assert.isNotNull(actualElementCount);
                }

                // decrease the number of elements connected into this reference
                actualElementCount = CommonUtils.assertIsNotNull(actualElementCount) - 1;
                // and store it
                primaryReferences.put(reference, actualElementCount);
            }
        }

        // should be source element removed because at least one reference got 0 or less?
        boolean removeSourceElement = false;

        // we should check if number of remaining connected elements does not break Lower bound for required references
        for (final Map.Entry<Reference, Integer> entry : primaryReferences.entrySet()) {
            final Reference reference = entry.getKey();
            final Integer actualElementCount = entry.getValue();

            // The source is marked for deletion if any required reference would end up below its
            // lower bound. Example: lower bound 1 with a remaining count of 0 deletes the source.
            if (reference.getLowerBound() > actualElementCount) {
                removeSourceElement = true;
                break;
            }
        }

        // Only reports whether deletion is needed. Whether the source is actually deleted also
        // depends on the explicit-delete constraint checked by the caller.
        return removeSourceElement;
    }

    /**
     * Get {@link Reference} between source and destination element
     *
     * @param sourceUnassignElement
     *            source unassign element
     * @param destinationUnassignElement
     *            destination unassign element
     * @return {@link Reference} between source and destination element
     */
    private Reference getReferenceToRemove(final ConfigElement sourceUnassignElement,
            final ConfigElement destinationUnassignElement) {
        Reference referenceToRemove = null;

        // retrieve all connected elements
        // referenced elements from features
        final Map<ConfigElement, Reference> linkedElements = sourceUnassignElement.getLinkedElementsMap();

        // linkedElements can include either proxy or non proxy destination element, don't use Map.get for
        // destinationElement!
        for (final Map.Entry<ConfigElement, Reference> entry : linkedElements.entrySet()) {
            final ConfigElement referencedElement = entry.getKey();
            // Compared with equals over all entries instead of a map lookup, because the map can
            // hold either the proxy or the non-proxy form of the destination. Only the first match
            // is used.
            if (referencedElement.equals(destinationUnassignElement)) {
                referenceToRemove = entry.getValue();
                break;
            }
        }

        return referenceToRemove;
    }

    /**
     * Initialize all internal data
     *
     * @param elementsToUnassign
     *            elements which should be unassigned from destination source
     */
    private void initialize(final Map<ConfigElement, ElementHolder> elementsToUnassign) {
        Assert.isNotNull(elementsToUnassign);

        _elementsToUnassign = elementsToUnassign;
    }

    /**
     * Unassign proxy elements from their source elements, or delete the source elements if required
     *
     * @param finishSubworkCounter
     *            how many subworks are running this time
     * @param proxiesToUnassign
     *            source elements with their proxy elements to unassign
     * @param sourceElementLock
     *            currently held source element lock
     * @param commandHolder
     *            result command holder
     * @return number of started subworks
     * @throws ItemException
     *             if a lock cannot be acquired or released
     * @throws CommandException
     *             in case of internal error
     */
    private int unassignProxies(final int finishSubworkCounter,
            final Map<ConfigElement, Collection<ConfigElement>> proxiesToUnassign, final LockItem sourceElementLock,
            final CommandHolder commandHolder) throws ItemException, CommandException {
        // Create two normal subwork
        JobService.wantTicks(START_TICKS_COUNT);
        // How many subwork was started
        int finishSubworkCount = finishSubworkCounter;
        // This method gets its own copy of the lock; releasing it here does not change the
        // caller's variable.
        LockItem srcElementLock = sourceElementLock;
        Command actualCmd = null;

        // Create one normal subwork
        finishSubworkCount = jobServiceStartSubwork(1, finishSubworkCount);

        // How many work is needed? - number of proxies which are candidates for delete
        JobService.wantTicks(proxiesToUnassign.size());

        // hold data to be unassigned here
        final List<UnassignData> unassignDataToProcess = new LinkedList<>();

        // iterate through source elements and check destination elements candidates for deletion
        for (final Map.Entry<ConfigElement, Collection<ConfigElement>> entry : proxiesToUnassign.entrySet()) {
            // The lock from the previous source, or the one handed in by the caller, is released
            // before the next source is locked.
            if (srcElementLock != null) {
                SiteManager.getDefault().getPanelsLoader().releaseLock(srcElementLock);
                srcElementLock = null;
            }

            final ConfigElement sourceElement = entry.getKey();
            srcElementLock = SiteManager.getDefault().getPanelsLoader().acquireLock(sourceElement);

            final Collection<ConfigElement> proxyElements = entry.getValue();

            // Create one normal subwork
            finishSubworkCount = jobServiceStartSubwork(1, finishSubworkCount);

            List<UnassignData> unassignData = new LinkedList<>();

            // true if the source element should be deleted from model
            final boolean removeElement;
            try {
                removeElement = collectUnassignData(sourceElement, proxyElements, unassignData);
            } catch (final CommandException | RuntimeException exception) {
                try {
                    SiteManager.getDefault().getPanelsLoader().releaseLock(srcElementLock);
                } catch (final ItemException itemException) {
                    LOGGER.error(".unassignProxies: Problem with releasing source element lock.", itemException);
                }
                throw exception;
            }

            // should we delete source element?
            if (removeElement && _commandContext.getConstraints().getCoreConstraints()
                    .isExplicitDeleteElementAllowed(sourceElement)) {
                actualCmd = AbstractCoreUseCaseFactory.getFactory().getDeleteElementUseCaseFactory()
                        .createBaseCommand(sourceElement, _commandContext);
                commandHolder.appendAndExecute(actualCmd);
            } else {
                unassignDataToProcess.addAll(unassignData);
            }

            // Finish normal subwork
            finishSubworkCount = jobServiceFinishSubwork(finishSubworkCount);
        }

        // Finish normal subwork
        finishSubworkCount = jobServiceFinishSubwork(finishSubworkCount);

        // Create one normal subwork
        finishSubworkCount = jobServiceStartSubwork(1, finishSubworkCount);

        JobService.wantTicks(unassignDataToProcess.size());

        // iterate through all data and unassign elements
        for (final UnassignData data : unassignDataToProcess) {
            // The source is not locked again in this loop, and the last lock from the first loop
            // is released on the first pass. No lock is held while the changes below are made.
            if (srcElementLock != null) {
                SiteManager.getDefault().getPanelsLoader().releaseLock(srcElementLock);
                srcElementLock = null;
            }

            // Create one normal subwork
            finishSubworkCount = jobServiceStartSubwork(1, finishSubworkCount);

            // get source element
            final ConfigElement sourceElement = data.getSourceElement();

            // The link is removed directly on the model, not through an undoable command. The
            // NonUndoableCommand that follows only records the change and reports the source
            // element.
            sourceElement.removeFromFeature(data.getReference(), data.getDestinationElement());

            // Create non-undoable command
            actualCmd = new NonUndoableCommand(_commandContext.getModelManager(), sourceElement);
            commandHolder.appendAndExecute(actualCmd);

            // Becomes true once any direct, non-undoable removal has been made, and is never reset
            // to false.
            _undoable = true;

            // Finish normal subwork
            finishSubworkCount = jobServiceFinishSubwork(finishSubworkCount);
        }

        // Release the lock that is still held when the loop above had no data to process
        if (srcElementLock != null) {
            SiteManager.getDefault().getPanelsLoader().releaseLock(srcElementLock);
        }

        // Finish normal subwork
        finishSubworkCount = jobServiceFinishSubwork(finishSubworkCount);
        return finishSubworkCount;
    }

    /**
     * Delete or unassign source element
     *
     * @param entry
     *            entry where are hold source element and destination elements for unassign
     * @param sourceElement
     *            current source element which should be deleted or unassigned
     * @param finishSubworkCounter
     *            how many subworks are running this time
     * @param actualCommand
     *            command which contains current unassign or delete command
     * @param commandHolder
     *            result command holder
     * @param proxiesToUnassign
     *            where candidates for unassign proxies are stored from proxy source elements
     * @return number of started subworks
     * @throws CommandException
     *             in case of internal error
     */
    private int unassignSourceElement(final Map.Entry<ConfigElement, ElementHolder> entry,
            final ConfigElement sourceElement, final int finishSubworkCounter, final Command actualCommand,
            final CommandHolder commandHolder, final Map<ConfigElement, Collection<ConfigElement>> proxiesToUnassign)
                    throws CommandException {
        // How many subwork was started
        int finishSubworkCount = finishSubworkCounter;

        // Current command
        Command actualCmd = actualCommand;

        // get destination elements and check if they are ready for unassign
        final ElementHolder destinationElements = entry.getValue();

        // A source with no destinations is rejected before any subwork is started, so the counter
        // is unchanged when this exception is thrown.
        if (destinationElements.isEmpty()) {
            final Map<String, Object> properties = new HashMap<>();

            properties.put("ELEMENT", LocalizationUtils.getElementIdentification(sourceElement,
                    _commandContext.getBDVResourceManager()));

            throw new CommandException(CommandExceptionResourceKeys.NO_DESTINATION_ELEMENTS_FOR_UNASSIGN
                    .getLocalizationKey(), properties);
        }

        // Create one normal subwork
        finishSubworkCount = jobServiceStartSubwork(1, finishSubworkCount);

        // hold data to unassign
        final List<UnassignData> unassignData = new LinkedList<>();

        final boolean removeElement = collectUnassignData(sourceElement, destinationElements.getElements(),
                unassignData);

        // Deletion needs both a broken lower bound and permission from the explicit-delete
        // constraint; otherwise each link is unassigned one by one.
        if (removeElement && _commandContext.getConstraints().getCoreConstraints()
                .isExplicitDeleteElementAllowed(sourceElement)) {
            // Create delete command
            actualCmd = AbstractCoreUseCaseFactory.getFactory().getDeleteElementUseCaseFactory()
                    .createBaseCommand(sourceElement, _commandContext);
            commandHolder.appendAndExecute(actualCmd);
        } else { // iterate through collected data and create commands to unassign source element
            for (final UnassignData data : unassignData) {
                actualCmd = AbstractCoreCommandsFactory.getFactory().getUnassignElementCommand(data.getSourceElement(),
                        data.getReference(), data.getDestinationElement(), _commandContext);
                commandHolder.appendAndExecute(actualCmd);
            }

            // Collect all destination diagram elements if the source deletion is not allowed and there
            // are any destination proxy elements
            final Collection<ConfigElement> proxyElements = destinationElements.getProxyElements();

            // Proxy destinations are set aside for a later proxy pass only when the source
            // survives. Their links were already unassigned just above, so the same proxies are
            // processed again later.
            if (!proxyElements.isEmpty()) {
                proxiesToUnassign.put(sourceElement, proxyElements);
            }
        }

        // Finish normal subwork
        finishSubworkCount = jobServiceFinishSubwork(finishSubworkCount);
        return finishSubworkCount;
    }
}
