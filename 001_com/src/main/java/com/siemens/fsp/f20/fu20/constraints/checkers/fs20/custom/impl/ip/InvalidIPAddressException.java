/*
 * Unchecked exception thrown when an address or netmask cannot form a subnet.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ip;

public class InvalidIPAddressException extends IllegalArgumentException {
    private static final long serialVersionUID = 6830712308497529383L;
}
