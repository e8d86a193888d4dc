package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import com.siemens.fsp.f20.fu20.applicationtemplates.commands.factory.AbstractAPTUseCaseFactory;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Executor to create a new APT Container and add it to the given host element.
 */
public class CreateAPTContainer extends CommandExecutor {
	/**
	 * Returned by getDefaultIdentification as this executor's guard identifier.
	 */
	private static final String CREATE_APT_CONTAINER_GUARD_ID = "CreateAPTContainer";
	private ConfigElement _host;

	/**
	 * Creates a new {@link CreateAPTContainer} instance.
	 * 
	 * @param host     The host for the new container.
	 * @param hostItem The {@link BaseItem} which provides the {@link CommandStack}
	 *                 and the {@link CommandContext}.
	 */
	public CreateAPTContainer(ConfigElement host, Site hostItem) {
		// super receives hostItem before the null assertion runs, so a null site reaches the base
		// constructor before the assertion can report it.
		super(hostItem);
		Assert.isNotNull(hostItem);
		Assert.isTrue(APTUtils.isAPTSupported(hostItem));
		Assert.isNotNull(host);
		this._host = host;
	}

	/** {@inheritDoc} */
	@Override
	protected Command getBaseCommand() throws CommandException {
		// The host element is passed as is. No type check is made on it here, unlike the copy
		// executors.
		return AbstractAPTUseCaseFactory.getFactory().createAPTContainerCommand(_host, getCommandContext());
	}

	/** {@inheritDoc} */
	@Override
	protected String getDefaultIdentification() {
		return CREATE_APT_CONTAINER_GUARD_ID;
	}
}
