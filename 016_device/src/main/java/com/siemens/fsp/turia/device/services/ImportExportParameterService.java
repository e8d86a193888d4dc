package com.siemens.fsp.turia.device.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.Service;

/**
 * Service "importexportparameters": writes the device parameters to a file and back.
 */
public interface ImportExportParameterService extends Service
{
    /**
     * Import reads a file as export writes it. Failures come as ToolBaseException.
     */
    void exportParameters(String fileName) throws ToolBaseException;

    void importParameters(String fileName) throws ToolBaseException;
}
