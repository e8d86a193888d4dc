/*
 * Orders TMD tree entries: when both entries are TmdElement they go to a TMDElementComparator
 * built from the current BDV's i18n presentation service and resource manager, and any other pair
 * falls back to the default ViewerSorter ordering. The comparator sits in a static field, so it is
 * built once and then shared by every sorter instance.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.perspectives;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.TMDElementComparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * TMDTreeViewerSorter performs the sorting of the TMD tree view
 * 
 */
public class TMDTreeViewerSorter extends ViewerSorter
{
  private static TMDElementComparator _tmdElemComparator = null;

  private static void setTmdElemComparator(final TMDElementComparator tmdElemComparator)
  {
    _tmdElemComparator = tmdElemComparator;
  }

  @Override
  public int compare(Viewer viewer, Object e1, Object e2)
  {
    int result = 0;

    if (e1 instanceof TmdElement && e2 instanceof TmdElement)
    {
      result = this.getTmdElementComparator().compare((TmdElement) e1, (TmdElement) e2);
    }
    else
    {
      result = super.compare(viewer, e1, e2);
    }
    return result;
  }

  private TMDElementComparator getTmdElementComparator()
  {
    // The BDV is fetched on each call but used only while the shared comparator is still null.
    BDV bdv = ModelHolder.getInstance().getCurrentBDV();

    if (_tmdElemComparator == null)
    {
      setTmdElemComparator(new TMDElementComparator(bdv.getToolMetadataServices().getTmdPresentationServices().getTmdPresentationI18nService(), bdv
          .getResourceManager()));
    }
    return _tmdElemComparator;
  }

  @Override
  public boolean isSorterProperty(Object element, String property)
  {
    // only sort for id, name or element type
    if (!("id".equals(property) || "name".equals(property) || "elementType".equals(property)))
    {
      // Returning false means a change to any other property does not make the viewer re-sort.
      return false;
    }
    return true;
  }
}
