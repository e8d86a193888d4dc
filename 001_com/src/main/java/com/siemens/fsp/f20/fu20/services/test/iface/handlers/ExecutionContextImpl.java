package com.siemens.fsp.f20.fu20.services.test.iface.handlers;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext;

/**
 * Implementation of the execution context to pass around information needed for execution.
 *
 */
public class ExecutionContextImpl implements ExecutionContext {

	/** Item that is used to work with. May be <code>null</code>. */
	private BaseItem _item = null;
	
	/**
	 * Default constructor.
	 */
	public ExecutionContextImpl() {
	}
	
	/**
	 * Getter for the item to work with.
	 * @return <code>com.siemens.fsp.f20.fu20.item.BaseItem</code> representing the
	 *         current work item (e.g. the main item). May be <code>null</code>.
	 *         In this case we have still no current work item.
	 */
	@Override
	public BaseItem getItem() {
		// Null until setItem is called, so callers that dereference the item need one to be
		// assigned first.
		return _item;
	}

	/**
	 * Setter for the item to work with.
	 * @param item <code>com.siemens.fsp.f20.fu20.item.BaseItem</code> representing the
	 *             current work item to work with (e.g. the main item). May be <code>null</code> to deassign
	 *             any work item.
	 */
	@Override
	public void setItem(BaseItem item) {
		// Passing null clears the current work item; no other state is touched.
		_item = item;
	}

}
