package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Button;

/**
 * A licence provider as offered on the welcome page, with the operations it can carry out.
 */
class ProviderDescriptor implements IButtonDescriptor
{
    private final boolean _enabled;
    private boolean _selected;
    private Button _button;
    private final String _label;
    /**
     * A live list: callers of getActionButtonDescriptors see and may change it.
     */
    private final List<ActionButtonDescriptor> _actions = new ArrayList<ActionButtonDescriptor>();

    ProviderDescriptor(final boolean enabled, final boolean selected, final Button button, final String label)
    {
        _enabled = enabled;
        _selected = selected;
        _button = button;
        _label = label;
    }

    @Override
    public boolean isEnabled()
    {
        return _enabled;
    }

    @Override
    public String getLabel()
    {
        return _label;
    }

    @Override
    public boolean isSelected()
    {
        return _selected;
    }

    void setSelected(final boolean selected)
    {
        _selected = selected;
    }

    Button getButton()
    {
        return _button;
    }

    /**
     * @param button the radio button of the provider, which carries this descriptor as its data
     */
    void setButton(final Button button)
    {
        _button = button;
        // Storing the descriptor as the button's data lets the selection listeners get back from a
        // button to its provider.
        button.setData(this);
    }

    void addActionButtonDescriptor(final ActionButtonDescriptor action)
    {
        _actions.add(action);
    }

    List<ActionButtonDescriptor> getActionButtonDescriptors()
    {
        return _actions;
    }
}
