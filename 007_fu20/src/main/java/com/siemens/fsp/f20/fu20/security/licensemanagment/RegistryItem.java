package com.siemens.fsp.f20.fu20.security.licensemanagment;

/**
 * This class encapsulates a {@link LicenseProvider} instance. It contains the instance itself, the id, that is used to
 * access this registry item and it contains a flag that is set if the provider on this position is the
 * default licenseprovider.
 */
public class RegistryItem {

    private LicenseProvider provider = null;
    private String id = null;
    private Boolean isDefaultItem = Boolean.FALSE;




    /**
     * Constructs the RegistryItem. This Constructor must not be called externally. It is
     * called by the {@link LicenseProviderController}.
     */
    protected RegistryItem(LicenseProvider provider, String id, Boolean isDefaultItem) {
        super();
        this.provider = provider;
        this.id = id;
        this.isDefaultItem = isDefaultItem;
    }


    public LicenseProvider getProvider() {
        return provider;
    }


    public String getId() {
        return id;
    }


    public Boolean isDefault() {
        return isDefaultItem;
    }


}
