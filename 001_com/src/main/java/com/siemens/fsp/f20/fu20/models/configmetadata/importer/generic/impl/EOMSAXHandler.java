/*
 * Builds an EMF object tree from SAX parse events. Each start tag becomes an EObject made by the
 * element factory; its XML attributes are set as EMF attributes or recorded as references to
 * resolve later, and the object is pushed on a stack. Each end tag pops the object and attaches it
 * to the object below it. The first object created becomes the ConfigMetadata root and its
 * versions are checked. An unknown tag switches on ignore mode until that tag closes. State
 * persists across parses until dispose is called.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.NameProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.exceptions.IncompatibleMetadataVersionException;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.CompatibilityChecker;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ElementObjectFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceToResolve;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Implementation of abstract SAX document handler class.
 */
public final class EOMSAXHandler extends DefaultHandler {

    private static final Log logger = LogFactory.getLog(EOMSAXHandler.class);

    /**
     * Root of the tree being built. It is set either by the first created object or beforehand by
     * setConfigMetadata; once set, later elements never replace it.
     */
    private ConfigMetadata _configMetadata = null;

    /**
     * Creates EObjects from tag names and the typeName attribute, maps attribute names to
     * features, and links children to parents.
     */
    private ElementObjectFactory _elementFactory = null;

    /** Flag to signal whether an element shall be ignored. */
    private boolean _ignore = false;

    /** Stack of elements to be ignored. */
    private Deque<String> _ignoreElementStack = null;

    /** Stack of elements forming a valid tree. */
    private Deque<EObject> _elementStack = null;

    /**
     * References from every element of the parse, in document order; only dispose empties this
     * list.
     */
    private List<ReferenceToResolve> _referencesToResolve = null;

    /**
     * Consulted only when the root object is taken from the parsed document.
     */
    private CompatibilityChecker _compatibilityChecker;

    @Override
    public void startElement(final String uri, final String localName, //
            final String qName, final Attributes attributes) throws SAXException {
        // Elements are matched by qName as written; uri and localName are not used.
        handleStartElement(qName, attributes);
    }

    @Override
    public void endElement(final String uri, final String localName, final String qName) throws SAXException {
        // The end event's name is not needed, because start and end events nest, so the stacks
        // stay paired with them.
        handleEndElement();
    }

    public EOMSAXHandler(final NameProvider nameProvider, final CompatibilityChecker compatibilityChecker) {
        super();
        // The element stack is not created here but lazily in getElementStack.
        _ignoreElementStack = new ArrayDeque<String>();
        _referencesToResolve = new ArrayList<ReferenceToResolve>();
        _elementFactory = new ElementObjectFactory(nameProvider);
        _compatibilityChecker = compatibilityChecker;
    }

    private Deque<EObject> getElementStack() {
        if (_elementStack == null) {
            _elementStack = new ArrayDeque<EObject>();
        }
        return _elementStack;
    }

    /**
     * Resets the per-parse state so the handler can parse another document; the factory and
     * checker are kept, and _checkForBugs keeps its last value until a root is set again.
     */
    public void dispose() {
        getElementStack().clear();
        _ignoreElementStack.clear();
        _referencesToResolve.clear();
        _configMetadata = null;
        _ignore = false;
    }

    public ConfigMetadata getConfigMetadata() {
        return _configMetadata;
    }

    /**
     * Used to import into an existing model. The patch flag follows the model's metadata major
     * version (18 gives true, 19 gives false), and a parsed first element will not be taken as
     * root or version-checked.
     */
    public void setConfigMetadata(final ConfigMetadata configMetadata) {
        _configMetadata = configMetadata;
        _checkForBugs = configMetadata.getMetadataVersion().getMajorComponent() <= LAST_BUGGY_METADATA;
    }

    /**
     * Lets a caller seed a parent, so top-level elements of the parsed document attach to it when
     * they end.
     */
    public void pushElementInStack(final EObject eobj) {
        getElementStack().push(eobj);
    }

    public EObject popElementFromStack() {
        return getElementStack().pop();
    }

    /**
     * Called from {@link #startElement} each time a new element is started.
     */

    private void handleStartElement(final String name, final Attributes attributes) throws SAXException {
        // Every nested tag name is pushed while ignoring, so each end event pops exactly one
        // entry.
        if (_ignore) {
            logger.error(new StringBuilder(".handleStartElement: Ignoring element <").append(name).append(">")
                    .toString());
            _ignoreElementStack.push(name);
        } else {
            // typeName is null when the tag lacks that attribute; a null result from the factory
            // marks the tag as unknown.
            final EObject eobject = _elementFactory.createObject(name, attributes.getValue("typeName"));
            if (eobject != null) {
                // Attributes must be set before the root check below, because the versions read
                // there come from these attribute values.
                initAttributes(eobject, attributes);
                if (_configMetadata == null) {
                    _configMetadata = (ConfigMetadata) eobject;
                    _checkForBugs = _configMetadata.getMetadataVersion().getMajorComponent() <= LAST_BUGGY_METADATA;
                    // Throws SAXException, which aborts the whole parse.
                    checkCompatibility(_configMetadata);
                }
                // Stays on the stack while its child tags are parsed, so they attach to it.
                getElementStack().push(eobject);
            } else {
                // Unknown element
                _ignore = true;
                // The unknown tag is the bottom entry of the ignore stack; ignore mode ends when
                // it pops.
                _ignoreElementStack.push(name);
                logger.error(new StringBuilder(//
                        ".handleStartElement: Ignoring unknown element <").append(name)
                        .append("> and all nested elements!").toString());
            }
        }
    }

    /**
     * Called from {@link #endElement} each time an element end is reached.
     */

    private void handleEndElement() {
        if (_ignore) {
            // For example, with an unknown tag wrapping one child tag: the unknown start pushes
            // one entry and the child start pushes a second; the child end leaves one entry, and
            // the unknown end empties the stack and resumes normal parsing.
            _ignoreElementStack.pop();
            if (_ignoreElementStack.isEmpty()) {
                _ignore = false;
                if (logger.isTraceEnabled()) {
                    logger.trace(".handleEndElement: Back in parsing");
                }
            }
        } else {
            // Add finished element to its parent if there is one
            final EObject child = getElementStack().pop();
            if (!getElementStack().isEmpty()) {
                // On an ArrayDeque used with push, getFirst is the top entry, which is the
                // enclosing element.
                final EObject parent = getElementStack().getFirst();
                _elementFactory.addChildToParent(parent, child);
            }
        }
    }

    /**
     * Highest major metadata version for which {@link #_checkForBugs} is set.
     */
    private int LAST_BUGGY_METADATA = 18;

    /**
     * Flag triggering bug avoidance behavior for metadata major versions up to {@link #LAST_BUGGY_METADATA}.
     */
    private boolean _checkForBugs = false;

    /**
     * Values go through the data type's EPackage factory createFromString. A many-valued attribute
     * is split on ';' and each part is appended to the existing list, so "1;2;3" adds three
     * values.
     */
    private void initEAttribute(final EObject eobject, final EAttribute attr, final String value) {
        final EDataType dataType = attr.getEAttributeType();
        if (attr.isMany()) {
            for (final String part : value.split("[;]")) {
                final Object objvalue = dataType.getEPackage().getEFactoryInstance().createFromString(dataType, part);
                ((List<Object>) eobject.eGet(attr)).add(objvalue);
            }
        } else {
            String __value = value;
            // Only for metadata major versions up to LAST_BUGGY_METADATA are these two literals
            // renamed before conversion; every other value passes unchanged.
            if (_checkForBugs) {
                if (__value.equals("FORMULA_OR_STOP_REQUEST")) {
                    __value = "FORMULA_FALSE_OR_STOP_REQUEST";
                    logger.debug(//
                            ".initEAttribute: 'FORMULA_OR_STOP_REQUEST' patched with 'FORMULA_FALSE_OR_STOP_REQUEST'");
                } else if (__value.equals("FORMULA_AND_STOP_REQUEST")) {
                    __value = "FORMULA_FALSE_AND_STOP_REQUEST";
                    logger.debug(//
                            ".initEAttribute: 'FORMULA_AND_STOP_REQUEST' patched with 'FORMULA_FALSE_AND_STOP_REQUEST'");
                }
            }
            final Object objvalue = dataType.getEPackage().getEFactoryInstance().createFromString(dataType, __value);
            eobject.eSet(attr, objvalue);
        }
    }

    /**
     * References are not set here, since the target may not exist yet in the tree. Each
     * ';'-separated part becomes one ReferenceToResolve for the resolver to handle after parsing.
     */
    private List<ReferenceToResolve> initEReference(//
            final EObject eobject, //
            final EReference ref, //
            final String value) {
        final List<ReferenceToResolve> refList = new ArrayList<ReferenceToResolve>();
        if (ref.isMany()) {
            // String values are separated by ; -> split the values to correct objvalue!
            for (final String value1 : value.split("[;]")) {
                // do not set the reference here but remember the reference to resolve!
                final ReferenceToResolve refToResolve = new ReferenceToResolve(eobject, ref, value1);
                refList.add(refToResolve);
            }
        } else {
            final ReferenceToResolve refToResolve = new ReferenceToResolve(eobject, ref, value);
            refList.add(refToResolve);
        }
        return refList;
    }

    private void initEStructuralFeature(//
            final EObject eobject, final String name, final String value) {

        // A null feature means the attribute name maps to nothing on this object; it is skipped,
        // with only a trace log.
        final EStructuralFeature feature = _elementFactory.createEStructuralFeatureForAttribute(eobject, name);
        if (feature == null) {
            if (logger.isTraceEnabled()) {
                logger.trace(new StringBuilder(//
                        ".initEStructuralFeature: feature was not created: ").append(eobject)
                        .append(", attributeName=").append(name).append(", value=").append(value).toString());
            }
        } else if (feature instanceof EAttribute) {
            initEAttribute(eobject, (EAttribute) feature, value);
        } else if (feature instanceof EReference) {
            _referencesToResolve.addAll(initEReference(eobject, (EReference) feature, value));
        } else {
            logger.error(new StringBuilder(".initEStructuralFeature: ignoring attribute, eobject=").append(eobject)
                    .append(", attributeName=").append(name).append(", value=").append(value).toString());
        }
    }

    private void initAttributes(final EObject eobject, final Attributes attributes) {
        String name, value;
        // Attributes are applied in document order, by qualified name.
        for (int i = 0; i < attributes.getLength(); i++) {
            name = attributes.getQName(i);
            value = attributes.getValue(i);
            initEStructuralFeature(eobject, name, value);
        }
    }

    /**
     * Both versions must pass. A failure is wrapped in SAXException so it can leave the SAX
     * callback; the importer unwraps it.
     */
    private void checkCompatibility(final ConfigMetadata configMetadata) throws SAXException {
        final Version mdlVersion = configMetadata.getMetalanguageVersion();
        final Version mdVersion = configMetadata.getMetadataVersion();
        if (!_compatibilityChecker.isCompatibleWithMetadataLanguageVersion(mdlVersion)
                || !_compatibilityChecker.isCompatibleWithMetadataVersion(mdVersion)) {
            final String errMsg = new StringBuilder(//
                    "Incompatible metadata language version '").append(mdlVersion).append("'!").toString();
            logger.error(new StringBuilder(".checkCompatibility: ").append(errMsg).toString());
            final IncompatibleMetadataVersionException imex = new IncompatibleMetadataVersionException(errMsg);
            throw new SAXException(imex);
        } else {
            logger.info(new StringBuilder(".checkCompatibility: Metadata language version: ").append(mdlVersion)
                    .toString());
            logger.info(new StringBuilder(".checkCompatibility: Metadata version: ").append(mdVersion).toString());
        }
    }

    public List<ReferenceToResolve> getUnresolvedReferences() {
        // Returns the field itself, not a copy, so its contents change with the next parse or
        // dispose.
        return _referencesToResolve;
    }
}
