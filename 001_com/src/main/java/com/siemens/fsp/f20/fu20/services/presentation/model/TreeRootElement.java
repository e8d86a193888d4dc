package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * The input of a tree of the presentation model: the tree shows the remembered root element as its only top node.
 */
public class TreeRootElement
{
    private final ConfigElement _root;

    /**
     * @param root the root element of the tree, may be <code>null</code> for an empty tree
     */
    public TreeRootElement(final ConfigElement root)
    {
        // A null root is kept for an empty tree; callers of getRoot must handle it.
        _root = root;
    }

    public ConfigElement getRoot()
    {
        return _root;
    }
}
