/*
 * Static checks for form input: phone length, non-empty fields, a matching password confirmation,
 * emoji presence and password format. Emptiness is tested through TextUtil.isEmpty, and the regex
 * check goes through Validator.matcher.
 */
package com.telbenex.zcomic.adapter;

import base.lib.app.text.TextUtil;
import app.validate.Validator;

public class ValidatorUtils {
    /**
     * Accepts 6 to 16 ASCII letters or digits that are not all digits and not all letters.
     * "abc123" passes, "123456" and "abcdef" fail, and "ab12" fails on length.
     */
    private static final String REGEX_PWD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";

    public static boolean checkPhone(String phone) {
        // Only the length is tested, so any non-empty string of 11 characters passes.
        if (TextUtil.isEmpty(phone) || phone.length() != 11)
            return false;
        return true;
    }

    public static boolean checkQuestionContent(String content) {
        return !TextUtil.isEmpty(content);
    }

    public static boolean checkPwdEmpty(String pwd) {
        return !TextUtil.isEmpty(pwd);
    }

    public static boolean checkInviteCode(String code) {
        return !TextUtil.isEmpty(code);
    }

    public static boolean checkRePwd(String pwd, String rePwd) {
        // The empty checks run first, so equals is never reached when pwd is empty.
        return !(TextUtil.isEmpty(pwd) || TextUtil.isEmpty(rePwd)) && pwd.equals(rePwd);
    }

    /**
     * 判断字符串是否含有emoji表情
     *
     * @param source 字符串
     * @return true:含有emoji
     */
    public static boolean checkStrContainEmoji(String source) {
        if (TextUtil.containsEmoji(source)) {
            return true;
        }
        return false;
    }

    /**
     * 判断密码是否正确 为六位至16位，字母+数字
     */
    public static boolean checkPwd(String str) {
        if (Validator.matcher(str, ValidatorUtils.REGEX_PWD)) {
            return true;
        }
        return false;
    }

}
