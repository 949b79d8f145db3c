package com.edu.nuc.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

public class WeightedSamplerTest {

	private static ArrayList<DownloadItem> items(int count) {
		ArrayList<DownloadItem> items = new ArrayList<DownloadItem>();
		for (int i = 0; i < count; i++) {
			items.add(new DownloadItem("t" + i, "http://127.0.0.1/" + i, "f" + i, i));
		}
		return items;
	}

	@Test
	public void samplesNDistinctItemsOfTheList() {
		ArrayList<DownloadItem> items = items(6);
		ArrayList<DownloadItem> sample = WeightedSampler.sampleWeighted(items, 3);
		assertEquals(3, sample.size());
		assertEquals(3, new HashSet<DownloadItem>(sample).size());
		assertTrue(items.containsAll(sample));
	}

	@Test
	public void givesTheListItselfWhenNothingIsToSample() {
		ArrayList<DownloadItem> items = items(3);
		assertSame(items, WeightedSampler.sampleWeighted(items, 0));
		assertSame(items, WeightedSampler.sampleWeighted(items, 3));
	}
}
