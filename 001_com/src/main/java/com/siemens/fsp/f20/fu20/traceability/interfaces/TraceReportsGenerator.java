package com.siemens.fsp.f20.fu20.traceability.interfaces;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.traceability.exceptions.TraceabilityException;

import java.io.File;

/**
 * Interface which should be implemented by any generator that can generate Trace reports.
 */
public interface TraceReportsGenerator {

    /**
     * Method for generating Trace reports.
     * 
     * @param report
     *            path to file where report should be generated
     * @param item
     *            item for which report should be generated
     * @param typeScope
     *            the type scope for which reports should be generated
     *            
     * @throws TraceabilityException
     *             thrown if an error occurs while generating Trace reports
     */
    void generateTraceReport(File report, BaseItem item, ConfigElement typeScope) throws TraceabilityException;
}
