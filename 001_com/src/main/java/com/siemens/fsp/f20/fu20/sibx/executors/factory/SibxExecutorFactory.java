package com.siemens.fsp.f20.fu20.sibx.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * Interface for Executors
 */
public interface SibxExecutorFactory {

    /**
     * Method to get the SibxExport Executor instance
     * @param site the configuration data
     * @param elements list of elements to be exported
     * @param targetFileName full path file to be created
     * 
     * @return the Executor
     */
    Executor getSibxExport(Site site, List<ConfigElement> elements, String targetFileName);

}
