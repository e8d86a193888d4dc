package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * Wrapper for a {@link Selector}, which adapts the {@link Selector} interface
 * to an {@link ISelectionProvider}.
 */
public class SelectorSelectionProvider implements ISelectionProvider {
   /**
    * All calls delegate here; listener registration goes to the selector itself, so events reach
    * listeners without this wrapper.
    */
   private Selector _selector;

   /**
    * Creates a new {@link SelectorSelectionProvider} to adapt a {@link Selector}
    * to an {@link ISelectionProvider}.
    * @param selector a {@link Selector}
    */
   public SelectorSelectionProvider( Selector selector ) {
      _selector = selector;
   }

   @Override
   public void addSelectionChangedListener( ISelectionChangedListener listener ) {
      // Listeners passed here are stored by the selector, so removing must use the same instance.
      _selector.addSelectionListener( listener );
   }

   @Override
   public ISelection getSelection( ) {
      return _selector.getSelection( );
   }

   @Override
   public void removeSelectionChangedListener( ISelectionChangedListener listener ) {
      _selector.removeSelectionListener( listener );
   }

   @Override
   public void setSelection( ISelection selection ) {
      // Setting a selection through this provider changes the underlying selector, for example an
      // editor value.
      _selector.setSelection( selection );
   }
}
