package com.siemens.fsp.f20.fu20.ui.model.quicktext;

import com.siemens.fsp.f20.fu20.ui.dialogs.EditProposalsDialog;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * ProposalNode.
 *
 *  This class represents the nodes from a proposal tree
 */
public class ProposalNode 
implements ProposalModelStore{
	/**
	 * Children and parent links are kept apart; addChild does not set the child's parent, so
	 * callers must set both ends.
	 */
	private Collection<ProposalNode> _children = new LinkedList<ProposalNode>();
	private Map<String,String> _dataStore = new HashMap<String,String>();
	private ProposalNode _parent;
	/**
	 * The logger is tagged with EditProposalsDialog rather than this class.
	 */
	private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), EditProposalsDialog.class);
	
	
	/**
	 * Implementation of the interface's store( ) method.
	 * @param id String - The key of the stored value
	 * @param newData String
	 *  
	 * @see com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalModelStore#store(java.lang.String, java.lang.String)
	 */
	@Override
	public void store( final String id, final String newData ) {
		// Null ids are rejected with an assertion failure; null values are accepted and later read
		// back as null.
		Assert.isNotNull(id);
		_dataStore.put(id, newData);
	}
	
	/**
	 * Retrieves the node's proposal String
	 * @see com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalModelStore#get(java.lang.String)
	 * @param id String
	 * @return String - the proposal string
	 */
	@Override
	public String get( final String id ) {
		return _dataStore.get(id);
	}

	/**
	 * Clears the _dataStore map wherein the node's data is stored
	 * @see com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalModelStore#clear()
	 */
	@Override
	public void clear() {
		_dataStore.clear();
	}
	
	/**
	 * The live child collection is returned, so changes made through it affect this node.
	 */
	public Collection<ProposalNode> getChildren( ) {
		return _children;
	}
	public void addChild( final ProposalNode node ) {	
		_children.add(node);
	}
	
	public ProposalNode getParent( ) {
		return _parent;
	}
	public void setParent( final ProposalNode parent ) {
		_parent = parent;
	}
	public String getElement(  final String key ) {
		return _dataStore.get(key);
	}

	/**
	 * Return whether the receiver has children or not. 
	 * @return <code>true</code> if the receiver has one or more children and <code>false</code> if  
	 *         receiver has no children.
	 * @see ProposalNode#getChildren()
	 */
	public boolean hasChildren() {
		return false == _children.isEmpty();
	}

	public void removeChild( final ProposalNode node ) {
		// A warning is logged only when removal failed and the node has stored data; a null node
		// or a node with no data fails silently. The value shown is an arbitrary one, since
		// HashMap order is unspecified.
		if (false == _children.remove(node) && node != null && false == node._dataStore.isEmpty()) {
			LOGGER.warn(String.format(".removeChild: Could not remove the node <%s>", node._dataStore.values().iterator().next()));
		}
	}
}
