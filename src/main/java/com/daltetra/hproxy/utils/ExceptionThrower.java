package com.daltetra.hproxy.utils;

/**
 * Utility class that allows throwing exceptions without wrapping them in RuntimeException
 */
public class ExceptionThrower {
	/**
	 * Throws the given exception without requiring to wrap it into a RuntimeException
	 */
	public static void uncheckedThrow(final Throwable t) {
		class Thrower<T extends Throwable> {
			void silentThrow(Throwable exception) throws T {
				// T is erased, so this cast does nothing at runtime and the exception propagates
				// unchanged.
				throw (T) exception;
			}
		}
		// Binding T to RuntimeException lets checked exceptions escape without a throws clause.
		Thrower<RuntimeException> thrower = new Thrower<RuntimeException>();
		thrower.silentThrow(t);
	}
}
