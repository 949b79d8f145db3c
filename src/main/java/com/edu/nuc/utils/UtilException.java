/*
 * Unchecked exception with no members of its own.
 */
package com.edu.nuc.utils;

public class UtilException extends RuntimeException {

}
