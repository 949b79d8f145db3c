package com.edu.nuc.ds;

class WeightedEntry {
	private int index;
	private int weight;

	WeightedEntry(int index, int weight) {
		this.index = index;
		this.weight = weight;
	}

	public int getIndex() {
		return index;
	}

	public int getWeight() {
		return weight;
	}
}
