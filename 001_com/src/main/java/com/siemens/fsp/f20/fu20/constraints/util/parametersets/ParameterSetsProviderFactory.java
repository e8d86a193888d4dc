/*
 * Static entry point for obtaining parameter-set providers. Destination-device requests go through
 * the per-root cache of the manager, while the general provider is one lazily created
 * ParameterSetsProviderImpl shared by all callers.
 */
package com.siemens.fsp.f20.fu20.constraints.util.parametersets;

import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.ParameterSetsProvider;
import com.siemens.fsp.f20.fu20.constraints.util.parametersets.impl.ParameterSetsProviderImpl;

public abstract class ParameterSetsProviderFactory {

  /**
   * Created on the first getParameterSetsProvider call and reused afterwards.
   */
  private static ParameterSetsProvider _parameterSetsProvider = null;

  public final static ParameterSetsProvider getDestinationDeviceParameterSetsProvider(ModelInfoProvider modelInfoProvider) {
    return DestinationDeviceParameterSetsProviderManager.getInstance().getDestinationDeviceParameterSetsProvider(modelInfoProvider);
  }

  public final static ParameterSetsProvider getParameterSetsProvider() {
    if (_parameterSetsProvider == null) {
      _parameterSetsProvider = new ParameterSetsProviderImpl();
    }

    return _parameterSetsProvider;
  }
}
