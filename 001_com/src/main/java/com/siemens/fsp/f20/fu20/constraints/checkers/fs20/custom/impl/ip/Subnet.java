/*
 * Holds a network address together with its netmask and tests whether other addresses fall into
 * that network. The network address is each part of an IP address ANDed with the matching part of
 * the netmask. Construction throws InvalidIPAddressException for null or mismatched input.
 * Equality and hashing use only the network address, so sets and maps deduplicate subnets by that
 * value.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ip;

import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;

public class Subnet {
    private final IpAddress _netmask;
    private final IpAddress _subnet;

    // used to calculate the subnet from IP address and netmask
    private static IpAddress calculateSubnet(final IpAddress ipAddress, final IpAddress netmask) {
        if ((ipAddress == null) || (netmask == null)) {
            throw new InvalidIPAddressException();
        }

        final int[] ipAddressParts = ipAddress.getIpAddress();
        final int[] netmaskParts = netmask.getIpAddress();

        if ((ipAddressParts.length == 0) || (netmaskParts.length == 0) || (ipAddressParts.length != netmaskParts.length)) {
            throw new InvalidIPAddressException();
        }

        final int[] subnetParts = new int[ipAddressParts.length];

        for (int i = 0; i < ipAddressParts.length; i++) {
            subnetParts[i] = ipAddressParts[i] & netmaskParts[i];
        }

        return new IpAddress(subnetParts);
    }

    public Subnet(final IpAddress ipAddress, final IpAddress netmask) {
        _netmask = netmask;
        _subnet = calculateSubnet(ipAddress, netmask);
    }

    public boolean canContain(final IpAddress ipAddress) {
        boolean result = false;
        try {
            result = calculateSubnet(ipAddress, _netmask).equals(_subnet);
        } catch (final InvalidIPAddressException ex) {
            // ignored, because the result is false
        }
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Subnet other = (Subnet) obj;
        if (_subnet == null) {
            if (other._subnet != null) {
                return false;
            }
        } else if (!_subnet.equals(other._subnet)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((_subnet == null) ? 0 : _subnet.hashCode());
        return result;
    }
}
