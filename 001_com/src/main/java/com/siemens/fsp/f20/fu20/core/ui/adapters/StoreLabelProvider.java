/*
 * Labels ModelDetailStore elements with the String stored under the key given at construction. Any
 * other element, a missing entry or a non-String value yields the empty string.
 */
package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelDetailStore;

import org.eclipse.jface.viewers.LabelProvider;

public class StoreLabelProvider extends LabelProvider {
   private static final String DEFAULT_TEXT = ""; //$NON-NLS-1$

   private String _storeTextKey;

   public StoreLabelProvider( String storeTextKey ) {
      _storeTextKey = storeTextKey;
   }

   @Override
   public String getText( Object element ) {
      String text = DEFAULT_TEXT;
      if( element instanceof ModelDetailStore ) {
         Object textObj = ( ( ModelDetailStore )element ).get( _storeTextKey );
         if( textObj instanceof String ) {
            text = ( String )textObj;
         }
      }
      return text;
   }
}
