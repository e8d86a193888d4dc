/*
 * Decides which BaseNode rows stay visible for the selected checker. Every row passes when the
 * selection equals the plugin's localized all-checks text; otherwise only rows whose String[]
 * content holds the selection at index 1 pass.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.adapters;

import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerResourceKeys;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.utils.ModelFilter;

public class CheckerModelFilter implements ModelFilter
{
	private String _selectedChecker;

	public void setSelectedChecker(String selectedChecker)
	{
		_selectedChecker = selectedChecker;
	}

	public CheckerModelFilter(String selectedChecker)
	{
		_selectedChecker = selectedChecker;
	}

	@Override
	public boolean accept(Object parent, Object element)
	{
		boolean result = false;
		// Rows whose parent or element is not a BaseNode are always rejected. In the filtering
		// branch, the content array needs at least two entries.
		if (parent instanceof BaseNode && element instanceof BaseNode)
		{
			if (BDVCheckerPlugin.getDefault().getResourceString(BDVCheckerResourceKeys.ALL_CHECKS).equals(_selectedChecker))
			{
				result = true;
			}
			else if (((BaseNode) element).getObject() instanceof String[] && _selectedChecker.equals(((String[]) ((BaseNode) element).getObject())[1]))
			{
				result = true;
			}
		}
		return result;

	}
}
