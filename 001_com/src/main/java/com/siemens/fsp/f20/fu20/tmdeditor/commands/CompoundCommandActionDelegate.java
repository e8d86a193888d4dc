package com.siemens.fsp.f20.fu20.tmdeditor.commands;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.CommandActionDelegate;

/**
 * Default implementation of an action delegate that can be used by a command to support multiple selections.
 */
public class CompoundCommandActionDelegate extends CompoundCommand implements CommandActionDelegate {

    /**
     * @param index
     *            index of the command whose result is the result of this compound
     */
    public CompoundCommandActionDelegate(int index) {
        // Passes the index through to CompoundCommand, which uses it to pick whose result is
        // reported.
        super(index);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.edit.command.CommandActionDelegate#getImage()
     */
    @Override
    public Object getImage() {
        Object result = null;
        // Image, text and tooltip come only from the first command. The others are ignored, and
        // null is returned if the list is empty or the first command is not a delegate.
        if (!isEmpty() && commandList.get(0) instanceof CommandActionDelegate) {
            result = ((CommandActionDelegate) commandList.get(0)).getImage();
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.edit.command.CommandActionDelegate#getText()
     */
    @Override
    public String getText() {
        String result = null;
        if (!isEmpty() && commandList.get(0) instanceof CommandActionDelegate) {
            result = ((CommandActionDelegate) commandList.get(0)).getText();
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.edit.command.CommandActionDelegate#getToolTipText()
     */
    @Override
    public String getToolTipText() {
        String result = null;
        if (!isEmpty() && commandList.get(0) instanceof CommandActionDelegate) {
            result = ((CommandActionDelegate) commandList.get(0)).getToolTipText();
        }
        return result;
    }

}
