/*
 * Base for template sources: template queries ask a subclass for the raw templates of each child
 * group, keep only normal templates, drop duplicates across groups and sort with one shared
 * comparator. Instantiation creates an element from a template through CreateElementHelper and
 * resets it. In the one-argument form, references to nodes outside the template are then replaced
 * by proxies. Lookups by id go through a lazily created cache map. The site template is built once
 * and kept in a field, but the public getSiteTemplate throws unless a subclass overrides it.
 */
package com.siemens.fsp.f20.fu20.configtemplates.impl;

import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.configtemplates.plugin.ConfigTemplatesPlugin;
import com.siemens.fsp.f20.fu20.configtemplates.utils.CreateElementHelper;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

public abstract class EditingTemplates implements ConfigTemplates
{
   
   /**
    * Orders templates by template type priority: mandatory child (1), default child (2), normal
    * (3), any other type last. Templates of the same type and element type are ordered by
    * ascending template id. Templates of the same type but different element types compare as
    * equal. Example: a mandatory child template sorts before a normal one because 1 - 3 = -2.
    */
   private static class TemplateTypeComparator implements Comparator<ConfigElement>, Serializable
   {
      private static final int MAX_TEMPLATE_PRIORITY = 3;

      private static final long serialVersionUID = 3743055131447363547L;

      @Override
      public int compare(ConfigElement e1, ConfigElement e2)
      {
         int sortValue = 0;
         if (e1.getTemplateType().getName().equals(e2.getTemplateType().getName()))
         {
            if (e1.getElementType().equals(e2.getElementType()))
            {
               sortValue = e1.getTemplateId() - e2.getTemplateId();
            }
         }
         else
         {
            sortValue = getTemplatePriority(e1) - getTemplatePriority(e2);
         }
         return sortValue;
      }
      
      /**
       * Types are matched by name against the metadata's three known template types; an unknown
       * type gets Integer.MAX_VALUE so it sorts after all of them.
       */
      private int getTemplatePriority(ConfigElement template)
      {
         int templatePriority = Integer.MAX_VALUE;
         if (template.getTemplateType().getName().equals(template.getConfigMetadata().getTemplateTypeNormal().getName()))
         {
            templatePriority = MAX_TEMPLATE_PRIORITY;
         }
         else if (template.getTemplateType().getName().equals(template.getConfigMetadata().getTemplateTypeMandatoryChild().getName()))
         {
            templatePriority = 1;
         }
         else if (template.getTemplateType().getName().equals(template.getConfigMetadata().getTemplateTypeDefaultChild().getName()))
         {
            templatePriority = 2;
         }
         return templatePriority;
      }
   }
   
   private static final Log LOGGER = LogFactory.getLog(ConfigTemplatesPlugin.getDefault(), EditingTemplates.class);
   protected static final TemplateTypeComparator TEMPLATE_TYPE_COMPARATOR = new TemplateTypeComparator();


   /**
    * Lookup map from template id to template; it stays null until ensureTemplateCacheIsBuilt first
    * runs.
    */
   private Map<ElementId, ConfigElement> _cacheById;
   private ConfigElement _elementTemplatesRoot;
   /**
    * Site template built lazily by getSiteTemplate(ConfigElement, ConfigElement) and reused
    * afterwards.
    */
   private ConfigElement _siteTemplate;

   /**
    * @param elementTemplatesRoot
    *           Root of the whole template structure
    */
   public EditingTemplates(ConfigElement elementTemplatesRoot)
   {
      Assert.isNotNull(elementTemplatesRoot);
      setElementTemplatesRoot(elementTemplatesRoot);
   }

   /**
    * Unlike the other overloads this one asserts nothing; it gathers templates from every child
    * group of the element's type.
    */
   @Override
   public List<ConfigElement> getElementTemplates(ConfigElement element)
   {
      return getElementTemplates(element.getElementType().getAllChildGroups());
   }

   @Override
   public List<ConfigElement> getElementTemplates(ConfigElement element, Collection<ChildGroup> childGroups)
   {
      Assert.isNotNull(element);
      Assert.isNotNull(childGroups);
      // Rejects child groups that the element's type does not own.
      Assert.isTrue(element.getElementType().getAllChildGroups().containsAll(childGroups), "Childgroups=" + childGroups + " not members of ElementType=" + element.getElementType());

      return getElementTemplates(childGroups);
   }

   @Override
   public List<ConfigElement> getElementTemplates(ConfigElement element, ChildGroup childGroup)
   {
      Assert.isNotNull(element);
      Assert.isNotNull(childGroup);
      Assert.isTrue(element.getElementType().getAllChildGroups().contains(childGroup), "Childgroup=" + childGroup + " not member of ElementType=" + element.getElementType());

      return getElementTemplates(childGroup);
   }

   @Override
   public List<ConfigElement> getElementTemplates(ElementType elementType)
   {
      Assert.isNotNull(elementType);
      // An abstract type yields an immutable empty list.
      return elementType.isAbstract() ? Collections.<ConfigElement> emptyList() : getElementTemplates(elementType.getAllChildGroups());
   }

   @Override
   public List<ConfigElement> getOwnElementTemplates(ConfigElement element)
   {
      // An element without a parent has no containing child group and gets an immutable empty
      // list.
      List<ConfigElement> templates = Collections.<ConfigElement> emptyList();

      if (element.getParent() != null)
      {
         templates = getElementTemplates(element.getParent(), element.getContainingChildGroup());
      }
      return templates;
   }

   @Override
   public ConfigElement getOwnPanelTemplate(ConfigElement panel)
   {
      Assert.isNotNull(panel);

      // Searches getPanelTemplates, which subclasses may override, for the first template with the
      // same element type and template id, or returns null.
      return findTemplate(panel, getPanelTemplates());
   }
   
   @Override
   public List<ConfigElement> getPanelTemplates()
   {
      // If the root type has no "panels" child group this is null, and the assertion in the called
      // overload fails.
      ChildGroup childGroup = getElementTemplatesRoot().getElementType().getChildGroup("panels");
      return getElementTemplates(getElementTemplatesRoot(), childGroup);
   }

   @Override
   public ConfigElement getSiteTemplate() 
   {
      throw new UnsupportedOperationException("Bad usage of method.");
   }

   @Override
   public ConfigElement getTemplate(ElementId templateId)
   {
      Assert.isNotNull(templateId);

      // As written here, the cache build only creates an empty map, so the lookup returns null
      // unless the map was filled through the protected accessors.
      ensureTemplateCacheIsBuilt();
      return getCacheById().get(templateId);
   }

   @Override
   public ConfigElement instantiateTemplate(ConfigElement template)
   {
      Assert.isNotNull(template);

      // Fresh maps are used because this overload does not expose them to the caller; the model
      // manager is passed as null.
      Map<ConfigElement, ConfigElement> template2Element = new HashMap<>();
      Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes =
                  new HashMap<>();
      ConfigElement instance = CreateElementHelper.createElement(template, template2Element,
                                                                 element2MissingReferencesToTemplateNodes, null);
      postProcessInstantiation(instance);
      // Runs only when creation recorded at least one reference to a node outside the template;
      // each such reference is then filled with proxies.
      if (!(element2MissingReferencesToTemplateNodes.size() <= 0))
      {
         postProcessOutsideReferences(element2MissingReferencesToTemplateNodes);
      }
      return instance;
   }

   @Override
   public ConfigElement instantiateTemplate(ConfigElement template, Map<ConfigElement, ConfigElement> template2element)
   {
      Assert.isNotNull(template);
      Assert.isNotNull(template2element);

      // Unlike the one-argument form, references to nodes outside the template are neither tracked
      // nor turned into proxies.
      ConfigElement instance = CreateElementHelper.createElement(template, template2element);
      postProcessInstantiation(instance);
      return instance;
   }

   @Override
   public ConfigElement instantiateTemplate(ConfigElement template, Map<ConfigElement, ConfigElement> template2element,
                                            Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes,
                                            ModelManager modelManager)
   {
      Assert.isNotNull(template);
      Assert.isNotNull(template2element);
      Assert.isNotNull(element2MissingReferencesToTemplateNodes);

      // Missing references are only recorded in the caller's map; this overload does not turn them
      // into proxies.
      ConfigElement instance =
                  CreateElementHelper.createElement(template, template2element, 
                                                    element2MissingReferencesToTemplateNodes,
                                                    modelManager);
      postProcessInstantiation(instance);
      return instance;
   }

   /**
    * Merges the templates of several child groups in order. A template whose element type and
    * template id already came from an earlier group is dropped, so the first group wins. Example:
    * group A with (T,1),(U,2) and group B with (T,1),(V,3) give (T,1),(U,2),(V,3) before sorting.
    * Duplicates within a single group are kept, because each group's list is compared only with
    * templates from earlier groups.
    */
   private List<ConfigElement> getElementTemplates(Collection<ChildGroup> childGroups)
   {
      List<ConfigElement> templates = new ArrayList<ConfigElement>();

      for (ChildGroup childGroup : childGroups)
      {
         // Copied because the iterator removes entries, and the per-group result may be an
         // immutable empty list.
         List<ConfigElement> elementTemplates = new ArrayList<ConfigElement>(getElementTemplates(childGroup));
         Iterator<ConfigElement> elementTemplatesIterator = elementTemplates.iterator();
         while (elementTemplatesIterator.hasNext())
         {
            ConfigElement elemTemplate = elementTemplatesIterator.next();
            for (ConfigElement resultTemplate : templates)
            {
               if ((elemTemplate.getElementType().equals(resultTemplate.getElementType())) && (elemTemplate.getTemplateId() == resultTemplate.getTemplateId()))
               {
                  elementTemplatesIterator.remove();
                  break;
               }
            }
         }
         templates.addAll(elementTemplates);
      }

      // sort by template type priority, then by template id
      BaseUtils.sortElements(templates, TEMPLATE_TYPE_COMPARATOR);
      return templates;
   }

   /**
    * A null child group, or a group for which the subclass returns null, is logged and yields an
    * immutable empty list instead of an exception.
    */
   private List<ConfigElement> getElementTemplates(ChildGroup childGroup)
   {
      if (childGroup == null)
      {
         LOGGER.error(".getElementTemplates: childgroup=null");
         return Collections.<ConfigElement> emptyList();
      }

      ensureTemplateCacheIsBuilt();
      List<ConfigElement> templates = getElementTemplatesByChildGroup(childGroup);

      if (templates == null)
      {
         LOGGER.error(".getElementTemplates: Templates missing for childgroup=" + childGroup);
         return Collections.<ConfigElement> emptyList();
      }

      // Copied so the filtering below does not change the list owned by the subclass.
      List<ConfigElement> result = new ArrayList<ConfigElement>(templates);

      // remove all element templates having a template type different from "normal"
      Iterator<ConfigElement> resultIterator = result.iterator();
      while (resultIterator.hasNext())
      {
         ConfigElement template = resultIterator.next();
         // After this filter every remaining template is normal, so the sort orders them by
         // template id within each element type.
         if (!template.getTemplateType().getName().equals(template.getConfigMetadata().getTemplateTypeNormal().getName()))
         {
            resultIterator.remove();
         }
      }
      
      // sort by template type priority, then by template id
      BaseUtils.sortElements(result, TEMPLATE_TYPE_COMPARATOR);
      return result;
   }

   private void postProcessInstantiation(ConfigElement element)
   {
      // Each instantiateTemplate overload passes its new root element through this reset before
      // returning it.
      BaseUtils.resetElement(Collections.singleton(element), true);
   }

   protected void ensureTemplateCacheIsBuilt()
   {
      // Builds at most once; later calls return while the map is non-null. setCacheById(null)
      // makes the next call create a new empty map.
      if (getCacheById() != null)
      {
         return;
      }

      setCacheById(new HashMap<ElementId, ConfigElement>());

   }

   protected final ConfigElement findTemplate(ConfigElement element, List<ConfigElement> templates)
   {
      // Returns the first template, in list order, whose element type and template id both match
      // the element's; returns null if none match or the list is empty.
      for (ConfigElement templ : templates)
      {
         // match by element type and template id
         if ((templ.getElementType().equals(element.getElementType())) && templ.getTemplateId() == element.getTemplateId()) { return templ; }
      }

      return null;
   }

   /**
    * Subclass hook giving the raw templates of a child group; a null result is logged by the
    * caller and treated as no templates.
    */
   protected abstract List<ConfigElement> getElementTemplatesByChildGroup(ChildGroup childGroup);

   /**
    * Builds the site template only on the first call; later calls return the cached element and
    * ignore both arguments until setSiteTemplate changes the field.
    */
   protected final ConfigElement getSiteTemplate(ConfigElement baseTemplate, ConfigElement globalConfigElem) 
   {
      if (_siteTemplate == null)
      {
         _siteTemplate = (ConfigElement)baseTemplate.getConfigMetadata().createInstance("SiteElem");
         _siteTemplate.initializeMultiValuedProperties();
         _siteTemplate.set("elementId", baseTemplate.get("elementId"));
         _siteTemplate.set("templateId", baseTemplate.getTemplateId());
         _siteTemplate.set("customerText", baseTemplate.get("customerText"));
         // The clone, not globalConfigElem, is stored in the site template, and only the clone's
         // history entries are cleared.
         ConfigElement globalConfiguration = CreateElementHelper.cloneElement(globalConfigElem);
         ((Collection) globalConfiguration.get("historyEntries")).clear();
         _siteTemplate.set("globalConfig", globalConfiguration);
      }
      return _siteTemplate;
   }

   /**
    * For each element holding unresolved references, and for each of those references, adds a
    * proxy for every referenced node. Targets without an element type are skipped. A target that
    * is already a proxy supplies its reference descriptor; any other target is used directly to
    * make the proxy.
    */
   private void postProcessOutsideReferences(Map<ConfigElement, Map<Reference, Set<ConfigElement>>> outsideReferences)
   {

      // rootEntry.key := element holding the missing references
      // rootEntry.value := missing references
      for (Map.Entry<ConfigElement, Map<Reference, Set<ConfigElement>>> rootEntry : outsideReferences.entrySet())
      {
         ConfigElement referenceKey = rootEntry.getKey();
         Map<Reference, Set<ConfigElement>> missingReferences = rootEntry.getValue();

         // linkEntry.key := reference to resolve
         // linkEntry.value := element(s) to reference to
         for (Map.Entry<Reference, Set<ConfigElement>> linkEntry : missingReferences.entrySet())
         {
            Reference referenceToResolve = linkEntry.getKey();
            Set<ConfigElement> referencedNodes = linkEntry.getValue();

            for (ConfigElement elementToAdd : referencedNodes)
            {
               ElementType elementType = null;
               elementType = elementToAdd.getElementType();
               if (elementType == null)
               {
                  continue;
               }
               // The proxy starts as a new instance of the target's type, created from the
               // template root's metadata.
               ConfigElement proxy = (ConfigElement)getElementTemplatesRoot().getConfigMetadata().createInstance(elementType.getTypeName());
               if (elementToAdd.isProxy())
               {
                  ProxyUtils.makeProxy(proxy, ProxyUtils.getReferenceDescriptor(elementToAdd));
               }
               else
               {
                  ProxyUtils.makeProxy(proxy, elementToAdd);
               }

               // One proxy is added to the reference for each referenced node.
               referenceKey.addToFeature(referenceToResolve, proxy);
            }
         }
      }

   }
   
   protected Map<ElementId, ConfigElement> getCacheById()
   {
      return _cacheById;
   }

   protected void setCacheById(Map<ElementId, ConfigElement> cacheById)
   {
      _cacheById = cacheById;
   }
   
   protected ConfigElement getElementTemplatesRoot()
   {
      return _elementTemplatesRoot;
   }

   protected void setElementTemplatesRoot(ConfigElement elementTemplatesRoot)
   {
      _elementTemplatesRoot = elementTemplatesRoot;
   }
   /**
    * Lets subclasses replace the cached site template; setting null makes the next
    * getSiteTemplate(ConfigElement, ConfigElement) call build it again.
    */
   protected void setSiteTemplate(ConfigElement siteTemplate)
   {
      _siteTemplate = siteTemplate;
   }
}
