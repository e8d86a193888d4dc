/*
 * Asks how a new configuration is started and returns that choice as the dialog's return code.
 * createDialogArea builds three radio rows, a BDV combo, a combo of the usable licenses and a site
 * path field with a browse button. The radio listeners keep the current choice in _way. okPressed
 * reads all inputs, checks only those that the chosen way needs, then sets the return code to _way
 * and closes, so open() returns UPLOAD_ID, NEW_ID, COPY_ID or the cancel code. The getters return
 * what was read at the last OK press.
 */
package com.siemens.fsp.f20.fu20.common.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20LicenseComparator;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.filters.ReturnAllFilter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog starting a new configuration, in one of three ways: uploaded from a panel ({@value #UPLOAD_ID}), new from
 * a BDV under a license ({@value #NEW_ID}) or as a copy of an existing site ({@value #COPY_ID}). The way chosen
 * is the return code of {@link #open()}.
 */
public class CreateDialog extends TitleAreaDialog
{
    /** Return code: upload the configuration from a panel. */
    public static final int UPLOAD_ID = 2;

    /** Return code: new configuration from a BDV. */
    public static final int NEW_ID = 3;

    /** Return code: copy of an existing site. */
    public static final int COPY_ID = 4;

    /** Order of the licenses offered. */
    public static final Comparator<FU20License> FU20_LICENSE_COMPARATOR = new FU20LicenseComparator();

    /**
     * Prepended to every resource key; for example, "title" becomes "dialogs.createdialog.title".
     */
    private static final String KEY_PREFIX = "dialogs.createdialog."; //$NON-NLS-1$

    /**
     * Starts at NEW_ID, so that radio is selected when the dialog opens; the radio listeners
     * change it.
     */
    private int _way = NEW_ID;

    private ComboViewer _bdvCombo;

    private ComboViewer _licenseCombo;

    private Text _siteText;

    private BDVInfo _selectedBDVInfo;

    private FU20License _selectedLicense;

    /**
     * The trimmed site field text, read on every OK press even when another way is chosen.
     */
    private String _basedOnSitePath;

    /**
     * @param parentShell the parent shell
     */
    public CreateDialog(final Shell parentShell)
    {
        super(parentShell);
    }

    /**
     * @param license a license
     * @return true if the license allows to engineer configurations: a primary or secondary license that has not
     *         expired
     */
    public static boolean isAppropriate(final FU20License license)
    {
        // Both parts must hold: a license whose type is neither PRIMARY nor SECONDARY is rejected
        // whatever its date, and a PRIMARY one is rejected when isBefore(now) is true.
        return (IdentityType.PRIMARY.equals(license.getLicenseType())
            || IdentityType.SECONDARY.equals(license.getLicenseType())) && !license.isBefore(new Date());
    }

    private static String getText(final String key)
    {
        // Key lookup and any fallback for missing keys are left to CommonUIPlugin.
        return CommonUIPlugin.getDefault().getResourceString(KEY_PREFIX + key);
    }

    @Override
    protected void configureShell(final Shell shell)
    {
        super.configureShell(shell);
        shell.setText(getText("title")); //$NON-NLS-1$
    }

    @Override
    protected Control createDialogArea(final Composite parent)
    {
        final Composite area = (Composite)super.createDialogArea(parent);
        setTitle(getText("title")); //$NON-NLS-1$
        setMessage(getText("message")); //$NON-NLS-1$
        final Composite content = new Composite(area, SWT.NONE);
        content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Three columns: each radio spans all three, each label is followed by a combo spanning
        // two, and the site field spans two with the browse button in the third.
        content.setLayout(new GridLayout(3, false));
        createWay(content, NEW_ID, "new"); //$NON-NLS-1$
        new Label(content, SWT.NONE).setText("BDV"); //$NON-NLS-1$
        // The BDV list is copied into a List<Object> to fit createCombo's parameter type.
        _bdvCombo = createCombo(content, new ArrayList<Object>(BDVManager.getDefault().getAllBDVInfosFromBDVDir()));
        new Label(content, SWT.NONE).setText(getText("license")); //$NON-NLS-1$
        _licenseCombo = createCombo(content, new ArrayList<Object>(getAppropriateLicenses()));
        createWay(content, COPY_ID, "copy"); //$NON-NLS-1$
        _siteText = new Text(content, SWT.BORDER);
        _siteText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        final Button browse = new Button(content, SWT.PUSH);
        browse.setText(getText("browse")); //$NON-NLS-1$
        browse.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                // A cancelled file dialog returns null, which leaves the field unchanged.
                final String path = new FileDialog(getShell(), SWT.OPEN).open();
                if (path != null)
                {
                    _siteText.setText(path);
                }
            }
        });
        // The upload way has no inputs of its own, so okPressed checks nothing for it.
        createWay(content, UPLOAD_ID, "upload"); //$NON-NLS-1$
        return area;
    }

    private void createWay(final Composite parent, final int way, final String key)
    {
        final Button radio = new Button(parent, SWT.RADIO);
        radio.setText(getText(key));
        radio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
        // Only the radio matching the initial _way starts selected.
        radio.setSelection(way == _way);
        radio.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                // SWT sends a selection event to the radio being deselected as well as the one
                // being selected, so only the one that is now selected writes _way.
                if (radio.getSelection())
                {
                    _way = way;
                }
            }
        });
    }

    private static List<FU20License> getAppropriateLicenses()
    {
        final List<FU20License> licenses = new ArrayList<FU20License>();
        // All licenses are fetched, then only FU20License entries that pass isAppropriate are
        // kept.
        for (final TuriaLicense license : LicenseManagerFactory.getInstance().getLicenses(ReturnAllFilter.INSTANCE))
        {
            if ((Object)license instanceof FU20License && isAppropriate((FU20License)(Object)license))
            {
                licenses.add((FU20License)(Object)license);
            }
        }
        // Sorting decides which license is first and therefore preselected by createCombo.
        licenses.sort(FU20_LICENSE_COMPARATOR);
        return licenses;
    }

    private static ComboViewer createCombo(final Composite parent, final List<Object> input)
    {
        final ComboViewer combo = new ComboViewer(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
        combo.getControl().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        combo.setContentProvider(ArrayContentProvider.getInstance());
        combo.setLabelProvider(new LabelProvider()
        {
            @Override
            public String getText(final Object element)
            {
                if (element instanceof BDVInfo)
                {
                    return PresentationFilteringUtils.getBDVText((BDVInfo)element);
                }
                // Licenses show only their org unit name here.
                return element instanceof FU20License ? ((FU20License)element).getOrgUnit().getName()
                    : super.getText(element);
            }
        });
        combo.setInput(input);
        // The first entry is preselected so OK works without touching the combo. An empty list
        // leaves the selection empty, which the new way reports as an error.
        if (!input.isEmpty())
        {
            combo.setSelection(new StructuredSelection(input.get(0)));
        }
        return combo;
    }

    @Override
    protected void createButtonsForButtonBar(final Composite parent)
    {
        // OK is always enabled; the inputs are checked in okPressed.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected void okPressed()
    {
        // All three inputs are read whatever the way, so the getters reflect the last OK press.
        _selectedBDVInfo = (BDVInfo)((IStructuredSelection)_bdvCombo.getSelection()).getFirstElement();
        _selectedLicense = (FU20License)((IStructuredSelection)_licenseCombo.getSelection()).getFirstElement();
        _basedOnSitePath = _siteText.getText().trim();
        // If no license is usable, the license combo is empty, its selection is null and the
        // dialog stays open with this error.
        if (_way == NEW_ID && (_selectedBDVInfo == null || _selectedLicense == null))
        {
            setErrorMessage(getText("error.nobdvorlicense")); //$NON-NLS-1$
            return;
        }
        // A path of only blanks, such as "  ", trims to "" and is rejected for the copy way.
        if (_way == COPY_ID && _basedOnSitePath.isEmpty())
        {
            setErrorMessage(getText("error.nosite")); //$NON-NLS-1$
            return;
        }
        // The return code is set to the way itself instead of calling super.okPressed, which would
        // set the OK code; callers compare the result of open() against the way constants.
        setReturnCode(_way);
        close();
    }

    /**
     * @return the business channel id of the license chosen for a new configuration, or null
     */
    public String getSelectedFS20LicenseID()
    {
        // The ID of the chosen license's org unit. It is set after any OK press, not only for the
        // new way.
        return _selectedLicense == null ? null : _selectedLicense.getOrgUnit().getID();
    }

    /**
     * @return the BDV chosen for a new configuration, or null
     */
    public BDVInfo getSelectedBDVInfo()
    {
        return _selectedBDVInfo;
    }

    /**
     * @return the path of the site to copy, or null
     */
    public String getBasedOnSitePath()
    {
        return _basedOnSitePath;
    }
}
