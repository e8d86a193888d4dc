/*
 * Describes one sub-button of a multi-button: its picture path, type and key code, plus a list of
 * PC keyboard keys that are added after construction.
 */
package com.siemens.fsp.f20.fu20.visualizer.layout;

import java.util.LinkedList;
import java.util.List;

public class SubButtonInfo implements Cloneable
{
	private String _pictureResource;    //Path to the button picture
	private String _type;               // Button type
	private int _keyCode;               // The key code
	private List<PCKeyboardKey> pcKeyboardKeys = new LinkedList<PCKeyboardKey>();

	SubButtonInfo(String pictureResource, String type, int keyCode) {
		_pictureResource = pictureResource;
		_type = type;
		_keyCode = keyCode;
	}

	public String getPictureResource() {
		return _pictureResource;
	}

	public String getType() {
		return _type;
	}

	public int getKeyCode() {
		return _keyCode;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		// Object.clone copies the fields one by one, so the copy shares the same pcKeyboardKeys
		// list as the original, and keys added to either appear in both. The class implements
		// Cloneable, so this call does not throw.
		return super.clone();
	}

	public void addPcKeyboardKey(PCKeyboardKey keyboardKey)
	{
		pcKeyboardKeys.add(keyboardKey);
	}

	public List<PCKeyboardKey> getPcKeyboardKeys()
	{
		return pcKeyboardKeys;
	}
}
