/*
 * Provides one shared placeholder object that implements the label, area, editbox, button,
 * gaugebar, image, rect, list, virtual key device and visualizer sync interfaces at once, so it
 * can stand in wherever any of these widgets is expected. Setters and actions do nothing. Queries
 * return fixed values: zero, false, null, the texts "DummyText", "Dummy" and "DummyFont", or new
 * empty maps. Most widget lookups, and getParent, return the shared instance itself, so calls can
 * be chained on the result. A few lookups such as getXwRect and getChildWidget return null
 * instead. getDummyWidget creates the instance on its first call and hands out that same object
 * afterwards.
 */
package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.EnLineStyle;
import com.siemens.fsp.epos.ws.EnWidgetType;
import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws.VisualizerSync;
import com.siemens.fsp.epos.ws.XwArea;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwButton;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwEditbox;
import com.siemens.fsp.epos.ws.XwGaugebar;
import com.siemens.fsp.epos.ws.XwImage;
import com.siemens.fsp.epos.ws.XwLabel;
import com.siemens.fsp.epos.ws.XwList;
import com.siemens.fsp.epos.ws.XwListElement;
import com.siemens.fsp.epos.ws.XwRect;
import com.siemens.fsp.epos.ws.XwVirtualKeyDevice;
import com.siemens.fsp.epos.ws.mw.IWidget;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;

import java.text.DateFormatSymbols;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XwDummyWidget implements XwLabel, XwArea, XwEditbox, XwButton, XwGaugebar, XwImage, XwRect, XwList,
		XwVirtualKeyDevice, VisualizerSync {
	/**
	 * Holds the single shared instance; it stays null until the first getDummyWidget call.
	 */
	private static XwDummyWidget theDummyWidget = null;

	/**
	 * Built once with Rectangle's no-argument constructor and returned by every
	 * getAbsoluteCoordinates call, so every caller gets the same object and sees any change made
	 * through it.
	 */
	private final static Rectangle RECTANGLE_OBJECT = new Rectangle();
	
	/**
	 * The constructor is protected, so outside the package and its subclasses the object is
	 * obtained through getDummyWidget.
	 */
	protected XwDummyWidget() {
		super();
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static XwDummyWidget getDummyWidget() {
		if (null == theDummyWidget) {
			theDummyWidget = new XwDummyWidget();
		}
		return theDummyWidget;
	}
	
	public void setText(MessageText localizedText) {
	}

	public void setText(String text) {
	}

	public void setBorderStyle(EnLineStyle borderStyle) {
	}

	public void setBorderStyleGroup(String borderStyleGroupName) {
	}

	public void setRollingText(boolean rollingText) {
	}

	public int getHeight() {
		return 0;
	}

	public int getWidth() {
		return 0;
	}

	public boolean getRollingText() {
		return false;
	}
	
	public void setBlinking(boolean blinking) {
	}

	public boolean getBlinking() {
		return false;
	}
	
	/**
	 * Calls TypeLibrary.createMessageText with the same fixed text that getText returns, so both
	 * forms of the text agree.
	 */
	public MessageText getMessageText() {
		return TypeLibrary.createMessageText("DummyText");
	}

	public String getText() {
		return "DummyText";
	}

	public void refresh() {
	}

	/**
	 * Every lookup answered by this object reports this fixed name, whatever id was asked for.
	 */
	public String getName() {
		return "Dummy";
	}

	public void show() {
	}

	public void hide() {
	}

	public boolean isVisible() {
		return false;
	}

	public boolean isVisibilityChangeable() {
		return false;
	}

	public void normal() {
	}

	public boolean isNormal() {
		return false;
	}

	public void disable() {
	}

	public boolean isDisabled() {
		return false;
	}

	public void select() {
	}

	public boolean isSelected() {
		return false;
	}

	public int getBorder() {
		return 0;
	}

	/**
	 * The requested id is ignored, and the shared instance satisfies the XwArea return type
	 * because it implements that interface; the other getXw and getGlobalXw lookups below work the
	 * same way.
	 */
	public XwArea getXwArea(String idArea) {
		return getDummyWidget();
	}

	public XwButton getXwButton(String idButton) {
		return getDummyWidget();
	}

	public XwEditbox getXwEditbox(String idEditbox) {
		return getDummyWidget();
	}

	public XwImage getXwImage(String idImage) {
		return getDummyWidget();
	}

	public XwLabel getXwLabel(String idLabel) {
		return getDummyWidget();
	}

	public XwList getXwList(String idList) {
		return getDummyWidget();
	}

	public XwGaugebar getXwGaugebar(String idGaugebar) {
		return getDummyWidget();
	}

	public XwBase getGlobalWidget(String idWidget) {
		return getDummyWidget();
	}

	/**
	 * A new empty HashMap is returned on every call, so anything a caller puts into it is not seen
	 * by later calls; getChildMap behaves the same way.
	 */
	public Map getGlobalWidgets() {
		return new HashMap();
	}

	public XwArea getGlobalXwArea(String idArea) {
		return getDummyWidget();
	}

	public XwButton getGlobalXwButton(String idButton) {
		return getDummyWidget();
	}

	public XwLabel getGlobalXwLabel(String idLabel) {
		return getDummyWidget();
	}

	public XwEditbox getGlobalXwEditbox(String idEditbox) {
		return getDummyWidget();
	}

	public XwList getGlobalXwList(String idList) {
		return getDummyWidget();
	}

	public XwGaugebar getGlobalXwGaugebar(String idGaugebar) {
		return getDummyWidget();
	}

	public XwImage getGlobalXwImage(String idImage) {
		return getDummyWidget();
	}

	public XwRect getGlobalXwRect(String idRect) {
		return getDummyWidget();
	}

	public boolean isCornerCurved(int idCorner) {
		return false;

	}

	public void setCornerCurved(int idCorner, boolean cornerCurved) {
	}

	public Map getChildMap() {
		return new HashMap();
	}

	/**
	 * Returns null, so a XwDecoratorImage constructed with this object as its parent ends up with
	 * a null mdParent.
	 */
	public IWidgetContainer getMdWidgetContainer() {
		return null;
	}

	public boolean isParsing() {
		return false;
	}

	public void manage() {
	}

	/* XwEditbox */
	public void resetCursor() {
	}

	public void setCursor(int pCursorPosition) {
	}

	public void setInsertMode(boolean insertmode) {
	}

	public boolean getInsertMode() {
		return false;

	}

	public void setAlphanumericInput(boolean activate) {
	}

	public void setAlphanumericInputUpshift(boolean upshift) {
	}

	public void setAlphanumericInput(final int mode) {
	}

	public void setMasked(boolean masked) {
	}

	public boolean getMasked() {
		return false;
	}

	public void focus() {
	}

	public void unfocus() {
	}

	public boolean isFocused() {
		return false;
	}

	/* XwButton */
	public void setText(int text, MessageText localizedText) {
	}

	public void setText(int text, String buttonText) {
	}

	public void setText12(String buttonText) {
	}

	public void setBlinkmodeText(int textSel, boolean blinkmode) {
	}

	public boolean getBlinkmodeText(int textSel) {
		return false;
	}

	public void setRollmodeText(int textSel, boolean rollingText) {
	}

	public boolean getRollmodeText(int textSel) {
		return false;
	}

	public void setBlinkmodeBitmap(boolean blinkmode) {
	}

	public boolean getBlinkmodeBitmap() {
		return false;
	}

	public String getText(int textSel) {
		return "DummyText";
	}

	public MessageText getMessageText(int textSel) {
		return TypeLibrary.createMessageText("DummyText");
	}

	/* XwContainer */
	public XwContainer getParent() {
		// Returns the shared instance itself, so walking up the parent chain from here stays on
		// this object and never yields null.
		return getDummyWidget();
	}

	/* XwList */
	public void setContentCount(int contentCount) {
	}

	public int getContentCount() {
		return 0;
	}

	public void setVisibleCount(int visibleCount) {
	}

	public int getVisibleCount() {
		return 0;
	}

	public void setPosition(int position) {
	}

	/**
	 * @{inheritDoc}.
	 */
	public int getPosition() {
		return 0;
	}

	public boolean isAttached() {
		return false;
	}

	/* Editbox */
	public void setEditPattern(final char[] editPattern) {
	}

	public void setEditPatternByString(final String editPatternString) {
	}

	/**
	 * Unlike the text getters, the edit pattern getter returns null rather than a placeholder
	 * value.
	 */
	public char[] getEditPattern() {
		return null;
	}

	/**
	 * @{inheritDoc}.
	 */
	public boolean hasChild(String childId) {
		return false;
	}

	public int getAmountXwAreaChildren() {
		return 0;
	}

	public void setBitmap(EnXwSelection selectionState, String nameGifFile) {
	}

	public void setBitmap(String srcBitmap) {
	}
	
	public void disableWithChildren() {
	}

	public void normalWithChildren() {
	}

	public void selectWithChildren() {
	}

	public void setAllBitmapsForType(EnBitmapType bitmapType, String normalGif, String selectedGif, String focusedGif,
			String disabledGif) {
	}

	/**
	 * Unlike the other getXw lookups, this one returns null instead of the shared instance.
	 */
	public XwRect getXwRect(String idRect) {
		return null;
	}

	public void ensureFont() {
	}

	public boolean isText2Used() {
		return false;
	}

	public void activateFont2(boolean activate) {
	}

	// -------------Gaugebar
	public void setBlinkOffColorGroup(final String colorGroupName) {
	}

	public void setBlinkOnColorGroup(final String colorGroupName) {
	}

	public void setColorGroup(final String colorGroupName) {
	}

	public void setBlinkOffTextColorGroup(final String colorGroupName) {
	}

	public void setBlinkOnTextColorGroup(final String colorGroupName) {
	}

	public void setForcedBlinking(final boolean blinking) {
	}

	/**
	 * @{inheritDoc}.
	 */
	public XwBase getChildWidget(String widgetId) {
		// The child lookup returns null for every id, matching hasChild, which always answers
		// false.
		return null;
	}

	/* XwGaugebar */
	public boolean attachGaugebar(XwGaugebar gaugebar) {
		return false;
	}

	/**
	 * @{inheritDoc}.
	 */
	public XwListElement createNewListElement() {
		// No list element is created by either overload; both return null, and getListElement and
		// getSelectedListElement also return null for any input.
		return null;
	}

	/**
	 * @{inheritDoc}.
	 */
	public XwListElement createNewListElement(int position) {
		return null;
	}

	/**
	 * @{inheritDoc}.
	 */
	public void deleteListElement(XwListElement listElement) {
	}

	public XwGaugebar detachGaugebar() {
		return null;
	}

	/**
	 * Return a image of a selection .
	 * 
	 * @param idImage
	 */
	public XwImage getImageFromSelection(String idImage) {
		return null;
	}

	/**
	 * Return a label of a selection.
	 * 
	 * @param idLabel identifies the label
	 */
	public XwLabel getLabelFromSelection(String idLabel) {
		return null;
	}

	/**
	 * Return a XwListElement.
	 */
	public XwListElement getListElement(int idx) {
		return null;
	}

	public XwListElement getSelectedListElement() {
		return null;
	}

	/**
	 * @{inheritDoc}.
	 */
	public boolean isEmpty() {
		return false;
	}

	/**
	 * @{inheritDoc}.
	 */
	public int getListElementCount() {
		return 0;
	}

	/**
	 * @{inheritDoc}.
	 */
	public Iterator iterator() {
		// Returns an empty iterator, so a for-each loop over this list does nothing.
		return Collections.EMPTY_LIST.iterator();
	}

	/**
	 * @{inheritDoc}.
	 */
	public void removeAll() {
	}

	public void select(XwListElement listElement) {
	}

	public void selectFirst() {
	}

	public void selectLast() {
	}

	public void selectNext() {
	}

	public void selectNextPage() {
	}

	public void selectNextSteps(int stepSize) {
	}

	public void selectPrevious() {
	}

	public void selectPreviousPage() {
	}

	public void selectPreviousSteps(int stepSize) {
	}

	public void viewPortBottom() {
	}

	public void viewPortDown() {
	}

	public void viewPortDown(int steps) {
	}

	public void viewPortMoveTo(int position) {
	}

	public void viewPortPageDown() {
	}

	public void viewPortPageUp() {
	}

	public void viewPortTop() {
	}

	public void viewPortUp() {
	}

	public void viewPortUp(int steps) {
	}

	/**
	 * @{inheritDoc}.
	 */
	public boolean setColorGroupDiff(String colorGroupName) {
		return false;
	}

	/**
	 * @{inheritDoc}.
	 */
	public boolean setBitmapDiff(String srcBitmap) {
		return false;
	}

	public void addDecorator(XwImage xwImage) {
	}

	public void setDecorator(XwImage idXwImage) {
	}

	/**
	 * @{inheritDoc}.
	 */
	public void updateDecorators(final List imageDescriptors) {
	}

	/**
	 * @{inheritDoc}.
	 */
	public int getLeft() {
		return 0;
	}

	public int getRealLeft() {
		return 0;
	}

	public int getTop() {
		return 0;
	}

	/**
	 * Return the image of this widget .
	 */
	public BmgImage getBmgImage() {
		return null;
	}

	/**
	 * @{inheritDoc}.
	 */
	public void removeAllDecorators() {
	}

	public void setDecorator(EnXwSelection selectionState, String nameBitmapFile, int posLeft, int posTop) {
	}

	public void setColorGroupForeground(final String colorGroupName) {
	}

	/**
	 * @{inheritDoc}.
	 */
	public String getFont() {
		return "DummyFont";
	}

	/**
	 * @{inheritDoc}.
	 */
	public void setFont(String srcFont) {
	}

	/**
	 * @{inheritDoc}.
	 */
	public void setFontSize(int aFontSize) {
	}

	/**
	 * Return the widget.
	 * 
	 * @return instance of IWidget
	 */
	public IWidget getWidget() {
		return null;
	}

	public XwBase getHotspot(String idHotspot) {
		return null;
	}

	/**
	 * Returns null for the bitmap name, while getBmgImage also returns null for the image.
	 */
	public String getBitmapName() {
		return null;
	}

	public void updateImage(String bitmapName, List decoratorDescriptors) {
	}

	/**
	 * Returns the number of items that fit in the viewport.
	 * 
	 * @return int
	 */
	public int getViewPortSize() {
		return 0;
	}

	public boolean hasListElement(int idx) {
		return false;
	}

	/**
	 * Repositions and resizes a widget.
	 */
	public void setRect(int x, int y, int w, int h) {
	}

	/* XwEditbox */
	/**
	 * @{inheritDoc}.
	 */
	public int getCursor() {
		return 0;
	}

	/**
	 * @{inheritDoc}.
	 */
	public String getDialogName() {
		return null;
	}

	/**
	 * Set the maximum number of character that may be entered in an edit field.
	 * 
	 * @param inputSize
	 */
	public void setInputSizeLimit(int inputSize) {
	}

	public int getInputSizeLimit() {
		return 0;
	}

	public void updateTextDisplay() {
	}

	public void setAutomaticDisplayUpdate(boolean updateDisplay) {
	}

	public boolean isAutomaticDisplayUpdateActive() {
		return false;
	}

	public void setDateFormatSymbols(DateFormatSymbols newDateFormatSymbols) {
	}

	public int getSelectionIndex() {
		return 0;
	}

	public void select(int index) {
	}

	public Rectangle getAbsoluteCoordinates() {
		return RECTANGLE_OBJECT;
	}

	/**
	 * Reports WIDGET_TYPE_UNDEFINED, which lets code that checks the widget type tell this object
	 * apart from real widgets.
	 */
	public EnWidgetType getWidgetType() {
		return EnWidgetType.WIDGET_TYPE_UNDEFINED;
	}

	/**
	 * Sends nothing to the visualizer, unlike widgets that push their state on sync.
	 */
	public void syncWithVisualizer() {
	}

	/**
	 * Returns null even though this object implements XwEditbox itself.
	 */
	public XwEditbox getXwEditBox() {
		return null;
	}
}
