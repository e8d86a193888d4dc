package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 *
 * Model Manager implementation for BDV application: use of services is limited to
 * those that are appropriate to applications that retrieved config data model from BDV
 * For the site usage see {@link ModelManagerImpl}
 *
 */
public class ModelManagerBdvImpl extends AbstractModelManager {

  /**
   * No panel loader is passed; data for this manager comes from BDV, not from loading site panels.
   */
  public ModelManagerBdvImpl(ConfigElement rootElement) {
    super(rootElement, null);
  }

  /**
   *
   * The constructor
   *
   * {@link ModelManagerBdvImpl#ModelManagerBdvImpl(ConfigElement)}
   *
   * @param rootElement The root config element
   * @param settings The model manager settings
   */
  public ModelManagerBdvImpl(ConfigElement rootElement, ModelManagerSettings settings) {
    super(rootElement, null, settings);
  }

  /**
   * @see AbstractModelManager#isAppropriateService(Class)
   *
   * StreamableServices with @LimitUsage.To.SITE_ONLY are not appropriate for this Model Manager
   */
  @Override
  protected boolean isAppropriateService(Class<?> cls) {
    // Only StreamableService implementations are eligible.
    if (!StreamableService.class.isAssignableFrom(cls)) {
      return false;
    }
    // accept non-marked services and ones with value BDV
    LimitUsage usage = cls.getAnnotation(LimitUsage.class);
    if (usage == null) {
      // non-marked services can be used everywhere
      return true;
    }
    // Services marked SITE_ONLY are refused here; unmarked and BDV_ONLY services are accepted.
    if (usage.value() == LimitUsage.To.BDV_ONLY) {
      return true;
    }
    return false;
  }

}
