/*
 * Turns a list of problems into the full, unfiltered problems model that a
 * ShowProblemsBusinessLayer later filters. prepareFullModel first sets up the columns: the title,
 * a value definition and a width per column, and a column filter model in which every column
 * filter is active and the description column is the default. Only then does it ask getProblems
 * for the list, which subclasses override to read other kinds of source. Each Problem in the list
 * becomes a ProblemNode keyed by its severity key, with one table cell per column in column order.
 * Cell texts come from the LabelTextProvider for severities and elements, and from the current
 * BDV's resource manager for attributes.
 */
package com.siemens.fsp.f20.fu20.services.presentation.sp.usecases;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemsRootNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModelState;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.ModelBuilder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationI18nUtils;
import com.siemens.fsp.turia.common.problem.Problem;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the problems model of a given list of problems (e.g. the log of a command): one row a problem with its
 * severity, element, attribute and description.
 */
public class ListBasedModelBuilder implements ModelBuilder
{
    /**
     * Each column id is used three ways: as the id of its cell, as the suffix of the resource key
     * for its title, and as the suffix of its width key.
     */
    protected static final String PROBLEM_TYPE = "problemType"; //$NON-NLS-1$

    protected static final String PROBLEM_ELEMENT = "problemElement"; //$NON-NLS-1$

    protected static final String PROBLEM_ATTRIBUTE = "problemAttribute"; //$NON-NLS-1$

    protected static final String PROBLEM_DESCRIPTION = "problemDescription"; //$NON-NLS-1$

    /**
     * The default column order; subclasses pass their own order through the protected constructor.
     */
    private static final String[] COLUMNS = {PROBLEM_TYPE, PROBLEM_ELEMENT, PROBLEM_ATTRIBUTE, PROBLEM_DESCRIPTION};

    /**
     * Only the description column gets this width; every other column gets COLUMN_WIDTH.
     */
    private static final int DESCRIPTION_WIDTH = 300;

    private static final int COLUMN_WIDTH = 120;

    private static final String LABEL_TEXT_KEY = "label.text"; //$NON-NLS-1$

    private static final String COLUMN_WIDTH_KEY = "column.width"; //$NON-NLS-1$

    private static final String EMPTY = ""; //$NON-NLS-1$

    private final LabelTextProvider _labelTextProvider;

    private final String _title;

    /**
     * The order of this array decides the order of the value definitions, the position of each
     * column filter and the order of the cells in every line.
     */
    private final String[] _columns;

    /**
     * @param labelTextProvider the texts of elements and severities
     * @param title the title of the view
     */
    public ListBasedModelBuilder(final LabelTextProvider labelTextProvider, final String title)
    {
        this(labelTextProvider, title, COLUMNS);
    }

    /**
     * @param columns the ids of the columns, in their order
     */
    protected ListBasedModelBuilder(final LabelTextProvider labelTextProvider, final String title,
        final String[] columns)
    {
        _labelTextProvider = labelTextProvider;
        _title = title;
        _columns = columns;
    }

    /**
     * @param source the list of problems
     */
    @Override
    public ShowProblemsModel prepareFullModel(final Object source)
    {
        final ShowProblemsModel model = new ShowProblemsModel();
        // The title is stored on the model, not on the root node, so the INVALID model returned
        // below still carries it.
        model.store(LABEL_TEXT_KEY, _title);
        final ProblemsRootNode root = new ProblemsRootNode(source);
        final List<Pair<String, String>> definitions = new ArrayList<Pair<String, String>>();
        final FilterModel columnFilters = new FilterModel();
        // The loop index becomes the position of the column's filter node.
        for (int index = 0; index < _columns.length; index++)
        {
            final String columnId = _columns[index];
            final String title = ServicesPresentationPlugin.getDefault().getResourceString(
                PresentationResourceKeys.ADAPTERS_TABLEDESCRIPTOR_COLUMNS_PREFIX + columnId);
            definitions.add(new Pair<String, String>(columnId, title));
            // The width key is the prefix joined to the id, e.g. "column.width" +
            // "problemDescription" stores 300; any other column stores 120.
            root.store(COLUMN_WIDTH_KEY + columnId,
                Integer.valueOf(PROBLEM_DESCRIPTION.equals(columnId) ? DESCRIPTION_WIDTH : COLUMN_WIDTH));
            final FilterViewNode columnFilter = new FilterViewNode(columnId, index, true, true);
            columnFilter.setActive(true);
            columnFilter.store(LABEL_TEXT_KEY, title);
            columnFilters.getFilterNodes().add(columnFilter);
            // If the columns hold no description column, no default filter is set.
            if (PROBLEM_DESCRIPTION.equals(columnId))
            {
                columnFilters.setDefault(columnFilter);
            }
        }
        root.setValueDefinitions(definitions);
        model.setColumnTypeFilterModel(columnFilters);
        // The columns are set up first, so an INVALID model still has its column filter model,
        // though not the root with the value definitions.
        final List<?> problems = getProblems(source);
        if (problems == null)
        {
            model.setModelState(ShowProblemsModelState.INVALID);
            return model;
        }
        for (final Object object : problems)
        {
            // Entries that are not Problems are skipped. An empty list still gives a root with no
            // children, in state NOT_CALCULATED.
            if (object instanceof Problem)
            {
                final Problem problem = (Problem) object;
                final ProblemNode node = new ProblemNode(problem.getSeverity().getKey(), problem);
                // The line is built before the node is attached, because building it may store
                // image keys on the node.
                node.setTableLine(prepareTableLine(problem, node));
                node.setParent(root);
                root.addChild(node);
            }
        }
        model.setProblemsModel(root);
        model.setModelState(ShowProblemsModelState.NOT_CALCULATED);
        return model;
    }

    /**
     * @param source the source given to {@link #prepareFullModel(Object)}
     * @return the problems of the source, <code>null</code> if it holds none
     */
    protected List<?> getProblems(final Object source)
    {
        // Any List is taken as it is; any other source gives null, which makes prepareFullModel
        // return an INVALID model.
        return source instanceof List ? (List<?>) source : null;
    }

    private List<Pair<String, String>> prepareTableLine(final Problem problem, final ProblemNode node)
    {
        final List<Pair<String, String>> line = new ArrayList<Pair<String, String>>();
        // The element is resolved once per problem and reused by the element column. Problems that
        // are not ModelProblems show no element.
        final Object element = problem instanceof ModelProblem ? getElement((ModelProblem) problem) : null;
        for (final String columnId : _columns)
        {
            final String text;
            // A column id that matches none of the first three branches falls through to the last
            // one and shows problem.toString(), like the description column.
            if (PROBLEM_TYPE.equals(columnId))
            {
                text = _labelTextProvider.getSeverityText(problem.getSeverity());
            }
            else if (PROBLEM_ELEMENT.equals(columnId))
            {
                text = element == null ? EMPTY : _labelTextProvider.getText(element);
                if (element != null)
                {
                    // The image key is stored under the element column id followed by the
                    // element's text. The element may also be the id string returned by
                    // getElement.
                    node.store(PROBLEM_ELEMENT + text, PresentationFilteringUtils.getElementImageKey(element, true, true));
                }
            }
            else if (PROBLEM_ATTRIBUTE.equals(columnId))
            {
                text = problem instanceof ModelProblem ? getAttributeText((ModelProblem) problem) : EMPTY;
            }
            else
            {
                text = problem.toString();
            }
            line.add(new Pair<String, String>(columnId, text));
        }
        return line;
    }

    private static Object getElement(final ModelProblem problem)
    {
        // The element held by the problem comes first. Without it, the element id is looked up
        // through the ModelHolder's model manager.
        ConfigElement element = problem.getElement();
        if (element == null && problem.getElementID() != null)
        {
            element = ModelHolder.getInstance().getModelManager().getElementForElementId(problem.getElementID());
            // If the lookup finds nothing, the id's string is returned, so the element column
            // shows the raw id instead of staying empty.
            return element != null ? element : problem.getElementID().toString();
        }
        return element;
    }

    private static String getAttributeText(final ModelProblem problem)
    {
        // Without a feature, the stored feature name is used, and an empty text if that is null
        // too.
        final Feature feature = problem.getFeature();
        if (feature == null)
        {
            return problem.getFeatureName() == null ? EMPTY : problem.getFeatureName();
        }
        // This needs a ModelHolder instance with a current BDV whenever the problem has a feature.
        final BDVResourceManager resourceManager = ModelHolder.getInstance().getCurrentBDV().getResourceManager();
        if (feature instanceof Property)
        {
            // The property text also takes the name of the feature's category, or null if the
            // feature has none.
            return PresentationI18nUtils.getPropertyText(feature.getName(), feature.getConfigMetadata(),
                resourceManager, feature.getCategory() == null ? null : feature.getCategory().getName(), false);
        }
        if (feature instanceof Reference)
        {
            return resourceManager.getReferenceText(feature.getName(), false);
        }
        // Reference and ChildGroup texts come from the resource manager; any other kind of feature
        // shows its raw name.
        return feature instanceof ChildGroup ? resourceManager.getChildGroupText(feature.getName(), false)
            : feature.getName();
    }
}
