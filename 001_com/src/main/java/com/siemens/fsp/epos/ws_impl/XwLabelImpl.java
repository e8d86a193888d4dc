/*
 * Implements a text label widget by wrapping a low-level label that the constructor adds to the
 * parent's MD widget container, and forwards text, font, alignment, blink, transparency and
 * rolling settings to it. Text flows from either setText overload into setTextEx, which splits at
 * the first newline for a master label, and then into setLocalizedText, which mirrors the text to
 * the visualizer when it accepts data and writes it to the low-level label. A master and its slave
 * share state: the master writes the slave's text and messageText fields directly, and the slave
 * rejects setText. Rolling display needs both the XML and the runtime flag, and setFontSize must
 * come before setFont for the size to enter the font id. syncWithVisualizer resends the label's
 * current state through the same RPC helpers the setters use.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws.EnWidgetType;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.WidgetServerConfigurator;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwLabel;
import com.siemens.fsp.epos.ws.mw.ILabel;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.watches.ATIWatchManager;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

public class XwLabelImpl extends XwBasic implements XwLabel {
	/**
	 * idFont and idFont2 are the ids under which fonts are registered and set on the low-level
	 * label: the plain source name when no size is set, otherwise the size prefixed to it.
	 */
	String idFont;
	String idFont2;
	/**
	 * resFont and resFont2 keep the unprefixed source name, which cloneContent passes back through
	 * setFont so the clone builds its own id from its own size.
	 */
	String resFont;
	String resFont2;
	boolean transparent;
	boolean blinking;
	/**
	 * Blink colors stay null until set; cloneContent copies only non-null ones.
	 */
	Color colFgBlinkOn;
	Color colFgBlinkOff;
	boolean autosizeText;

	/**
	 * Text last shown by this label after any master split; read by getText and
	 * syncWithVisualizer.
	 */
	String txtLabelNoI18N;

	/**
	 * Set by setText(MessageText) and cleared by setText(String); reReadMessageText reapplies it
	 * when it is not null.
	 */
	MessageText messageText;

	// Ein Master-Label teilt seinen Text am ersten Zeilenumbruch: die erste Zeile
	// zeigt es selbst, den Rest bekommt das Slave-Label.
	XwLabelImpl slaveLabel;
	/**
	 * Set by the master's setSlaveLabel or by setSlaveLabel(boolean); while true, both setText
	 * overloads throw IllegalArgumentException.
	 */
	private boolean isSlaveLabel;
	boolean isMasterLabel;

	// Rollender Text ist nur aktiv, wenn er per XML und zur Laufzeit eingeschaltet ist.
	protected boolean rollingTextXML = false;
	/**
	 * Defaults to true, so switching on only the XML flag already gives the rolling display mode.
	 */
	protected boolean rollingTextDynamic = true;

	// *****************
	// low level fields:
	// *****************

	ILabel labelMD;
	/**
	 * Container the low-level label is added to; refresh also refreshes it when autosize is on.
	 */
	IWidgetContainer mdParent;

	/**
	 * A size of 0 means the font id is the plain source name without a size prefix.
	 */
	private int myFontSize;
	private int myFont2Size;

	/**
	 * Color group names are kept only so syncWithVisualizer can resend them.
	 */
	private String myBlinkOffColorGroup;
	private String myBlinkOnColorGroup;

	private String textString;

	/**
	 * Leaves labelMD and mdParent null, while nearly every setter here dereferences labelMD.
	 */
	protected XwLabelImpl(){};

	/**
	 * Throws ParserException when the parent or its MD container is missing, before any low-level
	 * label is created; the label is added at position 0,0.
	 */
	public XwLabelImpl(String id, String idWithMarker, XwContainer parent) {
		if (parent == null) {
			throw new ParserException("XwLabelImpl: parent for <" + id + "> is null");
		}
		nameWithMarker = idWithMarker;
		name = id;
		widgetType = EnWidgetType.WIDGET_TYPE_LABEL;
		this.parent = parent;
		
		mdParent = parent.getMdWidgetContainer();
		if (mdParent == null) {
			throw new ParserException("MD-Widget not available in parent " + parent.getName());
		}
		// physikalisches Label auf die MD-Dialog-Klasse legen
		WidgetServerConfigurator wConf = widgetServer.getConfigurator();
		// With the configurator's initial-label-text option the widget name is shown as
		// placeholder text, otherwise the label starts empty.
		if (wConf.getInitialLabeltext()) {
			labelMD = mdParent.addLabel(name, name, 0, 0);
		} else {
			labelMD = mdParent.addLabel(name, "", 0, 0);
		}
		if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "XwLabelImpl()", "XwLabel <" + name +  "> constructed");
		}
		setWidget(labelMD);
	}

	/**
	 * Sizes are copied before fonts because setFont reads myFontSize to build the font id.
	 */
	public void cloneContent(XwLabelImpl cloneLabel) {
		// zunächst Basis ...
		super.cloneContent(cloneLabel);

		// jetzt die Sachen, die nur für Label gelten:
		cloneLabel.setFontSize(myFontSize);
		cloneLabel.setFont2Size(myFont2Size);

		cloneLabel.setFont(resFont);
		cloneLabel.setFont2(resFont2);

		// Reads the alignment back from the low-level attributes, mapping 4, 1 and 3 to LEFT,
		// CENTER and RIGHT as setTextAlignment writes them; any other value leaves the clone's
		// alignment as it was.
		int textAlignment = labelMD.getAttributes().getHAlign();

		if (textAlignment == 4) {
			cloneLabel.setTextAlignment(EnAlignment.LEFT);
		} else if (textAlignment == 1) {
			cloneLabel.setTextAlignment(EnAlignment.CENTER);
		} else if (textAlignment == 3) {
			cloneLabel.setTextAlignment(EnAlignment.RIGHT);
		}
		cloneLabel.setHOffset(hOffset);

		cloneLabel.setTransparent(transparent);
		// Checked for null because the color setters read the color's components.
		if (colFgBlinkOn != null) cloneLabel.setTextColorBlinkOn(colFgBlinkOn);
		if (colFgBlinkOff != null) cloneLabel.setTextColorBlinkOff(colFgBlinkOff);
		
		cloneLabel.setAutosize(autosizeWidget);
		cloneLabel.setAutosizeText(autosizeText);

		// Only the XML rolling flag is copied; the clone keeps its own runtime flag.
		cloneLabel.setRollingTextXML(rollingTextXML);
	}

	// **************************
	// Ab hier beginnen die WS-Labelfunktionen:
	// **************************

	public void setText(String text) {
		if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "setLabelText() ", name + ": <" + text + ">");
		}

		// A null string throws, whereas setText(MessageText) only logs a null argument.
		if (text == null) throw new IllegalArgumentException("setText: null-string");

		// Digits are shaped for display here; getText undoes the shaping on the way out.
		textString = ShappingSupportUtil.getArabicTextWithShapedDigits(text);

		if (isSlaveLabel) throw new IllegalArgumentException("setText: to slaveLabel not allowed!!");

		// Clearing messageText on this label and on its slave stops reReadMessageText from
		// overwriting the plain text later.
		messageText = null;
		// ein masterLabel bekommt beim setText den ganzen String, der dann später
		// in zwei Zeilen gesplittet wird:
		if (isMasterLabel) slaveLabel.messageText = null;
		setTextEx(textString);
	}

	/**
	* input am masterLabel: "AB\nCD", text im master: "AB", text im slave: "CD"
	*/
	protected void setTextEx(String text) {
		// In font-debug mode both rolling switches are forced on and the width and font id are
		// appended to the text.
		if (debugWidgetSize()) {
			drawDebugBorder();
		}
		if (debugWidgetFont()) {
			setRollingText(true);
			setRollingTextXML(true);
			text = text + "(w:" + getWidth() + "f:" + getFont() + ")";
		}
		
		if (isMasterLabel) {
			// Splits only at the first newline: "AB\nCD" gives idx 2, master "AB", slave "CD";
			// "A\nB\nC" gives slave "B\nC"; text without a newline gives slave "".
			int idx = text.indexOf("\n");
			if (idx != -1) {
				txtLabelNoI18N = text.substring(0, idx);
				slaveLabel.txtLabelNoI18N = text.substring(idx + 1);
			} else {
				txtLabelNoI18N = text;
				slaveLabel.txtLabelNoI18N = "";
			}
			setLocalizedText(txtLabelNoI18N);
			// Layout is recomputed only for autosize labels, and not while the parent is still
			// parsing.
			if (getAutosize() && !parent.isParsing()) {
				labelMD.manage();
			}
			// The slave is written through setLocalizedText, because its own setText would throw.
			slaveLabel.setLocalizedText(slaveLabel.txtLabelNoI18N);
			if (slaveLabel.getAutosize() && !slaveLabel.parent.isParsing()) {
				slaveLabel.labelMD.manage();
			}
		} else {
			txtLabelNoI18N = text;
			setLocalizedText(text);
			if (getAutosize() && !parent.isParsing()) {
				labelMD.manage();
			}
		}
	}

	public void setLocalizedText(String text) {
		// The visualizer receives the text unchanged, including an empty string; only the
		// low-level label gets the substitution below.
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
		{
			syncLocalizedText(text);
		}
		
		// An empty string is shown as a single space; text must not be null, as equals is called
		// on it.
		if (text.equals("")) {
			labelMD.setText(" ");
		} else {
			labelMD.setText(text);
		}
	}

	public String getText() {
		// For a master label this returns only the first line, since the rest was stored in the
		// slave.
		return ShappingSupportUtil.getArabicTextWithUnshapedDigits(txtLabelNoI18N);
	}

    public void setFont(String srcFont) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setFont() ", name + ": <" + srcFont + ">");
		}
		// A null name or a name without a dot is ignored and the current font stays in place.
		if (srcFont == null || srcFont.indexOf(".") < 0) {
			// Schrift ist ungueltig
			return; 
		}
		resFont = srcFont;
		// Example: size 0 with "f.x" registers "f.x" as is; size 14 registers "f.x" under the id
		// "14f.x" with that size.
		if (myFontSize == 0) {
			idFont = srcFont;
			widgetServer.registerFont(srcFont);
		} else {
			idFont = "" + myFontSize + srcFont;
			widgetServer.registerFont(srcFont, myFontSize, idFont);
		}
		labelMD.getAttributes().setFontName(idFont);
		labelMD.manage();
    }

    public void setFont2(String srcFont) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setFont() ", name + ": <" + srcFont + ">");
		}
		if (srcFont == null || srcFont.indexOf(".") < 0) {
			// Schrift ist ungueltig
			return; 
		}
		// Font 2 is only registered and stored here; the label keeps showing font 1 until
		// activateFont2(true).
		resFont2 = srcFont;
		if (myFont2Size == 0) {
			idFont2 = srcFont;
			widgetServer.registerFont(srcFont);
		} else {
			idFont2 = "" + myFont2Size + srcFont;
			widgetServer.registerFont(srcFont, myFont2Size, idFont2);
		}
    }

	public void activateFont2(boolean aActivate) {
		// Without a font 2 id, activation does nothing in either direction.
		if (idFont2 == null || idFont2.length() == 0) {
			return;
		}
		if (aActivate) {
			labelMD.getAttributes().setFontName(idFont2);
		} else {
			labelMD.getAttributes().setFontName(idFont);
		}
		labelMD.manage();
	}

	public String getFont() {
		return idFont;
	}
	
	public String getFont2() {
		return idFont2;
	}
	
	public void setTextAlignment(EnAlignment textAlignment) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			// textAlignment must not be null while trace logging is on, because toString is called
			// on it.
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setTextAlignment() ", name + ": " + textAlignment.toString());
		}
		// Other enum values leave the alignment unchanged, but manage is still called.
		if (textAlignment == EnAlignment.LEFT) {
			labelMD.getAttributes().setHAlign(4);
		} else if (textAlignment == EnAlignment.CENTER) {
			labelMD.getAttributes().setHAlign(1);
		} else if (textAlignment == EnAlignment.RIGHT) {
			labelMD.getAttributes().setHAlign(3);
		}
		labelMD.manage();
	}

	/**
	* Führt den dynamischen Wert an, normalerweise zeigen alle Labels statischen Text,
	* bei XML-DYNAMIC zeigen sie kumulierten Text ("rollend"). Der Wert wird hier
	* durch jeden neuen runtime-Aufruf überschrieben.
	* Logik: XML-DYNAMIC   rollingtext    anzeigen
	*          OFF          OFF         normal    
	*          OFF          ON          normal
	*          ON           OFF         normal
	*          ON           ON          rollend
	*/
	public void setRollingText(boolean rollingText) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setRollingText() ", name + ": " + rollingText);
		}
		// The runtime flag is always stored and synced, but the display mode changes only when the
		// XML flag is on: 2 for rolling, 0 otherwise.
		rollingTextDynamic = rollingText;

		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
			syncRollingText();
		}

		// nur wenn das Display auch als dynamisch definiert wurde, kann ich es beeinflussen:
		if (rollingTextXML) {
			labelMD.setDisplayMode(rollingTextDynamic ? 2 : 0);
		}
	}

	public boolean getRollingText() {
		// wenn nicht XML-Dynamic, dann ist auch runtime-Dynamic nicht aktiv (false)
		if (rollingTextXML) {
			return rollingTextDynamic;
		}
		return false;
	}

	/*
	Rolling hat zwei Schalter:
		XML: setRollingTextXML
		RT:  setRollingText
	Rolling ist an, wenn beide gesetzt sind.
	*/
	public void setRollingTextXML(boolean rollingText) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setRollingTextXML() ", name + ": " + rollingText);
		}
		rollingTextXML = rollingText;
		// Switching the XML flag off does not reset the display mode; switching it on applies mode
		// 2 or 0 from the runtime flag.
		if (rollingTextXML) {
			labelMD.setDisplayMode(rollingTextDynamic ? 2 : 0);
		}
	}

	public void setBlinking(boolean blinking) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBlinking() ", name + ": " + blinking);
		}
		this.blinking = blinking;
		// The low-level blink mode is set before the change is synced to the visualizer.
		labelMD.setBlinkMode(blinking);
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
		{
			syncBlinking();
		}
	}

	public boolean getBlinking() {
		return blinking;
	}

	public void setTransparent(boolean transparent) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setTransparent() ", name + ": " + transparent);
		}
		this.transparent = transparent;
		if (transparent) {
			// Transparency is set for each of the values 0, 3, 1 and 2 in that order.
			labelMD.getAttributes().setColorTransparency(0);
			labelMD.getAttributes().setColorTransparency(3);
			labelMD.getAttributes().setColorTransparency(1);
			labelMD.getAttributes().setColorTransparency(2);
		} else {
			// die Farbgruppe wird erneut gesetzt:
			if (parent == null) {
				if (!colorGroupName.equals("")) {
					String tmpColorGroupName = colorGroupName;
					colorGroupName = "empty because was transparent";
					setColorGroup(tmpColorGroupName);
				}
			} else if (!parent.isParsing()) {
				String tmpColorGroupName = colorGroupName;
				colorGroupName = "empty because was transparent";
				setColorGroup(tmpColorGroupName);
			}
		}
	}

	boolean getTransparent() {
		return transparent;
	}

	public void refresh() {
		String method = "refresh";
		// Order: visualizer event, ATI refresh event, parent refresh for autosize labels, then the
		// label itself.
		logSpecial(method, false);
		VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
		if(visWManager.isVisualizerAcceptingData())
		{
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, method);
			visWManager.distributeEventWidgetChange(data);
		}
		
		ATIWatchManager atiWManager = ATIWatchManager.getInstance();
		atiWManager.distributeEventRefresh(this);
		
		if (getAutosize()) {
			mdParent.refresh();
		}
		labelMD.refresh();
	}

	public void setTextColorBlinkOff(Color colorBlinkOff) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setColorFgBlinkOff() ", colorBlinkOff.toString());
		}
		// colorBlinkOff must not be null; it is stored for cloneContent, then its RGB values go to
		// the low-level label.
		colFgBlinkOff = colorBlinkOff;
		labelMD.getAttributes().setColorBlinkOff(colorBlinkOff.getRed(), colorBlinkOff.getGreen(), colorBlinkOff.getBlue());
		labelMD.manage();
	}

	public void setTextColorBlinkOn(Color colorBlinkOn) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setColorFgBlinkOn() ", colorBlinkOn.toString());
		}
		colFgBlinkOn = colorBlinkOn;
		labelMD.getAttributes().setColorBlinkOn(colorBlinkOn.getRed(), colorBlinkOn.getGreen(), colorBlinkOn.getBlue());
		labelMD.manage();
	}

	boolean getAutosizeText() {
		return autosizeText;
	}

	public void setAutosizeText(boolean autosize) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setAutosizeText() ", name + ": " + autosize);
		}
		autosizeText = autosize;
		// Display mode is shared with the rolling settings, so mode 4 here or 0 on switch-off
		// replaces any rolling mode; the last call wins.
		if (autosize) {
			labelMD.setDisplayMode(4);
		} else {
			labelMD.setDisplayMode(0);
		}
	}

	public MessageText getMessageText() {
		return messageText;
	}

	public void setText(MessageText localizedText) {
		// A null MessageText is logged as an error and ignored, leaving text and messageText
		// unchanged.
		if (localizedText == null) {
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setText() ", name + ": MessageText is null");
			return;
		}
		if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "setText() ", name + ": <" + localizedText.getString() + ">");
		}

		if (isSlaveLabel) throw new IllegalArgumentException("setText: to slaveLabel not allowed!!");

		messageText = localizedText;
		// The string is looked up for the widget server's locale; if it is null, messageText is
		// still replaced but the shown text stays as it was.
		String labelText = messageText.getString(widgetServer.getLocale());
		if (labelText != null) {
			setTextEx(labelText);
		}
	}


    void reReadMessageText() {
		// Called for labels that never got a MessageText or got plain text afterwards; it only
		// logs and returns.
		if (messageText == null) {
			if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "rereadMessageText() ", name + ": MessageText is NULL");
			}
			return;
		} else {

			if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "rereadMessageText() ", name + ": <" + messageText.getString(widgetServer.getLocale()) + ">");
			}
			// Reapplies the stored MessageText, which picks the string for the current locale and
			// splits it again for a master.
			setText(messageText);
		}
    }

    public void setSlaveLabel(XwLabelImpl label) {
		// Marks this label as master and the given one as slave; from then on setTextEx writes the
		// slave's text fields directly.
		if (label == null) throw new IllegalArgumentException("setSlaveLabel: slaveLabel not valid!!");

		slaveLabel = label;
		isMasterLabel = true;

		label.isSlaveLabel = true;
    }

    public void setSlaveLabel(boolean isSlaveLabel) {
		// Sets only this label's flag; it neither links nor unlinks a master.
		this.isSlaveLabel = isSlaveLabel;
    }

	MessageText getLabelMessageText() {
		return messageText;
	}

    public void setBlinkOffColorGroup(String colorGroupName) {
		// The name is stored before the null check, so a null is remembered too, and
		// syncWithVisualizer then skips it.
		myBlinkOffColorGroup = colorGroupName;

		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBlinkOffColorGroup() ", name + ": " + colorGroupName);
		}
		if (colorGroupName == null) {
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setBlinkOffColorGroup() ", "ColorGroup is null");
			return;
		}

		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
		{
			syncBlinkOffColorGroup();
		}
		
		// The color group is looked up among the globals of the dialog whose id matches the
		// label's screen; its normal foreground color becomes the blink-off color through
		// setTextColorBlinkOff. An unknown group is logged and the color stays as it was.
		XwDialogImpl dlg = (XwDialogImpl)widgetServer.mapDialogs.get(labelMD.getScreen().getID());
		XwColor colorGroup = (XwColor)dlg.getMapDialogGlobals().get(colorGroupName);
		if (colorGroup != null) {
			colFgBlinkOff = colorGroup.getColFgColorNormal();
			setTextColorBlinkOff(colFgBlinkOff);
		} else {
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setBlinkOffColorGroup():", "ColorGroup <" + colorGroupName + "> not found");
		}
    }

    public void setBlinkOnColorGroup(String colorGroupName) {
		myBlinkOnColorGroup = colorGroupName;

		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBlinkOnColorGroup() ", name + ": " + colorGroupName);
		}
		if (colorGroupName == null) {
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setBlinkOnColorGroup() ", "ColorGroup is null");
			return;
		}
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
		{
			syncBlinkOnColorGroup();
		}
		
		// Same lookup as setBlinkOffColorGroup; the group's normal foreground color becomes the
		// blink-on color.
		XwDialogImpl dlg = (XwDialogImpl)widgetServer.mapDialogs.get(labelMD.getScreen().getID());
		XwColor colorGroup = (XwColor)dlg.getMapDialogGlobals().get(colorGroupName);
		if (colorGroup != null) {
			colFgBlinkOn = colorGroup.getColFgColorNormal();
			setTextColorBlinkOn(colFgBlinkOn);
		} else {
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setBlinkOnColorGroup():", "ColorGroup <" + colorGroupName + "> not found");
		}
    }

  /**
   * Setzt die Fontgröße, die setFont() verwendet.
   * @param aFontSize
 */
	public void setFontSize(int aFontSize) {
	// Affects only later setFont calls; the current font id is not rebuilt.
	myFontSize = aFontSize;
    }

  /**
   * Setzt die Fontgröße, die setFont2() verwendet.
   * @param aFont2Size
 */
	public void setFont2Size(int aFont2Size) {
	// Affects only later setFont2 calls; idFont2 is not rebuilt.
	myFont2Size = aFont2Size;
    }
	
	public void accept( WidgetVisitor widgetVisitor )
	{
		// Double dispatch, so the visitor's label-specific visit overload is chosen.
		widgetVisitor.visit( this );
	}
	
	/**
	 * Schickt alle Eigenschaften des Widgets an den Visualizer. 
	 */
	public void syncWithVisualizer() {
	
		syncBasicsWithVisualizer(); // für alle Widgets gleich
		
		// Only non-default state is sent: text once set, blinking only when true, color groups
		// when not null, and rolling only when both flags are on.
		if (txtLabelNoI18N != null) {
			syncLocalizedText(txtLabelNoI18N);
		}
		
		if (blinking) {
			syncBlinking();
		}
	
		if (myBlinkOffColorGroup != null) {
			syncBlinkOffColorGroup();
		}

		if (myBlinkOnColorGroup != null) {
			syncBlinkOnColorGroup();
		}

		if(getRollingText()) {
			syncRollingText();
		}
		
	}
	
	private void syncBlinking()
	{
		// Each sync helper fills an RPC container with this class name, the setter's name and the
		// current value as parameter 1, then hands it to the visualizer watch manager.
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setBlinking");
		data.setParam(1, new Boolean(blinking), boolean.class);
		
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);		
	}
	
	private void syncBlinkOffColorGroup()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setBlinkOffColorGroup");
		data.setParam(1, myBlinkOffColorGroup, String.class);
		
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);	
	}

	private void syncBlinkOnColorGroup()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setBlinkOnColorGroup");
		data.setParam(1, myBlinkOnColorGroup, String.class);
		
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);	
	}

	private void syncRollingText()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setRollingText");
		// Sends the runtime flag alone, not its combination with the XML flag.
		data.setParam(1, new Boolean(rollingTextDynamic), boolean.class);
		
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}
	
	private void syncLocalizedText(String localizedText) 
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setLocalizedText");
		data.setParam(1, localizedText, String.class);
		
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}
}
