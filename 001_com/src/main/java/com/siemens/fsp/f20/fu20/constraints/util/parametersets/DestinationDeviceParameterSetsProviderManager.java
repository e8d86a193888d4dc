/*
 * Caches one destination-device parameter-set provider per model root element, building it on
 * first request from that model's parameter-set service. The single instance registers itself with
 * the close mediator when it is constructed, so close events for a root drop that root's provider.
 * Until close or dispose removes an entry, repeated lookups for the same root return the same
 * provider object.
 */
package com.siemens.fsp.f20.fu20.constraints.util.parametersets;

import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.ParameterSetsProvider;
import com.siemens.fsp.f20.fu20.constraints.problemmanager.CloseEventMediator;
import com.siemens.fsp.f20.fu20.constraints.util.parametersets.impl.DestinationDeviceParameterSetsProvider;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class DestinationDeviceParameterSetsProviderManager implements CloseEventMediator.CloseEventListener {

  /**
   * Created on the first getInstance call and reused for every later call.
   */
  private static DestinationDeviceParameterSetsProviderManager _instance = null;

  public static DestinationDeviceParameterSetsProviderManager getInstance() {
    if (_instance == null) {
      _instance = new DestinationDeviceParameterSetsProviderManager();
    }

    return _instance;
  }

  /**
   * Keyed by the object returned from ModelInfoProvider.getRootElement, so the map's key equality
   * decides which models share a provider.
   */
  private Map<Object, ParameterSetsProvider> _destinationDeviceParameterSetsProviderCache = new HashMap<Object, ParameterSetsProvider>();

  private DestinationDeviceParameterSetsProviderManager() {
    super();
    CloseEventMediator.getInstance().addListener(this);
  }

  @Override
  @SuppressWarnings("synthetic-access")
  public void close(Collection<?> rootElements) {
    if (!getDestinationDeviceParameterSetsProviderCache().isEmpty()) {
      if (rootElements != null) {
        for (Object element : rootElements) {
          dispose(element);
        }
      }
      else {
        dispose();
      }
    }
  }

  public void dispose() {
    getDestinationDeviceParameterSetsProviderCache().clear();
  }

  public void dispose(Object rootElement) {
    getDestinationDeviceParameterSetsProviderCache().remove(rootElement);
  }

  @SuppressWarnings("synthetic-access")
  public ParameterSetsProvider getDestinationDeviceParameterSetsProvider(ModelInfoProvider modelInfoProvider) {
    // Two ModelInfoProviders with equal root elements get the same cached provider, even if their
    // model managers differ; the first caller's parameter-set service is the one used.
    Object cacheKey = modelInfoProvider.getRootElement();
    ParameterSetsProvider destinationDeviceParameterSetsProvider = getDestinationDeviceParameterSetsProviderCache().get(cacheKey);

    // A new provider is created only when the key is absent. A key already mapped to null returns
    // null and is not rebuilt.
    if (destinationDeviceParameterSetsProvider == null && !getDestinationDeviceParameterSetsProviderCache().containsKey(cacheKey)) {
      destinationDeviceParameterSetsProvider =
          new DestinationDeviceParameterSetsProvider(modelInfoProvider.getModelManager().getParameterSetService());
      getDestinationDeviceParameterSetsProviderCache().put(cacheKey, destinationDeviceParameterSetsProvider);
    }

    return destinationDeviceParameterSetsProvider;
  }

  private Map<Object, ParameterSetsProvider> getDestinationDeviceParameterSetsProviderCache() {
    return _destinationDeviceParameterSetsProviderCache;
  }
}
