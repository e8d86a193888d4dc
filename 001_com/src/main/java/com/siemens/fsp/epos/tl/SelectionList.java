package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * Interface declaration for the selection list of the EPOS type library.
 *
 */
public interface SelectionList extends Encodable {

    /**
     * Obtains the list of texts for which selection objects are defined.
     *
     * @return list of texts, else possibly {@code null}
     */
    public MessageText[] getTexts();

    /**
     * Resolves message texts to selection items of this selection list.
     *
     * @param text
     *            message text object
     * @return the selection object corresponding to the message text
     */
    public SelectionItem getName(final MessageText text);

    /**
     * Obtains the command associated with the selection list.
     *
     * @return the corresponding command
     */
    public CommandInfo getCommandInfo();

}
