package com.siemens.fsp.turia.core.ui.plugin;

/**
 * The <code>CoreUIResourceKeys</code> holds the key to localizable text,
 * media keys and meta data keys.
 */
public final class CoreUIResourceKeys {
	/**
	 * Both keys share the "com.siemens.fsp.turia.core.ui:" prefix ahead of the notifier entry
	 * name.
	 */
	public static final String KEY_NOTIFICATION_XCLOSE = "com.siemens.fsp.turia.core.ui:notifier.xclose";
	public static final String KEY_NOTIFICATION_XCLOSE_HOVER = "com.siemens.fsp.turia.core.ui:notifier.xclose.hover";
	
	/**
	 * Hinders instantiation of this class.
	 */
	private CoreUIResourceKeys() {
	}
}
