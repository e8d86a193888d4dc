package com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters;

/**
 * How strictly a {@link PresentationFilter} hides elements.
 */
public enum FilterMode
{
    /** elements are hidden where the tool metadata say so (hidden types, instance filters, suppressed elements) */
    STANDARD,
    /** elements hidden from direct access (hidden types, instance filters) are kept; suppressed ones are removed */
    SOFT_REMOVE,
    /** nothing is hidden; only elements of other categories are left out */
    NO_HIDING
}
