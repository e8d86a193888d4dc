/*
 * Converts a site to a target BDV inside a transaction and reports progress to JobService as
 * ticks. transactionPerform runs the steps in order. In the FULL use case it may first save the
 * unsaved source site after user confirmation. It then serializes panels that are not fully loaded
 * and runs SiteConverter with a composite business logger. For FULL variants it writes a service
 * log entry; it then marks the result dirty and saves it. Severities gathered during conversion
 * become the affected objects and the converted site becomes the result, while a cancelled job
 * rolls the conversion back instead.
 */
package com.siemens.fsp.f20.fu20.converter.executors;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.converter.base.SiteConverter;
import com.siemens.fsp.f20.fu20.converter.businesslogger.ConvertLoggerStrategy;
import com.siemens.fsp.f20.fu20.converter.businesslogger.ConverterProblemHolder;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionCancelException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.BusinessLoggerContainer;
import com.siemens.fsp.f20.fu20.executor.businessloggers.factory.BusinessLoggerFactory;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLoggerFilter;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.lazyloading.Loader;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

public class ConvertSite extends TransactionExecutor {

    /**
     * Used only for the debug messages in preprocessSite.
     */
    private static final Log LOGGER = LogFactory.getLog(ConverterPlugin.getDefault(), ConvertSite.class);

    /**
     * Returned by getDefaultIdentification as this executor's guard identification.
     */
    private static final String CONVERT_SITE_GUARD_ID = "ConvertItem";

    /**
     * Passed to SiteConverter.convert; stays null unless setBusinessChannelID is called before the
     * executor runs.
     */
    private String _businessChannelID = null;

    private BDVInfo _desiredBDV;

    /**
     * Created lazily by getConvertSiteResult and cleared at the start of each transactionPerform,
     * so a run adds at most one site.
     */
    private Collection<Site> _result = null;

    /**
     * Set to null at the end of a transactionPerform that reaches its last statement.
     */
    private Site _siteToConvert;

    private CommandsExecutorFactory.UseCaseType _useCaseType = null;

    /**
     * Read through isBackupNeeded and handed to the SiteConverter constructor.
     */
    private boolean _createBackup;

    /**
     * Filled from the problem holder after each conversion and exposed through getAffectedObjects.
     */
    private Set<Severity> _severities = new HashSet<Severity>();

    /**
     * Number of ticks for the saving of the system itself
     */
    private static final int SAVE_TICKS = 10;

    /**
     * Number of ticks for the conversion
     */
    private static final int CONVERT_TICKS = 80;

    /**
     * Total number of ticks: saving before, conversion and saving of the converted system in the end
     */
    private static final int TOTAL_TICKS = SAVE_TICKS + CONVERT_TICKS + SAVE_TICKS;

    /**
     * Constructor
     * <p>
     * Standard constructor. A backup will be created.
     * 
     * @param siteToConvert
     *        Site which will be converted.
     * @param desiredBDV
     *        The conversion has to be performed to this BDV.
     * @param useCaseType
     *        Type of the UseCase. These can be <i>CORE</i>, <i>FULL</i> or <i>FULL_WITHOUT_USER_INTERACTION</i>.
     */
    public ConvertSite(final Site siteToConvert, final BDVInfo desiredBDV,
            final CommandsExecutorFactory.UseCaseType useCaseType) {

        // Delegates with createBackup set to true.
        this(siteToConvert, desiredBDV, useCaseType, true);

    }

    /**
     * Constructor
     * <p>
     * This Constructor can set the parameter <i>createBackup</i> to false, whereby no backup will be created.
     * 
     * @param siteToConvert
     *        Site which will be converted.
     * @param desiredBDV
     *        The conversion has to be performed to this BDV.
     * @param useCaseType
     *        Type of the UseCase. These can be <i>CORE</i>, <i>FULL</i> or <i>FULL_WITHOUT_USER_INTERACTION</i>.
     * @param createBackup
     *        If it's true, a backup will be created. Otherwise no backup will be created.
     */
    public ConvertSite(final Site siteToConvert,
            final BDVInfo desiredBDV,
            final CommandsExecutorFactory.UseCaseType useCaseType,
            final boolean createBackup) {

        // Eclipse Assert throws at construction time if any of the three required arguments is
        // null.
        Assert.isNotNull(siteToConvert);
        Assert.isNotNull(desiredBDV);
        Assert.isNotNull(useCaseType);

        _siteToConvert = siteToConvert;
        _desiredBDV = desiredBDV;
        _useCaseType = useCaseType;
        _createBackup = createBackup;

    }

    @Override
    public Collection<?> getAffectedObjects() {
        // The affected objects are the severities reported during conversion, not sites.
        return getSeverities();
    }

    @Override
    public Collection<?> getResult() {
        // Holds the converted site after a run that was not cancelled; it is empty after an early
        // return.
        return getConvertSiteResult();
    }

    private Set<Severity> getSeverities() {
        return _severities;
    }

    public void setBusinessChannelID(final String businessChannelID) {
        _businessChannelID = businessChannelID;
    }

    @Override
    public void transactionPerform() throws ExecutorException {

        // Clearing first means the result reflects only the current run.
        getConvertSiteResult().clear();

        Site siteResult = null;

        // Requests 100 ticks in total: 10 for the save before, 80 for the conversion and 10 for
        // the final save.
        JobService.wantTicks(TOTAL_TICKS);

        // Only the FULL use case asks the user and may save the source site first; the other use
        // cases go straight to conversion.
        if (getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL)) {

            if (getSiteToConvert().isSaveNeeded()) {

                CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();

                // Any callback answer other than 64 ends the run before conversion, leaving the
                // result empty.
                int callbackResult = callback.saveConfirmation(128);
                if (callbackResult != 64) {
                    return;
                }
                // The finally block closes the save sub-work even when the save throws.
                try {

                    JobService.startSubWork(SAVE_TICKS);

                    AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getSiteToConvert()).perform();

                } finally {
                    JobService.finishSubWork();
                }
            }

            // A false check also ends the run before conversion; this check happens only in the
            // FULL branch.
            if (!ExecutorUtils.checkUseCaseExecution()) {
                return;
            }
        }

        try {

            // The conversion phase, including panel serialization, consumes the 80-tick sub-work.
            JobService.startSubWork(CONVERT_TICKS);

            // Serialize the panel data of the non loaded panels before the conversion

            preprocessSite();

            // If a ConversionCancelException is thrown, siteResult stays null and the cancellation
            // check below decides what follows.
            siteResult = convertSite(getSiteToConvert(), getDesiredBDV());

        } catch (ConversionCancelException e) {
            // cancelled conversion is not an error
        } catch (ExecutorException e) {
            // Passes through unchanged; any other ToolBaseException is wrapped in an
            // ExecutorException.
            throw e;
        } catch (ToolBaseException e) {
            throw new ExecutorException(e);
        } finally {
            JobService.finishSubWork();
        }

        // Logging, marking and the final save happen only when the job was not cancelled.
        if (!JobService.isCancelled()) {

            // The service log entry is written only for the two FULL variants; CORE skips it.
            if (getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL)
                    || getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {

                // The key set of this context is the set of config elements the log command is
                // executed on.
                Map<ConfigElement, CommandContext> context = CommandContextUtils
                        .getCommandContext(siteResult, true);

                String sessionID = SessionIDManager.getInstance().getSessionID(siteResult);

                String bdvID = ExecutorUtils.getBdvID(siteResult);
                Command logCommand = AbstractCoreCommandsFactory.getFactory().getServiceLogCommand(
                        context,
                        getEntries(),
                        sessionID,
                        bdvID,
                        true);
                CommandUtils.executeCommand(logCommand, context.keySet());
                // The command is disposed right after execution, so it is never reused.
                CommandUtils.disposeCommand(logCommand);
            }

            // Marks the converted site as modified before it is saved.
            configureState(siteResult);

            // Advances the monitor by 10 ticks before the final save opens its own 10-tick
            // sub-work.
            JobService.worked(SAVE_TICKS);

            try {

                JobService.startSubWork(SAVE_TICKS);

                // The final save always runs as CORE, whatever the use case of this executor.
                Executor saveExecutor = AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(
                        siteResult,
                        true,
                        CommandsExecutorFactory.UseCaseType.CORE);
                saveExecutor.perform();
            } catch (ExecutorException e) {

                // Conversion was not saved properly: close the converted site
                ConverterUtils.closeSite(siteResult);

                // The failure is rethrown after the converted site has been closed, so no result
                // is recorded.
                throw e;

            } finally {
                JobService.finishSubWork();
            }
        }

        // A cancelled job never yields a result; if a converted site exists, the conversion is
        // rolled back against the original site.
        if (!JobService.isCancelled()) {
            getConvertSiteResult().add(siteResult);
        } else if (siteResult != null) {
            try {
                ConverterUtils.rollbackConversion(siteResult, _siteToConvert, null);
            } catch (ConversionException e) {
                throw new ExecutorException(e);
            }
        }

        // Drops the source site reference once the run completes.
        _siteToConvert = null;
    }

    /**
     * Saves the data of unloaded panels so that the conversion sees it. Because of the &&
     * short-circuit, the loop stops calling getStatus after the first station that is not
     * READ_WRITABLE. For example, with three stations of which the second is not READ_WRITABLE,
     * allLoaded becomes false, the third status is never read, and the serialization processor
     * then walks the site through the model manager of its root element.
     */
    private void preprocessSite() {

        ConfigElement rootElement = getSiteToConvert().getRootElement();

        boolean allLoaded = true;
        Iterator<ConfigElement> iterator = SiteElementUtils.getStations(rootElement).iterator();
        while (iterator.hasNext()) {
            ConfigElement panel = iterator.next();
            allLoaded = allLoaded && ConfigElement.Status.READ_WRITABLE.equals(panel.getStatus());
        }

        if (!allLoaded) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".preprocessSite: Forcing serialization of panels before conversion.");
            }

            ModelManager modelManager = getSiteToConvert().getModelManager(rootElement);
            MonitoredSiteProcessor processor = new PanelSerializationProcessor(modelManager);
            processor.startProcessing();
        } else if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(".preprocessSite: There are no unloaded panels. No serialization necessary.");
        }
    }

    private void configureState(final Site site) {
        // Sets the root element's "dirty" property to TRUE.
        site.getRootElement().set("dirty", Boolean.TRUE);
    }

    /**
     * Protected so that subclasses can change whether SiteConverter creates a backup.
     */
    protected boolean isBackupNeeded() {
        return _createBackup;
    }

    /**
     * Builds three business loggers that share one ConvertLoggerStrategy and combines them in a
     * BusinessLoggerContainer. When the site's current BDV has the same metadata version as the
     * target, the container is wrapped in a BusinessLoggerFilter configured with INFO severity.
     * The converter reports through the shared ConverterProblemHolder, whose severities are then
     * added to _severities.
     */
    private Site convertSite(final Site site, final BDVInfo bdvInfo) throws ToolBaseException {

        SiteConverter converter = new SiteConverter(isBackupNeeded());

        LoggerStrategy loggerStrategy = new ConvertLoggerStrategy();

        Collection<BusinessLogger> loggers = new LinkedList<BusinessLogger>();

        loggers.add(BusinessLoggerFactory.getBusinessLogger(getClass(), site, 101,
                loggerStrategy));
        loggers.add(BusinessLoggerFactory.getBusinessLogger(getClass(), site, 103,
                loggerStrategy));
        loggers.add(BusinessLoggerFactory.getBusinessLogger(getClass(), site, 102,
                loggerStrategy));

        BusinessLogger businessLogger = new BusinessLoggerContainer(loggers);

        if (site.getBDV().getBDVInfo().getMetadataVersion().equals(bdvInfo.getMetadataVersion())) {
            businessLogger = new BusinessLoggerFilter(businessLogger, Collections.singletonList(Severity.INFO));
        }

        ConverterProblemHolder problemHolder = ConverterProblemHolder.getInstance();
        // The holder is a shared instance, so the logger must be set on it before convert runs.
        problemHolder.setBusinessLogger(businessLogger);
        Site convertedSite = converter.convert(site, bdvInfo, getBusinessChannelID(), problemHolder);

        _severities.addAll(problemHolder.getSeverities());

        // The holder is closed only for the FULL variants; for CORE it is left open.
        if (getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL)
                || getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
            ConverterProblemHolder dispose = problemHolder;
            // If the first close throws, dispose is still set and the finally block calls close a
            // second time before the exception propagates.
            try {
                problemHolder.close();
                dispose = null;
            } finally {
                if (dispose != null) {
                    dispose.close();
                }
            }
        }

        return convertedSite;
    }

    private String getBusinessChannelID() {
        return _businessChannelID;
    }

    private Collection<Site> getConvertSiteResult() {

        // Lazy creation means getResult never returns null.
        if (_result == null) {
            _result = new LinkedList<Site>();
        }

        return _result;
    }

    private BDVInfo getDesiredBDV() {
        return _desiredBDV;
    }

    private List<LogEntry> getEntries() {

        // Builds one CONVERT_SITE entry with global logging type, using the localized message from
        // the executor plugin's resources.
        LogEntry logEntry = new LogEntry(LogEntry.CommandType.CONVERT_SITE,
                LogEntry.LoggingType.GLOBALLY, ExecutorPlugin.getDefault().getResourceString(
                        ExecutorResourceKeys.CONVERT_ITEM_LOG_MESSAGE.getLocalizationKeyPostfix()));

        // Returns a mutable LinkedList holding that single entry.
        return new LinkedList<LogEntry>(Collections.singletonList(logEntry));
    }

    private Site getSiteToConvert() {
        return _siteToConvert;
    }

    private CommandsExecutorFactory.UseCaseType getUseCaseType() {
        return _useCaseType;
    }

    /**
     * Adds the organization unit derived from the source site's SiteInfo business channel ID, not
     * from _businessChannelID, and whether the target BDV is finalized. Because it reads the
     * source site, it depends on running before transactionPerform sets that field to null.
     */
    @Override
    protected void collectAuthorizationData(
            final Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
            throws ToolBaseException {

        super.collectAuthorizationData(authorizationData);

        authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
                BaseUtils.getOrganizationUnit(getSiteToConvert().getSiteInfo().getBusinessChannelID()));

        authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.BDV_FINALIZED,
                getDesiredBDV().isFinalized());

    }

    @Override
    protected String getDefaultIdentification() {
        return CONVERT_SITE_GUARD_ID;
    }

    /**
     * Only processPanel does any work; the other hooks of MonitoredSiteProcessor are left empty.
     */
    private class PanelSerializationProcessor extends MonitoredSiteProcessor {

        private Collection<Loader> _loaders;

        protected PanelSerializationProcessor(final ModelManager modelManager) {
            super(modelManager);

            // The constructor casts the source site to SiteImpl, so it requires that
            // implementation to obtain the panel loaders.
            _loaders = ((SiteImpl) getSiteToConvert()).getPanelLoaders();
        }

        @Override
        protected void processPanel(final ConfigElement panel) throws ToolBaseException {

            // Saves through the first loader that claims the panel and then stops; a panel that no
            // loader claims is left untouched.
            for (Loader loader : _loaders) {
                if (loader.isLoaderOf(panel)) {
                    loader.save();
                    break;
                }
            }
        }

        @Override
        protected void preProcess(final ConfigElement rootElem) throws ToolBaseException {
            // Nothing to do
        }

        @Override
        protected void processGlobalConfiguration(final ConfigElement globalConfig) throws ToolBaseException {
            // Nothing to do
        }

        @Override
        protected void processElementTemplate(final ConfigElement elementTemplate) throws ToolBaseException {
            // Nothing to do
        }

        @Override
        protected void postProcess(final ConfigElement site) throws ToolBaseException {
            // Nothing to do
        }

    }

}
