/*
 * Wraps a string as a distinct type for key creation; toString returns the wrapped data, even
 * null.
 */
package com.siemens.fsp.turia.i18n.core;

public class StringForm {
	private String _data;
	
	public StringForm(String data) {
		setData(data);
	}

	public String getData() {
		return _data;
	}

	protected void setData(String data) {
		this._data = data;
	}
	
	@Override
	public String toString() {
		return getData();
	}	
}
