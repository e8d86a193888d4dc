package com.siemens.fsp.f20.fu20.executor.status.listeners;

import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemModifier;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Implementation of an <code>ItemModifier</code>, which provides
 * advanced dirty state information to the UI service layer / properties view.
 *
 */
public class ExecutorStatusItemModifier implements ItemModifier {
	
	/** Returns <code>true</code> if the command stack of any root element of the item needs saving */
	public boolean isSaveNeeded(final BaseItem item) {
		
		// With no root elements the item counts as not needing a save.
		boolean saveNeeded = false;
		for (ConfigElement rootElement : ExecutorUtils.getAllRootElements(item)) {
			// Only a ToolCommandStack is expected here; getEditingDomain creates a domain for any
			// root element that has none, so this check can register new stacks.
			saveNeeded = ((ToolCommandStack) EditingDomainManager.getInstance().getEditingDomain(rootElement).
					getCommandStack()).isSaveNeeded();
			if (saveNeeded) {
				// Any dirty root element makes the whole item dirty, so the rest need not be
				// checked.
				break;
			}
		}
		
		return saveNeeded;
	}

}
