/*
 * Registration contract for listeners of resource events.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

public interface ResourcesListenerRegistry {
	void addListener(ResourcesListener listener);
	void removeListener(ResourcesListener listener);
}
