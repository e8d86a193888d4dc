/*
 * Shows the result of comparing the open configuration with another configuration file as a
 * two-level tree inside a dialog. The user can filter it by difference type and perspective, jump
 * to an element, recompare, or request a report. The constructor hands the difference list for the
 * current model to an inner tree content provider, which sorts it into top-level entries keyed by
 * panel id and into per-perspective sets of difference types. The viewer pulls rows from that
 * provider, and every viewer refresh re-reads the checkboxes and the perspective combo. Station
 * children are compared lazily: the first expansion opens the compare-to configuration once,
 * compares only that station and caches the result per panel id. The dialog listens to the shared
 * model holder from construction until dispose, closes on any model change, and closes the
 * compare-to configuration when disposed or recompared.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.UIItemProvider;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.BlindingTreeViewer;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.DetailsEditor;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.DifferenceType;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ItemComparatorPlugin;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters.ItemCompReportParameters;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.adapters.DifferenceTableSorter;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.adapters.PerformComparatorHandler;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.adapters.PerformGenerateReportHandler;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.plugin.ItemComparatorUIPlugin;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.plugin.ItemComparatorUIResourceKeys;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ComparisonResultTableLabelProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.DifferenceProcessorImpl;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ElementViewerProviderImpl;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ItemCompUIReportContentProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ItemCompUIReportLabelProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ItemCompUIReportModelHolder;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener2;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * Acts both as the dialog and as a listener registered with the model holder singleton. The
 * REFRESH and REPORT button ids are routed through buttonPressed, and the tree viewer is built
 * with this dialog passed as its second argument.
 */
public class ComparisonResultDialog extends BaseDialog implements ModelListener2 {
    /**
     * Log class
     */
    private static final Log LOGGER = LogFactory.getLog(
            ItemComparatorPlugin.getDefault(), ComparisonResultDialog.class);

    /**
     * Two columns in the general data group, so each caption label is followed by its value label
     * on the same row.
     */
    private static final int GROUP_COL_NUM = 2;

    /**
     * Index of the sixth checkbox (unpredictable match) in _checkBoxButtons and
     * CHECKBOX_BUTTON_KEYS. FOURTH and THIRD below likewise index the replaced and deleted boxes,
     * which are the ones created in the second row of the filter area.
     */
    private static final int FIFTH = 5;

    private static final int FOURTH = 4;

    private static final int THIRD = 3;

    /**
     * Six columns in the filter area. Row one holds the perspective caption, the combo, three
     * checkboxes and Select All. Row two holds two placeholders, three checkboxes and Deselect
     * All, so each row fills exactly six cells.
     */
    private static final int GRID_LAYOUT_1_COL_NUM = 6;

    /**
     * Returned by getDialogSettingsSectionId; no code shown here reads it directly.
     */
    private static final String DIALOG_SETTINGS_SECTION_ID =
        "ComparisonResultDialogSettingsSectionId"; //$NON-NLS-1$

    /**
     * Returned by getExtendedCycleViewHandlerId near the end of the class.
     */
    private static final String EXTENDED_CYCLE_VIEW_HANDLER_ID = 
        "ComparisonResultDialogExtendedCycleViewId"; //$NON-NLS-1$

    /**
     * Using this item provider, we can get the parent of a configElement.
     */
    private UIItemProvider _itemProvider;
    
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /**
     * The provider is passed to the presentation filters to find an element's parent. It is
     * replaced with a fresh instance each time a CompareResultContentProvider is constructed, so
     * it is set by the time the dialog constructor returns.
     */
    protected UIItemProvider getItemProvider() {
        return _itemProvider;
    }

    protected void setItemProvider(UIItemProvider itemProvider) {
        _itemProvider = itemProvider;
    }

    /**
     * Supplies the tree with one top-level entry per panel id and with that entry's differences.
     * It is built once in the dialog constructor and replaced on each successful recompare. In
     * element template edit mode every difference is its own top-level entry and nothing expands.
     */
    private class CompareResultContentProvider implements ITreeContentProvider {

        /**
         * Element type of a panel.
         */
        private final ElementType _panelElementType;

        /**
         * Element type of a legacy panel.
         */
        private final ElementType _legacyPanelElementType;

        /**
         * Every entry contains the difference types per perspective of a specific panel.
         * The key is the panel id.
         */
        private Map<Integer, Map<String, Set<DifferenceType>>> _panelDifferencesMap;

        /**
         * Every entry contains the differences for a station which has been deleted in the compare to configuration.
         * The key is the panel id.
         */
        private Map<Integer, Set<Difference>> _differencesForDeletedStations;

        /**
         * Every entry contains the differences of a specific panel.
         * The key is the panel id.
         */
        private Map<Integer, List<Difference>> _cachedDifferencesForPanel;

        /**
         * Contains top level elements.
         */
        private Map<Integer, Object> _topElementsById;

        /**
         * List of the currently selected difference types.
         */
        private Set<DifferenceType> _listofSelectedDifferecesType;

        /**
         * Actual taskcardId.
         */
        private String _taskcardId;

        /**
         * Constructor.
         * 
         * @param listOfDifferences list of differences which represents a compare result.
         */
        public CompareResultContentProvider(final List<Difference> listOfDifferences) {
        	// The panel and legacy panel types decide which differences count as whole-station
        	// entries. Only the legacy type is null-checked in getDifferencesForDeletedStations,
        	// so that type may be absent from the metadata.
        	_panelElementType = ModelHolder.getInstance().getCurrentConfigMetadata().getElementType("PanelElem"); //$NON-NLS-1$
        	_legacyPanelElementType = ModelHolder.getInstance().getCurrentConfigMetadata().getElementType("LegacyPanelElem"); //$NON-NLS-1$
            // Each new content provider installs a new item provider on the dialog, so the parent
            // lookups in the visibility filters go through the one created with the current
            // provider.
            setItemProvider(new UIItemProvider());
            // Lives as long as the provider. preprocessDifference does not reset it; it is emptied
            // only through the clearCaches methods.
            _cachedDifferencesForPanel = new HashMap<Integer, List<Difference>>();
            // get the selected task card id
            refresh();
            preprocessDifference(listOfDifferences);
        }
                
        /**
         * Refreshes the data in this content provider.
         */
        private void refresh() {
            // Both values are snapshots. Later checkbox or combo changes take effect only after
            // the next refresh, which getElements performs each time the viewer refreshes.
            _listofSelectedDifferecesType = getSelectedDifferenceTypes();
            _taskcardId = getSelectedPerspectiveId();
        }

        /**
         * This method splits the differences into several data structures.
         * 
         * @param listOfDifferences compare result
         */
        private void preprocessDifference(final List<Difference> listOfDifferences) {
            // All three maps are rebuilt from scratch, so a second call drops the previous
            // top-level entries and type sets.
            _panelDifferencesMap = new HashMap<Integer, Map<String, Set<DifferenceType>>>();
            _differencesForDeletedStations = new HashMap<Integer, Set<Difference>>();
            _topElementsById = new HashMap<Integer, Object>();

            // save time if there are no elements so there is no way something exists
            if (listOfDifferences == null || listOfDifferences.isEmpty()) {
                // With no differences the tree stays empty. Not even the stations appear, because
                // _topElementsById is never filled.
                return;
            }
            // in element template edit mode every difference is a top level element
            if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(getModelHolder().getItemMode())) {
                // Keys are list positions: a list of three differences gives keys 0, 1 and 2. The
                // iterator and the counter advance together, one element per step.
                final Iterator<Difference> it = listOfDifferences.iterator();
                for (int i = 0; i < listOfDifferences.size(); i++) {
                    _topElementsById.put(i, it.next());
                }
                return;
            }

            // Order matters here. Deleted panels must be registered first so that
            // updateDifferencesDataStructures can route their members into the matching set.
            getDifferencesForDeletedStations(listOfDifferences);
            updateDifferencesDataStructures(listOfDifferences);

            // Copied into a LinkedList so that the global config element can be appended after the
            // stations.
            final List<ConfigElement> topLevelElements = new LinkedList<ConfigElement>(SiteElementUtils.getStations(
                    getModelHolder().getBaseItem().getRootElement()));
            topLevelElements.add(SiteElementUtils.getGlobalConfigElement(getModelHolder().getBaseItem().getRootElement()));
            ElementId stationEId;
            for (final ConfigElement station : topLevelElements) {
                stationEId = retrieveElementId(station);
                // A panel id already taken by a deleted-station difference keeps that difference
                // as its top entry, so the id is not claimed twice. Elements without an element id
                // are skipped.
                if (stationEId != null && !_topElementsById.containsKey(stationEId.getPanelId())) {
                    _topElementsById.put(stationEId.getPanelId(), station);
                }
            }
        }

        /**
         * Split compare result according to the elements to the general data structures.
         * 
         * @param listOfDifferences list of differences
         */
        private void updateDifferencesDataStructures(final List<Difference> listOfDifferences) {
            // Each difference's panel id comes from the text before the first colon of its element
            // ID. Members of a deleted panel, including the panel's own DELETED difference,
            // collect in that panel's set. Every difference, deleted or not, is then recorded by
            // type per perspective.
            Set<Difference> differencesForId;
            Integer panelId;

            for (final Difference difference : listOfDifferences) {
                panelId = getElementId(difference).getPanelId();

                if (_differencesForDeletedStations.containsKey(panelId)) {
                    differencesForId = _differencesForDeletedStations.get(panelId);
                    // Entries created in getDifferencesForDeletedStations always hold a set, so
                    // this branch only covers a key that maps to null.
                    if (differencesForId == null) {
                        differencesForId = new HashSet<Difference>();
                        _differencesForDeletedStations.put(panelId, differencesForId);
                    }
                    differencesForId.add(difference);
                }

                filterVisibility(difference, panelId);
            }
        }

        /**
         * Check the visibility and fill the help data structures.
         * 
         * @param difference difference to check
         * @param panelId panelId of the difference
         */
        protected void filterVisibility(final Difference difference, final Integer panelId) {
            /* collect for every perspective */
            final List<String> perspectives;
            // In element template edit mode only one perspective id is tracked. Otherwise every
            // base perspective gets its own type set, so switching the combo later needs no
            // recomputation.
            if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(getModelHolder().getItemMode())) {
            	perspectives = Collections.singletonList("FU20ETPerspective"); //$NON-NLS-1$
            } else {
            	perspectives = AbstractPerspective.BASE_PERSPECTIVES; 
            }
            for (final String perspectiveId : perspectives) {
                // The inner map and set are created even when the difference turns out to be
                // invisible. A panel can therefore have an entry holding an empty set, for which
                // containsSelectedDifferenceType reports false.
                Map<String, Set<DifferenceType>> perspectivesForPanelId = _panelDifferencesMap.get(panelId);
                if (perspectivesForPanelId == null) {
                    perspectivesForPanelId = new HashMap<String, Set<DifferenceType>>();
                    _panelDifferencesMap.put(panelId, perspectivesForPanelId);
                }
                Set<DifferenceType> differenceTypesForPanelId = perspectivesForPanelId.get(perspectiveId);
                if (differenceTypesForPanelId == null) {
                    differenceTypesForPanelId = new HashSet<DifferenceType>();
                    perspectivesForPanelId.put(perspectiveId, differenceTypesForPanelId);
                }

                // filter out all non visible elements
                if (isDifferenceElementVisible(difference, perspectiveId)) {
                    differenceTypesForPanelId.add(difference.getDifferenceType());
                }
            }
        }

        /**
         * Gets the Differences for delete panels from the given List of Differences.
         * 
         * @param listOfDifferences List of Differences
         */
        protected void getDifferencesForDeletedStations(
                final List<Difference> listOfDifferences) {
            final ModelHolder modelHolder = getModelHolder();
            Integer panelId;
            for (final Difference difference : listOfDifferences) {
                // Skips any difference whose element type is neither a panel nor, when the
                // metadata defines one, a legacy panel. Only whole stations can become deleted
                // top-level entries.
                if (!_panelElementType.isAssignableFrom(
                        modelHolder.getCurrentConfigMetadata().getElementType(
                                difference.getElementName()))
                        && (_legacyPanelElementType == null || !_legacyPanelElementType.isAssignableFrom(
                                        modelHolder.getCurrentConfigMetadata().getElementType(
                                                difference.getElementName())))) {
                    continue;
                }
                panelId = getElementId(difference).getPanelId();
                // A DELETED panel becomes its own top-level entry, stored as the difference
                // itself. It also gets an empty set, which updateDifferencesDataStructures fills
                // with that panel's members.
                if (difference.getDifferenceType().equals(DifferenceType.DELETED)) {
                    _topElementsById.put(panelId, difference);
                    _differencesForDeletedStations.put(panelId, new HashSet<Difference>());
                }
            }
        }

        /**
         * Builds an ElementId from the text before the first colon of the difference's element ID,
         * so an ID text "P:Q" yields ElementId("P"). Because String.split drops trailing empty
         * strings, only text made purely of colons gives an empty array and returns null.
         */
        private ElementId getElementId(final Difference difference) {
            final String[] elementIdText = difference.getElementID().split(":"); //$NON-NLS-1$
            return elementIdText.length > 0 ? new ElementId(elementIdText[0]) : null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object[] getChildren(final Object parentElement) {

            // if we expand the Site element we get:
            // 1.) a ConfigElement which has a difference
            // 2.) a ConfigElement which has a difference and differences inside
            // 3.) a compare result entry

            Collection<Difference> results = null;
            // Only top-level entries have children, so the tree is at most two levels deep. A top
            // entry whose panel has no checked type recorded for the current perspective leaves
            // results null, and null is returned.
            if (isParent(parentElement)) {
                final ElementId elementId = retrieveElementId(parentElement);
                if (elementId != null) {
                    final Integer panelId = elementId.getPanelId();
                    if (containsSelectedDifferenceType(parentElement)) {
                        // A deleted station's children come from the set built in
                        // preprocessDifference and are not re-filtered by type or perspective.
                        // Removing the station's own difference changes that stored set, so it
                        // stays removed on later expansions.
                        if (parentElement instanceof Difference) {
                            // differences for deleted stations are collected out of all differences
                            results = _differencesForDeletedStations.get(panelId);

                            // the deleted station itself is not its own child
                            results.remove(parentElement);
                        } else {
                            // fill cache for caching only the list of all members of a panel
                            // store and filter it not in the caches
                            List<Difference> differencesForPanel = _cachedDifferencesForPanel.get(panelId);

                            // A null entry, either never loaded or cleared by
                            // clearCaches(panelIDs), triggers a fresh comparison of this station.
                            if (differencesForPanel == null) {
                                differencesForPanel = retrieveAndCacheDifferences(parentElement, panelId);
                            }
                            // The cache holds the unfiltered list, and the checkbox and
                            // perspective filters are applied on every call, so changing a filter
                            // never forces a reload from the compare-to configuration.
                            results = filterResults(differencesForPanel);
                        }
                    } // else return null
                }
            }

            return results != null ? results.toArray() : null;
        }

        /**
         * Works on a copy so the cached list keeps every difference. A difference is kept only if
         * its own type is checked and it passes the presentation filter of the perspective held in
         * _taskcardId.
         */
        private Collection<Difference> filterResults(final List<Difference> differencesForPanel) {
            final Collection<Difference> results = new ArrayList<Difference>(differencesForPanel);
            final Iterator<Difference> iterator = results.iterator();
            while (iterator.hasNext()) {
                final Difference difference = iterator.next();
                if (!containsSelectedDifferenceType(difference) || !isDifferenceElementVisible(difference, _taskcardId)) {
                    // element does not match the criteria remove it from the results
                    iterator.remove();
                }
            }
            return results;
        }

        /**
         * Writable elements are compared now: the compare-to configuration is opened on first use
         * and reused for later stations, then only this station is compared and the list is cached
         * under its panel id. Elements reported as not writable get an empty list that is not
         * cached, so a later expansion tries again.
         */
        private List<Difference> retrieveAndCacheDifferences(final Object parentElement, final Integer panelId) {
            List<Difference> differencesForPanel;
            if (!PresentationFilteringUtils.isNotWritableConfigElement(parentElement)) {

                if (_compareToItem == null) {
                    // Loads configuration first time:
                    _compareToItem = openConfiguration(new File(_compareToConfiguration), _lrcServerAuthentication);
                }

                // element has children but not loaded so load it
                differencesForPanel = retrieveDifferences(_compareToItem, _lrcServerAuthentication,
                        Collections.singletonList((ConfigElement) parentElement));
                _cachedDifferencesForPanel.put(panelId, differencesForPanel);
            } else {
                // element has not been loaded give a chance to expand it if it is visible
                // expand will result in a check to getChildren
                differencesForPanel = Collections.emptyList();
            }

            return differencesForPanel;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object getParent(final Object element) {
            // Outside template edit mode, a difference's parent is the top-level entry for its
            // panel id, and a top entry itself has no parent. Config elements, and every element
            // in template edit mode, return null.
            if (!ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(getModelHolder().getItemMode())) {
                if (element instanceof Difference) {
                    final ElementId elementId = retrieveElementId(element);
                    if (elementId != null) {
                        final Object foundElement = _topElementsById.get(elementId.getPanelId());
                        // top level elements do not have parents
                        return element.equals(foundElement) ? null : foundElement;
                    }
                }
            }
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean hasChildren(final Object element) {
            // Answers true for a top-level, writable entry with a checked type in the current
            // perspective, without computing its children. An expanded station may therefore turn
            // out empty after comparison and filtering. In template edit mode nothing reports
            // children, which keeps that list flat.
            final ModelHolder modelHolder = getModelHolder();
            if (!ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(modelHolder.getItemMode())) {
                if (isParent(element)) {
                    final ElementId elementId = retrieveElementId(element);
                    if (elementId != null) {
                        if (!PresentationFilteringUtils.isNotWritableConfigElement(element)
                                && containsSelectedDifferenceType(element)) {
                            // has children if not all members have been checked
                            // has differences at least some exists -> has children
                            // does not need to compute if it has children
                            // expansion computes it
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object[] getElements(final Object inputElement) {
            // Re-reads the checkboxes and the perspective combo on every call. The viewer calls
            // this on each refresh, which is why the checkbox and combo listeners only need
            // _treeViewer.refresh().
            refresh();

            // The dialog passes an Object[] or null as input, so this branch rebuilds the
            // top-level list from the provider's maps instead of using the array's content. Any
            // other input object is treated as a parent, and its children are returned.
            if (inputElement != null && !(inputElement instanceof Object[])) {
                return getChildren(inputElement);
            } else {
                final List<Object> elements = new ArrayList<Object>();
                // Top entries come from a HashMap, so their order here does not follow panel ids;
                // the row order is left to the viewer's sorter.
                for (final Map.Entry<Integer, Object> elementEntry : _topElementsById.entrySet()) {
                    if (containsSelectedDifferenceType(elementEntry.getValue())) {
                        elements.add(elementEntry.getValue());
                    }
                }
                return elements.toArray();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void dispose() {
            // do nothing
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
            // compare results changed? We do not support this scenario currently.
        }

        /**
         * containsValue compares each top entry with equals, so every call scans all top entries.
         */
        private boolean isParent(final Object element) {
            return _topElementsById.containsValue(element);
        }

        /**
         * Config elements carry their id under the "elementId" key, and differences parse it from
         * their element ID text. Anything else yields null and is treated as having no panel.
         */
        private ElementId retrieveElementId(final Object element) {
            ElementId elementId = null;
            if (element instanceof ConfigElement) {
                elementId = (ElementId) ((ConfigElement) element).get("elementId"); //$NON-NLS-1$
            } else if (element instanceof Difference) {
                elementId = getElementId((Difference) element);
            }
            return elementId;
        }

        private boolean containsSelectedDifferenceType(final Object element) {
            // In template edit mode every tree element is a Difference, so the cast holds and the
            // difference's own type decides.
            if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(getModelHolder().getItemMode())) {
                return _listofSelectedDifferecesType.contains(((Difference) element).getDifferenceType());
            } else {
	            // get type of element
	            final DifferenceType differenceType = (element instanceof Difference) ? ((Difference) element).getDifferenceType() : null;
	
	            // A difference is shown if its own type is checked. The first checkbox maps to
	            // both NEW and NONE, so a NONE difference follows the New box.
	            if (differenceType != null) {
	                return _listofSelectedDifferecesType.contains(differenceType);
	            }  else {
	                // differences for given element identified by elementId and perspective
	                Set<DifferenceType> differenceTypes;
	
	                boolean containsSelectedDifferenceType = false;
	                final ElementId elementId = retrieveElementId(element);
	                if (elementId != null) {
	                    // A config element is shown if any type recorded for its panel under the
	                    // selected perspective is checked. Example: recorded {MOVED, DELETED} with
	                    // only Deleted checked gives true, and with only New checked gives false.
	                    // No entry for the panel or for the perspective also gives false.
	                    final int panelId = elementId.getPanelId();
	                    final Map<String, Set<DifferenceType>> differencePerspectiveMap = _panelDifferencesMap.get(panelId);
	                    if (differencePerspectiveMap != null) {
	    
	                        differenceTypes = differencePerspectiveMap.get(_taskcardId);
	                        if (differenceTypes != null) {
	                            for (final DifferenceType perspectiveDifferenceType : differenceTypes) {
	                                containsSelectedDifferenceType = containsSelectedDifferenceType
	                                        || _listofSelectedDifferecesType.contains(perspectiveDifferenceType);
	                            }
	
	                            return containsSelectedDifferenceType;
	                        } // else there is no difference for this element in this perspective
	                    } // else there is no difference for this element
	                }
	            }
	            return false;
            }
        }

        /**
         * Resolves the difference's linked non-difference object. Only a ConfigElementID link that
         * converts to a config element can be visible. That element must pass the given
         * perspective's presentation filter in SOFT_REMOVE mode, with its parent taken from the
         * item provider.
         */
        private boolean isDifferenceElementVisible(final Difference difference, final String perspectiveId) {
            final Object linkedElem =
                DifferenceProcessorImpl.getNotDifferenceLinkedObject(difference);
            if (linkedElem instanceof ConfigElementID) {
                final ConfigElement element = PresentationUtils.convertToConfigElement(linkedElem);
                if (element == null) {
                    return false;
                } else {
                    final Object parent = getItemProvider().getParent(element);
                    final PresentationFilter filter = getModelHolder().getPresentationModelUtils().getFilter(
                        AbstractPerspective.toCategory(perspectiveId));
                    if (filter.select(parent, element, false, FilterMode.SOFT_REMOVE)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Clears the caches of the given panels.
         * 
         * @param panelIDs IDs of the panels, whose caches shall be cleared
         */
        public void clearCaches(final Collection<Integer> panelIDs) {
            // clear the caches of given stations (changed elements, modified elements)
            for (final Integer panelId : panelIDs) {
                // Maps each id to null instead of removing it. getChildren treats null like a
                // missing entry and recompares that station on its next expansion.
                _cachedDifferencesForPanel.put(panelId, null);
            }
        }

        /**
         * Clears all cached differences.
         */
        public void clearCaches() {
            // Called on dispose and before a full recompare, so every station is compared again
            // when it is next expanded.
            _cachedDifferencesForPanel.clear();
        }
    }

    /**
     * Selection listener for a double click on an difference list entry.
     */
    private final class DifferenceTableSelectionListener extends SelectionAdapter {
        /**
         * Triggered when a difference table entry got double clicked.
         * The active perspective will search the double clicked element in the navigation tree.
         * 
         * @param e SelectionEvent
         */
        @Override
        public void widgetDefaultSelected(final SelectionEvent e) {
            // Double-click or Enter acts only while the refresh button is enabled. The refresh and
            // report actions disable that button while they run, so no jump starts during those
            // actions.
            if (CoreUIUtils.isWidgetAvailable(getTreeViewer().getControl())
                    && CoreUIUtils.isWidgetAvailable(getRefreshButton())
                    && getRefreshButton().isEnabled()) {

                final IStructuredSelection selection = (IStructuredSelection) getTreeViewer().getSelection();
                if (selection.isEmpty()) {
                    return;
                }

                ConfigElement configElement = null;
                String featureName = null;
                // A difference row jumps to its linked config element and, when the difference has
                // a feature name, on to that parameter. A config element row jumps to the element
                // alone. A row whose link does not resolve to a config element does nothing.
                if (selection.getFirstElement() instanceof Difference) {
                    // we might have difference selected or the item has given focus via jump
                    // but we must jump to the element.
                    final Difference difference = (Difference) selection.getFirstElement();
                    final Object linkedElem =
                        DifferenceProcessorImpl.getNotDifferenceLinkedObject(difference);
                    if (linkedElem instanceof ConfigElementID) {
                        configElement = PresentationUtils.convertToConfigElement(linkedElem);
                    }
                    featureName = difference.getFeatureName();

                } else if (selection.getFirstElement() instanceof ConfigElement) {
                    configElement = (ConfigElement) selection.getFirstElement();
                }

                if (configElement != null) {
                    goToElementAndFeature(configElement, featureName);
                }
            }
        }
    
        /**
         * Jumps only when the element passes the filter of the perspective chosen in the combo, so
         * elements hidden there are ignored. The same perspective id is then used for the jump and
         * for the details editor lookup.
         */
        private void goToElementAndFeature(final ConfigElement configElement, final String featureName) {
            // check if element is visible in compare selection:
            final PresentationFilter filter = ModelHolder.getInstance().getPresentationModelUtils().getFilter(
                    AbstractPerspective.toCategory(getSelectedPerspectiveId()));
            if (filter.select(getItemProvider().getParent(configElement), configElement, FilterMode.SOFT_REMOVE)) {
                final String perspective = getSelectedPerspectiveId();
                GotoElementEffect.gotoElement(perspective, Collections.singletonList((Object) configElement));
                // jump to parameter
                if (featureName != null && !featureName.trim().isEmpty()) {
                    // A blank or whitespace-only feature name skips the parameter jump, and so
                    // does a perspective without a details editor.
                    final DetailsEditor detailsEditor = UIUtils.getDetailsEditor(perspective);
                    if (detailsEditor != null) {
                        detailsEditor.jumpToParameter(configElement, featureName);
                    }
                }
            }
        }

        /**
         * Load all elements under tree element
         * {@inheritDoc}
         */
        @Override
        public void widgetSelected(final SelectionEvent e) {
            // A single click expands the clicked row one level, so rows can be browsed without
            // using the expand arrow.
            if (CoreUIUtils.isWidgetAvailable(getTreeViewer().getControl())) {
                final ISelection selection = getTreeViewer().getSelection();
    
                if (!selection.isEmpty() && selection instanceof IStructuredSelection) {
                    final Object element = ((IStructuredSelection) selection).getFirstElement();
                    // Read-only config elements are not loaded yet, so loading is requested first
                    // and the expansion happens in the completion callback. Both paths skip the
                    // expansion while the viewer reports itself busy.
                    if (element instanceof ConfigElement
                            && ConfigElement.Status.READONLY.equals(((ConfigElement) element).getStatus())) {
                        // element is readonly and is not loaded
                        // load first the element before expanding
                        UIUtils.ensureElementsLoaded(Collections.<Object>singletonList(element), new WorkFinishListener() {
    
                            public void workFinished(final Work w) {
                                if (!getTreeViewer().isBusy()) {
                                    getTreeViewer().expandToLevel(element, 1);
                                }
                            }
                        });
                    } else if (!getTreeViewer().isBusy()) {
                        getTreeViewer().expandToLevel(element, 1);
                    }
                }
            }
        }
    }

    /**
     * Perspective ids in reversed base order. The combo entries are added in this order, so a
     * combo index maps straight to an entry of this list.
     */
    private List<String> _perspectives = null;

    /**
     * Set only when the sorter also implements SelectionListener. In that case it receives the
     * header clicks of every column.
     */
    private SelectionListener _columnSelectionListener = null;

    private Combo _perspectiveCombo = null;

    /** Path of the configuration to compare to. */
    private String _compareToConfiguration = ""; //$NON-NLS-1$

    /** Base Item based on file _compareToConfiguration. */
    private BaseItem _compareToItem = null;

    /** Path of the source configuration. */
    private String _sourceConfiguration = ""; //$NON-NLS-1$

    /** LRC server authentication. */
    private ServerAuthentication _lrcServerAuthentication = null;

    // CHECKSTYLE:OFF,Magic Numbers
    /** Number of possible buttons to display differences. */
    private Button[] _checkBoxButtons = new Button[6];

    /** Resource keys for the checkbox labels. */
    private static final String[] CHECKBOX_BUTTON_KEYS =
        new String[] {ItemComparatorUIResourceKeys.BUTTON_COMPARISONRESULTDIALOG_NEW_LABEL,
                      ItemComparatorUIResourceKeys.BUTTON_COMPARISONRESULTDIALOG_MOVED_LABEL,
                      ItemComparatorUIResourceKeys.BUTTON_COMPARISONRESULTDIALOG_MODIFIED_LABEL,
                      ItemComparatorUIResourceKeys.BUTTON_COMPARISONRESULTDIALOG_DELETED_LABEL,
                      ItemComparatorUIResourceKeys.BUTTON_COMPARISONRESULTDIALOG_REPLACED_LABEL,
                      ItemComparatorUIResourceKeys.BUTTON_COMPARISONRESULTDIALOG_UNPREDICTABLEMATCH_LABEL};

    /** Mapping the checkboxes to sub types. */
    private final DifferenceType[][] _checkBoxRepresentations
                   = {{DifferenceType.NEW, DifferenceType.NONE},
                      {DifferenceType.MOVED},
                      {DifferenceType.MODIFIED},
                      {DifferenceType.DELETED},
                      {DifferenceType.REPLACED},
                      {DifferenceType.UNPREDICTABLE_MATCH}};

    /** Keys to define column names of difference table. */
    private static final String[] TABLE_HEADER_KEYS =
        new String[]{ItemComparatorUIResourceKeys.COLUMN_COMPARISONRESULTDIALOG_DIFFERENCETYPE_TEXT,
                     ItemComparatorUIResourceKeys.COLUMN_COMPARISONRESULTDIALOG_ELEMENTID_TEXT,
                     ItemComparatorUIResourceKeys.COLUMN_COMPARISONRESULTDIALOG_ELEMENTNAME_TEXT,
                 ItemComparatorUIResourceKeys.COLUMN_COMPARISONRESULTDIALOG_ADDRESS_TEXT,
                 ItemComparatorUIResourceKeys.COLUMN_COMPARISONRESULTDIALOG_CUSTOMERTEXT_TEXT,
                 ItemComparatorUIResourceKeys.COLUMN_COMPARISONRESULTDIALOG_PLANNO_TEXT,
                     ItemComparatorUIResourceKeys.COLUMN_COMPARISONRESULTDIALOG_ATTRIBUTE_TEXT,
                     ItemComparatorUIResourceKeys.COLUMN_COMPARISONRESULTDIALOG_OLDVALUE_TEXT,
                         ItemComparatorUIResourceKeys.COLUMN_COMPARISONRESULTDIALOG_NEWVALUE_TEXT};

    /**
     * One width per entry of TABLE_HEADER_KEYS, matched by index, so both arrays must keep the
     * same count of nine entries.
     */
    private static final int[] COLUMN_WIDTHS = {120, 50, 250, 50, 200, 50, 80, 80, 80};

    /** SWT tree, which displays the differences. */
    private Tree _tree = null;

    /** Viewer with JFace capabilities for _tree. */
    private TreeViewer _treeViewer = null;

    /** Sorter for table content. */
    private ViewerSorter _viewerSorter = null;

    /**
     * Custom button ids, created in createButtonsForButtonBar and matched in buttonPressed. REPORT
     * below is used the same way.
     */
    private static final int REFRESH = 1025;

    private static final int REPORT = 1026;

    /**
     * Replaced by a new instance on every successful recompare, and the viewer is switched to the
     * new instance in the same step.
     */
    private CompareResultContentProvider _compareResultContentProvider;

    /**
     * Constructor for ComparisonResultDialog.
     * 
     * @param parentShell
     *            the parent shell
     * @param sourceConfiguration
     *            path of the source configuration
     * @param compareToConfiguration
     *            path of the configuration to compare to
     * @param lrcServerAuthentication
     *            server_authentication
     * @param compareResult
     *            map of differences per model (BaseItem or BDV)
     */
    public ComparisonResultDialog(final Shell parentShell,
            final String sourceConfiguration,
            final String compareToConfiguration,
            final ServerAuthentication lrcServerAuthentication, final Map<Object, List<Difference>> compareResult) {
        // Keeps the paths and the authentication for later, when the compare-to configuration is
        // opened lazily and when a recompare runs.
        super(parentShell);
        _sourceConfiguration = sourceConfiguration;
        _compareToConfiguration = compareToConfiguration;
        _lrcServerAuthentication = lrcServerAuthentication;
        final ModelHolder modelHolder = ModelHolder.getInstance();
        // Copied so that the in-place reversal below works on a private list and leaves the shared
        // source list untouched.
        _perspectives = new ArrayList<String>(
                ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(modelHolder.getItemMode())
                        ? Collections.singletonList("FU20ETPerspective") //$NON-NLS-1$
                        : AbstractPerspective.BASE_PERSPECTIVES);
        // reverse the display order of the perspectives
        Collections.reverse(_perspectives);
        // Only the differences recorded for the current model are used. A missing key hands null
        // to the content provider, which then shows an empty tree.
        _compareResultContentProvider = new CompareResultContentProvider(compareResult.get(modelHolder.getModel()));

        // Registered here and removed in dispose; any model change closes the dialog through
        // modelChanged.
        modelHolder.addModelListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dispose() {
        // clean up resources:
        ModelHolder.getInstance().removeModelListener(this);
        // The compare-to configuration is opened only when a station expansion needs it. It is
        // closed here so it does not stay open after the dialog.
        if (_compareToItem != null) {
            closeConfiguration(_compareToItem);
            _compareToItem = null;
        }

        _compareResultContentProvider.clearCaches();

        super.dispose();
    }

    /**
     * 
     * @return the TreeViewer of this Dialog
     */
    public TreeViewer getTreeViewer() {
        return _treeViewer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void configureShell(final Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.DIALOG_COMPARISONRESULTDIALOG_TITLE));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        // REFRESH and REPORT use the ids handled in buttonPressed. Close uses the standard close
        // id, so closeButtonPressed sets OK before closing.
        createButton(parent, REFRESH, ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.BUTTON_COMPARISONRESULTDIALOG_REFRESH_LABEL), false);
        createButton(parent, REPORT, ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.BUTTON_COMPARISONRESULTDIALOG_REPORT_LABEL), false);
        createButton(parent, IDialogConstants.CLOSE_ID, ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.BUTTON_COMPARISONRESULTDIALOG_CLOSE_LABEL), false);

        changeSize();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected void buttonPressed(final int buttonId) {
        // Only the three ids created in createButtonsForButtonBar are handled here; any other id
        // goes to the base dialog.
        if (REFRESH == buttonId) {
            refreshPressed();
        } else if (REPORT == buttonId) {
            reportPressed();
        } else if (IDialogConstants.CLOSE_ID == buttonId) {
            closeButtonPressed();
        } else {
            super.buttonPressed(buttonId);
        }
    }

    @SuppressWarnings("unchecked")
    private void refreshPressed() {
        // Clears the viewer input and disables Refresh and Report before the recompare starts.
        // Both buttons are re-enabled at the end, whatever the outcome.
        if (CoreUIUtils.isWidgetAvailable(_treeViewer.getControl())) {
            // Refresh content provider cache:
            _treeViewer.setInput(null);
            setEnablementForActionButtons(false);

            final File file = new File(_compareToConfiguration);
            // If the compare-to file no longer exists, nothing is recompared and the tree keeps
            // the cleared input. The buttons are still re-enabled below.
            if (file.exists()) {
                // Refresh base item based on file _compareToConfiguration:
                if (_compareToItem != null) {
                    // The lazily opened configuration is closed here, so the next station
                    // expansion opens it fresh from the file. All per-panel caches are dropped as
                    // well.
                    closeConfiguration(_compareToItem);
                    _compareToItem = null;
                }
                // clears the complete cache:
                _compareResultContentProvider.clearCaches();

                // reperform compare:
                final PerformComparatorHandler comparatorHandler =
                    new PerformComparatorHandler(file,
                                                 _lrcServerAuthentication,
                                                 new DifferenceProcessorImpl(),
                                                 new ElementViewerProviderImpl());
                // BusyIndicator.showWhile runs the comparison synchronously on the UI thread with
                // a busy cursor, so the result and the status can be read right after it returns.
                BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), comparatorHandler);
                final Map<Object, List<Difference>> compareResult = comparatorHandler.getResult();
                final IStatus status = comparatorHandler.getStatus();

                // The new list is looked up by the current base item's root element.
                final List<Difference> newListOfDifferences =
                    compareResult.get(ModelHolder.getInstance().getBaseItem().getRootElement());

                // On a non-OK status, no new provider is built and the viewer keeps the null input
                // set at the start of this method.
                if (status.isOK()) {
                    // A fresh provider is built, so its maps and caches start empty and its item
                    // provider is renewed.
                    _compareResultContentProvider = new CompareResultContentProvider(newListOfDifferences);
                    if (CoreUIUtils.isWidgetAvailable(_treeViewer.getControl())) {
                        _treeViewer.setContentProvider(_compareResultContentProvider);
                        _treeViewer.setInput(_compareResultContentProvider.getElements(null));
                        _treeViewer.refresh();
                    }
                    // select and expand the first entry
                    if (CoreUIUtils.isWidgetAvailable(_tree) && CoreUIUtils.isWidgetAvailable(_treeViewer.getControl())) {
                        // Selects and expands the first row, as createDialogArea does on first
                        // display, but here synchronously because the tree already exists.
                        if (_tree.getItemCount() > 0) {
                            final TreeItem firstItem = _tree.getItem(0);
                            if (firstItem != null) {
                                _tree.setSelection(firstItem);
                                _treeViewer.expandToLevel(firstItem.getData(), 1);
                            }
                        }
                    }
                }
            }

            // re-enable the action buttons:
            setEnablementForActionButtons(true);
        }
    }

    /**
     * Refresh and Report are disabled while the report settings dialog is open. The finally block
     * re-enables them as soon as this method returns, even though generation is queued with
     * asyncExec and runs later.
     */
    private void reportPressed() {

        try {
            setEnablementForActionButtons(false);
            // Handle report generation depending on report type:
            final ReportDialog itemCompReportDialog =
                new ReportDialog(getShell(), CoreReportType.ITEMCOMP_REPORT,
                    new ItemCompUIReportContentProvider(), ReportDialog.UseCase.FIXED);
            if (itemCompReportDialog.open() == Window.OK) {

                final ModelHolder modelHolder = ModelHolder.getInstance();
                final Map<String, Object> settingMap = new HashMap<String, Object>();
                final ItemCompReportParameters reportParameters =
                    (ItemCompReportParameters) itemCompReportDialog.getReportParameters();
                // Null when no station was ever expanded, because the compare-to configuration is
                // only opened on demand.
                reportParameters.setCompareToBaseItem(_compareToItem);
                reportParameters.setCompareToBaseItemPath(_compareToConfiguration);
                reportParameters.setCurrentBaseItem(modelHolder.getBaseItem());
                reportParameters.setCurrentItemMode(modelHolder.getItemMode());
                reportParameters.setLabelProvider(new ItemCompUIReportLabelProvider());
                reportParameters.setModelHolder(new ItemCompUIReportModelHolder());
                reportParameters.setFontProvider(new CoreReportsUIFontProvider());
                reportParameters.setFilteredAttributes(CompareItemDialog.getChosenAttributesForReport());

                // The generate handler receives the parameters in a map under the
                // "reportparameters" key.
                settingMap.put("reportparameters", reportParameters); //$NON-NLS-1$

                // Generation runs in a later turn of the event loop, and the completion callback
                // passed to the handler does nothing.
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                    public void run() {
                        new PerformGenerateReportHandler(settingMap, new Runnable() {
                            public void run() {
                            }
                        }).run();
                    }
                });
            }
        } finally {
            setEnablementForActionButtons(true);
        }
    }

    private void closeButtonPressed() {
        // Closing always ends with the OK return code; no other data is passed back.
        setReturnCode(OK);
        close();
    }

    private Button getRefreshButton() {
        return getButton(REFRESH);
    }
    
    private Button getPrintReportButton() {
        return getButton(REPORT);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    protected Control createDialogArea(final Composite parent) {

        // Create top level panel:
        final Composite container = (Composite) super.createDialogArea(parent);

        // --- General Data Area ---
        final Group group = new Group(container, SWT.NONE);
        // The group stretches across the dialog's width but keeps its natural height.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.TOP).grab(true, false).applyTo(group);
        GridLayoutFactory.swtDefaults().numColumns(GROUP_COL_NUM).applyTo(group);

        final Label baseLabel = new Label(group, SWT.NONE);
        baseLabel.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.LABEL_COMPARISONRESULTDIALOG_BASECONFIG_TEXT));

        // Shows the source configuration path next to its caption. The second label pair below
        // shows the compare-to path.
        final Label sourceBdvLabel1 = new Label(group, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).grab(true, false).applyTo(sourceBdvLabel1);
        sourceBdvLabel1.setText(_sourceConfiguration);

        final Label selectedLabel = new Label(group, SWT.NONE);
        selectedLabel.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.LABEL_COMPARISONRESULTDIALOG_SELECTED_CONFIG_TEXT));

        final Label sourceBdvLabel = new Label(group, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).grab(true, false).applyTo(sourceBdvLabel);
        sourceBdvLabel.setText(_compareToConfiguration);

        // --- Taskcard and Difference Type Buttons Area ---
        final Composite composite = new Composite(container, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).grab(true, false).applyTo(composite);
        GridLayoutFactory.swtDefaults().numColumns(GRID_LAYOUT_1_COL_NUM).applyTo(composite);

        final Label taskcardLabel = new Label(composite, SWT.NONE);
        taskcardLabel.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.LABEL_COMPARISONRESULTDIALOG_TASCKARD_TEXT));

        // SWT.NONE leaves the combo editable, but getSelectedPerspectiveId reads only the
        // selection index.
        _perspectiveCombo = new Combo(composite, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_perspectiveCombo);
        // Only a viewer refresh is needed. getElements re-reads the selected perspective, and the
        // cached differences are reused.
        _perspectiveCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // item does not have to be reloaded from server
                // update only the visible elements
                _treeViewer.refresh();
            }
        });

        // Preselects the entry that matches the workbench's active perspective; if none matches,
        // index 0 stays selected. Example: with the reversed list [C, B, A] and B active,
        // selectedPos becomes 1.
        final String activeTaskcardId = CoreUIUtils.getActivePerspectiveId();
        int pos = 0;
        int selectedPos = 0;
        for (final String perspectiveId : _perspectives) {
            if (perspectiveId.equals(activeTaskcardId)) {
                selectedPos = pos;
            }
            pos++;

            /* add the localized perspective name */
            _perspectiveCombo.add(CommonUIPlugin.getDefault().getResourceString(
                    CommonUIResourceKeys.PERSPECTIVE_NAME_PREFIX + perspectiveId));
        }
        _perspectiveCombo.select(selectedPos);

        // "New" checkbox
        createCheckBoxButton(composite, 0);
        // "Moved" checkbox
        createCheckBoxButton(composite, 1);
        // "Modified" checkbox
        createCheckBoxButton(composite, 2);

        // "Select All" button
        final Button selectAllButton = new Button(composite, SWT.NONE);
        // Setting a checkbox from code does not fire its SWT selection event, so this handler
        // refreshes the viewer itself.
        selectAllButton.addSelectionListener(new SelectionAdapter() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(final SelectionEvent e) {
                setFilterSelection(true);
                _treeViewer.refresh();
            }
        });
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(false, false).applyTo(selectAllButton);
        // text for select all button
        selectAllButton.setText(CoreUIPlugin.getDefault()
                .getResourceString(CoreUIResourceKeys.BUTTON_SELECT_ALL_LABEL));

        // placeholders for empty cells
        createPlaceholder(composite);
        // The two empty labels fill the first two cells of row two. Deleted then sits under New,
        // Replaced under Moved, Unpredictable Match under Modified, and Deselect All under Select
        // All.
        createPlaceholder(composite);

        // "Deleted" checkbox
        createCheckBoxButton(composite, THIRD);
        // "Replaced" checkbox
        createCheckBoxButton(composite, FOURTH);
        // "Unpredictable Match" checkbox
        createCheckBoxButton(composite, FIFTH);

        // "Deselect All" button
        final Button deselectAllButton = new Button(composite, SWT.NONE);
        // Mirrors Select All: it unchecks every box and then refreshes, which leaves the tree
        // empty until a box is checked again.
        deselectAllButton.addSelectionListener(new SelectionAdapter() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(final SelectionEvent e) {
                setFilterSelection(false);
                _treeViewer.refresh();
            }
        });
        // text for deselect all button
        deselectAllButton.setText(CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.BUTTON_DESELECT_ALL_LABEL));

        // --- Table Area ---
        _tree = new Tree(container, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
        // The tree takes all remaining space in both directions.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_tree);
        _tree.setLinesVisible(true);
        _tree.setHeaderVisible(true);
        // Column i gets its caption from TABLE_HEADER_KEYS and its width from COLUMN_WIDTHS at the
        // same index.
        for (int i = 0; i < TABLE_HEADER_KEYS.length; i++) {
            final TreeColumn column = new TreeColumn(_tree, SWT.LEFT);
            column.setText(ItemComparatorUIPlugin.getDefault().getResourceString(TABLE_HEADER_KEYS[i]));
            column.setWidth(COLUMN_WIDTHS[i]);
        }

        // fill the table with all differences
        _treeViewer = new BlindingTreeViewer(_tree, this);
        // The content provider must be set before the input. The input is the current top-level
        // array, which getElements later ignores in favour of recomputing from its maps.
        _treeViewer.setContentProvider(_compareResultContentProvider);
        _treeViewer.setInput(_compareResultContentProvider.getElements(null));
        _treeViewer.setLabelProvider(new ComparisonResultTableLabelProvider());

        _viewerSorter = new DifferenceTableSorter(_treeViewer);
        // The listener is attached to the columns only if the sorter also implements
        // SelectionListener.
        if (_viewerSorter instanceof SelectionListener) {
            _columnSelectionListener = (SelectionListener) _viewerSorter;
        }

        // add selection listener to columns
        final TreeColumn[] columns = _tree.getColumns();
        for (int i = 0; i < TABLE_HEADER_KEYS.length; i++) {
            if (_columnSelectionListener != null) {
                columns[i].addSelectionListener(_columnSelectionListener);
            }
        }

        _treeViewer.setSorter(_viewerSorter);

        // add the double click listener:
        _tree.addSelectionListener(new DifferenceTableSelectionListener());
        // Refreshes so the tree holds its items before the first-row check below.
        _treeViewer.refresh();
        // select and expand the first entry
        if (_tree.getItemCount() > 0) {
            final TreeItem firstItem = _tree.getItem(0);
            if (firstItem != null) {
                // perform asynchronous operation
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                    public void run() {
                        _tree.setSelection(firstItem);
                        _treeViewer.expandToLevel(firstItem.getData(), 1);
                    }
                });
            }
        }

        return container;
    }

    /**
     * Creates a new Label.
     * 
     * @param composite
     *            composite
     * @return the Label
     */
    protected Label createPlaceholder(final Composite composite) {
        // Each call fills one grid cell with an empty label.
        return new Label(composite, SWT.NONE);
    }

    /**
     * Creates a new Checkbox Button at a given position.
     * 
     * @param parent
     *            parent composite
     * @param i
     *            position of checkbox
     */
    private void createCheckBoxButton(final Composite parent, final int i) {
        // The index must fit CHECKBOX_BUTTON_KEYS. The same index also addresses _checkBoxButtons
        // and, through getSelectedDifferenceTypes, _checkBoxRepresentations; all three arrays have
        // six entries.
        Assert.isTrue(i < CHECKBOX_BUTTON_KEYS.length);
        _checkBoxButtons[i] = new Button(parent, SWT.CHECK);
        _checkBoxButtons[i].setText(ItemComparatorUIPlugin.getDefault().getResourceString(CHECKBOX_BUTTON_KEYS[i]));
        // Every box starts checked, so all difference types are shown at first.
        _checkBoxButtons[i].setSelection(true);
        // update filter:
        _checkBoxButtons[i].addSelectionListener(new SelectionAdapter() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // item does not have to be reloaded from server
                // update only the visible elements
                _treeViewer.refresh();
            }
        });
    }

    /**
     * Collects the difference types of every checked box through _checkBoxRepresentations.
     * Example: with only New and Deleted checked, the set is {NEW, NONE, DELETED}. Boxes that
     * CoreUIUtils.isWidgetAvailable rejects contribute nothing.
     */
    private Set<DifferenceType> getSelectedDifferenceTypes() {
        final Set<DifferenceType> result = new HashSet<DifferenceType>();
        for (int i = 0; i < _checkBoxButtons.length; i++) {
            final Button checkBoxButton = _checkBoxButtons[i];
            if (CoreUIUtils.isWidgetAvailable(checkBoxButton) && checkBoxButton.getSelection()) {
                for (int j = 0; j < _checkBoxRepresentations[i].length; j++) {
                    final DifferenceType differenceType = _checkBoxRepresentations[i][j];
                    result.add(differenceType);
                }
            }
        }
        return result;
    }

    private String getSelectedPerspectiveId() {

        // Before the combo exists, or while nothing is selected in it, the workbench's active
        // perspective is used; the combo index follows the reversed order of _perspectives.
        return CoreUIUtils.isWidgetAvailable(_perspectiveCombo) && _perspectiveCombo.getSelectionIndex() >= 0
                ? _perspectives.get(_perspectiveCombo.getSelectionIndex())
                : CoreUIUtils.getActivePerspectiveId();
    }

    /**
     * Changes only the checkbox states; both callers refresh the viewer afterwards.
     */
    private void setFilterSelection(final boolean selected) {
        for (final Button button : _checkBoxButtons) {
            if (CoreUIUtils.isWidgetAvailable(button)) {
                button.setSelection(selected);
            }
        }
    }

    /**
     * Each button is looked up by id and is skipped when CoreUIUtils reports it unavailable.
     */
    private void setEnablementForActionButtons(final boolean enable) {
        if (CoreUIUtils.isWidgetAvailable(getRefreshButton())) {
            getRefreshButton().setEnabled(enable);
        }
        if (CoreUIUtils.isWidgetAvailable(getPrintReportButton())) {
            getPrintReportButton().setEnabled(enable);
        }
    }

    /**
     * {@inheritDoc}.
     */
    public void modelChanged(final ModelEvent evt) {
        // close the dialog when the model changes
        close();
    }

    /**
     * {@inheritDoc}
     */
    public void modelDetailChanged(final ConfigurationChangedNotification[] msgs) {
        // ignore
    }

    /**
     * Opens the configuration stored in the given file.
     * 
     * @param compareToConfiguration
     *            file containing the configuration to open
     * @param lrcServerAuthentication
     *            server authentication for LRC login
     * @return the opened configuration, or null if it could not be opened
     */
    public BaseItem openConfiguration(final File compareToConfiguration,
            final ServerAuthentication lrcServerAuthentication) {
        // For a site, the loader by BCID is tried first; when its canPerform check throws, a plain
        // site loader for the same file is used instead. A BDV is loaded in element template edit
        // mode. Any other base item type creates no executor, so null is returned.
        Executor loadConfigurationExecutor = null;
        BaseItem item = null;

        final BaseItem currentBaseItem = ModelHolder.getInstance().getBaseItem();
        if (currentBaseItem instanceof Site) {
            loadConfigurationExecutor = AbstractCommandsExecutorFactory.getFactory().getLoadSiteByBCID(
                    compareToConfiguration,
                    null,
                    lrcServerAuthentication,
                    CommandsExecutorFactory.UseCaseType.CORE);
            try {
                loadConfigurationExecutor.canPerform();
            } catch (ExecutorException e) {
                loadConfigurationExecutor = AbstractCommandsExecutorFactory.getFactory().getLoadSite(
                        compareToConfiguration, null, CommandsExecutorFactory.UseCaseType.CORE);
            }
        } else if (currentBaseItem instanceof BDV) {
            loadConfigurationExecutor = AbstractCommandsExecutorFactory.getFactory().getLoadBDV(
                    compareToConfiguration, ItemMode.ELEMENT_TEMPLATE_EDIT_MODE, null,
                    CommandsExecutorFactory.UseCaseType.CORE);
        }
        // Load failures go to the exception handler service and yield null, so callers get null
        // rather than an exception.
        if (loadConfigurationExecutor != null) {
            try {
                loadConfigurationExecutor.perform();
                item = ExecutorUtils.getItemFromResult(loadConfigurationExecutor);
            } catch (ExecutorException e) {
                ExceptionHandlerService.getInstance().handleException(e);
            }
        }
        return item;
    }
    
    /**
     * Close a baseItem.
     * @param compareToItem model to be closed
     */
    public void closeConfiguration(final BaseItem compareToItem) {
        // A null item is ignored. A failing close is only logged at debug level and is not shown
        // to the user.
        if (compareToItem != null) {
            try {
                final Executor closeItemExecutor =
                    AbstractCommandsExecutorFactory.getFactory().getCloseItem(compareToItem);
                closeItemExecutor.perform();
            } catch (ExecutorException executorException) {
                LOGGER.debug(".closeSite", executorException); //$NON-NLS-1$
            }
        }
    }

    /**
     * Compares the already opened compare-to item against only the given stations. The differences
     * are looked up under the current base item's root element. A null item or a non-OK status
     * returns an empty immutable list, which retrieveAndCacheDifferences caches as is until the
     * cache is cleared.
     */
    public List<Difference> retrieveDifferences(final BaseItem compareToItem,
                                          final ServerAuthentication lrcServerAuthentication,
                                          final Collection<ConfigElement> stationsToCompare) {
        if (compareToItem != null) {

            final PerformComparatorHandler comparatorHandler = new PerformComparatorHandler(
                compareToItem,
                stationsToCompare,
                lrcServerAuthentication,
                new DifferenceProcessorImpl(),
                new ElementViewerProviderImpl());
            // Runs synchronously with a busy cursor, like the full recompare in refreshPressed.
            BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), comparatorHandler);
            final Map<Object, List<Difference>> compareResult = comparatorHandler.getResult();
            final IStatus status = comparatorHandler.getStatus();

            if (status.isOK()) {
                return compareResult.get(ModelHolder.getInstance().getBaseItem().getRootElement());
            }
        }
        return Collections.emptyList();
    }

    protected String getExtendedCycleViewHandlerId() {
        return EXTENDED_CYCLE_VIEW_HANDLER_ID;
    }

    protected String getDialogSettingsSectionId() {
        return DIALOG_SETTINGS_SECTION_ID;
    }

    /**
     * Clears all caches of this model entry.
     */
    public void clearCaches() {
        // nothing to do
    }

    /**
     * Clears caches of given <code>panelIDs</code> in every model entry.
     * 
     * @param panelIDs IDs of the panels, whose caches shall be cleared
     */
    public void clearCaches(final Collection<Integer> panelIDs) {
        // Delegates to the current content provider, so the listed stations are compared again on
        // their next expansion. The no-argument clearCaches above leaves the caches untouched.
        _compareResultContentProvider.clearCaches(panelIDs);
    }
    
    /**
     * {@inheritDoc}
     */
    public void modeChanged(final ModelEvent modelEvent) {
        // ignore
    }

    /**
     * {@inheritDoc}
     */
    public boolean useBlinder() {
        // Returns the constant true for this dialog.
        return true;
    }

    /**
     * Returns the shared singleton. The content provider reads the item mode, the base item and
     * the presentation filters through this method.
     */
    protected ModelHolder getModelHolder() {
        return ModelHolder.getInstance();
    }
}
