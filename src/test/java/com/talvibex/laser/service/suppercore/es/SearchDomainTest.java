/*
 * Checks that SearchDomain builds its condition lists only when the first condition is added and
 * keeps conditions in the order they were added. It also checks that the sort field and order are
 * stored exactly as given.
 */
package com.talvibex.laser.service.suppercore.es;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SearchDomainTest {

	@Test
	void conditionsAreCollected() {
		SearchDomain search = new SearchDomain();
		// Both lists are null, not empty, until the first setter call, so callers must null-check
		// them before iterating.
		assertNull(search.getAccurateQueryList());
		assertNull(search.getRangeList());
		search.setAccurateParam("city", "Oslo");
		search.setAccurateParam("state", "1");
		// The null end bound is stored as null rather than replaced with a default.
		search.setRangeParam("age", "18", null);
		assertEquals(2, search.getAccurateQueryList().size());
		// Index 1 holds "state", which shows that conditions keep their insertion order.
		assertEquals("state", search.getAccurateQueryList().get(1).getAccurateField());
		RangeDomain range = search.getRangeList().get(0);
		assertEquals("age", range.getRangeField());
		assertEquals("18", range.getStartIndex());
		assertNull(range.getEndIndex());

		search.setSortDomain("age", "desc");
		assertEquals("age", search.getSortDomain().getSortField());
		assertEquals("desc", search.getSortDomain().getOrder());
		assertTrue(range.toString().contains("rangeField=age"), range.toString());
	}
}
