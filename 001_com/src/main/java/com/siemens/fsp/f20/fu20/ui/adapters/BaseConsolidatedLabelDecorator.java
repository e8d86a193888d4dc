package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitor;

import java.util.List;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

/**
 * This Decorator adds the uils to the ogirginal decorator to provide consilidating
 * 
 */
public abstract class BaseConsolidatedLabelDecorator implements ILightweightLabelDecorator {

    private static final String UNUSED_DECORATORS =
            "com.siemens.fsp.f20.fu20.ui.unuseddecorators";

    /**
     * @param element
     *            The element to decorate.
     * @param decoration
     *            The decoration to manage.
     */
    public final void decorate(Object element, IDecoration decoration) {
        // Decoration runs only outside a consolidation transaction and only when this decorator's
        // id is not listed as skipped in the decoration context; the work itself is handed to the
        // UI thread.
        if (!PresentationConsMonitor.getInstance().isConsolidating() && isDecoratorUsed(decoration)) {
            CoreUIUtils.ensureExecOnUIThread(getDecorationRunable(element, decoration));
        }
    }

    /**
     * The context property is optional. Any value that is not a List, including null, leaves the
     * decorator in use.
     */
    private boolean isDecoratorUsed(IDecoration decoration) {
        Object unusedDecObj =
                decoration.getDecorationContext().getProperty(UNUSED_DECORATORS);
        boolean isDecoratorSkipped =
                (unusedDecObj instanceof List<?> && ((List<?>) unusedDecObj).contains(getId()));

        return !isDecoratorSkipped;
    }

    /**
     * @param element
     *            element.
     * @param decoration
     *            decoration.
     * @return Runnable.
     */
    protected abstract Runnable getDecorationRunable(Object element, IDecoration decoration);

    /**
     * @return String. The decorator's id.
     */
    protected abstract String getId();

    /**
     * {@inheritDoc}
     */
    public void addListener(ILabelProviderListener listener) {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     */
    public void dispose() {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     */
    public boolean isLabelProperty(Object element, String property) {
        // Property changes never trigger a relabel through this decorator.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public void removeListener(ILabelProviderListener listener) {
        // nothing to do
    }

}
