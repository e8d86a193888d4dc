package com.siemens.fsp.f20.fu20.ui.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.ConfigElemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemsRootNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModelState;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.ModelBuilder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Creates the model for the table on the show problems dialog.
 * 
 * 
 */
public class ShowAllProblemsModelBuilder implements ModelBuilder {

    /**
     * Separator for the severity keys joined into a read-only panel's problem id, e.g.
     * "ERROR,WARNING".
     */
    private static final String READ_ONLY_CONFIGELEMNODE_SPLIT_STRING = ","; //$NON-NLS-1$

    /**
     * At most three severity keys are collected into a read-only problem id.
     */
    private static final int PROBLEM_ID_SPLITTING_LENGTH = 3;

    private static final String[] DEFAULT_PROBLEM_COLUMNS_LONG = {
        "problemType", "problemElement", //$NON-NLS-1$ //$NON-NLS-2$
        "problemAttribute", //$NON-NLS-1$
        "problemDescription"}; //$NON-NLS-1$

    /**
     * Index into DEFAULT_PROBLEM_COLUMNS_LONG, so the default column filter is
     * "problemDescription". It must stay below the number of columns.
     */
    private static final int DEFAULT_FILTERING_NODE_INDEX = 3;

    /**
     * Column widths in the same order as DEFAULT_PROBLEM_COLUMNS_LONG; both arrays must keep the
     * same length.
     */
    private static final int[] DEFAULT_PROBLEM_COLUMNS_WIDTHS_LONG = {
        100, 150, 100, 300};

    private static final String EMPTY_STRING = ""; //$NON-NLS-1$


    private LabelTextProvider _elementLabelProvider = null;

    private ConfigElement _source;

    /**
     * Remembered so that a following call can patch this model instead of rebuilding it.
     */
    private ShowProblemsModel _lastModel = null;

    /**
     * 
     * @param labelTextProvider
     * @param source
     */
    public ShowAllProblemsModelBuilder(final LabelTextProvider labelTextProvider,
                    final ConfigElement source) {
        super();
        _elementLabelProvider = labelTextProvider;
        _source = source;
    }

    /**
     * The default model for showing the problems in a table.
     * 
     * @param change
     *            if change==null a full model is built , Otherwise a change
     *            model should be returned.
     * @return problemsModel
     * @see ModelBuilder#prepareFullModel(java.lang.Object)
     */
    public ShowProblemsModel prepareFullModel(final Object change) {
        ShowProblemsModel model = null;
        // A full build happens unless the change is an empty notification array and the last model
        // exists and is not INVALID.
        if (shouldBuildAll(change, _lastModel)) {
            model = new ShowProblemsModel();
            model.store(
                            "label.text", //$NON-NLS-1$
                            ServicesPresentationPlugin.getDefault().getResourceString(
                                            PresentationResourceKeys.SHOW_PROBLEMS_DIALOG_TITLE_TEXT));
            final ProblemsRootNode problemsRoot = new ProblemsRootNode(_source);
            setUpValueDefinitions(problemsRoot);
            model.setColumnTypeFilterModel(createColumnTypeFilterModel(problemsRoot
                            .getValueDefinitions()));
            model.setModelState(ShowProblemsModelState.INVALID);
            model.setProblemsModel(problemsRoot);
            fullModelRebuild(model);
        } else {
            // The partial path only revisits the stations of _source and updates them in place on
            // the previous model.
            model =
                            modelChangeAccordingDifference(_lastModel,
                                            SiteElementUtils.getStations(_source, true));
        }
        // Both paths store the result as the base for the next call.
        _lastModel = model;
        return model;
    }

    /**
     * Calculates partial ProblemViewnodes ProblemId value.
     * 
     * @param model
     *            the model we have to update
     * @param panels
     *            list of panels which should be recheck their problem id
     *            property
     * @return
     */
    protected ShowProblemsModel modelChangeAccordingDifference(final ShowProblemsModel model,
                    final List<ConfigElement> panels) {
        ConfigElemNode ceNode = null;
        final ShowAllProblemsProblemsProvider problemsProvider = getProblemsProvider(true);
        BaseNode node;
        for (final ConfigElement panel : panels) {
            node = model.getProblemsModel().getNodeForElement(panel);
            if (node instanceof ConfigElemNode) {
                ceNode = (ConfigElemNode) node;
            } else {
                continue;
            }
            // The XOR is true only when the node's read/write flag no longer matches the panel
            // status; unchanged panels are skipped.
            if (ceNode.isReadWritable() ^ panel.getStatus().equals(
                            ConfigElement.Status.READ_WRITABLE)) {
                // the node is only refreshed if its read writable state
                // differs from the status of the panel (conversion of panel)
                if (ceNode.isReadWritable()) {
                    // Becoming read-only drops the problem children, and the problem id is
                    // computed with null problems. That yields "" unless the panel status is
                    // READONLY, in which case it comes from the provider's maximum severity.
                    ceNode.setReadWritable(false);
                    ceNode.removeAllChildren();
                    // Prepare Table lane
                    ceNode.setTableLine(prepareTableLine(panel, ceNode));
                    ceNode.setProblemId(getConfigElemNodeProblemId(ceNode.isReadWritable(), null,
                                    panel, problemsProvider));
                } else {
                    ceNode.setReadWritable(true);
                    // Prepare Table lane
                    ceNode.setTableLine(prepareTableLine(panel, ceNode));
                    // Becoming read-writable rebuilds the children from the panel's problems. The
                    // problem id then stays null, because it is only computed for read-only nodes.
                    ceNode.removeAllChildren();
                    final List<ModelProblem> problems =
                                    new ArrayList<ModelProblem>(problemsProvider.getProblemsForPanel(panel));
                    processProblemsOfConfigElemNode(ceNode, problems, problemsProvider);
                    ceNode.setProblemId(getConfigElemNodeProblemId(ceNode.isReadWritable(),
                                    problems, panel, problemsProvider));
                }
            }
        }
        return model;
    }

    /**
     * 
     * @param model
     *            the model whose problems tree is rebuilt
     */
    protected void fullModelRebuild(final ShowProblemsModel model) {
        // Without a model or problems root there is nothing to rebuild and the state is left
        // untouched.
        if (model == null || model.getProblemsModel() == null) {
            return;
        }
        final ShowAllProblemsProblemsProvider problemsProvider = getProblemsProvider(true);
        // collect problems
        final Set<ModelProblem> problems = problemsProvider.getAllProblems(_source);

        // Sort panels with the element comparator of the presentation strategy registry.
        // Add GlobalConfig in front of all other
        final List<ConfigElement> panelsWithRetrievedProblems =
                        new ArrayList<ConfigElement>();
        for (final ConfigElement panel : getStations(model)) {
            panelsWithRetrievedProblems.add(panel);
        }
        Collections.sort(panelsWithRetrievedProblems, PresentationStrategyRegistry
                        .getInstance().getElementComparator());
        // The global config is inserted after sorting, so it always comes first regardless of the
        // comparator.
        panelsWithRetrievedProblems.add(0, getGlobalConfig(model));

        // loop over problems and create a map problems sorted by panels
        final Map<Integer, List<ModelProblem>> problemMap = new HashMap<Integer, List<ModelProblem>>();
        // A null or empty problem set leaves the map empty; panels still get nodes, just without
        // problem children.
        if (problems != null && !problems.isEmpty()) {
            List<ModelProblem> stationProblems;
            Integer panelId;
            for (final ModelProblem modelProblem : problems) {
                // Problems are grouped by panel id; site element problems and unresolvable ids
                // share the key Integer.MAX_VALUE.
                panelId = getPanelId(modelProblem);
                stationProblems = problemMap.get(panelId);
                if (stationProblems == null) {
                    stationProblems = new ArrayList<ModelProblem>();
                    problemMap.put(panelId, stationProblems);
                }
                stationProblems.add(modelProblem);
            }
        }
        createProblemsTree(model.getProblemsModel(), problemMap,
                        panelsWithRetrievedProblems, problemsProvider);
        // The state is only set once the tree has been built; prepareFullModel sets INVALID before
        // calling this.
        model.setModelState(ShowProblemsModelState.NOT_CALCULATED);
    }

    /**
     * @param status
     *            passed to the created provider
     * @return the {@link ShowAllProblemsProblemsProvider}
     */
    protected ShowAllProblemsProblemsProvider getProblemsProvider(boolean status) {
        return new ShowAllProblemsProblemsProvider(status);
    }

    /**
     * Returns the stations ({@link SiteElementUtils#getStations(ConfigElement)}).
     * @param model
     *            the show problems model
     * @return list of config elements for each panel
     */
    protected List<ConfigElement> getStations(final ShowProblemsModel model) {
        Assert.isNotNull(model, "Model can not be null"); //$NON-NLS-1$
        return SiteElementUtils.getStations((ConfigElement) model.getProblemsModel().getObject());
    }

    /**
     * Returns the global config element (
     * {@link SiteElementUtils#getGlobalConfigElement(ConfigElement)}).
     * @param model
     *            the show problems model
     * @return the global config element
     */
    protected ConfigElement getGlobalConfig(final ShowProblemsModel model) {
        Assert.isNotNull(model, "Model can not be null"); //$NON-NLS-1$
        return SiteElementUtils.getGlobalConfigElement((ConfigElement) model.getProblemsModel()
                        .getObject());
    }

    /**
     * Get the panelID for the element of the given problem. If the element is a SiteElement,
     * then return Integer.MAX_VALUE. If no panel ID can be determined, return
     * Integer.MAX_VALUE.
     * @param modelProblem
     *            problem to retrieve panel information
     * @return
     * 
     */
    private Integer getPanelId(final ModelProblem modelProblem) {
        // Defaults to Integer.MAX_VALUE, so the problem ends up in the root level group built by
        // buildProblemsTree.
        int result = Integer.MAX_VALUE;
        // if start element is any kind of SiteElem, then return Integer.MAX_VALUE
        if (!isSiteElem(modelProblem)) {
            if (modelProblem.getElementID() != null) {
                result = modelProblem.getElementID().getPanelId();
            } else {
                // Without an element id, the panel is taken from the loaded element's parental
                // element id; getElement() is dereferenced here, so it must be non-null in this
                // case.
                result = modelProblem.getElement().getID() != null ? modelProblem.getElement()
                                .getID().getParentalElementId().getPanelId()
                                : Integer.MAX_VALUE;
            }
        }
        return result;
    }

    /**
     * Checks whether the element given by modelProblem is of type siteelem.
     * 
     * @param modelProblem
     * @return
     */
    protected boolean isSiteElem(final ModelProblem modelProblem) {
        return ConfigDataUtils.isInstanceOf(modelProblem.getElement(),
                        "SiteElem"); //$NON-NLS-1$
    }

    /**
     * If the model state is invalid we have to build a full model.
     * 
     * @param change
     *            if this parameter is <code>null</code>, then its assumed, that a full rebuild
     *            is scheduled.
     * @param lastModel2
     * @return
     */
    protected boolean shouldBuildAll(final Object change, final ShowProblemsModel lastModel2) {
        // A null change always forces a full rebuild.
        if (change == null) {
            return true;
        }
        if (change instanceof ConfigurationChangedNotification[]) {
            // no- rebuild
            if (((ConfigurationChangedNotification[]) change).length <= 0
                            && lastModel2 != null
                            && !lastModel2.getModelState().equals(
                                            ShowProblemsModelState.INVALID)) {
                return false;
            }
        }
        return true;
    }

    /**
     * This methode should start the recreation of the configElemnNodes childs of type problems.
     * 
     * @param problemsRoot
     *            the whole problems node
     * @param problemMap
     *            the problems mapped by panel id
     */
    private void createProblemsTree(final ProblemsRootNode problemsRoot,
                    final Map<Integer, List<ModelProblem>> problemMap,
                    final List<ConfigElement> panelsWithRetrievedProblems,
                    final ShowAllProblemsProblemsProvider problemsProvider) {
        if(problemsRoot==null||panelsWithRetrievedProblems==null||panelsWithRetrievedProblems.isEmpty()){
            return;
        }
        List<ModelProblem> problems;
        //mainly the global element and all panels, that are response to the problemMap-Keys
        for (final ConfigElement configElement : panelsWithRetrievedProblems) {
            // A panel with no entry gets a null list, which the downstream methods treat like an
            // empty one.
            problems =
                            problemMap != null ? problemMap.get(configElement.getID()
                                            .getElementId().getPanelId()) : Collections
                                            .<ModelProblem>emptyList();
            createModelForPanel(problemsRoot, problemsProvider, configElement, problems);
        }
        // process any problems, that are not assigned to a panel or global
        // element by
        // creating nodes with the original element, that is responsible for
        // the problem.
        if (problemMap != null && problemMap.containsKey(Integer.MAX_VALUE)) {
            buildProblemsTree(problemsRoot, problemMap, problemsProvider);
        }

    }

    /**
     * This methode try to build the tree.
     * 
     * @param problemsRoot
     *            the ProblemsRootNode
     * @param problemMap
     *            the {@link Map}&lt;{@link Integer},{@link List}&lt;{@link ModelProblem}&gt;&gt; of problems
     */
    private void buildProblemsTree(final ProblemsRootNode problemsRoot,
                    final Map<Integer, List<ModelProblem>> problemMap,
                    final ShowAllProblemsProblemsProvider problemsProvider) {
        // add problems of SiteElement
        final List<ModelProblem> siteProblems = problemMap.get(Integer.MAX_VALUE);
        if (siteProblems == null || siteProblems.isEmpty()) {
            return;
        }
        ProblemNode node;
        for (final ModelProblem modelProblem : siteProblems) {
            node = new ProblemNode(modelProblem.getSeverity().getKey(), modelProblem);
            node.setTableLine(prepareTableLine(modelProblem, node));
            node.setParent(problemsRoot);
            // Visibility here is checked against the problem's element, while panel problems pass
            // the ModelProblem itself.
            node
                            .setElementVisible(problemsProvider.isVisible(
                                            modelProblem.getElement(), modelProblem.getFeatureName()));
            problemsRoot.addChild(node);
        }
    }

    /**
     * Creates the config element node of a panel and its problem nodes.
     * 
     * @param problemsRoot
     * @param problemsProvider
     * @param configElement
     * @param problems
     */
    private void createModelForPanel(final ProblemsRootNode problemsRoot,
                    final ShowAllProblemsProblemsProvider problemsProvider,
                    final ConfigElement configElement, final List<ModelProblem> problems) {
        // construct the configelemnentnode for this panel
        final boolean isReadWritable =
                        configElement.getStatus().equals(ConfigElement.Status.READ_WRITABLE);
        // The problem id is computed before the read/write flag is set on the node, from the same
        // status value.
        final ConfigElemNode newCENode =
                        new ConfigElemNode(getConfigElemNodeProblemId(isReadWritable,
                                        problems, configElement, problemsProvider), configElement);
        newCENode.setParent(problemsRoot);
        newCENode.setReadWritable(isReadWritable);
        // Prepare Table lane
        newCENode.setTableLine(prepareTableLine(configElement, newCENode));

        problemsRoot.addChild(newCENode);
        // Read-only panels get no problem child nodes; their severities are only summarised in the
        // problem id.
        if (isReadWritable) {
            processProblemsOfConfigElemNode(newCENode, problems, problemsProvider);
        }
    }


    /**
     * Calculate the problem id property,that is describing the most significant severity for this
     * node/panel.
     * 
     * @see ProblemViewNode#getProblemId()
     * @param isReadWritable
     * @param problems
     * @param configElement
     *            the model related to the configElementNode
     * @param problemsProvider
     *            the {@link ShowAllProblemsProblemsProvider} to calculate the most significant
     *            severity.
     * @return severity
     */
    private String getConfigElemNodeProblemId(final boolean isReadWritable,
                    final List<ModelProblem> problems, final ConfigElement configElement,
                    final ShowAllProblemsProblemsProvider problemsProvider) {
        // Read-writable nodes get a null problem id.
        String result = null;
        if (!isReadWritable) {
            // in read-only mode we have to show the max problem
            // severity to indicate if something is wrong for this
            // panel.
            result = EMPTY_STRING;
            if (problems != null && !problems.isEmpty()) {
                // find the severity and assemble result
                for (final ModelProblem modelProblem : problems) {
                    // Each severity key is added once, in the order the problems are met. For
                    // example ERROR, ERROR, INFO gives "ERROR,INFO".
                    if (!result.contains(modelProblem.getSeverity().getKey())) {
                        result =
                                        result.concat(result.equals(EMPTY_STRING)
                                                        ? EMPTY_STRING
                                                        : READ_ONLY_CONFIGELEMNODE_SPLIT_STRING)
                                                        .concat(modelProblem.getSeverity().getKey());
                    }
                    // Stops scanning once three distinct keys are present.
                    if (result.split(READ_ONLY_CONFIGELEMNODE_SPLIT_STRING).length == PROBLEM_ID_SPLITTING_LENGTH) {
                        // stop once three severities are collected
                        break;
                    }
                }
            } else if (configElement != null
                            && configElement.getStatus().equals(ConfigElement.Status.READONLY)) {
                result = getSeverityForReadOnlyPanels(configElement, problemsProvider);
            }
        }
        // otherwise this information isn't used
        return result;
    }


    /**
     * Inspects the specified panel/config element to return a String that contains the maximum
     * severity of problems for the panel. The returned string contains information
     * 
     * @param configElement
     *            The panel/config element
     * @param problemsProvider
     *            The provider used for filtering and returning problems.
     * 
     * @return a string indicating the maximum severity problem of the specified panel/config
     *         element. possible values: {@link Severity#ERROR},{@link Severity#WARNING},
     *         {@link Severity#INFO}, comma separated, in order of the severity, from left to right
     *         (highest severity to lowest).
     */
    private String getSeverityForReadOnlyPanels(final ConfigElement configElement,
                    final ShowAllProblemsProblemsProvider problemsProvider) {

        // Lists the maximum severity and every lower one. ERROR gives "ERROR,WARNING,INFO" and
        // WARNING gives "WARNING,INFO", built from toString values rather than getKey.
        String result = problemsProvider.getMaxSeverity(configElement).toString();
        if (result.equals(Severity.ERROR.toString())) { // Severity.Error
            result =
                            result.concat(READ_ONLY_CONFIGELEMNODE_SPLIT_STRING)
                                            .concat(Severity.WARNING.toString())
                                            .concat(READ_ONLY_CONFIGELEMNODE_SPLIT_STRING)
                                            .concat(Severity.INFO.toString());
        } else if (result.equals(Severity.WARNING.toString())) { // Severity.WARNING
            result =
                            result.concat(READ_ONLY_CONFIGELEMNODE_SPLIT_STRING).concat(
                                            Severity.INFO.toString());
        }
        return result;
    }

    private void processProblemsOfConfigElemNode(final ConfigElemNode newCENode,
                    final List<ModelProblem> problems,
                    final ShowAllProblemsProblemsProvider problemsProvider) {
        // A null or empty list leaves the node without children.
        if (newCENode == null || problems == null || problems.isEmpty()) {
            return;
        }
        // create the problemNodes for this panel
        ProblemNode node;
        for (final ModelProblem modelProblem : problems) {
            node = new ProblemNode(modelProblem.getSeverity().getKey(), modelProblem);
            // Prepare Table lane
            node.setTableLine(prepareTableLine(modelProblem, node));
            node
                            .setElementVisible(problemsProvider.isVisible(modelProblem,
                                            modelProblem.getFeatureName()));

            node.setParent(newCENode);
            newCENode.addChild(node);
        }
        return;
    }

    /**
     * Sets up the allowed columns on the table and other needed filtering models. If its requested
     * those information are already stored in a model. Otherwise the necessary models are composed
     * in this methode.
     * 
     * @param problemsRoot
     *            to set the additional information
     */
    private void setUpValueDefinitions(final ProblemsRootNode problemsRoot) {
        final List<Pair<String, String>> result =
                        new ArrayList<Pair<String, String>>();

        Pair<String, String> pair = null;
        String valueId;
        for (int i = 0; i < DEFAULT_PROBLEM_COLUMNS_LONG.length; i++) {
            valueId = DEFAULT_PROBLEM_COLUMNS_LONG[i];
            pair = new Pair<String, String>(valueId, getTranslation(valueId));
            // The width is stored under "column.width" plus the column id, e.g.
            // "column.widthproblemType" holds 100.
            problemsRoot.store("column.width" + valueId, //$NON-NLS-1$
                            DEFAULT_PROBLEM_COLUMNS_WIDTHS_LONG[i]);
            result.add(pair);
        }
        problemsRoot.setValueDefinitions(result);
    }

    /**
     * Get a translated column name by id.
     */
    protected String getTranslation(final String valueId) {
        return ServicesPresentationPlugin.getDefault().getResourceString(
                        PresentationResourceKeys.ADAPTERS_TABLEDESCRIPTOR_COLUMNS_PREFIX + valueId);
    }

    /**
     * creates the filter model to apply local filtering on the presentation data.
     * 
     * @param tableHeaders
     */
    private FilterModel createColumnTypeFilterModel(final List<Pair<String, String>> tableHeaders) {
        final FilterModel result = new FilterModel();
        FilterViewNode columnTypeFilterNode = null;
        int index = 0;
        for (final Pair<String, String> pair : tableHeaders) {
            // The filter index follows the column order, and every column filter starts active.
            columnTypeFilterNode = new FilterViewNode(pair.getLeft(), index, true, true);
            columnTypeFilterNode.setActive(true);
            columnTypeFilterNode.store("label.text", pair.getRight()); //$NON-NLS-1$
            result.getFilterNodes().add(columnTypeFilterNode);
            index += 1;
        }
        // get throws if there are fewer columns than DEFAULT_FILTERING_NODE_INDEX + 1.
        result.setDefault(result.getFilterNodes().get(
                        DEFAULT_FILTERING_NODE_INDEX));
        return result;
    }

    /**
     * Generates the table line entries for <b> a problem</b> for the table.
     * 
     * @param element
     * @param node
     *            the problemnode to set additional properties for the table handling
     * @return a list of pairs &lt;ColumnID,Text&gt; containing the text for a specific column for
     *         the table
     */
    private List<Pair<String, String>> prepareTableLine(final ModelProblem element,
                    final ProblemViewNode node) {
        final List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();
        Pair<String, String> pair = null;
        String text;
        // iterating over all columns and their ids and retrieving their
        // according text for the line to display in the table
        for (int i = 0; i < DEFAULT_PROBLEM_COLUMNS_LONG.length; i++) {
            text = getText(element, DEFAULT_PROBLEM_COLUMNS_LONG[i]);
            pair = new Pair<String, String>(DEFAULT_PROBLEM_COLUMNS_LONG[i], text);
            if (DEFAULT_PROBLEM_COLUMNS_LONG[i].equals("problemElement")) { //$NON-NLS-1$
                // generating a key for the element image
                node.store("problemElement" + text, //$NON-NLS-1$
                                getImageElementKey(element));
            }
            result.add(pair);
        }
        return result;
    }

    /**
     * Generates the table line entries for a <b> config element</b>for the table.
     * 
     * @param element
     *            the model of the node to get the informations to display for the table
     * @param node
     *            the node to set the displayed values for the table in tooltip
     * @return a list of pairs &lt;ColumnID,Text&gt; containing the text for a specific column for
     *         the table
     */
    private List<Pair<String, String>> prepareTableLine(final ConfigElement element,
                    final ProblemViewNode node) {
        final List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();
        Pair<String, String> pair = null;
        String text;
        // iterating over all columns and their ids and retrieving their
        // according text for the line to display in the table
        for (int i = 0; i < DEFAULT_PROBLEM_COLUMNS_LONG.length; i++) {
            text = getTextForConfigElem(element, DEFAULT_PROBLEM_COLUMNS_LONG[i]);
            pair = new Pair<String, String>(DEFAULT_PROBLEM_COLUMNS_LONG[i], text);
            if (DEFAULT_PROBLEM_COLUMNS_LONG[i].equals("problemElement")) { //$NON-NLS-1$
                // generating a key for the element image
                node.store(DEFAULT_PROBLEM_COLUMNS_LONG[i] + text, getImageElementKey(element));
            }
            result.add(pair);
        }
        return result;
    }

    /**
     * This methode receives a config element and a problem view column, and returns the
     * requested column text as string. Only the element column has a text.
     * 
     * @param element
     * @param columnID
     * @return String the string representation of the requested column
     */
    private String getTextForConfigElem(final ConfigElement element, final String columnID) {
        // Only the element column gets text for a config element row; the other columns stay
        // empty.
        String columnText = EMPTY_STRING;
        if ("problemElement".equals(columnID)) { //$NON-NLS-1$
            if (element != null) {
                columnText = _elementLabelProvider.getText(element);
            }
        }
        return columnText;

    }

    /**
     * determines the key for the image to show for the element , that are valid for ModelProblems
     * and ConfigElements.
     */
    protected String getImageElementKey(final Object object) {
        ConfigElement configElement = null;
        if (object instanceof ConfigElement) {
            configElement = (ConfigElement) object;
        } else if (object instanceof ModelProblem) {
            configElement = ((ModelProblem) object).getElement();
            // if the config element is not loaded, we have to
            // receive it from the model manager
            if (configElement == null && ((ModelProblem) object).getElementID() != null) {
                configElement =
                                ModelHolder.getInstance().getModelManager()
                                                .getElementForElementId(((ModelProblem) object).getElementID());
            }
        }
        // A null configElement is passed on here when the object is of another type or could not
        // be resolved.
        return PresentationFilteringUtils.getElementImageKey(configElement, true, true);
    }

    /**
     * This methode receives the problems model and an problem view property , and returns the
     * requested problems property as string.
     * 
     * @param problem
     * @param columnID
     * 
     * @return String the string representation of the requested column
     */
    private String getText(final ModelProblem problem, final String columnID) {
        String columnText = EMPTY_STRING;
        // getText requires a problem; Assert fails on null.
        Assert.isNotNull(problem);
        // switch over the allowed columns and build a string , containing all
        // column properties
        switch (columnID) {
            case "problemAttribute": //$NON-NLS-1$
                columnText = getAttributeText(problem);
                break;
            case "problemDescription": //$NON-NLS-1$
                columnText = problem.toString();
                break;
            case "problemElement": //$NON-NLS-1$
                final Object element = problem.getElement();
                if (element != null) {
                    columnText = _elementLabelProvider.getText(element);
                } else if (problem.getElementID() != null) {
                    // fallback: the element is not loaded, but a element id was
                    // related
                    // to it. Now we determine the config element , that belongs
                    // to it.
                    final ConfigElement source =
                                    ModelHolder.getInstance().getModelManager()
                                                    .getElementForElementId(problem.getElementID());
                    if (source != null) {
                        columnText = _elementLabelProvider.getText(source);
                    } else {
                        // fallback: if the element could not be determined
                        // show
                        // the element id as name
                        columnText = problem.getElementID().toString();
                    }
                }
                break;
            case "problemType": //$NON-NLS-1$
                // show the severity of the problem
                columnText +=
                                _elementLabelProvider.getSeverityText(problem.getSeverity());
                break;
            default:
                break;
        }
        return columnText;
    }

    /**
     * This methode builds the text for the attribute column.
     * 
     * @param problem
     *            the model problem we ajust the attribute text from
     * 
     * @return the text for the attribute column of the
     *         {@link ModelProblem} instance.
     */
    private String getAttributeText(final ModelProblem problem) {
        String attributeText = EMPTY_STRING;
        // if the feature of the problem is determined, we can extract the
        // attribute text
        // for the table with the BDV
        final Feature feature = problem.getFeature();
        if (feature != null) {
            final BDVResourceManager resourceManager =
                            ModelHolder.getInstance().getCurrentBDV().getResourceManager();
            if (feature instanceof Property) {
                // determine , if the attribute belongs to the process category
                final EnumValue processCategory =
                                feature.getConfigMetadata().getFeatureCategoryProcess();
                // Process category properties use the process text resource, and other properties
                // use the plain property text.
                if (processCategory.equals(feature.getCategory())) {
                    // we use the process text otherwise, not process text
                    attributeText =
                                    resourceManager.getPropertyProcessText(feature.getName(),
                                                    false);
                } else {
                    attributeText = resourceManager.getPropertyText(feature.getName(), false);
                }
            } else if (feature instanceof Reference) {
                attributeText = resourceManager.getReferenceText(feature.getName(), false);
            } else if (feature instanceof ChildGroup) {
                attributeText = resourceManager.getChildGroupText(feature.getName(), false);
            }
        } else {
            // fall back, if feature is not existing, the featureName should be
            // shown
            if (problem.getFeatureName() != null && !problem.getFeatureName().contains("null")) { //$NON-NLS-1$
                attributeText = problem.getFeatureName();
            }
        }
        return attributeText;
    }
}
