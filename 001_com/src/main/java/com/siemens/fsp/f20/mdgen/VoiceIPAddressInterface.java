/*
 * Declares read and write access to four IP address strings, for a voice host, a VoIP module and
 * two VoIP multicast addresses, with each setter returning a boolean; its Commands interface adds
 * nothing to DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface VoiceIPAddressInterface extends BaseInterface {
    String getIpAddressVoiceHost();
    String getIpAddressVoIPModule();
    String getIpAddressVoIPMulticast1();
    String getIpAddressVoIPMulticast2();
    
    boolean setIpAddressVoiceHost(String value);
    
    boolean setIpAddressVoIPModule(String value);
    
    boolean setIpAddressVoIPMulticast1(String value);
    
    boolean setIpAddressVoIPMulticast2(String value);
    

    public interface Commands extends DsElement.Commands {
    }

}
