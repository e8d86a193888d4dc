package com.siemens.fsp.f20.fu20.visualizer.layout;

/**
 * One PC key press (character, key code and modifier mask) that is mapped to a sub-button.
 */
public class PCKeyboardKey
{
	private int _character; // the character
	private int _keyCode; // the OS specific key code
	private int _stateMask; // indicates some combination of SHIFT, CTRL and ALT that must also be pressed

	/**
	 * The values are stored exactly as given, with no checking of range or consistency.
	 */
	public PCKeyboardKey(int character, int keyCode, int stateMask)
	{
		_character = character;
		_keyCode = keyCode;
		_stateMask = stateMask;
	}

	public int getCharacter()
	{
		return _character;
	}

	public int getKeyCode()
	{
		return _keyCode;
	}

	public int getStateMask()
	{
		return _stateMask;
	}
}
