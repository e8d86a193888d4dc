/*
 * Builds an encrypted-key element by passing elementName and namespaceUri, in that order, as the
 * two strings of EncryptedBase's three-argument constructor, which also adds the base type
 * attribute. The static initializer sets both strings in two passes: i = -1 stores uri, then i = 0
 * stores name and ends the loop.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.xml;

import org.w3c.dom.Document;

public final class EncryptedKey extends EncryptedBase {

	// XML object names
	private static final String elementName;
	private static final String namespaceUri;
	
	
	public EncryptedKey(Document doc) {
		super(doc, elementName, namespaceUri);
	}

	
	
	// decodes the string constants
	static {
		String name = null;
		String uri = null;
		int i = -1;
		String s0 = "";
		
		decode: while(true) {
		char[] chars = s0.toCharArray();
		int charsCount = chars.length;
		int k = 0;
		for (k = 0;k < charsCount;k++) {
			chars[k] ^= k % 5 == 0 ? 100 + -41: 
					k % 5 == 1 ? 54 + 12: 
						k % 5 == 2 ? 61 + -45 : 
							k % 5 == 3 ? 6 + 31 : 3 + 114;
		}
		
		String interned = new String(chars).intern();
		
		switch (i) {
		case 0:
			name = interned;
			break decode; // ends while loop
		default:
			uri = interned;
			i = 0;
			s0 = "";
			break;
		}
		}

		elementName = name;
		namespaceUri = uri;
	}
}
