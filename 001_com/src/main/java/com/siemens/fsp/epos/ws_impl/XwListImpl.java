package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwGaugebar;
import com.siemens.fsp.epos.ws.XwImage;
import com.siemens.fsp.epos.ws.XwLabel;
import com.siemens.fsp.epos.ws.XwList;
import com.siemens.fsp.epos.ws.XwListElement;
import com.siemens.fsp.epos.ws.mw.IList;
import com.siemens.fsp.epos.ws.mw.IListItem;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Iterator;

/** Implementation of the XWidget API interface "XwList".
  *
*/
public class XwListImpl extends XwContainerImpl implements XwList {

    /** The MD counterpart of this widget. */
    IList listMD;

    IWidgetContainer mdParent;

    /** The template used for adding elements to that list. */
    protected ListElementTemplate listElementTemplate;

    /** The number of elements that are currently visible
      * (determined by the list height and the item height).
      * This is also equivalent to the view port size.
    */
    private int visibleListElements;

    /** The Gaugebar attached to that list. */
    protected XwGaugebarImpl attachedGaugebar;

    /** Constructor to construct a XwList object.
      *
      * @param id  the id of the list
     */

    public XwListImpl(String id, XwContainer parent) {

        // The parent must be handed to the superclass first; the MD parent container is looked up
        // from it below.
        super(parent);

        this.name = id;

        this.parent = parent;

        // Start the viewport at one element until the item height and list height are known. This
        // keeps page moves and gaugebar maths from working with zero.
        this.visibleListElements = 1;

        this.attachedGaugebar = null;

        // The MD list has to be created inside the parent's MD container. Parents without one,
        // such as another list, whose getMdWidgetContainer returns null, are rejected with a
        // ParserException.
        mdParent = parent.getMdWidgetContainer();

        if (mdParent == null)
            throw new ParserException("MD-Widget not available in parent " +
                                      parent.getName());

        // Create the MD list with a fixed initial geometry. The real height is set later through
        // setHeight.
        listMD = mdParent.addList(id, 0, 0, 11, 11);

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "XwListImpl()",
                        "XwList <" + name + "> constructed"
                       );
        }

        // Register the MD list as this widget's backing widget, so inherited operations act on it.
        setWidget(listMD);

    } // end: public XwListImpl(String, XwContainer)

    /** Set the list element template for this list.
      *
    */
    public void setListElementTemplate(ListElementTemplate listElementTemplate)
    {
        // createNewListElement depends on this template. It must be set before any element is
        // added.
        this.listElementTemplate = listElementTemplate;

    } // end: public void setListElementTemplate()

    //------------------------------------------------------------------------

    /** Return the list element template for this list.
      *
    */
    public ListElementTemplate getListElementTemplate()
    {
        return listElementTemplate;

    } // end: public ListElementTemplate getListElementTemplate()

    //------------------------------------------------------------------------

    /** Set the vertical gap between the list elements.
      *
      * @param elementDistance  the distance in pixels.
      *
    */
    public void setElementDistance(int elementDistance)
    {

        if (Widgets.LOGGER.isLoggable(Level.INFO)) {
            Widgets.LOGGER.logp(Level.INFO, getClass().getName(),
                        "setElementDistance() ",
                        name + ": " + Integer.toString(elementDistance));
        }

        // The gap is stored only in the MD list attributes. It does not change the viewport size,
        // which uses the item height alone.
        listMD.getListAttributes().setItemGap(elementDistance);

    } // end: public void setElementDistance(int)

    //------------------------------------------------------------------------

    /** Used internally to preset the list element height
      * that is needed to calculate the size of the viewport.
      *
    */
    void setListElementHeight(int height)
    {
        // Store the item height first, because the viewport size below reads it back. The division
        // is integer division: a list height of 100 with an item height of 22 gives 4 visible
        // elements. An item height of 0 throws an ArithmeticException.
        listMD.getListAttributes().setItemHeight(height);
        // Calculate the view port size:
        visibleListElements = getHeight() / listMD.getListAttributes().getItemHeight();

        // Updates the GaugeBar, if attached
        if (attachedGaugebar != null) {
            // The page size changed, so a gaugebar showing the visible count must be updated.
            this.calculateGaugebarValues();
        }
    } // end: void setListElementHeight()


    //------------------------------------------------------------------------

    /** Set the height of the list.
      *
      * @param height  the height to set in MD coordinates.
      *
    */
    public void setHeight(int height)
    {
        // Forward the call to the visualizer before the change is applied locally.
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "setHeight");
            data.setParam(1, new Integer(height), int.class);
            visWManager.distributeEventWidgetChange(data);
        }

        // The height must be applied before the viewport is recalculated, because getHeight
        // returns the new value only after this call. This also divides by the item height, so
        // that height must be non-zero.
        super.setHeight(height);

        // Calculate the view port size:
        visibleListElements = getHeight() /  listMD.getListAttributes().getItemHeight();

    } // end: public void setHeight(int)

    //------------------------------------------------------------------------

    /** Add a list element to the list as last element.
      *
      * @return  The added list element.
      *
    */
    public XwListElement createNewListElement()
    {

        // Positions start at 1, so size + 1 means after the last element. An empty list gives
        // position 1.
        return createNewListElement(listMD.getSize() + 1);

    } // end:  public XwListElement createNewListElement()

    //------------------------------------------------------------------------

    /** Add a list element to the list at the specified position.
      *
      * @return  The added list element.
      *
    */
    public XwListElement createNewListElement(int position)
    {
        // Log the event occurrence
        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                        "createNewListElement",
                        " <" + name + "> in position <" + position + ">");
        }//end if

        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "createNewListElement");
            data.setParam(1, new Integer(position), int.class);
            visWManager.distributeEventWidgetChange(data);
        }//end if

        // The template builds the element and its MD item at the given position. The element is
        // then tracked in the child map, keyed by itself.
        XwListElementImpl newElement =
            (XwListElementImpl)listElementTemplate.getInstance(this, position);

        // The child map is the source for iterator(), isEmpty() and the gaugebar count. It must
        // stay in step with the MD item array.
        getChildMap().put(newElement, newElement);

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }

        return newElement;

    } // end: public XwListElement createNewListElement(int)


    //------------------------------------------------------------------------

    /** Delete a list element.
      *
      * @param listElement  the element that is to be removed.
      *
    */
    public void deleteListElement(XwListElement listElement)
    {

        // Elements are matched to MD items by reference identity, not by equals. The search runs
        // from the last item toward the first.
        IListItem[] items = listMD.getItems();

        XwListElementImpl myListElement = (XwListElementImpl) listElement;

        IListItem myItem = myListElement.getMdListElement();

        int idx = listMD.getSize() - 1;

        // Search for the element
        while (idx >= 0 && myItem != items[idx])
            idx--;

        // The visualizer is only told about deletions of elements that actually belong to this
        // list. For an unknown element the method throws, and nothing has been changed yet.
        if (idx < 0) {
            // If not found, throw an exception
            throw new IllegalArgumentException(
               "XwListElement.deleteListElement: Element " +
               listElement.toString() + "not found" );
        }

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "deleteListElement");
            // The parameter type is the interface class, loaded once and cached in a static field.
            data.setParam(1,
                          listElement,
                          (xwListElementClass == null) ?
                          (xwListElementClass = classForName("com.siemens.fsp.epos.ws.XwListElement")) :
                          xwListElementClass);
            visWManager.distributeEventWidgetChange(data);
        }//end if

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                        "deleteListElement",
                        " <" + name + "> in position <" + idx + ">");
        }//end if

        // Remove the element from the list
        listMD.removeItem(idx);
        // Remove the MD item at its 0-based index, redraw, then drop the wrapper from the child
        // map so both views stay consistent.
        listMD.refresh();

        //  remove the element from children map
        getChildMap().remove(listElement);

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            // The content count changed, so the gaugebar may need to appear, hide, or be rescaled.
            calculateGaugebarValues();
        }

    } // end: deleteListElement(XwListElement)

      //------------------------------------------------------------------------
      /** Get the index of a list element.
        *
        * @param listElement  the element you are looking for.
        *
      */

      protected int getIndex(XwListElement listElement)
      {
           // Same identity search as in deleteListElement.
           IListItem[] items = listMD.getItems();

           XwListElementImpl myListElement = (XwListElementImpl) listElement;

           IListItem myItem = myListElement.getMdListElement();

           int idx = listMD.getSize() - 1;

           // Search for the element
           while (idx >= 0 && myItem != items[idx])
               idx--;

           if (idx < 0) {
               // If not found, throw an exception
               throw new IllegalArgumentException(
                  "XwListElement.getIndex: Element " +
                  listElement.toString() + "not found" );
           }

           // Convert the 0-based MD index to the 1-based position used by the public API. The last
           // of 3 items gives 3.
           return idx + 1;

      } // protected int getIndex(XwListElement)


    //------------------------------------------------------------------------

    /** The method to remove all elements from the list.
      *
    */
    public void removeAll()
    {
        // Clear the MD items and the child map together, so count, iteration and emptiness agree
        // afterwards.
        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "removeAll", "");
        }

        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "removeAll");
            visWManager.distributeEventWidgetChange(data);
        }

        listMD.removeAll();
        listMD.refresh();

        //  remove all elements from the children map
        getChildMap().clear();

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }

    } // end: public void removeAll()

    //------------------------------------------------------------------------

    /** Get an iterator over all the list elements
      * that this list currently contains.
      *
      * @return  The iterator.
      *
    */
    public Iterator iterator()
    {
       // The iteration order is whatever the child map provides. It is not guaranteed to match the
       // on-screen order; use getListElement for positional access.
       return getChildMap().values().iterator();

    } // end: public Iterator iterator()

    //------------------------------------------------------------------------

    /** Check if the list is empty.
      *
    */
    public boolean isEmpty()
    {
        // Emptiness is judged from the child map, while getListElementCount reads the MD list.
        // Both depend on every add and remove updating both.
        return !getChildMap().values().iterator().hasNext();

    } // end: public boolean isEmpty()

    //------------------------------------------------------------------------

    /** Get the number of list elements contained in this list.
      *
    */
    public int getListElementCount() {

      return listMD.getSize();

    } // end: public int getListElementCount()

      //------------------------------------------------------------------------

      /** Has the list a list element in the specified index.
        *
      */
      public boolean hasListElement(int idx)
      {
        // Valid positions are 1 through size inclusive. Position 0 and negative values are outside
        // the range.
        if (idx > 0 && idx <= listMD.getSize())
          {
            return true;
          }
        else
          {
            return false;
          }
      }

    //------------------------------------------------------------------------

    /** Get the list element by index.
      *
      * @param idx  the position of the requested list
      *             element. Indexing starts with 1!
      *
    */
    public XwListElement getListElement(int idx) {

        XwListElementImpl myElement = null;

        // Positions start at 1. A position greater than the size, or equal to 0, is rejected here.
        if (listMD.getSize() < idx || idx == 0) {

            // throw an exception if index out of range
            throw new IllegalArgumentException(
              "XwListElement.getListElement: Index (" +
               idx + ") is out of range");
        }
        else {

            // Find the wrapper whose MD item is the item at the 0-based slot idx - 1. Position 1
            // maps to items[0].
            IListItem[] items = listMD.getItems();
            Iterator myIter = iterator();
            while (myIter.hasNext()) {
                myElement = (XwListElementImpl) myIter.next();
                if ( myElement.getMdListElement() == items[idx - 1]) break;
            }
        }

        if (myElement == null) {
            throw new IllegalArgumentException(
              "XwListElement.getListElement: Index (" +
               idx + "): Element not found");
        }
        else {
            return myElement;
        }

    } // end: public XwListElement getListElement(int)

    //------------------------------------------------------------------------


    /** Get the list element which is currently selected.
      *
    */
    public XwListElement getSelectedListElement() {

        XwListElementImpl myElement = null;

        // The wrapper for the MD selected item is found by identity among the child elements.
        IListItem listItem = listMD.getSelectedItem();
        Iterator myIter = iterator();
        while (myIter.hasNext()) {
           XwListElementImpl candidate = (XwListElementImpl) myIter.next();
           if (candidate.getMdListElement() == listItem) {
               myElement = candidate;
               break;
            }
        }

       // null when no element is selected, as XwList documents
       return myElement;

    } // end: public XwListElement getSelectedListElement()

    //------------------------------------------------------------------------

    /** Get the reference to a label of the selected list element.
      *
      * @param idLabel  the id of the label you want to get.
      *
      * @exception IllegalArgumentException
      *               If no list element is selected.
      *
      * @return  The reference to the label.
      *
    */
    public XwLabel getLabelFromSelection(String idLabel) {

        XwListElement myElement = getSelectedListElement();

        if (myElement == null) {
           throw new IllegalArgumentException(
                "XwList.getLabelFromSelection(): no List Element selected");
        }

        return myElement.getLabel(idLabel);

    } // end: public XwLabel getLabelFromSelection()

    //------------------------------------------------------------------------

    /** Get the reference to a image of the selected list element.
      *
      * @param idImage  the id of the image you want to get.
      *
      * @exception IllegalArgumentException
      *               If no list element is selected.
      *
      * @return  The reference to the image.
      *
    */
    public XwImage getImageFromSelection(String idImage) {

        XwListElement myElement = getSelectedListElement();

        if ( myElement == null) {
           throw new IllegalArgumentException(
                 "XwList.getImageFromSelection(): no List Element selected");
        }

        return myElement.getImage(idImage);

    } // end: public XwImage getImageFromSelection()

    //------------------------------------------------------------------------



    /** Select a list element. A kind of setter method.
      *
      * @param listElement  the list element that is to be selected.
      *
    */
    public void select(XwListElement listElement)
    {
        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        // The visualizer is told before the disabled check. It therefore receives the call even
        // when this method then leaves the selection unchanged.
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "select");
            data.setParam(1,
                          listElement,
                          (xwListElementClass == null) ?
                          (xwListElementClass = classForName("com.siemens.fsp.epos.ws.XwListElement")) :
                          xwListElementClass);
            visWManager.distributeEventWidgetChange(data);
        }//end if

        XwListElementImpl myListElement = (XwListElementImpl)listElement;

        // Disabled elements cannot be selected. The call returns without changing the selection or
        // the gaugebar.
        if (myListElement.isDisabled()) {
            return;
        }

        // The MD list selects by the wrapper reference, which its items carry as their reference
        // object.
        listMD.selectByReference(listElement);

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: public void select(XwListElement)

    //------------------------------------------------------------------------

    /** Select the previous XwListElement. If the first one is selected,
      * the last one is selected. On an empty list the method does nothing.
    */

    public void selectPrevious() {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                        "selectPrevious() ", name);
        }

        // Return early on an empty list, because the selected item read below would not exist. The
        // visualizer is not informed in this case.
        if ( listMD.getSize() == 0) {
            if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
                Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                            "selectPrevious() on empty list ", name);
            }
            return;
        }

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "selectPrevious");
            visWManager.distributeEventWidgetChange(data);
        }

        // If the first child is selected, then select the last
        // else select the previous
        if (listMD.getSelectedItem().getIndex() == 0) {
            // Wrap around: moving back from the first item (MD index 0) selects the last one.
            listMD.selectLastItem();
            listMD.refresh();
        } else {
            listMD.selectPreviousItem();
            listMD.refresh();
        }

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: public void selectPrevious()

    //------------------------------------------------------------------------

    /** Select the next XwListElement. If the last one is selected,
      * the first one is selected. On an empty list the method does nothing.
      *
    */
    public void selectNext()
    {
        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG,getClass().getName(), "selectNext() ", name);
        }

        if (listMD.getSize() == 0)
        {
          if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG,getClass().getName(), "selectNext() on empty list ", name);
          }
            return;
        }

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "selectNext");
            visWManager.distributeEventWidgetChange(data);
        }

        // If the last child is selected, then select the first
        // else select the next
        if (listMD.getSelectedItem().getIndex() + 1 == getChildMap().size()) {
            // Wrap around: the last item is detected by comparing its 0-based index + 1 with the
            // child count. With 5 elements, index 4 wraps to the first.
            listMD.selectFirstItem();
            listMD.refresh();
          } else {
            listMD.selectNextItem();
            listMD.refresh();
        }

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: public void selectNext()

    //------------------------------------------------------------------------

    /** Select a previous list element several steps behind the current one.
      *
      * @param stepSize  Number of steps to step back step size is
      *                  the number of list elements to step back.
      *
    */
    public void selectPreviousSteps(int stepSize) {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                        "selectPreviousSteps() ",
                        name + ": " + Integer.toString(stepSize));
        }

        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "selectPreviousSteps");
            data.setParam(1, new Integer(stepSize), int.class);
            visWManager.distributeEventWidgetChange(data);
        }

        // Step one item at a time, so each step follows the MD list's own single-step behaviour at
        // the ends. A step size of 0 or less moves nothing but still refreshes.
        for ( int i = stepSize; i > 0; i--) {
            listMD.selectPreviousItem();
        }
        listMD.refresh();

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: public void selectPreviousSteps(int)

    //------------------------------------------------------------------------

    /** Select a next list element several steps ahead from the current one.
      *
      * @param stepSize  Number of steps to step ahead step size is
      *                  the number of list elements to step ahead.
      *
    */
    public void selectNextSteps(int stepSize) {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                        "selectNextSteps() ",
                         name + ": " + Integer.toString(stepSize));
        }

        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "selectNextSteps");
            data.setParam(1, new Integer(stepSize), int.class);
            visWManager.distributeEventWidgetChange(data);
        }

        // Step one item at a time, as in selectPreviousSteps. A step size of 0 or less moves
        // nothing.
        for ( int i = stepSize; i > 0; i--) {
            listMD.selectNextItem();
        }
        listMD.refresh();

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: public void selectNextSteps(int)

    //------------------------------------------------------------------------

    /** Move the selection back by the size of the viewport.
      *
    */
    public void selectPreviousPage() {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                        "selectPreviousPage() ", name);
        }

        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "selectPreviousPage");
            visWManager.distributeEventWidgetChange(data);
        }

        // One page is visibleListElements single steps. With a viewport of 4, the selection moves
        // back by 4.
        for (int i = visibleListElements; i > 0; i--) {
            listMD.selectPreviousItem();
        }
        listMD.refresh();

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: public void selectPreviousPage()

    //------------------------------------------------------------------------

    /** Move the selection ahead by the size of the viewport.
      *
    */
    public void selectNextPage() {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                        "selectNextPage() ", name);
        }//end if

        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "selectNextPage");
            visWManager.distributeEventWidgetChange(data);
        }

        // One page forward is visibleListElements single steps, mirroring selectPreviousPage.
        for (int i = visibleListElements; i > 0; i--) {
            listMD.selectNextItem();
        }
        listMD.refresh();

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: public void selectNextPage()

    //------------------------------------------------------------------------

    /** Select the first list element.
      *
    */

    public void selectFirst() {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                        "selectFirst() ", name);
        }//end if

        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "selectFirst");
            visWManager.distributeEventWidgetChange(data);
        }//end if

        listMD.selectFirstItem();
        listMD.refresh();

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: public void selectFirst()

    //------------------------------------------------------------------------

    /** Select the last list element.
      *
    */
    public void selectLast() {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(),
                        "selectLast() ", name);
        }//end if

        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "selectLast");
            visWManager.distributeEventWidgetChange(data);
        }//end if

        listMD.selectLastItem();
        listMD.refresh();

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }

    } // end: public void selectLast()

    //------------------------------------------------------------------------

    /** Scroll the list up by one.
      *
    */
    public void viewPortUp() {
        // Only the viewport scrolls; the selection is unchanged. The gaugebar still updates
        // because it shows the top item's position.
        listMD.viewPortUp(1);

       // Inform the visualizer
       VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
       if (visWManager.isVisualizerAcceptingData()) {
           RPCDataContainerImpl data = getRPCDataContainer();
           data.setClassMethodNames(myClassName, "viewPortUp");
           visWManager.distributeEventWidgetChange(data);
       }//end if

       // re-calculate the Values of the Gaugebar if attached
       if (attachedGaugebar != null) {
           calculateGaugebarValues();
       }//end if

    } // end: public void viewPortUp()

    //------------------------------------------------------------------------

    /** Scroll the list down by one.
      *
    */
    public void viewPortDown() {

        listMD.viewPortDown(1);

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "viewPortDown");
            visWManager.distributeEventWidgetChange(data);
        }

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: public void viewPortDown()

    //------------------------------------------------------------------------

    /** Scroll the list up by specified number of steps.
      *
      * @param steps  number of steps to scroll up.
      *
    */
    public void viewPortUp(int steps) {

        // The step count is passed to the MD list unchanged, and the same value is sent to the
        // visualizer.
        listMD.viewPortUp(steps);

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "viewPortUp");
            data.setParam(1, new Integer(steps), int.class);
            visWManager.distributeEventWidgetChange(data);
        }//end if

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }//end_if

    } // end: public void viewPortUp(int)

    //------------------------------------------------------------------------

    /** Scroll the list down by specified number of steps.
      *
      * @param steps  the number of steps to scroll down.
      *
    */
    public void viewPortDown(int steps) {

        listMD.viewPortDown(steps);

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "viewPortDown");
            data.setParam(1, new Integer(steps), int.class);
            visWManager.distributeEventWidgetChange(data);
        }

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null)
            calculateGaugebarValues();

    } // end: viewPortDown(int)

    //------------------------------------------------------------------------

    /** Message to let the list scroll up a viewport.
      *
    */
    public void viewPortPageUp() {

        listMD.viewPortPageUp();

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "viewPortPageUp");
            visWManager.distributeEventWidgetChange(data);
        }

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }

    } // end: public void viewPortPageUp()

    //------------------------------------------------------------------------

    /** Message to let the list scroll down a viewport.
      *
    */
    public void viewPortPageDown() {

        listMD.viewPortPageDown();

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "viewPortPageDown");
            visWManager.distributeEventWidgetChange(data);
        }

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }

    } // end: public void viewPortPageDown()

    //------------------------------------------------------------------------

    /** Message to let the list scroll to the top.
      *
    */
    public void viewPortTop() {

        listMD.viewPortTop();

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "viewPortTop");
            visWManager.distributeEventWidgetChange(data);
        }

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }

    } // end: public void viewPortTop()

    //------------------------------------------------------------------------

    /** Message to let the list scroll to bottom.
      *
    */
    public void viewPortBottom() {

        listMD.viewPortBottom();

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "viewPortBottom");
            visWManager.distributeEventWidgetChange(data);
        }//end if

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }//end if

    } // end: public void viewPortBottom()

    //------------------------------------------------------------------------

    /** Message to let the list move the viewport to the specified index.
      *
    */
    public void viewPortMoveTo(int position) {

        // The position is handed to the MD list as given. No 1-based conversion is done here.
        listMD.viewPortMoveTo(position);

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "viewPortMoveTo");
            data.setParam(1, new Integer(position), int.class);
            visWManager.distributeEventWidgetChange(data);
        }

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }

    } // end: public void viewPortMoveTo(int)

    //------------------------------------------------------------------------

    /** Let the entire list (and its children) get the focus.
    */
    public void focus() {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "focus() ", name);
        }


        // The visualizer is told about the focus change before the MD list takes the focus.
        if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
            syncFocus();
        }//end if

        listMD.setFocussed();

    } // end: public void focus()

    //------------------------------------------------------------------------

    /** Let the entire list (and its children) lose the focus.
      *
    */
    public void unfocus() {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "unfocus() ", name);
        }

        if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
            syncUnfocus();
        }

        listMD.killFocus();

    } // end: public void unfocus()

    //------------------------------------------------------------------------

    /** Check if the list is focused.
      *
    */
    public boolean isFocused() {

        return listMD.hasFocus();

    } // end: public boolean isFocused()

    //------------------------------------------------------------------------

    /** Refresh the entire list (and its children).
      *
    */
    public void refresh() {

        listMD.refresh();
        // Redraw locally first, then let the parent and the visualizer reflect the refresh.
        handleParentRefreshInVisualizer();
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "refresh");
            visWManager.distributeEventWidgetChange(data);
        }

    } // end: public void refresh()

    //------------------------------------------------------------------------

    /** Manage the entire list (and its children).
      *
    */
    public void manage() {

        // Managing can change what is shown, so the gaugebar is recalculated afterwards.
        listMD.manage();

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "manage");
            visWManager.distributeEventWidgetChange(data);
        }//end if

        // re-calculate the Values of the Gaugebar if attached
        if (attachedGaugebar != null) {
            calculateGaugebarValues();
        }//end if

    } // end: public void manage()

    //------------------------------------------------------------------------

    /** This method retrieves the corresponding MD list.
      *
      * @return    the corresponding MD list
    */

    IList getMdList()
    {
        return listMD;

    } //end: IList getMdList()

    //------------------------------------------------------------------------

    /** Attach a gaugebar to the list.
      *
      * @param gaugebar  The gaugebar that to attach.
      *
    */
    public boolean attachGaugebar(XwGaugebar gaugebar) {

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        // The visualizer receives the attach call even when the attach is refused below.
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "attachGaugebar");
            data.setParam(1,
                          gaugebar,
                          (xwGaugebarClass == null) ?
                          (xwGaugebarClass = classForName("com.siemens.fsp.epos.ws.XwGaugebar")) :
                          xwGaugebarClass);
            visWManager.distributeEventWidgetChange(data);
        }//end if

        // Attaching is idempotent for the same gaugebar, which returns true. A different one is
        // refused while another is attached. In both cases the values are not recalculated.
        if ( attachedGaugebar != null ) {
            // A gaugebar is already attached to this list
            // check if it is the same as the one that should be used
            // as the new attached one !
            return (attachedGaugebar == gaugebar);
        } else {
            // no gaugebar is attached to this list
            // check if the given one is already attached to another list
            // if yes return false
            if ( ((XwGaugebarImpl)gaugebar).isAttached())
                return false;
           // set the new one
           attachedGaugebar = (XwGaugebarImpl)gaugebar;
           // set the gaugebar state to 'attached'
           attachedGaugebar.setAttached(true);
        }

        // Only reached for a newly attached gaugebar. Its values are initialised from the current
        // count, top item and viewport size.
        calculateGaugebarValues();

        return true;

    } // end: public boolean attachGaugebar(XwGaugebar)

    //------------------------------------------------------------------------

    /** Calculate the gaugebar values and update the gaugebar.
      *
    */
    void calculateGaugebarValues() {

        // Precondition: a gaugebar must be attached. Every caller checks attachedGaugebar for null
        // before calling this method.
        int count = getChildMap().size();
        IListItem listItem = listMD.getTopItem();
        int position = 0;
        // Without a top item, for example on an empty list, the position defaults to 0.
        if ( listItem != null) {
            position = listItem.getIndex();
        }
        int visibleCount = visibleListElements;

        // If the list element count is greater than the visible elements
        if (count > visibleListElements) {
            // prevent that zero value is set as count
            if (count == 0) {
                count++;
            }
            // Set the values of the attached gaugebar
            attachedGaugebar.setContentCountEx(count);
            // Worked example: 10 elements, a viewport of 4 and top item 3 set the count to 10, the
            // position to 3 and the visible count to 4.
            attachedGaugebar.setPositionEx(position);
            attachedGaugebar.setVisibleCountEx(visibleCount);
            // and show it
            attachedGaugebar.show();
        } else {

            // Hide this gaugebar
            attachedGaugebar.hide();
        }
        // Refresh (draw) the gaugebar
        attachedGaugebar.refresh();

    } // end: void calculateGaugebarValues()

    //------------------------------------------------------------------------

    /** Detach the attached gaugebar.
      *
    */
    public XwGaugebar detachGaugebar() {

        // Clear the gaugebar's attached flag so another list can attach it.
        if ( attachedGaugebar != null ) {
            attachedGaugebar.setAttached(false);
        }

        // Inform the visualizer
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "detachGaugebar");
            visWManager.distributeEventWidgetChange(data);
        }//end if

        // Returns the previously attached gaugebar, or null if none was attached.
        XwGaugebar theGaugebar = attachedGaugebar;

        attachedGaugebar = null;

        return theGaugebar;

    } // end: public XwGaugebar detachGaugebar()

    //------------------------------------------------------------------------

    /** Return the size of the viewport.
      *
    */
    public int getViewPortSize() {

        // This is the cached value from the last setHeight or setListElementHeight. It is 1 until
        // either of them is called.
        return visibleListElements;

    } // end: public int getViewPortSize()

    //------------------------------------------------------------------------

    /** if the Visualizer is running, synchronize this list with it
      *
    */

    public void syncWithVisualizer() {

        // Sync common settings
        syncBasicsWithVisualizer();

        // Sync for focus info
        if (isFocused ()) {
            syncFocus();
        }

        // Replays the list's current state to the visualizer as a sequence of calls. Items go in
        // MD order, so each replayed append lands at the same position.
        IListItem[] mdListItems = getMdList().getItems();
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();


         if (mdListItems.length > 0) {
             // Distribute a "createNewListElement" call for each list entry
            for (int idx = 0; idx < mdListItems.length; idx++) {
                // get the corresponding XwListElement
                XwListElementImpl listElement =
                                 (XwListElementImpl) mdListItems[idx].getReference();
                 // Distribute the RPC to the clients
                 RPCDataContainerImpl data = getRPCDataContainer();
                 // No position parameter is sent, so the replayed call adds to the end. This
                 // relies on the items being replayed in order.
                 data.setClassMethodNames(myClassName, "createNewListElement");
                 visWManager.distributeEventWidgetChange(data);
                // Now sync this entry with the visualizer
                 listElement.synchXwListElement();
            }

            // Sync select
            XwListElement selListElement = getSelectedListElement();
            if (selListElement != null ) {
                RPCDataContainerImpl data = getRPCDataContainer();
                data.setClassMethodNames(myClassName, "select");
                data.setParam(1,
                              selListElement,
                              (xwListElementClass == null) ?
                              (xwListElementClass = classForName("com.siemens.fsp.epos.ws.XwListElement")) :
                              xwListElementClass);
                visWManager.distributeEventWidgetChange(data);
           }

        }//end if

        // The gaugebar is replayed after the elements, so its values are computed against the full
        // content.
        if (attachedGaugebar != null) {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames(myClassName, "attachGaugebar");
            data.setParam(1,
                          attachedGaugebar,
                          (xwGaugebarClass == null) ?
                          (xwGaugebarClass = classForName("com.siemens.fsp.epos.ws.XwGaugebar")) :
                          xwGaugebarClass);
            visWManager.distributeEventWidgetChange(data);
        }

        // The numeric selection index is sent last and overrides any earlier select replay.
        syncSelectIndex();
    }

    /**
     * Sends the MD selection index in the select(int) form, without a visualizer check. Callers
     * decide whether the visualizer is accepting data.
     */
    private void syncSelectIndex() {
      RPCDataContainerImpl data = getRPCDataContainer();
      data.setClassMethodNames(myClassName, "select");
      data.setParam(1,
                    new Integer(getSelectionIndex()),
                    int.class);
      VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
      visWManager.distributeEventWidgetChange(data);
    }


    public int getSelectionIndex() {
        return listMD.getSelectionIndex();
    }

    public void select(int index) {
      if (Widgets.LOGGER.isLoggable(Level.INFO)) {
        Widgets.LOGGER.logp(Level.INFO, getClass().getName(),
                    "select", "List item nr. " + index);
      }
      // The index is passed to the MD list unchanged. Unlike the disabled check in
      // select(XwListElement), no check is made here.
      listMD.setSelectionIndex(index);
      // Inform the visualizer
      VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
      if (visWManager.isVisualizerAcceptingData()) {
        syncSelectIndex();
      }//end if

      // re-calculate the Values of the Gaugebar if attached
      if (attachedGaugebar != null) {
        calculateGaugebarValues();
      }
    }

    public boolean isCornerCurved(int idCorner) {
      return false;
    }

    public void setCornerCurved(int idCorner, boolean cornerCurved) {
    }

    /**
     * The list provides no MD widget container.
     * @return always <code>null</code>.
     */
    public IWidgetContainer getMdWidgetContainer() {
      // Returning null makes the XwListImpl constructor reject a list as the parent of another
      // list.
      return null;
    }

    public void accept(final WidgetVisitor widgetVisitor) {
      widgetVisitor.visit(this);
    }

    /** Cached class objects, loaded on first use.
      */
    static Class xwListElementClass;
    static Class xwGaugebarClass;

    /** Helper method that loads a class by its name.
      */
    static Class classForName(String className) {
       try {
           // Wrapping the checked exception in an error lets the cached class lookups in the
           // setParam calls stay free of exception handling.
           return Class.forName (className);
        } catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }//end try catch
    }// end classForName() helper

} // end: public class XwListImpl
