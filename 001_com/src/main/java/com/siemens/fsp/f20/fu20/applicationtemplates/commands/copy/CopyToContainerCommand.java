/*
 * Copies a set of elements into the "applicationTemplateItems" child group of a container. The
 * reference filter keeps a reference only when both of its ends lie beneath the copy of some
 * selected element. References inside the copied subtrees therefore survive while those leaving
 * them are dropped, before AbstractAPTCopyCommand reconnects links through the global map.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Command representing the copy actions with application templates to a container element.
 */
public class CopyToContainerCommand extends AbstractAPTCopyCommand {

   private GlobalMapProvidingReferenceFilter _referenceFilter;

   public CopyToContainerCommand(ConfigElement container, Set<ConfigElement> elements,
         CommandContext commandContext) {
      // getChildGroup is static because it runs inside the super call, before the instance exists.
      // The filter field is set only after super returns.
      super(container, elements, getChildGroup(container), commandContext);
      this.setReferenceFilter(new SubtreeReferencesFilter(elements));
   }

   private static ChildGroup getChildGroup(ConfigElement container) {
      return container.getElementType().getChildGroup("applicationTemplateItems");
   }

   @Override
   protected GlobalMapProvidingReferenceFilter getTestReferenceFilter() {
      return this.getReferenceFilter();
   }

   protected GlobalMapProvidingReferenceFilter getReferenceFilter() {
      return this._referenceFilter;
   }

   protected void setReferenceFilter(GlobalMapProvidingReferenceFilter referenceFilter) {
      this._referenceFilter = referenceFilter;
   }

   /**
    * Reference filter to filter all references within the moved subtree elements
    */
   protected static class SubtreeReferencesFilter extends GlobalMapProvidingReferenceFilter {

      private Set<ConfigElement> _parentElements;

      public SubtreeReferencesFilter(Set<ConfigElement> parentElements) {
         super();
         this._parentElements = parentElements;
      }

      @Override
      public boolean filterReference(Reference reference, ConfigElement sourceElement,
            ConfigElement targetElement) {
         // The two ends may fall under different selected elements; it is enough that each lies
         // under the copy of any selected element.
         if (isInsideParent(sourceElement) && isInsideParent(targetElement)) {
            return false;
         }
         return true;
      }

      private boolean isInsideParent(ConfigElement element) {
         List<ConfigElement> actualParents = collectParents(element);
         for (ConfigElement parentElement : _parentElements) {
            // The copy is looked up through the base filter's element map, not the global one. A
            // selected element without a copy yields null, which never matches because the
            // ancestor chain holds no null.
            ConfigElement parentCopy = getElementMap().get(parentElement);
            if (actualParents.contains(parentCopy)) {
               return true;
            }
         }
         return false;
      }

      private List<ConfigElement> collectParents(ConfigElement element) {
         List<ConfigElement> parents = new LinkedList<>();
         // The chain starts with the element itself, so the selected copy counts as inside. For
         // example, element E under copy P' under root R gives [E, P', R].
         ConfigElement currentParent = element;
         do {
            parents.add(currentParent);
            currentParent = currentParent.getParent();
         } while (currentParent != null);
         return parents;
      }

   }

}
