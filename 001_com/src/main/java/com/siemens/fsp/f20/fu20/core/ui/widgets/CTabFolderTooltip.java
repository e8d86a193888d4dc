package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.DefaultToolTip;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;

/**
 * tooltip for CTabFolder<br>
 */
public class CTabFolderTooltip extends DefaultToolTip
{

  private CTabFolder _tabFolder = null;
  private IdProvider _idProvider = null;

  /**
   * C'tor.
   * 
   * @param control The Tabfolder.
   * @param idProvider Provides the text of the tab which shows the tooltip. May be <b>null</b>.
   */
  public CTabFolderTooltip(final Control control, final IdProvider idProvider)
  {
    super(control);
    // Any control other than a CTabFolder fails this assertion, so the cast below always holds
    // after it.
    Assert.isTrue(control instanceof CTabFolder, "Control must be CTabFolder instance."); //$NON-NLS-1$
    _tabFolder = (CTabFolder) control;
    _idProvider = idProvider;

  }

  /**
   * This method creates the shell of this tooltip if the conditions are fulfilled.
   */
  @Override
  protected boolean shouldCreateToolTip(final Event event)
  {
    boolean showTooltip = false;
    // With no id provider nothing can match, so no tooltip is shown.
    String mainDetailsViewText = _idProvider != null ? _idProvider.getId() : null;
    CTabItem item = (_tabFolder.getItem(new Point(event.x, event.y)));
    if (mainDetailsViewText != null)
    {
      // Tab texts store a literal & as &&, so the id has to be escaped the same way before it can
      // equal the tab text.
      mainDetailsViewText = CommonUtils.escapeAmpersands(mainDetailsViewText);
    }
    // The tooltip appears only over the tab whose text equals the provided id; a point over no tab
    // gives a null item.
    if (item != null && item.getText().equals(mainDetailsViewText))
    {
      showTooltip = true;
    }
    if (showTooltip)
    {
      if (super.shouldCreateToolTip(event))
      {
        return true;
      }
    }
    return false;
  }

  public interface IdProvider
  {

    public String getId();
  }
}
