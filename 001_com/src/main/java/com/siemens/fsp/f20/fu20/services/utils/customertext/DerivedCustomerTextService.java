package com.siemens.fsp.f20.fu20.services.utils.customertext;

import com.siemens.fsp.f20.fu20.modelmanager.core.DerivedCTService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * A service for derived customer texts.
 * <p>
 * This service should <b>not</b> be used while a user edits an element which may
 * cause a reallocation.
 * Methods in this service retrieve the elements by their {@link ElementId} via
 * <code>ModelManager</code>, but this could fail if a repage process is running.
 * </p><p>
 * This class does not guarantee that only valid customer text chains are processed
 * (e.g. a source element could lose the right to derive its customer text, but
 * a corresponding element to be derived from recognizes that still its customer
 * text is from the source element). This must be ensured by the calling class and
 * eventually resolved by having events on every single change.
 * </p>
 */
public abstract class DerivedCustomerTextService
{
   /**
    * This method updates and propagates the customer text of all elements which have
    * a derived customer text from the source element to all elements in this derived
    * customer text chain.
    * <p>
    * If an element has a derived customer text and its neighbours not, the neighbours
    * will be added to the chain for that element.
    * </p><p>
    * Limitation:
    * Within this chain there may be elements that must not be part of this
    * chain but are taking their customer text from a source somewhere AFTER
    * the insertion point of the user.
    * Problem: This cannot be detected and the customer text of 
    * this element is set to the derived customer text which is incorrect!
    * </p>
    * 
    * This method can have a significant runtime and should be called in an asynchronous way!
    *
    * @param panel panel which is currently inserted (must be inserted at its place!)
    * @param modelManager a <code>ModelManager</code> object, normally within the context of a <code>Transaction</code>
    */
   public static void updateAllDerivedCustomerTexts(ConfigElement panel, ModelManager modelManager)
   {

      // Fail fast
      Assert.isNotNull(panel);
      Assert.isNotNull(modelManager);

      // Determine all chains (and the chain-associated source element)
      List<DerivedCustomerTextChain> chains = getCustomerTextChains(panel, modelManager);

      // Run through all chains
      for (DerivedCustomerTextChain customerTextChain : chains)
      {
         // Get source element of the chain
         ConfigElement sourceElement = customerTextChain.getSourceElement();
         // Each chain must have a source element set, or this line throws.
         String sourceCustomerText = (String)sourceElement.get("customerText"); //$NON-NLS-1$

         for (ConfigElement chainElement : customerTextChain.getChain())
         {
            // Ignore the source element ...
            if (chainElement.equals(sourceElement))
            {
               continue;
            }

            // ... and set the customer text of all other elements within the chain
            // if they did not already have it (to avoid unnecessary setting)
            String chainElementCustomerText = (String)chainElement.get("customerText"); //$NON-NLS-1$
            // A chain element whose customerText is null is updated; a null source text is
            // allowed and is written as null.
            if (!Objects.equals(chainElementCustomerText, sourceCustomerText))
            {
               chainElement.set("customerText", sourceCustomerText); //$NON-NLS-1$
            }
         }
      }
   }

   /**
    * Returns all customer text chains for a given panel.
    *
    * @param panel panel which should be analyzed
    * @param modelManager  a <code>ModelManager</code> object, normally within the context of a Transaction
    * @return all chains associated with a given <code>ConfigElement</code>
    */
   public static List<DerivedCustomerTextChain> getCustomerTextChains(ConfigElement panel, ModelManager modelManager)
   {
      // Fail-fast
      Assert.isNotNull(panel);
      Assert.isNotNull(modelManager);

      // Elements of panel with derived CT, however we don't know who their predecessor is (which is elements within the same chain)
      DerivedCTService service = modelManager.getDerivetCTService();
      Collection<ElementId> elementIds = service.getElementsWithDerivedCustomerTexts(panel);

      // Convert the obtained elementIDs to configElements
      Set<ConfigElement> chainElements = new HashSet<ConfigElement>(elementIds.size());
      for (ElementId elementId : elementIds)
      {
         // The set removes duplicate elements, so formChains sees each element once.
         chainElements.add(modelManager.getElementForElementId(elementId));
      }

      // Form the found elements to chains
      List<DerivedCustomerTextChain> chains = formChains(chainElements);

      return chains;
   }

   /**
    * Takes the given elements and forms chains by the derived Customer Text parameter.
    *
    * @param chainElements the elements to be chained
    * @return A list of valid chains. The number of chains must correspond to the number of source elements.
    */
   private static List<DerivedCustomerTextChain> formChains(Set<ConfigElement> chainElements)
   {
      List<DerivedCustomerTextChain> chains = new LinkedList<DerivedCustomerTextChain>();

      // List of elements which are already within a chain
      List<ConfigElement> alreadyChained = new LinkedList<ConfigElement>();

      // Form single chains
      for (ConfigElement chainElement : chainElements)
      {
         // Element is already within a chain
         if (alreadyChained.contains(chainElement))
         {
            // Elements swallowed by an earlier chain's recursion are skipped, so each element ends
            // up in at most one chain.
            continue;
         }

         // Determine chain for this element by recursively searching its predecessors and successors
         DerivedCustomerTextChain chain = getChain(alreadyChained, chainElement);

         chains.add(chain);
      }

      return chains;
   }

   /**
    * Determines the chain for a given element by recursively searching its predecessors
    * and successors.
    * <p>
    * Pre-Condition: Elements within this chain are valid, i.e. always a
    * derivation level difference of one between to chain-elements.
    * </p>
    *
    * @param alreadyChained a list holding all elements, which are already processed, contained in some chain
    * @param configElement the element for which the chain should be determined
    * @return the determined chain
    */
   public static DerivedCustomerTextChain getChain(List<ConfigElement> alreadyChained,
                                                   ConfigElement configElement)
   {
      // Fail-fast
      Assert.isNotNull(configElement);

      // Initialize a new chain and add the given element
      DerivedCustomerTextChain chain  = new DerivedCustomerTextChain();
      // The start element is added before recursing, so the walk never re-adds it.
      addElementToChain(configElement, alreadyChained, chain);

      // Assume the derived element to be the source element
      chain.setSourceElement(configElement);

      // Add the neighbours ...
      ChainElement chainElement       = new ChainElement(configElement);

      // ... and pass the info that the first element is in question
      addNeighbors(alreadyChained, chainElement, chain, false, true);

      return chain;
   }

   /**
    * Adds the neighbour elements of a given <code>ChainElement</code> to this chain.
    * An element has to take care by himself, if it can be added to the chain or not.
    *
    * @param alreadyChained a list holding all elements, which are already processed, contained in some chain
    * @param chainElement the <code>ChainElement</code> for which neighbours are searched
    * @param chain the chain to which the found neighbours are added
    * @param hasPredecessorInChain true, if this recursion continues a predecessor <code>ChainElement</code>
    * @param isFirstElement true, the first element is in question to be  added
    */
   private static void addNeighbors(List<ConfigElement> alreadyChained,
                                    ChainElement chainElement,
                                    DerivedCustomerTextChain chain,
                                    boolean hasPredecessorInChain,
                                    boolean isFirstElement)
   {
      // Successors are followed only from the start element or while walking forward; after
      // stepping back to a predecessor, only further predecessors are explored.
      boolean shouldAddSuccessors = isFirstElement || hasPredecessorInChain;

      // Find all neighbours
      Set<ChainElement> elementsToBeAdded = getDerivableNeighbors(chainElement);

      List<ChainElement> predecessors = new LinkedList<ChainElement>();
      List<ChainElement> successors   = new LinkedList<ChainElement>();

      // Check, if these neighbours are valid predecessors or successors
      for (ChainElement elementToBeAdded : elementsToBeAdded)
      {
         // Valid predecessor candidate
         if (chainElement.isDerived() &&
             elementToBeAdded.canDeriveCT() &&
             elementToBeAdded.getDerivationLevel() < chainElement.getDerivationLevel())
         {
            predecessors.add(elementToBeAdded);
            continue;
         }

         // Valid successor candidate
         if (elementToBeAdded.isDerived() &&
             elementToBeAdded.getDerivationLevel() > chainElement.getDerivationLevel())
         {
            successors.add(elementToBeAdded);
         }
      }

      // Successors can only be added, if no predecessor analysis breaks the chain
      if (handleNeighbors(alreadyChained, chainElement, chain, predecessors, true, hasPredecessorInChain)
          && shouldAddSuccessors)
      {
         handleNeighbors(alreadyChained, chainElement, chain, successors, false, hasPredecessorInChain);
      }
   }

   /**
    * Handle the given neighbour elements of a given <code>ChainElement</code> for this chain.
    *
    * @param alreadyChained a list holding all elements, which are already processed, contained in some chain
    * @param chainElement the <code>ChainElement</code> for which neighbours are searched
    * @param chain the chain to which the found neighbours are added
    * @param neighbors the neighbour candidates
    * @param isPredecessor true, if predecessors should be handled, false for successors
    * @param hasPredecessorInChain true, if this recursion continues a predecessor <code>ChainElement</code>
    * @return true if the analyzed neighbor could be added to the chain, else false
    */
   private static boolean handleNeighbors(List<ConfigElement> alreadyChained,
                                          ChainElement chainElement,
                                          DerivedCustomerTextChain chain,
                                          List<ChainElement> neighbors,
                                          boolean isPredecessor,
                                          boolean hasPredecessorInChain)
   {
      boolean isChainNotBroken = true;

      // Predecessor has already a predecessor within the chain AND is itself not the source
      if (hasPredecessorInChain && isPredecessor)
      {// it is not possible that there are more than 1 connections to a predecessor 
        //but it is possible that there are connections to successors and to predecessors
         if (neighbors.size() != 1)
         {
            // Check, if the selected predecessor is within chain, in this case this chain is not valid
            ChainElement predecessor = findValidPredecessor(chainElement, neighbors);
            if (predecessor == null || !chain.getChain().contains(predecessor.getConfigElement()))
            {
               // The predecessor is not part of the chain!
               // Remove the element againt from the chain, because it has been already added!
               if (alreadyChained != null)
               {
                  alreadyChained.remove(chainElement.getConfigElement());
               }
               chain.getChain().remove(chainElement.getConfigElement());

               isChainNotBroken = false;
            }
         }
      }
      // There is no predecessor predecessor within the chain
      else
      {
         // Unique (valid) neighbour or first of several successors, add as element of the chain
         if (neighbors.size() == 1 || (neighbors.size() > 1 && !isPredecessor))
         {
            // For several successors only the first one in list order is followed here; other
            // successors are reached only through later recursion.
            ChainElement neighbor = neighbors.get(0);
            addElementToChain(neighbor.getConfigElement(), alreadyChained, chain);

            // If this is a predecessor, it is also automatically the source element!!
            if (isPredecessor)
            {
               // A single predecessor becomes the new source, so after stepping backward the
               // source is the lowest element reached.
               chain.setSourceElement(neighbor.getConfigElement());
            }

            // Stepping back to a predecessor passes false, so successors of that predecessor are
            // not followed; stepping forward to a successor passes true.
            addNeighbors(alreadyChained, neighbor, chain, !isPredecessor, false);
         }
         // Multiple predecessors
         else if (neighbors.size() > 1 && isPredecessor)
         {
            handleMultiplePredecessors(alreadyChained, chainElement, chain, neighbors, isPredecessor);
         }
      }
      return isChainNotBroken;
   }

   /**
    * Adds the valid predecessor out of several predecessor candidates to the chain
    * as its source element.
    *
    * @param alreadyChained a list holding all elements, which are already processed, contained in some chain
    * @param chainElement the <code>ChainElement</code> for which neighbours are searched
    * @param chain the chain to which the found neighbours are added
    * @param neighbors the neighbour candidates
    * @param isPredecessor true, if predecessors should be handled, false for successors
    */
   private static void handleMultiplePredecessors(List<ConfigElement> alreadyChained,
                                                  ChainElement chainElement,
                                                  DerivedCustomerTextChain chain,
                                                  List<ChainElement> neighbors,
                                                  boolean isPredecessor)
   {
      // If the neighbours contain more than one element, only add the valid predecessor
      if (isPredecessor)
      {
         ChainElement predecessor = findValidPredecessor(chainElement, neighbors);

         if (predecessor != null)
         {
            addElementToChain(predecessor.getConfigElement(), alreadyChained, chain);
            chain.setSourceElement(predecessor.getConfigElement());

            // Continue the analysis for this acting "source"
            addNeighbors(alreadyChained, predecessor, chain, false, false);
         }
      }
   }

   /**
    * Predecessor search with regard to the derivation level.
    * Any other validation takes place earlier.
    *
    * @param chainElement the <code>ChainElement</code> for which neighbours are searched
    * @param predecessors a list of predecessor candidates
    * @return the valid predecessor or <code>null</code>, if no valid predecessor was found
    */
   private static ChainElement findValidPredecessor(ChainElement chainElement, List<ChainElement> predecessors)
   {
      ChainElement validPredecessor = null;

      int minDerivationLevel = chainElement.getDerivationLevel();

      for (ChainElement predecessor : predecessors)
      {
         int currentDerivationLevel = predecessor.getDerivationLevel();

         // A level of -1 never counts as a predecessor. Predecessors of the same level cancel each
         // other, e.g. levels 2 and 2 give null, while levels 2, 2, 1 in that order give the level
         // 1 one. The result depends on the order of the candidates.
         if (minDerivationLevel > currentDerivationLevel && currentDerivationLevel != -1)
         {
            minDerivationLevel = currentDerivationLevel;
            validPredecessor = predecessor;
         }
         else if (minDerivationLevel == currentDerivationLevel)
         {
            // This element has same derivation level as another, so the source cannot be determined.
            // The earlier predecessor has to be removed, since it is only a neighbour but not a predecessor
            validPredecessor = null;
         }
      }
      return validPredecessor;
   }

   /**
    * Adds the element to the chain and to the list of all elements which are
    * already processed.
    *
    * @param element the element to be added
    * @param alreadyChained list with all already processed elements
    * @param chain chain to which the element should be added
    */
   private static void addElementToChain(ConfigElement element, List<ConfigElement> alreadyChained, DerivedCustomerTextChain chain)
   {
      // Add element to chain ...
      chain.add(element);

      // ... and add element to the list of all processed elements
      if (alreadyChained != null)
      {
         // alreadyChained may be null; then only the chain is updated.
         alreadyChained.add(element);
      }
   }

   /**
    * Returns a list with the derivable neighbour elements of a given
    * <code>ChainElement</code>.
    *
    * @param chainElement the <code>ChainElement</code> of interest
    * @return the derivable neighbour elements of a given <code>ChainElement</code>.
    */
   private static Set<ChainElement> getDerivableNeighbors(ChainElement chainElement)
   {
      // Receive all neighbour elements
      Set<ConfigElement> chainElementNeighbors = getElementNeighbors(chainElement.getConfigElement());

      // List of all neighbour ChainElements which support getCustomerText()
      Set<ChainElement> elementsToBeAdded = new HashSet<ChainElement>();

      // Iterate over all neighbour elements to determine, which of them support getCustomerText()
      for (ConfigElement chainElementNeighbour : chainElementNeighbors)
      {
         // Iterate over all implemented interfaces
         for (InterfaceType interfaceType : chainElementNeighbour.getElementType().getAllImplements())
         {
            // If getCustomerText() can be derived -> add it to the list
            if (interfaceType.getTypeName().equals("CustomerTextDerivableInterface")) //$NON-NLS-1$
            {
               // The set holds ChainElement wrappers keyed by element, so a neighbour implementing
               // the interface is added once.
               elementsToBeAdded.add(new ChainElement(chainElementNeighbour));
            }
         }
      }

      return elementsToBeAdded;
   }

   /**
    * Returns a list with all neighbour elements of a given {@link ConfigElement}.
    * Neighbours include childs, parents and references.
    *
    * @param chainElement the <code>ConfigElement</code> of interest
    * @return all neighbour elements of a given <code>ConfigElement</code>
    */
   private static Set<ConfigElement> getElementNeighbors(ConfigElement chainElement)
   {
      // Store all neighbour elements
      Set<ConfigElement> chainElementNeighbours = new HashSet<ConfigElement>(chainElement.getChildren());
      // The parent may be null for a root element; it is then not added to the set. Children, parent
      // and references can overlap, and the set keeps each element once.
      if (chainElement.getParent() != null)
      {
         chainElementNeighbours.add(chainElement.getParent());
      }

      ElementId chainElementID = (ElementId)chainElement.get("elementId"); //$NON-NLS-1$

      // Only non-proxy references within the same panel are neighbours
      for (ConfigElement referencedElement : chainElement.getReferences())
      {
         if (referencedElement.isProxy())
         {
            continue;
         }

         ElementId elementID = (ElementId)referencedElement.get("elementId"); //$NON-NLS-1$

         // Panel ids are compared with ==, which checks value equality only if getPanelId returns
         // a primitive.
         if (elementID.getPanelId() == chainElementID.getPanelId())
         {
            chainElementNeighbours.add(referencedElement);
         }
      }

      return chainElementNeighbours;
   }

   /**
    * Returns the predecessors of lowest derivation level of the given element. If the element does
    * not derive its customer text, an empty list is returned.
    *
    * @param chainElement element for which the predecessor should be returned
    * @return the predecessor of the given element, or an empty list, if there is no predecessor
    */
   public static List<ConfigElement> getPredecessors(ConfigElement chainElement)
   {
      return getPredecessors(chainElement, true);
   }

   /**
    * Returns the predecessor or a list of predecessors of the given element. If the element does not
    * derive its customer text, an empty list is returned.
    *
    * @param configElement element for which the predecessor should be returned
    * @param includeLowestLevelOnly included predecessors of lowest level only
    * @return the predecessor or a list of predecessors, or an empty list, if there is no predecessor
    */
   public static List<ConfigElement> getPredecessors(ConfigElement configElement, boolean includeLowestLevelOnly)
   {
      // Fail-fast
      Assert.isNotNull(configElement);

      ChainElement chainElement = new ChainElement(configElement);
      List<ChainElement> predecessors = new LinkedList<ChainElement>();

      // Element does not derive its customerText -> return empty list
      if (chainElement.isDerived())
      {
         // Get neighbour elements on derivable CT
         Set<ChainElement> elementsToBeAdded = getDerivableNeighbors(chainElement);

         // Both conditions must hold: a derived element with level 0 or less has no predecessors.
         if (chainElement.canDeriveCT())
         {
            for (ChainElement elementToBeAdded : elementsToBeAdded)
            {
               if (elementToBeAdded.canDeriveCT() &&
                   elementToBeAdded.getDerivationLevel() < chainElement.getDerivationLevel())
               {
                  predecessors.add(elementToBeAdded);
               }
            }
         }
      }

      // Only predecessors of lowest derivation level
      if (includeLowestLevelOnly && !predecessors.isEmpty())
      {
         predecessors = filterLowestDerivationLevelPredecessors(predecessors);
      }

      return convertToConfigElements(predecessors);
   }

   /**
    * Filters out predecessor of lowest level out of the given elements.
    *
    * @param chainElements got elements
    * @return predecessors of lowest level, possibly empty list if given list is empty!
    */
   private static List<ChainElement> filterLowestDerivationLevelPredecessors(List<ChainElement> chainElements)
   {
      List<ChainElement> chainElems = chainElements;

      // Sort the list ascending according to the derivation level
            Collections.sort(chainElems);
      int elementCount = 0;
      int lowestDerivationLevel = 0;

      for (Iterator<ChainElement> predecessorIterator = chainElems.iterator(); predecessorIterator.hasNext();)
      {
         int predecessorDerivationLevel = predecessorIterator.next().getDerivationLevel();

         // A level of 0 acts as an unset marker, but predecessors always have a positive level, so
         // the first element always sets it. Example: levels 1, 1, 3 give the first two.
         if (lowestDerivationLevel == 0)
         {
            lowestDerivationLevel = predecessorDerivationLevel;
            elementCount++;
         }
         else if (lowestDerivationLevel == predecessorDerivationLevel)
         {
            elementCount++;
         }
         else
         {
            break;
         }
      }

      chainElems = chainElements.subList(0, elementCount);

      return chainElems;
   }

   /**
    * Converts the given list of {@link ChainElement}s to a list of {@link ConfigElement}s.
    *
    * @param chainElements got elements to be converted, an empty list could be passed on
    * @return the converted list of {@link ConfigElement}s, possibly an empty list
    */
   private static List<ConfigElement> convertToConfigElements(List<ChainElement> chainElements)
   {
      List<ConfigElement> confElements = new LinkedList<ConfigElement>();

      for (ChainElement chainElement : chainElements)
      {
         confElements.add(chainElement.getConfigElement());
      }

      return confElements;
   }

   /**
    * Returns the successors of the given element. If the element cannot derive its customer
    * text, an empty list is returned. If the element has no successor, then an empty list is returned.
    *
    * @param configElement element for which the successors should be returned
    * @return the successors of the given element, or an empty list, if there is no successor
    */
   public static List<ConfigElement> getSuccessors(ConfigElement configElement)
   {
      // Fail-fast
      Assert.isNotNull(configElement);

      ChainElement chainElement = new ChainElement(configElement);

      // Element cannot derive its customerText -> return empty list
      if (!chainElement.canDeriveCT())
      {
         return Collections.emptyList();
      }
      else
      {
         List<ConfigElement> successors = new LinkedList<ConfigElement>();

         // Get neighbour elements on derivable CT
         Set<ChainElement> elementsToBeAdded = getDerivableNeighbors(chainElement);

         // Can derive its CT and lies on a higher derivation level than this element
         for (ChainElement elementToBeAdded : elementsToBeAdded)
         {
            // Successors must both derive and have a positive level higher than this element's
            // level.
            if (elementToBeAdded.canDeriveCT() &&
                elementToBeAdded.isDerived() &&
                elementToBeAdded.getDerivationLevel() > chainElement.getDerivationLevel())
            {
               successors.add(elementToBeAdded.getConfigElement());
            }
         }

         return successors;
      }
   }

   /**
    * Returns the source element of the customer text for the given element.
    *
    * @param chainElement the element whose chain source is requested
    * @return the source element
    */
   public static ConfigElement getChainSource(ConfigElement chainElement)
   {
      Assert.isNotNull(chainElement);

      ConfigElement sourceElement = chainElement;

      List<ConfigElement> predecessors = getPredecessors(chainElement, false);

      // The walk back continues only if there is exactly one predecessor; with none or several,
      // the current element counts as the source. The depth of recursion grows with the length of
      // the chain.
      if (predecessors.size() == 1)
      {
         sourceElement = getChainSource(predecessors.get(0));
      }

      return sourceElement;
   }
}
