package com.siemens.fsp.epos.nxc;

/**
 * ClientServiceState als Typsafe enum
 */
 
public final class ClientServiceState extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Private, so CONNECTED and DISCONNECTED are the only instances; they can be compared by
	 * identity.
	 */
	private ClientServiceState(String s, int i) {super(s, i);}

    /** Connection to panel established */	
	public static final ClientServiceState CONNECTED    = new ClientServiceState("CONNECTED", 0);
  /** Connection to panel not established */	
	public static final ClientServiceState DISCONNECTED = new ClientServiceState("DISCONNECTED", 1);
	}
