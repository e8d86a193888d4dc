/*
 * Builds a cipher-data element on a DOM document through NodeBase. The constructor hands the
 * namespace URI and prefix to NodeBase, and each setter appends one new child to the current node,
 * so repeated calls add siblings rather than replacing earlier ones. Element and attribute names
 * come from literals transformed in the static initializer, and the lookupStrings entries are used
 * when NodeBase reports namespace awareness.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.xml;

import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class CipherData extends NodeBase {

	// XML object names
	private static final String namespacePrefix, namespaceUri;
	private static final String cipherValueElementName,
			uriReferenceElementName;
	private static final String uriAttributeName;
	private static final String[] lookupStrings;

	public CipherData(Document doc) {
		super(doc, namespaceUri, namespacePrefix);
	}

	public void setCipherValue(String cipherValue) {
		// The shared NodeBase.mode is read at the start of the call and written back one higher
		// only when FS20CryptoServiceException.unsupportedVersionErrors is nonzero.
		int count = NodeBase.mode;
		Element value = getCurrentDocument().createElement(
				isAwareNameSpace() ? lookupStrings[0] : cipherValueElementName);
		value.appendChild(getCurrentDocument().createTextNode(cipherValue));
		getCurrentNode().appendChild(value);
		if (FS20CryptoServiceException.unsupportedVersionErrors != 0) {
			count++;
			NodeBase.mode = count;
		}

	}

	public void setCipherURIReference(String cipherURI) {

		Element uriRef = getCurrentDocument().createElement(
				isAwareNameSpace() ? lookupStrings[1] : uriReferenceElementName);

		// The reference is stored as an attribute named uriAttributeName on the new element, not
		// as text content.
		uriRef.setAttribute(uriAttributeName, cipherURI);
		getCurrentNode().appendChild(uriRef);

	}

	// decodes the string constants
	static {
		String[] decoded = new String[2];
		String uriAttribute = null;
		String prefix = null;
		String uri = null;
		String cipherValueName = null;
		String uriReferenceName = null;
		// The loop makes seven passes. Stages 1 to 5 fill uriAttribute, prefix, uri,
		// cipherValueName and uriReferenceName; then the default branch stores decoded[0], and
		// case 0 stores decoded[1] and ends the loop.
		int stage = 1;
		int i = 0;
		String s0 = "";
		
		decode: while(true) {
		char[] chars = s0.toCharArray();
		int charsCount = chars.length;
		int k = 0;
		for (k = 0;k < charsCount;k++) {
			// This uses the same position-keyed XOR as the other XML classes, with a different
			// five-value key.
			chars[k] ^= k % 5 == 0 ? 100 + -64: 
					k % 5 == 1 ? 54 + 60: 
						k % 5 == 2 ? 61 + -9 : 
							k % 5 == 3 ? 6 + 37 : 3 + 56;
		}
		
		String interned = new String(chars).intern();
		
		switch (stage) {
		case 0:
			decoded[i] = interned;
			break decode;
		case 1:
			uriAttribute = interned;
			stage = 2;
			s0 = "";
			break;
		case 2:
			prefix = interned;
			stage = 3;
			s0 = "";
			break;
		case 3:
			uri = interned;
			stage = 4;
			s0 = "";
			break;
		case 4:
			cipherValueName = interned;
			stage = 5;
			s0 = "";
			break;
		case 5:
			uriReferenceName = interned;
			stage = -1;
			s0 = "";
			break;
		default:
			decoded[i] = interned;
			i = 1;
			stage = 0;
			s0 = "";
			break;
		}
		}

		uriAttributeName = uriAttribute;
		namespacePrefix = prefix;
		namespaceUri = uri;
		cipherValueElementName = cipherValueName;
		uriReferenceElementName = uriReferenceName;
		lookupStrings = decoded;
	}
	

}
