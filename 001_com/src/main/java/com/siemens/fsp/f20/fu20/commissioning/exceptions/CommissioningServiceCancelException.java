/*
 * Exception signalling a cancelled commissioning service. Its message key is the plugin's full key
 * for CANCELED, looked up through CommissioningPlugin.getDefault() each time it is constructed.
 */
package com.siemens.fsp.f20.fu20.commissioning.exceptions;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

public class CommissioningServiceCancelException extends ToolBaseException {
    private static final long serialVersionUID = 1L;

    public CommissioningServiceCancelException() {
        super(CommissioningPlugin.getDefault().getFullKey(CommissioningResourceKeys.CANCELED));
    }
}
