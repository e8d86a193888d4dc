/*
 * Implements the model manager's ParameterSetCollector by handing each device channel to the
 * shared general provider from ParameterSetsProviderFactory.
 */
package com.siemens.fsp.f20.fu20.constraints.util.parametersets.impl;

import com.siemens.fsp.f20.fu20.constraints.util.parametersets.ParameterSetsProviderFactory;
import com.siemens.fsp.f20.fu20.modelmanager.core.ParameterSetCollector;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

public class ParameterSetCollectorImpl implements ParameterSetCollector {

  public List<Integer> getParametersSetIDs(ConfigElement deviceChannel) {
    return ParameterSetsProviderFactory.getParameterSetsProvider().getParameterSetIDs(deviceChannel);
  }
}
