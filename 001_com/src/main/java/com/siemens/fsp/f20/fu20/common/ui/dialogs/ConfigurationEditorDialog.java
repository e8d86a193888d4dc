package com.siemens.fsp.f20.fu20.common.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog choosing the BDV (and, with several licenses, the business channel) a configuration is based on, e.g.
 * for a conversion. The texts come from the properties "title", "message" and "action.button" (resource keys).
 */
public class ConfigurationEditorDialog extends TitleAreaDialog
{
    /** Property: resource key of the title. */
    public static final String TITLE_PROPERTY = "title"; //$NON-NLS-1$

    /** Property: resource key of the message. */
    public static final String MESSAGE_PROPERTY = "message"; //$NON-NLS-1$

    /** Property: resource key of the text of the action button. */
    public static final String ACTION_BUTTON_PROPERTY = "action.button"; //$NON-NLS-1$

    /** The BDV and business channel chosen. */
    public static final class ConversionParamsHolder
    {
        private final BDVInfo _bdvInfo;

        private final String _bcid;

        /**
         * Built only by this dialog, after OK with a BDV chosen.
         */
        ConversionParamsHolder(final BDVInfo bdvInfo, final String bcid)
        {
            _bdvInfo = bdvInfo;
            _bcid = bcid;
        }

        /**
         * @return the BDV chosen
         */
        public BDVInfo getBDVInfo()
        {
            return _bdvInfo;
        }

        /**
         * @return the business channel id of the license chosen
         */
        public String getBCID()
        {
            return _bcid;
        }
    }

    private final List<BDVInfo> _bdvInfos;

    private final List<FU20License> _licenses;

    private final Map<String, String> _properties;

    private ComboViewer _bdvCombo;

    private ComboViewer _licenseCombo;

    private BDVInfo _selectedBDV;

    private FU20License _selectedLicense;

    private ConfigurationEditorDialog(final Shell shell, final Collection<BDVInfo> bdvInfos,
        final List<FU20License> licenses, final Map<String, String> properties)
    {
        super(shell);
        // Copied into a list so the first BDV can be taken by index and preselected.
        _bdvInfos = new ArrayList<BDVInfo>(bdvInfos);
        // Null licenses means no license row; chooseBDV always passes null.
        _licenses = licenses;
        _properties = properties;
    }

    /**
     * Lets the user choose a BDV.
     *
     * @param bdvInfos the BDVs to choose from
     * @param properties the texts (resource keys)
     * @return the BDV chosen, or null if cancelled
     */
    public static BDVInfo chooseBDV(final Collection<BDVInfo> bdvInfos, final Map<String, String> properties)
    {
        final ConversionParamsHolder holder = open(bdvInfos, null, properties);
        return holder == null ? null : holder.getBDVInfo();
    }

    /**
     * Lets the user choose a BDV and a license (business channel).
     *
     * @param bdvInfos the BDVs to choose from
     * @param licenses the licenses to choose from
     * @param properties the texts (resource keys)
     * @return the choice, or null if cancelled
     */
    public static ConversionParamsHolder chooseConversionParams(final Collection<BDVInfo> bdvInfos,
        final List<FU20License> licenses, final Map<String, String> properties)
    {
        return open(bdvInfos, licenses, properties);
    }

    private static ConversionParamsHolder open(final Collection<BDVInfo> bdvInfos, final List<FU20License> licenses,
        final Map<String, String> properties)
    {
        final ConfigurationEditorDialog dialog = new ConfigurationEditorDialog(CoreUIUtils.getWorkbenchWindowShell(),
            bdvInfos, licenses, properties);
        // Cancel, closing the dialog and OK without a BDV chosen all give null.
        if (dialog.open() != Window.OK || dialog._selectedBDV == null)
        {
            return null;
        }
        // The business channel is the id of the license's org unit, null without license row or
        // selection.
        return new ConversionParamsHolder(dialog._selectedBDV,
            dialog._selectedLicense == null ? null : dialog._selectedLicense.getOrgUnit().getID());
    }

    private String getText(final String property)
    {
        final String key = _properties == null ? null : _properties.get(property);
        // A missing property or map gives an empty text; for the action button this falls back to
        // the OK label.
        return key == null ? "" : CoreUIPlugin.getDefault().getResourceString(key); //$NON-NLS-1$
    }

    @Override
    protected void configureShell(final Shell shell)
    {
        super.configureShell(shell);
        shell.setText(getText(TITLE_PROPERTY));
    }

    @Override
    protected Control createDialogArea(final Composite parent)
    {
        final Composite area = (Composite)super.createDialogArea(parent);
        setTitle(getText(TITLE_PROPERTY));
        setMessage(getText(MESSAGE_PROPERTY));
        final Composite content = new Composite(area, SWT.NONE);
        content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        content.setLayout(new GridLayout(2, false));
        new Label(content, SWT.NONE).setText("BDV"); //$NON-NLS-1$
        _bdvCombo = createCombo(content, _bdvInfos);
        // The license row is shown whenever a list was given, even an empty one.
        if (_licenses != null)
        {
            new Label(content, SWT.NONE).setText(CoreUIPlugin.getDefault().getResourceString(
                "dialogs.configurationeditordialog.license")); //$NON-NLS-1$
            _licenseCombo = createCombo(content, _licenses);
        }
        return area;
    }

    private static ComboViewer createCombo(final Composite parent, final List<?> input)
    {
        final ComboViewer combo = new ComboViewer(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
        combo.getControl().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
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
                // A license reads as "name (type)", e.g. org unit "North" with type "Primary"
                // gives "North (Primary)".
                return element instanceof FU20License ? ((FU20License)element).getOrgUnit().getName() + " (" //$NON-NLS-1$
                    + ((FU20License)element).getLicenseTypeName() + ")" : super.getText(element); //$NON-NLS-1$
            }
        });
        combo.setInput(input);
        // The first entry is preselected, so OK takes it without a choice; an empty list leaves no
        // selection.
        if (!input.isEmpty())
        {
            combo.setSelection(new StructuredSelection(input.get(0)));
        }
        return combo;
    }

    @Override
    protected void createButtonsForButtonBar(final Composite parent)
    {
        final String action = getText(ACTION_BUTTON_PROPERTY);
        createButton(parent, IDialogConstants.OK_ID, action.isEmpty() ? IDialogConstants.OK_LABEL : action, true)
            .setEnabled(!_bdvInfos.isEmpty());
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected void okPressed()
    {
        // Read before super.okPressed closes the dialog and disposes the combos.
        _selectedBDV = (BDVInfo)((IStructuredSelection)_bdvCombo.getSelection()).getFirstElement();
        _selectedLicense = _licenseCombo == null ? null
            : (FU20License)((IStructuredSelection)_licenseCombo.getSelection()).getFirstElement();
        super.okPressed();
    }
}
