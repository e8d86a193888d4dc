/*
 * Copies every child of a source container under a target element, keeping all references, and
 * reports the accumulated original-to-copy map as its result.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Collections;

/**
 * Command representing the copy of a container element's children
 */
public class CopyFromContainerCommand extends AbstractAPTCopyCommand {

   private GlobalMapProvidingReferenceFilter _referenceFilter = new AllReferencesFilter();

   public CopyFromContainerCommand(ConfigElement container, ConfigElement element, CommandContext commandContext) {
      // The parameters cross over: the children of container are the copied elements, and element
      // is the paste target. No child group is given.
      super(element, container.getChildren(), null, commandContext);
   }

   @Override
   protected GlobalMapProvidingReferenceFilter getTestReferenceFilter() {
      return _referenceFilter;
   }

   @Override
   public Collection<?> getResult(Collection<?> commandResult) {
      // The single result element is one map from each original to its copy, the live map held by
      // the filter.
      return Collections.singletonList(_referenceFilter.getGlobalElementMap());
   }

   /**
    * Reference filter keeping all references
    */
   private static class AllReferencesFilter extends GlobalMapProvidingReferenceFilter {
      @Override
      public boolean filterReference(Reference reference, ConfigElement sourceElement,
            ConfigElement targetElement) {
         return false;
      }
   }
}
