/*
 * Keeps one lazily created shared instance. It caches lookup data from the currently loaded BDV
 * item: type names, template ids, tool metadata names and converter table names. It also tracks
 * per-perspective GMD editor state (model info, adapter factory and command stack), each keyed by
 * the perspective id generated in putGmdInfo. The constructor hooks into the TMD command stack,
 * the presentation ModelHolder and the active window's perspectives, then fills the caches.
 * loadModel and TMD edits that need saving clear and refill the caches in place. putGmdInfo
 * registers an editor whose edits notify GMD listeners, and saveGMD writes the file and flushes
 * that editor's stack.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters.GMDExtendedReflectiveItemProviderAdapterFactory;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives.GMDTreeView;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorPlugin;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelEvent;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfo;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfoImpl;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelListener;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * This class implements the model observed by all GMD editors.
 */
public final class GMDModelHolder {

    /**
     * This class implements a perspective listener for the context activator. When
     * a GMD perspective is activated it observes the GMD tree view of that
     * perspective; the dirty GMD model context is only active while that view is
     * dirty.
     */
    private static final class DirtyActivator implements IPerspectiveListener {
        /**
         * Reacts only to dirty-state changes and ignores every other property id. The same
         * instance is added to and removed from tree views, so removal finds it by identity.
         */
        private final IPropertyListener _dirtyPropertyListener = new IPropertyListener() {
            @Override
            public void propertyChanged(final Object source, final int propId) {
                if( ISaveablePart.PROP_DIRTY == propId) {
                    updateDirtyContextActivation(source);
                }
            }
        };
        /**
         * Tree view that currently carries _dirtyPropertyListener, or null; used to detach the
         * listener when another perspective becomes active.
         */
        private IWorkbenchPart _oldObservable = null;
        /**
         * Handle of the last dirty-context activation, kept so it can be deactivated before the
         * context is evaluated again.
         */
        private IContextActivation _dirtyContextActivation = null;


        /**
         * Looks up the tree view only in perspectives whose id contains the GMD perspective
         * marker, and ids made by putGmdInfo have that form. getPart(false) returns the part only
         * if it already exists. A view that was never shown therefore yields null: the context is
         * deactivated and no listener is added.
         */
        @Override
        public void perspectiveActivated(final IWorkbenchPage page, final IPerspectiveDescriptor perspective) {
            IWorkbenchPart gmdTreeView = null;
            if(perspective.getId().contains("GMDEditorPerspective") ) { //$NON-NLS-1$
                final IViewReference modelComponentsRef = page.findViewReference("GMDEditorTreeMetadataViewID", perspective.getId()); //$NON-NLS-1$
                if( modelComponentsRef != null ) {
                    gmdTreeView = modelComponentsRef.getPart(false);
                    // Syncs the context with the view's current dirty state right away, because
                    // the property listener only fires on later changes.
                    updateDirtyContextActivation(gmdTreeView);
                    if( gmdTreeView != null ) {
                        gmdTreeView.addPropertyListener(_dirtyPropertyListener);
                    }
                }
            }

            // Detaches from the previous view only when the observed view changed. For a non-GMD
            // perspective gmdTreeView is null, so a previous view always loses the listener.
            if( _oldObservable != null && !_oldObservable.equals(gmdTreeView )) {
                _oldObservable.removePropertyListener(_dirtyPropertyListener);
            }
            _oldObservable = gmdTreeView;
        }

        /**
         * Deactivates any earlier activation first, then activates the dirty context again only if
         * the source is a dirty ISaveablePart2. A null or clean source leaves the context
         * inactive. Example: a view turning clean fires PROP_DIRTY, the old activation is dropped
         * and no new one is created.
         */
        protected void updateDirtyContextActivation(final Object source) {
            final IContextService cs = PlatformUI.getWorkbench().getService(IContextService.class);
            if( _dirtyContextActivation != null ) {
                cs.deactivateContext(_dirtyContextActivation);
            }
            if( source instanceof ISaveablePart2 && ((ISaveablePart2) source).isDirty() ) {
                _dirtyContextActivation = cs.activateContext("com.siemens.fsp.f20.fu20.dirtyGMDmodelContext");
            }
        }

        /**
         * Perspective changes inside a page need no handling; only activation switches the
         * observed view.
         */
        @Override
        public void perspectiveChanged(final IWorkbenchPage page, final IPerspectiveDescriptor perspective, final String changeId) {
        }
    }

    /**
     * Registered on each per-perspective command stack by putGmdInfo; maps a changed stack back to
     * its perspective id to find the model info to report.
     */
    private final class GMDCommandStackListener implements CommandStackListener {

        @Override
        public void commandStackChanged(final EventObject event) {
            if(event.getSource() instanceof BasicCommandStack) {
                final BasicCommandStack sourceCommandStack = (BasicCommandStack) event.getSource();
                // Only changes that leave unsaved edits are reported; after a flush or an undo
                // back to the save point, isSaveNeeded is false and nothing is fired.
                if(sourceCommandStack.isSaveNeeded()) {
                    // Compares each stored stack by equals and scans all entries rather than
                    // stopping at the first match.
                    for(final Map.Entry<String, CommandStack> commandStackMapEntry : _commandStackMap.entrySet() ) {
                        if( sourceCommandStack.equals(commandStackMapEntry.getValue())) {
                            fireGmdChanged(new EditorModelEvent(_gmdInfoMap.get(commandStackMapEntry.getKey())));
                        }
                    }

                }
            }
        }

        /**
         * Iterates the copy-on-write listener list, so listeners may unregister while being
         * notified.
         */
        private void fireGmdChanged(final EditorModelEvent event) {
            for(final EditorModelListener listener : _gmdListeners ) {
                listener.editorChanged(event);
            }
        }
    }

    /**
     * Listens on the TMD editing domain, so that TMD edits needing a save trigger a full cache
     * rebuild from the current BDV.
     */
    private final class TMDCommandStackListener implements CommandStackListener {
        @Override
        public void commandStackChanged(final EventObject event) {
            if( event.getSource() instanceof BasicCommandStack) {
                final BasicCommandStack commandStack = (BasicCommandStack) event.getSource();
                if(commandStack.isSaveNeeded()) {
                    updateCaches();
                }
            }
        }
    }


    /**
     * Holder-class idiom: the JVM creates INSTANCE during class initialization on the first
     * getInstance call, which runs once even under concurrent first access.
     */
    private static final class InstanceHolder {
        private static final GMDModelHolder INSTANCE = new GMDModelHolder();
    }

    /**
     * Stored in the properties cache for properties without an element type, and returned by
     * getBdvName when no BDV is loaded.
     */
    public static final String DEFAULT_ELEMENT_TYPE = ""; //$NON-NLS-1$
    /**
     * Seeded into every new template-id set by addTemplate, so each type's set holds it beside the
     * real ids.
     */
    public static final Integer DEFAULT_TEMPLATE_ID = 0;
    public static final int MD_VERSION_BASIC = 1;
    public static final int MD_VERSION_WITH_SPECIFIC_CONVERTER_TABLE_STRUCTURE = 2;
    public static final int MD_VERSION_WITH_SUBPARTS_STRUCTURE = 3;

    private static final Log LOGGER = LogFactory.getLog(BDVGMDEditorPlugin.getDefault(), GMDModelHolder.class);
    /**
     * Resource key of the save-failure message; saveGMD supplies the file name under FILE_NAME.
     */
    private static final String ERROR_SAVEGMD_KEY = "error.savegmd.message"; //$NON-NLS-1$



    /**
     * The first call runs the constructor, which dereferences the active workbench window, so that
     * call must happen while such a window exists.
     */
    public static GMDModelHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * BDV the caches are built from. It is null until ModelHolder holds a BDV base item or
     * loadModel sets one, and while it is null updateCaches leaves every cache empty.
     */
    private BDV _bdvItem = null;

    /**
     * Copy-on-write lists: the fire methods iterate a snapshot, so listeners can add or remove
     * themselves during notification.
     */
    private final List<ModelListener> _modelListeners = new CopyOnWriteArrayList<ModelListener>();
    private final List<EditorModelListener> _gmdListeners = new CopyOnWriteArrayList<EditorModelListener>();

    /**
     * The caches below are cleared and refilled in place by updateCaches and returned by the
     * getters as the same objects, so holders of a returned collection see each rebuild. They are
     * plain, unsynchronized collections.
     */
    private final ArrayList<String> _elementAndInterfaceTypesCache = new ArrayList<String>();
    private final Map<String, Set<Integer>> _panelTemplatesCache = new HashMap<String, Set<Integer>>();
    private final Map<String, Set<Integer>> _globalConfigTemplatesCache = new HashMap<String, Set<Integer>>();
    private final Map<String, Set<Integer>> _elementTemplatesCache = new HashMap<String, Set<Integer>>();
    /**
     * Property name mapped to the element types declaring it; see updateTMDProperties.
     */
    private final Map<String, Set<String>> _tmdPropertiesCache = new HashMap<String, Set<String>>();
    private final Set<String> _mainSelectorsCache = new HashSet<String>();
    private final Set<String> _predefinedGroupsCache = new HashSet<String>();
    private final Set<String> _createAndAssignmainSelectorsCache = new HashSet<String>();
    private final Set<String> _converterElementTypesCache = new HashSet<String>();
    private final Set<String> _converterFeaturesCache = new HashSet<String>();
    private final Set<String> _reportCache = new HashSet<String>();
    private final Set<Category> _categoriesCache = new HashSet<Category>();
    private final List<String> _tmdElementTypesCache = new ArrayList<String>();

    // Given perspective + associated GMD model info
    private final Map<String, EditorModelInfo> _gmdInfoMap = new HashMap<String, EditorModelInfo>();
    // Given perspective + associated adapter factory
    private final Map<String, AdapterFactory> _adapterFactoryMap = new HashMap<String, AdapterFactory>();
    // Given perspective + associated command stack
    private final Map<String, CommandStack> _commandStackMap = new HashMap<String, CommandStack>();

    /**
     * Suffix for the next generated perspective id; it grows with each putGmdInfo and returns to 0
     * in clearGmdInfoMap.
     */
    private long _perspectiveCounter = 0;

    /**
     * One listener instance of each kind, shared by all the stacks it is registered on.
     */
    private final CommandStackListener _gmdCommandStackListener = new GMDCommandStackListener();
    private final CommandStackListener _tmdCommandStackListener = new TMDCommandStackListener();


    /**
     * Constructor.
     */
    private GMDModelHolder() {

        // The TMD cache-refresh listener is attached only when the TMD adapter factory provides an
        // editing domain; otherwise TMD edits never rebuild the caches.
        final AdapterFactory tmdAdapterFactory = TMDModelHolder.getInstance().getAdapterFactory();
        if( tmdAdapterFactory instanceof IEditingDomainProvider) {
            ((IEditingDomainProvider)tmdAdapterFactory).getEditingDomain()
            .getCommandStack().addCommandStackListener(_tmdCommandStackListener);
        }


        final ModelHolder modelHolder = ModelHolder.getInstance();

        // Picks up a BDV already loaded before this instance exists; any other item type leaves
        // _bdvItem null.
        final BaseItem baseItem = modelHolder.getBaseItem();
        if (baseItem instanceof BDV) {
            _bdvItem = (BDV) baseItem;
        }

        modelHolder.addModelListener(new ModelListener() {

            @Override
            public void modelChanged(final ModelEvent evt) {
                // Task cards are closed first. Then the current BDV is loaded, which refills the
                // caches and notifies this class's model listeners unless it is the same BDV.
                GmdModelUtils.closeAllGmdTaskcards();
                GMDModelHolder.this.loadModel(modelHolder.getCurrentBDV());
            }

            @Override
            public void modelDetailChanged(final ConfigurationChangedNotification[] msgs) {
            }
        });

        updateCaches();

        // _perspectiveListener is declared near the end of the class, but as an instance field
        // initializer it is already set before this constructor body runs. Only the window active
        // at construction gets it.
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().addPerspectiveListener(_perspectiveListener);

    }

    public void addModelListener(final ModelListener listener) {
        _modelListeners.add(listener);
    }

    public void addGmdListener(final EditorModelListener listener) {
        _gmdListeners.add(listener);
    }

    /**
     * Rebuilds every cache from _bdvItem. Clearing first drops the entries of a previous BDV; with
     * no BDV the caches end up empty.
     */
    protected void updateCaches() {
        //update caches
        clearAllCaches();

        // update model caches
        if (_bdvItem != null) {
            updateElementInterfaceTypesCache();
            updatePanelTemplatesCaches();
            // Global config templates come from the global config element found among the panel
            // templates, walking all its descendants. Elements typed GlobalConfigElem are skipped
            // by addTemplate.
            exploreElementTemplate(SiteElementUtils.getGlobalConfigElement(_bdvItem.getPanelTemplates()),
                    _globalConfigTemplatesCache);
            // Element templates are walked recursively, unlike panel templates, where only direct
            // children count.
            exploreElementTemplate(_bdvItem.getElementTemplates(), _elementTemplatesCache);
            updateTMDProperties();
            updateAssignDialogMainSelectors();
            updateAssignDialogPredefinedSelectors();
            updateCreateAssignDialogMainSelectorCache();
            updateReportCache();
            updateCategoriesCache();
            updateTmdElementTypesCache();
            // Runs last, so failing to read the converter table is logged and affects only the two
            // converter caches.
            updateConverterTableCaches();
        }
    }

    /**
     * Must cover every cache that updateCaches fills, or a rebuild would append to stale entries.
     */
    private void clearAllCaches() {
        _elementAndInterfaceTypesCache.clear();
        _panelTemplatesCache.clear();
        _globalConfigTemplatesCache.clear();
        _elementTemplatesCache.clear();
        _tmdPropertiesCache.clear();
        _mainSelectorsCache.clear();
        _predefinedGroupsCache.clear();
        _createAndAssignmainSelectorsCache.clear();
        _reportCache.clear();
        _categoriesCache.clear();
        _tmdElementTypesCache.clear();
        _converterElementTypesCache.clear();
        _converterFeaturesCache.clear();
    }


    /**
     * The same Category object referenced by several task cards is stored once.
     */
    private void updateCategoriesCache() {
        final TmdRoot toolMetadata = _bdvItem.getToolMetadata();
        for(final TmdTaskCard taskCard : toolMetadata.getTaskCardList().getTaskCards()) {
            _categoriesCache.add(taskCard.getCategory());
        }

    }

    /**
     * Collect the available template ids for configuration elements.
     */
    private void updatePanelTemplatesCaches() {
        final ConfigElement panelTemplates = _bdvItem.getPanelTemplates();
        // Only direct children of the panel template root are collected; deeper elements are not
        // visited here.
        for (final ConfigElement child : panelTemplates.getChildren()) {
            addTemplate(child, _panelTemplatesCache);
        }
    }

    private void updateConverterTableCaches() {
        try {
            // Reads only the converter table named site; the names of its element types and
            // features go into separate sets.
            final ConverterRoot converterRoot = _bdvItem.getConverterTable("site"); //$NON-NLS-1$
            for ( final ElementTypeConverterProperties type : converterRoot.getElementTypes()) {
                _converterElementTypesCache.add( type.getName() );
            }
            for (final FeatureConverterProperties feature : converterRoot.getFeatures()) {
                _converterFeaturesCache.add( feature.getName() );
            }
        } catch (final DefectBDVException e) {
            // Logged instead of rethrown, so the exception does not propagate out of updateCaches.
            LOGGER.error(".updateCaches: cannot get converter table root element", e); //$NON-NLS-1$
        }

    }

    /**
     * A list, so repeated element type names are kept, in metadata order.
     */
    private void updateTmdElementTypesCache() {
        final TmdRoot toolMetadata = _bdvItem.getToolMetadata();
        for(final TmdElementType elementType : toolMetadata.getElementTypeList().getElementTypes()) {
            _tmdElementTypesCache.add(elementType.getName());
        }

    }

    private void updateReportCache() {
        final TmdRoot toolMetadata = _bdvItem.getToolMetadata();


        for( final TmdReport report : toolMetadata.getReportList().getReports()) {
            // Stores the text form of each report type; repeated types collapse in the set.
            _reportCache.add(report.getReportType().toString());
        }
    }

    /**
     * Collect the element and interface types.
     */
    private void updateElementInterfaceTypesCache() {
        final List<EOIType> eoiTypes = _bdvItem.getConfigMetadata().getEOITypes();
        // Presizes the list to the number of EOI types before appending one name per type.
        _elementAndInterfaceTypesCache.ensureCapacity(eoiTypes.size());
        for (final EOIType type : eoiTypes) {
            _elementAndInterfaceTypesCache.add(type.getTypeName());
        }
    }

    private void updateCreateAssignDialogMainSelectorCache() {
        final TmdRoot toolMetaData = _bdvItem.getToolMetadata();

        final TmdCreateAndAssignDialogTypeMainSelectorList createAndAssignList = toolMetaData.getAssignDialogDefs().getTmdCreateAndAssignDialogTypeMainSelectorList();
        // The create-and-assign list is optional in the metadata; when it is absent the cache
        // stays empty.
        if( createAndAssignList != null ) {
            final List<TmdCreateAndAssignDialogTypeMainGroupSelector> mainGroupSelectors =
                    createAndAssignList.getTmdCreateAndAssignDialogTypeMainGroupSelector();
            for(final TmdCreateAndAssignDialogTypeMainGroupSelector selector : mainGroupSelectors ) {
                _createAndAssignmainSelectorsCache.add(selector.getName());
            }
        }
    }

    protected void updateAssignDialogPredefinedSelectors() {
        final TmdRoot toolMetaData = _bdvItem.getToolMetadata();

        // Same optional handling as the create-and-assign selectors: no predefined selector list
        // means no groups.
        if( toolMetaData.getAssignDialogDefs().getTmdAssignDialogTypePredefinedSelectorList() != null ) {
            final List<TmdAssignDialogTypePredefinedGroup> predefinedGroups = toolMetaData.getAssignDialogDefs()
                    .getTmdAssignDialogTypePredefinedSelectorList().getTmdAssignDialogTypePredefinedGroup();
            for( final TmdAssignDialogTypePredefinedGroup predefinedGroup : predefinedGroups ) {
                _predefinedGroupsCache.add(predefinedGroup.getName());
            }
        }

    }

    protected void updateAssignDialogMainSelectors() {
        final TmdRoot toolMetaData = _bdvItem.getToolMetadata();

        // Collects main selector names; a name repeated across selectors is stored once.
        final List<TmdAssignDialogTypeMainSelector> mainSelectors = toolMetaData.getAssignDialogDefs().getMainSelectorList().getMainSelectors();
        for(final TmdAssignDialogTypeMainSelector selector: mainSelectors) {
            _mainSelectorsCache.add(selector.getName());
        }
    }

    /*
     * Fill the TMD properties cache with the property name as key and the set of
     * element types using that property as value.
     */
    protected void updateTMDProperties() {
        final TmdRoot toolMetaData = _bdvItem.getToolMetadata();

        final List<TmdProperty> tmdProperties = toolMetaData.getPropertyList().getProperties();


        // Example: properties (Color, Door), (Color, Window) and (Size, null) give Color -> {Door,
        // Window} and Size -> {DEFAULT_ELEMENT_TYPE}. A name's set is created on its first
        // occurrence and reused afterwards.
        for ( final TmdProperty property : tmdProperties ) {
            final String name = property.getName();
            final Set<String> elementTypeProperties;
            if ( _tmdPropertiesCache.containsKey(name) ) {
                elementTypeProperties = _tmdPropertiesCache.get(name);
            }
            else {
                elementTypeProperties = new HashSet<String>();
                _tmdPropertiesCache.put(name, elementTypeProperties);
            }
            elementTypeProperties.add(property.getElementType() == null ? DEFAULT_ELEMENT_TYPE : property.getElementType());
        }

    }

    /**
     * A recursive algorithm to collect all template ids by type.
     */
    private void exploreElementTemplate(final ConfigElement parent, final Map<String, Set<Integer>> outputMap) {
        // Depth-first: each child is added before its own subtree is walked, and the parent passed
        // in is never added itself. Recursion depth equals tree depth.
        for (final ConfigElement child : parent.getChildren()) {
            addTemplate(child, outputMap);
            exploreElementTemplate(child, outputMap);
        }
    }

    /**
     * Add the template id to the set of its type in the map; a new set starts
     * with the default template id.
     */
    private void addTemplate(final ConfigElement template, final Map<String, Set<Integer>> outputMap) {
        // Example: the first element of type Valve with template id 7 creates Valve ->
        // {DEFAULT_TEMPLATE_ID, 7}. A second one with id 7 changes nothing, and one with id 9
        // gives {DEFAULT_TEMPLATE_ID, 7, 9}.
        final String type = template.getElementType().getTypeName();
        // Leave out GlobalConfigElem explicitly
        if (!"GlobalConfigElem".equals(type)) { //$NON-NLS-1$
            final Set<Integer> identifications;
            if (outputMap.containsKey(type)) {
                identifications = outputMap.get(type);
            }
            else {
                identifications = new HashSet<Integer>();
                identifications.add(DEFAULT_TEMPLATE_ID);
                outputMap.put(type, identifications);
            }
            identifications.add(template.getTemplateId());
        }
    }

    private void fireModelChanged(final ModelEvent event) {
        for (final ModelListener listener : _modelListeners) {
            listener.modelChanged(event);
        }
    }

    /**
     * Null for ids never registered through putGmdInfo.
     */
    public AdapterFactory getAdapterFactory(final String perspectiveId) {
        return _adapterFactoryMap.get(perspectiveId);
    }

    /**
     * Null when no factory is stored for the id or the stored factory does not provide an editing
     * domain.
     */
    public EditingDomain getDomain(final String perspectiveId) {
        EditingDomain domain = null;
        if (_adapterFactoryMap.containsKey(perspectiveId)) {
            final AdapterFactory factory = _adapterFactoryMap.get(perspectiveId);
            if (factory instanceof IEditingDomainProvider) {
                domain = ((IEditingDomainProvider) factory).getEditingDomain();
            }
        }
        return domain;
    }

    /**
     * @return all known element and interface types which can be used as assign
     *         parent filter
     */
    public List<String> getElementAndInterfaceTypes() {
        return _elementAndInterfaceTypesCache;
    }

    /**
     * @return resource manager of the current BDV, or null if there is none
     */
    public BDVResourceManager getResourceManager() {
        return _bdvItem != null ? _bdvItem.getResourceManager() : null;
    }

    /**
     * Load the model from a BDV.
     */
    public void loadModel(final BDV bdv) {

        // Loading the same BDV again does nothing: no cache rebuild and no event.
        if (_bdvItem != null && _bdvItem.equals(bdv)) {
            return;
        }
        _bdvItem = bdv;
        // A null BDV skips the rebuild, so the caches keep their contents, but listeners are still
        // notified.
        if (_bdvItem != null) {
            updateCaches();
        }
        fireModelChanged(new ModelEvent(this));
    }

    public void removeModelListener(final ModelListener listener) {
        _modelListeners.remove(listener);
    }

    public void removeGmdListener(final EditorModelListener listener) {
        _gmdListeners.remove(listener);
    }

    /**
     * This method saves the GMD model into a file.
     *
     * @param gmdFile
     *            the GMD file
     *
     * @param root
     *            GmdRoot
     * @return true if successfully saved, false otherwise
     */
    public boolean saveGMD(final File gmdFile, final GmdRoot root) {
        boolean isSaved = true;

        final FileFormatHandler fileFormatHandler = new FileFormatHandler();
        try {
            fileFormatHandler.saveXmiFile(root, gmdFile);

            // The command stack is flushed only after a successful write. Only the first
            // perspective whose editor root equals this root is flushed.
            for(final Map.Entry<String,EditorModelInfo> gmdInfoMapEntry : _gmdInfoMap.entrySet()) {
                if (root.equals(gmdInfoMapEntry.getValue().getEditorRoot())) {
                    flushCommandStack(gmdInfoMapEntry.getKey());
                    break;
                }
            }
        }

        catch (final Exception e) {

            // Any exception from the write or the flush is reported through the exception handler
            // with a localized message naming the file, and the method returns false instead of
            // throwing.
            final Map<String, Object> values = new HashMap<String, Object>();
            values.put("FILE_NAME", gmdFile.getName()); //$NON-NLS-1$
            ExceptionHandlerService.getInstance().handleException(
                    e,
                    BDVGMDEditorPlugin.getDefault().getResourceString(ERROR_SAVEGMD_KEY, values));

            isSaved = false;
        }

        if (isSaved) {
            LOGGER.info(new StringBuilder(".saveGMD: GMD saved into the file ").append(gmdFile.getPath()).toString()); //$NON-NLS-1$
        }

        return isSaved;
    }

    /**
     * @param perspectiveId
     *            perspective identifier
     * @return true if successfully done
     */
    public boolean saveGMD(final String perspectiveId) {
        boolean isSaved = false;
        // An unknown perspective id returns false without touching any file. The info's dirty flag
        // is cleared only when the save succeeded.
        final EditorModelInfo gmdInfo = getGmdInfo(perspectiveId);
        if (gmdInfo != null) {
            if (saveGMD(new File(gmdInfo.getFileName()), (GmdRoot) gmdInfo.getEditorRoot())) {
                isSaved = true;
                gmdInfo.setDirtyFlag(false);
            }
        }
        return isSaved;
    }

    /**
     * @return the GMD info associated with given perspective
     */
    public EditorModelInfo getGmdInfo(final String perspectiveId) {
        return _gmdInfoMap.get(perspectiveId);
    }

    public EditorModelInfo getGmdInfoByFileName(final String fileName) {
        EditorModelInfo gmdInfoByFileName = null;
        // Linear scan returning the first info with that file name, or null. With several infos
        // for one file, HashMap iteration order decides which is returned.
        for(final EditorModelInfo gmdInfo : _gmdInfoMap.values() ) {
            if( gmdInfo.getFileName().equals(fileName) ) {
                gmdInfoByFileName = gmdInfo;
                break;
            }
        }

        return gmdInfoByFileName;

    }


    /**
     * @param root GmdRoot
     * @return GMD editor info. associated to given fileName
     */
    public EditorModelInfo putGmdInfo(final String fileName, final GmdRoot root) {
        // Create the perspective identifier
        final String perspectiveId = "GMDEditorPerspective-" + _perspectiveCounter++; //$NON-NLS-1$

        // Create the GMD editor info. associated to new perspective
        final EditorModelInfo editorModelInfo = new EditorModelInfoImpl(perspectiveId, fileName, root);
        // Example: on a fresh holder the first call yields GMDEditorPerspective-0 and the next
        // GMDEditorPerspective-1. The id contains the marker DirtyActivator looks for and keys all
        // three per-perspective maps.
        _gmdInfoMap.put(editorModelInfo.getPerspectiveId(), editorModelInfo);

        // Each editor gets its own adapter factory, editing domain and command stack over the
        // given root. The shared GMD listener on that stack turns unsaved edits into editorChanged
        // events.
        final GMDExtendedReflectiveItemProviderAdapterFactory factory = new GMDExtendedReflectiveItemProviderAdapterFactory(root);
        final EditingDomain domain = factory.getEditingDomain();
        final CommandStack commandStack = domain.getCommandStack();
        commandStack.addCommandStackListener(_gmdCommandStackListener);
        _commandStackMap.put(perspectiveId, commandStack);

        _adapterFactoryMap.put(perspectiveId, factory);

        return editorModelInfo;
    }

    /**
     * @param perspectiveId
     *            identifier
     * @return GMD editor info. for associated perspective identifier
     */
    public EditorModelInfo removeGmdInfo(final String perspectiveId) {
        // Removes only the model info; the adapter factory and command stack stay registered under
        // the id.
        return _gmdInfoMap.remove(perspectiveId);
    }

    /**
     * @return all known GMD perspective identifiers
     */
    public Collection<String> getAllPerspectives() {
        // Live key-set view of the info map, so it changes as infos are added or removed.
        return _gmdInfoMap.keySet();
    }

    /**
     * Clear all GMD info. and reset perspective counter
     */
    public void clearGmdInfoMap() {
        // Only the info map is cleared. Because the counter restarts at 0, the next putGmdInfo
        // reuses ids such as GMDEditorPerspective-0 and replaces the factory and stack stored
        // under them.
        _gmdInfoMap.clear();
        _perspectiveCounter = 0;
    }

    public Map<String, Set<Integer>> getPanelTemplatesCache() {
        return _panelTemplatesCache;
    }

    public Map<String, Set<Integer>> getGlobalConfigTemplatesCache() {
        return _globalConfigTemplatesCache;
    }

    public Map<String, Set<Integer>> getElementTemplatesCache() {
        return _elementTemplatesCache;
    }

    public Map<String, Set<String>> getTmdPropertiesCache() {
        return _tmdPropertiesCache;
    }

    public Set<String> getMainSelectorsCache() {
        return _mainSelectorsCache;
    }

    public Set<String> getPredefinedGroups() {
        return _predefinedGroupsCache;
    }

    public String getBdvName() {
        if (_bdvItem != null) {
            // Id taken from the BDV info; DEFAULT_ELEMENT_TYPE is returned when no BDV is loaded.
            return _bdvItem.getBDVInfo().getId();
        }
        else {
            return DEFAULT_ELEMENT_TYPE;
        }
    }

    public Set<String> getReportCache() {
        return _reportCache;
    }

    private void flushCommandStack( final String perspectiveId)
    {
        // An id without a stored stack is logged, not thrown, so saveGMD still reports success.
        if( _commandStackMap.containsKey(perspectiveId)) {
            final CommandStack commandStack = _commandStackMap.get(perspectiveId);
            if(commandStack != null) {
                // EMF flush disposes the recorded commands, emptying undo and redo and resetting
                // the save-needed state.
                commandStack.flush();
            }
        }
        else {
            LOGGER.error( new StringBuilder("Flush failed during saving GMD file for perspective ").append(perspectiveId).toString());
        }
    }

    public static void refreshTreeView() {
        // Works on whatever perspective is active in the active window's page, GMD or not, and
        // finds the view by its fixed id.
        final String perspectiveId = PlatformUI.getWorkbench().
                getActiveWorkbenchWindow().getActivePage().getPerspective().getId();
        final IViewReference modelComponentsRef = PlatformUI.getWorkbench().
                getActiveWorkbenchWindow().getActivePage().
                findViewReference("GMDEditorTreeMetadataViewID", perspectiveId); //$NON-NLS-1$

        if( modelComponentsRef != null ) {
            final IWorkbenchPart part = modelComponentsRef.getPart(false);
            // getPart(false) does not create the part, so a view not yet instantiated is not
            // refreshed.
            if( part instanceof GMDTreeView) {
                ((GMDTreeView)part).refresh();
            }

        }
    }

    public Set<Category> getCategoriesCache() {
        return _categoriesCache;
    }

    public List<String> getTmdElementTypes() {
        return _tmdElementTypesCache;
    }

    public TmdRoot getToolMetadata() {
        // Null when no BDV is loaded; the same holds for getToolMetadataServices.
        return _bdvItem == null ? null : _bdvItem.getToolMetadata();
    }

    public TmdServices getToolMetadataServices() {
        return _bdvItem == null ? null : _bdvItem.getToolMetadataServices();
    }

    /**
     * Perspective listener handed to the active workbench window in the constructor; each holder
     * has exactly one DirtyActivator.
     */
    private final IPerspectiveListener _perspectiveListener = new DirtyActivator();

    public Set<String> getCreateAndAssignmainSelectorsCache() {
        return _createAndAssignmainSelectorsCache;
    }

    /**
     * Names from the site converter table, filled last in updateCaches.
     */
    public Set<String> getConverterElementTypesCache() {
        return _converterElementTypesCache;
    }

    public Set<String> getConverterFeaturesCache() {
        return _converterFeaturesCache;
    }
}
