/*
 * Names device commands as string constants, which code uses both to look up commands in the
 * device model and to compare against a command's name.
 */
package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.turia.device.base.PhoenixDeviceCommands;

public interface SwingDeviceCommands extends PhoenixDeviceCommands {
	public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";

    /**
     * The values are looked up by name, as in getCommand(SOFT_RESET), so each string must match
     * the device model's command name exactly, colon or dot included.
     */
    public static final String COLLECTION_REFRESH = "collection:refresh";
    public static final String COLLECTION_ID = "collection:id";
    public static final String COLLECTION_AGE = "collection:age";
    public static final String COLLECTION_AUTO_REFRESH_INTERVAL = "collection:auto-refresh-interval";
    
    public static final String FW_UPGRADE = "fw.upgrade";
    public static final String FW_INFO = "fw.info";
    public static final String FW_FEATURES = "fw.features";
    public static final String FW_READ = "fw.read";
    public static final String FW_WRITE = "fw.write";
    public static final String FW_LIST = "fw.list";
    public static final String FW_FINISH = "fw.finish";

    /**
     * NETWORK_NEW, SOFT_RESET and SET_MEETING_CHANNEL are in the command callback's skip set, so
     * changing their values changes when connections are closed.
     */
    public static final String NETWORK_NEW = "network:new";
    public static final String NETWORK_CLEAR = "network:clear";
    public static final String NETWORK_REMOVE = "network:remove";
    public static final String NETWORK_PING = "network:ping";
    public static final String NETW_DETACH = "netw.detach";
    
    public static final String SLOT_INFO_READ = "slotInfo:read";
    
    public static final String SOFT_RESET = "soft.reset";

    public static final String MCMODE = "mcmode";
    public static final String MCMODE_GET = "mcmode.get";

    /**
     * The string value differs from the constant name, and comparisons use the value.
     */
    public static final String SET_MEETING_CHANNEL = "setMacMeetingChannel";
    
    public static final String MCLINK_POSITION = "mclink:position";
    
    public static final String TOOL_CONNECT = "tool.connect";
    public static final String TOOL_DISCONNECT = "tool.disconnect";
}
