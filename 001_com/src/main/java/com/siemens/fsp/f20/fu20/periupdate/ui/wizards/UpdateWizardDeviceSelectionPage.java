package com.siemens.fsp.f20.fu20.periupdate.ui.wizards;

import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceFactory;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.WrongConfigurationException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.ui.plugin.PeriUpdateUIPlugin;
import com.siemens.fsp.f20.fu20.periupdate.ui.plugin.PeriUpdateUIResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.ui.utils.AdvancedWorkFinishListener;
import com.siemens.fsp.f20.fu20.updatepackage.PackageFactory;
import com.siemens.fsp.f20.fu20.updatepackage.PackageManager;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Text;

/**
 * @brief The wizard main page to determine the device and check hardware/software version
 *        of the device
 */
class UpdateWizardDeviceSelectionPage extends UpdateWizardPage
{
	/* Trace purposes */
	private final static Log            LOGGER = LogFactory.getLog(PeriUpdateUIPlugin.getDefault(),
																  UpdateWizardDeviceSelectionPage.class);


	/* height in lines for the info message field */
	private static final int			TEXT_VERTICAL_SPAN = 6;

	private final static int          	MARGIN_HEIGHT   = 5;

	/**
	 *	The possible values for device type, hardware and software version,
	 *  which can be retrieved when operate with not-identified device
	 */
	private final static String			UNKNOWN = PeriUpdatePlugin.getDefault().getResourceString(PeriUpdateResourceKeys.DEVICE_TYPE_UNKNOWN);

	/* The combo prompt */
	private final static String         SELECT_FROM_LIST = PeriUpdateUIPlugin.getDefault().getResourceString(PeriUpdateUIResourceKeys.DEVICE_SELECTION_PROMPT);

	/* The progress instead message */
	private final static String			READING_PROGRESS  = PeriUpdateUIPlugin.getDefault().getResourceString(PeriUpdateUIResourceKeys.DEVICE_READING_PROGRESS_MSG);


	/* The device combo */
	private ComboViewer         _lstDevices = null;

	private Text				_txtHardwareType = null;

	private Text				_txtHardwareVersion = null;

	private Text				_txtSoftwareVersion = null;

	private Text				_txtMessage = null;

	private Combo				_lstFirmwarePackages = null;

	private Combo				_lstFirmwareVersions = null;

	private ProgressBar         _progressBar = null;

	private BaseMonitoredWork	_checkDeviceWork = null;


	/**
	 * @brief Constructor
	 * @param pageName - page name
	 * @param title - the page title
	 * @param titleImage - the title image descriptor
	 */
	protected UpdateWizardDeviceSelectionPage(String pageName, String title, ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) 
	{
		PeriUpdateUIPlugin plugin = PeriUpdateUIPlugin.getDefault();

		/* Set layout deferred for user comfort */
		parent.getShell().setLayoutDeferred(true);

		/* Create main control */
		Composite content = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults()
            .numColumns(3)
			.margins(20, MARGIN_HEIGHT)
			.spacing(5, 20)
			.applyTo(content);

		/* The combo box */
		Label lblDevices = new Label(content, SWT.NONE);
		lblDevices.setText(plugin.getResourceString(PeriUpdateUIResourceKeys.DEVICES_LABEL));
		GridDataFactory.swtDefaults()
			.align(SWT.RIGHT, SWT.CENTER)
			.applyTo(lblDevices);

		_lstDevices = new ComboViewer(content, SWT.READ_ONLY);
		_lstDevices.setContentProvider(ArrayContentProvider.getInstance());
		_lstDevices.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				if (element instanceof PeripheralDevice) {
					PeripheralDevice device = (PeripheralDevice) element;
					return device.getDeviceName();
				}

				// The prompt string is shown through toString; a null element shows an empty
				// entry.
				return (element != null) ? element.toString() : "";
			}
		});

		GridDataFactory.swtDefaults()
			.align(SWT.FILL, SWT.CENTER)
			.grab(true, false)
			.span(2, 1)
			.applyTo(_lstDevices.getControl());

		/* Setup combo */
		PeripheralDevice[] devices = DeviceFactory.getInstance().getSupportedDevices();

		/* Create data for combo: Choose from list */
		Object[] devicesExt = new Object[devices.length + 1];
		// The device list is shifted one slot right so the prompt sits at index 0; with no
		// supported devices the combo holds only the prompt and nothing can start a connection.
		System.arraycopy(devices, 0, devicesExt, 1, devices.length);
		devicesExt[0] = SELECT_FROM_LIST;

		/* Initialize combo */
		_lstDevices.setInput(devicesExt);
		// The prompt is selected before the listener is registered, so this initial selection
		// never reaches onDeviceSelected.
		_lstDevices.setSelection(new StructuredSelection(SELECT_FROM_LIST));

		/* Register listener */
		_lstDevices.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection();
				if (selection instanceof IStructuredSelection) {
					// Only a PeripheralDevice starts work; choosing the prompt entry is ignored,
					// so reselecting it neither clears the wizard device nor the page state.
					Object selectedObject = ((IStructuredSelection) selection).getFirstElement();
					if (selectedObject instanceof PeripheralDevice) {
						onDeviceSelected((PeripheralDevice) selectedObject);
					}
				}
			}
		});

		/* The hardware type info fields */
		Label lblHWType = new Label(content, SWT.NONE);
		GridDataFactory.swtDefaults()
			.align(SWT.RIGHT, SWT.CENTER)
			.applyTo(lblHWType);
		lblHWType.setText(plugin.getResourceString(PeriUpdateUIResourceKeys.HWTYPE_LABEL));

		_txtHardwareType = new Text(content, SWT.READ_ONLY);
		GridDataFactory.swtDefaults()
			.align(SWT.FILL, SWT.CENTER)
			.grab(true, false)
			.span(2, 1)
			.applyTo(_txtHardwareType);
		_txtHardwareType.setText(UNKNOWN);
		_txtHardwareType.setEnabled(false);

		/* Hardware version */
		Label lblHWVersion = new Label(content, SWT.NONE);
		GridDataFactory.swtDefaults()
			.align(SWT.RIGHT, SWT.CENTER)
			.applyTo(lblHWVersion);
		lblHWVersion.setText(plugin.getResourceString(PeriUpdateUIResourceKeys.HWVERSION_LABEL));

		_txtHardwareVersion = new Text(content, SWT.READ_ONLY);
		GridDataFactory.swtDefaults()
			.align(SWT.FILL, SWT.CENTER)
			.grab(true, false)
			.span(2, 1)
			.applyTo(_txtHardwareVersion);
		_txtHardwareVersion.setText(UNKNOWN);
		_txtHardwareVersion.setEnabled(false);

		/* Software version */
		Label lblSWVersion = new Label(content, SWT.NONE);
		GridDataFactory.swtDefaults()
			.align(SWT.RIGHT, SWT.CENTER)
			.applyTo(lblSWVersion);
		lblSWVersion.setText(plugin.getResourceString(PeriUpdateUIResourceKeys.SWVERSION_LABEL));

		_txtSoftwareVersion = new Text(content, SWT.READ_ONLY);
		GridDataFactory.swtDefaults()
			.align(SWT.FILL, SWT.CENTER)
			.grab(true, false)
			.span(2, 1)
			.applyTo(_txtSoftwareVersion);
		_txtSoftwareVersion.setText(UNKNOWN);
		_txtSoftwareVersion.setEnabled(false);

		/* Firmware package name */
		Label lblFirmwarePackage = new Label(content, SWT.NONE);
		GridDataFactory.swtDefaults()
			.align(SWT.RIGHT, SWT.CENTER)
			.applyTo(lblFirmwarePackage);
		lblFirmwarePackage.setText(plugin.getResourceString(PeriUpdateUIResourceKeys.FWPACKAGES_LABEL));

		/* Firmware package combo */
		_lstFirmwarePackages = new Combo(content, SWT.READ_ONLY);
		GridDataFactory.swtDefaults()
			.align(SWT.FILL, SWT.CENTER)
			.grab(true, false)
			.span(2, 1)
			.applyTo(_lstFirmwarePackages);
		_lstFirmwarePackages.setEnabled(false);

		/* Register listeners */
		_lstFirmwarePackages.addSelectionListener(new SelectionListener()
		{

			@Override
			public void widgetSelected(SelectionEvent e) {
				// getItem throws if no item is selected (index -1); in this read-only combo a
				// selection event always carries a selected item.
				onFWPackageSelected(_lstFirmwarePackages.getItem(_lstFirmwarePackages.getSelectionIndex()));
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				onFWPackageSelected(_lstFirmwarePackages.getItem(_lstFirmwarePackages.getSelectionIndex()));
			}
		});

		/* Firmware version */
		Label lblFirmwareVersions = new Label(content, SWT.NONE);
		GridDataFactory.swtDefaults()
			.align(SWT.RIGHT, SWT.CENTER)
			.applyTo(lblFirmwareVersions);
		lblFirmwareVersions.setText(plugin.getResourceString(PeriUpdateUIResourceKeys.FWVERSIONS_LABEL));

		_lstFirmwareVersions = new Combo(content, SWT.READ_ONLY);
		GridDataFactory.swtDefaults()
			.align(SWT.FILL, SWT.CENTER)
			.grab(true, false)
			.span(2, 1)
			.applyTo(_lstFirmwareVersions);
		_lstFirmwareVersions.setEnabled(false);

		/* Register listeners */
		_lstFirmwareVersions.addSelectionListener(new SelectionListener()
		{

			@Override
			public void widgetSelected(SelectionEvent e) {
				onFWVersionSelected(_lstFirmwareVersions.getItem(_lstFirmwareVersions.getSelectionIndex()));
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				onFWVersionSelected(_lstFirmwareVersions.getItem(_lstFirmwareVersions.getSelectionIndex()));
			}
		});

		/* operation progress bar */
		_progressBar = new ProgressBar(content, SWT.INDETERMINATE | SWT.SMOOTH);
		GridDataFactory.swtDefaults()
			.align(SWT.FILL, SWT.CENTER)
			.grab(true, false)
			.span(3, 1)
			.applyTo(_progressBar);
		_progressBar.setEnabled(false);
		_progressBar.setVisible(false);

		/* The field to show information messages */
		_txtMessage = new Text(content, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		// The message field spans all three columns and several rows and is the only control that
		// grabs vertical space.
		GridDataFactory.swtDefaults()
			.align(SWT.FILL, SWT.FILL)
			.grab(true, true)
			.span(3, TEXT_VERTICAL_SPAN)
			.applyTo(_txtMessage);
		// Messages in this field are shown in red, including the hardware check invitation.
		_txtMessage.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_RED));
		_txtMessage.setText("");
		_txtMessage.setEnabled(true);

	    /* Disable next button */
	    setPageComplete(false);

		setControl(content);

		/* The control creation completed. Flush changes and enable layout */
		parent.getShell().setLayoutDeferred(false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#dispose()
	 */
	@Override
	public void dispose()
	{
		// Controls are only dropped as references here; the SWT widgets themselves are disposed
		// with their parent composite.
		_lstDevices = null;
		_lstFirmwarePackages = null;
		_lstFirmwareVersions = null;
		_txtHardwareType = null;
		_txtHardwareVersion = null;
		_txtSoftwareVersion = null;
		_progressBar = null;

		super.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);

		// Showing the page with a device already set, for example when coming back from another
		// page, restarts the connection; the combo is not disabled on this path.
		if (visible)
		{
			/* The wizard open. If the device is set already
             * start device initialization */
			PeripheralDevice device = getUpdateWizard().getUpdatedDevice();
			if (device != null)
			{
				/* The device is already set. Initialize its connection */
				initDeviceConnection();
			}
		}
	}

	/***********************************************************************************
	 * 	Overrides {@link UpdateWizardPage#onCancel()}
	 */
	@Override
	protected boolean onCancel()
	{
		/**
		 * The device initialization is still running. Cancel it
		 * and keep the wizard open
		 */
		if (_checkDeviceWork != null)
		{
			// Cancel here only requests termination; the wizard stays open until the finish
			// listener reports cancellation, which then closes the dialog through
			// onDeviceDetectionCancelled.
			getShell().getDisplay().beep();

			/* Prompt a message */
			setMessage(PeriUpdateUIPlugin.getDefault().getResourceString(PeriUpdateUIResourceKeys.DEVICE_READING_TERMINATE_MSG), IMessageProvider.WARNING);

			/* Update the shell in order to see the message */
			getShell().update();

			/* Cancel the initialization job */
			_checkDeviceWork.cancel(true);

			/* Return failure */
			return false;
		}

		/**
		 * The case of wizard exit. If the device is in update mode
         * do not proceed with exiting and reset the device,
         * otherwise release the device
		 */

		/* Get device from wizard */
		PeripheralDevice device = getUpdateWizard().getUpdatedDevice();
		if (device != null)
		{
			try
			{
				// A device left in update mode must be reset before leaving, so the wizard moves
				// to the reset step and refuses to close.
				if( device.isInUpdateMode())
				{
					/* Do not close the wizard widow.
                     * Go to reset page */
					getUpdateWizard().resetDevice(false);
					return false;
				}
			}
			catch(PeriUpdateException x)
			{
				/* Something faulty. Release the device anyway */
			}
			/* Release the device */
			getUpdateWizard().releaseUpdatedDevice();
		}
		return true;
	}

	/**
	 * @brief Called when some FW package is selected
	 * @param pkgName
	 */
	protected void onFWPackageSelected(String pkgName)
	{
		/* Get package from package manager */
		PackageManager pkgManager = PackageManager.getDefault();
		Updatepackage  update = pkgManager.getPackage(pkgName);
		// An unknown package name leaves the version combo and page state untouched.
		if (update != null)
		{
			try
			{
				/* Get modules for current package */
				String[] fwIds = getUpdateWizard().getUpdatedDevice().getCompatibleFirmwareIDs(update);
				if ((fwIds != null) && (fwIds.length > 0))
				{
					/* Set items into combo box */
					_lstFirmwareVersions.setItems(fwIds);
					// The first compatible firmware ID is preselected and processed directly,
					// since select() raises no selection event.
					_lstFirmwareVersions.select(0);
					_lstFirmwareVersions.setEnabled(true);

					/* Process first selected item */
					onFWVersionSelected(fwIds[0]);
					return;
				}
			}
			catch(NullPointerException | IllegalArgumentException | SWTException | PeriUpdateException e)
			{
				/* . update not selected. Continue */
				LOGGER.error(".onFWPackageSelected: failed to select firmware package", e);
			}

			/* Clear items */
			_lstFirmwareVersions.removeAll();
			_lstFirmwareVersions.setEnabled(false);

			/* Update wizard state */
			setPageComplete(false);
		}
	}

	/**
	 * @brief Called when FW version is selected
	 * @param version
	 */
	protected void onFWVersionSelected(String version)
	{
		/* Get package from package manager */
		PackageManager pkgManager = PackageManager.getDefault();
		// The package is read again from the package combo's current selection, so this method
		// relies on a package being selected there.
		Updatepackage  update =
				pkgManager.getPackage(_lstFirmwarePackages.getItem(_lstFirmwarePackages.getSelectionIndex()));

		try
		{
			/* Get device from wizard */
			PeripheralDevice device = getUpdateWizard().getUpdatedDevice();

			/* To be sure hardware version is compatible */
			String compatibleHW = device.getCompatibleHWVersions(update, version);
			// A non-null result means the user must confirm the hardware version by hand; the text
			// lists the compatible versions and the page still becomes complete.
			if (compatibleHW != null)
			{
				/* Create message */
				Map<String, String> properties = new HashMap<String, String>();
				properties.put("VERSIONS", compatibleHW);
				String message = PeriUpdateUIPlugin.getDefault().getResourceString(PeriUpdateUIResourceKeys.INVITE_TO_CHECK_HW_VERSION,
																				   properties);
				_txtMessage.setText(message);

				/* Beep the user in order to indicate that hardware version check is required */
				getShell().getDisplay().beep();
			}
			else
				_txtMessage.setText("");

			/* Go to update */
			getUpdateWizard().setUpdatePackage(update);
			getUpdateWizard().setVersion(version);

			/* Update wizard state */
			setPageComplete(true);
		}
		catch(IllegalArgumentException | NullPointerException | SWTException e)
		{
			LOGGER.error(".onFWVersionSelected: Can not select firmware version", e);
			setPageComplete(false);
			// On failure the stored package and version are cleared so a stale choice cannot be
			// carried into the update.
			_lstFirmwareVersions.clearSelection();
			getUpdateWizard().setUpdatePackage(null);
			getUpdateWizard().setVersion(null);
		}
	}

	protected void onDeviceSelected(PeripheralDevice selectedDevice)
	{
		if (selectedDevice == null)
			return;

		/* Not choose from list */
		getUpdateWizard().setDeviceToUpdate(selectedDevice);
		clearFirmwareChoice();
		// The prompt is removed once a real device is chosen, so the user cannot go back to the
		// empty choice and the index shift no longer applies.
		_lstDevices.remove(SELECT_FROM_LIST);

		/* Prompt a message that connection to the device is in progress */
		setMessage(READING_PROGRESS);

		/* Disable the combo while connecting to the device */
		_lstDevices.getControl().setEnabled(false);

		/* Start init of the connection with device to update */
		initDeviceConnection();
	}

	/**
	 * Clears and disables the package and version combos and drops the chosen package and version,
	 * so the page is not complete.
	 */
	private void clearFirmwareChoice()
	{
		_lstFirmwarePackages.removeAll();
		_lstFirmwarePackages.setEnabled(false);
		_lstFirmwareVersions.removeAll();
		_lstFirmwareVersions.setEnabled(false);
		getUpdateWizard().setUpdatePackage(null);
		getUpdateWizard().setVersion(null);
		setPageComplete(false);
	}

	private void initDeviceConnection()
	{
		/* Make progress bar visible */
		_progressBar.setVisible(true);

		// The work object is kept in a field because onCancel treats a non-null value as
		// "initialization still running" and cancels it instead of closing the wizard.
		_checkDeviceWork = getUpdateWizard().createInitializationWork();

		/* Register finish listener */
		_checkDeviceWork.addFinishListener(new AdvancedWorkFinishListener(true)
		{

			@Override
			protected void onWorkSucceed() {
				/* The operation succeeded. Proceed with device */
				onDeviceConnected();
			}

			@Override
			protected void onWorkCancelled() {
				onDeviceDetectionCancelled();
			}

			@Override
			protected void onWorkFailed(Throwable throwable, String message)
			{
				/* Free work */
				_checkDeviceWork = null;

				/**
				 * Wrong config received. Do not start manual update.
                 * Iniitalize progress is terminated
				 */
				if (throwable instanceof WrongConfigurationException == false)
					if (onDeviceManualSwitch(getUpdateWizard().getUpdatedDevice()))
						return;

				/* Notify failure */
				onDeviceDetectionError(getProblemMessage(throwable, message));
			}
		});

		/* Start work */
		JobService.startMonitoredWork(_checkDeviceWork);
	}

	protected boolean onDeviceManualSwitch(PeripheralDevice device)
	{
		if (device == null)
			return false;

		// Only the first manual switch text is asked for; a null result means the device has no
		// manual procedure and the caller falls back to the error message.
		LocalizableText text = device.getManualUpdateSwitchOperationText(0);
		if (text == null)
			return false;

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("DEVICE", device.getDeviceName());

		/* Start manual initialization */
		getUpdateWizard().startManualInitialization(PeriUpdateUIPlugin.getDefault().getResourceString(PeriUpdateUIResourceKeys.DEVICE_MANUAL_PAGE_MANUAL_TITLE,
																									   params),
													PeriUpdateUIPlugin.getDefault().getResourceString(PeriUpdateUIResourceKeys.DEVICE_MANUAL_PAGE_SWITCH_MESSAGE),
													text.toString(), this);
		// True tells the failure handler that the manual page took over, so no error is shown on
		// this page.
		return true;
	}

	protected void onDeviceDetectionError(String message)
	{
		/* Reset device from wizard */
		getUpdateWizard().setDeviceToUpdate(null);

		/* Free work */
		synchronized(this) {
			_checkDeviceWork = null;
		}

		/* Enable combo again in order to make next try may be later */
		_lstDevices.getControl().setEnabled(true);

		/* Hide progress bar */
		_progressBar.setVisible(false);

		/* Set the message */
		setMessage(message, IMessageProvider.ERROR);
	}

	protected void onDeviceConnected()
	{
		_checkDeviceWork = null;

		/* Update message */
		setMessage(null);

		/* Enable combo again in order to make next try may be later */
		_lstDevices.getControl().setEnabled(true);

		/* Hide progress bar */
		_progressBar.setVisible(false);

		/* Initialize the wizard and paint some controls */
		PeripheralDevice device = getUpdateWizard().getUpdatedDevice();
		if (device != null)
		{
			/* Set hardware type */
			_txtHardwareType.setText(device.getDeviceType());

			/* Set Hardware version */
			_txtHardwareVersion.setText(device.getDeviceVersion());

			/* Set Firmware version */
			_txtSoftwareVersion.setText(device.getFirmwareVersion());

			/* For each previously loaded package, check if current
             * device is compatible with it. Such one is to be added
             * further into wizard */
			PackageManager pkgManager = PackageManager.getDefault();

			try {
				// The package manager is emptied first so packages from a previously selected
				// device do not stay listed for this one.
				pkgManager.clear();

				Map<ResourceDescriptor, Collection<File>> files =
						ResourceServices.getInstance().getImportedPackages(Arrays.asList(new String[]{ "FS20_SW",
																									   "PERIPHERY_SW",
																									   "XSCONFIGURIX_SW",
																									   "SPHINX_SW",
																									   "ASD_SW" }));

				// Every imported package of the listed resource kinds is built, but only those the
				// device reports as compatible are added to the manager.
				Collection<Updatepackage> updatepackages = PackageFactory.getDefault().createUpdatePackages(files.values());

				for (Updatepackage updatePackage : updatepackages)
				{
					/* Check if this package is compatible with current device */
					if (device.isCompatiblePackage(updatePackage))
						pkgManager.addPackage(updatePackage);
				}
			}
			catch (ImportResourceException ignored) {}

			String[] pkgNames = pkgManager.getPackageNames();
			// With no compatible package the package and version combos are cleared and disabled
			// and the Next button stays off.
			if ((pkgNames != null) && (pkgNames.length > 0))
			{
				/* Set items into combo */
				_lstFirmwarePackages.setItems(pkgNames);

				/* Enable combo */
				_lstFirmwarePackages.setEnabled(true);

				/* Select first item */
				_lstFirmwarePackages.select(0);

				/* Trigger selection manually */
				onFWPackageSelected(pkgNames[0]);
			}
			else
			{
				clearFirmwareChoice();
			}
		}
		else
		{
			/* Set hardware type */
			_txtHardwareType.setText(UNKNOWN);

			/* Set Hardware version */
			_txtHardwareVersion.setText(UNKNOWN);

			/* Set Firmware version */
			_txtSoftwareVersion.setText(UNKNOWN);

			/* Clear firmware packages */
			_lstFirmwarePackages.removeAll();
			_lstFirmwarePackages.setEnabled(false);
		}
	}

	protected void onDeviceDetectionCancelled()
	{
		/* Release device */
		getUpdateWizard().setDeviceToUpdate(null);

		/* Free work */
		synchronized(this) {
			_checkDeviceWork = null;
		}

		/* Enable combo again in order to make next try may be later */
		_lstDevices.getControl().setEnabled(true);

		/* Close the wizard dialog */
		IWizardContainer container = getContainer();
		// Only a WizardDialog container can be closed here; other containers stay open after a
		// cancelled detection.
		if (container instanceof WizardDialog)
			((WizardDialog)container).close();
	}

}
