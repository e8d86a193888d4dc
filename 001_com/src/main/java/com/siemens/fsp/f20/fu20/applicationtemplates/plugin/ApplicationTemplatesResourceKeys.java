/*
 * Defines the localization keys for errors when creating, loading or importing application
 * templates, plus one text key. Each constant stores only a key postfix. The accessors resolve
 * that postfix through the plugin's default instance, so they need a plugin instance to have been
 * constructed first.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.plugin;

public enum ApplicationTemplatesResourceKeys {

	/* Create APT errors */
	ERROR_CREATE_CANNOT_CREATE_DIRECTORY("executor.createapt.error.cannotcreatedirectory.text"),
	ERROR_CREATE_CANNOT_DELETE_APT("executor.createapt.error.cannotdeleteapt.text"),
	ERROR_CREATE_CANNOT_CREATE_APT("executor.createapt.error.cannotcreateapt.text"),
	ERROR_CUSTOMER_TEXT_MISSING("executor.createapt.error.customertextmissing.text"),
	
	/* Load APT errors */
	ERROR_LOAD_CANNOT_LOAD_APT("executor.loadapt.error.cannotloadapt.text"),
	
	/* Import Errors */
	ERROR_CANNOT_PASTE_LINKED_TREE("command.importapt.error.cannotpastelinkedtree.text"),
	
	/* Create APT Host */
	CUSTOMER_TEXT_NAME ("executor.createapthost.customertext.name");
	
	private String _key;

	private ApplicationTemplatesResourceKeys(String key) {
		this._key = key;
	}

	public String getLocalizationKey() {
	  // The stored postfix goes through the plugin's getFullKey. getResourceString looks up that
	  // result, while getLocalizationKeyPostfix returns the bare postfix.
	  return ApplicationTemplatesPlugin.getDefault().getFullKey(getKey());
	}
	
	public String getLocalizationKeyPostfix() {
	  return getKey();
	}

	public String getResourceString() {
	  return ApplicationTemplatesPlugin.getDefault().getResourceString(getLocalizationKey());
	}

	private String getKey() {
		return _key;
	}
}
