package com.siemens.fsp.f20.fu20.security.lrcservice;

import ch.netcetera.lrc.util.LrcException;
import ch.netcetera.lrc.webservice.client.LicenseManagerClientFactory;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.SecurityIdentityServiceResourceKeys;
import com.siemens.fsp.f20.fu20.security.lrcservice.exceptions.FS20LRCServiceException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.xml.security.Init;

/**
 * Factory for building the {@link LRCService} instances.
 * <p>
 * When this class is loaded the internal {@link LicenseManagerClientFactory} is initialized and stays configured for the lifetime of the
 * FuturiaStudio software. After that, each {@link LRCService} instance is able to connect the license server.
 * </p>
 * 
 * <p>
 * A dialog can be open to inform the user about connection problems to the {@link LRCServer} because of an unsafe connection. This dialog will
 * block the entire FuturiaStudio, but it can be set if the dialog should be open or not. This is done by using the {@link LRCMessageDialogCallback}
 * which has to be registered to this factory by using {@link #registerMessageDialogCallback(LRCMessageDialogCallback)} .
 * </p>
 * <p>
 * If the dialog is not registered or canPerformAction(String string1, String string2) of the {@link LRCMessageDialogCallback} returns false,
 * implementations for unsafe connections between client and {@link LRCServer} like using an internal key store cannot be used. Also an exception
 * will be thrown, to signal that the connection cannot be established..
 * </p>
 */
public abstract class LRCServiceFactory
{
    private static final Log log = LogFactory.getLog(IdentityServicesPlugin.getDefault(), LRCServiceFactory.class);

    public static final String LRC_SERVICE_USERNAME = decodeString(obfuscateChars(""));
    public static final String LRC_SERVICE_PASSWORD = decodeString(obfuscateChars(""));
    private static final String productId = CommonUtils.getProductId();
    private static final String clientName = decodeString(obfuscateChars(""));
    private static final String commonNamePrefix = decodeString(obfuscateChars(""));

    private static LRCMessageDialogCallback messageDialogCallback = null;
    private static final String keyStorePath = CommonUtils.getSharedTechnicalRootPath() + File.separator + decodeString(obfuscateChars(""));
    private static KeyStore keyStore = null;
    private static char[] keyStorePassword = decodeString(obfuscateChars("")).toCharArray();

    private static final String[] strings =
        new String[]{decodeString(obfuscateChars("")), decodeString(obfuscateChars("")), decodeString(obfuscateChars("")),
            decodeString(obfuscateChars("")), decodeString(obfuscateChars("")), decodeString(obfuscateChars("")),
            decodeString(obfuscateChars("")), decodeString(obfuscateChars("")), decodeString(obfuscateChars("")),
            decodeString(obfuscateChars("")), decodeString(obfuscateChars("")), decodeString(obfuscateChars("")),
            decodeString(obfuscateChars("")), decodeString(obfuscateChars("")), decodeString(obfuscateChars("")),
            decodeString(obfuscateChars("")), decodeString(obfuscateChars("")), decodeString(obfuscateChars("")),
            decodeString(obfuscateChars(""))};

    static
    {
        Init.init();
        initLicenseManager();
    }

    /**
     * Decodes the given characters with a repeating XOR key.
     * 
     * @param keys the encoded characters.
     * @return the decoded {@link String}.
     */
    private static String decodeString( final char[] keys )
    {
        char[] decode = keys.clone();
        int i = 0;
        for ( int len = decode.length; len > i; i++ )
        {
            char key;

            switch ( i % 5 )
            {
                case 0:
                    key = 0x32;
                    break;
                case 1:
                    key = 0x49;
                    break;
                case 2:
                    key = 0x77;
                    break;
                case 3:
                    key = 0x50;
                    break;
                default:
                    key = 0x11;
                    break;
            }

            decode[i] = (char) ((char) decode[i] ^ key);
        }

        return new String( decode ).intern();
    }

    /**
     * Converts the input into characters; for inputs shorter than two characters the first character is XOR-ed with 0x11.
     * 
     * @param input the encoded {@link String}.
     * @return the characters to decode.
     */
    private static char[] obfuscateChars( final String input )
    {
        char[] output = input.toCharArray();
        if ( output.length < 2 )
        {
            output[0] = (char) (output[0] ^ 0x11);
        }
        return output;
    }

    /**
     * Builds the {@link LRCParameters} used in the {@link LRCService} instances.
     * 
     * @return the {@link LRCParameters} used in the {@link LRCService} instances.
     */
    private static LRCParameters buildParameters()
    {
        String url = EmbedixPreferencesPlugin.getDefault().getString(strings[12] , null );
        LRCParameters params = new LRCParameters(productId, clientName, url);

        // Read the proxy URL and port from Futuria preferences.
        if(!FuturiaPreferencesPlugin.getDefault().getBoolean( strings[10] , false ))
            return params;

        String proxyUrl = FuturiaPreferencesPlugin.getDefault().getString( strings[7] , null );
        String proxyPort = FuturiaPreferencesPlugin.getDefault().getString( strings[14] , null );
        params.setParameter( LRCParameters.Key.PROXY, proxyUrl + "" + proxyPort );

        /*
         * Check if the credentials saving option is active. If yes, then read the credentials.
         */
        if( !FuturiaPreferencesPlugin.getDefault().getBoolean( strings[9] , false) )
            return params;

        try
        {
            // Read the credentials used to authenticate at the proxy.
            
            if( !CryptoStoreFactory.getUserCryptoStore().contains( strings[8] ) || !CryptoStoreFactory.getUserCryptoStore().contains( strings[11]) )
                return params;

            String username = CryptoStoreFactory.getUserCryptoStore().get( strings[8] );
            params.setParameter( LRCParameters.Key.PROXY_USER_NAME, username );

            String password = CryptoStoreFactory.getUserCryptoStore().get( strings[11] );
            params.setParameter( LRCParameters.Key.PROXY_PASSWORD, password );
        }

        catch( CryptoServiceException e )
        {
            log.error( strings[13] , e );
        }

        return params;
    }

    /**
     * Init a {@link LicenseManagerClientFactory} for later creation of a {@link LicenseManagerClient}.
     * 
     * @return true if successful
     */
    private static boolean initLicenseManager()
    {
        try
        {
            LicenseManagerClientFactory.init();
            loadKeyStore();
            LicenseManagerClientFactory.setCustomKeyStore( keyStore );
        }
        catch( LrcException | FS20LRCServiceException e )
        {
            return false;
        }

        return true;
    }

    /**
     * creates new {@link KeyStore} load the {@link KeyStore} from disk and create a new {@link KeyStore} if loading fails
     * 
     * @throws FS20LRCServiceException exceptions related mostly to {@link KeyStore} loading / construction
     */
    private static void loadKeyStore() throws FS20LRCServiceException
    {
        File keyStoreFile = new File( keyStorePath );
        try
        {
            keyStore = KeyStore.getInstance( KeyStore.getDefaultType() );
        }
        catch( KeyStoreException e )
        {
            keyStore = null;
            log.error( strings[15], e );
            throw FS20LRCServiceException.error( e );
        }

        // load certificates from the file
        if( keyStoreFile.exists() )
        {
            // call the "load" method of the java KeyStore
            try( InputStream isKeyStore = new BufferedInputStream(new FileInputStream( keyStoreFile ) ) )
            {
                keyStore.load( isKeyStore, keyStorePassword );
                return;
            }
            catch( Exception e )
            {
                log.error( strings[16], e );
                keyStoreFile.delete();
            }
        }

        // if no keystore loaded from a file, the load method have to be called with null instead of the isKeyStore
        try
        {
            keyStore.load( null );
        }
        catch( Exception e )
        {
            keyStore = null;
            log.error( strings[17], e );
            throw FS20LRCServiceException.error( e );
        }
    }

    /**
     * Return the java KeyStore alias name of the certificate given in parameter
     * 
     * @param cert the certificate to get the name from
     * @return the certificate name who can be used as a key in a {@link KeyStore}
     */
    private static String certificateAlias( final Certificate cert )
    {
        if( cert instanceof X509Certificate )
        {
            final String originalName = ((X509Certificate) cert).getSubjectX500Principal().getName();
            final String lowercaseName = originalName.toLowerCase();
            final int commonNameStart = lowercaseName.indexOf( commonNamePrefix );
            if( commonNameStart >= 0 )
            {
                String commonNamePart = originalName.substring( commonNameStart + commonNamePrefix.length() );
                final int commonNameEnd = commonNamePart.indexOf( ',' );
                if( commonNameEnd > 0 )
                    commonNamePart = commonNamePart.substring( 0, commonNameEnd );
                commonNamePart = commonNamePart.trim();
                if( !commonNamePart.isEmpty() )
                    return commonNamePart;
            }
        }

        return cert.toString();
    }

    /**
     * Save the keystore into a file
     * 
     * @throws FS20LRCServiceException exceptions related mostly to {@link KeyStore} storing
     */
    private static void saveKeyStore() throws FS20LRCServiceException
    {
        try( OutputStream os = new BufferedOutputStream(new FileOutputStream( keyStorePath, false) ) )
        {
            keyStore.store( os, keyStorePassword );
            os.flush();
        }
        catch( Exception e )
        {
            log.error( strings[18], e );
            throw FS20LRCServiceException.error( e );
        }
    }

    /**
     * Install certificate in keystore and register the keystore in the sdk
     * 
     * @param cert the certificate to install
     * @throws FS20LRCServiceException exceptions related mostly to {@link KeyStore} storing or loading
     */
    static void registerCertificate( final Certificate cert ) throws FS20LRCServiceException
    {
        // a failed save is retried once, unless the keystore had to be loaded here first
        boolean retry = true;

        if( null == keyStore )
        {
            // the keystore is normally loaded by initLicenseManager()
            loadKeyStore();
            retry = false;
        }

        try
        {
            while( true )
            {
                try
                {
                    keyStore.setCertificateEntry( certificateAlias( cert ), cert );
                }
                catch( KeyStoreException e )
                {
                    log.error( strings[5], e );
                    // reload all
                    loadKeyStore();
                    log.info( strings[3] );
        
                    // install new keystore
                    LicenseManagerClientFactory.setCustomKeyStore( keyStore );
        
                    // Unable to set the new certificate, throw exception
                    throw FS20LRCServiceException.error( e );
                }
        
                try
                {
                    saveKeyStore();
                    log.info( strings[6] );
                    LicenseManagerClientFactory.setCustomKeyStore( keyStore );
                    return;
                }
                catch( FS20LRCServiceException e1 )
                {
                    log.error( new StringBuilder(strings[0]).append(keyStorePath).toString() );
                    File fileKeyStore = new File( keyStorePath );
                    fileKeyStore.setWritable( true );
                    // If the file cannot be deleted, the error is only logged
                    if( !fileKeyStore.delete() )
                        log.error( strings[2] );
                    loadKeyStore();
                    if( retry )
                    {
                        retry = false;
                        continue;
                    }
                    log.info( strings[4] );
                    LicenseManagerClientFactory.setCustomKeyStore( keyStore );
                    // Throw the exception thrown by saveKeystore
                    throw e1;
                }
            }
        }
        catch( LrcException e )
        {
            log.error(strings[1], e );
            throw FS20LRCServiceException.errorLRC( e );
        }
        
    }
    
    /**
     * Creates the new instances of {@link LRCService}.
     * 
     * @throws FS20LRCServiceException problem with the initialization.
     * @return the new instances of {@link LRCService}.
     */
    public static LRCService getService(ServerAuthentication authentication) throws FS20LRCServiceException
    {
        List<NodeID> nodeIDs = QuickStepHandler.getAllHardwareIDs();
        if( nodeIDs == null )
            throw FS20LRCServiceException.errorInvalidParameters();

        Map<String, String> oldNodeIDs = QuickStepHandler.getOldIDs();

        // an ID of algorithm version 0 or 2 that differs from its stored old ID
        boolean oldSignaturesVersions = false;
        for( NodeID nodeId : nodeIDs )
        {
            if( nodeId.getAlgorithmVersion() == 2 || nodeId.getAlgorithmVersion() == 0 )
            {
                String oldId = oldNodeIDs.get( String.valueOf( nodeId.getAlgorithmVersion() ) );
                if( oldId != null && !oldId.equals( nodeId.getId() ) )
                {
                    oldSignaturesVersions = true;
                    break;
                }
            }
        }

        boolean deleteEntries = oldSignaturesVersions;

        if( deleteEntries )
        {
            // the last ID of algorithm version 3 decides, it has to match its stored old ID
            for( NodeID nodeId : nodeIDs )
            {
                if( nodeId.getAlgorithmVersion() == 3 )
                {
                    String oldId = oldNodeIDs.get( String.valueOf( nodeId.getAlgorithmVersion() ) );
                    deleteEntries = oldId != null && oldId.equals( nodeId.getId() );
                }
            }
        }

        if( deleteEntries )
        {
            // build the list from the old IDs.
            List<NodeID> buffer = new ArrayList<NodeID>();
            for( Map.Entry<String, String> currentNodeId : oldNodeIDs.entrySet() )
                buffer.add( new NodeID( currentNodeId.getValue(), Integer.parseInt( currentNodeId.getKey() ) ) );
            // update the output list.
            nodeIDs = buffer;
        }
        return new LRCService( buildParameters(), nodeIDs, authentication );
    }

    /**
     * registerMessageDialogCallback to a {@link LRCService }.
     * 
     * @param newDialogCallback the newDialogCallback to register
     * @return the old registered {@link LRCMessageDialogCallback} or null
     */
    public static LRCMessageDialogCallback registerMessageDialogCallback(LRCMessageDialogCallback newDialogCallback )
    {
        LRCMessageDialogCallback oldDialogCallback = messageDialogCallback;
        messageDialogCallback = newDialogCallback;

        return oldDialogCallback;
    }

    /**
     * check if the registered {@link LRCMessageDialogCallback} allowing open a dialog.
     * 
     * @param entpsGuiId resource key of the main text.
     * @return true if the registered messageDialogCallback allows to perform the action, false if it does not or no messageDialogCallback is registered.
     */
    static boolean confirmDialogAction(final String entpsGuiId )
    {
    	
        if( messageDialogCallback == null )
            return false;
        
        IdentityServicesPlugin plugin = IdentityServicesPlugin.getDefault();
        return messageDialogCallback.canPerformAction(plugin.getResourceString( SecurityIdentityServiceResourceKeys.DIALOGS_LRCSERVERCONNECTIONFAILED_HEADER_CERTIFICATE_PROBLEM ), plugin.getResourceString(entpsGuiId) );
    }

}
