package com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces;

import com.siemens.fsp.f20.fu20.item.BaseItem;

/**
 * <code>ExecutionContext</code> specifies an execution context for the TestInterface.
 * 
 */
public interface ExecutionContext
{
    /**
     * Get the item currently associated with this <code>ExecutionContext</code>.
     * 
     * @return base class object of type item.
     */
    BaseItem getItem();

    /**
     * Set the item relative to this <code>ExecutionContext</code>.
     * 
     * @param item
     *        The item.
     */
    void setItem(BaseItem item);
}
