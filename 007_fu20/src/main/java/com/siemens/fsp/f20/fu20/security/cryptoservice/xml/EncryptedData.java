/*
 * Builds an encrypted-data element through EncryptedBase's namespace constructor, which adds the
 * base type attribute. The attribute named typeAttributeName is added only when setElementType is
 * called afterwards. All names and values are set by the static initializer, which runs before any
 * instance exists.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.xml;

import org.w3c.dom.Document;

public final class EncryptedData extends EncryptedBase {

	// XML object names
	private static final String namespacePrefix, namespaceUri;
	private static final String elementTypeValue;
	private static final String typeAttributeName;
	

	public EncryptedData(Document doc) {
		super(doc, namespaceUri, namespacePrefix);
	}

	/**
	 * Calling this twice leaves a single attribute, because setAttribute overwrites an existing
	 * attribute of the same name.
	 */
	public void setElementType() {
		this.getCurrentNode().setAttribute(typeAttributeName, elementTypeValue);
	}

	// decodes the string constants
	static {
		String uri = null;
		String prefix = null;
		String typeAttribute = null;
		String typeValue = null;
		// The loop makes four passes driven by i. At -1 it stores typeValue, and then 0, 1 and 2
		// store uri, prefix and typeAttribute, the last of which ends the loop.
		int i = -1;
		String s0 = "";
		
		decode: while(true) {
		char[] chars = s0.toCharArray();
		int charsCount = chars.length;
		int k = 0;
		for (k = 0;k < charsCount;k++) {
			chars[k] ^= k % 5 == 0 ? 100 + -45: 
					k % 5 == 1 ? 54 + -41: 
						k % 5 == 2 ? 61 + -21 : 
							k % 5 == 3 ? 6 + 17 : 3 + 56;
		}
		
		String interned = new String(chars).intern();
		
		switch (i) {
		case 0:
			uri = interned;
			i = 1;
			s0 = "";
			break;
		case 1:
			prefix = interned;
			i = 2;
			s0 = "";
			break;
		case 2:
			typeAttribute = interned;
			break decode; // ends while loop
		default:
			typeValue = interned;
			i = 0;
			s0 = "";
			break;
		}
		}

		namespaceUri = uri;
		namespacePrefix = prefix;
		typeAttributeName = typeAttribute;
		elementTypeValue = typeValue;
	}

}
