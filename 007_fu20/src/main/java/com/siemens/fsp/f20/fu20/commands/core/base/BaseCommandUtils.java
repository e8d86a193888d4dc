package com.siemens.fsp.f20.fu20.commands.core.base;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CEIDProvider;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This is the <em>utilities</em> class of our <em>BaseCommand</em>.<br/>
 * This class cannot be instantiated.<br/><br/>
 *
 */
public abstract class BaseCommandUtils {

  /**
   * Private Constructor.<br/>
   * This method will not do anything and 
   * you should not call it (or override it).
   * 
   */
  private BaseCommandUtils() {

  }

  /**
   * Acquire a lock for a given <em>ConfigElement</em> object.
   * 
   * @param element - (must not be <code>null</code>) 
   * to acquire the lock for.
   * @return the <em>lock item</em> or <code>null</code> 
   * if the element is a site element or is not located below a site element.
   */
  public static LockItem acquireLock(final ConfigElement element) {
    // Returns null for a SiteElem or for an element with no SiteElem ancestor, so callers must
    // accept a null lock.
    LockItem lockItem = null;
    try {
      if(!element.getElementType().getTypeName().equals("SiteElem") && 
          element.getAncestor(element.getConfigMetadata().getElementType("SiteElem")) != null){
        lockItem = SiteManager.getDefault().getPanelsLoader().acquireLock(element);    
      }
    } catch (ItemException itemException) {
      // ItemException is rethrown unchecked so callers need no throws clause.
      throw new RuntimeException(itemException);
    }
    return lockItem;
  }

  /**
   * This method converts all <em>ConfigElement</em> objects into <em>ConfigElementID</em> objects.<br/>
   * Other objects are copied unmodified into the new collection.
   * 
   * @param collection - the <em>collection</em> to be converted.
   * @return the newly converted <em>collection</em>.
   */
  public static Collection<?> convertConfigElementsToConfigElementIDs(final Collection<?> collection) {
    Assert.isNotNull(collection);
    final Collection<Object> elements = new LinkedList<Object>();
    // A CEIDProvider supplies its IDs directly, and its entries are not converted one by one. The
    // result is always a new LinkedList, never the input.
    if (!(collection instanceof CEIDProvider)) {
      Object element;
      for (final Iterator<?> i = collection.iterator(); i.hasNext();) {
        element = i.next();
        if (element instanceof ConfigElement) {
          element = ((ConfigElement) element).getID();
        }
        elements.add(element);
      }
    } else {
      elements.addAll(((CEIDProvider) collection).getAllIDs());
    }
    return elements;
  }

  /**
   * Process a command value.<br/> 
   * If this object is not a collection then it will make one.
   * This way we can be sure that we will always receive a collection.
   * 
   * @param value - the <em>object</em> to be processed. 
   * @return the newly created or received object collection.
   */
  @SuppressWarnings("unchecked")
  public static Collection<?> processCommandValue(final Object value) {
    if (value instanceof Collection) {
      return BaseCommandUtils.convertConfigElementsToConfigElementIDs((Collection< ? >) value);
    }
    // A null value becomes a singleton holding null, not an empty collection.
    return Collections.singleton((value instanceof ConfigElement ? ((ConfigElement) value).getID() : value));
  }

  /**
   * Releases a <em>Lock</em> for a given <em>LockItem</em> object if possible.
   * 
   * @param lockItem - item (lock) to be released, may be <code>null</code>.
   * @return <code>true</code> if the lock was released,
   * <code>false</code> otherwise.
   */
  public static boolean releaseLock(final LockItem lockItem) {
    boolean result;
    try {
      // A null lock, as returned for site elements, is a no-op that reports false.
      if (lockItem == null) {
        result = false;
      } else {
        result = SiteManager.getDefault().getPanelsLoader().releaseLock(lockItem);
      }
    } catch (final ItemException itemException) {
      throw new RuntimeException(itemException);
    }
    return result;
  }

  /**
   * Update the model. <br/>
   * Adds the all elements from updatedOwnerList, 
   * which are not in the originalOwnerList to the latter and at the end
   * remove the given elements from originalOwnerList, 
   * which are not in updatedOwnerList.
   * 
   * @param modelManager - the model manager used to resolve element IDs.
   * @param updatedOwnerList - list holding the updated values.
   * @param originalOwnerList - list of the model to be updated.
   * @param owner - the owner element to be locked during the update.
   */
  public static void updateModel(final ModelManager modelManager,
                                 final List<Object> updatedOwnerList, 
                                 final List<Object> originalOwnerList,
                                 final EObject owner) {
    // The original list is compared through an ID copy, while adds and removes go to the live list
    // with IDs resolved to elements. For example, with updated [a, b] and original [b, c], a is
    // added, c is removed, and b stays.
    final Collection<?> originalTransformedOwnerList = BaseCommandUtils.convertConfigElementsToConfigElementIDs(originalOwnerList);
    // Acquire Lock
    LockItem ownerLock = acquireLock((ConfigElement)owner);
      // iterates through all new objects
      for (Object updatedObject:updatedOwnerList) {
        if (!originalTransformedOwnerList.contains(updatedObject)) {
          originalOwnerList.add(updatedObject instanceof ConfigElementID ? 
                                ConfigElementUtils.getElement((ConfigElementID)updatedObject, 
                                                              modelManager, true) : updatedObject);
        } 
      }
      // remove all objects that are not in the new list
      for (Object oldObject:originalTransformedOwnerList) {
        if (!updatedOwnerList.contains(oldObject)) {
          originalOwnerList.remove(oldObject instanceof ConfigElementID ? 
                                   ConfigElementUtils.getElement((ConfigElementID)oldObject, 
                                                                 modelManager, true) : oldObject);
        } 
      }
    // Release Lock
    releaseLock(ownerLock);
  }
  
  /**
   * Verifies that the given feature exists in the given element
   * @param element The {@link ConfigElement} to check the feature for
   * @param feature The {@link EStructuralFeature} to verify the existence
   * @param commandContext The {@link CommandContext}
   * @throws CommandException if the feature does not exist in the given {@link ConfigElement}
   */
  public static void checkFeature(ConfigElement element, EStructuralFeature feature, CommandContext commandContext) throws CommandException {
    // Includes inherited features, so a feature declared on a supertype passes.
    if (!element.eClass().getEAllStructuralFeatures().contains(feature)) {
      Map<String, Object> properties = new HashMap<String, Object>();
      properties.put("ELEMENT", LocalizationUtils.getElementIdentification(element, commandContext.getBDVResourceManager()));
      properties.put("FEATURE", feature.getName());
      throw new CommandException(CommandExceptionResourceKeys.MISSING_FEATURE.getLocalizationKey(), properties);
    }
  }
}
