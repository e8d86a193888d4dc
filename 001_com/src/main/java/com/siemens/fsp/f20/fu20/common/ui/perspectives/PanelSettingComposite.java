package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationTemplatesUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Settings of new panels: the panel type, its template and the number of panels to add (at most the free places
 * of the template). The owners of the execute button are told when the settings change.
 */
public class PanelSettingComposite extends Composite
{
    /** The interface all panel types implement. */
    public static final String PANEL_INTERFACE = "PanelInterface"; //$NON-NLS-1$

    private static final String KEY_PREFIX = "perspectives.panelsettingcomposite."; //$NON-NLS-1$

    private final List<String> _typeList = new ArrayList<String>();

    private final Map<String, TemplateHelperElement> _templatesMap = new LinkedHashMap<String, TemplateHelperElement>();

    private final List<ExButtonInterface> _exButtonInterfaces = new ArrayList<ExButtonInterface>();

    private final Combo _typeCombo;

    private final Combo _templateCombo;

    private final Spinner _amountSpinner;

    private final Composite _addsArea;

    private final boolean _isSinglePanel;

    private PanelOptionComposite _panelOptionComposite;

    /**
     * @param parent the parent
     * @param style the style
     * @param focusListener told when a control of the composite gets the focus; may be null
     * @param isSinglePanel true to add one panel only (the amount stays 1)
     */
    public PanelSettingComposite(final Composite parent, final int style, final FocusListener focusListener,
        final boolean isSinglePanel)
    {
        super(parent, style);
        _isSinglePanel = isSinglePanel;
        // Two columns, each label left of its control. The amount row puts the adds area in the
        // second column.
        setLayout(new GridLayout(2, false));
        setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        // createCombo adds a label and then a combo, so the creation order is the row order: type,
        // template, amount.
        _typeCombo = createCombo(getText("type")); //$NON-NLS-1$
        _templateCombo = createCombo(getText("template")); //$NON-NLS-1$
        new Label(this, SWT.NONE).setText(getText("amount")); //$NON-NLS-1$
        // The spinner is the first cell of this area. The owner can put buttons in its second
        // column.
        _addsArea = new Composite(this, SWT.NONE);
        _addsArea.setLayout(new GridLayout(2, false));
        _amountSpinner = new Spinner(_addsArea, SWT.BORDER);
        // A minimum of 0 lets a type without free places end with maximum 0 and amount 0.
        _amountSpinner.setMinimum(0);
        _typeCombo.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                // Rebuilds the templates and the amount range for the new type before the buttons
                // are told.
                refreshTemplateCombo();
                notifyExButtons();
            }
        });
        _templateCombo.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                notifyExButtons();
            }
        });
        // The listener is optional. The adds area itself gets none.
        if (focusListener != null)
        {
            _typeCombo.addFocusListener(focusListener);
            _templateCombo.addFocusListener(focusListener);
            _amountSpinner.addFocusListener(focusListener);
        }
    }

    private Combo createCombo(final String label)
    {
        new Label(this, SWT.NONE).setText(label);
        final Combo combo = new Combo(this, SWT.READ_ONLY | SWT.DROP_DOWN);
        combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        return combo;
    }

    private static String getText(final String key)
    {
        return CommonUIPlugin.getDefault().getResourceString(KEY_PREFIX + key);
    }

    /**
     * @param template a template
     * @return its text: its customer text, else its type name
     */
    public static String getTemplateText(final ConfigElement template)
    {
        // customerText is read only when the element type defines that property. A missing,
        // non-String or empty value falls back to the type name.
        final Object customerText = template.getElementType().getProperty("customerText") != null //$NON-NLS-1$
            ? template.get("customerText") : null; //$NON-NLS-1$
        return customerText instanceof String && !((String)customerText).isEmpty() ? (String)customerText
            : template.getElementType().getTypeName();
    }

    /**
     * @param templateText the text of a template
     * @param templateHelperElement the templates of a type
     * @return the template with the text, or null
     */
    public static ConfigElement findTemplateByName(final String templateText,
        final TemplateHelperElement templateHelperElement)
    {
        if (templateHelperElement != null)
        {
            for (final ConfigElement template : templateHelperElement.getTemplates())
            {
                // The first template with that text is returned.
                if (getTemplateText(template).equals(templateText))
                {
                    return template;
                }
            }
        }
        return null;
    }

    /**
     * Fills a combo with the texts of the templates of a type.
     *
     * @param templateCombo the combo
     * @param elementTypeName the type
     * @param templates the templates
     * @param storedSelection the text to select again
     * @return the index of the stored selection, else of the template named like the type, else 0
     */
    public static int refreshTemplateCombo(final Combo templateCombo, final String elementTypeName,
        final Collection<ConfigElement> templates, final String storedSelection)
    {
        // Each index is taken before the add, so getItemCount is the index of the item being
        // added. For texts [A, B, C], a stored "C" and the type "B", the result is 2; with a
        // stored "X" it is 1; with neither it is 0. With no templates the combo stays empty and 0
        // is returned.
        templateCombo.removeAll();
        int selection = -1;
        int typeNamed = 0;
        for (final ConfigElement template : templates)
        {
            final String text = getTemplateText(template);
            if (text.equals(storedSelection))
            {
                selection = templateCombo.getItemCount();
            }
            if (text.equals(elementTypeName))
            {
                typeNamed = templateCombo.getItemCount();
            }
            templateCombo.add(text);
        }
        return selection >= 0 ? selection : typeNamed;
    }

    /**
     * Reads the panel types and templates that can be added to the loaded site.
     *
     * @return true if there is a panel type to add
     */
    public boolean refreshTypeCombo()
    {
        // The type name is kept before the lists are cleared, so the same type is selected again
        // after the rebuild if it is still offered.
        final String selectedType = getTypeComboSelectionIndex() < 0 ? null
            : _typeList.get(getTypeComboSelectionIndex());
        _typeList.clear();
        _templatesMap.clear();
        // _typeList, _templatesMap and the combo are rebuilt together. Item i of the combo must be
        // _typeList entry i, because the selection index is used on the list.
        _typeCombo.removeAll();
        final ConfigElement model = ModelHolder.getInstance().getModel();
        if (model != null)
        {
            final Map<String, TemplateHelperElement> templates = PresentationTemplatesUtils.getAllElementTemplates(
                Collections.singleton(model), Collections.singleton(SECategory.HARDWARE));
            for (final Map.Entry<String, TemplateHelperElement> entry : templates.entrySet())
            {
                if (isPanelTemplate(entry.getValue()))
                {
                    _typeList.add(entry.getKey());
                    _templatesMap.put(entry.getKey(), entry.getValue());
                    _typeCombo.add(PresentationFilteringUtils.getElementTypeText(entry.getKey()));
                }
            }
        }
        final boolean hasTypes = !_typeList.isEmpty();
        if (hasTypes)
        {
            // indexOf gives -1 when nothing was selected or the type is gone; then the first type
            // is selected.
            _typeCombo.select(Math.max(0, _typeList.indexOf(selectedType)));
        }
        // This also runs without types, to empty the template combo and reset the amount.
        refreshTemplateCombo();
        return hasTypes;
    }

    private static boolean isPanelTemplate(final TemplateHelperElement helper)
    {
        for (final ConfigElement template : helper.getTemplates())
        {
            // A type is offered if any one of its templates implements the panel interface.
            if (template.isInstanceOf(PANEL_INTERFACE))
            {
                return true;
            }
        }
        return false;
    }

    private void refreshTemplateCombo()
    {
        // The text is read before the combo is cleared, so a template with the same text is
        // selected again under the new type.
        final String stored = _templateCombo.getText();
        final int typeIndex = getTypeComboSelectionIndex();
        if (typeIndex < 0)
        {
            _templateCombo.removeAll();
        }
        else
        {
            final String type = _typeList.get(typeIndex);
            _templateCombo.select(refreshTemplateCombo(_templateCombo, type, _templatesMap.get(type).getTemplates(),
                stored));
        }
        // Enabled only when there is a choice. A single template stays selected but disabled.
        _templateCombo.setEnabled(_templateCombo.getItemCount() > 1);
        setupAmountSpinner();
    }

    /**
     * Sets the range of the amount: up to the free places of the type (1 for a single or a standalone panel).
     */
    public void setupAmountSpinner()
    {
        final int typeIndex = getTypeComboSelectionIndex();
        final int count = typeIndex < 0 ? 0 : _templatesMap.get(_typeList.get(typeIndex)).getCount();
        final boolean isSingle = _isSinglePanel
            || (_panelOptionComposite != null && _panelOptionComposite.isStandalonePanelRadioButtonSelected());
        // The maximum is at most 1 when single. A count of 5 gives 1; a count of 0 gives 0.
        final int maximum = isSingle ? Math.min(1, count) : count;
        _amountSpinner.setMaximum(Math.max(0, maximum));
        // Raised to at least 1, then capped at the maximum. Selection 7 with maximum 5 gives 5; 0
        // with maximum 3 gives 1; any value with maximum 0 gives 0.
        _amountSpinner.setSelection(Math.min(Math.max(_amountSpinner.getSelection(), 1), maximum));
        notifyExButtons();
    }

    private void notifyExButtons()
    {
        for (final ExButtonInterface exButton : _exButtonInterfaces)
        {
            exButton.updateExecutionEnablement();
        }
    }

    /**
     * @param exButtonInterface told when the settings change
     */
    public void addExButtonInterface(final ExButtonInterface exButtonInterface)
    {
        _exButtonInterfaces.add(exButtonInterface);
    }

    /**
     * @param panelOptionComposite the options of the new panels (limiting the amount)
     */
    public void setPanelOptionComposite(final PanelOptionComposite panelOptionComposite)
    {
        _panelOptionComposite = panelOptionComposite;
    }

    /**
     * @return true if a template with free places is selected
     */
    public boolean hasTemplatesToAdd()
    {
        final int typeIndex = getTypeComboSelectionIndex();
        // All must hold: a type, a template, free places of the type and an amount above 0.
        return typeIndex >= 0 && getTemplateComboSelectionIndex() >= 0
            && _templatesMap.get(_typeList.get(typeIndex)).getCount() > 0 && getAmountSpinerSelection() > 0;
    }

    /**
     * @param enable true to enable the settings
     */
    public void setPanelSettingEnabled(final boolean enable)
    {
        // Without types the combo stays disabled whatever is asked.
        _typeCombo.setEnabled(enable && !_typeList.isEmpty());
        _templateCombo.setEnabled(enable && _templateCombo.getItemCount() > 1);
        // For a single panel the amount is never enabled here.
        _amountSpinner.setEnabled(enable && !_isSinglePanel);
    }

    /**
     * @param enable true to enable the amount
     */
    public void setAmountSpinerEnabled(final boolean enable)
    {
        _amountSpinner.setEnabled(enable);
    }

    /**
     * @param amount the amount
     */
    public void setAmountSpinerSelection(final int amount)
    {
        _amountSpinner.setSelection(amount);
    }

    /**
     * @return the amount
     */
    public int getAmountSpinerSelection()
    {
        return _amountSpinner.getSelection();
    }

    /**
     * @return true if a type can be chosen
     */
    public boolean isTypeComboEnabled()
    {
        return _typeCombo.isEnabled() && !_typeList.isEmpty();
    }

    /**
     * @return the index of the type selected, or -1
     */
    public int getTypeComboSelectionIndex()
    {
        return _typeCombo.getSelectionIndex();
    }

    /**
     * @return the index of the template selected, or -1
     */
    public int getTemplateComboSelectionIndex()
    {
        return _templateCombo.getSelectionIndex();
    }

    /**
     * @return the text of the template selected
     */
    public String getTemplateComboSelectedTemplate()
    {
        return _templateCombo.getText();
    }

    /**
     * @return the names of the types offered, in the order of the type combo
     */
    public List<String> getTypeList()
    {
        // This is the list itself, cleared and refilled by refreshTypeCombo.
        return _typeList;
    }

    /**
     * @return the templates by type name
     */
    public Map<String, TemplateHelperElement> getTemplatesMap()
    {
        return _templatesMap;
    }

    /**
     * @return the area right of the amount, for the buttons of the owner
     */
    public Composite getAddsArea()
    {
        return _addsArea;
    }

    /**
     * @return true if a control of the composite has the focus
     */
    public boolean isFocusControl()
    {
        final Control focus = getDisplay().getFocusControl();
        // Also true for controls nested deeper, such as the spinner in the adds area.
        return focus != null && CoreUIUtils.isInSubtree(focus, this);
    }
}
