/*
 * Serves as the common base for encrypted-element nodes. Either constructor builds the node
 * through NodeBase and then sets a type attribute whose value is elementTypeUri. The tag-only form
 * uses the attribute name lookupStrings[0], while the namespace form appends namespacePrefix to
 * lookupStrings[1], so the attribute name depends on the prefix passed in.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.xml;

import org.w3c.dom.Document;

public class EncryptedBase extends NodeBase {

	// base Attributes
	private static final String elementTypeUri;
	private static final String[] lookupStrings;
	
	public EncryptedBase(Document doc, String tag) {
		super(doc, tag);
		this.getCurrentNode().setAttribute(lookupStrings[0], elementTypeUri);
	}

	public EncryptedBase(Document doc, String namespaceUri,
			String namespacePrefix) {
		super(doc, namespaceUri, namespacePrefix);
		// For example, a prefix p gives an attribute named lookupStrings[1] followed by p.
		this.getCurrentNode().setAttribute(lookupStrings[1] + namespacePrefix, elementTypeUri);
	}

	// decodes the string constants
	static {
			
		String[] decoded = new String[]{null, null};
		String typeUri = null;
		// The loop makes three passes: stage 1 stores typeUri, the default branch stores
		// decoded[0], and case 0 stores decoded[1] and leaves the loop.
		int stage = 1;
		int i = 0;
		String s0 = "";
		
		decode: while(true) {
		char[] chars = s0.toCharArray();
		int charsCount = chars.length;
		int k = 0;
		for (k = 0;k < charsCount;k++) {
			chars[k] ^= k % 5 == 0 ? 100 + 3: 
					k % 5 == 1 ? 54 + -23: 
						k % 5 == 2 ? 61 + 65 : 
							k % 5 == 3 ? 6 + 23 : 3 + 115;
		}
		
		String interned = new String(chars).intern();
		
		switch (stage) {
		case 0:
			decoded[i] = interned;
			break decode;
		case 1:
			stage = -1;
			s0 = "";
			typeUri = interned;
			break;
		default:
			stage = 0;
			s0 = "";
			decoded[i] = interned;
			i = 1;
			break;
		}
		}

		elementTypeUri = typeUri;
		lookupStrings = decoded;
	}

}
