/*
 * Supplies one header and body pair to the about dialog's version text, with this object as the
 * only entry. The header is a fixed label. The body is read from ModelHolder on each call, so it
 * shows the directory name of whatever BDV is current at that moment, or a placeholder when none
 * is loaded.
 */
package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.TextWithHeaderProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.VersionTextContributor;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.Collection;
import java.util.Collections;

/**
 * Provides the specific version information shown in the about dialog: BDV name.
 */
public class BDVVersionInfoContributor implements VersionTextContributor, TextWithHeaderProvider {


    /**
     * {@inheritDoc}
     */
    public Collection<TextWithHeaderProvider> getVersionTexts() {
        //@formatter:off
        return Collections.<TextWithHeaderProvider>singleton (
            this
        );
        //@formatter:on
    }

    /**
     * {@inheritDoc}
     */
	public String getBody() {
        StringBuilder bdvVersion = new StringBuilder("no BDV is loaded");
        final BDV currentBDV = ModelHolder.getInstance().getCurrentBDV();
        if (currentBDV != null) {
        	final BDVInfo currentBDVInfo = currentBDV.getBDVInfo();
        	// The builder starts with the fallback text so the null case needs no else branch;
        	// clearing it here leaves only the directory name.
        	bdvVersion.setLength(0);
        	bdvVersion.append(currentBDVInfo.getDirectoryName());
        }
        return bdvVersion.toString();
	}

	/**
     * {@inheritDoc}
     */
	public String getHeader() {
		return "BDV version: ";
	}

}
