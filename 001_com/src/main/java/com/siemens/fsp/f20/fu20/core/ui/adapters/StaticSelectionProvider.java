package com.siemens.fsp.f20.fu20.core.ui.adapters;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * A {@link StaticSelectionProvider} always returns the same selection given in
 * the constructor.
 */
public class StaticSelectionProvider implements ISelectionProvider {
   /**
    * Fixed at construction; setSelection cannot change it, and it may be null if given null.
    */
   private final ISelection _selection;

   /**
    * Creates a new {@link StaticSelectionProvider} returning always the same
    * {@link ISelection}.
    * @param selection an {@link ISelection}
    */
   public StaticSelectionProvider( ISelection selection ) {
      _selection = selection;
   }

   /**
    * No listeners are kept because the selection never changes.
    */
   @Override
   public void addSelectionChangedListener( ISelectionChangedListener listener ) {
      // Do nothing
   }

   @Override
   public void removeSelectionChangedListener( ISelectionChangedListener listener ) {
      // Do nothing
   }

   @Override
   public ISelection getSelection( ) {
      return _selection;
   }

   /**
    * Ignored so the returned selection always stays the one from the constructor.
    */
   @Override
   public void setSelection( ISelection selection ) {
      // Do nothing
   }
}
