/*
 * Checks the work queue of AbstractProcessService through a minimal subclass. Keys deduplicate the
 * queue, and failed items go through an error path that requeues them and then stores them. Put
 * and poll threads are tracked so that updateEnd fires once loading has ended and the queue is
 * drained. Start rows advance by one page per read.
 */
package com.talvibex.laser.service.suppercore.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AbstractProcessServiceTest {

	/**
	 * Each item is its own key, checkErrorEx names the one item to drop on failure, and updateEnd
	 * only counts its calls.
	 */
	static class Jobs extends AbstractProcessService<String> {
		int ends;
		String ignored = "";

		@Override
		protected String getKey(String t) {
			return t;
		}

		@Override
		protected boolean checkErrorEx(String t) {
			return ignored.equals(t);
		}

		@Override
		protected void updateEnd() {
			ends++;
		}
	}

	private final Jobs jobs = new Jobs();

	@AfterEach
	void stop() {
		jobs.shutdownErrorExecutor();
		jobs.shutdownPollExecutor();
		jobs.shutdownPutExecutor();
	}

	@Test
	void queueHoldsEachKeyOnce() {
		assertTrue(jobs.putQueue("a"));
		// A second put of a queued key still returns true but adds nothing, since only one "a"
		// comes out.
		assertTrue(jobs.putQueue("a"));
		assertTrue(jobs.putQueue("b"));
		assertEquals("a", jobs.pollQueue());
		assertEquals("b", jobs.pollQueue());
		assertNull(jobs.pollQueue());
		assertTrue(jobs.isEmpty());
		jobs.putQueue("a");
		assertEquals("a", jobs.takeQueue());
	}

	@Test
	void failedItemsAreRetriedThreeTimesThenStored() throws Exception {
		// The recycler is stopped so that this test alone takes the stored item out, as it would.
		jobs.shutdownErrorExecutor();
		jobs.putQueue("a");
		// Each of the first three failures puts "a" straight back on the main queue, so the error
		// queue stays empty.
		for (int retry = 0; retry < 3; retry++) {
			assertEquals("a", jobs.pollQueue());
			assertTrue(jobs.putErrorQueue("a"));
			assertNull(jobs.pollErrorQueue());
		}
		assertEquals("a", jobs.pollQueue());
		// The fourth failure does not requeue: the main queue stays empty and the item waits in
		// the stored error set.
		jobs.putErrorQueue("a");
		assertTrue(jobs.isEmpty());
		// exQueue is private, so it is reached through reflection. It returns true after moving
		// the stored item back onto the main queue.
		Method exQueue = AbstractProcessService.class.getDeclaredMethod("exQueue");
		exQueue.setAccessible(true);
		assertEquals(true, exQueue.invoke(jobs));
		assertEquals("a", jobs.pollQueue());

		jobs.ignored = "b";
		// checkErrorEx matches "b", so its failure is dropped and it reaches neither queue.
		jobs.putErrorQueue("b");
		assertTrue(jobs.isEmpty());
		assertNull(jobs.pollErrorQueue());
	}

	@Test
	void endComesOnceLoadingIsOverAndTheQueueIsEmpty() {
		assertTrue(jobs.addPutThread("put1"));
		jobs.addPollThread("poll1");
		jobs.putQueue("a");
		jobs.delPutThread("put1");
		// Removing the last put thread marks loading as done, and after that new put threads are
		// refused.
		assertTrue(jobs.isLoadDb());
		assertFalse(jobs.addPutThread("put2"));
		jobs.delPollThread("poll1");
		// The last poll thread left while "a" was still queued, so there is no end yet.
		assertEquals(0, jobs.ends);
		jobs.pollQueue();
		jobs.addPollThread("poll2");
		jobs.delPollThread("poll2");
		// Loading is done and the queue is drained, so this poll thread's exit triggers updateEnd.
		assertEquals(1, jobs.ends);
	}

	@Test
	void endComesWhenTheLastPollThreadLeaves() {
		jobs.addPutThread("put1");
		jobs.delPutThread("put1");
		jobs.addPollThread("poll1");
		jobs.addPollThread("poll2");
		jobs.delPollThread("poll1");
		// One poll thread is still registered, so the end waits for the last one to leave.
		assertEquals(0, jobs.ends);
		jobs.delPollThread("poll2");
		assertEquals(1, jobs.ends);
	}

	@Test
	void errorRecyclerStartsOnAFullyBuiltService() throws Exception {
		List<Throwable> failures = new CopyOnWriteArrayList<Throwable>();
		Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions in executor threads reach the default handler, so collecting them shows
		// whether the recycler ever ran on a half-built instance.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(e));
		try {
			for (int i = 0; i < 200; i++) {
				Jobs other = new Jobs();
				// The pause gives the recycler time to start before shutdown.
				Thread.sleep(1);
				other.shutdownErrorExecutor();
			}
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(old);
		}
		assertEquals(List.of(), failures);
	}

	@Test
	void startRowsArePaged() {
		jobs.setPage(50);
		jobs.initStartRow();
		// initStartRow resets the row to 0, and each getStartRow returns the current row and then
		// adds the page, giving 0 then 50.
		assertEquals(0, jobs.getStartRow());
		assertEquals(50, jobs.getStartRow());
		jobs.initStartRow();
		assertEquals(0, jobs.getStartRow());
	}
}
