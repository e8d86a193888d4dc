/*
 * Supplies the tree text, icon, font and colors for HardwareElementModel entries, and defaults for
 * any other object. Assignable elements get bold text and the highlighted background. Read-only
 * elements get italic text and a decorated label. Entries that are neither assignable nor have an
 * assignable child get the alternate foreground. Icons are cached in the plugin's shared image
 * registry under their icon key.
 */
package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.HardwareElementModel;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TableColors;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.ModelIcon;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Destination label provider.
 */
public class DestinationLabelProvider 
      extends BaseLabelProvider 
      implements IFontProvider, IColorProvider, ILabelProvider
{
   /** Empty string */
   private static final String EMPTY_STRING = "";
   /** Parameter TEXT */
   private static final String PARAMETER_TEXT = "TEXT";
   
   /** Bold font */
   private Font _boldFont = 
      JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

   /** Italic font */
   private Font _italicFont = 
      JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);

   /** Parameters for the decorated label resource string */
   private Map<String, String> _params = new HashMap<>();

   /* (non-Javadoc)
    * @see org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.Object)
    */
   @Override
   public Color getBackground(final Object element)
   {
      // Both branches overwrite this, so the method never returns null; any object that is not a
      // HardwareElementModel gets background index 0.
      Color result = null;
      
      if ((element instanceof HardwareElementModel) && 
         ((HardwareElementModel)element).isAssignable())
      {
         // Index 1 marks an element the user can assign to, as opposed to index 0 for everything
         // else.
         result = TableColors.getInstance().getBackground(1);
      }
      else
      {
         // Set default background color
         result = TableColors.getInstance().getBackground(0);
      }
      
      return result;
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.viewers.IFontProvider#getFont(java.lang.Object)
    */
   @Override
   public Font getFont(final Object element)
   {
      // A null font makes the viewer use its default font, which applies to foreign objects and to
      // read-write elements that are not assignable.
      Font font = null;
      
      if (element instanceof HardwareElementModel)
      {
         // The read-only test comes first, so a read-only element shows italic even when it is
         // also assignable.
         if (!((HardwareElementModel)element).isReadWritableElement())
         {
            // The element (HardwareElementModel) is not
            // readWritable, use italic font.
            font = _italicFont;
         }
         else 
         {
            if (((HardwareElementModel)element).isAssignable())
            {
               // The current element (HardwareElementModel) is assignable, use 
               // bold font.
               font = _boldFont;
            }
         }
      }
      
      return font;
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
    */
   @Override
   public Color getForeground(final Object element)
   {
      // Non-model objects keep null and so get the viewer's default foreground.
      Color result = null;

      if (element instanceof HardwareElementModel)
      {
         // set the foreground color
         if (!((HardwareElementModel) element).isAssignable()
            && !((HardwareElementModel) element).isAssignableChildPresent())
         {
            // Not assignable and no assignable child present.
            result = TableColors.getInstance().getForeground(1);
         }
         else
         {
            // Set default foreground color.
            result = TableColors.getInstance().getForeground(0);
         }
      }
      
      return result;
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
    */
   @Override
   public Image getImage(final Object element)
   {
      String key = null;
      Image img = null;
      
      if (element instanceof HardwareElementModel)
      {
         key = ((HardwareElementModel)element).getIconKey();
      }
      // A null, empty or whitespace-only key yields no icon rather than a registry lookup.
      if ( (key != null) && ( key.trim().length() > 0 ) ) 
      {
         ImageRegistry registry = ServicesPresentationPlugin.getDefault().getImageRegistry();
         img = registry.get(key);
         
         // On the first request for a key, the icon is built and stored. Later rows with the same
         // key reuse that image, which the image registry then owns and disposes.
         if (img == null)
         {
            img = new ModelIcon(key).createImage();
            registry.put(key, img);
         }
      }
      return img;
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
    */
   @Override
   public String getText(final Object element)
   {
      // Objects other than HardwareElementModel are shown with empty text.
      String result = EMPTY_STRING;
      
      if (element instanceof HardwareElementModel)
      {
         result = ((HardwareElementModel)element).getHardwareLabel();
         
         if (!((HardwareElementModel)element).isReadWritableElement())
         {
            // The single parameter map is reused across calls. Each call overwrites the TEXT entry
            // with the current label before the resource string substitutes it into the decorator
            // text.
            _params.put(PARAMETER_TEXT, result);
            // The element (HardwareElementModel) is not
            // readWritable, decorate the label
            result = ServicesPresentationPlugin.getDefault().getResourceString(
               PresentationResourceKeys.KEY_NOTLOADEDELEMENTS_DECORATOR, 
               _params);
         }
      }
      // For read-write elements this is the plain hardware label, and for read-only ones it is the
      // decorated resource string.
      return result;
   }
}
