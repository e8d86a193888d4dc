package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.EnLineStyle;
import com.siemens.fsp.epos.ws.EnXwFocus;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.WidgetServerConfigurator;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwEditbox;
import com.siemens.fsp.epos.ws.mw.IEditField;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

import java.text.DateFormatSymbols;

/**
 * The class "XwEditboxImpl" is the implementation of the interface XwEditbox.
 * Attention: it extends XwBasic
 * 
 */
public class XwEditboxImpl extends XwBasic implements XwEditbox{

	private String idFont;
	private EnXwFocus focus;
	private char[] charFilter;
	private char[] editPattern;
	private DateFormatSymbolsWrapper dateFormatSymbolsWrapper;
	
	private boolean masked;
	/** The current mode of alphanumeric input for this edit box
	 * 0 = no alphanumeric input
	 * 1 = lowercase alphanumeric input
	 * 2 = uppercase alphanumeric input
	 * 3 = number input
	 */
	private int alphanumericInputMode;
	
	private IEditField editFieldMD;
	IWidgetContainer mdParent;	
	private int myFontSize;
	private boolean myAlphanumericInputActive;
	private boolean myAlphanumericInputUpshift;
	
	private EnLineStyle myBorderStyle;
	
	/** Length of the edit box input. 0=no length limitation */
	private int inputSizeLimit;

	/**
	 * Constructor to create an XwEditbox within a given XwContainer
	 * 
	 * @param id the name of the edit box, a valid watlib id
	 * @param parent the container in which the edit box is embedded, must not be
	 * <code>null</code>
	 * 
	 * @throws ParserException if the <code>parent</code> is <code>null</code>
	 *      or if the MD-Widget (container) to Add to is not available.
	 */
	public XwEditboxImpl(String id, XwContainer parent) {
		
		if (parent == null) {
			throw new ParserException(
					"XwEditboxImpl: parent for <" + id + "> is null");
		}
		name = id;
		this.parent = parent;
		focus = EnXwFocus.NOTFOCUSED;
		alphanumericInputMode = ALPHAINPUT_OFF;
		
		// The edit field is created inside the parent's native container, so a parent without one
		// cannot hold this box.
		mdParent = parent.getMdWidgetContainer();
		if (mdParent == null) {
			throw new ParserException(
			"MD-Widget not available in parent " + 
			parent.getName());
		}
		
		// If initial label text is enabled in the configuration, the field starts out showing its
		// own id as its text. Otherwise it starts empty.
		WidgetServerConfigurator wConf = widgetServer.getConfigurator();
		if(wConf.getInitialLabeltext()){
			editFieldMD = mdParent.addLineEdit(id, id, 0, 0);
		}else{
			editFieldMD = mdParent.addLineEdit(id, "", 0, 0);
		}
		
		if (Widgets.LOGGER.isLoggable(Level.DEBUG)) 
			Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(),
					"XwEditboxImpl()", "XwEditbox <" + name + "> constructed");
		
		// The native field is handed to the base class only after it has been created
		// successfully. Any exception thrown earlier leaves the base class without a widget.
		setWidget(editFieldMD);
	}
	
	/**
	 * Sets the focus to this edit box. This edit box receives keyboard input
	 * 
	 * @see XwEditbox#focus()
	 */
	public void focus() {
		if (Widgets.LOGGER.isLoggable(Level.DEBUG)) 
			Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "focus() ", name);

		// The visualizer is synced before the local field changes state. setCursor does the
		// reverse because syncCursor reads the cursor position back from the edit field.
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncFocus();
		}			
		focus = EnXwFocus.FOCUSED;
		editFieldMD.setFocussed();	
	}

	/**
	 * Sets the focus away from this edit box back to a default level. This edit
	 * box therefore no longer receives keyboard input
	 * 
	 * @see XwEditbox#unfocus()
	 */
	public void unfocus() {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) 
			Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "unfocus() ", name);
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncUnfocus();
		}
		focus = EnXwFocus.NOTFOCUSED;
		editFieldMD.killFocus();
	}

	/**
	 * Checks if this edit box is focused
	 * 
	 * @see XwEditbox#isFocused()
	 */
	public boolean isFocused() {
		if (focus == EnXwFocus.FOCUSED){
			return true;
		} else {		
			return false;
		}		
	}


	/** Sets the allowed characters in this edit box. In this edit box only these
	* characters can be inserted, remaining characters are ignored. All characters
	* can be inserted if the character filter is empty or is never set.
	* During the insertion, the character filter is checked for each character
	* to be inserted. In addition to that, if the input overwrites the
	* EditPattern, the new character must match the corresponding pattern
	* character. The insertion of the character to this edit box is only allowed,
	* if the character filter and the pattern check succeed.
	*
	* @param charFilter a char[] containing the allowed characters
	*/
	public void setCharFilter(char[] charFilter) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) 
			Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setCharFilter() ", name + ": " + new String(charFilter));
			
		this.charFilter = charFilter;
		editFieldMD.setKeyFilter(charFilter);
	}
	
	char[] getCharFilter (){
		return charFilter;
	}

	/**
	 * Sets the insert mode. The mode determines
	 * whether input characters are inserted or overwritten.
	 * 
	 * @see XwEditbox#setInsertMode(boolean)
	 */
	public void setInsertMode(boolean insertmode) {
	
		if (Widgets.LOGGER.isLoggable(Level.DEBUG)) 
			Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "setInsertMode() ", name + ": " + insertmode);

		// Insert mode is refused while editPattern has content, and overwrite mode is kept. A
		// cleared pattern is stored as an empty array rather than null, so it does not block
		// later requests for insert mode.
		if( insertmode == true && this.editPattern != null && this.editPattern.length > 0){
			if (Widgets.LOGGER.isLoggable(Level.INFO)) 
				Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "setInsertMode() ", name + ": Ignored because Editpattern is active");
			return;
		}			
			
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncInsertMode(insertmode);
		}		
			
		editFieldMD.setInsertMode(insertmode);
	}

	/**
	 * Gets the insert mode
	 * 
	 * @see XwEditbox#getInsertMode()
	 */
	public boolean getInsertMode() {
		return editFieldMD.getInsertMode();
	}

	/**
	 * Gets the text from this edit box	
	 * 
	 * <p> Note: In arabic edit box all digits will be returned as unshaped digits.
	 * </p>
	 * 
	 * @see XwEditbox#getText()
	 */
	public String getText() {
		return ShappingSupportUtil.getArabicTextWithUnshapedDigits(editFieldMD.getText());
	}

	/**
	 * Reset the cursor to the beginning of the edit box. This means that the
	 * cursor is moved to the left edge of the edit box
	 *
	 * @see XwEditbox#resetCursor()
	 */
	public void resetCursor() {
		if (Widgets.LOGGER.isLoggable(Level.INFO)) 
			Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "resetCursor() ", name);
			
		VisualizerWatchManager	visWManager = VisualizerWatchManager.getInstance();
		if( visWManager.isVisualizerAcceptingData() ){
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "resetCursor");
			visWManager.distributeEventWidgetChange(data);
		}
		
		editFieldMD.setSelectionIndex(0);
	}

	/**
	 * Sets the cursor at the given position
	 *
	 * @see XwEditbox#setCursor(int)
	 */
	public void setCursor(int pCcursorPosition) {
		if (Widgets.LOGGER.isLoggable(Level.INFO)) 
			Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "setCursor", name);
		
		// The position must be set first, because syncCursor sends the field's current selection
		// index and not the argument.
		editFieldMD.setSelectionIndex(pCcursorPosition);
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncCursor();
		}
	}

	/**
	 * Gets the cursor position for the given text
	 *
	 * @see XwEditbox#getCursor()
	 */
	public int getCursor() {
		return editFieldMD.getSelectionIndex();
	}
	
	/**
	 * Sets the edit string for the pattern of this edit box.
	 * During a text insertion, an input is allowed only if it matches this
	 * pattern. When the edit pattern is set for this edit box the insertion
	 *  mode for the edit box is automatically set to false.
	 * 
	 * @see XwEditbox#setEditPattern(char[])
	 */
	public void setEditPattern( char[] editPattern ){
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			String val = "null";
			if(editPattern != null)
				val = new String(editPattern);
			Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setEditPattern() ", name + ": " + val);
		}		
		
		// A null array is mapped to the string "null" because setEditPatternByString reads that
		// value as "clear the pattern". Only a real char array is turned into its text form.
		if(editPattern == null)
			setEditPatternByString("null");
		else
			setEditPatternByString(new String(editPattern));
	}
	
	/**
	 * Sets the edit string for the pattern of this edit box.
	 * During a text insertion, an input is allowed only if it matches this pattern.
	 * An empty string or "null" clears the pattern.
	 */
	public void setEditPatternByString ( String editPatternString ){
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) 
			Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setEditPatternByString() ", name + ": <" + editPatternString + ">");		
		
		// An empty string is treated like the literal "null", and both become a zero-length array.
		// syncEditPattern therefore sends "" for a cleared pattern, and the receiver clears its
		// pattern the same way.
		if (editPatternString.equalsIgnoreCase("")) 
			editPatternString = "null";
		
		char editPattern[];
		if (editPatternString.equalsIgnoreCase("null")) 
			editPattern = new char[0];
		else{
			editPattern = new char[editPatternString.length()]; 
			editPatternString.getChars(0, editPatternString.length(), editPattern, 0);
		}
		this.editPattern = editPattern;
		editFieldMD.setEditPattern(editPattern);
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncEditPattern();
		}
		// Patterns are matched against characters that are overwritten, so insert mode is always
		// switched off after a new pattern is set. This call runs after this.editPattern is
		// assigned, and setInsertMode(false) is never refused by the pattern guard, so the switch
		// always goes through.
		setInsertMode(false);
	}
	
	/**
	 * Sets the DateFormatSymbols for this edit box.
	 * The information is required when the edit box is used together with a
	 * <code>java.text.SimpleDateFormat</code>.
	 * The information in the <code>DateFormatSymbols</code> is used to
	 * check if a given date string matches the specified date format
	 * pattern. The date is valid if it contains correct day, month and year
	 * values and if the formats for the dates are matching.
	 *
	 * @param  newDateFormatSymbolsWrapper contains the format symbols for this edit box
	 */
	public void setDateFormatSymbols (DateFormatSymbolsWrapper newDateFormatSymbolsWrapper){
		this.dateFormatSymbolsWrapper = newDateFormatSymbolsWrapper;
		editFieldMD.setDateFormatSymbols(newDateFormatSymbolsWrapper.getDateFormatSymbols());
	}
	
	/**
	 * Sets the DateFormatSymbols for this edit box.
	 * The information is required when the edit box is used together with a
	 * <code>java.text.SimpleDateFormat</code>.
	 * The information in the <code>DateFormatSymbols</code> is used to
	 * check if a given date string matches the specified date format
	 * pattern. The date is valid if it contains correct day, month and year
	 * values and if the formats for the dates are matching.
	 *
	 * @param  newDateFormatSymbols contains the format symbols for this edit box
	 */
	public void setDateFormatSymbols (DateFormatSymbols newDateFormatSymbols){
		// The plain symbols are wrapped so that the sync message has a single parameter type. The
		// overload that takes a wrapper does not send a sync message.
		this.dateFormatSymbolsWrapper = new DateFormatSymbolsWrapper (newDateFormatSymbols);
		editFieldMD.setDateFormatSymbols(newDateFormatSymbols);
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncDateFormatSymbols();
		}
	}
	
	/**
	 * Defines if alphanumeric input is possible for this edit box.
	 * 
	 * @see XwEditbox#setAlphanumericInput(boolean)
	 */
	public void setAlphanumericInput(boolean activate){
		myAlphanumericInputActive = activate;
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncAlphanumericInputActive();
		}		
		
		// The character filter and the hard-key map are used as alternatives. Turning alphanumeric
		// input on drops the filter, and turning it off removes the map and puts back the stored
		// charFilter.
		if (activate){
			editFieldMD.setKeyFilter(null);
			editFieldMD.addHardkeyMap(widgetServer.getKeyboard().getNormalKeys());
		}else{
			editFieldMD.addHardkeyMap(null);
			editFieldMD.setKeyFilter(charFilter);
		}
	}
	
	/**
	 * Defines if alphanumeric input is only in uppercase possible
	 * for this edit box.
	 * 
	 * @see XwEditbox#setAlphanumericInputUpshift(boolean)
	 */
	public void setAlphanumericInputUpshift(boolean upshift){
		myAlphanumericInputUpshift = upshift;
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncAlphanumericInputUpshift();
		}		
		
		// Turning upshift off switches back to the normal keys but keeps the key filter off. It
		// does not clear the auto-downshift registration made when upshift was turned on.
		if (upshift){
			editFieldMD.setKeyFilter(null);
			editFieldMD.addHardkeyMap(widgetServer.getKeyboard().getUpShiftKeys());
			widgetServer.setAutoDownshift(this);
		}else{
			editFieldMD.addHardkeyMap(widgetServer.getKeyboard().getNormalKeys());
		}
	}
	
	/**
	 * Defines the way alphanumeric input works for this edit box.
	 *  
	 * @see XwEditbox#setAlphanumericInput(int)
	 */
	public void setAlphanumericInput(int mode) {
		// Only the upper bound is checked. Any mode that is not 0 to 3 sets alphanumericInputMode
		// and is synced, but it changes no key map or filter.
		if(mode > ALPHAINPUT_NUMBERS){
			Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(), "setAlphanumericInput() ", "mode <" + mode + "> not available");
			return;
		}
		alphanumericInputMode = mode;
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncAlphanumericInputMode();
		}		
		
		// Mode 0 restores the stored charFilter because the other modes clear the key filter. Only
		// mode 2 (uppercase) registers this box for auto-downshift; every other mode clears that
		// registration.
		if (mode == ALPHAINPUT_OFF){
			editFieldMD.addHardkeyMap(null);
			editFieldMD.setKeyFilter(charFilter);
			widgetServer.setAutoDownshift(null);
		}else if (mode == ALPHAINPUT_SMALL_CHARACTER){
			editFieldMD.setKeyFilter(null);
			editFieldMD.addHardkeyMap(widgetServer.getKeyboard().getNormalKeys());
			widgetServer.setAutoDownshift(null);
		}else if (mode == ALPHAINPUT_CAPITAL_CHARACTER){
			editFieldMD.setKeyFilter(null);
			editFieldMD.addHardkeyMap(widgetServer.getKeyboard().getUpShiftKeys());
			widgetServer.setAutoDownshift(this);
		}else if (mode == ALPHAINPUT_NUMBERS){
			editFieldMD.setKeyFilter(null);
			editFieldMD.addHardkeyMap(widgetServer.getKeyboard().getNumberKeys());
			widgetServer.setAutoDownshift(null);
		}
	}
	
	/**
	 * Gets the mode of alphanumeric input for this edit box.
	 *  
	 * @see XwEditbox#getAlphanumericInput()
	 */
	public int getAlphanumericInput(){
		return alphanumericInputMode;
	}	
	
	/**
	 * Gets the edit string which defines the pattern of this edit box.
	 * During a text insertion, an input is allowed only if it matches
	 * this pattern.
	 *
	 * @return the edit string for the pattern
	 */
	public char[] getEditPattern(){
		return editPattern;
	}	
	
	
	/** Sets the font for this edit box. The font is registered at the widget
	 * server; if a font size was set, the font is registered under the font
	 * size prefixed to the font id.
	 *  
	 * @param srcFont font resource name, must contain a "."
	* 
	* @see XwEditbox#setFont(String)
	 */
	public void setFont(final String srcFont){
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) 
			Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setFont() ", srcFont);
		
		idFont = srcFont;
		
		// The font is stored in idFont before it is checked, so an invalid name is still kept even
		// though it is never registered.
		if (idFont == null || srcFont.indexOf(".") < 0) {
			if (Widgets.LOGGER.isLoggable(Level.ERROR)) 
				Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(), "setFont() no Font-Resource available for ", srcFont);
		} else {
			if (Widgets.LOGGER.isLoggable(Level.TRACE)) 
				Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setFont() ", name + ": " + idFont);
			// A font size of 0 means the default size. Otherwise the font is registered under the
			// size prefixed to the id; for example, size 12 and "arial.ttf" give "12arial.ttf",
			// and the field uses that prefixed name.
			if (myFontSize == 0){
				widgetServer.registerFont(idFont);
				editFieldMD.getAttributes().setFontName(idFont);
			}
			else{
				widgetServer.registerFont(idFont, myFontSize, myFontSize + idFont);
				editFieldMD.getAttributes().setFontName(myFontSize + idFont);
			}
		}
	}
	
	/** Sets the latent attribute of this edit box which specifies a password
	 * input - <code>true</code> means that input characters are not echoed to the 
	 * visualizing media.
	 * 
	 * @param masked if <code>true</code>, the input is not shown on the screen
	 * 
	 * @see XwEditbox#setMasked(boolean)
	 */
	public void setMasked(final boolean masked) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) 
			Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setMasked() ", name + ": " + masked);

		this.masked = masked;
		
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
			syncMasked();
		}
		
		// A mask character of 0 turns masking off. Any masked field always shows '*' for each
		// character.
		if (masked) {
			editFieldMD.setMaskCharacter('*');
		} else {
			editFieldMD.setMaskCharacter((char) 0);
		}
	}
	
	/** Gets the masked attribute of this edit box.
	*
	* @return the mask attribute
	*
	* @see XwEditbox#getMasked()
	*/
	public boolean getMasked(){
		return masked;
	}
	
	/**
	 * Sets the text of this edit box.
	 * If an input size limit is set and the text is longer, it is cut off.
	 * 
	 * <p> Note: If the language is Arab all digits in the given text will be
	 * shaped.
	 * </p>
	 * 
	 * @see XwEditbox#setText(String)
	 */
	public void setText(final String editText) {
		if (Widgets.LOGGER.isLoggable(Level.DEBUG)) 
			Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "setText() ", name + ": "	+ editText.toString());

		// Digits are shaped before the text is cut to the limit and before it is synced, so the
		// visualizer and the edit field get the same string. getText reverses the shaping by
		// returning unshaped digits.
		String adaptedText = ShappingSupportUtil.getArabicTextWithShapedDigits(editText);

		// A limit of 0 or less means no limit. For example, with a limit of 5, "123456789" is
		// stored as "12345".
		if (inputSizeLimit > 0) {
			if (adaptedText.length() > inputSizeLimit){
				adaptedText = adaptedText.substring(0, inputSizeLimit);
			}
		}

		if (VisualizerWatchManager.getInstance()
				.isVisualizerAcceptingData()) {
			syncTextString(adaptedText);
		}		
		
		editFieldMD.setText(adaptedText);
	}

	/**
	 * Sets the font size used when the font of the edit box is set.
	 * 
	 * @param aFontSize the font size to set, 0 for the default size
	 */
	public void setFontSize(int aFontSize) {
		this.myFontSize = aFontSize;
	}
	
	public IEditField getIEditFieldMD() {
		return this.editFieldMD;
	}
	
	/**
	 * Replays the full widget state to a visualizer that is just attaching. The steps mirror the
	 * setters: the basic state first, then focus, pattern and text only when they are set, then
	 * the remaining flags.
	 */
	public void syncWithVisualizer() {
		syncBasicsWithVisualizer();
		
		if (isFocused())
			syncFocus();
		
		// The pattern is sent only when it has content. A cleared pattern (an empty array) and a
		// pattern that was never set (null) are both skipped, so new visualizers see no pattern in
		// either case.
		if (getEditPattern() != null && getEditPattern().length > 0)
			syncEditPattern();
		
		String text;
		// Empty text is not sent. getText returns digits unshaped, and syncTextString sends that
		// form.
		if ((text = getText()) != null && !text.equals("")) {
			syncTextString(text);
		}
		
		// Insert mode is read back from the edit field instead of a cached field, because the
		// pattern guard in setInsertMode may have refused the last request.
		syncInsertMode(getInsertMode());
		syncMasked();
		syncCursor();
		// Both this message and syncAlphanumericInputMode call "setAlphanumericInput", one with a
		// boolean and one with an int. Which overload the receiver runs depends on the parameter
		// type, so the declared types must stay Boolean.TYPE and Integer.TYPE.
		syncAlphanumericInputActive();
		syncAlphanumericInputMode();
		syncAlphanumericInputUpshift();
		syncBorderStyle();
		
		if(dateFormatSymbolsWrapper != null)
			syncDateFormatSymbols();
	}		
	
	
	private                  void  syncMasked(){
		
		RPCDataContainerImpl data = getRPCDataContainer();		
		data.setClassMethodNames(myClassName, "setMasked");
		data.setParam(1, new Boolean(masked),
				Boolean.TYPE);
		
		VisualizerWatchManager.getInstance()
		 .distributeEventWidgetChange(data);
	}
	
	private void syncTextString(final String editText) {
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setText");
		data.setParam(1, editText,
				String.class);
		
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}	
	
	private                  void  syncCursor(){
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setCursor");
		data.setParam(1, new Integer(editFieldMD.getSelectionIndex()),
				Integer.TYPE);
		
		VisualizerWatchManager.getInstance()
		 .distributeEventWidgetChange(data);
	}

	
	private void syncInsertMode(final boolean insertmode) {
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setInsertMode");
		data.setParam(1, new Boolean(insertmode),
				Boolean.TYPE);

		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}
	
	private                  void  syncAlphanumericInputMode(){
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setAlphanumericInput");
		data.setParam(1, new Integer(alphanumericInputMode),
				Integer.TYPE);
		
		VisualizerWatchManager.getInstance()
		.distributeEventWidgetChange(data);
	}
	
	/**
	 * Sends the upshift state of the alphanumeric input to the visualizer.
	 */
	private                  void  syncAlphanumericInputUpshift(){
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setAlphanumericInputUpshift");
		data.setParam(1, new Boolean(myAlphanumericInputUpshift),
				Boolean.TYPE);
		
		VisualizerWatchManager.getInstance()
		 .distributeEventWidgetChange(data);
	}
		


	private                  void  syncEditPattern(){
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setEditPatternByString");
		data.setParam(1, new String(editPattern),
				String.class);		
		
		VisualizerWatchManager.getInstance()
		 .distributeEventWidgetChange(data);
	}

	private                  void  syncAlphanumericInputActive(){
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setAlphanumericInput");
		data.setParam(1, new Boolean(myAlphanumericInputActive),
				Boolean.TYPE);
		
		VisualizerWatchManager.getInstance()
		 .distributeEventWidgetChange(data);
	}		
	
	
	/**
	 * Nothing is sent until a border style has been set. The style travels as its int value, but
	 * it is declared as EnLineStyle.
	 */
	protected void syncBorderStyle() {
		if (myBorderStyle != null) {
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "setBorderStyle");
			data.setParam(1, new Integer(myBorderStyle.toInt()),
					EnLineStyle.class);
	
			VisualizerWatchManager.getInstance().distributeEventWidgetChange(
					data);
			}
	}

	private void syncDateFormatSymbols() {
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setDateFormatSymbols");
		data.setParam(1, dateFormatSymbolsWrapper,
				DateFormatSymbolsWrapper.class);

		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}



	/**
	 * The style is kept here so that a late visualizer can be synced. The base class applies the
	 * visible border itself.
	 */
	public void setBorderStyle(EnLineStyle aBorderStyle) {		
		myBorderStyle = aBorderStyle;				
			
			if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()){
				syncBorderStyle();
			}
			super.setBorderStyle(new XwLineStyle(aBorderStyle));	
	}    

	/**
	 * The limit is stored here for setText to use when cutting text. It is also handed to the edit
	 * field so that keyed input is capped there as well.
	 */
	public void setInputSizeLimit(int inputSize) {
		inputSizeLimit = inputSize;
		editFieldMD.limitInputSize(inputSize);
	}

	public int getInputSizeLimit() {
		return inputSizeLimit;
	}
	
	public void updateTextDisplay(){
		this.editFieldMD.updateTextDisplay();
	}
	
	public void setAutomaticDisplayUpdate(final boolean updateDisplay){
		this.editFieldMD.setDisplayUpdate(updateDisplay);
	}
	
	public boolean isAutomaticDisplayUpdateActive(){
		return this.editFieldMD.isDisplayUpdateActive();
	}
	
	public void accept(WidgetVisitor widgetVisitor) {
		widgetVisitor.visit(this);
	}
}
