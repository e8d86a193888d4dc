package com.siemens.fsp.turia.communication.plugin;

import com.siemens.fsp.turia.common.i18n.Key;

/**
 * Resource keys for communication exceptions.
 * 
 */
public interface CommunicationResourceKeys {

    /**
     * Exception when the port could not be found.
     */
    Key EXC_PORT_NOT_FOUND = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exceptions.sendrequest.portnotfound");

    /**
     * Exception when the port could not be opened because it is already used.
     */
    Key EXC_PORT_IN_USE = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exceptions.sendrequest.portalreadyused");

    /**
     * Exception when the port is not opened.
     */
    Key EXC_PORT_NOT_OPENED = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exceptions.sendrequest.portnotopened");

    /**
     * Exception when the port could not be closed.
     */
    Key EXC_PORT_CLOSE = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exceptions.sendrequest.portclose");
    
    /**
     * Exception when the maximum of number of listeners on the connection has been reached.
     */
    Key EXC_TOO_MANY_LISTENERS = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exceptions.serial.toomanylisteners");
    
    /**
     * Exception when opening the serial connection failed.
     */
    Key EXC_OPEN_IS_FAILED = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exceptions.serial.openisfailed");
    
    /**
     * Exception when opening the serial connection because a system error occurred.
     */
    Key EXC_OPEN_OS_FAILED = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exceptions.serial.openosfailed");
    
    /**
     * Exception when the serial connection could not be set.
     */
    Key EXC_PORT_SET_FAILED = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exceptions.serial.portsetfailed");
    
    /**
     * Error when BR request has timed out.
     */
    Key EXC_BR_TIMED_OUT = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:error.br.timed.out");
    
    /**
     * Exception when a request is removed when not in the state "FINISHED" or "CANCELED".
     */
    Key EXC_ILLEGAL_REMOVAL = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exception.request.removed");

    /**
     * Exception when a low-level session is started when one is already underway.
     */
    Key EXC_SESSION_ALREADY_UNDERWAY = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exception.lowlevelsession.alreadyunderway");
    
    /**
     * Exception when a low-level session is ended when is not underway.
     */
    Key EXC_NO_SESSION_UNDERWAY = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exception.lowlevelsession.noneunderway");
    
    /**
     * Exception when a request is generated while a low-level session is underway.
     */
    Key EXC_NO_REQUEST_WHILE_SESSION = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exception.request.norequestswhilesession");
    
    /**
     * Exception when a session is ended while still requests are active.
     */
    Key EXC_REQUESTS_ACTIVE = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exception.lowlevelsession.nosessionwhilerequests");
    
    /**
     * Exception when a low level session could not be started because "<any>" could not be aborted from reading-in.
     */
    Key EXC_ANY_ABORT_READIN = CommunicationPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.communication:exception.any.abort.readin");
}
