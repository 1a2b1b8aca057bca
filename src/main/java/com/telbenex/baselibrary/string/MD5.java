/*
 * Hashes a string's bytes in the given charset (GBK by default) with MD5 and returns 32 lowercase
 * hex characters, or an empty string if anything throws.
 */
package com.telbenex.baselibrary.string;

import java.security.MessageDigest;

public class MD5 {
    /**
     * 采用GBK编码计算MD5 不可解密
     * @param inStr
     * @return
     */
    public static String getMD5ofStr(String inStr) {
        return getMD5ofStr(inStr,"GBK");
    }
    /**
     * 采用指定编码计算MD5 不可解密
     * @param inStr
     * @return
     */
    public static String getMD5ofStr(String inStr, String charsetName) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(inStr.getBytes(charsetName));
            byte[] outByte = md5.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < outByte.length; i++) {
                int val = outByte[i] & 0xff;
                // Setting the upper 24 bits forces toHexString to print eight digits, so
                // substring(6) always leaves two; byte 0x0a gives ffffff0a, then 0a.
                val = val | 0xffffff00;
                String str = Integer.toHexString(val);
                str = str.substring(6);
                sb.append(str);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
