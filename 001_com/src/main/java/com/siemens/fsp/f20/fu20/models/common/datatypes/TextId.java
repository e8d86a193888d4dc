package com.siemens.fsp.f20.fu20.models.common.datatypes;

/**
 * Models text id created within bundle. This class is meant to be thread safe.
 * This class is a <em>Value Object</em>. As such, two or more instances of
 * <code>TextId</code> are said to be equal, if both <em>bundleName</em> and
 * <em>textId</em> are the same in each instances
 *
 *
 */
public class TextId {
	public static final String TEXT_ID_SEPARATOR = ".";
	public static final String DEFAULT_TEXT_ID = "";

	// members
	private String _bundleName = null;
	private String _textId = null;

	/**
	 * Instantiates a new text id.
	 */
	public TextId() {
	}

	/**
	 * Instantiates a new text id from input string.
	 *
	 * @param textIdStr
	 *            character sequence of. Format is <code>bundleName.textId</code>.
	 */
	public TextId(final String textIdStr) {
		this.parse(textIdStr);
	}

	/**
	 * Instantiates a new text id.<br/>
	 * Either both parameters are <code>null, 
	 * or both must contain some <code>String<code> values.
	 * @throws IllegalArgumentException
	 * @param bundleName the bundle name
	 * @param textId the text id
	 */
	public TextId(final String bundleName, final String textId) {
		// A blank value and null are treated alike, so one part may be present only together with
		// the other.
		if (((bundleName != null) && ((bundleName.trim()).length() > 0))
				&& ((textId == null) || ((textId.trim()).length() < 1))) {
			throw new IllegalArgumentException("Missing text ID!");
		}

		if (((textId != null) && ((textId.trim()).length() > 0))
				&& ((bundleName == null) || ((bundleName.trim()).length() < 1))) {
			throw new IllegalArgumentException("Missing bundle name!");
		}

		// Both parts are trimmed, so values that differ only by surrounding whitespace are equal.
		_bundleName = (bundleName != null) ? bundleName.trim() : null;
		_textId = (textId != null) ? textId.trim() : null;
	}

	/**
	 * Gets the bundle name.
	 *
	 * @return the bundle name
	 */
	public String getBundleName() {
		return _bundleName;
	}

	/**
	 * Gets the text id.
	 *
	 * @return the text id
	 */
	public String getTextId() {
		return _textId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TextId))
			return false;

		TextId tid = (TextId) obj;

		// Null and empty are not equal here: new TextId() differs from new TextId("", ""),
		// although both print as "".
		if ((_bundleName != null ? _bundleName.equals(tid._bundleName)
				: (tid._bundleName == null))
				&& (_textId != null ? _textId.equals(tid._textId)
						: (tid._textId == null)))
			return true;

		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// XOR makes the hash symmetric, so swapped bundle and text values collide. That is
		// allowed, because equals still tells them apart.
		return (_bundleName != null ? _bundleName.hashCode() : 0)
				^ (_textId != null ? _textId.hashCode() : 0);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		if ((_bundleName == null) && (_textId == null))
			return DEFAULT_TEXT_ID;

		StringBuffer buf = new StringBuffer();

		boolean bundleNameAppended = false;

		if ((_bundleName != null) && (_bundleName.length() > 0)) {
			buf.append(_bundleName);
			bundleNameAppended = true;
		}

		if ((_textId != null) && (_textId.length() > 0)) {
			if (bundleNameAppended)
				buf.append(TEXT_ID_SEPARATOR);

			buf.append(_textId);
		}

		return buf.toString();
	}

	/**
	 * parse the given input string and store parsed values into members. Throws
	 * IllegalArgumentException in case string doesn't match required format
	 * {bundleName}.{textId}
	 *
	 * @param textIdStr
	 */
	private void parse(final String textIdStr) {
		if ((textIdStr != null) && ((textIdStr.trim()).length() > 0)) {
			// Only the first '.' splits the input, so "a.b.c" gives bundle "a" and text ID "b.c".
			int idxSeparator = textIdStr.indexOf(TEXT_ID_SEPARATOR);

			if (idxSeparator < 0)
				throw new IllegalArgumentException(String.format(
						"Invalid format of input: '%s'", textIdStr));

			// This rejects a second '.' directly after the first, for example "a..b".
			if ((idxSeparator + 1) == textIdStr.indexOf(TEXT_ID_SEPARATOR,
					idxSeparator + 1))
				throw new IllegalArgumentException(String.format(
						"Invalid format of input: '%s'", textIdStr));

			String extractedBundleName = textIdStr.substring(0, idxSeparator);

			if ((extractedBundleName == null)
					|| ((extractedBundleName.trim()).length() < 1))
				throw new IllegalArgumentException(String.format(
						"Missing bundle name: '%s'", textIdStr));

			String extractedTextId = textIdStr.substring(idxSeparator + 1);

			if ((extractedTextId == null)
					|| ((extractedTextId.trim()).length() < 1))
				throw new IllegalArgumentException(String.format(
						"Missing text ID!: '%s'", textIdStr));

			_bundleName = extractedBundleName.trim();
			_textId = extractedTextId.trim();
		}
	}
}
