package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.item.BaseItemManager;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl.CyclingComparator;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Comparator;

/**
 * The particular search engine combining search criteria evaluation for the
 * Find and Replace search, including the corresponding monitoring. The results
 * are collected in the form of a list.
 */
public class ElementCollector extends MonitoredSiteProcessor {
    /**
     * Marks an unset split index, an unlimited depth in the recursion, and a panel ID that could
     * not be resolved.
     */
    private static final int UNDEFINED = -1;

    private Collection<ElementMatcher> _matchers;

    private ModelProvider _modelProvider;

    private ElementCollectorParameters _parameters;

    private LinkedConfigElementList _results;

    /**
     * Index in _results where matches found after the starter element begin. It stays UNDEFINED
     * until the last (or original) element is reached, and no element is checked before that in a
     * step search.
     */
    private int _splitIndex = UNDEFINED;

    /**
     * Once set, this stops both panel selection and recursion, because the cyclic step search has
     * come back to the original element.
     */
    private boolean _ending = false;

    /**
     * Constructor based on complete set of references for the functionality.
     *
     * @param taskName
     *            Name of the job the search is performed in.
     * @param taskDescription
     *            Description of the job the search is performed in.
     * @param matchers
     *            List of conditions to be checked for the searched features.
     * @param modelProvider
     *            Reference to model description object used for visiting the
     *            model.
     * @param modelManager
     *            Reference to the model manager used for checking feature
     *            values in real model objects.
     * @param parameters
     *            Parameters of the Find and Replace search, e.g. search
     *            context.
     */
    public ElementCollector(final String taskName, final String taskDescription, final Collection<ElementMatcher> matchers,
            final ModelProvider modelProvider,
            final ModelManager modelManager, final ElementCollectorParameters parameters) {
        // The comparator must exist before the super constructor runs, so it is built by a static
        // method from the parameters alone.
        super(taskName, taskDescription, modelManager, createComparator(parameters));

        _matchers = matchers;
        _modelProvider = modelProvider;
        _parameters = parameters;

        _results = new LinkedConfigElementList(getModelManager());
        // Results keep the order in which they were found. Any reordering happens only in
        // postProcess, by splitting the list.
        _results.setConfigElementIDComparator(CollectionUtils.INSERTION_ORDER_CONFIG_ELEMENT_ID_COMPARATOR);
    }

    /**
     * Creates a comparator used for ordering found elements, which is based on
     * panel IDs where found elements (or their ancestor panels in case of
     * subelements) are located. The idea is, that Find and Replace results are
     * going to be ordered based on the instances IDs, where the source panel or
     * global configuration is the leading one. With creation of the
     * corresponding comparator the knowledge about the first panel and whether
     * the search was cyclic is used.
     *
     * @param parameters
     *            Parameters of the Find and Replace search.
     * @return The particular comparator considering the cyclic behavior of the
     *         search.
     */
    private static Comparator<Object> createComparator(final ElementCollectorParameters parameters) {
        // The search resumes at the last found element when there is one, otherwise at the
        // original selection. The panel of that element leads the cyclic order.
        ConfigElementID elementCEID = parameters.getLastElementCEID();
        if (elementCEID == null) {
            elementCEID = parameters.getOriginalElementCEID();
        }

        ElementId elementId = elementCEID.getElementId();
        // An element ID may be absent for subelements, so the panel ID comes from the parental
        // element instead.
        if (elementId == null) {
            elementId = elementCEID.getParentalElementId();
        }

        return new CyclingComparator(elementId.getPanelId(), parameters.isCollectAll());
    }

    @Override
    protected boolean canProcessPanelOrGlobal(final ConfigElement panelOrGlobal) {
        // This check runs before the more expensive checks, so a cancel or an end already reached
        // skips every remaining panel.
        if (_ending || JobService.isCancelled()) {
            return false;
        }

        // Panels that are not READ_WRITABLE, such as unloaded stations, are skipped unless the
        // user asked for them.
        if (!_parameters.includeUnloadedStations()
                && !ConfigElement.Status.READ_WRITABLE.equals(panelOrGlobal.getStatus())) {
            return false;
        }

        boolean process = false;

        // Based on the scope of the search evaluate particular conditions. For
        // the entire site search always consider all panels (and global
        // configuration objects) from the id of the given panel in cyclic
        // manner [panelID, MAX_PANEL_ID] + [MIN_PANEL_ID_INSTANCE,
        // originalPanelID]. For the search below a panel just check if the
        // current panel or global configuration has the panel ID of the
        // search root.
        if (_parameters.searchEntireSite()) {
            process = checkEntireSite(panelOrGlobal);
        }
        else {
            process = isInSubtree(panelOrGlobal);
        }

        // The model provider can still reject a panel that the scope checks accepted.
        if (process && _modelProvider.accept(panelOrGlobal.getParent(), panelOrGlobal)) {
            return true;
        }

        return false;
    }

    /**
     * Checks if the passed panel (or global configuration object) should be
     * processed for the entire site search. The particular conditions are
     * described in the code.
     *
     * @param panelOrGlobal
     *            The panel or global configuration being checked.
     * @return <code>true</code> if the panel is acceptable for the entire site
     *         search, <code>false</code> otherwise.
     */
    private boolean checkEntireSite(final ConfigElement panelOrGlobal) {
        boolean process = false;

        // In case of complete search all panels have to be visited => return
        // true.
        if (_parameters.isCollectAll()) {
            process = true;
        }
        // Once a result has been found, no further panels are processed.
        else if (_results.isEmpty()) {
            // If the current result list is empty then the following conditions
            // have to be checked for accepting or rejecting the consumed panel:
            // 1. If the last added element is null then all panels are valid,
            // otherwise only certain panels are valid.
            // 2. If the search is cyclic, then the panel has to be between the
            // last found element and the start panel; if the search is not
            // cyclic, then the panel has to be between the the last found
            // element and the original selected element.
            final ConfigElementID lastID = _parameters.getLastElementCEID();
            if (lastID == null) {
                process = true;
            }
            else {
                int currentPID = getPanelID(panelOrGlobal);
                // Panel ID 255 is folded to 0 so that it sorts with the lowest IDs in the range
                // test.
                if (currentPID == 255) {
                    currentPID = 0;
                }

                final int lastPID = panelIdOf(lastID);
                final int origPID = panelIdOf(_parameters.getOriginalElementCEID());

                // Example with last=5 and original=2: the range wraps, so panels 5 and above, plus
                // 0 to 2, are accepted. Example with last=2 and original=5: only panels 2 to 5 are
                // accepted.
                if (lastPID >= origPID) {
                    process = currentPID >= lastPID || currentPID <= origPID;
                }
                else {
                    process = currentPID >= lastPID && currentPID <= origPID;
                }
            }
        }
        return process;
    }

    /**
     * Provides the panel ID stored in the element ID of the passed panel or
     * global configuration object.
     *
     * @param panelOrGlobal
     *            The panel or global configuration object.
     * @return The panel ID of the passed panel or global configuration object.
     */
    private int getPanelID(final ConfigElement panelOrGlobal) {
        // This cast assumes that every panel or global configuration stores an ElementId under
        // "elementId".
        return ((ElementId) panelOrGlobal.get("elementId")).getPanelId(); //$NON-NLS-1$
    }

    /**
     * Provides the panel ID of the passed element ID. Subelements may lack an element ID, so the
     * parental element ID supplies the panel then.
     *
     * @param ceid
     *            The config element ID.
     * @return The panel ID of the element ID, else of the parental element ID.
     */
    private static int panelIdOf(final ConfigElementID ceid) {
        return (ceid.getElementId() != null ? ceid.getElementId() : ceid.getParentalElementId()).getPanelId();
    }

    @Override
    protected void processPanel(final ConfigElement panel) throws ToolBaseException {
        // When the search root is the site, panels start at depth 1, and the search-depth limit
        // counts from the site. Otherwise depth stays UNDEFINED until the root element is reached.
        final String typeName = _parameters.getRootElementCEID().getElementType().getTypeName();
        final boolean siteRoot = typeName.equals("SiteElem"); //$NON-NLS-1$
        checkSubtree(panel, true, siteRoot ? 1 : UNDEFINED);
    }

    @Override
    protected void processGlobalConfiguration(final ConfigElement globalConfig) throws ToolBaseException {
        processPanel(globalConfig);
    }

    @Override
    protected void processElementTemplate(final ConfigElement elementTemplate) throws ToolBaseException {
        // There is no code needed here because Find and Replace does not have
        // to process element templates.
    }

    @Override
    protected void preProcess(final ConfigElement site) throws ToolBaseException {
        JobService.setCancelable(true);
        // Only the site element itself is visited here, with no descent, so that the starter or
        // root handling in checkSubtree can apply to it.
        checkSubtree(site, false, UNDEFINED);
    }

    @Override
    protected void postProcess(final ConfigElement site) throws ToolBaseException {
        // Do process the original panel again (if it has not been already
        // processed before) to ensure that all possible elements are found.
        // This behavior considers the condition that the checked conditions
        // were not matching the original search result but the elements being
        // added in rest of the cyclic site iteration are matching. Then this
        // check is needed to eliminate objects that may have been added before
        // the original one. For the complete search processing is skipped
        // because it is not cyclic and it always starts with the first panel.
        if (_results.isEmpty() && _splitIndex != UNDEFINED && !_parameters.isCollectAll()) {
            final ConfigElementID element = _parameters.getOriginalElementCEID();
            final ConfigElement selectedElement = getFirstPanelOrGlobalConfig(element);

            if (selectedElement != null && canProcessPanelOrGlobal(selectedElement)) {
                final BaseItemManager modelManager = ModelHolder.getInstance().getBaseItem().getManager();
                // The panel must be loaded and locked while its subtree is walked.
                modelManager.getPanelsLoader().loadPanel(selectedElement);
                final LockItem lock = modelManager.getPanelsLoader().acquireLock(selectedElement);
                if (selectedElement.isInstanceOf("GlobalConfigElem")) { //$NON-NLS-1$
                    processGlobalConfiguration(selectedElement);
                }
                else {
                    processPanel(selectedElement);
                }
                // The lock is not released if processing throws.
                modelManager.getPanelsLoader().releaseLock(lock);
            }
        }

        // At the end of search if a sorting is required, then the list of
        // results must be adjusted original selected element and cyclic
        // iteration: first all elements coming after are processed and then all
        // elements coming before the original element are processed. The split
        // point is at the position where the reference to the original element
        // is found. Because the iteration is cyclic, an index has to be checked
        // if it is different from the initial one and the splitting works if
        // the resulting list is greater than 1.
        if (_results.size() > 1 && _splitIndex > 0) {
            final LinkedConfigElementList orderedList = new LinkedConfigElementList(getModelManager());
            orderedList.setConfigElementIDComparator(CollectionUtils.INSERTION_ORDER_CONFIG_ELEMENT_ID_COMPARATOR);
            orderedList.addAll(_results.subList(_splitIndex, _results.size()));
            orderedList.addAll(_results.subList(0, _splitIndex));
            _results = orderedList;
        }
    }

    /**
     * Find the panel or global configuration object from the given original
     * element reference (ID) which may be inside of the panel of can represent
     * the panel itself.
     *
     * @param originalElementID
     *            The reference to the original element.
     * @return Panel or global configuration containing the given element or the
     *         panel or global configuration object given in node the ID.
     * @throws ToolBaseException
     *             When the given element cannot be obtained from the model.
     */
    private ConfigElement getFirstPanelOrGlobalConfig(final ConfigElementID originalElementID) throws ToolBaseException {
        ConfigElement selectedElement = null;
        // The point it to find the panel or global configuration root of the
        // given element. If the given element is the root of the panel or
        // global configuration, it will be the result of the process.
        if (!originalElementID.getElementType().getTypeName().equals("SiteElem")) { //$NON-NLS-1$
            final ConfigElement originalElement = getModelManager().getElementForId(originalElementID, true);
            // The element is looked up as a panel first, and as a global configuration only when
            // no panel ancestor exists.
            selectedElement = originalElement.getAncestor("PanelInterface"); //$NON-NLS-1$
            if (selectedElement == null) {
                selectedElement = originalElement.getAncestor("GlobalConfigElem"); //$NON-NLS-1$
            }
        }
        return selectedElement;
    }

    /**
     * Recursive method which goes through the model and checks the constraints
     * of the particular search (block). The method uses the mechanism of
     * {@link ModelProvider} used originally for the validation operation. This
     * provider knows how to go (recursively) through particular elements in the
     * model tree and how evaluates conditions of the particular elements.
     *
     * @param element
     *            Current visited element.
     * @param searchChildren
     *            Flag if the children of the given element should be
     *            considered.
     * @param searchDepth
     *            Current search level.
     */
    private void checkSubtree(final Object element, final boolean searchChildren, final int searchDepth) {
        final boolean collectAll = _parameters.isCollectAll();

        // Recursion end conditions. These are: stop the recursion in case of
        // just resulting elements are non-empty, an end condition is set or the
        // current search (down) level is beyond the defined limit.
        // If the element is available, it is checked if it is not the original
        // element in the whole site search mode, if the element represents the
        // starter element and if the whole model is already checked and the
        // non-cyclic search a ends. For these conditions see the particular
        // explanation further in the code.
        if (areConditionsToContinue(searchDepth, collectAll)) {
            int currentDepth = searchDepth;

            if (element instanceof ConfigElement) {
                final ConfigElementID lastID = _parameters.getLastElementCEID();
                final ConfigElementID origID = _parameters.getOriginalElementCEID();
                final ConfigElementID rootID = _parameters.getRootElementCEID();
                final ConfigElementID elementID = ((ConfigElement) element).getID();

                // Depth counting restarts at the search root. Elements above the root keep
                // UNDEFINED and are never matched.
                if (elementID.equals(rootID)) {
                    currentDepth = 0;
                }
                // In case of repetitive non-complete search the last found
                // element is checked, if it is the original element. In such
                // case the iteration can stop because the whole site has
                // already been already processed (split index required here to
                // distinguish the same case of the original element at the very
                // beginning of the search).
                if (!collectAll && elementID.equals(origID) && _splitIndex != UNDEFINED) {
                    _ending = true;
                    return;
                }

                // The point where a new element is added to the the resulting
                // set. This point is found when the last element is null or
                // when the actual element equals the last one or the start
                // element. In the next iteration when the split moment is done
                // the result set must be enabled (i.e. the actual split point
                // will be at the index equal to the result list size).
                boolean starterFound = false;
                // The starter is the last found element if there is one, otherwise the original
                // element. Matches added from now on lie after the split point.
                if (elementID.equals(lastID != null ? lastID : origID)) {
                    _splitIndex = _results.size();
                    starterFound = true;
                }

                // In the complete search every element is checked. Otherwise
                // elements are checked only after the starting element has been
                // reached (splitting index not UNDEFINED); the starting element
                // itself is checked only when there is no last element.
                final boolean check = collectAll || (_splitIndex != UNDEFINED) && (!starterFound || lastID == null);
                if (check && currentDepth != UNDEFINED) {
                    checkConditionsAreMet(element);
                }
            }

            checkRelevantElementsAreProvided(searchChildren, element, currentDepth);
        }
    }

    /**
     * Check conditions to continue in the current element processing.
     *
     * @param searchDepth
     *            Current level of search.
     * @param collectAll
     *            <code>true</code> if the whole search without explicit
     *            multiplication checking is performed, <code>false</code>
     *            otherwise.
     * @return <code>true</code> in the case when the processing of the element
     *         has to continue, <code>false</code> otherwise.
     */
    private boolean areConditionsToContinue(final int searchDepth, final boolean collectAll) {
        // Recursion stops on an end condition, on the first result in a step search, or when the
        // depth goes beyond the limit. An UNDEFINED depth of -1 always passes the depth test.
        if (!_ending && (collectAll || _results.isEmpty()) && searchDepth <= _parameters.getSearchDepth()) {
            return true;
        }
        return false;
    }

    /**
     * Explicit access to the Model Provider consultations for the specified
     * element. The provider's interface is used for search descent in the
     * element tree. For the element the provider returns all children which
     * have to be contained. The other conditions are always checked in order to
     * respect potentional definitions in the provider.
     *
     * @param searchChildren
     *            Flag if the children of the given element should be
     *            considered.
     * @param element
     *            Currently checked element.
     * @param currentDepth
     *            Depth of the search up to currently checked element.
     */
    protected void checkRelevantElementsAreProvided(final boolean searchChildren, final Object element, final int currentDepth) {
        if (searchChildren) {
            for (final Object child : _modelProvider.getChildren(element)) {
                if (_modelProvider.accept(element, child)) {
                    // An UNDEFINED depth is passed on unchanged, so subtrees outside the search
                    // root are never given a depth.
                    checkSubtree(child, searchChildren, currentDepth == UNDEFINED ? UNDEFINED : currentDepth + 1);
                }
            }
        }
    }

    /**
     * Runs checks of matching conditions (filters) for a defined feature value
     * in the given element. The filters objects just know how to compare the
     * value in the given element with the set of condition values. After a
     * failure in some condition, the further conditions are not tested anymore.
     * For successful result the given element is added to the result list.
     *
     * @param element
     *            Current visited element being tested.
     */
    protected void checkConditionsAreMet(final Object element) {
        boolean matches = true;
        // Matchers are combined with AND, and checking stops at the first one that fails. An empty
        // matcher collection accepts every element.
        for (final ElementMatcher matcher : _matchers) {
            if (!matcher.matches((ConfigElement) element)) {
                matches = false;
                break;
            }
        }

        if (matches) {
            _results.add((ConfigElement) element);
        }
    }

    /**
     * Checks if the specified panel or global configuration has the same panel
     * ID as the root element of the search.
     *
     * @param panelOrGlobal
     *            The panel or global configuration root (or instance) to be
     *            checked for being in the specified tree.
     * @return <code>true</code> if the parameter belongs to the tree,
     *         <code>false</code> otherwise.
     */
    private boolean isInSubtree(final ConfigElement panelOrGlobal) {
        final int elementPanelID = _parameters.getRootElementCEID().getElementId().getPanelId();
        final int panelOrGlobalPanelID = PresentationFilteringUtils.getPanelID(panelOrGlobal);

        // If either panel ID cannot be resolved as -1, the panel is treated as lying outside the
        // subtree.
        if (elementPanelID != UNDEFINED && panelOrGlobalPanelID != UNDEFINED && elementPanelID == panelOrGlobalPanelID) {
            return true;
        }

        return false;
    }

    /**
     * Get method of the results object.
     *
     * @return The result sorted list.
     */
    public LinkedConfigElementList getResults() {
        return _results;
    }
}
