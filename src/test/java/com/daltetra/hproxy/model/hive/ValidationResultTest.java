/*
 * Tests ValidationResult. The timeout factory must yield a failed result with one fixed ERROR
 * message. ValidationMessage equals and hashCode must cover severity, both line bounds, column and
 * text, and must allow a null text.
 */
package com.daltetra.hproxy.model.hive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import com.daltetra.hproxy.model.hive.ValidationResult.ValidationMessage;
import com.daltetra.hproxy.model.hive.ValidationResult.ValidationMessage.Severity;

public class ValidationResultTest {
	private static ValidationMessage message(Severity severity, int from, int to, int column, String text) {
		ValidationMessage vm = new ValidationMessage();
		vm.severity = severity;
		vm.errorLineFrom = from;
		vm.errorLineTo = to;
		vm.column = column;
		vm.errorMessage = text;
		return vm;
	}

	@Test
	public void timeoutResultIsAFailureWithOneErrorMessage() {
		ValidationResult result = ValidationResult.makeValidationTimeoutResult();
		assertFalse(result.ok);
		assertEquals(1, result.messages.size());
		assertEquals(message(Severity.ERROR, 0, 1000000, -1, "Hive query validation timed out"), result.messages.get(0));
	}

	@Test
	public void equalMessagesMatchAndCollapseInHashSet() {
		ValidationMessage a = message(Severity.WARNING, 3, 5, 7, "overwrites t");
		ValidationMessage b = message(Severity.WARNING, 3, 5, 7, "overwrites t");
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		// Collapsing to one element in a HashSet needs both equals and a matching hashCode.
		assertEquals(1, new HashSet<ValidationMessage>(Arrays.asList(a, b)).size());
		// A null errorMessage on both sides must still compare equal.
		assertEquals(message(Severity.ERROR, 0, 1, 2, null), message(Severity.ERROR, 0, 1, 2, null));
	}

	@Test
	public void anyFieldChangeMakesMessagesUnequal() {
		ValidationMessage a = message(Severity.WARNING, 3, 5, 7, "overwrites t");
		for (ValidationMessage other : Arrays.asList(
				message(Severity.ERROR, 3, 5, 7, "overwrites t"),
				message(Severity.WARNING, 4, 5, 7, "overwrites t"),
				message(Severity.WARNING, 3, 6, 7, "overwrites t"),
				message(Severity.WARNING, 3, 5, 8, "overwrites t"),
				message(Severity.WARNING, 3, 5, 7, "overwrites u"),
				message(Severity.WARNING, 3, 5, 7, null))) {
			assertFalse(a.equals(other));
			// Both directions are checked so that equals stays symmetric, including against a null
			// text.
			assertFalse(other.equals(a));
		}
		assertFalse(a.equals(null));
		// Null and a plain String must give false rather than throw.
		assertFalse(a.equals("overwrites t"));
	}
}
