/*
 * Declares paired getters and setters for a proxy object and three int hardware fields, each
 * setter returning a boolean.
 */
package com.siemens.fsp.f20.mdgen;

public interface QbusInterface extends BaseInterface
{
	public interface Commands extends com.siemens.fsp.epos.ds.DsElement.Commands
	{
	}
	
	public Object getProxy();
	public int getHwAddress();
	public int getHwType();
	public int getHwCategory();
	
	public boolean setProxy( Object value );
	public boolean setHwAddress( int value );
	public boolean setHwType( int value );
	public boolean setHwCategory( int value );
}
