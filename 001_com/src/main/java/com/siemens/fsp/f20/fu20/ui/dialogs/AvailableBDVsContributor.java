/*
 * Adds a section to the about dialog that lists the installed BDVs, and acts as both the
 * contributor and its only text provider. The body takes every BDVInfo from BDVManager's BDV
 * directory, sorts them with LATEST_FIRST and joins their display texts with AboutDialog.CR. When
 * none are found it logs the directory info for the BDV_PATH preference.
 */
package com.siemens.fsp.f20.fu20.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.AboutDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.TextWithHeaderProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.VersionTextContributor;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdComparator;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdComparatorFactory;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdDecoder;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AvailableBDVsContributor implements VersionTextContributor, TextWithHeaderProvider {

	private static final Log LOGGER = LogFactory.getLog(AvailableBDVsContributor.class);

	/**
	 * Compares parsed resource IDs with the factory comparator when both decoders are valid;
	 * otherwise it falls back to plain string order of the raw IDs.
	 */
	private static final Comparator<BDVInfo> LATEST_FIRST = new Comparator<BDVInfo>() {
		private final ResourceIdComparator _comparator = ResourceIdComparatorFactory.getInstance()
				.sortByVersionQualifierAndVariantDesc();

		@Override
		public int compare(final BDVInfo o1, final BDVInfo o2) {
			ResourceIdDecoder d1 = ResourceIdDecoder.getResourceIdDecoder(o1.getId());
			ResourceIdDecoder d2 = ResourceIdDecoder.getResourceIdDecoder(o2.getId());

			// Reference equality, so this shortcut applies only when both calls return the same
			// decoder object.
			if (d1 == d2) {
				return 0;
			}

			if (d1.isValid() && d2.isValid()) {
				return this._comparator.compare(d1, d2);
			}

			return o1.getId().compareTo(o2.getId());
		}
	};

	@Override
	public Collection<TextWithHeaderProvider> getVersionTexts() {
		// The dialog receives this object as its single header-and-body provider.
		return Collections.singleton((TextWithHeaderProvider) this);
	}

	@Override
	public String getBody() {
		// Sorting a copy leaves the collection returned by the manager unchanged.
		List<BDVInfo> allBDVs = new ArrayList<BDVInfo>(BDVManager.getDefault().getAllBDVInfosFromBDVDir());

		Collections.sort(allBDVs, LATEST_FIRST);
		StringBuilder installedBDVsText = new StringBuilder();

		for (BDVInfo bdvInfo : allBDVs) {
			// The separator goes before every entry but the first; for example, three BDVs give
			// two separators and none at the end.
			if (installedBDVsText.length() > 0) {
				installedBDVsText.append(AboutDialog.CR);
			}

			installedBDVsText.append(PresentationFilteringUtils.getBDVText(bdvInfo));
		}

		// An empty body marks the case where no BDVs are installed, and the BDV_PATH directory
		// info is logged to help find the cause.
		if ((installedBDVsText.length() == 0) && LOGGER.isWarnEnabled()) {
			String bdvPath = EmbedixPreferencesPlugin.getDefault().getString("BDV_PATH", null);
			LOGGER.error(new StringBuilder(".getBody: No BDVs installed. Info: ").append(CoreUIUtils.getDirectoryInfo(
					bdvPath)).toString());
		}

		return installedBDVsText.toString();
	}

	@Override
	public String getHeader() {
		// Resolved through CoreUIPlugin's resources, not UIPlugin's.
		return CoreUIPlugin.getDefault().getResourceString(UIResourceKeys.DIALOGS_ABOUTDIALOG_BDVSINFO_HEADER);
	}
}
