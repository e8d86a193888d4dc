package com.siemens.fsp.f20.fu20.convertelement.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * Interface to create convertelement executor instances from the convertelement plugin.
 */
public interface ConvertElementExecutorFactory
{
   /**
    * Get the conversion executor
    * @param site
    * @param elements
    * @param destinationTemplate
    * @return ConvertElement
    */
   Executor getConvertElement(Site site, List<ConfigElement> elements, ConfigElement destinationTemplate);
}
