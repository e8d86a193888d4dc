/*
 * Lets the user pick license files, either through a multi-select file dialog or by typing them
 * into one text field joined by the platform path separator, and then retrieves licenses from
 * those files. The page is complete whenever that field holds text. When execute is called,
 * getFiles splits the field and keeps only paths that exist. It then runs
 * GetLicensesFromFilesProcess under a busy cursor through RetrieveRunnable, which writes its
 * result into the shared executed flag. Labels, titles and messages are plugin resource strings
 * looked up by index in the static key arrays.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A page to enable the user to select the license files to be added and start the file retrieval.
 */
public class OfflineRetrievePage extends LicenseMainPage implements LicensePageManager {

	// Strings are stored masked and unmasked when the class is loaded.
	public static final String NAME = unmask(toChars("")); //$NON-NLS-1$

	/**
	 * Keys are looked up by index: 0 cancel message, 1 success message, 2 description, 3 title, 4
	 * error detail, 5 files label, 6 label beside the initial text, 7 browse button, 8 full-width
	 * label, 9 group title, so reordering the entries changes which text appears where.
	 */
	private static final String[] resourceKeys = new String[] {
			unmask(toChars("")), //$NON-NLS-1$
			unmask(toChars("")), //$NON-NLS-1$
			unmask(toChars("")), //$NON-NLS-1$
			unmask(toChars("")), //$NON-NLS-1$
			unmask(toChars("")), //$NON-NLS-1$
			unmask(toChars("")), //$NON-NLS-1$
			unmask(toChars("")), //$NON-NLS-1$
			unmask(toChars("")), //$NON-NLS-1$
			unmask(toChars("")), //$NON-NLS-1$
			unmask(toChars("")), //$NON-NLS-1$
	};
	/**
	 * pendingKeys and pathKeys are passed to the file dialog as filter names and filter
	 * extensions, which SWT pairs by index, so both arrays need the same number of entries.
	 */
	private static final String[] pendingKeys = new String[] { unmask(toChars("")) }; //$NON-NLS-1$
	private static final String[] pathKeys = new String[] { unmask(toChars("")) }; //$NON-NLS-1$
	
	
	/**
	 * The browse listener joins selected paths with PATH_SEPARATOR and getFiles splits on it, so
	 * both sides must keep using this same separator.
	 */
	public static final String PATH_SEPARATOR = File.pathSeparator;
	public static final String SEPARATOR = File.separator;

	/**
	 * Stays null until createControl runs, which is why getFiles checks for null.
	 */
	private Text filesText = null;
	private String initialText;

	/**
	 * Written by RetrieveRunnable inside BusyIndicator.showWhile, which runs the runnable
	 * synchronously, so execute can read it as soon as showWhile returns.
	 */
	private boolean executed;

	public OfflineRetrievePage() {
		this(""); //$NON-NLS-1$
	}

	public OfflineRetrievePage(String text) {
		super(NAME);
		setTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[3]));
		setDescription(LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[2]));
		setPageComplete(false);
		initialText = text;
	}

	@Override
	public void createControl(Composite contentArea, Group mainGroup) {

		mainGroup.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[9]));
		GridLayoutFactory.swtDefaults().numColumns(4).equalWidth(false).spacing(20, 15).margins(15, 15)
				.applyTo(mainGroup);

		Label fileLabel = new Label(mainGroup, SWT.NONE);
		fileLabel.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[8]));
		GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).span(4, 1).applyTo(fileLabel);

		Label vendorLabel = new Label(mainGroup, SWT.NONE);
		vendorLabel.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[6]));
		GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(vendorLabel);

		Text text = new Text(mainGroup, SWT.BORDER | SWT.WRAP | SWT.MULTI);
		text.setEnabled(true);
		text.setEditable(false);
		text.setText(initialText);

		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).span(3, 1).indent(40, 0)
				.applyTo(text);

		// Caps the read-only text at 30% of the monitor's client width; on a 1920-pixel-wide area,
		// any preferred width above 576 gets a width hint of 576, and the WRAP style moves the
		// rest onto more lines.
		Rectangle bounds = getShell().getMonitor().getClientArea();

		if (text.computeSize(SWT.DEFAULT, SWT.DEFAULT).x > bounds.width * 0.3) {
			GridData layoutData = (GridData) text.getLayoutData();
			layoutData.widthHint = (int) (bounds.width * 0.3);
			text.setLayoutData(layoutData);
			text.getParent().layout();
		}

		Label label = new Label(mainGroup, SWT.NONE);
		label.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[5]));
		GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(label);

		// The label (1 column), the files field (2) and the browse button (1) together fill the
		// group's 4 columns.
		setFilesText(new Text(mainGroup, SWT.SINGLE | SWT.BORDER));
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).span(2, 1).indent(40, 0)
				.applyTo(getFilesText());

		// Completeness is recomputed on every edit, so the wizard buttons follow the field's
		// content.
		getFilesText().addModifyListener(e -> {
			setPageComplete(isPageComplete());
		});

		Button button = new Button(mainGroup, SWT.CENTER);
		button.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[7]));
		GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).hint(100, SWT.DEFAULT).applyTo(button);
		button.addSelectionListener(new BrowseSelectionListener());
	}

	private class BrowseSelectionListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {

			FileDialog dialog = new FileDialog(getShell(), SWT.MULTI | SWT.OPEN);
			dialog.setFilterNames(pendingKeys);
			dialog.setFilterExtensions(pathKeys);
			// open returns null when the dialog is cancelled, and the field then keeps its
			// previous text.
			String fileName = dialog.open();
			if (fileName == null) {
				return;
			}

			// getFileNames gives bare names relative to getFilterPath; choosing a.lic and b.lic in
			// folder D yields "D/a.lic" + PATH_SEPARATOR + "D/b.lic", which replaces the field's
			// text.
			String[] files = dialog.getFileNames();
			StringBuilder fileString = new StringBuilder();
			for (int i = 0; i < files.length; i++) {
				if (i > 0) {
					fileString.append(PATH_SEPARATOR);
				}
				fileString.append(dialog.getFilterPath()).append(SEPARATOR).append(files[i]);
			}
			getFilesText().setText(fileString.toString());

		}
	}

	@Override
	public boolean isPageComplete() {
		// Any non-empty text counts, even whitespace or paths that do not exist; getFiles filters
		// those out later.
		return super.isPageComplete() || getFilesText().getText().length() > 0;
	}

	@Override
	public IWizardPage getNextPage() {
		// Returning null makes this the last page of its flow.
		return null;
	}

	@Override
	public void setPageDefaultFocus() {
		getFilesText().setFocus();
		getFilesText().selectAll();
	}

	@Override
	public boolean execute(LicenseManagerWizard wizard) {
		// executed is reset before each run; if no listed file exists, the runnable never runs and
		// execute returns false.
		Collection<String> files = getFiles();
		executed = false;
		setActionStatus(null);
		if (files != null && !files.isEmpty()) {
			String[] filenames = files.toArray(new String[files.size()]);

			BusyIndicator.showWhile(getShell().getDisplay(), new RetrieveRunnable(this, filenames, wizard));
		}
		// The action status is read only after a successful retrieval; otherwise the restart flag
		// is cleared.
		setRestartNeeded(executed ? getActionStatus().isRestartNeeded() : false);
		return executed;
	}

	private class RetrieveRunnable implements Runnable {
		String[] filenames;
		LicenseManagerWizard wizard;

		public RetrieveRunnable(OfflineRetrievePage offlineRetrievePage, String[] files, LicenseManagerWizard w) {
			filenames = files;
			wizard = w;
		}

		@Override
		public void run() {
			executed = GetLicensesFromFilesProcess.get(wizard, filenames);
		}
	}

	/**
	 * Collects the paths of the entered files that exist.
	 */
	public Collection<String> getFiles() {

		Collection<String> files = new ArrayList<String>();
		Text text = getFilesText();
		if (text == null) {
			return files;
		}
		// Each piece is trimmed and kept only if it exists on disk; "a.lic" + PATH_SEPARATOR + "
		// missing.lic" yields just a.lic when only that file exists.
		String[] filenames = getFilesText().getText().split(PATH_SEPARATOR);
		for (int i = 0; i < filenames.length; i++) {
			File f = new File(filenames[i].trim());
			if (f.exists()) {
				files.add(f.getPath());
			}
		}
		return files;
	}

	protected Text getFilesText() {
		return filesText;
	}

	protected void setFilesText(Text filesText) {
		this.filesText = filesText;
	}

	/**
	 * These three messages map to resourceKeys indices 4, 1 and 0.
	 */
	@Override
	public String getErrorDetailMessage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[4]);
	}

	@Override
	public String getSuccessMessage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[1]);
	}

	@Override
	public String getCancelMessage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[0]);
	}

	/**
	 * For a one-character input, toggles bit 0x20 of that character before it is handed to unmask.
	 */
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x20;
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key that cycles every five positions; index 7 gives 7 %
	 * 5 = 2 and so uses key 46. The result is interned.
	 */
	private static String unmask(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 8;
				break;
			case 1:
				key = 122;
				break;
			case 2:
				key = 46;
				break;
			case 3:
				key = 93;
				break;
			default:
				key = 32;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
