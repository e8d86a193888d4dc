package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ExpandEvent;
import org.eclipse.swt.events.ExpandListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.Label;

/**
 * Helper for composite inclusions
 *
 */
public class CompositeHelper {

   // spacing between the items of the expand bar
   private static final int EXPAND_BAR_SPACING = 3;

   /**
    * Create an empty composite with a text label "nothing selected".
    * 
    * @param parent
    *           parent composite
    * @return composite to show, if no node is selected
    */
   public Composite createEmptyComposite(Composite parent) {

      Composite composite = new Composite(parent, SWT.NONE);
      GridLayoutFactory.swtDefaults().applyTo(composite);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(composite);

      // no selection composite
      Label label = new Label(composite, SWT.NONE);
      // The label text comes from the plugin resources, so it follows the active locale.
      label.setText(CoreReportsUIPlugin.getDefault().getResourceString(
            CoreReportsUIResourceKeys.REPORT_DIALOG_SETTING_NOSETTING_MESSAGE_LABEL));
      return composite;
   }

   /**
    * Create a scrollable composite including an ExpandBar. A {@link ScrolledComposite} is created in the given parent
    * composite and the content composite is added to it.
    * 
    * @param parent
    *           parent composite, normally the composite for the tab item
    * @return the {@link ScrolledComposite} and its {@link ExpandBar}
    */
   public Pair<Composite, ExpandBar> createScrollableExpandBar(Composite parent) {

      // Only a vertical scroll bar is requested, so the content is always fitted to the client
      // width and wraps instead of scrolling sideways.
      final ScrolledComposite scrollComposite = new ScrolledComposite(parent,
            SWT.BORDER | SWT.V_SCROLL);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(scrollComposite);

      Composite result = new Composite(scrollComposite, SWT.NONE);
      result.setLayout(new FillLayout(SWT.VERTICAL));
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(result);

      ExpandBar bar = new ExpandBar(result, SWT.NONE);
      bar.setSpacing(EXPAND_BAR_SPACING);
      bar.addExpandListener(new ExpandListener() {

         @Override
         public void itemExpanded(ExpandEvent e) {
            // The expand bar changes its height only after this event has been handled, so the
            // minimum size is recomputed later on the UI thread to see the new height.
            Display.getCurrent().asyncExec(new Runnable() {

               @Override
               public void run() {
                  correctMinSize(scrollComposite);
               }
            });
         }

         @Override
         public void itemCollapsed(ExpandEvent e) {
            Display.getCurrent().asyncExec(new Runnable() {

               @Override
               public void run() {
                  correctMinSize(scrollComposite);
               }
            });
         }
      });

      // Both expand flags let the content fill the visible area, and the minimum size set on
      // resize decides when the vertical scroll bar appears.
      scrollComposite.setContent(result);
      scrollComposite.setExpandVertical(true);
      scrollComposite.setExpandHorizontal(true);
      // Any resize changes the available width and so the height the content needs at that width.
      scrollComposite.addControlListener(new ControlAdapter() {

         @Override
         public void controlResized(ControlEvent e) {
            correctMinSize(scrollComposite);
         }
      });

      return new Pair<Composite, ExpandBar>(scrollComposite, bar);
   }

   /**
    * Create a scrollable composite. A {@link ScrolledComposite} is created in the given parent composite and the
    * content composite is added to it.
    * 
    * @param parent
    *           parent composite, normally the composite for the tab item
    * @return the {@link ScrolledComposite} and its content composite
    */
   public Pair<Composite, Composite> createScrollableComposite(Composite parent) {

      final ScrolledComposite scrollComposite = new ScrolledComposite(parent,
            SWT.BORDER | SWT.V_SCROLL | SWT.CHECK);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(scrollComposite);

      final Composite result = new Composite(scrollComposite, SWT.NONE);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(result);

      scrollComposite.setContent(result);
      scrollComposite.setExpandVertical(true);
      scrollComposite.setExpandHorizontal(true);
      scrollComposite.addControlListener(new ControlAdapter() {

         @Override
         public void controlResized(ControlEvent e) {
            Rectangle r = scrollComposite.getClientArea();
            // The height is computed for the current client width, so wrapping content gets the
            // height it needs at that width.
            Point minSize = result.computeSize(r.width, SWT.DEFAULT);
            scrollComposite.setMinSize(minSize);
         }
      });

      return new Pair<Composite, Composite>(scrollComposite, result);
   }

   /**
    * Corrects min width when resizing of composite is completed or when folder of expandbar is expanded/collapsed
    * 
    * @param scrollComposite
    *           the scrolled composite whose minimum size is corrected
    */
   protected void correctMinSize(ScrolledComposite scrollComposite) {
      // for actual scroll bar size
      int scrollbarWidth = scrollComposite.getVerticalBar() != null ? scrollComposite.getVerticalBar().getSize().x : 0;

      Rectangle r = scrollComposite.getClientArea();
      // The vertical scroll bar width is taken off the client width so the content's height is
      // computed for the width it has when the bar is shown, which keeps the bar from hiding the
      // right edge of the content.
      scrollComposite.setMinSize(scrollComposite.getContent().computeSize(r.width - scrollbarWidth, SWT.DEFAULT));
   }
}
