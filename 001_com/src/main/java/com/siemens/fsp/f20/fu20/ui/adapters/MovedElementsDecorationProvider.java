/*
 * Greys out and italicises tree or table elements that the executor status of the current model
 * lists as moved from the clipboard. The italic font is fetched once in the constructor on the UI
 * thread and reused by every decoration runnable. The runnable returned for each element reads the
 * model and the moved-element collection when it runs, so it reflects the state at that time.
 */
package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.status.ExecutorStatusService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.Collection;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.PlatformUI;

public class MovedElementsDecorationProvider extends BaseConsolidatedLabelDecorator
{
    public static final String MOVED_ELEMENTS_DECORATOR_ID = "com.siemens.fsp.f20.fu20.ui.MovedElementsDecoratorID";
    
    /**
     * Italic variant of the JFace default font, taken from the JFace font registry rather than
     * created here; this class never disposes it.
     */
    private Font _fontForMovedElements;
   
    
    public MovedElementsDecorationProvider()
    {
       
        // The font registry lookup is wrapped so that it runs on the SWT UI thread.
        CoreUIUtils.ensureExecOnUIThread(new Runnable ()
        {
            public void run ()
            {
               
                // initialize the font for using it in the decoration runnable.
                _fontForMovedElements = JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT) ;
               
            }
        });
               
       
        
    }
   

    protected String getId ()
    {
        return MOVED_ELEMENTS_DECORATOR_ID;
    }
    
    protected Runnable getDecorationRunable (final Object element, final IDecoration decoration)
    {
        return new Runnable ()
        {
            public void run ()
            {
               // When the holder has no model, the element is left without decoration.
               ConfigElement rootElement = ModelHolder.getInstance().getModel();
               if (rootElement != null)
               {
                  Collection<ConfigElement> movedElements = ExecutorStatusService.getInstance().getStatus(rootElement).getMovedElementsFromClipboard();
                  // Membership uses the collection's contains, so the element must equal one of
                  // the ConfigElements recorded as moved.
                  if(movedElements.contains(element))
                  {
                     // change foreground color and font for moved elements
                     decoration.setForegroundColor(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_GRAY));
                     // Reuses the single cached italic font instead of looking one up for each
                     // element.
                     decoration.setFont(_fontForMovedElements);
                  }
               }
            }
        };
    }
    

}
