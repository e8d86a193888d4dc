/*
 * Compares a base configuration item, either a Site or a BDV, against a source configuration and
 * keeps the resulting difference lists in a map keyed by the base-side root object that each
 * comparison started from. The source is either set directly or loaded lazily from a file on first
 * use. transactionPerform clears earlier results, checks cancellation and canPerform, then
 * dispatches on the item type to compareSite or compareBDV. Each of these builds comparators from
 * ConfigurationTreeComparatorFactory using the configured processor, viewer provider, view
 * comparator and result flag, and reports progress through JobService ticks. The setters must be
 * called before transactionPerform, and a source item loaded here is closed again when the
 * transaction ends.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.NullDifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.factory.ConfigurationTreeComparatorFactory;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ConfigurationTreeComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewerProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.exceptions.ComparatorCancelException;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ItemComparatorPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.lrcservice.NullServerAuthentication;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.i18n.TmdPresentationI18nService;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.TmdPresentationItemComparatorService;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class ItemComparator extends TransactionExecutor {

    // region Comparison type

    private enum ComparisonType {
        /**
         * BDV item
         */
        BDV,

        /**
         * Site item
         */
        SITE,

        /**
         * Undefined
         */
        UNDEFINED;


        /**
         * Calculates the comparison type based on the type of the base item.
         *
         * @param baseItem the item to compare
         *
         * @return the comparison type calculated
         *
         */
        public static final ComparisonType getComparisonType(final BaseItem baseItem) {
            // Defaults to UNDEFINED, so a null item or any other item type yields UNDEFINED. Site
            // is tested first, so an item that is both a Site and a BDV counts as SITE.
            ComparisonType comparisonType = UNDEFINED;

            if (baseItem instanceof Site) {
                comparisonType = SITE;
            } else if (baseItem instanceof BDV) {
                comparisonType = BDV;
            }

            return comparisonType;
        }

    }

    // endregion

    // region Fields

    static private final Log LOGGER = LogFactory.getLog(ItemComparatorPlugin.getDefault(), ItemComparator.class);

    /**
     * Tick budget for compareSite: one subwork tick for loading the source plus two for the
     * comparison, so 1 + 2 = 3.
     */
    static private final int PRE_JOB_TICKS = 3;
    /**
     * Tick budget for compareBDV: four subworks of one tick each, for loading the source, element
     * templates, panel templates and tool metadata.
     */
    static private final int JOB_TICKS = 4;

    /**
     * Returned by getDefaultIdentification.
     */
    static private final String ITEM_COMPARATOR_GUARD_ID = "ItemComparator";

    /**
     * Maps each compared base-side root to the difference list its comparator returned. Created
     * lazily by getComparisonDifferences, and the same map is reused and emptied across runs.
     */
    private Map<Object, List<Difference>> _comparisonDifferences = null;

    /**
     * Null means none was set; getDifferenceProcessor then substitutes a NullDifferenceProcessor
     * on first use.
     */
    private DifferenceProcessor _differenceProcessor = null;

    private Comparator<Object> _elementViewComparator = null;

    private ElementViewerProvider _elementViewerProvider;

    private BaseItem _baseItem = null;

    private ServerAuthentication _lrcServerAuthentication = null;

    /**
     * Passed unchanged to every comparator the factory builds; defaults to true.
     */
    private boolean _provideComparisonResult = true;

    private File _sourceConfigurationFile = null;

    /**
     * Set to true only when getSourceConfiguration loaded the source itself and got a non-null
     * item. Only then does transactionPerform close the source in its finally block, so an item
     * given through setSourceConfiguration is never closed here.
     */
    private boolean _sourceConfigurationLoaded = false;

    /**
     * Either given by the caller or filled in by getSourceConfiguration on first access.
     */
    private BaseItem _sourceItem = null;

    /**
     * Only the site comparator and the station templates comparator receive this collection. The
     * element template and tool metadata comparators never see it.
     */
    private Collection<ConfigElement> _stationsToCompare = null;

    // endregion

    // region Constructions

    public ItemComparator(final BaseItem baseItem,
                          final ServerAuthentication lrcServerAuthentication) {
        // The server authentication may be null; getLrcServerAuthentication replaces a null value
        // with a NullServerAuthentication when it is first needed.
        super();

        // Fails at once through Eclipse's Assert for a null base item, so a comparator is never
        // constructed without a base.
        Assert.isNotNull(baseItem);

        _baseItem = baseItem;
        _lrcServerAuthentication = lrcServerAuthentication;

    }

    // endregion

    // region Super class method overrides.

    @Override
    public boolean canPerform()
            throws ExecutorException {
        // Needs a base item and a source. An already set source item takes precedence, and the
        // file is checked for existence only when no source item is present.
        if (getBaseConfiguration() == null) {
            LOGGER.trace(".canPerform: No configuration for comparison presented.");
            throw new ExecutorException(
                    ExecutorExceptionResourceKeys.COMPARE_CONFIGURATION_NOT_LOADED.getLocalizationKey());
        } else if ((_sourceItem == null)
                && ((getSourceConfigurationFile() == null) || (!(getSourceConfigurationFile().exists())))) {
            Map<String, String> properties = new HashMap<>();
            // The message property carries the file path, or the literal text NULL when no file
            // was set.
            properties.put("URL", (getSourceConfigurationFile() != null) ? getSourceConfigurationFile().toString() : "NULL");
            throw new ExecutorException(
                    ExecutorExceptionResourceKeys.COMPARE_CONFIGURATION_INVALID.getLocalizationKey(), properties);
        }

        // Never returns false; every failure is signalled by an ExecutorException instead.
        return true;
    }


    /**
     * The single element is the live difference map itself, so a later run's
     * clearComparisonDifferences also empties a result obtained earlier.
     */
    public Collection<?> getResult() {
        return Collections.singleton(getComparisonDifferences());
    }


    public void setDifferenceProcessor(final DifferenceProcessor differenceProcessor) {
        _differenceProcessor = differenceProcessor;
    }


    public void setElementViewComparator(final Comparator<Object> comparator) {
        _elementViewComparator = comparator;
    }


    public void setElementViewerProvider(final ElementViewerProvider elementViewerProvider) {
        _elementViewerProvider = elementViewerProvider;
    }


    public void setProvideComparisonResult(final boolean provideComparisonResult) {
        _provideComparisonResult = provideComparisonResult;
    }


    /**
     * A source item set here skips loading from the file, and it is not closed afterwards because
     * the loaded flag stays false.
     */
    public void setSourceConfiguration(final BaseItem baseItem) {
        _sourceItem = baseItem;
    }


    /**
     * Used only while no source item is set, both for the existence check in canPerform and for
     * loading in getSourceConfiguration.
     */
    public void setSourceConfigurationFile(final File file) {
        _sourceConfigurationFile = file;
    }


    /**
     * Acts as the stations filter for site and station template comparisons.
     */
    public void setStationsToCompare(final Collection<ConfigElement> configElements) {
        _stationsToCompare = configElements;
    }


    public void transactionPerform()
            throws ExecutorException {
        // Clear the currently calculated differences.
        clearComparisonDifferences();

        // Builds the close executor on demand in the finally block.
        Executor closeItemExecutor = null;

        try {
            // When the job is already cancelled, nothing is compared and the result stays empty
            // after the clear above.
            if (!(JobService.isCancelled())) {
                if (canPerform()) {
                    // The type is computed separately for each branch; an UNDEFINED type falls
                    // through to the unsupported comparison exception.
                    if (ComparisonType.SITE.equals(ComparisonType.getComparisonType(getBaseConfiguration()))) {
                        compareSite((Site) getBaseConfiguration());
                    } else if (ComparisonType.BDV.equals(ComparisonType.getComparisonType(getBaseConfiguration()))) {
                        compareBDV((BDV) getBaseConfiguration());
                    } else {
                        throw new ExecutorException(
                                ExecutorExceptionResourceKeys.UNSUPPORTED_CONFIGURATION_COMPARISON
                                        .getLocalizationKey());
                    }
                }
            }

        } catch (final ComparatorCancelException exception) {
            // Cancellation inside a comparator discards all partial results and ends the run
            // without an exception. ComparatorCancelException is a ToolBaseException, so this
            // catch must stay ahead of the ToolBaseException catch or cancellation would be
            // wrapped and rethrown.
            clearComparisonDifferences();
        } catch (final ExecutorException exception) {
            // Executor exceptions, including those from canPerform, pass through as they are
            // rather than being wrapped a second time.
            throw exception;
        } catch (final ToolBaseException exception) {
            LOGGER.trace(".transactionPerform: ", exception);

            // Any other tool exception is logged at trace level and wrapped into an
            // ExecutorException.
            throw new ExecutorException(exception);
        } catch (final RuntimeException exception) {
            LOGGER.trace(".transactionPerform: ", exception);

            // Runtime exceptions, such as a failed cast of the loaded source, are handed to
            // CoreExecutorUtils for handling.
            CoreExecutorUtils.processRuntimeException(exception);
        } finally {
            // Closes the source only when this instance loaded it. A failure to close is logged at
            // debug level and swallowed, so it never replaces the outcome of the comparison.
            if (isSourceConfigurationLoaded()) {
                try {
                    closeItemExecutor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(_sourceItem);
                    closeItemExecutor.perform();
                } catch (final ExecutorException exception) {
                    LOGGER.debug(".transactionPerform", exception);
                }
            }
        }
    }


    // endregion

    // region Overwritable methods

    protected String getDefaultIdentification() {
        return ITEM_COMPARATOR_GUARD_ID;
    }

    // endregion

    // region Other methods

    /**
     * Resets the comparison differences
     */
    private void clearComparisonDifferences() {
        // Each difference list is emptied before its entry is removed, which also empties any list
        // a caller still holds from an earlier result.
        for (Iterator<Map.Entry<Object, List<Difference>>> comparisonDifferencesIterator =
                     getComparisonDifferences().entrySet().iterator(); comparisonDifferencesIterator.hasNext(); ) {
            Map.Entry<Object, List<Difference>> entry = comparisonDifferencesIterator.next();
            entry.getValue().clear();
            comparisonDifferencesIterator.remove();
        }
        getComparisonDifferences().clear();

    }


    /**
     * Compares a BDV structure with another one.
     *
     * @param bdvBaseConfiguration the base configuration
     *
     * @throws ToolBaseException if compare is not possible
     *
     */
    private void compareBDV(final BDV bdvBaseConfiguration)
            throws ToolBaseException {
        BDV bdvSourceConfiguration = null;
        ConfigurationTreeComparator comparator = null;
        Object                      difference = null;
        boolean                     finishSubwork = false;
        ItemMode                    bdvBaseConfigurationMode = null;
        ItemMode                    bdvSourceConfigurationMode = null;

        // Requests the four-tick budget; the finally block always pairs it with finishWantTicks.
        JobService.wantTicks(ItemComparator.JOB_TICKS);

        try {
            // The flag is set right after startSubWork so that, if loading throws, the finally
            // block still finishes this subwork.
            JobService.startSubWork(1);
            finishSubwork = true;
            BaseItem sourceConfiguration = getSourceConfiguration();

            // The subwork is finished here, not in the finally block
            finishSubwork = false;
            // The flag is cleared before finishing normally so the finally block does not finish
            // the same subwork a second time.
            JobService.finishSubWork();

            if (!(JobService.isCancelled())) {
                // Whatever item was loaded or set as the source, the comparison uses its BDV.
                bdvSourceConfiguration = sourceConfiguration.getBDV();

                // Both original modes are saved before any change, and the finally block restores
                // them.
                bdvBaseConfigurationMode = bdvBaseConfiguration.getMode();
                bdvSourceConfigurationMode = bdvSourceConfiguration.getMode();

                // Both sides are switched into element template edit mode before the element
                // template comparator is built.
                bdvBaseConfiguration.setMode(ItemMode.ELEMENT_TEMPLATE_EDIT_MODE);
                bdvSourceConfiguration.setMode(ItemMode.ELEMENT_TEMPLATE_EDIT_MODE);

                comparator =
                        ConfigurationTreeComparatorFactory.getElementTemplatesComparator(bdvBaseConfiguration,
                                bdvSourceConfiguration, getDifferenceProcessor(), getElementViewerProvider(),
                                getElementViewComparator(), isProvideComparisonResult());

                // The base element templates serve both as the tree compared and as the key for
                // the results.
                difference = bdvBaseConfiguration.getElementTemplates();

                JobService.startSubWork(1);
                finishSubwork = true;
                // The comparator receives the two whole items as well as the two subtrees, and its
                // difference list is stored under the base subtree.
                getComparisonDifferences().put(difference, comparator.compareConfiguration(getBaseConfiguration(),
                                                _sourceItem, difference, bdvSourceConfiguration.getElementTemplates()));

                // The subwork is finished here, not in the finally block
                finishSubwork = false;
                JobService.finishSubWork();

                // A cancellation between phases skips the remaining phases but keeps the
                // differences already stored; only a ComparatorCancelException clears them.
                if (!(JobService.isCancelled())) {
                    // Panel templates are compared in panel template edit mode, and the stations
                    // filter applies in this phase.
                    bdvBaseConfiguration.setMode(ItemMode.PANEL_TEMPLATE_EDIT_MODE);
                    bdvSourceConfiguration.setMode(ItemMode.PANEL_TEMPLATE_EDIT_MODE);

                    comparator =
                            ConfigurationTreeComparatorFactory.getStationTemplatesComparator(bdvBaseConfiguration,
                                    bdvSourceConfiguration, getStationsToCompare(), getDifferenceProcessor(),
                                    getElementViewerProvider(), getElementViewComparator(),
                                    isProvideComparisonResult());

                    difference = bdvBaseConfiguration.getPanelTemplates();

                    JobService.startSubWork(1);
                    finishSubwork = true;
                    getComparisonDifferences().put(difference, comparator.compareConfiguration(getBaseConfiguration(),
                                                    _sourceItem, difference, bdvSourceConfiguration.getPanelTemplates()));

                    // The subwork is finished here, not in the finally block
                    finishSubwork = false;
                    JobService.finishSubWork();

                    if (!(JobService.isCancelled())) {
                        // Each side obtains its comparator service through its own resource
                        // manager, while the i18n service comes from the base side only.
                        TmdPresentationItemComparatorService baseComparatorService =
                                bdvBaseConfiguration.getToolMetadataServices().getTmdPresentationServices()
                                                    .getTmdPresentationItemComparatorService(
                                                            bdvBaseConfiguration.getResourceManager());
                        TmdPresentationItemComparatorService sourceComparatorService =
                                bdvSourceConfiguration.getToolMetadataServices().getTmdPresentationServices()
                                                      .getTmdPresentationItemComparatorService(
                                                              bdvSourceConfiguration.getResourceManager());
                        TmdPresentationI18nService i18nService = bdvBaseConfiguration.getToolMetadataServices()
                                                                                     .getTmdPresentationServices()
                                                                                     .getTmdPresentationI18nService();
                        comparator =
                                ConfigurationTreeComparatorFactory.getToolmetadataComparator(bdvBaseConfiguration,
                                        bdvSourceConfiguration, getDifferenceProcessor(), i18nService,
                                        isProvideComparisonResult());

                        // The base side's metadata root is the key for the tool metadata
                        // differences.
                        difference = baseComparatorService.getRoot();

                        JobService.startSubWork(1);
                        finishSubwork = true;
                        getComparisonDifferences().put(difference,
                                comparator.compareConfiguration(getBaseConfiguration(), _sourceItem,
                                        difference, sourceComparatorService.getRoot()));

                        // The subwork is finished here, not in the finally block
                        finishSubwork = false;
                        JobService.finishSubWork();
                    }
                }
            }

        } finally {
            // The null checks cover failures that occur before the modes were saved or before the
            // source BDV was obtained.
            if (bdvBaseConfigurationMode != null) {
                bdvBaseConfiguration.setMode(bdvBaseConfigurationMode);
            }
            if (bdvSourceConfigurationMode != null && bdvSourceConfiguration != null) {
                bdvSourceConfiguration.setMode(bdvSourceConfigurationMode);
            }


            // True only when an exception left a subwork open.
            if (finishSubwork == true) {
                JobService.finishSubWork();
            }

            JobService.finishWantTicks();
        }
    }


    private void compareSite(final Site siteBaseConfiguration)
            throws ToolBaseException {
        Site                      siteSourceConfiguration = null;
        ConfigurationTreeComparator comparator = null;
        Object                      difference = null;
        boolean                     finishSubwork = false;

        // Requests the three-tick budget; it is released in the finally block.
        JobService.wantTicks(ItemComparator.PRE_JOB_TICKS);

        try {
            JobService.startSubWork(1);
            finishSubwork = true;
            // A source that is not a Site fails this cast with a runtime exception, which
            // transactionPerform passes on to CoreExecutorUtils.
            siteSourceConfiguration = (Site) getSourceConfiguration();

            // The subwork is finished here, not in the finally block
            finishSubwork = false;
            JobService.finishSubWork();

            // If the job was cancelled while loading, no comparison runs and no entry is stored.
            if (!(JobService.isCancelled())) {
                comparator =
                    ConfigurationTreeComparatorFactory.getSiteComparator(siteBaseConfiguration,
                                                                         siteSourceConfiguration,
                                                                         getStationsToCompare(),
                                                                         getDifferenceProcessor(),
                                                                         getElementViewerProvider(),
                                                                         getElementViewComparator(),
                                                                         isProvideComparisonResult());

                difference = siteBaseConfiguration.getRootElement();

                // The comparison takes two of the three ticks.
                JobService.startSubWork(2);
                finishSubwork = true;
                // Stores the site comparison's differences under the base root element.
                getComparisonDifferences().put(difference,
                        comparator.compareConfiguration(getBaseConfiguration(), _sourceItem,
                                difference, siteSourceConfiguration.getRootElement()));

                // The subwork is finished here, not in the finally block
                finishSubwork = false;
                JobService.finishSubWork();
            }
        } finally {

            if (finishSubwork == true) {
                JobService.finishSubWork();
            }

            JobService.finishWantTicks();
        }
    }


    private BaseItem getBaseConfiguration() {
        return _baseItem;
    }


    /**
     * Lazily creates the map so that clearing and storing never see null.
     */
    private Map<Object, List<Difference>> getComparisonDifferences() {
        if (_comparisonDifferences == null) {
            _comparisonDifferences = new HashMap<>();
        }

        return _comparisonDifferences;
    }

    /**
     * Lazily substitutes a NullDifferenceProcessor, so comparators always receive a processor.
     */
    private DifferenceProcessor getDifferenceProcessor() {
        if (_differenceProcessor == null) {
            _differenceProcessor = new NullDifferenceProcessor();
        }

        return _differenceProcessor;
    }


    private Comparator<Object> getElementViewComparator() {
        return _elementViewComparator;
    }


    private ElementViewerProvider getElementViewerProvider() {
        return _elementViewerProvider;
    }


    /**
     * Lazily substitutes a NullServerAuthentication, so the site loader always receives an
     * authentication object.
     */
    private ServerAuthentication getLrcServerAuthentication() {
        if (_lrcServerAuthentication == null) {
            _lrcServerAuthentication = new NullServerAuthentication();
        }

        return _lrcServerAuthentication;
    }


    /**
     * Loads only when no source item is present; later calls return the cached item. For an
     * UNDEFINED base type it loads nothing and returns null.
     */
    private BaseItem getSourceConfiguration()
            throws ToolBaseException {
        if (_sourceItem == null) {
            if (ComparisonType.SITE.equals(ComparisonType.getComparisonType(getBaseConfiguration()))) {
                // First tries the site loader that uses the business channel ID and the server
                // authentication.
                Executor loadSiteExecutor = AbstractCommandsExecutorFactory.getFactory()
                        .getLoadSiteByBCID(getSourceConfigurationFile(), null, getLrcServerAuthentication(),
                                CommandsExecutorFactory.UseCaseType.CORE);

                // Fall back to loading the site without business channel ID
                try {
                    // When that loader rejects the request in canPerform, it is replaced by the
                    // plain site loader, which needs no authentication.
                    loadSiteExecutor.canPerform();
                } catch (final ExecutorException exception) {
                    loadSiteExecutor = AbstractCommandsExecutorFactory.getFactory()
                            .getLoadSite(getSourceConfigurationFile(), null, CommandsExecutorFactory.UseCaseType.CORE);
                }

                // Exceptions from perform propagate to the caller; a null result leaves the loaded
                // flag false, so nothing is closed later.
                loadSiteExecutor.perform();
                _sourceItem = ExecutorUtils.getItemFromResult(loadSiteExecutor);
                if (_sourceItem != null) {
                    _sourceConfigurationLoaded = true;
                }
            } else if (ComparisonType.BDV.equals(ComparisonType.getComparisonType(getBaseConfiguration()))) {
                // The BDV is loaded directly in element template edit mode, which is the first
                // mode compareBDV uses.
                Executor loadBDVExecutor = AbstractCommandsExecutorFactory.getFactory()
                        .getLoadBDV(getSourceConfigurationFile(), ItemMode.ELEMENT_TEMPLATE_EDIT_MODE, null, CommandsExecutorFactory.UseCaseType.CORE);

                loadBDVExecutor.perform();
                _sourceItem = ExecutorUtils.getItemFromResult(loadBDVExecutor);
                if (_sourceItem != null) {
                    _sourceConfigurationLoaded = true;
                }
            }
        }

        return _sourceItem;
    }


    private File getSourceConfigurationFile() {
        return _sourceConfigurationFile;
    }


    private Collection<ConfigElement> getStationsToCompare() {
        return _stationsToCompare;
    }


    private boolean isProvideComparisonResult() {
        return _provideComparisonResult;
    }


    private boolean isSourceConfigurationLoaded() {
        return _sourceConfigurationLoaded;
    }

    // endregion

    // region Authorization data collection methods

    @Override
    protected void collectAuthorizationData(final Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
            throws ToolBaseException {
        super.collectAuthorizationData(authorizationData);

        BaseItem baseConfiguration = getBaseConfiguration();
        // Only a Site base adds its organization unit, derived from the business channel ID; a BDV
        // base adds nothing beyond the superclass data.
        if (baseConfiguration instanceof Site) {
            authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
                    BaseUtils.getOrganizationUnit(((Site) baseConfiguration).getSiteInfo().getBusinessChannelID()));
        }
    }

    // endregion
}
