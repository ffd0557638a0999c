/*
 * Checks log line formats by redirecting System.err into a buffer. Before each test a registration
 * bean supplies the app name and key, and it is cleared afterwards. The tests cover service
 * logging through an ObjectService subclass, the performance logger's switch from INFO to WARN
 * above 500, and the ERROR line written when a SupperApiException is built.
 */
package com.talvibex.laser.service.suppercore.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.log.performance.SupperPerfLogUtil;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.supper.ObjectService;

class SupperLogUtilTest {

	private final ByteArrayOutputStream err = new ByteArrayOutputStream();
	private PrintStream oldErr;

	@BeforeEach
	void capture() {
		RegeditBean bean = new RegeditBean();
		bean.setAppIcode("shop");
		bean.setAppkey("k1");
		ServletMain.setRegeditBean(bean);
		oldErr = System.err;
		System.setErr(new PrintStream(err, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restore() {
		// Restoring the old stream and clearing the static registration keeps later tests from
		// seeing this capture or this app identity.
		System.setErr(oldErr);
		ServletMain.setRegeditBean(null);
	}

	private String log() {
		return err.toString(StandardCharsets.UTF_8);
	}

	/**
	 * A named subclass makes the logger name the nested class, which the first test matches after
	 * "INFO ".
	 */
	static class OrderService extends ObjectService {
	}

	@Test
	void linesArePrefixedWithAppNameAndKey() {
		new OrderService().info("order.save", "saved 3");
		assertTrue(log().contains("INFO " + OrderService.class.getName()), log());
		assertTrue(log().contains("[shop(k1)] [order.save] message:saved 3"), log());
	}

	@Test
	void perfValuesOver500AreWarnings() {
		// 750 is over 500, so this line is WARN. The call below with exactly 500 stays INFO, so
		// the limit is strict. The untagged form puts the message in brackets instead of after
		// "message:".
		SupperPerfLogUtil.info("perf.call", "cost {}", 750);
		assertTrue(log().contains("WARN") && log().contains("message:cost 750"), log());
		// Clearing the buffer keeps the first WARN line from satisfying the second check.
		err.reset();
		SupperPerfLogUtil.info("cost {}", 500);
		assertTrue(log().contains("INFO") && log().contains("[cost 500]"), log());
	}

	@Test
	void exceptionCarriesCodesAndIsLogged() {
		// Only construction happens here; the ERROR line asserted below is written by the
		// constructor itself.
		SupperApiException e = new SupperApiException("E01", "bad");
		assertEquals("E01", e.getErrCode());
		assertEquals("bad", e.getErrMsg());
		assertEquals("E01:bad", e.getMessage());
		assertTrue(log().contains("ERROR") && log().contains("[E01] message:bad"), log());
		// When only a code is given, the message falls back to a fixed default text.
		assertEquals("操作失败", new SupperApiException("E02").getErrMsg());
	}
}
