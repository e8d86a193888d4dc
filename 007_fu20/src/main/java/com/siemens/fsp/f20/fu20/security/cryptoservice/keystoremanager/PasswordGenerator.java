/*
 * Derives node-lock secrets from the machine's hardware IDs. Each public method gathers the ID
 * strings from QuickStepHandler into an array and hands it to derivePassword. derivePassword
 * interleaves the strings character by character and runs a chain of 64-bit string hashes over the
 * merged text. The user variant also puts a lower-cased system property value in front, with an
 * empty string used when the property is unset.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager;

import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.turia.security.core.NodeID;

import java.util.Collection;

public abstract class PasswordGenerator {

    /**
     * Property name read by generateUserNodeLockPassword.
     */
    private final static String lookupKey = new String("".toCharArray(), 0, 0);

    /**
     * Returns the hex of the last chained hash followed by the hex of a djb hash. The input needs
     * at least one entry and no null entries.
     */
    private static final String derivePassword(String[] dataStrings) {
        
        String result = null;
        
        // determine longest string
        int lengthMax = -1;
        int indexMax = -1;
        for (int i = 0 ; i < dataStrings.length ; ++i) {
            // Strict comparison means that on equal lengths the first longest string wins.
            if (dataStrings[i].length() > lengthMax) {
                indexMax = i;
                lengthMax = dataStrings[i].length();
            }
        }
        
        // Merge strings char by char starting with char 0 from longest string.
        StringBuilder credentialsBuilder = new StringBuilder();
        // Example: {"ab", "xyz"} picks index 1, and the loop yields "x","a","y","b","z", giving
        // "xaybz".
        for (int j = 0 ; j < dataStrings[indexMax].length() ; ++j) {
            credentialsBuilder.append(dataStrings[indexMax].substring(j,j+1));
            for (int i = 0 ; i < dataStrings.length ; ++i) {
                if (i != indexMax) {
                    if (dataStrings[i].length() > j) {
                        credentialsBuilder.append(dataStrings[i].substring(j,j+1));
                    }
                }
            }
        }
        String credentials = credentialsBuilder.toString();

        // build 64-bit hash over the merged credentials
        long hash64A = 0;
        int mult = 63689;
        for (int i = 0 ; i < credentials.length() ; ++i) {
            // The multiplier changes on every step, and both the int multiplier and the long hash
            // wrap silently on overflow.
            hash64A = hash64A * mult + credentials.charAt(i);
            mult *= 378551;
        }

        String hashesHexString = Long.toHexString(hash64A);
        
        // PJW-style hash with high bit folding
        {
            long hash64B = 0;
            long h = 0;
    
            final long bits = 32;
            final long threeQuarters    = (bits * 3) / 4;
            final long oneEighth        = bits / 8;
            // With 32 bits, the values are threeQuarters 24 and oneEighth 4. The int -1 << 28
            // sign-extends to a long mask covering bit 28 and above.
            final long highBits         = -1 << (int) (bits - oneEighth);
    
            // only applied when the credentials start with a char up to 'n'
            if ((credentials.length() > 0) && (credentials.charAt(0) <= 110)) {
                for (int j = 0 ; j < hashesHexString.length() ; j++) {
                    hash64B = (hash64B << oneEighth) + hashesHexString.charAt(j);
                    if ((h = hash64B & highBits) != 0) {
                        hash64B = (hash64B ^ (h >> threeQuarters)) & ~highBits;
                    }
                }
            }
            hashesHexString = Long.toHexString(hash64B);
        }

        // multiplicative hash with factor 131
        {
            long hash64C = 0;
            for (int i = 0 ; i < hashesHexString.length() ; ++i) {
                hash64C = hash64C * 131 + hashesHexString.charAt(i);
            }
            hashesHexString = Long.toHexString(hash64C);
        }
        
        // FNV-like multiply/xor hash
        {
            long hash64D = 0;
            for (int i = 0 ; i < hashesHexString.length() ; ++i) {
                hash64D = (hash64D * -2128831035L) ^ hashesHexString.charAt(i); 
            }
            hashesHexString = Long.toHexString(hash64D);
        }

        // sdbm-style hash
        {
            long hash64E = 0;
            for (int j = 0 ; j < hashesHexString.length() ; ++j) {
                hash64E = ((hash64E << 6) + (hash64E << 16) - hash64E) + hashesHexString.charAt(j);
            }
            hashesHexString = Long.toHexString(hash64E);
        }

        // djb
        {
            // Runs over the merged credentials, not the chained hex, so it does not depend on the
            // earlier stages.
            long hash64F = 5381;
            for (int i = 0 ; i < credentials.length() ; ++i) {
                hash64F = ((hash64F << 5) + hash64F) + credentials.charAt(i); // hash * 33 + c
            }
            
            // toHexString prints unsigned and unpadded, so each part is 1 to 16 hex digits and the
            // total length varies.
            result = hashesHexString + Long.toHexString(hash64F);
        }
        
        return result;
    }
    
    public static String generateUserNodeLockPassword() {
        
        final Collection<NodeID> allHardwareIDs = QuickStepHandler.getAllHardwareIDs();
        // Index 0 is reserved for the property value, and the hardware IDs follow it.
        String[] inputData = new String[allHardwareIDs.size() + 1];
        
        String ausdruecklichSeitNichtMehrThemaIchMussWeitermachen = System.getProperty(lookupKey);
        if (ausdruecklichSeitNichtMehrThemaIchMussWeitermachen == null) {
            ausdruecklichSeitNichtMehrThemaIchMussWeitermachen = "";
        }
        
        inputData[0] = ausdruecklichSeitNichtMehrThemaIchMussWeitermachen.toLowerCase();
        
        int i = 1;
        for (NodeID id : allHardwareIDs) {
            // The collection's iteration order decides which string comes first on ties and in the
            // merge, so it affects the result.
            inputData[i++] = id.getId();
        }
        
        return derivePassword(inputData);
    }

    /**
     * Same derivation without the property entry, so it yields a different value from the user
     * password on the same hardware.
     */
    public static String generateNodeLockPassphrase() {
        
        final Collection<NodeID> allHardwareIDs = QuickStepHandler.getAllHardwareIDs();
        String[] inputData = new String[allHardwareIDs.size()];
        
        int i = 0;
        for (NodeID id : allHardwareIDs) {
            inputData[i++] = id.getId();
        }
        
        return derivePassword(inputData);
    }
}
