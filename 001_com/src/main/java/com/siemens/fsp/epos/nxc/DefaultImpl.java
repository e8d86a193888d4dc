package com.siemens.fsp.epos.nxc;

import java.io.File;
import java.net.InetAddress;

/**
 * This class is the default implementation of the NXClientCommunication. Its
 * constructor is only visible in package.
 */
public class DefaultImpl extends NXClientCommunication
	{
	/** Empty Class-array */
	private static final Class[] myDependencies = new Class[]{};
	
	/** Exception thrown if the quicklet is used and the impl isn't defined yet */
	private static final IllegalStateException implNotSetExc = new IllegalStateException(
				"NXClientCommunication is used before its implementation is set");
	
	/** 
	 * Constructor of the default implementation for a {@link NXClientCommunication}
	 */
	DefaultImpl()
		{
		}

	/**
	 * Returns an array of all services this service depends on.
	 * 
	 * @return An array of Classes this service depends on.
	 */
	public Class[] dependsOn()
		{
		return myDependencies;
		}
	
	/** @see Quicklet#initQuicklet() */
	public void initQuicklet()
		{
		// Every lifecycle call fails, so starting the facade before a real implementation is
		// registered is reported at once; the single exception instance is rethrown each time.
		throw implNotSetExc;
		}
	/** @see Quicklet#startQuicklet() */
	public void startQuicklet()
		{
		throw implNotSetExc;
		}
	/** @see Quicklet#stopQuicklet() */
	public void stopQuicklet()
		{
		throw implNotSetExc;
		}
	/** @see Quicklet#destroyQuicklet() */
	public void destroyQuicklet()
		{
		throw implNotSetExc;
		}
	/** @see Quicklet#getQuickletName() */
	public String getQuickletName()
		{
		return super.getQuickletName();
		}
	/** @see Quicklet#getSpecification() */
	public Class getSpecification()
		{
		return super.getSpecification();
		}


	/** @see NXClientCommunication#abortDoGetAllPanels */
	protected void  abortDoGetAllPanels() {return;}
	
	/** @see NXClientCommunication#doGetAllPanels */
	protected PanelInfo[]  doGetAllPanels(InetAddress aHost_InetAddress) {return null;}
	
	/** @see NXClientCommunication#doGetLocalConnectionInetAddress */
	protected InetAddress  doGetLocalConnectionInetAddress() {return null;}
	
	/** @see NXClientCommunication#doGetClientServicePort */
	protected ClientServicePort  doGetClientServicePort(PanelInfo aPanelInfo, int aServiceID) {return null;}

	/** @see NXClientCommunication#doSetTimeout */
	protected void doSetTimeout(int timeout) {return;}

	/** @see NXClientCommunication#doResetConnectionManager */
	protected void doResetConnectionManager() {return;}
	
	/**
	 * @see com.siemens.fsp.epos.nxc.NXClientCommunication#doSetPfxFile(java.io.File, java.lang.String)
	 */
	protected void doSetPfxFile(File aPfxFile, String aPfxFilePassword) throws NXException {return;}
	
	/** @see NXClientCommunication#doGetLocalEthernetConnectionInetAddress */
	protected InetAddress  doGetLocalEthernetConnectionInetAddress() {return null;}

	}
