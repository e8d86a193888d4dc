package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.PanelLoadRequest;
import com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Site counterpart of the BDV manager; it takes a panel loader.
 */
public final class ModelManagerImpl extends AbstractModelManager {

  public ModelManagerImpl(ConfigElement rootElement, PanelLoadRequest loader,
      ModelManagerSettings settings) {
    super(rootElement, loader, settings);
  }

  public ModelManagerImpl(ConfigElement rootElement, PanelLoadRequest loader) {
    super(rootElement, loader);
  }

  /**
   * @see AbstractModelManager#isAppropriateService(Class)
   *
   *      StreamableServices with {@link LimitUsage.To#BDV_ONLY} are not appropriate for this Model Manager
   */
  @Override
  protected boolean isAppropriateService(final Class<?> cls) {
    if (!StreamableService.class.isAssignableFrom(cls)) {
      return false;
    }
    // accept non-marked services and ones with value SITE_ONLY
    final LimitUsage usage = cls.getAnnotation(LimitUsage.class);
    if (usage == null) {
      // non-marked services can be used everywhere
      return true;
    }
    // Mirror of the BDV rule: SITE_ONLY and unmarked services are accepted, BDV_ONLY ones refused.
    if (usage.value() == LimitUsage.To.SITE_ONLY) {
      return true;
    }
    return false;
  }

}
