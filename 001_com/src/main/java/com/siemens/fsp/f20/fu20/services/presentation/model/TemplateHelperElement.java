package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * The templates offered for creating elements of one type, with the number of elements of the type that may still
 * be created (the free places).
 */
public class TemplateHelperElement
{
    private final List<ConfigElement> _templates;

    private final int _count;

    /**
     * @param templates the templates of the type
     * @param count the number of elements that may still be created, 0 if there is no free place
     */
    public TemplateHelperElement(final List<ConfigElement> templates, final int count)
    {
        // The list is kept as given, not copied.
        _templates = templates;
        // Stored as given; nothing here checks it against the templates, and 0 means no element
        // may be created.
        _count = count;
    }

    public List<ConfigElement> getTemplates()
    {
        return _templates;
    }

    /**
     * @return the number of elements that may still be created
     */
    public int getCount()
    {
        return _count;
    }
}
