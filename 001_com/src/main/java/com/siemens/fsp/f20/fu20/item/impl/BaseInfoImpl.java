package com.siemens.fsp.f20.fu20.item.impl;

import com.siemens.fsp.f20.fu20.item.BaseInfo;

import java.io.File;

/**
 * Immutable implementation of {@link BaseInfo}
 *
 */
public class BaseInfoImpl implements BaseInfo {

    private final File _storageLocation;

    private final String _technicalLocation;

    /**
     * Create a new {@link BaseInfoImpl}
     *
     * @param info
     *            the basic information
     */
    public BaseInfoImpl(BaseInfo info) {
        // Both values are read once here, so later changes to the source info are not seen; a null
        // info fails with a NullPointerException.
        _storageLocation = info.getStorageLocation();
        _technicalLocation = info.getTechnicalStorageLocation();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseInfo#getDirectoryName()
     */
    @Override
    public String getDirectoryName() {
        // Same value as getId(), since both take the last name element of the storage location.
        return _storageLocation.getName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseInfo#getId()
     */
    @Override
    public String getId() {
        return _storageLocation.getName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseInfo#getStorageLocation()
     */
    @Override
    public File getStorageLocation() {
        return _storageLocation;
    }

    @Override
    public String getTechnicalStorageLocation() {
        return _technicalLocation;
    }
}
