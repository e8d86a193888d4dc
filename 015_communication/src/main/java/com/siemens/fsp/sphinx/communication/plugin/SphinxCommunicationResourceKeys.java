/*
 * Builds message keys through the plugin when the interface is first initialised, so a
 * CommunicationPlugin must already exist by then.
 */
package com.siemens.fsp.sphinx.communication.plugin;

public interface SphinxCommunicationResourceKeys {
	
	String MSG_FWUPDATE_VALIDATION_ERR =
		CommunicationPlugin.getDefault().getFullKey("device.br.fwupdate.err");
	
	String MSG_GETDEVICEINFO_FAILED = 
		CommunicationPlugin.getDefault().getFullKey("device.br.getdeviceinfo.failed");
}
