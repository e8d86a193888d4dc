package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.AddressProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.LifeCycleInfoProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.service.PanelAddressProvider;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.configtemplates.utils.CreateElementHelper;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.ElementFilter;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * This class provides an implementation for the COPY INTO/PASTE and MOVE commands for FZV 2020 elements. This implementation is lossless.
 * It considers the constraints for the paste action by using AbstractConstraints (interface for paste algorithm).
 *
 */
@SuppressWarnings("PMD.GodClass")
public class PasteElementsCommand extends CommandDelegationDataImpl
{
    private static final Log LOGGER =
        LogFactory.getLog(CommandsPlugin.getDefault(), PasteElementsCommand.class);

    //
    // Types
    //
    /**
     * This way of manipulation is available and describes, what should happen with the elements.
     */
    public enum ManipulationWay
    {
        MANIPULATION_COPY, MANIPULATION_MOVE
    }


    /**
     * The paste options.
     */
    public enum PasteOptions
    {
        /**
         * Says that the explicit paste constraint of {@link com.siemens.fsp.f20.fu20.config.constraints.AbstractCoreConstraints} should
         * not be considered. Per default the explicit paste constraint is considered. Think twice of disabling this option, because it
         * also prohibits paste by drag&drop behavior.
         */
        OMIT_EXPLICIT_PASTE_CONSTRAINT_CHECK,
        /**
         * Says that the check if the descendants of the element to process are locked has to be omitted. Per default the check takes place
         * (i.e. per default locked elements are not copied).
         */
        OMIT_LOCKED_ELEMENTS_CHECK
    }


    /**
     * This class holds data about references that have to be re-added. It is only used to move elements.
     *
     */
    private static class ReferenceData
    {
        private final Reference _reference;
        private final ConfigElement _oldSourceElement;
        private final ConfigElement _newSourceElement;
        private final ConfigElement _targetElement;


        public ReferenceData( Reference reference, ConfigElement oldSourceElement, ConfigElement newSourceElement,
            ConfigElement targetElement )
        {
            _reference = reference;
            _oldSourceElement = oldSourceElement;
            _newSourceElement = newSourceElement;
            _targetElement = targetElement;
        }


        public Reference getReference()
        {
            return _reference;
        }


        public ConfigElement getOldSourceElement()
        {
            return _oldSourceElement;
        }


        public ConfigElement getNewSourceElement()
        {
            return _newSourceElement;
        }


        public ConfigElement getTargetElement()
        {
            return _targetElement;
        }


        /**
         * Comparator for ElementId.
         */
        private static final Comparator<ReferenceData> ELEMENT_ID_COMPARATOR = new Comparator<ReferenceData>()
        {
            @Override
            public int compare( ReferenceData o1, ReferenceData o2 )
            {
                ConfigElement element1 = o1.getTargetElement();
                ConfigElement element2 = o2.getTargetElement();

                // Sorting by target element id keeps the removal order and the re-add order the
                // same, so references come back in the order they had before the move.
                ElementId elementId1 = (ElementId) element1.get( "elementId" );
                ElementId elementId2 = (ElementId) element2.get( "elementId" );

                // A target without its own "elementId" borrows the id of its nearest
                // "IdentifiedElement" ancestor, so every entry can be ranked.
                if ( elementId1 == null )
                {
                    element1 = o1.getTargetElement().getAncestor( "IdentifiedElement" );
                    elementId1 = (ElementId) element1.get( "elementId" );
                }

                if ( elementId2 == null )
                {
                    element2 = o2.getTargetElement().getAncestor( "IdentifiedElement" );
                    elementId2 = (ElementId) element2.get( "elementId" );
                }

                return elementId1.compareTo( elementId2 );
            }
        };

    }


    //
    // Members
    //
    private CommandContext _commandContext;
    private boolean _undone = false;
    private Collection<ConfigElement> _createdElements = null;
    private Collection<ConfigElement> _elementsToManipulate;
    private boolean _excludeChildren;
    private ChildGroup _childGroup;
    private ManipulationWay _manipulationWay;
    private Collection<ConfigElement> _movedElements = null;
    private List<PasteOptions> _pasteOptions = Collections.emptyList();
    private Map<ConfigElement, Map<Reference, Set<ConfigElement>>> _referencesToResolve;
    private Collection<ConfigElement> _selectedElements;


    //
    // Constructor
    //

    /**
     * Constructor.
     *
     * @param selectedElements Config elements where the elements have to be processed. The model has to be freezed. Must not be null. Must not
     *            be empty.
     * @param manipulationWay See {@link ManipulationWay}. Must not be null.
     * @param elementsToManipulate The elements which have to be processed incl. their children. The method copies the elements down to leaf
     *            node level. For instance with an EBuilding-Root as element the method creates a copy of the complete EBuilding excluding
     *            external links. For external links and their children a new DUMMY element is created as root element. Only the references
     *            (and not the children) are pasted with the original elements. If a null value is submitted for this element, an empty Set
     *            of ElementInfos is returned.
     * @param childGroup if not null, this is the child group of the {@see #elementToManipulate} to add the pasted elements unconditionally
     *            to, must not be null, if the element type of the {@see #elementToManipulate} is a valid root node type, if this is a
     *            non-root node, this parameter is allowed to be null
     * @param excludeChildren If false, the build set includes children down to the child group of the given element (in the sense of
     *            "isRequired".
     * @param referencesToResolve set of missing internal references for the manipulated hierarchy. Each entry sets a relationship between a
     *            bottom hierarchy child node on the path of missing references and the list of the missing references and their "target"
     *            element. The relationship has per definition a 1:n cardinality.
     * @param commandContext the context for this command, must not be null
     */
    public PasteElementsCommand( final Collection<ConfigElement> selectedElements, final ManipulationWay manipulationWay,
        final Collection<ConfigElement> elementsToManipulate, final ChildGroup childGroup, final boolean excludeChildren,
        final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> referencesToResolve,
        final CommandContext commandContext )
    {
        initialize( selectedElements, manipulationWay, elementsToManipulate, childGroup, excludeChildren, referencesToResolve,
            commandContext );
    }


    //
    // Methods (interface)
    //
    /**
     * This method returns the original selected elements, which then are affected.
     *
     * @param commandAffectedObjects unordered collection of objects that are affected by command execution
     */
    @Override
    public Collection<?> getAffectedObjects( final Collection<?> commandAffectedObjects )
    {
        return getObjects( true );
    }


    /**
     * This method returns a COPY INTO/PASTE / MOVE command. The command is dependent on the manipulation way.
     *
     * @throws ToolBaseException if something fails. In this case all changes are reverted before.
     *             <p>
     *             Does not called within (!) PASO
     */
    @Override
    public Command getCommand() throws ToolBaseException
    {
        Command manipulationCommand = NULL_COMMAND;

        if ( ( _elementsToManipulate == null ) || _elementsToManipulate.isEmpty() )
        {
            // nothing to do
            return manipulationCommand;
        }

        CommandHolder commandHolder = new CommandHolder();
        boolean useJobService = false; // standard
        Exception exceptionContext = null; // to evaluate inside of finally block
        try
        {
            // More than one selected element means one progress tick per element, so the job
            // service is asked for exactly that many ticks.
            useJobService = ( _selectedElements.size() > 1 ); // if more then one selected element occurs then go with job service
            if ( useJobService )
            {
                JobService.wantTicks( _selectedElements.size() );
            }

            for ( ConfigElement selectedElement : _selectedElements ) // normally only one selected element supported
            {
                if ( useJobService )
                {
                    JobService.worked( 1 );
                }

                switch ( _manipulationWay )
                {
                    case MANIPULATION_COPY:
                    {
                        copyElements( selectedElement, commandHolder, _elementsToManipulate );
                        break;
                    }
                    case MANIPULATION_MOVE:
                    {
                        handleManipulationMove( commandHolder, selectedElement );
                        break;
                    }
                    default:
                    {
                        LOGGER.trace( String.format( ".getCommand: Unknown way for element manipulation. manipulationWay: >>%s<<",
                            _manipulationWay ) );
                        throw new CommandException( CommandExceptionResourceKeys.UKNOWN_MANIPULATION_WAY.getLocalizationKey() );
                    }
                }
            }
        }
        catch ( final ToolBaseException | RuntimeException exception )
        {
            // The exception is kept so the finally block can tell a failed run from a normal one
            // and undo only after a failure.
            exceptionContext = exception; // encode the exception
            throw exception;
        }
        finally
        {
            if ( exceptionContext != null ) // found exception while processing ?
            {
                LOGGER.trace( String.format( ".getCommand: Cannot paste. manipulationWay: >>%s<<", _manipulationWay ), exceptionContext );
                // Every command already executed for this paste is undone before the exception
                // reaches the caller, so a failed paste leaves no partial changes.
                commandHolder.undo();
            }
        }

        // All executed steps are wrapped into one compound command, so a later undo or redo treats
        // the paste as a single unit.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand( commandHolder.getCommandList(), getCommandContext() );
    }


    private void handleManipulationMove( final CommandHolder commandHolder, final ConfigElement selectedElement )
        throws ToolBaseException
    {
        // A move takes exactly one target; moving the same elements into several targets is
        // rejected.
        Assert.isLegal( _selectedElements.size() == 1 );

        if ( _excludeChildren )
        {
            // A move without its children is refused, since the moved subtree is removed from its
            // old place as a whole.
            throw new CommandException( CommandExceptionResourceKeys.CANNOT_MOVE_WITHOUT_CHILDREN.getLocalizationKey() );
        }

        // The returned candidates are elements whose required opposite reference was lost while
        // cross references were checked during the move.
        final Set<ConfigElement> candidatesForDelete = moveElements( selectedElement, commandHolder, _elementsToManipulate );

        // to be able to remove dummy references
        final Iterator<ConfigElement> candidatesForDeleteIterator = candidatesForDelete.iterator();
        while ( candidatesForDeleteIterator.hasNext() )
        {
            final ConfigElement deleteCandidate = candidatesForDeleteIterator.next();
            // Only candidates that the constraints allow to be deleted explicitly stay in the set;
            // the others are left in the model as they are.
            if ( !getCommandContext().getConstraints().getCoreConstraints().isExplicitDeleteElementAllowed( deleteCandidate ) )
            {
                candidatesForDeleteIterator.remove();
            }
        }
        // The delete command is built only when at least one candidate remains.
        if ( !candidatesForDelete.isEmpty() )
        {
            final Command actualCommand = AbstractCoreUseCaseFactory.getFactory()
                .getDeleteElementUseCaseFactory()
                .createBaseCommand( candidatesForDelete, getCommandContext() );

            commandHolder.appendAndExecute( actualCommand );
        }
    }


    /**
     * This method returns the changed paste elements.
     */
    @Override
    public Collection<?> getResult( final Collection<?> commandResult )
    {
        return getObjects( false );
    }


    /**
     * Executes command steps after {@link #execute()} was called. {@inheritDoc}
     */
    @Override
    public void postExecute()
    {
        setUndone( false );
    }


    /**
     * Executes command steps after {@link #redo()} was called. See {@link #postExecute()}. {@inheritDoc}
     */
    @Override
    public void postRedo()
    {
        setUndone( false );
    }


    /**
     * Executes command steps after {@link #undo()} was called. {@inheritDoc}
     */
    @Override
    public void postUndo()
    {
        setUndone( true );
    }


    /**
     * Returns a string representation of this command.
     *
     * @return a string representation of this command.
     */
    @Override
    public String toString()
    {
        final StringBuilder stringResult = new StringBuilder( super.toString() );
        final String childGroupString = ( _childGroup != null ) ? _childGroup.toString() : "NULL";

        stringResult.append( " (selectedElements:" + _selectedElements + ")" );
        stringResult.append( " (manipulationWay:" + _manipulationWay + ")" );
        stringResult.append( " (elementsToManipulate:" + _elementsToManipulate + ")" );
        stringResult.append( " (childGroup:" + childGroupString + ")" );
        stringResult.append( " (excludeChildren:" + _excludeChildren + ")" );
        stringResult.append( " (referencesToResolve:" + _referencesToResolve + ")" );

        return stringResult.toString();
    }


    /**
     * Sets the options for the paste.
     *
     * @param pasteOptions the options (the parameter array might be empty)
     */
    public void setPasteOptions( final PasteOptions... pasteOptions )
    {
        // With no options given, a shared empty list is used, so both checks stay on by default.
        _pasteOptions = ( pasteOptions.length > 0 ) ? Arrays.asList( pasteOptions ) : Collections.emptyList();
    }


    /**
     * Checks if the explicit paste constraint check is active.
     *
     * @return true if should be checked, false otherwise
     */
    private boolean isUseExplicitPasteConstraintCheck()
    {
        return !getPasteOptions().contains( PasteOptions.OMIT_EXPLICIT_PASTE_CONSTRAINT_CHECK );
    }


    /**
     * Checks if the locked elements are filtered.
     *
     * @return <code>true</code> if filtered; otherwise <code>false</code>
     */
    private boolean isFilterLockedElements()
    {
        return !getPasteOptions().contains( PasteOptions.OMIT_LOCKED_ELEMENTS_CHECK );
    }


    /**
     * Creates copies of the elementsToCopy in the elementToCopyTo.
     *
     * @param elementToCopyTo the {@link ConfigElement} the newly created elements should be added to
     * @param commandHolder a command container into which all commands necessary to copy the elements are put
     * @param inputElements the elements to be copied
     * @throws ToolBaseException in case that an element was of a type that can not be copied or if the copied element could not be added to
     *             the configuration model
     */
    protected void copyElements( final ConfigElement elementToCopyTo, final CommandHolder commandHolder,
        final Collection<ConfigElement> inputElements ) throws ToolBaseException
    {
        // Each template gets its own template-to-copy map, so references are resolved only against
        // the copy made from that template.
        for ( ConfigElement template : inputElements ) // working on all elements, but there is only one element expected
        {
            final Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();
            final ConfigElement instanceToCopy = createCopyOfElement( template, template2Element );
            boolean pasteAllowed = false;
            // An explicit child group wins; otherwise the group is taken from the target type for
            // the copy's type, and it may turn out null.
            final ChildGroup pasteChildGroup = ( _childGroup != null ) ? _childGroup
                                                                      : elementToCopyTo.getElementType()
                                                                          .getChildGroupForChildType( instanceToCopy.getElementType() );

            // When no child group fits, pasteAllowed stays false and the paste is rejected, even
            // if the explicit constraint check is switched off.
            if ( pasteChildGroup != null )
            {
                pasteAllowed =
                    !isUseExplicitPasteConstraintCheck() || getCommandContext().getConstraints()
                        .getCoreConstraints()
                        .isPasteElementAllowed( instanceToCopy, elementToCopyTo, pasteChildGroup );
            }

            if ( !pasteAllowed )
            {
                final String elementFromName = instanceToCopy.getElementType().getTypeName();
                final String elementToName = getElementIdentification( elementToCopyTo );
                LOGGER.trace( String.format( ".copyElements: Element >>%s<< cannot be pasted to element >>%s<<", elementFromName,
                    elementToName ) );

                // Create an emtpy map and fill it with necessary values
                final Map<String, Object> properties = new HashMap<String, Object>();
                properties.put( "PARENT_ELEMENT",
                    LocalizationUtils.getElementTypeName( elementToCopyTo, getCommandContext().getBDVResourceManager() ) );
                properties.put( "CHILD_ELEMENT",
                    LocalizationUtils.getElementTypeName( instanceToCopy, getCommandContext().getBDVResourceManager() ) );
                throw new CommandException( CommandExceptionResourceKeys.PASTE_NOT_ALLOWED.getLocalizationKey(), properties );
            }

            // Children are trimmed only after the paste check has passed, so the check always sees
            // the full copy.
            if ( _excludeChildren )
            {
                BaseUtils.removeChildren( new ArrayList<ConfigElement>( Collections.singleton( instanceToCopy ) ),
                    new ElementFilter()
                    {
                        @Override
                        public boolean accept( final ConfigElement elementToFilter )
                        {
                            // A child in a required group is always kept; one in an optional group
                            // is kept only when its template type is the mandatory child template
                            // type.
                            if ( !elementToFilter.getContainingChildGroup().isRequired() )
                            {
                                if ( !elementToFilter.getTemplateType()
                                    .getName()
                                    .equals( elementToFilter.getConfigMetadata().getTemplateTypeMandatoryChild().getName() ) )
                                {
                                    return false;
                                }
                            }
                            return true;
                        }
                    } );

                LOGGER.trace( ".copyElements: Excluded childrens from copied elements." );
            }

            // This filter runs on the copy, not the source, so the source tree is never changed.
            // Without a life cycle provider, every element is kept.
            if ( isFilterLockedElements() )
            {
                // Note: Locked elements are excluded out if is it specified in the interface LifeCycleInfoProvider
                // The new element and all its descendants are filtered.
                final LifeCycleInfoProvider lifeCycleInfoProvider = getCommandContext().getLifeCycleInfoProvider();
                BaseUtils.removeChildren( new ArrayList<ConfigElement>( Collections.singleton( instanceToCopy ) ),
                    new ElementFilter()
                    {
                        @Override
                        public boolean accept( final ConfigElement elementToFilter )
                        {
                            if ( lifeCycleInfoProvider != null )
                            {
                                return lifeCycleInfoProvider.isCopyAndPasteAsChildAllowed( elementToFilter.getElementType() );
                            }
                            return true;
                        }
                    } );
            }

            Integer desiredAddress = null;
            // The null check cannot fail here, because a null group has already caused the
            // exception above. Only pastes into the "panels" group ask for a panel address.
            if ( CommonUtils.assertIsNotNull( pasteChildGroup ).getName().equals( "panels" ) )
            {
                final AddressProvider addressProvider =
                    new PanelAddressProvider( getCommandContext().getConstraints(),
                        instanceToCopy,
                        1,
                        getCommandContext().getRootElement() );
                desiredAddress = addressProvider.getAddress( instanceToCopy );
            }

            // set all element IDs (somewhere) --> Actually triggers a command which modifies the given element of type DUMMY
            getCommandContext().getToolElementIDAllocator()
                .setElementIDs( elementToCopyTo,
                    pasteChildGroup,
                    instanceToCopy,
                    desiredAddress,
                    getCommandContext().getModelManager() );

            final Command actualCommand =
                DomainService.getAddOrSetCommand( elementToCopyTo, pasteChildGroup, instanceToCopy, getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );

            // Missing references can only be restored after the copy is in the model, because the
            // destination elements must be able to reach it.
            createMissingReferences( elementToCopyTo, instanceToCopy, template2Element, _referencesToResolve, commandHolder );
            getCreatedElements().add( instanceToCopy );
        }
    }


    /**
     * Creates a copy of an original ConfigElement.
     * 
     * @param originalElement The original element to be copied.
     * @param template2Element An empty Map. It is filled up during the copy operation with data.
     * @return the copied element.
     */
    protected ConfigElement createCopyOfElement( final ConfigElement originalElement,
        final Map<ConfigElement, ConfigElement> template2Element )
    {
        // The helper fills template2Element with original-to-copy pairs; later reference resolving
        // depends on those pairs.
        final ConfigElement copyElement = CreateElementHelper.createElement( originalElement, template2Element );
        return copyElement;
    }


    /**
     * Copies the references which where removed by the copy of a configElement.
     *
     * @param elementToCopyTo owner of sub hierarchy for missing reference.
     * @param createdRootElement root of sub hierarchy for missing reference.
     * @param template2Element map to search corresponding element.
     * @param referencesToResolve a set of missing references.
     * @param commandHolder where the commands are added.
     * @throws CommandException if something fails. In this case all changes are reverted before.
     */
    private void createMissingReferences( final ConfigElement elementToCopyTo, final ConfigElement createdRootElement,
        final Map<ConfigElement, ConfigElement> template2Element,
        final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> referencesToResolve, final CommandHolder commandHolder )
        throws CommandException
    {
        for ( final Map.Entry<ConfigElement, Map<Reference, Set<ConfigElement>>> rootEntry : referencesToResolve.entrySet() )
        {
            final ConfigElement sourceNode = rootEntry.getKey();
            // Only source nodes that were copied in this pass, and that lie inside the newly
            // created subtree, get their references restored.
            if ( !template2Element.containsKey( sourceNode ) )
            {
                continue; // ignore elements in the hierarchy, which dont need a reference resolving
            }
            final ConfigElement createdElement = template2Element.get( sourceNode );

            if ( !BaseUtils.isParentOfElement( createdRootElement, createdElement ) )
            {
                continue; // ignore elements which are not part of the used subtree
            }

            final Map<Reference, Set<ConfigElement>> reference2DestinationElements = rootEntry.getValue();

            for ( final Map.Entry<Reference, Set<ConfigElement>> secondMapEntry : reference2DestinationElements.entrySet() )
            {
                for ( final ConfigElement destinationElement : secondMapEntry.getValue() )
                {
                    // Destinations outside the tree that now holds the paste target are skipped,
                    // so no reference is made across separate trees.
                    if ( !BaseUtils.isParentOfElement( getCommandContext().getEditingDomain().getRoot( elementToCopyTo ),
                        destinationElement ) )
                    {
                        continue;
                    }

                    // The reference is set from the destination's side through the opposite
                    // reference, which links the destination back to the new copy.
                    final String oppositeEomReferenceName = secondMapEntry.getKey().getOppositeReference().getName();
                    final Reference oppositeReference = destinationElement.getElementType().getReference( oppositeEomReferenceName );
                    if ( !getCommandContext().getConstraints()
                        .getCoreConstraints()
                        .isAssignAllowed( destinationElement, destinationElement, oppositeReference, null, createdElement ) )
                    {
                        continue;
                    }

                    final Command actualCommand =
                        DomainService.getAddOrSetCommand( destinationElement, oppositeReference, createdElement, getCommandContext() );
                    commandHolder.appendAndExecute( actualCommand );
                }
            }
        }
    }


    private CommandContext getCommandContext()
    {
        return _commandContext;
    }


    /**
     * Returns the config elements that were created by this command.
     *
     * @return collection of config elements created by this command
     */
    private Collection<ConfigElement> getCreatedElements()
    {
        // Created lazily, so a command that never copies anything also never builds a list.
        if ( _createdElements == null )
        {
            _createdElements = new LinkedConfigElementList( getCommandContext().getModelManager() );
        }
        return _createdElements;
    }


    /**
     * Returns the config elements that were moved by this command.
     *
     * @return collection of config elements moved by this command
     */
    private Collection<ConfigElement> getMovedElements()
    {
        if ( _movedElements == null )
        {
            _movedElements = new LinkedConfigElementList( getCommandContext().getModelManager() );
        }
        return _movedElements;
    }


    private Collection<?> getObjects( final boolean affectedObjects )
    {
        Collection<?> result = Collections.emptyList();
        final ModelManager modelManager = getCommandContext().getModelManager();
        switch ( _manipulationWay )
        {
            case MANIPULATION_COPY:
            {
                // For a copy, the affected objects are the paste targets and the result is the new
                // copies.
                result = affectedObjects ? CollectionUtils.wrapCollection( modelManager, _selectedElements )
                                        : CollectionUtils.wrapCollection( modelManager, getCreatedElements() );
                break;
            }
            case MANIPULATION_MOVE:
            {
                // For a move, an undone command reports the original inputs; otherwise it reports
                // the elements that were added at the target.
                result = isUndone() ? CollectionUtils.wrapCollection( modelManager, _elementsToManipulate )
                                   : CollectionUtils.wrapCollection( modelManager, getMovedElements() );
                break;
            }
            default:
            {
                break;
            }
        }
        return result;
    }


    /**
     * Walks the moved element and all its descendants. Every reference whose scope is no longer
     * valid at the new place is removed.
     */
    private void handleElementAndCheckCrossReferences( final ConfigElement element, final ConfigElement manipulatedElement,
        final CommandHolder commandHolder, final Set<ConfigElement> candidatesForDelete ) throws CommandException
    {
        // In this case, we have to check all references and back references of all transitively contained objects as well!
        // And remove them, if this is allowed, or return the element to the caller (it might be contained in the transitive
        // closure of the element to be deleted after the paste operation), so that the caller can check, whether the deletion
        // of these elements is allowed.

        final Map<ConfigElement, Reference> linkedElements =
            new LinkedConfigElemMap( _commandContext.getModelManager(), manipulatedElement.getLinkedElementsMap() );
        for ( Map.Entry<ConfigElement, Reference> entry : linkedElements.entrySet() )
        {
            final ConfigElement referencedElement = entry.getKey();
            final Reference directReference = entry.getValue();
            final String oppositeReferenceName =
                manipulatedElement.getElementType().getReference( directReference.getName() ).getOppositeReference().getName();
            final Reference oppositeReference = referencedElement.getElementType().getReference( oppositeReferenceName );
            if ( !CommandUtils.isReferenceScopeValid( manipulatedElement,
                directReference,
                referencedElement,
                element,
                null,
                true,
                getCommandContext().getConstraints() ) )
            {
                // remove invalid reference
                final String betweenElement = getElementIdentification( manipulatedElement );
                final String referencElement = getElementIdentification( referencedElement );
                LOGGER.warn( String.format( ".handleElementAndCheckCrossReferences: Removing reference between element >>%s<<"
                    + " and referenced element >>%s<< because of reference scope of reference >>%s<<", betweenElement,
                    referencElement,
                    directReference ) );
                final Command actualCommand =
                    DomainService.getRemoveOrSetCommand( manipulatedElement, directReference, referencedElement, getCommandContext() );
                commandHolder.appendAndExecute( actualCommand );

                // When the removal leaves the referenced element without a required opposite
                // reference, that element becomes a delete candidate.
                if ( oppositeReference.isRequired() )
                {
                    boolean referenceStateValid = CommandUtils.isReferenceStateValid( referencedElement, oppositeReference );
                    if ( !referenceStateValid )
                    {
                        // if opposite reference is required, but does not exist anymore
                        // add element to return list
                        candidatesForDelete.add( referencedElement );
                    }
                }
            }
        }

        for ( ConfigElement childElement : manipulatedElement.getChildren() )
        {
            // call recursively
            handleElementAndCheckCrossReferences( element, childElement, commandHolder, candidatesForDelete );
        }
    }


    /**
     * Initializes the members.
     *
     * @param selectedElements the elements the modify (not the object that should be moved/copied) - must not be null, must not be empty
     * @param manipulationWay the way to to it - must not be null, must be equal to MANIPULATION_COPY or MANIPULATION_MOVE
     * @param elementsToManipulate the object that should be moved/copied - must not be null
     * @param childGroup if not null, this is the child group of the {@see #elementToManipulate} to add the pasted elements unconditionally
     *            to, must not be null, if the element type of the {@see #elementToManipulate} is a valid root node type, if this is a
     *            non-root node, this parameter is allowed to be null
     * @param excludeChildren if false, the build set includes children down to the child group of the given element (in the sense of
     *            "isRequired"
     * @param referencesToResolve list of missing references
     * @param commandContext the context for this command, must not be null
     */
    private void initialize( final Collection<ConfigElement> selectedElements, final ManipulationWay manipulationWay,
        final Collection<ConfigElement> elementsToManipulate, final ChildGroup childGroup, final boolean excludeChildren,
        final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> referencesToResolve, final CommandContext commandContext )
    {
        Assert.isNotNull( selectedElements );
        Assert.isLegal( !selectedElements.isEmpty() );
        // A null manipulationWay fails here with a NullPointerException, not through Assert.
        Assert.isLegal( manipulationWay.equals( ManipulationWay.MANIPULATION_COPY )
            || manipulationWay.equals( ManipulationWay.MANIPULATION_MOVE ) );
        Assert.isNotNull( commandContext );

        _selectedElements = selectedElements;
        _manipulationWay = manipulationWay;
        _elementsToManipulate = elementsToManipulate;
        _childGroup = childGroup;
        _excludeChildren = excludeChildren;
        _referencesToResolve = referencesToResolve;
        _commandContext = commandContext;
    }


    /**
     * Returns true if both elements have the same root, else false.
     *
     * @param element1 element to be checked versus element2
     * @param element2 element to be checked versus element1
     * @return true if both elements have the same root, else false.
     */
    private boolean isElementWithinConfigurationPart( final ConfigElement element1, final ConfigElement element2 )
    {
        // Two elements count as in the same configuration part when their roots are equal, or when
        // both have no root at all.
        final ConfigElement rootElement1 = BaseUtils.getConfigurationPartRootElement( element1 );
        final ConfigElement rootElement2 = BaseUtils.getConfigurationPartRootElement( element2 );
        boolean sameConfigurationPart = true;
        if ( rootElement1 != null )
        {
            sameConfigurationPart = rootElement1.equals( rootElement2 );
        }
        else if ( rootElement2 != null )
        {
            sameConfigurationPart = false;
        }
        return sameConfigurationPart;
    }


    private boolean isUndone()
    {
        return _undone;
    }


    /**
     * Moves the elementsToMove to the elementToMoveTo Note modules in src and dest directories are not supported.
     *
     * @param elementToMoveTo the {@link ConfigElement} the newly created elements should be added to
     * @param commandHolder a command container into which all commands necessary to copy the elements are put
     * @param inputElements the elements to move
     * @return the elements that may be deleted
     * @throws ToolBaseException in case of some error situation
     */
    protected Set<ConfigElement> moveElements( final ConfigElement elementToMoveTo, final CommandHolder commandHolder,
        final Collection<ConfigElement> inputElements ) throws ToolBaseException
    {
        final Set<ConfigElement> candidatesForDelete = new LinkedConfigElementSet( _commandContext.getModelManager() );
        LockItem manipulatedElementLock = null;
        LockItem selectedElementLock = null;

        try
        {
            // The target stays locked for the whole loop; each input is locked only while it is
            // being moved, and the finally block frees whatever is still held.
            selectedElementLock = SiteManager.getDefault().getPanelsLoader().acquireLock( elementToMoveTo );

            for ( ConfigElement manipulatedElement : inputElements ) // normally only one element expected
            {
                manipulatedElementLock = SiteManager.getDefault().getPanelsLoader().acquireLock( manipulatedElement );

                // Moving an element into itself is never allowed.
                boolean pasteAllowed = !manipulatedElement.equals( elementToMoveTo );
                final ChildGroup pasteChildGroup = ( _childGroup != null ) ? _childGroup
                                                                          : elementToMoveTo.getElementType()
                                                                              .getChildGroupForChildType( manipulatedElement.getElementType() );

                // With no suitable child group, the constraint check is skipped and only the
                // self-move rule applies. A null group then reaches the add command unchanged.
                if ( pasteChildGroup != null )
                {
                    pasteAllowed =
                        pasteAllowed && getCommandContext().getConstraints()
                            .getCoreConstraints()
                            .isMoveElementAllowed( manipulatedElement, elementToMoveTo, pasteChildGroup );
                }

                if ( !pasteAllowed )
                {
                    final String pasteElementFrom = getElementIdentification( manipulatedElement );
                    final String pasteElementTo = getElementIdentification( elementToMoveTo );
                    LOGGER.trace( String.format( ".moveElements: Element >>" + "%s cannot be pasted to element >>%s<<",
                        pasteElementFrom,
                        pasteElementTo ) );

                    // Create an emtpy map and fill it with necessary values
                    final Map<String, Object> properties = new HashMap<String, Object>();
                    properties.put( "PARENT_ELEMENT",
                        LocalizationUtils.getElementTypeName( elementToMoveTo, getCommandContext().getBDVResourceManager() ) );
                    properties.put( "CHILD_ELEMENT",
                        LocalizationUtils.getElementTypeName( manipulatedElement, getCommandContext().getBDVResourceManager() ) );
                    throw new CommandException( CommandExceptionResourceKeys.PASTE_NOT_ALLOWED.getLocalizationKey(), properties );
                }

                final ConfigElement container = manipulatedElement.getParent();
                // in MetaModel 2 jetzt Container == containment == sog. "1:n child group" (alt: "container == parent == 1:1")
                final Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();
                final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes =
                    new HashMap<ConfigElement, Map<Reference, Set<ConfigElement>>>();
                // Within the same configuration part, the element itself is moved. Between parts,
                // a copy is built and references are carried over to it.
                final boolean moveWithinStation = isElementWithinConfigurationPart( container, elementToMoveTo );

                // If the element is moved with the scope of a module -> no copy!
                ConfigElement addedElement = manipulatedElement;
                if ( !moveWithinStation )
                {
                    addedElement = CreateElementHelper.createElement( manipulatedElement,
                        template2Element,
                        element2MissingReferencesToTemplateNodes,
                        null );
                }

                // For a move within one part, template2Element stays empty, so this list is empty
                // and no references are removed or added.
                final List<ReferenceData> referenceData =
                    buildReferenceData( template2Element, element2MissingReferencesToTemplateNodes );
                // Sort the referenceData according to the elementId to save the same order before and after moving
                Collections.sort( referenceData, ReferenceData.ELEMENT_ID_COMPARATOR );

                if ( !moveWithinStation ) // If old and new Parent is in scope of a module -> no reference deletion!
                {
                    // External references are removed from the original before it is detached, so
                    // no link to the old element is left behind.
                    removeReferences( referenceData, commandHolder );
                }

                // An element without a parent has nothing to detach from; it is only added at the
                // target.
                if ( container != null )
                {
                    final Command actualCommand =
                        DomainService.getRemoveOrSetCommand( container,
                            manipulatedElement.getContainingChildGroup(),
                            manipulatedElement,
                            getCommandContext() );
                    commandHolder.appendAndExecute( actualCommand );
                }

                final Command actualCommand =
                    DomainService.getAddOrSetCommand( elementToMoveTo, pasteChildGroup, addedElement, getCommandContext() );
                commandHolder.appendAndExecute( actualCommand );

                if ( !moveWithinStation ) // It never makes sense to resolve references, if the element has not been copied!
                {
                    // References are re-added only after the copy is in place at the target, so
                    // the new source can accept them.
                    addReferences( referenceData, commandHolder );
                    // set all element IDs (somewhere) --> Actually triggers a command which modifies the given element of type DUMMY
                    getCommandContext().getToolElementIDAllocator()
                        .setElementIDs( elementToMoveTo, pasteChildGroup, addedElement, null, getCommandContext().getModelManager() );
                }

                handleElementAndCheckCrossReferences( elementToMoveTo, addedElement, commandHolder, candidatesForDelete );
                getMovedElements().add( addedElement );

                // Setting the lock to null after release keeps the finally block from releasing it
                // a second time.
                SiteManager.getDefault().getPanelsLoader().releaseLock( manipulatedElementLock ); // release each lock after manipulation
                manipulatedElementLock = null;
            }

            return candidatesForDelete;
        }
        finally
        {
            if ( manipulatedElementLock != null )
            {
                try
                {
                    SiteManager.getDefault().getPanelsLoader().releaseLock( manipulatedElementLock ); // release each lock after manipulation
                }
                catch ( final ItemException itemException )
                {
                    LOGGER.error( ".moveElements: exception during releasing lock of manipulated element:", itemException );
                }
                manipulatedElementLock = null;
            }
            if ( selectedElementLock != null )
            {
                try
                {
                    SiteManager.getDefault().getPanelsLoader().releaseLock( selectedElementLock ); // release the lock of this single moved
                }
                catch ( final ItemException itemException )
                {
                    LOGGER.error( ".moveElements: exception during releasing lock of selected element:", itemException );
                }
                selectedElementLock = null;
            }

        }
    }


    /**
     * Returns an identification string for the given custom instance. If the instance has a "elementId" property, the property value is
     * returned. Otherwise a string describing the identity of the object ({@link Object#toString()}) is returned.
     *
     * @param manipulatedElement the custom instance
     * @return the identification string
     */
    protected String getElementIdentification( ConfigElement manipulatedElement )
    {
        // This reads the property only when the type declares "elementId"; it assumes the value is
        // then set.
        return manipulatedElement.getElementType().getProperty( "elementId" ) != null
                                                                                   ? manipulatedElement.get( "elementId" )
                                                                                       .toString()
                                                                                   : manipulatedElement.toString();
    }


    /**
     * Removes only external references from manipulated objects to non-manipulated objects.
     *
     * @param referenceDataList List of persisted reference data.
     * @param commandHolder A holder for commands, which the possibly created reference deletions are appended to. So that these commands can
     *            be reverted in case some other commands to be executed in the context of the paste command fail.
     * @throws CommandException if something fails. In this case all changes are reverted before.
     */
    private void removeReferences( final List<ReferenceData> referenceDataList, final CommandHolder commandHolder )
        throws CommandException
    {
        for ( final ReferenceData referenceData : referenceDataList )
        {
            // Fill target element if necessary
            getCommandContext().getModelManager().queryModelLoad( referenceData.getTargetElement() );

            final Command actualCommand = DomainService.getRemoveOrSetCommand( referenceData.getOldSourceElement(),
                referenceData.getReference(),
                referenceData.getTargetElement(),
                getCommandContext() );

            commandHolder.appendAndExecute( actualCommand );
        }
    }


    /**
     * Copies only external references from manipulated objects to non-manipulated objects.
     *
     * @param referenceDataList List of persisted reference data.
     * @param commandHolder A holder for commands, which the possibly created reference additions are appended to. So that these commands can
     *            be reverted in case some other commands to be executed in the context of the paste command fail.
     * @throws CommandException if something fails. In this case all changes are reverted before.
     */
    private void addReferences( final List<ReferenceData> referenceDataList, final CommandHolder commandHolder )
        throws CommandException
    {
        for ( final ReferenceData referenceData : referenceDataList )
        {
            // Fill target element if necessary
            getCommandContext().getModelManager().queryModelLoad( referenceData.getTargetElement() );

            final Command actualCommand = DomainService.getAddOrSetCommand( referenceData.getNewSourceElement(),
                referenceData.getReference(),
                referenceData.getTargetElement(),
                getCommandContext() );

            commandHolder.appendAndExecute( actualCommand );
        }
    }


    /**
     * Builds a list of reference data for a given element.
     *
     * @param template2Element maps all template nodes in the resulting copy hierarchy to their source nodes. Must not be empty.
     * @param element2MissingReferencesToTemplateNodes maps all nodes in the original hierarchy to sets containing the missing associations
     *            from the nodes to the originally referenced nodes. Must not be empty.
     * @return A list of reference data for a given element.
     */
    private List<ReferenceData> buildReferenceData( final Map<ConfigElement, ConfigElement> template2Element,
        final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes )
    {
        final List<ReferenceData> referenceData = new ArrayList<ReferenceData>();

        for ( final Map.Entry<ConfigElement, Map<Reference, Set<ConfigElement>>> rootEntry : element2MissingReferencesToTemplateNodes.entrySet() )
        {
            // element to be added may be a sub element of _manipulatedElement
            final ConfigElement addedNode = rootEntry.getKey();
            final Map<Reference, Set<ConfigElement>> missingReferences = rootEntry.getValue();

            ConfigElement manipulatedNode = null;

            // Reverse lookup: finds the original whose copy is addedNode. Each lookup walks the
            // whole map.
            for ( final Map.Entry<ConfigElement, ConfigElement> mapEntry : template2Element.entrySet() )
            {
                final ConfigElement manipulatedEntry = mapEntry.getKey();
                final ConfigElement addedEntry = mapEntry.getValue();
                if ( addedNode.equals( addedEntry ) )
                {
                    manipulatedNode = manipulatedEntry;
                    break;
                }
            }
            // Every node with missing references must have come from the copy, so a missing
            // original is treated as an invalid state.
            Assert.isNotNull( manipulatedNode );

            for ( final Map.Entry<Reference, Set<ConfigElement>> linkEntry : missingReferences.entrySet() )
            {
                final Reference directReference = linkEntry.getKey();
                final Set<ConfigElement> manipulatedReferencedNodes = linkEntry.getValue();
                for ( ConfigElement manipulatedRefNode : manipulatedReferencedNodes )
                {
                    // One entry is built per referenced node, so a reference with three targets
                    // gives three entries.
                    final ReferenceData refData =
                        new ReferenceData( directReference, manipulatedNode, addedNode, manipulatedRefNode );
                    referenceData.add( refData );
                }
            }
        }
        return referenceData;
    }


    private void setUndone( final boolean undone )
    {
        _undone = undone;
    }


    /**
     * Returns a collection holding the options that have to be considered during the paste.
     *
     * @return the paste options
     */
    protected List<PasteOptions> getPasteOptions()
    {
        return _pasteOptions;
    }
}
