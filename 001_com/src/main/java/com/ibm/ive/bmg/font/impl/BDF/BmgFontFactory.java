/*
 * Reuses the freetype font factory unchanged under the BDF package name.
 */
package com.ibm.ive.bmg.font.impl.BDF;

public class BmgFontFactory extends com.ibm.ive.bmg.font.impl.freetype.BmgFontFactory {

	public BmgFontFactory() {
		super();
	}
}
