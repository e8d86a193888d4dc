package com.siemens.fsp.f20.fu20.services.utils.allocation;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Abstract utility class for elementID service.
 */
public abstract class ToolElementIDService
{
   /** The Constant GLOBAL_CONFIGURATION_ID. */
   public static final int GLOBAL_CONFIGURATION_ID = 0xFF;

   /** The Constant MAX_PANEL_ID. */
   public static final int MAX_PANEL_ID = GLOBAL_CONFIGURATION_ID - 1;

   /** The Constant ELEMENT_TEMPLATES_CONFIGURATION_ID. */
   private static final int ELEMENT_TEMPLATES_CONFIGURATION_ID = 0;

   /**
    * Returns all elements with invalid or missing element ID below the given
    * root.
    * 
    * @param root
    *           the root
    * @param modelManager
    *           the model manager
    * @return the elements with invalid element id
    */
   public final static Collection<ConfigElement> findElementsWithInvalidElementId(
         ConfigElement root,
         ModelManager modelManager)
   {
      return modelManager.getElementIdService().findElementsWithInvalidElementId(root);
   }

   /**
    * Delegates to the element ID service; the tool scope flag is passed through unchanged.
    */
   public final static boolean isElementIdValid(
         ElementId elementId,
         int panelIdAssignment,
         boolean toolScope,
         ModelManager modelManager)
   {
      return modelManager.getElementIdService().isElementIdValid(elementId, panelIdAssignment,
            toolScope);
   }

   /**
    * Proposes a new ElementID according to the scope of the element. The
    * ElementID proposal takes elements position into account.
    * 
    * @param element
    *           the element to be set
    * @param desiredElementId
    *           the desired value, or null to check the current value
    * @param desiredAddress
    *           an optional address value to be considered
    * @param modelManager
    *           the model manager
    *           
    * @return the ElementID proposal
    * @throws ModelManagerException
    */
   public final static ElementId proposeElementID(
           ConfigElement element,
           ElementId  desiredElementId,
           Integer desiredAddress,
           ModelManager modelManager) 
              throws ModelManagerException
   {
      Assert.isNotNull(element);
      ConfigElement configurationRootElement = modelManager.getModelRoot();
      ElementIdService elementIdService = modelManager.getElementIdService();
      
      ElementId proposedElementID = null;
      
      Property elementIDProperty = element.getElementType().getProperty("elementId");
      if (elementIDProperty !=  null)
      {
         // take the desired value, or the current value if none is provided
         ElementId elementIDValue = (desiredElementId != null)?
                 desiredElementId : (ElementId) element.get(elementIDProperty.getName());

         // The model root and the global config element share the global panel id 0xFF.
         if (configurationRootElement.equals(element) ||
             SiteElementUtils.getGlobalConfigElement(configurationRootElement).equals(element))
         {
            // global configuration element IDs are always allocated with panel id 0xFF
            if (elementIdService.isElementIdValid(elementIDValue, GLOBAL_CONFIGURATION_ID, false))
            {
               proposedElementID = elementIDValue;
            }
            else
            {
               // Only the model root asks for sequence number 1; the global config element leaves
               // the sequence to the service.
               Integer desiredSequenceNo = configurationRootElement.equals(element)?
                       Integer.valueOf(1) : null;
               proposedElementID = elementIdService.proposeElementId(element, null,
                       ToolElementIDService.GLOBAL_CONFIGURATION_ID, desiredSequenceNo);
            }
         }
         else if (SiteElementUtils.getStations(configurationRootElement).contains(element))
         {
            // determine desired panelID from address, may be null
            Integer desiredPanelId = getPanelID(desiredAddress);
            
            // With no desired address the current ID's own panel id is used, so any existing valid
            // ID is kept; a null current ID then falls through to a new proposal.
            if ((desiredPanelId != null || elementIDValue != null) &&
                    elementIdService.isElementIdValid(elementIDValue, (desiredPanelId != null)?
                    desiredPanelId.intValue() : elementIDValue.getPanelId(), false))
            {
               proposedElementID = elementIDValue;
            }
            else
            {
               // desiredPanelId may be null here, leaving the panel choice to the service.
               proposedElementID = elementIdService.
                       proposeElementId(element, null, desiredPanelId, null);
            }
         }
         else
         {
            // determine the element id based on the panel id
            ConfigElement configurationPartRootElement =
                    BaseUtils.getConfigurationPartRootElement(element);
            // Stays null when the part root has no elementId property, which trips the assertion
            // below.
            Integer panelID = null;
            
            if (configurationPartRootElement != null)
            {
               Property configurationPartRootElementElementIDProperty =
                       configurationPartRootElement.getElementType().getProperty("elementId");

               if (configurationPartRootElementElementIDProperty != null)
               {
                  ElementId configurationPartRootElementElementIDValue = (ElementId)
                          configurationPartRootElement.get(configurationPartRootElementElementIDProperty.getName());
                  // Assumes the part root already carries an elementId value; a missing value
                  // fails with a NullPointerException.
                  panelID = configurationPartRootElementElementIDValue.getPanelId();
               }
            }
            else
            // without a configuration part root element the panelID is 0
            {
               // Elements outside any configuration part use panel id 0.
               panelID = 0;
            }
            Assert.isNotNull(panelID);
            
            if (elementIdService.isElementIdValid(elementIDValue,
            		CommonUtils.assertIsNotNull(panelID), false))
            {
               proposedElementID = elementIDValue;
            }
            else
            {
               proposedElementID = elementIdService.proposeElementId(element,
               		null, panelID, null);
            }
         }
      }
      // Null when the element type has no elementId property.
      return proposedElementID;
   }

   /**
    * Proposes multiple new ElementIDs according to the scope and current
    * configuration part.
    * 
    * @param parent
    *           the parent element
    * @param connectionChildGroup
    *           the child group the elements will be created in
    * @param count
    *           the number of ElementIDs to propose
    * @param desiredAddress
    *           an optional address value to be considered
    * @param modelManager
    *           the model manager
    *  
    * @return the ElementID proposals
    * @throws ModelManagerException
    */
   public final static List<ElementId> proposeElementIDs(
           ConfigElement parent,
           ChildGroup connectionChildGroup,
           int count,
           Integer desiredAddress,
           ModelManager modelManager) 
              throws ModelManagerException
   {
      Integer panelID = null;
      ConfigElement configurationRootElement = modelManager.getModelRoot();
      ElementIdService elementIdService = modelManager.getElementIdService();
      
      // Below the root, the panel is inherited; directly under the root, the child group name
      // decides it.
      if (!configurationRootElement.equals(parent))
      {
         // take the panelId of the nearest ancestor (or the parent itself)
         // that has an elementId
         for (ConfigElement iterator = parent; iterator != null; iterator = iterator.getParent())
         {
            // The walk starts at the parent itself and stops at the first element with an
            // elementId property.
            if (iterator.getElementType().getProperty("elementId") != null)
            {
               ElementId iteratorElementId =
                       (ElementId) iterator.get("elementId");
               // The nearest ancestor must hold a value, otherwise this throws a
               // NullPointerException.
               panelID = iteratorElementId.getPanelId();
               break;
            }
         }
         
      } 
      
      // below the configuration root the panelId depends on the child group:
      // templates use panel ID 0, the global configuration uses panel ID 0xFF,
      // panels take the panel ID from the desired address
      else if ("toolElementTemplates".equals(connectionChildGroup.getName()) ||
               "embeddedElementTemplates".equals(connectionChildGroup.getName()) ||
               "applicationTemplateContainers".equals(connectionChildGroup.getName()))
      {
         // tool model part 
         panelID = 0;
      }
      else if ("globalConfig".equals(connectionChildGroup.getName()))
      {
         // global configuration root element
         panelID = ToolElementIDService.GLOBAL_CONFIGURATION_ID;
      }
      else if ("panels".equals(connectionChildGroup.getName()))
      {
         // panel root element
         panelID = getPanelID(desiredAddress);
      }

      // panelID is null when no ancestor has an elementId, the child group name is unrecognised,
      // or a panel is created without an address; the assertion then fails.
      return elementIdService.proposeElementIds(
              CommonUtils.assertIsNotNull(panelID), count);
   }
   
   /**
    * The address is currently used directly as the panel id, so null stays null.
    */
   private final static Integer getPanelID(Integer desiredPosition)
   {
      return desiredPosition;
   }

}
