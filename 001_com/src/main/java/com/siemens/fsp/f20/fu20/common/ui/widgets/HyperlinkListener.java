package com.siemens.fsp.f20.fu20.common.ui.widgets;

/**
 * Told when the user follows a hyperlink of a {@link HyperlinkTable}.
 */
public interface HyperlinkListener
{
    /**
     * @param selectedReference the element of the hyperlink
     */
    void jumpToHyperlink(Object selectedReference);
}
