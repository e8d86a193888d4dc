package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

/**
 * Represents a fully qualified address of an {@link ConfigElement}
 * <p>
 * The address the complete location of the element regardingly to its parent. The element is linearly numerated on each
 * parent on the same parent (aka. sibling). The address is consists of the element-address value and each address from
 * its parent till to the root. The {@link ConfigMetadata} can define several mechanism how to handle the generation of
 * the unique address value.
 * </p>
 * <p>
 * This address receives only the addresses (numbers) of the elements which have the same {@link ElementCategory} as the
 * {@link ConfigElement}. If the {@link ConfigElement} of the address itself is not a {@link ElementCategory} member,
 * than all parents within the {@link ElementCategory}. The numbers represents the way (addresses) to this element.
 * </p>
 *
 */
public final class ModelAddress {
    public static final String ADDRESS_DELIMITER                    = "/";
    public static final String ADDRESS_RELEVANT_CATEGORY_DELIMITER  = " ";

    /**
     * This u can use to sort by address.
     *
     *
     */
    public static class AddressComparator implements Comparator<ConfigElement>, Serializable {
        private static final long serialVersionUID = -1119633734511767822L;
        private boolean            _compareAbsolute = false;

        /**
         * Constructor which specifies if address are compared by their value.
         *
         * @param compareAbsolute
         *            if {@code true} then address of ConfigElements are compared by their value (not the sign), if
         *            {@code false} then address of ConfigElements are compared by their signed value.
         *
         */
        public AddressComparator(final boolean compareAbsolute) {
            this._compareAbsolute = compareAbsolute;
        }

        /**
         * Default constructor which compares addresses signed by default (see {@link AddressComparator#(boolean)} ).
         *
         */
        public AddressComparator() {
            this(false);
        }

        /**
         * Elements with an Integer address sort before those without. Two elements without one
         * compare as equal. In absolute mode, -3 and 3 compare equal.
         */
        @Override
        public int compare(final ConfigElement o1, final ConfigElement o2) {
            // sort by address
            final Object v1 = o1.get("address");
            final Object v2 = o2.get("address");
            if (v1 instanceof Integer) {
                if (v2 instanceof Integer) {
                    Integer address1 = (Integer) v1;
                    Integer address2 = (Integer) v2;
                    if(this._compareAbsolute){
                        // Math.abs(Integer.MIN_VALUE) stays negative, so that value still sorts
                        // first.
                        address1 = Math.abs(address1);
                        address2 = Math.abs(address2);
                    }
                    return Integer.compare(address1, address2);
                } else {
                    // Integer addresses v1 are "before" no address (null)
                    return -1;
                }
            } else {
                // only v2 is integer => v2 is "over" the no address (null) of v1
                return v2 instanceof Integer ? +1 : 0;
            }
        }

    }

    /**
     * An {@link ModelAddress} can only defined as "null"-Address, but the model can't have null objects. So u can use
     * this instead of null.
     */
    public static final ModelAddress NULL_ADDRESS = new ModelAddress("", 0);

    /**
     * The minimum value for an element address.
     */
    public static final int MIN_ADDRESS = 1;

    /**
     * The maximum value for an element address.
     */
    public static final int MAX_ADDRESS = Integer.MAX_VALUE;

    /**
     * Check if the given address is valid.
     *
     * @param address
     *            The address to be checked.
     * @param validateForConfigData
     *            <code>true</code> if the check must address ConfigData (The address has to be between
     *            {@link #MIN_ADDRESS} and {@link #MAX_ADDRESS}) or <code>false</code> if the check is for the EClass.
     * @return <code>true</code> if the address is valid, <code>false</code> if not appropriate according to validateForConfigData.
     */
    public static boolean isAddressValid(final int address, final boolean validateForConfigData) {
        // Valid range is 1 to Integer.MAX_VALUE. 0 is also allowed when the check is not for
        // configdata; negatives are always rejected.
        if (((address >= MIN_ADDRESS) && (address <= MAX_ADDRESS)) || ((address == 0) && !validateForConfigData)) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given address (Integer) is valid.
     *
     * @param address
     *            The address to be checked. It can be <code>null</code>
     * @param validateForConfigData
     *            <code>true</code> if the check must address ConfigMetaData (The address has to be between
     *            {@link #MIN_ADDRESS} and {@link #MAX_ADDRESS}) or <code>false</code> if the check is for the EClass.
     * @return <code>true</code> if the address is valid, <code>false</code> if not appropriate
     *         according to validateForConfigData or if the address is <code>null</code>.
     */
    public static boolean isAddressValid(final Integer address, final boolean validateForConfigData) {
        if ((address != null) && isAddressValid(address.intValue(), validateForConfigData)) {
            return true;
        }
        return false;
    }

    /**
     * See
     * {@link ModelAddressFormatterFactory#createModelAddressToAddressStringFormatter(ConfigElement, boolean)} for
     * details.
     */
    public static String toAddressString(final ConfigElement elt) {
        return ModelAddress.toAddressString(elt, false);
    }

    /**
     * See
     * {@link ModelAddressFormatterFactory#createModelAddressToAddressStringFormatter(ConfigElement, boolean)} for
     * details.
     */
    public static String toAddressString(final ConfigElement elt, final boolean shortRepresentation) {
        return ModelAddressFormatterFactory.getInstance().createModelAddressToAddressStringFormatter(elt, shortRepresentation).toString();
    }

    private int baseAddress = 0;
    private int[] pathAddr = null;
    private String category = "";

    /**
     * Constructor. The ConfigElement specified by this address is determined by following the elements specified by
     * paths beginning with a parent defined through its category and addresses. There are no restrictions on the nodes
     * of the paths, so the nodes can "jump" over other levels.
     *
     * @param cat
     *            String that identifies the {@link ElementCategory}, on which the addresses are put.
     * @param list
     *            The addresses of the path. If <code>null</code>or empty, the address is completely empty
     */
    public ModelAddress(final String cat, final int... list) {
        // If any part is invalid, the whole address falls back to empty: base 0, no path, category
        // "". Example: ("c", 4, 0) yields an empty address.
        if ((list != null) && (list.length > 0) && isAddressValid(list[0], true)) {
            this.baseAddress = list[0];
            if (list.length > 1) {
                this.pathAddr = new int[list.length - 1];
                for (int i = 0; i < this.pathAddr.length; i++) {
                    // The assignment inside the test fills the path while each value is checked.
                    if (!isAddressValid(this.pathAddr[i] = list[i + 1], true)) {
                        this.baseAddress = 0;
                        this.pathAddr = null;
                        return;
                    }
                }
            }
            this.category = cat;
        }
    }

    /**
     * Internal shortcut constructor.
     */
    public ModelAddress(final String cat, final int base, final Collection<Integer> ref) {
        // If the base is invalid, every field keeps its default, so this behaves like an empty
        // address.
        if (isAddressValid(base, true)) {
            this.category = cat;
            this.baseAddress = base;
            this.pathAddr = this.toPathArray(ref);
        }
    }

    /**
     * Shortcut from another {@link ModelAddress} in a new {@link ElementCategory}.
     *
     * @param catName
     *            The name of the new {@link ElementCategory}
     * @param parent
     *            The starting point (of the old category)
     * @param relativeChild
     *            Fully qualify the parent (from the old category)
     */
    public ModelAddress(final String catName, final ModelAddress parent, final Integer relativeChild) {
        if (parent != null) {
            this.category = catName;
            this.baseAddress = parent.baseAddress;
            // Zero is accepted here, so a path may end in 0. A null or negative child keeps the
            // parent's path, copied so the two addresses never share an array.
            if (isAddressValid(relativeChild, false)) {
                if (parent.pathAddr != null) {
                    this.pathAddr = Arrays.copyOf(parent.pathAddr, parent.pathAddr.length + 1);
                    this.pathAddr[parent.pathAddr.length] = relativeChild;
                } else {
                    this.pathAddr = new int[] {relativeChild};
                }
            } else {
                this.pathAddr = parent.pathAddr == null ? null : parent.pathAddr.clone();
            }

        } else {
            // convert to NULL
            this.baseAddress = 0;
            this.pathAddr = null;
            this.category = "";
        }
    }

    /**
     * Full qualified Short cut constructor. It is only used internally by {@link #clone()}.
     */
    ModelAddress(final String cat, final int base, final int[] ref) {
        this.category = cat;
        this.baseAddress = base;
        // An empty array is stored as null, so equals and hashCode see empty and absent paths as
        // the same.
        this.pathAddr = ref == null || ref.length <= 0 ? null : ref.clone();
    }

    /**
     * Constructor for the model address from an existing config element. It converts the address of an element into the
     * {@link ModelAddress} format.
     *
     * @param elt
     */
    public ModelAddress(final ConfigElement elt) {
        // The walk goes from the element up to the root. It ends at the first ancestor whose
        // category uses unique addressing, and that ancestor's address becomes the base. Addresses
        // below it are put in front, so the path reads top-down.
        final ArrayList<Integer> path = new ArrayList<Integer>();
        for (ConfigElement tmp = elt; tmp != null; tmp = tmp.getParent()) {
            final ElementCategory elCat = tmp.getElementType().getAddressRelevantCategory();
            // The category is taken from the first element on the walk, the element itself.
            if (this.category == null || this.category.isEmpty()) {
                this.category = elCat.getName();
            }
            final Integer addr = (Integer) tmp.get("address");
            if (elCat.getAddressType().equals(tmp.getConfigMetadata().getElementAddressTypeElcatUnique())) {
                // a base address which is unique and so it ends
                if (addr == null) {
                    this.category = "";
                    return;
                }
                this.baseAddress = addr;
                this.pathAddr = this.toPathArray(path);
                return;
            } else if (addr != null) {
                // only add children address to the path (because we finally have to reach a base)
                path.add(0, addr);
            }
        }
        // If there is no unique-address ancestor, the topmost collected address becomes the base.
        // Example: path [1, 4, 7] gives base 1 and relative addresses [4, 7].
        if (path.size() > 0) {
            // we reach the root element which has no non authentic addresses // this element has the base address ( as
            // Model1 for instance)
            this.baseAddress = path.remove(0);
            this.pathAddr = this.toPathArray(path);
        }
    }

    /**
     * Internal short cut to create a leaf element address.
     *
     * @param elCat
     * @param addr
     */
    public ModelAddress(final String elCat, final int addr) {
        this.category = elCat;
        this.baseAddress = addr;
    }

    /**
     * Gives the base address of the ModelAddress
     *
     * @return the base address
     */
    public int getBaseAddress() {
        return this.baseAddress;
    }

    /**
     * Return address values from the ConfigElement that is currently represented by this ElementAddress to the elements
     * that has the same {@link ElementCategory}. Array elements are not listed.
     *
     * @return address values to the appropriate {@link ElementCategory}
     */
    public int[] getRelativeAddresses() {
        // The array is cloned so that callers cannot change this address.
        return this.pathAddr != null ? this.pathAddr.clone() : null;
    }

    /**
     * Gives the last address part (like <code>getRelativeAddresses()[getRelativeAddresses().length-1]</code>)
     *
     * @return
     */
    public int getLastAddressPart() {
        // Without relative parts, the base address is the last part.
        return this.pathAddr != null && this.pathAddr.length > 0 ? this.pathAddr[this.pathAddr.length - 1] : this.baseAddress;
    }

    /**
     * @return the category name of the {@link ModelAddress}
     */
    public String getCategory() {
        return this.category;
    }

    @Override
    public String toString() {
        return ModelAddressFormatterFactory.getInstance().createModelAddressToStringFormatter(this).toString();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return new ModelAddress(this.getCategory(), this.baseAddress, this.pathAddr);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The category is left out of the hash, but equals still compares it, so the two remain
        // consistent.
        result = prime * result + this.baseAddress;
        result = prime * result + Arrays.hashCode(this.pathAddr);
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) { return true; }
        if (obj == null) { return false; }
        if (this.getClass() != obj.getClass()) { return false; }
        final ModelAddress other = (ModelAddress) obj;
        if (!this.category.equals(other.getCategory())) { return false; }
        if (this.baseAddress != other.baseAddress) { return false; }
        // This also covers both paths being null.
        if (this.pathAddr == other.pathAddr) { return true; }
        if (this.pathAddr == null || other.pathAddr == null || this.pathAddr.length != other.pathAddr.length) { return false; }
        for (int i = 0; i < this.pathAddr.length; i++) {
            if (this.pathAddr[i] != other.pathAddr[i]) { return false; }
        }
        return true;
    }

    private int[] toPathArray(final Collection<Integer> ref) {
        if ((ref != null) && !ref.isEmpty()) {
            final int[] res = new int[ref.size()];
            int i = 0;
            for (final Integer v : ref) {
                // Unboxing fails if the collection holds a null.
                res[i++] = v;
            }
            return res;
        }
        return null;
    }
}
