/*
 * Does double arithmetic through BigDecimal.valueOf, which uses each double's shortest decimal
 * string, so add(0.1, 0.2) returns 0.3 rather than the 0.30000000000000004 of plain double
 * addition.
 */
package app.math;

import java.math.BigDecimal;

public class ArithUtil {
	public static double add(double d1, double d2) {
		BigDecimal b1 = BigDecimal.valueOf(d1);
		BigDecimal b2 = BigDecimal.valueOf(d2);
		return b1.add(b2).doubleValue();
	}

	public static double div(double d1, double d2) {
		return div(d1, d2, 2);
	}

	/**
	 * Rounds half up to scale decimal places, e.g. div(2, 3) gives 0.67; a zero divisor throws
	 * ArithmeticException.
	 */
	public static double div(double d1, double d2, int scale) {
		BigDecimal b1 = BigDecimal.valueOf(d1);
		BigDecimal b2 = BigDecimal.valueOf(d2);
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double mul(double d1, double d2) {
		BigDecimal b1 = BigDecimal.valueOf(d1);
		BigDecimal b2 = BigDecimal.valueOf(d2);
		return b1.multiply(b2).doubleValue();
	}

	public static double sub(double d1, double d2) {
		BigDecimal b1 = BigDecimal.valueOf(d1);
		BigDecimal b2 = BigDecimal.valueOf(d2);
		return b1.subtract(b2).doubleValue();
	}
}
