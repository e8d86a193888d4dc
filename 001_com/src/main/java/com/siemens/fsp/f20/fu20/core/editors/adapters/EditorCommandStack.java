package com.siemens.fsp.f20.fu20.core.editors.adapters;

import org.eclipse.emf.common.command.BasicCommandStack;

/**
 * Subclass of {@link BasicCommandStack} to provide additional notification functionalities.
 */
public class EditorCommandStack extends BasicCommandStack
{
    /**
     * {@inheritDoc}.
     * 
     * @see org.eclipse.emf.common.command.BasicCommandStack#saveIsDone()
     */
    public void saveIsDone()
    {
        super.saveIsDone();
        // Listeners are told again after the save point is recorded, so views polling isDirty()
        // see the stack as clean once a save finishes.
        notifyListeners();
    }
}
