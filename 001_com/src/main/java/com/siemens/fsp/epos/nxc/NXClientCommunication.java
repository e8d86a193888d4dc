package com.siemens.fsp.epos.nxc;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.File;
import java.net.InetAddress;

/**
 * This quicklet class is only a facade. The implementation will be set by another quicklet. 
 */
public abstract class NXClientCommunication implements Quicklet
	{
	/** NX_ClientCommunication (impl) */ 
	private static NXClientCommunication myImpl;
	/** default implementation (if not implementation set */
	private static final NXClientCommunication myDefaultImpl = new DefaultImpl(); 
	
	/** @see Quicklet#getQuickletName() */
	public String getQuickletName() {return "com.siemens.fsp.epos.nxc";}

	/**
	 * Set the implementation of the {@link NXClientCommunication}
	 * 
	 * @param impl The implementation of the service
	 */
	protected static void setFactory(NXClientCommunication impl)
		{
		// Every static method below forwards to whatever is set here; setting null makes them
		// throw NullPointerException.
		myImpl = impl; 
		}
	
	/** 
	 * Resets the factory to the default
	 */
	protected static void clearFactory()
		{
		myImpl = myDefaultImpl;
		}

	/** cached class object of this specification */
	static Class nxClientCommunicationClass;
	/** @see Quicklet#getSpecification() */
	public Class getSpecification()
		{
		// Lazily caches the Class object; the unsynchronized check can at worst load it twice with
		// the same result.
		return (nxClientCommunicationClass==null
			?nxClientCommunicationClass=classForName("com.siemens.fsp.epos.nxc.NXClientCommunication")
			:nxClientCommunicationClass);
		}	

	/**
	 * Setzt das Zertifikat der FSP
	 * @param aPfxFile - Datei, in welcher die Voraussetzungen f&uuml;r den verschl&uuml;sselten Datenverkehr bestehen.
	 * @param aPfxFilePassword - Passwort f&uuml;r das PFX-Zertifikat
	 * @exception NXException bei Fehlern
	 */
	public static void setPfxFile(File aPfxFile, String aPfxFilePassword) throws NXException
		{
		// myImpl starts out null and is only set by setFactory or clearFactory, so calls before
		// either throw NullPointerException.
		myImpl.doSetPfxFile(aPfxFile, aPfxFilePassword);
		}
			
	/**
	 * Hier wird das Zertifikat der FSP gesetzt. Damit koennen dann verschl&uuml;sselte Verbindungen
	 * zu den FSP's aufgebaut werden. <br>
	 * @param aPfxFile - Zertifikat
	 * @param aPfxFilePassword - Passwort f&uuml;r das PFX-Zertifikat
	 * @exception NXException bei Fehlern
	 */
	protected abstract void doSetPfxFile(File aPfxFile, String aPfxFilePassword) throws NXException; 


	/**
	 * Bricht aktuell auf dem ClientCommunication-Level laufende GetAllPanels-
	 * Versuche ab.
	 */
	public static void abortGetAllPanels()
		{
		myImpl.abortDoGetAllPanels();
		}

	/**
	 * Bricht aktuell auf dem ClientCommunication-Level laufende GetAllPanels-
	 * Versuche ab.
	 */
	protected abstract void abortDoGetAllPanels();



	/** 
	 * Describes all BC Panels in the given subnet of aHost_InetAddress.
	 * (Panels with correct certificate)
	 * aHost_InetAddress should be InetAddress.getLocalHost()
	 * 
	 * @throws NXUnexpectedBCException if the Panel in domain has wrong certificate
	 */
	public static PanelInfo[] getAllPanels(InetAddress aHost_InetAddress) throws NXUnexpectedBCException, NXCertificateOutOfDateException
		{
		// With the default implementation this returns null, not an empty array.
		return myImpl.doGetAllPanels(aHost_InetAddress);
		}

	/** 
	 * Describes all BC Panels in the given subnet of aHost_InetAddress.
	 * (Panels with correct certificate)
	 * aHost_InetAddress should be InetAddress.getLocalHost()
	 * 
	 * @throws NXUnexpectedBCException if the Panel in domain has wrong certificate
	 */
	protected abstract PanelInfo[] doGetAllPanels(InetAddress aHost_InetAddress) throws NXUnexpectedBCException, NXCertificateOutOfDateException;

	/**
	 * liefert die IP-Adresse des ersten Netzwerkdevices in der Hostmaschine,
	 * welches aktiviert ist.
	 * @return IP-Adresse in Form eines InetAddress-Objektes .
	 * Return null if no active connection exists.
	 */
	public static InetAddress getLocalConnectionInetAddress()
		{
		return myImpl.doGetLocalConnectionInetAddress();
		}

	/**
	 * same as getLocalConnectionInetAddress but return only if ethernet interface is
	 * used
	 * @return InetAddress or null if no device present
	 */
	public static InetAddress getLocalEthernetConnectionInetAddress()
		{
		return myImpl.doGetLocalEthernetConnectionInetAddress();
		}

	/**
	 * liefert die IP-Adresse des ersten Netzwerkdevices in der Hostmaschine,
	 * welches aktiviert ist.
	 * @return IP-Adresse in Form eines InetAddress-Objektes .
	 * Return null if no active connection exists.
	 */
	protected abstract InetAddress doGetLocalConnectionInetAddress();

	/**
	 * liefert die IP-Adresse des ersten ethernet Netwerkdevices in der Hostmaschine,
	 * welches aktiviert ist.
	 * @return IP-Adresse in Form eines InetAddress-Objektes .
	 * Return null if no active connection exists.
	 */
	protected abstract InetAddress doGetLocalEthernetConnectionInetAddress();


	/** Returns a client service port for the given panel and service id */
	public static ClientServicePort getClientServicePort(PanelInfo aPanelInfo, int aServiceID) throws NXUnexpectedBCException,  NXCertificateOutOfDateException, NXServiceAlreadyExistsException, NXServiceUnavailableException, NXUnknownRemoteHostException
		{
		// The default implementation returns null instead of a port, so callers must check for it.
		return myImpl.doGetClientServicePort(aPanelInfo, aServiceID);
		}

	/** Returns a client service port for the given panel and service id */
	protected abstract ClientServicePort doGetClientServicePort(PanelInfo aPanelInfo, int aServiceID) throws NXUnexpectedBCException,  NXCertificateOutOfDateException, NXServiceAlreadyExistsException, NXServiceUnavailableException, NXUnknownRemoteHostException;

	/**
	 * Diese Methode erlaubt das Setzen des Timeouts (ServiceUnavailable)
	 * @param timeout Timeout
	 */
	public static void setTimeout(int timeout)
		{
		myImpl.doSetTimeout(timeout);
		}

	/**
	 * Diese Methode erlaubt das Setzen des Timeouts (ServiceUnavailable)
	 * @param timeout Timeout
	 */
	protected abstract void doSetTimeout(int timeout);

	/** resets the connection manager */
	public static void resetConnectionManager()
		{
		myImpl.doResetConnectionManager();
		}
	
	/** resets the connection manager */
	protected abstract void doResetConnectionManager();

	/**
	 * Loads a class with Class.forName.
	 * 
	 * @param className Name of the Class to get
	 * @return An object representing the class or an interface
	 */
	static Class classForName(String className)
		{
		try
			{
			// The name is a constant of this class, so a missing class means a broken deployment.
			return Class.forName(className);
			}
		catch(ClassNotFoundException e)
			{
			// Rethrown as an Error so callers of getSpecification need no checked exception.
			throw new NoClassDefFoundError(e.getMessage());
			}		
		}	
	
	
	/** @see Quicklet#destroyQuicklet() */
	public abstract void destroyQuicklet() throws QuickletException;
	/** @see Quicklet#stopQuicklet() */
	public abstract void stopQuicklet() throws QuickletException;
	/** @see Quicklet#startQuicklet() */
	public abstract void startQuicklet() throws QuickletException;
	/** @see Quicklet#initQuicklet() */
	public abstract void initQuicklet() throws QuickletException;
	/** @see Quicklet#dependsOn() */
	public abstract Class[] dependsOn();

	}
