/*
 * Copies elements under one parent as a copy-mode paste, with the explicit paste constraint check
 * and the locked-elements check turned off. Each copy is built through CreateElementHelper with a
 * filter that returns true for every reference. Unlike AbstractAPTCopyCommand, it does not
 * reconnect links afterwards. The filter's setElementMap appends to a global map, which getResult
 * hands back so callers can find the copy of each original.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy;

import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configtemplates.utils.CreateElementHelper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Copy command holding the ctl <-> element map, creating the copied elements without references
 */
public class TrackedCopyCommand extends PasteElementsCommand {

    /**
     * There is one filter per command instance, and the global map it collects grows across every
     * createCopyOfElement call of this command.
     */
    private GlobalMapProvidingReferenceFilter _referenceFilter = new NoReferencesFilter();

    /**
     * Creates the command copying the elements to the given parent.
     */
    public TrackedCopyCommand(ConfigElement parent, Collection<ConfigElement> elements,
            CommandContext commandContext) {
        super(Collections.singletonList(parent), ManipulationWay.MANIPULATION_COPY,
            elements, null, false, Collections.emptyMap(),
            commandContext);
        this.setPasteOptions(new PasteOptions[] { PasteOptions.OMIT_EXPLICIT_PASTE_CONSTRAINT_CHECK,
                PasteOptions.OMIT_LOCKED_ELEMENTS_CHECK });
    }

    @Override
    protected Set<ConfigElement> moveElements(ConfigElement element, CommandHolder commandHolder,
            Collection<ConfigElement> inputElements) throws ToolBaseException, RuntimeException {
        throw new UnsupportedOperationException(); // moving is not supported on copy
    }

    @Override
    protected ConfigElement createCopyOfElement(ConfigElement parentOriginal,
            Map<ConfigElement, ConfigElement> template2Element) {
        // The new copy is returned straight from the helper, with no further reference work.
        return CreateElementHelper.createElement(parentOriginal, template2Element, _referenceFilter);
    }

    @Override
    public Collection<?> getResult(Collection<?> commandResult) {
        // The single result element is the filter's live map, not a snapshot.
        return Collections.singletonList(_referenceFilter.getGlobalElementMap());
    }

    private static class NoReferencesFilter extends GlobalMapProvidingReferenceFilter {
        @Override
        public boolean filterReference(Reference reference, ConfigElement sourceElement,
                ConfigElement targetElement) {
            // Returns true for every reference, the opposite of AllReferencesFilter in
            // CopyFromContainerCommand.
            return true;
        }
    }

}
