package com.siemens.fsp.f20.fu20.configtemplates;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contract for looking up and instantiating configuration templates. Implementations return
 * templates sorted by template type priority, then template id, and each element type / template
 * id pair appears at most once across child groups.
 */
public interface ConfigTemplates
{
   /**
    * Returns possible templates for the given parent.
    * 
    * @param parent
    *           Element whose templates shall be found
    * 
    * 
    * @return Possible templates for given parent
    */
   List<ConfigElement> getElementTemplates(ConfigElement parent);

   /**
    * Returns possible templates within the given child groups for the given <code>parent</code>.
    * 
    * @param parent
    *           Element whose templates shall be found
    * @param childGroups
    *           childgroups to find templates for
    * 
    * 
    * @return Possible templates within the given child groups
    */
   List<ConfigElement> getElementTemplates(ConfigElement parent, Collection<ChildGroup> childGroups);

   /**
    * Returns possible templates within the given child group for the given <code>parent</code>.
    * 
    * @param parent
    *           Element whose templates shall be found
    * @param childGroup
    *           child group to find templates for
    * 
    * 
    * @return Possible templates within the given child group
    */
   List<ConfigElement> getElementTemplates(ConfigElement parent, ChildGroup childGroup);

   /**
    * Returns possible templates for the given <code>ElementType</code>.
    * 
    * @param elementType
    *           type to find templates for
    * 
    * 
    * @return Possible templates for the given type or an empty list if <code>elementType.isAbstract()</code>
    */
   List<ConfigElement> getElementTemplates(ElementType elementType);

   /**
    * Returns the element templates within the child group scope of the given <code>element</code>.
    * 
    * 
    * 
    * @param element
    *           Element to find possible alternative templates for
    * 
    * 
    * @return templates of the child group containing the given <code>element</code>, or an empty list if it has no parent
    */
   List<ConfigElement> getOwnElementTemplates(ConfigElement element);

   /**
    * Returns the template matching the type of the given <code>element</code> in its child group.
    * 
    * @param element
    *           Element to receive the template for
    * 
    * @return element template or <code>null</code> if no template has been found
    */
   ConfigElement getOwnElementTemplate(ConfigElement element);

   /**
    * Returns the panel template for the given panel.
    * 
    * 
    * 
    * @param panel
    *           Panel to receive the template for
    * 
    * 
    * @return panel template or <code>null</code> if no template has been found
    */
   ConfigElement getOwnPanelTemplate(ConfigElement panel);

   /**
    * Returns the panel templates.
    * 
    * 
    * @return list with panel templates
    */
   List<ConfigElement> getPanelTemplates();

   /**
    * Returns the site template element.
    * The site template can be used to create the site node.
    *
    * @return template element for the site.
    */
   ConfigElement getSiteTemplate();

   /**
    * Returns the template element for the given <code>templateId</code>.
    * 
    * @param templateId
    *           id to search for
    * 
    * 
    * @return Template element for the given id or <code>null</code>
    */
   ConfigElement getTemplate(ElementId templateId);

   /**
    * Creates an instance of the given <code>template</code>.
    * 
    * @param template
    *           Template to create instance of
    * 
    * 
    * @return Element which is a clone of the given <code>template</code>
    */
   ConfigElement instantiateTemplate(ConfigElement template);

   /**
    * Creates an instance of the given <code>template</code> and fills the <code>template2element</code> map with all the
    * mappings from template to element
    * 
    * 
    * @param template
    *           Template to create instance of
    * @param template2element
    *           The mapping of template to element is placed in this map. Must not be <code>null</code>
    * 
    * 
    * @return Element which is a clone of the given <code>template</code>
    */
   ConfigElement instantiateTemplate(ConfigElement template, Map<ConfigElement, ConfigElement> template2element);

   /**
    * Creates an instance of the given <code>template</code> and fills the <code>template2element</code> map with all the
    * mappings from template to element
    * 
    * 
    * @param template
    *           Template to create instance of
    * @param template2element
    *           The mapping of template to element is placed in this map. Must not be <code>null</code>
    * @param element2MissingReferencesToTemplateNodes
    *           Map of elements and missing references to template nodes.  
    * @param modelManager
    *           used to search for the target of unresolved references. 
    * 
    * @return Element which is a clone of the given <code>template</code>
    */
   ConfigElement instantiateTemplate(ConfigElement template,
                                     Map<ConfigElement, ConfigElement> template2element,
                                     Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes,
                                     ModelManager modelManager);
}
