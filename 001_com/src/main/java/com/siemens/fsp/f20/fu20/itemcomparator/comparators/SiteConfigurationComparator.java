/*
 * Compares two configuration element trees and turns the result into a list of Difference objects:
 * a base tree, treated as the new state, and a source tree, treated as the old one.
 * compareConfiguration runs an inner MonitoredSiteProcessor through a pre-process phase,
 * per-panel, global and element-template phases, and a post-process phase. Each phase pairs base
 * and source elements with the strategy's element comparators, records unpaired base elements as
 * new and unpaired source elements as deleted, optionally re-pairs them within one station as
 * moved, and builds differences for new, deleted and paired elements. The pairing maps and the
 * new, deleted, moved and unpredictable sets are instance state shared by all phases and cleared
 * in a finally block after each phase. Each phase hands its differences to an optional
 * DifferenceProcessor and, when requested, adds them to the returned list.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.FeatureData;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ComparatorStrategy;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewerProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.BaseDifference;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.CheckedDifferenceValue;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.DifferenceType;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.ElementFeatureDifferenceValue;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.ElementIDDifferenceValue;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.NullDifferenceValue;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.ObjectDifferenceValue;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.TextDifferenceValue;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.DifferenceValue;
import com.siemens.fsp.f20.fu20.itemcomparator.exceptions.ComparatorCancelException;
import com.siemens.fsp.f20.fu20.itemcomparator.exceptions.ComparatorException;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ItemComparatorPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;

/**
 * Configuration tree comparator specialized for site comparison.
 * 
 */
public class SiteConfigurationComparator
    extends AbstractConfigurationTreeComparator {

    /**
     * Specialized MonitoredProcessor for item site compare.<br>
     * 
     */
    private final class SiteCompareMonitoredProcesor
        extends MonitoredSiteProcessor {

        // base element which is compared, it acts as new element
        private ConfigElement _baseElement;

        // to look for new panels only selected root elements
        // in base site should be verified
        private Collection<ConfigElement> _configurationRootElementChildrenToProcess = null;

        // differences container
        private List<Difference> _differences = null;

        // source element which is compared, it acts as deleted element
        private ConfigElement _sourceElement;

        // selected stations for configuration compare
        private Collection<ConfigElement> _monitoredStationsToCompare = null;

        // the root elements for compared configuration match
        private boolean _rootElementsMatched = false;

        /**
         * Method for checking root elements match flag
         * 
         * @return the root elements for compared configuration match
         */
        protected boolean isRootElementsMatched() {
            // The flag is false until preProcess runs and is set there only when the first element
            // comparator returns 0 for the two roots; panels, globals and element templates are
            // gated on it.
            return this._rootElementsMatched;
        }

        /**
         * Constructor
         * 
         * @param baseItem
         *            base item
         * @param sourceItem
         *            source item
         * @param currentModelManager
         *            current model manager
         * @param baseElement
         *            base element
         * @param sourceElement
         *            source element
         * @param stationsToCompare
         *            selected stations for compare
         * @param comparator
         *            the comparator
         */
        public SiteCompareMonitoredProcesor(BaseItem baseItem,
            BaseItem sourceItem, ModelManager currentModelManager,
            ConfigElement baseElement, ConfigElement sourceElement,
            Collection<ConfigElement> stationsToCompare,
            Comparator<Object> comparator) {
            super("", "", currentModelManager, comparator); //$NON-NLS-1$ //$NON-NLS-2$

            // These two roots are used by every phase: compareElements, preProcess and postProcess
            // compare and build differences against them rather than against the site argument
            // each callback receives.
            this._baseElement = baseElement;
            this._sourceElement = sourceElement;
            // A null station collection means a full site comparison, which enables preProcess and
            // postProcess; a non-null one limits the panel and global phase to exactly the given
            // stations and turns both phases off.
            this._monitoredStationsToCompare = stationsToCompare;

            // The comparable children of the base model root are computed once, here, and are only
            // used to filter panels and globals in canProcessPanelOrGlobal when no station
            // selection is given.
            this._configurationRootElementChildrenToProcess =
                SiteConfigurationComparator.this.getElementViewerProvider()
                    .getElementViewer(baseItem).getComparableChildren(
                        currentModelManager.getModelRoot());
        }

        /**
         * Returns all processed differences
         * 
         * @return all processed differences
         */
        public List<Difference> getDifferences() {

            // The list is created on first access, so it is returned empty, never null, when no
            // differences were kept, for example when provideComparisonResult is false.
            if (this._differences == null) {
                this._differences = new ArrayList<Difference>();
            }

            return this._differences;
        }

        /**
         * Compares elements and process differencies
         * 
         * @param parent
         *            : element to compare
         * @throws ToolBaseException
         *             : exception for comparing elements
         */
        private void compareElements(ConfigElement parent)
            throws ToolBaseException {
            try {

                // With a non-null compare element, compareChildren tries to pair only that element
                // against the comparable children of the source root, then recurses into the pair;
                // unmatched elements end up in the new or deleted root sets.
                SiteConfigurationComparator.this.compareChildren(parent,
                    this._baseElement, this._sourceElement, false);

                // Move detection runs only after compareChildren, because it works on the new and
                // deleted root sets that compareChildren has just filled and needs the station
                // pairs it recorded in the inverse map.
                if (SiteConfigurationComparator.this.getComparatorStrategy()
                    .isMoveCaseChecked()) {
                    // find moved elements within same stations
                    Set<ElementsByStationCollector> collectedElementsByStation =
                        SiteConfigurationComparator.this
                            .collectElementsWithinSameStation(
                                SiteConfigurationComparator.this
                                    .getNewRootElements(),
                                SiteConfigurationComparator.this
                                    .getDeletedRootElements());

                    // Each collector holds base and source elements that share one base station,
                    // so the matcher only ever proposes moves inside a single station.
                    for (ElementsByStationCollector collector : collectedElementsByStation) {
                        // The strategy's moved-elements matcher returns base-to-source pairs; how
                        // it chooses them is decided by the strategy, not by this class.
                        Map<ConfigElement, ConfigElement> matchedElements =
                            SiteConfigurationComparator.this
                                .getComparatorStrategy()
                                .getMovedElementsMatcher().match(
                                    collector.getBaseElements(),
                                    collector.getSourceElements());

                        for (Entry<ConfigElement, ConfigElement> matchedEntry : matchedElements
                            .entrySet()) {
                            // Pairs whose base or source side is already paired are skipped inside
                            // checkAndMarkPairedMovedElements, so one element can never be claimed
                            // by two moves.
                            SiteConfigurationComparator.this
                                .checkAndMarkPairedMovedElements(matchedEntry
                                    .getKey(), matchedEntry.getValue());
                        }
                    }
                }

                // Differences are built with false, so deleted roots are iterated from the plain
                // set; postProcess is the only caller that asks for the model-manager-backed set.
                List<Difference> partialDifferences =
                    SiteConfigurationComparator.this.prepareDifferences(
                        this._baseElement, this._sourceElement, false);

                // The compared element, not the site root, is passed on as the root element, so
                // the processor sees which panel, global or template the differences belong to.
                processDifferences(parent, partialDifferences);

            } finally {
                // Clearing in finally drops all pairs and new, deleted and moved sets even when
                // the comparison throws, so the next panel starts from empty state and never sees
                // pairs from earlier phases.
                SiteConfigurationComparator.this.cleanInternalStructures();
            }
        }

        /**
         * Passes the differences to the difference processor and collects
         * them if the comparison result shall be provided.
         * 
         * @param rootElement
         *            root element of comparison
         * @param partialDifferences
         *            partial differences
         * @throws ToolBaseException
         *             an exception
         */
        private void processDifferences(ConfigElement rootElement,
            List<Difference> partialDifferences) throws ToolBaseException {
            // The difference processor is optional; without one the differences are only kept, and
            // only if the comparison result is requested.
            if (SiteConfigurationComparator.this.getDifferenceProcessor() != null) {
                SiteConfigurationComparator.this.getDifferenceProcessor()
                    .process(rootElement, partialDifferences);
            }

            // With provideComparisonResult false the differences reach only the processor and the
            // list returned by compareConfiguration stays empty.
            if (SiteConfigurationComparator.this.isProvideComparisonResult()) {
                getDifferences().addAll(partialDifferences);
            }

        }

        /**
         * Can postprocess.<br>
         */
        @Override
        protected boolean canPostprocess() {
            // Post-processing only runs for a full site comparison; with a station selection the
            // deleted-panel scan over the whole source root is skipped.
            return this._monitoredStationsToCompare == null ? true : false;
        }

        /**
         * Can preprocess.<br>
         */
        @Override
        protected boolean canPreprocess() {
            // Like canPostprocess, the root-pair phase is turned off whenever a station selection
            // is given.
            return this._monitoredStationsToCompare == null ? true : false;
        }

        /**
         * Can process element templates.<br>
         */
        @Override
        protected boolean canProcessElementTemplates() {
            // Element templates are compared only when the two roots matched in preProcess; a
            // station-only comparison never runs preProcess, so the flag stays false and templates
            // are skipped.
            return isRootElementsMatched();
        }

        /**
         * Can process panel or global.<br>
         */
        @Override
        protected boolean canProcessPanelOrGlobal(ConfigElement panelOrGlobal) {
            // Starts false so that an element outside both filters is not processed.
            boolean process = false;

            // With a station selection, membership in the selection alone decides; the base root
            // filter and the super class check are not consulted.
            if (this._monitoredStationsToCompare != null) {
                process =
                    this._monitoredStationsToCompare.contains(panelOrGlobal);
            } else {
                // Without a selection, the element must be one of the base root's comparable
                // children and also pass the super class check; both must hold.
                process =
                    this._configurationRootElementChildrenToProcess
                        .contains(panelOrGlobal)
                        && super.canProcessPanelOrGlobal(panelOrGlobal);
            }

            return process;
        }

        /**
         * Can process panel global<br>
         */
        @Override
        protected boolean canProcessPanelsAndGlobal() {
            // Panels and globals run either when the roots matched or when stations were selected,
            // since the selection case never sets the match flag.
            return isRootElementsMatched()
                || this._monitoredStationsToCompare != null;
        }

        /**
         * Post process.<br>
         */
        @Override
        protected void postProcess(ConfigElement site) throws ToolBaseException {
            try {

                // Re-pairing the roots, which were cleared after preProcess, lets
                // processDeletedElement link each deleted root child to the base root through the
                // inverse map.
                SiteConfigurationComparator.this.addPairedElements(
                    this._baseElement, this._sourceElement);

                // look for deleted elements among the source root element
                // children, those without a matching base root element child
                Iterator<ConfigElement> sourceChildrenIterator =
                    this._sourceElement.getChildren().iterator();

                // Every child of the source root is checked, not only the comparable children, to
                // find children that have no counterpart among the base root's children.
                while (sourceChildrenIterator.hasNext()) {
                    // Each source child gets a fresh copy of all base root children as candidates,
                    // because the filtering below removes entries from the list.
                    ConfigElement sourceChild = sourceChildrenIterator.next();

                    List<ConfigElement> possibleElementsForPairing =
                        new ArrayList<ConfigElement>(this._baseElement
                            .getChildren());

                    // The comparators are chosen for the source child and applied with the source
                    // child as the first argument, the reverse of the order used in
                    // findPairingElement.
                    for (Comparator<ConfigElement> elementComparator : SiteConfigurationComparator.this
                        .getComparatorStrategy()
                        .getElementComparators(sourceChild)) {

                        // remove candidates which do not match by this
                        // comparator
                        Iterator<ConfigElement> possibleElementsForPairingIterator =
                            possibleElementsForPairing.iterator();

                        while (possibleElementsForPairingIterator.hasNext()) {

                            ConfigElement baseChild =
                                possibleElementsForPairingIterator.next();

                            // A candidate stays only while every comparator applied so far returns
                            // 0 for it.
                            if (elementComparator.compare(sourceChild,
                                baseChild) != 0) {
                                possibleElementsForPairingIterator.remove();
                            }
                        }

                        // As soon as one or no candidate is left, the remaining comparators are
                        // skipped; only the empty case matters below, so a source child with one
                        // or more candidates is never reported as deleted.
                        if (possibleElementsForPairing.size() <= 1) {
                            break;
                        }
                    }

                    // no paired element found
                    if (possibleElementsForPairing.isEmpty()) {
                        // old elements are only deleted panels
                        SiteConfigurationComparator.this
                            .getDeletedRootElements().add(sourceChild);
                    }
                }

                // true makes prepareDifferences iterate the deleted roots through a
                // LinkedConfigElementSet built over the source model manager instead of the plain
                // set.
                List<Difference> partialDifferences =
                    SiteConfigurationComparator.this.prepareDifferences(
                        this._baseElement, this._sourceElement, true);

                processDifferences(this._baseElement, partialDifferences);

            } finally {
                SiteConfigurationComparator.this.cleanInternalStructures();
            }
        }

        /**
         * Pre process.<br>
         */
        @Override
        protected void preProcess(ConfigElement site) throws ToolBaseException {
            try {

                // The comparator list is taken for the base root, and only its first entry decides
                // whether the two roots count as the same element.
                List<Comparator<ConfigElement>> elemComparators =
                    SiteConfigurationComparator.this.getComparatorStrategy()
                        .getElementComparators(this._baseElement);

                // With an empty comparator list the match flag keeps its false value, so the roots
                // are treated as replaced and templates, panels and globals are skipped.
                if (!elemComparators.isEmpty()) {
                    Comparator<ConfigElement> elementComparator =
                        elemComparators.get(FIRST_ENTRY);

                    // A compare result of 0 means matched; any other value means the base root is
                    // new and the source root is deleted.
                    this._rootElementsMatched =
                        elementComparator.compare(this._baseElement,
                            this._sourceElement) == 0;
                }

                // Matched roots are paired so that processPairedElements compares their features
                // and references.
                if (isRootElementsMatched()) {
                    SiteConfigurationComparator.this.addPairedElements(
                        this._baseElement, this._sourceElement);
                } else {
                    // Unmatched roots are reported as a whole: the base root is added as new, and
                    // prepareDifferences walks all its contents, while the source root is added as
                    // deleted and walked recursively.
                    SiteConfigurationComparator.this.getNewRootElements().add(
                        this._baseElement);

                    SiteConfigurationComparator.this.getDeletedRootElements()
                        .add(this._sourceElement);
                }

                // Only root-level differences exist at this point, since no children have been
                // compared yet.
                List<Difference> partialDifferences =
                    SiteConfigurationComparator.this.prepareDifferences(
                        this._baseElement, this._sourceElement, false);

                processDifferences(this._baseElement, partialDifferences);

            } finally {
                SiteConfigurationComparator.this.cleanInternalStructures();
            }
        }

        /**
         * Process element template.<br>
         */
        @Override
        protected void processElementTemplate(ConfigElement elementTemplate)
            throws ToolBaseException {
            // Element templates go through the same compareElements path as panels and globals,
            // without taking a panel lock.
            compareElements(elementTemplate);
        }

        /**
         * Process global configuration.<br>
         */
        @Override
        protected void processGlobalConfiguration(ConfigElement globalConfig)
            throws ToolBaseException {
            // A global configuration is compared like an element template: paired against the
            // source root's comparable children, with no lock.
            compareElements(globalConfig);
        }

        /**
         * Process panel.<br>
         */
        @Override
        protected void processPanel(ConfigElement panel)
            throws ToolBaseException {

            // The lock stays null until acquireLock returns, so the finally block releases only a
            // lock that was actually acquired.
            LockItem panelLock = null;
            try {
                // The panel is locked through the base item's panels loader for the whole
                // comparison, including the moved-element matching and difference building inside
                // compareElements.
                panelLock =
                    SiteConfigurationComparator.this.getBaseItem().getManager()
                        .getPanelsLoader().acquireLock(panel);

                compareElements(panel);

            } finally {
                // The release also runs when compareElements throws, so a failed comparison does
                // not leave the panel locked.
                if (panelLock != null) {
                    SiteConfigurationComparator.this.getBaseItem().getManager()
                        .getPanelsLoader().releaseLock(panelLock);
                }
            }
        }
    }

    /**
     * Keys for difference creation parameters
     * 
     */
    private enum DifferenceCreationParameterKey {
        /**
         * Keys of the parameter map read by createDifference, setProperties and setFeature.
         * DIFFERENCE_VALUE and ENTITY are required, ITEM is required when the entity is a
         * ConfigElement, DIFFERENCE_TYPE falls back to NONE, LINKED_OBJECT overrides the link
         * taken from the entity, and FEATURE and COMPARISON_ROOT_ELEMENT are optional.
         */
        COMPARISON_ROOT_ELEMENT, DIFFERENCE_TYPE, DIFFERENCE_VALUE, ENTITY, FEATURE, ITEM, LINKED_OBJECT;
    }

    /**
     * Custom collector for stations elements
     * 
     */
    private static final class ElementsByStationCollector {

        /**
         * Base elements are new root elements and source elements are deleted root elements, both
         * grouped under one base station; hash sets drop duplicates.
         */
        private Set<ConfigElement> _baseElements = new HashSet<ConfigElement>();

        private Set<ConfigElement> _sourceElements = new HashSet<ConfigElement>();

        /**
         * Constructor
         */
        public ElementsByStationCollector() {
        }

        /**
         * Returns the base elements list
         * 
         * @return the base elements list
         */
        public Set<ConfigElement> getBaseElements() {
            return this._baseElements;
        }

        /**
         * Return the source elements list
         * 
         * @return the source elements list
         */
        public Set<ConfigElement> getSourceElements() {
            return this._sourceElements;
        }
    }

    // colon
    private static final String COLON = ":"; //$NON-NLS-1$

    // Log object
    private static final Log LOGGER =
        LogFactory.getLog(ItemComparatorPlugin.getDefault(),
            SiteConfigurationComparator.class);

    // sign of first element
    private static final int FIRST_ENTRY = 0;

    // stop size
    private static final int STOP_SIZE = 1;

    // internal comparator for element matching
    private Comparator<Object> _comparator = null;

    // internal comparator provider
    private ComparatorStrategy _comparatorStrategy = null;

    // Deleted root elements collection
    // root elements as may be panels or element templates
    private Set<ConfigElement> _deletedRootElements = null;

    // difference processor
    private DifferenceProcessor _differenceProcessor = null;

    // element viewer provider
    private ElementViewerProvider _elementViewerProvider = null;

    // map with inverted paired elements element -> old element
    private Map<ConfigElement, ConfigElement> _inversePairedElements = null;

    // moved root elements collection
    private Set<ConfigElement> _movedRootElements = null;

    // New root elements collection
    // root elements as may be panels or element templates
    private Set<ConfigElement> _newRootElements = null;

    // map with paired elements element -> old element
    private Map<ConfigElement, ConfigElement> _pairedElements = null;

    // shall difference processor provide the diff list (default true)
    private boolean _provideComparisonResult = true;

    // optional stations for compare configuration
    // if it's null, sites will be processed as standard site comparison
    private Collection<ConfigElement> _stationsToCompare = null;

    // unpredictable matched element collection
    private Set<ConfigElement> _unpredictableMatchedElements = null;

    /**
     * Constructor
     * 
     * @param baseItem
     *            : base item to process
     * @param sourceItem
     *            : source used for compare
     * @param stationsToCompare
     *            : selected stations for configuration compare
     * @param comparatorStrategy
     *            : internal comparator used for element matching
     * @param differenceProcessor
     *            : customized difference processor
     * @param elementViewerProvider
     *            : element viewer provider
     * @param comparator
     *            comparator for element comparison
     * @param provideComparisonResult
     *            comparison result
     */
    public SiteConfigurationComparator(BaseItem baseItem, BaseItem sourceItem,
        Collection<ConfigElement> stationsToCompare,
        ComparatorStrategy comparatorStrategy,
        DifferenceProcessor differenceProcessor,
        ElementViewerProvider elementViewerProvider,
        Comparator<Object> comparator, boolean provideComparisonResult) {

        // The super class keeps the two items, which the methods below read back with getBaseItem
        // and getSourceItem.
        super(baseItem, sourceItem);

        // Only the strategy is checked for null; the difference processor, viewer provider,
        // comparator and station collection may be null, and a null station collection selects a
        // full site comparison.
        Assert.isNotNull(comparatorStrategy);

        this._stationsToCompare = stationsToCompare;
        this._comparatorStrategy = comparatorStrategy;
        this._differenceProcessor = differenceProcessor;
        this._elementViewerProvider = elementViewerProvider;
        this._comparator = comparator;
        this._provideComparisonResult = provideComparisonResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Difference> compareConfiguration(BaseItem baseItem,
        BaseItem sourceItem, Object baseRootElement, Object sourceRootElement)
        throws ComparatorException {

        // Both roots must be ConfigElement instances; anything else fails the assertion before any
        // state is touched.
        Assert.isLegal(baseRootElement instanceof ConfigElement);
        Assert.isLegal(sourceRootElement instanceof ConfigElement);

        ConfigElement baseElement = (ConfigElement) baseRootElement;
        ConfigElement sourceElement = (ConfigElement) sourceRootElement;

        // The shared state is cleared up front as well, because each phase only clears after
        // itself and a previous run may have left pairs behind.
        cleanInternalStructures();

        // create monitored processor for compare
        SiteCompareMonitoredProcesor compareProcessor =
            new SiteCompareMonitoredProcesor(baseItem, sourceItem,
                getBaseItem().getModelManager(
                    getBaseItem().getRootElement()),
                baseElement, sourceElement, getStationsToCompare(),
                getComparator());

        // start it --> do compare
        compareProcessor.startProcessing();

        // rethrow a comparator exception raised during processing
        if (compareProcessor.getStatus().getException() instanceof ComparatorException) {

            // A ComparatorException raised inside a phase is kept in the processor status rather
            // than thrown, so it is rethrown here unchanged.
            throw (ComparatorException) compareProcessor.getStatus()
                .getException();

            // wrap any other exception into a comparator exception
        } else if (compareProcessor.getStatus().getException() != null) {

            // Any other exception in the status is wrapped, so callers only ever see
            // ComparatorException or its cancel subtype.
            throw new ComparatorException(compareProcessor.getStatus()
                .getException());

        } else if (IStatus.CANCEL == compareProcessor.getStatus().getSeverity()) {
            // set cancel exception
            throw new ComparatorCancelException();
        }

        // Cancellation is checked only when the status holds no exception; otherwise the list kept
        // by the processor is returned, possibly empty.
        return compareProcessor.getDifferences();
    }

    /**
     * Method collects recursively called deleted elements lists
     * 
     * @param element
     *            : root deleted element
     * @param differences
     *            : result differences container
     * @param deleteDifferences
     *            map content: source element for deleted , diff with storage map
     * @param sourceComparisonRootElement
     *            root element in source tree for deleted elements
     */
    private void addDeletedChildrenDifferences(ConfigElement element,
        List<Difference> differences,
        Map<ConfigElement, Difference> deleteDifferences,
        ConfigElement sourceComparisonRootElement) {

        // The element is handled before its children, so its difference is in deleteDifferences
        // when the children look up their parent's link.
        differences.addAll(processDeletedElement(element, deleteDifferences,
            sourceComparisonRootElement));

        // Recursion visits every descendant, including children of paired elements;
        // processDeletedElement itself skips paired source elements, so only unpaired descendants
        // yield differences.
        for (ConfigElement childElement : element.getChildren()) {
            addDeletedChildrenDifferences(childElement, differences,
                deleteDifferences, sourceComparisonRootElement);
        }
    }

    /**
     * Adds element to the paired elements data structures
     * 
     * @param baseElement
     *            : base source element
     * @param sourceElement
     *            : target element
     */
    private void addPairedElements(ConfigElement baseElement,
        ConfigElement sourceElement) {

        // The forward map (base to source) and the inverse map (source to base) are always updated
        // together so that lookups from either side agree.
        getPairedElements().put(baseElement, sourceElement);
        getInversePairedElements().put(sourceElement, baseElement);
    }

    /**
     * Resets the internal difference data structures
     */
    private void cleanInternalStructures() {
        // All six structures are cleared through their lazy getters, so this works before any of
        // them has been created.
        getNewRootElements().clear();
        getDeletedRootElements().clear();
        getMovedRootElements().clear();
        getPairedElements().clear();
        getInversePairedElements().clear();
        getUnpredictableMatchedElements().clear();
    }

    /**
     * Collects stations from user selection, and search for same elements
     * (elements which have ancestor station) this elements will be processed to
     * find moved elements within same stations
     * 
     * @param baseElements
     *            new root elements which are not matched with source
     * @param sourceElements
     *            deleted root elements which are not matched with base
     * @return the collected elements by station
     */
    private Set<ElementsByStationCollector> collectElementsWithinSameStation(
        Set<ConfigElement> baseElements, Set<ConfigElement> sourceElements) {

        // Keyed by the base station; source elements are filed under the base station paired with
        // their own station, so both sides of one station land in the same collector.
        Map<ConfigElement, ElementsByStationCollector> collectedElementsWithinSameStation =
            new HashMap<ConfigElement, ElementsByStationCollector>();

        for (ConfigElement baseNode : baseElements) {

            // The ancestor of type "PanelInterface" is taken as the element's station; an element
            // with no such ancestor is ignored.
            ConfigElement baseStationParent =
                baseNode.getAncestor("PanelInterface"); //$NON-NLS-1$

            // A node that is itself the station is skipped, so whole stations are never matched as
            // moved here.
            if (baseStationParent != null
                && !baseStationParent.equals(baseNode)) {

                ElementsByStationCollector collector =
                    getCollectedElementsForStation(baseStationParent,
                        collectedElementsWithinSameStation);

                collector.getBaseElements().add(baseNode);
            }
        }

        // Source nodes are grouped in a second pass, after all base nodes, and are only used if
        // their station was paired during the current phase.
        for (ConfigElement sourceNode : sourceElements) {

            ConfigElement sourceStationParent =
                sourceNode.getAncestor("PanelInterface"); //$NON-NLS-1$

            if (sourceStationParent != null
                && !sourceStationParent.equals(sourceNode)) {

                // A source node whose station has no base counterpart in the inverse map is
                // dropped. Example: deleted node D under source station S1, with S1 paired to base
                // station B1, is filed under B1; if S1 was not paired, D is never considered for a
                // move.
                if (getInversePairedElements()
                    .containsKey(sourceStationParent)) {

                    // The collector lookup uses the base station from the inverse map, not the
                    // source station itself.
                    ElementsByStationCollector collector =
                        getCollectedElementsForStation(

                        getInversePairedElements().get(sourceStationParent),
                            collectedElementsWithinSameStation);

                    // A collector created for the base side can end up with no source elements,
                    // and one created for the source side with no base elements; both are handed
                    // to the matcher unchanged.
                    collector.getSourceElements().add(sourceNode);
                }
            }
        }

        // The collectors are copied into a new set; since they define no equals, each collector is
        // its own entry and the iteration order is not fixed.
        return new HashSet<SiteConfigurationComparator.ElementsByStationCollector>(
            collectedElementsWithinSameStation.values());
    }

    /**
     * Compares all elements in current manager config tree (from old manager)
     * with elements in new (base) manager model tree and saves differencies
     * 
     * @param compareElement
     *            if there is some given node - do comparison only for this node
     * @param baseParent
     *            base parent element
     * @param sourceParent
     *            old parent element
     * @param onlyPairedElements
     *            only paired elements shall be processed.
     * @throws ComparatorException
     *             the comparator exception
     */
    private void compareChildren(ConfigElement compareElement,
        ConfigElement baseParent, ConfigElement sourceParent,
        boolean onlyPairedElements) throws ComparatorException {

        // A null compare element means all comparable children of the base parent; otherwise only
        // the compare element itself is a candidate.
        Set<ConfigElement> newChildren =
            getChildrenForComparison(compareElement, baseParent);

        // remove already paired elements, which are matched during
        // initial reconstruction for moved panels, omit multiple checking
        newChildren.removeAll(getPairedElements().keySet());

        // Unpaired source children start as every comparable child of the source parent; whatever
        // is still here after the loop is what gets reported as deleted.
        Set<ConfigElement> deletedChildren =
            new HashSet<ConfigElement>(getElementViewerProvider()
                .getElementViewer(getSourceItem()).getComparableChildren(
                    sourceParent));

        // Source elements already paired, for example by a move, are removed so they cannot be
        // paired a second time.
        deletedChildren.removeAll(getPairedElements().values());

        // processes all base element children
        for (Iterator<ConfigElement> baseChildrenIterator =
            newChildren.iterator(); baseChildrenIterator.hasNext();) {
            // Candidates are tried in set iteration order, and each pairing removes its source
            // child, so an earlier base child can take a source child that a later one would also
            // have matched.
            ConfigElement baseChild = baseChildrenIterator.next();

            // A copy is filtered, so the pool of unpaired source children is not changed by the
            // comparator filtering itself.
            List<ConfigElement> possibleElementsForPairing =
                new ArrayList<ConfigElement>(deletedChildren);

            findPairingElement(baseChild, possibleElementsForPairing);

            // a pairing candidate was found
            if (!possibleElementsForPairing.isEmpty()) {

                // The first surviving candidate is chosen, also when several survive.
                ConfigElement sourceChild = possibleElementsForPairing.get(0);

                if (possibleElementsForPairing.size() > 1) {
                    // Marking the base child makes processPairedElements add an
                    // UNPREDICTABLE_MATCH difference for this pair.
                    getUnpredictableMatchedElements().add(baseChild);

                    // log the ambiguous pairing
                    if (LOGGER.isWarnEnabled()) {

                        // The warning text is only built when warn logging is enabled; each
                        // element is shown as its localized identification, a colon and its type
                        // name.
                        String baseElementIdentification =
                            LocalizationUtils.getElementIdentification(
                                baseChild,
                                getBaseItem().getBDV().getResourceManager())
                                .toString()
                                + COLON
                                + baseChild.getElementType().getTypeName();

                        // Every surviving candidate is listed with the source item's resource
                        // manager, so the log shows which candidates were not taken.
                        List<String> candidatesIdentification =
                            new ArrayList<String>();

                        for (ConfigElement candidate : possibleElementsForPairing) {
                            String candidateElementIdentification =
                                LocalizationUtils.getElementIdentification(
                                    candidate,
                                    getSourceItem().getBDV()
                                        .getResourceManager()).toString()
                                    + COLON
                                    + candidate.getElementType().getTypeName();

                            candidatesIdentification
                                .add(candidateElementIdentification);
                        }

                        String candidateElementIdentification =
                            LocalizationUtils.getElementIdentification(
                                sourceChild,
                                getSourceItem().getBDV().getResourceManager())
                                .toString()
                                + COLON
                                + sourceChild.getElementType().getTypeName();

                        // The item mode only adds context to the warning and does not affect the
                        // pairing.
                        String itemModeString = null;
                        if (getBaseItem().getMode().equals(
                            ItemMode.SITE_EDIT_MODE)) {
                            itemModeString = ItemMode.SITE_EDIT_MODE.toString();
                        } else {

                            // base item is BDV
                            ConfigElement rootElement =
                                ConfigDataUtils.getRootElement(baseChild);

                            // Outside site edit mode the base item must be a BDV, otherwise this
                            // assertion fails while the warning is being built.
                            Assert.isTrue(getBaseItem() instanceof BDV);

                            BDV baseBDV = (BDV) getBaseItem();

                            // The mode is the panel template mode when the child's root is the
                            // BDV's panel templates root, and the element template mode for any
                            // other root.
                            itemModeString =
                                rootElement.equals(baseBDV.getPanelTemplates())
                                    ? ItemMode.PANEL_TEMPLATE_EDIT_MODE
                                        .toString()
                                    : ItemMode.ELEMENT_TEMPLATE_EDIT_MODE
                                        .toString();
                        }
                        LOGGER
                            .warn(".compareChildren: Unpredictable match. Multiple candidates for pairing for element >>" //$NON-NLS-1$
                                + baseElementIdentification
                                + "<< Item mode: >>" + itemModeString //$NON-NLS-1$
                                + "<< Candidates: >>" //$NON-NLS-1$
                                + candidatesIdentification.toString()
                                + "<< Paired with candidate >>" //$NON-NLS-1$
                                + candidateElementIdentification + "<<"); //$NON-NLS-1$
                    }
                }

                // Stays null unless a lock is acquired, so the finally block only releases a lock
                // it holds.
                LockItem sourceChildLock = null;

                try {
                    // Only the top-level call, with a compare element, reloads and locks the
                    // source child; the recursive calls below pass null and reuse the element they
                    // were given.
                    if (compareElement != null) {
                        // get source Child from source model tree
                        sourceChild =
                            getSourceItem().getModelManager(
                                getSourceItem().getRootElement()).getElementForId(
                                sourceChild.getID(), true);

                        // The source child is locked through the source item's panels loader while
                        // its subtree is compared recursively.
                        sourceChildLock =
                            getSourceItem().getManager().getPanelsLoader()
                                .acquireLock(sourceChild);
                    }

                    // The reloaded source child is the one paired and removed below, so the
                    // pairing maps hold the element obtained from the source model manager.
                    addPairedElements(baseChild, sourceChild);
                    // Removing the paired child keeps later base children from pairing with it and
                    // keeps it out of the deleted set.
                    deletedChildren.remove(sourceChild);

                    // without a compare element all children of the pair are
                    // compared recursively
                    compareChildren(null, baseChild, sourceChild,
                        onlyPairedElements);

                } catch (ItemException itemException) {

                    // An ItemException from reloading or locking is wrapped as a
                    // ComparatorException, which ends the comparison.
                    throw new ComparatorException(itemException);

                } finally {
                    // The release runs on the normal path and after a wrapped exception alike.
                    if (sourceChildLock != null) {
                        try {
                            getSourceItem().getManager().getPanelsLoader()
                                .releaseLock(sourceChildLock);
                        } catch (ItemException e) {
                            // a failed lock release is ignored
                        }
                    }
                }

                // A paired base child must not fall through to the new-element branch below.
                continue;
            }

            // During a move re-comparison onlyPairedElements is true, so unmatched children of a
            // moved element are not reported as new here.
            if (!onlyPairedElements) {
                // new panel or element template found
                getNewRootElements().add(baseChild);
            }
        }

        // Deleted children are recorded only in a full pass; a moved-element pass only pairs.
        if (!onlyPairedElements) {

            // With a compare element only one base element was compared, so the other unpaired
            // source children are not reported as deleted here.
            if (compareElement == null) {

                // remaining unpaired source children are deleted
                getDeletedRootElements().addAll(deletedChildren);
            }
        }
    }

    /**
     * Return children for comparison for determined compare element or root
     * element children for base item
     * 
     * @param compareElement
     *            compare element
     * @param baseParent
     *            base item parent element
     * @return children for comparison for determined compare element or root
     *         element children for base item
     */
    protected Set<ConfigElement> getChildrenForComparison(
        ConfigElement compareElement, ConfigElement baseParent) {
        // The base side is copied into a new set and the source side in compareChildren is copied
        // too, so later removals do not touch the viewer's collections; with a compare element the
        // result is a one-element set.
        return compareElement == null ? new HashSet<ConfigElement>(
            getElementViewerProvider().getElementViewer(getBaseItem())
                .getComparableChildren(baseParent)) : Collections
            .singleton(compareElement);
    }

    /**
     * Find element for pairing
     * 
     * @param baseChild
     *            base child
     * @param possibleElementsForPairing
     *            possible elements for pairing
     */
    protected void findPairingElement(ConfigElement baseChild,
        List<ConfigElement> possibleElementsForPairing) {
        // Comparators are applied in strategy order, each narrowing what the previous ones left.
        // Example: candidates A, B and C; the first comparator keeps A and B, the second keeps
        // only A, and the loop stops with [A].
        for (Comparator<ConfigElement> elementComparator : getComparatorStrategy()
            .getElementComparators(baseChild)) {

            // remove candidates which do not match by this comparator
            Iterator<ConfigElement> possibleElementsForPairingIterator =
                possibleElementsForPairing.iterator();

            // A candidate is dropped when the comparator returns anything but 0 for the base child
            // and the candidate.
            while (possibleElementsForPairingIterator.hasNext()) {

                ConfigElement sourceChild =
                    possibleElementsForPairingIterator.next();

                if (elementComparator.compare(baseChild, sourceChild) != 0) {
                    possibleElementsForPairingIterator.remove();
                }
            }

            // The loop stops at one or no candidates; if a comparator removes all of them the list
            // stays empty, and with no comparators at all every candidate remains, which counts as
            // an unpredictable match when there is more than one.
            if (possibleElementsForPairing.size() <= 1) {
                break;
            }
        }
    }

    /**
     * Constructs a difference
     * 
     * @param differenceCreationParameters
     *            : parameters for constructing difference
     * @return constructed difference
     */
    private Difference createDifference(
        Map<DifferenceCreationParameterKey, Object> differenceCreationParameters) {

        // The result stays null unless the value is logged, and it can also become null through
        // setFeature; every caller checks for null before adding.
        BaseDifference diff = null;
        Object value = null;

        // get a difference value from parameters
        Assert
            .isTrue(differenceCreationParameters
                .containsKey(DifferenceCreationParameterKey.DIFFERENCE_VALUE));

        value =
            differenceCreationParameters
                .get(DifferenceCreationParameterKey.DIFFERENCE_VALUE);

        // DIFFERENCE_VALUE must be present and must be a DifferenceValue, or the assertion fails.
        Assert.isTrue(value instanceof DifferenceValue);

        DifferenceValue differenceValue = (DifferenceValue) value;

        // process only if diff value is allowed for the logging
        if (differenceValue.isDifferenceValueLogged()) {
            // The difference is built only for values that report themselves as logged; otherwise
            // null is returned without reading any other parameter.
            diff = new BaseDifference();

            String newFeatureValue = differenceValue.getNewDifferenceValue();
            String oldFeatureValue = differenceValue.getOldDifferenceValue();

            // Only non-null strings are set, so a one-sided value leaves the other side of the
            // difference unset.
            if (newFeatureValue != null) {
                diff.setNewFeatureValue(newFeatureValue);
            }

            if (oldFeatureValue != null) {
                diff.setOldFeatureValue(oldFeatureValue);
            }

            Object linkedObject = null;

            // get entity from parameters
            Assert
                .isTrue(differenceCreationParameters
                    .containsKey(DifferenceCreationParameterKey.ENTITY));

            Object entity =
                differenceCreationParameters
                    .get(DifferenceCreationParameterKey.ENTITY);

            // A ConfigElement entity gives the type name and, through setProperties, the id,
            // address, customer text and plan number; by default the element itself is the linked
            // object.
            if (entity instanceof ConfigElement) {
                ConfigElement element = (ConfigElement) entity;

                // The type name comes from the element type, not from the entity's class.
                diff.setElementName(element.getElementType().getTypeName());

                // setProperties requires the ITEM parameter, so a ConfigElement entity without an
                // item fails the assertion there.
                diff = setProperties(differenceCreationParameters, diff,
                    element);

                linkedObject = element;

            } else if (entity instanceof Difference) {
                // A Difference entity lends its identity fields to the new difference, which is
                // how feature and reference differences inherit the element data of their parent
                // difference.
                Difference inputDifference = (Difference) entity;

                diff.setElementName(inputDifference.getElementName());
                diff.setElementID(inputDifference.getElementID());
                diff.setAddress(inputDifference.getAddress());
                diff.setCustomerText(inputDifference.getCustomerText());
                diff.setPlanNumber(inputDifference.getPlanNumber());

                // By default the new difference links to whatever the entity difference links to.
                linkedObject = inputDifference.getLinkedObject();
            }

            // get difference type from parameters (if available) or set default
            // value
            if (differenceCreationParameters
                .containsKey(DifferenceCreationParameterKey.DIFFERENCE_TYPE)) {
                // A present DIFFERENCE_TYPE must be a DifferenceType, or the assertion fails.
                value =
                    differenceCreationParameters
                        .get(DifferenceCreationParameterKey.DIFFERENCE_TYPE);

                Assert.isTrue(value instanceof DifferenceType);

                diff.setDifferenceType((DifferenceType) value);

            } else {
                // Without a type parameter the difference type is NONE.
                diff.setDifferenceType(DifferenceType.NONE);
            }

            // setFeature returns null for a property outside the config and tool categories, and
            // that null is what makes this method return null.
            diff = setFeature(differenceCreationParameters, diff);

            if (diff != null) {
                // get linked object from parameters
                if (differenceCreationParameters
                    .containsKey(DifferenceCreationParameterKey.LINKED_OBJECT)) {
                    // An explicit LINKED_OBJECT overrides the link taken from the entity, even
                    // when the entity already provided one.
                    linkedObject =
                        differenceCreationParameters
                            .get(DifferenceCreationParameterKey.LINKED_OBJECT);
                }

                // assert that there was a linked object
                Assert.isNotNull(linkedObject);

                // The linked object must be non-null here; with no entity link and no explicit
                // LINKED_OBJECT the assertion fails.
                diff.setLinkedObject(linkedObject);
            }
        }
        return diff;
    }

    /**
     * Set properties
     * 
     * @param differenceCreationParameters
     *            difference creation parameters
     * @param diff
     *            difference
     * @param element
     *            config element
     * @return diff
     */
    protected BaseDifference setProperties(
        Map<DifferenceCreationParameterKey, Object> differenceCreationParameters,
        BaseDifference diff, ConfigElement element) {
        // Stays null unless the parameter map holds a non-null root, and is then passed to
        // ComparatorUtils.getElementID as given.
        ConfigElement comparisonRootElement = null;

        // get comparison root element from parameters
        if (differenceCreationParameters
            .containsKey(DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT)) {

            Object value =
                differenceCreationParameters
                    .get(DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT);

            // A key present with a null value is treated like a missing key.
            if (value != null) {
                Assert.isTrue(value instanceof ConfigElement);

                comparisonRootElement = (ConfigElement) value;
            }
        }

        // get item from parameters
        Assert
            .isTrue(differenceCreationParameters
                .containsKey(DifferenceCreationParameterKey.ITEM));

        // ITEM is required here and must be a BaseItem, or the assertion fails.
        Object value =
            differenceCreationParameters
                .get(DifferenceCreationParameterKey.ITEM);

        Assert.isTrue(value instanceof BaseItem);

        BaseItem item = (BaseItem) value;

        // set id, address, customer text and plan number of the element in
        // the diff
        String elementIDValue =
            ComparatorUtils.getElementID(element, comparisonRootElement, item);

        // A null id leaves the difference's element id unset rather than setting it to null.
        if (elementIDValue != null) {
            diff.setElementID(elementIDValue);
        }

        // The attributes "address", "customerText" and "planNumber" are read by name and copied as
        // strings only when the element holds a non-null value.
        Object elementPropertyValue = element.get("address"); //$NON-NLS-1$
        if (elementPropertyValue != null) {
            diff.setAddress(elementPropertyValue.toString());
        }

        elementPropertyValue = element.get("customerText"); //$NON-NLS-1$
        if (elementPropertyValue != null) {
            diff.setCustomerText(elementPropertyValue.toString());
        }

        elementPropertyValue = element.get("planNumber"); //$NON-NLS-1$
        if (elementPropertyValue != null) {
            diff.setPlanNumber(elementPropertyValue.toString());
        }
        // The same instance that came in is returned.
        return diff;
    }

    /**
     * Set features
     * 
     * @param differenceCreationParameters
     *            difference creation parameters
     * @param diff
     *            difference
     * @return diff
     */
    protected BaseDifference setFeature(
        Map<DifferenceCreationParameterKey, Object> differenceCreationParameters,
        BaseDifference diff) {
        // get feature from parameters
        if (differenceCreationParameters
            .containsKey(DifferenceCreationParameterKey.FEATURE)) {

            // A missing FEATURE key or a null value leaves the difference without a feature name
            // and returns it unchanged.
            Object value =
                differenceCreationParameters
                    .get(DifferenceCreationParameterKey.FEATURE);

            // A present, non-null FEATURE must be a Feature, or the assertion fails.
            if (value != null) {
                Assert.isTrue(value instanceof Feature);

                Feature feature = (Feature) value;

                // Only properties are filtered by category; other features, such as references,
                // always keep their name and the difference.
                if (feature instanceof Property) {

                    EnumValue configCategory =
                        feature.getConfigMetadata().getFeatureCategoryConfig();
                    EnumValue toolCategory =
                        feature.getConfigMetadata().getFeatureCategoryTool();

                    // The property's category is compared with the two categories looked up from
                    // the feature's config metadata.
                    EnumValue featureCategory = feature.getCategory();

                    if (!featureCategory.equals(configCategory)
                        && !featureCategory.equals(toolCategory)) {
                        // A property whose category is neither the config nor the tool category
                        // yields null, which drops the whole difference in createDifference.
                        return null;
                    }
                }

                diff.setFeatureName(feature.getName());
            }
        }
        return diff;
    }

    /**
     * Return collected elements for station
     * 
     * @param station
     *            base source station
     * @param collectedElementsWithinSameStation
     *            collected elements within same station
     * @return collected elements for station
     */
    private ElementsByStationCollector getCollectedElementsForStation(
        ConfigElement station,
        Map<ConfigElement, ElementsByStationCollector> collectedElementsWithinSameStation) {

        // Gets the collector for a station, creating and registering an empty one on first use, so
        // both passes of collectElementsWithinSameStation share one collector per station.
        ElementsByStationCollector collectedElementsForStation = null;

        if (collectedElementsWithinSameStation.containsKey(station)) {
            collectedElementsForStation =
                collectedElementsWithinSameStation.get(station);

        } else {
            collectedElementsForStation = new ElementsByStationCollector();

            collectedElementsWithinSameStation.put(station,
                collectedElementsForStation);
        }

        return collectedElementsForStation;
    }

    /**
     * Getter
     * 
     * @return Comparator
     */
    private Comparator<Object> getComparator() {
        return this._comparator;
    }

    /**
     * Accessor for internal comparator
     * 
     * @return the internal comparator
     */
    private ComparatorStrategy getComparatorStrategy() {
        return this._comparatorStrategy;
    }

    /**
     * Getter for deleted root elements
     * 
     * @return deleted root elements
     */
    private Set<ConfigElement> getDeletedRootElements() {
        // The lazy getters return linked sets and maps, so the differences come out in the order
        // elements were recorded.
        if (this._deletedRootElements == null) {
            this._deletedRootElements = new LinkedHashSet<ConfigElement>();
        }

        return this._deletedRootElements;
    }

    /**
     * Return map for difference processing from element
     * 
     * @param element
     *            processed element
     * @param elementValuesView
     *            element values as features
     * @return map for difference processing from element
     */
    private Map<ConfigElement, Reference> getDifferenceProcessedReferences(
        ConfigElement element, Map<Feature, Object> elementValuesView) {

        // Starts as the shared immutable empty map and is replaced by a LinkedHashMap only on the
        // first reference that qualifies, so callers that modify the result must copy it, as
        // processPairedElements does.
        Map<ConfigElement, Reference> differenceProcessedReferences =
            Collections.emptyMap();

        // Keys are the linked elements and values the references that link them; a reference that
        // appears in the values view is skipped here because its value is already reported as a
        // feature.
        for (Entry<ConfigElement, Reference> linkedEntry : element
            .getLinkedElementsMap().entrySet()) {

            ConfigElement referencedElement = linkedEntry.getKey();
            Reference reference = linkedEntry.getValue();

            // process only references without values and at the same
            // time with primary state
            if (!elementValuesView.containsKey(reference)
                && reference.isPrimary()) {

                // The linked map is allocated only once, on the first reference that qualifies.
                if (differenceProcessedReferences.isEmpty()) {
                    differenceProcessedReferences =
                        new LinkedHashMap<ConfigElement, Reference>();
                }

                differenceProcessedReferences.put(referencedElement, reference);
            }
        }

        // May be the immutable empty map when no reference qualifies.
        return differenceProcessedReferences;
    }

    /**
     * Accessor for difference processor
     * 
     * @return the difference processor
     */
    private DifferenceProcessor getDifferenceProcessor() {
        return this._differenceProcessor;
    }

    /**
     * Return the element viewer provider
     * 
     * @return the element viewer provider
     */
    private ElementViewerProvider getElementViewerProvider() {
        return this._elementViewerProvider;
    }

    /**
     * Getter for inverse paired elements
     * 
     * @return paired elements
     */
    private Map<ConfigElement, ConfigElement> getInversePairedElements() {
        // Source element to base element; filled only by addPairedElements, so it mirrors the
        // forward map.
        if (this._inversePairedElements == null) {
            this._inversePairedElements =
                new LinkedHashMap<ConfigElement, ConfigElement>();
        }

        return this._inversePairedElements;
    }

    /**
     * Getter for moved root elements
     * 
     * @return moved root elements
     */
    private Set<ConfigElement> getMovedRootElements() {
        // Holds base elements paired by the move matcher; processNewElement reports a MOVED
        // difference for them instead of a NEW one.
        if (this._movedRootElements == null) {
            this._movedRootElements = new LinkedHashSet<ConfigElement>();
        }

        return this._movedRootElements;
    }

    /**
     * Getter for new root elements
     * 
     * @return new root elements
     */
    private Set<ConfigElement> getNewRootElements() {
        // Holds base elements without a counterpart: whole subtrees, whose contents
        // prepareDifferences walks.
        if (this._newRootElements == null) {
            this._newRootElements = new LinkedHashSet<ConfigElement>();
        }

        return this._newRootElements;
    }

    /**
     * Getter for paired elements
     * 
     * @return paired elements
     */
    private Map<ConfigElement, ConfigElement> getPairedElements() {
        // Base element to source element; processPairedElements iterates this map in insertion
        // order.
        if (this._pairedElements == null) {
            this._pairedElements =
                new LinkedHashMap<ConfigElement, ConfigElement>();
        }

        return this._pairedElements;
    }

    /**
     * Getter for stations to compare
     * 
     * @return stations to compare
     */
    private Collection<ConfigElement> getStationsToCompare() {
        return this._stationsToCompare;
    }

    /**
     * Getter for elements with unpredictable match
     * 
     * @return the unpredictable matched elements set
     */
    private Set<ConfigElement> getUnpredictableMatchedElements() {

        // Holds base elements that were paired while more than one candidate survived the
        // comparators.
        if (this._unpredictableMatchedElements == null) {

            this._unpredictableMatchedElements =

            new LinkedHashSet<ConfigElement>();

        }
        return this._unpredictableMatchedElements;
    }

    /**
     * Check be element is it already paired, if not do pairing and process the
     * differences for those elements
     * 
     * @param baseElement
     *            new element for comparison
     * @param sourceElement
     *            source element for comparison
     * @throws ComparatorException
     *             : comparator exception
     */
    private void checkAndMarkPairedMovedElements(ConfigElement baseElement,
        ConfigElement sourceElement) throws ComparatorException {

        // A move is only recorded when neither side is paired yet, so pairs found by the normal
        // comparison always take priority over the matcher's proposals.
        if (!getPairedElements().containsKey(baseElement)
            && !getPairedElements().containsValue(sourceElement)) {

            // Pairing first means the moved element is skipped as new and deleted in
            // prepareDifferences, and processNewElement finds it in the moved set.
            addPairedElements(baseElement, sourceElement);
            // The base element stays in the new root set as well; processNewElement uses the two
            // sets together to produce a MOVED difference.
            getMovedRootElements().add(baseElement);
            // compare only the paired children of the moved element
            compareChildren(null, baseElement, sourceElement, true);
        }
    }

    /**
     * Change check
     * 
     * @param value
     *            represents new value
     * @param testValue
     *            represents old value
     * 
     * @return true if value was modified
     */
    private boolean checkValueModification(Object value, Object testValue) {
        // Non-null values are compared as strings, otherwise by reference. Example: 10 and "10"
        // count as unchanged, null and "x" as modified, and two nulls as unchanged.
        return (value != null && testValue != null) ? !value.toString().equals(
            testValue.toString()) : value != testValue;
    }

    /**
     * Getter for difference processor configuration
     * 
     * @return difference processor configuration
     */
    private boolean isProvideComparisonResult() {
        return this._provideComparisonResult;
    }

    /**
     * Returns for preprocessed elements differences
     * 
     * @param baseElement
     *            new processed element (new root element)
     * @param sourceElement
     *            source element for compare (old root element)
     * @param provideMovedElements
     *            deleted root elements are loaded through the source model
     *            manager
     * @return for preprocessed elements differences
     */
    private List<Difference> prepareDifferences(ConfigElement baseElement,
        ConfigElement sourceElement, boolean provideMovedElements) {

        // The list holds the differences for new elements first, then deleted, then paired.
        List<Difference> differences = new ArrayList<Difference>();

        // first add new ones
        for (ConfigElement newElement : getNewRootElements()) {

            // A new root is processed before its contents, so its own difference comes before
            // those of its descendants.
            differences.addAll(processNewElement(newElement, baseElement,
                sourceElement));

            // getAllContents yields the whole subtree below the new root; paired descendants are
            // skipped inside processNewElement, and moved ones produce a MOVED difference there.
            Iterator<ConfigElement> contentIterator =
                newElement.getAllContents();

            while (contentIterator.hasNext()) {
                differences.addAll(processNewElement(contentIterator.next(),
                    baseElement, sourceElement));
            }

        }

        // diffs contain deleted -> old elements such as source element for
        // adding difference and value of created parent diff object
        // from map whose key is this element
        Map<ConfigElement, Difference> deleteDifferences =
            new HashMap<ConfigElement, Difference>();

        // The plain set of deleted roots is used unless moved elements are requested.
        Set<ConfigElement> deletedRootElements = getDeletedRootElements();

        if (provideMovedElements) {

            ModelManager modelManager =
                getSourceItem().getModelManager(getSourceItem().getRootElement());

            // With provideMovedElements the iteration goes through a LinkedConfigElementSet built
            // from the source model manager and the deleted roots.
            deletedRootElements =
                new LinkedConfigElementSet(modelManager,
                    getDeletedRootElements());
        }

        // Differences for deleted elements
        for (ConfigElement deletedElement : deletedRootElements) {
            // One deleteDifferences map is shared across all deleted roots, so descendants can be
            // linked to the difference of any deleted ancestor found earlier.
            addDeletedChildrenDifferences(deletedElement, differences,
                deleteDifferences, sourceElement);
        }

        // Paired elements come last; this also covers the root pair when the roots matched or were
        // re-paired in postProcess.
        differences.addAll(processPairedElements(baseElement, sourceElement));

        return differences;
    }

    /**
     * Returns for deleted element element diff (involves all deleted elements)
     * 
     * @param element
     *            Deleted processed element (old root element)
     * @param deleteDifferences
     *            map content: source element for deleted , diff with storage
     *            map
     * @param sourceComparisonRootElement
     *            root link element for comparison processor
     * @return for preprocessed elements differences
     */
    private List<Difference> processDeletedElement(ConfigElement element,
        Map<ConfigElement, Difference> deleteDifferences,
        ConfigElement sourceComparisonRootElement) {

        // Returns an empty list for a paired source element; otherwise the element difference plus
        // one difference per qualifying reference.
        List<Difference> differences = new ArrayList<Difference>();

        // don't process paired first ones
        if (!getPairedElements().containsValue(element)) {

            Map<DifferenceCreationParameterKey, Object> differenceCreationParameters =
                new HashMap<DifferenceCreationParameterKey, Object>();

            // The link target is chosen in order: the parent's base counterpart, then the parent's
            // deleted difference, otherwise no explicit link, so createDifference links the
            // element itself.
            Object linkedObject = null;
            // A root element without a parent matches neither lookup and falls back to linking
            // itself.
            ConfigElement parentElement = element.getParent();

            // parent is paired: link to its base counterpart
            if (getInversePairedElements().containsKey(parentElement)) {
                // When the parent was paired, the deleted child links to the parent's base
                // counterpart, placing it under the element that still exists on the base side.
                linkedObject = getInversePairedElements().get(parentElement);

                // parent is deleted too: link to its difference
            } else if (deleteDifferences.containsKey(parentElement)) {
                // When the parent was deleted too, the child links to the parent's difference,
                // which exists because addDeletedChildrenDifferences handles parents before
                // children.
                linkedObject = deleteDifferences.get(parentElement);
            }

            // Deleted differences use the source root as comparison root and the source item, so
            // ids are resolved against the old tree.
            differenceCreationParameters
                .put(
                    DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
                    sourceComparisonRootElement);

            differenceCreationParameters.put(
                DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                DifferenceType.DELETED);

            differenceCreationParameters
                .put(
                    DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                    new NullDifferenceValue());

            differenceCreationParameters.put(
                DifferenceCreationParameterKey.ENTITY, element);

            differenceCreationParameters.put(
                DifferenceCreationParameterKey.ITEM, getSourceItem());

            // The link is put only when it is set, so createDifference can fall back to
            // linking the element itself.
            if (linkedObject != null) {
                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.LINKED_OBJECT, linkedObject);
            }

            // The element difference can be null when the null value is not logged, and then
            // nothing is stored in deleteDifferences for children to link to.
            Difference elementDifference =
                createDifference(differenceCreationParameters);

            // Only a created difference is stored, so a deleted child of a dropped parent has
            // neither lookup available and links to itself.
            if (elementDifference != null) {
                differences.add(elementDifference);

                // store diff for the deleted element, so that its deleted
                // children can be linked to it
                deleteDifferences.put(element, elementDifference);
            }

            // The values view comes from the viewer for the base item even though the element
            // belongs to the source tree; it only decides which references count as processed.
            Map<Feature, Object> elementValuesView =
                getElementViewerProvider().getElementViewer(getBaseItem())
                    .getElementValuesView(element);

            // Deleted elements get reference differences but no per-value differences, unlike
            // processNewElement.
            for (Entry<ConfigElement, Reference> linkedElement : getDifferenceProcessedReferences(
                element, elementValuesView).entrySet()) {

                // The map is reused for each reference, so clearing it keeps the element-level
                // keys, ITEM and COMPARISON_ROOT_ELEMENT, from leaking into the reference
                // difference.
                differenceCreationParameters.clear();

                ElementIDDifferenceValue differenceValue =
                    new ElementIDDifferenceValue();

                // Only the old side of the id value is filled, pointing at the referenced element
                // in the source tree.
                differenceValue
                    .setComparisonRootElementOld(sourceComparisonRootElement);
                differenceValue.setElementOld(linkedElement.getKey());
                differenceValue.setItemOld(getSourceItem());

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                    DifferenceType.DELETED);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                    differenceValue);

                // The entity is the element's own difference, so the reference difference copies
                // its name, id, address, customer text and plan number.
                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.ENTITY, elementDifference);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.FEATURE, linkedElement
                        .getValue());

                // The reference difference links to the element difference, nesting it under the
                // deleted element.
                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.LINKED_OBJECT,
                    elementDifference);

                Difference referenceDifference =
                    createDifference(differenceCreationParameters);

                if (referenceDifference != null) {
                    differences.add(referenceDifference);
                }
            }
        }

        return differences;
    }

    /**
     * Returns for new element element diff
     * 
     * @param element
     *            new processed element (new root element)
     * @param baseComparisonRootElement
     *            base comparison root element
     * @param sourceComparisonRootElement
     *            source comparison root element
     * @return for preprocessed elements differences
     */
    private List<Difference> processNewElement(ConfigElement element,
        ConfigElement baseComparisonRootElement,
        ConfigElement sourceComparisonRootElement) {

        // Returns an empty list for a paired element that is not moved; for a moved one,
        // processMovedElements adds a single MOVED difference.
        List<Difference> differences = new ArrayList<Difference>();

        // don't process paired first ones
        if (!getPairedElements().containsKey(element)) {

            Map<DifferenceCreationParameterKey, Object> differenceCreationParameters =
                new HashMap<DifferenceCreationParameterKey, Object>();

            // New differences use the base root and the base item, so ids are resolved in the new
            // tree.
            differenceCreationParameters.put(
                DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
                baseComparisonRootElement);

            differenceCreationParameters.put(
                DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                DifferenceType.NEW);

            differenceCreationParameters
                .put(
                    DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                    new NullDifferenceValue());

            differenceCreationParameters.put(
                DifferenceCreationParameterKey.ENTITY, element);

            differenceCreationParameters.put(
                DifferenceCreationParameterKey.ITEM, getBaseItem());

            // The element difference is created first because the value and reference differences
            // below use it as their entity.
            Difference elementDifference =
                createDifference(differenceCreationParameters);

            if (elementDifference != null) {
                differences.add(elementDifference);
            }

            // Only features present in the values view produce value differences; absent features
            // are skipped.
            Map<Feature, Object> elementValuesView =
                getElementViewerProvider().getElementViewer(getBaseItem())
                    .getElementValuesView(element);

            // add differences for element values
            for (Map.Entry<Feature, Object> entry : elementValuesView.entrySet()) {

                Feature elementFeature = entry.getKey();
                Object elementValue = entry.getValue();

                // Cleared for each feature, so each value difference is built only from the keys
                // set in this iteration.
                differenceCreationParameters.clear();

                // The value difference gets type NONE and only the new side, under the NEW_VAUE
                // rule as named.
                ObjectDifferenceValue differenceValue =
                    new ObjectDifferenceValue(
                        CheckedDifferenceValue.DifferenceValueLogEvaluationRule.NEW_VAUE);

                differenceValue.setObjectNew(elementValue);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                    DifferenceType.NONE);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                    differenceValue);

                // The entity is the element difference, so name, id and linked object are
                // inherited from it.
                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.ENTITY, elementDifference);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.FEATURE, elementFeature);

                Difference elementViewDifference =
                    createDifference(differenceCreationParameters);

                if (elementViewDifference != null) {
                    differences.add(elementViewDifference);
                }
            }

            // Primary references not covered by the values view are reported one by one as NEW,
            // with only the new side of the id value filled.
            for (Entry<ConfigElement, Reference> linkedElement : getDifferenceProcessedReferences(
                element, elementValuesView).entrySet()) {
                differenceCreationParameters.clear();

                ElementIDDifferenceValue differenceValue =
                    new ElementIDDifferenceValue();

                differenceValue
                    .setComparisonRootElementNew(baseComparisonRootElement);
                differenceValue.setElementNew(linkedElement.getKey());
                differenceValue.setItemNew(getBaseItem());

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                    DifferenceType.NEW);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                    differenceValue);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.ENTITY, elementDifference);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.FEATURE, linkedElement
                        .getValue());

                Difference referenceDifference =
                    createDifference(differenceCreationParameters);

                if (referenceDifference != null) {
                    differences.add(referenceDifference);
                }
            }

        } else if (getMovedRootElements().contains(element)) {
            // A paired element that is also in the moved set yields one MOVED difference; other
            // paired elements are left to processPairedElements.
            processMovedElements(element, baseComparisonRootElement,
                sourceComparisonRootElement, differences);
        }

        return differences;
    }

    /**
     * Process difference diff for moved elements
     * 
     * @param element
     *            the processed element
     * @param baseComparisonRootElement
     *            base comparison root element
     * @param sourceComparisonRootElement
     *            source comparison root element
     * @param differences
     *            the differences container
     */
    private void processMovedElements(ConfigElement element,
        ConfigElement baseComparisonRootElement,
        ConfigElement sourceComparisonRootElement, List<Difference> differences) {

        // MOVED differences can only come from move detection, so the strategy must have the move
        // case checked, or the assertion fails.
        Assert.isLegal(getComparatorStrategy().isMoveCaseChecked());

        // add difference for elements which which are
        // marked as moved elements, this ones are diffs for
        // parent element
        Map<DifferenceCreationParameterKey, Object> differenceCreationParameters =
            new HashMap<DifferenceCreationParameterKey, Object>();

        // The id value records the parents, not the element: the new side is the base parent and
        // the old side is the parent of the paired source element, which is where the element was
        // moved from and to.
        ElementIDDifferenceValue differenceValue =
            new ElementIDDifferenceValue();

        differenceValue
            .setComparisonRootElementNew(baseComparisonRootElement);
        differenceValue.setElementNew(element.getParent());
        differenceValue.setItemNew(getBaseItem());

        differenceValue
            .setComparisonRootElementOld(sourceComparisonRootElement);

        // The element must be paired here, since the move marked it; the source parent is read
        // through the forward pairing map.
        differenceValue.setElementOld(getPairedElements().get(element)
            .getParent());
        differenceValue.setItemOld(getSourceItem());

        differenceCreationParameters.put(
            DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
            baseComparisonRootElement);

        // Only the move itself is reported; feature and reference changes of the moved pair come
        // from processPairedElements.
        differenceCreationParameters.put(
            DifferenceCreationParameterKey.DIFFERENCE_TYPE, DifferenceType.MOVED);

        differenceCreationParameters.put(
            DifferenceCreationParameterKey.DIFFERENCE_VALUE, differenceValue);

        differenceCreationParameters.put(
            DifferenceCreationParameterKey.ENTITY, element);

        differenceCreationParameters.put(
            DifferenceCreationParameterKey.ITEM, getBaseItem());

        Difference elementDifference =
            createDifference(differenceCreationParameters);

        if (elementDifference != null) {
            differences.add(elementDifference);
        }
    }

    /**
     * Process difference for paired elements
     * 
     * @param baseComparisonRootElement
     *            base comparison root element
     * @param sourceComparisonRootElement
     *            source comparison root element
     * @return the difference list
     */
    private List<Difference> processPairedElements(
        ConfigElement baseComparisonRootElement,
        ConfigElement sourceComparisonRootElement) {

        // For each pair in insertion order this adds, as they apply, an unpredictable-match
        // difference, a replaced-template difference, new, deleted and modified feature
        // differences, and new and deleted reference differences.
        List<Difference> differences = new ArrayList<Difference>();

        for (Entry<ConfigElement, ConfigElement> pair : getPairedElements()
            .entrySet()) {

            ConfigElement baseElement = pair.getKey();
            ConfigElement sourceElement = pair.getValue();

            // The unpredictable-match difference is added on top of the normal feature comparison
            // below, not instead of it.
            if (getUnpredictableMatchedElements().contains(baseElement)) {

                Map<DifferenceCreationParameterKey, Object> differenceCreationParameters =
                    new HashMap<DifferenceCreationParameterKey, Object>();

                // The same localized text is used as the new and the old value, so the difference
                // carries only the message.
                String unpredictableText =
                    ItemComparatorPlugin
                        .getDefault()
                        .getResourceString(
                            "comparator.sitecomparator.unpredictablematch"); //$NON-NLS-1$

                TextDifferenceValue differenceValue = new TextDifferenceValue();
                differenceValue.setNewStringValue(unpredictableText);
                differenceValue.setOldStringValue(unpredictableText);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
                    baseComparisonRootElement);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                    DifferenceType.UNPREDICTABLE_MATCH);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                    differenceValue);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.ENTITY, baseElement);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.ITEM, getBaseItem());

                Difference elementDifference =
                    createDifference(differenceCreationParameters);

                if (elementDifference != null) {
                    differences.add(elementDifference);
                }

            }

            // compare the base type name with the normalized source type name
            String baseElementTypeName =
                baseElement.getElementType().getTypeName();

            // The source type name is normalized by the strategy's converter properties before it
            // is compared with the base type name.
            String normalizedSourceElementTypeName =
                getComparatorStrategy().getConverterProperties()
                    .determineElementTypeName(sourceElement);

            // in this case we check if element have the same type so counting
            // only different templateId and same type name.
            if (baseElementTypeName.equals(normalizedSourceElementTypeName)) {

                // The templateId check only runs when the type names agree; with different type
                // names no REPLACED difference is produced.
                Property baseTemplateIDProperty =
                    baseElement.getElementType().getProperty(
                        "templateId"); //$NON-NLS-1$

                Property sourceTemplateIDProperty =
                    sourceElement.getElementType()
                        .getProperty(
                            "templateId"); //$NON-NLS-1$

                // Both element types must declare a "templateId" property; if either lacks one,
                // this check is skipped.
                if (baseTemplateIDProperty != null
                    && sourceTemplateIDProperty != null) {

                    Object baseTemplateIDValue =
                        baseElement.get(baseTemplateIDProperty.getName());

                    Object sourceTemplateIDValue =
                        sourceElement.get(baseTemplateIDProperty.getName());

                    // Template ids are compared with checkValueModification, so string forms are
                    // compared and one null against a non-null counts as changed.
                    boolean produceLog =
                        checkValueModification(baseTemplateIDValue,
                            sourceTemplateIDValue);

                    // if detected any changes produce log
                    if (produceLog) {

                        Map<DifferenceCreationParameterKey, Object> differenceCreationParameters =
                            new HashMap<DifferenceCreationParameterKey, Object>();

                        // The value holds element and property on both sides, evaluated under rule
                        // NONE.
                        ElementFeatureDifferenceValue differenceValue =
                            new ElementFeatureDifferenceValue(
                                CheckedDifferenceValue.DifferenceValueLogEvaluationRule.NONE);

                        differenceValue.setElementNew(baseElement);
                        differenceValue
                            .setFeatureNew(baseTemplateIDProperty);

                        differenceValue.setElementOld(sourceElement);
                        differenceValue
                            .setFeatureOld(sourceTemplateIDProperty);

                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
                            baseComparisonRootElement);

                        // A changed template id is reported as REPLACED on the base element.
                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                            DifferenceType.REPLACED);

                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                            differenceValue);

                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.ENTITY,
                            baseElement);

                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.ITEM, getBaseItem());

                        Difference elementDifference =
                            createDifference(differenceCreationParameters);

                        if (elementDifference != null) {
                            differences.add(elementDifference);
                        }
                    }
                }
            }

            // add differences for element new,deleted properties
            // prepare list for new elements
            Set<Feature> newFeatures =
                new HashSet<Feature>(baseElement.getElementType()
                    .getAllFeatures());

            // set of matched element paired properties (new and old)
            Map<Feature, Feature> matchedFeatures =
                new LinkedHashMap<Feature, Feature>();

            // prepare list for deleted elements
            Set<Feature> deletedFeatures =
                new HashSet<Feature>(sourceElement.getElementType()
                    .getAllFeatures());

            // The two FeatureData holders are reused for every comparison; only their feature is
            // changed inside the loops below.
            FeatureData baseFeatureData = new FeatureData();
            baseFeatureData.setElement(baseElement);

            FeatureData sourceFeatureData = new FeatureData();
            sourceFeatureData.setElement(sourceElement);

            // search for properties which paired one by one, the properties
            // which are not paired are added as new and deleted ones
            for (Iterator<Feature> basePropertiesIterator = newFeatures
                .iterator(); basePropertiesIterator.hasNext();) {

                // Feature pairing is greedy: each base feature takes the first source feature the
                // feature comparator returns 0 for, in hash set order.
                Feature baseElementFeature = basePropertiesIterator.next();

                baseFeatureData.setFeature(baseElementFeature);

                for (Iterator<Feature> sourcePropertiesIterator =
                    deletedFeatures.iterator(); sourcePropertiesIterator
                    .hasNext();) {

                    Feature sourceElementFeature =
                        sourcePropertiesIterator.next();

                    sourceFeatureData.setFeature(sourceElementFeature);

                    // Source features that the comparator does not match to this base feature are
                    // skipped.
                    if (getComparatorStrategy().getFeatureComparator().compare(
                        baseFeatureData, sourceFeatureData) != 0) {
                        continue;
                    }

                    // A matched pair is recorded and removed from both sets, so newFeatures ends
                    // with only unmatched base features and deletedFeatures with only unmatched
                    // source features.
                    matchedFeatures.put(baseElementFeature, sourceElementFeature);

                    // Removing through the iterators keeps both loops valid while the sets change.
                    basePropertiesIterator.remove();
                    sourcePropertiesIterator.remove();

                    break;
                }
            }

            // One parameter map is reused, and cleared before each difference.
            Map<DifferenceCreationParameterKey, Object> differenceCreationParameters =
                new HashMap<DifferenceCreationParameterKey, Object>();

            // add new elements properties
            Map<Feature, Object> baseElementValuesView =
                getElementViewerProvider().getElementViewer(getBaseItem())
                    .getElementValuesView(baseElement);

            for (Feature newElementFeature : newFeatures) {

                // don't process elements with null values
                if (baseElementValuesView.containsKey(newElementFeature)) {

                    // An unmatched base feature with a value becomes a NEW difference that has
                    // only the new side.
                    ObjectDifferenceValue differenceValue =
                        new ObjectDifferenceValue(
                            CheckedDifferenceValue.DifferenceValueLogEvaluationRule.NEW_VAUE);

                    differenceValue.setObjectNew(baseElementValuesView
                        .get(newElementFeature));

                    differenceCreationParameters.clear();

                    differenceCreationParameters
                        .put(
                            DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
                            baseComparisonRootElement);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                        DifferenceType.NEW);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                        differenceValue);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.ENTITY, baseElement);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.FEATURE, newElementFeature);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.ITEM, getBaseItem());

                    Difference propertyDifference =
                        createDifference(differenceCreationParameters);

                    if (propertyDifference != null) {
                        differences.add(propertyDifference);
                    }
                }
            }

            // add deleted elements properties
            Map<Feature, Object> sourceElementValuesView =
                getElementViewerProvider().getElementViewer(getSourceItem())
                    .getElementValuesView(sourceElement);

            // Unmatched source features with a value become DELETED differences, yet they are
            // filed under the base element and base item like the others.
            for (Feature deletedElementFeature : deletedFeatures) {

                // don't process elements with null values
                if (sourceElementValuesView.containsKey(deletedElementFeature)) {

                    // Only the old side is set, under the OLD_VALUE rule.
                    ObjectDifferenceValue differenceValue =
                        new ObjectDifferenceValue(
                            CheckedDifferenceValue.DifferenceValueLogEvaluationRule.OLD_VALUE);

                    differenceValue.setObjectOld(sourceElementValuesView
                        .get(deletedElementFeature));

                    differenceCreationParameters.clear();

                    differenceCreationParameters
                        .put(
                            DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
                            baseComparisonRootElement);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                        DifferenceType.DELETED);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                        differenceValue);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.ENTITY, baseElement);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.FEATURE, deletedElementFeature);

                    differenceCreationParameters.put(
                        DifferenceCreationParameterKey.ITEM, getBaseItem());

                    Difference propertyDifference =
                        createDifference(differenceCreationParameters);

                    if (propertyDifference != null) {
                        differences.add(propertyDifference);
                    }
                }
            }

            // perform value compare for matched features
            for (Entry<Feature, Feature> featurePair : matchedFeatures.entrySet()) {

                Feature baseElementFeature = featurePair.getKey();
                Feature sourceElementFeature = featurePair.getValue();

                ObjectDifferenceValue differenceValue = null;

                // A matched pair with no value on either side produces no difference.
                if (baseElementValuesView.containsKey(baseElementFeature)
                    || sourceElementValuesView
                        .containsKey(sourceElementFeature)) {

                    differenceValue =
                        new ObjectDifferenceValue(
                            CheckedDifferenceValue.DifferenceValueLogEvaluationRule.NONE);

                    // Both sides are set when both have values; otherwise only the side that has
                    // one, so the other side stays null.
                    if (baseElementValuesView.containsKey(baseElementFeature)

                    && sourceElementValuesView
                        .containsKey(sourceElementFeature)) {

                        differenceValue.setObjectNew(baseElementValuesView
                            .get(baseElementFeature));

                        differenceValue
                            .setObjectOld(sourceElementValuesView
                                .get(sourceElementFeature));

                    } else if (baseElementValuesView.containsKey(baseElementFeature)) {

                        differenceValue.setObjectNew(baseElementValuesView
                            .get(baseElementFeature));

                    } else {
                        differenceValue.setObjectOld(sourceElementValuesView
                            .get(sourceElementFeature));
                    }
                }

                // The comparison below uses the strings that the value object reports, not the raw
                // objects.
                if (differenceValue != null) {

                    differenceCreationParameters.clear();

                    Object baseElementPropertyValue =
                        differenceValue.getNewDifferenceValue();

                    Object sourceElementPropertyValue =
                        differenceValue.getOldDifferenceValue();

                    // Example: new "5" and old "5" produce no difference, new "5" and old "6"
                    // produce MODIFIED, and a value on only one side produces MODIFIED because one
                    // string is null.
                    boolean valueModified =
                        checkValueModification(baseElementPropertyValue,
                            sourceElementPropertyValue);

                    // Only a real change is reported, as MODIFIED under the base feature.
                    if (valueModified) {

                        differenceCreationParameters
                            .put(
                                DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
                                baseComparisonRootElement);

                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                            DifferenceType.MODIFIED);

                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                            differenceValue);

                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.ENTITY, baseElement);

                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.FEATURE,
                            baseElementFeature);

                        differenceCreationParameters.put(
                            DifferenceCreationParameterKey.ITEM, getBaseItem());

                        Difference propertyDifference =
                            createDifference(differenceCreationParameters);

                        if (propertyDifference != null) {
                            differences.add(propertyDifference);
                        }
                    }
                }
            }

            // The qualifying references are copied into mutable maps because the result of
            // getDifferenceProcessedReferences can be the immutable empty map and entries are
            // removed below.
            Map<ConfigElement, Reference> newLinkedElements =
                new HashMap<ConfigElement, Reference>(

                getDifferenceProcessedReferences(baseElement,
                    baseElementValuesView));

            // Source references start as candidate deletions and base references as candidate
            // additions; pairs found below are removed from both.
            Map<ConfigElement, Reference> deletedLinkedElements =
                new HashMap<ConfigElement, Reference>(

                getDifferenceProcessedReferences(sourceElement,
                    sourceElementValuesView));

            // remove linked references present on both sides, the rest are
            // added or deleted references
            for (Iterator<Entry<ConfigElement, Reference>> baseLinkedElementsIterator =
                newLinkedElements.entrySet().iterator(); baseLinkedElementsIterator
                .hasNext();) {

                Entry<ConfigElement, Reference> baseLinkedElement =
                    baseLinkedElementsIterator.next();

                ConfigElement baseNode = baseLinkedElement.getKey();

                for (Iterator<Entry<ConfigElement, Reference>> sourceLinkedElementsIterator =
                    deletedLinkedElements.entrySet().iterator(); sourceLinkedElementsIterator
                    .hasNext();) {

                    Entry<ConfigElement, Reference> sourceLinkedElement =
                        sourceLinkedElementsIterator.next();

                    ConfigElement sourceNode = sourceLinkedElement.getKey();

                    // A node takes part in matching only when it yields an identifier: the
                    // reference descriptor text for a proxy, or the "elementId" value for a real
                    // element.
                    boolean baseNodeValueValid = false;
                    boolean sourceNodeValueValid = false;

                    String baseNodeValue = null;
                    String sourceNodeValue = null;

                    // For a proxy, the identifier is the string form of its reference descriptor.
                    if (baseNode.isProxy()) {

                        baseNodeValueValid = true;

                        ReferenceDescriptor rd =
                            ProxyUtils.getReferenceDescriptor(baseNode);
                        baseNodeValue = rd.toString();

                    } else {
                        // A non-proxy node without an "elementId" property gets no identifier and
                        // is never matched.
                        Property baseElementIDProperty =
                            baseNode.getElementType().getProperty(
                                "elementId"); //$NON-NLS-1$

                        if (baseElementIDProperty != null) {

                            baseNodeValueValid = true;

                            baseNodeValue =
                                baseNode.get(baseElementIDProperty.getName())
                                    .toString();
                        }
                    }

                    if (sourceNode.isProxy()) {

                        sourceNodeValueValid = true;

                        ReferenceDescriptor rd =
                            ProxyUtils.getReferenceDescriptor(sourceNode);
                        sourceNodeValue = rd.toString();

                    } else {
                        Property sourceElementIDProperty =
                            sourceNode.getElementType().getProperty(
                                "elementId"); //$NON-NLS-1$

                        if (sourceElementIDProperty != null) {

                            sourceNodeValueValid = true;

                            sourceNodeValue =
                                sourceNode.get(
                                    sourceElementIDProperty.getName())
                                    .toString();
                        }
                    }

                    // When either side has no identifier the pair is skipped, so such references
                    // are always reported as new or deleted.
                    if (!baseNodeValueValid || !sourceNodeValueValid) {
                        continue;
                    }

                    // Equal identifiers mean the same referenced element on both sides. Example:
                    // base node "E7" and source proxy whose descriptor reads "E7" cancel out and
                    // produce no difference.
                    if (CommonUtils.assertIsNotNull(baseNodeValue).equals(

                    sourceNodeValue)) {

                        // A match removes both entries and stops the inner loop, so each source
                        // reference cancels at most one base reference.
                        baseLinkedElementsIterator.remove();
                        sourceLinkedElementsIterator.remove();
                        break;
                    }
                }
            }

            // differences for new references
            for (Entry<ConfigElement, Reference> newReferencedElement : newLinkedElements
                .entrySet()) {

                // The remaining base references had no partner and are reported as NEW with the
                // base root, element and item.
                differenceCreationParameters.clear();

                ElementIDDifferenceValue differenceValue =
                    new ElementIDDifferenceValue();

                differenceValue
                    .setComparisonRootElementNew(baseComparisonRootElement);
                differenceValue.setElementNew(newReferencedElement.getKey());
                differenceValue.setItemNew(getBaseItem());

                differenceCreationParameters
                    .put(
                        DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
                        baseComparisonRootElement);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                    DifferenceType.NEW);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                    differenceValue);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.ENTITY, baseElement);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.FEATURE, newReferencedElement
                        .getValue());

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.ITEM, getBaseItem());

                Difference referenceDifference =
                    createDifference(differenceCreationParameters);

                if (referenceDifference != null) {
                    differences.add(referenceDifference);
                }
            }

            // differences for deleted references
            for (Entry<ConfigElement, Reference> deletedReferencedElement : deletedLinkedElements
                .entrySet()) {

                // The remaining source references are reported as DELETED; the id value points
                // into the source tree while the difference is filed under the base element.
                differenceCreationParameters.clear();

                ElementIDDifferenceValue differenceValue =
                    new ElementIDDifferenceValue();

                differenceValue
                    .setComparisonRootElementOld(sourceComparisonRootElement);
                differenceValue.setElementOld(deletedReferencedElement
                    .getKey());
                differenceValue.setItemOld(getSourceItem());

                differenceCreationParameters
                    .put(
                        DifferenceCreationParameterKey.COMPARISON_ROOT_ELEMENT,
                        baseComparisonRootElement);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_TYPE,
                    DifferenceType.DELETED);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.DIFFERENCE_VALUE,
                    differenceValue);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.ENTITY, baseElement);

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.FEATURE,
                    deletedReferencedElement.getValue());

                differenceCreationParameters.put(
                    DifferenceCreationParameterKey.ITEM, getBaseItem());

                Difference referenceDifference =
                    createDifference(differenceCreationParameters);

                if (referenceDifference != null) {
                    differences.add(referenceDifference);
                }
            }
        }

        // Differences for all pairs are returned in one list, pair by pair in pairing order.
        return differences;
    }
}
