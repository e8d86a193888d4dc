/*
 * Defines a typed constant set for port fault suppression, with one shared instance for each
 * choice and a matching int code for each, numbered 1 to 3 with no zero entry.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SafeDLinkPortFaultSuppressionEnum extends Enum {
	/**
	 * The int codes are compile-time constants, so they can serve as switch case labels.
	 */
	public static final	int	_SUPPRESS_NONE	= 1;

	public static final	int	_SUPPRESS_PORT_1_FAULTS	= 2;

	public static final	int	_SUPPRESS_PORT_2_FAULTS	= 3;


	public	static	final	SafeDLinkPortFaultSuppressionEnum	SUPPRESS_NONE	= new SafeDLinkPortFaultSuppressionEnum ("SUPPRESS_NONE", 1);

	public	static	final	SafeDLinkPortFaultSuppressionEnum	SUPPRESS_PORT_1_FAULTS	= new SafeDLinkPortFaultSuppressionEnum ("SUPPRESS_PORT_1_FAULTS", 2);

	public	static	final	SafeDLinkPortFaultSuppressionEnum	SUPPRESS_PORT_2_FAULTS	= new SafeDLinkPortFaultSuppressionEnum ("SUPPRESS_PORT_2_FAULTS", 3);


	public SafeDLinkPortFaultSuppressionEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
