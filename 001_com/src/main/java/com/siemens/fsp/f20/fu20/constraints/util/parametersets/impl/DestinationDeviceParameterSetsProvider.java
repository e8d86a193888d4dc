/*
 * Adapts the model manager's parameter-set service to ParameterSetsProvider by asking it for the
 * destination-device channel parameter-set IDs of each element. The constructor asserts that the
 * service is non-null, so a missing service fails at construction instead of at lookup.
 */
package com.siemens.fsp.f20.fu20.constraints.util.parametersets.impl;

import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.ParameterSetsProvider;
import com.siemens.fsp.f20.fu20.modelmanager.core.ParameterSetService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

import org.eclipse.core.runtime.Assert;

public class DestinationDeviceParameterSetsProvider implements ParameterSetsProvider {

  private ParameterSetService _parameterSetService = null;

  public DestinationDeviceParameterSetsProvider(ParameterSetService parameterSetService) {
    super();
    Assert.isNotNull(parameterSetService);

    _parameterSetService = parameterSetService;
  }

  public List<Integer> getParameterSetIDs(ConfigElement element) {
    return _parameterSetService.getDestinationDeviceChannelParameterSetIDs(element);
  }
}
