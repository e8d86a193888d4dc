/*
 * Copies a selection of elements into one container as a copy-mode paste, with the explicit paste
 * constraint check and the locked-elements check turned off. CreateElementHelper builds each copy
 * using the filter a subclass supplies. The filter's global original-to-copy map is then used to
 * add each link that an original had to another copied element onto the copies. Moving is refused.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy;

import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configtemplates.utils.CreateElementHelper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Base class for copy commands for use with application templates.
 */
public abstract class AbstractAPTCopyCommand extends PasteElementsCommand {

   public AbstractAPTCopyCommand(ConfigElement container, Collection<ConfigElement> elements,
         ChildGroup childGroup, CommandContext commandContext) {
      super(Collections.singletonList(container), ManipulationWay.MANIPULATION_COPY,
            elements, childGroup, false, Collections.emptyMap(),
            commandContext);
      this.setPasteOptions(
            new PasteOptions[] { PasteOptions.OMIT_EXPLICIT_PASTE_CONSTRAINT_CHECK,
                  PasteOptions.OMIT_LOCKED_ELEMENTS_CHECK });
   }

   @Override
   protected ConfigElement createCopyOfElement(ConfigElement parentOriginal,
         Map<ConfigElement, ConfigElement> template2Element) {
      ConfigElement parentCopy = CreateElementHelper.createElement(parentOriginal, template2Element,
            getTestReferenceFilter());
      // This map is read only after the copy is made. It also holds copies from earlier calls of
      // this command, so links into subtrees copied before are restored too.
      Map<ConfigElement, ConfigElement> elementMap = getTestReferenceFilter().getGlobalElementMap();
      connectReferences(parentOriginal, elementMap);
      // Every contained element is walked, not just the root, so links anywhere in the copied
      // subtree are reconnected.
      for (Iterator<ConfigElement> iterator = parentOriginal.getAllContents(); iterator.hasNext();) {
         ConfigElement originalContainment = iterator.next();
         connectReferences(originalContainment, elementMap);
      }
      return parentCopy;
   }

   private void connectReferences(ConfigElement element,
         Map<ConfigElement, ConfigElement> elementMap) {
      for (Map.Entry<ConfigElement, Reference> linkedMap : element.getLinkedElementsMap().entrySet()) {
         ConfigElement elementCopy = elementMap.get(element);
         ConfigElement linkedCopy = elementMap.get(linkedMap.getKey());
         // A link whose target has no copy is skipped rather than left pointing at an original.
         // The contains check keeps a link already present on the copy from being added twice. The
         // element's own copy must be in the map.
         if (linkedCopy != null && !elementCopy.getReferences().contains(linkedCopy)) {
            elementCopy.addToFeature(linkedMap.getValue(), linkedCopy);
         }
      }
   }

   @Override
   protected Set<ConfigElement> moveElements(ConfigElement element, CommandHolder commandHolder,
         Collection<ConfigElement> inputElements) throws ToolBaseException, RuntimeException {
      throw new UnsupportedOperationException(); // moving is not supported on copy
   }

   protected abstract GlobalMapProvidingReferenceFilter getTestReferenceFilter();

}
