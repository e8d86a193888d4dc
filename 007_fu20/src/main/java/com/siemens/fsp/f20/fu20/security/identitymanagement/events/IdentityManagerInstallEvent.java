/*
 * Carries the primary identity key stores from before and after an install to
 * IdentityManagerListener handlers. When the static tracingEnabled flag inherited from
 * IdentityManagerEvent is set, construction also increments the shared LRCService.traceCounter.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.events;

import com.siemens.fsp.f20.fu20.security.lrcservice.LRCService;

import java.security.KeyStore;

/**
 * Identity Manager has installed a new Private and Public Identity
 */
public class IdentityManagerInstallEvent extends IdentityManagerEvent {

	private final KeyStore oldPrimaryIdentity;
	private final KeyStore newPrimaryIdentity;

	public IdentityManagerInstallEvent(KeyStore oldPrimaryIdentity, KeyStore newPrimaryIdentity) {
		super();
		// The flag is read once before the fields are set, so each instance adds at most one to
		// the counter.
		boolean initTraceFlag = tracingEnabled;
		this.oldPrimaryIdentity = oldPrimaryIdentity;
		this.newPrimaryIdentity = newPrimaryIdentity;
		if (initTraceFlag) {
			LRCService.traceCounter++;
		}
	}

	public KeyStore getNewPrimaryIdentity() {
		return newPrimaryIdentity;
	}

	public KeyStore getOldPrimaryIdentity() {
		return oldPrimaryIdentity;
	}
}
