package com.siemens.fsp.f20.fu20.security.identitymanagement.events;

/**
 * Identity Manager has deleted expired identities
 */
public class IdentityManagerDeleteExpiredEvent extends IdentityManagerEvent {
}
