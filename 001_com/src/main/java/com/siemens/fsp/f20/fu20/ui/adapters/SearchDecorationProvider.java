/*
 * Gives elements in the current find-and-replace result a highlight background, the TableColors
 * background at index 1. The find-and-replace service is looked up for the active perspective each
 * time a decoration runs, so each perspective's own results drive the highlight.
 */
package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.common.ui.adapters.TableColors;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.service.FaRService;
import com.siemens.fsp.f20.fu20.ui.findandreplace.service.FindAndReplaceServiceManager;

import org.eclipse.jface.viewers.IDecoration;

public class SearchDecorationProvider extends BaseConsolidatedLabelDecorator
{
   public static final String SEARCH_DECORATOR_ID = "com.siemens.fsp.f20.fu20.ui.searchDecoratorID";
   
  
   public SearchDecorationProvider ()
   {
      
     
   }

   protected String getId ()
   {
      return SEARCH_DECORATOR_ID;
   }

   protected Runnable getDecorationRunable (final Object element, final IDecoration decoration)
   {
      return new Runnable()
      {
         public void run()
         {
            // The service is fetched anew on each run rather than cached, so a perspective switch
            // is picked up.
            FaRService service = getFaRSevice ();
            if (service != null && service.isInResult (element))
            {
               //TODO: set color using a constant here ?
               decoration.setBackgroundColor(TableColors.getInstance().getBackground(1));
            }
         }

      };
   }

   protected FaRService getFaRSevice ()
   
   {
      FaRService service = null;
      String perspectiveId = CoreUIUtils.getActivePerspectiveId();
      // With no active perspective there is no service, and the element stays undecorated.
      if ( perspectiveId != null )
      {
         service = FindAndReplaceServiceManager.getInstance().getService(perspectiveId);
      }
      return service;
   }
}
