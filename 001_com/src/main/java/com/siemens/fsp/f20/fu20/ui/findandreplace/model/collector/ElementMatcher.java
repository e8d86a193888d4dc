package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * The interface for the Find & Replace matchers.
 */
public interface ElementMatcher {
    /**
     * Checks if the specified element can provide a feature value which is
     * accepted by the matcher object.
     *
     * @param element
     *            Element being checked.
     * @return <code>true</code> if the matching conditions are met,
     *         <code>false</code> otherwise.
     */
    boolean matches(final ConfigElement element);
}
