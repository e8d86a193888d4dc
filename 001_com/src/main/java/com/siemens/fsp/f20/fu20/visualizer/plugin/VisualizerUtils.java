/*
 * Provides static helpers for the visualizer: copying a byte output stream into an input stream,
 * finding which stations of the default site session run a PMI, closing streams quietly and
 * running the disconnect executor. getKnownStationInformation walks every host of the site session
 * and can first push the preferred MTU to each one. It wraps the host whose IP equals the site
 * address as an access station and keeps only the hosts that isConnectable accepts. A
 * NotConnectedException for one host skips that host, while request or protocol-version errors
 * from the MTU update end the whole scan.
 */
package com.siemens.fsp.f20.fu20.visualizer.plugin;

import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SecuritySession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.InternetPreferences;
import com.siemens.fsp.f20.fu20.visualizer.VisAccessStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.VisStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.executors.factory.AbstractVisualizerExecutorFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Declared abstract and holds only static members, so it is used without an instance.
 */
public abstract class VisualizerUtils {

    private static final Log LOGGER = LogFactory.getLog(VisualizerPlugin.getDefault(), VisualizerUtils.class);
    /**
     * PMI type that isConnectable treats as "no PMI running".
     */
    private static final String NO_PMI_TYPE = "ERR";
    public static final String EMPTY_STRING = "";

    /**
     * Returns a new input stream over a copy of the bytes written so far, so later writes to the
     * output stream do not appear in it. A null stream fails the Eclipse assertion.
     */
    public static ByteArrayInputStream convertStreams(ByteArrayOutputStream stream) throws IOException {
        Assert.isNotNull(stream);
        ByteArrayInputStream result = null;
        stream.flush();
        byte[] buf = stream.toByteArray();
        result = new ByteArrayInputStream(buf);
        return result;
    }

	/**
	 * Returns true only if the station reports itself reachable and a visualizer session on its
	 * channel reports a PMI type other than ERR. Because the check is ERR.equals(type), a null
	 * type also counts as connectable. Any exception from opening the channel or session, or from
	 * querying the type, is logged at trace level and yields false.
	 */
	public static boolean isConnectable(VisStationInfo stationInfo,
			SiteSession siteSession) {
		boolean result = false;
		if (stationInfo.reachable()) {
			ComChannel channel = null;
			try {
				channel = siteSession.getComChannel(stationInfo
						.getHostAddress());
				// Try-with-resources closes the visualizer session right after the type query,
				// even when the query throws.
				try (VisualizerSession visualizerSession = siteSession
						.getVisualizerSession(channel);) {
					result = !NO_PMI_TYPE.equals(visualizerSession.getPMIType());
				}
			} catch (Exception e) {
				LOGGER.trace(".isConnectable: exception: ", e);
			}
		}
		return result;
	}

   /**
    * This method checks all known stations in the SiteSession for a running PMI Type. If a type is found the VisStationInfo object for
    * this station is added to an ArrayList.
    * 
    * @param gatherLogInformation - fills the MTU property
    * @return the list of stations and there information.
    * @throws RequestException 
    * @throws ProtocolVersionException 
    */
	public static List<VisStationInfo> getKnownStationInformation(final boolean gatherLogInformation)
            throws NotConnectedException, RequestException, ProtocolVersionException {
        List<VisStationInfo> stationsInfoList = new ArrayList<>();

        SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        InetAddress siteIpAdr = siteSession.getSiteIpAdr();
        HostAddress[] allHosts = siteSession.getAllHosts();

        // Each host is probed on its own, so a failure on one host does not undo the stations
        // already collected.
        for (int i = 0; i < allHosts.length; i++) {
            try {
                HostAddress hostAddress = allHosts[i];
                // The MTU is set before the station info is created, as the doc comment of
                // updateMtuSize requires.
                if (gatherLogInformation) {
                    updateMtuSize(siteSession, hostAddress);
                }
                VisStationInfo stationInfo = VisStationInfo.create(hostAddress);
                // The host whose IP matches the site address is the access station. It is wrapped
                // in VisAccessStationInfo so callers can tell it apart by type.
                boolean isAccesStation = hostAddress.equalsIP(siteIpAdr);
                if (isAccesStation) {
                    stationInfo = new VisAccessStationInfo(stationInfo);
                }
				if (isConnectable(stationInfo, siteSession)) {
					stationsInfoList.add(stationInfo);
				}
            } catch (NotConnectedException e) {
                // Only NotConnectedException is absorbed for each host. RequestException and
                // ProtocolVersionException from updateMtuSize propagate out of the method.
                LOGGER.debug(".getKnownStationInformation: ", e);
            }
        }

        return stationsInfoList;
    }

	/**
	 * the MTU size should set only directly before retrieving station information
	 * 
	 */
	private static void updateMtuSize(final SiteSession siteSession, final HostAddress hostAddress)
			throws NotConnectedException, RequestException, ProtocolVersionException {
		// Opens a security session on the host's channel just to set the MTU from
		// InternetPreferences, and closes it straight afterwards.
		ComChannel channel = siteSession.getComChannel(hostAddress);
		try (SecuritySession securitySession = siteSession.getSecuritySession(channel);) {
			securitySession.setMTU(InternetPreferences.getMtuSize());
		}
	}

    /**
     * Ignores a null stream, and logs an IOException from close as a warning instead of rethrowing
     * it.
     */
    public static final void closeStream(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            LOGGER.warn(".closeStream: closing stream failed " + e);
        }
    }
    
    /**
     * Runs the disconnect executor from the visualizer executor factory. An ExecutorException is
     * only logged, so callers get no signal whether the disconnect worked.
     */
    public static final void disconnectVisualizer() {
    	Executor disconnectVisualizer = AbstractVisualizerExecutorFactory.getFactory().getDisconnectVisualizer();
    	
    	try {
    		disconnectVisualizer.perform();
    	} catch(ExecutorException e) {
    		LOGGER.error(".disconnectVisualizer: exception - ",e);
    	}
    }
}
