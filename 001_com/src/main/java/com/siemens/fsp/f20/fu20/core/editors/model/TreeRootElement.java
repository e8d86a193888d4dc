package com.siemens.fsp.f20.fu20.core.editors.model;

import com.siemens.fsp.f20.fu20.core.editors.plugin.CoreEditorsPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * This class is a specialized EObject: The only function of this specialized EObject is to remember an EObject which
 * has to be the root of the tree.
 */
public class TreeRootElement extends EObjectImpl
{
    /**
     * The logger is obtained when the class loads, so the plugin instance must already exist by
     * then.
     */
    private static final Log LOGGER = LogFactory.getLog(CoreEditorsPlugin.getDefault(), TreeRootElement.class);
    private final EObject _root;

    /**
     * Constructor for generating a tree root element.
     * 
     * @param treeRoot The EObject of the root.
     */
    public TreeRootElement(final EObject treeRoot)
    {
        LOGGER.trace(".TreeRootElement: constructor");
        // The stored root is not part of this EObject's own content; it is reachable only through
        // getRoot().
        _root = treeRoot;
    }

    /**
     * Return the root of the tree.
     * 
     * @return _root The root of the tree-
     */
    public EObject getRoot()
    {
        LOGGER.trace(".getRoot");
        return _root;
    }

}
