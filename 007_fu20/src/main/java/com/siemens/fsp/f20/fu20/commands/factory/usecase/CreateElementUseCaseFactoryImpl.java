/*
 * Builds create-element use-case commands. Most single-parent overloads fill omitted arguments
 * with defaults and delegate to the full ten-argument overload. The defaults are the default child
 * group, the default address provider, the default customer text, a count of 1, an empty log list
 * and ID initialization on. The full overload constructs a CreateElementUseCaseCommand, sets each
 * option and wraps it in a CommandStrategyDelegation. The multi-parent overload builds its command
 * directly and also wraps the delegation in a CommandWrapper that removes duplicates from affected
 * objects and results.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.CreateElementUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CreateElementUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.AddressProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;

/**
 * Factory for use case commands which create new objects.
 */
public class CreateElementUseCaseFactoryImpl implements CreateElementUseCaseFactory {

	/**
	 * Empty container for creation logs.
	 */
	private static final List<LogEntry> DEFAULT_LOG_CONTAINER = Collections.emptyList();
	
	/**
	 * Default Element IDs initialization.
	 */
	private static final boolean DEFAULT_INITIALIZE_ELEMENT_IDS = true;

	@Override
	public Command createBaseCommand(final ConfigElement parentElement, final ConfigElement createdElement, final boolean initializeElementIDs,
			final CommandContext commandContext) {

		// Only initializeElementIDs comes from the caller. Station creation is off, the count is
		// 1, and the log list is the immutable empty list from Collections.emptyList.
		return this.createBaseCommand(parentElement, createdElement, CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP, false,
				CreateElementUseCaseUtils.DEFAULT_ADDRESS_PROVIDER, CreateElementUseCaseUtils.DEFAULT_CUSTOMER_TEXT, 1, DEFAULT_LOG_CONTAINER, initializeElementIDs, commandContext);

	}
	
	@Override
	public Command createBaseCommand(final ConfigElement parentElement, final ConfigElement createdElement, final boolean stationCreation, 
			final String customerText, final int creationCount, final List<LogEntry> logContainer, final CommandContext commandContext) {

		// The caller supplies the station flag, text, count and log list, while ID initialization
		// is always on.
		return this.createBaseCommand(parentElement, createdElement, CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP, stationCreation,
				CreateElementUseCaseUtils.DEFAULT_ADDRESS_PROVIDER, customerText, creationCount, logContainer, DEFAULT_INITIALIZE_ELEMENT_IDS, commandContext);

	}

	@Override
	public Command createBaseCommand(final ConfigElement parentElement, final ConfigElement createdElement, final CommandContext commandContext) {

		// The shortest form: one element, not a station, default text, the empty log list and ID
		// initialization on.
		return this.createBaseCommand(parentElement, createdElement, CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP, false,
				CreateElementUseCaseUtils.DEFAULT_ADDRESS_PROVIDER, CreateElementUseCaseUtils.DEFAULT_CUSTOMER_TEXT, 1, DEFAULT_LOG_CONTAINER, DEFAULT_INITIALIZE_ELEMENT_IDS, commandContext);

	}

	@Override
	public Command createBaseCommand(final ConfigElement parentElement, final ConfigElement createdElement, final ChildGroup childgroup, final boolean stationCreation,
			final AddressProvider addrProvider, final String customerText, final int creationCount, final List<LogEntry> logContainer, 
			final boolean initializeElementIDs, final CommandContext commandContext) {

		// Parent, element, count and log list go to the constructor. The remaining options are set
		// below before the command is wrapped.
		final CreateElementUseCaseCommand command = new CreateElementUseCaseCommand(parentElement, createdElement, creationCount, logContainer);

		command.setChildGroup(childgroup);
		command.setStationCreation(stationCreation);
		command.setAddressProvider(addrProvider);
		command.setCustomerText(customerText);
		command.setInitializeElementIDs(initializeElementIDs);
		command.setCommandContext(commandContext);
		
		// Callers get only the delegation, so any option must be set here; none can be set after
		// return.
		return new CommandStrategyDelegation(command);

	}

	@Override
	public Command createBaseCommand(final ConfigElement parentElement, final ConfigElement createdElement, final ChildGroup childgroup, final boolean stationCreation,
			final AddressProvider addrProvider, final String customerText, final int creationCount, final List<LogEntry> logContainer, final CommandContext commandContext) {

		// The same as the full form, except that ID initialization is forced on.
		return this.createBaseCommand(parentElement, createdElement, childgroup, stationCreation, addrProvider, customerText, creationCount, logContainer, 
				DEFAULT_INITIALIZE_ELEMENT_IDS, commandContext);
	
	}

	@Override
	public Command createBaseCommand(final ConfigElement parentElement, final ConfigElement createdElement, final ChildGroup childgroup, final boolean stationCreation,
			final String customerText, final int creationCount, final List<LogEntry> logContainer, final CommandContext commandContext) {

		// Adds the default address provider and then delegates to the full form.
		return this.createBaseCommand(parentElement, createdElement, childgroup, stationCreation, CreateElementUseCaseUtils.DEFAULT_ADDRESS_PROVIDER, customerText,
				creationCount, logContainer, DEFAULT_INITIALIZE_ELEMENT_IDS, commandContext);

	}

	@Override
	public Command createBaseCommand(final ConfigElement parentElement, final ConfigElement createdElement, final int count, final CommandContext commandContext) {

		// The caller picks only the count. For example, a count of 3 reaches the full form as
		// creationCount 3 with every other argument at its default.
		return this.createBaseCommand(parentElement, createdElement, CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP, false,
				CreateElementUseCaseUtils.DEFAULT_ADDRESS_PROVIDER, CreateElementUseCaseUtils.DEFAULT_CUSTOMER_TEXT, count, DEFAULT_LOG_CONTAINER, DEFAULT_INITIALIZE_ELEMENT_IDS,
				commandContext);

	}

	@Override
	public Command createBaseCommand(final List<ConfigElement> parentElements, final ConfigElement createdElement, final ChildGroup childgroup, final boolean stationCreation,
			final String customerText, final int creationCount, final List<LogEntry> logContainer, final CommandContext commandContext) {

		// Takes a list of parents. Here the address provider and the ID initialization flag are
		// fixed to their defaults; callers of this overload cannot change them.
		final CreateElementUseCaseCommand command = new CreateElementUseCaseCommand(parentElements, createdElement, creationCount, logContainer);

		command.setChildGroup(childgroup);
		command.setStationCreation(stationCreation);
		command.setAddressProvider(CreateElementUseCaseUtils.DEFAULT_ADDRESS_PROVIDER);
		command.setCustomerText(customerText);
		command.setInitializeElementIDs(DEFAULT_INITIALIZE_ELEMENT_IDS);
		command.setCommandContext(commandContext);
		
		// returns affected objects and results without duplicates
		return new CommandWrapper(new CommandStrategyDelegation(command)) {
			
			@Override
			public Collection<?> getAffectedObjects()
            {
                // The HashSet drops repeated entries. If one element appears twice among the
                // affected objects, the returned collection holds it once. A HashSet does not keep
                // the original order.
                return new HashSet<>(super.getAffectedObjects());
            }

			@Override
            public Collection<?> getResult()
            {
                // Removes duplicates from the result in the same way, with the same loss of
                // ordering.
                return new HashSet<>(super.getResult());
            }
		};
	}

}
