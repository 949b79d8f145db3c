package com.edu.nuc.ui;

public final class ENTRY {

	/**
	 * Stand-in for the code's own string decoder: gives the text back unchanged, decodes nothing.
	 */
	public static String equals(int i, String s) {
		return s;
	}
}
