package com.siemens.fsp.f20.fu20.common.ui.actions.effects;

import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the UI effects of an executor (e.g. selecting the created elements). An executor carries it as data under
 * {@value #UI_EFFECTS_KEY}; the effects run after the executor and again after its undo or redo.
 */
public class EffectContainer implements Runnable
{
    /** Key of the executor data holding the container. */
    public static final String UI_EFFECTS_KEY = "UIEffects"; //$NON-NLS-1$

    private final List<Runnable> _effects;

    private final boolean _isAsync;

    /**
     * @param effects the effects, run in this order
     * @param isAsync true to queue the effects on the UI thread, false to run them at once (on the UI thread)
     */
    public EffectContainer(final Collection<? extends Runnable> effects, final boolean isAsync)
    {
        // The effects are copied, so later changes to the passed collection do not reach this
        // container.
        _effects = new ArrayList<Runnable>(effects);
        _isAsync = isAsync;
    }

    @Override
    public void run()
    {
        // The effects run in list order. They may run again after an undo or redo, so each effect
        // must give a sensible result when repeated.
        for (final Runnable effect : _effects)
        {
            if (_isAsync)
            {
                CoreUIUtils.ensureAsyncExecOnUIThread(effect);
            }
            else
            {
                CoreUIUtils.ensureExecOnUIThread(effect);
            }
        }
    }

    /**
     * Runs the effect container the context carries, if any.
     *
     * @param context the executor (context); may be null
     */
    public static void runEffects(final ExecutorContext context)
    {
        // A null context and data of any other type are ignored.
        final Object effects = context == null ? null : context.getData(UI_EFFECTS_KEY);
        if (effects instanceof EffectContainer)
        {
            ((EffectContainer)effects).run();
        }
    }
}
