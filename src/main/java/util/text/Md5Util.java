/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters, encoding
 * the text as GBK unless another charset is given.
 */
package util.text;

import java.security.MessageDigest;

public class Md5Util {

    /**
     * * 对字符串md5加密(小写+字母)
     *
     * @param str 传入要加密的字符串
     * @return  MD5加密后的字符串
     */
    public static String getMD5ofStr(String str) {
        return getMD5ofStr(str, "GBK");
    }

    public static String getMD5ofStr(String str, String encoding) {
        String reStr = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // An unknown encoding lands in the catch, and the method then returns an empty string.
            md5.update(str.getBytes(encoding));

            byte[] b = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Bytes are signed, so adding 256 maps e.g. -1 to 255 (ff); values below 16 get a
                // leading zero so each byte yields exactly two digits.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            reStr = buf.toString();
            reStr = new String(buf);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reStr;

    }

}
