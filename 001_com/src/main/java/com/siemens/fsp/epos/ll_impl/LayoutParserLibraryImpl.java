/*
 * Concrete factory that the loader activates. initQuicklet sets up logging, installs this object
 * as the library-wide factory and records whether the environment system property names Eclipse.
 * After that, the static create methods on the base class route here and hand out a new
 * XmlParserImpl or a LayoutParserImpl wired over an executor and a three-stage node processor.
 */
package com.siemens.fsp.epos.ll_impl;

import com.siemens.fsp.epos.ll.LayoutParserLibrary;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParser;
import com.siemens.fsp.epos.ll.xmlparser.XmlParser;
import com.siemens.fsp.epos.ll_impl.layoutparser.AttributeValueProcessor;
import com.siemens.fsp.epos.ll_impl.layoutparser.LayoutParserExecutor;
import com.siemens.fsp.epos.ll_impl.layoutparser.LayoutParserImpl;
import com.siemens.fsp.epos.ll_impl.layoutparser.NodeCloneProcessor;
import com.siemens.fsp.epos.ll_impl.layoutparser.NodeProcessor;
import com.siemens.fsp.epos.ll_impl.layoutparser.ReferenceAttributeProcessor;
import com.siemens.fsp.epos.ll_impl.xmlparser.XmlParserImpl;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * The implementation of the LayoutParserLibrary creates all needed instances to parse a xmldocument.
 * 
 *
 */
public class LayoutParserLibraryImpl extends LayoutParserLibrary {

	/**
	 * Built when the class initialises; the Logging class is loaded once and cached in
	 * loggingClass. If it is absent, NoClassDefFoundError is thrown.
	 */
	private static final Class[] DEPENDENCIES = new Class[] { (LayoutParserLibraryImpl.loggingClass == null) ? (LayoutParserLibraryImpl.loggingClass = loadClass("com.siemens.fsp.quickstep.logging.Logging"))
																					 : LayoutParserLibraryImpl.loggingClass };

	private static final String SYSTEM_PROPERTY_ENVIRONMENT = "environment";

	private static final String SYSTEM_PROPERTY_ECLIPSE = "Eclipse";

	private static final String EMPTY_STRING = "";
	
	/**
	 * Stays false until initQuicklet has run.
	 */
	private boolean runInEclipse;
	
	public Class[] dependsOn() {
		return DEPENDENCIES;
	}

	public void initQuicklet() throws QuickletException {
		// Must come first, because every getLogger call below would otherwise return an
		// uninitialised logger.
		LayoutParserLibraryLogging.initLogger(getSpecification().getName());
		// From here on, LayoutParserLibrary.createLayoutParser and createXmlParser use this
		// instance instead of the throwing default.
		LayoutParserLibrary.setFactory(this);
		if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.DEBUG)) {
			LayoutParserLibraryLogging.getLogger().logp(
					Level.DEBUG,
					((layoutParserLibraryClass == null) ? (layoutParserLibraryClass = loadClass("com.siemens.fsp.epos.ll.LayoutParserLibrary"))
													   : layoutParserLibraryClass
									                      ).getName(), "setFactory",
					"LayoutParserLibrary is implemented by " + this.getClass().getName());
		}
		
		
		// The empty-string default keeps a missing property from causing a null failure. The
		// comparison is exact, so -Denvironment=eclipse yields false.
		runInEclipse = System.getProperty(SYSTEM_PROPERTY_ENVIRONMENT, EMPTY_STRING).equals(SYSTEM_PROPERTY_ECLIPSE);
		
		
		
		if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.INFO)) {
			LayoutParserLibraryLogging.getLogger().logp(Level.INFO, this.getClass().getName(), "initQuicklet",
					"I18nLibraryImpl initialized.");
		}
	}

	/**
	 * None of these lifecycle methods calls clearFactory, so this instance stays registered after
	 * stop or destroy.
	 */
	public void startQuicklet() throws QuickletException {
		// nothing to do
	}

	public void stopQuicklet() throws QuickletException {
		// nothing to do
	}

	public void destroyQuicklet() throws QuickletException {
		// nothing to do
	}

	/**
	 * Creates a layout parser which uses a node cloner, reference processor and value processor.
	 * 
	 * @return the layout parser
	 */
	protected LayoutParser doCreateLayoutParser() {
		// Every call builds a complete new processor chain, so no parser instance shares
		// processors with another.
		return createLayoutParserImpl();
	}

	/**
	 * Creates a xml parser.
	 * 
	 * @return the xml parser
	 */
	protected XmlParser doCreateXmlParser() {
		return new XmlParserImpl();
	}

	protected boolean doIsEnvironmentEclipse() {
		return runInEclipse;
	}
	
	/**
	 * Create {@link LayoutParserImpl}
	 * 
	 * @return the layout parser
	 */
	private LayoutParser createLayoutParserImpl() {
		final NodeProcessor nodeProcessor = createNodeProcessor();

		// Builds the parser in layers: processors feed the executor, and the executor is wrapped
		// by LayoutParserImpl.
		final LayoutParserExecutor layoutParserExecutor = new LayoutParserExecutor(nodeProcessor);

		return new LayoutParserImpl(layoutParserExecutor);
	}

	/**
	 * Create {@link NodeProcessor}
	 * 
	 * @return node processor
	 */
	private NodeProcessor createNodeProcessor() {
		final NodeCloneProcessor nodeCloneProcessor = new NodeCloneProcessor();
		final ReferenceAttributeProcessor refAttributeProcessor = new ReferenceAttributeProcessor();
		final AttributeValueProcessor attributeValueProcessor = new AttributeValueProcessor();

		// The processors are passed in as clone, reference-attribute and attribute-value
		// processors.
		return new NodeProcessor(nodeCloneProcessor, refAttributeProcessor, attributeValueProcessor);
	}

	/**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Both cached Class fields are static, so they are shared by all instances and filled on first
	 * use.
	 */
	static Class loggingClass;

	static Class layoutParserLibraryClass;

}
