/*
 * Prepares a merge for every selected line element. It filters the tree selection down to
 * ConfigElements of type LineElem, asks the merge-lines executor factory for a prepare-merge
 * executor for the current site and those lines, and hands that executor to UIUtils to run with an
 * empty post-work runnable. Unlike the start handler, it accepts any number of selected elements
 * and silently drops those that are not lines.
 */
package com.siemens.fsp.f20.fu20.mergelines.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.mergelines.executors.factory.AbstractMergeLinesExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;

/** The interface handler to start and prepare merge action. */
public class PrepareMergeHandler extends BaseAbstractHandler {

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org.
     * eclipse.core.commands.ExecutionEvent)
     */
    @Override
    protected void doExecute(ExecutionEvent event) throws BaseException {
        final List<?> mySelectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
        // For example, a selection of two lines and one panel yields a collection holding only the
        // two lines.
        final Collection<ConfigElement> lineElements = processElements(mySelectedElements);
        // When no line is selected, no executor is created and the command does nothing.
        if (!lineElements.isEmpty()) {
            final Site site = ModelHolder.getInstance().getSite();
            final Executor executor = AbstractMergeLinesExecutorFactory.getFactory().getPrepareMerge(site, lineElements);
            // The empty post-work runnable means nothing extra is queued once the executor is
            // done.
            UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, true, false);
        }
    }

    /**
     * Process elements.
     *
     * @param mySelectedElements
     *            the my selected elements
     * @return the collection
     */
    private Collection<ConfigElement> processElements(List<?> mySelectedElements) {
        // A LinkedList keeps the lines in selection order. The method returns an empty collection,
        // never null, when nothing matches.
        final Collection<ConfigElement> result = new LinkedList<>();
        for (final Object selElem : mySelectedElements) {
            if (selElem instanceof ConfigElement) {
                final ConfigElement configElement = (ConfigElement) selElem;
                // Type membership is checked by type name through isInstanceOf, not by Java class.
                if (configElement.isInstanceOf("LineElem")) {
                    result.add(configElement);
                }
            }
        }
        return result;
    }

}
