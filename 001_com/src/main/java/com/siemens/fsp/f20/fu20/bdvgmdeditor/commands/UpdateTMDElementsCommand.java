package com.siemens.fsp.f20.fu20.bdvgmdeditor.commands;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.TmdElementUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Command to update selected existing TMD elements in the generation metadata
 * with more recent version of them as given in the reference TMD model.
 *
 */
public class UpdateTMDElementsCommand implements Command {

  /**
   * List of current TMD elements that must be replaced by updated versions, with
   * corresponding new elements in the reference model:
   * Current existing elements to update with corresponding new elements
   * in the reference TMD model.
   */
  private Map<TmdElement, TmdElement> _elementsToUpdate = null;

  /**
   * Existing list of TMD elements that must be replaced for ensuring TMD
   * model and generation metadata coherency.
   */
  private GmdTmdReplaceList _replaceList = null;

  /**
   * EMF editing domain.
   */
  private EditingDomain _domain;

  /**
   * Existing elements and their children paired with the copies replacing them.
   */
  private final Map<EObject, EObject> _replacedElements = new LinkedHashMap<>();

  /**
   * Creates a new command that should be executed for updating
   * selected existing TMD elements with newer versions in the reference model.
   *
   * @param aElementsToUpdate the list of existing elements that must be replaced with updated newer versions.
   * @param aReplaceList the GMD replace list containing the update elements.
   * @param aDomain the EMF editing domain.
   */
  public UpdateTMDElementsCommand(final Map<TmdElement, TmdElement> aElementsToUpdate, final GmdTmdReplaceList aReplaceList, final EditingDomain aDomain) {

    _elementsToUpdate = aElementsToUpdate;
    _replaceList = aReplaceList;
    _domain = aDomain;
  }

  @Override
  public Collection<?> getAffectedObjects() {

    return null;
  }

  @Override
  public boolean canExecute() {

    // Always executable; the update map and replace list are assumed to be set and non-null.
    return true;
  }

  @Override
  public String getDescription() {

    return null;
  }

  @Override
  public String getLabel() {

    return null;
  }

  @Override
  public Collection<?> getResult() {

    return null;
  }

  @Override
  public boolean canUndo() {

    // Undo is not supported; execute changes the model in place and undo and redo do nothing.
    return false;
  }

  @Override
  public Command chain(final Command command) {

    return null;
  }

  @Override
  public void dispose() {

    // Nothing to do here.
  }

  @Override
  public void execute() {

    // For each pair, the copy first takes the old element's place in its container, then
    // references elsewhere in the replace list are redirected to it, and only then are its own
    // references and children reconciled. The first two steps need the old element still in place
    // to find its container and slot.
    for (final Map.Entry<TmdElement, TmdElement> elementToUpdate : _elementsToUpdate.entrySet()) {
      final TmdElement oldElement = elementToUpdate.getKey();
      final TmdElement tmdElement = elementToUpdate.getValue();
      // The map value is copied rather than inserted directly, so the reference TMD model keeps
      // its own element; the copy also carries the reference model's cross-references, which are
      // rewritten further down.
      final TmdElement newElement = EcoreUtil.copy(tmdElement);

      // Replace element by updated element in containment hierarchy
      {
        final EObject parent = oldElement.eContainer();
        final EReference feature = oldElement.eContainmentFeature();

        // The copy goes into the same list index as the old element, so the order of siblings in
        // the generation metadata is kept.
        replaceReferenceValue(parent, feature, oldElement, newElement);
      }

      // Replace references to element
      {
        // The walk starts at the replace list root, so only references held inside that tree are
        // redirected; references from outside it still point at the old element.
        replaceReferencesToElement(_replaceList, oldElement, newElement);
      }

      // Replace references in element. Update element to match TMD model and existing parameters
      {
        // The old element is already detached here but can still be read, which is what lets its
        // reference values be carried over to the copy.
        replaceReferencesFromElement(oldElement, newElement, tmdElement);
      }

    }

    // Redirect references to replaced children once all copies hold their final references.
    for (final Map.Entry<EObject, EObject> replacedElement : _replacedElements.entrySet()) {
      replaceReferencesToElement(_replaceList, replacedElement.getKey(), replacedElement.getValue());
    }
    _replacedElements.clear();
  }

  /**
   * Replaces the old value by the new value in the given reference of the element.
   *
   * @param element containing element.
   * @param reference reference in element.
   * @param oldValue Old value to replace in reference
   * @param newValue New value to set in reference
   */
  private static void replaceReferenceValue(final EObject element, final EReference reference, final EObject oldValue, final EObject newValue) {

    final Object value = element.eGet(reference);

    if (value != null) {
      if (FeatureMapUtil.isMany(element, reference)) {
        @SuppressWarnings("unchecked") final List<Object> valuesList = (List<Object>) value;
        // indexOf uses equals, which for EObjects is identity, so only that exact old instance is
        // swapped. Removing before adding keeps a unique EList from rejecting the new value, and a
        // missing old value leaves the list unchanged.
        final int propertyIndex = valuesList.indexOf(oldValue);

        if (propertyIndex >= 0) {
          valuesList.remove(propertyIndex);
          valuesList.add(propertyIndex, newValue);
        }
      } else if (value == oldValue) {
        element.eSet(reference, newValue);
      }
    }
  }

  /**
   * Recursively replaces all non-containment references to the old element, within the current element
   * and its children, with references to the new element.
   *
   * @param currentElement the element whose references and children are processed.
   * @param oldElement the element to replace.
   * @param newElement the element to set as replacement.
   */
  private static void replaceReferencesToElement(final EObject currentElement, final EObject oldElement, final EObject newElement) {

    // The old and new elements are skipped with their whole subtrees, so the copy's own references
    // are handled by replaceReferencesFromElement and not here.
    if ((currentElement != oldElement) && (currentElement != newElement)) {
      for (final EReference reference : currentElement.eClass().getEAllReferences()) {
        if (!reference.isContainment()) {
          replaceReferenceValue(currentElement, reference, oldElement, newElement);
        }
      }

      // Recursively handle children
      for (final EReference containmentReference : currentElement.eClass().getEAllContainments()) {
        final Object childObject = currentElement.eGet(containmentReference);

        if (childObject != null) {
          if (FeatureMapUtil.isMany(currentElement, containmentReference)) {
            for (final Object child : (List<?>) childObject) {
              replaceReferencesToElement((EObject) child, oldElement, newElement);
            }
          } else {
            replaceReferencesToElement((EObject) childObject, oldElement, newElement);
          }
        }
      }
    }
  }

  /**
   * Replace references from an element and its children with values from its TMD counterpart elements.
   *
   * @param oldElement the currently existing element to update.
   * @param newElement the corresponding element in TMD model replacing the existing one (with sames children and references, and same content except non references values).
   * @param tmdElement the TMD element in reference model.
   */
  private void replaceReferencesFromElement(final EObject oldElement, final EObject newElement, final EObject tmdElement) {

    if (oldElement != null) {
      _replacedElements.put(oldElement, newElement);
    }

    // Replace references.
    updateReferences(oldElement, newElement, tmdElement);

    // Replace children (containments).
    replaceElementsContainments(oldElement, newElement, tmdElement);
  }

  /**
   * Update the references of the new element with the following rules:
   * <ul>
   * <li> If the original element has a value for the reference, then this value will be preserved.
   * <li> If the original element does not have references, then the reference (TMD elements) list will be used.
   * </ul>
   *
   * @param oldElement the currently existing element to update.
   * @param newElement the corresponding element in TMD model replacing the existing one.
   * @param tmdElement the TMD element in reference model.
   */
  protected void updateReferences(final EObject oldElement, final EObject newElement, final EObject tmdElement) {

    for (final EReference reference : newElement.eClass().getEAllReferences()) {
      if (!reference.isContainment()) {

        // A null old element means a child that is new in the TMD model, so every value comes from
        // the reference model.
        final Object oldValue = (oldElement == null) ? null : oldElement.eGet(reference);
        final Object tmdValue = tmdElement.eGet(reference);

        if (FeatureMapUtil.isMany(newElement, reference)) {

          // Handling references containing multiple elements. Update the list.
          updateManyReferences(newElement, reference, oldValue, tmdValue);
        } else {
          // An existing value on the old element wins over the TMD value, so user-chosen targets
          // survive the update.
          if (oldValue != null) {
            newElement.eSet(reference, oldValue);
          } else if (tmdValue != null) {
            // A TMD target is never referenced directly; it is resolved to an equal element
            // already in the replace list, or copied into it, so references stay inside the
            // generation metadata.
            final Object newReferencedValue = getExistingReferencedElement(tmdValue);

            newElement.eSet(reference, newReferencedValue);
          }
        }
      }
    }
  }

  /**
   * Update a reference containing multiple elements for the new element - "many" reference list.
   *
   * @param newElement the new element to update. "many" references will be updated.
   * @param reference the reference to update, could contain several elements.
   * @param oldValue an EObject for existing reference list.
   * @param tmdValue an EObject for a reference list present in current TMD reference.
   */
  private void updateManyReferences(final EObject newElement, final EReference reference, final Object oldValue, final Object tmdValue) {

    final Object newValue = newElement.eGet(reference);

    if ((tmdValue instanceof List<?>) && (newValue instanceof List<?>)) {
      @SuppressWarnings("rawtypes") final List newList = (List) newValue;
      // The copied list is rebuilt from nothing: first old entries in old order, then TMD entries
      // with no equal old entry. For example, old [A, B] and TMD [B', C] with B equal to B' gives
      // [A, B, C'], where C' is C resolved into the replace list.
      newList.clear();
      // A working copy is taken so matched entries can be removed without altering the reference
      // model's list.
      @SuppressWarnings("unchecked") final List<?> tmdList = new ArrayList<>((List<Object>) tmdValue);

      // Copy the known elements from the old element that are present in the
      // tmd list. If a tmd element is found in the old element, it is removed
      // from the tmd list.
      if (oldValue instanceof List<?>) {
        copyTMDList(oldValue, newList, tmdList);
      }

      // Elements of the tmd list that were not present in the old element.
      // Either they have been modified in the new tmd or newly added.
      if (!tmdList.isEmpty()) {
        copyReferencedValuesFromTmd(newList, tmdList);
      }
    }
  }

  /**
   * Recursively replaces all children elements of raw element by corresponding elements in replacement list.
   *
   * @param oldElement the currently existing element to update.
   * @param newElement the corresponding element in TMD model replacing the existing one.
   * @param tmdElement the TMD element in reference model.
   */
  protected void replaceElementsContainments(final EObject oldElement, final EObject newElement, final EObject tmdElement) {

    for (final EReference containmentReference : newElement.eClass().getEAllContainments()) {
      final Object oldChildObject = (oldElement == null) ? null : oldElement.eGet(containmentReference);
      final Object tmdChildObject = tmdElement.eGet(containmentReference);
      final Object newChildObject = newElement.eGet(containmentReference);

      if (FeatureMapUtil.isMany(newElement, containmentReference)) {
        replaceManyElements(oldChildObject, tmdChildObject, newChildObject);
      } else {
        // Single children are reconciled only when the copy has one; a child existing only on the
        // old element is not carried over.
        if ((oldChildObject instanceof EObject) && (tmdChildObject instanceof EObject) && (newChildObject instanceof EObject)) {
          replaceReferencesFromElement((EObject) oldChildObject, (EObject) newChildObject, (EObject) tmdChildObject);
        } else if ((oldChildObject == null) && (tmdChildObject instanceof EObject) && (newChildObject instanceof EObject)) {
          replaceReferencesFromElement(null, (EObject) newChildObject, (EObject) tmdChildObject);
        }
      }
    }
  }

  /**
   * Recursively replaces all children elements of raw element by corresponding elements in replacement list.
   *
   * @param oldChildObject the list of existing elements to update.
   * @param tmdChildObject the list of children elements in the reference TMD model.
   * @param newChildObject the list of new children elements replacing the existing ones.
   */
  protected void replaceManyElements(final Object oldChildObject, final Object tmdChildObject, final Object newChildObject) {

    if (newChildObject != null) {
      @SuppressWarnings("unchecked") final List<?> oldChildList = (oldChildObject == null) ? null : (List<Object>) oldChildObject;
      @SuppressWarnings("unchecked") final List<?> tmdChildList = (List<Object>) tmdChildObject;
      @SuppressWarnings("unchecked") final List<?> newChildList = (List<Object>) newChildObject;

      // Children are paired by index between the copy and the TMD list, which holds because the
      // copy was made from the TMD element with the same order.
      for (int index = 0; index < newChildList.size(); index++) {
        replaceChild(oldChildList, tmdChildList, newChildList, index);
      }
    }
  }

  /**
   * Replaces a single child element.
   *
   * @param oldChildList the list of current existing elements.
   * @param tmdChildList the list of elements in TMD model.
   * @param newChildList the list of newer TMD elements in reference model.
   * @param index index of the child element to replace.
   */
  private void replaceChild(final List<?> oldChildList, final List<?> tmdChildList, final List<?> newChildList, final int index) {

    final TmdElement newChild = (TmdElement) newChildList.get(index);
    final TmdElement tmdChild = (TmdElement) tmdChildList.get(index);
    boolean oldChildfound = false;

    if (oldChildList != null) {
      for (final Object oldChildObj : oldChildList) {
        final TmdElement oldChild = (TmdElement) oldChildObj;

        // Contents are equal => Update of oldChild.
        if (TmdElementUtils.tmdElementsEqual(oldChild, newChild, false)) {
          replaceReferencesFromElement(oldChild, newChild, tmdChild);
          oldChildfound = true;
          break;
        }
      }
    }

    if (!oldChildfound) {
      replaceReferencesFromElement(null, newChild, tmdChild);
    }
  }

  /**
   * Iterate through the old list. Copy each element in oldValue to newList.
   * If an element is present both in oldList and tmdList (similar element with
   * different URI) remove the element of the tmdList because we do not want to
   * have duplicated elements and keep the URI of the oldList.
   *
   * @param oldValue the old reference list.
   * @param newList list of changes.
   * @param tmdList New reference list.
   */
  protected void copyTMDList(final Object oldValue, final List<Object> newList, final List<?> tmdList) {

    final List<?> oldList = (List<?>) oldValue;
    Object tmdReferencedValue = null;

    for (int i = 0; i < oldList.size(); i++) {
      final Object oldReferencedValue = oldList.get(i);
      newList.add(oldReferencedValue);

      // Only the first equal TMD entry is removed per old entry, so an old entry matches at most
      // one TMD entry and duplicates in the TMD list stay for the second pass.
      for (final Object tmdReferencedValueAux : tmdList) {
        if (GmdModelUtils.elementsEqual(oldReferencedValue, tmdReferencedValueAux)) {
          tmdReferencedValue = tmdReferencedValueAux;
          break;
        }
      }

      if (tmdReferencedValue != null) {
        tmdList.remove(tmdReferencedValue);
      }

      // Reset for each old entry so a match from an earlier entry is not removed again.
      tmdReferencedValue = null;
    }
  }

  /**
   * Copies all the referenced elements present only on the reference metamodel.
   *
   * @param newList list to change.
   * @param tmdList New reference list.
   */
  protected void copyReferencedValuesFromTmd(final List<Object> newList, final List<?> tmdList) {

    for (final Object tmdReferencedValue : tmdList) {
      final Object newReferencedValue = getExistingReferencedElement(tmdReferencedValue);

      newList.add(newReferencedValue);
    }
  }

  /**
   * Gets the existing referenced element in the new metamodel, that means in the replace list. If the referenced tmd
   * element is not present in the new metamodel, then the tmd element is added to the list.
   *
   * @param tmdReferencedObject the referenced tmd object.
   * @return the existing tmd element in the new metamodel. The element is copied in the replace list if needed.
   */
  private Object getExistingReferencedElement(final Object tmdReferencedObject) {

    Object result = null;

    if (tmdReferencedObject instanceof EObject) {
      final EObject tmdReferencedElement = (EObject) tmdReferencedObject;
      final Iterator<EObject> existingTMDElements = _replaceList.eAllContents();

      if (existingTMDElements != null) {
        // Elements already in the replace list are reused, which keeps a target shared by several
        // references from being copied more than once.
        result = GmdModelUtils.findElementInCollection(tmdReferencedElement, existingTMDElements, true);
      }

      if (result == null) {
        // Create a new element to store it in the replace list with correct
        // uri.
        result = EcoreUtil.copy(tmdReferencedElement);

        // Add command.
        final EStructuralFeature feature = _replaceList.getGmdreferencedtmdelementlist().eClass().getEStructuralFeature("tmdelement");
        // The add command runs at once instead of going through the command stack, so undo cannot
        // reverse it, in line with canUndo returning false.
        final Command addCommand = AddCommand.create(_domain, _replaceList.getGmdreferencedtmdelementlist(), feature, Collections.singletonList(result), CommandParameter.NO_INDEX);
        addCommand.execute();
      }
    }

    return result;
  }

  @Override
  public void undo() {

    // Nothing to do here.
  }

  @Override
  public void redo() {

    // Nothing to do here.
  }

}
