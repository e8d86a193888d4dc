package com.siemens.fsp.f20.fu20.commissioning.commandline;

import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.ConnectionMode;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.CommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningCLIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.utils.PropertiesBuilder;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.processors.AbstractSiteCommandLineProcessor;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationExecutionUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Abstract implementation of the Command CLI processor for Commissioning operations.<br>
 * The inheritors should implement {@link AbstractCommissioningCLIProcessor#getCommandID()} method to provide the ID of
 * their command ID to be dispatched.<br>
 * They also should implement {@link #createPrepareExecutor()} method to return the executor
 * which fills the list of the current site stations. <br>
 * After that their should implement {@link #createCommandExecutor(List)}. As soon the list of panels to be processed
 * is filled, the command flow creates the respective executor and perform it synchronous. <br>
 * As soon as the execution is finished, two methods are invoked:<br>
 * first {@link #canPostProcessExecutor(Executor)} is called to check is the executor process successful<br>
 * then {@link #postProcessSite()} is called to give a chance to inheritors save the modified (if) site.<br>
 * In case of the all these checks are passed, the result of the command is {@link ResultCode#OPERATION_SUCCESSFUL}.
 * If at latest one of the sub method returns <code><b>false</b></code> the result is
 * {@link ResultCode#WARNING}
 *
 */
public abstract class AbstractCommissioningCLIProcessor extends AbstractSiteCommandLineProcessor
        implements
        AccessStationIpAddressCallbackHandler {

    /**
     * The turia propoerty logger instance connected to this class.
     */
    private static final Log LOGGER = LogFactory.getLog(AbstractCommissioningCLIProcessor.class);

    /**
     * Value represents unknown IP address.
     */
    private static final String UNKNOWN_IP_ADDRESS = "?.?.?.?";
    /**
     * Value represents unknown text.
     */
    private static final String UNKNOWN_TEXT = "?";

    /**
     * The constant for the "undefined parameter" value.
     */
    protected static final String UNDEFINED = " ";
    /**
     * The constant for the "empty string" line.
     */
    protected static final String EMPTY_LINE = "";
    /**
     * The factory reference.
     */
    private CommissioningExecutorFactory _commissioningFactory;

    /**
     * The instance of the command line logger client.
     */
    private CLILogger _cmdLogger = null;

    /**
     * The instance of the extracted site.
     */
    private Site _site = null;

    /**
     * The instance of the site file.
     */
    private File _siteFile = null;

    /**
     * The instance of the access station IP address.
     */
    private InetAddress _address = null;

    /**
     * The instance of the backup file.
     */
    private File _backupFile = null;

    /**
     * The instance of the ConnectionMode.
     */
    private ConnectionMode _connMode = ConnectionMode.IP;

    /**
     * The host ID's to be skipped during station selection.
     */
    private Set<Integer> _hostsToIgnore = Collections.emptySet();

    /**
     * Instantiates a new AbstractCommissioningCLIProcessor instance.
     */
    public AbstractCommissioningCLIProcessor() {
        this(AbstractCommissioningExecutorFactory.getFactory());
    }

    /**
     * Instantiates a new AbstractCommissioningCLIProcessor instance.
     *
     * @param factory
     *            the commissioning factory to operate.
     */
    protected AbstractCommissioningCLIProcessor(final CommissioningExecutorFactory factory) {
        this._commissioningFactory = factory;
    }

    /**
     * Gives access to the current factory reference.
     *
     * @return the factory reference
     */
    protected CommissioningExecutorFactory getFactory() {
        return this._commissioningFactory;
    }

    /**
     * Returns a reference of the current site descriptor file object.
     *
     * @return the site file descriptor
     */
    protected final File getSiteFile() {
        return this._siteFile;
    }

    /**
     * Returns a collection containing the list of the ignored host ID's.
     *
     * @return the ignored host ID's
     */
    protected final Set<Integer> getHostsToIgnore() {
        return this._hostsToIgnore;
    }

    /**
     * Sets the reference the site descriptor file the operation helds.
     *
     * @param filePath
     *            the path to the site file to set
     */
    @CLIParameter(name = "site")
    protected final void setFile(final String filePath) {
        this._siteFile = new File(filePath);
    }

    /**
     * Converts the passed string representing the IP address
     * to the {@link InetAddress} and set as inner property.
     *
     * @param addr
     *            the String representation of IP address
     * @throws UnknownHostException
     *             in case of the invalid host address
     */
    @CLIParameter(name = "ip", ifOmitted = UNKNOWN_IP_ADDRESS)
    protected final void setInetAddress(final String addr) throws UnknownHostException {
        // The default sentinel means no address was given; isProperlyInitialized then fails in IP
        // mode.
        if (UNKNOWN_IP_ADDRESS.equals(addr)) {
            this._address = null;
        } else {
            this._address = InetAddress.getByName(addr);
        }
    }

    /**
     * Converts the passed string representing the ConnectionMode
     * to the {@link ConnectionMode} and set as inner property.
     *
     * @param value
     *            the String representation of ConnectionMode
     */
    @CLIParameter(name = "connMode", ifOmitted = "IP")
    protected final void setConnectionMode(final String value) {
        // Matching ignores case, so "local" and "LOCAL" both select LOCAL.
        for (final ConnectionMode v : ConnectionMode.values()) {
            if (v.name().equalsIgnoreCase(value)) {
                this._connMode = v;
                return;
            }
        }
        LOGGER.error(String.format(".getConnectionMode(): Unsupported connection mode '%s'.", value));
        throw new IllegalArgumentException(CommissioningPlugin.getDefault()
                .getResourceString(CommissioningCLIResourceKeys.INITITIALIZE_STATION_INVALID_CONN_MODE,
                        PropertiesBuilder.create("CONNMODE", value).toMap()));
    }

    /**
     * Retrieves the list of the ignored host ID's.
     *
     * @param value
     *            the String pattern represents list of ignored host ID's
     */
    @CLIParameter(name = "ignoreHosts", ifOmitted = UNDEFINED)
    protected final void setIgnoredHosts(final String value) {
        if (value.equals(UNDEFINED)) {
            this._hostsToIgnore = Collections.emptySet();
        } else {
            final HashSet<Integer> hosts = new HashSet<>();
            // Example: " 3, 7 ,12" gives {3, 7, 12}; an empty item, such as in "3,,7", fails
            // parsing and rejects the whole value.
            for (final String s : value.split(",")) {
                try {
                    final Integer h = Integer.valueOf(s.trim());
                    hosts.add(h);
                } catch (final NumberFormatException e) {
                    LOGGER.error(String.format("Failed to parse ignored hosts value '%s'", s));
                    throw new IllegalArgumentException(CommissioningPlugin.getDefault()
                            .getResourceString(CommissioningCLIResourceKeys.INITITIALIZE_STATION_INVALID_HOSTID,
                                    PropertiesBuilder.create("HOSTID", s).toMap()));
                }
            }
            this._hostsToIgnore = Collections.unmodifiableSet(hosts);
        }
    }

    /**
     * Returns a Site instance this operation is currently handles.
     *
     * @return the Site instance
     */
    protected final Site getSite() {
        return this._site;
    }

    /**
     * Sets the site instance to handle the operations.
     *
     * @param siteToProcess
     *            the site to set
     */
    protected final void setSite(final Site siteToProcess) {
        this._site = siteToProcess;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler#
     * getAccessStationIpAddress()
     */
    @Override
    public InetAddress getAccessStationIpAddress() {
        return this._address;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler#
     * isMTUSize()
     */
    @Override
    public boolean isMTUSize() {
        return false;
    }

    /**
     * Gives an ID of the command this processor currently processes. Since command line interface
     * does not have separate connector to point the command for process, this method must be
     * implemented to give possibility for the abstract processor to determine is the command
     * must be processed. By this way all operations becomes well encapsulated.
     *
     * @return the String representation of command to handle.
     */
    protected abstract String getCommandID();

    /**
     * Process the passed command to extracts and parses its parameters and generates the methods
     * for prepare and post process the subclass operation. The methods {@link #getCommandID()},
     * {@link #initializeSite()}, {@link #createPrepareExecutor()} and {@link #createCommandExecutor(List)}
     * are mandatory for implementing in inheritors.
     *
     * @param command
     *            the command for processing
     * @param cliLogger
     *            the CLI logger instance
     * @return {@link ResultCode#OPERATION_SUCCESSFUL} in case of the successful operation. <br>
     *         {@link ResultCode#WARNING} in case of the only one operation problem. <br>
     *         {@link ResultCode#FAILED} in case of the initialization failures. <br>
     */
    public ResultCode process(final Command command, final CLILogger cliLogger) {
        if (this.getCommandID().equals(command.getID())) {
            if (this.canProcessParameters(command.getParameters(), cliLogger)) {
                try {
                    /*
                     * Set the callback to preload the site into the model holder.
                     */
                    final CallbackHandler newCallback = new DefaultCallbackHandler() {
                        /*
                         * (non-Javadoc)
                         * @see com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler#
                         * preloadSite(com.siemens.fsp.f20.fu20.item.site.Site)
                         */
                        @Override
                        public void preloadSite(final Site site) {
                            ModelHolder.getInstance().loadSite(site, true, false);
                        }
                    };
                    CallbackHandlerProvider.getInstance().setCallbackHandler(newCallback);
                    this.initializeSite();
                    final List<StationInfo> infos = this.getSiteStationInfos();
                    final List<StationInfo> selected = new ArrayList<>();
                    // Each step runs only if the one before returns normally; allStationsSelected
                    // either returns true or throws, so a WARNING can come only from the command
                    // executor check or from postProcessSite.
                    final boolean stationsSelected = this.allStationsSelected(infos, selected);
                    final boolean stationsProcessed = this.allStationsProcessed(selected);
                    final boolean sitePostProcessed = this.postProcessSite();
                    return stationsSelected && stationsProcessed && sitePostProcessed ? ResultCode.OPERATION_SUCCESSFUL
                            : ResultCode.WARNING;
                } catch (final ItemException ex) {
                    LOGGER.error(".uploadSite(): Site saving failed", ex);
                    this.fail(CommissioningCLIResourceKeys.CLI_COMMISSIONING_SITE_SAVE_FAILED,
                            PropertiesBuilder.create("SITE", this._siteFile.getAbsolutePath())
                                    .add("MESSAGE", ex.getLocalizedMessage()).toMap());
                } catch (final ResultCodeException ex) {
                    this.postProcessError(ex);
                    return ex.getResultCode();
                } catch (final ExecutorException ex) {
                    LOGGER.error(".process(): execution failed", ex);
                    this.postProcessError(ex);
                    if (cliLogger != null) {
                        this.finishLog(cliLogger, ResultCode.FAILED, ex.getLocalizedMessage());
                    }
                } finally {
                    if (this.getSite() != null) {
                        this.getSite().close();
                    }
                    this.closeSite();
                    this.cleanupParameters();
                }
                // Reached after an ItemException or ExecutorException has been handled; a
                // ResultCodeException returns its own code instead.
                return ResultCode.FAILED;
            }
            return ResultCode.FAILED;
        }
        return ResultCode.FAILED;
    }

    /**
     * Method defines the site initialization operation.<br>
     * The inheritors should provide the site instance on its own. The site should not be
     * initialized before, the management of the site initialization must be handled by this method
     * each call.
     *
     * @throws ResultCodeException
     *             in case of any preparation failures. By this way it forces the command to
     *             cancelled and produce the proper result code to CLI system.
     */
    protected abstract void initializeSite() throws ResultCodeException, ExecutorException;

    /**
     * Creates (but not executes) the executor which will fill the initial data of the panels
     * available with this PC.
     *
     * @return the Executor instance
     */
    protected abstract Executor createPrepareExecutor();

    /**
     * Creates the executor which will perform processing upon the list of the selected panels.
     *
     * @param selectedStations
     *            the list of the Stations to process
     * @return the Executor instance
     */
    protected abstract Executor createCommandExecutor(final List<StationInfo> selectedStations);

    /**
     * Performs the post processing operations on the just processed site.<br>
     * Default implementation just saves the processed site.
     *
     * @return <b>true</b> if operation successfully completed, <b>false</b> in other case.
     */
    protected boolean postProcessSite() throws ItemException {
        if (this._site != null) {
            this._site.save();
        }
        return true;
    }

    /**
     * Checks the status of the executor finished operation of the stations from the list provided
     * by {@link #createCommandExecutor(List)}.<br>
     * The default implementation always return <b>true</b>, that means all stations were processed
     * successfully. Inheritors can redefine the method and check status of the executor.
     *
     * @param executor
     *            the Executor instance which has finished the operation.
     * @return <code><b>true</b></code> if all operations finished successfully, <code><b>false</b></code> in case of at
     *         least one station has problem.
     * @throws ExecutorException
     *             in case of the executor operation failures.
     */
    protected boolean canPostProcessExecutor(final Executor executor) throws ExecutorException {
        return true;
    }

    /**
     * Gives a chance to perform operations in case of the failure processed is occurred.
     *
     * @param error
     *            the Throwable instance describes the reason.
     */
    protected void postProcessError(final Throwable error) {
    }

    /**
     * Examines the collection of the Station info instances.<br>
     * Stations whose host ID is ignored are skipped. If all other instances are online and not disabled, it assures
     * selection status for these panels and adds them into list of result passed <b>dest</b>, and
     * returns <code><b>true</b></code>.<br>
     * If at least one of the station info are not online or disabled, or no station is selected, it throws an
     * ExecutorException and informs the caller in appropriate way.
     *
     * @param src
     *            the collection of the all stations to operate
     * @param dest
     *            the list receiving the selected stations
     * @return <code><b>true</b></code> if the stations were selected
     * @throws ExecutorException
     *             in case of a not connected panel or an empty selection
     */
    protected boolean allStationsSelected(final List<StationInfo> src,
            final List<StationInfo> dest)
            throws ExecutorException {
        dest.clear();
        StationInfo info;
        for (final Iterator<StationInfo> iterator = src.iterator(); iterator.hasNext();) {
            info = iterator.next();
            // Ignored hosts are skipped before the online check, so an offline panel on the ignore
            // list does not stop the command.
            if (this.getHostsToIgnore().contains(info.getHostId())) {
                continue;
            } else if (info.isOnline() && !info.isDisabled()) {
                info.setSelection(true);
                dest.add(info);
            } else {
                String panelName = info.getCustomerText();
                if (panelName == null) {
                    panelName = UNKNOWN_TEXT;
                }
                String inetAddress = UNKNOWN_IP_ADDRESS;
                final HostAddress hAddr = info.getHostAddress();
                if (hAddr != null) {
                    final InetAddress addr = hAddr.getInetAddress();
                    if (addr != null) {
                        inetAddress = addr.toString();
                    }
                }
                // The first unusable station aborts the whole selection; stations selected before
                // it stay marked and are not used.
                throw new ExecutorException(CommissioningCLIResourceKeys.CLI_COMMISSIONING_PANEL_IS_NOT_CONNECTED,
                        PropertiesBuilder.create("HOSTID", Integer.valueOf(info.getHostId()))
                                .add("IPADDRESS", inetAddress)
                                .add("MESSAGE", panelName)
                                .add("REASON", info.getStatus()).toMap());
            }
        }
        // Also thrown when every station is ignored, so an empty selection never reaches the
        // command executor.
        if (dest.isEmpty()) {
            throw new ExecutorException(CommissioningCLIResourceKeys.CLI_NO_PANELS_SELECTED, null);
        }
        return true;
    }

    /**
     * Gives the list of the available stations in the currently loaded site.
     *
     * @return the list of the available stations in the currently loaded site.
     */
    private List<StationInfo> getSiteStationInfos() throws ExecutorException {
        final Executor prepareExecutor = createPrepareExecutor();
        PresentationExecutionUtils.syncPerformMonitoredExecutor(prepareExecutor);
        return CommissioningUtils.getStationInfoListFromCollection(prepareExecutor.getResult());
    }

    /**
     * Performs the processing operations specific for this command.
     *
     * @return <b>true</b> if all stations processed successfully, <b>false</b> in other case.
     */
    private boolean allStationsProcessed(final List<StationInfo> infos) throws ExecutorException {
        final Executor commandExecutor = createCommandExecutor(infos);
        PresentationExecutionUtils.syncPerformMonitoredExecutor(commandExecutor);
        return this.canPostProcessExecutor(commandExecutor);
    }

    /**
     * Gives a change to inheritors to ensure the site parameters are proper to start processing.<br>
     * The default implementations checks the connection mode parameter and assures the IP address
     * is set up, applicable. The check should be redefined if the inheritor uses {@link ConnectionMode}
     * in different way.
     *
     * @return <b>true</b> upon default checks are passed, <b>false</b> in other case.
     */
    protected boolean isProperlyInitialized() {
        // LOCAL and GAP replace any address given with the ip parameter; only IP mode requires
        // that parameter.
        switch (this._connMode) {
        case LOCAL:
            this._address = CommissioningUtils.getLocalConnectionIpAddress();
            break;
        case GAP:
            this._address = CommunicatorUtils.getGAPAddress();
            break;
        case IP:
            if (this._address == null) {
                this.fail(CommissioningCLIResourceKeys.INITITIALIZE_STATION_IP_ADDRESS_MUST_BE_SPECIFIED, null);
                return false;
            }
            break;
        default:
            break;
        }
        return true;
    }

    /**
     * Parses the parameter map and invokes the mapped parse methods to convert the the passed
     * parameters to an appropriate replacements for this instance. <br>
     * After successful invocation of all methods assigned with
     * {@link CLIParameter} annotation, the method performs an additional check of the parameters
     * by {@link #isProperlyInitialized()} method and give result of the comparison.
     *
     * @param params
     *            the paramet map to parse. No Assumptions to the map size or contents can be done
     * @param cliLogger
     *            The CLI logger instance to report the output to CLI.
     * @return <b>true</b> in case of all parameters was successfully parsed and converted, <b>false</b> in other case.
     */
    boolean canProcessParameters(final Map<String, String> params, final CLILogger cliLogger) {
        boolean res = true;
        this._cmdLogger = cliLogger;
        Class<?> cls = this.getClass();
        // The scan starts at the runtime subclass and walks up to Object, so annotated setters of
        // subclasses are invoked before those of this class; getDeclaredMethods order within one
        // class is unspecified, so setters must not depend on each other.
        do {
            final Method[] knownMethods = cls.getDeclaredMethods();
            for (final Method method : knownMethods) {
                final CLIParameter cli = method.getAnnotation(CLIParameter.class);
                if (cli != null) {
                    final String name = cli.name();
                    String strValue = params.get(name);
                    if (strValue == null) {
                        strValue = cli.ifOmitted();
                        // An ifOmitted of "" marks a mandatory parameter, which is why optional
                        // ones use UNDEFINED (a single space) or a sentinel such as
                        // UNKNOWN_IP_ADDRESS instead of an empty default.
                        if ((strValue == null) || strValue.isEmpty()) {
                            res = false;
                            this.fail(CommissioningCLIResourceKeys.CLI_MISSING_MANDATORY_PARAMETER,
                                    PropertiesBuilder.create("NAME", name).toMap());
                            // The break leaves only the method loop of the current class; the
                            // check on res after the loop then stops the climb to the
                            // superclasses.
                            break;
                        }
                    } else if (strValue.isEmpty()) {
                        res = false;
                        this.fail(CommissioningCLIResourceKeys.CLI_INVALID_VALUE,
                                PropertiesBuilder.create("NAME", name)
                                        .add("VALUE", strValue)
                                        .add("MESSAGE", EMPTY_LINE).toMap());
                        break;
                    }
                    try {
                        // invoke works here on protected and package members without setAccessible
                        // because the setters are declared in this package; a private setter in a
                        // subclass of another package would raise IllegalAccessException and fail
                        // the parameter.
                        method.invoke(this, strValue);
                    } catch (final IllegalAccessException | IllegalArgumentException e) {
                        LOGGER.error(new StringBuilder(".canProcessParameters(): failed to invoke parser for parameter ")
                                .append(name).toString(),
                                e);
                        res = false;
                        this.fail(CommissioningCLIResourceKeys.CLI_INVALID_VALUE,
                                PropertiesBuilder.create("NAME", name)
                                        .add("VALUE", strValue)
                                        .add("MESSAGE", EMPTY_LINE).toMap());
                        break;
                    } catch (final InvocationTargetException e) {
                        res = false;
                        // Setters report bad input by throwing IllegalArgumentException, which
                        // arrives wrapped here; its message becomes the MESSAGE shown on the
                        // command line.
                        final Throwable t = e.getTargetException();
                        final String message = t == null ? e.getMessage() : t.getMessage();
                        this.fail(CommissioningCLIResourceKeys.CLI_INVALID_VALUE,
                                PropertiesBuilder.create("NAME", name)
                                        .add("VALUE", strValue)
                                        .add("MESSAGE",
                                                message == null ? EMPTY_LINE : message)
                                        .toMap());
                        break;
                    }
                }
            }
            if (!res) {
                break;
            }
            cls = cls.getSuperclass();
        } while (cls != null);
        // isProperlyInitialized runs only after every setter succeeded, because it relies on the
        // connection mode and address they set.
        if (res) {
            return this.isProperlyInitialized();
        }
        return res;
    }

    /**
     * Clears all parameters extracted from the command line.
     */
    protected void cleanupParameters() {
        this._cmdLogger = null;
        this._site = null;
        this._siteFile = null;
        this._address = null;
        this._connMode = ConnectionMode.IP;
        this._hostsToIgnore = Collections.emptySet();
    }

    /**
     * Creates the backup file mirror of the passed original file and removes the original.
     *
     * @param fileToBackup
     *            the source file to backup
     * @return <b>true</b> if the backup was created and the original removed
     */
    protected boolean canBackupFile(final File fileToBackup) {
        try {
            // The backup is placed in the same directory, with the original name as prefix, a
            // random middle part and a .bak suffix, so the later move back stays on the same file
            // system.
            this._backupFile = File.createTempFile(fileToBackup.getName(), ".bak", fileToBackup.getParentFile());
            Files.copy(fileToBackup.toPath(), this._backupFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The original is removed so the command writes a new file; if deletion fails the copy
            // stays in _backupFile and false is returned.
            if (fileToBackup.delete()) {
                return true;
            }
            LOGGER.error(
                    String.format(".canBackupFile(): Failed to  remove file '%s''", fileToBackup.getAbsolutePath()));
        } catch (final IOException e) {
            LOGGER.error(String.format(".canBackupFile(): Failed to backup file '%s' to '%s'",
                    fileToBackup.getAbsolutePath(),
                    this._backupFile == null ? UNKNOWN_TEXT : this._backupFile.getAbsolutePath()));
        }
        return false;
    }

    /**
     * Restores the backup previously creates by {@link #canBackupFile(File)} method.
     *
     * @param fileToRestore
     *            the source file to backup
     */
    protected void restoreBackup(final File fileToRestore) {
        if (this._backupFile != null) {
            // The partial output is deleted first; REPLACE_EXISTING below also covers a failed
            // delete.
            fileToRestore.delete();
            try {
                Files.move(this._backupFile.toPath(), fileToRestore.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // After a successful move the backup path no longer exists, so this delete
                // normally returns false and logs an error.
                if (!this._backupFile.delete()) {
                    LOGGER.error(new StringBuilder(".resetBackup(): failed to delete backup file: ")
                            .append(this._backupFile.getAbsolutePath()).toString());
                }
            } catch (final IOException e) {
                LOGGER.error(
                        String.format(".restoreBackup(): Failed to restore backup from '%s' to '%s'. Error: ",
                                this._backupFile.getAbsolutePath(), fileToRestore.getAbsolutePath()),
                        e);
            } finally {
                // Cleared even if the move failed, so the backup file is then left on disk and no
                // longer tracked.
                this._backupFile = null;
            }
        }
    }

    /**
     * Forgets the backup file previously creates by {@link #canBackupFile(File)}, optionally deleting it.
     * If backup file deletion fails, an error is logged.
     *
     * @param deleteFile
     *            <code><b>true</b></code> if the backup file must be deleted
     */
    protected void resetBackup(final boolean deleteFile) {
        if (this._backupFile != null) {
            if (deleteFile && !this._backupFile.delete()) {
                LOGGER.error(new StringBuilder(".resetBackup(): failed to delete backup file: ")
                        .append(this._backupFile.getAbsolutePath()).toString());
            }
            this._backupFile = null;
        }
    }

    /**
     * Terminates the output by printing the passed error with {@link #finishLog(CLILogger, ResultCode, String)}
     * method.
     *
     * @param resourceKey
     *            the resource key to determine the error message to print out
     * @param params
     *            the list of parameters to pass to resource template
     */
    protected void fail(final String resourceKey, final Map<String, ?> params) {
        // Without a logger, set by canProcessParameters, the failure is silent; callers still
        // return their own failure result.
        if (this._cmdLogger != null) {
            this.finishLog(this._cmdLogger, ResultCode.FAILED,
                    CommissioningPlugin.getDefault().getResourceString(resourceKey, params));
        }
    }
}
