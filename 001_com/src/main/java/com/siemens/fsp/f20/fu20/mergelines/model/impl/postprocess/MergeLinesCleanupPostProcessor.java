/*
 * Walks every element of the migration container type under the item's root element, deletes each
 * of its line children that has no device children, and then deletes the container itself if it
 * has no lines left. Each deletion runs through a command built by the delete element use case
 * factory, with the explicit delete constraint check left out. It relies on the base class having
 * set the item and root element before doPostprocess is called.
 */
package com.siemens.fsp.f20.fu20.mergelines.model.impl.postprocess;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.Command;

/**
 * Clean up post processor for migration container elements. Lines without devices are deleted,
 * and a container is deleted if it contains no lines afterwards.
 */
public class MergeLinesCleanupPostProcessor extends MergeLinesPostProcessor {

    @Override
    protected void doPostprocess() throws ToolBaseException {
        ConfigMetadata metadata = getRootElement().getConfigMetadata();
        ElementType containerET = metadata.getElementType(
                "MPDMigrationContainerElem");

        for (final ConfigElement container : getRootElement().getElementsOfElementType(containerET)) {
            final Collection<ConfigElement> lines = container.getChildren("lines");

            for (final ConfigElement line : lines) {
                final Collection<ConfigElement> devices = line.getChildren("devices");
                if (devices.isEmpty()) {
                    deleteElement(line);
                }
            }

            // The children are read again instead of reusing the earlier lines collection, so the
            // check sees the state after the line deletions; a container that had no lines to
            // begin with is deleted as well.
            if (container.getChildren("lines").isEmpty()) {
                deleteElement(container);
            }
        }
    }

    private void deleteElement(ConfigElement element) {
        final DeleteElementUseCaseFactory factory = AbstractCoreUseCaseFactory.getFactory()
                .getDeleteElementUseCaseFactory();
        // The command gets a one-element list, the default command and log containers, and the
        // command context of the item being post processed.
        final Command command = factory.createBaseCommand(
                Collections.singletonList(element),
                CommonUseCaseFactoryUtils.getDefaultCommandContainer(),
                CommonUseCaseFactoryUtils.getDefaultLogContainer(),
                CommandContextUtils.getCommandContext(getItem()),
                new DeleteElementUseCaseFactory.DeleteOptions[] {
                        DeleteElementUseCaseFactory.DeleteOptions.OMIT_EXPLICIT_DELETE_CONSTRAINT_CHECK});
        // Executing the command here means each deletion takes effect before the loops move on.
        command.execute();
    }
}
