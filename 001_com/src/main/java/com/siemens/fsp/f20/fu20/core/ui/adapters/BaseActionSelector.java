package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base implementation of an {@link ActionSelector}, which maintains the list of
 * listeners and provides a protected method for firing the event.
 */
public class BaseActionSelector implements ActionSelector {
   /**
    * Copy-on-write so listeners may add or remove listeners while fireActionSelected iterates,
    * without a ConcurrentModificationException.
    */
   private List<ActionListener> _actionListeners = new CopyOnWriteArrayList<ActionListener>( );

   @Override
   public void selectAction( int actionId ) {
      // Do nothing, must be implemented in a concrete implementation
   }

   @Override
   public void setActionEnabled( int actionId, boolean enabled ) {
      // Do nothing, must be implemented in a concrete implementation
   }

   @Override
   public void removeActionSelectionListener( ActionListener selectionListener ) {
      // Removes one occurrence; a listener added twice must be removed twice.
      getActionListeners( ).remove( selectionListener );
   }

   @Override
   public void addActionSelectionListener( ActionListener selectionListener ) {
      // Duplicates are not rejected, so a listener added twice is notified twice per action.
      getActionListeners( ).add( selectionListener );
   }

   @Override
   public boolean getActionSelected( int actionId ) {
      // Nothing selected by default.
      return false;
   }

   /**
    * Notifies all registered action listeners that the action with the
    * specified ID was selected.
    * @param actionId an int
    */
   protected void fireActionSelected( int actionId ) {
      // Iterates a snapshot; listeners added during this loop are not notified until the next
      // fire.
      for( ActionListener actionListener : getActionListeners( ) ) {
         actionListener.actionSelected( actionId );
      }
   }

   /**
    * Returns the list of registered action listeners.
    * @return a {@link List} of {@link ActionListener}s, never null
    */
   protected List<ActionListener> getActionListeners( ) {
      return _actionListeners;
   }
}
