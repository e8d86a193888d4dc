/*
 * Implements a single-selection list widget whose items live in a ListRenderer, while a
 * SingleSelectionEditor tracks the item count and the cursor. drawYourself paints every item into
 * an off-screen image (fCache), and an overlay shows only the band of that image at the renderer's
 * view offset, which scrolls the list without repainting it. For a non-null item, setSelectedItem
 * only asks the item to select itself; fSelected, the cursor and scrolling into view are updated
 * in updateSelection. The editor's item count must match the renderer's list, so every add and
 * remove path adjusts both. Mouse press and release fire SelectionCallback events that carry the
 * index of the item hit.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IFocusChangeCallback;
import com.siemens.fsp.epos.ws.mw.IList;
import com.siemens.fsp.epos.ws.mw.IListAttribute;
import com.siemens.fsp.epos.ws.mw.IListItem;
import com.siemens.fsp.epos.ws.mw.IMouseCallback;

import java.util.ArrayList;
import java.util.List;

class SingleSelectionList extends FocusWidget implements IList {

    /**
     * Holds the item list, the layout, the canvas height and the vertical view offset used by
     * every drawing and scrolling method.
     */
    protected ListRenderer fRenderer = new ListRenderer(this);
	/**
	 * Assigned to an item only in updateSelection, and cleared to null by removeAll, removeItem
	 * and setSelectedItem(null).
	 */
	protected ListItem fSelected;
	protected SingleSelectionEditor fEditor;

	/**
	 * Off-screen image as tall as the whole canvas; fCacheHolder is a one-slice animation that
	 * binds it to fOverlay, which clips it to the visible band.
	 */
	private BmgImage fCache;
	private BmgOverlay fOverlay;
	private BmgAnimation fCacheHolder;


	public SingleSelectionList() {
		initialize();
	}

	public SingleSelectionList(int x, int y, int width, int height) {
		super(x, y, width, height);
		initialize();
	}

	/* Draws the border and the items into the cache, then updates the
	 * visible part of the cache.
	 */
	protected synchronized void drawYourself(BmgGC gc, int x, int y) {

		ContainerGeometry geo = getDrawCoordinates();

		// A zero-sized widget draws nothing and keeps its dirty flag, so the next draw after a
		// resize repaints fully.
		if (geo.height == 0 || geo.width == 0)
			return;

		if (fRenderer.hasChangedList()) {
			// Must come before fCache is used, because manage may replace the cache with a taller
			// one through verifyCacheSize.
			manage();
		}

		BmgRectangle bbox = getBoundingBox();

		if (isDirty()) {
			setClipRectangle(gc, x, y);
			drawBorder(gc, x, y, bbox.width, bbox.height);
		}

		int cacheX = 0;
		int cacheY = fRenderer.getViewOffset();

		BmgGC cacheGC = fCache.getGC();

		if (isDirty()) {
			cacheGC.setColor(getStateBGColor());
			// Clears only the band at the view offset, in cache coordinates: with offset 40 and
			// height 100, cache rows 40 to 139 are filled.
			cacheGC.fillRectangle(cacheX, cacheY, bbox.width, bbox.height);
		}

		// A list with no selection has its first enabled item selected before the items are drawn.
		enforceSelection();

		drawItemsIn(cacheGC, cacheX, cacheY);

		cacheGC.dispose();

		// The overlay is moved after the cache is painted; the dirty flag is cleared last so every
		// isDirty check above saw the same state.
		updateViewPort();
        clearDirty();
	}

	protected void updateViewPort() {
		int deltaY = fRenderer.getViewOffset();
		int border = fAttributes.getBorderSize();
		BmgRectangle bbox = getBoundingBox();
		BmgPoint drawOrigin = getDrawOrigin();
		// The origin is shifted up by the offset so that cache row deltaY lands just inside the
		// border: with draw y 100, border 1 and offset 30, top is 71 and row 30 appears at y 101.
		int top = drawOrigin.y - deltaY + border;
		int left = drawOrigin.x + border;
		fOverlay.setOrigin(left, top);
		fOverlay.setClipRectangle(0, deltaY, bbox.width - 2 * border, bbox.height - 2 * border);
		// Runs the single slice once so the overlay shows the current cache contents.
		fCacheHolder.start(0, 0, 1);
		fOverlay.setVisible(true);
	}

	protected void drawItemsIn(BmgGC gc, int x, int y) {

		// Loops to the editor's count rather than items.size(), so the two must agree or get(i)
		// fails.
		int  max = fEditor.getVisibleItemCount();
		List items = fRenderer.getItems();

		for (int i = 0; i < max; i++) {
			ListItem item = (ListItem) items.get(i);
			if (fRenderer.isInViewport(item)) {
				item.drawYourself(gc, x, y);
			}
		}
	}

	protected ListRenderer getRenderer() {
		return fRenderer;
	}

	public void freeResources() {
		List items = fRenderer.getItems();

		for (int i = 0; i < items.size(); i++)
			((ListItem) items.get(i)).freeResources();
	}

	/* @see IList */
	public void setItems(String[] text) {
		// removeAll frees the old items and zeroes the count before the renderer gets a fresh
		// empty list.
		removeAll();
		fRenderer.setItems(new ArrayList<ListItem>());

		if (text == null)
			return;

		for (int i = 0; i < text.length; i++)
			addItem(text[i]);

		// Each addItem call already raised the count from zero, so this sets the same value again.
		fEditor.setVisibleItemCount(text.length);
		setSelectedItem(fRenderer.getItem(0));
	}

	/* @see IList */
	public IListItem[] getItems() {
		return fRenderer.getItemArray();
	}

	/* @see IList */
	public int getSelectionIndex() {
		// -1 signals that nothing is selected.
		if (fSelected == null)
			return -1;
		else
			return fSelected.getIndex();
	}

	/* @see IList */
	public void setSelectionIndex(int nbr) {
		ListItem sel = fRenderer.getItem(nbr);

		// An index for which the renderer returns null leaves the selection unchanged.
		if (sel == null)
			return;
		setSelectedItem(sel);
	}

	public void manage() {
		// Coordinates come first, then the renderer layout, then the cache is grown to the new
		// canvas height; the list is then flagged as managed and dirty for a full repaint.
		translateCoordinates();
		fRenderer.manage();
		verifyCacheSize();
		fIsManaged = true;
        markDirty();
	}

	protected BmgOverlay getOverlay() {
		return fOverlay;
	}

	private void createOverlay() {
		// The overlay is created once and attached under the widget's own overlay; the cache is
		// replaced on every call.
		if (fOverlay == null) {
			fOverlay = new BmgOverlay(null, false); 
			super.getOverlay().addOverlay(fOverlay);
		}

		if (fCache != null) {
			// The old holder is detached and disposed before the image it shows is disposed.
			fCacheHolder.removeOverlay(fOverlay);
			fCacheHolder.dispose();
			fCache.dispose();
		}

		int dx = fAttributes.getBorderSize();
		// The width excludes the border on both sides; the height is the full canvas height, not
		// the visible height.
		fCache = createGraphicsBuffer(fDrawCoords.width - 2 * dx,
                        fRenderer.getCanvasHeight(), -1);

		fCacheHolder = new BmgAnimation(1);
		fCacheHolder.setSlice(0, fCache, 0, 0, 255, 0, 0, fCache.getWidth(),
                        fCache.getHeight(), 1, 0);
		fCacheHolder.addOverlay(fOverlay);
	}

	private synchronized void verifyCacheSize() {
		int cacheHeight = 0;

		if (fCache != null)
			cacheHeight = fCache.getHeight();

        int listHeight = fRenderer.getCanvasHeight();

		// The cache only grows: it is rebuilt when shorter than the canvas and never shrunk; a
		// null cache counts as height 0.
		if (cacheHeight < listHeight)
			createOverlay();
	}

	public void setFocussed() {
		enforceSelection();
		requestFocusGain(IFocusChangeCallback.CB_MANUAL);
	}

	public void setActivated(int x, int y) {

		// The hit index is computed before any selection change, and the event reports it even
		// when auto activation is off.
		int res = findItemFromPointer(x, y);

		if (fAutoActivation) {
			setSelectionIndex(res);
			enforceSelection();
			prepareForActivation();
			refresh();
		}
		triggerSelectionEvent(IMouseCallback.CB_PRESSED, res, x, y);
	}

	protected int findItemFromPointer(int x, int y) {
		return fRenderer.findItemAt(x, y);
	}

	protected void setSelectedItem(ListItem item) {

		// Null clears the selection and puts the editor cursor at 0.
		if (item == null) {
			fSelected = null;
			fEditor.setCursor(0, 0);
			return;
		}

		// Disabled items are ignored and the current selection stays.
		if (item.isDisabled())
			return;

		// The previous item is given the container's selection state before the new item selects
		// itself.
		if (fSelected != null)
			fSelected.distributeState(
					fSelected.getContainerAttributes().getSelectionState());

		item.setSelected();
		fAttributes.setDirty();
	}

	protected void updateSelection(ListItem item) {
		fSelected = item;
		fEditor.setCursor(item.getIndex(), 0);

		// Scrolling into view only happens after manage has run.
		if (fIsManaged)
			fRenderer.moveIntoViewPort(item);
	}

	public void setDeactivated(int x, int y) {
		if (fAutoActivation) {
			restorePreActivationState();
			refresh();
		}
		// A release inside the widget reports the item under the pointer; a release outside
		// reports index -1 with CB_RELEASE_OUTSIDE.
		if (containsPoint(x, y)) {
			int indx = findItemFromPointer(x, y);
			triggerSelectionEvent(IMouseCallback.CB_RELEASED, indx, x, y);
		}
		else
			triggerSelectionEvent(IMouseCallback.CB_RELEASE_OUTSIDE, -1, x, y);
	}

	protected void initialize() {
		// Lists default to a 1-pixel border, and the editor reports back to this list.
		fAttributes.setBorder(1);
		fEditor = new SingleSelectionEditor();
		fEditor.setListener(this);
	}

	protected void initializeAttributes() {
		// getListAttributes casts fAttributes to IListAttribute, so it must stay a ListAttribute.
		fAttributes = new ListAttribute();
	}

	public IListAttribute getListAttributes() {
		return (IListAttribute) fAttributes;
	}

	public void modelDataChanged(int index) {

	}

	public IListItem addItem(String text) {
		// Using the count as the position appends at the end.
		int pos = fEditor.getVisibleItemCount();
		return addItem(pos, text);
	}

    public IListItem getSelectedItem() {
        return fSelected;
    }

	public void removeItem(int index) {
		ListItem item = fRenderer.getItem(index);

		if (item == null)
			return;

		fRenderer.removeItem(index);
		item.freeResources();

		// The count drops only after a successful removal, keeping it equal to the renderer's list
		// size.
		fEditor.decVisibleItemCount();

		/* CASE 1: It was the last element and/or there are no items left. */
		if (fEditor.getVisibleItemCount() == 0) {
			fSelected = null;
			return;
		}

		/* Case 2: It was the selected item of the list, so put the selection to
		 * the next item.
		 */
		if (fSelected == item) {
			// Cleared first, so if the next item is disabled the list has no selection until
			// enforceSelection picks the first enabled item.
			fSelected = null;
			ListItem sel = fRenderer.getItem(index);

			if (sel == null) {
				/* show previous instead. */
				selectLastItem();
			} else {
				setSelectedItem(sel);
			}
		}
	}

	public IListItem addItem(int position, String text) {
		IListItem item = addItem(position);
		// Each text becomes one label named "Default" at offset 0,0.
		item.addLabel("Default", text, 0, 0);
		return item;
	}

	public int getSize() {
		return fRenderer.getItems().size();
	}

	public IListItem findItemByReference(Object reference) {
		return fRenderer.getItemByReference(reference);
	}

	public void removeAll() {
		// Resources are freed before the list is cleared, because freeResources walks the
		// renderer's items.
		freeResources();
		fEditor.setVisibleItemCount(0);
		fRenderer.clearList();
		fSelected = null;
	}

	public IListItem addItem() {
		int max = fEditor.getVisibleItemCount();
		return addItem(max);
	}

	public IListItem addItem(int position) {
		ListItem item = fRenderer.addItem(position);
		fEditor.incVisibleItemCount();
		return item;
	}

	public IListItem selectByReference(Object ref) {

		// The found item is returned even when it is disabled and the selection did not change.
		IListItem found = fRenderer.getItemByReference(ref);
		if (found == null)
			return null;

        setSelectedItem((ListItem) found);
		return found;
	}

	protected void triggerSelectionEvent(int mode, int indx, int x, int y) {
		// Carries the event mode, pointer position, this widget, its screen and the item index.
		SelectionCallback cb = new SelectionCallback(mode, x, y);
		cb.setWidget(this);
		cb.setContext(getScreen());
		cb.setIndex(indx);
		super.triggerEvent(cb);
	}

	public void selectFirstItem() {
		List items = fRenderer.getItems();
		int max = items.size();

		if (items == null || max == 0)
			return;

		// Picks the first enabled item; if all are disabled nothing changes.
		for (int i = 0; i < max; i++) {
			ListItem item = (ListItem) items.get(i);

			if (!item.isDisabled()) {
				setSelectedItem(item);
				return;
			}
		}
	}

	public void selectLastItem() {

		List items = fRenderer.getItems();
		int max = items.size();

		if (items == null || max == 0)
			return;

		// Scans from the end and picks the last enabled item.
		for (int i = max  - 1; i >= 0; i--) {
			ListItem item = (ListItem) items.get(i);

			if (!item.isDisabled()) {
				setSelectedItem(item);
				return;
			}
		}
	}

	protected void enforceSelection() {
		if (fSelected != null)
			return;

		selectFirstItem();
	}

	public void selectNextItem() {
		ListItem item = fSelected;

		// With no selection, steps to item 0 instead.
		if (item == null) {
			setSelectedItem(fRenderer.getItem(0));
			return;
		}

		int max = fEditor.getVisibleItemCount();

		if (max == 0)
			return;

		int  nextIndex = item.getIndex() + 1;

		// Skips disabled items; at the end of the list nothing changes, with no wrap-around.
		for (int i = nextIndex ; i < max; i++) {
			item = fRenderer.getItem(i);

			if (item == null || item.isDisabled())
				continue;
			else {
				setSelectedItem(item);
				break;
			}
		}
	}

	public void selectPreviousItem() {
		ListItem item = fSelected;

		if (item == null) {
			setSelectedItem(fRenderer.getItem(0));
			return;
		}

		int index = item.getIndex() - 1;

		// Already on the first item: stay there.
		if (index < 0) {
			return;
		}

		int max = fEditor.getVisibleItemCount();

		if (max == 0)
			return;

		// Scans backwards past disabled items and stops at index 0 without wrapping.
		for (int i = index; i >= 0; i--) {

			item = fRenderer.getItem(i);

			if (item == null || item.isDisabled())
				continue;
			else {
				setSelectedItem(item);
				break;
			}
		}
	}

	protected synchronized void refreshItem(ListItem listItem) {
		// Repaints one item into the cache only; the overlay is not moved here.
		BmgGC gc = fCache.getGC();
		listItem.redraw(gc);
		gc.dispose();
	}

	public void viewPortBottom() {
		ListItem last = fRenderer.getLastItem();
		if (last == null)
			return;
		fRenderer.placeAtBottom(last);
	}

	public void viewPortUp(int step) {

		ListItem bottom = fRenderer.getItemVisibleAtBottom();
		if (bottom == null)
			return;

		// Example: bottom item 10 with step 3 puts item 7 at the bottom; an index with no item
		// falls back to item 0.
		int next = bottom.getIndex() - step;

		bottom = fRenderer.getItem(next);

		if (bottom == null)
			bottom = fRenderer.getItem(0);
		if (bottom == null)
			return;

		fRenderer.placeAtBottom(bottom);
	}

	public void viewPortMoveTo(int position) {
		ListItem first = fRenderer.getItem(position);
		if (first == null)
			return;

		fRenderer.placeAtTop(first);
	}

	public void viewPortPageDown() {
		ListItem bottom = fRenderer.getItemVisibleAtBottom();

		if (bottom == null)
			return;
		// The item at the bottom becomes the top, so it stays visible across the page.
		fRenderer.placeAtTop(bottom);
	}

	public void viewPortPageUp() {
		ListItem top = fRenderer.getItemVisibleAtTop();

		if (top == null)
			return;

		// The item at the top becomes the bottom, so it stays visible across the page.
		fRenderer.placeAtBottom(top);
	}

	public void viewPortTop() {
		ListItem first = fRenderer.getItem(0);

		if (first == null)
			return;

		fRenderer.placeAtTop(first);
	}

	public void viewPortDown(int step) {
		ListItem top = fRenderer.getItemVisibleAtTop();

		if (top == null)
			return;

		// A negative step cannot go below index 0; a target past the end leaves the view
		// unchanged.
		int next = Math.max(0, top.getIndex() + step);
		top = fRenderer.getItem(next);

		if (top == null)
			return;

		fRenderer.placeAtTop(top);
	}

	public IListItem removeByReference(Object ref) {
		IListItem found = fRenderer.getItemByReference(ref);
		if (found == null)
			return null;

		// removeItem also frees the item's resources, so the returned item has already been freed.
		removeItem(found.getIndex());
		return found;
	}

	public IListItem getTopItem() {
		return fRenderer.getItemVisibleAtTop();
	}

	public IListItem getBottomItem() {
		return fRenderer.getItemVisibleAtBottom();
	}

	public boolean isViewPortAtBottom() {
		// Exact equality is needed: height 100 with offset 200 on a 300-pixel canvas is at the
		// bottom.
		int viewPortPosition = fRenderer.getGeometry().height +
                        fRenderer.getViewOffset();

		if (viewPortPosition == fRenderer.getCanvasHeight())
			return true;
		return false;
	}

	public boolean isViewPortAtTop() {
		if (fRenderer.getViewOffset()  == 0)
			return true;
		return false;
	}

	protected void updateVisiblity() {
		if (fOverlay != null) {
			fOverlay.setVisible(isVisible());
		}
	}

	protected boolean isDirty() {
		// A list is dirty when its parent is dirty, its renderer's list changed, or its own
		// attributes are dirty; clearDirty resets only the last.
		if (fParent != null && ((Drawable) fParent).isDirty())
			return true;
        else if (fRenderer != null && fRenderer.hasChangedList())
            return true;
        else
            return fAttributes.isDirty();
	}

	protected void clearDirty() {
		fAttributes.clearDirty();
	}

    protected void markDirty() {
        fAttributes.setDirty();
    }
}
