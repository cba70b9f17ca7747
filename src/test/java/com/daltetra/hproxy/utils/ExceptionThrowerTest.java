/*
 * Checks that uncheckedThrow rethrows a checked IOException as the same instance, not wrapped.
 */
package com.daltetra.hproxy.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

public class ExceptionThrowerTest {
	@Test
	public void checkedExceptionLeavesUnchangedAndUnwrapped() {
		IOException thrown = new IOException("disk gone");
		try {
			ExceptionThrower.uncheckedThrow(thrown);
			// fail throws an AssertionError, which the catch also takes; assertSame then fails on
			// it.
			fail("nothing was thrown");
		} catch (Throwable caught) {
			assertSame(thrown, caught);
		}
	}
}
