/*
 * Defines typed constants for a port's fault state, coded 1 to 4, where code 4 names the line
 * fault and ground fault states together.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SafeDLinkPortStateEnum extends Enum {
	public static final	int	_NO_FAULT	= 1;

	public static final	int	_LINE_FAULT	= 2;

	public static final	int	_GROUND_FAULT	= 3;

	public static final	int	_LINE_FAULT_AND_GROUND_FAULT	= 4;


	/**
	 * Each instance passes the same number as its matching underscore constant to the Enum base
	 * constructor.
	 */
	public	static	final	SafeDLinkPortStateEnum	NO_FAULT	= new SafeDLinkPortStateEnum ("NO_FAULT", 1);

	public	static	final	SafeDLinkPortStateEnum	LINE_FAULT	= new SafeDLinkPortStateEnum ("LINE_FAULT", 2);

	public	static	final	SafeDLinkPortStateEnum	GROUND_FAULT	= new SafeDLinkPortStateEnum ("GROUND_FAULT", 3);

	public	static	final	SafeDLinkPortStateEnum	LINE_FAULT_AND_GROUND_FAULT	= new SafeDLinkPortStateEnum ("LINE_FAULT_AND_GROUND_FAULT", 4);


	public SafeDLinkPortStateEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
