package com.edu.nuc.net;

/**
 * This custom exception class handles application specific exception.
 */
public class QuotaException extends RuntimeException {
	
}
