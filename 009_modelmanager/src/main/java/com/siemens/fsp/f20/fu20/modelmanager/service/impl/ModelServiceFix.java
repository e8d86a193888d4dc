/*
 * Keeps one registry of failed services per model manager in a static map and retries those
 * services by walking the site with a processor that hands each panel, and the global
 * configuration, to every registered service. getInstance creates a manager's registry on first
 * use, and releaseInstance removes and empties it. registerFailedService resets a service and
 * records it, and recoverFailedServices runs RecoverSiteProcessor, collects the services whose
 * recovery throws, and reports whether any remain failed.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement.Status;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Per model manager registry of failed services; recovers them by reading the panels again.
 **/
final class ModelServiceFix {
  /**
   * Inner class, so it works on the enclosing registry's _services; a service that fails on one
   * panel is kept in _recoveryFailed and skipped for every later panel of the same run.
   */
  class RecoverSiteProcessor extends MonitoredSiteProcessor {
    private Set<ServiceBase> _recoveryFailed;

    RecoverSiteProcessor(final ModelManager aModelManager) {
      super(aModelManager);
      _recoveryFailed = new HashSet<ServiceBase>();
    }

    Set<ServiceBase> getFailedServices() {
      return _recoveryFailed;
    }

    @Override
    protected void finalize() throws Throwable {
      _recoveryFailed.clear();
      super.finalize();
    }

    @Override
    protected void postProcess(final com.siemens.fsp.f20.fu20.models.configdata.ConfigElement site)
        throws ToolBaseException {
      // Empties the owning registry, dropping every registered service whether or not its recovery
      // succeeded; the failed ones remain only in _recoveryFailed.
      _services.clear();
    }

    @Override
    protected void preProcess(final com.siemens.fsp.f20.fu20.models.configdata.ConfigElement site)
        throws ToolBaseException {
      _recoveryFailed.clear();
    }

    @Override
    protected void processElementTemplate(
        final com.siemens.fsp.f20.fu20.models.configdata.ConfigElement elementTemplate)
            throws ToolBaseException {
      // only panels are of interest
    }

    @Override
    protected void processGlobalConfiguration(
        final com.siemens.fsp.f20.fu20.models.configdata.ConfigElement globalConfig)
            throws ToolBaseException {
      // The global configuration goes through the same panel handling, so it too must be
      // READ_WRITABLE.
      processPanel(globalConfig);
    }

    @Override
    protected void processPanel(final com.siemens.fsp.f20.fu20.models.configdata.ConfigElement panel)
        throws ToolBaseException {
      // A panel not loaded for writing aborts the whole run with a model-not-loaded error rather
      // than marking services as failed.
      if (panel.getStatus() != Status.READ_WRITABLE) {
        throw ModelManagerException.createModelNotLoadedError(panel);
      }
      for (final ServiceBase sb : _services) {
        if (_recoveryFailed.contains(sb)) {
          // still count this service as failed
          continue;
        }
        try {
          sb.recoverByReadingPanel(panel);
        } catch (final ModelManagerException e) {
          // Only ModelManagerException counts as a recovery failure; other exceptions leave
          // processPanel.
          _recoveryFailed.add(sb);
        }
      }
    }

    @Override
    public void startProcessing() {
      startWork(false);
    }
  }

  /**
   * Static and keyed by manager, so each manager has at most one registry until releaseInstance
   * removes it.
   */
  private static Map<ModelManager, ModelServiceFix> _instances = new HashMap<ModelManager, ModelServiceFix>();

  private Set<ServiceBase> _services = new HashSet<ServiceBase>();

  static ModelServiceFix getInstance(final ModelManager mmgr) {
    ModelServiceFix inst = _instances.get(mmgr);
    if (inst == null) {
      inst = new ModelServiceFix();
      _instances.put(mmgr, inst);
    }
    Assert.isNotNull(inst);
    return inst;
  }

  static void releaseInstance(final ModelManager mmgr) {
    final ModelServiceFix inst = _instances.remove(mmgr);
    if (inst != null) {
      inst.reset();
    }
  }

  void registerFailedService(final ServiceBase service) {
    service.reset();
    _services.add(service);
  }

  /**
   * @return true if all services were successfully recovered
   **/
  boolean recoverFailedServices(final Set<StreamableService> problems) throws ModelManagerException {
    // cannot recover without model manager: reading panels...
    final Iterator<ServiceBase> iter = _services.iterator();
    if (!iter.hasNext()) {
      // no services registered
      return true;
    }
    // The processor is built from the model manager of whichever registered service the iterator
    // yields first.
    final RecoverSiteProcessor recoverProc = new RecoverSiteProcessor(iter.next().getModelManager());
    // and read model (panels only)
    recoverProc.startProcessing();
    // An exception recorded in the processor's status is rethrown, wrapped in a
    // ModelManagerException unless it already is one.
    final Throwable t = recoverProc.getStatus().getException();
    if (t != null) {
      throw t instanceof ModelManagerException ? (ModelManagerException) t : new ModelManagerException(t);
    }

    if (problems != null) {
      // we want to see who is still not recovered
      problems.addAll(recoverProc.getFailedServices());
    }
    // True only if no service failed during this run; problems may be null when the caller does
    // not need the failed services.
    return recoverProc.getFailedServices().isEmpty();
  }

  private ModelServiceFix() {
    // prohibits direct instantiation
  }

  private void reset() {
    _services.clear();
  }

}
