/*
 * Callback receiving a manager's events; throwing ends the sender's notification loop for that
 * event.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.common.exceptions.BaseException;

public interface ResourcesListener {
	void handleResourcesEvent(ResourceManager resourceManager, ResourcesEvent resourcesEvent)
        throws BaseException;
}
