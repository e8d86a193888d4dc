/*
 * Placeholder names used as keys in PropertiesBuilder maps for localized messages. For example,
 * SITE carries an absolute file path in the diagnosis upload failures.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline.internal;

public interface CLIProcessorI18NConstants {
    public static final String PARAMETER_SITE = "SITE";
    public static final String PARAMETER_HOST_ID = "HOSTID";
    public static final String PARAMETER_CONN_MODE = "CONNMODE";
    public static final String PARAMETER_IP_ADDRESS = "IPADDRESS";
    public static final String PARAMETER_EXCEPION_MESSAGE = "MESSAGE";
    public static final String REASON = "REASON";
    public static final String PARAMETER_NAME = "NAME";
    public static final String PARAMETER_VALUE = "VALUE";
}
