/*
 * Base for import-lines post-processing steps, built as a template method. Both public entry
 * points first store the item, its root element, that root's model manager and the service
 * provider in fields, then call the subclass hook, which reads them through the getters.
 * Subclasses must implement doPostprocess; doQuickPostprocess is optional.
 */
package com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.workflow.ImportLinesServiceProvider;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public abstract class ImportLinesPostProcessor {
  private BaseItem _item;
  private ModelManager _modelManager;
  private ConfigElement _rootElement;

  private ImportLinesServiceProvider _serviceProvider;

  /**
   * Must run before either hook, because the getters only return what was stored here. The model
   * manager is fetched for the item's own root element.
   */
  private void initialize(BaseItem baseItem, ImportLinesServiceProvider serviceProvider) {
    this._item = baseItem;
    _serviceProvider = serviceProvider;
    _rootElement = baseItem.getRootElement();
    _modelManager = baseItem.getModelManager(_rootElement);
  }

  public void postprocess(ImportLinesData migrationData, BaseItem baseItem,
      ImportLinesServiceProvider serviceProvider) throws ToolBaseException {
    initialize(baseItem, serviceProvider);

    doPostprocess(migrationData);
  }

  public void quickPostprocess(ConfigElement sourceModule, ConfigElement targetModule, BaseItem baseItem,
      CommandHolder commandHolder, CommandContext commandContext) throws ToolBaseException {
    // No service provider exists on the quick path, so getServiceProvider returns null inside
    // doQuickPostprocess.
    initialize(baseItem, null);

    doQuickPostprocess(sourceModule, targetModule, commandHolder, commandContext);
  }

  protected abstract void doPostprocess(ImportLinesData migrationData) throws ToolBaseException;

  /**
   * Default is a no-op, so subclasses that only handle the full pass need not override it.
   */
  protected void doQuickPostprocess(ConfigElement sourceModule, ConfigElement targetModule,
      CommandHolder commandHolder, CommandContext commandContext) throws ToolBaseException {
    // do nothing in this default implementation
  }

  protected BaseItem getItem() {
    return _item;
  }

  protected ModelManager getModelManager() {
    return _modelManager;
  }

  protected ConfigElement getRootElement() {
    return _rootElement;
  }

  protected ImportLinesServiceProvider getServiceProvider() {
    return _serviceProvider;
  }
}
