/*
 * Adapts an AbstractEditor to the Selector interface. The editor's string value is exposed as a
 * one-element Integer selection, and Integer inputs or selections are written back as strings. The
 * constructor registers an editor listener, so cancelling or applying the editor notifies every
 * registered ISelectionChangedListener with a fresh event whose source wraps this selector in a
 * SelectorSelectionProvider. Conversion failures go to ExceptionHandlerService instead of being
 * thrown.
 */
package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * A {@link Selector} for an {@link AbstractEditor}.
 */
public class EditorSelector implements Selector {
   private static final String EMPTY_STRING = ""; //$NON-NLS-1$

   private AbstractEditor _editor;
   /**
    * A CopyOnWriteArrayList lets a listener add or remove listeners during fireSelectionChanged
    * without the loop throwing ConcurrentModificationException.
    */
   private Collection<ISelectionChangedListener> _listeners = new CopyOnWriteArrayList<ISelectionChangedListener>( );

   private final AbstractEditorListener _editorListener = new AbstractEditorListener( ) {

      @Override
      public void cancelEditor( AbstractEditor editor ) {
         // Cancel and apply are handled alike. Both fire, and listeners read whatever value the
         // editor then holds.
         fireSelectionChanged( );
      }

      @Override
      public void applyEditorValue( AbstractEditor editor ) {
         fireSelectionChanged( );
      }
   };

   /**
    * Creates a new {@link EditorSelector} for an editor.
    * @param editor a {@link AbstractEditor}
    */
   public EditorSelector( AbstractEditor editor ) {
      _editor = editor;
      // The editor must be non-null. The listener is registered once, here.
      _editor.addListener( _editorListener );
   }

   /**
    * Notifies the registered {@link ISelectionChangedListener}s
    * of a changed selection.
    */
   protected void fireSelectionChanged( ) {
      // getSelection is evaluated once per fire, so every listener sees the same selection object,
      // and any conversion failure is reported before any listener runs.
      SelectionChangedEvent event =
            new SelectionChangedEvent( new SelectorSelectionProvider( this ), getSelection( ) );
      for( ISelectionChangedListener iSelectionChangedListener : _listeners ) {
         iSelectionChangedListener.selectionChanged( event );
      }
   }

   /**
    * {@inheritDoc}
    * <p>
    * This method does nothing in a {@link EditorSelector}.
    */
   @Override
   public void refresh( ) {
      // do nothing.
   }

   /**
    * {@inheritDoc}
    * <p>
    * The input value is converted and set, if an {@link Integer} is given. In all
    * other cases, the {@link #EMPTY_STRING} is set.
    */
   @Override
   public void setInput( Object input ) {
      String valueToSet = EMPTY_STRING;
      if( input instanceof Integer ) {
         try {
            // Non-Integer input, including null, skips this branch and leaves the empty string,
            // which clears the editor.
            valueToSet = ( String )TypeConverterService.getInstance( ).convertToType( input, EMPTY_STRING );
         }
         catch( ConvertException e ) {
            ExceptionHandlerService.getInstance( ).handleException( e );
         }
      }
      // After a ConvertException, valueToSet is still the empty string.
      _editor.setValue( valueToSet );
   }

   @Override
   public void addSelectionListener( ISelectionChangedListener selectionListener ) {
      _listeners.add( selectionListener );
   }

   @Override
   public void removeSelectionListener( ISelectionChangedListener selectionListener ) {
      _listeners.remove( selectionListener );
   }

   @Override
   public ISelection getSelection( ) {
      Integer value = null;
      try {
         // If conversion fails, value stays null and the empty selection is returned.
         value = ( Integer )TypeConverterService.getInstance( ).convertToType( _editor.getValue( ), 0 );
      }
      catch( ConvertException e ) {
         ExceptionHandlerService.getInstance( ).handleException( e );
      }
      return value == null ? StructuredSelection.EMPTY : new StructuredSelection( value );
   }

   @Override
   public void setSelection( ISelection selection ) {
      String value = null;
      // A null, empty or non-structured selection leaves value null. Otherwise only the first
      // element is converted.
      if( ( selection != null ) && !selection.isEmpty( ) && ( selection instanceof IStructuredSelection ) ) {
         try {
            value = ( String )TypeConverterService.getInstance( )
                  .convertToType( ( ( IStructuredSelection )selection ).getFirstElement( ), EMPTY_STRING );
         }
         catch( ConvertException e ) {
            ExceptionHandlerService.getInstance( ).handleException( e );
         }

      }
      // Runs even when value is null, so null is passed to the editor.
      _editor.setValue( value );
   }

   @Override
   public void filterValue( String valueId, String value ) {
      // Default filter method currently not supported for editor value.
   }
}
