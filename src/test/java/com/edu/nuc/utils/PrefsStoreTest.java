package com.edu.nuc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

	@Test
	public void storedFlagAndRetryCountAreReadBack() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(PrefsStore.readStoredFlag(context));
		assertTrue(PrefsStore.setFlag(context));
		assertTrue(PrefsStore.readStoredFlag(context));

		assertTrue(PrefsStore.saveRetryCount(context, 4));
		assertEquals(4, PrefsStore.readRetryCount(context));
	}
}
