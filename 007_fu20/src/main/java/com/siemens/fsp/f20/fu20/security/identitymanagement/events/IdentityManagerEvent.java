package com.siemens.fsp.f20.fu20.security.identitymanagement.events;

/**
 * Identity Manager has executed an action event.
 */
public class IdentityManagerEvent {
	public static boolean tracingEnabled;
}
