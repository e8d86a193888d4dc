package com.siemens.fsp.f20.fu20.applicationtemplates.commands.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.common.command.Command;

/**
 * Factory for the application template use case commands. Callers normally reach it through
 * AbstractAPTUseCaseFactory, which wraps the implementation in an AuthorizationControlProxy, so
 * every method declared here is a proxied entry point.
 */
public interface APTUseCaseFactory {
	/**
	 * Create a {@link Command} that is able to perform the copy action from the
	 * view model to the APC.
	 * 
	 * @param container      The target container for the copied elements.
	 * @param elements       The elements to be copied to the container.
	 * @param commandContext The {@link CommandContext} of the specifc commands.
	 * @return the created {@link Command}.
	 */
	public Command createCopyToContainerCommand(ConfigElement container, Set<ConfigElement> elements,
			CommandContext commandContext);

	/**
	 * Create a {@link Command} that is able to perform the copy action from the APC
	 * to the view model.
	 * 
	 * @param container      The target that contains the element to be copied.
	 * @param element        The element to be copied to the other container.
	 * @param commandContext The {@link CommandContext} of the specifc commands.
	 * @return the created {@link Command}.
	 */
	public Command createCopyFromContainerCommand(ConfigElement container, ConfigElement element,
			CommandContext commandContext);

	/**
	 * Creates an executable command for copying model elements and tracking their
	 * source.
	 * 
	 * @param parent         The parent of the copies.
	 * @param elements       The elements to copy.
	 * @param commandContext The command context.
	 * @return An executable command.
	 */
	public Command createTrackedCopyCommand(ConfigElement parent, Collection<ConfigElement> elements,
			CommandContext commandContext);

	/**
	 * Creates an executable command for simply copying model elements.
	 * 
	 * @param parent         The parent for the copied elements.
	 * @param elements       The elements to be copied.
	 * @param commandContext The command context.
	 * @return An executable command.
	 */
	public Command createSimpleCopyCommand(ConfigElement parent, Collection<ConfigElement> elements,
			CommandContext commandContext);

	/**
	 * Creates an executable command for on the given {@link Site} to create a new
	 * Application Template Host element.
	 * 
	 * @param site           The {@link Site} on which the host element will be
	 *                       added.
	 * @param commandContext The command context.
	 * @return an executable command.
	 */
	public Command createAPTHostCommand(Site site, CommandContext commandContext);

	/**
	 * Creates an executable command that will add a new Application Template
	 * Container to the host element.
	 * 
	 * @param host           The host element for the new Application Template
	 *                       Container.
	 * @param commandContext The command context.
	 * @return an executable command.
	 */
	public Command createAPTContainerCommand(ConfigElement host, CommandContext commandContext);

	/**
	 * Creates an executable command to migrate <code>IEContainer</code>s to
	 * <code>ApplicationTemplateContainer</code>s.
	 * 
	 * @param migrationInformation The information
	 * @param commandContext       The command context.
	 * @return an executable command.
	 */
	public Command createMigrateAPTCommand(MigrationInformation migrationInformation, CommandContext commandContext);
}
