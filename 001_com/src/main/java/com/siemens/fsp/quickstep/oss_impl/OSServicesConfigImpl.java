/*
 * Loads service settings through the inherited load method, first from the configured path as a
 * file and otherwise as a class-loader resource. reconfigure stores new settings to that same path
 * and then regenerates two derived files from selected keys: a DNS resolver file and a udhcpd
 * file. The three writes happen in a fixed order, and an exception in one stops the later ones.
 * The udhcpd file is the text of a base file followed by generated start, end and option lines.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServicesConfig;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.URL;
import java.util.Properties;

/**
 * The udhcpd base configuration file is expected to contain parameters
 * like port, start-address and other fixed parameters provided by
 * udhcp.<br>
 * The udhcpd configuration file is computed using a none-static base
 * configuration (containing fixed parameters like port etc.) and a
 * non-fixed configuration like addresses etc. The computed config is
 * then provided to udhcp.
 */
public class OSServicesConfigImpl extends OSServicesConfig {
	
	/**
	 * Upper bound on the characters taken from the udhcpd base file by the single read in
	 * updateUDHCPConfig.
	 */
	private static final int BUFF_SIZE_1000 = 1000;
    static final long serialVersionUID = -3234876819358392934L;
	// TODO constants...use these instead "1" or "true" etc
	private static Logger log = null;
	/**
	 * Exact value of is_cloud_communication_enabled that turns on DNS servers; it is compared with
	 * equals, so "10" or "1 " count as disabled.
	 */
	private static final String TRUE = "1";
    private final String configFile;
    private final String udhcpdBaseConfigFile;
    private final String udhcpdConfigFile;
    private final String dnsConfigFile;
    /**
     * Lazily cached by the constructor so the logger is named after the OSServices class and its
     * messages share that logger.
     */
    static Class osServicesClass;
    
    public OSServicesConfigImpl (String configFile,
    							 String udhcpdBaseConfigFile,
								 String udhcpdConfigFile,
								 String dnsConfigFile)
	    throws QuickletException {
	// The logger is static but is reassigned on every construction.
	log = Logging.getLogger((osServicesClass == null ? (osServicesClass = OSServicesConfigImpl.loadClass("com.siemens.fsp.quickstep.oss.OSServices")) : osServicesClass).getName());
	this.configFile = configFile;
	this.udhcpdBaseConfigFile = udhcpdBaseConfigFile;
	this.udhcpdConfigFile = udhcpdConfigFile;
	this.dnsConfigFile = dnsConfigFile;
	try {
	    // The first attempt treats configFile as a filesystem path; any exception, not only
	    // file-not-found, falls through to the resource lookup.
	    load(new FileInputStream(configFile));
	} catch (Exception exc) {
	    // maybe relative path
	    try {
		URL iniURL = null;

                // The resource is searched in this class's loader first, then in the system class
                // loader only if the first found nothing.
                ClassLoader cl = getClass().getClassLoader();
                if (cl != null) {
                    iniURL = cl.getResource(configFile);
                }

                if (iniURL == null) {
                    cl = ClassLoader.getSystemClassLoader();
                    if (cl != null) {
                        iniURL = cl.getResource(configFile);
                    }
                }

		// This exception is caught by the enclosing catch and replaced, so callers only see
		// "failed to load".
		if (iniURL == null) {
		    throw new QuickletException("unable to find " + configFile);
		}
		
		load(iniURL.openStream());
		
	    } catch (Exception exc2) {
		// Every failure of the fallback path ends here, with the underlying cause not attached.
		QuickletException qExc =
		    new QuickletException("failed to load " + configFile);
		throw qExc;
	    }
	}
    }
   
    /**
     * @param newConfig
     * @throws OSServiceException
     */    
    private void updateUDHCPConfig(Properties newConfig)
	throws OSServiceException {
    		char[] cbuf = new char[ BUFF_SIZE_1000 ];
    		FileReader in = null;
		FileWriter out = null;
		StringBuffer s = new StringBuffer();
    		boolean inOK = false;
    		String methodName = "updateUDHCPConfig";

    		// header from updhcpdBaseConfgFile
		try {
			in = new FileReader(udhcpdBaseConfigFile);
			// A single read call, so the header holds at most BUFF_SIZE_1000 characters of the
			// base file.
			int len = in.read(cbuf, 0, BUFF_SIZE_1000);
			s.append(cbuf, 0 ,len);
			s = s.append("start ")
				.append(newConfig.getProperty("management_net_tool_addr_start")).append('\n');
			s = s.append("end ")
				.append(newConfig.getProperty("management_net_tool_addr_end")).append('\n');
			// management_net_addr is used for both the dns option and the router option.
			s = s.append("opt dns ")
				.append(newConfig.getProperty("management_net_addr")).append('\n');
			s = s.append("opt router ")
				.append(newConfig.getProperty("management_net_addr")).append('\n');
			s = s.append("opt subnet ")
				.append(newConfig.getProperty("management_net_netmask")).append('\n');
			s = s.append("opt broadcast ")
				.append(newConfig.getProperty("management_net_bcast")).append('\n');
			
			log.logp(Level.DEBUG, getClass().getName(), methodName, s.toString());

			// Reached only if the header was read and all lines were built; the output file is
			// written only then.
			inOK = true;
		} 
		catch ( Exception e) {
			inOK = false;
			String info = "failed to write udhcpdConfigFile: " + e.toString();
	    			throw new OSServiceException(info);
		}
		finally {
			try {
				if ( in != null ) {
	        				in.close();
	        			}
	    			} catch (Exception e) {
	    				log.logp(Level.ERROR, getClass().getName(), methodName,
	    					"exception ocurred while closing " + udhcpdBaseConfigFile + ", " + e);
	    			}
		}

		// write udpcpd.config only after no exceptions occured...
		if ( inOK ) {
			try {
				// FileWriter truncates an existing udhcpd file, so it is replaced rather than
				// appended to.
				out = new FileWriter(udhcpdConfigFile);
				out.write(s.toString());
				out.flush();
			} 
			catch (Exception e) {
			String info = "failed to write udhcpdConfigFile: " + e.toString();
					throw new OSServiceException(info);
			}
			finally {
				try {
					if ( out != null) {
	       					out.close();
	       				}
	   			} catch (Exception e) {
					log.logp(Level.ERROR, getClass().getName(), methodName,
						"exception ocurred while closing " + udhcpdConfigFile + ", " + e);
				}
			}
		}

	}
    
    /**
     * @param newConfig
     * @throws OSServiceException
     */    
    private void updateDNSConfig(Properties newConfig)
	throws OSServiceException {
    	    
		FileWriter out = null;
		StringBuffer s = new StringBuffer();
    		String cloudEnabledProperty = newConfig.getProperty("is_cloud_communication_enabled");

	// write dns config file...
    	boolean isCloudEnabled = (cloudEnabledProperty != null) && cloudEnabledProperty.equals(TRUE);    		
	// The order and options lines are written only when cloud communication is enabled.
	if (isCloudEnabled) {
		s = s.append("order hosts, bind").append('\n');
		s = s.append("options timeout:3").append('\n');
		s = s.append("options attempts:1").append('\n');

		String primaryDNSServer = newConfig.getProperty("cloud_primary_dns_server");
		String secondaryDNSServer = newConfig.getProperty("cloud_secondary_dns_server");
		// A secondary server is written only with a primary; without a primary, setLength(0) also
		// drops the order and options lines.
		if ((primaryDNSServer != null) && (primaryDNSServer.length() > 0)) {
			s = s.append("nameserver ").append(primaryDNSServer).append('\n');
			if ((secondaryDNSServer != null) && (secondaryDNSServer.length() > 0)) {
				s = s.append("nameserver ").append(secondaryDNSServer).append('\n');
			}
		}
		else {
			// default server is disabled...
			s.setLength(0);
		}		
	}
	// When cloud is disabled or no primary is set, the buffer is empty here and the file gets only
	// the comment line.
	if (s.length() == 0) {
		s.append("#no DNS resolving\n");
	}				
	log.logp(Level.DEBUG, getClass().getName(), "updateUDPConfig", s.toString());
			
	try {
		out = new FileWriter(dnsConfigFile);
		out.write(s.toString());
		out.flush();
	} 
	catch (Exception e) {
		String info = "failed to write dnsConfigFile: " + e.toString();
		throw new OSServiceException(info);
	}
	finally {
		try {
			if ( out != null) {
				out.close();
			}
		} catch (Exception e) {
		// doesn't matter 
		}
	}

	}
    
    /**
     * update the config file and the derived DNS and udhcpd
     * configuration files
     */
    public void reconfigure(Properties newConfig)
	throws OSServiceException {

	// write osservices.conf ...
	try {
	    // This write comes first, then updateDNSConfig and then updateUDHCPConfig. A failure stops
	    // the later steps, so earlier files may already hold new contents while later ones keep
	    // old ones. A null comment means store writes no user header line.
	    newConfig.store(new FileOutputStream(configFile),null);
	} catch (Exception e) {
	    String info = "failed to write OSServicesConfigFile: " + e.toString();
	    throw new OSServiceException(info);
	}
	
	// write dns-config only after no exceptions were thrown for the osservices config file ..	
	updateDNSConfig(newConfig);

	// write udhcpd config only after no exceptions were thrown for the DNS config file ..
	updateUDHCPConfig(newConfig);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
     * be called inside the constructor's field expression.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

}
