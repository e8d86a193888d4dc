package com.siemens.fsp.f20.fu20.assign.ui.ad;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

import java.util.Collection;

/**
 * This is the assign view. It has an action and a selector.
 * 
 */
public interface AssignView {

    /**
     * @return the actionselector
     */
    ActionSelector getActionSelector();

    /**
     * @return the typeselector
     */
    ExtendedSelector getTypeSelector();

    /**
     * @return the DestinationView
     */
    DestinationView getDestinationView();

    /**
     * @return the SubDestinationView
     */
    DestinationView getSubDestinationView();

    /**
     * @return the template selector
     */
    Selector getTemplateSelector();

    /**
     * @return the infoArea
     */
    Presentable getInfoArea();

    /**
     * @return the DataMatrixDialog
     */
    Presentable getDataMatrixDialog();

    /**
     * Refreshes the view.
     */
    void refresh();

    /**
     * Sets the view title.
     * 
     * @param text
     *            the title
     */
    void setTitle(String text);

    /**
     * Set the used components.
     * 
     * @param components
     *            the components to use
     */
    void useComponents(Collection<AssignViewComponents> components);
}
