/*
 * Unchecked exception thrown when a host address has no entry in the port map.
 */
package com.siemens.fsp.epos.ins_impl;

public class UnexpectedHostException extends RuntimeException
{
	private static final long serialVersionUID = 444556794872418L;
	
	public UnexpectedHostException(String details)
	{
		super(details);
	}
}
