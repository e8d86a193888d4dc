/*
 * Reads definition extensions from a provider and registers one template per recognised child
 * element with the shared Builder, keyed by the element's id. processExtensions fetches the
 * ExtensionElement list and walks each element's direct DOM children. Element nodes go to
 * registerTemplate, which loads the class named in the "class" attribute, gathers the "params"
 * child as definition parameters and hands off to addTemplate. addTemplate picks the template kind
 * from the element name: key, strategy, resolver or imageresolver, or the plain Template for any
 * other accepted name. A class that cannot be found ends processing with an
 * ExtensionBuilderException.
 */
package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.BuilderConstants;
import com.siemens.fsp.turia.i18n.builder.internal.BuilderUtils;
import com.siemens.fsp.turia.i18n.builder.internal.DefinitionExtensionProvider;
import com.siemens.fsp.turia.i18n.builder.internal.DefinitionParameter;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Registers templates for the definition extensions supplied by a
 * <code>DefinitionExtensionProvider</code>.
 *
 */
class DefinitionBuilder {
   
    private static Log logger = LogFactory.getLog(DefinitionBuilder.class);
    
    /**
     * Provider of the definition extensions; it is set once in the constructor and only read by
     * processExtensions.
     */
    private final DefinitionExtensionProvider _documentGenerator;
    
    /**
     * Initializes the definition builder with an instance of the given generator.
     * 
     * @param documentGenerator
     *          the used generator
     */
    public DefinitionBuilder(DefinitionExtensionProvider documentGenerator) {
        _documentGenerator = documentGenerator;
    }
    
    /**
     * Processes the definition extensions. In this method 
     * <code>DefinitionExtensionProvider.getDefinitionExtensions</code> is called.
     * The result is processed with <code>processExtensionElements</code>.
     * 
     * @throws ExtensionBuilderException
     *          is thrown in case of any problem during conversion
     */
    public void processExtensions() throws ExtensionBuilderException {
        // Extensions are handled in list order; an exception from one element stops the loop, and
        // templates already added for earlier elements are not removed here.
        List<ExtensionElement> elements = this._documentGenerator.getDefinitionExtensions();

        Iterator<ExtensionElement> iterator = elements.iterator();
        while (iterator.hasNext()) {
            ExtensionElement extensionElement = iterator.next();
            if(logger.isInfoEnabled()) {
                logger.info(String.format(" Processing extensions for definition extension point of plugin \"%s\".",
                                extensionElement.getPluginName()));
            }
            // Only direct children of the extension element are visited; nested descendants are
            // reached only through the params and constructor lookups in registerTemplate and
            // addTemplate.
            processExtensionElements(extensionElement.getElement().getChildNodes());
        }
    }

    private void processExtensionElements(NodeList elements) throws ExtensionBuilderException {

        for (int i = 0; i < elements.getLength(); i++) {

            Node node = elements.item(i);

            // Nodes rejected by BuilderUtils.isElement are skipped silently, so no template is
            // attempted for them.
            if (BuilderUtils.isElement(node)) {
                if(logger.isTraceEnabled()) {
                    logger.trace(String.format(".processExtensionElements: Processing definition element \"%s\".",
                            node.getNodeName()));
                }
                registerTemplate((Element) node);
            }
        }
    }

    private void registerTemplate(Element element) throws ExtensionBuilderException {

        String elementName = element.getNodeName();
        
        // skip elements that do not define templates
        if (!BuilderConstants.TEMPLATE__ELEMENTS_WITH_TEMPLATES.contains(elementName)) {
            // Unknown element names are only logged, so one stray element does not stop the
            // remaining ones; the warning does not include the element's name.
            if(logger.isWarnEnabled()) {
                logger.warn(".registerTemplate: The element is not encapsulating key, provider, processor or resolver.");
            }
            return;
        }

        // A missing id is not rejected here; the value is passed unchanged to addTemplateWithId as
        // the registry key.
        String id = element.getAttribute("id");
        
        if(logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".registerTemplate: Processing \"").append(elementName)
                    .append("\" with id \"").append(id).append("\".").toString());
        }
        
        Class<? extends KeyImpl> clazz; 

        try {
            // Class.forName resolves the name with this class's loader; whether the class really
            // extends KeyImpl is not checked at this point.
            clazz = getClassForName(element);
        } catch (ClassNotFoundException e) {
            if(logger.isTraceEnabled()) {
                logger.trace(new StringBuilder(".registerTemplate: Class of the element \"").append(elementName)
                        .append("\" with id \"").append(id).append("\" was not found.\"").toString());
            }
            // The ClassNotFoundException is kept as the cause; the trace above is the only place
            // that names the element and id.
            throw new ExtensionBuilderException("Definition problem during building i18n component infrastructure.",
                    e);
        }

        if(logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".registerTemplate: Got the class \"").append(clazz.getName())
                    .append("\" of the element \"").append(elementName).append("\".").toString());
        }

        // Defaults to an empty array so every template receives a non-null parameter array even
        // without a params child.
        DefinitionParameter[] definitionParameters = new DefinitionParameter[0];
        Element paramsElement = BuilderUtils.findChildElement(element, "params");

        if (paramsElement != null) {
            if(logger.isTraceEnabled()) {
                logger.trace(".registerTemplate: Processing definition parameter.");
            }
            definitionParameters = BuilderUtils.createDefinitionParameters(paramsElement.getChildNodes());
        } else {
            if(logger.isTraceEnabled()) {
                logger.trace(new StringBuilder(".registerTemplate: Element \"").append(elementName)
                        .append("\" has no parameters.").toString());
            }
        }

        addTemplate(element, elementName, id, clazz, definitionParameters);
    }

    /**
     * Dispatches on the element name; elementName and element.getNodeName() hold the same value
     * and are used interchangeably.
     */
    private void addTemplate(Element element, String elementName, String id, Class<? extends KeyImpl> clazz,
            DefinitionParameter[] definitionParameters) throws ExtensionBuilderException {

        if (element.getNodeName().equals("key")) {

            // Key elements also accept a "constructor" child, whose entries are later turned into
            // constructor argument classes by KeyFactoryTemplate.instantiate.
            DefinitionParameter[] definitionConstructorParameters = new DefinitionParameter[0];

            Element constructorElement = BuilderUtils.findChildElement(element, "constructor");

            if (constructorElement != null) {
                if(logger.isTraceEnabled()) {
                    logger.trace(".registerTemplate: Processing constructor parameter.");
                }
                definitionConstructorParameters = BuilderUtils.createDefinitionParameters(constructorElement
                        .getChildNodes());
            } else {
                if(logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".registerTemplate: Element \"").append(elementName)
                            .append("\" has no parameters.").toString());
                }
            }

            // Key definitions get a KeyFactoryTemplate, whose instantiate returns a KeyFactoryImpl
            // instead of creating the class directly.
            Builder.getBuilder().addTemplateWithId(id,
                    new KeyFactoryTemplate(clazz, definitionConstructorParameters, definitionParameters));


        } else if (element.getNodeName().equals("strategy")) {

            // When assertTypeToClass returns false the strategy is not registered and no exception
            // is thrown, so later lookups of this id find nothing from this element.
            if (StrategyTemplate.assertTypeToClass(element.getAttribute("type"), clazz)) {

                // The strategy element's attributes are stored with the template as a map produced
                // by BuilderUtils.filterToMap.
                Map<String, String> attributes = BuilderUtils.filterToMap(element.getAttributes());
                
                Builder.getBuilder().addTemplateWithId(id, new StrategyTemplate(clazz, definitionParameters, attributes));
            }

        } else if (element.getNodeName().equals("resolver") || element.getNodeName().equals("imageresolver")) {
            // Both names share ResolverTemplate, whose instantiate requires a public constructor
            // taking a ParameterAccessor and a List.
            Builder.getBuilder().addTemplateWithId(id, new ResolverTemplate(clazz, definitionParameters));
        } else {

            Builder.getBuilder().addTemplateWithId(id, new Template(clazz, definitionParameters));
        }
    }


    /**
     * The cast is erased at run time, so a class that is not a KeyImpl subclass passes here and
     * fails only later, where it is used as one.
     */
    @SuppressWarnings("unchecked")
    private Class<? extends KeyImpl> getClassForName(Element element) throws ClassNotFoundException {
        return (Class<? extends KeyImpl>) Class.forName(element.getAttribute("class"));
    }
}
