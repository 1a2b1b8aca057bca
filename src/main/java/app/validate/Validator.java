/*
 * Static checks of whole strings against fixed regular expressions, each one compiled again on
 * every call. matches() already requires the full input to match. A null argument throws
 * NullPointerException from Pattern.matcher.
 */
package app.validate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Usage：校验工具类</p>
 */

public class Validator {

	public static boolean isCode4(String con) {
		Pattern p = Pattern.compile("^\\d{4}$"); // 严格匹配
		Matcher m = p.matcher(con);
		return m.matches();
	}

	public static boolean isCode6(String con) {
		Pattern p = Pattern.compile("^\\d{6}$"); // 严格匹配
		Matcher m = p.matcher(con);
		return m.matches();
	}

	public static boolean isEmail(String con) {
		Pattern p = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"); // 严格匹配
		Matcher m = p.matcher(con);
		return m.matches();
	}

	/**
	 * Checks only the shape, 17 digits followed by a digit or X/x, with no checksum or date test.
	 */
	public static boolean isIdCard(String con) {
		Pattern p = Pattern.compile("^\\d{17}[0-9Xx]$"); // 身份证简单验证
		Matcher m = p.matcher(con);
		return m.matches();
	}

	/**
	 * The * lets the empty string pass, so isNumer("") is true.
	 */
	public static boolean isNumer(String con) {
		Pattern p = Pattern.compile("[0-9]*");
		Matcher m = p.matcher(con);
		return m.matches();
	}

	public static boolean isPhone(String con) {
		Pattern p = Pattern.compile("^\\d{11}$"); // 手机号严格校验
		Matcher m = p.matcher(con);
		return m.matches();
	}

	public static boolean matcher(String con, String regex) {
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(con);
		return m.matches();
	}

}
