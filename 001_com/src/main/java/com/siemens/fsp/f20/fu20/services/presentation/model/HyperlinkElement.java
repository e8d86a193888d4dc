package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Objects;

/**
 * A node of the presentation tree standing for an element that another element references: following it jumps to
 * the referenced (wrapped) element.
 */
public class HyperlinkElement extends UIElement
{
    private final ConfigElement _wrapedElement;

    /**
     * @param parent the referencing node
     * @param name the name of the reference
     * @param wrapedElement the referenced element
     */
    public HyperlinkElement(final Object parent, final String name, final ConfigElement wrapedElement)
    {
        super(parent, name);
        _wrapedElement = wrapedElement;
    }

    /**
     * @return the referenced element
     */
    public ConfigElement getWrapedElement()
    {
        return _wrapedElement;
    }

    @Override
    public boolean equals(final Object object)
    {
        // Two links are equal only if they also wrap the very same element instance, compared by
        // identity rather than by equals.
        return super.equals(object) && _wrapedElement == ((HyperlinkElement)object)._wrapedElement;
    }

    @Override
    public int hashCode()
    {
        // Objects.hashCode gives 0 for a null element. For example, a super hash of 7 and an
        // element hash of 3 give 31 * 7 + 3 = 220.
        return 31 * super.hashCode() + Objects.hashCode(_wrapedElement);
    }
}
