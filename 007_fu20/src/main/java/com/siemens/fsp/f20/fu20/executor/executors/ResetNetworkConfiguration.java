package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;
import org.eclipse.swt.SWT;

/**
 * {@link ResetNetworkConfiguration} offers the functionality to reset the network configuration of a given subnet.
 */
public class ResetNetworkConfiguration extends CommandExecutor {

	/** Constant for the guard id */
	private static final String RESET_NETWORK_CONFIGURATION_GUARD_ID = "ResetNetworkConfiguration";

	/** Element of the subnet, which is the root for the reset operation */
	private ConfigElement _subnet = null;

	/**
	 * Creates a executor which is based on the reset network configuration usecase.
	 * 
	 * @param item The corresponding item. (must not be null)
	 * 
	 */
	public ResetNetworkConfiguration(BaseItem item) {
		super(item);
	}

	/**
	 * Sets the element of the subnet, which shall be reset.
	 * 
	 * @param subnet The network element of the subnet (must be consistent with item) or null to determine the subnet
	 *        automatically
	 */
	public void setSubnet(ConfigElement subnet) {
		// A null subnet is passed through to the factory unchanged. The setter documents null as
		// meaning the subnet is chosen automatically.
		_subnet = subnet;
	}

	@Override
	public void transactionPerform() throws ExecutorException {
		CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
		// The user is asked before every reset. Any answer other than YES skips the transaction
		// entirely.
		int result = callback.resetNetworkConfigurationConfirmation();

		if (result == SWT.YES) {
			super.transactionPerform();
		}
	}

	/**
	 * Returns the subnet.
	 * 
	 * @return The subnet.
	 */
	private ConfigElement getSubnet() {
		return _subnet;
	}

	@Override
	protected Command getBaseCommand() throws CommandException {
		// The subnet is read when the command is built, so setSubnet() must be called before
		// perform.
		return AbstractCoreUseCaseFactory.getFactory().getResetNetworkConfigurationUseCaseFactory()
				.createBaseCommand(getSubnet(), getCommandContext());
	}

	protected String getDefaultIdentification() {
		return RESET_NETWORK_CONFIGURATION_GUARD_ID;
	}
}
