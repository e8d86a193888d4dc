/*
 * Builds the source and target node trees of the migration model and sets their active and
 * assignable flags. Source trees start from the application template containers of a root element,
 * and target trees from a site element, both expanded through the model provider. Only
 * READ_WRITABLE config elements are expanded; others stay leaves. The setters must supply the
 * provider, source root and target site before use, because tree building reads the provider and
 * assignability checks read the site's constraints.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.model.impl.processors;

import com.siemens.fsp.f20.fu20.applicationtemplates.model.impl.ApplicationTemplatesModelUtils;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.model.MigrationUseCaseType;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class APTModelProcessor
{
    private static final String TARGET_NODE_CANNOT_BE_NULL = "Target node cannot be null.";
    private static final String SOURCE_NODE_CANNOT_BE_NULL = "Source nodes cannot be null.";
    private ConfigElement _sourceRoot;
    private Site _targetSite;
    private ModelProvider _modelProvider;

    /**
     * The root node is forced inactive, and each host container becomes a recursively built child
     * subtree.
     */
    public SourceNode createSourceTree(ConfigElement rootElement)
    {
        SourceNode rootNode = createSourceNode(rootElement);
        rootNode.setActive(false);

        List<ConfigElement> stations = getApplicationTemplatesHosts(rootElement);
        for (ConfigElement hostElement : stations)
        {
            SourceNode childNode = createSourceTreeRecursively(hostElement);
            childNode.setParent(rootNode);
            rootNode.addChild(childNode);
        }
        return rootNode;
    }

    /**
     * Protected so subclasses can choose which host elements seed the source tree.
     */
    protected List<ConfigElement> getApplicationTemplatesHosts(ConfigElement rootElement)
    {
        return ApplicationTemplatesModelUtils.getApplicationTemplatesHosts(rootElement);
    }

    protected SourceNode createSourceNode(Object rootElement)
    {
        return new SourceNode(rootElement);
    }

    /**
     * A node is active unless its element type is ApplicationTemplateContainerElem. Non-config
     * objects keep the node's default flag and are always expanded.
     */
    private SourceNode createSourceTreeRecursively(Object element)
    {
        SourceNode rootNode = new SourceNode(element);
        if (element instanceof ConfigElement)
        {
            String typeName = ((ConfigElement) element).getElementType().getTypeName();
            rootNode.setActive(!typeName.equals("ApplicationTemplateContainerElem"));
        }
        // Elements that are not yet writable become leaves, so their children are not read.
        if ((element instanceof ConfigElement) && (!ConfigElement.Status.READ_WRITABLE.equals(((ConfigElement) element).getStatus())))
        {
            return rootNode;
        }
        for (Object childElem : _modelProvider.getChildren(element))
        {
            if (_modelProvider.accept(element, childElem))
            {
                SourceNode childNode = createSourceTreeRecursively(childElem);
                childNode.setParent(rootNode);
                rootNode.addChild(childNode);
            }

        }
        return rootNode;
    }

    /**
     * Every node in the result starts unassignable; markAssignableTargetNodes sets the flags
     * later.
     */
    public TargetNode createTargetTree(ConfigElement rootElement)
    {
        return createTargetTreeRecursively(rootElement);
    }

    private TargetNode createTargetTreeRecursively(Object element)
    {
        TargetNode parentNode = new TargetNode(element);
        parentNode.setAssignable(false);
        if ((element instanceof ConfigElement) && (!ConfigElement.Status.READ_WRITABLE.equals(((ConfigElement) element).getStatus())))
        {
            return parentNode;
        }
        for (Object childElem : _modelProvider.getChildren(element))
        {
            if (_modelProvider.accept(element, childElem))
            {
                // Wrapper children are mapped to their nearest ConfigElement ancestor, so the
                // panel check can run on them too.
                ConfigElement checkedElem = getConfigElement(childElem);
                if (checkedElem != null)
                {
                    // Only children for which getAncestor("PanelElem") returns non-null are kept;
                    // all others, and their subtrees, are left out.
                    if (checkedElem.getAncestor("PanelElem") != null)
                    {
                        TargetNode childNode = createTargetTreeRecursively(childElem);
                        childNode.setParent(parentNode);
                        parentNode.addChild(childNode);
                    }
                }
            }
        }
        return parentNode;
    }

    protected ConfigElement getConfigElement(Object childElem)
    {
        return (childElem instanceof ConfigElement) ? (ConfigElement) childElem : getRealElement(childElem);
    }

    /**
     * The do-while steps up at least once and keeps climbing through the provider's parents until
     * it reaches a ConfigElement; the loop expects one to exist.
     */
    protected ConfigElement getRealElement(Object element)
    {
        ConfigElement realElement = null;
        if (element instanceof ConfigElement)
        {
            realElement = (ConfigElement) element;
        }
        else
        {
            Object directParent = element;
            do
            {
                directParent = _modelProvider.getParent(directParent);
            }
            while (!(directParent instanceof ConfigElement));
            realElement = (ConfigElement) directParent;
        }
        return realElement;
    }

    /**
     * The recursion also sets the root's flag by type, so the root is forced inactive afterwards,
     * matching createSourceTree.
     */
    public void markActiveSourceNodes(SourceNode rootNode)
    {
        markActiveSourceNodesRecursively(rootNode);
        rootNode.setActive(false);
    }

    private void markActiveSourceNodesRecursively(SourceNode rootNode)
    {
        ConfigElement rootElement = rootNode.getElement();
        if (rootElement != null)
        {
            String typeName = rootElement.getElementType().getTypeName();
            rootNode.setActive(!typeName.equals("ApplicationTemplateContainerElem"));
        }
        for (Node childNode : rootNode.getChildren())
        {
            markActiveSourceNodesRecursively((SourceNode) childNode);
        }
    }

    /**
     * Marks target nodes only when exactly one active source node is selected; an empty or
     * multiple selection, or an inactive node, leaves every flag unchanged.
     */
    public void markAssignableTargetNodes(Collection<SourceNode> sourceNodes, TargetNode targetNode)
    {
        Assert.isNotNull(sourceNodes, SOURCE_NODE_CANNOT_BE_NULL);
        Assert.isNotNull(targetNode, TARGET_NODE_CANNOT_BE_NULL);

        if (sourceNodes.size() == 1)
        {
            SourceNode sourceNode = sourceNodes.iterator().next();
            if (!sourceNode.isActive())
            {
                return;
            }
            markAssignableTargetNodesRecursively(sourceNodes.iterator().next(), targetNode);
        }
    }

    /**
     * Post-order: every descendant is evaluated before this node. Nodes without an element keep
     * their flag.
     */
    private void markAssignableTargetNodesRecursively(SourceNode sourceNode, TargetNode targetNode)
    {
        for (Node childNode : targetNode.getChildren())
        {
            markAssignableTargetNodesRecursively(sourceNode, (TargetNode) childNode);
        }
        boolean assignable = false;
        ConfigElement targetElement = targetNode.getElement();

        if (targetElement != null)
        {
            ConfigElement sourceElement = sourceNode.getElement();

            // A template source is tested child by child: for children A and B, if A can be pasted
            // into the target but B cannot, the node is set true, then false at B, and the method
            // returns.
            if (sourceElement.getElementType().getTypeName().equals("ApplicationTemplateElem"))
            {
                targetNode.addParameter(NodeParameter.USECASE_TYPE, MigrationUseCaseType.CREATE);
                targetNode.setAssignable(true);
                for (ConfigElement child : sourceElement.getChildren())
                {
                    assignable = isElementAssignable(child, targetElement);
                    if (!assignable)
                    {
                        targetNode.setAssignable(false);
                        return;
                    }
                }
                // A template without children is not assignable
                targetNode.setAssignable(assignable);
                return;
            }

            // For the same element type the node gets the MERGE use case and APTUtils decides
            // whether the merge is allowed; for other types it gets CREATE and the single element
            // is checked for pasting.
            if (sourceElement.getElementType().equals(targetElement.getElementType()))
            {
                assignable = APTUtils.isElementMergeAllowed(sourceNode, targetNode);
                targetNode.addParameter(NodeParameter.USECASE_TYPE, MigrationUseCaseType.MERGE);
            }
            else
            {
                assignable = isElementAssignable(sourceNode.getElement(), targetElement);
                targetNode.addParameter(NodeParameter.USECASE_TYPE, MigrationUseCaseType.CREATE);
            }
            targetNode.setAssignable(assignable);
        }
    }

    /**
     * Assignable only if the target type defines a child group for the source type and APTUtils
     * allows pasting under the site constraints; no child group means false.
     */
    private boolean isElementAssignable(ConfigElement sourceElement, ConfigElement targetElement)
    {
        ChildGroup childGroup = targetElement.getElementType().getChildGroupForChildType(sourceElement.getElementType());
        if (childGroup != null)
        {
            return APTUtils.isPasteAllowed(_targetSite.getConstraints(), sourceElement, targetElement, childGroup);
        }
        return false;
    }

    public void setSourceRoot(ConfigElement sourceRoot)
    {
        _sourceRoot = sourceRoot;
    }

    public void setTargetSite(Site targetSite)
    {
        _targetSite = targetSite;
    }

    public void setModelProvider(ModelProvider modelProvider)
    {
        _modelProvider = modelProvider;
    }

    protected ConfigElement getSourceRoot()
    {
        return _sourceRoot;
    }

    protected Site getTargetSite()
    {
        return _targetSite;
    }

    protected ModelProvider getModelProvider()
    {
        return _modelProvider;
    }

    /**
     * Drops the references; setters must supply them again before further use.
     */
    public void dispose()
    {
        _modelProvider = null;
        _targetSite = null;
        _sourceRoot = null;
    }

}
