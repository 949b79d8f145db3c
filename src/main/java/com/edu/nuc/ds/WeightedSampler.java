package com.edu.nuc.ds;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Picks a weighted random sample of download items.
 *
 * 1. Each item gets its weight plus one plus a random offset <br>
 * 2. The items are sorted by that score <br>
 * 3. The first n items are returned <br>
 */


class WeightedSampler {
    private static int randomSeed() {    	
    	try {
        byte[] seedBytes = new byte[4];
        new SecureRandom().nextBytes(seedBytes);
        return bytesToInt(seedBytes);
    	} catch (SampleException e) {}
    	return 0;
    }
    public static int bytesToInt(byte[] bytes) {
    	int ret = 0;
        for (int i=0; i<4; i++) {
                ret <<= 8;
                ret |= bytes[i] & 0xFF;
        }
        return ret;
    }
    static ArrayList<DownloadItem> sampleWeighted(ArrayList<DownloadItem> items, int n) {
        // Nothing to sample
        if (items == null || items.size() <= n || n <= 0) {
            return items;
        }

        int weightSum = 0;

        for (int i = 0; i < items.size(); i++) {
                weightSum += items.get(i).getWeight() + 1;
        }

        // Attach weight to random sample
        Random rand = new Random(randomSeed());
        final List<WeightedEntry> weightedList = new ArrayList<WeightedEntry>();
        for (int i = 0; i < items.size(); i++) {
            int weight = items.get(i).getWeight() + 1 + rand.nextInt(weightSum);
            weightedList.add(new WeightedEntry(i, weight));
        }

        Collections.sort(weightedList, new Comparator<WeightedEntry>() {
        	private int compareKeys(WeightedEntry a, WeightedEntry b) {
        		int ret = 0;
        		try {
        			ret = a.getWeight() - b.getWeight();
        		} catch (SampleException e) {}
        		return ret;
        	}
        	@Override
        	public int compare(WeightedEntry o1, WeightedEntry o2) {
        		int ret = 0;
        		try {
        			ret = compareKeys(o1, o2);
        		} catch (SampleException e) {}
        		return ret;
        	}
        });

        ArrayList<DownloadItem> result = new ArrayList<DownloadItem>();
        for (int i = 0; i < n; i++) {
            result.add(items.get(weightedList.get(i).getIndex()));
        }

        return result;
    }
}
