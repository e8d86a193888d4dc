/*
 * Builds the dynamic recent-configurations menu entries: one open action per path from
 * ConfigHistoryManager, with a separator above them. The size preference is read at construction
 * and kept current by a preference listener, which is registered there and removed in dispose. A
 * size of 0 or an empty history yields no entries at all.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.ui.model.ConfigHistoryManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.CompoundContributionItem;

public class ConfigFileHistory extends CompoundContributionItem implements IEclipsePreferences.IPreferenceChangeListener
{
	private int _maxSize;
	private boolean _showSeparator = true;
	
	
	public ConfigFileHistory()
	{
		this(null);
	}
	
	public ConfigFileHistory(String id)
	{
		super(id);
		FuturiaPreferencesPlugin preferences = FuturiaPreferencesPlugin.getDefault();
		_maxSize = preferences.getInteger("PREFERENCE_RECENT_OPEN_CONFIG_SIZE", 0); //$NON-NLS-1$
		CommonPlugin.getDefault().addPreferenceChangeListener(this);
	}

	@Override
	public void dispose()
	{
		CommonPlugin.getDefault().removePreferenceChangeListener(this);
		super.dispose();
	}

	@Override
	protected IContributionItem[] getContributionItems()
	{
		// _maxSize only sizes this list and gates the zero case below; the number of entries shown
		// depends on the history list alone.
		final List<IContributionItem> contributions = new ArrayList<IContributionItem>(_maxSize);
		if (_maxSize == 0)
		{
			return contributions.toArray(new IContributionItem[0]);
		}
		
		final List<String> historyItems = ConfigHistoryManager.getInstance().getHistoryItems();
		if(historyItems.isEmpty())
		{
			return contributions.toArray(new IContributionItem[0]);
		}
		
		for (final String singleHistoryItem : historyItems)
		{
			// Each entry gets its own action bound to its path, and the anonymous item disposes
			// that action together with itself.
			final ActionFactory.IWorkbenchAction openHistoryEntryAction = UIActionFactory.OPEN_CONFIG.create(singleHistoryItem);
			openHistoryEntryAction.setText(correctText(singleHistoryItem));
			
			final ActionContributionItem contributionItem = new ActionContributionItem(openHistoryEntryAction)
			{
				@Override
				public void dispose()
				{
					openHistoryEntryAction.dispose();
					super.dispose();
				}
			};
			
			contributions.add(contributionItem);
		}
		
		// The separator goes at index 0 so it sits above the entries. It is reached only when at
		// least one entry exists.
		if(_showSeparator)
		{
			// only show this separator if necessary
			contributions.add(0, new Separator());
		}
		
		return contributions.toArray(new IContributionItem[0]);
	}
	
	/**
	 * Change text accordingly if required
	 * @param itemPath original text to change
	 * @return changed text
	 */
	protected String correctText(final String itemPath)
	{
		// A single & is read as a mnemonic marker in menu text, so each one is doubled to show
		// literally; for example, a&b.BDV becomes a&&b.BDV.
		return itemPath.replace("&", "&&");  //$NON-NLS-1$//$NON-NLS-2$
	}
	
	/*
	 * @see org.eclipse.core.runtime.preferences.IEclipsePreferences.IPreferenceChangeListener#preferenceChange
	 */
	@Override
	public void preferenceChange(IEclipsePreferences.PreferenceChangeEvent event)
	{
		// Other keys are ignored, and a new size takes effect the next time the menu entries are
		// built.
		if ("PREFERENCE_RECENT_OPEN_CONFIG_SIZE".equals(event.getKey())) //$NON-NLS-1$
		{
			FuturiaPreferencesPlugin preferences = FuturiaPreferencesPlugin.getDefault();
			_maxSize = preferences.getInteger("PREFERENCE_RECENT_OPEN_CONFIG_SIZE", 0); //$NON-NLS-1$
		}
	}

}
