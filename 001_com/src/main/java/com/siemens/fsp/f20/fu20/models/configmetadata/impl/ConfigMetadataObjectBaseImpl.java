package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObjectBase;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;

import java.lang.ref.WeakReference;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Config Metadata Object Base</b></em>
 * '. <!-- end-user-doc -->
 *
 * @generated NOT
 */
public class ConfigMetadataObjectBaseImpl extends EObjectImpl implements ConfigMetadataObjectBase
{

  /**
   * cached containing ConfigMetadata object
   */
  private WeakReference<ConfigMetadata> _configMetadata = null;

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  protected ConfigMetadataObjectBaseImpl()
  {
    super();
  }

  /**
   * returns the ConfigMetadata object containing this ConfigMetadataObject<br/>
   * - null if structure is corrupted!
   *
   * @return ConfigMetadata - the containing ConfigMetadata object
   */
  @Override
  public ConfigMetadata getConfigMetadata()
  {
    if (_configMetadata != null)
      return _configMetadata.get();
    EObject eobj = this;
    while (eobj != null)
    {
      if (eobj instanceof ConfigMetadata)
      {
        _configMetadata = new WeakReference<ConfigMetadata>((ConfigMetadata) eobj);
        return (ConfigMetadata) eobj;
      }
      eobj = eobj.eContainer();
    }
    // this object is not contained in a ConfigMetadata object
    return null;
  }

  /**
   * @see ConfigMetadataObjectBase#isAbstract()
   */
  @Override
  public boolean isAbstract()
  {
    return eClass().isAbstract();
  }

  /**
   * check if this object is valid according to the configuration
   *
   * @return boolean - true if object is valid false otherwise
   */
  @Override
  public boolean isValid()
  {
    if (this instanceof ValidFromUntil)
    {
      return getConfigMetadata().isValid((ValidFromUntil) this);
    }
    else // not ValidFromUntil-derived -> always valid
    {
      return true;
    }
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return ConfigMetadataPackage.Literals.CONFIG_METADATA_OBJECT_BASE;
  }

} // ConfigMetadataObjectBaseImpl
