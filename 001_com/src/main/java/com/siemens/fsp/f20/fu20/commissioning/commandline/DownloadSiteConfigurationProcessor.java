/*
 * Downloads the configuration held in an existing site file to the selected stations.
 * isProperlyInitialized adds checks after the superclass ones: the site file must be given and
 * exist, and the withEmbeddedBackup text must parse to true or false. initializeSite loads the
 * file and stores it with setSite, and createPrepareExecutor passes that site to the prepare
 * executor with the access station address. createCommandExecutor hands the stations, the shared
 * listener and the parsed backup flag to the download executor, and allStationsSelected also
 * requires a LEVEL3 access check to pass.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline;

import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.ISServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningCLIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;

import java.io.File;
import java.util.List;

/**
 * Command line based processor for downloading site configuration.
 * 
 */
public class DownloadSiteConfigurationProcessor extends AbstractCommissioningCLIProcessor {

    /**
     * Parsed value of the option; validateEmbeddedBackup overwrites the default with whatever the
     * string holds.
     */
    private Boolean _withEmbeddedBackup = Boolean.TRUE;
    /**
     * Raw option text, which is "true" when the option is omitted.
     */
    private String _withEmbeddedBackupString;
    /**
     * One listener instance is passed to both the prepare and the command executor.
     */
    private ServiceStateListener _serviceStateListener = new ISServiceStateListener();

    @CLIParameter(name = "withEmbeddedBackup", ifOmitted = "true")
    protected final void setEmbeddedBackup(final String embeddedBackup) {
        _withEmbeddedBackupString = embeddedBackup;
    }

    @Override
    protected boolean isProperlyInitialized() {
        // The checks short-circuit in order, so a superclass failure hides any site or backup
        // errors.
        if (!super.isProperlyInitialized()) {
            return false;
        }

        if (!validateSite(getSiteFile())) {
            return false;
        }
        return validateEmbeddedBackup();
    }

    @Override
    protected boolean allStationsSelected(List<StationInfo> src, List<StationInfo> dest) throws ExecutorException {
        if (!super.allStationsSelected(src, dest)) {
            return false;
        }

        List<HostAddress> hostAddresses = CommissioningUtils.getHostAddresses(src);
        // The access level is checked on the addresses of the src list, after the superclass
        // selection check has passed.
        return CommunicatorUtils.checkAccessLevel(hostAddresses, EnumName.AccessLevel.LEVEL3.name());
    }

    boolean validateSite(final File site) {
        // Failures are reported through fail() with a message key and a false return, not by
        // throwing.
        if (site == null) {
            fail(CommissioningCLIResourceKeys.INITITIALIZE_STATION_SITE_MUST_BE_SPECIFIED, null);
            return false;
        }

        if (!site.exists()) {
            fail(CommissioningCLIResourceKeys.INITITIALIZE_STATION_SITE_NOT_EXISTING, null);
            return false;
        }

        return true;
    }

    boolean validateEmbeddedBackup() {
        // A null or empty value fails validation without a fail() message, unlike validateSite.
        if (_withEmbeddedBackupString == null || _withEmbeddedBackupString.isEmpty()) {
            return false;
        }

        // Matching is case-insensitive, so "FALSE" gives false, while any other word, such as
        // "no", makes validation fail.
        if ("false".equals(_withEmbeddedBackupString.toLowerCase())) {
            _withEmbeddedBackup = Boolean.FALSE;
            return true;
        }

        if ("true".equals(_withEmbeddedBackupString.toLowerCase())) {
            _withEmbeddedBackup = Boolean.TRUE;
            return true;
        }

        return false;
    }

    @Override
    protected String getCommandID() {
        return "download_config";
    }

    @Override
    protected void initializeSite() throws AbstractCommandLineProcessor.ResultCodeException, ExecutorException {
        // The loaded site is kept via setSite so createPrepareExecutor can read it back with
        // getSite().
        Site site = loadSite(getSiteFile());
        this.setSite(site);
    }

    @Override
    protected Executor createPrepareExecutor() {
        return AbstractCommissioningExecutorFactory.getFactory().getPrepareDownloadSiteConfiguration(getSite(), getAccessStationIpAddress(), this, _serviceStateListener);
    }

    @Override
    protected Executor createCommandExecutor(List<StationInfo> infos) {
        // Uses the flag as parsed by validateEmbeddedBackup; if that was never run, it stays TRUE.
        return AbstractCommissioningExecutorFactory.getFactory().getDownloadSiteConfiguration(infos, _serviceStateListener, _withEmbeddedBackup);
    }

}
