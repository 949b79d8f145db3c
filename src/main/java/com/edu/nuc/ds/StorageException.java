package com.edu.nuc.ds;

/**
 * This custom exception class handles application specific exception.
 */
public class StorageException extends RuntimeException {
	
}
