package com.siemens.fsp.f20.fu20.security.identityservices.plugin;

/**
 * Keys of the texts of the identity services; resolved when first used, so the plugin must be started.
 */
public interface SecurityIdentityServiceResourceKeys
{
    /**
     * An interface field is set when the interface is first used, so the plugin must exist by
     * then.
     */
    String DIALOGS_LRCSERVERCONNECTIONFAILED_HEADER_CERTIFICATE_PROBLEM = IdentityServicesPlugin.getDefault().getFullKey("dialogs.lrcserverconnectionfailed.header.certificate.problem");
}
