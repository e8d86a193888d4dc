package com.siemens.fsp.f20.fu20.services.presentation.plugin;

import com.siemens.fsp.f20.fu20.commands.interfaces.LifeCycleInfoProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationElementLifecycleUtils;

/**
 * Tells the commands which elements a pasted copy keeps: those whose life cycle behaviour in the tool metadata of the
 * held BDV allows copying and pasting as a child.
 */
public class PresentationLifeCycleInfoProvider implements LifeCycleInfoProvider
{
    @Override
    public boolean isCopyAndPasteAsChildAllowed(final ElementType type)
    {
        // Delegates only; the decision rests with PresentationElementLifecycleUtils and the tool
        // metadata of the held BDV.
        return PresentationElementLifecycleUtils.isCopyAndPasteAsChildAllowed(type);
    }
}
