package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AbstractEditorManager;
import com.siemens.fsp.f20.fu20.common.ui.adapters.HyperlinkProvider;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TableHyperlinkProvider;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TooltipProvider;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.DetailsEditor;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ScrollingListener;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.widgets.EditorFactory;
import com.siemens.fsp.f20.fu20.common.ui.widgets.HyperlinkListener;
import com.siemens.fsp.f20.fu20.common.ui.widgets.HyperlinkTable;
import com.siemens.fsp.f20.fu20.common.utils.BehaviouralProperties;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtilsWithInternals;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;
import com.siemens.fsp.f20.fu20.core.ui.widgets.CTabFolderTooltip;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.ShowAbstractEditorEffect;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PathExpressionTargetWrapper;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationFactory;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptorFactory;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.GroupDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ListBasedPropertyDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.TabDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.HyperlinkElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TBranchElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationI18nUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.ui.utils.TmdUIServiceUtils;
import com.siemens.fsp.f20.fu20.ui.adapters.ElementModifier;
import com.siemens.fsp.f20.fu20.ui.adapters.ExpandItemEditor;
import com.siemens.fsp.f20.fu20.ui.adapters.ItemEditor;
import com.siemens.fsp.f20.fu20.ui.adapters.ItemEditorManager;
import com.siemens.fsp.f20.fu20.ui.adapters.TabItemEditor;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRValues;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.utils.UIFilteringUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.ExpandEvent;
import org.eclipse.swt.events.ExpandListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.part.ViewPart;

/**
 * The details view displaying editors for the elements selected in {@link MainTreeView}.
 */
public class MainDetailsView extends ViewPart implements HyperlinkListener, DetailsEditor, ISelectionListener,
                ISelectionChangedListener, IPerspectiveListener {

        private static final int BASE_VERTICAL_SPAN = 1;
        private static final int NEW_TOOL_TIP_POINT_Y_COORDS = 20;
        private static final int NEW_TOOL_TIP_POINT_X_COORDS = 10;
        private static final int ELEMENTS_OF_CATEGORY_INIT_CAPACITY = 5;
        /**
         * The standard amount of columns used in details, affects the size of each particular editor.
         */
        private static final int NUM_OF_COLUMNS = 6;
        private static final int FROM_PERCETNAGE_CONVERTOR = 100;
        private static final int SINGLE_EDITOR_HORIZONTAL_SPAN = 6;
        /**
         * Horizontal indent of the labels not placed in the first column.
         */
        private static final int LABELS_HORIZONTAL_INDENT = 15;
        /**
         * Percentages used for the form attachments of the view's areas.
         */
        private static final int MAIN_HYPERLINK_AREA_DATA_PERCENTAGE = 100;
        private static final int MAIN_VIEW_AREA_DATA_PERCENTAGE = 100;
        private static final double PERCENTAGE_OF_VIEW_HEIGHT = 0.3;
        private static final int MAIN_AREA_FOR_EDITORS_DATA_PERCENTAGE = 100;
        private static final int MAX_EDITOR_INDEX = 3;
        private static final String LOG_MSG_CLOSING_SIGN = ">";
        protected static final String ID_SEPARATOR = ":";
        /**
         * Maximum number of concurrently expanded groups; the oldest expanded group is collapsed when exceeded. See
         * handleItemExpanded(ScrolledComposite, ExpandItem).
         */
        private static final int LIMIT_FOR_OPENED_ELEMENT_GROUPS = 10;
        /**
         * Expand bars with at most this many groups get all their groups expanded initially.
         */
        protected static final int LIMIT_FOR_PREOPENED_ELEMENT_GROUPS = 1;
        protected static final int LIMIT_FOR_STATIC_ELEMENT_GROUPS = 0;
        protected static final boolean DEBUG_GRAPHICS = BehaviouralProperties.isDebugGraphicsEnabled();
        private static final int EDITOR_MIN_SIZE = 100;
        private static final int HYPERLINK_MIN_SIZE = 50;
        private static final String EMPTY_STRING = "";
        protected static final String TAB_NAME_KEY_PREFIX = "tabName.";
        /**
         * The custom tooltip of the view's tab.
         */
        private ToolTip _tooltip = null;
        /**
         * Holds the last value of the hyperlink part of the sash.
         */
        private int _lastHyper = 0;
        /**
         * List representing search criteria and the dedicated features from which search criteria is valid and special
         * hyper-link to use Find and Replace (F&R) can be created.
         */
        private List<ElementCollectorCriteria> _searchDescriptors = Collections.emptyList();
        /**
         * Tab index meaning that no tab has been chosen.
         */
        private static final int DEFAUL_TAB_TO_SELECT = -1;
        /**
         * ID of the main tab the focus shall be set to if none tab has been selected before.
         */
        private static final String DEFAULT_TAB_ID = "10";

        /**
         * Restores the selection when the perspective of the view gets activated.
         * 
         */
        private final class PerspectiveSelectionPropagator implements Runnable {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void run() {
                        // propagate the current selection only if nothing is being edited
                        if (_editedElements != null) {
                                // An empty list means nothing is shown, so the window's current
                                // selection is replayed to fill the view after perspective
                                // activation.
                                if (_editedElements.isEmpty()) {
                                        ISelection selection =
                                                        getSite().getWorkbenchWindow().getSelectionService()
                                                                        .getSelection();
                                        if (selection != null) {
                                                selectionChanged(selection);
                                        }
                                }
                        }
                }
        }

        /**
         * The interface repeater used to propagate information about current selection over views.
         * 
         */
        private final class SelectionRepeater implements ISelectionProvider {

                /**
                 * {@inheritDoc}
                 */
                public void addSelectionChangedListener(ISelectionChangedListener listener) {
                        // void method
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public ISelection getSelection() {
                        // Exposes the currently edited elements as this view's selection to other
                        // parts.
                        return new StructuredSelection(_editedElements);
                }

                /**
                 * {@inheritDoc}
                 */
                public void removeSelectionChangedListener(ISelectionChangedListener listener) {
                        // void method
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void setSelection(ISelection selection) {
                        // void method
                }
        }

        /**
         * <p>
         * Moves the focus to the first editable editor of the selected tab.
         * </p>
         * <p>
         * Must be executed in Display, because it cares also about selecting correct tab in the main tab folder.
         * </p>
         */
        private final class ViewSelector implements Runnable {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void run() {
                        // when switching between perspectives and inputs, it seems the main area can be disposed
                        if (!CoreUIUtils.isWidgetAvailable(getMainEditorArea())) {
                                return;
                        }
                        // Read before any focus change so an existing editor or jump-to-find
                        // button keeps the focus.
                        Control currentFocusControl = getViewSite().getShell().getDisplay().getFocusControl();

                        // if an editor already has the focus, don't move it
                        final boolean someEditorHasAlreadyFocus = checkIfEditorFocus(currentFocusControl);
                        if (!someEditorHasAlreadyFocus) {
                                // a focused jump-to-find button keeps the focus
                                if (_farButtons.contains(currentFocusControl)) {
                                        currentFocusControl.setFocus();
                                        return;
                                }
                        }
                        
                        TabItem[] tabFolderSelection = getMainEditorArea().getSelection();
                        String selectedTabID = null;
                        if (tabFolderSelection.length > 0) {
                                selectedTabID = getTabIDProperty(tabFolderSelection[0]);
                        }
                        if (!someEditorHasAlreadyFocus) {
                                if (selectedTabID != null && getTabToEditorMap().containsKey(selectedTabID)) {
                                        // if some tab is selected, first available editor shall be focused
                                        AbstractEditor editorWithFocus = setFocusOnFirstEditor(selectedTabID);
                                        if (editorWithFocus != null) {
                                                // editor is found, do not need to change tab
                                                TabItem[] tabs = getMainEditorArea().getItems();
                                                for (int tabIndex = 0; tabIndex < tabs.length; ++tabIndex) {
                                                        TabItem tItem = tabs[tabIndex];
                                                        // Checks the selected tab's ID, not tItem's, so once
                                                        // it is displayed every composite tab gets its
                                                        // scrolling reconfigured.
                                                        if (_displayedTabs.contains(selectedTabID)) {
                                                                if (tItem.getControl() instanceof Composite) {
                                                                        CoreUIUtils.configureScrolling((Composite) tItem
                                                                                        .getControl());
                                                                }
                                                        }
                                                }
                                                return;
                                        }
                                        // No editable editor exists on the selected tab, so the
                                        // tab is selected and its content created if missing.
                                        selectTabItself(selectedTabID);
                                } else {
                                        if (tabFolderSelection.length > 0) {
                                                // no editor is registered for the tab, focus the tab's control
                                                if (CoreUIUtils.isWidgetAvailable(tabFolderSelection[0].getControl())) {
                                                        tabFolderSelection[0].getControl().forceFocus();
                                                }
                                        }
                                }
                        }
                }

                /**
                 *
                 * Selects the tab with the given ID, creating its content if needed.
                 *
                 * @param selectedTabID
                 */
                protected void selectTabItself(String selectedTabID) {
                        TabItem[] tabs = getMainEditorArea().getItems();
                        for (int tabIndex = 0; tabIndex < tabs.length; ++tabIndex) {
                                TabItem tItem = tabs[tabIndex];
                                if (selectedTabID.equals(getTabIDProperty(tItem))) {
                                        setLastSelectedTabID(selectedTabID);
                                        if (_displayedTabs.contains(selectedTabID)) {
                                                if (tItem.getControl() instanceof Composite) {
                                                        CoreUIUtils.configureScrolling((Composite) tItem.getControl());
                                                }
                                        } else {
                                                createMainEditorAreaContent(tabIndex);
                                        }
                                        // The folder takes the focus before selecting, so the
                                        // focus does not land in a control of another tab.
                                        getMainEditorArea().setFocus();
                                        getMainEditorArea().setSelection(tabIndex);
                                }
                        }
                }

                /**
                 *
                 * Set the focus on first editable editor
                 *
                 * @param selectedTabID
                 * @return the focused editor, or null if none is editable
                 */
                protected AbstractEditor setFocusOnFirstEditor(String selectedTabID) {
                        AbstractEditor editorWithFocus = null;
                        Iterator<AbstractEditor> editorIt = getTabToEditorMap().get(selectedTabID).iterator();
                        while (editorIt.hasNext()) {
                                AbstractEditor singleEditor = editorIt.next();
                                if (singleEditor.isEditable()) {
                                        singleEditor.setFocus();
                                        editorWithFocus = singleEditor;
                                        break;
                                }
                        }
                        return editorWithFocus;
                }

                /**
                 *
                 * Check if any editor or its paste area has the focus
                 *
                 * @param currentFocusControl
                 * @return TRUE if no new focus should be assigned
                 */
                protected boolean checkIfEditorFocus(Control currentFocusControl) {
                        boolean someEditorHasAlreadyFocus = false;
                        for (AbstractEditor editor : getAllEditors()) {
                                if ((CoreUIUtils.isWidgetAvailable(editor.getControl()) && editor.getControl()
                                                .equals(currentFocusControl))
                                                || (CoreUIUtils.isWidgetAvailable(editor.getPasteArea()) && editor
                                                                .getPasteArea().equals(currentFocusControl))) {
                                        someEditorHasAlreadyFocus = true;
                                        break;
                                }
                        }
                        return someEditorHasAlreadyFocus;
                }
        }

        /**
         * Selects and focuses right editor.
         * 
         */
        private final class EditorSelector implements Runnable {
                private final ConfigElement _element;
                private final String _name;

                /**
                 * Creates the instance of class.
                 * 
                 * @param element
                 *            cannot be null.
                 * @param name
                 *            cannot be null or empty.
                 */
                private EditorSelector(ConfigElement element, String name) {
                        _element = element;
                        _name = name;
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void run() {
                        if (_currentDescriptor == null || _currentDescriptor.getTabs().isEmpty()) {
                                return;
                        }
                        int tabIndex = DEFAUL_TAB_TO_SELECT;
                        // A null editor means the feature's tab content has not been created yet,
                        // so the tab is found and built first.
                        AbstractEditor editor = getModifier().getEditor(_element, _name);
                        if (editor == null) {
                                String tabID = EMPTY_STRING;
                                if (_editedElements.contains(_element)) {
                                        for (TabDescriptor tabDescriptor : _currentDescriptor.getTabs()) {
                                                // just search the tab displaying the editor of given feature.
                                                if (tabDescriptor.getAllFeaturesNames().contains(_name)) {
                                                        tabID = tabDescriptor.getId();
                                                        break;
                                                }
                                        }
                                } else {
                                        // element is displayed on a special tab
                                        tabID = chooseTabToDisplayFeature(tabID);
                                }
                                // An empty ID means no tab shows the feature; the editor is then
                                // looked up once more, but tabIndex stays -1.
                                if (!tabID.isEmpty()) {
                                        setLastSelectedTabID(tabID);
                                        if (!_displayedTabs.contains(tabID)) {
                                                tabIndex = createContent(tabID);
                                        }
                                }
                                editor = getModifier().getEditor(_element, _name);
                        } else {
                                // gets right index of tab to be displayed
                                tabIndex = getEditorsTab(editor);
                        }
                        if (editor != null && CoreUIUtils.isWidgetAvailable(editor.getControl())
                                        && CoreUIUtils.isWidgetAvailable(getMainEditorArea())) {
                                if (tabIndex != getMainEditorArea().getSelectionIndex()) {
                                        getMainEditorArea().setSelection(tabIndex);
                                }
                                new ShowAbstractEditorEffect(editor).run();
                                editor.setFocus();
                        } else {
                                // Also reached when the editor is still missing, for example for
                                // special-tab elements whose group is collapsed; the group is then
                                // expanded and scrolled to.
                                makeRepresentationOfNotCreatedEditors(tabIndex);
                        }
                }

                /**
                 * Expands and shows the group of the element when its editor has not been created.
                 * 
                 * @param tabIndex
                 *            index of the tab, in which editor need to be located.
                 */
                protected void makeRepresentationOfNotCreatedEditors(int tabIndex) {
                        List<ItemEditor> itemEditors = _itemEditorManager.getEditors(_element);
                        if (!itemEditors.isEmpty() && CoreUIUtils.isWidgetAvailable(getMainEditorArea())) {
                                if (tabIndex != getMainEditorArea().getSelectionIndex()) {
                                        getMainEditorArea().setSelection(tabIndex);
                                }
                                for (ItemEditor singleItemEditor : itemEditors) {
                                        if (singleItemEditor instanceof ExpandItemEditor) {
                                                ExpandItem eItem = ((ExpandItemEditor) singleItemEditor).getItem();
                                                ScrolledComposite baseArea =
                                                                (ScrolledComposite) eItem.getParent().getParent();
                                                if (!eItem.getExpanded()) {
                                                        eItem.setExpanded(true);
                                                        handleItemExpanded(baseArea, eItem);
                                                }
                                                baseArea.showControl(eItem.getControl());
                                                // Only the first expandable group of the element is
                                                // opened.
                                                break;
                                        }
                                }
                        }
                }

                /**
                 * Finds the special tab category whose elements contain the element.
                 * 
                 * @param tabID
                 *            id returned when no category contains the element
                 * @return tabID the chosen tab id.
                 */
                protected String chooseTabToDisplayFeature(String tabID) {
                        String chosenTabID = tabID;
                        // Every map is searched per category; the first category in key order
                        // whose list holds the element is used.
                        categoryIt: for (String category : _specialTabElementsMapping.get(0).keySet()) {
                                for (Map<String, List<ConfigElement>> mapping : _specialTabElementsMapping) {
                                        List<ConfigElement> elementsToDisplay = mapping.get(category);
                                        // Assumes each map holds every category key, which the
                                        // common-category filtering provides; a missing key would
                                        // give null here.
                                        if (elementsToDisplay.contains(_element)) {
                                                chosenTabID = category;
                                                break categoryIt;
                                        }
                                }
                        }
                        return chosenTabID;
                }

                /**
                 * Creates the contents of the tab with the given id.
                 * 
                 * @param tabID
                 *            id of the tab.
                 * @return index number of the tab, or -1 if not found.
                 */
                protected int createContent(String tabID) {
                        int tabIndex = DEFAUL_TAB_TO_SELECT;
                        for (TabItem tItem : _mainEditorArea.getItems()) {
                                if (tabID.compareTo(getTabIDProperty(tItem)) == 0) {
                                        tabIndex = _mainEditorArea.indexOf(tItem);
                                        break;
                                }
                        }
                        if (tabIndex != -1) {
                                createMainEditorAreaContent(tabIndex);
                        }
                        return tabIndex;
                }
        }

        private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), MainDetailsView.class);
        protected static final String TABIDPROPERTY = "TabID";
        protected static final String SECONDARY_ID_PROPERTY = "secondaryID";
        /**
         * The details descriptor of the currently edited elements.
         */
        private DetailsDescriptor _currentDescriptor = null;
        private List<Object> _editedElements = new ArrayList<>();
        private List<ConfigElement> _editedConfigElements = new ArrayList<>();
        private final Map<String, AbstractEditor> _editors = new HashMap<>();
        private final Collection<AbstractEditor> _allEditors = new LinkedList<>();
        /**
         * The "jump to find" buttons of the editors.
         */
        private List<Button> _farButtons = new LinkedList<>();
        /**
         * IDs of the tabs whose content has been created.
         */
        private final List<String> _displayedTabs = new ArrayList<>();
        /**
         * Editors per tab id.
         */
        private final Map<String, List<AbstractEditor>> _tabToEditorMap = new HashMap<>();
        /**
         * Editors per expand group (tab id and group index), allowing to dispose editors of single groups.
         */
        private final Map<String, List<AbstractEditor>> _groupToEditorMap = new HashMap<>();
        /**
         * Set of expand items currently open with purpose of keeping count of open expand items.
         */
        private final BlockingQueue<ExpandItem> _expandedGroups =
                        new LinkedBlockingQueue<>(LIMIT_FOR_OPENED_ELEMENT_GROUPS);
        /**
         * The implementation of the hyperlink provider.
         */
        private HyperlinkProvider _hyperlinkProvider = null;
        /**
         * The implementation of the hyperlink table manager.
         */
        private HyperlinkTable _hyperlinkTable = null;
        /**
         * Currently selected tab.
         */
        private String _lastSelectedTabID = DEFAULT_TAB_ID;
        /**
         * The main details view composite as child of the _parentPart.
         */
        private Composite _mainDetailsViewArea = null;
        /**
         * The sash dividing the editors area and the hyperlinks area.
         */
        private Sash _mainDetailsViewSash = null;
        /**
         * The main tabbed area, where the editors are created on.
         */
        private TabFolder _mainEditorArea = null;
        /**
         * The composite responsible for hyperlinks area.
         */
        private Composite _mainHyperlinkArea = null;
        /**
         * The height of the hyperlink area.
         */
        private int _hyperlinkAreaHeight = 0;
        /**
         * The manager of the shown editors connecting editors with the elements.
         */
        private AbstractEditorManager _modifier = null;
        private ItemEditorManager _itemEditorManager = null;
        /**
         * Number of tab categories designed for handling elements that requires special approach.
         */
        private int _numOfSpecialTabCategories = 0;
        /**
         * The parent (Composite) part for view.
         */
        private Composite _parentPart = null;
        /**
         * The identifier of the perspective the view has been created in.
         */
        private String _perspectiveId = null;
        /**
         * The map holding lists of element to be displayed on hidden tabs with proper assigned tab name.
         */
        private List<Map<String, List<ConfigElement>>> _specialTabElementsMapping = null;
        private ConfigElement _sourceOfRef = null;
        /**
         * The label provider for names and images of the elements.
         */
        private ILabelProvider _viewLabelProvider = EOMElementLabelProvider.getInstance();

        /**
         * Stores last selected elements so we can reduce count of changes (duplications in call)
         */
        private List<?> _lastSelection = Collections.emptyList();

        /**
         * The view title tool tip text.
         */
        private String _partTitleToolTip = null;

        /**
         * Re-lays out the scrolled area of an editor when its editing ends.
         */
        private AbstractEditorListener _editorResizer = new AbstractEditorListener() {
                public void cancelEditor(AbstractEditor editor) {
                        layoutAbstractEditor(editor);
                }

                public void applyEditorValue(AbstractEditor editor) {
                        layoutAbstractEditor(editor);
                }
        };
        
        /**
         * Create the details view class.
         */
        public MainDetailsView() {
                super();
                _modifier = new ElementModifier(this);
                _itemEditorManager = new ItemEditorManager();
        }

        /**
         * Adds an editor and registers it under its tab and group.
         */
        private void addEditor(AbstractEditor editor, String attName, List<ConfigElement> editedElementsList,
                        String primaryId, String secondaryId) {
                if (editor != null) {
                        // register editor under its tab and group
                        if (primaryId != null) {
                                List<AbstractEditor> editorsInSameLocation = null;
                                if (_tabToEditorMap.containsKey(primaryId)
                                                && _tabToEditorMap.get(primaryId) != null) {
                                        editorsInSameLocation = _tabToEditorMap.get(primaryId);
                                } else {
                                        editorsInSameLocation = new ArrayList<>();
                                        _tabToEditorMap.put(primaryId, editorsInSameLocation);
                                }
                                editorsInSameLocation.add(editor);
                                if (secondaryId != null) {
                                        String id = get2ndLevelLocationId(primaryId, secondaryId);
                                        if (_groupToEditorMap.containsKey(id)
                                                        && _groupToEditorMap.get(id) != null) {
                                                editorsInSameLocation = _groupToEditorMap.get(id);
                                        } else {
                                                editorsInSameLocation = new ArrayList<>();
                                                _groupToEditorMap.put(id, editorsInSameLocation);
                                        }
                                        editorsInSameLocation.add(editor);
                                }
                        }
                        addEditor(editor, attName, editedElementsList);
                }
        }

        private String get2ndLevelLocationId(String primaryId, String secondaryId) {
                // Yields "<primary>:<secondary>", e.g. "Parts:3", and "Parts:null" when
                // secondaryId is null, which removeEditor then treats as a two-part group ID.
                return new StringBuffer(primaryId).append(ID_SEPARATOR).append(secondaryId).toString();
        }

        /**
         * Adds editor to the set of displayed editors.
         * 
         * @param editor
         *            editor to be added.
         * @param attName
         *            name of the attribute for which the editor should be added.
         * @param editedElementsList
         *            list of edited elements.
         */
        private void addEditor(AbstractEditor editor, String attName, List<ConfigElement> editedElementsList) {
                if (attName != null) {
                        _modifier.addEditor(editor, attName, editedElementsList);
                        // Only editors built for the exact current edited elements are kept by
                        // name in _editors; editors for child or special-tab groups are tracked
                        // only in _allEditors and the modifier.
                        if (_editedElements.equals(editedElementsList) && !_editors.containsKey(attName)) {
                                _editors.put(attName, editor);
                        }
                }
                _allEditors.add(editor);
                // Ending an edit re-lays out the scrolled area because the editor can change its
                // size when it commits or cancels.
                editor.addListener(_editorResizer);
        }

        /**
         * Removes a given editor.
         * 
         * @param editor
         *            the editor to be removed.
         * @param locationId
         *            tab/group id.
         */
        private void removeEditor(AbstractEditor editor, String locationId) {
                if (editor != null) {
                        removeEditor(editor);
                        if (locationId != null) {
                                // remove editor from its tab and group mappings
                                String[] splitId = locationId.split(ID_SEPARATOR);
                                if (splitId.length > 0) {
                                        List<AbstractEditor> editorsInSameLocation = null;
                                        if (_tabToEditorMap.containsKey(splitId[0])
                                                        && _tabToEditorMap.get(splitId[0]) != null) {
                                                editorsInSameLocation = _tabToEditorMap.get(splitId[0]);
                                                editorsInSameLocation.remove(editor);
                                        }
                                        // Only a two-part ID can name a group; a one-part ID
                                        // removes the editor from its tab list only.
                                        if (splitId.length == 2 && _groupToEditorMap.containsKey(locationId)
                                                        && _groupToEditorMap.get(locationId) != null) {
                                                editorsInSameLocation = _groupToEditorMap.get(locationId);
                                                editorsInSameLocation.remove(editor);
                                        }
                                }
                        }
                }
        }

        /**
         * Removes a given editor.
         * 
         * @param editor
         *            the editor to be removed.
         */
        private void removeEditor(AbstractEditor editor) {
                if (editor != null) {
                        _modifier.removeEditor(editor);
                        if (_editors.containsValue(editor)) {
                                // Removes only the first map entry holding this editor; the same
                                // editor is never stored under two names because of the
                                // containsKey check in addEditor.
                                for (Iterator<AbstractEditor> aEditorIt = _editors.values().iterator(); aEditorIt
                                                .hasNext();) {
                                        AbstractEditor aEditor = aEditorIt.next();
                                        if (editor.equals(aEditor)) {
                                                aEditorIt.remove();
                                                break;
                                        }
                                }
                        }
                        _allEditors.remove(editor);
                }
        }

        /**
         * Configures an editor for feature represented by given descriptor.
         * 
         * @param editor
         *            editor to be configured.
         * @param featureDesc
         *            feature descriptor.
         * @param featureName
         *            feature name.
         * @param element
         *            element.
         * @param editedElements
         *            edited elements.
         */
        private void configureFeatureEditor(AbstractEditor editor, ElementFeatureDescriptor featureDesc,
                        String featureName, ConfigElement element, List<?> editedElements) {
                if (editor != null && element != null) {
                        boolean isReadOnly = featureDesc.isReadOnly();
                        ModelHolder modelHolder = ModelHolder.getInstance();
                        // A writable virtual feature takes its read-only state from the real
                        // target feature; a target without descriptor counts as writable.
                        if (!isReadOnly && featureDesc.isVirtual()) {
                                /*
                                 * check location of virtual attribute's target
                                 */
                                TmdBlPropertiesService blPropertiesService =
                                                ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices()
                                                                .getTmdBlService().getTmdBlPropertiesService();
                                SIFeature featureMD =
                                                blPropertiesService.getSIFeature(element.getElementType().getTypeName(),
                                                                featureName);
                                ElementFeatureDescriptor realElementFeatureDescriptor =
                                                modelHolder.getDescriptorFactory().getElementFeatureDescriptor(
                                                                TmdUIServiceUtils.createPropertyInfo(featureMD), element);
                                isReadOnly = realElementFeatureDescriptor != null ? realElementFeatureDescriptor
                                                .isReadOnly() : false;
                        }
                        // Elements that may not be modified make every editor read-only whatever
                        // the descriptor says.
                        if (!isReadOnly
                                && PresentationFilteringUtils.isNotModifiable(editedElements, false)) {
                                // editors of not modifiable elements are read-only
                                isReadOnly = true;
                        }
                        editor.setReadOnly(isReadOnly);
                        editor.setWidth(featureDesc.getWidth(), false);
                        editor.getLabel().setToolTipText(null);
                        String tooltipText =
                                        PresentationFilteringUtils.getToolTipText(
                                                        element.getElementType().getFeature(featureName),
                                                        getFeatureLabelKey(featureDesc, editedElements),
                                                        ModelHolder.getInstance().getCurrentBDV().getResourceManager(),
                                                        PresentationStrategyRegistry.getInstance()
                                                                        .getTextSuffixDecorationBehavior());
                        CoreUIUtils.setCustomToolTip(editor.getLabel(), tooltipText);
                        // The group text is set twice; the second call, based on the label key, is
                        // the one that stays.
                        if (editor.getLabel() instanceof Group) {
                                ((Group) editor.getLabel()).setText(modelHolder.getCurrentBDV().getResourceManager()
                                                .getPropertyText(featureName, false));
                                ((Group) editor.getLabel()).setText(getPropertyEditorLabelText(featureDesc,
                                                editedElements));
                        }
                }
        }

        /**
         * Creates the content of a element group.
         * 
         * @param parent
         *            the parent composite.
         * @param elements
         *            edited elements.
         * @param displayChildren
         *            flag indicating whether additional group for children elements should be displayed.
         * @param finishingOperation
         *            operation which should be executed once view is ready for input. Can be <code>null</code>.
         * @param primaryId
         *            id of parent tab.
         * @param secondaryId
         *            id of parent group (null if group is on 1st level in parent tab).
         */
        private void createElementGroup(Composite parent, List<ConfigElement> elements, boolean displayChildren,
                        Runnable finishingOperation, String primaryId, String secondaryId) {
                if (elements == null || elements.isEmpty()) {
                        return;
                }
                boolean shouldProcessChildren = displayChildren;
                ModelHolder modelHolder = ModelHolder.getInstance();
                // check if element is displayed
                boolean isDisplayingSuppressed = modelHolder.getPresentationModelUtils().isDisplayingSuppressed(
                                elements);
                if (!isDisplayingSuppressed) {
                        DetailsDescriptor detailsDescriptor =
                                        modelHolder.getDescriptorFactory().getDetailsDescriptor(elements);
                        if (detailsDescriptor != null && !detailsDescriptor.getTabs().isEmpty()) {
                                String groupName = EMPTY_STRING;
                                ConfigElement firstElement = elements.get(0);
                                // Special-tab elements are grouped under their child group's name
                                // and always show their children inline.
                                if (isSpecialTabElement(firstElement)) {
                                        // element under child group is presented in group within parent
                                        // element's tab
                                        shouldProcessChildren = true;
                                        ChildGroup childGroup = firstElement.getContainingChildGroup();
                                        if (childGroup != null) {
                                                groupName =
                                                                modelHolder.getCurrentBDV().getResourceManager()
                                                                                .getChildGroupText(
                                                                                                childGroup.getName(),
                                                                                                false);
                                        }
                                } else {
                                        groupName = _viewLabelProvider.getText(firstElement);
                                }
                                Composite elementGroup =
                                                createTGroup(parent, groupName, null, false, true, true, BASE_VERTICAL_SPAN);
                                createElementGroupContent(elementGroup, elements, shouldProcessChildren,
                                                finishingOperation, detailsDescriptor, primaryId, secondaryId);
                        } else {
                                LOGGER.debug(new StringBuilder(
                                                ".createElementGroup: No DetailsDescriptor found for: <")
                                                .append(
                                                                PresentationI18nUtils
                                                                                .getElementLongName(elements
                                                                                                .get(0)))
                                                .append(LOG_MSG_CLOSING_SIGN).toString());
                        }
                }
                // Runs the finishing operation once after this group's widgets are queued, even
                // when displaying was suppressed.
                if (CoreUIUtils.isWidgetAvailable(parent) && finishingOperation != null) {
                        parent.getDisplay().asyncExec(finishingOperation);
                }
        }
        
        /**
         * Checks if a given element should be displayed on a special or parent's special tab, or as separate-element's
         * group.
         * 
         * @param element
         *            element to be checked.
         * @return {@code true} (displayed on a special or parent's special tab), otherwise {@code false} (displayed as
         *         separate group).
         */
        protected boolean isSpecialTabElement(ConfigElement element) {
                PresentationModelUtils presentationModelUtils = ModelHolder.getInstance().getPresentationModelUtils();
                if (presentationModelUtils.isDisplayedOnSpecialTab(element.getElementType())
                                || presentationModelUtils.isDisplayedOnTopParentSpecialTab(element.getElementType())) {
                        return true;
                }
                return false;
        }

        /**
         * Creates an expandable element group in the given expand bar.
         * 
         * @param parent
         *            the parent expand bar.
         * @param elements
         *            edited elements.
         * @param displayChildren
         *            flag indicating whether additional group for children elements should be displayed.
         * @param finishingOperation
         *            operation which should be executed once view is ready for input. Can be <code>null</code>.
         * @param primaryId
         *            id of parent tab.
         * @param secondaryId
         *            id of parent group (null if group is on 1st level in parent tab).
         */
        private void createExpandableElementGroup(ExpandBar parent, List<ConfigElement> elements,
                        boolean displayChildren, Runnable finishingOperation, String primaryId,
                        String secondaryId) {
                if (elements == null || elements.isEmpty()) {
                        return;
                }
                ModelHolder modelHolder = ModelHolder.getInstance();
                // check if element is displayed
                boolean isDisplayingSuppressed = modelHolder.getPresentationModelUtils().isDisplayingSuppressed(
                                elements);
                if (!isDisplayingSuppressed) {
                        DetailsDescriptor detailsDescriptor =
                                        modelHolder.getDescriptorFactory().getDetailsDescriptor(elements);
                        if (detailsDescriptor != null && !detailsDescriptor.getTabs().isEmpty()) {
                                ConfigElement firstElement = elements.get(0);
                                String groupName = _viewLabelProvider.getText(firstElement);
                                Image groupImage = _viewLabelProvider.getImage(firstElement);
                                Composite elementGroup =
                                                createTGroup(parent, groupName, groupImage, true, true, true,
                                                                BASE_VERTICAL_SPAN);
                                // The ExpandItem created in createTGroup is the last item of the
                                // bar, so it is the one tagged with the location ID.
                                if (elementGroup != null && parent.getItemCount() > 0) {
                                        if (DEBUG_GRAPHICS) {
                                                elementGroup.setBackground(_mainEditorArea.getDisplay()
                                                                .getSystemColor(SWT.COLOR_RED));
                                        }
                                        ExpandItem expandItem = parent.getItem(parent.getItemCount() - 1);
                                        // The stored ID is needed to rebuild or dispose this
                                        // group's editors when it is expanded or collapsed later.
                                        expandItem.setData(SECONDARY_ID_PROPERTY,
                                                        get2ndLevelLocationId(primaryId, secondaryId));
                                        ItemEditor itemEditor = new ExpandItemEditor(expandItem);
                                        _itemEditorManager.addEditor(itemEditor, elements);
                                }
                        } else {
                                LOGGER.debug(new StringBuilder(
                                                ".createElementGroup: No DetailsDescriptor found for: <")
                                                .append(
                                                                PresentationI18nUtils
                                                                                .getElementLongName(elements
                                                                                                .get(0)))
                                                .append(LOG_MSG_CLOSING_SIGN).toString());
                        }
                }
                if (CoreUIUtils.isWidgetAvailable(parent) && finishingOperation != null) {
                        parent.getDisplay().asyncExec(finishingOperation);
                }
        }

        /**
         * Sub-method for filling element group with content (groups and properties).
         * 
         * @param parent
         *            parent composite.
         * @param elements
         *            edited elements.
         * @param shouldProcessChildren
         *            flag indicating whether elements children should be processed.
         * @param finishingOperation
         *            operation which should be executed once view is ready for input. Can be <code>null</code>.
         * @param detailsDescriptor
         *            pre-created {@link DetailsDescriptor} for the parent's element
         * @param primaryId
         *            id of parent tab.
         * @param secondaryId
         *            id of parent group (null if group is on 1st level in parent tab).
         */
        private void createElementGroupContent(Composite parent, List<ConfigElement> elements,
                        boolean shouldProcessChildren, Runnable finishingOperation,
                        DetailsDescriptor detailsDescriptor, String primaryId, String secondaryId) {
                ModelHolder modelHolder = ModelHolder.getInstance();
                for (TabDescriptor tabDescriptor : PresentationFilteringUtils.getVisibleTabs(detailsDescriptor)) {
                        Composite tabGroup =
                                        createTGroup(parent, modelHolder.getCurrentBDV().getResourceManager()
                                                        .getToolmetadataText(
                                                                        TAB_NAME_KEY_PREFIX + tabDescriptor.getName()),
                                                        null, false, true, true, BASE_VERTICAL_SPAN);
                        // create groups
                        for (GroupDescriptor groupDesc : tabDescriptor.getGroups()) {
                                createGroup(groupDesc, tabGroup, elements, primaryId, secondaryId);
                        }
                }
                if (shouldProcessChildren) {
                        /*
                         * one list of children per edited element; the children on the same position of each list are
                         * displayed together
                         */
                        List<List<ConfigElement>> listsOfChildren = new ArrayList<>(elements.size());
                        for (ConfigElement singleParent : elements) {
                                listsOfChildren.add(singleParent.getChildren());
                        }
                        // Assumes a non-empty elements list, which both callers guarantee.
                        int elementsCount = listsOfChildren.get(0).size();
                        for (List<ConfigElement> singleList : listsOfChildren) {
                                if (singleList.size() != elementsCount) {
                                        LOGGER.error(new StringBuilder(
                                                        ".createElementGroup: There's difference in the amount of displayed children: <")
                                                        .append(elementsCount).append("> versus: <")
                                                        .append(singleList.size()).append(">.")
                                                        .toString());
                                        // display only the children all lists have
                                        elementsCount = Math.min(elementsCount, singleList.size());
                                }
                        }
                        int elementIndex = 0;
                        List<ConfigElement> elementsToDisplay = new ArrayList<>(elementsCount);
                        while (elementIndex < elementsCount) {
                                // The same list is reused per position; createElementGroup must
                                // not keep a reference to it.
                                elementsToDisplay.clear();
                                for (List<ConfigElement> singleList : listsOfChildren) {
                                        elementsToDisplay.add(singleList.get(elementIndex));
                                }
                                ConfigElement firstChildElementOnList = elementsToDisplay.get(0);
                                // check if element is displayed
                                boolean isDisplayingSuppressed =
                                                modelHolder.getPresentationModelUtils().isDisplayingSuppressed(
                                                                elementsToDisplay);
                                if (!isDisplayingSuppressed) {
                                        // Children shown on the top parent's special tab get their
                                        // group there, not inside this parent.
                                        if (!modelHolder.getPresentationModelUtils().isDisplayedOnTopParentSpecialTab(
                                                        firstChildElementOnList.getElementType())) {
                                                // element on top/parent tab has group on other tab
                                                createElementGroup(parent, elementsToDisplay, shouldProcessChildren,
                                                                finishingOperation, primaryId, secondaryId);
                                        }
                                }
                                elementIndex++;
                        }
                }
        }

        /**
         * Creates a group with editors for its features.
         */
        private void createGroup(GroupDescriptor groupDesc, Composite parent, List<ConfigElement> editedElementsList,
                        String primaryId, String secondaryId) {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".createGroup: Group#: <").append(groupDesc.getId()).append(
                                        LOG_MSG_CLOSING_SIGN).toString());
                }
                String groupName =
                                ModelHolder
                                                .getInstance()
                                                .getCurrentBDV()
                                                .getResourceManager()
                                                .getToolmetadataText(
                                                                new StringBuilder("groupName.").append(
                                                                                groupDesc.getName()).toString());
                Composite group =
                                createTGroup(parent, groupName, null, false, groupDesc.isNameVisible(), groupDesc
                                                .isFrameVisible(), determineNumOfColumns(groupDesc));
                int editorIndex = 0;
                for (ElementFeatureDescriptor featureDesc : groupDesc.getFeatures()) {
                        editorIndex++;
                        // Gives 1, 2, 0, 1, 2, 0, ... for editors 1, 2, 3, ...; only editors whose
                        // result equals BASE_VERTICAL_SPAN (1) are treated as first column and
                        // skip the label indent.
                        createPropertyEditor(featureDesc, group, editedElementsList, editorIndex % MAX_EDITOR_INDEX,
                                        primaryId, secondaryId);
                }
        }

        /**
         * Creates the hyperlink table manager.
         * 
         * @param parent
         *            parent composite element.
         * @return the hyperlink table manager.
         */
        private HyperlinkTable createHyperlinkTable(Composite parent) {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".createHyperlinkTable: perspective: <").append(
                                        AbstractPerspective.viewToPerspective(getViewSite().getId())).append(
                                        LOG_MSG_CLOSING_SIGN).toString());
                }
                HyperlinkTable hLinkTable = new HyperlinkTable(parent, SWT.V_SCROLL);
                hLinkTable.setHyperlinkProvider(new TableHyperlinkProvider(AbstractPerspective
                                .viewToPerspective(getViewSite().getId())));
                hLinkTable.setHyperlinkListener(this);
                return hLinkTable;
        }

        /**
         * Creates the layout of the view.
         * 
         */
        private void createLayout() {
                if (!CoreUIUtils.isWidgetAvailable(_parentPart)) {
                        return;
                }
                // Remembered before clearing so the reuse check below can compare old and new
                // descriptors.
                DetailsDescriptor oldDescriptor = _currentDescriptor;
                _currentDescriptor = null;
                int tabToSelect = DEFAUL_TAB_TO_SELECT;
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".createLayout: perspective: <").append(
                                        AbstractPerspective.viewToPerspective(getViewSite().getId())).append(
                                        ">, tabToSelect: <").append(tabToSelect).append(LOG_MSG_CLOSING_SIGN)
                                        .toString());
                }
                if (_editedElements != null && !_editedElements.isEmpty()) {
                        _currentDescriptor =
                                        ModelHolder.getInstance().getDescriptorFactory().getDetailsDescriptor(
                                                        _editedElements);
                        if (_currentDescriptor != null) {
                                // create main details view area
                                if (!CoreUIUtils.isWidgetAvailable(_mainDetailsViewArea)) {
                                        _mainDetailsViewArea = createMainDetailsViewArea(_parentPart);
                                        // create appropriate layout for tabs
                                        _mainEditorArea =
                                                        createMainEditorArea(_mainDetailsViewArea, _mainDetailsViewSash);
                                        // create necessary areas
                                        _mainHyperlinkArea =
                                                        createMainHyperlinkArea(_mainDetailsViewArea,
                                                                        _mainDetailsViewSash);
                                } else {
                                        _mainDetailsViewArea.setVisible(true);
                                }
                                _specialTabElementsMapping = getSpecialTabElementsMapping(_editedElements);
                                boolean hasSpecialTabs = !_specialTabElementsMapping.isEmpty()
                                                && !_specialTabElementsMapping.get(0).isEmpty();
                                // The existing widgets are reused only when the descriptor is
                                // unchanged, static, and neither the previous nor the new
                                // selection has special tabs; otherwise all tabs are rebuilt.
                                if (_currentDescriptor.equals(oldDescriptor) && !_currentDescriptor.hasDynamicPart()
                                                && _numOfSpecialTabCategories <= 0 && !hasSpecialTabs) {
                                        updateContent();
                                } else {
                                        reCreateLayout(tabToSelect);
                                }
                        } else {
                                // do not create any tab in main tab folder and any table
                                // and do not remember editors, because are disposed too
                                initializeInnerCaches();
                        }
                        if (LOGGER.isTraceEnabled()) {
                                LOGGER.trace(".createLayout");
                        }
                        // The view layout is recomputed even when no descriptor was found, so the
                        // emptied area shows correctly.
                        _parentPart.layout();
                        if (_mainDetailsViewArea != null) {
                                // detail view area can be not created when
                                // _currentDescriptor is null
                                _mainDetailsViewArea.layout();
                        }

                } else {
                        if (CoreUIUtils.isWidgetAvailable(_mainDetailsViewArea)) {
                                // With nothing selected the area is hidden rather than disposed,
                                // so it can be shown again without rebuilding the sash.
                                _mainDetailsViewArea.setVisible(false);
                        }
                }
                refreshTitle();
        }

        /**
         * Sub-method of createLayout(): refreshes the content when the layout can be kept.
         * 
         */
        protected void updateContent() {
                // An empty descriptor means there is nothing to edit, so the caches are dropped
                // instead of refreshing editors.
                if (!_currentDescriptor.equals(DetailsDescriptorFactory.getEmptyDescriptor())) {
                        if (_hyperlinkTable != null) {
                                _hyperlinkTable.setInput(_sourceOfRef);
                        }
                        refreshEditors();
                } else {
                        initializeInnerCaches();
                }
        }

        /**
         * Sub-method of createLayout(): re-creates the editor and hyperlink areas.
         * 
         * @param tabToSelect
         *            the index of tab which should be selected, or -1 if none is preferred.
         */
        protected void reCreateLayout(int tabToSelect) {
                // Caches are cleared before the widgets are disposed, so no editor stays
                // registered for a disposed control.
                initializeInnerCaches();
                if (CoreUIUtils.isWidgetAvailable(_mainEditorArea)) {
                        _mainEditorArea.dispose();
                }
                if (CoreUIUtils.isWidgetAvailable(_mainHyperlinkArea)) {
                        _mainHyperlinkArea.dispose();
                }
                // create appropriate layout for tabs
                _mainEditorArea = createMainEditorArea(_mainDetailsViewArea, _mainDetailsViewSash);
                // create necessary areas
                _mainHyperlinkArea = createMainHyperlinkArea(_mainDetailsViewArea, _mainDetailsViewSash);
                // set main tab folder
                setupMainEditorArea(tabToSelect);
                // set main hyperlinks area
                setupMainHyperlinkArea();
        }

        /**
         * Initializes the internal caches.
         */
        private void initializeInnerCaches() {
                _editors.clear();
                _allEditors.clear();
                _farButtons.clear();
                _tabToEditorMap.clear();
                _groupToEditorMap.clear();
                _expandedGroups.clear();
                _modifier.removeAllEditors();
                _itemEditorManager.removeAllEditors();
                _searchDescriptors =
                                UIFilteringUtils.getFilteredSearchCriteriaDescriptors(_perspectiveId);
        }

        /**
         * Creates a main editor area - tab folder.
         * 
         * @param parent
         *            parent composite element specified to specify place on which the editor should be created on.
         * @param sash
         *            the {@code sash} Control, which is child element of {@code parent} and divides the parent's client
         *            area into two parts, in order to correctly setup {@code bottom} {@link FormAttachment}.
         * @return the newly created main details view composite.
         */
        private TabFolder createMainEditorArea(Composite parent, final Control sash) {
                // create main area for details view
                final TabFolder mainAreaForEditors = new TabFolder(parent, 16512);
                // create layout for main area for editors
                FormData data = new FormData();
                data.top = new FormAttachment(0, 0);
                data.bottom = new FormAttachment(sash, 0);
                data.left = new FormAttachment(0, 0);
                data.right = new FormAttachment(MAIN_AREA_FOR_EDITORS_DATA_PERCENTAGE, 0);
                mainAreaForEditors.setLayoutData(data);
                mainAreaForEditors.addListener(SWT.KeyDown, new ScrollingListener());
                mainAreaForEditors.addControlListener(new ControlAdapter() {

                        /**
                         * {@inheritDoc}
                         */
                        @Override
                        public void controlResized(ControlEvent e) {
                                if (e.widget instanceof TabFolder) {
                                        for (TabItem tabItem : ((TabFolder) e.widget).getItems()) {
                                                // only composites have a scrolling area
                                                if (tabItem.getControl() instanceof Composite) {
                                                        CoreUIUtils.configureScrolling((Composite) tabItem
                                                                        .getControl());
                                                }
                                        }
                                }
                        }
                });
                return mainAreaForEditors;
        }

        /**
         * Creates the main details view composite with the sash dividing the editors area (in the {@link TabFolder})
         * and the hyperlinks area.
         * 
         * @param parent
         *            parent composite element.
         * @return the newly created main details view composite.
         */
        private Composite createMainDetailsViewArea(final Composite parent) {
                // define fill layout for view
                parent.setLayout(new FillLayout());

                // the hyperlink area initially takes a fixed share of the view height
                _hyperlinkAreaHeight = (int) ( parent.getClientArea().height * PERCENTAGE_OF_VIEW_HEIGHT );

                // create the composite in which the sash-based layout will be created
                final Composite composite = new Composite(parent, SWT.NONE);
                composite.setLayout(new FormLayout());
                // create main details view sash to divide the area for editors and hyperlinks
                _mainDetailsViewSash = new Sash(composite, SWT.H_SCROLL);
                // create layout for the sash
                final FormData data = new FormData();
                data.top =
                                new FormAttachment(0, parent.getClientArea().height
                                                - _hyperlinkAreaHeight);
                data.right = new FormAttachment(100, 0);
                data.left = new FormAttachment(0, 0);
                _mainDetailsViewSash.setLayoutData(data);
                // attach the selection listener
                _mainDetailsViewSash.addSelectionListener(new SelectionAdapter() {
                        /**
                         * {@inheritDoc}
                         */
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                // move the sash only if the editors area keeps its minimal height
                                if (e.y > EDITOR_MIN_SIZE) {
                                        ((FormData) _mainDetailsViewSash.getLayoutData()).top = new FormAttachment(0,
                                                        e.y);
                                        _mainDetailsViewSash.getParent().layout();
                                }
                                // The hyperlink height tracks the drag even when the sash was
                                // clamped, and is raised to HYPERLINK_MIN_SIZE if smaller.
                                _hyperlinkAreaHeight = parent.getClientArea().height - e.y;
                                if (e.y < EDITOR_MIN_SIZE) {
                                        data.top = new FormAttachment(0, MAIN_HYPERLINK_AREA_DATA_PERCENTAGE);
                                } else if (parent.getClientArea().height - e.y < HYPERLINK_MIN_SIZE) {
                                        data.top =
                                                        new FormAttachment(0, parent.getClientArea().height
                                                                        - HYPERLINK_MIN_SIZE);
                                }
                                if (_hyperlinkAreaHeight < HYPERLINK_MIN_SIZE) {
                                        _hyperlinkAreaHeight = HYPERLINK_MIN_SIZE;
                                }
                                // re-calculate layout of the sash containing composite
                                composite.layout();
                                parent.layout();
                        }
                });
                /*
                 * re-position the sash when it gets resized
                 */
                _mainDetailsViewSash.addControlListener(new ControlListener() {
                        @Override
                        public void controlMoved(ControlEvent e) {
                                // method has been left intentionally empty
                        }

                        @Override
                        public void controlResized(ControlEvent e) {
                                // When keeping the hyperlink height would leave the editors under
                                // EDITOR_MIN_SIZE pixels, the editors get exactly the minimum
                                // instead.
                                if (parent.getClientArea().height - _hyperlinkAreaHeight < EDITOR_MIN_SIZE) {
                                        hyperlinksMoveSash(parent);
                                } else {
                                        handleMoveSash(parent, data);
                                }
                        }
                });
                /*
                 * re-position the sash when the containing composite gets resized
                 */
                composite.addControlListener(new ControlAdapter() {

                        /**
                         * {@inheritDoc}
                         */
                        @Override
                        public void controlResized(ControlEvent e) {
                                if (parent.getClientArea().height - _hyperlinkAreaHeight < EDITOR_MIN_SIZE) {
                                        hyperlinksMoveSash(parent);
                                } else {
                                        handleMoveSash(parent, data);
                                }
                        }

                });
                return composite;
        }

        /**
         * Creates a main hyperlinks area.
         * 
         * @param parent
         *            parent composite element specified to specify place on which the editor should be created on.
         * @param sash
         *            the {@code sash} Control, which is child element of {@code parent} and divides the parent's client
         *            area into two parts, in order to correctly setup {@code bottom} {@link FormAttachment}.
         * @return the newly created main details view composite.
         */
        private Composite createMainHyperlinkArea(Composite parent, Control sash) {
                // create the composite in which the hyperlinks will be created
                Composite mainAreaForHyperlink = new Composite(parent, SWT.NONE);
                // delegate job to FillLayout
                mainAreaForHyperlink.setLayout(new FillLayout());
                FormData data = new FormData();
                data.top = new FormAttachment(sash, 0);
                data.bottom = new FormAttachment(MAIN_VIEW_AREA_DATA_PERCENTAGE, 0);
                data.left = new FormAttachment(0, 0);
                data.right = new FormAttachment(MAIN_HYPERLINK_AREA_DATA_PERCENTAGE, 0);
                mainAreaForHyperlink.setLayoutData(data);
                return mainAreaForHyperlink;
        }

        /**
         * Creates a tab representing elements with no features.
         * 
         * @param tabName
         *            tab name.
         * @param tabIndex
         *            index of the tab.
         * @param key
         *            special tab key.
         * @param createTabContent
         *            if new content of a re-created tab should be immediately created instead of waiting to the moment
         *            in which the tab was selected by the user.
         */
        private void createMultiElementTab(final String tabName, int tabIndex, final String key,
                        boolean createTabContent) {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".createMultiElementTab: Tab#: <").append(tabIndex).append(
                                        LOG_MSG_CLOSING_SIGN).toString());
                }
                TabItem tItem = null;
                // a flag indicating whether a new tab should be created. It the tab already exists, its contents should
                // be re-created.
                boolean shouldCreateTab = true;
                for (TabItem tabItem : _mainEditorArea.getItems()) {
                        if (tabName.compareTo(getTabIDProperty(tabItem)) == 0) {
                                tItem = tabItem;
                                shouldCreateTab = false;
                                break;
                        }
                }
                if (shouldCreateTab) {
                        String internationalizedTabName;
                        if (PresentationModelUtils.ALL_TASKCARDS_CATEGORIES.contains(tabName)) {
                                internationalizedTabName =
                                                CommonUIPlugin
                                                                .getDefault()
                                                                .getResourceString(
                                                                                "adapters.TableHyperlinkProvider." + tabName);
                        } else {
                                internationalizedTabName =
                                                ModelHolder.getInstance().getCurrentBDV().getResourceManager()
                                                                .getEOITypeText(tabName, false);
                        }
                        tItem = createTTab(internationalizedTabName, tabName, tabIndex);
                        ItemEditor itemEditor = new TabItemEditor(tItem);
                        List<List<ConfigElement>> listsToDisplay = getSpecialTabElements(key);
                        List<ConfigElement> tabElements = new LinkedList<>();
                        for (List<ConfigElement> configElementList : listsToDisplay) {
                                tabElements.addAll(configElementList);
                        }
                        _itemEditorManager.addEditor(itemEditor, tabElements);
                }
                final TabItem item = tItem;
                if (createTabContent && CoreUIUtils.isWidgetAvailable(item)) {
                        // fill the tab
                        BusyIndicator.showWhile(_mainEditorArea.getDisplay(), new Runnable() {
                                @Override
                                public void run() {
                                        createMultiElementTabContent(tabName, key, item);
                                }
                        });
                }
        }

        /**
         * Creates a content of a multi-element tab.
         * 
         * @param tabName
         *            tab name.
         * @param key
         *            key designed to access element displayed on sub-elements tab.
         * @param tItem
         *            tab for which content should be created.
         */
        private void createMultiElementTabContent(final String tabName, final String key, final TabItem tItem) {
                ScrolledComposite baseArea = new ScrolledComposite(_mainEditorArea, SWT.V_SCROLL | SWT.H_SCROLL);
                if (DEBUG_GRAPHICS) {
                        baseArea.setBackground(_mainEditorArea.getDisplay().getSystemColor(SWT.COLOR_GREEN));
                }
                // Layout is deferred while groups are added, avoiding a relayout per group; it is
                // released at the end.
                baseArea.setLayoutDeferred(true);
                // read the elements to display from common Map
                List<List<ConfigElement>> listsToDisplay = getSpecialTabElements(key);
                // Assumes at least one map and the key present in all maps; the element counts of
                // the first list decide the number of groups.
                int elementsCount = listsToDisplay.get(0).size();
                Composite innerPanel;
                if (elementsCount > 0) {
                        ExpandBar expandBar = new ExpandBar(baseArea, SWT.NONE);
                        if (DEBUG_GRAPHICS) {
                                expandBar.setBackground(_mainEditorArea.getDisplay().getSystemColor(SWT.COLOR_YELLOW));
                        }
                        innerPanel = expandBar;
                        expandBar.addExpandListener(new ExpandListener() {
                                @Override
                                public void itemExpanded(ExpandEvent eEvent) {
                                        if (eEvent.item instanceof ExpandItem) {
                                                handleItemExpanded(baseArea, (ExpandItem) eEvent.item);
                                        }
                                }

                                @Override
                                public void itemCollapsed(ExpandEvent eEvent) {
                                        if (eEvent.item instanceof ExpandItem) {
                                                handleItemCollapsed(baseArea, (ExpandItem) eEvent.item);
                                        }
                                }
                        });
                        for (int elementIndex = 0; elementIndex < elementsCount; elementIndex++) {
                                List<ConfigElement> elementsToDisplay =
                                                getElementsOnTheSamePosition(listsToDisplay, elementsCount, elementIndex);
                                if (CoreUIUtils.isWidgetAvailable(tItem) && CoreUIUtils.isWidgetAvailable(_mainEditorArea)) {
                                        createExpandableElementGroup(expandBar, elementsToDisplay, false, null, tabName,
                                                        Integer.toString(elementIndex));
                                }
                        }
                        // A bar with a single group opens it at once, so its editors exist without
                        // a click.
                        if (expandBar.getItemCount() <= LIMIT_FOR_PREOPENED_ELEMENT_GROUPS) {
                                // single element shall be open if defined limit is not exceeded
                                for (ExpandItem eItem : expandBar.getItems()) {
                                        eItem.setExpanded(true);
                                        handleItemExpanded(baseArea, eItem);
                                }
                        }
                } else {
                        innerPanel =
                                        createStaticElementGroups(tabName, tItem, baseArea, listsToDisplay,
                                                        elementsCount);
                }
                // Marked displayed before the tab gets its control, so selecting it later will not
                // rebuild it.
                _displayedTabs.add(tabName);
                baseArea.setContent(innerPanel);
                baseArea.setExpandHorizontal(true);
                baseArea.setExpandVertical(true);
                tItem.setControl(baseArea);
                setTabScrollingArea(baseArea, innerPanel);
                baseArea.layout(true, true);
                baseArea.setLayoutDeferred(false);
                CoreUIUtils.configureScrolling(baseArea);
        }

        /**
         * Handles a case where need to fill {@link ScrolledComposite} with static content of element groups (instead of
         * {@link ExpandBar}).
         * 
         * @param tabName
         *            the name of a tab for which the content should be created.
         * @param tItem
         *            the {@link TabItem} for which content is currently created.
         * @param baseArea
         *            content of {@link ScrolledComposite}.
         * @param listsToDisplay
         *            list of list of elements to be displayed.
         * @param elementsCount
         *            number of elements to be displayed.
         * @return newly created {@link Composite}.
         */
        private Composite createStaticElementGroups(String tabName, TabItem tItem, ScrolledComposite baseArea,
                        List<List<ConfigElement>> listsToDisplay, int elementsCount) {
                // Style 4 is passed as a raw SWT style value.
                Composite innerPanel = new Composite(baseArea, 4);
                innerPanel.setLayout(new GridLayout(1, false));
                for (int elementIndex = 0; elementIndex < elementsCount; elementIndex++) {
                        List<ConfigElement> elementsToDisplay =
                                        getElementsOnTheSamePosition(listsToDisplay, elementsCount, elementIndex);
                        if (CoreUIUtils.isWidgetAvailable(tItem) && CoreUIUtils.isWidgetAvailable(_mainEditorArea)) {
                                createElementGroup(innerPanel, elementsToDisplay, false, null, tabName, null);
                        }
                }
                return innerPanel;
        }

        /**
         * Retrieves elements on the same position from each of the element lists.
         * 
         * @param listsToDisplay
         *            list of element lists.
         * @param initialCapacity
         *            capacity of new list.
         * @param elementIndex
         *            desired position.
         * @return list of elements.
         */
        private List<ConfigElement> getElementsOnTheSamePosition(List<List<ConfigElement>> listsToDisplay,
                        int initialCapacity, int elementIndex) {
                List<ConfigElement> elementsToDisplay = new ArrayList<>(initialCapacity);
                for (List<ConfigElement> singleList : listsToDisplay) {
                        elementsToDisplay.add(singleList.get(elementIndex));
                }
                return elementsToDisplay;
        }

        /**
         * Gets the list of elements stored under a given key in each map of _specialTabElementsMapping.
         * 
         * @param locationKey
         *            id identifying desired list of element lists.
         * @return list of lists of elements.
         */
        private List<List<ConfigElement>> getSpecialTabElements(String locationKey) {
                List<List<ConfigElement>> listsToDisplay = new ArrayList<>(_specialTabElementsMapping.size());
                for (Map<String, List<ConfigElement>> singleMap : _specialTabElementsMapping) {
                        listsToDisplay.add(singleMap.get(locationKey));
                }
                return listsToDisplay;
        }

        /**
         * Triggers creation of an expandible group's contents.
         * 
         * @param eItem
         *            expandible group (item).
         */
        protected void createExpandItemContent(ExpandItem eItem) {
                if (eItem.getControl() instanceof Composite) {
                        // Stored as "<tab id>:<group index>" by createExpandableElementGroup, e.g.
                        // "Parts:3" for the fourth group on the Parts tab.
                        String locationId = getSecondaryIDProperty(eItem);
                        // location id is "<tab id>:<group index>"
                        String[] splitId = locationId.split(ID_SEPARATOR);
                        // Any other shape, including an ID whose tab part itself contains ':', is
                        // ignored and the group stays empty.
                        if (splitId.length == 2) {
                                // The group index is the position inside every list of the special
                                // tab, so the same index picks the matching element from each
                                // selected element's list.
                                int indexOfExpandGroup = Integer.parseInt(splitId[1]);
                                List<List<ConfigElement>> listsToDisplay = getSpecialTabElements(splitId[0]);
                                List<ConfigElement> elements =
                                                getElementsOnTheSamePosition(listsToDisplay, listsToDisplay.get(0)
                                                                .size(), indexOfExpandGroup);
                                DetailsDescriptor detailsDescriptor =
                                                ModelHolder.getInstance().getDescriptorFactory().getDetailsDescriptor(
                                                                elements);
                                createElementGroupContent((Composite) eItem.getControl(), elements,
                                                isSpecialTabElement(elements.get(0)), null, detailsDescriptor,
                                                splitId[0], splitId[1]);
                        }
                }
        }

        /**
         * Triggers disposal of an expandible group's contents.
         * 
         * @param eItem
         *            expandible group (item).
         */
        protected void destroyExpandItemContent(ExpandItem eItem) {
                String locationId = getSecondaryIDProperty(eItem);
                if (_groupToEditorMap.containsKey(locationId)) {
                        List<AbstractEditor> affectedEditors = _groupToEditorMap.get(locationId);
                        if (affectedEditors != null) {
                                // A copy is iterated because removeEditor(AbstractEditor, String)
                                // removes from this same list.
                                for (AbstractEditor abstractEditor : new ArrayList<>(
                                                affectedEditors)) {
                                        removeEditor(abstractEditor, locationId);
                                        abstractEditor.dispose();
                                }
                        }
                }
                if (eItem.getControl() instanceof Composite) {
                        for (Control singleControl : ((Composite) eItem
                                        .getControl()).getChildren()) {
                                // Disposes the remaining widgets such as labels and group frames,
                                // which are not tracked as editors.
                                singleControl.dispose();
                        }
                }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void createPartControl(final Composite parent) {
                this._parentPart = new Composite(parent, SWT.NONE);
                _perspectiveId = getSite().getPage().getPerspective().getId();
                IWorkbenchPage activePage = CoreUIUtils.getActivePage();
                if (activePage != null) {
                        for (int index = 0; index < activePage.getViewReferences().length; ++index) {
                                if (activePage.getViewReferences()[index].getPart(false) != null) {
                                        ISelectionProvider selectionProvider =
                                                        activePage.getViewReferences()[index].getPart(false).getSite()
                                                                        .getSelectionProvider();
                                        if (selectionProvider instanceof IPostSelectionProvider) {
                                                ((IPostSelectionProvider) selectionProvider)
                                                                .addPostSelectionChangedListener(this);
                                        }
                                }
                        }
                        createLayout();
                        getSite().setSelectionProvider(new SelectionRepeater());
                        getSite().getWorkbenchWindow().addPerspectiveListener(this);
                }
        }

        /**
         * Creates the editor according to the property editor data.
         * 
         * @param featureDesc
         *            the property editor data.
         * @param parent
         *            the parent composite element.
         * @param editedElementsList
         *            the element for which the property editors will be created.
         * @param column
         *            column of groups layout, on which the editor will be created.
         * @param primaryId
         *            id of parent tab.
         * @param secondaryId
         *            id of parent group (null if group is on 1st level in parent tab).
         */
        private void createPropertyEditor(final ElementFeatureDescriptor featureDesc, final Composite parent,
                        final List<ConfigElement> editedElementsList, int column, String primaryId, String secondaryId) {
                AbstractEditor editor = null;
                CLabel label = null;
                
                boolean createLabel = true;
                boolean createSingleEditor = false;
                // Editor widget 7 is required to be list-based; too many allowed values replace
                // label plus editor by one editor spanning the whole row.
                if(featureDesc.getEditorWidget() == EditorType.CHECK_BOX_LIST_EDITOR_VALUE) {
                        Assert.isTrue(featureDesc instanceof ListBasedPropertyDescriptor);
                        Collection<String> allowedValues = ((ListBasedPropertyDescriptor) featureDesc).getAllowedValues();
                        // more than MAX_EDITOR_INDEX values get a single wide editor without label
                        if (allowedValues != null && allowedValues.size() > MAX_EDITOR_INDEX) {
                                createLabel = false;
                                createSingleEditor = true;
                        }
                }

                if (createLabel) {
                        label = createLabel(featureDesc, parent, editedElementsList, column);
                }
                final String featureName, pathExpression;
                final ConfigElement firstElement;

                // For virtual features the last edited element decides the target feature name and
                // element, so a multi-selection uses the path result of its final element.
                if (featureDesc.isVirtual() && featureDesc.getTargetPath().length() > 0) {
                        String path = featureDesc.getTargetPath();
                        String name = "";
                        ConfigElement targetElement = null;
                        for (ConfigElement element : editedElementsList) {
                                PathExpressionTargetWrapper targetWrapper =
                                                PresentationUtils.getPathExpressionTargetWrapper(element, path);
                                name = targetWrapper.getFeatureName();
                                targetElement = targetWrapper.getConfigElement();
                        }
                        featureName = name;
                        pathExpression = featureDesc.getTargetPath();
                        firstElement = targetElement;
                } else {
                        featureName = featureDesc.getName();
                        pathExpression = featureName;
                        firstElement = !editedElementsList.isEmpty() ? editedElementsList.get(0) : null;
                }

                // the editor and its jump-to-find button share a composite
                Composite editorComposite = new Composite(parent, SWT.NONE);
                final int horizontalSpan;
                if (createLabel) {
                        horizontalSpan = BASE_VERTICAL_SPAN;
                } else {
                        // With no label the editor takes the label's column too (2), or the full
                        // row of SINGLE_EDITOR_HORIZONTAL_SPAN columns for long value lists.
                        horizontalSpan = createSingleEditor ? SINGLE_EDITOR_HORIZONTAL_SPAN : 2;
                }
                GridDataFactory
                                .swtDefaults()
                                .grab(false, true).span(horizontalSpan, BASE_VERTICAL_SPAN).applyTo(editorComposite);
                GridLayoutFactory.swtDefaults().numColumns(BASE_VERTICAL_SPAN + 1).equalWidth(false).applyTo(editorComposite);
                // create the editor with redirected parent "editorComposite"
                editor = EditorFactory.getInstance().createEditor(editorComposite, featureDesc, label, editedElementsList);
                final ElementCollectorCriteria searchCriterion;
                // jump-to-find button for features having a search criterion
                Button farButton = null;
                // Only features named by a search criterion of the current perspective get a
                // jump-to-find button.
                if ((searchCriterion = getValidSearchCriterion(featureName)) != null) {
                        farButton = new Button(editorComposite, SWT.PUSH);
                        farButton.setImage(UIPlugin.getDefault().getResourceImage("global.resources.common.jumptofind"));
                        _farButtons.add(farButton);
                }

                // Editor creation failed: the label is removed so no orphan label is shown; with
                // no label the else branch still runs and gets a null editor.
                if (editor == null && label != null) {
                        destroyControl(label);
                        LOGGER.error(new StringBuilder(
                                        ".createPropertyEditor: Unable to create an editor for attribute: <")
                                        .append(pathExpression).append(LOG_MSG_CLOSING_SIGN).toString());
                } else {
                        // set tooltipText
                        configureFeatureEditor(editor, featureDesc, featureName, firstElement, editedElementsList);
                        addEditor(editor, pathExpression, editedElementsList, primaryId, secondaryId);
                        // property descriptor defines how many additional columns it should occupy inside grid
                        // layout
                        int spaceColspan = featureDesc.getColspan() - 1;
                        if (spaceColspan > 0) {
                                // create the empty label that only purpose is to "cheat" grid layout to what it
                                // should display the given editor spanned to couple grid columns cells
                                label = new CLabel(parent, SWT.RIGHT);
                                int horSpan = 2 * spaceColspan;
                                GridDataFactory
                                                .swtDefaults()
                                                .align(SWT.END, SWT.CENTER)
                                                .span(horSpan, BASE_VERTICAL_SPAN)
                                                .minSize(horSpan * 100, 0)
                                                .hint(horSpan * 100, SWT.DEFAULT).applyTo(label);
                        }
                        final AbstractEditor activeEditor = editor;
                        if (farButton != null && activeEditor != null) {
                                farButton.addSelectionListener(new SelectionListener() {
                                        @Override
                                        public void widgetSelected(SelectionEvent e) {
                                                jumpToFaR(activeEditor.getValue(), searchCriterion);
                                        }

                                        @Override
                                        public void widgetDefaultSelected(SelectionEvent e) {
                                                jumpToFaR(activeEditor.getValue(), searchCriterion);
                                        }
                                });
                        }
                        parent.layout();
                }
        }

        /**
         * Creates a property editor's label.
         * 
         * @param featureDesc
         *            the property's editor descriptor.
         * @param parent
         *            parent composite for the label.
         * @param editedElementsList
         *            the elements for which the label/property editor is created for.
         * @param column
         *            column of groups layout, on which the editor will be created.
         * @return the newly created {@link CLabel}.
         */
        protected CLabel createLabel(ElementFeatureDescriptor featureDesc, Composite parent,
                        List<ConfigElement> editedElementsList, int column) {
                CLabel label = new CLabel(parent, SWT.RIGHT);
                label.setText(getPropertyEditorLabelText(featureDesc, editedElementsList));
                GridData gridData = new GridData();
                gridData.horizontalAlignment = SWT.END;
                label.setLayoutData(gridData);
                // labels not in the first column get an indent
                if (column != BASE_VERTICAL_SPAN) {
                        gridData.horizontalIndent = LABELS_HORIZONTAL_INDENT;
                }
                return label;
        }

        /**
         * Finds the search descriptor whose feature is the given feature; it is used for the "Find" command.
         *
         * @param featureName
         *            name of feature used for search and replace, can be <code>null</code>
         *
         * @return <code>ElementCollectorCriteria</code>, or <code>null</code> if none matches
         */
        private ElementCollectorCriteria getValidSearchCriterion(String featureName) {
                ElementCollectorCriteria searchDescriptor = null;
                if (featureName != null) {
                        for (ElementCollectorCriteria descriptor : _searchDescriptors) {
                                if (featureName.equals(descriptor.getFeatureModelName())) {
                                        searchDescriptor = descriptor;
                                        break;
                                }
                        }
                }
                return searchDescriptor;
        }
        
        /**
         * Runs the find/replace command searching for {@code value} with the given search criterion.
         *
         * @param value
         *            {@link Object} to be searched for
         * @param searchCriterion
         */
        protected void jumpToFaR(Object value, ElementCollectorCriteria searchCriterion) {
                ICommandService commandService =
                                PlatformUI.getWorkbench().getService(ICommandService.class);
                if (commandService != null) {
                        FaRParameters farParameters = new FaRParameters();
                        farParameters.setFindAndReplaceCriteria(searchCriterion);
                        FaRValues farValues = new FaRValues();
                        farValues.setSearchedValue(value);
                        farParameters.setFindAndReplaceValues(farValues);
                        Command command = commandService.getCommand("org.eclipse.ui.edit.findReplace");
                        Map<String, Object> eventParameters = new HashMap<>();
                        eventParameters.put("far.force.open", Boolean.TRUE);
                        eventParameters.put("far.parameters", farParameters);
                        ExecutionEvent event = new ExecutionEvent(command, eventParameters, this, null);
                        try {
                                command.executeWithChecks(event);
                        } catch (ExecutionException | NotDefinedException | NotEnabledException
                                        | NotHandledException e) {
                                LOGGER.error("Cannot jump to find", e);
                        }
                }
        }

        private void destroyControl(Control control) {
                if (CoreUIUtils.isWidgetAvailable(control)) {
                        control.dispose();
                }
        }

        /**
         * Extracts the given feature's editor's label text based on it's feature descriptor and elements to be edited.
         * 
         * @param featureDesc
         *            the featrue's descriptor.
         * @param editedElements
         *            elements currently to be edited.
         * @return labels text.
         */
        private String getPropertyEditorLabelText(ElementFeatureDescriptor featureDesc, List<?> editedElements) {
                String labelKey = getFeatureLabelKey(featureDesc, editedElements);
                ConfigMetadata cmd = ModelHolder.getInstance().getCurrentBDV().getConfigMetadata();
                BDVResourceManager resourceManager = ModelHolder.getInstance().getCurrentBDV().getResourceManager();
                String featureCategory = featureDesc.getFeatureCategory();
                return PresentationI18nUtils.getPropertyText(labelKey, cmd, resourceManager, featureCategory, false);
        }

        /**
         * Retrieves feature's descriptor's label key.
         * 
         * @param featureDesc
         *            the featrue's descriptor.
         * @param editedElements
         *            elements currently to be edited.
         * @return feature's descriptor's label key.
         */
        private String getFeatureLabelKey(ElementFeatureDescriptor featureDesc, List<?> editedElements) {
                String labelKey = featureDesc.getLabelReference();
                // in case of virtual attribute represented on group elements, always
                // element name is used
                if (featureDesc.isVirtual() && featureDesc.getTargetPath().length() > 0) {
                        labelKey = featureDesc.getName();
                } else if (editedElements.size() != 1) {
                        // With several elements the descriptor's label is used only if every
                        // element uses the same label reference; otherwise the plain feature name
                        // is the key.
                        for (Object object : editedElements) {
                                DetailsDescriptor detailsDescriptor =
                                                ModelHolder.getInstance().getDescriptorFactory()
                                                                .getDetailsDescriptor(Collections.singletonList(object));
                                ElementFeatureDescriptor featureDescriptor =
                                                detailsDescriptor.getFeatureDescriptor(featureDesc.getName());
                                if (!labelKey.equals(featureDescriptor.getLabelReference())) {
                                        labelKey = featureDesc.getName();
                                        break;
                                }
                        }
                }
                return labelKey;
        }

        /**
         * Creates a tab.
         * 
         * @param tabDesc
         *            tab's descriptor.
         * @param tabIndex
         *            the tab's index.
         * @param createContent
         *            if new content of a re-created tab should be immediately created instead of waiting to the moment
         *            in which the tab was selected by the user.
         */
        private void createTab(final TabDescriptor tabDesc, int tabIndex, boolean createContent) {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".createTab: Tab#: <").append(tabIndex).append(
                                        LOG_MSG_CLOSING_SIGN).toString());
                }
                TabItem tItem = null;
                boolean shouldCreateTab = true;
                for (TabItem tabItem : _mainEditorArea.getItems()) {
                        if (tabDesc.getId().compareTo(getTabIDProperty(tabItem)) == 0) {
                                tItem = tabItem;
                                shouldCreateTab = false;
                                break;
                        }
                }
                if (shouldCreateTab) {
                        // create tab
                        tItem = createTTab(
                                        ModelHolder.getInstance().getCurrentBDV().getResourceManager().getToolmetadataText(
                                                        TAB_NAME_KEY_PREFIX + tabDesc.getName()),
                                        tabDesc.getId(), tabIndex);
                }
                final TabItem item = tItem;
                if (createContent && CoreUIUtils.isWidgetAvailable(item) && _editedConfigElements != null) {
                        // fill the tab
                        BusyIndicator.showWhile(_mainEditorArea.getDisplay(), new Runnable() {
                                @Override
                                public void run() {
                                        createTabContent(tabDesc, item);
                                }
                        });
                }
        }

        /**
         * Creates the content of a regular tab.
         */
        protected void createTabContent(TabDescriptor tabDesc, TabItem tItem) {
                ScrolledComposite baseArea = new ScrolledComposite(_mainEditorArea, SWT.V_SCROLL | SWT.H_SCROLL);
                baseArea.setLayoutDeferred(true);
                Composite innerPane = new Composite(baseArea, 4);
                baseArea.setContent(innerPane);
                baseArea.setExpandHorizontal(true);
                baseArea.setExpandVertical(true);
                innerPane.setLayout(new GridLayout(1, false));
                tItem.setControl(baseArea);
                // Recorded before groups are created, so no second build is triggered during
                // creation.
                _displayedTabs.add(tabDesc.getId());
                // create groups
                for (ListIterator<GroupDescriptor> groupIterator = tabDesc.getGroups().listIterator(); groupIterator
                                .hasNext();) {
                        final GroupDescriptor groupDesc = groupIterator.next();
                        createGroup(groupDesc, innerPane, _editedConfigElements, tabDesc.getId(), null);
                }
                setTabScrollingArea(baseArea, innerPane);
                baseArea.setLayoutDeferred(false);
                _mainEditorArea.layout();
                CoreUIUtils.configureScrolling(baseArea);
        }

        /**
         * Creates a group.
         * 
         * @param parent
         *            parent composite.
         * @param name
         *            group's name.
         * @param image
         *            group's image (supplied only if {@code isExpandable} is {@code true}).
         * @param isExpandable
         *            flag indicating whether group should be of {@link ExpandItem} type.
         * @param isNameVisible
         *            flag indicating whether group name should be displayed on group.
         * @param isFrameVisible
         *            flag indicating whether group should visually disitnct itself from the surroundings.
         * @param numOfColumns
         *            amount of columns allocated for group.
         * @return the newly created group composite.
         */
        private Composite createTGroup(Composite parent, String name, Image image, boolean isExpandable,
                        boolean isNameVisible, boolean isFrameVisible, int numOfColumns) {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".createTGroup: Group: <").append(name)
                                        .append(LOG_MSG_CLOSING_SIGN).toString());
                }
                Composite group = null;
                if (isExpandable) {
                        Assert.isTrue(parent instanceof ExpandBar,
                                        "Expandable groups shall have an ExpandBar as the parent element");
                        Assert.isTrue(isNameVisible, "Expandable groups shall have visible name");
                        // create expandable item in expandable bar
                        ExpandItem expandItem = new ExpandItem((ExpandBar) parent, SWT.NONE);
                        // composite container must be the immediate child of the expand bar
                        group = new Composite(parent, 4);
                        expandItem.setControl(group);
                } else if (isFrameVisible) {
                        // create the rectangle with given name
                        group = new Group(parent, SWT.SHADOW_NONE);
                        if (isNameVisible) {
                                ((Group) group).setText(name);
                        }
                } else {
                        group = new Canvas(parent, SWT.SHADOW_NONE);
                }
                // create numOfColumns-columns grid layout
                GridLayoutFactory.swtDefaults().numColumns(numOfColumns).equalWidth(false).applyTo(group);
                GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(group);
                // clicking the group takes the focus
                group.addMouseListener(new MouseAdapter() {
                        /**
                         * {@inheritDoc}
                         */
                        @Override
                        public void mouseDown(MouseEvent e) {
                                if (e.widget instanceof Control) {
                                        ((Control) e.widget).forceFocus();
                                }
                        }
                });
                return group;
        }

        /**
         * Creates specific tab.
         * 
         * @param tabName
         *            tab name.
         * @param tabId
         *            assigned tab id string stored as data of the tab.
         * @param tabIndex
         *            tab number.
         * @return the created tab.
         */
        private TabItem createTTab(String tabName, String tabId, int tabIndex) {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".createTTab: Tab#: <").append(tabIndex)
                                        .append(LOG_MSG_CLOSING_SIGN).toString());
                }
                TabItem tItem = new TabItem(_mainEditorArea, SWT.NONE, tabIndex);
                setTabIDProperty(tItem, tabId);
                tItem.setText(tabName);
                return tItem;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void displayStatus(AbstractEditor editor, Collection<Severity> statusIndicators) {
                if (editor == null) {
                        return;
                }
                editor.setStatus(statusIndicators);
                Image errorImage = null;
                int editorsTab = getEditorsTab(editor);
                if (editorsTab != -1) {
                        if (CoreUIUtils.isWidgetAvailable(_mainEditorArea)) {
                                TabItem tabWithError = _mainEditorArea.getItem(editorsTab);
                                // A non-error status clears the tab's error image only when no
                                // other editor on the same displayed tab still reports an error.
                                if (!statusIndicators.contains(Severity.ERROR)) {
                                        boolean tabHasError = false;
                                        for (String tabId : _displayedTabs) {
                                                if (_tabToEditorMap.containsKey(tabId)
                                                                && _tabToEditorMap.get(tabId).contains(editor)) {
                                                        for (AbstractEditor singleEditor : _tabToEditorMap.get(tabId)) {
                                                                if (singleEditor.hasError()) {
                                                                        // another editor of the same tab has an error
                                                                        tabHasError = true;
                                                                        break;
                                                                }
                                                        }
                                                        break;
                                                }
                                        }
                                        if (tabHasError) {
                                                errorImage = CoreUIPlugin.getDefault().getResourceImage(
                                                                "global.resources.common.error");
                                        }
                                } else {
                                        errorImage = CoreUIPlugin.getDefault().getResourceImage(
                                                        "global.resources.common.error");
                                }
                                // A null image removes the error marker from the tab.
                                tabWithError.setImage(errorImage);
                                // re-set the text to refresh the tab after the image change
                                tabWithError.setText(tabWithError.getText());
                        }
                }
        }

        /**
         * {@inheritDoc}
         */
        public void displayErrorStatus(AbstractEditor editor, boolean showError, String errMsg) {
                // nothing to do
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void dispose() {
                // Listeners are removed from every view of the active page, which is assumed to
                // match the page they were added on.
                if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null) {
                        for (int index = 0; index < PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                                        .getViewReferences().length; ++index) {
                                if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                                                .getViewReferences()[index].getPart(false) != null) {
                                        ISelectionProvider selectionProvider =
                                                        PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                                                                        .getActivePage().getViewReferences()[index]
                                                                        .getPart(false).getSite().getSelectionProvider();
                                        if (selectionProvider instanceof IPostSelectionProvider) {
                                                ((IPostSelectionProvider) selectionProvider)
                                                                .removePostSelectionChangedListener(this);
                                        }
                                }
                        }
                }
                getSite().getWorkbenchWindow().removePerspectiveListener(this);
                getSite().setSelectionProvider(null);
                if (_hyperlinkTable != null && !_hyperlinkTable.isDisposed()) {
                        _hyperlinkTable.setHyperlinkProvider(null);
                        _hyperlinkTable = null;
                }
                if (_hyperlinkProvider != null) {
                        _hyperlinkProvider.dispose();
                        _hyperlinkProvider = null;
                }
                // Caches are emptied while the modifier still exists, because it is cleared here
                // before being disposed.
                initializeInnerCaches();
                if (_modifier != null) {
                        _modifier.dispose();
                        _modifier = null;
                }
                if (_itemEditorManager != null) {
                        _itemEditorManager.dispose();
                        _itemEditorManager = null;
                }
                _editedElements.clear();
                _farButtons.clear();
                _editedConfigElements = null; // is just reference
                _displayedTabs.clear();
                _lastSelectedTabID = DEFAULT_TAB_ID;
                _specialTabElementsMapping = null;
                _sourceOfRef = null;
                _viewLabelProvider = null; // is just reference
                _searchDescriptors = Collections.emptyList();
                super.dispose();
        }

        /**
         * Determines number of columns used for a given group.
         * 
         * @param descriptor
         *            group's descriptor.
         * @return number of columns used by a group.
         */
        private int determineNumOfColumns(GroupDescriptor descriptor) {
                int numOfColumns = NUM_OF_COLUMNS;
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".determineNumOfColumns: # of properties: <").append(
                                        descriptor.getFeatures().size()).append(LOG_MSG_CLOSING_SIGN).toString());
                        LOGGER.trace(new StringBuilder(".determineNumOfColumns: # of columns: <").append(
                                        numOfColumns).append(LOG_MSG_CLOSING_SIGN).toString());
                }
                return numOfColumns;
        }

        /**
         * Forces the editors to end editing.
         * 
         * @param applyChanges
         *            {@code true}, when the edited values should be committed, {@code false} otherwise.
         */
        public void forceEndOfEditing(boolean applyChanges) {
                _modifier.forceEndOfEditing(applyChanges);
        }

        /**
         * Gets the map with editors.
         * 
         * @return the map with editors.
         */
        protected Map<String, AbstractEditor> getEditors() {
                return _editors;
        }

        /**
         * Gets the collection of all editors.
         * 
         * @return the collection of all editors.
         */
        protected Collection<AbstractEditor> getAllEditors() {
                return _allEditors;
        }

        /**
         * Gets index of tab used in main editor area where the given editor is placed.
         * 
         * @param editor
         *            editor to check.
         * @return index of tab used in main editor area.
         */
        private int getEditorsTab(AbstractEditor editor) {
                int tabIndex = DEFAUL_TAB_TO_SELECT;
                TabItem[] tabs = _mainEditorArea.getItems();
                for (int index = 0; index < tabs.length; index++) {
                        TabItem tabItem = tabs[index];
                        String tabId = getTabIDProperty(tabItem);
                        if (_tabToEditorMap.containsKey(tabId)) {
                                if (_tabToEditorMap.get(tabId).contains(editor)) {
                                        if (LOGGER.isTraceEnabled()) {
                                                LOGGER.trace(new StringBuilder(".getEditorsTab: found Tab: <").append(
                                                                index).append(LOG_MSG_CLOSING_SIGN).toString());
                                        }
                                        tabIndex = index;
                                        break;
                                }
                        }
                }
                return tabIndex;
        }

        /**
         * Gets the hyperlink provider.
         * 
         * @return the hyperlink provider.
         */
        protected HyperlinkProvider getHyperlinkProvider() {
                if (_hyperlinkProvider == null) {
                        _hyperlinkProvider =
                                        new TableHyperlinkProvider(AbstractPerspective.viewToPerspective(getViewSite()
                                                        .getId()));
                }
                return _hyperlinkProvider;
        }

        /**
         * Gets the IDs of the tabs whose content has been created.
         * 
         * @return the IDs of the displayed tabs.
         */
        protected List<String> getDisplayedTabs() {
                return _displayedTabs;
        }

        /**
         * Gets the main editor area composite/tab folder
         * 
         * @return the main editor area composite/tab folder
         */
        protected TabFolder getMainEditorArea() {
                return _mainEditorArea;
        }
        
        /**
         * Retrieves a manager of text editors.
         * 
         * @return manager of text editors.
         */
        protected AbstractEditorManager getModifier() {
                return _modifier;
        }

        /**
         * Gets the elements referenced by the given element, grouped by their categories.
         * 
         * @param sourceOfRef
         *            element whose references are collected, can be <code>null</code>
         * @return map of category names to the referenced elements of that category.
         */
        private Map<String, List<ConfigElement>> getReferencedElements(ConfigElement sourceOfRef) {
                Map<String, List<ConfigElement>> categoryToElementMap =
                                new HashMap<>(
                                                PresentationModelUtils.ALL_TASKCARDS_CATEGORIES.size());
                if (sourceOfRef != null) {
                        PresentationModelUtils pModelUtils = ModelHolder.getInstance().getPresentationModelUtils();
                        // An element may fall into several categories and is then listed under
                        // each.
                        for (ConfigElement referencedElement : sourceOfRef.getReferences()) {
                                addReferencedElement(categoryToElementMap, pModelUtils, referencedElement);
                        }
                }
                return categoryToElementMap;
        }

        /**
         * Adds referenced element in proper element list, under proper category.
         * 
         * @param categoryToElementMap
         *            map of category and elements, where newly found element shall be added.
         * @param pModelUtils
         *            presentation model utils
         * @param referencedElement
         *            element, which will be added
         */
        private void addReferencedElement(Map<String, List<ConfigElement>> categoryToElementMap,
                        PresentationModelUtils pModelUtils, ConfigElement referencedElement) {
                // check if element is displayed & is not a proxy
                boolean isDisplayingSuppressed = pModelUtils.isDisplayingSuppressed(referencedElement);
                // Proxies and suppressed elements never appear on a special tab.
                if (!isDisplayingSuppressed && !referencedElement.isProxy()) {
                        for (String category : pModelUtils.getCategories(referencedElement)) {
                                List<ConfigElement> elementsOfCategory = null;
                                if (categoryToElementMap.containsKey(category)) {
                                        elementsOfCategory = categoryToElementMap.get(category);
                                } else {
                                        elementsOfCategory =
                                                        new ArrayList<>(
                                                                        ELEMENTS_OF_CATEGORY_INIT_CAPACITY);
                                        categoryToElementMap.put(category, elementsOfCategory);
                                }
                                elementsOfCategory.add(referencedElement);
                        }
                }
        }

        /**
         * Retreives ID of the last selected tab.
         * 
         * @return ID identifying the {@link TabItem}.
         */
        protected String getLastSelectedTabID() {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".getLastSelectedTabID: <").append(_lastSelectedTabID)
                                        .append(LOG_MSG_CLOSING_SIGN).toString());
                }
                return _lastSelectedTabID;
        }

        /**
         * Returns the list with maps of tab elements.
         * 
         * @param sourceElements
         *            source (selected) elements.
         * @return list with maps of tab elements.
         */
        public List<Map<String, List<ConfigElement>>> getSpecialTabElementsMapping(List<Object> sourceElements) {
                // The result has one map per selected element, each from category name to the
                // element's special-tab elements; empty or mixed selections give an empty list.
                List<Map<String, List<ConfigElement>>> specialTabElementsMappingList = null;
                if (sourceElements != null && !sourceElements.isEmpty()
                                && UIFilteringUtils.containsConfigElementsOnly(sourceElements)) {
                        PresentationModelUtils pModelUtils = ModelHolder.getInstance().getPresentationModelUtils();
                        specialTabElementsMappingList = new ArrayList<>(sourceElements.size());
                        // categories common to all elements
                        List<String> commonReasons = new ArrayList<>();
                        for (int index = 0; index < sourceElements.size(); ++index) {
                                Map<String, List<ConfigElement>> singleMap = null;
                                if (specialTabElementsMappingList.size() > index) {
                                        singleMap = specialTabElementsMappingList.get(index);
                                } else {
                                        singleMap = new HashMap<>(
                                                        PresentationModelUtils.ALL_TASKCARDS_CATEGORIES.size());
                                        // A fresh map is created for each index, so the size check
                                        // above always takes this branch.
                                        specialTabElementsMappingList.add(index, singleMap);
                                }
                                if (singleMap != null && sourceElements.get(index) instanceof ConfigElement) {
                                        final ConfigElement element = (ConfigElement) sourceElements.get(index);
                                        // get all references from source elements grouped by category with referenced
                                        // elements of that category
                                        singleMap.putAll(getReferencedElements(element));
                                        // get all hidden references to elements grouped by category with referenced
                                        // elements of that category
                                        singleMap.putAll(pModelUtils.getHiddenElements(element));
                                        // get all hidden grouped elements grouped by category
                                        singleMap.putAll(pModelUtils.getHiddenGroupedElements(element, singleMap));
                                        // collect common category on which elements are displayed
                                        if (index == 0) {
                                                // Tracks the categories shared by all selected
                                                // elements, passed to the filter together with a
                                                // multi-selection flag.
                                                commonReasons.addAll(singleMap.keySet());
                                        } else {
                                                commonReasons.retainAll(singleMap.keySet());
                                        }
                                        if (LOGGER.isTraceEnabled()) {
                                                LOGGER.trace(new StringBuilder(
                                                                ".getSpecialTabElementsMapping: element: <").append(
                                                                sourceElements.get(index)).append(
                                                                ">, #categories<").append(commonReasons.size()).append(
                                                                LOG_MSG_CLOSING_SIGN).toString());
                                        }
                                }
                        }
                        specialTabElementsMappingList =
                                        UIFilteringUtils.filterSpecialTabElements(sourceElements.size() > 1,
                                                        commonReasons, specialTabElementsMappingList);
                }
                if (specialTabElementsMappingList == null) {
                        specialTabElementsMappingList = Collections.emptyList();
                }
                return specialTabElementsMappingList;
        }

        /**
         * Gets the value of the identifier of the tab.
         * 
         * @param tab
         *            the properties holder.
         * @return the tab if exists.
         */
        private String getTabIDProperty(TabItem tab) {
                Object obj = tab.getData(TABIDPROPERTY);
                // Every tab created by createTTab carries this ID; a tab without it stops with an
                // assertion failure.
                Assert.isNotNull(obj, "No TabIDproperty on widget defined.");
                return (String) obj;
        }

        /**
         * Gets the location ID ("tab id:group index") of an expandable group.
         * 
         * @param item
         *            the properties holder.
         * @return the 2nd level id.
         */
        private String getSecondaryIDProperty(ExpandItem item) {
                Object obj = item.getData(SECONDARY_ID_PROPERTY);
                Assert.isNotNull(obj, "No secondaryIDproperty on widget defined.");
                return (String) obj;
        }

        /**
         * Gets the map of editors per tab.
         * 
         * @return the tabToEditorMap map of editors associated with given tab.
         */
        protected Map<String, List<AbstractEditor>> getTabToEditorMap() {
                return _tabToEditorMap;
        }

        /**
         * {@inheritDoc}
         */
        public void jumpToHyperlink(Object selectedReference) {
                PresentationModelUtils modelUtils = ModelHolder.getInstance().getPresentationModelUtils();
                String categoryName = modelUtils.getSingleCategory(selectedReference);
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".jumpToElement: selectedReference: <").append(
                                        selectedReference).append(">, perspective:<").append(categoryName).append(
                                        LOG_MSG_CLOSING_SIGN).toString());
                }

                ConfigElement jumpTarget = null;
                if (categoryName != null) {
                        if (selectedReference instanceof HyperlinkElement) {
                                // jump to the element wrapped by the hyperlink element
                                jumpTarget = ((HyperlinkElement) selectedReference).getWrapedElement();
                        } else if (selectedReference instanceof ConfigElement) {
                                jumpTarget = (ConfigElement) selectedReference;
                        }

                        SECategory category = SECategory.getByName(categoryName);
                        GotoElementEffect.gotoElement(AbstractPerspective.toPerspective(category),
                                        Collections.singletonList(jumpTarget));
                }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void jumpToParameter(ConfigElement element, String attName) {
                Assert.isNotNull(element);
                Assert.isNotNull(attName);
                ConfigElement selectedElement = null;
                PresentationModelUtils pModelUtils = ModelHolder.getInstance().getPresentationModelUtils();
                if (isSpecialTabElement(element)) {
                        /*
                         * select the first parent not displayed on a special tab
                         */
                        selectedElement = element.getParent();
                        // Climbs past every ancestor shown on a special tab; if all are,
                        // selectedElement ends as null and nothing is jumped to.
                        while (selectedElement != null
                                        && pModelUtils.isDisplayedOnSpecialTab(selectedElement.getElementType())) {
                                selectedElement = selectedElement.getParent();
                        }
                } else {
                        selectedElement = element;
                }
                // goto value on view
                String treeViewId = getSite().getPage().getPerspective().getId() + "TreeViewID";
                IViewPart treeView = getViewSite().getPage().findView(treeViewId);
                Object gotoElement = null;
                if (treeView instanceof MainTreeView) {
                        TreeViewer treeViewer = ((MainTreeView) treeView).internalGetViewer();
                        gotoElement = selectedElement;
                        // for child groups go to the group element in the tree
                        if (selectedElement != null
                                        && selectedElement.getElementType().getFeature(attName) instanceof ChildGroup) {
                                // key of the map entry contains feature name of the child group
                                Map<String, GroupElement> virtualNodes =
                                                ModelHolder.getInstance().getPresentationModelUtils().getVirtualNodesMap(
                                                                selectedElement);
                                GroupElement groupElement = virtualNodes.get(attName);
                                if (groupElement != null) {
                                        gotoElement = groupElement;
                                        GotoElementEffect.gotoElement(treeViewer, Collections.singletonList(gotoElement));
                                }
                        }
                }
                if (gotoElement != null) {
                        // update to show proper element
                        update(treeView, getSite().getWorkbenchWindow().getSelectionService().getSelection(treeViewId));
                        // select and focus the editor of the attribute
                        PlatformUI.getWorkbench().getDisplay().asyncExec(new EditorSelector(element, attName));
                }
        }

        /**
         * Refreshes editors used to display values of elements' features.
         */
        private void refreshEditors() {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(".refreshEditors");
                }
                // remove all editors; they are re-registered for the current elements
                _modifier.removeAllEditors();
                // Selections of only group or branch elements leave this null, so no editor gets
                // re-bound.
                if (_editedConfigElements == null) {
                        return;
                }
                for (String attName : _currentDescriptor.getAllFeaturesNames()) {
                        AbstractEditor editor = _editors.get(attName);
                        if (editor != null) {
                                ElementFeatureDescriptor featureDesc =
                                                _currentDescriptor != null ? _currentDescriptor
                                                                .getFeatureDescriptor(attName) : null;
                                if (featureDesc != null) {
                                        // update the editor
                                        editor.setValidator(PresentationFactory.getInstance().getValidator(featureDesc,
                                                        _editedConfigElements));
                                        editor.setVerifier(EditorFactory.getInstance().getVerifier(featureDesc,
                                                        _editedConfigElements));
                                        editor.setLabelProvider(PresentationFactory.getInstance().getLabelProvider(
                                                        featureDesc, _editedConfigElements));
                                }
                                // Null IDs keep the tab and group maps untouched because the
                                // editor is already registered there.
                                addEditor(editor, attName, _editedConfigElements, null, null);
                        }
                }
        }

        /**
         * Re-creates the layout of the view.
         */
        public void refreshContent() {
                createLayout();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void refreshLayout() {
                if (CoreUIUtils.isWidgetAvailable(_mainEditorArea)) {
                        TabItem tabItem = getTabItem(getLastSelectedTabID());
                        if (CoreUIUtils.isWidgetAvailable(tabItem) && tabItem.getControl() instanceof Composite) {
                                ((Composite) tabItem.getControl()).layout(true, true);
                        }
                }
        }

        /**
         * Refreshes the title of the view.
         * 
         */
        @Override
        public void refreshTitle() {
                String partName = null;
                Image partTitleImage = null;
                _partTitleToolTip = null;
                if (_editedElements.size() > 1) {
                        partName =
                                        UIPlugin.getDefault().getResourceString(
                                                        "perspectives.MainDetailsView.multiselection");
                } else if (_editedElements.size() == 1) {
                        partName = _viewLabelProvider.getText(_editedElements.get(0));
                        partTitleImage = _viewLabelProvider.getImage(_editedElements.get(0));
                        Object selectedElement = _editedElements.get(0);
                        if (selectedElement instanceof ConfigElement) {
                                _partTitleToolTip =
                                                TooltipProvider.getInstance().getText(
                                                                ((ConfigElement) selectedElement).getElementType());
                        }
                } else {
                        partName =
                                        UIPlugin.getDefault().getResourceString(
                                                        "perspectives.MainDetailsView.nothingSelected");
                }
                // set image and tool-tip
                setTitleImage(partTitleImage);
                setPartName(partName);
                createCustomViewToolTip(_partTitleToolTip);
        }

        /**
         * Creates a custom tool tip for the view.
         * 
         * @param toolTip
         *            string of the tool tip.
         */
        private void createCustomViewToolTip(String toolTip) {
                if (CoreUIUtils.isWidgetAvailable(_mainEditorArea)) {
                        _mainEditorArea.setToolTipText(toolTip);
                        Control partControl = CoreUIUtilsWithInternals.getPartControl(getSite());
                        if (CoreUIUtils.isWidgetAvailable(partControl)) {
                                String toolTipText = _mainEditorArea.getToolTipText();
                                toolTipText = CommonUtils.escapeAmpersands(toolTipText);
                                _mainEditorArea.setToolTipText(null);
                                if (toolTipText != null) {
                                        // create new ToolTip if not already created
                                        if (getTooltip() == null) {
                                                ToolTip newToolTip =
                                                                new CTabFolderTooltip(partControl,
                                                                                new CTabFolderTooltip.IdProvider() {
                                                                                        public String getId() {
                                                                                                return getTitle();
                                                                                        }
                                                                                });
                                                newToolTip.setHideDelay(0);
                                                newToolTip.setShift(new Point(NEW_TOOL_TIP_POINT_X_COORDS,
                                                                NEW_TOOL_TIP_POINT_Y_COORDS));
                                                setTooltip(newToolTip);
                                        }
                                        getTooltip().activate();
                                        ((CTabFolderTooltip) getTooltip()).setText(toolTipText);
                                } else if (getTooltip() != null) {
                                        // clear tool tip
                                        getTooltip().deactivate();
                                }
                        }
                }
        }

        /**
         * Reads the custom tooltip of the view's tab.
         * 
         * @return the custom tooltip of the view's tab.
         */
        private ToolTip getTooltip() {
                return _tooltip;
        }

        /**
         * Stores the custom tooltip of the view's tab.
         * 
         * @param tooltip
         *            tool tip reference.
         */
        private void setTooltip(ToolTip tooltip) {
                _tooltip = tooltip;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void selectionChanged(IWorkbenchPart part, ISelection selection) {
                selectionChanged(selection);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void selectionChanged(SelectionChangedEvent event) {
                selectionChanged(event.getSelection());
        }

        /**
         * Handles selection change.
         * 
         * @param selection
         *            the current selection
         */
        private void selectionChanged(ISelection selection) {
                String perspectiveIdentificator = null;
                if (this.getSite() != null && this.getSite().getPage() != null
                                && this.getSite().getPage().getPerspective() != null) {
                        perspectiveIdentificator = this.getSite().getPage().getPerspective().getId();
                }
                String ownId = this.getSite().getId();
                // Another perspective's selection is ignored unless it is empty, so an empty
                // selection still clears this view.
                if (perspectiveIdentificator != null
                                // If the Id does not start with the perspectiveIdentificator, then the view is not part
                                // of this perspective and we don't make updates (unless nothing is selected).
                                && !ownId.startsWith(perspectiveIdentificator) && !selection.isEmpty()) {
                        return;
                }

                // Stays null for non-structured selections, which then clear the edited elements
                // without being remembered in _lastSelection.
                List<?> newSelection = null;
                if (selection instanceof IStructuredSelection) {
                        newSelection = CoreUIUtils.selectionToList((IStructuredSelection) selection);
                        // A repeated identical selection is skipped, which avoids rebuilding every
                        // tab on duplicate notifications.
                        if (_lastSelection.equals(newSelection)) {
                                return;
                        }
                        // Copied so later changes to the provider's list cannot alter the value
                        // compared against.
                        _lastSelection = new ArrayList<>(newSelection);
                }

                _editedElements.clear();
                _editedConfigElements = null;
                _sourceOfRef = null;
                if (newSelection != null) {
                        useNewSelection(newSelection);
                }
                // Hyperlinks are shown only for exactly one selected config element;
                // multi-selection clears the table input.
                if (_editedElements.size() == 1 && _editedElements.get(0) instanceof ConfigElement) {
                        _sourceOfRef = (ConfigElement) _editedElements.get(0);
                }
                createLayout();
        }

        /**
         * Filters user selection for config elements and list of all other group elements, that are used.
         * 
         * @param newSelection
         *            selected elements
         */
        protected void useNewSelection(List<?> newSelection) {
                List<Object> newEditedElements = new ArrayList<>(newSelection.size());
                List<ConfigElement> newEditedConfigElements = new LinkedList<>();
                for (Iterator<?> selectionIt = newSelection.iterator(); selectionIt.hasNext();) {
                        Object selectedElement = selectionIt.next();
                        if (selectedElement instanceof ConfigElement) {
                                newEditedElements.add(selectedElement);
                                newEditedConfigElements.add((ConfigElement) selectedElement);
                                if (LOGGER.isTraceEnabled()) {
                                        LOGGER.trace(".useNewSelection: ConfigElement.");
                                }
                        } else if (selectedElement instanceof GroupElement
                                        || selectedElement instanceof TBranchElement
                                        || selectedElement instanceof TypeGroupElement) {
                                newEditedElements.add(selectedElement);
                                if (LOGGER.isTraceEnabled()) {
                                        LOGGER.trace(
                                                        ".useNewSelection: GroupElement / TBranchElement/ TypeGroupElement.");
                                }
                        }
                }
                _editedElements = newEditedElements;
                // Stays null when no config elements are selected, which blocks tab content
                // creation in createTab and editor refresh.
                if (!newEditedConfigElements.isEmpty()) {
                        _editedConfigElements = newEditedConfigElements;
                }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setFocus() {
                getViewSite().getShell().getDisplay().asyncExec(new ViewSelector());
        }

        /**
         * Sets the last selected tab ID.
         * 
         * @param lastSelectedTabID
         *            of the last selected tab.
         */
        private void setLastSelectedTabID(String lastSelectedTabID) {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".setLastSelectedTabID: <").append(lastSelectedTabID).append(
                                        LOG_MSG_CLOSING_SIGN).toString());
                }
                _lastSelectedTabID = lastSelectedTabID;
        }

        /**
         * Sets the tab identificator property on the given tab.
         * 
         * @param tab
         *            the properties holder.
         * @param tabID
         *            the value of the property.
         */
        private void setTabIDProperty(TabItem tab, String tabID) {
                tab.setData(TABIDPROPERTY, tabID);
        }

        /**
         * Sets the size of the scrolled area for given root area.
         * 
         * @param baseArea
         *            the base scrolling composite.
         * @param scrolledArea
         *            the scroll able area.
         */
        private static void setTabScrollingArea(ScrolledComposite baseArea, Composite scrolledArea) {
                if (scrolledArea instanceof ExpandBar) {
                        setTabScrollingArea(baseArea, (ExpandBar) scrolledArea);
                } else {
                        Point scrolledAreaSize = scrolledArea.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                        if (LOGGER.isTraceEnabled()) {
                                LOGGER.trace(new StringBuilder(".setTabScrollingArea: scrolledAreaSize: <").append(
                                                scrolledAreaSize).append(LOG_MSG_CLOSING_SIGN).toString());
                        }
                        scrolledArea.setSize(scrolledAreaSize);
                        baseArea.setMinSize(scrolledArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                }
        }

        /**
         * Sets the size of the scrolled area for given root area.
         * 
         * @param baseArea
         *            the base scrolling composite.
         * @param expandBar
         *            expand bar with expandable groups.
         */
        private static void setTabScrollingArea(ScrolledComposite baseArea, ExpandBar expandBar) {
                Point scrolledAreaSize = expandBar.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".setTabScrollingArea: expandBarSize: <").append(
                                        scrolledAreaSize).append(LOG_MSG_CLOSING_SIGN).toString());
                }
                // ExpandBar does not include expanded item controls in its computed size, so their
                // heights are added and the widest width is kept.
                if (expandBar.getItemCount() > 0) {
                        int width = scrolledAreaSize.x;
                        int height = scrolledAreaSize.y;
                        /*
                         * add the sizes of the controls of the expanded items
                         */
                        for (ExpandItem expandItem : expandBar.getItems()) {
                                if (expandItem.getExpanded() && expandItem.getControl() != null) {
                                        Point itemSize =
                                                        expandItem.getControl().computeSize(SWT.DEFAULT,
                                                                        SWT.DEFAULT);
                                        height += itemSize.y;
                                        width = Math.max(width, itemSize.x);
                                }
                        }
                        scrolledAreaSize.x = width;
                        scrolledAreaSize.y = height;
                        if (LOGGER.isTraceEnabled()) {
                                LOGGER.trace(new StringBuilder(".setTabScrollingArea: scrolledAreaSize: <").append(
                                                scrolledAreaSize).append(LOG_MSG_CLOSING_SIGN).toString());
                        }
                }
                expandBar.setSize(scrolledAreaSize);
                baseArea.setMinSize(scrolledAreaSize);
        }

        /**
         * Sets the main editor area - tab folder.
         * 
         * @param lastSelectedTab
         *            the globally selected tab.
         */
        private void setupMainEditorArea(final int lastSelectedTab) {
                _tabToEditorMap.clear();
                _displayedTabs.clear();
                _numOfSpecialTabCategories =
                                _specialTabElementsMapping.isEmpty() ? 0
                                                : _specialTabElementsMapping.get(0).size();
                // The return value is the index of the tab matching the last selected tab ID, or
                // the passed value when no tab matched.
                int tabToSelect = createMainEditorAreaContent(lastSelectedTab);
                // try to get tab ID from first tab
                if (tabToSelect == DEFAUL_TAB_TO_SELECT) {
                        tabToSelect = 0;
                        TabItem[] tabs = _mainEditorArea.getItems();
                        // With no tabs at all the default tab ID is remembered, so later
                        // selections try the main tab first.
                        String tabId = tabs.length > 0 ? getTabIDProperty(tabs[tabToSelect]) : DEFAULT_TAB_ID;
                        setLastSelectedTabID(tabId);
                        createMainEditorAreaContent(tabToSelect);
                }
                
                // when user click on the tab title, it must set focus into the panel
                _mainEditorArea.addMouseListener(new MouseAdapter() {
                        /**
                         * {@inheritDoc}
                         */
                        @Override
                        public void mouseDown(MouseEvent event) {
                                if (event.widget instanceof TabFolder) {
                                        setFocus();
                                }
                        }
                });
                // register the listener handling the tab selection
                _mainEditorArea.addSelectionListener(new SelectionAdapter() {

                        /**
                         * {@inheritDoc}
                         */
                        @Override
                        public void widgetSelected(SelectionEvent event) {
                                TabItem tItem = (TabItem) event.item;
                                // setting last selected tab
                                String tabID = getTabIDProperty(tItem);
                                setLastSelectedTabID(tabID);
                                if (_displayedTabs.contains(tabID)) {
                                        if (tItem.getControl() instanceof Composite) {
                                                CoreUIUtils.configureScrolling((Composite) tItem.getControl());
                                        }
                                } else {
                                        // Builds the content of whichever tab now matches the last
                                        // selected tab ID set just above; the index argument only
                                        // matters when no ID matches.
                                        createMainEditorAreaContent(lastSelectedTab);
                                }
                        }
                });
                // Selection is set only after content creation, so the selected tab already has a
                // control when it is shown.
                _mainEditorArea.setSelection(tabToSelect);
                _mainEditorArea.layout();
        }

        /**
         * Creates content of the main editor area.
         * 
         * @param tabToSelect
         *            index of the tab to be highlighted.
         * @return index of the tab whose content was created, or the parameter value if none.
         */
        protected int createMainEditorAreaContent(int tabToSelect) {
                int localTabToSelect = tabToSelect;
                // Starts at -1 so that, when the descriptor has no regular tabs, the first special
                // tab gets index 0 after the pre-increment in the special-tab loop.
                int tabIndex = DEFAUL_TAB_TO_SELECT;
                boolean createTabContent;
                // creates normal tabs
                for (ListIterator<TabDescriptor> tabIterator = _currentDescriptor.getTabs().listIterator(); tabIterator
                                .hasNext();) {
                        TabDescriptor tabDesc = tabIterator.next();
                        // previousIndex() after next() is the index of the descriptor just
                        // returned, so regular tabs occupy indices 0..n-1 in descriptor order.
                        tabIndex = tabIterator.previousIndex();
                        if (LOGGER.isTraceEnabled()) {
                                LOGGER.trace(new StringBuilder(".createMainEditorAreaContent: lastSelectedTabID: <")
                                                .append(getLastSelectedTabID()).append(">, currentTabID: <").append(
                                                                tabDesc.getId()).append(LOG_MSG_CLOSING_SIGN).toString());
                        }
                        // Only the tab whose ID equals the last selected tab ID gets its content
                        // built now; all other tabs stay empty until selected, which keeps
                        // switching selection cheap.
                        createTabContent = getLastSelectedTabID().compareTo(tabDesc.getId()) == 0;
                        createTab(tabDesc, tabIndex, createTabContent);
                        if (createTabContent) {
                                localTabToSelect = tabIndex;
                                if (LOGGER.isTraceEnabled()) {
                                        LOGGER.trace(new StringBuilder(
                                                        ".createMainEditorAreaContent: tabToSelect setted: <").append(
                                                        localTabToSelect).append(LOG_MSG_CLOSING_SIGN).toString());
                                }
                        }
                }
                // creates special tabs
                if (!_specialTabElementsMapping.isEmpty()) {
                        // Special tab categories come from the first element's map only; the
                        // filtering in getSpecialTabElementsMapping is what keeps the other maps
                        // holding the same keys.
                        for (String category : _specialTabElementsMapping.get(0).keySet()) {
                                // Special tabs are appended after the regular ones, e.g. 3 regular
                                // tabs (0..2) put the first special tab at index 3.
                                tabIndex++;
                                if (LOGGER.isTraceEnabled()) {
                                        LOGGER.trace(new StringBuilder(
                                                        ".createMainEditorAreaContent: lastSelectedTabID: <").append(
                                                        getLastSelectedTabID()).append(">, currentTabID: <").append(
                                                        category).append(LOG_MSG_CLOSING_SIGN).toString());
                                }
                                createTabContent = getLastSelectedTabID().compareTo(category) == 0;
                                createMultiElementTab(category, tabIndex, category, createTabContent);
                                if (createTabContent) {
                                        localTabToSelect = tabIndex;
                                        if (LOGGER.isTraceEnabled()) {
                                                LOGGER.trace(new StringBuilder(
                                                                ".createMainEditorAreaContent: tabToSelect setted: <")
                                                                .append(localTabToSelect).append(
                                                                                LOG_MSG_CLOSING_SIGN).toString());
                                        }
                                }
                        }
                        return localTabToSelect;
                }
                // When no tab ID matched, the caller's value comes back unchanged, e.g. -1 from
                // createLayout, which setupMainEditorArea treats as "fall back to the first tab".
                return localTabToSelect;
        }

        /**
         * Sets the main hyperlinks area.
         */
        private void setupMainHyperlinkArea() {
                if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".setupMainHyperlinkArea: References of the element: <").append(
                                        PresentationI18nUtils.getElementLongName(_sourceOfRef)).append(
                                        LOG_MSG_CLOSING_SIGN).toString());
                }
                if (_hyperlinkTable == null || _hyperlinkTable.isDisposed()) {
                        _hyperlinkTable = createHyperlinkTable(_mainHyperlinkArea);
                }
                _hyperlinkTable.setInput(_sourceOfRef);
        }

        /**
         * Updates the state of the details viewPart part according to a change from a given {@code part}.
         * 
         * @param part
         *            part from which the change originated.
         * @param selection
         *            current selection.
         */
        public void update(IWorkbenchPart part, ISelection selection) {
                // Listening is suspended while this update runs so the tree view's own
                // post-selection event does not trigger a second rebuild.
                if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null) {
                        for (int index = 0; index < PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                                        .getViewReferences().length; ++index) {
                                if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                                                .getViewReferences()[index].getPart(false) != null) {
                                        ISelectionProvider selectionProvider =
                                                        PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                                                                        .getActivePage().getViewReferences()[index]
                                                                        .getPart(false).getSite().getSelectionProvider();
                                        if (selectionProvider instanceof IPostSelectionProvider) {
                                                ((IPostSelectionProvider) selectionProvider)
                                                                .removePostSelectionChangedListener(this);
                                        }
                                }
                        }
                }
                selectionChanged(part, selection);
                // Re-registers with every view; the active page is assumed non-null here even when
                // the guard above found it null.
                for (int index = 0; index < PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                                .getViewReferences().length; ++index) {
                        if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences()[index]
                                        .getPart(false) != null) {
                                ISelectionProvider selectionProvider = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                                                .getActivePage().getViewReferences()[index].getPart(false).getSite()
                                                .getSelectionProvider();
                                if (selectionProvider instanceof IPostSelectionProvider) {
                                        ((IPostSelectionProvider) selectionProvider)
                                                        .addPostSelectionChangedListener(this);
                                }
                        }
                }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
                // Only activation of the perspective the view was created in replays the
                // selection.
                if (_perspectiveId.equals(perspective.getId())) {
                        // run asynchronously selecting to ensure that all selections listeners will be triggered
                        getSite().getWorkbenchWindow().getWorkbench().getDisplay().asyncExec(
                                        new PerspectiveSelectionPropagator());
                }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective, String changeId) {
                // No need to do anything
        }

        /**
         * Creates the content of an expanded group and updates the layout.
         * 
         * @param baseArea
         *            base scrolling area.
         * @param eItem
         *            group item currently affected.
         */
        protected void handleItemExpanded(final ScrolledComposite baseArea, final ExpandItem eItem) {
                // Counting comes first so that, when the limit is hit, the oldest group's editors
                // are disposed before this group's editors are created.
                checkExpandedItems(eItem, true);
                createExpandItemContent(eItem);
                // ExpandItem does not size itself to its control, so the height is set from the
                // freshly created content.
                eItem.setHeight(eItem.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
                // Deferred so the scrolling area is re-measured after the expand bar has finished
                // its own relayout for this event.
                eItem.getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                                if (CoreUIUtils.isWidgetAvailable(eItem)) {
                                        // update the scrolling area before scrolling to the control bounds
                                        baseArea.layout(true, true);
                                        setTabScrollingArea(baseArea, eItem.getParent());
                                        CoreUIUtils.configureScrolling(baseArea);
                                }
                        }
                });
        }

        /**
         * Disposes the content of a collapsed group and updates the layout.
         * 
         * @param baseArea
         *            base scrolling area.
         * @param eItem
         *            group item currently affected.
         */
        protected void handleItemCollapsed(final ScrolledComposite baseArea, final ExpandItem eItem) {
                // Editors are disposed before the height is zeroed, so a collapsed group holds no
                // editors and must be rebuilt on the next expand.
                destroyExpandItemContent(eItem);
                eItem.setHeight(0);
                checkExpandedItems(eItem, false);
                eItem.getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                                if (CoreUIUtils.isWidgetAvailable(eItem)) {
                                        // update the scrolling area before scrolling to the control bounds
                                        baseArea.layout(true, true);
                                        setTabScrollingArea(baseArea, eItem.getParent());
                                        CoreUIUtils.configureScrolling(baseArea);
                                }
                        }
                });
        }

        /**
         * Adds/removes expand item from the _expandedGroups structure.
         * 
         * @param eItem
         *            item to modify.
         * @param isExpand
         *            {@code true} if item has been just opened, {@code false} when item has been just closed.
         */
        private void checkExpandedItems(ExpandItem eItem, boolean isExpand) {
                // Bars with at most LIMIT_FOR_PREOPENED_ELEMENT_GROUPS items are expanded
                // unconditionally and are never counted toward the limit.
                if (eItem.getParent().getItemCount() > LIMIT_FOR_PREOPENED_ELEMENT_GROUPS) {
                        if (isExpand) {
                                // offer() returns false when LIMIT_FOR_OPENED_ELEMENT_GROUPS items
                                // are already queued; the oldest one (FIFO head) is then collapsed
                                // to make room.
                                if (!_expandedGroups.offer(eItem)) {
                                        if (LOGGER.isTraceEnabled()) {
                                                LOGGER.trace("checkExpandedItems: Capacity has been reached, some groups will be collapsed");
                                        }
                                        ExpandItem item = _expandedGroups.poll();
                                        if (item != null && item.getParent().getParent() instanceof ScrolledComposite) {
                                                // setExpanded(false) fires no collapse event, so the
                                                // content disposal and height reset are done
                                                // explicitly by handleItemCollapsed.
                                                item.setExpanded(false);
                                                handleItemCollapsed((ScrolledComposite) item.getParent().getParent(), item);
                                        }
                                        // The queue only has room now if the polled item was
                                        // actually removed; failing a second time means the queue
                                        // is still full.
                                        if (!_expandedGroups.offer(eItem)) {
                                                LOGGER.error("checkExpandedItems: Limit for amount of concurrently expanded groups has been exceeded.");
                                        }
                                }
                        } else {
                                // Removal of an item never queued (for example from a small bar)
                                // is a no-op.
                                _expandedGroups.remove(eItem);
                        }
                        if (LOGGER.isTraceEnabled()) {
                                LOGGER.trace(new StringBuilder("checkExpandedItems: Remaining capacity: <").append(
                                                _expandedGroups.remainingCapacity()).append(LOG_MSG_CLOSING_SIGN)
                                                .toString());
                        }
                }
        }

        /**
         * Lays out the areas when the editors area would get smaller than its minimal height: the editors area gets the
         * minimal height and the hyperlinks area keeps at least its minimal height.
         * 
         * @param composite
         *            the "sash containing composite".
         */
        private void hyperlinksMoveSash(final Composite composite) {
                Rectangle hyperRect = _mainHyperlinkArea.getBounds();
                Rectangle editRect = _mainEditorArea.getBounds();

                _mainEditorArea.setBounds(editRect.x, editRect.y, editRect.width, EDITOR_MIN_SIZE);
                _mainHyperlinkArea
                                .setBounds(hyperRect.x, hyperRect.y, hyperRect.width,
                                                _hyperlinkAreaHeight > HYPERLINK_MIN_SIZE ? _hyperlinkAreaHeight
                                                                : HYPERLINK_MIN_SIZE);
                _mainDetailsViewArea.layout();
                _mainEditorArea.layout();
                _mainHyperlinkArea.layout();
                composite.layout(true, true);
                _mainDetailsViewSash.getParent().layout(true, true);
        }

        /**
         * Re-positions the sash so that the hyperlinks area keeps its height after a resize.
         * 
         * @param parent
         *            the "sash containing composite"
         * @param data
         *            layout of the {@code _mainDetailsViewSash}.
         */
        private void handleMoveSash(Composite parent, FormData data) {
                Rectangle sashRect = _mainDetailsViewSash.getBounds();
                Rectangle shellRect = parent.getClientArea();
                Rectangle hyperRect = _mainHyperlinkArea.getBounds();
                // Only the sash height and minimum sizes feed this; shellRect.y changed below is
                // not used afterwards.
                int top = shellRect.height - sashRect.height - EDITOR_MIN_SIZE;

                shellRect.y = Math.max(Math.min(shellRect.y, top), EDITOR_MIN_SIZE);
                // The hyperlink area keeps its remembered height while the sash stays below the
                // editors minimum.
                if (sashRect.y >= EDITOR_MIN_SIZE) {
                        data.top =
                                        new FormAttachment(0, shellRect.height
                                                        - _hyperlinkAreaHeight);
                        _mainDetailsViewSash.getParent().layout();
                        // Remembers the height kept last, so a later growing hyperlink area can
                        // push the sash back to EDITOR_MIN_SIZE.
                        _lastHyper = _hyperlinkAreaHeight;
                } /*
                   * sash above the minimal editors height: keep the editors area at its minimal height
                   */ else if (hyperRect.height > _lastHyper) {
                        data.top = new FormAttachment(0, EDITOR_MIN_SIZE);
                        _mainDetailsViewSash.getParent().layout();
                }
        }

        /**
         * Lays out editors inside the editor area.
         * 
         * @param editor
         *            editor to layout.
         */
        private static void layoutAbstractEditor(AbstractEditor editor) {
                if (editor != null && CoreUIUtils.isWidgetAvailable(editor.getControl())) {
                        ScrolledComposite scrolledComposite = null;
                        Control control = editor.getControl();

                        // retrieve the scrolling composites base composite
                        if (CoreUIUtils.isWidgetAvailable(control) && !(control.getParent() instanceof ScrolledComposite)) {
                                control = control.getParent();
                        }
                        while (control != null && !(control.getParent() instanceof ScrolledComposite)) {
                                control = control.getParent();
                        }

                        if (control != null) {
                                scrolledComposite = (ScrolledComposite) control.getParent();
                        }

                        // update the scrolling area before any scrolling happens
                        if (scrolledComposite != null) {
                                // Assumes the scrolled content is a Composite, as created by the
                                // tab and multi-element tab builders.
                                setTabScrollingArea(scrolledComposite, (Composite) scrolledComposite.getContent());
                                scrolledComposite.layout(true, true);
                                CoreUIUtils.configureScrolling(scrolledComposite);
                        }
                }
        }

        /**
         * Retrieves the index of given tab.
         * 
         * @param tabID
         *            id value of tab retrieved as its property.
         * @return index of the tab.
         */
        protected int getTabItemIndex(String tabID) {
                int tabIndex = DEFAUL_TAB_TO_SELECT;
                TabItem[] items = _mainEditorArea.getItems();
                for (int index = 0; index < items.length; ++index) {
                        if (tabID.compareTo(getTabIDProperty(items[index])) == 0) {
                                tabIndex = index;
                                break;
                        }
                }
                return tabIndex;
        }

        /**
         * Retrieves tab with given id.
         * 
         * @param tabID
         *            if value of tab retrieved as its property.
         * @return the tab if exists.
         */
        protected TabItem getTabItem(String tabID) {
                int tabIndex = getTabItemIndex(tabID);
                return (tabIndex == DEFAUL_TAB_TO_SELECT ? null : _mainEditorArea.getItem(tabIndex));
        }

}
