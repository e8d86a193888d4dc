/*
 * Supplies the context name for the ContextNameProvider interface by returning the top media
 * context name, which is the same value ToolBaseUIPlugin.getMediaContextName returns.
 */
package com.siemens.fsp.f20.fu20.core.ui.baseplugins;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.turia.core.interfaces.ContextNameProvider;

public class MediaContextNameProvider implements ContextNameProvider {
    @Override
    public String getContextName() {
        return I18NContextNames.getTopMediaContextName();
    }
}
