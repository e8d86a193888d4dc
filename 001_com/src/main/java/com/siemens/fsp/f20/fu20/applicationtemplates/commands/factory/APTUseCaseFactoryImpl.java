/*
 * Builds the concrete command for each application template use case and returns it wrapped in a
 * CommandStrategyDelegation, so callers only ever receive a plain Command. One shared instance is
 * created lazily by getInstance, and the private constructor keeps other code from making more.
 * Each create method hands its arguments unchanged to the constructor of the matching command and
 * does no checking of its own.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands.factory;

import com.siemens.fsp.f20.fu20.applicationtemplates.commands.CreateAPTContainerCommand;
import com.siemens.fsp.f20.fu20.applicationtemplates.commands.CreateAPTHostCommand;
import com.siemens.fsp.f20.fu20.applicationtemplates.commands.MigrateAPTCommand;
import com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy.CopyFromContainerCommand;
import com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy.CopyToContainerCommand;
import com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy.SimpleCopyCommand;
import com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy.TrackedCopyCommand;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.common.command.Command;

public final class APTUseCaseFactoryImpl implements APTUseCaseFactory {

	/**
	 * Stays null until the first getInstance call, which stores the instance that every later call
	 * returns.
	 */
	private static APTUseCaseFactory _factory = null;

	public static APTUseCaseFactory getInstance() {
		if (_factory == null) {
			_factory = new APTUseCaseFactoryImpl();
		}

		return _factory;
	}

	/**
	 * Private so the only way to obtain this implementation is through getInstance.
	 */
	private APTUseCaseFactoryImpl() {
	}

	/**{@inheritDoc}*/
	@Override
	public Command createCopyToContainerCommand(ConfigElement container, Set<ConfigElement> elements, CommandContext commandContext) {
		// The concrete command is built first and then wrapped; callers get the wrapper typed as
		// Command, so they cannot reach CopyToContainerCommand directly.
		CopyToContainerCommand command = new CopyToContainerCommand(container, elements, commandContext);
		return new CommandStrategyDelegation(command);
	}

	/**{@inheritDoc}*/
	@Override
	public Command createCopyFromContainerCommand(ConfigElement container, ConfigElement element, CommandContext commandContext) {
		CopyFromContainerCommand command = new CopyFromContainerCommand(container, element, commandContext);
		// Takes a single element rather than a set, unlike the copy to container direction, but is
		// wrapped the same way.
		return new CommandStrategyDelegation(command);
	}

	/**{@inheritDoc}*/
	@Override
	public Command createTrackedCopyCommand(ConfigElement parent, Collection<ConfigElement> elements, CommandContext commandContext) {
		// Tracked and simple copy take any Collection, so duplicates or ordering are whatever the
		// caller passes in.
		TrackedCopyCommand command = new TrackedCopyCommand(parent, elements, commandContext);
		return new CommandStrategyDelegation(command);
	}

	/**{@inheritDoc}*/
	@Override
	public Command createSimpleCopyCommand(ConfigElement parent, Collection<ConfigElement> elements, CommandContext commandContext) {
		SimpleCopyCommand command = new SimpleCopyCommand(parent, elements, commandContext);
		return new CommandStrategyDelegation(command);
	}

	/**{@inheritDoc}*/
	@Override
	public Command createAPTHostCommand(Site site, CommandContext commandContext) {
		// The site is passed as given; any check that it supports application templates happens
		// before this factory is called.
		CreateAPTHostCommand command  = new CreateAPTHostCommand(site, commandContext);
		return new CommandStrategyDelegation(command);
	}

	/**{@inheritDoc}*/
	@Override
	public Command createAPTContainerCommand(ConfigElement host, CommandContext commandContext) {
		CreateAPTContainerCommand command = new CreateAPTContainerCommand(host, commandContext);
		return new CommandStrategyDelegation(command);
	}

	/**{@inheritDoc}*/
	@Override
	public Command createMigrateAPTCommand(MigrationInformation migrationInformation, CommandContext commandContext) {
		// Migration also goes through the delegation wrapper, so all seven commands from this
		// class share one return shape.
		MigrateAPTCommand command = new MigrateAPTCommand(migrationInformation, commandContext);
		return new CommandStrategyDelegation(command);
	}
}
