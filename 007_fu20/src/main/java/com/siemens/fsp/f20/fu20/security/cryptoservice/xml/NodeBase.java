/*
 * Wraps one DOM element created from a tag name and appends it as the document's root the first
 * time the document is requested. It can also copy the first element child of another document
 * into that element. The namespace constructor prefixes the tag name with the namespace and marks
 * the node as namespace-aware. Subclasses reach the element, document and flag through protected
 * accessors. The static mode field changes how the constructor, getNode and addChild behave, and 0
 * selects the path described here.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.xml;

import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeBase {
    public static int mode=0;
    protected static final String NS_SEP = "";
    protected static final String XMLNS;
    /**
     * Makes getNode append the element at most once, because a DOM Document accepts only one root
     * element and a second append would throw.
     */
    private boolean appended = false;
    private Document document = null;
    private Element element = null;
    private boolean namespaceAware = false;

    static {
        // decodes the stored value with a repeating five-byte XOR key
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 60;
                    break;
                case 3:
                    key = 43;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // The XOR result is interned and kept as the constant XMLNS.
        XMLNS = new String(chars).intern();
    }

    public NodeBase(Document document, String tagName) {
        this.document = document;
        this.element = document.createElement(tagName);
        this.appended = false;
        this.namespaceAware = false;
        if(mode!=0) {
            FS20CryptoServiceException.unsupportedVersionErrors++;
        }
    }

    public NodeBase(Document document, String tagName, String namespace) {
        // The namespace is joined to the tag as plain text and passed to createElement, not
        // createElementNS.
        this(document, namespace + NS_SEP + tagName);
        this.namespaceAware = true;
    }

    public Document getNode() {
        if (mode==0) {
            if (!this.appended) {
                this.document.appendChild(this.element);
                this.appended = true;
            }
        }
        return this.document;
    }

    // Imports the first element child of the given document and appends it to this node.
    public void addChild(Document nodeBaseDom) {
        int mode = NodeBase.mode;
        NodeList children = nodeBaseDom.getChildNodes();
        // With mode 0, children are scanned in order until the first node of type 1 (an element).
        // A node from another document cannot be appended directly, so it is deep-copied with
        // importNode first. If there is no element child, nothing is added.
        for (int i = 0; mode != 0 || i < children.getLength(); i++) {
            Node node = children.item(i);
            if (mode != 0) {
                this.element.appendChild(node);
                return;
            }
            if (node.getNodeType() == 1) {
                Node importNode = this.document.importNode(node, true);
                this.element.appendChild(importNode);
                return;
            }
        }
    }

    protected Element getCurrentNode() {
        return this.element;
    }

    protected Document getCurrentDocument() {
        return this.document;
    }

    protected void setCurrentDocument(Document document) {
        this.document = document;
    }

    protected boolean isAwareNameSpace() {
        return this.namespaceAware;
    }
}
