package com.siemens.fsp.f20.fu20.core.reports.abstracts;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportContentProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Base for report collectors: holds the file writer, content provider and indentation step taken
 * from the parameters, and sets the preprocess, process and postprocess steps a site processor
 * drives.
 */
public abstract class AbstractBaseCoreReportCollector {
	/**
	 * logger instance for this class
	 */
	private final static Log	LOGGER			= LogFactory.getLog(CoreReportsPlugin.getDefault(), AbstractBaseCoreReportCollector.class);

	/**
	 * the space character
	 */
	protected final static String SPACE_CHAR = " ";
	/**
	 * the empty string
	 */
	protected final static String EMPTY_STRING = "";
	
	/** The file writer instance */
	private FileWriter _fileWriter = null;
	
	/** The content provider instance */
	private CoreReportContentProvider _contentProvider = null;
	
	/** The identation step */
	private int _indentationStep = 0;
	
	/**
	 * Values are read from reportParameters once here, so changes made to the parameters object
	 * afterwards do not reach this collector.
	 */
	public AbstractBaseCoreReportCollector(CoreBaseReportParameters reportParameters, int indentationStep) {
		// set the file writer
		this.setFileWriter(reportParameters.getFileWriter());
		// set the content provider
		this.setContentProvider(reportParameters.getContentProvider());
		// set the indentation step
		this._indentationStep = indentationStep;
	}
	
	/**
	 * increases the current indentation value by using indentation step parameter
	 * 
	 * @param currentIndentation current indentation value to be taken
	 * @return the new indentation value
	 */
	protected int increaseIndentation(final int currentIndentation) {
		// Each nesting level adds one step, e.g. a step of 4 turns indentation 8 into 12; no upper
		// bound is enforced here.
		return currentIndentation + getIndentationStep();
	}
	
	/**
	 * helper method to return the indentation bias
	 * 
	 * @return the indentation bias
	 */
	protected int getIndentationStep() {
		return _indentationStep; 
	}
	
	/**
	 * returns the children of <code>parentElement</code>
	 * 
	 * @param parentElement parent for which the children should be determined
	 * @return array containing the children (of type ConfigElement or UIElementBase)
	 */
	protected Object[] getChildren(final Object parentElement) {
		// Delegates to the content provider, so it must be set before any tree walk.
		return getContentProvider().getChildren(parentElement);
	}

	/**
	 * returns the parent of <code>childElement</code>
	 * 
	 * @param childElement child for which the parent should be returned 
	 * @return the parent. Casting possible to ConfigElement or UIElementBase
	 */
	protected Object getParent(final Object childElement) {
		return getContentProvider().getParent(childElement);
	}
	
	/**
	 * logs an element (ConfigElement or UIElementBase) in trace level
	 * 
	 * @param nodeObj object of type ConfigElement or UIElementBase
	 */
	protected void traceElement(final Object nodeObj) {
		// The trace string is built only when trace is enabled, so the type or name lookup costs
		// nothing otherwise.
		if(LOGGER.isTraceEnabled()) {
			final String traceString = getTraceString(nodeObj);
			LOGGER.trace(new StringBuilder(".traceElement: ").append(traceString).toString());
		}
	}
	
	/**
	 * determines the string for tracing
	 * 
	 * @param nodeObj object ConfigElement or UIElementBase to be traced
	 * @return determined string
	 */
	private String getTraceString(final Object nodeObj) {
		// Stays null for objects that are neither ConfigElement nor a UI element, and the trace
		// then shows "null".
		String traceString = null;
		
		// node instance of ConfigElement?
		if(nodeObj instanceof ConfigElement) {
			// ConfigElement is checked first, so an object that also passes the UI element test is
			// traced by its type name.
			traceString = ((ConfigElement)nodeObj).getElementType().getTypeName();
		} else if(getContentProvider().isInstanceofUIElement(nodeObj)) {
			// node instance of UIElementBase
			traceString = getContentProvider().getUIElementName(nodeObj);
		}
		return traceString;
	}
	
	/**
	 * Preprocess the tools to be printed (e.g. writing a preamble)
	 * 
	 * @param rootConfigElement root element of the element tree
	 */
	public abstract void preprocess(final ConfigElement rootConfigElement) throws CoreReportException;

	/**
	 * Processes the supplied config element
	 * 
	 * @param element element to be processed
	 */
	public abstract void process(final Object element) throws CoreReportException;
	
	/**
	 * Postprocess the tools to be printed (e.g. writing post information)
	 * 
	 * @param rootConfigElement root element of the element tree
	 */
	public abstract void postprocess(final ConfigElement rootConfigElement) throws CoreReportException;
	
	/**
	 * determines if this collector can preprocess any element.
	 * This is important for the optimized processing.
	 * 
	 * @return <b>true</b> if it can preprocess any element
	 * 		   <br><b>false</b> otherwise 
	 */
	public boolean canPreprocess() {
		// The canXxx defaults let a subclass opt out of a phase so the driving processor can skip
		// it; only element templates are skipped unless overridden.
		return true;
	}
	
	/**
	 * determines if this collector can process panels or the global configuration.
	 * This is important for the optimized processing.
	 * 
	 * @return <b>true</b> if it can process panels or the global configuration
	 * 		   <br><b>false</b> otherwise 
	 */
	public boolean canProcessPanelsAndGlobal() {
		return true;
	}
	
	/**
	 * determines if this collector can process a panel or the global configuration
	 * This is important for the optimized processing.
	 * 
	 * @param panelOrGlobal panel or the global configuration
	 * @return <b>true</b> if this collector can process a panel or the global configuration
	 * 		   <br><b>false</b> otherwise 
	 */
	public boolean canProcessPanelOrGlobal(final ConfigElement panelOrGlobal) {
		return true;
	}
	
	/**
	 * determines if this collector can process any element template.
	 * This is important for the optimized processing.
	 * 
	 * @return <b>true</b> if it can process any element template
	 * 		   <br><b>false</b> otherwise 
	 */
	public boolean canProcessElementTemplates() {
		// Element templates are skipped by default; collectors that report them must override
		// this.
		return false;
	}
	
	/**
	 * determines if this collector can postprocess any element.
	 * This is important for the optimized processing.
	 * 
	 * @return <b>true</b> if it can postprocess any element
	 * 		   <br><b>false</b> otherwise 
	 */
	public boolean canPostprocess() {
		return true;
	}
	
	/**
	 * returns the current file writer
	 * 
	 * @return the creport file writer
	 */
	protected FileWriter getFileWriter() {
		return _fileWriter;
	}

	/**
	 * sets the creport file writer
	 * 
	 * @param fileWriter the creport file writer
	 */
	protected void setFileWriter(FileWriter fileWriter) {
		this._fileWriter = fileWriter;
	}

	/**
	 * returns the current content provider
	 * 
	 * @return the creport content provider
	 */
	protected CoreReportContentProvider getContentProvider() {
		return _contentProvider;
	}

	/**
	 * sets the creport content provider
	 * 
	 * @param contentProvider the creport content provider to be set
	 */
	protected void setContentProvider(final CoreReportContentProvider contentProvider) {
		this._contentProvider = contentProvider;
	}
}
