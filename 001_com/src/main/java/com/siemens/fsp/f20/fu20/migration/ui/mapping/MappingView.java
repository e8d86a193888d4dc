package com.siemens.fsp.f20.fu20.migration.ui.mapping;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.migration.model.MigrationUseCaseType;

import java.util.Collection;

/**
 * Abstraction of the mapping dialog that presenters drive: it exposes each selector and viewer
 * separately, so callers can fill and listen to them without knowing the widget layout. Which
 * parts are shown is decided by useComponents, and callers check the same component set before
 * touching an optional viewer.
 */
public interface MappingView {

    /**
     * Returns the selector for model categories.
     * 
     * @return the model category selector
     */
    Selector getModelCategorySelector();

    /**
     * Returns the selector containing the source structure.
     * 
     * @return the source selector
     */
    ExtendedSelector getSourceSelector();

    /**
     * Returns the selector containing target structure.
     * 
     * @return the tree selector
     */
    Selector getTargetSelector();

    /**
     * Returns the viewer used to show source configuration information.
     * 
     * @return the info viewer
     */
    Presentable getInfoViewer();

    /**
     * Returns the viewer used to show problems and log file.
     * 
     * @return the problem info viewer
     */
    Presentable getProblemInfoViewer();

    /**
     * Returns the viewer used to show dialog text.
     * 
     * @return the text info viewer
     */
    Presentable getTextInfoViewer();

    /**
     * Returns the action selector used.
     * 
     * @return the action selector
     */
    ActionSelector getActionSelector();

    /**
     * Opens the dialog.
     * 
     * @param title
     *            the dialog title to use
     * @return the return code
     */
    int open(String title);

    /**
     * Closes the dialog.
     * 
     * @return <code>true</code> if the dialog was closed
     */
    boolean close();

    /**
     * Sets the use case type to use.
     * 
     * @param useCaseType
     *            the use case type
     */
    void setUseCaseType(MigrationUseCaseType useCaseType);

    /**
     * Handles which components are used in the view.
     * 
     * @param components
     *            the components to use
     */
    void useComponents(Collection<MappingDialogViewComponents> components);
}
