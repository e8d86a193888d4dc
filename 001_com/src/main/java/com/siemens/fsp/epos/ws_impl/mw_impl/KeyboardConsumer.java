package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgEvent;

/**Base for handling key input from the user.*/
abstract class KeyboardConsumer  {
public KeyboardConsumer() {
	/*empty*/
}
/**Will be called on text changes caused by keyboard. Typically, related associated
components are decorated with the keys used.*/
public void addCharacter(char code) {
	addCharacter(code, true);
}
/**Will be called on text changes caused by keyboard. Typically, related associated
components are decorated with the keys used.*/
public void addCharacter(char code, boolean needsUpdate) {
}
/**Will be called on text changes caused by keyboard. Typically, related associated
components are decorated with the keys used.*/
public void replaceCharacter(char code) {
}
/**Adds a new line to the editor.*/
public void addNewLine() {
}
/**Removes all characters in editor.*/
public void clear() {
}
/**Cursor is put to the line below.*/
public void cursorDown() {
}
/**Cursor is moved to end of line.*/
public void cursorEnd() {
}
/**Cursor is moved to start of line.*/
public void cursorHome() {
}
/**Cursor is moved by one character positions to the left.*/
public void cursorLeft() {
}
/**Cursor is moved by one character positions to the right.*/
public void cursorRight() {
}
/**Cursor is put to the line above.
*/
public void cursorUp() {
}
/**Deletes the character at current cursor position.*/
public void deleteAtCursor() {
}
/**Removes the character before the cursor.*/
public void deleteBeforeCursor() {
}
/**Switches between insert and overwrite mode.*/
public void toggleInsertMode() {
}

//control keys are supported here !!!
public void consumeControlKey(int nbr) {
	// Codes above 16777216 are cursor keys; 11 deletes before the cursor, and 13 adds a new line.
	// Unknown codes are ignored.
	switch (nbr) {
	//
	// CLEAR KEY
	//
	case BmgEvent.KEY_BS:
		deleteBeforeCursor();
		break;
	//
	// CURSOR MOVEMENT
	//
	case BmgEvent.KEY_ARROW_UP:
		cursorUp();
		break;
	case BmgEvent.KEY_ARROW_DOWN:
		cursorDown();
		break;
	case BmgEvent.KEY_ARROW_LEFT:
		cursorLeft();
		break;
	case BmgEvent.KEY_ARROW_RIGHT:
		cursorRight();
		break;
	case BmgEvent.KEY_HOME:
		cursorHome();
		break;
	case BmgEvent.KEY_END:
		cursorEnd();
		break;
	//
	// OVERWRITE/INSERT TOGGLE
	//
	case BmgEvent.KEY_INSERT:
		toggleInsertMode();
		break;
	//
	// DELETE KEY
	//
	case BmgEvent.KEY_DELETE:
		deleteAtCursor();
		break;
	//	Carriage return => new line in editor
	case BmgEvent.KEY_CR:
	        addNewLine();
	    break;
	}
}

}
