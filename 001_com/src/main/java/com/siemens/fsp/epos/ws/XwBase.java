package com.siemens.fsp.epos.ws;

/**
 * This interface represents the default interface for common widgets.
 * 
 */
public interface XwBase {

    /**
     * refreshes all widget via Visualizer
     */
    public void refresh();

    /**
     * Returns the name of this widget
     *
     * @return String name of widget
     */
    public String getName();


    /**
     * Gives the Name of the dialog to which the widget belongs
     * (mainly needed for the createExpertString method via the XML export)
     *
     * @return String name of dialog
     */
    public String getDialogName();

    /**
     * Makes the widget visible if no other widget in the hierarchy is invisible.
     */
    public void show();


    /**
     * make Widget invisible
     */
    public void hide();

    /**
     * Return <code>true</code> if the widget is visible. A widget may not be
     * visible, because a parent widget is invisible. In this case, the "visible"
     * flag of this widget is true but visible is false.
     *
     * @return Visible for this widget
     */
    public boolean isVisible();

    /**
     * Returns true if the widget itlself could be set visible by using show()
     *
     * @return boolean true if visibility of the widget is changeable
     */
    public boolean isVisibilityChangeable();

    /**
     * This method sets the widget to normal state. the method does nothing if the widget
     * is not selected.
     */
    public void normal();

    /**
     * Checks whether the widget is in "normal" state.
     */
    public boolean isNormal();

    /**
     * Disabling the widget. The bitmap and text of the widget
     * are changed to the "disabled"-functionality.
     */
    public void disable();

    /**
     * Return <code>true</code> if the widget is disabled.
     *
     * @return true if the widget is disabled
     */
    public boolean isDisabled();

    /**
     * Select the widget. the bitmap and text of the
     * widget are changed to the "selected"-functionality.
     */
    public void select();


    /**
     * Return <code>true</code> if the widget is selected.
     *
     * @return true if the widget is selected
     */
    public boolean isSelected();



    /**
     * Sets the color group of a widget according to the IL-parameter attribs
     * @param colorGroup   The color group which shall be set for the widget.
     */
    public void setColorGroup(String colorGroup);


    /**
     * Return the left borderline in pixels relative to the parent
     *
     * @return left borderline of the widget surroundings in pixels
     */
    public int getLeft();


    /**
     * Return the top borderline in pixels relative to the parent
     *
     * @return top borderline of the widget surroundings in pixels
     */
    public int getTop();


    /**
     * Return the width of the widget in pixels.
     *
     * @return width of the widget surroundings in pixels
     */
    public int getWidth();


    /**
     * Return the height of the widget in pixels.
     *
     * @return height of the widget surroundings in pixels
     */
    public int getHeight();

    /**
     * Get border type of widget.
     */
    public int getBorder();

    /**
     * Get parent of a widget.
     * If the parent is not the root area, the parent container is returned.
     *
     * @return XwContainer parent of the widget
     */
    public XwContainer getParent();

    /**
     * Gets coordinates relative to POD
     */
    public Rectangle getAbsoluteCoordinates();

    /**
     * Get the widget type of the widget.
     * @return the type of the widget
     */
    public EnWidgetType getWidgetType();

	/**
     * Force a synchronization of the target of this widget(view) with the source model object.
     */
	public void syncWithVisualizer();
}
