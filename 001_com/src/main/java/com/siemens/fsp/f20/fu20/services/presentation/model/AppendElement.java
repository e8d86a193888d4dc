package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * The last row of a table of the children of a child group: choosing one of its templates there appends a new
 * element, made from the template, to the child group. It remembers the template chosen last.
 */
public class AppendElement extends GroupElement
{
    private final List<ConfigElement> _templates;

    private ConfigElement _selectedTemplate;

    /**
     * @param parent the element owning the child group
     * @param childGroupName the name of the child group
     * @param templates the templates elements of the child group can be made from; the first is selected
     */
    public AppendElement(final ConfigElement parent, final String childGroupName, final List<ConfigElement> templates)
    {
        super(parent, childGroupName);
        // Kept as given, not copied, so getTemplates returns the caller's list.
        _templates = templates;
        // An empty template list leaves nothing selected.
        _selectedTemplate = templates.isEmpty() ? null : templates.get(0);
    }

    public List<ConfigElement> getTemplates()
    {
        return _templates;
    }

    /**
     * @return the template chosen last, <code>null</code> if none
     */
    public ConfigElement getSelectedTemplate()
    {
        return _selectedTemplate;
    }

    /**
     * @param index the index of the chosen template in {@link #getTemplates()}; an index outside selects none
     */
    public void setSelectedTemplate(final int index)
    {
        // Any index outside the list, -1 included, clears the selection instead of throwing.
        _selectedTemplate = index >= 0 && index < _templates.size() ? _templates.get(index) : null;
    }
}
