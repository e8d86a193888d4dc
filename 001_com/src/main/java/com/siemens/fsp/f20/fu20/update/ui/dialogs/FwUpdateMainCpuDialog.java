package com.siemens.fsp.f20.fu20.update.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.CommissioningUiUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.update.executors.factory.AbstractUpdateExecutorFactory;
import com.siemens.fsp.f20.fu20.update.ui.plugin.UpdateUiResourceKeys;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Firmware update dialog of the main cpu only.
 */
public class FwUpdateMainCpuDialog
    extends FwUpdateMainAndAdditionalCpusDialog {

    /**
     * Name of settings section, e.g. for storing dialog size, etc.
     */
    private static final String FW_UPDATE_MAIN_CPUS_DIALOG_SETTING_ID = "FwUpdateMainCpusDialogSettingId";

    /**
     * Constructor
     *
     * @param shell_
     *            The parent shell.
     */
    public FwUpdateMainCpuDialog(Shell shell_) {
        // Reuses the main-and-additional dialog and only swaps the title key, the package filter,
        // the executor and the settings id.
        super(shell_, UpdateUiResourceKeys.FW_UPDATE_MAIN_CPU_TITLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isUpdatePackageSupported(Updatepackage updatePackage_) {
        // Every update package is supported
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Executor createUploadDownloadExecutor(List<StationInfo> stationInfos,
        ServiceStateListener stateListener, boolean incompatibleNotificationEnabled) {

        // In case of the update dialog for main cpu only the main cpu shall be updated
        boolean onlyMainAtomAndMasterCpu = true;
        // The same factory call with the flag true restricts the update to the main atom and
        // master cpu.
        return AbstractUpdateExecutorFactory.getFactory().
            getFwUpdateMainCpu(getUpdatePackage(), stationInfos, stateListener, onlyMainAtomAndMasterCpu,
                CommissioningUiUtils.getSiteConfiguration());
    }

    @Override
    protected String getDialogSettingsSectionId() {
        // A separate section keeps this dialog's stored size apart from the main-and-additional
        // dialog's.
        return FW_UPDATE_MAIN_CPUS_DIALOG_SETTING_ID;
    }
}
