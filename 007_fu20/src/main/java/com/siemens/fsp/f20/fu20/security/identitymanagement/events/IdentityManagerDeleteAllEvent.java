package com.siemens.fsp.f20.fu20.security.identitymanagement.events;

/**
 * Identity Manager has deleted a Private and Public Identity
 */
public class IdentityManagerDeleteAllEvent extends IdentityManagerEvent {
}
