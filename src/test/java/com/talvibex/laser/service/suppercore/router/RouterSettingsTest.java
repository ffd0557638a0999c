/*
 * Checks defaults and fallbacks in router settings and state lookups. It covers ApiRouterProperty
 * timeouts, code-to-state lookups in ApiState and AppState, the state checks on AppProperty, and
 * how param relnames default.
 */
package com.talvibex.laser.service.suppercore.router;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.ApiPparam;
import com.talvibex.laser.service.suppercore.transformer.Dataparam;

class RouterSettingsTest {

	@Test
	void routerTimeoutsAndPriorityDefault() {
		ApiRouterProperty property = new ApiRouterProperty();
		assertEquals(0, property.getRouterPriorty());
		assertEquals(1000, property.getRouterConnecttimeout());
		assertEquals(300000, property.getRouterLivetimeout());
		assertEquals(300000, property.getRouterReadtimeout());

		property = new ApiRouterProperty();
		property.setRouterReadtimeout(2000);
		// A live timeout of 0 reads back as the read timeout, 2000. A negative connect timeout is
		// returned unchanged, with no clamping.
		property.setRouterLivetimeout(0);
		property.setRouterConnecttimeout(-5);
		assertEquals(2000, property.getRouterLivetimeout());
		assertEquals(-5, property.getRouterConnecttimeout());
	}

	@Test
	void statesAreLookedUpByCode() {
		assertEquals(ApiState.OFFLINE, ApiState.getStateByCode(0));
		assertEquals(AppState.NEW, AppState.getStateByCode(0));
		// Unknown codes and null give null instead of throwing.
		assertNull(ApiState.getStateByCode(2));
		assertNull(AppState.getStateByCode(null));
		assertTrue(ApiState.isActiveState(5));
		assertFalse(ApiState.isActiveState(4));
		assertTrue(AppState.isActiveState(3));
		assertFalse(AppState.isActiveState(7));
		// Codes come back in this fixed order, not sorted.
		assertArrayEquals(new int[] { 4, 1, 5, 0 }, ApiState.getAllStateCode());
		// Unlike getStateByCode, isActiveState throws on null.
		assertThrows(NullPointerException.class, () -> ApiState.isActiveState(null));
	}

	@Test
	void appStateChecksCompareDataState() {
		AppProperty app = new AppProperty();
		// dataState starts null, so isOnline throws until a state is set.
		assertThrows(NullPointerException.class, app::isOnline);
		app.setDataState(1);
		// Code 1 counts as online but not validating; code 7 counts as validating.
		assertTrue(app.isOnline());
		assertFalse(app.isValidating());
		app.setDataState(7);
		assertTrue(app.isValidating());
	}

	@Test
	void paramRelnameFallsBackToParamName() {
		ApiParam apiParam = new ApiParam();
		apiParam.setParamName("n");
		// The relname takes the name on first read and then stays fixed, so renaming to "m" still
		// returns "n".
		assertEquals("n", apiParam.getParamRelname());
		apiParam.setParamName("m");
		assertEquals("n", apiParam.getParamRelname());

		ApiPparam pparam = new ApiPparam();
		pparam.setParamName("p");
		pparam.setParamRelname("");
		// An empty relname set explicitly is kept, not replaced by the name.
		assertEquals("", pparam.getParamRelname());

		Dataparam dataparam = new Dataparam();
		dataparam.setParamName("d");
		assertEquals("d", dataparam.getParamRelname());
	}
}
