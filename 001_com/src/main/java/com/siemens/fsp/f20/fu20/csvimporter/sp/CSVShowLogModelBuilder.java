/*
 * Builds the show-problems model for a CSV import log: prepareFullModel reads the log from a
 * BusinessLogProvider, groups its ModelProblem entries by panel ID, and adds one ConfigElemNode
 * under a ProblemsRootNode for each panel (the global element first, then the stations) that has
 * problems. Read-writable panels get one ProblemNode child per problem, while read-only ones carry
 * only a comma-joined severity ID. Every node's table line follows the four columns of
 * DEFAULT_PROBLEM_COLUMNS_LONG, whose order also fixes the column widths, the headers and the
 * filter model. Labels come from the injected LabelTextProvider, and the base model, element
 * lookups and attribute texts come from the ModelHolder singleton.
 */
package com.siemens.fsp.f20.fu20.csvimporter.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.ConfigElemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemsRootNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModelState;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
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
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.ModelBuilder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * ModelBuilder for "Import CSV Log" Funktion
 *
 */
public class CSVShowLogModelBuilder implements ModelBuilder {

    /**
     * Separator between severity keys in the ID of a read-only ConfigElemNode.
     */
    private static final String READ_ONLY_CONFIGELEMNODE_SPLIT_STRING = ","; //$NON-NLS-1$
    /**
     * Number of severity keys after which collecting a read-only node ID stops.
     */
    private static final int PROBLEM_ID_SPLITTING_LENGTH = 3;

    /**
     * Column IDs in display order; the index of each entry matches
     * DEFAULT_PROBLEM_COLUMNS_WIDTHS_LONG and the filter node index, so all of them must change
     * together.
     */
    private static final String [] DEFAULT_PROBLEM_COLUMNS_LONG = new String [] {
            "problemType", //$NON-NLS-1$
            "problemElement", //$NON-NLS-1$
            "problemAttribute", //$NON-NLS-1$
            "problemDescription" //$NON-NLS-1$
    };
    /**
     * Index 3 selects the "problemDescription" filter node as the default; it must stay below the
     * number of columns or the get call in createColumnTypeFilterModel fails.
     */
    private static final int DEFAULT_FILTERING_NODE_INDEX = 3;
    private static final int []  DEFAULT_PROBLEM_COLUMNS_WIDTHS_LONG = new int [] {100, 150, 100, 300};
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$
    /**
     * Supplies element and severity texts for table lines; it is used without a null check, so the
     * constructor argument must not be null.
     */
    private LabelTextProvider _elementLabelProvider = null;

    public CSVShowLogModelBuilder(LabelTextProvider labelTextProvider) {
           _elementLabelProvider = labelTextProvider;
      }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.f20.fu20.services.presentation.sp.ModelBuilder#prepareFullModel(java.lang.Object)
     */
    @Override
    public ShowProblemsModel prepareFullModel(Object source) {
        // The model starts INVALID and becomes NOT_CALCULATED only if the log is read without an
        // ExecutorException.
        ShowProblemsModel model = new ShowProblemsModel();
        model.store("label.text", //$NON-NLS-1$
                ServicesPresentationPlugin.getDefault().getResourceString(PresentationResourceKeys.SHOW_PROBLEMS_DIALOG_TITLE_TEXT));
        // The value definitions must be set on the root before the filter model is built, because
        // that model is derived from them.
        ProblemsRootNode problemsRoot = new ProblemsRootNode(ModelHolder.getInstance().getModel());
        setUpValueDefinitions(problemsRoot);
        model.setColumnTypeFilterModel(createColumnTypeFilterModel(problemsRoot.getValueDefinitions()));
        model.setModelState(ShowProblemsModelState.INVALID);

        List<?> modelProblems;

        // Any other source type leaves the model INVALID with no problems tree.
        if (source instanceof BusinessLogProvider) {
            try {
                BusinessLogProvider logProvider = (BusinessLogProvider) source;
                Map<Integer, List<ModelProblem>> problemMap = new HashMap<>();
                // Entries that are not ModelProblem instances are skipped below.
                modelProblems = logProvider.getLog(ModelHolder.getInstance().getBaseItem(), null);
                // With an empty or null log, the empty root is still set and the state still
                // becomes NOT_CALCULATED.
                if (modelProblems != null && !modelProblems.isEmpty()) {
                    List<ConfigElement> panelsWithRetrievedProblems = new ArrayList<>();
                    for (Object element : modelProblems) {
                        if (element instanceof ModelProblem) {
                            ModelProblem modelProblem = (ModelProblem) element;
                            // Problems without an element ID are grouped under a null key.
                            Integer panelId = modelProblem.getElementID() != null ? modelProblem.getElementID().getPanelId() : null;
                            List<ModelProblem> stationProblems = problemMap.get(panelId);
                            if (stationProblems == null) {
                                stationProblems = new ArrayList<>();
                                problemMap.put(panelId, stationProblems);
                            }
                            stationProblems.add(modelProblem);
                        }
                    }
                    // need to create the problems tree starting from root
                    panelsWithRetrievedProblems.add(SiteElementUtils.getGlobalConfigElement((ConfigElement) problemsRoot.getObject()));
                    for (ConfigElement panel : SiteElementUtils.getStations((ConfigElement) problemsRoot.getObject())) {
                        panelsWithRetrievedProblems.add(panel);
                    }
                    createProblemsTree(problemsRoot, problemMap, panelsWithRetrievedProblems);
                }
                // set problems tree
                model.setProblemsModel(problemsRoot);
                model.setModelState(ShowProblemsModelState.NOT_CALCULATED);
            } catch (ExecutorException e) {
                // model stays INVALID
            }
        }
        return model;
    }

    protected void createProblemsTree(ProblemsRootNode problemsRoot, Map<Integer, List<ModelProblem>> problemMap,
            List<ConfigElement> panelsWithRetrievedProblems) {
        if (problemsRoot == null || problemMap == null || panelsWithRetrievedProblems == null || problemMap.isEmpty()
                || panelsWithRetrievedProblems.isEmpty()) {
            return;
        }
        for (ConfigElement configElement : panelsWithRetrievedProblems) {
            // Each panel is matched to its problems through the panel ID of its own element ID,
            // the same key used when the map was filled.
            List<ModelProblem> problems = problemMap.get(configElement.getID().getElementId().getPanelId());
            if (problems != null && !problems.isEmpty()) {
                // Only read-writable panels get problem children; read-only panels appear as a
                // single node whose ID sums up the severities.
                boolean isReadWritable = configElement.getStatus().equals(ConfigElement.Status.READ_WRITABLE);
                // For read-writable panels the node ID is null.
                ConfigElemNode newCENode = new ConfigElemNode(getConfigElemNodeProblemId(isReadWritable, problems), configElement);
                newCENode.setParent(problemsRoot);
                newCENode.setReadWritable(isReadWritable);
                newCENode.setTableLine(prepareTableLine(configElement, newCENode));
                problemsRoot.addChild(newCENode);
                if (isReadWritable) {
                    processProblemsOfConfigElemNode(newCENode, problems);
                }
            }
        }
    }

    /**
     * Returns the ID of the ConfigElemNode. If the StationElement is ReadOnly, the String which will be returned has the form
     * "Severity1,Severity2,Severity3" (the distinct severity keys, at most three). Otherwise it will be null.
     *
     * @param isReadWritable
     * @param problems
     * @return
     */
    private String getConfigElemNodeProblemId(boolean isReadWritable, List<ModelProblem> problems) {
        // Result for a read-only panel whose problems have severity keys X, Y, X, Z, W: "X", then
        // "X,Y", the second X is skipped, then "X,Y,Z" splits into 3 parts and the loop stops, so
        // W is never added.
        String result = null;
        if (!isReadWritable) {
            result = EMPTY_STRING;
            for (ModelProblem modelProblem : problems) {
                // The duplicate check searches the joined string, so a key that occurs inside an
                // already added key also counts as present.
                if (!result.contains(modelProblem.getSeverity().getKey())) {
                    // The separator is added only in front of the second and later keys, so the
                    // string never starts with a comma.
                    result = result.concat((result.equals(EMPTY_STRING) ? EMPTY_STRING : READ_ONLY_CONFIGELEMNODE_SPLIT_STRING))
                            .concat(modelProblem.getSeverity().getKey());
                    if (result.split(READ_ONLY_CONFIGELEMNODE_SPLIT_STRING).length == PROBLEM_ID_SPLITTING_LENGTH) {
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Each problem becomes one ProblemNode whose ID is its severity key, in log order.
     */
    private void processProblemsOfConfigElemNode(ConfigElemNode newCENode, List<ModelProblem> problems) {
        if (newCENode == null || problems == null || problems.isEmpty()) {
            return;
        }
        for (ModelProblem modelProblem : problems) {
            ProblemNode node = new ProblemNode(modelProblem.getSeverity().getKey(), modelProblem);
            node.setTableLine(prepareTableLine(modelProblem, node));
            node.setParent(newCENode);
            newCENode.addChild(node);
        }
    }

    /**
     * For each column it stores a width under "column.width" plus the column ID, e.g.
     * "column.widthproblemType" gets 100, and a (column ID, translated header) pair.
     */
    private void setUpValueDefinitions(ProblemsRootNode problemsRoot) {
        List<Pair<String, String>> result = new ArrayList<>();
        Pair<String, String> pair = null;
        String valueId;
        for (int i = 0; i < DEFAULT_PROBLEM_COLUMNS_LONG.length; i++) {
            valueId = DEFAULT_PROBLEM_COLUMNS_LONG[i];
            pair = new Pair<>(valueId, getTranslation(valueId));
            problemsRoot.store(new StringBuilder("column.width").append(valueId).toString(), //$NON-NLS-1$
                    Integer.valueOf(DEFAULT_PROBLEM_COLUMNS_WIDTHS_LONG[i]));
            result.add(pair);
        }
        problemsRoot.setValueDefinitions(result);
    }

    /**
     * Looks up the resource string whose key is the table-descriptor column prefix followed by the
     * column ID.
     */
    protected String getTranslation(String valueId) {
        return ServicesPresentationPlugin.getDefault().getResourceString(new StringBuilder(PresentationResourceKeys.ADAPTERS_TABLEDESCRIPTOR_COLUMNS_PREFIX).append(valueId).toString());
    }

    /**
     * One active filter node per header, with its index matching the column position and its label
     * set to the translated header text.
     */
    private FilterModel createColumnTypeFilterModel(List<Pair<String, String>> tableHeaders) {
        FilterModel result = new FilterModel();
        FilterViewNode columnTypeFilterNode = null;
        int index = 0;
        for (Pair<String, String> pair : tableHeaders) {
            columnTypeFilterNode = new FilterViewNode(pair.getLeft(), index, true, true);
            columnTypeFilterNode.setActive(true);
            columnTypeFilterNode.store("label.text", pair.getRight()); //$NON-NLS-1$
            result.getFilterNodes().add(columnTypeFilterNode);
            index++;
        }
        result.setDefault(result.getFilterNodes().get(DEFAULT_FILTERING_NODE_INDEX));
        return result;
    }

    /**
     * Builds the four column texts for a problem row; for the element column it also stores the
     * element's image key on the node under "problemElement" plus that text.
     */
    private List<Pair<String, String>> prepareTableLine(ModelProblem element, ProblemViewNode node) {
        List<Pair<String, String>> result = new ArrayList<>();
        Pair<String, String> pair = null;
        for (int i = 0; i < DEFAULT_PROBLEM_COLUMNS_LONG.length; i++) {
            String text = getText(element, DEFAULT_PROBLEM_COLUMNS_LONG[i]);
            pair = new Pair<>(DEFAULT_PROBLEM_COLUMNS_LONG[i], text);
            if (DEFAULT_PROBLEM_COLUMNS_LONG[i].equals("problemElement")) { //$NON-NLS-1$
                node.store(new StringBuilder("problemElement").append(text).toString(), //$NON-NLS-1$
                        getImageElementKey(element));
            }
            result.add(pair);
        }
        return result;
    }

    /**
     * Only the element column has text for a panel row; the other three stay empty, but the image
     * key is stored the same way as for problem rows.
     */
    private List<Pair<String, String>> prepareTableLine(ConfigElement element, ProblemViewNode node) {
        List<Pair<String, String>> result = new ArrayList<>();
        Pair<String, String> pair = null;
        for (int i = 0; i < DEFAULT_PROBLEM_COLUMNS_LONG.length; i++) {
            String text = getTextForConfigElem(element, DEFAULT_PROBLEM_COLUMNS_LONG[i]);
            pair = new Pair<>(DEFAULT_PROBLEM_COLUMNS_LONG[i], text);
            if (DEFAULT_PROBLEM_COLUMNS_LONG[i].equals("problemElement")) { //$NON-NLS-1$
                node.store(new StringBuilder(DEFAULT_PROBLEM_COLUMNS_LONG[i]).append(text).toString(),
                        getImageElementKey(element));
            }

            result.add(pair);
        }
        return result;
    }

    private String getTextForConfigElem(ConfigElement element, String columnID) {
        String columnText = EMPTY_STRING;
        if ("problemElement".equals(columnID) && element != null) { //$NON-NLS-1$
            columnText = _elementLabelProvider.getText(element);
        }
        return columnText;
    }

    /**
     * Resolves a ConfigElement directly, or from a ModelProblem through its element and then its
     * element ID; any other object, or a failed lookup, passes null to getElementImageKey.
     */
    protected String getImageElementKey(Object object) {
        ConfigElement element = null;
        if (object instanceof ConfigElement) {
            element = (ConfigElement) object;
        } else if (object instanceof ModelProblem) {
            element = ((ModelProblem) object).getElement();
            if (element == null && ((ModelProblem) object).getElementID() != null) {
                element = ModelHolder.getInstance().getModelManager().getElementForElementId(((ModelProblem) object).getElementID());
            }
        }
        return PresentationFilteringUtils.getElementImageKey(element, true, true);
    }

    /**
     * The problem must not be null; an unknown column ID yields an empty string.
     */
    private String getText(ModelProblem problem, String columnID) {
        Assert.isNotNull(problem);
        String columnText = EMPTY_STRING;

        switch (columnID) {
            case "problemType": //$NON-NLS-1$
                columnText += _elementLabelProvider.getSeverityText(problem.getSeverity());
                break;
            case "problemAttribute": //$NON-NLS-1$
                columnText = getAttributeText(problem);
                break;
            case "problemElement": //$NON-NLS-1$
                Object element = problem.getElement();
                if (element != null) {
                    columnText = _elementLabelProvider.getText(element);
                } else {
                    // Element text falls back to the element resolved from the ID, then to the
                    // ID's own string, and stays empty if the problem has neither element nor ID.
                    if (problem.getElementID() != null) {
                        ConfigElement source = ModelHolder.getInstance().getModelManager().getElementForElementId(problem.getElementID());
                        if (source != null) {
                            columnText = _elementLabelProvider.getText(source);
                        } else {
                            columnText = problem.getElementID().toString();
                        }
                    }
                }
                break;
            case "problemDescription": //$NON-NLS-1$
                // The description column shows the problem's own toString text.
                columnText = problem.toString();
                break;
            default:
                break;
        }
        return columnText;
    }

    /**
     * Attribute text comes from the current BDV resource manager based on the feature's kind; a
     * feature that is not a Property, Reference or ChildGroup gives an empty string.
     */
    private String getAttributeText(ModelProblem problem) {
        String attributeText = EMPTY_STRING;
        final Feature feature = problem.getFeature();
        if (feature != null) {
            BDVResourceManager resourceManager = ModelHolder.getInstance().getCurrentBDV().getResourceManager();
            if (feature instanceof Property) {
                EnumValue processCategory = feature.getConfigMetadata().getFeatureCategoryProcess();
                // Properties in the metadata's process category use the process text, all others
                // use the plain property text.
                if (processCategory.equals(feature.getCategory())) {
                    attributeText = resourceManager.getPropertyProcessText(feature.getName(), false);
                } else {
                    attributeText = resourceManager.getPropertyText(feature.getName(), false);
                }
            } else {
                if (feature instanceof Reference) {
                    attributeText = resourceManager.getReferenceText(feature.getName(), false);
                } else {
                    if (feature instanceof ChildGroup) {
                        attributeText = resourceManager.getChildGroupText(feature.getName(), false);
                    }
                }
            }
        } else {
            // Without a feature object the raw feature name is used, unless it is null or contains
            // the text "null".
            if (problem.getFeatureName() != null && !problem.getFeatureName().contains("null")) { //$NON-NLS-1$
                attributeText = problem.getFeatureName();
            }
        }
        return attributeText;
    }
}
