/*
 * Drives a ShowProblemsBusinessLayer through its states. The model starts INVALID. It turns
 * NOT_CALCULATED when sourceChanged hands it a list of problems, and CALCULATED once
 * filterSelected applies a FilterModel. Before building the layer, the test registers a bundle
 * context under the top I18N context name and creates both plugins. The label provider returns
 * String.valueOf of the element and the severity key, so the shown helper can read each row as
 * plain "severity description" text. Only filterSelected recomputes the rows, so every change to
 * the source, a node or a filter is followed by that call before the rows are checked.
 */
package com.siemens.fsp.f20.fu20.services.presentation.sp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModelState;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.FilterNodeFactory;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.turia.common.problem.Problem;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.NullLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The problems view of a command's log (job 14): the problems shown for the severity filters switched on. */
class ShowProblemsBusinessLayerTest
{
    @Test
    void filtersChooseTheProblemsShown() throws Exception
    {
        // The plugin objects are created only for what their constructors set up; neither instance
        // is kept.
        new CommonPlugin();
        final String name = I18NContextNames.getTopContextName();
        final BundleResolver resolver = new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());
        // The same resolver is passed as both resolver arguments of createBundleContext, and the
        // context is registered under the top context name read just above.
        I18NRegistryImpl.getInstance().registerContext(name, I18NComponent.createBundleContext(name,
            I18NComponent.createKeyFactory(SimpleStringKey.class, SimpleStringKey.CONSTUCTOR, null), false,
            new ReloadableResourceManager(name, NullLoader.getInstance()), resolver, resolver));
        new ServicesPresentationPlugin();
        final ShowProblemsBusinessLayer layer = new ShowProblemsBusinessLayer(new ListBasedModelBuilder(
            new LabelTextProvider()
            {
                @Override
                public String getText(final Object element)
                {
                    return String.valueOf(element);
                }

                @Override
                public String getSeverityText(final Severity severity)
                {
                    return severity.getKey();
                }
            }, "Log"));
        // With no source yet, the model reports INVALID.
        assertEquals(ShowProblemsModelState.INVALID, layer.getModel().getModelState());
        // One problem per severity, so each filter below decides exactly one row.
        layer.sourceChanged(Arrays.asList(new Problem(Severity.ERROR, null, null, "a"),
            new Problem(Severity.WARNING, null, null, "b"), new Problem(Severity.INFO, null, null, "c")));
        // A new source alone computes no rows; the state stays NOT_CALCULATED until a filter is
        // applied.
        assertEquals(ShowProblemsModelState.NOT_CALCULATED, layer.getModel().getModelState());

        final FilterModel filters = new FilterModel();
        // The third argument is the filter's active flag. With ERROR and INFO on and WARNING off,
        // the rows are "ERROR a" and "INFO c".
        filters.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.ERROR, 3, true, true));
        filters.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.WARNING, 2, false, true));
        filters.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.INFO, 1, true, true));
        layer.filterSelected(filters);
        assertEquals(ShowProblemsModelState.CALCULATED, layer.getModel().getModelState());
        assertEquals(Arrays.asList("ERROR a", "INFO c"), shown(layer));
        // Flipping ERROR off and WARNING on, then handing the same model to filterSelected again,
        // gives "WARNING b" and "INFO c".
        filters.getFilterNodes().get(0).setActive(false);
        filters.getFilterNodes().get(1).setActive(true);
        layer.filterSelected(filters);
        assertEquals(Arrays.asList("WARNING b", "INFO c"), shown(layer));

        // a problem of an element not visible is shown while the filter of those is on
        layer.sourceChanged(Arrays.asList(new Problem(Severity.INFO, null, null, "d"),
            new Problem(Severity.INFO, null, null, "e")));
        ((ProblemViewNode) layer.getModel().getProblemsModel().getChildren().iterator().next())
            .setElementVisible(false);
        // The node marked invisible holds problem d, so without a filter for invisible elements
        // only "INFO e" remains.
        layer.filterSelected(filters);
        assertEquals(Arrays.asList("INFO e"), shown(layer));
        // Adding the active INVISIBLE_FILTER_ID filter brings d back, giving both rows in source
        // order.
        filters.getFilterNodes().add(FilterNodeFactory.createFilterNode(
            ShowProblemsBusinessLayer.INVISIBLE_FILTER_ID, 0, true, false));
        layer.filterSelected(filters);
        assertEquals(Arrays.asList("INFO d", "INFO e"), shown(layer));

        // A source that is not a List leaves the model INVALID, even after filters are applied.
        layer.sourceChanged("not a list");
        layer.filterSelected(filters);
        assertEquals(ShowProblemsModelState.INVALID, layer.getModel().getModelState());
    }

    /** @return the severity and description columns of the problems shown */
    private static List<String> shown(final ShowProblemsBusinessLayer layer)
    {
        // Rows are read in the order of the problems model's children.
        final List<String> result = new ArrayList<String>();
        for (final BaseNode node : layer.getModel().getProblemsModel().getChildren())
        {
            // Every child of the problems model is expected to be a ProblemViewNode; any other
            // node type would make this cast throw.
            final ProblemViewNode problem = (ProblemViewNode) node;
            // getRight of a value-line entry holds its text. Because getSeverityText returns the
            // key, the ERROR problem with description "a" yields "ERROR a".
            result.add(problem.getValueLine().get(0).getRight() + " " + problem.getValueLine().get(3).getRight());
        }
        return result;
    }
}
