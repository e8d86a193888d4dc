package com.siemens.fsp.f20.fu20.services.presentation.sp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModel;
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

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The problems view model of a list of problems (the log of a command, job 14): the model the list based builder
 * makes, and the problems the business layer shows for the severity filters switched on.
 */
class ShowProblemsBusinessLayerTest
{
    private final ShowProblemsBusinessLayer _layer = new ShowProblemsBusinessLayer(
        new ListBasedModelBuilder(new LabelTextProvider()
        {
            @Override
            public String getText(final Object element)
            {
                return String.valueOf(element);
            }

            @Override
            public String getSeverityText(final Severity severity)
            {
                return severity.getKey().toLowerCase();
            }
        }, "Log"));

    @BeforeAll
    static void startPlugins() throws Exception
    {
        new CommonPlugin();
        final String name = I18NContextNames.getTopContextName();
        final BundleResolver resolver = new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());
        I18NRegistryImpl.getInstance().registerContext(name, I18NComponent.createBundleContext(name,
            I18NComponent.createKeyFactory(SimpleStringKey.class, SimpleStringKey.CONSTUCTOR, null), false,
            new ReloadableResourceManager(name, NullLoader.getInstance()), resolver, resolver));
        new ServicesPresentationPlugin();
    }

    @Test
    void severityFiltersChooseTheProblemsShown()
    {
        assertEquals(ShowProblemsModelState.INVALID, _layer.getModel().getModelState());
        _layer.sourceChanged(Arrays.asList(problem(Severity.ERROR, "no address"),
            problem(Severity.WARNING, "no text"), problem(Severity.INFO, "renamed")));
        assertEquals(ShowProblemsModelState.NOT_CALCULATED, _layer.getModel().getModelState());

        final FilterModel filters = new FilterModel();
        filters.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.ERROR, 3, true, true));
        filters.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.WARNING, 2, false, true));
        filters.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.INFO, 1, true, true));
        _layer.filterSelected(filters);
        assertEquals(ShowProblemsModelState.CALCULATED, _layer.getModel().getModelState());
        assertEquals(Arrays.asList("error|no address", "info|renamed"), shown(_layer.getModel()));

        filters.getFilterNodes().get(1).setActive(true);
        filters.getFilterNodes().get(0).setActive(false);
        _layer.filterSelected(filters);
        assertEquals(Arrays.asList("warning|no text", "info|renamed"), shown(_layer.getModel()));
    }

    @Test
    void problemsOfHiddenElementsNeedTheirFilterAndAnUnreadableSourceStaysInvalid()
    {
        _layer.sourceChanged(Arrays.asList(problem(Severity.ERROR, "hidden"), problem(Severity.ERROR, "shown")));
        ((ProblemViewNode) _layer.getModel().getProblemsModel().getChildren().iterator().next())
            .setElementVisible(false);
        final FilterModel filters = new FilterModel();
        filters.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.ERROR, 2, true, true));
        _layer.filterSelected(filters);
        assertEquals(Arrays.asList("error|shown"), shown(_layer.getModel()));
        filters.getFilterNodes().add(FilterNodeFactory.createFilterNode(
            ShowProblemsBusinessLayer.INVISIBLE_FILTER_ID, 1, true, false));
        _layer.filterSelected(filters);
        assertEquals(Arrays.asList("error|hidden", "error|shown"), shown(_layer.getModel()));
        _layer.filterSelected(null);
        assertEquals(2, shown(_layer.getModel()).size());

        _layer.sourceChanged("not a list of problems");
        _layer.filterSelected(filters);
        assertEquals(ShowProblemsModelState.INVALID, _layer.getModel().getModelState());
    }

    private static Problem problem(final Severity severity, final String text)
    {
        return new Problem(severity, null, null, text);
    }

    /** @return of each problem shown its severity and description columns */
    private static List<String> shown(final ShowProblemsModel model)
    {
        final List<String> result = new ArrayList<String>();
        for (final BaseNode node : model.getProblemsModel().getChildren())
        {
            final ProblemViewNode problemNode = (ProblemViewNode) node;
            result.add(problemNode.getValueLine().get(0).getRight() + "|"
                + problemNode.getValueLine().get(3).getRight());
        }
        return result;
    }
}
