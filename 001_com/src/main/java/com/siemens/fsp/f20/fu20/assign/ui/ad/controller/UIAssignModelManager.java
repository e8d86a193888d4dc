package com.siemens.fsp.f20.fu20.assign.ui.ad.controller;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.ModelStateReason;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeNode;
import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignViewComponents;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.AssignControllerStateUtils;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.AssignControllerUtils;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.AssignPreferencesUtils;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.NavigationUtils;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.UIInfoUpdater;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIConversionUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * A controller class executing analysis on the provided AssignModel instance.
 */
public class UIAssignModelManager {

    private static final Log LOGGER = LogFactory.getLog(AssignUIPlugin.getDefault(), UIAssignModelManager.class);

    private static final int INITIAL_DEST_NODES_CAPACITY = 2;
    private static final int INITIAL_CATEG_ROOTS_CAPACITY = 2;
    private static final String LOG_MSG_CLOSING_SIGN = ">";
    private static final String DEFAULT_INFO_NODE_ID = "infoNode";

    private AssignModel _assignModel;
    /**
     * This stays an empty list until the constructor's call to setModel computes the real
     * components.
     */
    private Collection<AssignViewComponents> _requiredAssignViewComponents = Collections.emptyList();
    private Map<AssignViewComponents, List<DestinationEntryNode>> _assignableDestinationNodesMap;
    private Map<AssignViewComponents, List<DestinationEntryNode>> _assignableDestinationNodesWithSerilaNrMap;
    private Map<AssignViewComponents, AssignModelNode> _categoryRoots = new HashMap<AssignViewComponents, AssignModelNode>(
            INITIAL_CATEG_ROOTS_CAPACITY);
    /**
     * Sized to the number of site editing taskcards, since createStaticCategoriesModel stores
     * exactly one node per taskcard.
     */
    private final Map<Taskcard, AssignModelNode> _allCategories = new HashMap<Taskcard, AssignModelNode>(Taskcard
            .getSiteEditingTaskcards().size());
    private AssignModelNode _infoNode = null;
    private boolean _isDataMatrixActive = false;
    private List<String[]> _automaticModeResults = new LinkedList<String[]>();

    /**
     * Constructs a new UIAssignModelManager instance.
     * 
     * @param assignModel
     *            the assignModel to set
     */
    public UIAssignModelManager(AssignModel assignModel) {
        // The static categories must exist before setModel runs, because setModel calls
        // updateUIInfo, which fills the category roots with nodes taken from _allCategories.
        createStaticCategoriesModel();
        setModel(assignModel);
    }

    /**
     * Calculates the view components required for the current model and data matrix state.
     */
    private Collection<AssignViewComponents> calculateRequiredAssignViewComponents() {
        Assert.isNotNull(_assignModel, "The assign model should be set first");
        return AssignControllerStateUtils.getRequiredAssignViewComponents(_assignModel, isDataMatrixActive());
    }

    /**
     * Creates a category node for every site editing taskcard and the (empty) category roots of the destination
     * selectors.
     */
    private void createStaticCategoriesModel() {
        for (Taskcard taskcard : Taskcard.getSiteEditingTaskcards()) {
            // The taskcard ordinal serves as the node id, and the children list is immutable and
            // empty, so these category nodes are always leaves.
            final AssignModelNode taskCardNode = new AssignModelNode(taskcard.ordinal(), taskcard.name(), taskcard,
                    Collections.<AssignModelNode> emptyList());
            final String taskcardText = CommonUIPlugin.getDefault().getResourceString(
                    CommonUIResourceKeys.PERSPECTIVE_NAME_PREFIX + UIConversionUtils.toPerspectiveId(taskcard));
            // The label is resolved once, at construction time, from the perspective name resource
            // of the taskcard.
            taskCardNode.store("label.text", taskcardText);

            _allCategories.put(taskcard, taskCardNode);
        }

        // The two destination category roots start with mutable children lists, because
        // updateUIInfo clears and refills them.
        AssignModelNode destinationCategoriesRoot = new AssignModelNode(0, "destinationCategoriesRootNode", null,
                new LinkedList<AssignModelNode>());
        AssignModelNode subDestinationCategoriesRoot = new AssignModelNode(0, "subDestinationCategoriesRootNode", null,
                new LinkedList<AssignModelNode>());

        _categoryRoots.put(AssignViewComponents.DESTINATION_SELECTOR, destinationCategoriesRoot);
        _categoryRoots.put(AssignViewComponents.SUB_DESTINATION_SELECTOR, subDestinationCategoriesRoot);
    }

    /**
     * Returns an instance of the {@link ModelStateReason} class associated with this AssignModel instance.
     * 
     * @return an instance of the {@link ModelStateReason} class associated with this AssignModel instance
     */
    public ModelStateReason getState() {
        return _assignModel.getModelStateReason();
    }

    /**
     * Sets the specified assignModel as the current model of this {@link UIAssignModelManager}.
     * 
     * @param assignModel
     *            the assignModel to be set
     */
    public final void setModel(AssignModel assignModel) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".setModel: New model is set");
        }

        _assignModel = assignModel;
        // This must follow the assignment of _assignModel, since the calculation asserts that a
        // model is set and reads the data matrix flag.
        _requiredAssignViewComponents = calculateRequiredAssignViewComponents();

        if (_requiredAssignViewComponents.contains(AssignViewComponents.INFO_AREA)) {
            // The info node exists only while INFO_AREA is required. Its name id is a resource key
            // that depends on the model state, so it is rebuilt on every setModel call.
            _infoNode = new AssignModelNode(-1, getInfoNodeId(_assignModel.getModelStateReason()), null,
                    Collections.<AssignModelNode> emptyList());
        } else {
            _infoNode = null;
        }

        updateUIInfo();
    }

    /**
     * Returns the assignable nodes with a serial number for the specified component, or an empty collection if there
     * are none.
     */
    public Collection<DestinationEntryNode> getAssignableEntryNodesWithSerialNr(AssignViewComponents component) {
        // The map is rebuilt by updateUIInfo, which setModel always calls, so it is never read
        // before it exists once a model is set.
        return _assignableDestinationNodesWithSerilaNrMap.containsKey(component) ? _assignableDestinationNodesWithSerilaNrMap
                .get(component) : Collections.<DestinationEntryNode> emptyList();
    }

    /**
     * Returns the first assignable node of the specified component having the specified serial number, or
     * <tt>null</tt> if there is none or the serial number is empty.
     */
    public DestinationEntryNode getSingleAssignableEntryNodeWithSerialNr(AssignViewComponents component, String serialNr) {

        DestinationEntryNode nodeWithSerialNr = null;
        // A null or empty serial number returns null without searching. Otherwise the first node
        // in list order with an equal serial number wins, and later duplicates are ignored.
        if (serialNr != null && !serialNr.isEmpty()) {
            for (DestinationEntryNode singleNode : getAssignableEntryNodesWithSerialNr(component)) {
                if (serialNr.equals(AssignControllerUtils.getSerialNr(singleNode))) {
                    nodeWithSerialNr = singleNode;
                    break;
                }
            }
        }
        return nodeWithSerialNr;
    }

    /**
     * Returns the results collected in automatic mode; they are cleared when the data matrix is deactivated.
     */
    public List<String[]> getAutomaticModeResults() {
        return _automaticModeResults;
    }

    /**
     * Returns an instance of the {@link AssignModel} representing a sub-part of this category model for a specified
     * {@link AssignViewComponents}.
     * 
     * @param component
     *            the {@link AssignViewComponents} instance to get a model representations for
     * @return an instance of the root node for the specified {@link AssignModelNode} instance
     */
    public AssignModelNode getCategoriesModelSubpart(AssignViewComponents component) {
        // Only DESTINATION_SELECTOR and SUB_DESTINATION_SELECTOR have category roots; any other
        // component returns null.
        return _categoryRoots.get(component);
    }

    /**
     * Returns a model for specified {@link Taskcard} instance.
     * 
     * @param taskcard
     *            the {@link Taskcard} instance to get the model for
     * @return a model for specified {@link Taskcard} instance
     */
    public AssignModelNode getCategoryModel(Taskcard taskcard) {
        // Returns null for taskcards that are not site editing taskcards, because only those are
        // put into the map.
        return _allCategories.get(taskcard);
    }

    /**
     * Return a String id of the information node depending on the value of the specified {@link ModelStateReason}.
     * 
     * @param modelStateReason
     *            the value of {@linkplain ModelStateReason} to return the String id for
     * @return a String id of the information node depending on the value of the specified {@link ModelStateReason}
     */
    private String getInfoNodeId(ModelStateReason modelStateReason) {
        String nodeId;
        // The model state reason must not be null, because a switch on a null enum throws
        // NullPointerException. States not listed here map to DEFAULT_INFO_NODE_ID.
        switch (modelStateReason) {
            case INVALID_MULTI_TYPE_INPUT: {
                nodeId = AssignUIResourceKeys.DIALOGS_ASSIGNDIALOG_INVALIDMULTISELECTION;
                break;
            }
            case NO_ASSIGNABLE_SOURCE: {
                nodeId = AssignUIResourceKeys.DIALOGS_ASSIGNDIALOG_NOTASSIGNABLESOURCE;
                break;
            }
            case NO_TYPE_INPUT: {
                nodeId = AssignUIResourceKeys.DIALOGS_ASSIGNDIALOG_NOTYPEINPUT;
                break;
            }
            case NO_ASSIGNABLE_ELEMENTS: {
                nodeId = AssignUIResourceKeys.DIALOGS_ASSIGNDIALOG_NOASSIGNABLEELEMENTS;
                break;
            }
            default: {
                nodeId = DEFAULT_INFO_NODE_ID;
                break;
            }
        }
        return nodeId;
    }

    /**
     * Returns an instance of the {@link AssignModel} representing a sub-part of this model for a specified
     * {@link AssignViewComponents}.
     * 
     * @param component
     *            the {@link AssignViewComponents} instance to get a model representations for
     * @return an instance of the root node for the specified {@link AssignModelNode} instance
     */
    public AssignModelNode getModelSubpart(AssignViewComponents component) {
        Object typeModel;
        switch (component) {
            case TYPE_SELECTOR: {
                typeModel = _assignModel.getTypeModel();
                break;
            }
            case DESTINATION_SELECTOR: {
                typeModel = _assignModel.getDestinationTree();
                break;
            }
            case SUB_DESTINATION_SELECTOR: {
                typeModel = _assignModel.getSubDestinationTree();
                break;
            }
            case TEMPLATE_SELECTOR: {
                typeModel = _assignModel.getTemplateModel();
                break;
            }
            case INFO_AREA: {
                typeModel = _infoNode;
                break;
            }
            // Components without a case here yield null, which updateUIInfo skips.
            default: {
                typeModel = null;
            }
        }

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".getModelSubpart: Model Sub-part has been found: <" + (typeModel != null) + "> for the: <"
                    + component + "> component.");
        }
        // Every getter above must return an AssignModelNode or null, otherwise this cast throws
        // ClassCastException.
        return (AssignModelNode) typeModel;
    }

    /**
     * Returns the next assignable node for the specified {@link AssignViewComponents}. The search is started with the
     * specified {@link DestinationEntryNode startNode}. If the specified start node is <tt>null</tt> then start node is
     * triggered at the root element which contains some assignable children (searched in depth, form left to right).
     * 
     * @param component
     *            the component to look the next assignable element in
     * @param startNode
     *            the node to start the search at if specified :)
     * @return the next assignable node or previous element if the next assignable element can't be found (probably the
     *         last assignable element)
     */
    public DestinationEntryNode getNextAssignable(AssignViewComponents component, DestinationEntryNode startNode) {
        Assert.isNotNull(component);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("getNextAssignable: component: <" + component + ">, startNode: <"
                    + ((startNode != null) ? startNode.get("label.text") : "--null--")
                    + LOG_MSG_CLOSING_SIGN);
        }

        // If the component has no assignable nodes, the start node is returned unchanged, which
        // may be null.
        DestinationEntryNode nextNode = startNode;
        final List<DestinationEntryNode> assignableDestinationNodes = _assignableDestinationNodesMap.get(component);

        if (!assignableDestinationNodes.isEmpty()) {
            if (startNode != null) {
                // Search the next assignable element from the current startNode.
                nextNode = NavigationUtils.getNextAssignable(startNode, assignableDestinationNodes);

            } else {
                // With no start node, the search begins at the component's root. If that root is
                // not a DestinationNode, the result stays null.
                AssignModelNode rootNode = getModelSubpart(component);

                if (rootNode instanceof DestinationNode) {
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(".getNextAssignable: Starting at rootNode: <" + rootNode.get("label.text")
                                + LOG_MSG_CLOSING_SIGN);
                    }

                    // Start the search from the next node in depth (a left hand side child)
                    nextNode = NavigationUtils.getNextAssignableChildNode((rootNode), null);

                    if (nextNode == null) {
                        LOGGER.error(".getNextAssignable: node: <" + rootNode.get("label.text")
                                + "> shold have some assignable chidren but has none");
                    }
                }
            }
        }
        return nextNode;
    }

    /**
     * Returns the previous assignable node for the specified {@link AssignViewComponents}. The search is started with
     * the specified {@link DestinationEntryNode startNode}. If the specified start node is <tt>null</tt> then start
     * node is an element which contains some assignable children (searched in depth, form left to right).
     * 
     * @param component
     *            the component to look the previous assignable element in
     * @param startNode
     *            the node to start the search at if specified :)
     * @return the previous assignable node or next element if the previous assignable element can't be found (probably
     *         the last assignable element)
     */
    public DestinationEntryNode getPreviousAssignable(AssignViewComponents component, DestinationEntryNode startNode) {
        Assert.isNotNull(component);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("getPreviousAssignable: component: <" + component + ">, startNode: <"
                    + ((startNode != null) ? startNode.get("label.text") : "--null--")
                    + LOG_MSG_CLOSING_SIGN);
        }

        // As in getNextAssignable, an empty assignable list leaves the start node as the result.
        DestinationEntryNode previousNode = startNode;
        final List<DestinationEntryNode> assignableDestinationNodes = _assignableDestinationNodesMap.get(component);

        if (!assignableDestinationNodes.isEmpty()) {
            if (startNode != null) {
                previousNode = NavigationUtils.getPreviousAssignable(startNode, assignableDestinationNodes);

            } else {
                // With no start node, the search begins at the component's root. The result stays
                // null unless that root is a DestinationNode.
                AssignModelNode rootNode = getModelSubpart(component);

                if (rootNode instanceof DestinationNode) {
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(".getPreviousAssignable: Starting at rootNode: <"
                                + rootNode.get("label.text") + LOG_MSG_CLOSING_SIGN);
                    }
                    previousNode = NavigationUtils.getPreviousAssignableChildNode(rootNode, null);

                    if (previousNode == null) {
                        LOGGER.error(".getPreviousAssignable: node: <" + rootNode.get("label.text")
                                + "> shold have some assignable chidren but has none");
                    }
                }
            }
        }
        return previousNode;
    }

    /**
     * Returns a collection of known required {@link AssignViewComponents}.
     * 
     * @return a collection of known required {@link AssignViewComponents} s.
     * @see AssignViewComponents
     */
    public Collection<AssignViewComponents> getRequiredAssignViewComponents() {
        // The assertion guards against reading the components before any model has been set.
        Assert.isNotNull(_assignModel, "The assign model should be set first");
        return _requiredAssignViewComponents;
    }

    /**
     * Returns next selectable node using specified node as a referent point.
     * 
     * @param startNode
     *            the node to start the searching at if specified otherwise the root element of the TypeSelector will be
     *            taken
     * @return next selectable node using specified node as a referent point; <tt>null</tt> is returned if no start
     *         node is specified and the TypeSelector root is not a {@link TypeNode}, or if no selectable node is found.
     * @see UIAssignModelManager#getModelSubpart(AssignViewComponents)
     */
    public TypeNode getTypeSelectorNextSelectable(TypeNode startNode) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".getTypeSelectorNextSelectable: start node: <"
                    + ((startNode != null) ? startNode.getNameId() : "NULL") + LOG_MSG_CLOSING_SIGN);
        }

        TypeNode nextNode = null;
        TypeNode realStartNode = null;

        if (startNode == null) {
            AssignModelNode rootNode = getModelSubpart(AssignViewComponents.TYPE_SELECTOR);
            if (rootNode instanceof TypeNode) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(".getNextAssignable: Starting at rootNode: <" + rootNode.get("label.text")
                            + LOG_MSG_CLOSING_SIGN);
                }
                realStartNode = (TypeNode) rootNode;

            } else {
                LOGGER.error(".getTypeSelectorNextSelectable: node: <"
                        + ((rootNode != null) ? rootNode.get("label.text") : "--null--")
                        + "> should be an instance of the TypeNode but isn't");
            }
        } else {
            realStartNode = startNode;
        }

        if (realStartNode != null) {
            // A caller-supplied start node is used directly. The type selector root is consulted
            // only when none is given.
            nextNode = NavigationUtils.getNextSelectable(realStartNode);
        }
        return nextNode;
    }

    /**
     * If necessary, extends the {@link UIAssignModelManager#_assignableDestinationNodesWithSerilaNrMap map} containing
     * all assignable {@link DestinationEntryNode nodes} containing a valid serial number with (some) new entries
     * extracted from the specified nodes collection for the specified {@link AssignViewComponents component}.
     * 
     * @param component
     *            the {@link AssignViewComponents} entry to update in the
     *            {@link UIAssignModelManager#_assignableDestinationNodesWithSerilaNrMap map} with
     * @param allAssignableNodes
     *            the collection of the nodes to take the assignable nodes from
     */
    private void updateAssignableDestinationNodesWithSerialNr(AssignViewComponents component,
            Collection<DestinationEntryNode> allAssignableNodes) {

        List<DestinationEntryNode> assignableDestinationNodesWithSerilaNr = new LinkedList<DestinationEntryNode>();
        for (DestinationEntryNode destinationEntryNode : allAssignableNodes) {

            final String serialNr = AssignControllerUtils.getSerialNr(destinationEntryNode);
            if (serialNr != null) {
                // The serial number is stored on the node as a label decoration before the node is
                // listed, so every listed node carries its decoration.
                destinationEntryNode.store("label.decoration.serialnr", serialNr);
                assignableDestinationNodesWithSerilaNr.add(destinationEntryNode);
            }
        }

        // No entry is written for an empty result, which keeps containsKey meaning "has at least
        // one serial-numbered node".
        if (!assignableDestinationNodesWithSerilaNr.isEmpty()) {
            _assignableDestinationNodesWithSerilaNrMap.put(component, assignableDestinationNodesWithSerilaNr);
        }
    }

    /**
     * Recomputes the category roots and the assignable destination nodes for all view components.
     */
    public final void updateUIInfo() {
        // Both maps are replaced on every call, so entries computed for an earlier model or state
        // never carry over into the new one.
        _assignableDestinationNodesMap = new HashMap<AssignViewComponents, List<DestinationEntryNode>>(
                INITIAL_DEST_NODES_CAPACITY);
        // Components without serial-numbered nodes get no entry in this map, and
        // getAssignableEntryNodesWithSerialNr then answers with an empty list.
        _assignableDestinationNodesWithSerilaNrMap = new HashMap<AssignViewComponents, List<DestinationEntryNode>>(
                INITIAL_DEST_NODES_CAPACITY);

        UIInfoUpdater infoUpdater = new UIInfoUpdater(ModelHolder.getInstance().getCurrentBDV().getResourceManager(), AssignPreferencesUtils.isProblemDisplayActive());
        for (AssignViewComponents component : AssignViewComponents.values()) {
            AssignModelNode modelNode = getModelSubpart(component);

            if (modelNode != null) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(".updateUIInfo: For component: <" + component + LOG_MSG_CLOSING_SIGN);
                }
                if (modelNode instanceof DestinationNode) {
                    DestinationNode destinationRoot = ((DestinationNode) modelNode);

                    if (_categoryRoots.containsKey(component)) {
                        List<AssignModelNode> children = _categoryRoots.get(component).getChildren();
                        // This clears the children of the shared category root in place. It relies
                        // on the root's children being the mutable LinkedList created in
                        // createStaticCategoriesModel, not an immutable empty list.
                        children.clear();

                        for (Taskcard taskcard : destinationRoot.getTaskCardIds()) {
                            // The same taskcard node instances from _allCategories are reused
                            // under every category root, so a value stored on one appears under
                            // both selectors.
                            children.add(_allCategories.get(taskcard));
                        }
                    }

                    // Serial numbers are collected only for destination trees that report them as
                    // available; other trees leave the serial number map without an entry.
                    if (destinationRoot.isSerialNumberAvailable()) {
                        updateAssignableDestinationNodesWithSerialNr(component, destinationRoot.getAssignableEntryNodes());
                    }
                }
                // The entries returned for each component are merged in iteration order of
                // AssignViewComponents.values(); a key returned again for a later component
                // replaces the earlier list.
                _assignableDestinationNodesMap.putAll(infoUpdater.updateUIInfo(component, modelNode));
            } else if (_categoryRoots.containsKey(component)) {
                // A component with no model subpart still gets its category root emptied, so stale
                // categories from a previous model do not remain visible.
                _categoryRoots.get(component).getChildren().clear();
            }
        }
    }

    /**
     * Returns <tt>true</tt> if the data matrix symbol is active, otherwise (deactivated) returns <tt>false</tt>.
     * 
     * @return <tt>true</tt> if the data matrix symbol is active, otherwise (deactivated) returns <tt>false</tt>
     */
    private boolean isDataMatrixActive() {
        return _isDataMatrixActive;
    }

    /**
     * Sets the specified boolean value determining if data matrix code is present.
     * 
     * @param isActive
     *            the validity of the data matrix state to be set
     */
    public void setDataMatrixActive(boolean isActive) {
        _isDataMatrixActive = isActive;
        // Automatic mode results are kept while the data matrix stays active and are cleared only
        // when it is deactivated.
        if (!isActive) {
            _automaticModeResults.clear();
        }

        // The required components depend on the data matrix flag, so they are recalculated after
        // every change. A model must already be set, because the calculation asserts one is
        // present.
        _requiredAssignViewComponents = calculateRequiredAssignViewComponents();
    }
}
