package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand.AssignElementMember;
import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand.LinkElement;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.AssignUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.utils.TransparentCommandProperties;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * This class represents the AssignElement command.
 *
 */
public class AssignElement extends CommandExecutor
{
	// Constant
	private static final String ASSIGN_ELEMENT_GUARD_ID = "AssignElement";

	// Locals
    private Collection<AssignElementMember> _assignElementMembers;

	/**
	 * Constructor
	 *
	 * Creates a command to link the source element to all destination elements
	 *
	 * @param item the item associated to the command
	 * @param sourceElement the source element of the link
	 * @param destinationElements the destination elements
	 *
	 */
	public AssignElement(BaseItem item, LinkElement sourceElement, Collection<ConfigElement> destinationElements)
	{
		// All convenience constructors turn their inputs into members and then go through the
		// validating constructor.
		this(item, AssignUseCaseUtils.getAssignMembers(sourceElement, destinationElements));
	}

	/**
	 * Constructor
	 *
	 * Creates a command to link a single source element to a single destination element
	 *
	 * @param item the item associated to the command
	 * @param sourceElement the source element of the link
	 * @param destinationElement the destination element
	 *
	 */
	public AssignElement(BaseItem item, LinkElement sourceElement, ConfigElement destinationElement)
	{
		this(item, AssignUseCaseUtils.getAssignMembers(sourceElement, destinationElement));
	}

	/**
	 * Constructor
	 *
	 * Creates a command to link the source element to the elements of the destination map
	 *
	 * @param item the item associated to the command
	 * @param sourceElement the source element of the link
	 * @param destinationMap the destination elements (map keys) with their associated values
	 *
	 */
	public AssignElement(BaseItem item, LinkElement sourceElement, Map<ConfigElement, Object> destinationMap)
	{
		this(item, AssignUseCaseUtils.getAssignMembers(sourceElement, destinationMap));
	}

	/**
	 * Constructor
	 *
	 * @param item the item associated to the command
	 * @param assignElementMember the assign element members to use
	 *
	 */
	public AssignElement(BaseItem item, Collection<AssignElementMember> assignElementMember)
	{
		// checkParameters runs after super(item), so the base executor is already set up when
		// invalid members are rejected.
		super(item);

		// Check for invalid situations like to many members
		AssignUseCaseUtils.checkParameters(assignElementMember);
		// The collection is kept by reference; later changes by the caller show up in the created
		// command.
		_assignElementMembers = assignElementMember;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor#getBaseCommand()
	 */
	@Override
	protected Command getBaseCommand() throws CommandException
	{
		// The command is built from the members and the current command context each time it is
		// requested.
		return AbstractCoreUseCaseFactory.getFactory().getAssignUseCaseFactory().createBaseCommand(_assignElementMembers, getCommandContext());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#getDefaultIdentification()
	 */
	protected String getDefaultIdentification()
	{
		return ASSIGN_ELEMENT_GUARD_ID;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor#getTransparentCommandProperties()
	 */
	@Override
	protected TransparentCommandProperties getTransparentCommandProperties()
	{
		TransparentCommandProperties transparentCommandProperties = new TransparentCommandProperties();

		// Get template of TE element for connections
		ConfigElement template = _assignElementMembers.iterator().next().getSourceElement().getTemplate();
		if (null != template)
		{
			// Get ET of item
			ModelOnlineConverter converter = ModelOnlineConverter.getConverter(template.getConfigMetadata());
			// The element type may not exist in the template's metadata; a null type simply means
			// no IP allocation.
			ElementType networkConnectionEthernetET = converter.getCurrentElementType("NetworkConnectionEthernetBaseElem");
			// The instance check is by type name, so subtypes of the ethernet connection base
			// element count as well.
			boolean isNetworkConnectionElement = (null != networkConnectionEthernetET) && (template.isInstanceOf(networkConnectionEthernetET.getTypeName()));

			// Force IP address allocation if TE is an ethernet connection
			if(isNetworkConnectionElement)
			{
				transparentCommandProperties.setIPAddressAllocation(true);
			}
		}

		// With a null template or a non-ethernet element, the default properties are returned
		// unchanged.
		return transparentCommandProperties;
	}
}
