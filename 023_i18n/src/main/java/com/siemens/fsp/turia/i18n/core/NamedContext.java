/*
 * Keeps a context's name, its current and default locale, and a key factory to which all key
 * creation is delegated. Locale changes go through setCurrentLocale, which filters out no-op and
 * forbidden changes. It then calls the subclass hook setCurrentLocale_intern and only afterwards
 * records the new locale.
 */
package com.siemens.fsp.turia.i18n.core;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.I18NComponent;

import java.util.Locale;

public abstract class NamedContext implements KeyFactory {

	protected static final String LANG_COUNTRY_SEPARATOR = "_";
	private final String _name;
	private boolean _isLocaleChangeable = true;
	private Locale _currentLocale;
	private Locale _defaultLocale;
	private KeyFactory _keyFactory;
	
	/**
	 * Name and key factory must be non-null; the locale starts unset, so the first non-null
	 * setCurrentLocale always applies regardless of isLocaleChangeable.
	 */
	protected NamedContext(String name, KeyFactory keyFactory, boolean isLocaleChangeable) {
		if (name==null) {
			throw new IllegalArgumentException("name==null");
		}
		if (keyFactory==null) {
			throw new IllegalArgumentException("KeyFactory==null");
		}
		
		_name = name;
		setKeyFactory(keyFactory);
		
		set_isLocaleChangeable(isLocaleChangeable);
	}
	
	public String getName() {
		return _name;
	}

	protected boolean isLocaleChangeable() {
		return _isLocaleChangeable;
	}

	protected void set_isLocaleChangeable(boolean isLocaleChangeable) {
		_isLocaleChangeable = isLocaleChangeable;
	}

	public Locale getCurrentLocale() {
		return _currentLocale;
	}
	
	/**
	 * A change applies only when the locale is non-null and differs from the current one, and,
	 * once a locale is set, only if the context is changeable. Example: an unchangeable context
	 * accepts en first, then ignores de without error. The hook runs before _currentLocale is
	 * updated, so a throwing hook leaves the old locale in place.
	 */
	public void setCurrentLocale(Locale locale) throws BaseException {
		boolean condition =
				( (locale!=null) 
						&&
					  !locale.equals(_currentLocale));
		
		if (_currentLocale!=null) {
			condition = condition&&isLocaleChangeable();
		}
			
		if (condition) {
			setCurrentLocale_intern(locale);
			_currentLocale = locale;
		}
	}

	protected abstract void setCurrentLocale_intern(Locale locale) throws BaseException;
	
	public void setCurrentLocale(String iso_lang) throws BaseException {
		Locale locale = I18NComponent.parseToLocale(iso_lang, LANG_COUNTRY_SEPARATOR);
		setCurrentLocale(locale);
	}

	protected KeyFactory getKeyFactory() {
		return _keyFactory;
	}

	protected void setKeyFactory(KeyFactory keyFactory) {
		_keyFactory = keyFactory;
	}
	
	@Override
	public Key createKey(Object[] params) {
		return getKeyFactory().createKey(params);
	}
	
	public Key createKey(StringForm id) {
		return getKeyFactory().createKey(id);
	}
	
	public Class<? extends Key> getKeyClass() {
		return getKeyFactory().getKeyClass();
	}

	@Override
	public Key createKey(String idString) {
		return getKeyFactory().createKey(idString);
	}
	
	public Locale getDefaultLocale() {
		return _defaultLocale;
	}
	
	public void resetLocale() throws BaseException {
		setCurrentLocale(getDefaultLocale());
	}
	
	/**
	 * Applies the new default immediately only while no current locale exists; a null default
	 * leaves the current locale unset because setCurrentLocale ignores null.
	 */
	public void setDefaultLocale(Locale defaultLocale) throws BaseException {
		_defaultLocale = defaultLocale;
		if (getCurrentLocale()==null) {
			// change to defaultLocale
			resetLocale();
		}
	}
	
	public void setDefaultLocale(String iso_lang) throws BaseException {
		// The string is split into language and country here as it is in
		// setCurrentLocale(String).
		setDefaultLocale(I18NComponent.parseToLocale(iso_lang, LANG_COUNTRY_SEPARATOR));
	}

}
