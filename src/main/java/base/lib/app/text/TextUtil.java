/*
 * Static string helpers: an empty check and a scan for any char outside a small set of allowed
 * ranges.
 */
package base.lib.app.text;

/**
 * 字符串工具
 */
public class TextUtil {

    private TextUtil() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 判断字符串是否含有 emoji 表情（BMP 之外的字符，即代理对，都算作 emoji）
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            // Scans UTF-16 units, so a character beyond the BMP shows up as a surrogate, which is
            // outside the allowed ranges, and the method returns true; control chars such as 0x1
            // also return true.
            char codePoint = source.charAt(i);
            if (!isNotEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isNotEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD));
    }
}
