package com.siemens.fsp.turia.communication.core.impl;

import com.siemens.fsp.turia.communication.core.DataLogger;
import com.siemens.fsp.turia.communication.core.Reader;
import com.siemens.fsp.turia.communication.core.Translator;
import com.siemens.fsp.turia.communication.core.Writer;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

/**
 * \~english ServiceManagement provides the services needed to forward requests
 * to the communication layer and to handle responses and port errors. \~german
 * Kapselt alle nötigen Operationen zum Absenden des Requests an den
 * Communication Layer sowie die entsprechende Behandlung der Responses und
 * Exceptions.
 */
public interface ServiceManagement extends DataLogger {

	Translator getTranslator();

	/**
	 * The writer and reader may throw, for example when the port is unavailable; RequestWriter
	 * treats such a failure as fatal for its loop.
	 */
	Writer getWriter() throws TuriaCommException;

	Reader getReader() throws TuriaCommException;

	ResponseHandler getResponseHandler();

	RequestProvider getRequestProvider();

	/**
	 * Callback for port failures detected by reader or writer components.
	 */
	void portErrorOccured(Exception e);

	String getPortName();
}
