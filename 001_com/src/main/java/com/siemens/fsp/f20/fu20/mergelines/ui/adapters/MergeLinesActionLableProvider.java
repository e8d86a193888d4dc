/*
 * Supplies the merge-lines button label, read from the resource keys, as the default use-case name
 * for the mapping dialog's action labels.
 */
package com.siemens.fsp.f20.fu20.mergelines.ui.adapters;

import com.siemens.fsp.f20.fu20.mergelines.ui.plugin.MergeLinesUIResourceKeys;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.MainActionLableProvider;

/** Action label for use cases. */
public class MergeLinesActionLableProvider extends MainActionLableProvider {

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.f20.fu20.migration.ui.adapters.MainActionLableProvider
     * #getDefaultUseCaseName()
     */
    @Override
    protected String getDefaultUseCaseName() {
        // The label is looked up again on every call rather than cached.
        return MergeLinesUIResourceKeys.BUTTON_MERGE_LINES_LABEL.getResourceString();
    }
}
