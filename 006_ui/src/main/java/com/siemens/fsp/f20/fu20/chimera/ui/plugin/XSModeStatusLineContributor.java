/*
 * Adds a status line label showing the application mode captured when the item is built. fill
 * appends that mode to the mode key prefix to look up the label text. It then passes that text as
 * the MODE parameter of the tooltip resource. Last, it sizes the label to suit its parent's layout
 * before laying the parent out again.
 */
package com.siemens.fsp.f20.fu20.chimera.ui.plugin;

import com.siemens.fsp.f20.fu20.chimera.utils.ChimeraSettings;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Fill status line label<br>
 */
public class XSModeStatusLineContributor extends ContributionItem
{
   /** Holds the application mode. */
   private String _applicationMode;

   /**
    * Constructor<br>
    */
   public XSModeStatusLineContributor()
   {
      // Read once here, so fill keeps showing this value even if the startup mode setting changes
      // later.
      _applicationMode = ChimeraSettings.getToolStartupMode();
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.jface.action.ContributionItem#fill(org.eclipse.swt.widgets.Composite)
    */
   @SuppressWarnings("PMD.DefaultPackage")
   @Override
   public void fill(final Composite parent)
   {
      final CLabel label = new CLabel(parent, SWT.SHADOW_NONE);
      
      // The prefix key ends in a dot, so each mode value selects its own resource entry.
      final String mode = ChimeraUIPlugin.getDefault().getResourceString(ChimeraUIResourceKeys.STATUS_LINE_MODE + _applicationMode);
      
      label.setText(mode);
      
      final Map<String, String> params = new HashMap<String, String>();
      params.put("MODE", mode);
      label.setToolTipText(ChimeraUIPlugin.getDefault().getResourceString(ChimeraUIResourceKeys.STATUS_LINE_MODE_TOOLTIP, params));

      // Only grid and row layouts get layout data; under any other layout the label has none.
      if(label.getParent().getLayout() instanceof GridLayout)
      {
         // GridData needs to be set
         final Point size = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);

         // The hint fixes the preferred size at the label's computed text size.
         GridDataFactory//
.swtDefaults()//
.align(SWT.BEGINNING, SWT.CENTER)//
.hint(size.x, size.y)//
.applyTo(label);
      }
      else if(label.getParent().getLayout() instanceof RowLayout)
      {
         final Point size = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);

         final RowData rd = new RowData(size);
         label.setLayoutData(rd);
      }

      // Passing true clears cached sizes so the new label is measured on this layout pass.
      parent.layout(true);
   }

}
