package com.siemens.fsp.f20.fu20.tmdeditor.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorPropertyView;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Property View in the TMD Editor
 * @see {@link com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorPropertyView}
 * <p>Modified to provide correct AdapterFactory - the TMD AdapterFactory
 */
public class TMDEditorPropertyView extends EditorPropertyView
{
  /**
   * Unique Identifier of the the PropertyView
   */
  public static final String PROPERTYVIEWID = "FU20TMDEditorPropertyViewID";

  /**
   * {@inheritDoc}
   * @see EditorPropertyView#getAdapterFactory()
   */
  @Override
  protected AdapterFactory getAdapterFactory()
  {
    return TMDModelHolder.getInstance().getAdapterFactory();
  }

  /**
   * Only selections coming from the TMD tree view drive this property view; other parts are
   * ignored.
   */
  @Override
  protected boolean isWorkbenchPartCorrect(IWorkbenchPart workbenchPart)
  {
    return workbenchPart instanceof TMDEditorTreeView;
  }

  @Override
  protected String getPartId()
  {
    return TMDEditorTreeView.TREEVIEWID;
  }
  
  public void refresh()
  {
    // The property sheet page may not exist yet, so refresh does nothing until it has been
    // created.
    if (this.getPropertySheetPage() != null)
    {
      this.getPropertySheetPage().refresh();
    }
  }
}
