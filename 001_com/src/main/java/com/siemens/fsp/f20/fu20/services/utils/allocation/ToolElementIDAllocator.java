package com.siemens.fsp.f20.fu20.services.utils.allocation;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Assigns element IDs and creation times to elements and records the last sequence number handed
 * out per panel.
 */
public class ToolElementIDAllocator
{
   /**
    * Created lazily; keyed by panel id, holding the sequence number of the most recent ID set for
    * that panel.
    */
   private Map<Integer, Integer> lastSequenceNumbers = null;

   /**
    * Gets the last sequence numbers for all panels.
    * 
    * @return the last sequence numbers
    */
   public Map<Integer, Integer> getLastSequenceNumbers()
   {
      // Lazy creation without synchronization, so an instance should not be shared across threads.
      if (lastSequenceNumbers == null)
      {
         lastSequenceNumbers = new HashMap<Integer, Integer>();
      }
      return lastSequenceNumbers;
   }

   /**
    * Set elementID and creationTime of an element initially.
    * 
    * @param element
    *           the element to be set
    * @param elementIDProposal
    *           the proposed value
    * @param creationTimestamp
    *           the timestamp to be used for creationTime
    * @param setPropertyHandler
    *           optional handler used to set the properties; if null, the
    *           properties are set directly on the element
    * @return true, if the elementID was set
    * 
    * @throws ToolBaseException
    */
   public boolean setElementID(ConfigElement element,
         ElementId elementIDProposal, DateTimeType creationTimestamp,
         SetPropertyHandler setPropertyHandler) throws ToolBaseException
   {
      boolean elementIDSet = false;
      // Element types without an elementId property are skipped and the method returns false.
      if (element.getElementType().getProperty("elementId") != null)
      {
         // A null proposal or one equal to the current value writes nothing, so no creation time
         // is set and no sequence number recorded.
         if (AllocationUtils.isSetPropertyAllowed(element, "elementId",
               elementIDProposal))
         {
            if (setPropertyHandler != null)
            {
               setPropertyHandler.setProperty(element, "elementId",
                     elementIDProposal);
            }
            else
            {
               element.set("elementId", elementIDProposal);
            }
            elementIDSet = true;
            // A later assignment on the same panel overwrites the entry, so the map keeps only the
            // last sequence number per panel.
            getLastSequenceNumbers().put(elementIDProposal.getPanelId(),
                  elementIDProposal.getSequenceNbr());

            // creationTime is written only together with a new elementId, never on its own.
            if (element.getElementType().getProperty("creationTime") != null)
            {
               if (setPropertyHandler != null)
               {
                  setPropertyHandler.setProperty(element, "creationTime",
                        creationTimestamp);
               }
               else
               {
                  element.set("creationTime", creationTimestamp);
               }
            }
         }
      }
      return elementIDSet;
   }

   /**
    * Sets the element IDs of the child element and its children.
    * 
    * @param parent
    *           the parent element
    * @param connectionChildGroup
    *           the child group element will be created in
    * @param childElement
    *           the child element
    * @param desiredAddress
    *           an optional address value to be considered
    * @param modelManager
    *           the model manager
    * @throws ToolBaseException
    *            the tool base exception
    */
   public void setElementIDs(ConfigElement parent,
         ChildGroup connectionChildGroup,
         ConfigElement childElement,
         Integer desiredAddress,
         ModelManager modelManager)
         throws ToolBaseException
   {
      // determine elements of interest
      List<ConfigElement> sortedElements = new LinkedList<ConfigElement>(
              BaseUtils.getChildElements(childElement));
      // The child itself joins its descendants, so one proposal is requested per element including
      // the child.
      sortedElements.add(childElement);
      // Sorting fixes which element receives which proposal; changing the comparator changes the
      // ID order.
      Collections.sort(sortedElements,
              BaseUtils.ALLOCATOR_INSTANCE_ELEMENT_TYPE_COMPARATOR);

      // propose
      List<ElementId> elementIDsToAllocate = ToolElementIDService.proposeElementIDs(
              parent, connectionChildGroup, sortedElements.size(),
              desiredAddress, modelManager);

      // Index into the proposals; it advances only on a successful assignment, so skipped elements
      // leave their proposal to the next element.
      int index = 0;
      DateTimeType creationTimestamp = AllocationUtils.getCreationTimestamp();
      for (ConfigElement element : sortedElements)
      {
         // Skipped elements never cause an out-of-range index, because at most as many proposals
         // are consumed as there are elements.
         ElementId elementIDProposal = elementIDsToAllocate.get(index);
         // a proposal is only consumed when it has actually been assigned
         if (setElementID(element, elementIDProposal, creationTimestamp, null))
         {
            index++;
         }
      }
   }

}
