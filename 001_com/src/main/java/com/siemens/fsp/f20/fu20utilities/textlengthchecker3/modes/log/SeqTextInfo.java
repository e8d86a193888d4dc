/*
 * Holds one text together with its position, view pane and language; the constructor sets all four
 * fields and no method changes them afterwards.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.modes.log;

public class SeqTextInfo {

	private String _language;
	private String _text;
	private int _position;
	private String _viewpane;
	
	public SeqTextInfo(String text, int position, String viewpane, String language) {
		_text = text;
		_position = position;
		_viewpane = viewpane;
		_language = language;
	}
	
	public String getText() {
		return _text;
	}
	
	public int getPosition() {
		return _position;
	}
	
	public String getViewpane() {
		return _viewpane;
	}
	
	public String getLanguage() {
		return _language;
	}
	
	
}
