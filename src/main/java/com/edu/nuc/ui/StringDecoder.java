package com.edu.nuc.ui;

public final class StringDecoder {

	/**
	 * Stand-in for the code's own string decoder: gives the text back unchanged, decodes nothing.
	 */
	public static String endsWith(String s, int i) {
		return s;
	}
}
