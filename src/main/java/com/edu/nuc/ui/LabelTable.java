package com.edu.nuc.ui;

public final class LabelTable {

	/**
	 * Stand-in for the code's own string decoder: gives the text back unchanged, decodes nothing.
	 */
	public static String indexOf(int i, int j, String s) {
		return s;
	}
}
