package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IContainer;
import com.siemens.fsp.epos.ws.mw.IGraphic;
import com.siemens.fsp.epos.ws.mw.ILabel;
import com.siemens.fsp.epos.ws.mw.IListItem;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.IShell;
import com.siemens.fsp.epos.ws.mw.IWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a SingleSelectionList that is also a container for labels and graphics; its selection,
 * dirty state and scrolling are delegated to the owning list.
 */
class ListItem extends Widget implements IListItem, IContainer {
  protected Object fReference;
  protected int fIndx;
  protected SingleSelectionList fList;
  protected List fChildren = new ArrayList();

  protected ListItem(SingleSelectionList aList) {
    fList = aList;
    // Must run after fList is set, because it reads the list attributes.
    inheritAttributes();
  }

  //copy some of the listAttributes to the widget attributes,
  //so that it is available
  protected void inheritAttributes() {
    // set the attributes
    ListAttribute lattr = (ListAttribute)fList.getListAttributes();
    // Attributes not set on the item fall back to the list's attributes.
    fAttributes.setParentAttributes(lattr);
    // cell background colors for even and odd rows
    fAttributes.setColor(4,
                         lattr.getColorCellBackground(0));
    fAttributes.setColor(5,
                         lattr.getColorCellBackground(1));
  }

  /**
   * Frees only the children; the item itself holds no resources of its own here.
   */
  public void freeResources() {
    for (int i = 0; i < fChildren.size(); i++) {
      Widget w = (Widget)fChildren.get(i);
      w.freeResources();
    }
  }

  protected int getCellHeight() {
    return fAttributes.getBoundingBox().height;
  }

  /**
   * Vertical pitch of one row, cell height plus the list's item gap; e.g. height 40 and gap 2 give
   * 42.
   */
  protected int getHeightAndGap() {
    return getCellHeight() + fList.getListAttributes().getItemGap();
  }


  protected void setItemSize(int w, int h) {
    fAttributes.setBoundingBox(0, 0, w, h);
    // A fresh geometry object is created, so an earlier y offset set by manageItem is dropped
    // until the next manage.
    this.fDrawCoords = new ContainerGeometry();
    fDrawCoords.width = w;
    fDrawCoords.height = h;
  }

  /**
   * Item origin is reset to 0,0 while children are laid out, so adjustChild adds yOffset exactly
   * once; the real offset is stored only afterwards.
   */
  protected void manageItem(int yOffset) {
    this.fDrawCoords.y = 0;
    this.fDrawCoords.x = 0;
    for (int i = 0; i < fChildren.size(); i++) {
      Widget w = (Widget)fChildren.get(i);
      // Each child gets a new geometry so that its previous absolute position is not reused by
      // manage.
      w.fDrawCoords = new ContainerGeometry();
      w.manage();
      adjustChild(w, yOffset);
    }
    fAttributes.getBoundingBox().y = yOffset;
    this.fDrawCoords.y = yOffset;
  }

  /**
   * Places a child at item origin plus border, child offset, and the list and item margins, then
   * clips it to the item rectangle shifted by offset.
   */
  private void adjustChild(Widget itemChild, int offset) {
    ContainerGeometry geo = itemChild.getDrawCoordinates();
    ContainerGeometry itemGeo = getDrawCoordinates();
    BmgPoint margins = fList.getAttributes().getMargins();
    BmgPoint itemMargins = getAttributes().getMargins();
    int marginsX = margins.x + itemMargins.x;
    int marginsY = margins.y + itemMargins.y;
    BmgRectangle box = itemChild.getBoundingBox();
    int border = fAttributes.getBorderSize();
    int left = itemGeo.x + border;
    int top = itemGeo.y + border + offset;
    // Child size is capped to the inner cell; e.g. width 200, border 2 and child width 250 give
    // 196.
    int width = Math.min(itemGeo.width - 2 * border, box.width);
    int height = Math.min(itemGeo.height - 2 * border, box.height);
    geo.x = left + box.x + marginsX;
    geo.y = top + box.y + marginsY;
    geo.width = width;
    geo.height = height;
    // Clip width and height subtract one border only, while the size above subtracts two.
    geo.intersect(itemGeo.x, itemGeo.y + offset,
                  itemGeo.width - border, itemGeo.height - border);
  }

  public int getIndex() {
    return fIndx;
  }

  public Object getReference() {
    return fReference;
  }

  // delivers true if this item is the list's selected item
  public boolean isSelected() {
    // Identity comparison: only the very instance held by the list counts as selected.
    if (fList.fSelected == this) {
      return true;
    }
    return false;
  }

  protected boolean isInViewport() {
    return (fList.getRenderer().isInViewport(this));
  }

  protected void drawYourself(BmgGC gc, int absX, int absY) {
    ContainerGeometry myGeo = getDrawCoordinates();
    int left = myGeo.x;
    int top = myGeo.y;
    // Background and border are repainted only when dirty; children are always drawn and decide
    // for themselves.
    if (isDirty()) {
      BmgRectangle box = fAttributes.getBoundingBox();
      gc.setColor(getStateBGColor());
      // The clip restricts the fill to this cell and stays set while the children are drawn.
      gc.setClipRectangle(left, top, box.width, box.height);
      // fill the cell with the background color of the current state
      gc.fillRectangle(left, top, box.width, box.height);
      drawCellBorder(gc, left, top, box.width, box.height);
    }
    drawChildren(gc, left, top);
    clearDirty();
  }

  protected BmgOverlay getOverlay() {
    return fList.getOverlay();
  }

  /**
   * define a clip rectangle in the gc so that only the content
   * of one cell is drawn. Assuming that viewport is not taller then cell height.
   *
   * @param gc
   * @param dx UL x
   * @param dy UL y
   * @param pClipWidth
   * @param pClipHeight
   * @param offset
   */
  protected void setItemClipRectangle(BmgGC gc, int dx, int dy, int pClipWidth, int pClipHeight, int offset) {
    // Clip starts at the cell top but never above dy; a negative offset (cell scrolled partly out)
    // is raised to dy.
    int clipTop = offset + dy;
    if (clipTop < dy) {
      clipTop = dy;
    }
    int clipBottom = offset + dy + this.getCellHeight();
    int clipHeight;
    // Clip height is cut off at the bottom of the clip area; e.g. dy 0, clip height 100, offset
    // 80, cell 40 gives clip 80..100, height 20.
    if (clipBottom > (dy + pClipHeight)) {
      clipHeight = dy + pClipHeight - clipTop;
    } else {
      clipHeight = clipBottom - clipTop;
    }
    gc.setClipRectangle(dx,
                        clipTop,
                        pClipWidth,
                        clipHeight);
  }

  protected void setIndx(int indx) {
    fIndx = indx;
  }

  // Sets the model object
  public void setReference(Object aModel) {
    fReference = aModel;
  }

  protected void drawChildren(BmgGC gc, int x, int y) {
    for (int i = 0; i < fChildren.size(); i++) {
      Widget w = (Widget)fChildren.get(i);
      ContainerGeometry geo = w.getDrawCoordinates();
      w.drawYourself(gc, geo.x, geo.y);
    }
  }

  protected BmgColor getStateBGColor() {
    return fAttributes.getColorBackground(getStateValid());
  }


  /**
   * Selection by the list wins over the stored state and yields 1; otherwise the stored state (0
   * default, 2 focussed, 3 disabled) is used.
   */
  protected int getStateValid() {
    if (isSelected()) {
      // selected state
      return IAttributes.STATE_SELECTED;
    }

    int state = fAttributes.getSelectionState();
    return state;
  }

  protected void drawCellBorder(BmgGC gc, int left, int top, int width, int height) {
    int size = fAttributes.getBorderSize();
    int myState = getStateValid();
    int style = fAttributes.getBorderStyle(myState);
    // style 13: no border
    if (size != 0 &&
        style != IAttributes.LINE_NONE) {
      BmgColor col = fAttributes.getColorBorder(myState);
      // calculate offsets for left, right and bottom
      int offs = size - 1;
      int x2 = left + width - 1;
      int y2 = top + height - 1;
      gc.setColor(col);
      // Each pass draws one inward pixel ring, so a border of size n is n pixels thick on every
      // side.
      for (int i = 0; i < size; i++) {
        // top
        fList.drawLine(gc, style, left, top + i, x2, top + i);
        // left
        fList.drawLine(gc, style, left + i, top + offs, left + i, y2);
        // mid bottom
        fList.drawLine(gc, style, left, y2 - i, x2, y2 - i);
        // right
        fList.drawLine(gc, style, x2 - i, top, x2 - i, y2);
      }
    }
  }

  /**
   * Adds an IGraphic object to this IContainer.
   *
   * @param id the ID of the IGraphic object that will be placed at the
   *           specified position.
   * @param img the image that needs to be drawn on the IContainer.
   * @param xPos an X-ordinate value relative to the IContainer of the
   *             upper left hand corner of the widget on the container.
   * @param yPos an Y-ordinate value relative to the IContainer of the
   *             upper left hand corner of the widget on the container.
   * @return a IWidget object representing the IGraphic that was added
   */
  public IGraphic addGraphic(String id, BmgImage img, int xPos, int yPos) {
    // Width and height 0; the real size is set during layout.
    Graphic w = new Graphic(xPos, yPos, 0, 0);
    w.setID(id);
    w.setImage(img);
    addChild(w);
    return w;
  }

  protected void addChild(Widget w) {
    // Marks the item dirty so the next draw repaints the background under the new child.
    fAttributes.setDirty();
    w.setParent(this);
    fChildren.add(w);
  }

  /**
   * Adds an ILabel object to this IItem.
   *
   * @param id the ID of the object that will be placed at the
   *           specified position.
   * @param text the text that needs to be drawn on the screen.
   * @param xpos an X-ordinate value relative to the IListItem of the
   *             upper left hand corner of the widget on the screen.
   * @param ypos an Y-ordinate value relative to the IListItem of the
   *             upper left hand corner of the widget on the screen.
   * @return an ILabel object representing the ILabel that was added
   */
  public ILabel addLabel(String id, String text, int xpos, int ypos) {
    LabelWidget lbl = new LabelWidget(xpos, ypos, 0, 0);
    lbl.setID(id);
    lbl.setText(text);
    addChild(lbl);
    return lbl;
  }

  /**
   * Returns the drawable element embedded inside this IContainer with the
   * ID specified.
   *
   * @param id the ID of the embedded drawable element to be looked for.
   * @return the drawable element corresponding to the ID specified. It returns null if the
   *         embedded drawable element was not found.
   */
  public IWidget getElement(String id) {
    for (int i = 0; i < fChildren.size(); i++) {
      // Each child is asked itself, so nested widgets with the id are found too; the first match
      // in child order wins.
      GraphicObject w = (GraphicObject)fChildren.get(i);
      IWidget res = w.getWidget(id);
      if (res != null) {
        return res;
      }
    }
    return null;
  }


  protected ContainerGeometry getDrawCoordinates() {
    return fDrawCoords;
  }

  public IScreen getScreen() {
    return fList.getScreen();
  }

  public IAttributes getContainerAttributes() {
    return fAttributes;
  }

  public void refresh() {
      fList.refreshItem(this);
  }


  /**
   * Children are reset only when leaving selected (1) or disabled (3); a focus change (2) does not
   * touch them.
   */
  public void setDefaultState() {
    int oldState = fAttributes.getSelectionState();
    fAttributes.setSelectionState(IAttributes.STATE_DEFAULT);
    // reset the children if the item was selected or disabled
    if (oldState == IAttributes.STATE_SELECTED ||
            oldState == IAttributes.STATE_DISABLED) {
      // Sets the stored state to 0; the selected look can still be shown afterwards while the list
      // keeps this item as its selection.
      distributeState(IAttributes.STATE_DEFAULT);
    }
  }

  public void setDisabled() {
    boolean wasSelected = isSelected();
    fAttributes.setSelectionState(IAttributes.STATE_DISABLED);
    distributeState(IAttributes.STATE_DISABLED);
    // A disabled item cannot stay selected, so the list moves its selection on.
    if (wasSelected) {
      fList.selectNextItem();
    }
  }

  public void setFocussed() {
    fAttributes.setSelectionState(IAttributes.STATE_FOCUSSED);
  }

  public void setSelected() {
    // Disabled items, including ones disabled through a parent, ignore selection.
    if (!isDisabled()) {
      fList.updateSelection(this);
      distributeState(IAttributes.STATE_SELECTED);
    }
  }

  public boolean isDisabled() {
    // Checked through the tree, so a disabled ancestor also disables this item.
    return fAttributes.flagInTree(IAttributes.STATE_DISABLED);
  }

  public boolean isInDefaultState() {
    if (fAttributes.getSelectionState() ==
                IAttributes.STATE_DEFAULT) {
      return true;
    }
    return false;
  }

  protected void distributeState(int state) {
    // set selection state of all children
    for (int i = 0; i < fChildren.size(); i++) {
      ((Widget)fChildren.get(i)).fAttributes.setSelectionState(state);
    }
  }


  public IContainer getParent() {
    return fList.getParent();
  }

  public IShell getShell() {
    return fList.getScreen().getShell();
  }

  public void manage() {}

  protected boolean isDirty() {
    // The item is redrawn whenever its parent or the whole list is dirty, not only on its own
    // changes.
    if ((fParent != null && ((Drawable) fParent).isDirty()) ||
         fList.isDirty()) {
      return true;
    }
    return fAttributes.isDirty();
  }

  protected void clearDirty() {
    fAttributes.clearDirty();
  }
}
