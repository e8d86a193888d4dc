/*
 * Renders the combo entries for checker nodes. The localized "all checks" text from
 * BDVCheckerPlugin is shown as it is. Any other String is treated as a checker ID and replaced by
 * the label under its checkers.label. resource key. A node whose object is not a String shows
 * null.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.ui.adapters;

import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerResourceKeys;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIPlugin;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;

/**
 * 
 * The Class CheckerComboBoxLabelProvider is a label provider which renders the
 * combo box of BDV checker.
 * 
 *
 */
public class CheckerComboBoxLabelProvider extends ComboBoxNodeLabelProvider {

	@Override
	protected String getText(BaseNode node) {

		String result = null;

		Object text = node.getObject();

		if (text instanceof String) {
			if (text.equals(BDVCheckerPlugin.getDefault().getResourceString(BDVCheckerResourceKeys.ALL_CHECKS))) {
				result = (String) text;
			} else {
				final String key = new StringBuilder("com.siemens.fsp.f20.fu20.bdvchecker.ui:checkers.label.") //$NON-NLS-1$
						.append(text).toString();
				final String label = BDVCheckerUIPlugin.getDefault().getResourceString(key);

				result = label;
			}
		}

		return result;
	}
}
