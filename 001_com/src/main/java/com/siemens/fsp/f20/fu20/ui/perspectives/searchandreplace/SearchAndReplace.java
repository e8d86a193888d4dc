package com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace;

import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelModifier;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.DetailsEditor;
import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItemManager;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationFactory;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationI18nUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.ui.perspectives.MainTreeView;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Class to perform find and replace operations of the config elements.
 */
public class SearchAndReplace {

    /**
     * Panel filtering comes from SearchProcessor.canProcessPanelOrGlobal, but matches are stored
     * in _replaceMap rather than in _results. No comparator is passed, so panels are not cycled
     * around the selection, and preProcess does not call checkSiteElem.
     */
    private final class SearchAndReplaceProcessor extends SearchProcessor {
        public SearchAndReplaceProcessor(final String name, final String description,
                final ModelManager modelManager) {
            super(name, description, modelManager, null);
        }

        @Override
        protected void processPanel(final ConfigElement panel) throws ToolBaseException {
            prepareReplaceInStationOrGlobal(panel);
        }

        @Override
        protected void processGlobalConfiguration(final ConfigElement globalConfig) throws ToolBaseException {
            prepareReplaceInStationOrGlobal(globalConfig);
        }

        @Override
        protected void preProcess(final ConfigElement site) throws ToolBaseException {
            // Lets the user cancel the job; canProcessPanelOrGlobal then rejects every remaining
            // panel.
            JobService.setCancelable(true);

            // Starts true and is ANDed with each element's outcome, so a single validation or
            // conversion failure anywhere leaves it false and leads to the "not all replaced"
            // dialog.
            _isReplacedEverything = true;
            resetReplaceElementType();
            // A new map is created for each run; processReplaceAll sets the field to null before
            // starting, so the map exists only once this step has run.
            _replaceMap = new LinkedConfigElemMap(ModelHolder.getInstance().getModelManager(), Collections.emptyMap(), true, false);
            // The site element itself can match. Because setReplaceElementType keeps only the
            // first non-null type, the site's type then decides the feature used for the whole
            // replace.
            if (checkSingleElement(site)) {
                setReplaceElementType(site.getElementType());
                // The call comes before the flag in the AND so that it always runs and puts the
                // site into the map, even after an earlier failure.
                _isReplacedEverything = prepareReplaceSingleElement(site) && _isReplacedEverything;
            }
        }
    }

    /**
     * Connects the end of a search job to the UI thread and carries the result processor and the
     * open transaction into finishSearch.
     */
    public final class SearchFinisher implements WorkFinishListener {
        private ResultProcessor _resultProcessor;
        private TransactionMonitor _transactionMonitor;

        public SearchFinisher(final ResultProcessor resultProcessor, final TransactionMonitor transactionMonitor) {
            _resultProcessor = resultProcessor;
            _transactionMonitor = transactionMonitor;
        }

        public void workFinished(final Work work) {
            // workFinished can be called from the job's thread, while finishSearch opens dialogs
            // and changes the tree selection, so it is queued on the display thread.
            PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                public void run() {
                    finishSearch(work, getResultProcessor(), getUiMonitor());
                }
            });

        }

        protected ResultProcessor getResultProcessor() {
            return _resultProcessor;
        }

        protected TransactionMonitor getUiMonitor() {
            return _transactionMonitor;
        }
    }

    /**
     * Drives search jobs. The base class visits the site (preProcess), then each panel and global
     * configuration that canProcessPanelOrGlobal accepts, then calls postProcess.
     */
    private class SearchProcessor extends MonitoredSiteProcessor {
        public SearchProcessor(final String name, final String description, final ModelManager modelManager,
                final Comparator<Object> comparator) {
            super(name, description, modelManager, comparator);
        }

        /**
         * Checks run in order: cancellation, load state, subtree membership, visibility. For
         * example, with a panel 3 element selected and a subtree search, only the element whose
         * panel ID is 3 passes.
         */
        protected boolean canProcessPanelOrGlobal(final ConfigElement panelOrGlobal) {
            // no element can be processed if job is cancelled
            if (JobService.isCancelled()) {
                return false;
            }
            // Panels that are not loaded read-write are skipped unless
            // setIncludeUnloadedPanels(true) was called.
            if (!_includeUnloadedPanels && !ConfigElement.Status.READ_WRITABLE.equals(panelOrGlobal.getStatus())) {
                return false;
            }
            boolean isProcessingAllowed = isInSelectedSubtree(panelOrGlobal);
            // If we search through the entire site it is only possible to process all elements or only the
            // first search element.
            if (isSearchingThroughEntireSite()) {
                // In an entire-site search this result replaces the subtree test: a search all
                // processes every panel, and a search next processes panels only until a matching
                // element has been recorded.
                isProcessingAllowed = isDoingSearchAll() || getMatchingElement() == null;
            }
            if (isProcessingAllowed && isVisible(getModelManager().getModelRoot(), panelOrGlobal)) {
                return true;
            }
            return false;
        }

        @Override
        protected void processPanel(final ConfigElement panel) throws ToolBaseException {
            // Matches are checked relative to the element that was selected when the search
            // started.
            checkStation(panel, getRealSelectedElement());
        }

        @Override
        protected void processGlobalConfiguration(final ConfigElement globalConfig) throws ToolBaseException {
            checkStation(globalConfig, getRealSelectedElement());
        }

        @Override
        protected void processElementTemplate(ConfigElement elementTemplate) throws ToolBaseException {
        }

        @Override
        protected void preProcess(ConfigElement site) throws ToolBaseException {
            JobService.setCancelable(true);
            // Gives the site its own result list and clears the matching element before any panel
            // is visited.
            checkSiteElem(site);
        }

        @Override
        protected void postProcess(final ConfigElement site) throws ToolBaseException {
            // A search next that reached the selected element and found nothing after it checks
            // the selected panel again. Because _isSelectedElementChecked is now true from the
            // start, matches that lie before the selection in that panel can be taken, which wraps
            // the search around.
            if (!isDoingSearchAll() && _isSelectedElementChecked && getMatchingElement() == null) {
                ConfigElement selectedPanel = null;
                // For a site selection the first eligible panel is used; otherwise the panel or
                // global configuration that contains the selection is used.
                if (getRealSelectedElement().isInstanceOf("SiteElem")) {
                    selectedPanel = getSelectedPanel(site);
                } else {
                    selectedPanel = getRealSelectedElement().getAncestor("PanelInterface");
                    if (selectedPanel == null) {
                        selectedPanel = getRealSelectedElement().getAncestor("GlobalConfigElem");
                    }
                }

                if (selectedPanel != null) {
                    final BaseItemManager modelManager = ModelHolder.getInstance().getBaseItem().getManager();
                    // The panel is loaded and locked before its subtree is checked, and the lock
                    // is released afterwards.
                    modelManager.getPanelsLoader().loadPanel(selectedPanel);
                    final LockItem selectedpanelLock = modelManager.getPanelsLoader().acquireLock(selectedPanel);
                    checkStation(selectedPanel, getRealSelectedElement());
                    modelManager.getPanelsLoader().releaseLock(selectedpanelLock);
                }
            }
        }

        /**
         * Returns the first child of the site, in element comparator order, that is a visible
         * ConfigElement and is read-write or allowed by _includeUnloadedPanels, or null if there
         * is none.
         */
        private ConfigElement getSelectedPanel(final ConfigElement site) {
            ConfigElement selectedPanel = null;
            for (Object child: getChildren(site)) {
                if (!(child instanceof ConfigElement)) {
                    continue;
                }
                ConfigElement station = (ConfigElement) child;
                if (isVisible(site, station)) {
                    if (ConfigElement.Status.READ_WRITABLE.equals(station.getStatus()) || _includeUnloadedPanels) {
                        selectedPanel = station;
                        break;
                    }
                }
            }
            return selectedPanel;
        }
    }

    /**
     * Orders identified elements by panel ID, cycling around the starting panel.
     */
    private static final class CyclingComparator implements Comparator<Object>, Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Stored after mapping 255 to 0, the same mapping compare applies to each element's panel
         * ID, so elements on panel 255 sort as if they were on the starting panel 0.
         */
        private final int _startingPanelID;
        private final boolean _isLoadedSubtreePrioritized;

        public CyclingComparator(final int startingPanelID, final boolean isLoadedSubtreePrioritized) {
            _startingPanelID = startingPanelID == 255 ? 0 : startingPanelID;
            _isLoadedSubtreePrioritized = isLoadedSubtreePrioritized;
        }

        @Override
        public int compare(final Object obj1, final Object obj2) {
            // Pairs where either object is not an IdentifiedElement compare as equal, and so keep
            // the relative order the sort gives them.
            int result = 0;
            if (ConfigDataUtils.isInstanceOf(obj1, "IdentifiedElement")
                    && ConfigDataUtils.isInstanceOf(obj2, "IdentifiedElement")) {
                final ConfigElement ce1 = (ConfigElement) obj1;
                final ConfigElement ce2 = (ConfigElement) obj2;
                if (_isLoadedSubtreePrioritized) {
                    // A read-write element scores -1 and any other scores 1, so when
                    // prioritisation is on, loaded elements sort before unloaded ones (-1 - 1 =
                    // -2).
                    int ce1Writable = ConfigElement.Status.READ_WRITABLE.equals(ce1.getStatus()) ? -1 : 1;
                    int ce2Writable = ConfigElement.Status.READ_WRITABLE.equals(ce2.getStatus()) ? -1 : 1;
                    result = ce1Writable - ce2Writable;
                }
                if (result == 0) {
                    int panelId1 = PresentationFilteringUtils.getPanelID(ce1);
                    if (panelId1 == 255) {
                        panelId1 = 0;
                    }
                    final int deltaPanelId1 = _startingPanelID - panelId1;
                    int panelId2 = PresentationFilteringUtils.getPanelID(ce2);
                    if (panelId2 == 255) {
                        panelId2 = 0;
                    }
                    final int deltaPanelId2 = _startingPanelID - panelId2;
                    // The starting panel always sorts first. If both elements are on the starting
                    // panel, they compare equal.
                    if (deltaPanelId1 == 0) {
                        return deltaPanelId2 == 0 ? 0 : -1;
                    }
                    if (deltaPanelId2 == 0) {
                        return 1;
                    }
                    // Worked example with start panel 5: panels 7 and 9 are both above the start
                    // and sort 7 before 9 (7 - 9 = -2). Panels 2 and 3 are both below and sort 2
                    // before 3. Panels 9 and 2 lie on opposite sides, and -4 - 3 = -7, so 9 comes
                    // first. The full order is 5, 6, 7, … up to the highest panel, then 0, 1, … up
                    // to 4.
                    if (deltaPanelId1 > 0 && deltaPanelId2 > 0 || deltaPanelId1 < 0 && deltaPanelId2 < 0) {
                        result = panelId1 - panelId2;
                    } else {
                        result = deltaPanelId1 - deltaPanelId2;
                    }
                }
            }
            return result;
        }
    }

    /**
     * Interface for result return.
     */
    public interface ResultProcessor {
        /**
         * finishSearch passes a one-element list holding whether any result was found and then
         * calls process. The replace-all and search-all navigation paths call only process.
         */
        void setResult(List<?> result);

        void process();
    }

    private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), SearchAndReplace.class);

    /**
     * Closes the value that trace messages open with " <".
     */
    protected static final String LOG_MSG_END = ">";

    private DetailsEditor _detailViewer = null;

    /**
     * Kept as entered; the comparator translates it when a replace is prepared or done.
     */
    private Object _replaceValue = ""; //$NON-NLS-1$

    /**
     * Set to true by setSearchCriteriaChanged, by setComparator when the comparator changes, and
     * by setSearchedValue when the comparator accepts the value; exposed through
     * isSearchCriteriaChanged.
     */
    private boolean _searchCriteriaChanged = true;

    /**
     * Panel ID mapped to the IDs of matching elements in traversal order. checkConsistencyOfResult
     * can store null lists, and every reader skips them.
     */
    private final Map<Integer, List<ConfigElementID>> _results = new HashMap<Integer, List<ConfigElementID>>();

    /**
     * Null except during and after a replace-all job. Holds each element to replace with its
     * already converted new value.
     */
    private Map<ConfigElement, Object> _replaceMap = null;

    /**
     * Used to find the details editor, the tree view and the presentation filter category for this
     * perspective.
     */
    private String _perspectiveID = ""; //$NON-NLS-1$

    /**
     * May be null when the page has no view with the derived ID;
     * fireSearchAndReplaceServiceChanged checks for that.
     */
    private final MainTreeView _treeView;

    private boolean _isReplacedEverything;

    /**
     * First element type that matched during replace-all. Its feature for the searched name is
     * used for every element in _replaceMap.
     */
    private ElementType _replaceElementType = null;

    /**
     * Must be set before any search or replace; many methods dereference it without a check.
     */
    private ISearchComparator _comparator = null;

    /**
     * Null means every element category is accepted.
     */
    private HierarchicalEnumValue _category = null;

    /**
     * The element navigated to last. It is the starting point of search next in search-all mode,
     * the target of a single replace, and the element isInSearchResult highlights outside
     * search-all mode.
     */
    private ConfigElementID _currentPosition;

    private MonitoredSiteProcessor _searchProcessor = null;

    /**
     * Each checkSiteElem and checkStation call appends a panel ID, duplicates included;
     * checkConsistencyOfResult reads the list.
     */
    private final List<Integer> _usedPanelIds;

    /**
     * Set to true at the start of a search and ANDed in checkStation with whether each panel found
     * nothing.
     */
    private boolean _isResultEmpty;

    /**
     * The real selected element.
     */
    private ConfigElement _realSelectedElement = null;

    // remembers whether a search all is being done
    private boolean _isDoingSearchAll = false;

    /**
     * True when the search root is the whole model. In that case each panel is searched from
     * itself instead of from the selection or the stored starting root.
     */
    private boolean _isSearchingThroughEntireSite = false;

    /**
     * Becomes true once the traversal reaches the selected element. Until then, matches are added
     * to the result lists but never chosen as the next match.
     */
    private boolean _isSelectedElementChecked = false;

    /**
     * Holds a ConfigElement while a search-next job runs. finishSearch turns it into that
     * element's ConfigElementID, and the next processSearchNext turns it back into an element.
     * Null means no stored root.
     */
    private Object _startingRoot = null;

    private ConfigElementID _matchingElement; // is the latest element found by search processor, to be notified to the
                                              // dialog

    private ConfigElementID _firstMatchingElement = null; // is the first element found within the subtree

    private boolean _firstSearchNextPassed = false; // indicates if a search next with matching result has already been
                                                    // done

    private LockItem _startingRootLock = null;

    /**
     * When false, panels and sites that are not loaded read-write are left out of searches.
     */
    private boolean _includeUnloadedPanels;

    /**
     * Constructor.
     */
    public SearchAndReplace(final IWorkbenchPage page) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".SearchAndReplace").append(" - page: <").append(page).append(LOG_MSG_END)
                    .toString());
        }

        // The tree view ID is the perspective ID with "TreeViewID" appended; the details editor is
        // looked up by the same perspective ID.
        _perspectiveID = page.getPerspective().getId();
        _detailViewer = UIUtils.getDetailsEditor(_perspectiveID);
        _treeView = (MainTreeView) page.findView(_perspectiveID + "TreeViewID");
        _usedPanelIds = new ArrayList<Integer>();
    }

    /**
     * Returns replace value.
     *
     * @return The replace value
     */
    public Object getReplaceValue() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".getReplaceValue").append(" ").append(_replaceValue).toString());
        }
        return _replaceValue;
    }

    /**
     * Returns search value.
     *
     * @return The search value
     */
    public Object getSearchedValue() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".getSearchedValue").append(" - searchedValue: <")
                    .append(_comparator.getSearchedValue()).append(LOG_MSG_END).toString());
        }
        // The searched value lives only in the comparator, so it changes whenever setComparator or
        // setSearchedValue is called.
        return _comparator.getSearchedValue();
    }

    /**
     * Invoke next search.
     *
     * @param configElementID
     *            ConfigElementID as search position.
     * @return True if the search was successfully, otherwise false.
     */
    protected boolean goToNextElement(final ConfigElementID configElementID) {
        // Navigates only when getNextElement finds something; a false result leaves
        // _currentPosition unchanged so the caller can offer to start over.
        boolean isMoved = false;
        final ConfigElementID nextElementID = getNextElement(configElementID);
        if (nextElementID != null) {
            goToElement(nextElementID);
            isMoved = true;
        }
        return isMoved;
    }

    /**
     * Returns the next element for search next.
     *
     * @param configElementID
     *            ConfigElementID as search position.
     * @return ConfigElementID of next element if existing, otherwise null.
     */
    protected ConfigElementID getNextElement(final ConfigElementID configElementID) {
        ConfigElementID nextElementID = null;
        // An ID with neither an element ID nor a parental element ID has no panel to look in, so
        // there is no next element.
        if (configElementID.getElementId() == null && configElementID.getParentalElementId() == null) {
            return nextElementID;
        }
        // The panel ID comes from the element ID if there is one, otherwise from the parent's ID,
        // and selects the list in _results.
        final int subtreeIndex = configElementID.getElementId() != null ? configElementID.getElementId().getPanelId()
                : configElementID.getParentalElementId().getPanelId();
        List<ConfigElementID> subtreeResults = _results.get(subtreeIndex);
        if (subtreeResults != null && !subtreeResults.isEmpty()) {
            // First tries the next entry in the same panel's list.
            nextElementID = shiftElement(configElementID, subtreeResults);
        }
        if (nextElementID == null && getMatchingElement() != null
                && (getMatchingElement().getElementId() != null || getMatchingElement().getParentalElementId() != null)) {
            // When the current panel has nothing after the position, moves on to the first entry
            // of the next panel that has results. This needs a matching element to bound the
            // cycle.
            nextElementID = findNextElement(subtreeIndex);
        }

        // Reaching the matching element again means the cycle is complete, so null is returned and
        // the caller asks whether to go back to the beginning.
        if (getMatchingElement() != null && getMatchingElement().equals(nextElementID)) {
            return null;
        }
        return nextElementID;
    }

    /**
     * Finds next element in subtrees.
     *
     * @param subtreeIndex
     *            current subtree index.
     */
    protected ConfigElementID findNextElement(final int subtreeIndex) {
        // Walks panel indices upward from the current one, wrapping 255 to 0, and returns the
        // first entry of the first non-empty list. It stops after checking the matching element's
        // panel. Example: current 254, matching panel 2 checks 255, 0, 1, 2 and returns null if
        // all are empty.
        ConfigElementID nextElementID = null;
        int index = subtreeIndex;
        List<ConfigElementID> subtreeResults;

        final int startingElementSubtreeIndex = getMatchingElement().getElementId() != null ? getMatchingElement().getElementId()
                .getPanelId() : getMatchingElement().getParentalElementId().getPanelId();

        do {
            index = index == 255 ? 0 : index + 1;
            subtreeResults = _results.get(index);

            if (subtreeResults != null && !subtreeResults.isEmpty()) {
                nextElementID = subtreeResults.get(0);
                break;
            }
        } while (index != startingElementSubtreeIndex);

        return nextElementID;
    }

    /**
     * Tries to find next element for the current element as ConfigElementID in given list.
     *
     * @param configElementID
     *            current ConfigElementID.
     * @param subtreeResults
     *            subtree results.
     */
    protected ConfigElementID shiftElement(final ConfigElementID configElementID,
            final List<ConfigElementID> subtreeResults) {
        ConfigElementID nextElementID = null;
        // indexOf returns -1 for an ID not in the list, so the first entry is returned. The last
        // entry has no successor and gives null.
        final int cursor = subtreeResults.indexOf(configElementID);
        if (cursor < subtreeResults.size() - 1) {
            nextElementID = subtreeResults.get(cursor + 1);
        }
        return nextElementID;
    }

    /**
     * Jump to element.
     *
     * @param configElementID
     *            element to jump to
     */
    protected void goToElement(final ConfigElementID configElementID) {
        // The position is stored before conversion, so it changes even when the ID cannot be
        // turned into an element.
        this._currentPosition = configElementID;
        final ConfigElement element = PresentationUtils.convertToConfigElement(configElementID);

        GotoElementEffect.gotoElement(this._perspectiveID, Collections.singletonList(element));
        // With no searched feature the details editor is given an empty feature name.
        final String featureName = this._comparator.getSearchedFeature() != null ? this._comparator.getSearchedFeature() : ""; //$NON-NLS-1$
        if (element != null) {
            _detailViewer.jumpToParameter(element, featureName);
        }
    }

    /**
     * Initializes the search dialog.
     *
     */
    public void processInitialize() {
        // Resets search state for a newly opened dialog. setSearchCriteriaChanged also clears the
        // results and the first match and refreshes the tree.
        setSearchCriteriaChanged();
        resetMatchingElement();
        this._currentPosition = null;
        setDoingSearchAll(false);
        this._replaceMap = null;
    }

    /**
     * Do replace all in all found config element attributes as a background job for better performance.
     *
     * @param rootSearchElem
     *            Root search element
     */
    public void processReplaceAll(final Object rootSearchElem, final ResultProcessor resultProcessor) {
        // Order matters: decide the search scope, resolve the selection while the previous
        // matching element is still known, then reset, build the job, open the transaction,
        // register the finisher and start the job.
        final ModelHolder modelHolder = ModelHolder.getInstance();
        setIsSearchingThroughEntireSite(modelHolder.getModel().equals(rootSearchElem));
        Object selectedTreeElement = UIUtils.getSelectedTreeElement(_perspectiveID);
        // Called before resetMatchingElement because getSelectedElementWithSpecialTab uses the
        // previous matching element.
        setRealSelectedElement(getRealSelectedElement(selectedTreeElement, true));
        this._startingRoot = null;
        resetMatchingElement();
        final String taskName = UIPlugin.getDefault().getResourceString("process.findandreplace.taskName");
        final String taskDescription = UIPlugin.getDefault().getResourceString("process.findandreplace.taskDescriptrion");
        final MonitoredSiteProcessor searchAndReplaceProcessor = new SearchAndReplaceProcessor(taskName, taskDescription,
                modelHolder.getModelManager());
        // The transaction is opened before the job and must be finished on every path: in the
        // finally block when no replace was submitted, otherwise in the post-work runnable.
        final TransactionMonitor transactionMonitor = new UITransactionMonitor(true, true, false);
        transactionMonitor.startTransaction();
        searchAndReplaceProcessor.addFinishListener(new WorkFinishListener() {
            public void workFinished(final Work work) {
                boolean resultProcessorDone = false;
                try {
                    // A failed job shows the error and returns; the finally block still finishes
                    // the transaction and notifies the result processor.
                    if (work.getStatus().getException() != null) {
                        openErrorDialog(work.getStatus());
                        return;
                    }
                    if (work instanceof BaseMonitoredWork && (((BaseMonitoredWork) work).isCancelled())) {
                        return;
                    }
                    // "Nothing found" applies only when every prepared element succeeded and none
                    // matched. If some element failed, the empty map goes to replaceAttribute,
                    // which clears the flag and runs the runnable with OK, so the "not all
                    // replaced" dialog appears instead.
                    if (_isReplacedEverything && _replaceMap.isEmpty()) {
                        openNothingFoundDialog();
                        return;
                    }
                    // Set before replaceAttribute so the finally block does not finish the
                    // transaction a second time; from here on the post-work runnable owns it.
                    resultProcessorDone = true;
                    replaceAttribute(_replaceMap, getReplaceElementType().getFeature(_comparator.getSearchedFeature()),
                            new PostWorkRunnable() {
                                @Override
                                public void run(final IStatus status) {
                                    // The executor's runnable may run off the UI thread, and
                                    // dialogs must open on the display thread.
                                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (status.getException() != null) {
                                                    openErrorDialog(status);
                                                } else if (!_isReplacedEverything) {
                                                    openNotAllOccurrencesReplacedDialog();
                                                }
                                            } finally {
                                                // Runs even if a dialog throws, so the transaction
                                                // is always closed and the caller is always
                                                // notified.
                                                transactionMonitor.finishTransaction();
                                                resultProcessor.process();
                                            }
                                        }
                                    });
                                }
                            });
                } finally {
                    // Note: The actual replace is subject to transaction monitoring.
                    if (!resultProcessorDone) {
                        transactionMonitor.finishTransaction();
                        // The early-exit paths may run on the job's thread; the result processor
                        // is moved to the UI thread.
                        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                resultProcessor.process();
                            }
                        });
                    }
                }
            }
        });
        // Results from an earlier search are dropped. The map stays null until the job's
        // preProcess creates it.
        this._results.clear();
        this._replaceMap = null;
        setDoingSearchAll(true);
        searchAndReplaceProcessor.startProcessing();
    }

    /**
     * Do replace of current element attribute.
     */
    public void processReplace() {
        // Replaces the feature at _currentPosition. It reports a problem when there is no
        // position, no feature, no translated value, or when validation, conversion or executor
        // creation fails.
        if (!replace()) {
            openNotAllOccurrencesReplacedDialog();
        }
    }

    /**
     * Do search for all found config element attributes as a background job for better performance.
     *
     * @param rootSearchElem
     *            root search element
     * @param resultProcessor
     *            result processor
     */
    public void processSearchAll(final Object rootSearchElem, final ResultProcessor resultProcessor) {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        setIsSearchingThroughEntireSite(modelHolder.getModel().equals(rootSearchElem));
        Object selectedTreeElement = UIUtils.getSelectedTreeElement(_perspectiveID);
        // Resolved before resetMatchingElement so that the previous match can stand in for the
        // tree selection.
        setRealSelectedElement(getRealSelectedElement(selectedTreeElement, true));
        this._startingRoot = null;
        resetMatchingElement();
        final String taskName = UIPlugin.getDefault().getResourceString("process.find.taskName");
        final String taskDescription = UIPlugin.getDefault().getResourceString("process.find.taskDescriptrion");
        // Panels are cycled from the selected element's panel, with loaded panels first.
        final int startingPanelID = PresentationFilteringUtils.getPanelID(getRealSelectedElement());
        this._searchProcessor = new SearchProcessor(taskName, taskDescription, modelHolder.getModelManager(),
                new CyclingComparator(startingPanelID, true));

        final TransactionMonitor transactionMonitor = new UITransactionMonitor(true, true, false);
        transactionMonitor.startTransaction();
        // SearchFinisher finishes this transaction on the UI thread once the job ends.
        this._searchProcessor.addFinishListener(new SearchFinisher(resultProcessor, transactionMonitor));

        this._results.clear();
        // Starts as empty; each checkStation ANDs in its panel's outcome.
        setIsResultEmpty(true);
        setDoingSearchAll(true);
        // Matches become navigation candidates only after the traversal passes the selected
        // element again.
        _isSelectedElementChecked = false;
        this._searchProcessor.startProcessing();
    }

    /**
     * Do a single search as a background job for better performance.
     *
     * @param rootSearchElem
     *            Root search element
     */
    public void processSearchNext(final Object rootSearchElem, final ResultProcessor resultProcessor) {
        // After a search all, next is pure navigation within the cached _results, and no job runs.
        if (isDoingSearchAll()) {
            if (this._currentPosition == null) {
                // A null position means the search all did not navigate anywhere.
                openNothingFoundDialog();
            } else {
                if (!goToNextElement(this._currentPosition)) {
                    if (openGoToBeginDialog()) {
                        // Going back to the beginning means returning to the matching element the
                        // search all settled on.
                        goToElement(getMatchingElement());
                    }
                }
            }
            // In this branch the result processor is called at once; no job is pending.
            resultProcessor.process();
        } else {
            final Object selectedTreeElement = UIUtils.getSelectedTreeElement(_perspectiveID);
            setRealSelectedElement(getRealSelectedElement(selectedTreeElement, true));

            resetMatchingElement();

            final ModelHolder modelHolder = ModelHolder.getInstance();
            // The first search next starts from rootSearchElem, resolved without the special-tab
            // substitution. Later ones reuse the stored root, looked up again from its ID, or the
            // whole model if none was stored.
            if (getFirstMatchingElement() == null) {
                _startingRoot = getRealSelectedElement(rootSearchElem, false);
            } else {
                if (_startingRoot != null) {
                    _startingRoot = modelHolder.getModelManager().getElementForId((ConfigElementID) _startingRoot, true);
                } else {
                    _startingRoot = modelHolder.getModel();
                }
            }

            setIsSearchingThroughEntireSite(modelHolder.getModel().equals(_startingRoot));
            try {
                // The root is locked for the whole job and released in finishSearch; an
                // ItemException is rethrown unchecked.
                _startingRootLock = modelHolder.getBaseItem().getManager().getPanelsLoader()
                        .acquireLock((ConfigElement) _startingRoot);
            } catch (ItemException e) {
                throw new RuntimeException(e);
            }
            final int startingPanelID = PresentationFilteringUtils.getPanelID(getRealSelectedElement());
            final String taskName = UIPlugin.getDefault().getResourceString("process.find.taskName");
            final String taskDescription = UIPlugin.getDefault().getResourceString("process.find.taskDescriptrion");
            // Search next does not put loaded panels first; it only cycles panel IDs.
            this._searchProcessor = new SearchProcessor(taskName, taskDescription, modelHolder.getModelManager(),
                    new CyclingComparator(startingPanelID, false));

            final TransactionMonitor transactionMonitor = new UITransactionMonitor(true, true, false);
            transactionMonitor.startTransaction();
            this._searchProcessor.addFinishListener(new SearchFinisher(resultProcessor, transactionMonitor));

            this._results.clear();
            setIsResultEmpty(true);
            setDoingSearchAll(false);
            _isSelectedElementChecked = false;
            this._searchProcessor.startProcessing();
        }
    }

    /**
     * Get flag which signals that search criteria were changed.
     *
     * @return True if search criteria were changed, otherwise false.
     */
    public boolean isSearchCriteriaChanged() {
        return _searchCriteriaChanged;
    }

    /**
     * Signal that something has changed in search criteria.
     */
    public void setSearchCriteriaChanged() {
        // Leaves search-all mode and drops the stored root, the cached results and the first
        // match, then refreshes the tree so that isInSearchResult decorations are recomputed.
        _searchCriteriaChanged = true;
        setDoingSearchAll(false);
        _startingRoot = null;
        _results.clear();
        resetFirstMatchingElement();
        fireSearchAndReplaceServiceChanged();
    }

    /**
     * Specifies whether a search includes unloaded panels.
     */
    public void setIncludeUnloadedPanels(final boolean includeUnloadedPanels) {
        _includeUnloadedPanels = includeUnloadedPanels;
    }

    private void fireSearchAndReplaceServiceChanged() {
        // Refreshes only when the tree view exists and its control is still available.
        if (_treeView != null && CoreUIUtils.isWidgetAvailable(_treeView.getViewer().getControl())) {
            _treeView.getViewer().refresh();
        }
    }

    /**
     * Uses the presentation filter of this perspective's category in SOFT_REMOVE mode. Invisible
     * elements are never matched and their subtrees are not visited.
     */
    private boolean isVisible(final Object parentElement, final Object nodeElement) {
        final PresentationFilter uiFilter = ModelHolder.getInstance().getPresentationModelUtils()
                .getFilter(AbstractPerspective.toCategory(_perspectiveID));
        return uiFilter.select(parentElement, nodeElement, FilterMode.SOFT_REMOVE);
    }

    /**
     * Asks the user whether to continue from the beginning.
     *
     * @return true if the user decides to continue, false if it wants to cancel the operation.
     */
    protected boolean openGoToBeginDialog() {
        final String title = UIPlugin.getDefault().getResourceString("perspectives.findandreplace.gotobegindialog.title");
        final String message = UIPlugin.getDefault().getResourceString("perspectives.findandreplace.gotobegindialog.message");
        // Returns the user's answer; true means search again from the first match.
        return UserInteractionDialog.question(title, message);
    }

    protected void openNotAllOccurrencesReplacedDialog() {
        final String message = UIPlugin.getDefault().getResourceString(
                "perspectives.findandreplace.notallreplaceddialog.message");
        UserInteractionDialog.openInformation(message);
    }

    protected void openNothingFoundDialog() {
        final String message = UIPlugin.getDefault()
                .getResourceString("perspectives.findandreplace.nothingfounddialog.message");
        UserInteractionDialog.openInformation(message);
    }

    /**
     * Clears the results and navigation state and hands the exception to the central handler.
     * Setting the result to non-empty makes finishSearch report true to the result processor.
     */
    private void openErrorDialog(final IStatus status) {
        this._results.clear();
        setIsResultEmpty(false);
        resetMatchingElement();
        this._currentPosition = null;
        ExceptionHandlerService.getInstance().handleException(status.getException());
    }

    private boolean replace() {
        boolean result = false;
        // All three are needed: a translatable replace value, a searched feature and a current
        // position. Otherwise the result stays false.
        final Object newValue = _comparator.translateValue(_replaceValue);
        if (newValue != null && _comparator.getSearchedFeature() != null && _currentPosition != null) {
            final ConfigElement element = PresentationUtils.convertToConfigElement(_currentPosition);
            if (element != null) {
                result = replaceElem(element, _comparator.getSearchedFeature(), newValue);
            }
        }
        return result;
    }

    private boolean replaceElem(final ConfigElement replaceElem, final String replaceAttName, final Object replaceVal) {
        boolean result = false;
        Object newValue = replaceVal;
        // Substring replacement applies only when both the new value and the current value are
        // strings; other types are replaced as a whole.
        if (replaceVal instanceof String && replaceElem.get(replaceAttName) instanceof String) {
            newValue = replaceAllOccurrences(replaceElem, replaceAttName, (String) replaceVal,
                    _comparator.getSubWordCondition());
        }
        // Validation runs on the unconverted value. When it fails, the && skips replaceAttribute,
        // but the value is still converted.
        result = isValueValid(replaceElem, replaceAttName, newValue);
        try {
            newValue = ModelModifier.convertValue(Collections.singletonList(replaceElem), replaceElem.getElementType()
                    .getFeature(_comparator.getSearchedFeature()), newValue);
            result = result
                    && replaceAttribute(replaceElem, replaceAttName, newValue, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE);
        } catch (ConvertException e) {
            // A value that cannot be converted to the feature's type counts as a failed replace.
            result = false;
        }
        return result;
    }

    private String replaceAllOccurrences(final ConfigElement elem, final String replaceAttName,
            final String replaceVal, final boolean asSubstring) {
        // Without the sub-word condition the whole value is replaced. With it, every literal
        // occurrence of the searched text is replaced; for example, "Door 12 left" with search
        // "12" and replace "14" becomes "Door 14 left".
        if (!asSubstring) {
            return replaceVal;
        }
        final String originalText = (String) elem.get(replaceAttName);
        final String searchText = (String) _comparator.getSearchedValue();
        return originalText.replace(searchText, replaceVal);
    }

    /**
     * Do replace in a config element attribute.
     *
     * @param element
     *            config element to replace
     * @param attName
     *            attribute name
     * @param newValue
     *            new value of the attribute
     * @param executorFinisher
     *            background job executor finisher
     * @return True if the replace was successfully, otherwise false.
     */
    public boolean replaceAttribute(final ConfigElement element, final String attName, final Object newValue,
            final PostWorkRunnable executorFinisher) {
        // Wraps the single element in a one-entry map; the feature is looked up on the element's
        // own type.
        Assert.isNotNull(element);
        Assert.isNotNull(attName);
        return replaceAttribute(Collections.singletonMap(element, newValue),
                element.getElementType().getFeature(attName), executorFinisher);
    }

    /**
     * Do replace in a config element attribute.
     *
     * @param elementValueMap
     *            Map contains all config elements as keys and new values of the attribute
     * @param feature
     *            feature
     * @param executorFinisher
     *            background job executor finisher
     * @return True if the replace was successfully, otherwise false.
     */
    public boolean replaceAttribute(final Map<ConfigElement, Object> elementValueMap, final Feature feature,
            final PostWorkRunnable executorFinisher) {
        Assert.isNotNull(elementValueMap);
        Assert.isNotNull(feature);

        boolean success = false;
        // The executor runs asynchronously, so true means submitted, not completed; the outcome
        // arrives later in executorFinisher.
        if (!elementValueMap.isEmpty()) {
            success = true;
            try {
                final Executor executor = AbstractCommandsExecutorFactory.getFactory().getSetFeature(
                        ModelHolder.getInstance().getBaseItem(), elementValueMap, feature);
                UIUtils.asyncPerformMonitoredExecutor(executor, executorFinisher, true, false);
            } catch (ExecutorException executorException) {
                // On creation failure the error is reported and the finisher runs at once with an
                // error status, so callers waiting on it still finish their transaction.
                ExceptionHandlerService.getInstance().handleException(executorException);
                success = false;
                executorFinisher.run(new Status(IStatus.ERROR, "com.siemens.fsp.f20.fu20.ui",
                        executorException.getLocalizedMessage(), executorException));
            }
        } else {
            // nothing to replace
            _isReplacedEverything = false;
            // The finisher still runs for an empty map, with OK status, so the transaction and
            // result callbacks are completed.
            executorFinisher.run(Status.OK_STATUS);
        }
        return success;
    }

    /**
     * Retrieve feature validator per element attribute, initialize and delegate the validation.
     *
     * @param element
     *            the element.
     * @param attName
     *            the value for what feature is the given value.
     * @param value
     *            the value for the feature.
     * @return boolean
     */
    protected boolean isValueValid(final ConfigElement element, final String attName, final Object value) {
        // Assert.isLegal throws IllegalArgumentException for a null value or one that is neither a
        // String nor a List. No descriptor or a read-only one gives false; a descriptor without a
        // validator gives true.
        boolean isValid = false;
        ElementFeatureDescriptor descriptor = ModelHolder.getInstance().getDescriptorFactory()
                .getElementPropertyDescriptor(element, attName);
        Assert.isLegal(value != null && (value instanceof String || value instanceof List));
        if (descriptor != null && !descriptor.isReadOnly()) {
            AbstractEditorValidator validator = PresentationFactory.getInstance().getValidator(descriptor,
                    Collections.singletonList(element));
            isValid = (validator == null) ? true : validator.isValid(value);
        }
        return isValid;
    }

    /**
     * Checks config element attributes of site element.
     *
     * @param siteElem
     *            site element to check
     */
    protected void checkSiteElem(final ConfigElement siteElem) {
        // The site's panel ID gets a fresh result list, which replaces any list already stored
        // under that ID.
        final int panelId = PresentationFilteringUtils.getPanelID(siteElem);
        _usedPanelIds.add(panelId);
        final List<ConfigElementID> foundElements = new ArrayList<ConfigElementID>();
        this._results.put(panelId, foundElements);
        // Cleared so that the site, if it matches, becomes the matching element and thereby the
        // first match.
        resetMatchingElement();

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".checkSiteElem: Check element <")
                    .append(PresentationI18nUtils.getElementLongName(siteElem)).append(">").toString());
        }
        // If the site itself is selected, every later match counts as coming after the selection.
        if (siteElem.equals(getRealSelectedElement())) {
            _isSelectedElementChecked = true;
        }
        if (checkSingleElement(siteElem)) {
            foundElements.add(siteElem.getID());
            setMatchingElement(siteElem.getID());
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".checkSiteElem: added element <")
                        .append(PresentationI18nUtils.getElementLongName(siteElem)).append(">").toString());
            }
        }
    }

    /**
     * Checks config element attributes of station element.
     *
     * @param station
     *            station element to check
     * @param selectedElement
     *            tree selection
     */
    protected void checkStation(final ConfigElement station, final Object selectedElement) {
        // Reuses and empties the list for this panel ID, so a panel checked twice, for example
        // again in postProcess, keeps only its latest matches.
        final int panelId = PresentationFilteringUtils.getPanelID(station);
        _usedPanelIds.add(panelId);
        List<ConfigElementID> foundElements = this._results.get(panelId);
        if (foundElements != null) {
            foundElements.clear();
        } else {
            foundElements = new ArrayList<ConfigElementID>();
            this._results.put(panelId, foundElements);
        }
        Object rootOfSubtree = station;
        // In a subtree search every accepted panel is searched from the stored starting root, or
        // from the selection if none is stored, rather than from the panel itself.
        if (!isSearchingThroughEntireSite()) {
            rootOfSubtree = _startingRoot == null ? selectedElement : _startingRoot;
        }
        // setMatchingElement keeps only the first non-null match, so later panels cannot replace
        // it.
        setMatchingElement(checkSubtree(rootOfSubtree, foundElements, selectedElement));
        // Stays empty only while every panel checked so far found nothing.
        setIsResultEmpty(isResultEmpty() && foundElements.isEmpty());
    }

    /**
     * Prepares replace in a station or global element.
     * 
     * @param stationOrGlobal
     *            The station or global element to prepare the subtree traversal from.
     */
    protected void prepareReplaceInStationOrGlobal(final ConfigElement stationOrGlobal) {
        // In an entire-site search each panel is prepared from itself; otherwise always from the
        // selected element.
        final Object rootOfSubtree = isSearchingThroughEntireSite() ? stationOrGlobal : getRealSelectedElement();
        // The recursion comes before the flag in the AND so that it runs even after an earlier
        // failure.
        _isReplacedEverything = prepareReplaceInSubtree(rootOfSubtree) && _isReplacedEverything;
    }

    private ConfigElementID checkSubtree(final Object rootOfSubtree, final List<ConfigElementID> foundElements,
            final Object selectedElement) {
        // Once the job is cancelled no further element is matched.
        if (JobService.isCancelled()) {
            return null;
        }
        ConfigElementID firstMatchingElementForSubtree = null;
        if (isVisible(PresentationModelTraversar.getInstance().getParent(rootOfSubtree), rootOfSubtree)) {
            boolean checkSubtree = true;
            // UI containers are traversed but never matched themselves.
            if (rootOfSubtree instanceof UIElement) {
                if (rootOfSubtree.equals(selectedElement)) {
                    _isSelectedElementChecked = true;
                }
            } else {
                final ConfigElement element = (ConfigElement) rootOfSubtree;
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".checkSubtree: Check element <")
                            .append(PresentationI18nUtils.getElementLongName(element)).append(">").toString());
                }
                if (element.equals(selectedElement)) {
                    _isSelectedElementChecked = true;
                }

                if (checkSingleElement(element)) {
                    foundElements.add(element.getID());
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".checkSubtree: added element <")
                                .append(PresentationI18nUtils.getElementLongName(element)).append(">").toString());
                    }
                    if (_isSelectedElementChecked) {
                        // In search all, any match after the selection is a candidate. In search
                        // next, a match other than the selected element is a candidate, or the
                        // selected element itself if no first match exists yet, so the very first
                        // Next can land on the selection.
                        if (isDoingSearchAll() || (!isDoingSearchAll() && !element.equals(selectedElement))
                                || (getFirstMatchingElement() == null && element.equals(selectedElement))) {
                            firstMatchingElementForSubtree = element.getID();
                            if (!isDoingSearchAll()) {
                                // In search next the subtree below a candidate is not traversed.
                                checkSubtree = false;
                            }
                        }
                    }
                }
            }
            if (checkSubtree) {
                firstMatchingElementForSubtree = checkSubtree(rootOfSubtree, selectedElement, foundElements,
                        firstMatchingElementForSubtree);
            }
        }

        return firstMatchingElementForSubtree;
    }

    /**
     * Visits the children in element comparator order and returns the passed-in match if there is
     * one, otherwise the first match a child returns.
     */
    protected ConfigElementID checkSubtree(final Object rootOfSubtree, final Object selectedElement,
            final List<ConfigElementID> foundElements, ConfigElementID firstMatchingElementForSubtree) {
        ConfigElementID newFirstMatchingElementForSubtree = firstMatchingElementForSubtree;
        for (final Object singleChild : getChildren(rootOfSubtree)) {
            final ConfigElementID matchingElementForSubtree = checkSubtree(singleChild, foundElements, selectedElement);
            if (newFirstMatchingElementForSubtree == null && matchingElementForSubtree != null) {
                newFirstMatchingElementForSubtree = matchingElementForSubtree;
            }

            if (!isDoingSearchAll()) {
                if (firstMatchingElementForSubtree != null) {
                    // This is the first match, so enough.
                    break;
                }
            }
        }
        return newFirstMatchingElementForSubtree;
    }

    private boolean prepareReplaceInSubtree(final Object rootOfSubtree) {
        // Invisible roots and their subtrees contribute nothing; the current flag is returned
        // unchanged.
        if (isVisible(PresentationModelTraversar.getInstance().getParent(rootOfSubtree), rootOfSubtree)) {
            boolean checkSubtree = true;
            // IdentifiedElements are matched and also traversed, so matching elements nested
            // inside a matching element are prepared too.
            if (ConfigDataUtils.isInstanceOf(rootOfSubtree, "IdentifiedElement")) {
                final ConfigElement element = (ConfigElement) rootOfSubtree;
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".prepareReplaceInSubtree: Check element <")
                            .append(PresentationI18nUtils.getElementLongName(element)).append(">").toString());
                }
                if (checkSingleElement(element)) {
                    // The element type is recorded even when preparing the element fails.
                    _isReplacedEverything = prepareReplaceSingleElement(element) && _isReplacedEverything;
                    setReplaceElementType(element.getElementType());
                }
            } else if (!(rootOfSubtree instanceof UIElement)) {
                // Objects that are neither IdentifiedElements nor UI containers end the descent.
                checkSubtree = false;
            }

            if (checkSubtree) {
                for (final Object singleChild : getChildren(rootOfSubtree)) {
                    // The recursion comes first in the AND so that all children are visited after
                    // a failure.
                    _isReplacedEverything = prepareReplaceInSubtree(singleChild) && _isReplacedEverything;
                }
            }
        }
        return _isReplacedEverything;
    }

    private boolean prepareReplaceSingleElement(final ConfigElement element) {
        boolean result = true;
        // Follows the same steps as replaceElem but only records the result: translate, substitute
        // substrings, validate, convert, then store in _replaceMap.
        Object newValue = _comparator.translateValue(_replaceValue);

        if (newValue instanceof String && element.get(_comparator.getSearchedFeature()) instanceof String) {
            newValue = replaceAllOccurrences(element, _comparator.getSearchedFeature(), (String) newValue,
                    _comparator.getSubWordCondition());
        }

        if (isValueValid(element, _comparator.getSearchedFeature(), newValue)) {
            try {
                newValue = ModelModifier.convertValue(Collections.singletonList(element),
                        element.getElementType().getFeature(_comparator.getSearchedFeature()), newValue);
            } catch (ConvertException e) {
                // Conversion failure leaves the element out of the map and reports false.
                result = false;
            }
            if (result) {
                _replaceMap.put(element, newValue);
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".prepareReplaceSingleElement: element prepared for replace <")
                            .append(PresentationI18nUtils.getElementLongName(element)).append(">").toString());
                }
            }
        } else {
            // An invalid value, including one for a read-only feature, leaves the element out and
            // reports false.
            result = false;
        }
        return result;
    }

    /**
     * Checks config element attributes of one single element.
     *
     * @param element
     *            single element to check
     * @return True if the element is identical with the searched element within the search settings, otherwise false.
     */
    protected boolean checkSingleElement(final Object element) {
        // The category filter is checked before the comparator.
        if (compareCategory(element) && _comparator.compare(element)) {
            return true;
        }
        return false;
    }

    protected boolean isInSelectedSubtree(final ConfigElement panelOrGlobal) {
        final int selectedSubtreePanelID = PresentationFilteringUtils.getPanelID(getRealSelectedElement());
        final int panelOrGlobalPanelID = PresentationFilteringUtils.getPanelID(panelOrGlobal);

        // A panel ID of -1 on either side never counts as the same subtree.
        if (selectedSubtreePanelID != -1 && panelOrGlobalPanelID != -1 && selectedSubtreePanelID == panelOrGlobalPanelID) {
            return true;
        }
        return false;
    }

    /**
     * Gets the "real selected element". If it is a UI container, replace it by the real config element.
     *
     * @param selectedTreeElement
     *            The originally selected element
     * @param includeSpecialTab
     *            Specifies whether to check selection of special tabs
     * @return The real selected element
     */
    private ConfigElement getRealSelectedElement(final Object selectedTreeElement, final boolean includeSpecialTab) {
        // A ConfigElement is used as is. A UI container becomes its real element, or the whole
        // model when it has none. Any other value, null included, becomes the whole model.
        final ModelHolder modelHolder = ModelHolder.getInstance();
        ConfigElement selectedConfigElement;
        if (selectedTreeElement instanceof ConfigElement) {
            selectedConfigElement = (ConfigElement) selectedTreeElement;
        } else {
            // for a UI container use its real element, otherwise the whole site
            if (selectedTreeElement instanceof UIElement) {
                selectedConfigElement = PresentationUtils.getRealElement(selectedTreeElement);
                if (selectedConfigElement == null) {
                    selectedConfigElement = modelHolder.getModel();
                }
            } else {
                selectedConfigElement = modelHolder.getModel();
            }
        }
        // replace the current selected with a read-write on if 1) a correct scenario is present,
        // and 2) this element is modifiable (not a filtrated copy).
        selectedConfigElement = getSelectedElementWithSpecialTab(includeSpecialTab, selectedConfigElement, modelHolder);
        return selectedConfigElement;
    }

    private ConfigElement getSelectedElementWithSpecialTab(final boolean includeSpecialTab,
            final ConfigElement selectedConfigElement, final ModelHolder modelHolder) {
        // If the previous matching element is loaded read-write and the first visible element
        // found for it equals the selection, the matching element replaces the selection, so the
        // search continues from the real element and not from its displayed copy.
        ConfigElement newSelectedConfigElement = selectedConfigElement;

        if (includeSpecialTab) {
            final ModelManager modelManager = modelHolder.getModelManager();
            if (modelManager != null && getMatchingElement() != null) {
                final ConfigElement startingElement = modelManager.getElementForId(getMatchingElement(), false);
                if (startingElement != null && ConfigElement.Status.READ_WRITABLE.equals(startingElement.getStatus())) {
                    final Collection<?> visibleElements = PresentationFilteringUtils.findVisibleElements(Collections
                            .singletonList(startingElement), ModelHolder.getInstance().getPresentationModelUtils());
                    if (!visibleElements.isEmpty()) {
                        final Object visibleElement = visibleElements.iterator().next();
                        if (newSelectedConfigElement.equals(visibleElement)) {
                            newSelectedConfigElement = startingElement;
                        }
                    }
                }
            }
        }
        return newSelectedConfigElement;
    }

    private boolean compareCategory(final Object object) {
        boolean result = true;
        // A null category or a non-ConfigElement passes; otherwise the element's category must
        // descend from the chosen one.
        if (getCategory() != null && object instanceof ConfigElement) {
            final ElementCategory elementCategory = ((ConfigElement) object).getElementType().getCategory();

            result = elementCategory.isDescendantOf(getCategory());
        }
        return result;
    }

    /**
     * Returns comparator.
     *
     * @return The comparator
     */
    public ISearchComparator getComparator() {
        return _comparator;
    }

    /**
     * Sets new value comparator.
     *
     * @param comparator
     *            comparator to set
     */
    public void setComparator(final ISearchComparator comparator) {
        // Replacing an existing comparator with a different one marks the criteria as changed and
        // leaves search-all mode; setting the first comparator does neither. The cached results
        // are kept.
        if (this._comparator != null && !this._comparator.equals(comparator)) {
            _searchCriteriaChanged = true;
            setDoingSearchAll(false);
        }
        this._comparator = comparator;
    }

    /**
     * Sets searched value.
     *
     * @param value
     *            the new value.
     */
    public void setSearchedValue(final Object value) {
        setDoingSearchAll(false);
        // With no comparator yet the value counts as set; otherwise the comparator reports whether
        // it accepted the value.
        final boolean isValueSet = _comparator == null ? true : _comparator.setSearchedValue(value);
        _searchCriteriaChanged = _searchCriteriaChanged || isValueSet;
        // Dropping the stored root makes the next search next start from the dialog's root again.
        _startingRoot = null;
    }

    /**
     * Sets new replace value.
     *
     * @param newValue
     *            new replace value
     */
    public void setReplaceValue(final Object newValue) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".setReplaceValue - newValue: <").append(newValue).append(LOG_MSG_END)
                    .toString());
        }

        this._replaceValue = newValue;
    }

    /**
     * Sets substring condition for comparing strings.
     *
     * @param isSubWord
     *            <code>true</code> search for sub words
     */
    public void setSubWordCondition(final boolean isSubWord) {
        _comparator.setSubWordCondition(isSubWord);
    }

    /**
     * Get the element for category.
     *
     * @return Value of the element for categories.
     */
    public HierarchicalEnumValue getCategory() {
        return _category;
    }

    /**
     * Set the element category to search in.
     *
     * @param category
     *            The category to search for.
     */
    public void setCategory(final HierarchicalEnumValue category) {
        _category = category;
    }

    /**
     * Returns whether or not the given element was found by the last search for the search decoration.
     *
     * @param element
     *            The element to be checked
     * @return whether or not the given element exactly matches the last search
     */
    public boolean isInSearchResult(final Object element) {
        boolean result = false;
        if (element instanceof ConfigElement) {
            final ConfigElementID idToBeChecked = ((ConfigElement) element).getID();
            if (idToBeChecked != null) {
                // After a search all, any element in any panel's list is highlighted; otherwise
                // only the current position is.
                if (isDoingSearchAll()) {
                    result = checkSearchAllResult(idToBeChecked);
                } else {
                    result = this._currentPosition != null && this._currentPosition.equals(((ConfigElement) element).getID());
                }
            }
        }
        return result;
    }

    /**
     * Checks whether the given element is among the search all results.
     *
     * @param idToBeChecked
     *            element to be checked
     * @return true if element is found in search results
     */
    private boolean checkSearchAllResult(final ConfigElementID idToBeChecked) {
        boolean result = false;
        for (List<ConfigElementID> subtreeResults : _results.values()) {
            // Null lists left by checkConsistencyOfResult are skipped.
            if (subtreeResults != null && subtreeResults.contains(idToBeChecked)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Gets the matching element.
     *
     * @return the _matchingElement
     */
    protected ConfigElementID getMatchingElement() {
        return _matchingElement;
    }

    /**
     * Sets the matching element.
     *
     * @param matchingElement
     */
    protected void setMatchingElement(final ConfigElementID matchingElement) {
        // Only the first non-null ID is kept until resetMatchingElement; that ID also becomes the
        // first match if none exists yet.
        if (getMatchingElement() == null && matchingElement != null) {
            _matchingElement = matchingElement;
            setFirstMatchingElement(matchingElement);
        }
    }

    /**
     * Resets matching element.
     */
    protected void resetMatchingElement() {
        _matchingElement = null;
    }

    /**
     * Gets the first matching element.
     *
     * @return the _firstMatchingElement
     */
    protected ConfigElementID getFirstMatchingElement() {
        return _firstMatchingElement;
    }

    /**
     * Sets the first matching element.
     *
     * @param firstMatchingElement
     *            the ConfigElementID representing the first matching element
     */
    protected void setFirstMatchingElement(final ConfigElementID firstMatchingElement) {
        // Keeps the first non-null ID until resetFirstMatchingElement; later calls have no effect.
        if (getFirstMatchingElement() == null && firstMatchingElement != null) {
            _firstMatchingElement = firstMatchingElement;
        }
    }

    /**
     * Resets first matching element.
     */
    protected void resetFirstMatchingElement() {
        this._firstMatchingElement = null;
        // Also clears the flag, so the next wrap to the first match navigates without asking.
        this._firstSearchNextPassed = false;
    }

    protected void finishSearch(final Work work, final ResultProcessor resultProcessor,
            final TransactionMonitor transactionMonitor) {
        // The transaction is finished even if the consistency check throws.
        try {
            checkConsistencyOfResult();
        } finally {
            transactionMonitor.finishTransaction();
        }
        if (work.getStatus().getException() != null) {
            openErrorDialog(work.getStatus());
        } else if (work instanceof BaseMonitoredWork && !((BaseMonitoredWork) work).isCancelled()) {
            processTheResults();
        } else {
            setIsResultEmpty(true);
        }
        // The result processor receives true when anything was found, or after an error, since
        // openErrorDialog marks the result as non-empty.
        resultProcessor.setResult(Arrays.asList(new Boolean[] { !isResultEmpty() }));
        resultProcessor.process();
        if (_startingRoot != null) {
            try {
                // The root is kept only as an ID between searches. The lock taken in
                // processSearchNext is released and cleared so it is not released twice.
                _startingRoot = ((ConfigElement) _startingRoot).getID();
                if (_startingRootLock != null) {
                    ModelHolder.getInstance().getBaseItem().getManager().getPanelsLoader().releaseLock(_startingRootLock);
                    _startingRootLock = null;
                }
            } catch (ItemException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void processTheResults() {
        // A search all that found results but no match after the selection uses the selection as
        // the matching element and advances from it. For example, if the selection is not in its
        // panel's list, shiftElement returns that list's first entry.
        if (!isResultEmpty() && isDoingSearchAll() && getMatchingElement() == null) {
            final ConfigElementID realSelectedElementID = getRealSelectedElement().getID();
            setMatchingElement(realSelectedElementID);
            _matchingElement = getNextElement(realSelectedElementID);
        } else if (!isDoingSearchAll() && getMatchingElement() == null) {
            // case: the selected element itself matches
            if (checkSingleElement(getRealSelectedElement())) {
                setMatchingElement(getRealSelectedElement().getID());
            }
        }

        if (!isResultEmpty() && (isDoingSearchAll() || getMatchingElement() != null)) {
            // Search next has returned to the first match. The first time it navigates there
            // directly; on later wraps it asks before going back to the beginning.
            if (!isDoingSearchAll() && getFirstMatchingElement() != null
                    && getFirstMatchingElement().equals(getMatchingElement())) {
                // if there was a first match & it is equal to the actual match
                // and we already made a search next with matching result (the first time the user is advised)
                if (_firstSearchNextPassed) {
                    if (openGoToBeginDialog()) {
                        goToElement(getFirstMatchingElement());
                    }
                } else {
                    goToElement(getFirstMatchingElement());
                    _firstSearchNextPassed = true;
                }
            } else if (getMatchingElement() != null) {
                // A search all with no usable match only updates the decorations and does not
                // navigate.
                goToElement(getMatchingElement());
            }
        } else {
            // Shown when nothing matched, or when a search next found no matching element.
            openNothingFoundDialog();
        }
    }

    protected void checkConsistencyOfResult() {
        // Panel indices below the map's current size that no check recorded are mapped to null;
        // navigation and highlighting skip null lists.
        for (int index = 0; index < _results.values().size(); index++) {
            if (!this._usedPanelIds.contains(index)) {
                this._results.put(index, null);
            }
        }
    }

    protected void resetReplaceElementType() {
        _replaceElementType = null;
    }

    protected ElementType getReplaceElementType() {
        return _replaceElementType;
    }

    protected void setReplaceElementType(final ElementType elementType) {
        // Only the first non-null type is kept until resetReplaceElementType.
        if (_replaceElementType == null && elementType != null) {
            _replaceElementType = elementType;
        }
    }

    private List<?> getChildren(final Object parent) {
        final List<?> children = PresentationModelTraversar.getInstance().getChildren(parent);
        // Traversal follows the registry's element comparator, so which match counts as "first"
        // depends on that order.
        Collections.sort(children, PresentationStrategyRegistry.getInstance().getElementComparator());
        return children;
    }

    protected void setDoingSearchAll(final boolean isDoingSearchAll) {
        // Read throughout traversal and navigation. Search next, criteria changes and
        // processInitialize set it to false; processSearchAll and processReplaceAll set it to
        // true.
        this._isDoingSearchAll = isDoingSearchAll;
    }

    protected boolean isDoingSearchAll() {
        return _isDoingSearchAll;
    }

    protected boolean isResultEmpty() {
        return _isResultEmpty;
    }

    protected void setIsResultEmpty(final boolean isResultEmpty) {
        _isResultEmpty = isResultEmpty;
    }

    protected boolean isSearchingThroughEntireSite() {
        return _isSearchingThroughEntireSite;
    }

    protected void setIsSearchingThroughEntireSite(final boolean isSearchingThroughEntireSite) {
        this._isSearchingThroughEntireSite = isSearchingThroughEntireSite;
    }

    /**
     * Resolved again at the start of each search or replace, from the tree selection and possibly
     * the previous matching element.
     */
    protected ConfigElement getRealSelectedElement() {
        return _realSelectedElement;
    }

    protected void setRealSelectedElement(ConfigElement realSelectedElement) {
        this._realSelectedElement = realSelectedElement;
    }
}
