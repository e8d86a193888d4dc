/*
 * Makes a reference of a source element point at a destination element through a newly created
 * proxy instance, and replaces any proxy the reference held before. execute reads the reference's
 * current value and, if it is a proxy, removes it and keeps it in _previousProxy. It then creates
 * an instance of the destination's type from the item root's metadata and makes it a proxy, either
 * by XPath or directly to the destination. undo and redo swap _proxy and _previousProxy on the
 * same reference, and both do nothing until execute has set _proxy.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.XPathReference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.core.runtime.Assert;

public class CreateReferenceCommand extends CommandDirectDataImpl
{
  private BaseItem _item;
  private ConfigElement _proxy;
  private ConfigElement _previousProxy;
  private ConfigElement _destinationElement;
  private ConfigElement _sourceElement;
  private Reference _reference;
  private String _xPath;
  
  public CreateReferenceCommand(BaseItem item,
                                ConfigElement sourceElement, 
                                ConfigElement destinationElement,
                                String xPath, 
                                Reference reference)
  {
    
    // The fields are reset before the assertions; xPath is the only argument that may be null.
    this._item = null;
    this._xPath = null;
    this._reference = null;
    this._proxy = null;
    this._previousProxy = null;
    this._destinationElement = null;
    this._sourceElement = null;
    
    Assert.isNotNull(item);
    Assert.isNotNull(sourceElement);
    Assert.isNotNull(destinationElement);
    Assert.isNotNull(reference);
    
    this._item = item;
    this._sourceElement = sourceElement;
    this._destinationElement = destinationElement;
    this._reference = reference;
    // A null xPath means the proxy will point straight at the destination element instead of at an
    // XPath reference.
    this._xPath = xPath;
  }

  @Override
  public boolean prepare() throws ToolBaseException
  {
    // Only the constructor's assertions check the input.
    return true;
  }

  @Override
  public void redo()
  {
    // This guard makes redo do nothing before execute has created a proxy.
    if(this._sourceElement != null && this._reference != null && this._proxy != null)
    {
      if(this._previousProxy != null)
      {
        // The old proxy is removed before the new one is added, which is the reverse of the order
        // in undo.
        this._sourceElement.removeFromFeature(this._reference, this._previousProxy);
      }
      this._sourceElement.addToFeature(this._reference, this._proxy);
    }
  }

  @Override
  public void undo()
  {
    if(this._sourceElement != null && this._reference != null && this._proxy != null)
    {
      // The new proxy is removed first and the previous one put back after it, so the reference
      // ends up as it was before execute.
      this._sourceElement.removeFromFeature(this._reference, this._proxy);
      if(this._previousProxy != null)
      {
        this._sourceElement.addToFeature(this._reference, this._previousProxy);
      }    
    }
  }

  @Override
  public void execute()
  {
    dispose();
    try
    {      
      // the reference must hold a ConfigElement as value to be able to remove it
      Object referencedObject = this._sourceElement.get(this._reference.getName());
      // Only a value that is both a ConfigElement and a proxy is removed; any other value stays,
      // and the new proxy is added next to it.
      if(referencedObject instanceof ConfigElement)
      {
        ConfigElement referencedElement = (ConfigElement) referencedObject;
        if(referencedElement.isProxy())
        {
          this._previousProxy = referencedElement;
          this._sourceElement.removeFromFeature(this._reference, referencedElement);
        }
      }
  
      ElementType elementType = this._destinationElement.getElementType();
      // The instance is created from the destination's type name, so the proxy has the same
      // element type as the destination.
      this._proxy = (ConfigElement) this._item.getRootElement().getConfigMetadata()
          .createInstance(elementType.getTypeName());
      if(this._xPath != null)
      {
        ProxyUtils.makeProxy(this._proxy, new XPathReference(this._xPath));
      }
      else
      {
        ProxyUtils.makeProxy(this._proxy, this._destinationElement);
      }
      this._sourceElement.addToFeature(this._reference, this._proxy);
    }
    catch(RuntimeException e)
    {
      // Undoes what undo can reverse, then throws the exception again to the caller.
      undo();
      throw e;
    }
  }

  @Override
  public boolean canUndo()
  {
    return true;
  }
}
