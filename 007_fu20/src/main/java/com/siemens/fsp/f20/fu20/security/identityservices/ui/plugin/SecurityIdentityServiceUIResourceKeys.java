package com.siemens.fsp.f20.fu20.security.identityservices.ui.plugin;

/**
 * Keys of the texts of the identity services UI; resolved when first used, so the plugin must be started.
 */
public interface SecurityIdentityServiceUIResourceKeys
{
    /**
     * All four keys are resolved together on first access to any of them, which needs the UI
     * plugin to exist.
     */
    String PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_AUTHENTICATIONPASSWORD = IdentityServicesUIPlugin.getDefault().getFullKey("preferences.lrcserverpreferencepage.label.authenticationpassword");
    String PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_AUTHENTICATIONTITLE = IdentityServicesUIPlugin.getDefault().getFullKey("preferences.lrcserverpreferencepage.label.authenticationtitle");
    String PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_AUTHENTICATIONUSERNAME = IdentityServicesUIPlugin.getDefault().getFullKey("preferences.lrcserverpreferencepage.label.authenticationusername");
    String PREFERENCES_LRCSERVERPREFERENCEPAGE_LABEL_LRCSERVERURL = IdentityServicesUIPlugin.getDefault().getFullKey("preferences.lrcserverpreferencepage.label.lrcserverurl");
}
