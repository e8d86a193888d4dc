/*
 * Hash set of locales handed to loaders; duplicates collapse, and the one-argument constructor
 * seeds it with a single locale.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import java.util.HashSet;
import java.util.Locale;

public class LocaleSet extends HashSet<Locale> {
	private static final long serialVersionUID = 1L;
	
	public LocaleSet() {}
	public LocaleSet(Locale locale) { add(locale); }
}
