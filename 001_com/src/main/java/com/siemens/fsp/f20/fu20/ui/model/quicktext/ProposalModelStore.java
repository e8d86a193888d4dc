package com.siemens.fsp.f20.fu20.ui.model.quicktext;

/**
 * Interface ProposalModelStore
 *
 * The interface represents the data for all proposal models
 *
 */
public interface ProposalModelStore {

	/**
	 * Implementations may reject a null id; a later store under the same id replaces the earlier
	 * value.
	 */
	public void store(final String id, final String newData);
	public String get(final String id);
	public void clear();
}
