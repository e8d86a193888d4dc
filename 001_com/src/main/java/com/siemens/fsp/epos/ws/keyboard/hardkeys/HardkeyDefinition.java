package com.siemens.fsp.epos.ws.keyboard.hardkeys;

/**
 * Superclass for the definition of character mappings to keys
 *
 */
public abstract class HardkeyDefinition implements IHardKeys {
    /**
     * The map of characters for the keys, key is the index of IHardKeys.KEY_*
     */
    private int[][] fKeyMap = new int[IHardKeys.MAXSIZE][];

    /**
     * Create the hardkeys
     */
    public HardkeyDefinition() {
        // The constructor calls the overridable createKeys, so a subclass's createKeys runs before
        // that subclass's own field initializers; it must only call defineKey and not rely on its
        // own instance fields.
        createKeys();
    }

    /**
     * buttonID must be 0 to MAXSIZE-1 or the array access throws; a key never passed to defineKey
     * returns null.
     */
    public int[] getKeysForButton(int buttonID) {
        return fKeyMap[buttonID];
    }

    /**
     * Define the chars on one key
     * @param key id of the key
     * @param list all the characters on that key
     */
    protected void defineKey(int key, int[] list) {
        // Stores the given array itself, so later changes to it by the caller show through; a
        // second call for the same key replaces the first.
        fKeyMap[key] = list;
    }

    /**
     * Create the hardkeys.
     * Override this method to define the hardkeys.
     * Example:
     *  <code>
     *  defineKey(IHardKeys.KEY_1, new int[] {'.', ',', '?'});
     *  defineKey(IHardKeys.KEY_2_SMALL, new int[] {'a', 'b', 'c'});
     *  </code>
     */
    protected abstract void createKeys();



}
