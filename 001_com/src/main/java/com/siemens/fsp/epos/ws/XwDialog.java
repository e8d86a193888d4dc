package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.ws.com.EnDisplacementPriority;
import com.siemens.fsp.epos.ws.com.EventHandler;

/**
 * XwDialog is the representation of a BDV (basic display view) within the widget lib.
 *
 * 

 */
public interface XwDialog extends XwContainer {
    /**
     * Remove the glaspane from special dialogs (like dialogs creating dynamically PopUps).
     */
    public void disconnectGlasPane();

    /**
     * Gets the &quot;covered/blocked area&quot; of this dialog (is needed for the dimming
     * if a popup is opened).
     * <p>
     * This dialog&apos;s coverage is computed (at layout creation time), from
     * intersection area of dialogs preceding it in port order (i.e. the port of which
     * this dialog appears in the layout). For some directions, the layout denotes which
     * part (on both sides: top-bottom or left-right) of other dialogs is preceding this
     * dialog. Therefore, depending on the overlay coordinates of this dialog and also on
     * actually visible/normal dialogs during runtime, this method computes its coverage
     * and returns it as a rectangle. Coordinates are in RootArea coordinate system.
     *
     * @return Rectangle(left, top, width, height) (or null if no intersections found,
     * or no Rectangle at all)
     *
     * returns a rectangle with
     *         x = left
     *         y = top
     *         width =  width
     *         height =  height
     */
    public Rectangle getCoverage();


    /**
     * Makes the widget invisible but not generating an automatic new
     * popup entry if the dialog has no preceding.
     */
    public void hideWithoutNewPopUp();

    /**
     * Makes the widget visible and raises the dialog for PopUp/Displacement and sends the
     * corresponding event to FSO.
     */
    public void popUp();

    /**
     * Makes the widget invisible and sends a popdown event to FSO
     */
    public void popDown();

    /**
     * Makes the widget invisible and sends a popdown event to FSO
     * @param reference
     */
    public void popDown(Object reference);

    /**
     * Makes the widget visible and raises the dialog for PopUp/Displacement without sending the
     * corresponding event to FSO. In fact this is the same as popUp(), but the user can't tell this
     * difference here. This method is only meant for calls from widget lib itself, as long as there are
     * quicklets in the NexecKernel that do message traffic with FSO, but do not display PopUps on the
     * panel. The name is chosen to reflect intended use "locally" in widget lib.
     */
    public void popUpLocal();

    /**
     * Makes the widget invisible
     */
    public void popDownLocal();

    /**
     * Returns the type of this dialog.
     *
     * @return type of this dialog
     *
     * see EnDialogType
     */
    public EnDialogType getDialogType();

    /**
     * Returns visible elements which can be focused in a specific order.
     *
     * @return XwSensitive[] list of elements which can be focused in a specific order.
     */
    public XwSensitive[] getFocusOrder();

    /**
     * Sets the focus on the next element in tab hierarchy if the dialog is in front.
     */
    public void setFocusNext();

    /**
     * Sets the focus on the previous element in tab hierarchy if the dialog is in front.
     */
    public void setFocusPrev();

    /**
     * Set the expert operation flag of the dialog.
     *
     * @param isOperable true if the dialog is for
     *        expert operation, otherwise false.
     */
    public  void setExpertOperation(boolean isOperable);

    /**
     * Get expert operation flag of the dialog.
     *
     * @return true if the dialog is for expert operation
     */
    public boolean getExpertOperation();

    /**
     * Set displacement priority of the dialog.
     *
     * @param priority for the dialog.
     */
    public void setDisplacementPriority(EnDisplacementPriority priority);

    /**
     * Get the displacement priority of the dialog.
     *
     * @return priority of the dialog
     */
    public EnDisplacementPriority getDisplacementPriority();

    /**
     * Set the current top most dialog status of the dialog.
     *
     * @param isTopMost true when the dialog is the
     *        current top most.
     */
    public  void setTopMost(boolean isTopMost);

    /**
     * Get the current top most dialog status of the dialog.
     *
     * @return isTopMost true when the dialog is the
     *        current top most.
     */
    public boolean isTopMost();

    /**
     * Get the modal flag of the dialog.
     *
     * @return true if the dialog is modal, otherwise false.
     */
    public boolean isModal();

    /**
     * Register the Eventhandler of the Dialog.
     * Normal dialogs don't have handlers, only NC_MsgBoxes do.
     * The method is called by the PanCallBack if it handles a
     * ordinary Message Box.
     */
    public void setEventHandler(EventHandler eventHandler);

    /**
	 * Get Name of the dialog for the internal layout manager
	 * @return String name for the internal layout manager
	 */
    public String getNameForLayout();

	/**
	 * Set opacity of this dialog.
	 * @param opacity opacity of the dialog.
	 */
	public void setOpacity(EnOpacity opacity);

	/**
	 * Get opacity of the dialog.
	 * @return opacity.
	 */
	public EnOpacity getOpacity();

	/**
	 * Set whether the dialog is dimmed or not. 
	 * @param isDimmed tells whether the dialog has to be seen dimmed or not.
	 */
	public void setDimmed(boolean isDimmed);

	/**
	 * Does the dialog need to be dimmed
	 * @return true/false.
	 */
	public boolean isDimmed();

	/**
	 * Set position of origin of widget (x, y)
	 * @param left
	 * 		x coordinate of origin (left)
	 * @param top
	 * 		y coordinate of origin (top)
	 */
	public void setOrigin(int left, int top);
}
