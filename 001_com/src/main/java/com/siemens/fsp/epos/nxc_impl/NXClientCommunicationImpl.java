/*
 * Provides the quicklet that opens NX client communication: initQuicklet registers this instance
 * as the factory, creates the logger and creates one NX client service, and the protected do*
 * methods then forward to that shared service. initQuicklet must therefore run before any do*
 * method, because the service and the logger are set only there. doSetPfxFile installs a
 * certificate and sets the configured flag. doGetAllPanels and doGetClientServicePort check that
 * flag but only log when it is unset. doGetAllPanels turns an authorization failure into a typed
 * exception and otherwise converts the service's host list into PanelInfo entries.
 */
package com.siemens.fsp.epos.nxc_impl;

import com.siemens.fsp.epos.nx.AuthorisationFailReason;
import com.siemens.fsp.epos.nx.ClientService;
import com.siemens.fsp.epos.nx.HostCondition;
import com.siemens.fsp.epos.nx.HostInfo;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nxc.ClientServicePort;
import com.siemens.fsp.epos.nxc.NXCertificateOutOfDateException;
import com.siemens.fsp.epos.nxc.NXClientCommunication;
import com.siemens.fsp.epos.nxc.NXException;
import com.siemens.fsp.epos.nxc.NXServiceAlreadyExistsException;
import com.siemens.fsp.epos.nxc.NXServiceUnavailableException;
import com.siemens.fsp.epos.nxc.NXUnexpectedBCException;
import com.siemens.fsp.epos.nxc.NXUnknownRemoteHostException;
import com.siemens.fsp.epos.nxc.PanelInfo;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class NXClientCommunicationImpl extends NXClientCommunication
{

    /**
     * The quicklets that dependsOn reports. Each entry is resolved through a static cache field:
     * the fields declared further down have no initializer, so they are still null while this
     * array is built, and these assignments fill them. A class that cannot be found makes
     * classForName throw NoClassDefFoundError, so loading of this class fails.
     */
    private static final Class []myDependencies =
    {
            NXClientCommunicationImpl.loggingClass  == null ? NXClientCommunicationImpl.loggingClass  = classForName("com.siemens.fsp.quickstep.logging.Logging" ) : NXClientCommunicationImpl.loggingClass,
            NXClientCommunicationImpl.kernelClass   == null ? NXClientCommunicationImpl.kernelClass   = classForName("com.siemens.fsp.quickstep.kernel.Kernel"   ) : NXClientCommunicationImpl.kernelClass,
            NXClientCommunicationImpl.nxClass       == null ? NXClientCommunicationImpl.nxClass       = classForName("com.siemens.fsp.epos.nx.NX"               ) : NXClientCommunicationImpl.nxClass
    };
    
    /**
     * IP address of the local connection
     */
    private final static String DEFAULT_LOCAL_IP_ADDRESS = "192.168.200.1";
    
    /**
     * IP address of the local ethernet connection
     */
    private final static String DEFAULT_ETHERNET_IP_ADDRESS = "192.168.201.1";
    
    /**Message for a send that fails because the authorization failed */
    static final String AUTHORIZATION_FAILS =
         "The authorization failed of the remote host. The certificate is not authorized.";
    
    
     /*
     ===========================================================================
	 MEMBERS
	 ===========================================================================
     */
    
    /**
     * The logger
     */
    private Logger myLogger;

    /**
     * The Client Service of NX API
     */
    private ClientService myNX_ClientService;

    
    /**
     * Flag for the correctness of the Pfx File
     */
    private boolean myPfxFileIsConfigured;

    
    /*
     ===========================================================================
	 CONSTRUCTION / INIT (also package visibility)
	 ===========================================================================
     */
    
    // There is no package visible constructor.
    // Only a default (implicit) constructor and after-initialization of the Quicklet framework are
    // required in this case

    
    /*
     ===========================================================================
	 PROTECTED METHODS (non-API)
	 ===========================================================================
     */

    protected void abortDoGetAllPanels()
    {
        // The service exists only after initQuicklet. Before that, an abort does nothing.
        if (myNX_ClientService != null)
            myNX_ClientService.abortRequestPanelInfo();
    }
    
    /**
     * Returns an empty array rather than null when the service has no host list. An authorization
     * failure with a known reason ends the call with an exception instead.
     */
    protected PanelInfo[] doGetAllPanels(InetAddress aHost_InetAddress)
        throws NXUnexpectedBCException,
               NXCertificateOutOfDateException
    {
        PanelInfo [] thePanelInfo = null;
        // A missing certificate is only logged here. The panel request below still runs.
        if (myPfxFileIsConfigured == false)
            myLogger.logp(Level.ERROR,getClass().getName(),"doGetAllPanels","PfxFile is not configured");
        
        // abortDoGetAllPanels cancels this request through abortRequestPanelInfo on the same
        // service. The returned condition decides whether the method throws.
        HostCondition theHostCondition = myNX_ClientService.requestPanelInfo(aHost_InetAddress);
        HostCondition.HostState theState = theHostCondition.getState();
        // Only AUTHORIZATION_FAILED is examined. Every other host state goes straight on to
        // listing the hosts.
        if (theState == HostCondition.HostState.AUTHORIZATION_FAILED)
        {
            AuthorisationFailReason theAuthorisationFailReason =
                theHostCondition.getAuthorisationFailReason();
            // Three reasons are mapped. WRONG_BC yields NXUnexpectedBCException carrying the
            // business channel. WRONG_DATE_COMPANION yields an out-of-date exception with flag
            // true and the message about the panel. WRONG_DATE_OWN yields flag false and the
            // message about the tool.
            if (theAuthorisationFailReason.getReason() == AuthorisationFailReason.Reason.WRONG_BC)
            {
                throw new  NXUnexpectedBCException(theAuthorisationFailReason.getBusinessChannel());
            }
            else if (theAuthorisationFailReason.getReason() == AuthorisationFailReason.Reason.WRONG_DATE_COMPANION)
            {
                throw new NXCertificateOutOfDateException("verification failed on the panel",
                                                          true,
                                                          theAuthorisationFailReason.getWrongDate());
            }
            else if (theAuthorisationFailReason.getReason() == AuthorisationFailReason.Reason.WRONG_DATE_OWN)
            {
                throw new NXCertificateOutOfDateException("verification failed on the tool",
                                                          false,
                                                          theAuthorisationFailReason.getWrongDate());
            }
            else
                myLogger.logp(Level.ERROR,getClass().getName(),"doGetAllPanels","unexpected AuthorisationFailReason" + theAuthorisationFailReason.getReason());
        }
        // The host list is taken from the client service as a whole. It is not filtered by
        // aHost_InetAddress in this method.
        ArrayList theHostInfoList = myNX_ClientService.getAllHostInfos();
        if (theHostInfoList == null)
            thePanelInfo = new PanelInfo[0];
        else
        {
            // The array has the same length as the list. For example, two HostInfo entries give a
            // PanelInfo array of length 2, filled in list order.
            thePanelInfo = new PanelInfo[theHostInfoList.size()];
            for (int i = 0; i < thePanelInfo.length; i++)
            {
                // convert the NX HostInfo to a PanelInfo
                HostInfo theHostInfo = (HostInfo)theHostInfoList.get(i);
                // Each PanelInfo takes the host id from the HostAddress, the host's InetAddress,
                // its CAP InetAddress and its offline flag.
                thePanelInfo[i] = new PanelInfo(theHostInfo.getHostAddress().getHostId(),
                                                theHostInfo.getInetAddress(),
                                                theHostInfo.getCAPInetAddress(),
                                                theHostInfo.getIsOffline());
            }
        }
        return thePanelInfo;
    }

    
    protected InetAddress doGetLocalEthernetConnectionInetAddress()
    {
        InetAddress theInetAddress = null;
        try
        {
            // The address is a fixed literal, so getByName only parses it. On UnknownHostException
            // the error is logged and null is returned.
            theInetAddress = InetAddress.getByName( DEFAULT_ETHERNET_IP_ADDRESS );
        }
        catch (UnknownHostException e)
        {
            myLogger.logp(Level.ERROR,getClass().getName(),"doGetLocalEthernetConnectionInetAddress",""+e);
        }
        return theInetAddress;
    }


    protected ClientServicePort doGetClientServicePort( PanelInfo aPanelInfo, int aServiceID )
        throws NXUnexpectedBCException,
               NXCertificateOutOfDateException,
               NXServiceAlreadyExistsException,
               NXServiceUnavailableException,
               NXUnknownRemoteHostException
    {
        if (myPfxFileIsConfigured == false)
            myLogger.logp(Level.ERROR,getClass().getName(),"doGetClientServicePort","PfxFile is not configured");

        // Each call builds a new port, and every port shares the one client service and logger.
        // The declared exceptions can only come from the ClientServicePortImpl constructor.
        return  new ClientServicePortImpl( myNX_ClientService, aPanelInfo, aServiceID, myLogger);
    }

    protected void doResetConnectionManager()
    {
       // Depends on initQuicklet having created the service.
       myNX_ClientService.resetConnectionManager();
    }

    
    protected InetAddress doGetLocalConnectionInetAddress()
    {
        InetAddress theInetAddress = null;
        try
        {
            // Same pattern as the Ethernet address. Failure is logged and null is returned.
            theInetAddress = InetAddress.getByName( DEFAULT_LOCAL_IP_ADDRESS );
        }
        catch (UnknownHostException e)
        {
            myLogger.logp(Level.ERROR,getClass().getName(),"doGetLocalConnectionInetAddress",""+e);
        }
        return theInetAddress;
    }
    
    
    /**
     * Sets the timeout of the client service.
     * 
     * @param aTimeout - the new timeout
     */
    protected void doSetTimeout(int aTimeout)
    {
        // The value is passed to the service unchanged.
        myNX_ClientService.setTimeout(aTimeout);
    }
    
    
    /**
     * Sets the PFX certificate by a given file.
     * 
     * @param aPfxFile - the given PFX file
     * @param aPfxFilePassword - the encryption password of PFX file
     * @throws NXException - setPfxFile fails
     */
    protected void doSetPfxFile(File aPfxFile, String aPfxFilePassword)
        throws NXException
    {
        // The flag is set only when replacePfxFile reports success. Once true, it is never reset
        // anywhere in this class.
        if (NX.replacePfxFile(aPfxFile, aPfxFilePassword) == false)
            throw new NXException("setPfxFile fails");
        myPfxFileIsConfigured = true;
    }

    /*
     ===========================================================================
	 QUICKLET BEHAVIOR
	 ===========================================================================
     */

    /**
     * @see Quicklet#startQuicklet()
     */
    public void startQuicklet() throws QuickletException
    {
    }

    /**
     * @see Quicklet#stopQuicklet()
     */
    public void stopQuicklet() throws QuickletException
    {
    }

    /**
     * @see Quicklet#dependsOn()
     */
    public Class[] dependsOn()
    {
        // The same static array is returned on every call.
        return myDependencies;
    }

    /**
     * @see Quicklet#destroyQuicklet()
     */
    public void destroyQuicklet() throws QuickletException
    {
    }

    /**
     * @see Quicklet#initQuicklet()
     */
    public void initQuicklet() throws QuickletException
    {
        // Set the QPL factory to this instance, i.e. this quicklet
        setFactory(this);
        
        // The logger is named after the NXClientCommunication base type, which is resolved lazily
        // into clientCommunicationClass, not after this implementation class.
        myLogger = Logging.getLogger((clientCommunicationClass == null ? clientCommunicationClass=classForName("com.siemens.fsp.epos.nxc.NXClientCommunication") : clientCommunicationClass).getName());
        myLogger.logp(Level.INFO,getClass().getName(),"initQuicklet","");
        // The service is created after the logger, so both are available once initialization
        // completes.
        myNX_ClientService = NX.createClientService();
        myLogger.logp(Level.INFO,getClass().getName(),"initQuicklet","I am ready");
    }


    /**
     * Lazily filled caches for resolved classes, shared by the dependency array and initQuicklet.
     */
    static Class loggingClass, kernelClass, nxClass, clientCommunicationClass;
    
    // resolves a class by name, failing with NoClassDefFoundError if it is missing
    static Class classForName(String name) {
        try {
            // Class.forName also initializes the class it loads.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
