package com.edu.nuc.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AesCipherTest {

	@Test
	public void hexRoundTripKeepsCharactersBelowSixteen() {
		AesCipher cipher = new AesCipher();
		String text = "a\u0001\u0023b";
		assertEquals(text, cipher.decryptFromHex(cipher.encryptToHex(text)));
	}
}
