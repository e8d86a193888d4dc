/*
 * Font registry: fonts come from a class resource or an input stream, optionally under an alias
 * and a style, and are then fetched by alias or as a default.
 */
package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgFont;

import java.io.InputStream;

public interface IFontCache {

	/**
	 * Each registerFont overload reports with its boolean whether registration succeeded.
	 */
	public boolean registerFont(Class theClassRef, String theResourceName);

	public boolean registerFont(Class theClassRef, String theResourceName,
			int style);

	public boolean registerFont(String theFontAlias, Class theClassRef,
			String theResourceName);

	public boolean registerFont(String theFontAlias, Class theClassRef,
			String theResourceName, int style);

	/**
	 * Lets callers check an alias before calling getFont.
	 */
	public boolean isFontAvailable(String theFontAlias);

	public boolean registerFont(String theFontAlias, InputStream is);

	public boolean registerFont(String theFontAlias, InputStream is,
			String theResourceName);

	public boolean registerFont(String theFontAlias, InputStream is, int style);

	public boolean registerFont(String theFontAlias, InputStream is,
			String theResourceName, int style);

	public BmgFont getFont(String theFontAlias);

	public String[] getFontNames();

	public BmgFont getDefaultFont();
}
