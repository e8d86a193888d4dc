package com.siemens.fsp.epos.tl;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Methods related to IP address manipulation.
 */
public final class IpAddress {
    /**
     * @param IP the string representing IP
     * @return the same string if it contains a valid IP, IllegalArgumentException is thrown otherwise
     */
    public static String checkIfValidOrEmpty(String IP) {
        // Null is rejected here too, since isValidOrEmpty returns false for it; the exception
        // message then ends in "null".
        if (isValidOrEmpty(IP)) {
            return IP;
        } else {
            throw new IllegalArgumentException("Invalid IP address: " + IP);
        }
    }

    /**
     * Checks string format
     *
     * @param IP the string representing IP
     * @return true if string IP is a valid IP, false otherwise
     */
    public static boolean isValidOrEmpty(String IP) {
        // An empty string counts as valid, but null never does.
        if (IP == null) {
            return false;
        }

        if ("".equals(IP)) {
            return true;
        }

        // Allowing only digits and dots keeps InetAddress.getByName from treating the input as a
        // host name and doing a DNS lookup. This also means any IPv6 text is rejected.
        try { // IPv4
            for (int i = 0, len = IP.length(); i < len; i++) {
                char c = IP.charAt(i);
                if (c != '.' && !Character.isDigit(c)) {
                    return false;
                }
            }
            return InetAddress.getByName(IP) != null;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
