package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Options of new panels: how they are connected (standalone, in a SafeDLink network, by ethernet) and, for
 * ethernet, the sub network they are added to. The owners of the execute button are told when an option changes.
 */
public class PanelOptionComposite extends Composite
{
    /** The type of the sub networks. */
    public static final String SUBNET_TYPE = "SubnetHierarchicalElem"; //$NON-NLS-1$

    private static final String KEY_PREFIX = "perspectives.paneloptioncomposite."; //$NON-NLS-1$

    private final List<ExButtonInterface> _exButtonInterfaces = new ArrayList<ExButtonInterface>();

    private final List<ConfigElement> _subnets = new ArrayList<ConfigElement>();

    private final Button _standaloneButton;

    private boolean _canCreateStandalone = true;

    private final Button _safeDlinkButton;

    private final Button _ethernetButton;

    private final Combo _subnetCombo;

    /**
     * @param parent the parent
     * @param style the style
     * @param focusListener told when a control gets the focus; may be null
     * @param optionListener told when an option is chosen; may be null
     */
    public PanelOptionComposite(final Composite parent, final int style, final FocusListener focusListener,
        final SelectionListener optionListener)
    {
        super(parent, style);
        // Two columns: each radio spans both, and the subnet label and combo share one row.
        setLayout(new GridLayout(2, false));
        setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        final SelectionListener listener = new SelectionAdapter()
        {
            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                // The combo is usable only for ethernet with at least one sub network. This is
                // recomputed on every option change, and the combo's own selection uses this
                // listener too.
                _subnetCombo.setEnabled(_ethernetButton.getSelection() && !_subnets.isEmpty());
                if (optionListener != null)
                {
                    optionListener.widgetSelected(e);
                }
                // The caller's option listener runs first. After it, the execute button owners
                // re-check their enablement.
                notifyExButtons();
            }
        };
        _standaloneButton = createRadio(getText("standalone"), listener, focusListener); //$NON-NLS-1$
        _safeDlinkButton = createRadio(getText("safedlink"), listener, focusListener); //$NON-NLS-1$
        _ethernetButton = createRadio(getText("ethernet"), listener, focusListener); //$NON-NLS-1$
        new Label(this, SWT.NONE).setText(getText("subnet")); //$NON-NLS-1$
        _subnetCombo = new Combo(this, SWT.READ_ONLY | SWT.DROP_DOWN);
        _subnetCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        _subnetCombo.addSelectionListener(listener);
        if (focusListener != null)
        {
            _subnetCombo.addFocusListener(focusListener);
        }
    }

    private Button createRadio(final String text, final SelectionListener listener, final FocusListener focusListener)
    {
        final Button radio = new Button(this, SWT.RADIO);
        radio.setText(text);
        radio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        radio.addSelectionListener(listener);
        if (focusListener != null)
        {
            radio.addFocusListener(focusListener);
        }
        return radio;
    }

    private static String getText(final String key)
    {
        return CommonUIPlugin.getDefault().getResourceString(KEY_PREFIX + key);
    }

    /**
     * Reads the sub networks of the loaded site.
     */
    public void refreshElementTypeCombo()
    {
        final int selected = _subnetCombo.getSelectionIndex();
        // The previous sub network is remembered as an element rather than an index, so the choice
        // survives a changed order.
        final ConfigElement previous = selected < 0 ? null : _subnets.get(selected);
        // _subnets and the combo items stay parallel: combo index i shows _subnets.get(i).
        // getElementTypeComboSelection depends on this.
        _subnets.clear();
        _subnetCombo.removeAll();
        final ConfigElement model = ModelHolder.getInstance().getModel();
        if (model != null && model.isInstanceOf("SiteElem")) //$NON-NLS-1$
        {
            collectSubnets(SiteElementUtils.getGlobalNetworkHierarchicElement(model));
        }
        for (final ConfigElement subnet : _subnets)
        {
            _subnetCombo.add(EOMElementLabelProvider.getInstance().getText(subnet));
        }
        if (!_subnets.isEmpty())
        {
            // indexOf gives -1 when the previous sub network is gone or none was chosen, and max
            // turns that into 0. For example, previous now at index 2 selects 2; removed selects
            // the first entry.
            _subnetCombo.select(Math.max(0, _subnets.indexOf(previous)));
        }
        _subnetCombo.setEnabled(_ethernetButton.getSelection() && !_subnets.isEmpty());
        notifyExButtons();
    }

    /**
     * Depth-first, parent before children, so nested sub networks are listed after the sub network
     * containing them. Children of a sub network are searched too.
     */
    private void collectSubnets(final ConfigElement element)
    {
        if (element != null)
        {
            if (element.isInstanceOf(SUBNET_TYPE))
            {
                _subnets.add(element);
            }
            for (final ConfigElement child : element.getChildren())
            {
                collectSubnets(child);
            }
        }
    }

    /**
     * Offers the connections possible for the site.
     *
     * @param canCreateStandalone true if a standalone panel may be added (the site has no panel yet)
     * @param preferStandalone true to choose standalone when it is possible
     */
    public void setRadioButtons(final boolean canCreateStandalone, final boolean preferStandalone)
    {
        _canCreateStandalone = canCreateStandalone;
        _standaloneButton.setEnabled(canCreateStandalone);
        // Standalone is chosen when allowed and either preferred or no enabled option is selected.
        // isRadioButtonsOK runs after the enablement above, so a selected but now disabled
        // standalone counts as invalid.
        if (canCreateStandalone && (preferStandalone || !isRadioButtonsOK()))
        {
            select(_standaloneButton);
        }
        else if (!isRadioButtonsOK() || (!canCreateStandalone && _standaloneButton.getSelection()))
        {
            select(_safeDlinkButton);
        }
        // Programmatic selection fires no selection event, so the combo state and execute owners
        // are updated here.
        refreshElementTypeCombo();
    }

    private void select(final Button button)
    {
        // Sets all three radios explicitly, because setSelection on an SWT radio does not clear
        // the others in its group.
        _standaloneButton.setSelection(button == _standaloneButton);
        _safeDlinkButton.setSelection(button == _safeDlinkButton);
        _ethernetButton.setSelection(button == _ethernetButton);
    }

    private void notifyExButtons()
    {
        for (final ExButtonInterface exButton : _exButtonInterfaces)
        {
            exButton.updateExecutionEnablement();
        }
    }

    /**
     * @param exButtonInterface told when an option changes
     */
    public void addExButtonInterface(final ExButtonInterface exButtonInterface)
    {
        _exButtonInterfaces.add(exButtonInterface);
    }

    /**
     * @param enable true to enable the options
     */
    public void setPanelOptionEnabled(final boolean enable)
    {
        _safeDlinkButton.setEnabled(enable);
        _ethernetButton.setEnabled(enable);
        // Standalone stays disabled when the site forbids it, even if enable is true.
        _standaloneButton.setEnabled(enable && _canCreateStandalone);
        _subnetCombo.setEnabled(enable && _ethernetButton.getSelection() && !_subnets.isEmpty());
    }

    /**
     * @return the sub network chosen for ethernet panels, else null
     */
    public ConfigElement getElementTypeComboSelection()
    {
        final int index = _subnetCombo.getSelectionIndex();
        // Null when ethernet is not chosen or the combo has no selection, for example when the
        // site has no sub networks.
        return _ethernetButton.getSelection() && index >= 0 ? _subnets.get(index) : null;
    }

    /**
     * @return true unless ethernet panels are chosen without a sub network
     */
    public boolean isDestinationNetworkOK()
    {
        return !_ethernetButton.getSelection() || getElementTypeComboSelection() != null;
    }

    /**
     * @return true if an enabled connection is chosen
     */
    public boolean isRadioButtonsOK()
    {
        // A selected option counts only if its button is enabled.
        return (_standaloneButton.getSelection() && _standaloneButton.getEnabled())
            || (_safeDlinkButton.getSelection() && _safeDlinkButton.getEnabled())
            || (_ethernetButton.getSelection() && _ethernetButton.getEnabled());
    }

    /**
     * @return true if standalone panels are chosen
     */
    public boolean isStandalonePanelRadioButtonSelected()
    {
        return _standaloneButton.getSelection();
    }

    /**
     * @return true if SafeDLink panels are chosen
     */
    public boolean isSafeDlinkPanelRadioButtonSelected()
    {
        return _safeDlinkButton.getSelection();
    }

    /**
     * @return true if ethernet panels are chosen
     */
    public boolean isEthernetPanelRadioButtonSelected()
    {
        return _ethernetButton.getSelection();
    }

    /**
     * @return true if a control of the composite has the focus
     */
    public boolean isFocusControl()
    {
        final Control focus = getDisplay().getFocusControl();
        return focus != null && CoreUIUtils.isInSubtree(focus, this);
    }
}
