/*
 * Resource keys for invalid-password and invalid-role messages, resolved through the plugin
 * singleton when first initialized.
 */
package com.siemens.fsp.sphinx.authorization.plugin;

/**
 * resource keys.
 *
 */
public interface SphinxAuthorizationResourceKeys {

    String PASSWORD_INVALID = AuthorizationPlugin.getDefault().getFullKey("exceptions.error.passwordInvalid");

    String ROLE_INVALID = AuthorizationPlugin.getDefault().getFullKey("exceptions.error.roleInvalid");
}
