package com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.ui.adapters.CharsetContentProvider;
import com.siemens.fsp.f20.fu20.common.ui.adapters.CharsetLabelProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.csvimporter.ui.plugin.CSVImporterResourceKeys;
import com.siemens.fsp.f20.fu20.csvimporter.ui.plugin.CSVImporterUIPlugin;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.f20.fu20.services.utils.utils.CharsetProvider;
import com.siemens.fsp.f20.fu20.services.utils.utils.EncodingProvider;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class is an abstract Dialog for CSV importing/exporting.
 * <br> It contains the common components in a dialog for importing or exporting: 
 * Title of the file/directory to import/export (depending on the subclass),
 * a Text box and the Browse button.
 * 
 * <br> Subclasses should implement abstract methods.
 * 
 *
 */
public abstract class CSVImporterAbstractDialog extends BaseDialog implements EncodingProvider {

	/**
	 * Three columns so the file label, text box and browse button share one row; the encoding
	 * label and combo then start the next row.
	 */
	private static final int CONTAINER_GRID_LAYOUT_NUM_COLUMNS = 3;

	/**
	 * An empty String.
	 */
	protected static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * The CSV extension.
	 */
	protected static final String CSV_EXTENSION = CSVImporterUIPlugin.getDefault()
	        .getResourceString(GlobalResourceKeys.EXTENSION_CSV_RESOURCE_KEY);

	private static final String[] CSV_EXTENSIONS = { "*" + CSV_EXTENSION }; //$NON-NLS-1$

	private static final String DEFAULT_FILENAME_SPECIFIER = "_exchange"; //$NON-NLS-1$

	private Site _site = null;
	/**
	 * The absolute name of the file.
	 */
	private String _fileName = EMPTY_STRING;
	/**
	 * The widget for typing the absolute name of the file.
	 */
	private Text _fileText = null;

	/**
	 * The modifyListener for the file widget.
	 */
	private ModifyListener _modifyListener = null;

	/**
	 * The default csv exchange file.
	 */
	private File _defaultCSVExchangeFile = null;

	/**
	 * The selected character encoding.
	 */
	private Charset _encoding = null;
	
	private boolean _autodetect = false;

	/**
	 * Constructs a new CSVImporterDialog.
	 * @param site : a Site
	 * @param parentShell : a Shell
	 * @param autodetect : boolean if auto detection for encoding is needed
	 */
	public CSVImporterAbstractDialog(Site site, Shell parentShell, boolean autodetect) {
		super(parentShell);
		this._site = site;
		_autodetect = autodetect;
		// Computed once here, so the default file name reflects the site at construction time
		// only.
		_defaultCSVExchangeFile = computeDefaultCSVExchangeFile();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		// field container

		// create a composite with standard margins and spacing
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayoutFactory.swtDefaults().numColumns(CONTAINER_GRID_LAYOUT_NUM_COLUMNS).applyTo(container);

		// create a label
		Label fileLabel = new Label(container, SWT.NONE);
		fileLabel.setText(getFileLabelText());
		GridDataFactory.swtDefaults().applyTo(fileLabel);

		// create file text widget
		_fileText = new Text(container, SWT.BORDER);
		GridDataFactory.swtDefaults().align(GridData.FILL, GridData.CENTER).grab(true, false).applyTo(_fileText);
		_fileText.addModifyListener(getModifyListener());
		// The modify listener is attached before the text is set, so setting the default name
		// already triggers an enablement check; at that point the OK button does not exist yet and
		// nothing is changed.
		_fileText.setText(getAbsoluteDefaultFileName());

		// create file browse button
		Button fileBrowseButton = new Button(container, SWT.NONE);
		fileBrowseButton.setText(CSVImporterUIPlugin.getDefault().getResourceString(CSVImporterResourceKeys.KEY_BROWSE_BUTTON));
		fileBrowseButton.addSelectionListener(getSelectionListener());
		//select the encoding
		CLabel cLabel = new CLabel(container, SWT.NONE);
		cLabel.setText(ServicesPresentationPlugin.getDefault()
		        .getResourceString(PresentationResourceKeys.DIALOGS_SELECT_ENCODING_TEXT));
		GridDataFactory.swtDefaults().align(SWT.END, SWT.BOTTOM).applyTo(cLabel);
		ComboViewer encodingCombo = new ComboViewer(container, SWT.NONE);

		CharsetContentProvider charsetContentProvider = new CharsetContentProvider(_autodetect);

		encodingCombo.setContentProvider(charsetContentProvider);
		encodingCombo.setLabelProvider(new CharsetLabelProvider());
		
		// The listener is registered before setInput and the default selection, so the initial
		// selection already fills _encoding.
		encodingCombo.addSelectionChangedListener(_encodingChangedListener);
		
		encodingCombo.setInput(charsetContentProvider);
		//default set
		if(charsetContentProvider.getElements(null).length != 0){
			encodingCombo.setSelection(new StructuredSelection(charsetContentProvider.getElements(null)[0]));
		}

		return container;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// create ok button
		createButton(parent, IDialogConstants.OK_ID, CSVImporterUIPlugin.getDefault()
		        .getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY), true);
		// The OK button is created just above, so this is the first point where the enablement can
		// actually be applied to it.
		updateOkButtonEnablement();

		// create cancel button
		createButton(parent, IDialogConstants.CANCEL_ID, CSVImporterUIPlugin.getDefault()
		        .getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);

		changeSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(getTitle());
		newShell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean close() {
		// The text is copied into _fileName before the widgets are disposed; after close
		// getFileName is the only way to read what was typed, and it stays empty if the widget was
		// already gone.
		if(CoreUIUtils.isWidgetAvailable(getFileText())){
			_fileName = getFileText().getText();
		}
		return super.close();
	}

	@Override
	protected String getDialogSettingsSectionId() {
		return null;
	}

	@Override
	protected String getExtendedCycleViewHandlerId() {
		return null;
	}

	/**
	 * Returns the encoding, which is used for the CSV file
	 * @return Charset : selected encoding
	 */
	public Charset getFileEncoding() {
		return _encoding;
	}

	/**
	 * Returns if the OKButton enablement depends on the file name specified or not. 
	 * @param fileName : the file name
	 * @return boolean : if the OKButton should be enabled
	 */
	protected abstract boolean isOkButtonEnabled(String fileName);

	/**
	 * Returns the SelectionListener that contains the behavior of the
	 * browse button
	 * @return SelectionListener 
	 */
	protected abstract SelectionListener getSelectionListener();

	/**
	 * Returns the text that is used as the label of the text box of the dialog
	 * @return String 
	 */
	protected abstract String getFileLabelText();

	/**
	 * Returns the title of the dialog.
	 * @return String
	 */
	protected abstract String getTitle();
	
	/**
	 * Gets the name of the file/directory from a SaveDialog.
	 * @return  String
	 */
	public abstract String getFileNameFromSaveDialog();

	/**
	 * Only selections holding a CharsetProvider change _encoding; empty or other selections keep
	 * the previous value.
	 */
	private ISelectionChangedListener _encodingChangedListener = new ISelectionChangedListener() {

		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			ISelection selection = event.getSelection();
			if (selection == null) {
				return;
			}
			// The cast assumes the combo viewer always delivers a structured selection.
			IStructuredSelection strucSelection = (IStructuredSelection) selection;
			Object selectedObject = strucSelection.getFirstElement();
			if (selectedObject == null) {
				return;
			}
			if (selectedObject instanceof CharsetProvider) {
				CharsetProvider provider = (CharsetProvider) selectedObject;

				_encoding = provider.getCharset();
			}
			
		}
	};
	
	/**
	 * Returns the ModifyListener used for the fileText field.
	 * @return ModifyListener
	 */
	private ModifyListener getModifyListener() {
		// Created lazily and reused, so repeated calls hand out the same listener instance.
		if(_modifyListener == null){
			_modifyListener = new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					updateOkButtonEnablement();
				}
			};
		}
		return _modifyListener;
	}

	/**
	 * Updates the enablement of the OKButton according to the file name. 
	 */
	protected void updateOkButtonEnablement() {
		boolean enabled = false;
		// The trimmed text is passed on, so a name of only blanks reaches isOkButtonEnabled as an
		// empty string.
		if(CoreUIUtils.isWidgetAvailable(getFileText()) && getFileText().getText() != null){
			String trimmedText = getFileText().getText().trim();
			if(isOkButtonEnabled(trimmedText)){
				enabled = true;
			}
		}

		// Guarded because this also runs from the modify listener before the button bar exists.
		if(CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.OK_ID))){
			getButton(IDialogConstants.OK_ID).setEnabled(enabled);
		}
	}

	/**
	 * Computes a default file for import/exports.
	 * @return File : the default file
	 */
	private File computeDefaultCSVExchangeFile() {
		// Returns null without a site or storage location; callers then show an empty default
		// name.
		if (getSite() != null) {

			final File storageLocationFile = getSite().getInfo().getStorageLocation();
			if (storageLocationFile != null) {

				String path = storageLocationFile.getAbsolutePath();
				// Only the last ".fsc" is cut, together with anything after it. Example:
				// "/data/plant.fsc" becomes "/data/plant_exchange" followed by the CSV extension.
				int pos = path.lastIndexOf(".fsc"); //$NON-NLS-1$
				if (pos > -1) {
					path = path.substring(0, pos);
				}

				StringBuilder result = new StringBuilder(path);
				result.append(DEFAULT_FILENAME_SPECIFIER);
				result.append(CSV_EXTENSION);

				return new File(result.toString());
			}
		}
		return null;
	}

	/**
	 * Returns the absolute name of a file that can be used as default
	 * by TextBox.
	 * @return String
	 */
	protected String getAbsoluteDefaultFileName() {
		String result = EMPTY_STRING;
		final File defaultExchangeFile = getDefaultCSVExchangeFile();
		if (defaultExchangeFile != null) {
			result = defaultExchangeFile.getAbsolutePath();
		}
		return result;
	}

	/**
	 * Returns the {@link Site}.
	 * @return Site
	 */
	protected Site getSite() {
		return _site;
	}

	/**
	 * Returns the fileText widget.
	 * @return Text
	 */
	protected Text getFileText() {
		return _fileText;
	}

	/**
	 * Returns the absolute name of a file or directory.
	 * @return String
	 */
	public String getFileName() {
		return _fileName;
	}

	/**
	 * Returns the defaultCSVExchangeFile.
	 * @return File
	 */
	protected File getDefaultCSVExchangeFile() {
		return _defaultCSVExchangeFile;
	}

	/**
	 * Returns a copy of the CSV_EXTENSIONS array. Hence the array will
	 * be always safe.
	 *
	 * @return a copy of the CSV_EXTENSIONS array.
	 */
	public static String[] getFileExtensions() {
		// A copy is returned so callers cannot alter the shared static array.
		return Arrays.copyOf(CSV_EXTENSIONS, CSV_EXTENSIONS.length);
	}
}
