/*
 * Pairs an LHBSProxy with a list for received history entries; the getter returns that same list
 * instance, so callers fill and read one shared list.
 */
package com.siemens.fsp.epos.hns;

import java.util.ArrayList;

public class LHBSProxyData {
	
	private LHBSProxy		proxyLHBS;
	private ArrayList		receivedHistoryEntriesList;
	
	public LHBSProxyData(LHBSProxy proxyLHBS) {
		this.receivedHistoryEntriesList = new ArrayList();
		this.proxyLHBS = proxyLHBS;
	}
	
	public LHBSProxy getLHBSProxy() {
		return this.proxyLHBS;
	}
	
	public ArrayList getReceivedHistoryEntries() {
		return this.receivedHistoryEntriesList;
	}
	
}
