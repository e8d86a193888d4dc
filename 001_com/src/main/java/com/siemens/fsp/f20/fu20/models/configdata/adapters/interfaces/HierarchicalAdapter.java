package com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces;

import org.eclipse.emf.common.notify.Adapter;

/**
 * A hierarchical adapter is informed if an hierarchical adapter is added or removed.
 */
public interface HierarchicalAdapter {

	/**
	 * Adds an adapter dynamically that is informed about the adding/removing
	 * of hierarchical adapters in the element tree.
	 *
	 * @param hierarchicalAdapter
	 * @param callOnNotOnRoot {@code true} will immediately inform the hierarchical adapter that it was added
	 */
	public void addHierarchicalAdapter( Adapter hierarchicalAdapter, boolean callOnNotOnRoot );

	/**
	 * Appends an adapter to the model that is informed about the adding/removing
	 * of hierarchical adapters in the element tree.
	 *
	 * @param hierarchicalAdapter
	 */
	public void addHierarchicalAdapter( Adapter hierarchicalAdapter );


	/**
	 * Removes an hierarchical adapter.
	 *
	 * @param hierarchicalAdapter the hierarchical adapter
	 */
	public void removeHierarchicalAdapter( Adapter hierarchicalAdapter );


}
