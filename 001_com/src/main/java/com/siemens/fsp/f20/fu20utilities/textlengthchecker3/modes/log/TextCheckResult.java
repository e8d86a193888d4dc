/*
 * Records one text check outcome, either a located text (id, view pane, language, position, text)
 * or an id with an error text. equals compares all six fields, and hashCode mixes only id, text
 * and errorText, so any two equal results hash alike.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.modes.log;

public class TextCheckResult {

	protected String _id = null;
	protected String _viewpane = null;
	protected String _language = null;
	/**
	 * Stays -1 for results built with the id-and-error constructor.
	 */
	protected int _position = -1;
	protected String _text = null;
	protected String _errorText = null;

	public TextCheckResult(String id, String viewpane, String language,
			int position, String text) {
		this._id = id;
		this._viewpane = viewpane;
		this._language = language;
		this._position = position;
		this._text = text;
	}

	/**
	 * Leaves viewpane, language and text null, so two such results are equal only when id and
	 * error text both match.
	 */
	public TextCheckResult(String id, String errorText) {
		_id = id;
		_errorText = errorText;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof TextCheckResult) {
			TextCheckResult resultToCompare = (TextCheckResult) obj;
			// Each check treats two nulls as equal and null against non-null as different.
			if (_id == null ? resultToCompare._id != null : !_id
					.equals(resultToCompare._id)) {
				return false;
			}
			if (_viewpane == null ? resultToCompare._viewpane != null
					: !_viewpane.equals(resultToCompare._viewpane)) {
				return false;
			}
			if (_language == null ? resultToCompare._language != null
					: !_language.equals(resultToCompare._language)) {
				return false;
			}
			if (_position != resultToCompare._position) {
				return false;
			}
			if (_text == null ? resultToCompare._text != null : !_text
					.equals(resultToCompare._text)) {
				return false;
			}
			if (_errorText == null ? resultToCompare._errorText != null
					: !_errorText.equals(resultToCompare._errorText)) {
				return false;
			}
			return true;
			
		}
		return false;
	}

	public String getId() {
		return _id;
	}

	public String getViewpane() {
		return _viewpane;
	}

	public String getLanguage() {
		return _language;
	}

	public int getPosition() {
		return _position;
	}

	public String getText() {
		return _text;
	}

	@Override
	public int hashCode() {
		// fixed seed so that equal results get equal hash codes
		int hash = 17;
		if (_id != null) {
			// Each non-null field multiplies into the running value, and a null field leaves it
			// unchanged, so a result with all three null hashes to 17.
			hash = hash * _id.hashCode() % Integer.MAX_VALUE;
		}
		if (_text != null) {
			hash = hash * _text.hashCode() % Integer.MAX_VALUE;
		}
		if (_errorText != null) {
			hash = hash * _errorText.hashCode() % Integer.MAX_VALUE;
		}
		return hash;
	}

	public String getErrorText() {
		return _errorText;
	}
}
