package com.siemens.fsp.f20.fu20.security.identitymanagement;

import com.siemens.fsp.f20.fu20.security.identitymanagement.events.IdentityManagerEvent;

/**
 * Listener for all actions on a Identity Storage like the install of a new Primary-Identity
 */
public interface IdentityManagerListener {

	void handle(IdentityManagerEvent identityManagerEvent);
}
