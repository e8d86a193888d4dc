package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.BuilderUtils;
import com.siemens.fsp.turia.i18n.builder.internal.ConfigurationExtensionProvider;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocumentProcessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocumentProvider;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceLoader;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base builder for configuration extensions. Processes the manager elements of the configuration extension points and
 * creates loaders, contexts, strategies and resolvers from them.
 */
public abstract class ConfigurationBuilder
{

   /**
    * The logger used for logging messages.
    */
   private static Log logger = LogFactory.getLog(ConfigurationBuilder.class);

   /**
    * The id attribute of the manager element currently being processed. It is overwritten for each
    * manager, so subclasses read the current value while its children are handled.
    */
   private String _managerName;

   /**
    * The provider of the configuration extensions.
    */
   private ConfigurationExtensionProvider _documentGenerator;

   /**
    * Gets the name of manager.
    */
   protected String getManagerName()
   {
      return _managerName;
   }

   /**
    * Sets the manager name.
    */
   protected void setManagerName(String managerName)
   {
      _managerName = managerName;
   }

   /**
    * Gets the document generator.
    */
   protected ConfigurationExtensionProvider getDocumentGenerator()
   {
      return _documentGenerator;
   }

   /**
    * Sets the document generator.
    */
   protected void setDocumentGenerator(ConfigurationExtensionProvider documentGenerator)
   {
      _documentGenerator = documentGenerator;
   }

   /**
    * Constructs builder for given resource.
    * 
    * @param documentGenerator The {@link com.siemens.fsp.turia.i18n.builder.internal.ConfigurationExtensionProvider}
    *           with list of resolved extension points provided by document. Must not be {@code null}.
    */
   ConfigurationBuilder(ConfigurationExtensionProvider documentGenerator)
   {
      super();
      setDocumentGenerator(documentGenerator);
   }

   /**
    * Processing document's extension points. In every single extension point creates template element.
    * 
    * @throws ExtensionBuilderException If problem occurs during processing extension points.
    */
   public void processExtensions() throws ExtensionBuilderException
   {
      // Every child node of each extension element is handed on; non-element nodes are filtered
      // out in processExtensionElements.
      List<ExtensionElement> elements = getDocumentGenerator().getConfigurationExtensions();

      Iterator<ExtensionElement> it = elements.iterator();
      while (it.hasNext())
      {
         ExtensionElement extensionElement = it.next();

         if (logger.isInfoEnabled())
         {
            logger.info(String.format(" Processing extensions for configuration extension point of plugin \"%s\".",
               extensionElement.getPluginName()));
         }

         // Processing all the extensions inside the extension element.
         processExtensionElements(extensionElement.getElement().getChildNodes());
      }
   }

   /**
    * Processes the extension elements. Every XML element is processed as a manager element.
    * 
    * @param elements The list of extensions.
    * @throws ExtensionBuilderException If problem occurs during the processing of an extension.
    */
   protected void processExtensionElements(NodeList elements) throws ExtensionBuilderException
   {
      for (int i = 0; i < elements.getLength(); i++)
      {
         Node node = elements.item(i);
         // Skips text and comment nodes, such as whitespace between tags, which would otherwise
         // fail the cast to Element.
         if (BuilderUtils.isElement(node))
         {
            // It is a real XML element, not comment or text.
            if (logger.isTraceEnabled())
            {
               logger.trace(String.format(".processExtensionElements: Processing extension element \"%s\".", node
                  .getNodeName()));
            }
            processExtensionManagers((Element)node);
         }
      }
   }

   protected void processExtensionManagers(Element element) throws ExtensionBuilderException
   {
      NodeList elements = element.getChildNodes();

      // The manager name is set before parsingManager runs, so a subclass override already sees
      // this manager's name.
      setManagerName(element.getAttribute("id"));
      parsingManager(element);

      for (int i = 0; i < elements.getLength(); i++)
      {
         Node node = elements.item(i);
         if (BuilderUtils.isElement(node))
         {
            doSwitch((Element)node);
         }
      }
   }

   /**
    * Dispatches by element name. Only "loader", "key" and the subclass's contexts element name are
    * handled here; anything else goes to parsingUnknownInSwitch.
    */
   protected void doSwitch(Element element) throws ExtensionBuilderException
   {
      // The base parsingLoader does nothing; subclasses that want a loader are expected to call
      // createLoader themselves.
      if (element.getNodeName().equals("loader"))
      {
         parsingLoader(element);

         if (logger.isDebugEnabled())
         {
            logger.debug(new StringBuilder(".doSwitch: Created loader instance for the element \"").append(
               element.getNodeName()).append("\".").toString());
         }
      }
      else if (element.getNodeName().equals(getContextsElementName()))
      {
         createContexts(element);

         if (logger.isDebugEnabled())
         {
            logger.debug(new StringBuilder(".doSwitch: Created context for the element \"").append(
               element.getNodeName()).append("\".").toString());
         }
      }
      else if (element.getNodeName().equals("key"))
      {
         parsingKey(element);
      }
      else
      {
         parsingUnknownInSwitch(element);
      }
   }

   /**
    * Both the processor and provider children must resolve to non-null instances. Otherwise the
    * loader is not built.
    */
   protected ResourceLoader createLoader(Element element) throws ExtensionBuilderException
   {
      // The casts throw ClassCastException, not ExtensionBuilderException, when the referenced
      // template builds some other type.
      ResourceDocumentProcessor processor =
         (ResourceDocumentProcessor)createProcessorProvider(BuilderUtils.findChildElement(element, "processor"));
      ResourceDocumentProvider provider =
         (ResourceDocumentProvider)createProcessorProvider(BuilderUtils.findChildElement(element, "provider"));

      if (processor != null && provider != null)
      {
         return new ResourceLoader(processor, provider);
      }
      else
      {
         throw new ExtensionBuilderException("Missing processor or provider element inside the loader.");
      }
   }

   /**
    * Reads refId and optional params, then instantiates the referenced template with those
    * parameters. The refId must already be registered by a definition.
    */
   protected Object createProcessorProvider(Element element) throws ExtensionBuilderException
   {
      String refId = element.getAttribute("refId");
      Element paramsElement = BuilderUtils.findChildElement(element, "params");
      ConfigurationParameter[] parameters = BuilderUtils.createConfigurationParameters(paramsElement);
      Template template = Builder.getBuilder().getTemplateForId(refId);
      return template.instantiate(parameters);
   }

   protected void createContexts(Element element) throws ExtensionBuilderException
   {
      // The contexts element itself is handled first, so subclasses can set up shared state before
      // each child context is parsed.
      parsingContexts(element);

      NodeList elements = element.getChildNodes();
      for (int i = 0; i < elements.getLength(); i++)
      {
         Node node = elements.item(i);
         // Only children whose name matches getContextElementName are treated as contexts; other
         // child elements are ignored.
         if (BuilderUtils.isElement(node) && node.getNodeName().equals(getContextElementName()))
         {
            parsingContext((Element)node);
         }

      }
   }

   /**
    * Creates strategies for given elements.
    * 
    * @param strategies List of all strategies of certain resolver.
    * @return List of created strategy elements.
    * @throws ExtensionBuilderException If the problem occurs during instantiation of the element.
    */
   protected List<StrategyAccessor> createStrategies(List<Element> strategies) throws ExtensionBuilderException
   {
      // Keeps the document order of the strategy elements, because resolvers receive the
      // strategies in this order.
      List<StrategyAccessor> result = new LinkedList<StrategyAccessor>();
      for (Element strategyElement : strategies)
      {
         result.add(createStrategy(strategyElement));
      }

      return result;
   }

   /**
    * Creates strategy for given element.
    * 
    * @param strategyElement Strategy element which defines parameters of the strategy.
    * @return Created strategy element.
    * @throws ExtensionBuilderException If the problem occurs during instantiation of the element.
    */
   protected StrategyAccessor createStrategy(Element strategyElement) throws ExtensionBuilderException
   {
      String strategyRefId = strategyElement.getAttribute("refId");
      String strategyId = strategyElement.getAttribute("confId");

      Template strategyTemplate = Builder.getBuilder().getTemplateForId(strategyRefId);
      // The refId must name a StrategyTemplate. A template of any other type is rejected with an
      // IllegalArgumentException as the cause.
      if (strategyTemplate instanceof StrategyTemplate)
      {
         Element parametersElement = BuilderUtils.findChildElement(strategyElement, "params");
         ConfigurationParameter[] parameters = BuilderUtils.createConfigurationParameters(parametersElement);

         return new StrategyAccessor(strategyId, strategyTemplate.instantiate(parameters));
      }

      throw new ExtensionBuilderException("Configuration problem during building i18n component infrastructure.",
         new IllegalArgumentException("strategyElement's refId not referencing to strategy"));
   }

   /**
    * Creates resolver for given element.
    * 
    * @param resolverElement Resolver element which defines parameters of the resolver.
    * @return Created resolver element, or {@code null} if the element is {@code null}.
    * @throws ExtensionBuilderException If the problem occurs during instantiation of the element.
    */
   protected Object createResolver(Element resolverElement) throws ExtensionBuilderException
   {
      if (resolverElement == null)
      {
         return null;
      }

      String resolverRefId;

      // Getting main attributes
      resolverRefId = resolverElement.getAttribute("refId");

      // Processing the strategies defined inside "resolver".
      List<StrategyAccessor> strategies =
         createStrategies(BuilderUtils.findChildElements(resolverElement, "strategy"));

      // creating the resolver instance
      Element resParamElement = BuilderUtils.findChildElement(resolverElement, "params");
      ConfigurationParameter[] parameters = BuilderUtils.createConfigurationParameters(resParamElement);
      // This cast is unchecked, unlike in createStrategy: a refId naming another template kind
      // fails with ClassCastException.
      ResolverTemplate resolverTemplate =
         (ResolverTemplate)Builder.getBuilder().getTemplateForId(resolverRefId);

      // returning the template instance
      return resolverTemplate.instantiate(parameters, strategies);
   }

   /**
    * Processes the list of provided resolvers.
    * 
    * @param resolvers List of resolvers on a context.
    * @return List of created resolvers.
    * @throws ExtensionBuilderException If any problem occurs.
    */
   protected abstract Object[] processResolvers(List<Element> resolvers) throws ExtensionBuilderException;

   /**
    * Processes the context element.
    * 
    * @param contextElement The element that defines the context.
    * @throws ExtensionBuilderException If any problem occurs.
    */
   protected void parsingContext(Element contextElement) throws ExtensionBuilderException
   {
      // Nothing to do here.
   }

   /**
    * Processes the loader element.
    * 
    * @param loaderElement The loader element contains all details of the instance.
    * @throws ExtensionBuilderException If problem occurs during checks and operations.
    */
   protected void parsingLoader(Element loaderElement) throws ExtensionBuilderException
   {
      // Nothing to do here.
   }

   /**
    * Processes the contexts element.
    * 
    * @param contextsElement The element that contains the contexts.
    * @throws ExtensionBuilderException In the case of any problem.
    */
   protected void parsingContexts(Element contextsElement) throws ExtensionBuilderException
   {
      // Nothing to do here.
   }

   /**
    * Processes the manager element.
    * 
    * @param managerElement The manager element.
    * @throws ExtensionBuilderException In the case of any problem.
    */
   protected void parsingManager(Element managerElement) throws ExtensionBuilderException
   {
      // Nothing to do here.
   }

   /**
    * Processes the key element.
    * 
    * @param keyElement The element that contains the key.
    * @throws ExtensionBuilderException In the case of any problem.
    */
   protected void parsingKey(Element keyElement) throws ExtensionBuilderException
   {
      // Nothing to do here.
   }

   /**
    * It will be called in the case of an unknown element inside the switch that searching loader, contexts and keys.
    * 
    * @param unknownElement The unknown element parsed by the builder.
    */
   protected void parsingUnknownInSwitch(Element unknownElement) throws ExtensionBuilderException
   {
      // Nothing to do here.
   }

   /**
    * Returns the element name of the context elements.
    * 
    * @return The element name of the context elements.
    */
   protected abstract String getContextElementName();

   /**
    * Returns the element name of the contexts elements.
    * 
    * @return The element name of the contexts elements.
    */
   protected abstract String getContextsElementName();
}
