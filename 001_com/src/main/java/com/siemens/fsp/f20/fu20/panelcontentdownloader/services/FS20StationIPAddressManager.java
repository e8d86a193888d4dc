package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;

/**
 * Registers IP-addresses. Could be used over multiple {@link BootpServer}-Objects. A BootpServer serves one network
 * interface only.
 * 
 */
public class FS20StationIPAddressManager {

    /** Maximum low byte of an IP-V4 address. */
    private static final byte MAXIMUM_LOW_BYTE = (byte) 254;
    /** List of Client IP-addresses. */
    private final ArrayList<InetAddress> clientIPAddresses = new ArrayList<>();

    /**
     * Generates an IP-address, based on a sample. A sample could be the last Host-IP-address or the IP-address of the
     * Tool. If method will be called, this client will use the IP-Address regardless this can have been sent before.
     * 
     * @param toolIPAddress
     *            IP-Address of the Tool.
     * @param lastFS20StationIPAddress
     *            This could be the last client IP-address, {@code null} if no last IP-address exists.
     * @param clientMACAddress
     *            The MAC address of the FS20 station.
     * @return IP-address for client. Not critical if was returned before.
     * @throws UnknownHostException
     *             If host is unknown.
     */
    public InetAddress getFS20StationIPAddress(final InetAddress toolIPAddress,
            final InetAddress lastFS20StationIPAddress, final byte[] clientMACAddress) throws UnknownHostException {
        // Both the tool address and the MAC address must be non-null; the MAC address is not used
        // further.
        org.eclipse.core.runtime.Assert.isNotNull(toolIPAddress);
        // the MAC address is checked, but not used for choosing the IP-address
        org.eclipse.core.runtime.Assert.isNotNull(clientMACAddress);

        // getAddress() returns a new array, so incrementing it in place leaves the passed
        // addresses unchanged.
        byte[] clientIPAddressAsByte;
        // take last FS20 station IP address increase last part
        // or take the tools IP address increase last part.
        if (null == lastFS20StationIPAddress) {
            // last FS20 station IP address is unknown
            clientIPAddressAsByte = toolIPAddress.getAddress();
        } else {
            // last FS20 station IP address is known
            clientIPAddressAsByte = lastFS20StationIPAddress.getAddress();
        }

        // increase low byte of the IP-address (x.y.z.a)
        increaseLowByte(clientIPAddressAsByte);

        // is new IP address different from Tool IP address?
        if (InetAddress.getByAddress(clientIPAddressAsByte).equals(toolIPAddress)) {
            increaseLowByte(clientIPAddressAsByte);
        }

        // Nothing here checks addresses handed out before, so after a wrap-around an address can
        // repeat.
        return InetAddress.getByAddress(clientIPAddressAsByte);
    }

    /**
     * Increases the low byte of an IP-address array (ipAddressAsByte); a low byte of 254 wraps around to 1.
     * 
     * @param ipAddressAsByte
     *            IP-address as Array.
     */
    private static void increaseLowByte(final byte[] ipAddressAsByte) {

        // Only the last byte changes, so addresses stay inside the same /24; for IPv6 the last of
        // 16 bytes is used.
        final int indexOfLowByte = ipAddressAsByte.length - 1;
        // special logic if current IP address is 254
        if (ipAddressAsByte[indexOfLowByte] == MAXIMUM_LOW_BYTE) {
            // The value 254 wraps to 1, skipping 255 and 0; e.g. x.y.z.254 becomes x.y.z.1.
            ipAddressAsByte[indexOfLowByte] = 1;
        } else {
            // A byte above 127 is negative in Java, but the increment still follows the unsigned
            // order, e.g. 200 gives 201; 255 would become 0.
            ipAddressAsByte[indexOfLowByte]++;
        }
    }

    /**
     * Sets the IP-address which was accepted from a client. This should normally the last send IP-address. For further
     * enhancements as detecting wrong calls.
     * 
     * @param clientIPAddress
     *            The IP-address of the client.
     */
    public synchronized void setAcceptedClientIPAddress(final InetAddress clientIPAddress) {
        // Synchronized because several BootpServer jobs may share this manager and register
        // addresses concurrently.
        org.eclipse.core.runtime.Assert.isNotNull(clientIPAddress);
        // Is Ip-Address already available?
        boolean clientIPAddressFound = false;
        for (final InetAddress aClientIPAddress : clientIPAddresses) {
            if (clientIPAddress.equals(aClientIPAddress)) {
                clientIPAddressFound = true;
                // An aClientIPAddress == clientIPAddress exists? break loop.
                break;
            }
        }

        // Duplicates are skipped, so the list holds each accepted address once, in order of first
        // acceptance.
        if (!clientIPAddressFound) {
            // If no matching clientIPAddress was found in the Client-IP-Address List, then add it.
            clientIPAddresses.add(clientIPAddress);
        }
    }

    /**
     * Meant to tell whether the IP-address was offered for a client, for the package filter when receiving
     * BOOT-packages. Currently always returns {@code true}.
     * 
     * @param receivedClientIPAddress
     *            If the IP-address was offered for a client. (e.g. received from an BOOT or IP_F15-package)
     * @return Always {@code true}.
     */
    public synchronized boolean isAcceptedClientIPAddress(final InetAddress receivedClientIPAddress) {

        // the list of accepted client IP-addresses is not evaluated yet
        return true;
    }
}
