package com.siemens.fsp.f20.fu20.item;

/**
 * Registered at a {@link BaseItem} to tell whether the item has to be saved.
 */
public interface ItemModifier
{
    /**
     * @param item
     *            the item that is asked
     * @return <code>true</code> if the item needs to be saved because of changes this modifier knows of
     */
    boolean isSaveNeeded(BaseItem item);
}
