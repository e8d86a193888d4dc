/*
 * Shows a clickable migration-mode indicator in the workbench status line while migration mode is
 * active. The constructor registers the item as a model listener. fill records its parent and then
 * creates, disposes, enables or disables the label according to the current migration and
 * consolidation state. Every model event calls fill again on that stored parent. Clicking the
 * label runs the finish-migration command, and hovering over it changes its background.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.migration.ui.utils.MigrationUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class MigrationStateStatusStatusLineContributor extends ContributionItem implements ModelListener
{
  // ---------------------------------------------------------------------
  // Class constants
  // ---------------------------------------------------------------------
  private static final String FINISH_MIGRATION_COMMAND_ID = "finishmigrationaction.id";

  // ---------------------------------------------------------------------
  // Instance fields
  // ---------------------------------------------------------------------

  private Composite _parent = null;

  /**
   * This is null or disposed whenever migration mode is off, and fill recreates it when the mode
   * turns on again.
   */
  private CLabel _finishLabel = null;

  // ---------------------------------------------------------------------
  // Instance methods
  // ---------------------------------------------------------------------

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.ContributionItem#ContributionItem()
   */
  public MigrationStateStatusStatusLineContributor()
  {
    this(null);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.ContributionItem#ContributionItem(java.lang.String)
   */
  public MigrationStateStatusStatusLineContributor(final String id)
  {
    super(id);
    // The listener is registered at construction, before any parent exists, and events refresh
    // through the parent saved by fill.
    ModelHolder.getInstance().addModelListener(this);
  }

  private CLabel createLabel(final Composite parent)
  {
    final CLabel label = new CLabel(parent, SWT.SHADOW_NONE);
    label.setToolTipText(ImportLinesUIResourceKeys.MIGRATION_MODE_ACTIVE_TOOLTIP.getResourceString());
    // The image is looked up by the bare key postfix, whereas texts use the full localization key.
    final Image resourceImage = ImportLinesUIPlugin.getDefault().getResourceImage(ImportLinesUIResourceKeys.MIGRATION_MODE_ACTIVE_ICON.getLocalizationKeyPostfix());
    label.setImage(resourceImage);

    // Layout data must match the parent's layout type. Grid parents get left-aligned, vertically
    // centred data hinted to the label's preferred size, row parents get RowData of that size, and
    // any other layout gets none.
    if ((Object) label.getParent().getLayout() instanceof GridLayout)
    {
      final Point size = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
      GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).hint(size.x, size.y).applyTo(label);
    } else if ((Object) label.getParent().getLayout() instanceof RowLayout)
    {
      final Point size = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
      final RowData rowData = new RowData(size);
      rowData.width = size.x;
      rowData.height = size.y;
      label.setLayoutData(rowData);
    }

    // A press anywhere on the label asks to finish migration.
    label.addMouseListener(new MouseAdapter()
    {
      /*
       * (non-Javadoc)
       * 
       * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
       */
      @Override
      public void mouseDown(final MouseEvent e)
      {
        handleFinishMigration();
      }
    });

    label.addMouseTrackListener(new MouseTrackAdapter()
    {
      /*
       * (non-Javadoc)
       * 
       * @see org.eclipse.swt.events.MouseTrackAdapter#mouseEnter(org.eclipse.swt.events.MouseEvent)
       */
      @Override
      public void mouseEnter(final MouseEvent e)
      {
        // On enter the label takes the highlight shadow colour, and on exit it returns to the
        // normal widget background.
        label.setBackground(label.getDisplay().getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
      }

      /*
       * (non-Javadoc)
       * 
       * @see org.eclipse.swt.events.MouseTrackAdapter#mouseExit(org.eclipse.swt.events.MouseEvent)
       */
      @Override
      public void mouseExit(final MouseEvent e)
      {
        label.setBackground(label.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
      }
    });

    return label;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.ContributionItem#fill(org.eclipse.swt.widgets.Composite)
   */
  @Override
  public void fill(final Composite parent)
  {
    // The parent is kept so that model events can rerun fill on the same container.
    _parent = parent;

    final boolean isDisplayed = MigrationUIUtils.isMigrationModeActive();

    if (isDisplayed)
    {
      // The label is created only when none is live, so repeated fills do not stack labels.
      if (!CoreUIUtils.isWidgetAvailable(_finishLabel))
      {
        _finishLabel = createLabel(parent);
      }
    } else
    {
      if (CoreUIUtils.isWidgetAvailable(_finishLabel))
      {
        _finishLabel.dispose();
        _finishLabel = null;
      }
    }

    // For example, with the mode active and a consolidation running the label is visible but
    // disabled. With the mode inactive the label was disposed and the field cleared above, so
    // nothing is enabled and the next activation builds a new label.
    final boolean isEnabled = isDisplayed && !PresentationConsMonitor.getInstance().isConsolidating();
    if (CoreUIUtils.isWidgetAvailable(_finishLabel))
    {
      _finishLabel.setEnabled(isEnabled);
    }
    // Re-lays out the status line container and flushes cached sizes, so the added or removed
    // label gains or frees its space.
    parent.getParent().layout(true);
  }

  protected void handleFinishMigration()
  {
    final ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);

    if (commandService != null)
    {
      final Command finishCommand = commandService.getCommand(FINISH_MIGRATION_COMMAND_ID);

      // The command runs only when it is handled, defined and enabled; otherwise the click does
      // nothing.
      if (finishCommand != null && finishCommand.isHandled() && finishCommand.isDefined() && finishCommand.isEnabled())
      {
        try
        {
          // The empty event carries no parameters or application context. executeWithChecks can
          // still throw, and each such exception goes to the central handler.
          finishCommand.executeWithChecks(new ExecutionEvent());
        } catch (ExecutionException | NotDefinedException | NotEnabledException | NotHandledException e)
        {
          ExceptionHandlerService.getInstance().handleException(e);
        }
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener#modelDetailChanged(com.siemens.fsp.f20.fu20.models.configdata.
   * ConfigurationChangedNotification[])
   */
  @Override
  public void modelDetailChanged(final ConfigurationChangedNotification[] detail)
  {
    // The notification details are ignored, and any change triggers the same full refresh as
    // modelChanged.
    if (CoreUIUtils.isWidgetAvailable(_parent))
    {
      fill(_parent);
    }
  }

  @Override
  public void modelChanged(final ModelEvent evt)
  {
    if (CoreUIUtils.isWidgetAvailable(_parent))
    {
      fill(_parent);
    }
  }
}
