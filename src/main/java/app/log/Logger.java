/*
 * Static logging entry points whose overloads funnel into three sinks, e(TAG, message, ep), i(TAG,
 * message) and json(TAG, message), with "log===" as the tag when none is passed; info and error
 * are aliases for i and e.
 */
package app.log;

public class Logger {
	public static void e(String message) {
		e("log===", message);
	}

	public static void e(String message, Exception ep) {
		e("log===", message, ep);
	}

	public static void e(String TAG, String message) {
		e(TAG, message, null);
	}

	public static void e(String TAG, String message, Exception ep) {
		// output is disabled
	}

	public static void i(String message) {
		i("log===", message);
	}

	public static void i(String TAG, String message) {
		// output is disabled
	}

	public static void info(String message) {
		i(message);
	}

	public static void error(String message) {
		e(message);
	}

	public static void error(String TAG, String message) {
		e(TAG, message);
	}

	public static void json(String TAG, String message) {
		// output is disabled
	}

	public static void json(String message) {
		json("log===", message);
	}
}
