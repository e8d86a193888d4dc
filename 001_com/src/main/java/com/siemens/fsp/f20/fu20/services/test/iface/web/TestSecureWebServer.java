/*
 * Runs the test web server over TLS by replacing its server socket with an SSL one, whose keys
 * come from the key store file and password named by the javax.net.ssl system properties.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.web;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;

public class TestSecureWebServer extends TestWebServer {

	public TestSecureWebServer(int port) {
		super(port);
	}

	/**
	 * Creates an SSL server socket using the key store and password
	 * given by the javax.net.ssl system properties.
	 */
	@Override
	protected ServerSocket createServerSocket(int port,	int backlog, InetAddress add) throws IOException {
		
		ServerSocket result = null;

		try {
			
			// The key store stream is closed once the socket is built, since the keys are already
			// loaded into the context by then.
			try (FileInputStream stream = new FileInputStream(
			        System.getProperty("javax.net.ssl.keyStore"))){
				
				SSLContext serverContext = SSLContext.getInstance("TLS");

		        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
		        
		        KeyStore ks = KeyStore.getInstance(SecurityConfiguration.KEY_STORE_TYPE);
		        
		        ks.load(stream, System.getProperty("javax.net.ssl.keyStorePassword").toCharArray());
		        
		        kmf.init(ks, System.getProperty("javax.net.ssl.keyStorePassword").toCharArray());
		        
		        // No trust managers or random source are passed, so the platform defaults apply.
		        serverContext.init(kmf.getKeyManagers(), null, null);
		        
		        SSLServerSocketFactory sslServerSocketFactory = serverContext.getServerSocketFactory();
		                      
		        result = sslServerSocketFactory.createServerSocket(port);

			}
	
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			// Anything else, such as a missing property that leads to a NullPointerException, is
			// wrapped so callers see only IOException.
			throw new IOException(e);
		}
        
		return result;
	}
}
