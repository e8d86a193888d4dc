/*
 * Turns a request to delete configuration elements into one undoable compound command. getCommand
 * first widens the request over a ReferenceTree in rounds: each deleted node and its links are
 * removed from the tree. Any element then left with too few links for a required opposite
 * reference, or picked up by the optional zone and control check, joins the next round. It then
 * walks the resulting element list, deleting each element's outward links and then the element
 * itself, running each command at once so later steps see the changed model. setCommandContext
 * must be called before getCommand.
 */
package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.datastructures.ReferenceHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.ReferenceTreeImpl;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.DeleteElementUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.ReferenceTree;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElemCollection;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.Command;

public class DeleteElementUseCaseCommand extends CommandDelegationDataImpl
{
    /**
     * Orders reference holders by the ID of their destination element, so the reference deletions
     * for one element run in a fixed order; a null holder or a null ID compares as equal to
     * anything.
     */
    private static class ReferenceHolderComparator implements Comparator<ReferenceHolder>, Serializable
    {
        private static final long serialVersionUID = 6596087481575332643L;

        public ReferenceHolderComparator()
        {
        }

        public int compare(ReferenceHolder o1, ReferenceHolder o2)
        {
            int result = 0;

            if (o1 != null && o2 != null)
            {
                ConfigElementID id1 = getIdentifier(o1);
                ConfigElementID id2 = getIdentifier(o2);

                if (id1 != null && id2 != null)
                {
                    result = id1.compareTo(id2);
                }
            }

            return result;
        }

        private ConfigElementID getIdentifier(ReferenceHolder referenceHolder)
        {
            return referenceHolder.getDestinationElement().getID();
        }
    }

    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), DeleteElementUseCaseCommand.class);

    /**
     * getCommand asks for two job ticks: one is spent after the cascade is computed and the other
     * is handed to the sub-work that ticks once per element in the command-creation loop.
     */
    private static final int START_JOB_TICKS = 2;

    private static final Comparator<ReferenceHolder> REFERENCE_HOLDER_COMPARATOR = new ReferenceHolderComparator();

    /**
     * A node keeps a required reference valid while its remaining links of that reference, counted
     * over the linked-node map, reach the reference's lower bound. For example, with lower bound 1
     * and the last such link just removed, the count is 0, so the method returns false and the
     * node is cascaded.
     */
    private static boolean isReferenceStateValid(ReferenceTree.Node node, Reference reference)
    {
        int assignedElementsSize = 0;

        for (Reference checkedReference : node.getLinkedNodes().values())
        {
            if (checkedReference.equals(reference))
            {
                assignedElementsSize++;
            }
        }

        if (assignedElementsSize >= reference.getLowerBound())
        {
            return true;
        }

        return false;
    }

    /**
     * Read by getCommand without a null check, so it must be set through setCommandContext first;
     * release clears it.
     */
    private CommandContext _commandContext = null;

    /**
     * The elements the caller asked to delete; getCommand also uses it to tell requested elements
     * from cascaded ones, for the constraint check and for the result list.
     */
    private Collection<ConfigElement> _deletedElements = null;

    /**
     * An empty list means no zone and control check, while the explicit-delete constraint check
     * stays on.
     */
    private List<DeleteElementUseCaseFactory.DeleteOptions> _deleteOptions = Collections.emptyList();

    /**
     * Receives a log entry for each deleted PanelInterface element and is used without a null
     * check in that case.
     */
    private List<LogEntry> _logContainer = null;

    /**
     * Receives the delete command of each element that was in the requested collection and is
     * written without a null check.
     */
    private List<Command> _resultAndAffectedObjectsCommands = null;

    public DeleteElementUseCaseCommand(Collection<ConfigElement> deletedElements)
    {
        initialize(deletedElements);
    }

    public Command getCommand() throws ToolBaseException
    {
        JobService.wantTicks(START_JOB_TICKS);

        ModelOnlineConverter moc = ModelOnlineConverter.getConverter(_commandContext.getRootElement()
            .getConfigMetadata());
        // The concrete type name for ControlBaseElem comes from the model's converter and is used
        // to find control ancestors during the cascade.
        String elementTypeName = moc.getCurrentElementType("ControlBaseElem").getTypeName();

        // The tree is reduced in place while the cascade runs, so each call builds a fresh one.
        ReferenceTree referenceTree = new ReferenceTreeImpl(_commandContext.getModelManager(),
            isApplyZoneAndControlCheck());

        LinkedConfigElementSet set = new LinkedConfigElementSet(_commandContext.getModelManager());
        // Works on a copy so that BaseUtils.removeChilds does not alter the caller's collection.
        Set<ConfigElement> filteredDeletedElements = new HashSet<ConfigElement>(_deletedElements);
        BaseUtils.removeChilds(filteredDeletedElements);

        // Holds the IDs for the current round; the loop ends when a round adds no new IDs.
        Set<ConfigElementID> elementsToDelete = new HashSet<ConfigElementID>();

        for (ConfigElement removedElement : filteredDeletedElements)
        {
            elementsToDelete.add(removedElement.getID());
        }

        while (!elementsToDelete.isEmpty())
        {
            // Destination nodes that lost a link whose opposite is required, each with the set of
            // such required references to re-check.
            Map<ReferenceTree.Node, Collection<Reference>> candidatesForCascadeDeletion
                = new HashMap<ReferenceTree.Node, Collection<Reference>>();
            // Nodes gathered by the zone and control check; filled only when that option is set.
            Set<ReferenceTree.Node> candidateElementsToDelete = new HashSet<ReferenceTree.Node>();

            // collect
            for (ConfigElementID deletedElement : elementsToDelete)
            {
                ((ConfigElemCollection) set).add(deletedElement);

                ReferenceTree.Node referenceTreeNode = referenceTree.getNode(deletedElement);
                if (referenceTreeNode != null)
                {
                    // Removes the node and all its links from the tree, so the checks below count
                    // only links that survive this round.
                    collectForCascade(referenceTreeNode, candidatesForCascadeDeletion, candidateElementsToDelete,
                        elementTypeName, referenceTree);
                }
            }

            // elementsToDelete is refilled below from the collected candidates
            elementsToDelete.clear();

            // check for deletion
            candidateLoop: for (Map.Entry<ReferenceTree.Node, Collection<Reference>> entry : candidatesForCascadeDeletion
                .entrySet())
            {
                ReferenceTree.Node candidateForDeletion = entry.getKey();
                Collection<Reference> mandatoryReferences = entry.getValue();

                for (Reference inspectedMandatoryReference : mandatoryReferences)
                {
                    // One unsatisfied required reference is enough; the labelled continue stops
                    // checking this node's other references.
                    boolean referenceStateValid = isReferenceStateValid(candidateForDeletion,
                        inspectedMandatoryReference);
                    if (!referenceStateValid)
                    {
                        elementsToDelete.add(candidateForDeletion.getID());
                        continue candidateLoop;
                    }
                }
            }

            // Zone and control candidates are judged after the lower-bound checks, so
            // checkForDeletion can see IDs already scheduled for the next round.
            for (ReferenceTree.Node candidateForDeletion : candidateElementsToDelete)
            {
                checkForDeletion(candidateForDeletion, elementsToDelete, elementTypeName);
            }
        }

        referenceTree = null;

        // Holds every ID added to the set across all rounds, requested and cascaded alike.
        List<ConfigElement> deletedEntities = new LinkedConfigElementList(_commandContext.getModelManager(), set);

        JobService.worked(1);

        LockItem panelLock = null;

        CommandHolder commandHolder = new CommandHolder();

        // Elements without a SiteElem ancestor are skipped in the loop below.
        ElementType siteElementType = _commandContext.getRootElement().getConfigMetadata().getElementType("SiteElem");

        // One sub-tick per element; the loop reports one per pass, including skipped elements.
        JobService.startSubWork(1);
        JobService.wantTicks(deletedEntities.size());

        LOGGER.debug(".getCommand: Starting command creation.");

        Exception exceptionContext = null;

        try
        {
            Iterator<ConfigElement> deleteDataIterator = deletedEntities.iterator();

            while (deleteDataIterator.hasNext())
            {

                JobService.worked(1);

                ConfigElement element = deleteDataIterator.next();

                // Requested elements need only the site ancestor; cascaded ones are deleted only
                // when the core constraints allow an explicit delete.
                if (element.getAncestor(siteElementType) != null
                    && (_deletedElements.contains(element) || _commandContext.getConstraints()
                        .getCoreConstraints()
                        .isExplicitDeleteElementAllowed(element)))
                {
                    // The lock is held while the element's references and the element itself are
                    // deleted, and released at the end of the pass; the finally block releases it
                    // if an exception leaves it held.
                    panelLock = SiteManager.getDefault().getPanelsLoader().acquireLock(element);

                    // Gives a new mutable list, which is sorted and then emptied below.
                    List<ReferenceHolder> referencesToRemove = determineReferencesForDelete(element);

                    Collections.sort(referencesToRemove, REFERENCE_HOLDER_COMPARATOR);

                    // delete references first
                    Iterator<ReferenceHolder> iterator = referencesToRemove.iterator();
                    while (iterator.hasNext())
                    {
                        ReferenceHolder holder = iterator.next();
                        Reference reference = holder.getReference();
                        ConfigElement sourceElement = holder.getSourceElement();
                        ConfigElement destinationElement = holder.getDestinationElement();

                        Command actualCommand = AbstractCoreCommandsFactory.getFactory()
                            .getDeleteElementCommand(sourceElement, reference, destinationElement,
                                isUseExplicitDeleteConstraintCheck(), _commandContext);
                        // Each command runs as soon as it is appended, so the next one sees the
                        // reference already gone, and the holder can undo all of them together.
                        commandHolder.appendAndExecute(actualCommand);
                        iterator.remove();
                    }

                    // remove element itself
                    Command actualCommand = AbstractCoreCommandsFactory.getFactory()
                        .getDeleteElementCommand(element, null, null, isUseExplicitDeleteConstraintCheck(),
                            _commandContext);
                    // The element is deleted only after all its outward links; this same command
                    // is the one the result list receives below.
                    commandHolder.appendAndExecute(actualCommand);

                    // PanelInterface deletions also write a station log entry into the caller's
                    // container.
                    if (element.isInstanceOf("PanelInterface"))
                    {
                        LogEntry logEntry = new LogEntry(LogEntry.CommandType.DELETE_ELEMENT,
                            LogEntry.LoggingType.GLOBALLY_LINK_STATION, CommandsPlugin.getDefault().getResourceString(
                                CommandsResourceKeys.DELETE_STATION_LOG_MESSAGE.getLocalizationKeyPostfix()));
                        logEntry.setStation(element);
                        _logContainer.add(logEntry);
                    }

                    if (_deletedElements.contains(element))
                    {
                        _resultAndAffectedObjectsCommands.add(actualCommand);
                    }

                    if (panelLock != null)
                    {
                        SiteManager.getDefault().getPanelsLoader().releaseLock(panelLock);
                        panelLock = null;
                    }
                }

                // Every element, processed or skipped, is taken off the list as it is passed.
                deleteDataIterator.remove();
            }
        }
        catch (final ToolBaseException | RuntimeException exception)
        {
            // Recording the exception lets the finally block undo only on failure, while the
            // exception still propagates unchanged.
            exceptionContext = exception;
            throw exception;
        }
        finally
        {
            if (exceptionContext != null)
            {
                LOGGER.debug(".getCommand: Undoing commands.");

                // Rolls back every command this call has already executed through the holder.
                commandHolder.undo();
            }

            // Set here only when an exception left a lock held; a failure to release it is logged
            // and swallowed so the first exception is not replaced.
            if (panelLock != null)
            {
                try
                {
                    SiteManager.getDefault().getPanelsLoader().releaseLock(panelLock);
                }
                catch (ItemException itemException)
                {
                    LOGGER.debug(".getCommand: >><<", itemException);
                }

                panelLock = null;
            }

            // Closes the sub-work on success and failure alike.
            JobService.finishSubWork();
        }

        // Reached only on success; wraps every executed command, in order, into one compound
        // command.
        Command command = AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),
            _commandContext);

        LOGGER.debug(".getCommand: Command finished.");

        return command;
    }

    @Override
    public void release()
    {
        // After release the object can no longer build a command, since getCommand reads these
        // fields directly.
        _deletedElements = null;

        _resultAndAffectedObjectsCommands = null;
        _logContainer = null;

        _commandContext = null;

        super.release();
    }

    public void setCommandContext(CommandContext commandContext)
    {
        _commandContext = commandContext;
    }

    /**
     * Replaces any earlier options; with no arguments the options are reset to empty.
     */
    public void setDeleteOptions(DeleteElementUseCaseFactory.DeleteOptions... deleteOptions)
    {
        if (deleteOptions.length > 0)
        {
            // Arrays.asList gives a fixed-size list backed by the varargs array.
            _deleteOptions = java.util.Arrays.asList(deleteOptions);
        }
        else
        {
            _deleteOptions = Collections.emptyList();
        }
    }

    public void setLogContainer(List<LogEntry> logContainer)
    {
        _logContainer = logContainer;
    }

    public void setResultAndAffectedObjectsCommands(List<Command> resultAndAffectedObjectsCommands)
    {
        _resultAndAffectedObjectsCommands = resultAndAffectedObjectsCommands;
    }

    /**
     * Lists each link that starts in the element or any of its child elements and ends outside
     * that group; links with both ends inside are not listed. For example, element A with child B,
     * where A links to B and B links to an outside C, yields a single holder (B, reference, C).
     */
    private List<ReferenceHolder> determineReferencesForDelete(ConfigElement removedElement)
    {
        List<ReferenceHolder> referencesToDelete = new LinkedList<ReferenceHolder>();
        Set<ConfigElement> allContents = BaseUtils.getChildElements(removedElement);
        allContents.add(removedElement);

        for (ConfigElement examinedElement : allContents)
        {
            Map<ConfigElement, Reference> linkedElements = examinedElement.getLinkedElementsMap(false);
            for (Map.Entry<ConfigElement, Reference> entry : linkedElements.entrySet())
            {
                ConfigElement referencedElement = entry.getKey();
                Reference directReference = entry.getValue();
                if (!allContents.contains(referencedElement))
                {
                    ReferenceHolder holder = new ReferenceHolder(examinedElement, directReference, referencedElement);
                    referencesToDelete.add(holder);
                }
            }
        }

        return referencesToDelete;
    }

    private void initialize(Collection<ConfigElement> deletedElements)
    {
        DeleteElementUseCaseUtils.checkParameters(deletedElements);

        _deletedElements = deletedElements;
    }

    /**
     * Off by default; when on, collectForCascade also gathers zone and control candidates.
     */
    private boolean isApplyZoneAndControlCheck()
    {
        return _deleteOptions.contains(DeleteElementUseCaseFactory.DeleteOptions.APPLY_ZONE_AND_CONTROL_CHECK);
    }

    /**
     * On by default and turned off only by OMIT_EXPLICIT_DELETE_CONSTRAINT_CHECK; the flag is
     * passed to each delete command the factory builds.
     */
    private boolean isUseExplicitDeleteConstraintCheck()
    {
        return !_deleteOptions.contains(DeleteElementUseCaseFactory.DeleteOptions.OMIT_EXPLICIT_DELETE_CONSTRAINT_CHECK);
    }

    /**
     * Removes one node from the tree and walks each of its cross links, recording the link's other
     * end as a candidate where needed, then removes that link from the tree and from the list.
     */
    private void collectForCascade(ReferenceTree.Node referenceTreeNode,
        Map<ReferenceTree.Node, Collection<Reference>> candidatesForCascadeDeletion,
        Set<ReferenceTree.Node> candidateElementsToDelete, String elementTypeName, ReferenceTree referenceTree)
    {
        referenceTreeNode.remove();

        List<ReferenceTreeImpl.ReferenceData> crossReferenceData = referenceTreeNode.getAllCrossReferences();

        Iterator<ReferenceTreeImpl.ReferenceData> iterator = crossReferenceData.iterator();

        while (iterator.hasNext())
        {
            ReferenceTreeImpl.ReferenceData referenceData = iterator.next();

            ReferenceTree.Node sourceNode = referenceData.getSourceNode();

            Reference reference = referenceData.getReference();

            ReferenceTree.Node destinationNode = referenceData.getDestinationNode();

            // The reference is resolved through the source node's element type to its opposite,
            // and that name is then looked up on the destination's own type, giving the reference
            // the destination holds back to the source.
            String oppositeReferenceName = sourceNode.getID()
                .getElementType().getReference(reference.getName())
                .getOppositeReference().getName();

            Reference oppositeReference = destinationNode.getID()
                .getElementType().getReference(oppositeReferenceName);

            // Only a required back reference can leave the destination invalid, so only those are
            // queued for the lower-bound check; the set per node keeps each reference once.
            if (oppositeReference.isRequired())
            {
                Collection<Reference> mandatoryReferences = null;
                if (candidatesForCascadeDeletion.containsKey(destinationNode))
                {
                    mandatoryReferences = candidatesForCascadeDeletion.get(destinationNode);
                }
                else
                {
                    mandatoryReferences = new HashSet<Reference>();
                    candidatesForCascadeDeletion.put(destinationNode, mandatoryReferences);
                }

                mandatoryReferences.add(oppositeReference);
            }

            if (isApplyZoneAndControlCheck())
            {
                // A destination under a zone puts forward both the zone and the destination; one
                // under a control element puts forward only the destination.
                ReferenceTree.Node zoneNode = destinationNode.getAncestor("ZoneElem");
                if (zoneNode != null)
                {
                    candidateElementsToDelete.add(zoneNode);
                    candidateElementsToDelete.add(destinationNode);
                }
                else
                {
                    ReferenceTree.Node controlNode = destinationNode.getAncestor(elementTypeName);
                    if (controlNode != null)
                    {
                        candidateElementsToDelete.add(destinationNode);
                    }
                }
            }

            // Dropping the link from the tree is what lowers the destination's link count checked
            // in isReferenceStateValid.
            referenceTree.remove(referenceData.getSourceNode(), referenceData.getReference(),
                referenceData.getDestinationNode());

            iterator.remove();
        }
    }

    /**
     * Decides whether a zone or control candidate joins the next round. A node that still has
     * cross links is taken only when every one of them leads under a control element, and then
     * those destinations are taken too; for example, a zone linked to two nodes both under a
     * control element schedules all three IDs. A node with no links left is taken unless its zone
     * ancestor is already scheduled.
     */
    private void checkForDeletion(ReferenceTree.Node candidateForDeletion, Set<ConfigElementID> elementsToDelete,
        String elementTypeName)
    {
        if (!candidateForDeletion.getAllCrossReferences().isEmpty())
        {
            Set<ConfigElementID> controlElementsToDelete = new HashSet<ConfigElementID>();
            // Works on a copy so the node's own link list is left as is while entries are removed.
            List<ReferenceTreeImpl.ReferenceData> crossReferenceList = new LinkedList<ReferenceTreeImpl.ReferenceData>(
                candidateForDeletion.getAllCrossReferences());

            Iterator<ReferenceTreeImpl.ReferenceData> crossReferenceIterator = crossReferenceList.iterator();
            while (crossReferenceIterator.hasNext())
            {
                ReferenceTreeImpl.ReferenceData zoneCrossReference = crossReferenceIterator.next();

                ReferenceTree.Node controlNode = zoneCrossReference.getDestinationNode().getAncestor(elementTypeName);
                if (controlNode != null)
                {
                    controlElementsToDelete.add(zoneCrossReference.getDestinationNode().getID());

                    crossReferenceIterator.remove();
                }
            }

            if (crossReferenceList.isEmpty())
            {
                elementsToDelete.add(candidateForDeletion.getID());
                elementsToDelete.addAll(controlElementsToDelete);
            }

            return;
        }

        ReferenceTree.Node zoneAncestor = candidateForDeletion.getAncestor("ZoneElem");
        if (zoneAncestor == null || !elementsToDelete.contains(zoneAncestor.getID()))
        {
            elementsToDelete.add(candidateForDeletion.getID());
        }
    }
}
