/*
 * Declares a contract for a store of proposal texts: reading and replacing them, saving,
 * resetting, importing or exporting them by file name, and supplying a content proposal adapter
 * for an editor.
 */
package com.siemens.fsp.f20.fu20.core.ui.widgets.adapters;

import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.fieldassist.ContentProposalAdapter;

public interface IProposalManager
{

	public abstract void save();

	public abstract List<String> getTexts();

	public abstract void setTexts( Collection<String> collection );

	/**
	 * Interface methods are implicitly public even without the modifier, so implementations must
	 * still declare this method public.
	 */
	abstract ContentProposalAdapter getProposalAdapter( AbstractEditor widget );

	public abstract void reset();

	public abstract void importQuicktextProposals( String fileName );

	public abstract void exportQuicktextProperties( String fileName );

}
