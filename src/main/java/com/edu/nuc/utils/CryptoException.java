/*
 * Unchecked exception with no members of its own, caught in AesCipher's static helpers.
 */
package com.edu.nuc.utils;

public class CryptoException extends RuntimeException {

}
