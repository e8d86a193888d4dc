/*
 * Offers a list of sorted element and interface type entries as choices. The list is read from the
 * model holder once, when the decorator is created, and returned unchanged on every call whatever
 * object is asked about.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.LocalizedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class ElementTypePropertyDescriptorDecorator extends LocalizedItemPropertyDescriptorDecorator {
  
  private List<LocalizedEntry> _choices = TMDModelHolder.getInstance().getSortedElementAndInterfaceTypes();

  public ElementTypePropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc) {
    super(obj, itemPropertyDesc);
  }
  
  @Override
  public Collection<LocalizedEntry> getChoiceOfValues(Object thisObject) {
    return _choices;
  }

}
