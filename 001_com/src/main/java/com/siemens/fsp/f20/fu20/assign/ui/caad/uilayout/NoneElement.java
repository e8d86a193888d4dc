package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;

/**
 * Place holder class used to generate 'None' element
 *
 */
public class NoneElement {

    @Override
    public String toString() {
        // The display name is read from plugin resources on every call, so viewers labeling by
        // toString show the localized "None" text.
        return AssignUIPlugin.getDefault().getResourceString(
                "channelmappingdialog.noneconfigelement.name"); //$NON-NLS-1$
    }

}
