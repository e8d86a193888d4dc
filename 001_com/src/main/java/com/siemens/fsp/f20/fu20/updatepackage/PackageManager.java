package com.siemens.fsp.f20.fu20.updatepackage;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdComparator;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdComparatorFactory;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdDecoder;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;

/**
 * Class to manage/handle {@link Updatepackage} instances. Package manager holds information about all the available packages. To be noticed is that packages are arranged according to proper
 * ordering. The ordering is done by the {@linkplain UpdatepackageNameComparator} algorithm.
 * 
 */
public final class PackageManager {

    /**
     * A comparator for updatepackage names.
     */
    private static class UpdatepackageNameComparator implements Comparator<String>, Serializable {
        private static final long serialVersionUID = 6045046540947782557L;

        private final ResourceIdComparator comparator = ResourceIdComparatorFactory.getInstance()
                .sortByVersionQualifierAndVariantDesc();

        /**
         * {@inheritDoc}
         */
        @Override
        public final int compare(String updatepackage1, String updatepackage2) {
            ResourceIdDecoder d1 = ResourceIdDecoder.getResourceIdDecoder(updatepackage1);
            ResourceIdDecoder d2 = ResourceIdDecoder.getResourceIdDecoder(updatepackage2);

            // Identity check only; unless the decoder factory hands back the same instance for
            // equal names, this is true only for identical decoders.
            if (d1 == d2) {
                return 0;
            }

            // Resource-id ordering (version, qualifier, variant, descending) applies only when
            // both names decode; otherwise plain string order is used, so mixed valid and invalid
            // names may not form a consistent total order.
            if (d1.isValid() && d2.isValid()) {
                return comparator.compare(d1, d2);
            }

            return updatepackage1.compareTo(updatepackage2);
        }
    }

    private static final Log logger = LogFactory.getLog(UpdatepackagePlugin.getDefault(), PackageManager.class);

    /**
     * To achieve thread safety without explicit synchronization
     * 
     */
    private static final class PackageManagerHolder {
        /**
         * The holder class is initialised on first call of getDefault, which gives lazy,
         * thread-safe creation through JVM class initialisation.
         */
        private static final PackageManager INSTANCE = new PackageManager();
    }

    public static PackageManager getDefault() {
        return PackageManagerHolder.INSTANCE;
    }

    /**
     * Keyed by package name and sorted by the comparator, so every lookup and iteration follows
     * that order. Two names the comparator reports as equal share one entry. The map itself has no
     * synchronization.
     */
    private final SortedMap<String, Updatepackage> _updatepackages = new TreeMap<>(new UpdatepackageNameComparator());

    private PackageManager() {
    }

    /**
     * Returns the names of all registered update packages.
     * 
     * @return the names of all registered update packages. Never null.
     */
    public String[] getPackageNames() {
        return _updatepackages.keySet().toArray(new String[_updatepackages.size()]);
    }

    /**
     * Returns the names of all registered update packages compatible with the given hardware.
     * 
     * @param hwType
     * @param hwVersion
     * @return the names of all registered update packages compatible with the given hardware. Never null.
     * @throws ToolBaseException
     */
    public String[] getPackageNames(int hwType, int hwVersion) throws ToolBaseException {
        if (logger.isDebugEnabled()) {
            logger.debug(String.format(".getPackageNames: hwType=%s, hwVersion=%s", hwType, hwVersion));
        }
        List<String> updatepackageWithType = new LinkedList<String>();
        for (Map.Entry<String, Updatepackage> e : _updatepackages.entrySet()) {
            Compatibility compatibility = e.getValue().getCompatibility();
            // A package must accept the type before the version is checked, because the version
            // check is made per type.
            if (compatibility.isSupportedHwType(hwType)) {
                if (compatibility.isSupportedHwVersion(hwType, hwVersion)) {
                    updatepackageWithType.add(e.getKey());
                    if (logger.isDebugEnabled()) {
                        logger.debug(String.format(".getPackageNames: Package %s is supported.", e.getKey()));
                    }
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug(String.format(".getPackageNames: Package (version) %s is not supported.",
                                e.getKey()));
                    }
                }

            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format(".getPackageNames: Package (type) %s is not supported.", e.getKey()));
                }
            }
        }

        return updatepackageWithType.toArray(new String[updatepackageWithType.size()]);
    }

    /**
     * Gets package by its version.
     * 
     * @param version
     *            The package version.
     * 
     * @return <Code>null</code> if no package with the specified version has been found.
     */
    public Updatepackage getPackage(Version version) {
        Assert.isNotNull(version, "version must not be null");
        return getPackage(null, version);
    }

    /**
     * Gets package by its name prefix and version.
     * 
     * @param packageName
     *            The package name prefix. Might be <code>null</code> to match any package name. If the package name ends with '-', that is removed.
     * @param version
     *            The package version.
     * 
     * @return <Code>null</code> if no package has been found that matches the given name and version.
     */
    public Updatepackage getPackage(String packageName, Version version) {
        Assert.isNotNull(version, "version must not be null");
        final String normalizedPackageName = normalizeAndCheckPackageName(packageName);
        Updatepackage result = null;
        // Iteration follows the sorted key order, so the first package in that order that matches
        // wins when several share a name and version.
        for (Updatepackage updatepackage : _updatepackages.values()) {
            if (matchingNamePrefix(updatepackage.getName(), normalizedPackageName)
                    && updatepackage.getVersion().equals(version)) {
                result = updatepackage;
                break;
            }
        }
        return result;
    }

    private String normalizeAndCheckPackageName(String packageName) {
        String normalizedPackageName = packageName;
        if (packageName != null) {
            // Only one trailing '-' is removed; for example "abc--" becomes "abc-", which then has
            // to pass the name check.
            if (packageName.endsWith("-")) {
                normalizedPackageName = packageName.substring(0, packageName.length() - 1);
            }
            Assert.isTrue(Updatepackage.matchesPackageName(normalizedPackageName),
                    "normalizedPackageName does not match criteria");
        }
        return normalizedPackageName;
    }

    private boolean matchingNamePrefix(String upName, String namePrefix) {
        // A null prefix matches every package; otherwise the names must be exactly equal, not
        // merely share a prefix.
        return namePrefix != null ? namePrefix.equals(upName) : true;
    }

    /**
     * Gets the update package for the given package name.
     * 
     * @param name
     *            the update package name to get.
     * @return the update package with the given name or <code>null</code> if no package with the given name is registered.
     */
    public Updatepackage getPackage(String name) {
        Assert.isNotNull(name, "name must not be null");
        return _updatepackages.get(name);
    }

    /**
     * Removes all packages.
     */
    public void clear() {
        _updatepackages.clear();
    }

    /**
     * Adds the given package.
     * 
     * @param updatepackage
     *            the package to add.
     */
    public void addPackage(Updatepackage updatepackage) {
        Assert.isNotNull(updatepackage, "updatepackage must not be null");
        // Keyed by getPackageName(), while getPackage(String, Version) matches on getName(). A
        // package with the same key replaces the earlier one.
        _updatepackages.put(updatepackage.getPackageName(), updatepackage);
    }

    /**
     * Returns all registered packages.
     * 
     * @return all registered packages. Never null.
     */
    public Updatepackage[] getPackages() {
        return _updatepackages.values().toArray(new Updatepackage[_updatepackages.size()]);
    }

    /**
     * Adds the given packages.
     * 
     * @param packages
     *            the packages to add.
     */
    public void addPackages(Collection<Updatepackage> packages) {
        // A null element fails the assertion in addPackage, leaving the packages before it already
        // added.
        for (Updatepackage updatepackage : packages) {
            addPackage(updatepackage);
        }
    }
}
