package com.edu.nuc;

public final class MEntery {

	/**
	 * Stand-in for the code's own string decoder: gives the text back unchanged, decodes nothing.
	 */
	public static String copyValueOf(String s, int i) {
		return s;
	}
}
