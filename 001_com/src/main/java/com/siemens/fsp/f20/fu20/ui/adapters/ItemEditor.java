package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

import org.eclipse.swt.widgets.Item;

/**
 * The editor, which is related to a group/CLs, but should provide informations
 * about the elements. Other implementations of editors must get access to their
 * items / images to update them, but within the class there is no need for
 * type-specific parameters, just the list of elements, so generalizatyion may
 * be used.
 * 
 *
 */
public interface ItemEditor {

    /**
     * Returns the item handled by the current item editor.
     * 
     * @return Item handled by the item editor.
     */
    public Item getItem();

    /**
     * Refreshes the item, taking into account the editedElements.
     * 
     * @param editedElements
     *            List with the elements affected by the editor.
     */
    public void refresh(List<ConfigElement> editedElements);

}
