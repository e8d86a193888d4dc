/*
 * Copies elements under one parent as a copy-mode paste, with the explicit paste constraint check
 * and the locked-elements check turned off. Element creation, reference handling and the result
 * are left to PasteElementsCommand.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy;

import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * Command representing the copy of elements to a parent element
 */
public class SimpleCopyCommand extends PasteElementsCommand {

   public SimpleCopyCommand(ConfigElement parent, Collection<ConfigElement> elements, CommandContext commandContext) {
      // A null child group is passed, unlike CopyToContainerCommand, which names one. The false
      // flag and the empty map go through unchanged.
      super(Collections.singletonList(parent), ManipulationWay.MANIPULATION_COPY, elements, null,
            false, Collections.emptyMap(), commandContext);
      this.setPasteOptions(new PasteOptions[] { PasteOptions.OMIT_EXPLICIT_PASTE_CONSTRAINT_CHECK, PasteOptions.OMIT_LOCKED_ELEMENTS_CHECK });
   }

   @Override
   protected Set<ConfigElement> moveElements(ConfigElement element, CommandHolder commandHolder,
         Collection<ConfigElement> inputElements) throws ToolBaseException, RuntimeException {
      throw new UnsupportedOperationException(); // moving is not supported on copy
   }

}
