package com.edu.nuc.utils;

public final class StringSlicer {

	/**
	 * Stand-in for the code's own string decoder: gives the text back unchanged, decodes nothing.
	 */
	public static String substring(String s, int i, int j) {
		return s;
	}
}
