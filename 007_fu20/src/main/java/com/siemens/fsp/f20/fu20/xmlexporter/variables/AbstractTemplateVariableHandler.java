package com.siemens.fsp.f20.fu20.xmlexporter.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractCurrentContext;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.ExportFileWriter;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;

/**
 * Handlers are looked up and reused, so both contexts are overwritten before each resolution
 * rather than set once.
 */
public abstract class AbstractTemplateVariableHandler<G extends AbstractGlobalContext<?, ?>, C extends AbstractCurrentContext<?>> {
           
    private static final Log LOGGER = LogFactory
            .getLog(XMLExporterPlugin.getDefault(), AbstractTemplateVariableHandler.class);
   
    private G _globalContext = null;
    private C _currentContext = null;

    /**
     * @param globalContext the global context to set
     */
    public void setGlobalContext(G globalContext) {
        this._globalContext = globalContext;
    }

    /**
     * @return the global context
     */
    public G getGlobalContext() {
        return this._globalContext;
    }

    /**
     * @return the _currentContext
     */
    public C getCurrentContext() {
        return this._currentContext;
    }

    private ExportFileWriter getWriter() {
        return _globalContext.getWriter();
    }

    /**
     * @param currentContext the _currentContext to set
     */
    public void setCurrentContext(C currentContext) {
        this._currentContext = currentContext;
    }
    
    /**
     * 
     * @return string, which will be resolved in template, or null if nothing to add
     * @throws XMLExporterException
     */
    protected abstract String resolve() throws XMLExporterException;

    /**
     * Checks the preconditions before the variable is resolved.
     * 
     * @throws XMLExporterException
     */
    protected abstract void validate() throws XMLExporterException;

    /**
     * This method determines whether the string that is returned by resolve() is written without
     * additional xml validation. By default it is validated. If template variable does not require
     * additional xml validation then this method must be overridden to return true.
     * 
     * @return true if xml validation must be skipped, false - otherwise
     */
    protected boolean skipXMLValidation() {
        return false;
    }

    /**
     * return true if variable handler is reporting the progress
     */
    public boolean isReportingProgress() {
        return false;
    }
    
    /**
     * Fixed order: the writer is checked before validate(), and validate() runs before resolve(),
     * so a handler with no writer fails without doing any work. Being final, subclasses change
     * only the hooks.
     */
    public final void resolveVariable() throws XMLExporterException {
        checkWriter();
        validate();
        String resolvedVariable = resolve();
        try {
            // A null result is not an error: an empty string is written, so the variable's place
            // in the output is filled with nothing.
            if (resolvedVariable != null) {
                getWriter().writeXML(resolvedVariable, skipXMLValidation());
            }
            else {
                // replace by empty string
                getWriter().write("");
            }
        }
        catch (IOException exc) {
            // IOException from the writer is wrapped, so callers only deal with
            // XMLExporterException.
            throw XMLExporterException.createExportError(exc);
        }
    }

    /**
     * Throws, after logging the handler's class name, if the global context has no writer. A
     * missing global context fails here too, with a NullPointerException, because getWriter()
     * dereferences it.
     */
    private void checkWriter() throws XMLExporterException {
        if (getWriter() == null) {
            LOGGER.error(".checkCurrentContext(): writer is not set for " + getClass().getName());
            throw XMLExporterException.createExportError();
        }
    }  
 
}
