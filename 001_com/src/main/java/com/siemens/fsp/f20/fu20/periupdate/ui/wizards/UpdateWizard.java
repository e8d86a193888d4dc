package com.siemens.fsp.f20.fu20.periupdate.ui.wizards;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.perifix.resources.plugin.PerifixResourcesPlugin;
import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceUpdateListener;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.executors.factory.AbstractDeviceUpdateExecutorFactory;
import com.siemens.fsp.f20.fu20.periupdate.ui.plugin.PeriUpdateUIPlugin;
import com.siemens.fsp.f20.fu20.periupdate.ui.plugin.PeriUpdateUIResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.ui.utils.AdvancedWorkFinishListener;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;

/**
 * This class implements the wizard handling the update process of a certain device. The process is initialized
 * by the 'Device selection page' of the wizard. The wizard will then continue with the 'Device Update page' and
 * trigger the actual upddate process. If the update process is finished, the wizard will reset the device and
 * present the result on the manual operation page. If the update process or the reset process failed, the
 * failure is presented on the manual operation page as well.
 *
 */
public class UpdateWizard extends Wizard
{
    private static final String PASSWORD_INPUT_PAGE = "UpdateWizardPasswordInputPage";
    private static final String DEVICE_SELECTION_PAGE = "UpdateWizardDeviceSelectionPage";
    private static final String DEVICE_UPDATE_PAGE = "UpdateWizardDeviceUpdatePage";
    private static final String MANUAL_OPERATION_PAGE = "UpdateWizardManualOpperationStartPage";

    // substition keys definitions
    static final String DEVICE_KEY = "DEVICE";
    private static final String ERROR_KEY = "ERROR";

    private IWizardPage nextPage = null;

    private PeripheralDevice updatedDevice = null;
    private DeviceUpdateListener wizardUpdateListener = null;
    private Updatepackage updatePackage = null;
    private String fwVersion = null;
    private BaseMonitoredWork updateWork = null;
    private boolean canFinishProcess = false;
    private int initializationPhase = 0;

    /**
     * Default constructor.
     */
    public UpdateWizard()
    {
        super();

        setWindowTitle(
                PeriUpdateUIPlugin.getDefault().getResourceString(PeriUpdateUIResourceKeys.WIZARD_TITLE));
    }

    /**
     * This method adds the needed user wizard pages to the wizard (and remembers the next page to be active).
     * It is decided from the skip VdS check flag, which wizard page should be enabled flow-wise after
     * the 1st wizard page:
     * <ul>
     * <li>flag not set: password page is added and followed by the device selection page
     * <li>flag set: continue with device update page
     * </ul>
     */
    @Override
    public void addPages()
    {
        final PeriUpdateUIPlugin plugin = PeriUpdateUIPlugin.getDefault();
        final ImageDescriptor image = plugin.getResourceImageDescriptor("updatewizard.title_image");
        final IWizardPage selectionPage = new UpdateWizardDeviceSelectionPage(DEVICE_SELECTION_PAGE,
                plugin.getResourceString(PeriUpdateUIResourceKeys.DEVICE_SELECTION_PAGE_TITLE), image);
        final IWizardPage updatePage = new UpdateWizardDeviceUpdatePage(DEVICE_UPDATE_PAGE,
                plugin.getResourceString(PeriUpdateUIResourceKeys.DEVICE_UPDATE_PAGE_TITLE), image);

        // When the flag is set, no password page is added and the update page is the next page
        // right away. Otherwise the password page comes first and leads on to device selection.
        if (PerifixResourcesPlugin.getDefault().isSkipVdSCheckFlagSet())
            nextPage = updatePage;
        else
        {
            final IWizardPage passWordPage = new UpdateWizardPasswordInputPage(PASSWORD_INPUT_PAGE,
                    CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_PW_DIALOG), image);
            addPage(passWordPage);

            nextPage = selectionPage;
        }

        // The manual operation page is always added, because startManualOperation looks it up by
        // name and asserts that it exists.
        addPage(selectionPage);
        addPage(updatePage);
        addPage(new UpdateWizardManualOperationStartPage(MANUAL_OPERATION_PAGE, "", image));
    }

    /*
     * @see IWizard#canFinish()
     */
    @Override
    public synchronized boolean canFinish()
    {
        // This returns true only after onResetFinished has run, so Finish stays disabled through
        // the update and the reset.
        return canFinishProcess;
    }

    /*
     * @see IWizard#performFinish()
     */
    @Override
    public boolean performFinish()
    {
        return true;
    }

    /*
     * @see IWizard#performCancel()
     */
    @Override
    public boolean performCancel()
    {
        // The basic wizard class implementation will be used when nothing was started.
        // Else, this wizard check with page to cancel handles the cancel action.
        final IWizardPage page = getContainer().getCurrentPage();
        if (page instanceof UpdateWizardPage)
            return ((UpdateWizardPage) page).onCancel();
        return true;
    }

    /*
     * @see IWizard#getNextPage(IWizardPage)
     */
    @Override
    public IWizardPage getNextPage(IWizardPage page)
    {
        // The navigation is single-step. The nextPage field gives the only forward target, and
        // asking from that page itself returns null, which ends forward navigation.
        return page == nextPage ? null : nextPage;
    }

    /*
     * @see IWizard#getPreviousPage(IWizardPage)
     */
    @Override
    public IWizardPage getPreviousPage(IWizardPage page)
    {
        // Going back is never offered once the flow has started.
        return null;
    }

    /**
     * Set the selected device.
     *
     * @param device selected device
     */
    synchronized void setDeviceToUpdate(PeripheralDevice device)
    {
        // Be sure, that old device will be released
        releaseUpdatedDevice();
        updatedDevice = device;
        // A newly selected device always starts with no initialization phase.
        initializationPhase = 0;
    }

    /**
     * @return initialization phase of device to be updated
     */
    synchronized int getInitializationPhase()
    {
        return initializationPhase;
    }

    /**
     * Get the device to be updated.
     *
     * @return device to be updated
     */
    synchronized PeripheralDevice getUpdatedDevice()
    {
        return updatedDevice;
    }

    /**
     * Set the update package to provide the firmware to be used for the device.
     *
     * @param aPackage package with firmware version
     */
    void setUpdatePackage(Updatepackage aPackage)
    {
        updatePackage = aPackage;
        synchronized (this)
        {
            // A null package clears the forward target, so the wizard cannot advance to the update
            // page without a package.
            nextPage = updatePackage != null ? getPage(DEVICE_UPDATE_PAGE) : null;
        }
    }

    /**
     * Set firmware version for the update process
     *
     * @param aVersion firmware version
     */
    void setVersion(final String aVersion)
    {
        fwVersion = aVersion;
    }

    /**
     * Starts the update work of the selected device, unless an update is already running.
     *
     * @param listener listener to be registered at the device for update notifications
     */
    void updateDevice(DeviceUpdateListener listener)
    {
        // An update that is still running, whose field has not been cleared by a finish callback,
        // blocks a second start.
        if (updateWork != null)
            return;
        // Forward navigation is disabled while the update runs.
        nextPage = null;
        wizardUpdateListener = listener;
        // The wizard listener is attached before the work starts, so device notifications from the
        // very start of the update are not missed.
        updatedDevice.addUpdateListener(wizardUpdateListener);
        updateWork =
                new BaseMonitoredWork()
                {
                    private Executor executor;

                    @Override
                    protected IStatus work()
                    {
                        // Pause global singleton IProgressMonitor to disable progress and task bar reporting
                        JobService.pauseProgressReporting();
                        try
                        {
                            // The executor is created inside work(). A cancel that arrives before
                            // this point would find it still null.
                            executor =
                                    AbstractDeviceUpdateExecutorFactory
                                            .getFactory()
                                            .getDeviceUpdateExecutor(updatedDevice, updatePackage,
                                                    fwVersion);
                            executor.perform();
                            return Status.OK_STATUS;
                        }
                        catch (ExecutorException e)
                        {
                            setUserStatus(e);
                            return getUserStatus();
                        }
                    }

                    @Override
                    public void cancel(boolean forceCancel)
                    {
                        if (executor != null)
                            executor.cancel();
                        super.cancel(forceCancel);
                    }
                };
        // Passing true runs the callbacks on the UI thread, which they need because they change
        // pages and wizard state.
        updateWork.addFinishListener(new AdvancedWorkFinishListener(true)
        {
            @Override
            protected void onWorkSucceed()
            {
                onUpdateFinished();
            }

            @Override
            protected void onWorkFailed(Throwable t, String message)
            {
                onUpdateError(AdvancedWorkFinishListener.getProblemMessage(t, message));
            }

            @Override
            protected void onWorkCancelled()
            {
                // On cancel the work is only forgotten. The device is kept, and the manual
                // operation page is not shown.
                updateWork = null;
            }

        });
        JobService.startMonitoredWork(updateWork);
    }

    /**
     * Reset the device.
     *
     * @param bNormalOperation <code>true</code> for normal operation, <code>false</code> for error handling
     *            of issues
     */
    synchronized void resetDevice(boolean bNormalOperation)
    {
        // The cast assumes every page in this wizard is a WizardPage.
        final WizardPage page = (WizardPage) getContainer().getCurrentPage();
        if (page != null)
        {
            page.setMessage(PeriUpdateUIPlugin.getDefault().getResourceString(
                    PeriUpdateUIResourceKeys.DEVICE_UPDATE_PAGE_RESET_MESSAGE));
        }
        final BaseMonitoredWork resetWork =
                new BaseMonitoredWork()
                {

                    @Override
                    protected IStatus work()
                    {
                        // Pause global singleton IProgressMonitor to disable progress and task bar reporting
                        JobService.pauseProgressReporting();
                        try
                        {
                            AbstractDeviceUpdateExecutorFactory.getFactory()
                                    .getDeviceResetExecutor(updatedDevice).perform();
                            return Status.OK_STATUS;
                        }
                        catch (ExecutorException e)
                        {
                            setUserStatus(e);
                            return getUserStatus();
                        }
                    }

                };

        // A normal reset reports its result on the manual operation page. An error-handling reset
        // always closes the wizard, whether it succeeds or fails.
        if (bNormalOperation)
        {
            resetWork.addFinishListener(new AdvancedWorkFinishListener(true)
            {
                @Override
                protected void onWorkSucceed()
                {
                    onResetFinished();
                }

                @Override
                protected void onWorkFailed(Throwable t, String message)
                {
                    onUpdateError(AdvancedWorkFinishListener.getProblemMessage(t, message));
                }

                @Override
                protected void onWorkCancelled()
                {
                }

            });
        }
        else
        {
            // Forward navigation is disabled while the error-handling reset runs.
            nextPage = null;

            resetWork.addFinishListener(new AdvancedWorkFinishListener(true)
            {
                @Override
                protected void onWorkSucceed()
                {
                    onAbnormalResetFinished();
                }

                @Override
                protected void onWorkFailed(Throwable t, String message)
                {
                    onAbnormalResetFinished();
                }

                @Override
                protected void onWorkCancelled()
                {
                }

            });
        }
        JobService.startMonitoredWork(resetWork);
    }

    synchronized void onAbnormalResetFinished()
    {
        releaseUpdatedDevice();
        forceWizardClosing();
    }

    void onUpdateFinished()
    {
        // The work is cleared first so isUpdating reports false and a later releaseUpdatedDevice
        // does not cancel work that has already finished.
        updateWork = null;
        // If the device has already been released, for example by cancel, there is nothing to
        // reset and the wizard just closes.
        if (updatedDevice == null)
        {
            forceWizardClosing();
            return;
        }
        resetDevice(true);
    }

    void onUpdateError(String message)
    {
        updateWork = null;

        if (updatedDevice == null)
        {
            forceWizardClosing();
            return;
        }

        final Map<String, Object> prmts = new HashMap<String, Object>();

        prmts.put(DEVICE_KEY, updatedDevice.getDeviceName());
        prmts.put(ERROR_KEY, message);

        // The recovery text has to be read before the device is released below, because the
        // release clears updatedDevice.
        startManualOperation(
                PeriUpdateUIPlugin.getDefault().getResourceString(
                        PeriUpdateUIResourceKeys.DEVICE_MANUAL_PAGE_FAILED_TITLE, prmts),
                IMessageProvider.ERROR,
                PeriUpdateUIPlugin.getDefault().getResourceString(
                        PeriUpdateUIResourceKeys.DEVICE_MANUAL_PAGE_FAILED_MESSAGE, prmts), updatedDevice
                        .getRecoveryText().toString(), null);
        // The package and version are cleared after the failure, so a retry needs a new selection.
        releaseUpdatedDevice();

        synchronized (this)
        {
            updatePackage = null;
            fwVersion = null;
        }
    }

    void onResetFinished()
    {
        if (updatedDevice != null)
        {
            final Map<String, Object> prmts = new HashMap<String, Object>();

            prmts.put(DEVICE_KEY, updatedDevice.getDeviceName());

            startManualOperation(PeriUpdateUIPlugin.getDefault().getResourceString(
                    PeriUpdateUIResourceKeys.DEVICE_MANUAL_PAGE_DONE_TITLE, prmts), IMessageProvider.NONE,
                    PeriUpdateUIPlugin.getDefault().getResourceString(
                            PeriUpdateUIResourceKeys.DEVICE_MANUAL_PAGE_DONE_MESSAGE), updatedDevice
                            .getResetText().toString(), null);
            releaseUpdatedDevice();
        }
        synchronized (this)
        {
            // This enables Finish even when the device was already gone. updateButtons then
            // refreshes the dialog so it takes effect.
            canFinishProcess = true;
            updatePackage = null;
            fwVersion = null;
        }
        getContainer().updateButtons();
    }

    /**
     * Release the updated device, reset the initialization phase and cancel a running update work.
     */
    void releaseUpdatedDevice()
    {
        synchronized (this)
        {
            initializationPhase = 0;
        }

        if (updatedDevice != null)
        {
            updatedDevice.release();
            updatedDevice = null;
        }
        // The running update work is cancelled after the device has been released.
        if (updateWork != null)
            updateWork.cancel();
    }

    /**
     * @return <code>true</code> if update process is active
     */
    boolean isUpdating()
    {
        if (updateWork != null)
            return true;

        return false;
    }

    /**
     * If the current visual instance of the wizard page is realizing a dialog the dialog will be closed.
     */
    void forceWizardClosing()
    {
        final IWizardContainer container = getContainer();

        if (container instanceof WizardDialog)
        {
            final WizardDialog dialog = (WizardDialog) container;

            dialog.close();
        }
    }

    /**
     * @param title title to be be presented
     * @param messageType type of problem, one of the values: <code>NONE</code>, <code>ERROR</code>,
     *            <code>INFORMATION</code>, <code>WARNING</code>
     * @param message necessary manual operation message text
     * @param infoText additional text which has to be presented
     * @param pageToReturn page where to return after user action
     */
    void startManualOperation(String title, int messageType, String message, String infoText,
            final UpdateWizardPage pageToReturn)
    {
        final UpdateWizardManualOperationStartPage userAgentPage =
                (UpdateWizardManualOperationStartPage) getPage(MANUAL_OPERATION_PAGE);

        org.eclipse.core.runtime.Assert.isNotNull(userAgentPage,
                "The page for user manual operation should exist by now"); //$NON-NLS-1$
        userAgentPage.setTitle(title);
        userAgentPage.setMessage(message != null ? message : "", messageType);
        userAgentPage.setInfoText(infoText);

        getContainer().showPage(userAgentPage);

        // The manual page continues to pageToReturn. A null value means there is no forward
        // navigation from it.
        nextPage = pageToReturn;
    }

    /**
     * This method presents limited manual switch operation.
     *
     * @param title title to be be presented
     * @param message necessary manual operation message text
     * @param infoText additional text which has to be presented
     * @param pageToReturn page where to return after user action
     */
    void startManualInitialization(String title, String message, String infoText,
            final UpdateWizardPage pageToReturn)
    {
        synchronized (this)
        {
            // without a switch operation text for phase 1 the initialization starts with phase 2
            initializationPhase =
                    updatedDevice
                            .getManualUpdateSwitchOperationText(1) == null ? 2
                            : 1;
        }
        startManualOperation(title, IMessageProvider.NONE, message, infoText, pageToReturn);
    }

    /**
     * @return monitored work for standard initialization
     */
    BaseMonitoredWork createInitializationWork()
    {

        Assert.isNotNull(updatedDevice,
                ".createInitializationWork(): the device should be defined by now");

        return new BaseMonitoredWork()
        {
            private Executor executor;

            {
                // The instance initializer fixes the executor to the phase that is current when
                // the work is created, not when it runs.
                executor =
                        AbstractDeviceUpdateExecutorFactory.getFactory().getDeviceReadinessExecutor(
                                updatedDevice, getInitializationPhase());
            }

            @Override
            protected IStatus work()
            {
                // Pause global singleton IProgressMonitor to disable progress and task bar reporting
                JobService.pauseProgressReporting();
                try
                {
                    executor.perform();
                    final IStatus s = getStatus();

                    // The phase advances only on an exactly OK status, going from 1 to 2 and from
                    // 2 to 0, where 0 means initialization is complete. Any other status leaves
                    // the phase unchanged, so the same phase is retried.
                    if (Status.OK_STATUS.equals(s))
                    {
                        // advance the initialization phase: 1 -> 2, 2 -> 0
                        synchronized (UpdateWizard.this)
                        {
                            if (initializationPhase == 2)
                                initializationPhase = 0;
                            else
                                if (initializationPhase == 1)
                                    initializationPhase =
                                            2;
                        }
                    }
                    setUserStatus(s);
                }
                catch (ExecutorException e)
                {
                    setUserStatus(e);
                }

                return getUserStatus();
            }

            @Override
            public void cancel(boolean forceCancel)
            {
                executor.cancel();
                super.cancel(forceCancel);
            }
        };
    }
}
