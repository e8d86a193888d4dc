/*
 * ALL_CHECKS is built once, through the plugin's getFullKey, when the interface is initialized.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.plugin;

public interface BDVCheckerResourceKeys {

    public static final String ALL_CHECKS = BDVCheckerPlugin.getDefault().getFullKey("bdvcheckers.allchecks");

}
