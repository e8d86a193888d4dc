/*
 * Turns the first argument into a localized report type name from the core reports plugin's
 * resources.
 */
package com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers;

import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.turia.common.utils.xml.XSLTVariableResolver;

/**
 * Resolves report name prefixed placeholders to the localized report type name.
 *
 */
public class ReportNameXSLTVariableResolver extends XSLTVariableResolver {
    private static final String REPORT_NAME_PREFIX = "com.siemens.fsp.f20.fu20.core.reports:reporttype."; //$NON-NLS-1$
    
    @Override
    public String resolve(String prefix, String... args) {
        String variable = get(args, 0);
        // The variable is lowercased before lookup, so Alarm and ALARM both read the key ending in
        // reporttype.alarm.
        return CoreReportsPlugin.getDefault().getResourceString(REPORT_NAME_PREFIX + variable.toLowerCase());
    }
}
