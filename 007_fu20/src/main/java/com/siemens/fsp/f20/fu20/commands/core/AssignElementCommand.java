/*
 * Builds an EMF compound command that links a source configuration element to one or more
 * destination elements. It can first create a child under the source from a template, and it can
 * set initial property values on the resulting nodes. getCommand locks the source element, then
 * takes one of two paths: with no template it links the source element itself; with a template it
 * creates the child and links each created node that a destination-map key points to. After that
 * it applies the initial values. Each sub-command is appended to a CommandHolder and executed at
 * once, and a ToolBaseException or RuntimeException makes the holder undo them before the lock is
 * released. The nested holders carry the input: AssignElementMember pairs a LinkElement with
 * DestinationMembers keyed by template node, and InitialValue pairs a property with a raw value
 * that is converted only when applied.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.ReferenceHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.AssignUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 *
 * Command to assign one source element to one or more destination elements.
 * If for the source element an initial value for a specific property is
 * provided, the value is set.
 *
 */
public class AssignElementCommand extends CommandDelegationDataImpl
{

	/**
	 * Data holder wrapping the source element and its destination elements per template node.
	 *
	 */
	public static class AssignElementMember
	{
		/**
		 * Keys are template nodes, and each value holds the destinations that the matching
		 * instance node is linked to. For a source without a template the key is the null returned
		 * by getTemplate, which HashMap accepts and sourceElementIsNULL looks up again.
		 */
		private Map<ConfigElement, DestinationMember> _destinationMap;

		private LinkElement _sourceElement;

		private boolean _setDerivedPropertyFlag = false;

		/**
		 * The destinations are keyed under the template the source holds at this moment, so
		 * setTemplate must be called on the LinkElement before this constructor if a template is
		 * wanted. A null template produces the null key used by the template-less path.
		 */
		public AssignElementMember( final LinkElement inSourceElement,
				final Collection<ConfigElement> inDestinationElements )
		{
			Assert.isNotNull( inSourceElement );
			Assert.isNotNull( inDestinationElements );
			// An empty collection is rejected here, before initialize repeats the same non-empty
			// check on the wrapping map.
			Assert.isLegal( !inDestinationElements.isEmpty() );

			// The singleton map holds the raw collection, and initialize then wraps it in a
			// DestinationMember with no parent helper.
			initialize( inSourceElement, Collections.<ConfigElement, Object> singletonMap(
					inSourceElement.getTemplate(), inDestinationElements ) );
		}

		public AssignElementMember( final LinkElement inSourceElement, final ConfigElement inDestinationElement )
		{
			this( inSourceElement, Collections.singleton( inDestinationElement ) );
		}

		/**
		 * Values in the map may be a ConfigElement, a Collection of them or a ready
		 * DestinationMember. When the source has a template, every key must also appear in the
		 * created template-to-element map, or sourceElementNotNULL throws
		 * NO_MAPPING_FOR_TEMPLATE_NODE.
		 */
		public AssignElementMember( final LinkElement inSourceElement,
				final Map<ConfigElement, Object> inDestinationMap )
		{
			initialize( inSourceElement, inDestinationMap );
		}

		public Map<ConfigElement, DestinationMember> getDestinationMap()
		{
			return _destinationMap;
		}

		public LinkElement getSourceElement()
		{
			return _sourceElement;
		}

		@Override
		public String toString()
		{
			final StringBuilder stringResult = new StringBuilder( super.toString() );
			stringResult.append( String.format( " (sourceElement:%s)", getSourceElement() ) );
			stringResult.append( String.format( " (destinationElements:%s)", getDestinationMap().toString() ) );
			return stringResult.toString();
		}

		/**
		 * Wraps each destination value (element, collection or destination member) into a destination member.
		 */
		@SuppressWarnings("unchecked")
		private void initialize( final LinkElement inSourceElement,
				final Map<ConfigElement, Object> inDestinationMap )
		{
			Assert.isNotNull( inSourceElement );
			Assert.isNotNull( inDestinationMap );
			Assert.isLegal( !inDestinationMap.isEmpty() );

			_sourceElement = inSourceElement;
			// Entries are copied into a new map, so later changes to the caller's map do not reach
			// this member.
			_destinationMap = new HashMap<>( inDestinationMap.size() );
			// The private field is read directly, which is legal because both classes are nested
			// in the same outer class. This model manager is handed to every DestinationMember
			// built below for collection wrapping.
			final ModelManager modelManager = inSourceElement._modelManager;
			for( final Entry<ConfigElement, Object> entry : inDestinationMap.entrySet() )
			{
				final ConfigElement template = entry.getKey();
				final Object destinationObject = entry.getValue();
				// ConfigElement and Collection values get a DestinationMember without a parent
				// helper. Any other value, including null since instanceof is false for null, must
				// pass the Assert.isTrue check, which throws Eclipse's AssertionFailedException
				// otherwise.
				DestinationMember destinationMember = null;
				if( destinationObject instanceof ConfigElement )
				{
					destinationMember = new DestinationMember( ( ConfigElement ) destinationObject, null, modelManager );
				}
				else if( destinationObject instanceof Collection )
				{
					destinationMember = new DestinationMember( ( Collection<ConfigElement> ) destinationObject, null,
							modelManager );
				}
				else
				{
					Assert.isTrue( destinationObject instanceof DestinationMember );
					destinationMember = ( DestinationMember ) destinationObject;
				}
				_destinationMap.put( template, destinationMember );
			}
		}

		public boolean isDerivedPropertyFlag()
		{
			return _setDerivedPropertyFlag;
		}

		public void setDerivedPropertyFlag( final boolean inSetDerivedPropertyFlag )
		{
			_setDerivedPropertyFlag = inSetDerivedPropertyFlag;
		}
	}

	/**
	 * Data holder to wrap several attributes for destination elements.
	 *
	 */
	public static class DestinationMember
	{
		private Collection<ConfigElement> _destinationElements;

		/**
		 * When set, its element is passed to the reference scope check as the destination parent
		 * helper. Null means no helper is passed.
		 */
		private ConfigElementStore _parentHelper;

		public DestinationMember( final Collection<ConfigElement> inDestinationElements,
				final ConfigElementStore inParentHelper, final ModelManager inModelManager )
		{
			Assert.isNotNull( inDestinationElements );
			// The given collection goes through CollectionUtils with the model manager, and the
			// result is what getDestinationElements returns and the assign loops iterate.
			_destinationElements =
					CollectionUtils.wrapConfigElementCollection( inModelManager, inDestinationElements );
			_parentHelper = inParentHelper;
		}

		public DestinationMember( final ConfigElement inDestinationElement,
				final ConfigElementStore inParentHelper, final ModelManager inModelManager )
		{
			this( Collections.singleton( inDestinationElement ), inParentHelper, inModelManager );
		}

		public Collection<ConfigElement> getDestinationElements()
		{
			return _destinationElements;
		}

		public ConfigElementStore getParentHelper()
		{
			return _parentHelper;
		}

		@Override
		public String toString()
		{
			final StringBuilder stringResult = new StringBuilder(super.toString());
			final Collection<ConfigElement> elements = getDestinationElements();
			stringResult.append(String.format(" (destinationElements:%s)",
					elements == null ? "NULL" : elements));
			final String parentHelperName =
					getParentHelper() != null ? getParentHelper().toString() : "NULL";
			stringResult.append(String.format(" (parentHelper:%s)",
					parentHelperName));
			return stringResult.toString();
		}

	}

	/**
	 * Data holder for initial values to initialize elements.
	 *
	 */
	public static class InitialValue
	{

		private Property _property;

		private Object _value;

		public InitialValue( final Property inProperty, final Object inValue )
		{
			Assert.isNotNull( inProperty );

			_property = inProperty;
			_value = inValue;
		}

		public Property getProperty()
		{
			return _property;
		}

		public Object getValue()
		{
			return _value;
		}

		@Override
		public String toString()
		{
			final StringBuilder stringResult = new StringBuilder(super.toString());
			// A null value is printed as an empty string rather than "null".
			final String valueString = getValue() != null ? getValue().toString() : "";
			stringResult.append(String.format(" (property:%s)", getProperty()));
			stringResult.append(String.format(" (value:%s)", valueString));
			return stringResult.toString();
		}

	}

	/**
	 * Data holder wrapping the source element and additional attributes.
	 *
	 */
	public static class LinkElement
	{

		/**
		 * Built from the source element by the public constructor. getCommand uses its element as
		 * the node to lock and to create children under, and its element collection as the
		 * affected objects and part of the result.
		 */
		private ConfigElementStore _elementStore = null;

		/**
		 * Keys are the nodes whose values get set: template nodes, or, in the template-less path,
		 * the source element itself. The default map is immutable and empty; sourceElementIsNULL
		 * calls remove only after containsKey succeeds, which needs a map set by setInitialValues.
		 */
		private Map<ConfigElement, Collection<InitialValue>> _initialValues = Collections.emptyMap();

		private ModelManager _modelManager = null;

		/**
		 * Null means the source element itself is linked. A non-null template means a child is
		 * created from it first and its nodes are linked.
		 */
		private ConfigElement _template = null;

		public LinkElement( final ConfigElement inSource, final ModelManager inModelManager )
		{
			this();

			Assert.isNotNull( inSource );
			Assert.isNotNull( inModelManager );

			_elementStore = ConfigElementStore.getConfigElementStore( inSource, inModelManager );
			_modelManager = inModelManager;
		}

		private LinkElement()
		{
		}

		public ConfigElementStore getElementStore()
		{
			return _elementStore;
		}

		public Map<ConfigElement, Collection<InitialValue>> getInitialValues()
		{
			return _initialValues;
		}

		public ConfigElement getTemplate()
		{
			return _template;
		}

		public void setInitialValues(
				final Map<ConfigElement, Collection<InitialValue>> inInitializeValues )
		{
			Assert.isNotNull( inInitializeValues );

			// An empty argument keeps the current map instead of replacing it, so it cannot clear
			// values set by an earlier call.
			if( !inInitializeValues.isEmpty() )
			{
				_initialValues = new LinkedConfigElemMap( _modelManager,
						inInitializeValues, true, false );
			}
		}

		public void setTemplate( final ConfigElement inTemplate )
		{

			_template = inTemplate;
		}

		@Override
		public String toString()
		{

			final StringBuilder stringResult = new StringBuilder( super.toString() );
			final String templateIdString = getTemplate() != null ? getTemplate().toString() : "NONE";
			stringResult.append( String.format( " (elementStore:%s)", _elementStore ) );
			stringResult.append( String.format( " (template:%s)", templateIdString ) );
			stringResult.append( String.format( " (initialValues:%s)", getInitialValues() ) );
			return stringResult.toString();
		}
	}

	/** The logger. */
	private static final Log LOGGER = LogFactory.getLog( CommandsPlugin.getDefault(),
			AssignElementCommand.class );

	/**
	 * Index of the CreatePair inside the create command's result array.
	 */
	private static final int FIRST_ENTRY = 0;

	/** The data from this container will be processed. */
	private AssignElementMember _assignMember;

	/** The command context. */
	private CommandContext _commandContext;

	/**
	 * Source elements created from the template that have been linked to destination elements.
	 */
	private Set<Object> _assignLinkElements = new HashSet<>();

	public AssignElementCommand( final AssignElementMember inAssignMember,
			final CommandContext inCommandContext )
	{
		initialize( inAssignMember, inCommandContext );
	}

	/**
	 * Returns the elements of the source element store as affected objects.
	 */
	public Collection< ? > getAffectedObjects( final Collection< ? > inCommandAffectedObjects )
	{
		// The result always comes from the source element store; the passed collection plays no
		// part in it.
		return _assignMember.getSourceElement().getElementStore().getConfigElementCollection();
	}

	/**
	 * {@inheritDoc}
	 */
	public Command getCommand() throws ToolBaseException
	{
		// Collects every sub-command that has been executed so far. The same holder is the undo
		// point on failure and the list behind the returned compound command.
		final CommandHolder commandHolder = new CommandHolder();
		LockItem sourceElementLock = null;
		// Set only in the two catch blocks, so the finally block can tell a failed run from a
		// successful one.
		Exception exceptionContext = null;
		try
		{

			final ModelManager modelManager = getCommandContext().getModelManager();
			Assert.isNotNull( modelManager );

			final ConfigElement sourceElement = _assignMember.getSourceElement().getElementStore().getElement();
			// The lock is taken before any change is made and released in the finally block on
			// every exit path.
			sourceElementLock =
					SiteManager.getDefault().getPanelsLoader().acquireLock( sourceElement );
			// Filled only by the template path. Without a template it stays empty, and
			// getElementWithInitialValue receives an empty map.
			Map<ConfigElement, ConfigElement> template2ElementMap = new HashMap<>();

			if( _assignMember.getSourceElement().getTemplate() == null )
			{
				sourceElementIsNULL( sourceElement, commandHolder );
			}
			else
			{
				sourceElementNotNULL( sourceElement, commandHolder,
						template2ElementMap );

			}

			// Initial values are applied only after all links exist. In the template-less path,
			// values for a VisibilitySynoptic48Elem source were already applied and removed by
			// sourceElementIsNULL, so they are not set a second time here.
			for( final Entry<ConfigElement, Collection<InitialValue>> entry : _assignMember.getSourceElement().getInitialValues().entrySet() )
			{
				// A null key, or a null or empty value collection, is skipped without a message.
				if( entry.getKey() == null || entry.getValue() == null || entry.getValue().isEmpty() )
				{
					continue;
				}
				ConfigElement elementNodeInstance;
				elementNodeInstance =
						AssignUseCaseUtils.getElementWithInitialValue( sourceElement,
								template2ElementMap,
								entry.getKey() );
				// A node that cannot be resolved only produces a warning; the links and the other
				// values stay in place.
				if( elementNodeInstance != null )
				{
					initializeValues( commandHolder, elementNodeInstance, entry.getValue() );
				}
				else
				{
					LOGGER.warn( new StringBuilder( ".getCommand: " ).append( "Cannot find element instance node for key >>" ).append(
							entry.getKey() ).append( "<<" ).toString() );
				}
			}

		}
		catch( final ToolBaseException toolBaseException )
		{
			// The exception is recorded for the finally block and then rethrown unchanged to the
			// caller.
			exceptionContext = toolBaseException;
			throw toolBaseException;
		}
		catch( final RuntimeException runtimeException )
		{
			exceptionContext = runtimeException;
			throw runtimeException;
		}
		finally
		{

			if( exceptionContext != null )
			{
				LOGGER.trace( ".getCommand: Cannot execute assign.", exceptionContext );
				// Asks the holder to undo what it has already executed, because each sub-command
				// ran as soon as it was appended.
				commandHolder.undo();
			}

			// This runs even when acquireLock itself failed, in which case a null lock is passed.
			SiteManager.getDefault().getPanelsLoader().releaseLock( sourceElementLock );
		}

		// Reached only on success. The wrapped sub-commands have already been executed by the
		// holder.
		return AbstractCoreCommandsFactory.getFactory().getCompoundCommand( commandHolder.getCommandList(), getCommandContext() );
	}

	/**
	 * {@inheritDoc}
	 */
	public Collection< ? > getResult( final Collection< ? > inCommandResult )
	{
		// A set is used so that an element both in the source store and among the linked nodes
		// appears once.
		final Set<Object> result = new HashSet<>();

		// Add source elements
		result.addAll( _assignMember.getSourceElement().getElementStore().getConfigElementCollection() );

		// Add assigned elements
		result.addAll( _assignLinkElements );

		return result;
	}

	/**
	 * String representation.
	 */
	@Override
	public String toString()
	{

		final StringBuilder stringResult = new StringBuilder( super.toString() );
		stringResult.append( new StringBuilder( " " ).append( "(assignMember:" ).append(
				_assignMember ).append( ")" ).toString() );
		stringResult.append( new StringBuilder( " " ).append( "(commandContext:" ).append(
				getCommandContext() ).append( ")" ).toString() );
		return stringResult.toString();
	}

	/**
	 * Asserts that all three arguments are non-null and delegates to DomainService, which builds
	 * the add-or-set command for the reference.
	 */
	private Command assignLinkCommand( final ConfigElement inSource, final Reference inReference,
			final ConfigElement inDestination ) throws CommandException
	{
		Assert.isNotNull( inSource );
		Assert.isNotNull( inReference );
		Assert.isNotNull( inDestination );

		return DomainService.getAddOrSetCommand( inSource, inReference, inDestination,
				getCommandContext() );
	}

	private CommandContext getCommandContext()
	{
		return _commandContext;
	}

	/**
	 * Runs when the LinkElement has no template. Every destination stored under the null template
	 * key is linked directly to the source element, and a destination that has no usable reference
	 * fails the whole command.
	 */
	private void sourceElementIsNULL( final ConfigElement inSourceElement,
			final CommandHolder inCommandHolder )
			throws CommandException, ConvertException
	{

		final DestinationMember assignDestinationElements =
				_assignMember.getDestinationMap().get( _assignMember.getSourceElement().getTemplate() );
		for( final ConfigElement destinationElement : assignDestinationElements.getDestinationElements() )
		{
			final ConfigElementStore parentHelperStore = assignDestinationElements.getParentHelper();
			ConfigElement parentHelper = null;
			if( parentHelperStore != null )
			{
				parentHelper = parentHelperStore.getElement();
			}
			// Candidates are every reference of the source's type whose target type accepts the
			// destination's type. Among them, the first one that passes the scope check is picked,
			// with no source parent helper and the destination's parent helper if one exists.
			final List<ReferenceHolder> referenceList = getReferenceHolders( inSourceElement, destinationElement );
			final ReferenceHolder validRef = getValidReference( referenceList, null, parentHelper );

			if( validRef != null )
			{
				// For this element type, initial values keyed by the source element are set before
				// the constraint check and the link. They are removed from the map afterwards, so
				// only the first destination triggers them and getCommand's later loop skips them.
				if( inSourceElement.getElementType().getTypeName().equals( "VisibilitySynoptic48Elem" ) )
				{
					if( _assignMember.getSourceElement().getInitialValues().containsKey( inSourceElement ) )
					{
						initializeValues( inCommandHolder, inSourceElement, _assignMember.getSourceElement().getInitialValues().get( inSourceElement ) );
						_assignMember.getSourceElement().getInitialValues().remove(  inSourceElement );
					}
				}
				// The constraint receives the source element in both source positions and null for
				// the fourth argument.
				if( !getCommandContext().getConstraints().getCoreConstraints().isAssignAllowed(
						inSourceElement, inSourceElement, validRef.getReference(), null, destinationElement ) )
				{

					final Map<String, Object> properties = new HashMap<>();
					properties.put( "SOURCE_ELEMENT", LocalizationUtils.getElementIdentification(
							inSourceElement, getCommandContext().getBDVResourceManager() ) );
					properties.put( "DESTINATION_ELEMENT", LocalizationUtils.getElementIdentification(
							destinationElement, getCommandContext().getBDVResourceManager() ) );
					// The exception carries localized identifications of both elements under
					// SOURCE_ELEMENT and DESTINATION_ELEMENT for the message.
					throw new CommandException( CommandExceptionResourceKeys.ASSIGN_NOT_ALLOWED.getLocalizationKey(),
							properties );
				}

				// The holder was built from the source element and this destination, so the link
				// joins exactly these two elements.
				final Command actualCommand = assignLinkCommand( validRef.getSourceElement(), validRef.getReference(), validRef.getDestinationElement() );

				inCommandHolder.appendAndExecute( actualCommand );
			}
			else
			{
				// The log uses the elementId value when the type declares that property, and
				// otherwise falls back to toString.
				String sourceElementName;
				if( inSourceElement.getElementType().getProperty( "elementId" ) != null )
				{
					sourceElementName = inSourceElement.get( "elementId" ).toString();
				}
				else
				{
					sourceElementName = inSourceElement.toString();
				}
				String destinationElementName;
				if( destinationElement.getElementType().getProperty( "elementId" ) != null )
				{
					destinationElementName = destinationElement.get( "elementId" ).toString();
				}
				else
				{
					destinationElementName = destinationElement.toString();
				}

				LOGGER.error( String.format(
						".getCommand: Reference between source element >>%s and destination element >>%s<<" +
								" does not exist.",
						sourceElementName, destinationElementName ) );
				final Map<String, Object> properties = new HashMap<>();
				properties.put( "SOURCE_ELEMENT", LocalizationUtils.getElementIdentification( inSourceElement, getCommandContext().getBDVResourceManager() ) );
				properties.put( "DESTINATION_ELEMENT", LocalizationUtils.getElementIdentification( destinationElement, getCommandContext().getBDVResourceManager() ) );
				// A destination without a usable reference aborts the run, and getCommand then
				// undoes the links made for earlier destinations.
				throw new CommandException(
						CommandExceptionResourceKeys.REFERENCE_NOT_FOUND.getLocalizationKey(),
						properties );
			}
		}
	}

	/**
	 * Creates a child from the template under the source element. It then links each created node,
	 * found by its template node, to the destinations stored under that template node.
	 */
	private void sourceElementNotNULL( final ConfigElement inSourceElement, final CommandHolder inCommandHolder,
			Map<ConfigElement, ConfigElement> inTemplate2ElemMap ) throws CommandException
	{
		// Creation must be allowed in the child group of the source type that accepts the
		// template's element type.
		if( !getCommandContext().getConstraints().getCoreConstraints().isAssignCreateChildAllowed(
				_assignMember.getSourceElement().getTemplate(), inSourceElement, inSourceElement.getElementType().getChildGroupForChildType( _assignMember.getSourceElement().getTemplate().getElementType() ) ) )
		{
			final Map<String, Object> properties = new HashMap<>();
			properties.put( "SOURCE_ELEMENT", LocalizationUtils.getElementIdentification( inSourceElement, getCommandContext().getBDVResourceManager() ) );
			final Object elementTypeName = LocalizationUtils.getElementTypeName( _assignMember.getSourceElement().getTemplate(),
					getCommandContext().getBDVResourceManager() );
			properties.put( "TEMPLATE", elementTypeName );
			throw new CommandException( CommandExceptionResourceKeys.ASSIGN_CREATE_ELEMENT_NOT_ALLOWED.getLocalizationKey(),
					properties );
		}

		// The create command is executed at once, because its result is needed right away to find
		// the created nodes.
		Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory().createBaseCommand( inSourceElement, _assignMember.getSourceElement().getTemplate(), getCommandContext() );
		inCommandHolder.appendAndExecute( actualCommand );

		// The first result entry is taken as the CreatePair. Its map pairs each template node with
		// its created copy. For example, with a template T holding a node N, destination keys T
		// and N resolve to the new child and its copy of N.
		final CreateElementCommand.CreatePair createPair = ( CreateElementCommand.CreatePair ) actualCommand.getResult().toArray()[ FIRST_ENTRY ];
		// The entries go into getCommand's map so that initial values keyed by template nodes can
		// later be resolved to created nodes.
		inTemplate2ElemMap.putAll( createPair.getTemplate2ElementMap() );

		for( final Entry<ConfigElement, DestinationMember> entry : _assignMember.getDestinationMap().entrySet() )
		{
			final ConfigElement key = entry.getKey();
			// Every destination key must name a node inside the template; otherwise the run fails
			// with NO_MAPPING_FOR_TEMPLATE_NODE before any link is made for that key.
			if( !inTemplate2ElemMap.containsKey( key ) )
			{
				LOGGER.error( String.format(
						".getCommand: Cannot find template node >>%s<< in map of template nodes to instance nodes.",
						key ) );
				final Map<String, Object> properties = new HashMap<>();

				final Object elementTypeName = LocalizationUtils.getElementTypeName( _assignMember.getSourceElement().getTemplate(),
						getCommandContext().getBDVResourceManager() );
				properties.put( "TEMPLATE", elementTypeName );
				properties.put( "TEMPLATE_NODE", LocalizationUtils.getElementIdentification( key, getCommandContext().getBDVResourceManager() ) );
				throw new CommandException(
						CommandExceptionResourceKeys.NO_MAPPING_FOR_TEMPLATE_NODE.getLocalizationKey(),
						properties );
			}

			final ConfigElement assignSourceElement =
					inTemplate2ElemMap.get( key );

			final DestinationMember assignDestinationElements = entry.getValue();
			for( final ConfigElement destinationElement : assignDestinationElements.getDestinationElements() )
			{
				final List<ReferenceHolder> sourceAssignElementReferenceList = getReferenceHolders( assignSourceElement, destinationElement );

				final ConfigElementStore parentHelperStore = assignDestinationElements.getParentHelper();
				ConfigElement parentHelper = null;
				if( parentHelperStore != null )
				{
					parentHelper = parentHelperStore.getElement();
				}

				// Here the outer source element is passed as the source parent helper, whereas the
				// template-less path passes null.
				final ReferenceHolder validRef =
						getValidReference( sourceAssignElementReferenceList, inSourceElement, parentHelper );
				if( validRef != null )
				{
					if( !getCommandContext().getConstraints().getCoreConstraints().isAssignAllowed(
							assignSourceElement, assignSourceElement, validRef.getReference(), null, destinationElement ) )
					{
						final Map<String, Object> properties = new HashMap<>();
						// In this path SOURCE_ELEMENT holds the type name of the created node, not
						// an identification of the outer source.
						properties.put( "SOURCE_ELEMENT", LocalizationUtils.getElementTypeName(
								assignSourceElement, getCommandContext().getBDVResourceManager() ) );
						properties.put( "DESTINATION_ELEMENT", LocalizationUtils.getElementIdentification(
								destinationElement, getCommandContext().getBDVResourceManager() ) );
						throw new CommandException( CommandExceptionResourceKeys.ASSIGN_NOT_ALLOWED.getLocalizationKey(),
								properties );
					}
					actualCommand =
							assignLinkCommand( assignSourceElement, validRef.getReference(), destinationElement );
					inCommandHolder.appendAndExecute( actualCommand );

					// Records the created node for getResult. Being a set, it counts a node linked
					// to several destinations only once.
					_assignLinkElements.add( assignSourceElement );
				}
				else
				{
					// The log names the outer source element, while the exception below names the
					// created node's type.
					String sourceElementName;
					if( inSourceElement.getElementType().getProperty( "elementId" ) != null )
					{
						sourceElementName = inSourceElement.get( "elementId" ).toString();
					}
					else
					{
						sourceElementName = inSourceElement.toString();
					}
					String destinationElementName;
					if( destinationElement.getElementType().getProperty( "elementId" ) != null )
					{
						destinationElementName = destinationElement.get( "elementId" ).toString();
					}
					else
					{
						destinationElementName = destinationElement.toString();
					}
					LOGGER.error( String.format(
							".getCommand: Reference between source element >>%s and destination element >>%s<<" +
									" does not exist.",
							sourceElementName, destinationElementName ) );
					final Map<String, Object> properties = new HashMap<>();
					properties.put( "SOURCE_ELEMENT",
							LocalizationUtils.getElementTypeName( assignSourceElement,
									getCommandContext().getBDVResourceManager() ) );
					properties.put( "DESTINATION_ELEMENT",
							LocalizationUtils.getElementIdentification( destinationElement,
									getCommandContext().getBDVResourceManager() ) );
					throw new CommandException(
							CommandExceptionResourceKeys.REFERENCE_NOT_FOUND.getLocalizationKey(),
							properties );
				}
			}

		}
	}

	/**
	 * References come from getAllReferences on the source's type, and their order sets which one
	 * getValidReference tries first. An empty list means no reference type can hold the
	 * destination.
	 */
	private List<ReferenceHolder> getReferenceHolders( final ConfigElement inSourceElement, final ConfigElement inDestinationElement )
	{
		final List<ReferenceHolder> referenceHolders = new ArrayList<>();
		for( final Reference reference : inSourceElement.getElementType().getAllReferences() )
		{
			if( reference.getType().isAssignableFrom( inDestinationElement.getElementType() ) )
			{
				referenceHolders.add( new ReferenceHolder( inSourceElement, reference, inDestinationElement ) );
			}
		}
		return referenceHolders;
	}

	/**
	 * Checks each reference for the scope. The first reference that shows no scope violation will be returned.
	 *
	 * @param inReferenceList
	 * @param inParentHelper
	 * @param inDestinationParentHelper
	 * @return the first valid reference
	 */
	private ReferenceHolder getValidReference( final List<ReferenceHolder> inReferenceList,
			final ConfigElement inParentHelper, final ConfigElement inDestinationParentHelper )
	{
		// The first holder that passes the scope check wins. The result is null when the list is
		// empty or no holder passes, and both callers treat null as REFERENCE_NOT_FOUND.
		Assert.isNotNull( inReferenceList );

		ReferenceHolder reference = null;

		for( final ReferenceHolder referenceHolder : inReferenceList )
		{
			if( CommandUtils.isReferenceScopeValid( referenceHolder.getSourceElement(),
					referenceHolder.getReference(),
					referenceHolder.getDestinationElement(),
					inParentHelper,
					inDestinationParentHelper,
					false,
					getCommandContext().getConstraints() ) )
			{
				reference = referenceHolder;
				break;
			}
		}
		return reference;

	}

	private void initialize( final AssignElementMember inAssignMember,
			final CommandContext inCommandContext )
	{
		Assert.isNotNull( inAssignMember );
		Assert.isNotNull( inCommandContext );

		_assignMember = inAssignMember;
		_commandContext = inCommandContext;

		// The constructor is the only caller, so the set is cleared at the start of every
		// command's life.
		_assignLinkElements.clear();
	}

	/**
	 * Initializes the properties of the element with the given initial values.
	 *
	 * @param inCommandHolder The command holder
	 * @param inElement The element to initialize
	 * @param inInitialValues The initial values
	 * @throws CommandException
	 * @throws ConvertException
	 */
	private void initializeValues( final CommandHolder inCommandHolder, final ConfigElement inElement,
			final Collection<InitialValue> inInitialValues ) throws CommandException, ConvertException
	{
		// Each feature is looked up by property name on the element's own type, so a property of
		// another type still matches when the name agrees. The raw value is converted to the
		// feature's EType before the set command is built and executed. A missing feature only
		// logs an error, while a failed conversion propagates and makes getCommand undo
		// everything.
		for( final InitialValue initValue : inInitialValues )
		{
			final Feature feature =
					inElement.getElementType().getFeature( initValue.getProperty().getName() );

			if( feature != null )
			{
				Object value;
				value = TypeConverterService.getInstance().convertToType( initValue.getValue(),
						BaseUtils.getEStructuralFeature( inElement, feature ).getEType() );

				final Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getSetFeatureUseCaseFactory().createBaseCommand( inElement, feature, value, getCommandContext() );
				inCommandHolder.appendAndExecute( actualCommand );
			}
			else
			{
				LOGGER.error( new StringBuilder( ".initializeValues: " ).append( "Element >>" ).append(
						inElement ).append( "<< contains no property >>" ).append(
						initValue.getProperty() ).append( "<<" ).toString() );
			}
		}
	}

}
