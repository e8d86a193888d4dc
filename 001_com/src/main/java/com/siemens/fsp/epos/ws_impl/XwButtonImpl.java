/*
 * Wraps a button widget in a parsed dialog tree and keeps its configuration in fields. Each setter
 * stores its value and forwards it to the IButton that the constructor creates in the parent's
 * widget container. While the Visualizer watch manager accepts data, the setter also sends an RPC
 * event that names the same method with the same parameters. Text state is held per text slot
 * (arrays indexed textSel - 1), and bitmap state per selection state (arrays indexed toInt() - 1),
 * so that cloneContent can copy it and syncWithVisualizer can replay it. Decorators are attached
 * through XwImage objects, ImageDecoratorDescriptor lists or per-state MainStateImage records, and
 * removeAllDecorators resets all three.
 */
package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws.EnTextFlow;
import com.siemens.fsp.epos.ws.EnWidgetType;
import com.siemens.fsp.epos.ws.EnXwFocus;
import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws.ImageDecoratorDescriptor;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwButton;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwImage;
import com.siemens.fsp.epos.ws.mw.IButton;
import com.siemens.fsp.epos.ws.mw.IDecoratedImage;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.watches.ATIWatchManager;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XwButtonImpl extends XwBasic implements XwButton
{

	/**
	 * Stays null until focus() or unfocus() runs; isFocused compares against FOCUSED, so a null
	 * value counts as not focused.
	 */
	private EnXwFocus focus;
	/**
	 * Kept so cloneContent and getCharFilter can return the filter that was also pushed to
	 * buttonMD.
	 */
	private char[] charFilter;
	// the fontID used for all, normally normal
	private String idFont, idFont2;

	/**
	 * to support font size related folder filtering (e.g. font.large): remember the real (constructor) font name
	 **/
	private String resFont, resFont2;

	// info for folder filtering
	private int myFontSize, myFont2Size;

	/**
	 * Stored because cloneContent copies it; the horizontal alignment is not stored and is read
	 * back from buttonMD's attributes instead.
	 */
	private EnAlignment vAlignment;
	/**
	 * setTextEx compares the two flows and reverses text 2 when they differ, so setTextFlow must
	 * have run before the first text is set.
	 */
	private EnTextFlow vText1Flow, vText2Flow;
	/**
	 * Index 0 holds text 1 and index 1 holds text 2, as last sent to buttonMD, which means after
	 * any reversal or standard-PMI concatenation.
	 */
	private final String[] text;
	/**
	 * Only one text source is active at a time: setText12 clears entries 1 and 2, and the per-text
	 * setters clear entry 0. reReadMessageText checks entry 0 first.
	 */
	private final MessageText[] messageText;
	/**
	 * Together with vOffsetText, this decides isText2Used: text 2 counts as used only when at
	 * least one of its two offsets is nonzero.
	 */
	private final int[] hOffsetText;
	private final int[] vOffsetText;
	/**
	 * Holds the last blink mode applied per text; setBlinkmodeText compares against it so that
	 * only changes reach buttonMD.
	 */
	private final boolean[] blinkingText;
	private boolean isBitmapBlinking;
	private int hOffsetBitmap, vOffsetBitmap;
    /**
     * Length of text 1 as last set under a standard PMI; when text 2 is later appended to text 1,
     * this cuts off any text 2 appended earlier, and 0 means the whole of text 1 is used.
     */
    private int text1Length = 0;
	// nur ein Bitmap pro Zustand
	private final String[] nameBitmap;
	private final String[] nameBitmapBlinkOn;
	private final String[] nameBitmapBlinkOff;
	private Color colFgBlinkOn, colFgBlinkOff;
	/**
	 * The XML flag gates the dynamic flag: rolling is pushed to buttonMD only while the XML flag
	 * is true, and the value pushed is the dynamic one.
	 */
	private final boolean[] rollingTextXML, rollingTextDynamic;
	/**
	 * When true, getSelectionTarget reports the parent container instead of this button.
	 */
	private boolean isSelectionHelperForParent;
	private boolean isTransparent = false;
	/**
	 * Created once in the constructor and never replaced; every visual change in this class goes
	 * through it.
	 */
	IButton buttonMD;
	IWidgetContainer mdParent;
	/**
	 * Loaded images for the four main states, kept so that removeAllDecorators can reinstall
	 * undecorated copies.
	 */
	BmgImage[] bmgImage;

	// Im Panel
	private ArrayList arDecorator = null;

	// MD
	IDecoratedImage mdMainImageNormal = null, mdMainImageSelected = null, mdMainImageFocused = null,
			mdMainImageDisabled = null;

	// Im Panel
	private String myBlinkOffTextColorGroup, myBlinkOnTextColorGroup;

	// NT
	private List imageDecoratorDescriptors;

	// MD
	private MainStateImage mdMainImageNormalDeco, mdMainImageSelectedDeco, mdMainImageFocusedDeco,
			mdMainImageDisabledDeco;

	/**
	 * Fails with ParserException when the parent is null or has no MD widget container, before any
	 * button is added; otherwise it creates the MD button at position 0,0 with a null second
	 * argument and registers it with setWidget.
	 */
	public XwButtonImpl(String id, String idWithMarker, XwContainer parent)
	{
		if (parent == null)
			throw new ParserException(new StringBuffer().append("XwButtonImpl: parent for <").append(id).append("> is null").toString());

		nameWithMarker = idWithMarker;
		name = id;
		widgetType = EnWidgetType.WIDGET_TYPE_BUTTON;
		this.parent = parent;

		// Im Panel
		bmgImage = new BmgImage[4];
		nameBitmap = new String[4];
		nameBitmapBlinkOn = new String[4];
		nameBitmapBlinkOff = new String[4];

		text = new String[2];
		hOffsetText = new int[2];
		vOffsetText = new int[2];
		blinkingText = new boolean[2];
		rollingTextXML = new boolean[2];
		// Dynamic rolling starts enabled, so a text rolls as soon as setRollmodeTextXML turns the
		// XML flag on, unless setRollmodeText has turned it off first.
		rollingTextDynamic = new boolean[] { true, true };
		messageText = new MessageText[3]; // 0 ... 12, 1 ... Text1, 2 ... Text2

		// MD
		mdParent = parent.getMdWidgetContainer();
		if(mdParent == null)
			throw new ParserException("MD-Widget not available in parent " + parent.getName());
		// The button is added under the plain id, not the marker form stored in nameWithMarker.
		buttonMD = mdParent.addButton(name, null, 0, 0);
		if(Widgets.LOGGER.isLoggable(Level.DEBUG))
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "XwButtonImpl()", "XwButton <" + name + "> constructed");
		// Hands the MD button to the base class, which uses it for the behavior shared by all
		// widgets.
		setWidget(buttonMD);
	}

	/**
	 * Copies this button's configuration onto cloneButton through the clone's public setters, so
	 * each value is also pushed to the clone's MD button and synced if the Visualizer is
	 * listening. This method itself copies no texts and no decorators.
	 */
	public void cloneContent(XwButtonImpl cloneButton)
	{
		super.cloneContent(cloneButton);

		// Font
		cloneButton.setFontSize(myFontSize);
		cloneButton.setFont2Size(myFont2Size);
		// The sizes are copied first because setFont builds the font id from the stored size. The
		// raw names (resFont) are passed rather than the ids: with size 24 and "font.x" the id is
		// "24font.x", and passing that id back in would produce "2424font.x".
		cloneButton.setFont(resFont);
		cloneButton.setFont2(resFont2);

		cloneButton.setCharFilter(charFilter);

		// MD
		int textAlignment = buttonMD.getAttributes().getHAlign();
		if (textAlignment == 4)
			cloneButton.setHAlignmentText(EnAlignment.LEFT);
		else
		if (textAlignment == 1)
			cloneButton.setHAlignmentText(EnAlignment.CENTER);
		else
		if (textAlignment == 3)
			cloneButton.setHAlignmentText(EnAlignment.RIGHT);
		cloneButton.setVAlignmentText(vAlignment);

		cloneButton.setHOffsetText(1, hOffsetText[getArrayTextSelPosition(1)]);
		cloneButton.setHOffsetText(2, hOffsetText[getArrayTextSelPosition(2)]);
		cloneButton.setVOffsetText(1, vOffsetText[getArrayTextSelPosition(1)]);
		cloneButton.setVOffsetText(2, vOffsetText[getArrayTextSelPosition(2)]);
		// Only the XML roll flag is copied; the clone's dynamic roll flag stays at its initial
		// true.
		cloneButton.setRollmodeTextXML(1, rollingTextXML[getArrayTextSelPosition(1)]);
		cloneButton.setRollmodeTextXML(2, rollingTextXML[getArrayTextSelPosition(2)]);
		cloneButton.setTextColorBlinkOn(colFgBlinkOn);
		cloneButton.setTextColorBlinkOff(colFgBlinkOff);
		cloneButton.setHOffsetBitmap(hOffsetBitmap);
		cloneButton.setVOffsetBitmap(vOffsetBitmap);

		cloneButton.setTransparent(isTransparent);
		cloneButton.setIsSelectionHelperForParent(isSelectionHelperForParent);
		// setBlinkmodeText acts only on a change, and a new button starts with blinking false, so
		// only texts that blink here change anything on the clone.
		cloneButton.setBlinkmodeText(1, blinkingText[getArrayTextSelPosition(1)]);
		cloneButton.setBlinkmodeText(2, blinkingText[getArrayTextSelPosition(2)]);
		// Only states that have a stored name are copied; the clone reloads each image from the
		// widget factory by name rather than sharing this button's BmgImage.
		if (getNameBitmap(EnXwSelection.NORMAL, nameBitmap) != null)
			cloneButton.setBitmap(EnXwSelection.NORMAL, getNameBitmap(EnXwSelection.NORMAL, nameBitmap));
		if (getNameBitmap(EnXwSelection.SELECTED, nameBitmap) != null)
			cloneButton.setBitmap(EnXwSelection.SELECTED, getNameBitmap(EnXwSelection.SELECTED, nameBitmap));
		if (getNameBitmap(EnXwSelection.FOCUSED, nameBitmap) != null)
			cloneButton.setBitmap(EnXwSelection.FOCUSED, getNameBitmap(EnXwSelection.FOCUSED, nameBitmap));
		if (getNameBitmap(EnXwSelection.DISABLED, nameBitmap) != null)
			cloneButton.setBitmap(EnXwSelection.DISABLED, getNameBitmap(EnXwSelection.DISABLED, nameBitmap));
		// Blink-on and blink-off bitmaps go through the clone's public setters, which also skip
		// empty names.
		if (getNameBitmap(EnXwSelection.NORMAL, nameBitmapBlinkOn) != null)
			cloneButton.setBlinkOnBitmap(EnXwSelection.NORMAL, getNameBitmap(EnXwSelection.NORMAL, nameBitmapBlinkOn));
		if (getNameBitmap(EnXwSelection.SELECTED, nameBitmapBlinkOn) != null)
			cloneButton.setBlinkOnBitmap(EnXwSelection.SELECTED, getNameBitmap(EnXwSelection.SELECTED, nameBitmapBlinkOn));
		if (getNameBitmap(EnXwSelection.FOCUSED, nameBitmapBlinkOn) != null)
			cloneButton.setBlinkOnBitmap(EnXwSelection.FOCUSED, getNameBitmap(EnXwSelection.FOCUSED, nameBitmapBlinkOn));
		if (getNameBitmap(EnXwSelection.DISABLED, nameBitmapBlinkOn) != null)
			cloneButton.setBlinkOnBitmap(EnXwSelection.DISABLED, getNameBitmap(EnXwSelection.DISABLED, nameBitmapBlinkOn));
		if (getNameBitmap(EnXwSelection.NORMAL, nameBitmapBlinkOff) != null)
			cloneButton.setBlinkOffBitmap(EnXwSelection.NORMAL, getNameBitmap(EnXwSelection.NORMAL, nameBitmapBlinkOff));
		if (getNameBitmap(EnXwSelection.SELECTED, nameBitmapBlinkOff) != null)
			cloneButton.setBlinkOffBitmap(EnXwSelection.SELECTED, getNameBitmap(EnXwSelection.SELECTED, nameBitmapBlinkOff));
		if (getNameBitmap(EnXwSelection.FOCUSED, nameBitmapBlinkOff) != null)
			cloneButton.setBlinkOffBitmap(EnXwSelection.FOCUSED, getNameBitmap(EnXwSelection.FOCUSED, nameBitmapBlinkOff));
		if (getNameBitmap(EnXwSelection.DISABLED, nameBitmapBlinkOff) != null)
			cloneButton.setBlinkOffBitmap(EnXwSelection.DISABLED, getNameBitmap(EnXwSelection.DISABLED, nameBitmapBlinkOff));
	}

	public void setIsSelectionHelperForParent(boolean theIsSelectionHelperForParent)
	{
		// MD
		isSelectionHelperForParent = theIsSelectionHelperForParent;
	}

	/**
	 * Returns the parent container instead of this button when the selection-helper flag is set,
	 * so a selection can be handled by the container.
	 */
	XwBase getSelectionTarget()
	{
		// MD
		if (isSelectionHelperForParent)
			return parent;
		return this;
	}

	/**
	 * The Visualizer is told before the local state changes; the field and buttonMD are then
	 * updated in that order.
	 */
	public void focus()
	{
		if (Widgets.LOGGER.isLoggable(Level.INFO))
			Widgets.LOGGER.logp(Level.INFO, getClass().getName(), "focus() ", name + "");
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncFocus();
		focus = EnXwFocus.FOCUSED;
		buttonMD.setFocussed();
	}

	/**
	 * Mirrors focus(): sync first, then NOTFOCUSED is stored and the MD focus is removed.
	 */
	public void unfocus()
	{
		if (Widgets.LOGGER.isLoggable(Level.INFO))
			Widgets.LOGGER.logp(Level.INFO, getClass().getName(), "unfocus() ", name + "");
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncUnfocus();
		focus = EnXwFocus.NOTFOCUSED;
		buttonMD.killFocus();
	}

	public boolean isFocused()
	{
		return focus == EnXwFocus.FOCUSED;
	}

	public void setFont(String srcFont)
	{
		// Only names containing a dot are used; any other value, null included, is ignored and the
		// previous font stays. With a font size of 0 the name itself is the id, and with size 20
		// and "font.large" the id is "20font.large", registered together with the size.
		// setFontSize must therefore run before setFont for the size to take effect.
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setFont() ", name + ": <" + srcFont + ">");
		// MD
		if (srcFont != null && srcFont.indexOf(".") >= 0)
		{
			// The raw name is remembered so that cloneContent can rebuild the id on the clone from
			// its own size.
			resFont = srcFont;
			if (myFontSize == 0)
			{
				idFont = srcFont;
				widgetServer.registerFont(srcFont);
			}
			else
			{
				idFont = myFontSize + srcFont;
				widgetServer.registerFont(srcFont, myFontSize, idFont);
			}
			buttonMD.getAttributes().setFontName(idFont);
		}
	}

	public void setFont2(String srcFont)
	{
		// Registers and stores the second font the same way as setFont, but does not apply it to
		// buttonMD; activateFont2 switches between the two ids later.
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setFont2() ", name + ": <" + srcFont + ">");
		// MD
		if (srcFont != null && srcFont.indexOf(".") >= 0)
		{
			resFont2 = srcFont;
			if (myFont2Size == 0)
			{
				idFont2 = srcFont;
				widgetServer.registerFont(srcFont);
			}
			else
			{
				idFont2 = myFont2Size + srcFont;
				widgetServer.registerFont(srcFont, myFont2Size, idFont2);
			}
		}
	}

	public void activateFont2(boolean aActivate)
	{
		// MD
		if ("".equals(idFont2))
			return;
		// Switches the whole button between the two registered font ids; passing false restores
		// the font set by setFont.
		if (aActivate)
		{
			buttonMD.getAttributes().setFontName(idFont2);
		}
		else
		{
			buttonMD.getAttributes().setFontName(idFont);
		}
	}

	String getFont()
	{
		return idFont;
	}

	String getFont2()
	{
		return idFont2;
	}

	public void setCharFilter(char[] charFilter)
	{
		// Stores the filter and passes the same array to buttonMD as its key filter.
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setCharFilter() ", name + ": " + new String(charFilter));
		this.charFilter = charFilter;
		// MD
		buttonMD.setKeyFilter(charFilter);
	}

	char[] getCharFilter()
	{
		return charFilter;
	}

	public void setBlinkmodeBitmap(boolean flashmode)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBitmap() ", name + ": " + flashmode);
		// Only a change is applied; syncWithVisualizer sends the current value on its own when
		// bitmap blinking is on.
		if (isBitmapBlinking != flashmode)
		{
			isBitmapBlinking = flashmode;
			if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
				syncBitmapBlinking();
			// 12 is the same item number that setHOffsetBitmap and setVOffsetBitmap use for the
			// bitmap.
			buttonMD.setBlinkMode(12, flashmode);
		}
	}

	/**
	 * returns true if bitmap is flashing
	 */
	public boolean getBlinkmodeBitmap()
	{
		return isBitmapBlinking;
	}

	public void setBitmap(EnXwSelection selectionState, String nameBitmapFile)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBitmap() ", name + ": " + "for state: " + selectionState.toString() + " file: <" + nameBitmapFile
					+ ">");
		// An empty name is ignored and leaves the state's current bitmap in place.
		if (nameBitmapFile.equals(""))
			return;
		setBitmapToButton(selectionState, nameBitmapFile);
	}

	private void setBitmapToButton(EnXwSelection selectionState, String nameBitmapFile)
	{
		// The shared path for main-state bitmaps. It syncs, stores the name, loads the image, and
		// installs it in MD image slot toInt() - 1. For example, SELECTED has toInt() of 2 and
		// goes to bmgImage[1] and slot 1. The decorated image returned by setImage is kept so that
		// decorators can be attached to that state.
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncBitmap(selectionState.toInt(), nameBitmapFile);
		setNameBitmap(selectionState, nameBitmap, nameBitmapFile);
		setBmgImage(selectionState, Widgets.getWidgetFactory().getImage(nameBitmapFile));
		switch (selectionState.toInt())
		{
			case 1:
				mdMainImageNormal = buttonMD.setImage(0, getBmgImage(EnXwSelection.NORMAL));
				break;
			case 2:
				mdMainImageSelected = buttonMD.setImage(1, getBmgImage(EnXwSelection.SELECTED));
				break;
			case 3:
				mdMainImageFocused = buttonMD.setImage(2, getBmgImage(EnXwSelection.FOCUSED));
				break;
			case 4:
				mdMainImageDisabled = buttonMD.setImage(3, getBmgImage(EnXwSelection.DISABLED));
				break;
		}
	}

	public void setBlinkOnBitmap(EnXwSelection selectionState, String nameBitmapFile)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBlinkOnBitmap() ", name + ": " + "for state: " + selectionState.toString() + "<" + nameBitmapFile
					+ ">");
		// Installs the image in MD slot toInt() + 3, so NORMAL through DISABLED (1 to 4) map to
		// slots 4 to 7, after the four main-state slots.
		if (nameBitmapFile.equals(""))
			return;
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncBlinkOnBitmap(selectionState.toInt(), nameBitmapFile);
		setNameBitmap(selectionState, nameBitmapBlinkOn, nameBitmapFile);
		BmgImage vBmgImage = Widgets.getWidgetFactory().getImage(nameBitmapFile);
		// Stays -1 only for a selection value outside 1 to 4; such a value is still passed to
		// setImage.
		int iconState = -1;
		switch (selectionState.toInt())
		{
			case 1:
				iconState = 4;
				break;
			case 2:
				iconState = 5;
				break;
			case 3:
				iconState = 6;
				break;
			case 4:
				iconState = 7;
				break;
		}
		buttonMD.setImage(iconState, vBmgImage);
	}

	public void setBlinkOffBitmap(EnXwSelection selectionState, String nameBitmapFile)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBlinkOffBitmap() ", name + ": " + "for state: " + selectionState.toString() + " file: <"
					+ nameBitmapFile + ">");
		// Installs the image in MD slot toInt() + 7, so states 1 to 4 map to slots 8 to 11, after
		// the blink-on slots.
		if (nameBitmapFile.equals(""))
			return;
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncBlinkOffBitmap(selectionState.toInt(), nameBitmapFile);
		setNameBitmap(selectionState, nameBitmapBlinkOff, nameBitmapFile);
		BmgImage vBmgImage = Widgets.getWidgetFactory().getImage(nameBitmapFile);

		int iconState = -1;
		switch (selectionState.toInt())
		{
			case 1:
				iconState = 8;
				break;
			case 2:
				iconState = 9;
				break;
			case 3:
				iconState = 10;
				break;
			case 4:
				iconState = 11;
				break;
		}
		buttonMD.setImage(iconState, vBmgImage);
	}

	/**
	 * Helper methode for setting the different bitmaps for button An optimized low cost version of existent bitmaps
	 * replace is given, to avoid for each bitmap an enumeration. Here all bitmaps of a specified bitmap type are
	 * replaced with one statement. If the type is defined as XwButton.EnBitmapType.NORMAL every bitmaps are replaced
	 * with its state (WL_NORMAL, WL_SELECTED, WL_DISABLED, WL_FOCUSED) and the bitmap is replaced for every state.
	 */
	public void setAllBitmapsForType(XwButton.EnBitmapType bitmapType,
	                                 String nameBitmapNormal,
	                                 String nameBitmapSelected,
	                                 String nameBitmapfocused,
	                                 String nameBitmapDisabled)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			String msg = "<" + name + "> " + "Type: " + bitmapType.toString() + " norma: <" + nameBitmapNormal + "> selected: <" + nameBitmapSelected + "> focused: <"
					+ nameBitmapfocused + "> disabled: <" + nameBitmapDisabled + "> ";
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setAllBitmapsForType", msg);
		}

		// The NORMAL branch calls setBitmapToButton directly, bypassing setBitmap's empty-name
		// check, while the blink branches go through the public setters, which skip empty names.
		if (bitmapType == XwButton.EnBitmapType.NORMAL)
		{
			setBitmapToButton(EnXwSelection.NORMAL, nameBitmapNormal);
			setBitmapToButton(EnXwSelection.SELECTED, nameBitmapSelected);
			setBitmapToButton(EnXwSelection.FOCUSED, nameBitmapfocused);
			setBitmapToButton(EnXwSelection.DISABLED, nameBitmapDisabled);

			// Clearing the descriptor list makes the next updateDecorators call with a non-empty
			// list see a size difference and apply its decorators again; an empty input still
			// matches the empty list and does nothing.
			if(imageDecoratorDescriptors != null){
				imageDecoratorDescriptors.clear();
			}
			
		}
		else if (bitmapType == XwButton.EnBitmapType.BLINK_ON)
		{
			setBlinkOnBitmap(EnXwSelection.NORMAL, nameBitmapNormal);
			setBlinkOnBitmap(EnXwSelection.SELECTED, nameBitmapSelected);
			setBlinkOnBitmap(EnXwSelection.FOCUSED, nameBitmapfocused);
			setBlinkOnBitmap(EnXwSelection.DISABLED, nameBitmapDisabled);
		}
		else if (bitmapType == XwButton.EnBitmapType.BLINK_OFF)
		{
			setBlinkOffBitmap(EnXwSelection.NORMAL, nameBitmapNormal);
			setBlinkOffBitmap(EnXwSelection.SELECTED, nameBitmapSelected);
			setBlinkOffBitmap(EnXwSelection.FOCUSED, nameBitmapfocused);
			setBlinkOffBitmap(EnXwSelection.DISABLED, nameBitmapDisabled);
		}
		
	}

	// ////////////////////////////////////////////////
	// text

	// muss von setText(int, MessageText) unterschieden werden
	public void setText(int textSel, String buttonText)
	{
		// Throws for any selector other than 1 or 2. Clearing the stored MessageText entries stops
		// a later reReadMessageText from overwriting this literal text.
		if (Widgets.LOGGER.isLoggable(Level.DEBUG))
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "setText(int, String)", "textSel:" + textSel + " " + name + ": <" + buttonText + ">");
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setText(int, String): textsel out of bound");
		// um inkompatibles MessageText auszumachen
		messageText[0] = null;
		messageText[textSel] = null;
		// Digits are shaped before the text is stored, and getText unshapes them on the way out.
		setTextEx(textSel, ShappingSupportUtil.getArabicTextWithShapedDigits(buttonText));

		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncTextEx(textSel);
	}

	public void setTextEx(int textSel, String buttonText)
	{
		// The core text path: setText, setText12 and the MessageText setter all end here, and it
		// also receives the Visualizer's replayed setTextEx events. It stores the text, optionally
		// reverses it, merges it under a standard PMI, and sends it to MD item 10 for text 1 or
		// item 11 for text 2.
		if (debugWidgetSize())
			drawDebugBorder();

		// debugging helper:
		if (debugWidgetFont())
		{
			// In font-debug mode, rolling is forced on and the width and font id are appended to
			// the text so that they show on the button.
			setRollmodeText(textSel, true);
			setRollmodeTextXML(textSel, true);
			buttonText += "(w:" + getWidth() + "f:" + getFont() + ")";
		}

		if (textSel == 2 && !vText2Flow.equals(vText1Flow))
		{
			// reversed text
			char[] reverse = new char[buttonText.length()];
			// Fills the array from the end, so "AB C" is stored as "C BA"; only text 2 is
			// reversed, and only when its flow differs from that of text 1.
			for (int i = 0, j = reverse.length; i < reverse.length; i++)
				reverse[i] = buttonText.charAt(--j);
			text[getArrayTextSelPosition(textSel)] = new String(reverse);
		}
		else
		{
			// non sensitive reverse text
			text[getArrayTextSelPosition(textSel)] = buttonText;
		}

		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncTextEx(textSel);

		// Normaler PMI: wandle 2 Texte in einen um
		if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.STANDARD_PMI))
		{
			// Under a standard PMI, a non-empty text 2 with both offsets zero is appended to text
			// 1 after a space, and slot 2 is emptied. With text 1 "Pay" (text1Length 3) and text 2
			// "Now", text 1 becomes "Pay Now". A later text 2 of "Later" takes substring(0, 3) =
			// "Pay" and gives "Pay Later" rather than "Pay Now Later".
			if (textSel == 2 && !isText2Used() && text[getArrayTextSelPosition(textSel)].length() != 0)
			{
				// concatenate the 2 texts:
				StringBuffer text1;
				if(text1Length == 0){
					text1 = new StringBuffer(text[getArrayTextSelPosition(1)]);
				}else{
					text1 = new StringBuffer(text[getArrayTextSelPosition(1)].substring(0,text1Length));
				}
				text1.append(' ');
				text1.append(text[getArrayTextSelPosition(2)]);
				text[getArrayTextSelPosition(1)] = text1.toString();
				text[getArrayTextSelPosition(2)] = "";

				// MD
				if (isTransparent)
					buttonMD.setTransparentText(10, text[getArrayTextSelPosition(1)]);
				else
					buttonMD.setText(10, text[getArrayTextSelPosition(1)]);
			}
			else if (textSel == 1)
				text1Length = buttonText.length();
		}
		// MD
		if (isTransparent)
		{
			// For textSel 2 after a merge, this sends the now-empty slot to item 11, which clears
			// text 2 while the merged text sits in item 10.
			buttonMD
					.setTransparentText(textSel == 1 ? 10 : 11, text[getArrayTextSelPosition(textSel)]);
		}
		else
		{
			buttonMD.setText(textSel == 1 ? 10 : 11, text[getArrayTextSelPosition(textSel)]);
		}
	}

	public void setText12(String buttonText)
	{
		// Wraps the plain string in a MessageText so that the combined text can be re-resolved
		// later by reReadMessageText.
		setText12(TypeLibrary.createMessageText(buttonText));
	}

	public void setText12(MessageText localizedText)
	{
		if (Widgets.LOGGER.isLoggable(Level.DEBUG))
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "setText12(MessageText) ", name + ": <" + localizedText.toString() + ">");
		// Throws on null, records the MessageText as the combined source, and drops any per-text
		// sources.
		if (localizedText == null)
			throw new IllegalArgumentException("setText12(MessageText): MessageText is null");
		// MD
		messageText[0] = localizedText;
		messageText[1] = null;
		messageText[2] = null;
		String buttonText = localizedText.getString(widgetServer.getLocale());
		// Splits at the first newline only, so "A\nB\nC" gives "A" for text 1 and "B\nC" for text
		// 2, and text without a newline leaves text 2 empty. Text 1 is set before text 2 so that,
		// under a standard PMI, text1Length is current when text 2 is merged in.
		int idx = buttonText.indexOf("\n");
		String bText1, bText2;
		if (idx != -1)
		{
			bText1 = buttonText.substring(0, idx);
			bText2 = buttonText.substring(idx + 1);
		}
		else
		{
			bText1 = buttonText;
			bText2 = "";
		}
		// Calls setTextEx directly, so no digit shaping is applied and no extra text sync is sent
		// beyond the one setTextEx sends itself.
		setTextEx(1, bText1);
		setTextEx(2, bText2);
	}

	public String getText(int textSel)
	{
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setText: textsel out of bound");
		// Returns the stored text, which may be reversed, merged or empty after a merge, with its
		// digits converted back to unshaped form.
		return ShappingSupportUtil.getArabicTextWithUnshapedDigits(text[getArrayTextSelPosition(textSel)]);
	}

	public void setText(int textSel, MessageText localizedText)
	{
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setMessageText: textsel out of bound");
		// A null MessageText is logged and ignored rather than thrown, unlike in setText12.
		if (localizedText == null)
		{
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setText() ", name + ": MessageText is null");
			return;
		}
		messageText[0] = null;
		messageText[textSel] = localizedText;
		String labelText = localizedText.getString(widgetServer.getLocale());
		// When the locale has no string, the MessageText is still recorded but the shown text
		// stays unchanged.
		if (labelText != null)
			setTextEx(textSel, labelText);
	}

	public MessageText getMessageText(int textSel)
	{
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setMessageText: textsel out of bound");
		// Returns null when the text came from setText12 or from a literal string.
		return messageText[textSel];
	}

	MessageText getMessageText12()
	{
		return messageText[0];
	}

	public void reReadMessageText()
	{
		// Re-resolves the recorded MessageText sources, for example after a locale change. A
		// combined text12 source takes priority, otherwise each text source is applied on its own,
		// and literal texts are left alone.
		if (messageText[0] != null)
			setText12(messageText[0]);
		else
		{
			if (messageText[1] != null)
				setText(1, messageText[1]);
			if (messageText[2] != null)
				setText(2, messageText[2]);
		}
	}

	public void setTextColorBlinkOff(Color colorBlinkOff)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setColorTextBlinkOff() ", colorBlinkOff.toString());
		// Stores the color for cloneContent and pushes its RGB values to buttonMD.
		colFgBlinkOff = colorBlinkOff;
		// MD
		buttonMD.getAttributes().setColorBlinkOff(colorBlinkOff.getRed(), colorBlinkOff.getGreen(), colorBlinkOff.getBlue());
	}

	public void setTextColorBlinkOn(Color colorBlinkOn)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setColorTextBlinkOn() ", colorBlinkOn.toString());
		colFgBlinkOn = colorBlinkOn;
		// MD
		buttonMD.getAttributes().setColorBlinkOn(colorBlinkOn.getRed(), colorBlinkOn.getGreen(), colorBlinkOn.getBlue());
	}

	public void setBlinkOffTextColorGroup(String colorGroupName)
	{
		// The name is stored before the null check, so passing null clears the remembered group
		// and syncWithVisualizer then skips it. A name that is not found is still remembered and
		// is replayed by syncWithVisualizer.
		myBlinkOffTextColorGroup = colorGroupName;
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBlinkOffTextColorGroup() ", name + ": " + colorGroupName);
		if (colorGroupName == null)
		{
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setBlinkOffTextColorGroup() ", "ColorGroup is null");
			return;
		}
		// The color group is looked up in the globals of the dialog whose id matches the button's
		// MD screen id; only the group's normal foreground color is used as the blink-off color.
		XwDialogImpl dlg = (XwDialogImpl) (widgetServer.mapDialogs.get(buttonMD.getScreen().getID()));
		XwColor colorGroup = (XwColor) (dlg.getMapDialogGlobals().get(colorGroupName));
		if (colorGroup != null)
		{
			colFgBlinkOff = colorGroup.getColFgColorNormal();
			setTextColorBlinkOff(colFgBlinkOff);

			if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
				syncBlinkOffTextColorGroup();
		}
		else
		{
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setBlinkOffTextColorGroup():", "ColorGroup <" + colorGroupName + "> not found");
		}
	}

	public void setBlinkOnTextColorGroup(String colorGroupName)
	{
		// Same flow as setBlinkOffTextColorGroup, but it feeds the blink-on color.
		myBlinkOnTextColorGroup = colorGroupName;
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBlinkOnTextColorGroup() ", name + ": " + colorGroupName);
		if (colorGroupName == null)
		{
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setBlinkOnTextColorGroup() ", "ColorGroup is null");
			return;
		}

		XwDialogImpl dlg = (XwDialogImpl) (widgetServer.mapDialogs.get(buttonMD.getScreen().getID()));
		XwColor colorGroup = (XwColor) (dlg.getMapDialogGlobals().get(colorGroupName));
		if (colorGroup != null)
		{
			colFgBlinkOn = colorGroup.getColFgColorNormal();
			setTextColorBlinkOn(colFgBlinkOn);

			if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
				syncBlinkOnTextColorGroup();
		}
		else
		{
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setBlinkOnTextColorGroup():", "ColorGroup <" + colorGroupName + "> not found");
		}
	}

	public void setRollmodeText(int textSel, boolean rollingText)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setRollmodeText" + textSel + "() ", name + ": " + rollingText);
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setRollmodeText: text out of bounding");
		// The dynamic flag is always stored but reaches buttonMD only while the XML flag is set;
		// otherwise it takes effect when setRollmodeTextXML later enables rolling.
		rollingTextDynamic[getArrayTextSelPosition(textSel)] = rollingText;
		// rolling only takes effect when enabled by the XML setting
		if (rollingTextXML[getArrayTextSelPosition(textSel)])
			// MD
			buttonMD.setTextRollMode(textSel == 1 ? 10 : 11, rollingText);
		// The Visualizer is told even when the XML flag suppressed the change on buttonMD.
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncRollmodeText(textSel, rollingText);
	}

	public void setRollmodeTextXML(int textSel, boolean rollingText)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setRollmodeTextXML" + textSel + "() ", name + ": " + rollingText);
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setRollmodeTextXML: text out of bounding");
		// This method builds its RPC event inline instead of through a sync helper, and sends it
		// before the local state changes.
		VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
		if (visWManager.isVisualizerAcceptingData())
		{
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "setRollmodeTextXML");
			data.setParam(1, new Integer(textSel), int.class);
			data.setParam(2, new Boolean(rollingText), boolean.class);
			visWManager.distributeEventWidgetChange(data);
		}
		rollingTextXML[getArrayTextSelPosition(textSel)] = rollingText;
		// When the XML flag is true, the stored dynamic mode is applied, so enabling XML rolling
		// turns rolling on unless setRollmodeText turned it off earlier. Setting false makes no
		// call to buttonMD.
		if (rollingTextXML[getArrayTextSelPosition(textSel)])
			// MD
			buttonMD.setTextRollMode(textSel == 1 ? 10 : 11, rollingTextDynamic[getArrayTextSelPosition(textSel)]);
	}

	public boolean getRollmodeText(int textSel)
	{
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setRollmodeText: text out of bounding");
		// Returns the dynamic flag, not whether the text actually rolls, which also depends on the
		// XML flag.
		return rollingTextDynamic[getArrayTextSelPosition(textSel)];
	}

	public void setBlinkmodeText(int textSel, boolean flashmode)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBlinkingText" + textSel + "() ", name + ": " + flashmode);
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setRollmodeText: text out of bounding");
		// Only a change is applied and sent to the Visualizer; syncWithVisualizer sends the current
		// mode itself.
		if (blinkingText[getArrayTextSelPosition(textSel)] != flashmode)
		{
			if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
				syncBlinkmodeText(textSel, flashmode);
			blinkingText[getArrayTextSelPosition(textSel)] = flashmode;
			// MD
			buttonMD.setBlinkMode(textSel == 1 ? 10 : 11, flashmode);
		}
	}

	public boolean getBlinkmodeText(int textSel)
	{
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setRollmodeText: textSel out of bound");
		return blinkingText[getArrayTextSelPosition(textSel)];
	}

	// ////////////////////////////////////////////////////////
	// Align

	public void setHAlignmentText(EnAlignment textAlignment)
	{
		// The alignment is not stored; it goes straight into buttonMD's attributes (LEFT as 4,
		// CENTER as 1, RIGHT as 3), and cloneContent reads it back from there. Other alignments
		// are ignored.
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setHAlignmentText() ", name + ": " + textAlignment.toString());

		// MD
		if (textAlignment == EnAlignment.LEFT)
			buttonMD.getAttributes().setHAlign(4);
		else
		if (textAlignment == EnAlignment.CENTER)
			buttonMD.getAttributes().setHAlign(1);
		else if (textAlignment == EnAlignment.RIGHT)
			buttonMD.getAttributes().setHAlign(3);
	}

	public void setVAlignmentText(EnAlignment textAlignment)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setVAlignmentText() ", name + ": " + textAlignment.toString());
		// Stored for cloneContent and getVAlignmentText, then mapped as TOP to 2, MIDDLE to 1 and
		// BOTTOM to 3; any other value is stored but not sent.
		vAlignment = textAlignment;

		// MD
		if (vAlignment == EnAlignment.TOP)
			buttonMD.getAttributes().setVAlign(2);
		else
		if (vAlignment == EnAlignment.MIDDLE)
			buttonMD.getAttributes().setVAlign(1);
		else
		if (vAlignment == EnAlignment.BOTTOM)
			buttonMD.getAttributes().setVAlign(3);
	}

	public void setTextFlow(EnTextFlow text1Flow, EnTextFlow text2Flow)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setTextFlow() ", name + ": " + text1Flow.toString() + " " + text2Flow.toString());

		// Only the flow of text 1 sets the MD write direction (LTR as 16, anything else as 17);
		// the flow of text 2 only decides whether setTextEx reverses text 2.
		vText1Flow = text1Flow;
		vText2Flow = text2Flow;

		// MD
		buttonMD.getAttributes().setWriteDirection((text1Flow == EnTextFlow.LTR) ? 16 : 17);
	}

	EnAlignment getVAlignmentText()
	{
		return vAlignment;
	}

	// ////////////////////////////////////////////
	// offset

	public void setHOffsetText(int textSel, int offset)
	{
		// Both offsets of a text are always sent together, so the vertical offset is taken from
		// the array. Setting offsets also changes isText2Used, and with it whether text 2 is
		// merged into text 1 under a standard PMI.
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setHOffsetText" + textSel + "() ", name + ": " + Integer.toString(offset));
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setHOffsetText: textSel out of bound");
		hOffsetText[getArrayTextSelPosition(textSel)] = offset;
		// MD
		buttonMD.setItemOffset(textSel == 1 ? 10 : 11, hOffsetText[getArrayTextSelPosition(textSel)],
				vOffsetText[getArrayTextSelPosition(textSel)]);
	}

	int getHOffsetText(int textSel)
	{
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("getHOffsetText: textSel out of bound");
		return hOffsetText[getArrayTextSelPosition(textSel)];
	}

	public void setVOffsetText(int textSel, int offset)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setVOffsetText" + textSel + "() ", name + ": " + Integer.toString(offset));
		// Same as setHOffsetText with the roles of the two offsets swapped.
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("setVOffsetText: textSel out of bound");
		vOffsetText[getArrayTextSelPosition(textSel)] = offset;
		// MD
		buttonMD.setItemOffset(textSel == 1 ? 10 : 11, hOffsetText[getArrayTextSelPosition(textSel)],
				vOffsetText[getArrayTextSelPosition(textSel)]);
	}

	int getVOffsetText(int textSel)
	{
		if (textSel != 1 && textSel != 2)
			throw new IllegalArgumentException("getVOffsetText: textSel out of bound");
		return vOffsetText[getArrayTextSelPosition(textSel)];
	}

	public void setHOffsetBitmap(int offset)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setHOffsetBitmap() ", name + ": " + Integer.toString(offset));
		// Item 12 receives both bitmap offsets on each call, the other one taken from its field.
		hOffsetBitmap = offset;
		buttonMD.setItemOffset(12, hOffsetBitmap, vOffsetBitmap);
	}

	int getHOffsetBitmap()
	{
		return hOffsetBitmap;
	}

	public void setVOffsetBitmap(int offset)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setVOffsetBitmap", name + ": " + Integer.toString(offset));
		vOffsetBitmap = offset;
		buttonMD.setItemOffset(12, hOffsetBitmap, vOffsetBitmap);
	}

	int getVOffsetBitmap()
	{
		return vOffsetBitmap;
	}

	public boolean isText2Used()
	{
		// Text 2 counts as used only when one of its offsets is nonzero. For example, offsets (0,
		// 0) return false, which lets setTextEx merge text 2 into text 1, while (0, 5) returns
		// true.
		if (hOffsetText[getArrayTextSelPosition(2)] == 0 && vOffsetText[getArrayTextSelPosition(2)] == 0)
			return false;
		else
			return true;
	}

	public void refresh()
	{
		// The ATI watch is notified only after the base refresh has finished.
		logSpecial("refresh", true);
		super.refresh();
		ATIWatchManager.getInstance().distributeEventRefresh(this);
	}

	public void setFontSize(int aFontSize)
	{
		// Only stored here; it is read by the next setFont call, so calling it after setFont does
		// not change the font already registered.
		myFontSize = aFontSize;
	}

	public void setFont2Size(int aFont2Size)
	{
		myFont2Size = aFont2Size;
	}

	public void setTransparent(boolean transparent)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setTransparent() ", name + ": " + transparent);

		// The flag also decides whether setTextEx uses setTransparentText; text already on the
		// button is not resent by this method.
		isTransparent = transparent;

		// MD
		if (isTransparent)
		{
			// Transparency is set for color indices 0 to 3, the same range setColorGroupForeground
			// uses for foreground states.
			buttonMD.getAttributes().setColorTransparency(0);
			buttonMD.getAttributes().setColorTransparency(3);
			buttonMD.getAttributes().setColorTransparency(1);
			buttonMD.getAttributes().setColorTransparency(2);
		}
		else
		{
			// When turning transparency off, colors are restored from the color group, except
			// while the parent is still parsing.
			if (parent == null)
			{
				if (!colorGroupName.equals(""))
				{
					// The saved name is swapped for a placeholder before setColorGroup is called
					// with it. setColorGroupForeground in this class skips a name equal to the
					// stored one, and the placeholder avoids such a match.
					String tmpColorGroupName = colorGroupName;
					colorGroupName = ("empty because was transparent");
					setColorGroup(tmpColorGroupName); // re-read color group
				}
			}
			else if (!parent.isParsing())
			{
				String tmpColorGroupName = colorGroupName;
				colorGroupName = ("empty because was transparent");
				setColorGroup(tmpColorGroupName); // re-read color group
			}
		}
	}

	/**
	 * adds a decorator image to every existing state image of the button.
	 * 
	 * @param left is a horizontal offset value for the current decorator image
	 * @param top is a vertical offset value for the current decorator image
	 * @param image is a Reference to the already loaded image (BmgImage)
	 */
	private void addDecorator(int left, int top, BmgImage image)
	{
		// Adds the decorator to each main-state image that currently exists; states that have no
		// image yet are skipped.
		if (mdMainImageNormal != null)
			mdMainImageNormal.addDecorator(left, top, image);
		if (mdMainImageSelected != null)
			mdMainImageSelected.addDecorator(left, top, image);
		if (mdMainImageFocused != null)
			mdMainImageFocused.addDecorator(left, top, image);
		if (mdMainImageDisabled != null)
			mdMainImageDisabled.addDecorator(left, top, image);
	}

	/**
	 * same like setDecorator(EnXwSelection selectionState, String nameBitmapFile, int posLeft, int posTop), but with
	 * "XwImage" as parameter
	 */
	public void setDecorator(XwImage xwImage)
	{
		// A null image is ignored. Each added image is kept in arDecorator so that
		// syncWithVisualizer can replay it later.
		if (xwImage != null)
		{
			if (arDecorator == null)
				arDecorator = new ArrayList(5);
			arDecorator.add(xwImage);

			int theLeft = xwImage.getLeft();
			int theTop = xwImage.getTop();
			BmgImage theImage = xwImage.getBmgImage();
			addDecorator(theLeft, theTop, theImage);

			if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
				syncDecorator(xwImage);

		}
	}

	/**
	 * replaces the decorator images of the button if the given descriptors differ from the current ones.
	 * 
	 * @param imageDescriptors list of objects that contain the attributes for a decorator image.
	 */
	public void updateDecorators(List imageDescriptors)
	{
		// Null input is treated as an empty list. The current decorators are rebuilt only when the
		// size differs or not every input item is already present, so the order does not matter.
		// For example, current [A, B] with input [B, A] does nothing, while input [A] rebuilds.
		List imageDecoratorDescriptorsInput = imageDescriptors == null ? Collections.EMPTY_LIST : imageDescriptors;
		if (imageDecoratorDescriptors == null
				|| imageDecoratorDescriptors.size() != imageDecoratorDescriptorsInput.size()
				|| !imageDecoratorDescriptors.containsAll(imageDecoratorDescriptorsInput))
		{
			// removeAllDecorators also clears imageDecoratorDescriptors, so after addAll the list
			// holds only the new descriptors.
			removeAllDecorators();
			if (imageDecoratorDescriptors == null)
			{
				imageDecoratorDescriptors = new ArrayList();
			}
			// The input's elements are copied into this button's own list, so the caller can keep
			// reusing the list it passed in.
			imageDecoratorDescriptors.addAll(imageDecoratorDescriptorsInput);
			for (int i = 0; i < imageDecoratorDescriptors.size(); i++)
			{
				ImageDecoratorDescriptor descriptor = (ImageDecoratorDescriptor) imageDecoratorDescriptors.get(i);
				addDecorator(descriptor.getLeft(), descriptor.getTop(), descriptor.getImage());

				if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
				{
					syncDecorator(descriptor);
				}
			}
		}
	}

	/**
	 * same like setDecorator(EnXwSelection selectionState, String nameBitmapFile, int posLeft, int posTop), but for
	 * Visualizer event
	 */
	public void setDecoratorInVisualizer(String nameBitmapFile, int posLeft, int posTop)
	{
		// Receives decorator events sent by syncDecorator. It applies the image to the state
		// images but records nothing, so syncWithVisualizer does not replay it.
		BmgImage theImage = Widgets.getWidgetFactory().getImage(nameBitmapFile);
		addDecorator(posLeft, posTop, theImage);
	}

	public void setDecorator(EnXwSelection selectionState, String nameBitmapFile, int posLeft, int posTop)
	{
		if (nameBitmapFile != null && !nameBitmapFile.equals(""))
		{
			// Acts only when the named state already has a main image. The new record replaces any
			// earlier one for that state, so syncWithVisualizer replays only the last decorator
			// set per state.
			if (selectionState.equals(EnXwSelection.NORMAL) && mdMainImageNormal != null)
			{
				mdMainImageNormalDeco = new MainStateImage(mdMainImageNormal, selectionState, nameBitmapFile, posLeft, posTop);
			}
			else if (selectionState.equals(EnXwSelection.SELECTED) && mdMainImageSelected != null)
			{
				mdMainImageSelectedDeco = new MainStateImage(mdMainImageSelected, selectionState, nameBitmapFile, posLeft, posTop);
			}
			else if (selectionState.equals(EnXwSelection.FOCUSED) && mdMainImageFocused != null)
			{
				mdMainImageFocusedDeco = new MainStateImage(mdMainImageFocused, selectionState, nameBitmapFile, posLeft, posTop);
			}
			else if (selectionState.equals(EnXwSelection.DISABLED) && mdMainImageDisabled != null)
			{
				mdMainImageDisabledDeco = new MainStateImage(mdMainImageDisabled, selectionState, nameBitmapFile, posLeft, posTop);
			}
		}
	}

	public void removeAllDecorators()
	{
		// MD
		if (getBmgImage(EnXwSelection.NORMAL) != null)
		{
			// Setting the stored image again gives a fresh decorated image for the state, which
			// replaces the decorated one; this only happens for states that have a loaded image.
			mdMainImageNormal = buttonMD.setImage(0, getBmgImage(EnXwSelection.NORMAL));
			mdMainImageNormalDeco = null;
		}
		if (getBmgImage(EnXwSelection.SELECTED) != null)
		{
			mdMainImageSelected = buttonMD.setImage(1, getBmgImage(EnXwSelection.SELECTED));
			mdMainImageSelectedDeco = null;
		}
		if (getBmgImage(EnXwSelection.FOCUSED) != null)
		{
			mdMainImageFocused = buttonMD.setImage(2, getBmgImage(EnXwSelection.FOCUSED));
			mdMainImageFocusedDeco = null;
		}
		if (getBmgImage(EnXwSelection.DISABLED) != null)
		{
			mdMainImageDisabled = buttonMD.setImage(3, getBmgImage(EnXwSelection.DISABLED));
			mdMainImageDisabledDeco = null;
		}

		// Im Panel
		if (arDecorator != null)
			arDecorator.clear();
		// nt
		if (imageDecoratorDescriptors != null)
			imageDecoratorDescriptors.clear();
		// All three decorator sources are reset before the Visualizer is told to remove its
		// decorators.
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncRemoveAllDecorators();
	}

	/**
	 * sets the new color group with the appropriate values for the foreground colors
	 */
	public void setColorGroupForeground(String colorGroupName)
	{

		// Does nothing when the name equals the current group. A group that is not found is logged
		// and leaves both the name and the colors unchanged. A group that is found sets foreground
		// states 0 to 3 from its normal, selected, focused and disabled colors.
		if (this.colorGroupName.equals(colorGroupName))
			return; // optimize: set color group only if different

		XwDialogImpl dlg = (XwDialogImpl) (widgetServer.mapDialogs.get(buttonMD.getScreen().getID()));
		XwColor colorGroup = (XwColor) (dlg.getMapDialogGlobals().get(colorGroupName));
		if (colorGroup != null)
		{
			this.colorGroupName = colorGroupName;
			setXwColorsForeground(0, colorGroup.getColFgColorNormal());
			setXwColorsForeground(1, colorGroup.getColFgColorSelected());
			setXwColorsForeground(2, colorGroup.getColFgColorFocused());
			setXwColorsForeground(3, colorGroup.getColFgColorDisabled());
			if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
				syncColorGroupForeground();
		}
		else
		{
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setColorGroup():", "ColorGroup <" + colorGroupName + "> not found");
		}
	}

	public boolean setColorGroupDiff(String aColorGroupName)
	{
		// Returns true without using the argument.
		return true;
	}

	public void accept(WidgetVisitor widgetVisitor)
	{
		// Double dispatch: the visitor's overload for this button type is chosen.
		widgetVisitor.visit(this);
	}

	/**
	 * internal helper to set color for one special color state
	 */
	private void setXwColorsForeground(int state, com.siemens.fsp.epos.ws.Color color)
	{
		// MD
		buttonMD.getAttributes().setColorForeground(state, color.getRed(), color.getGreen(), color.getBlue());
	}

	// ///////////////////////////////////////////////////
	// Im Panel

	private BmgImage getBmgImage(EnXwSelection selection)
	{
		// Selection values 1 to 4 map to slots 0 to 3; NORMAL, with toInt() of 1, uses slot 0.
		return bmgImage[selection.toInt() - 1];
	}

	private void setBmgImage(EnXwSelection selection, BmgImage newImage)
	{
		bmgImage[selection.toInt() - 1] = newImage;
	}

	private String getNameBitmap(EnXwSelection selection, String[] bitmapNames)
	{
		return bitmapNames[selection.toInt() - 1];
	}

	private void setNameBitmap(EnXwSelection selection, String[] bitmapNames, String newName)
	{
		bitmapNames[selection.toInt() - 1] = newName;
	}

	/**
	 * position in the text arrays: 0 for text1 and 1 for text2. Use this function when using the array of
	 * 2 for text!
	 * 
	 * @param textSel is the text selector (1 or 2)
	 * @return A value between 0 and 1
	 */
	private int getArrayTextSelPosition(int textSel)
	{
		// Maps selector 1 to index 0 and 2 to index 1; callers check the selector first, because
		// any other value would index outside the two-element arrays.
		return (textSel - 1);
	}

	// Im Panel
	public void syncWithVisualizer()
	{
		// Replays the whole button state as RPC events, for example when a Visualizer starts
		// accepting data. Only non-empty texts are sent. Both blink and roll modes are sent even
		// when false, while bitmap blinking is sent only when it is on.
		syncBasicsWithVisualizer();
		if (isFocused())
			syncFocus();
		if (text[getArrayTextSelPosition(1)] != null && !text[getArrayTextSelPosition(1)].equals(""))
			syncTextEx(1);
		if (text[getArrayTextSelPosition(2)] != null && !text[getArrayTextSelPosition(2)].equals(""))
			syncTextEx(2);
		syncBlinkOffTextColorGroup();
		syncBlinkOnTextColorGroup();
		syncBlinkmodeText(1, blinkingText[getArrayTextSelPosition(1)]);
		syncBlinkmodeText(2, blinkingText[getArrayTextSelPosition(2)]);
		syncRollmodeText(1, rollingTextDynamic[getArrayTextSelPosition(1)]);
		syncRollmodeText(2, rollingTextDynamic[getArrayTextSelPosition(2)]);
		if (getBlinkmodeBitmap())
			syncBitmapBlinking();
		// Bitmap names are sent from the last state down to the first; null entries are dropped
		// inside the sync helpers.
		for (int i = nameBitmap.length - 1; i >= 0; i--)
			syncBitmap(i + 1, nameBitmap[i]);
		for (int i = nameBitmapBlinkOn.length - 1; i >= 0; i--)
			syncBlinkOnBitmap(i + 1, nameBitmapBlinkOn[i]);
		for (int i = nameBitmapBlinkOff.length - 1; i >= 0; i--)
			syncBlinkOffBitmap(i + 1, nameBitmapBlinkOff[i]);
		// Each recorded XwImage and descriptor decorator is replayed as a setDecoratorInVisualizer
		// event.
		if (arDecorator != null)
		{
			for (int i = arDecorator.size() - 1; i >= 0; i--)
				syncDecorator((XwImage) arDecorator.get(i));
		}
		// nt
		if(imageDecoratorDescriptors != null)
		{
			for(int i=imageDecoratorDescriptors.size()-1;i>=0; i--)
				syncDecorator((ImageDecoratorDescriptor)imageDecoratorDescriptors.get(i));
		}
		// Per-state decorator records send their own setDecorator events; states without a record
		// are skipped.
		syncMainStateImage(mdMainImageNormalDeco);
		syncMainStateImage(mdMainImageSelectedDeco);
		syncMainStateImage(mdMainImageFocusedDeco);
		syncMainStateImage(mdMainImageDisabledDeco);
		// Sent last, and only when a color group name is set.
		syncColorGroupForeground();
	}

	/**
	 * Sends no parameters; the receiving side calls removeAllDecorators on its copy of the button.
	 */
	private void syncRemoveAllDecorators()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "removeAllDecorators");
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	/**
	 * Like the other sync helpers, this names a method of this class and gives typed parameters
	 * that match its signature, so the receiving side can call that same method.
	 */
	private void syncRollmodeText(int textSel, boolean rollingText)
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setRollmodeText");
		data.setParam(1, new Integer(textSel), int.class);
		data.setParam(2, new Boolean(rollingText), boolean.class);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	private void syncBlinkmodeText(int textSel, boolean flashmode)
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setBlinkmodeText");
		data.setParam(1, new Integer(textSel), int.class);
		data.setParam(2, new Boolean(flashmode), boolean.class);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	private void syncColorGroupForeground()
	{
		if (colorGroupName != null)
		{
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "setColorGroupForeground");
			// The String class is resolved once through classForName and then cached in the static
			// field for the other helpers.
			data.setParam(1, colorGroupName, classString == null ? classString = classForName("java.lang.String") : classString);
			VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
		}
	}

	private void syncMainStateImage(MainStateImage mid)
	{
		if (mid != null)
			mid.syncWithVisualizer();
	}

	/**
	 * Sends the image's bitmap name and its position as a setDecoratorInVisualizer call; a null
	 * image sends nothing.
	 */
	private void syncDecorator(XwImage xwImage)
	{
		if (xwImage != null)
		{
			String nameBitmapFile = xwImage.getBitmapName();
			int theLeft = xwImage.getLeft();
			int theTop = xwImage.getTop();
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "setDecoratorInVisualizer");
			data.setParam(1, nameBitmapFile, classString == null ? classString = classForName("java.lang.String") : classString);
			data.setParam(2, new Integer(theLeft), int.class);
			data.setParam(3, new Integer(theTop), int.class);
			VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
		}
	}
	
	/**
	 * Sends the descriptor's image name and position as a setDecoratorInVisualizer call, the same
	 * way as for an XwImage.
	 */
	private void syncDecorator(ImageDecoratorDescriptor imageDescriptor)
	{
		if(imageDescriptor != null)
		{
			String nameBitmapFile = imageDescriptor.getImageName();
			int left = imageDescriptor.getLeft();
			int top = imageDescriptor.getTop();
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "setDecoratorInVisualizer");
			data.setParam(1, nameBitmapFile,classString == null ? classString = classForName("java.lang.String") : classString);
			data.setParam(2, new Integer(left), int.class);
			data.setParam(3, new Integer(top), int.class);
			VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
		}
	}

	/**
	 * Sends nothing when no blink-off group name is remembered.
	 */
	private void syncBlinkOffTextColorGroup()
	{
		if (myBlinkOffTextColorGroup != null)
		{
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "setBlinkOffTextColorGroup");
			data.setParam(1, myBlinkOffTextColorGroup, classString == null ? classString = classForName("java.lang.String") : classString);
			VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
		}
	}

	private void syncBlinkOnTextColorGroup()
	{
		if (myBlinkOnTextColorGroup != null)
		{
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "setBlinkOnTextColorGroup");
			data.setParam(1, myBlinkOnTextColorGroup, classString == null ? classString = classForName("java.lang.String") : classString);
			VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
		}
	}

	/**
	 * Sends the stored text for the slot, that is, the form after any reversal or merge in
	 * setTextEx.
	 */
	private void syncTextEx(int textSel)
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setTextEx");
		data.setParam(1, new Integer(textSel), int.class);
		data.setParam(2, text[getArrayTextSelPosition(textSel)], classString == null ? classString = classForName("java.lang.String") : classString);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	/**
	 * The selection state is sent as an Integer but is typed as EnXwSelection, matching
	 * setBitmap's signature; a null name sends nothing.
	 */
	private void syncBitmap(int selectionState, String nameBitmapFile)
	{
		if (nameBitmapFile == null)
			return;
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setBitmap");
		data.setParam(1, new Integer(selectionState), classEnXwSelection == null ? classEnXwSelection = classForName("com.siemens.fsp.epos.ws.EnXwSelection")
				: classEnXwSelection);
		data.setParam(2, nameBitmapFile, classString == null ? classString = classForName("java.lang.String") : classString);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	/**
	 * Same as syncBitmap, but it targets setBlinkOnBitmap.
	 */
	private void syncBlinkOnBitmap(int selectionState, String nameBitmapFile)
	{
		if (nameBitmapFile == null)
			return;
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setBlinkOnBitmap");
		data.setParam(1, new Integer(selectionState), classEnXwSelection == null ? classEnXwSelection = classForName("com.siemens.fsp.epos.ws.EnXwSelection")
				: classEnXwSelection);
		data.setParam(2, nameBitmapFile, classString == null ? classString = classForName("java.lang.String") : classString);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	/**
	 * Same as syncBitmap, but it targets setBlinkOffBitmap.
	 */
	private void syncBlinkOffBitmap(int selectionState, String nameBitmapFile)
	{
		if (nameBitmapFile == null)
			return;
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setBlinkOffBitmap");
		data.setParam(1, new Integer(selectionState), classEnXwSelection == null ? classEnXwSelection = classForName("com.siemens.fsp.epos.ws.EnXwSelection")
				: classEnXwSelection);
		data.setParam(2, nameBitmapFile, classString == null ? classString = classForName("java.lang.String") : classString);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	/**
	 * Sends the current bitmap blink flag, not a requested one.
	 */
	private void syncBitmapBlinking()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setBlinkmodeBitmap");
		data.setParam(1, new Boolean(isBitmapBlinking), boolean.class);

		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	// MD
	/**
	 * inner class holding a decorator added to one state image of the button.
	 */
	private class MainStateImage
	{
		/**
		 * Holds what is needed to replay one per-state decorator; the decorated image itself is
		 * used only in the constructor.
		 */
		private final EnXwSelection mySelectionState;
		private final String myNameBitmapFile;
		private final int myPosLeft;
		private final int myPosTop;

		/**
		 * constructor.
		 */
		private MainStateImage(IDecoratedImage mainImage, EnXwSelection selectionState, String nameBitmapFile, int posLeft, int posTop)
		{
			mySelectionState = selectionState;
			myNameBitmapFile = nameBitmapFile;
			myPosLeft = posLeft;
			myPosTop = posTop;
			// Building the record applies it: the image is loaded, added to the given state image,
			// and synced immediately if the Visualizer is listening.
			BmgImage vBmgImage = Widgets.getWidgetFactory().getImage(nameBitmapFile);
			mainImage.addDecorator(posLeft, posTop, vBmgImage);
			if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
				syncWithVisualizer();
		}

		/**
		 * Replays the decorator as a setDecorator call with the state, bitmap name and position,
		 * using the outer button's RPC container and class caches.
		 */
		private void syncWithVisualizer()
		{
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "setDecorator");
			data.setParam(1, new Integer(mySelectionState.toInt()), classEnXwSelection == null ? classEnXwSelection = classForName("com.siemens.fsp.epos.ws.EnXwSelection")
					: classEnXwSelection);
			data.setParam(2, myNameBitmapFile, classString == null ? classString = classForName("java.lang.String") : classString);
			data.setParam(3, new Integer(myPosLeft), int.class);
			data.setParam(4, new Integer(myPosTop), int.class);
			VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
		}
	}

	// cache for .class references
	static Class classEnXwSelection, classString;

	/**
	 * resolves a class by its fully qualified name.
	 * 
	 * @param className fully qualified class name
	 * @return Class
	 */
	static Class classForName(String className)
	{
		try
		{
			// Turns ClassNotFoundException into NoClassDefFoundError, so callers in the sync
			// helpers need not handle a checked exception.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
