package com.siemens.fsp.epos.ws;

/**
 * Adds only ensureFont to XwBase.
 */
public interface XwRect extends XwBase {

    /**
	 * ensure that the font for the contained text is installed before writing in
     * the device.
	 *
	 * @hidden
	 */
	public void ensureFont();

}
