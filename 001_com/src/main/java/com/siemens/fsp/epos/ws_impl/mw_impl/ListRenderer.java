package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IListAttribute;
import com.siemens.fsp.epos.ws.mw.IListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * this class keeps track of the positions of the list items
 * and of the offset of the viewport.<br>
 * <p/>
 * It will handle, that selecting an item will scroll the viewport.
 */
class ListRenderer {
  /**
   * Keeps the items, their stacked y positions and the scroll offset of the viewport into that
   * canvas.
   */
  private BmgRectangle fViewGeometry;
  private SingleSelectionList fParent;
protected List fItems = new ArrayList();
  private int fViewOffset = 0;
  private int fCanvasHeight = 0;
  private boolean fListChanged = true;

  protected ListRenderer (SingleSelectionList aParent) {
    super();
    fParent = aParent;
  }

  /**
   * determines the dimensions of the items at this time
   */
  protected void manage() {
    // calculate the canvas height
    int h;
    IListAttribute listAttribute = fParent.getListAttributes();
    int gap = listAttribute.getItemGap();
    int border = listAttribute.getBorderSize();
    ListItem selected = null;
    fCanvasHeight = 0;
    // Every re-manage scrolls back to the top before the selected item is moved into view again.
    fViewOffset = 0;
    for (int i = 0; i < fItems.size(); i++) {
      ListItem item = getItem(i);
      h = item.getCellHeight() + gap;
      // Items are placed top to bottom; each starts at the running canvas height, which grows by
      // cell height plus gap.
      item.fIsManaged = false;
      item.manageItem(fCanvasHeight);
      fCanvasHeight += h;
      if (item.isSelected()) {
        selected = item;
      }
    }
    // No gap after the last item; an empty list ends up with -gap, and the max below raises it.
    fCanvasHeight -= gap;

    // set the viewport
    fViewGeometry = new BmgRectangle(0, 0, 0, 0);
    fViewGeometry.width = listAttribute.getBoundingBox().width;
    // The viewport is the list box without its top and bottom border.
    fViewGeometry.height = listAttribute.getBoundingBox().height - 2 * border;
    //ATTN: when having only 2 items 50 each in a viewport of 100 pixel height
    //then mViewport height < mCanvasHeight
    fCanvasHeight = Math.max(fCanvasHeight, fViewGeometry.height);
    if (selected != null) {
      moveIntoViewPort (selected);
    }
    fListChanged = false;
  }

  protected int getCanvasHeight() {
    return fCanvasHeight;
  }

  private int getTotalCellHeight() {
    return ((ListItem) fItems.get(0)).getHeightAndGap();
  }

  /**
   * scroll so that the bottom of the item is at the bottom of the viewport.
   */
  protected void placeAtBottom(ListItem aItem) {
    BmgRectangle l = getGeometry();
    ContainerGeometry itemGeo = aItem.getDrawCoordinates();
    int pItemHeight = aItem.getCellHeight();
    int itemBottom = itemGeo.y + pItemHeight;
    // Delta is positive when the item ends below the viewport, which scrolls down.
    int viewportBottom = l.y + l.height + fViewOffset;
    //compute new view offset:
    int delta = itemBottom - viewportBottom;
    scrollY(delta);
  }

  /**
   * scroll so that the top of the item is at the top of the viewport.
   */
  protected void placeAtTop(ListItem aItem) {
    BmgRectangle l = getGeometry();
    ContainerGeometry itemGeo = aItem.getDrawCoordinates();
    //compute new view offset:
    int delta = itemGeo.y - (l.y + fViewOffset);
    scrollY(delta);
  }

  protected BmgRectangle getGeometry() {
    return fViewGeometry;
  }

  protected boolean isInViewport(ListItem aItem) {
    BmgRectangle l = getGeometry();
    ContainerGeometry itemGeo = aItem.getDrawCoordinates();
    int top = l.y + fViewOffset;
    int bottom = top + l.height;
    int itemBottom = itemGeo.y + aItem.getCellHeight();
    // True for partial overlap too; fully visible is not required.
    boolean isInView = ((itemGeo.y < bottom) && (itemBottom > top));
    return isInView;
  }

  protected ListItem getItemVisibleAtBottom() {
    if (fItems.size() == 0) {
      return null;
    }
    BmgRectangle l = getGeometry();
    int top = l.y + fViewOffset;
    int yBottom = l.height + top;

    for (Iterator itemIt = fItems.iterator(); itemIt.hasNext(); ) {
      ListItem item = (ListItem)itemIt.next();
      ContainerGeometry itemGeo = item.getDrawCoordinates();
      // Returns the first item whose bottom reaches the viewport bottom, or the last item if none
      // does.
      if ((itemGeo.y + item.getCellHeight()) >= yBottom) {
        return item;
      }
    }
    return (ListItem) fItems.get(fItems.size() - 1);
  }

  /**
   * @return null if <code>fItems.size() == 0</code>
   */
  protected ListItem getItemVisibleAtTop() {
    if (fItems.size() == 0) {
      return null;
    }
    ListItem topMostWidget = null;
    topMostWidget = (ListItem) fItems.get(0);
    int top = getGeometry().y + fViewOffset;
    Iterator itemIt = fItems.iterator();
    while (itemIt.hasNext()) {
      ListItem item = (ListItem)itemIt.next();
      int itemTop = item.getDrawCoordinates().y;
      // Returns the last item starting at or above the viewport top, i.e. the one cut by or
      // touching the top.
      if (itemTop > top) {
        return topMostWidget;
      }
      topMostWidget = item;
    }
    return topMostWidget;
  }

  /**
   * @return the index, or -1 if no item is at the given position
   */
  public int findItemAt(int x, int y) {
    for (Iterator itemIt = fItems.iterator(); itemIt.hasNext(); ) {
      ListItem item = (ListItem)itemIt.next();
      ContainerGeometry itemGeo = item.getDrawCoordinates();
      int absoluteTop =
              itemGeo.y +
              fParent.getDrawCoordinates().y -
              fViewOffset;
      int h = item.getHeightAndGap();
      // Both bounds are inclusive and the gap counts, so a y on a shared boundary hits the earlier
      // item.
      if ((y >= absoluteTop) && (y <= (absoluteTop + h))) {
        return item.getIndex();
      }
    }
    return -1;
  }

  /**
   * ensure that the item becomes fully visible in the fViewport.
   */
  public void moveIntoViewPort (ListItem item) {
    BmgRectangle l = getGeometry();
    ContainerGeometry itemGeo = item.getDrawCoordinates();
    int top = getGeometry().y + fViewOffset;
    int bottom = l.height + top;
    // An item taller than the viewport is aligned to the top, so its beginning stays visible.
    if (itemGeo.y < top) {
      placeAtTop(item);
    } else {
      //check the bottom
      if ((itemGeo.y + itemGeo.height) > bottom) {
        placeAtBottom(item);
      }
    }
  }

  protected void scrollY (int dy) {
    int viewportHeight = getGeometry().height;
    int newScrolledY = fViewOffset + dy;

    // The offset is clamped to 0..canvasHeight-viewportHeight; e.g. canvas 300 and view 100 allow
    // 0..200.
    if (newScrolledY < 0) {
      newScrolledY = 0;
    }
    if (newScrolledY > (getCanvasHeight() - viewportHeight)) {
      newScrolledY = getCanvasHeight() - viewportHeight;
    }
    // Repaint is requested only when the offset really changes.
    if (newScrolledY != fViewOffset) {
      fViewOffset = newScrolledY;
      fParent.markDirty();
    }
  }

  protected int numberOfVisibleItems () {
    if (fItems.size() == 0) {
      return 0;
    }
    int h = getTotalCellHeight();
    // Whole rows only, measured with the first item's height and gap; e.g. 100 / 42 gives 2.
    return fViewGeometry.height / h;
  }

  protected ListItem getItem (int indx) {
    if (fItems.size() > indx && indx >= 0) {
      return (ListItem) fItems.get(indx);
    } else {
      return null;
    }
  }

  protected int removeItem (int pIndex) {
    // Throws for an index out of range; getItem only returns null.
    fItems.remove(pIndex);
    return updateIndizes(pIndex);
  }

  protected int updateIndizes(int start) {
    int max = fItems.size();
    for (int i = start; i < max; i++) {
      ListItem f = (ListItem) fItems.get(i);
      f.setIndx(i);
    }
    fListChanged = true;
    return max;
  }

  /**
   * put the items in the same order as in the given list
   * @param referenceObjects a List containing the objects to compare.
   * Objects given must be comparable to the object references of the list display (by equals())
   * @return the number of items which were moved to the front of the list
   */
  protected int resortItemsByReference(List referenceObjects) {
    int max = referenceObjects.size();
    int indx = 0;
    for (int i = 0; i < max; i++) {
      Object ref = referenceObjects.get(i);
      // Matched items are swapped to the front in reference order; unmatched references leave the
      // position unchanged.
      indx = sort(ref, indx);
    }
    return indx;
  }

  protected int sort (Object reference, int startIndx) {
    ListItem item;
    for (int i = startIndx; i < fItems.size(); i++) {
      item = (ListItem) fItems.get(i);
      Object ref = item.getReference();
      if (ref != null && ref.equals(reference)) {
        // The moved item and the item swapped back to position i both get their new index.
        item.setIndx(startIndx);
        Object swappedItem = fItems.set(startIndx, item);
        fItems.set(i, swappedItem);
        ((ListItem) swappedItem).setIndx(i);
        if (i != startIndx) {
          fListChanged = true;
        }
        ++startIndx;
        return startIndx;
      }
    }
    fListChanged = true;
    return startIndx;
  }

  /**
   * add an item at a specified index
   * @param pos defines the index of the Item after adding
   * must not exceed the size of the list.
   * If this index is greater than the size of the list, then it is just assumed
   * to be at the end of the list. This call does NOT adjust the positions of text and
   * does NOT set the position of the item in the viewport.
   *
   * @return the new item
   */
  protected ListItem addItem (int pos) {
    ListItem l;
    int max = getItems().size();
    int nbr;
    // A pos beyond the size appends; a negative pos reaches List.add and throws.
    if (max - pos < 0) {
      nbr = max;
    } else {
      nbr = pos;
    }
    l = new ListItem(fParent);
    l.setIndx(nbr);
    setItemGeometry(l);
    fItems.add(nbr, l);
    // Items after the insert are renumbered; the new item already got nbr.
    updateIndizes(nbr + 1);
    return l;
  }

  // also used to update geometries
  protected void setItemGeometry(ListItem l) {
    IListAttribute attr = fParent.getListAttributes();
    int cHeight = attr.getItemHeight();
    int cx = attr.getBorderSize();
    int cWidth = attr.getBoundingBox().width - (2 * cx);

    l.setItemSize(cWidth, cHeight);
  }

  /**
   * sets the list to the specified one
   */
  protected void setItems (List itemList) {
    // The given list is used as is; indices and the changed flag are not updated.
    fItems = itemList;
  }

  protected void clearList() {
    fViewOffset = 0;
    fItems.clear();
    fListChanged = true;

  }

  protected List getItems() {
    return fItems;
  }

  protected ListItem getLastItem() {
    int last = fItems.size() - 1;
    return getItem(last);
  }

  protected IListItem[] getItemArray() {
    // Array type is ListItem[], so toArray can store the items without a cast.
    IListItem[] res = new ListItem[fItems.size()];
    fItems.toArray(res);
    return res;
  }

  protected int getViewOffset () {
    return fViewOffset;
}

  protected ListItem getItemByReference (Object ref) {
    if (ref == null) {
      return null;
    }
    for (int i = 0; i < fItems.size(); i++) {
      ListItem item = (ListItem) fItems.get(i);
      Object itemRef = item.getReference();
      if (itemRef != null && itemRef.equals(ref)) {
        return item;
      }
    }
    return null;
  }

  public boolean hasChangedList() {
    return fListChanged;
  }

}
