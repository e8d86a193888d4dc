package com.siemens.fsp.f20.fu20.xmlexporter.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractCurrentContext;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.jobsfw.JobService;

/**
 * Processor for the handling of variables
 * 
 *
 */
public final class VariableProcessor {
    private String _variableName = null;
    private AbstractGlobalContext<?, ?> _ctx = null;
    private AbstractCurrentContext<?> _currentCtx = null;
    private String _magicVariable = null;

    /**
     * 
     * @param variableName
     * @param ctx
     * @param currentCtx 
     * @param magicVariable
     */
    public VariableProcessor(String variableName, AbstractGlobalContext<?, ?> ctx,
            AbstractCurrentContext<?> currentCtx, String magicVariable) {
        _variableName = variableName;
        _ctx = ctx;
        _currentCtx = currentCtx;
        _magicVariable = magicVariable;
    }

    /**
     * resolve the variable
     * 
     * @throws XMLExporterException
     */
    public void resolve() throws XMLExporterException {
        // 0) find the value for property name
        // a) get handler from class map by name
        // c) set members
        // d) resolve variable
        String realName = _variableName.substring(_magicVariable.length());
        // The class map is keyed by the configured prefix plus the bare name, not by the name as
        // written in the template.
        String newName = _ctx.getProperties().getVariablePrefix() + realName;
        AbstractTemplateVariableHandler classInstance =
                (AbstractTemplateVariableHandler) _ctx.getVariableClassesMap().get(newName);
        if (classInstance == null) {
            // The error reports the name as written in the template, so users can find it there.
            throw XMLExporterException.createClassNotFoundError(_variableName);
        }
        classInstance.setGlobalContext(_ctx);
        // The current context is told the bare name without the magic text before the handler sees
        // it.
        _currentCtx.setVariable(realName);
        classInstance.setCurrentContext(_currentCtx);
        // open a sub work unit only if the handler reports progress
        if (classInstance.isReportingProgress()) {
            JobService.startSubWork(1);
        }
        // The finally block closes the sub work unit even when resolution throws, so every
        // startSubWork(1) has a matching finishSubWork().
        try {
            classInstance.resolveVariable();
        } finally {
            if (classInstance.isReportingProgress()) {
                JobService.finishSubWork();
            }
        }
    }
}
