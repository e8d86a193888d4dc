/*
 * Contract for the pluggable source of product, user and node identity data, with old nodes kept
 * as a string map that can be rewritten.
 */
package com.siemens.fsp.turia.security.core.info;

import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;

import java.util.List;
import java.util.Map;

public interface SecurityInfoProvider {
	public Product getProduct();
	public User getUser();
	public List <? extends NodeID> getNodeIDs();
	public Map<String, String> getOldNodes();
	public void writeOldNodes(List <? extends NodeID> nodes);
}
