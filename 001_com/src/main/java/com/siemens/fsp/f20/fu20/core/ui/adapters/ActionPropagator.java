package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link ActionPropagator} is used when there should only one action selection
 * sent to an {@link ActionListener}, but the source of the action selection could
 * be one of many possible {@link ActionSelector}s. These {@link ActionSelector}s
 * are added with {@link #addSubSelector(ActionSelector)}.
 */
public class ActionPropagator extends BaseActionSelector implements ActionListener {
   /**
    * Not thread-safe, unlike the listener list in the base class; sub-selectors should be added
    * and removed on the thread that fans out calls.
    */
   private List<ActionSelector> _subSelectors = new ArrayList<ActionSelector>( );

   /**
    * Adds a new sub-selector, whose actions will be propagated to registered listeners.
    * @param subSelector a {@link ActionSelector} nullable
    */
   public void addSubSelector( ActionSelector subSelector ) {
      if( subSelector != null ) {
         // Registering this as listener is what routes any sub-selector's action into the single
         // fireActionSelected stream; a selector added twice is registered and stored twice.
         subSelector.addActionSelectionListener( this );
         _subSelectors.add( subSelector );
      }
   }

   /**
    * Removes the {@link ActionSelector} from the list of sub-selectors.
    * @param subSelector a {@link ActionSelector} nullable
    */
   public void removeSubSelector( ActionSelector subSelector ) {
      if( subSelector != null ) {
         // Unregister first so a removed sub-selector can no longer forward actions, even if it
         // was never in the list.
         subSelector.removeActionSelectionListener( this );
         _subSelectors.remove( subSelector );
      }
   }

   @Override
   public void actionSelected( int actionId ) {
      // Every sub-selector's selection reaches the listeners of this propagator, whichever source
      // fired it.
      fireActionSelected( actionId );
   }

   @Override
   public void setActionEnabled( int actionId, boolean enabled ) {
      // Enabling is broadcast to all sub-selectors; each decides whether the ID applies to it.
      for( ActionSelector subSelector : _subSelectors ) {
         subSelector.setActionEnabled( actionId, enabled );
      }
   }

   @Override
   public void selectAction( int actionId ) {
      // Broadcasting selectAction lets each sub-selector show the same selected state.
      for( ActionSelector subSelector : _subSelectors ) {
         subSelector.selectAction( actionId );
      }
   }

   @Override
   public boolean getActionSelected( int actionId ) {
      boolean isActionSelected = false;
      // Selected if any sub-selector reports it; with no sub-selectors the result is false.
      for( ActionSelector subSelector : _subSelectors ) {
         if( subSelector.getActionSelected( actionId ) ) {
            isActionSelected = true;
            break;
         }
      }
      return isActionSelected;
   }
}
