package com.edu.nuc;

/**
 * This custom exception class handles application specific exception.
 */
public class AppException extends RuntimeException {
	
}
