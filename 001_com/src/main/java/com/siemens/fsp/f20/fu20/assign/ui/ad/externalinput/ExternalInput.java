package com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;

/**
 * Interface definition for the external input (e.g. barcode) functionality
 * 
 * #TICS -POR#
 */
public interface ExternalInput {

    /**
     * @return The action selector of this external input
     */
    ActionSelector getActionSelector();

}
