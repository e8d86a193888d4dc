package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import com.siemens.fsp.f20.fu20.applicationtemplates.commands.factory.AbstractAPTUseCaseFactory;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Executor to execute the Create APT Host use case. This command is only
 * applicable to sites!
 */
public class CreateAPTHost extends CommandExecutor {
	/**
	 * Returned by getDefaultIdentification as this executor's guard identifier.
	 */
	private static final String CREATE_APT_HOST_GUARD_ID = "CreateAPTHost";
	private Site _site;

	/**
	 * Creates a new {@link CreateAPTHost} instance.
	 * 
	 * @param site The site on which an Application Template Host will be added.
	 */
	public CreateAPTHost(Site site) {
		// The site is passed to super before the null assertion runs.
		super(site);
		Assert.isNotNull(site);
		Assert.isTrue(APTUtils.isAPTSupported(site));
		this._site = site;
	}

	/** {@inheritDoc} */
	@Override
	protected Command getBaseCommand() throws CommandException {
		return AbstractAPTUseCaseFactory.getFactory().createAPTHostCommand(_site, getCommandContext());
	}

	/** {@inheritDoc} */
	@Override
	protected String getDefaultIdentification() {
		return CREATE_APT_HOST_GUARD_ID;
	}
}
