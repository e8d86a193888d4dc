package com.siemens.fsp.f20.fu20.migration.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class represents a tree element of a migration model tree.
 */
@SuppressWarnings("PMD.AvoidFieldNameMatchingMethodName")
public class Node {

    /**
     * The comparator is static, so setting it changes the child order of every node.
     */
    private final Map<NodeParameter, Object> _additionalParameters = new HashMap<NodeParameter, Object>();
    private final List<Node> _children = new LinkedList<Node>();
    private static Comparator<Node> _comparator;
    private Node _parent;
    private ConfigElement _element;
    private Object _object = null;

    /**
     * Constructor
     */
    public Node() {
        // Every constructor stores an empty flag set, so getFlags returns non-null unless FLAGS is
        // overwritten through addParameter.
        _additionalParameters.put(NodeParameter.FLAGS, new HashSet<Flag>());
    }

    /**
     * Constructor
     * 
     * @param element
     *            The {@link Object} which is representing the model element.
     */
    public Node(final Object element) {
        this();
        _object = element;

        // A non-ConfigElement object leaves _element null, and such nodes are skipped by
        // convertNodesToElements.
        if (element instanceof ConfigElement) {
            _element = (ConfigElement) element;
        }
    }

    /**
     * Constructor
     * 
     * @param element
     *            The {@link ConfigElement} representing the model element.
     */
    public Node(final ConfigElement element) {
        this();
        _object = element;
        _element = element;
    }

    /**
     * Gets the children of a node.
     * 
     * @return The collection of children.
     */
    public Collection<Node> getChildren() {
        if (_comparator != null) {
            // Reading the children sorts the backing list in place, so the order can change
            // between calls if the comparator changes.
            Collections.sort(_children, _comparator);
        }

        return Collections.unmodifiableCollection(_children);
    }

    /**
     * Gets all tree elements of a node.
     * 
     * @return Collection of the children and their children
     */
    public Collection<Node> getAllChildren() {
        Collection<Node> collectedChildren = new LinkedList<Node>();
        collectAllChildren(_children, collectedChildren);
        return collectedChildren;
    }

    private void collectAllChildren(final Collection<Node> children, final Collection<Node> collectedChildren) {
        // Depth-first, with each level's siblings added before any of their descendants.
        collectedChildren.addAll(children);
        for (Node child : children) {
            collectAllChildren(child.getChildren(), collectedChildren);
        }
    }

    /**
     * Gets the parent of a node.
     * 
     * @return The parent.
     */
    public Node getParent() {
        return _parent;
    }

    /**
     * Gets the config element of the node which represents a model element.
     * 
     * @return The config element.
     */
    public ConfigElement getElement() {
        return _element;
    }

    /**
     * Returns whether or not the node has at least one child node.
     * 
     * @return A boolean value that indicates whether or not the node has at least one child node.
     */
    public boolean hasChildren() {
        if (_children.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Add a node as child.
     * 
     * @param child
     *            The node to add.
     */
    public void addChild(final Node child) {
        // Removing first stops duplicates and moves an equal child, matched by wrapped object, to
        // the end. The parent link is not set here.
        _children.remove(child);
        _children.add(child);
    }

    /**
     * Changes the parent of a node.
     * 
     * @param parent
     *            The node to set as parent.
     */
    public void setParent(final Node parent) {
        _parent = parent;
    }

    /**
     * Finds the node for an {@link ConfigElement}.
     * 
     * @param toFindElement
     *            The config element to search for.
     * @return The found node if present or null if there is no node representing the config element.
     */
    public Node getNodeForElement(final Object toFindElement) {
        // The search uses the wrapped object's equals. A node built with a null object throws
        // here.
        if (_object.equals(toFindElement)) {
            return this;
        }

        for (Node childNode : getAllChildren()) {
            if (childNode.getObject().equals(toFindElement)) {
                return childNode;
            }
        }

        return null;
    }

    /**
     * Removes all child nodes of a node.
     */
    public void removeAllChildren() {
        _children.clear();
    }

    /**
     * Compares the node with another object.
     * 
     * @param object
     *            The other object.
     * @return true if they are equal or false otherwise.
     */
    @Override
    public boolean equals(final Object object) {
        if (object instanceof Node) {
            // Equality and the hash depend only on the wrapped object, so two nodes wrapping equal
            // objects count as the same child in addChild.
            return _object.equals(((Node) object).getObject());
        } else {
            return false;
        }
    }

    /**
     * Gets the hash code.
     * 
     * @return The hash code of the {@link Object} from {@link #_object}.
     */
    @Override
    public int hashCode() {
        return _object.hashCode();
    }

    /**
     * Sets an additional parameter of the node.
     */
    public void addParameter(final NodeParameter key, final Object value) {
        _additionalParameters.put(key, value);
    }

    /**
     * Gets an additional parameter of the node or null if not set.
     */
    public Object getParameter(final NodeParameter key) {
        return _additionalParameters.get(key);
    }

    /**
     * @return the {@link #_object}
     */
    public Object getObject() {
        return _object;
    }

    /**
     * @param comparator
     *            the {@link #_comparator} to set
     */
    public static void setComparator(final Comparator<Node> comparator) {
        _comparator = comparator;
    }

    /**
     * @return the flags of node.
     */
    @SuppressWarnings("unchecked")
    public Set<Flag> getFlags() {
        return (Set<Flag>) _additionalParameters.get(NodeParameter.FLAGS);
    }
}
