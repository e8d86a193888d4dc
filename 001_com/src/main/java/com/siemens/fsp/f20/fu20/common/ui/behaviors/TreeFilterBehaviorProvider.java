/*
 * Offers the single tree filter strategy, which matches elements by label text. getStrategy
 * ignores the selected key and returns a behavior that asks the given label provider for the text.
 * setStrategy accepts only keys that getStrategyKeySet lists, and that set holds just
 * LABEL_STRATEGY.
 */
package com.siemens.fsp.f20.fu20.common.ui.behaviors;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.TreeFilterBehavior;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.TreeFilterBehaviorData;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.TreeFilterBehaviorManager;

import java.util.HashMap;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * Filter behavior of the trees: an element matches by the text its label provider shows.
 */
public class TreeFilterBehaviorProvider implements TreeFilterBehaviorManager, TreeFilterBehaviorData
{
    /** Key of the strategy filtering by label text. */
    public static final String LABEL_STRATEGY = "label"; //$NON-NLS-1$

    /**
     * Returned as the default key; only setStrategy changes it.
     */
    private String _strategy = LABEL_STRATEGY;

    @Override
    public TreeFilterBehavior getStrategy(final ILabelProvider labelProvider)
    {
        return new TreeFilterBehavior()
        {
            @Override
            public String getText(final Object element)
            {
                // Without a label provider the element's string form is used, so a null element
                // yields "null".
                return labelProvider == null ? String.valueOf(element) : labelProvider.getText(element);
            }
        };
    }

    @Override
    public void setStrategy(final String strategyKey)
    {
        // Unknown keys are ignored; for example, "regex" leaves the key at "label".
        if (getStrategyKeySet().containsKey(strategyKey))
        {
            _strategy = strategyKey;
        }
    }

    @Override
    public HashMap<String, String> getStrategyKeySet()
    {
        // A new map is built on every call, so a caller that changes it does not affect later
        // calls.
        final HashMap<String, String> strategies = new HashMap<String, String>();
        strategies.put(LABEL_STRATEGY, LABEL_STRATEGY);
        return strategies;
    }

    @Override
    public String getDefaultStrategyKey()
    {
        return _strategy;
    }
}
