package com.siemens.fsp.f20.fu20.common.ui.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModel;

import org.eclipse.jface.viewers.StructuredViewer;

/**
 * A view (dialog) showing a problems model; a {@link ShowProblemsController} fills and drives it.
 */
public interface ShowProblemsView
{
    /**
     * @param controller the controller told about the user's actions
     */
    void setController(ShowProblemsController controller);

    /**
     * Opens the view.
     *
     * @param isModal true to block the other windows while the view is open
     */
    void open(boolean isModal);

    /**
     * Shows the model (title, filters, columns and problems).
     *
     * @param model the model
     */
    void updateModel(ShowProblemsModel model);

    /**
     * @return the viewer of the problems
     */
    StructuredViewer getProblemsTableView();

    /**
     * Shows the table line of a node in the info area.
     *
     * @param node the node; null clears the area
     * @param elementLineIndex index of the line naming the element, shown emphasized
     */
    void showInfo(ProblemViewNode node, int elementLineIndex);

    /**
     * Closes the view.
     */
    void closeView();
}
