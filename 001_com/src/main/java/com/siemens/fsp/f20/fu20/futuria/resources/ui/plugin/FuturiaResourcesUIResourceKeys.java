/*
 * Resolves the full resource keys for the help path label and help page description once, through
 * the plugin singleton.
 */
package com.siemens.fsp.f20.fu20.futuria.resources.ui.plugin;

@SuppressWarnings("javadoc")
public interface FuturiaResourcesUIResourceKeys
{
   static final String HELP_PATH_LABEL                = FuturiaResourcesUIPlugin.getDefault().getFullKey("preferences.helpPathLabel");
   static final String PREFERENCE_PAGE_DESCRIPTION_HELP = FuturiaResourcesUIPlugin.getDefault().getFullKey("preferences.pageDescription.HELP");
}
