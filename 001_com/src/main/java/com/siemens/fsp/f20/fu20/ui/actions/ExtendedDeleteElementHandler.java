/*
 * Variant of DeleteElementHandler that obtains its executor from getDeleteElementExtended, using
 * the model's current base item together with the elements to delete.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.List;

/**
 * This class deletes element using select from BaseItem.
 *
 */
public class ExtendedDeleteElementHandler extends DeleteElementHandler {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Executor getExecutor(final List<ConfigElement> elementsToDelete) {
        // The base item is fetched from ModelHolder on every call, so it reflects the model at
        // execution time.
        return AbstractCommandsExecutorFactory.getFactory().getDeleteElementExtended(ModelHolder
                .getInstance().getBaseItem(), elementsToDelete);
    }
}
