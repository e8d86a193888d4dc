package com.siemens.fsp.f20.fu20.commands.datastructures;

import com.siemens.fsp.f20.fu20.commands.interfaces.ReferenceTree;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemListener;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * This class represents the tree data structure for references between config elements in site configurations.<br/>
 * <br/>
 * The nodes are filled lazily ({@link #check(ElementId)} method), once for each complete configuration part.
 * 
 */
public class ReferenceTreeImpl implements ReferenceTree, ItemListener {

	/**
	 * This class represents a references between to nodes.
	 * <p>
	 * 
	 * 
	 */
	public static class ReferenceData {

		/**
		 * The destination node of a reference.
		 */
		private Node _destinationNode = null;

		/**
		 * The reference from source node to destination node.
		 */
		private Reference _reference = null;

		/**
		 * The source node of a reference.
		 */
		private Node _sourceNode = null;

		/**
		 * This constructor method does set all the necessary information.
		 * 
		 * @param sourceNode
		 *            the source node
		 * @param reference
		 *            is the direct reference from source to destination node
		 * @param destinationNode
		 *            the destination node
		 */
		public ReferenceData(final Node sourceNode, final Reference reference, final Node destinationNode) {
			// Stores the link as it was found, source to destination; the reverse direction is
			// held as a separate entry.
			_destinationNode = destinationNode;
			_sourceNode = sourceNode;
			_reference = reference;
		}

		/**
		 * This method returns the destination node.
		 * 
		 * @return the destination node
		 */
		public Node getDestinationNode() {
			return _destinationNode;
		}

		/**
		 * This method returns the reference from source to destination node.
		 * 
		 * @return the reference
		 */
		public Reference getReference() {
			return _reference;
		}

		/**
		 * This method returns the source node.
		 * 
		 * @return the source node
		 */
		public Node getSourceNode() {
			return _sourceNode;
		}
	}

	/**
	 * This class represents a node of the REFERENCE tree.
	 * <p>
	 * 
	 * 
	 */
	private class NodeImpl implements Node {

		/**
		 * This field holds all child nodes, containment wise.
		 */
		private Set<Node> _children = null;

		/**
		 * This field holds the specific identifier for an element.
		 */
		private ConfigElementID _identifier = null;

		/**
		 * This field holds all linked nodes (with their linking information).
		 */
		private Map<Node, Reference> _linkedNodes = null;

		/**
		 * This field holds the parent node (containment wise).
		 */
		private Node _parent = null;

		/**
		 * This constructor method does set all the necessary information.
		 * 
		 * @param identifier
		 *            the identifier for the node
		 */
		public NodeImpl(final ConfigElementID identifier) {
			// A node with a null identifier would break the ConfigElementID-keyed lookup in
			// _treeNodes.
			Assert.isNotNull(identifier);

			_identifier = identifier;
		}

		/**
		 * {@inheritDoc}
		 */
		public void addChild(final Node child) {
			// add and set parent relation
			getChildren().add(child);
			((NodeImpl) child)._parent = this;
		}

		/**
		 * {@inheritDoc}
		 */
		public Collection<Node> getAllContents() {
			// The lazy fill runs first, so the children of this configuration part are present
			// before collecting them.
			check(getID().getElementId());

			// initialize return set
			Set<Node> content = new HashSet<Node>();

			// call collecting content method
			collectContent(this, content);

			return content;
		}

		/**
		 * {@inheritDoc}
		 */
		public List<ReferenceData> getAllCrossReferences() {
			// initialize return result
			List<ReferenceData> referencesToDelete = new LinkedList<ReferenceData>();

			// get all child contents
			Collection<Node> allContents = getAllContents();

			// also add this node
			allContents.add(this);

			// differentiate between all contents
			for (Node examinedNode : allContents) {
				// differentiate between linked (referenced) nodes
				Map<Node, Reference> linkedNodes = examinedNode.hasLinkedNodes() ? examinedNode.getLinkedNodes()
						: Collections.<Node, Reference> emptyMap();
				for (Map.Entry<Node, Reference> entry : linkedNodes.entrySet()) {
					// Links outside the subtree, including back to ancestors, become ReferenceData
					// entries; links inside it are skipped.
					Node referencedNode = entry.getKey();
					Reference directReference = entry.getValue();

					// check if the linked node ('inside') the content
					if (!allContents.contains(referencedNode)) {
						// create a reference holder for an affected / 'deleted' reference
						ReferenceData data = new ReferenceData(examinedNode, directReference, referencedNode);

						// wrap content into a list
						referencesToDelete.add(data);
					}

				}
			}

			return referencesToDelete;
		}

		/**
		 * {@inheritDoc}
		 */
		public Node getAncestor(final String elementTypeName) {
			// The node counts as its own ancestor when its element type is assignable to the
			// requested type.
			check(getID().getElementId());

			// initialize return node
			Node ancestor = null;

			// get element type
			ElementType ancestorElementType = getID().getElementType().getConfigMetadata()
					.getElementType(elementTypeName);

			// check for assignable element types
			if (ancestorElementType.isAssignableFrom(getID().getElementType())) {
				// The search walks up through the parents and stops at the first match; it returns
				// null when it reaches a root without one.
				ancestor = this;
			} else if (_parent != null) {
				// _parent is NULL if the node does not have any ancestor
				ancestor = _parent.getAncestor(elementTypeName);
			}

			return ancestor;
		}

		/**
		 * {@inheritDoc}
		 */
		public Collection<Node> getChildren() {
			// addChild goes through this getter, so the check runs, and the set is created, before
			// the first child is added.
			check(getID().getElementId());

			// is created just if needed
			if (_children == null) {
				_children = new HashSet<Node>();
			}

			return _children;
		}

		/**
		 * {@inheritDoc}
		 */
		public ConfigElementID getID() {
			return _identifier;
		}

		/**
		 * {@inheritDoc}
		 */
		public Map<Node, Reference> getLinkedNodes() {
			check(getID().getElementId());

			// is created just if needed
			if (_linkedNodes == null) {
				_linkedNodes = new HashMap<Node, Reference>();
			}

			return _linkedNodes;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean hasLinkedNodes() {
			check(getID().getElementId());

			// This reads the field directly, so no map is allocated just to answer false.
			if (_linkedNodes == null || _linkedNodes.isEmpty()) {
				return false;
			}

			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		public void remove() {
			// Only the containment link is cut. Cross links stay until remove(source, reference,
			// destination) is called.
			if (_parent != null) {
				_parent.getChildren().remove(this);

				// remove the parent relation
				_parent = null;
			}
		}

		/**
		 * This method returns all the child nodes for the given node.
		 * 
		 * @param node
		 *            the node which gets checked
		 * @param content
		 *            the content holder
		 */
		private void collectContent(final Node node, final Set<Node> content) {
			// get children
			Set<Node> nodeChildren = ((NodeImpl) node)._children;

			// differentiate between children
			if (nodeChildren != null) {
				// add children to content list
				content.addAll(nodeChildren);

				// iterate through children
				for (Node child : nodeChildren) {
					// recursive call
					collectContent(child, content);
				}
			}
		}
	}

	/**
	 * This field holds if a node is currently in the context for updating / checking.
	 */
	private boolean _isInCheckingContext = false;

	/**
	 * This field holds the model manager.
	 */
	private ModelManager _modelManager = null;

	/**
	 * This field indicates if all references should be processed or just those where the reference or its opposite
	 * reference is "required".
	 */
	private boolean _processAllReferences;

	/**
	 * This field holds the already processed configuration parts.
	 */
	private Collection<Integer> _processedConfigurationParts = new HashSet<Integer>();

	/**
	 * This field holds all nodes of the tree.
	 */
	private Map<ConfigElementID, Node> _treeNodes = null;

	/**
	 * This is a private constructor method used by the public constructor.
	 */
	private ReferenceTreeImpl() {
		// do nothing here
	}

	/**
	 * This constructor method takes the model manager as ctor parameter and does all initialisation for the reference
	 * tree.
	 * 
	 * @param modelManager
	 *            the model manager
	 * @param processAllReferences
	 *            indicates if all references should be processed or just the "required" ones
	 */
	public ReferenceTreeImpl(final ModelManager modelManager, final boolean processAllReferences) {
		this();

		Assert.isNotNull(modelManager);

		// store the model manager
		_modelManager = modelManager;

		// store process references configuration flag
		_processAllReferences = processAllReferences;
	}

	/**
	 * {@inheritDoc}
	 */
	public void bdvChanged(final BaseItem item, final BDV oldBDV, final BDV newBDV) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * {@inheritDoc}
	 */
	public void bdvLanguageChanged(BaseItem item, Locale oldLanguage, Locale newLanguage) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * {@inheritDoc}
	 */
	public void bdvLoaded(final BDV bdv) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * {@inheritDoc}
	 */
	public Node getNode(final ConfigElementID identifier) {
		// calls the check method at first to ensure a lazy initialisation (must be done before any read action from
		// the tree because otherwise the trees AREN'T FILLED PROPERLY)
		check(identifier.getElementId());

		// is created just if needed
		if (_treeNodes == null) {
			// The map is created lazily after check, since check itself may fill it through
			// getTreeNode.
			_treeNodes = new HashMap<ConfigElementID, Node>();
		}

		// Returns null when no reference was ever recorded for this element.
		return _treeNodes.get(identifier);
	}

	/**
	 * {@inheritDoc}
	 */
	public void infoChanged(final BaseItem item, final BaseInfo oldInfo, final BaseInfo newInfo) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * {@inheritDoc}
	 */
	public void itemClosed(final BaseItem item) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * {@inheritDoc}
	 */
	public void itemSaved(final BaseItem item) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * {@inheritDoc}
	 */
	public void modeChanged(final BaseItem item, final ItemMode oldItemMode, final ItemMode newItemMode) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * {@inheritDoc}
	 */
	public void panelIsDisposed(final BaseItem item, final ElementId elementId) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * {@inheritDoc}
	 */
	public void panelReady(final BaseItem item, final ElementId elementId) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * {@inheritDoc}
	 */
	public void panelToBeDisposed(final BaseItem item, final ElementId elementId) {
		// Makes sure the panel's references are loaded into the tree before the panel goes away.
		check(elementId);
	}

	/**
	 * {@inheritDoc}
	 */
	public void remove(final Node sourceNode, final Reference reference, final Node destinationNode) {
		// remove link
		sourceNode.getLinkedNodes().remove(destinationNode);
		// Both directions are removed because addReferences always stores a link in pairs.
		destinationNode.getLinkedNodes().remove(sourceNode);
	}

	/**
	 * {@inheritDoc}
	 */
	public void rootElementChanged(final BaseItem item, final ConfigElement oldRootElement,
			final ConfigElement newRootElement) {
		// do nothing here (just for interface compliance)
	}

	/**
	 * This method adds the nodes and links for all references of the given config element.
	 * 
	 * @param element
	 *            the element whose linked elements are added
	 */
	private void addReferences(final ConfigElement element) {
		// get linked elements
		for (Map.Entry<ConfigElement, Reference> linkedEntry : element.getLinkedElementsMap(false).entrySet()) {
			// Each link is keyed by its destination, so a second reference to the same destination
			// overwrites the first.
			ConfigElement destinationElement = linkedEntry.getKey();
			Reference reference = linkedEntry.getValue();

			// get opposite reference
			Reference oppositeReference = destinationElement.getElementType().getReference(reference.getOppositeName());

			// check if the link should be added
			if (reference.isRequired() || oppositeReference.isRequired() || _processAllReferences) {
				// get source node (basic null check done in method (due to lazy initialisation of _treeNodes))
				Node sourceNode = getTreeNode(element);
				// Creating a node also creates its missing ancestors, so the containment chain up
				// to the root is always present.
				Node destinationNode = getTreeNode(destinationElement);

				// add direct node link
				sourceNode.getLinkedNodes().put(destinationNode, reference);

				// add the opposite link as well
				destinationNode.getLinkedNodes().put(sourceNode, oppositeReference);
			}
		}
	}

	/**
	 * This method returns the related <code>Node</code> for a given <code>ConfigElement</code>. If the node does not
	 * exist yet, it is created, added and registered at its parent node.
	 * 
	 * @param element
	 *            the element to get the node for
	 * @return the related node
	 */
	private Node getTreeNode(final ConfigElement element) {
		// basic null check
		if (element == null) {
			// there is no parent element
			return null;
		}

		// try get node
		Node node = getNode(element.getID());

		// differentiate between NULL node
		if (node == null) {
			// The node is put into the map before its parent is resolved, so a later lookup finds
			// it and does not create a duplicate.
			node = new NodeImpl(element.getID());

			// put node into tree
			_treeNodes.put(node.getID(), node);

			// get parent node in the (containment) tree
			Node parentNode = getTreeNode(element.getParent());

			// differentiate between found and not found parents
			if (parentNode != null) {
				// register node
				parentNode.addChild(node);
			}
		}

		return node;
	}

	/**
	 * This method adds the references of the complete configuration part containing the element specified by the
	 * given {@link ElementId} parameter. Each configuration part (panel id) is processed only once.
	 * 
	 * @param elementID
	 *            the id of the element whose configuration part gets processed
	 */
	protected final void check(final ElementId elementID) {
		// to prevent recursive calls
		if (!_isInCheckingContext && elementID != null
				&& !_processedConfigurationParts.contains(elementID.getPanelId())) {
			// Set before any work, so the getNode calls inside addReferences skip check instead of
			// recursing into it.
			_isInCheckingContext = true;

			// get config element from element id
			ConfigElement element = _modelManager.getElementForElementId(elementID, true);

			// try to find the root config element of the configuration part
			ConfigElement configurationPartRoot = element;
			// Walks up to the nearest PanelInterface, or to the model root if there is none.
			while (configurationPartRoot.getParent() != null
					&& !configurationPartRoot.isInstanceOf("PanelInterface")) { //$NON-NLS-1$
				configurationPartRoot = configurationPartRoot.getParent();
			}

			// basic evaluation
			Assert.isNotNull(configurationPartRoot);

			// for the complete (global) configuration part
			if (_modelManager.getModelRoot().equals(configurationPartRoot)) {
				// add links for the site root element
				addReferences(configurationPartRoot);

				// get site configuration (global)
				configurationPartRoot = SiteElementUtils.getGlobalConfigElement(configurationPartRoot);
			}

			// add links for the configuration part root
			addReferences(configurationPartRoot);

			// add links for all contents of the configuration part
			for (Iterator<ConfigElement> allContentIterator = configurationPartRoot.getAllContents(); allContentIterator
					.hasNext();) {
				// Every content element adds its own links, and the nodes are created at the same
				// time.
				addReferences(allContentIterator.next());
			}

			// remember already processed configuration part
			_processedConfigurationParts.add(elementID.getPanelId());

			// Not reset in a finally block, so an exception above leaves the flag set and blocks
			// every later check.
			_isInCheckingContext = false;
		}
	}
}
