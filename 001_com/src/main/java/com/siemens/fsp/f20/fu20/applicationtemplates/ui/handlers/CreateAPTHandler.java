/*
 * Handles a command that creates an APT file for the current site. It does so only when a site
 * exists and exactly one selected tree element is a ConfigElement of type
 * "ApplicationTemplateContainerElem". The executor factory builds an executor for that container
 * and site. The executor runs asynchronously under a progress monitor, and its completion callback
 * does nothing with the result. If either the site or a matching selection is missing, the command
 * does nothing.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.handlers;

import com.siemens.fsp.f20.fu20.applicationtemplates.executors.factory.AbstractAPTExecutorFactory;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

/**
 * This handler creates an APT file for the selected application template
 * container of the current site.
 */
public class CreateAPTHandler extends BaseAbstractHandler {

  @Override
  protected void doExecute(ExecutionEvent event) throws BaseException {

    Site site = ModelHolder.getInstance().getSite();
    if (site != null) {
      ConfigElement host = getHost();
      // A null host means the selection did not qualify, so no executor is built.
      if (host != null) {
        Executor executor = AbstractAPTExecutorFactory.getFactory().getCreateAPTFile(host, site);
        CoreUIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
          // The callback body is empty, so nothing happens after creation, whether it succeeds or
          // fails.
          @Override
          public void run(IStatus result) {
          }
        }, false);
      }
    }
  }

  /**
   * Returns the selected host.
   * 
   * @return the selected host
   */
  protected ConfigElement getHost() {
    // the host may have been selected in the tree
    List< ? > selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
    // Only a single selection counts; zero or several selected elements fall through to null.
    if (selectedElements.size() == 1) {
      Object selectedElement = selectedElements.get(0);
      if (selectedElement instanceof ConfigElement) {
        ConfigElement elem = (ConfigElement) selectedElement;
        // The type is matched by the element's config type name through isInstanceOf, not by a
        // Java class.
        if (elem.isInstanceOf("ApplicationTemplateContainerElem")) {
          return elem;
        }
      }
    }
    return null;
  }
}
