/*
 * Reads a whole file from the app's assets through the global AppHolder context and returns its
 * text as one string, or null when opening or reading throws.
 */
package com.telbenex.baselibrary.file;

import app.global.AppHolder;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetsUtil {
    public static String getFromRaw(String fileName) {
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(
                    AppHolder.context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            String line;
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                // Lines are joined with no separator, so line breaks are lost: a file with lines
                // "a" and "b" comes back as "ab".
                Result += line;
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
