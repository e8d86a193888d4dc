/*
 * Configures, inside the overridden initialize, a fixed table of pairings. Each add call links one
 * configuration or service identifier to one Sphinx bundle identifier, always with the inherited
 * ALL argument. The four i18n identifiers are each paired with both resources bundles, and the two
 * contexts identifiers are also paired with the standalone bundle. The remaining pairings are
 * grouped by the bundle that receives them, and the device-model and services bundles are given as
 * literals rather than constants.
 */
package com.siemens.fsp.sphinx.resources.providers;

import com.siemens.fsp.turia.common.extensions.ContributorInformationProvider;

/**
 * The class <code>SphinxContributorInformationProvider</code> of
 * Sphinx.
 */
public class SphinxContributorInformationProvider extends
		ContributorInformationProvider {

	// common Turia
	private static final String TURIA_I18N_MEDIA_CONTEXTS_CONFIGURATION = "com.siemens.fsp.turia.i18n.mediaContextsConfiguration";
    /**
     * Each i18n identifier is passed to add two or three times below, so it is written once here.
     */
    private static final String TURIA_I18N_MEDIA_MANAGER_CONFIGURATION = "com.siemens.fsp.turia.i18n.mediaManagerConfiguration";
    private static final String TURIA_I18N_MANAGER_CONFIGURATION = "com.siemens.fsp.turia.i18n.managerConfiguration";
    private static final String TURIA_I18N_CONTEXTS_CONFIGURATION = "com.siemens.fsp.turia.i18n.contextsConfiguration";
    
    // own plugins
    private static final String SPHINX_STANDALONE = "com.siemens.fsp.sphinx.standalone";
    /**
     * These bundle identifiers are always the second add argument; the standalone bundle receives
     * the most pairings, thirteen, followed by the UI bundle with ten.
     */
    private static final String SPHINX_TOP_RESOURCES = "com.siemens.fsp.sphinx.top.resources";
    private static final String SPHINX_RESOURCES = "com.siemens.fsp.sphinx.resources";
    private static final String SPHINX_DEVICE = "com.siemens.fsp.sphinx.device";
    private static final String SPHINX_UI = "com.siemens.fsp.sphinx.ui";

	/**
	 * Every pairing below is distinct, so deleting a line drops that pairing entirely, with no
	 * other line that repeats it.
	 */
	@Override
	protected void initialize() {
		
		// The manager configurations take only the two resources bundles, while the contexts
		// configurations further down also take the standalone bundle.
		add(TURIA_I18N_MANAGER_CONFIGURATION, SPHINX_RESOURCES, ALL);
		add(TURIA_I18N_MANAGER_CONFIGURATION, SPHINX_TOP_RESOURCES, ALL);
		add(TURIA_I18N_MEDIA_MANAGER_CONFIGURATION, SPHINX_RESOURCES, ALL);
		add(TURIA_I18N_MEDIA_MANAGER_CONFIGURATION, SPHINX_TOP_RESOURCES, ALL);
		add(TURIA_I18N_CONTEXTS_CONFIGURATION, SPHINX_RESOURCES, ALL);
		add(TURIA_I18N_CONTEXTS_CONFIGURATION, SPHINX_TOP_RESOURCES, ALL);
		add(TURIA_I18N_CONTEXTS_CONFIGURATION, SPHINX_STANDALONE, ALL);		
		add(TURIA_I18N_MEDIA_CONTEXTS_CONFIGURATION, SPHINX_RESOURCES, ALL);		
		add(TURIA_I18N_MEDIA_CONTEXTS_CONFIGURATION, SPHINX_TOP_RESOURCES, ALL);
		add(TURIA_I18N_MEDIA_CONTEXTS_CONFIGURATION, SPHINX_STANDALONE, ALL);

		// security
		add("com.siemens.fsp.turia.security.securityInfoProvider", SPHINX_STANDALONE, ALL);
		// These security entries come from two identifier namespaces, yet every one is paired with
		// the standalone bundle.
		add("com.siemens.fsp.turia.security.cryptoStoreConfProvider", SPHINX_STANDALONE, ALL);
		add("com.siemens.fsp.turia.security.licensemanagement.licenseManager", SPHINX_STANDALONE, ALL);
		add("com.siemens.fsp.f20.fu20.security.identityservices.icstorelocationprovider", SPHINX_STANDALONE, ALL);
		add("com.siemens.fsp.f20.fu20.security.cryptoservice.passwordtypeprovider", SPHINX_STANDALONE, ALL);
		
		// common
		add("com.siemens.fsp.f20.fu20.common.productNameProvider", SPHINX_STANDALONE, ALL);
		// The authorization and license controller identifiers sit in this common group and, like
		// the rest of the group, go to the standalone bundle.
		add("com.siemens.fsp.turia.security.authorization.providerConfiguration", SPHINX_STANDALONE, ALL);
		add("com.siemens.fsp.f20.fu20.security.licensemanagment.licenseProviderController", SPHINX_STANDALONE, ALL);
		add("com.siemens.fsp.f20.fu20.common.instancePort", SPHINX_STANDALONE, ALL);
		add("com.siemens.fsp.f20.fu20.externals.resourceDescriptor", SPHINX_STANDALONE, ALL);
		
		// core/common
		add("com.siemens.fsp.f20.fu20.core.ui.postWindowOpenHook", SPHINX_STANDALONE, ALL);
		
		// device core
		add("com.siemens.fsp.turia.device.device", SPHINX_DEVICE, ALL);
		// All six device core entries name the device bundle, including the last one, which comes
		// from a different identifier namespace.
		add("com.siemens.fsp.turia.device.dataProvider", SPHINX_DEVICE, ALL);
		add("com.siemens.fsp.turia.device.validator", SPHINX_DEVICE, ALL);
		add("com.siemens.fsp.turia.device.service", SPHINX_DEVICE, ALL);
		add("com.siemens.fsp.turia.device.metaInfoParser", SPHINX_DEVICE, ALL);
		add("com.siemens.fsp.phoenix.services.deviceCommandService", SPHINX_DEVICE, ALL);
		
		// device ui
		add("com.siemens.fsp.f20.fu20.core.ui.modeManagers", SPHINX_UI, ALL);
		// The UI hooks here, such as pre-shutdown and about dialog, go to the UI bundle, not to
		// the standalone bundle that takes the post-window-open hook.
		add("com.siemens.fsp.f20.fu20.core.ui.statusLine", SPHINX_UI, ALL);
		add("com.siemens.fsp.phoenix.ui.modelHolder", SPHINX_UI, ALL);
		add("com.siemens.fsp.phoenix.ui.editorFactory", SPHINX_UI, ALL);
		add("com.siemens.fsp.turia.devicepicker.fdudService", SPHINX_UI, ALL);
		add("com.siemens.fsp.f20.fu20.core.ui.preShutdownHook", SPHINX_UI, ALL);
		add("com.siemens.fsp.f20.fu20.core.ui.aboutDialog", SPHINX_UI, ALL);
		add("com.siemens.fsp.phoenix.ui.infoTableContentProvider", SPHINX_UI, ALL);
		add("com.siemens.fsp.f20.fu20.common.commandLineProcessor", SPHINX_UI, ALL);
	    // This callback identifier lies in the Sphinx services namespace but is paired with the UI
	    // bundle, unlike the peripheral devices provider, which goes to the services bundle.
	    add("com.siemens.fsp.sphinx.services.callback", SPHINX_UI, ALL);
		
		// device model
		add("com.siemens.fsp.sphinx.devicemodel", "com.siemens.fsp.sphinx.devicemodel", ALL);
		
		// other services
		add("com.siemens.fsp.f20.fu20.periupdate.peripheraldevicesprovider", "com.siemens.fsp.sphinx.services", ALL);
	}
}
