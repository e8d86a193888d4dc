/*
 * Callback for reporting a removed ConfigElement; APTLinkElementSelector implements it.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.view.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public interface ElementRemovedCallback
{
    void elementRemoved(ConfigElement element);
}
