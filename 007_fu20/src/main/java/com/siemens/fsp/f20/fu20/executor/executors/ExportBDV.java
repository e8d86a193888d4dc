package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

import org.eclipse.core.runtime.Assert;

/**
 * This class manages the export of a BDV into a specific export mode.
 * 
 */
public class ExportBDV extends TransactionExecutor {
  /**
   * The Log.
   */
  private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), ExportBDV.class);

  /**
   * The id This is passed as an argument to the pre and post guards.
   */
  private static final String EXPORT_BDV_GUARD_ID = "ExportBDV";

  /**
   * The BDV info.
   */
  private BDVInfo _bdvInfo = null;

  /**
   * The export mode. Can be selected from BDVManager.
   */
  private BDVManager.ExportMode _exportMode;

  /**
   * The file whose BDV info is exported.
   */
  private File _file = null;

  /**
   * Set, if the current item shall be used as source for the export.
   */
  private BaseItem _item = null;

  /**
   * The constructor.
   * 
   * @param exportMode
   *          the export mode
   */
  public ExportBDV(final BDVManager.ExportMode exportMode) {
    // A null export mode is rejected here, at construction.
    Assert.isNotNull(exportMode);
    _exportMode = exportMode;
  }

  /**
   * Sets the file for the export.
   * 
   * @param file
   *          the file
   */
  public void setFile(final File file) {
    _file = file;
  }

  /**
   * Sets the source LeDES item for the export.
   * 
   * @param item
   *          the item
   */
  public void setItem(final BaseItem item) {
    _item = item;
  }

  /**
   * {@inheritDoc} Closes the source item after the export, if no file has been specified.
   */
  @Override
  public void transactionPerform() throws ExecutorException {
    try {
      // The BDV info comes from the file if one is set, otherwise from the item. If the export
      // fails, nothing is closed.
      BDVManager.getDefault().export(getBDVInfo(), getExportMode());
    } catch (ItemException itemException) {
      throw new ExecutorException(itemException);
    }

    // The item is closed only in item mode, when no file is set. A failure while closing is logged
    // at debug level and is not passed on to the caller, so the export still counts as done.
    if (getFile() == null) {
      try {
        Executor closeItemExecutor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(getItem());
        closeItemExecutor.perform();
      } catch (ExecutorException executorException) {
        LOGGER.debug(".transactionPerform", executorException);
      }
    }
  }

  /**
   * Gets an instance of the BDV info for the export. This is taken from the file, if one is set, otherwise from the
   * current item.
   * 
   * @return the BDV info for the export
   * @throws ItemException
   *           if the BDV info can't be generated properly.
   */
  private BDVInfo getBDVInfo() throws ItemException {
    // The BDV info is computed once and cached. A later setFile or setItem call does not change
    // it.
    if (_bdvInfo == null) {
      if (getFile() != null) {
        _bdvInfo = BDVManager.getDefault().getBDVInfo(getFile());
      } else {
        // With no file set, an item must have been given through setItem.
        Assert.isNotNull(getItem());
        _bdvInfo = getItem().getBDV().getBDVInfo();
      }
    }
    return _bdvInfo;
  }

  /**
   * Gets the export mode for the export.
   * 
   * @return the export mode.
   */
  private BDVManager.ExportMode getExportMode() {
    return _exportMode;
  }

  /**
   * Gets the file for the export.
   * 
   * @return the file; <code>null</code> if no file has been specified.
   */
  private File getFile() {
    return _file;
  }

  /**
   * Gets the item that functions as the source for an export.
   * 
   * @return the item
   */
  private BaseItem getItem() {
    return _item;
  }

  /**
   * {@inheritDoc}
   */
  protected String getDefaultIdentification() {
    return EXPORT_BDV_GUARD_ID;
  }
}
