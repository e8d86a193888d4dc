package com.siemens.fsp.f20.fu20.security.identitymanagement.events;

/**
 * Identity Manager has loaded a Private and Public Identity
 */
public class IdentityManagerLoadEvent extends IdentityManagerEvent {
}
