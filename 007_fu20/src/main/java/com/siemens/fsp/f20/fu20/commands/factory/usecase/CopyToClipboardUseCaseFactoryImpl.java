/*
 * Creates copy-to-clipboard commands for one or several config elements. The single-element
 * overload turns its argument into a list through CommonUseCaseFactoryUtils and delegates to the
 * list overload. The list overload obtains the command from the core commands factory singleton.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CopyToClipboardUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * Factory to create new command instances to copy config elements to the clipboard.
 */
public class CopyToClipboardUseCaseFactoryImpl implements CopyToClipboardUseCaseFactory {

	@Override
	public Command createBaseCommand(final ConfigElement elementToCopy, final CommandContext commandContext) {

		final List<ConfigElement> elementsToCopy = CommonUseCaseFactoryUtils.getElementsList(elementToCopy);

		return this.createBaseCommand(elementsToCopy, commandContext);
	}

	@Override
	public Command createBaseCommand(final List<ConfigElement> elementsToCopy, final CommandContext commandContext) {

		// The command comes straight from the core commands factory; no extra wrapper is added
		// here.
		return AbstractCoreCommandsFactory.getFactory().getCopyToClipboardCommand(elementsToCopy, commandContext);

	}

}
