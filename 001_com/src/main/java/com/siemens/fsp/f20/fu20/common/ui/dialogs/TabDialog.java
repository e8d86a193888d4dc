/*
 * Edits the properties of a site in a tabbed dialog and returns the entered values through
 * getters. createDialogArea adds a label and a text field for each property of the site
 * information element, keyed by property in _fields, and for a new site a file tab prefilled with
 * a path under the storage location. okPressed converts each field through
 * ModelModifier.convertValue into _siteProperties, stops at the first value that fails to convert,
 * then requires a non-blank file name when the file tab exists. The dialog closes with OK only
 * when every check passes; callers then read getSitePropertiesMap and getFileName.
 */
package com.siemens.fsp.f20.fu20.common.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelModifier;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog of the properties of a site: one tab with a field per property of the site information, and for a new
 * site a tab with the file the site is saved to. On OK the entered values are checked and kept in the site
 * properties map.
 */
public class TabDialog extends TitleAreaDialog
{
    /**
     * Prepended to every resource key; for example, "title" becomes "dialogs.tabdialog.title".
     */
    private static final String KEY_PREFIX = "dialogs.tabdialog."; //$NON-NLS-1$

    /**
     * May be null; then there is no site information element, no property fields and an empty site
     * name.
     */
    private final Site _site;

    private final boolean _isReadOnly;

    private final boolean _isFileNameEditable;

    /**
     * Insertion order follows the properties, so conversion and the first reported error follow
     * the on-screen order.
     */
    private final Map<Property, Text> _fields = new LinkedHashMap<Property, Text>();

    /**
     * Rebuilt on each OK press; after a failed press it holds only the fields before the one that
     * failed.
     */
    private final Map<String, Object> _siteProperties = new LinkedHashMap<String, Object>();

    /**
     * Non-null only when the file tab was built; okPressed checks the file name only in that case.
     */
    private Text _fileText;

    /**
     * Stays null until an OK press with the file tab reads the field.
     */
    private String _fileName;

    /**
     * The properties of the loaded site, editable, without file.
     *
     * @param parentShell the parent shell
     */
    public TabDialog(final Shell parentShell)
    {
        // The dialog edits the site currently held by ModelHolder.
        this(parentShell, ModelHolder.getInstance().getSite(), false, false);
    }

    /**
     * @param parentShell the parent shell
     * @param site the site
     * @param isReadOnly true to show the properties only
     * @param isFileNameEditable true to ask for the file the site is saved to
     */
    public TabDialog(final Shell parentShell, final Site site, final boolean isReadOnly,
        final boolean isFileNameEditable)
    {
        super(parentShell);
        _site = site;
        _isReadOnly = isReadOnly;
        _isFileNameEditable = isFileNameEditable;
        // Adds resizing to the default shell style.
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    private static String getText(final String key)
    {
        return CommonUIPlugin.getDefault().getResourceString(KEY_PREFIX + key);
    }

    private ConfigElement getSiteInfo()
    {
        // Null when there is no site; callers treat null as "no properties".
        return _site == null ? null : SiteElementUtils.getSiteInfoElement(_site.getRootElement());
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
        final TabFolder folder = new TabFolder(area, SWT.NONE);
        folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        final Composite properties = createTab(folder, getText("tab.properties")); //$NON-NLS-1$
        final ConfigElement siteInfo = getSiteInfo();
        if (siteInfo != null)
        {
            for (final Property property : siteInfo.getElementType().getAllProperties())
            {
                new Label(properties, SWT.NONE).setText(property.getName());
                final Text text = new Text(properties, SWT.BORDER);
                text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
                text.setText(toText(siteInfo.get(property.getName())));
                // Read-only fields are still created and still converted on OK.
                text.setEditable(!_isReadOnly);
                _fields.put(property, text);
            }
        }
        if (_isFileNameEditable)
        {
            final Composite file = createTab(folder, getText("tab.file")); //$NON-NLS-1$
            new Label(file, SWT.NONE).setText(getText("file")); //$NON-NLS-1$
            _fileText = new Text(file, SWT.BORDER);
            _fileText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
            // With no site information or no "siteName" value the name is "", so the prefilled
            // path comes from the storage location alone.
            final Object siteName = siteInfo == null ? null : siteInfo.get("siteName"); //$NON-NLS-1$
            _fileText.setText(new File(SiteManager.getDefault().getStorageLocation(), toText(siteName)).getPath());
        }
        return area;
    }

    private static Composite createTab(final TabFolder folder, final String title)
    {
        final TabItem item = new TabItem(folder, SWT.NONE);
        item.setText(title);
        final Composite tab = new Composite(folder, SWT.NONE);
        tab.setLayout(new GridLayout(2, false));
        // Binding the composite to the tab item makes it that tab's page; its two-column grid
        // holds label and field pairs.
        item.setControl(tab);
        return tab;
    }

    private static String toText(final Object value)
    {
        if (value == null)
        {
            return ""; //$NON-NLS-1$
        }
        try
        {
            // The value is converted to the type of the "" target, a String; if that fails, its
            // toString() is used instead of failing the dialog.
            return String.valueOf(TypeConverterService.getInstance().convertToType(value, "")); //$NON-NLS-1$
        }
        catch (final ConvertException exception)
        {
            return value.toString();
        }
    }

    @Override
    protected void createButtonsForButtonBar(final Composite parent)
    {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected void okPressed()
    {
        // Cleared first so values from an earlier OK press are not kept.
        _siteProperties.clear();
        final ConfigElement siteInfo = getSiteInfo();
        for (final Map.Entry<Property, Text> field : _fields.entrySet())
        {
            try
            {
                // Each raw text is converted against the property, with the site information
                // element as the only target, and stored under the property name.
                _siteProperties.put(field.getKey().getName(), ModelModifier.convertValue(
                    Collections.singletonList(siteInfo), field.getKey(), field.getValue().getText()));
            }
            catch (final ConvertException exception)
            {
                // The error shows the property name and the conversion message, for example "name:
                // message". Focus moves to that field and the dialog stays open.
                setErrorMessage(field.getKey().getName() + ": " + exception.getMessage()); //$NON-NLS-1$
                field.getValue().setFocus();
                return;
            }
        }
        if (_fileText != null)
        {
            // A name of only blanks trims to "" and is rejected.
            _fileName = _fileText.getText().trim();
            if (_fileName.isEmpty())
            {
                setErrorMessage(getText("error.nofile")); //$NON-NLS-1$
                return;
            }
        }
        // Reached only when every conversion and the file check passed; super.okPressed sets the
        // OK code and closes.
        super.okPressed();
    }

    /**
     * @return the entered values by property name (after OK)
     */
    public Map<String, Object> getSitePropertiesMap()
    {
        return _siteProperties;
    }

    /**
     * @return the file the site is saved to (after OK), or null without file tab
     */
    public String getFileName()
    {
        return _fileName;
    }
}
