/*
 * Tree of nodes looked up by ConfigElementID, in which each node holds children and also links to
 * other nodes through metadata References; traversal covers children, contents, ancestors and
 * cross references, whose entries use the nested ReferenceData type of ReferenceTreeImpl.
 */
package com.siemens.fsp.f20.fu20.commands.interfaces;

import com.siemens.fsp.f20.fu20.commands.datastructures.ReferenceTreeImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ReferenceTree {
	
	public Node getNode(ConfigElementID elementID);
	
	/**
	 * Drops one link, identified by the linking node, the Reference it uses and the linked node.
	 */
	public void remove(Node linkingNode, Reference linkingNodeReference, Node linkedNode);
	
	public interface Node {
		
		public ConfigElementID getID();
		
		public void addChild(Node element);
		
		public List<ReferenceTreeImpl.ReferenceData> getAllCrossReferences();
		
		public Collection<Node> getAllContents();
		
		public Collection<Node> getChildren();
		
		public Node getAncestor(String elementtype);
		
		public boolean hasLinkedNodes();
		
		public Map<Node, Reference> getLinkedNodes();
		
		public void remove();
		
	}

}
