/*
 * Placeholder RequestServer, used as the static implementation until setFactory installs another
 * and again after clearFactory. Every factory, diagnosis, configurator and lifecycle method throws
 * IllegalStateException with the same message. The one exception is dependsOn, which returns an
 * empty array. As a result, any static RequestServer call made before a real implementation is
 * registered fails at once, instead of returning null.
 */
package com.siemens.fsp.epos.rs;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.kernel.Task;

import java.io.PrintStream;

/**
 * Null Object implementation
 */
final class NoRequestServerImpl extends RequestServer {

	/**
	 * A single shared zero-length array, so each dependsOn call returns the same instance.
	 */
	private static final Class[] DEPENDENCIES = new Class[0];
	private static final String EXC_MESSAGE = "RequestServer not yet initialised";

	/*
	 * ******************************************************************************** Quicklet Management
	 */
	public Class[] dependsOn() {
		return DEPENDENCIES;
	}

	public void initQuicklet() {
		// The lifecycle methods throw as well, so using this placeholder as a running quicklet
		// fails at its first lifecycle call.
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public void startQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public void stopQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public void destroyQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	/*
	 * ******************************************************************************** Application Program Interface
	 */

	protected RequestGate doCreateRequestGate(Task notification, String name) {
		// Throws rather than returning null, so no caller ever receives a gate from the
		// placeholder.
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected RequestServicePort doCreateRequestServicePort(Task notification, String name, Class[] requestClasses,
			String[] elementTypes) {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected RequestServicePort doCreateRNSRequestServicePort(Task notification) {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public CommandListRequest doCreateCommandListRequest() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public CommandExecutionRequest doCreateCommandExecutionRequest() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public ElementContentRequest doCreateElementContentRequest() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public ElementSearchRequest doCreateElementSearchRequest() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	/**
	 * Unlike the abstract declaration, this override does not declare DecodeDataException. It only
	 * throws the unchecked IllegalStateException.
	 */
	public Request doCreateRequest(DecodeData buffer) {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected ElementCategoryRequest doCreateElementCategoryRequest() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected RSConfigurator doGetConfigurator() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected String doPrintDiagnosis() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

    /**
     * This overload does not write to the given stream; it throws like every other method.
     */
    protected void doPrintDiagnosis(PrintStream output,
            DiagnosisMatter diagnosisPart) {
		throw new IllegalStateException(EXC_MESSAGE);

    }
    
	protected RemoteConfigurationSupervisionService doGetRemoteConfigSupervision() {
		throw new IllegalStateException(EXC_MESSAGE);
	}
    
}
