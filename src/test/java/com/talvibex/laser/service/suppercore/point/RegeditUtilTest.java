/*
 * Checks how ServletMain and RegeditUtil find the app's identity and cache settings. System
 * properties come first, with fallback to bundled resources or a properties file. URL templates
 * have their braced placeholders filled from the app's own registration or from the cache URL.
 * ServletMain holds the registration statically and system properties are process-wide, so every
 * test clears both afterwards.
 */
package com.talvibex.laser.service.suppercore.point;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RegeditUtilTest {

	@AfterEach
	void clear() {
		// These are all the properties any test sets; a leftover one would leak into the fallback
		// tests.
		for (String p : new String[] { "laserAppKey", "laserAppIcode", "laserAppIp", "laserAppPort",
				"laserCacheUrl", "laserCacheRes" }) {
			System.clearProperty(p);
		}
		// Clearing the static bean makes the next getRegeditBean build a new one from the current
		// properties.
		ServletMain.setRegeditBean(null);
	}

	@Test
	void identityComesFromSystemProperties() {
		System.setProperty("laserAppKey", "key1");
		System.setProperty("laserAppIcode", "shop");
		System.setProperty("laserAppIp", "10.0.0.5");
		System.setProperty("laserAppPort", "8080");
		// The bean is built only after the properties are set, so it picks them up.
		RegeditBean bean = ServletMain.getRegeditBean();
		assertEquals("key1", ServletMain.getAppKey());
		assertEquals("shop", ServletMain.getAppName());
		assertEquals("10.0.0.5", ServletMain.getAppIp());
		bean.setContextPath("/c");
		// toString joins name-key, the generated uuid in parentheses, ip, port and context path.
		// The uuid is read back from the bean because its value is not fixed.
		assertEquals("shop-key1(" + bean.getAppUuid() + "):10.0.0.5:8080/c", bean.toString());
		assertFalse(ServletMain.istest());
	}

	@Test
	void identityFallsBackToTheLaserBundle() {
		// With no properties set, both name and key come from the bundled resource.
		assertEquals("suppercore", ServletMain.getAppName());
		assertEquals("suppercore", ServletMain.getAppKey());
	}

	@Test
	void ownRegistrationFillsUrlPlaceholders() {
		RegeditBean own = new RegeditBean();
		own.setAppkey("regeditTest-own");
		own.setAppIp("10.0.0.7");
		own.setAppPort("9090");
		own.setContextPath("shop");
		// The bean's key matches the key passed to replaceUrl, so the placeholders are filled from
		// this registration. The context path "shop" has no leading slash because the template
		// supplies it.
		ServletMain.setRegeditBean(own);
		assertEquals("http://10.0.0.7:9090/shop/api",
				RegeditUtil.replaceUrl("regeditTest-own", "http://{appIp}:{appPort}/{contextPath}/api"));
	}

	@Test
	void ownRegistrationWithoutVirtualIpUsesTheAppIp() {
		System.setProperty("laserAppKey", "own");
		System.setProperty("laserAppIp", "10.0.0.5");
		System.setProperty("laserAppPort", "8080");
		// This call only builds and stores the registration from the properties before the lookup
		// below.
		ServletMain.getRegeditBean();
		// No virtual ip is set, so {appIp} takes the app ip. The empty {contextPath} disappears
		// together with its following slash.
		assertEquals("http://10.0.0.5:8080/orders",
				RegeditUtil.replaceServiceUrl("own", "http://{appIp}:{appPort}/{contextPath}/orders"));
	}

	@Test
	void cacheUrlDefaultsToTheCacheBundle() {
		// Without either property, the value comes from the default cache bundle.
		assertEquals("0:ShardedJedisUtil:127.0.0.1:6379::", RegeditUtil.getCacheUrl());
		assertEquals("redis://0:ShardedJedisUtil:127.0.0.1:6379::",
				RegeditUtil.replaceCacheUrl("redis://{cacheUrl}"));
		// A blank template gives an empty string, not the cache URL.
		assertEquals("", RegeditUtil.replaceCacheUrl(" "));
	}

	@Test
	void cacheUrlPropertyWinsOverTheResource(@TempDir Path dir) throws Exception {
		System.setProperty("laserCacheRes", write(dir, "redis.index=2\n").getPath());
		// The file's redis.index fills the first field. Keys the file lacks are left as empty
		// fields instead of falling back to the bundle.
		assertEquals("2:ShardedJedisUtil::::", RegeditUtil.getCacheUrl());
		System.setProperty("laserCacheUrl", "1:s:h:1:n:p");
		// The property is returned as given and wins even while laserCacheRes is still set.
		assertEquals("1:s:h:1:n:p", RegeditUtil.getCacheUrl());
	}

	@Test
	void cacheResourceIsABundleNameOrAFilePath(@TempDir Path dir) throws Exception {
		File file = write(dir, "redis.ip=file\n");
		// A null path falls back to the bundle named by the last argument, here "cache".
		assertEquals("127.0.0.1", RegeditUtil.getResourceBundle(null, "redis.path", "cache").getString("redis.ip"));
		assertEquals("file", RegeditUtil.getResourceBundle(file.getPath(), "redis.path", "cache").getString("redis.ip"));
		// A path to a missing file gives null rather than falling back to the bundle.
		assertNull(RegeditUtil.getResourceBundle(dir.resolve("missing").toString(), "redis.path", "cache"));
		// With neither a path nor a bundle name, null is returned.
		assertNull(RegeditUtil.getResourceBundle(null, "redis.path", null));
	}

	private static File write(Path dir, String text) throws Exception {
		// Every file is named cache.properties inside the per-test temp directory, so tests never
		// share a file.
		Path file = dir.resolve("cache.properties");
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
		return file.toFile();
	}
}
