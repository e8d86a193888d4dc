package com.siemens.fsp.epos.ll;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParser;
import com.siemens.fsp.epos.ll.xmlparser.XmlParser;
import com.siemens.fsp.quickstep.loader.QuickletException;

/**
 * This implementation is used as default implementation. It throws an exception. This exception is used to obtain that
 * the implementation bundle is not available.
 * 
 *
 */
public class NoLayoutParserLibraryImpl extends LayoutParserLibrary {


	/**
	 * Constructor
	 */
	NoLayoutParserLibraryImpl() {
		// Package-private so that only this package can build the placeholder held as the default.
		super();
	}

	/**
	 * DEPENDENCIES
	 */
	private static final Class[] DEPENDENCIES = new Class[0];

	/**
	 * EXC_MESSAGE
	 */
	private static final String EXC_MESSAGE = "LayoutParserLibrary not yet initialised"; 

	/**
	 * Shares one empty array across calls, so callers must not write into it.
	 */
	public Class[] dependsOn() {
        return DEPENDENCIES;
	}

	public void initQuicklet() throws QuickletException {
		// Every lifecycle call fails on purpose, which signals that no real implementation has
		// been installed.
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public void startQuicklet() throws QuickletException {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public void stopQuicklet() throws QuickletException {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public void destroyQuicklet() throws QuickletException {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected LayoutParser doCreateLayoutParser() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected XmlParser doCreateXmlParser() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected boolean doIsEnvironmentEclipse() {
		// Returns false instead of throwing, so the environment check works before initialization.
		return false;
	}

}
