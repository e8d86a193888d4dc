/*
 * Tests three common UI helpers without a workbench: filter nodes built by FilterNodeFactory, the
 * strategies of TreeFilterBehaviorProvider, and AffectedObjectsAdapter on an executor context.
 */
package com.siemens.fsp.f20.fu20.common.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterViewNode;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.behaviors.TreeFilterBehaviorProvider;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.FilterNodeFactory;
import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.jface.viewers.LabelProvider;
import org.junit.jupiter.api.Test;

class CommonUiModelTest
{
    @Test
    void severityFilterOfTheProblemsViewIsNamedAfterTheSeverity()
    {
        // A Severity value yields a node whose id is the severity's key, ordered 3, with the
        // active and visible flags set. The node is also expected to be editable.
        final FilterViewNode errors = FilterNodeFactory.createFilterNode(Severity.ERROR, 3, true, true);
        // Both flags false give a node that is neither active nor visible.
        final FilterViewNode hidden = FilterNodeFactory.createFilterNode("invisible", 2, false, false);

        assertEquals(Severity.ERROR.getKey(), errors.getId());
        assertEquals(3, errors.getOrder());
        assertTrue(errors.isActive() && errors.isVisible() && errors.isEditable());
        assertFalse(hidden.isActive() || hidden.isVisible());
    }

    @Test
    void treeFilterMatchesTheLabelAndKeepsItsOnlyStrategy()
    {
        final TreeFilterBehaviorProvider provider = new TreeFilterBehaviorProvider();
        // Prefixes each element's text, so the strategy's output can be traced back to this
        // provider.
        final LabelProvider labels = new LabelProvider()
        {
            @Override
            public String getText(final Object element)
            {
                return "Zone " + element;
            }
        };

        // The strategy takes its text from the label provider: 7 becomes "Zone 7".
        assertEquals("Zone 7", provider.getStrategy(labels).getText(Integer.valueOf(7)));
        // An unknown key does not change the default, and the provider keeps exactly one strategy
        // key.
        provider.setStrategy("unknown");
        assertEquals(TreeFilterBehaviorProvider.LABEL_STRATEGY, provider.getDefaultStrategyKey());
        assertEquals(1, provider.getStrategyKeySet().size());
    }

    @Test
    void effectsWorkOnTheObjectsTheExecutorAffected()
    {
        final Collection<?> affected = Arrays.asList("panel 1", "zone 2");
        // Only getAffectedObjects carries data. setData throws, so any write by the adapter would
        // fail the test.
        final ExecutorContext executor = new ExecutorContext()
        {
            @Override
            public Collection<?> getAffectedObjects()
            {
                return affected;
            }

            @Override
            public Object getData(final String key)
            {
                return null;
            }

            @Override
            public String getLabel()
            {
                return "create";
            }

            @Override
            public Collection<?> getResult()
            {
                return Collections.emptyList();
            }

            @Override
            public void setData(final String key, final Object val)
            {
                throw new UnsupportedOperationException();
            }
        };

        // The adapter exposes the executor's affected objects unchanged.
        assertEquals(affected, new AffectedObjectsAdapter(executor).getCollection());
        // A null executor yields an empty collection rather than an error.
        assertTrue(new AffectedObjectsAdapter(null).getCollection().isEmpty());
    }
}
