package com.siemens.fsp.turia.security.passwordmanager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OTPManagerTest
{
    @Test
    void generatedPasswordsFulfillThePolicyAndWeakOnesDoNot()
    {
        String password = OTPManager.generateOTPPassword();
        assertTrue(OTPManager.validatePassword(password));
        assertNotEquals(password, OTPManager.generateOTPPassword());

        assertTrue(OTPManager.validatePassword("Abcdef1!"));
        assertFalse(OTPManager.validatePassword("Abcde1!"));
        assertFalse(OTPManager.validatePassword("abcdefg1!"));
        assertFalse(OTPManager.validatePassword("Abcdefgh!"));
        assertFalse(OTPManager.validatePassword("Abcdefg12"));
        assertFalse(OTPManager.validatePassword(null));
    }
}
