package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.ws.mw.IWidget;

import java.util.Iterator;

/**
 * XwList Widget
 *
 */
public interface XwList extends XwContainer, XwSensitive {

    /**
     * create an empty ListElement Widget for the list
     * @return an brand new Listlement
     * @hidden
     */
    public XwListElement createNewListElement();

    /**
     * insert an empty ListElement Widget at the position "insertAt" (0 == first position)
     * @return an brand new Listlement or null if no element can inserted
     * @hidden
     */
    public XwListElement createNewListElement(int insertAt);

    /**
     * delete an  ListElement Widget from the list
     * @hidden
     */
    public void deleteListElement(XwListElement element);

    /**
     * delete all list elements
     */
    public void removeAll();

    /**
     * @hidden
     */
    public void manage();

    /**
     * attach an gaugebar to the list
     * @hidden
     */
    public boolean attachGaugebar(XwGaugebar gauge);

    /**
     * @hidden
     */
    public XwGaugebar detachGaugebar();

    /**
     * retrieve ListElements iterator in the correct order
     * @hidden
     */
    public Iterator iterator();


    /**
     * Check if the list is empty
     *
     * @return true if list is empty
     */
    public boolean isEmpty();

    /**
     * retrieves the actual number of ListElements
     */
    public int getListElementCount();


    /**
     * Check if the list have a child at position x
     *
     * @return true if list have a child
     * @hidden
     */
    public boolean hasListElement(int x);

    /**
     * Gets the child at position x
     *
     * @return ListElement widget
     * @hidden
     */
    public XwListElement getListElement(int x);

    /**
     * Returns the selected list element
     *
     * @return ListElement widget, null if no one is selected
     * @hidden
     */
    public XwListElement getSelectedListElement();

    /**
     * get the label of an element of the current selected list element
     *
     * @param labelName name label widget in selected list element
     * @return Label widget with the given name
     * @hidden
     */
    public XwLabel getLabelFromSelection(String labelName) throws IllegalArgumentException;


    /**
     * get the image of an element of the current selected list element
     *
     * @param imageName name of the image widget in the selected list element
     * @return Image widget with the given name
     * @hidden
     */
    public XwImage getImageFromSelection(String imageName) throws IllegalArgumentException;

    /**
     * This method sets the actual position to the given ListElement controlled by viewport.
     *
     * @param element the element to be set
     *
     */
    public void select(XwListElement element);

    /**
     * Selects one element before the current selection controlled by viewport.
     */
    public void selectPrevious();

    /**
     * Selects one element after the current selection controlled by viewport.
     */
    public void selectNext();


    /**
     * Selects steps elements before the current selection controlled by viewport.
     * @param steps   number of steps for set new position before
     */
    public void selectPreviousSteps(int steps);

    /**
     * Selects steps elements after the current selection controlled by viewport.
     * @param steps   number of steps for set new position behind
     */
    public void selectNextSteps(int steps);

    /**
     * Selects the pageUpElement before the current selection controlled by viewport.
     */
    public void selectPreviousPage();

    /**
     * Selects the pageDownElement after the current selection controlled by viewport.
     */
    public void selectNextPage();

    /**
     * Set selection to first list element controlled by viewport.
     */
    public void selectFirst();

    /**
     * Set selection to last list element
     */
    public void selectLast();

    /**
     * Scrolls viewport by one up. (Memory 0 not effected)
     */
    public void viewPortUp();

    /**
     * Scrolls viewport by one down. (Memory 0 not effected)
     */
    public void viewPortDown();

    /**
     * Scrolls viewport up by the given number of elements. (Memory 0 not effected)
     * @param number number of elements to scroll up (default: 1)
     */
    public void viewPortUp(int number);

    /**
     * Scrolls viewport down by the given number of elements. (Memory 0 not effected)
     * @param number number of elements to scroll down (default: 1)
     */
    public void viewPortDown(int number);

    /**
     * Scrolls viewport up by one page. (Memory 0 not effected)
     */
    public void viewPortPageUp();

    /**
     * Scrolls viewport down by one page. (Memory 0 not effected)
     */
    public void viewPortPageDown();

    /**
     * Sets viewport on top of list. (Memory 0 not effected)
     */
    public void viewPortTop();

    /**
     * Sets position in viewport on bottom of list.(Memory 0 not effected)
     */
    public void viewPortBottom();

    /**
     * Scrolls viewport to absolute position.
     * @param position first element of new viewport
     */
    public void viewPortMoveTo(int position);

    /**
     * Get viewport size of list.
     */
    public int getViewPortSize();

    /**
     * Provides widget interface for IwListWrapper.
     * Acquires access to widget layer.
     */
    public IWidget getWidget();


	/**
     * Returns position in whole list of current selection.
      * @return position of current selection
     */
    public int getSelectionIndex();

    /**
     * Retrieves the selected ListElement by index
     * @param index selected index
     */
    public void select(int index);
}
