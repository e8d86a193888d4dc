package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * A {@link SelectorActionSelector} is an action-selector for a given {@link Selector}
 * having a single action ID assigned to it.
 * <p>
 * The action is selected, whenever the {@link Selector} fired a
 * selection event.
 */
public class SelectorActionSelector extends BaseActionSelector{

   /**
    * Creates a new {@link SelectorActionSelector} for a {@link Selector} and an
    * action ID.
    * @param actionId an int
    * @param selector a {@link Selector}
    */
   public SelectorActionSelector( final int actionId, Selector selector ) {
      // The listener is never removed; it stays registered for the selector's lifetime.
      selector.addSelectionListener( new ISelectionChangedListener( ) {

         @Override
         public void selectionChanged( SelectionChangedEvent event ) {
            // The event content is ignored: every selection change fires the same fixed action ID.
            fireActionSelected( actionId );
         }
      } );
   }
}
