package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelModifier;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PathExpressionTargetWrapper;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ColumnDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.AppendElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.ui.utils.TmdUIServiceUtils;
import com.siemens.fsp.f20.fu20.ui.perspectives.ExtendedTableViewer;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

/**
 * Class for cell modifications
 */
public class SiteCellModifier implements ICellModifier
{
   /**
    * Both getValue and modify depend on the cell modifier table column properties matching the
    * feature names.
    */
   private static final String EMPTY_STRING = "";
   
   // Members
   private final ExtendedTableViewer _viewer;

   /**
    * Create new Instance
    * 
    * @param viewer the table viewer whose cells are modified
    */
   public SiteCellModifier(ExtendedTableViewer viewer)
   {
      _viewer = viewer;
   }

   /**
    * {@inheritDoc}
    */
   public boolean canModify(Object element, String property)
   {
      // elements can not be edited while a transaction is ongoing
      if (isUITransactionActive())
      {
         // Editing is blocked during a transaction and also when the context service cannot be
         // obtained, because isUITransactionActive returns true then.
         return false;
      }

      if (element instanceof ConfigElement)
      {
         ConfigElement configElement = (ConfigElement) element;
         
         // ignore feature
         if (PresentationUtils.isIgnoredFeature(configElement, property))
         {
            return false;
         }
         
         // check descriptor
         ElementFeatureDescriptor featureDesc = 
            ModelHolder.getInstance().getDescriptorFactory().getElementPropertyDescriptor (
               configElement,
               property);
         if(featureDesc != null)
         {	 
            // A writable descriptor is still refused when presentation filtering marks the element
            // as not modifiable.
            boolean isReadOnly = featureDesc.isReadOnly() || 
               PresentationFilteringUtils.isNotModifiable (
                  Collections.singletonList (configElement), 
                  false);
            return !isReadOnly;
         }
         else
         {
            // get column descriptor
            ColumnDescriptor columnDescriptor = getColumnDescriptor(_viewer, property);
            if (columnDescriptor != null && !columnDescriptor.isReadOnly())
            {
               // A column that is not read-only but shows no virtual property falls through and
               // still ends up false unless the element is an AppendElement.
               if (isVirtualProperty((ConfigElement)element, columnDescriptor))
               {
                  // retrieve the real feature descriptor
                  ElementFeatureDescriptor realElementFeatureDescriptor = 
                     getRealFeatureDescriptor(configElement, columnDescriptor);
                  
                  // check if the feature is readonly
                  if(realElementFeatureDescriptor != null && !realElementFeatureDescriptor.isReadOnly())
                  {
                     return true;
                  }
                  else
                  {
                     return false;
                  }
               }
            }
         }
      }
      
      // check if element can be customized
      if (element instanceof AppendElement)
      {
         // Append rows can be edited only when at least one template is available to choose from.
         if (("this".equals(property) || "customerText".equals(property)) && !((AppendElement) element).getTemplates().isEmpty())
         {
            return true;
         }
      }

      return false;
   }
   
   /**
    * {@inheritDoc}
    */
   public Object getValue(Object element, String property)
   {
      if (element instanceof ConfigElement)
      {
         ConfigElement configElement = (ConfigElement) element;
         
         // The property name must be a feature of the element type; if none is found,
         // feature.getName() throws NullPointerException.
         Feature feature = configElement.getElementType().getFeature(property);
         Object retVal = configElement.get(feature.getName());
         if (retVal == null)
         {
            return EMPTY_STRING;
         }
         else
         {
            return retVal.toString();
         }
      }
      else if (element instanceof AppendElement)
      {
         if ("this".equals(property))
         {
            final AppendElement appendElement = (AppendElement) element;
            // For the "this" column the editor gets the template object rather than a string.
            return appendElement.getSelectedTemplate();
         }
         else if ("customerText".equals(property))
         {
            return EMPTY_STRING;
         }
      }

      return null;
   }

   /**
    * {@inheritDoc}
    */
   public void modify(Object tableItem, String property, Object value)
   {
      // Unlike the other methods, JFace passes the table item here, not the element, so the
      // element is read from its data.
      Object element = ((TableItem) tableItem).getData();

      // elements can not be edited while a transaction is ongoing
      if (isUITransactionActive())
      {
         return;
      }

      if (element instanceof ConfigElement)
      {
         // by default, modify only the selected element
         List<ConfigElement> modifiedElements = new LinkedList<ConfigElement>();
         String featureName = null;
         
         // check if the ConfigElement should be modified or a virtual feature
         ColumnDescriptor columnDescriptor = getColumnDescriptor(_viewer, property);
         if (columnDescriptor != null && isVirtualProperty((ConfigElement)element, columnDescriptor))
         {
            PathExpressionTargetWrapper targetWrapper = 
               PresentationUtils.getPathExpressionTargetWrapper((ConfigElement)element, columnDescriptor.getFeatureName());
            // For a virtual property the change goes to every element the path expression reaches,
            // under the real feature name.
            modifiedElements.addAll(targetWrapper.getAllElements());
            featureName = targetWrapper.getFeatureName();
         }
         else
         {
            modifiedElements.add((ConfigElement)element);
            featureName = property;
         }
         
         // pause progress reporting while editing;
         // it is resumed when the editing is done
         JobService.pauseProgressReporting();
         try
         {
            // Takes the feature from the first target's type, so all targets must share that
            // feature; an empty target list throws IndexOutOfBoundsException.
            Feature feature = modifiedElements.get(0).getElementType().getFeature(featureName);
            ModelModifier.changeValueInModel(modifiedElements, feature, value);
         }
         finally
         {
            // after editing, renew the updates
            JobService.resumeProgressReporting();
         }
      }
      else if (element instanceof AppendElement)
      {
         AppendElement appendElement = (AppendElement) element;
         
         // extract the custom text
         String customerText = null;
         // Only columns other than "this" and "commonLabelFeature" carry a customer text; for
         // those, value must be non-null.
         if (!("this".equals(property) || "commonLabelFeature".equals(property)))
         {
            customerText = value.toString();
         }
         
         // pause progress reporting while editing;
         // it is resumed when the editing is done
         JobService.pauseProgressReporting();
         try
         {
            // execute the command to create the appendElement
            Executor ex = UIUtils.getCreateElementExecutor (
               Collections.singleton(appendElement), 
               appendElement.getSelectedTemplate(), 
               customerText, 
               1);
            UIUtils.syncPerformMonitoredExecutor (ex);
            GotoElementEffect gee = new GotoElementEffect(new AffectedObjectsAdapter(ex));
            // The effect is attached after execution runs, and it navigates to the created
            // element.
            ex.setData("UIEffects", new EffectContainer(Collections.singletonList(gee), false));
         }
         catch (ExecutorException executorException)
         {
            // Executor failures are reported through the exception handler instead of being thrown
            // to the JFace editor.
            ExceptionHandlerService.getInstance().handleException(executorException);
         }
         finally
         {
            // after editing, renew the updates
            JobService.resumeProgressReporting();
         }
      }
   }
   
   /**
    * Checks whether the column shows a virtual property of the element
    * 
    * @param element
    * @param columnDescriptor
    * @return true if the column's feature is a virtual property
    */
   public static boolean isVirtualProperty(ConfigElement element, ColumnDescriptor columnDescriptor)
   {
      return PresentationUtils.isVirtualProperty(element, columnDescriptor.getFeatureName());
   }

   /**
    * Get the real feature descriptor under the virtual feature
    * 
    * @param element
    * @param columnDescriptor
    * @return the real feature descriptor, or null if no feature metadata is found
    */
   public static ElementFeatureDescriptor getRealFeatureDescriptor(ConfigElement element, ColumnDescriptor columnDescriptor)
   {
      ElementFeatureDescriptor realElementFeatureDescriptor = null;
      
      PathExpressionTargetWrapper targetWrapper = 
         PresentationUtils.getPathExpressionTargetWrapper(element, columnDescriptor.getFeatureName());
      
      ModelHolder modelHolder = ModelHolder.getInstance();
      // Requires a current BDV with tool metadata services; any missing link in this chain throws.
      TmdBlPropertiesService blPropertiesService = modelHolder.getCurrentBDV().getToolMetadataServices().getTmdBlService().getTmdBlPropertiesService();
      // The metadata is looked up on the path target's element type, not on the row element.
      SIFeature featureMD =
         blPropertiesService.getSIFeature(
            targetWrapper.getConfigElement().getElementType().getTypeName(),
            targetWrapper.getFeatureName());
      
      if (featureMD != null)
      {
         realElementFeatureDescriptor = 
            modelHolder.getDescriptorFactory().getElementFeatureDescriptor(
               TmdUIServiceUtils.createPropertyInfo(featureMD),
               targetWrapper.getConfigElement());
      }
      
      return realElementFeatureDescriptor;
   }
   
   /**
    * Get the ColumnDescriptor for the given property
    * 
    * @param viewer
    * @param property
    * 
    * @return the column descriptor, or null if none is found
    */
   public static ColumnDescriptor getColumnDescriptor(TableViewer viewer, String property)
   {
      ColumnDescriptor columnDescriptor = null;
      
      Object[] columnProperties = viewer.getColumnProperties();
      
      int columnIndex = 0;
      // Linear search for the property among the viewer's column properties; a null property
      // throws at equals.
      while (columnIndex < columnProperties.length)
      {
         if (property.equals(columnProperties[columnIndex]))
         {
            break;
         }
         
         columnIndex++;
      }
      
      // When the loop runs to the end, no column matches the property and null is returned.
      if (columnIndex < columnProperties.length)
      {
         // Assumes that the column properties and table columns have the same order and count.
         TableColumn column = viewer.getTable().getColumns()[columnIndex];
         
         Object columnDataObj = column.getData();
         if (columnDataObj instanceof ColumnDescriptor)
         {
            columnDescriptor = (ColumnDescriptor)columnDataObj;
         }
      }

      return columnDescriptor;
   }
   
   /**
    * Checks if a UI transaction is active
    * @return false only if the context service is available and the transaction context is not active
    */
   protected boolean isUITransactionActive()
   {
      IContextService contextService = PlatformUI.
      getWorkbench().getService(IContextService.class);
      if (contextService != null)
      {
         // The transaction counts as inactive only when this context ID is missing from the active
         // contexts.
         if (!contextService.getActiveContextIds().contains("com.siemens.fsp.f20.fu20.uiTransactionContext"))
         {
            return false;
         }
      }
      
      return true;
   }
}
