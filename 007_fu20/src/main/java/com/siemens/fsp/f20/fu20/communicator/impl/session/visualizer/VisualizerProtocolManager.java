package com.siemens.fsp.f20.fu20.communicator.impl.session.visualizer;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import javax.naming.NamingException;

/**
 * Central factory for all known versions of the {@link VisualizerSession} protocols.
 */
public abstract class VisualizerProtocolManager {

    private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(),
            VisualizerProtocolManager.class);

    /**
     * return according implementation depending on the given protocol version.
     * 
     * @param comChannel
     *            the communication channel (not null)
     * @param protocolVersion
     *            protocol version, one of {@link VisualizerSession100Impl#PROTOCOL_VERSION_100},
     *            {@link VisualizerSession101Impl#PROTOCOL_VERSION_101},
     *            {@link VisualizerSession102Impl#PROTOCOL_VERSION_102}
     * @return the visualizer session implementation, according to the protocol version
     * @throws ProtocolVersionException
     *             if no implementation could be found
     */
    public static VisualizerSession getVisualizerSession(final ComChannelImpl comChannel, final int protocolVersion)
            throws ProtocolVersionException {
        VisualizerSession result;

        // The case labels are compile time constants 100, 101 and 102; any other value, including
        // 0, is rejected rather than mapped to the nearest version.
        switch (protocolVersion) {
        case VisualizerSession100Impl.PROTOCOL_VERSION_100:
            result = new VisualizerSession100Impl(comChannel);
            break;
        case VisualizerSession101Impl.PROTOCOL_VERSION_101:
            result = new VisualizerSession101Impl(comChannel);
            break;
        case VisualizerSession102Impl.PROTOCOL_VERSION_102:
            result = new VisualizerSession102Impl(comChannel);
            break;
        default:
            throw new ProtocolVersionException(CommunicatorResourceKeys.UNSUPPORTED_PROTOCOL_VERSION);
        }
        return result;
    }

    /**
     * return according implementation depending on the protocol version according to the bdv name.
     * 
     * @param comChannel
     *            the communication channel (not null)
     * @return the visualizer session implementation matching the metadata version of the BDV
     * @throws ProtocolVersionException
     *             if the BDV version could not be determined
     */
    public static VisualizerSession getVisualizerSession(final ComChannelImpl comChannel)
            throws ProtocolVersionException {
        VisualizerSession result = null;

        try {

            // The version is read over the raw channel because the protocol, and so the session
            // class, is not known yet.
            String bdvVersion = DefaultVisualizerSessionImpl.getBDVVersion(comChannel);
            BDVNameDecoder bdvName = new BDVNameDecoder(bdvVersion);
            // Metadata major version below 34 selects 100, 34 to 49 selects 101, 50 and above
            // selects 102; for example major 40 gives protocol 101.
            if (bdvName.getMetadataVersion().getMajorComponent() < 34) {
                result = getVisualizerSession(comChannel, VisualizerSession100Impl.PROTOCOL_VERSION_100);
            } else if (bdvName.getMetadataVersion().getMajorComponent() < 50) {
                result = getVisualizerSession(comChannel, VisualizerSession101Impl.PROTOCOL_VERSION_101);
            } else {
                result = getVisualizerSession(comChannel, VisualizerSession102Impl.PROTOCOL_VERSION_102);
            }
        } catch (RequestException ex) {
            // Request and decoding failures are only logged at debug level; they leave result null
            // and end in the unsupported version exception below.
            LOGGER.debug(".getVisualizerSession: exception - ", ex);
        } catch (NamingException ex) {
            LOGGER.debug(".getVisualizerSession: exception - ", ex);
        }

        // Result stays null only when one of the catches above ran, so every failure path reports
        // the same exception.
        if (result != null) {
            return result;
        }

        throw new ProtocolVersionException(CommunicatorResourceKeys.UNSUPPORTED_PROTOCOL_VERSION);
    }
}
