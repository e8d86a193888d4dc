/*
 * Adds a single header-and-body entry to the version texts, reporting whether engineering mode is
 * on.
 */
package com.siemens.fsp.f20.fu20.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.TextWithHeaderProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.VersionTextContributor;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import java.util.Collection;
import java.util.Collections;

public class EngineeringModeInfoContributor implements VersionTextContributor, TextWithHeaderProvider {

    @Override
    public Collection<TextWithHeaderProvider> getVersionTexts() {
        // The contributor returns itself as its one entry, so the header and body below are what
        // it contributes.
        return Collections.singleton(this);
    }

    @Override
    public String getHeader() {
        return UIPlugin.getDefault().getResourceString(UIResourceKeys.ENGINEERING_MODE_ABOUTDIALOG_HEADER);
    }

    @Override
    public String getBody() {
        // The state is checked on each call, so the body follows the current engineering mode
        // rather than the state at creation.
        return AuthorizationUtils.isInEngineeringMode() ? UIPlugin.getDefault().getResourceString(UIResourceKeys.ENGINEERING_MODE_ENABLED) : UIPlugin
                .getDefault().getResourceString(UIResourceKeys.ENGINEERING_MODE_DISABLED);
    }

}
