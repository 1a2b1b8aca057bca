/*
 * Holds one page of read records, each with date, from, number and type as Strings, plus an int
 * count that nothing here ties to dataList.size().
 */
package com.telbenex.zcomic.model;

import android.text.TextUtils;

import java.util.List;

public class ReadRecordPage {
    private int count;
    private List<ReadRecord> dataList;

    public int getCount() {
        return count;
    }

    public List<ReadRecord> getDataList() {
        return dataList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataList(List<ReadRecord> dataList) {
        this.dataList = dataList;
    }

    public static class ReadRecord {
        private String date;
        private String from;
        private String number;
        private String type;

        public String getDate() {
            return date;
        }

        public String getFrom() {
            // TextUtils.isEmpty covers both null and "", so either returns a fixed default label;
            // any other value, even a single space, is returned unchanged. setFrom still stores
            // the raw value.
            return TextUtils.isEmpty(from) ? "漫画阅读" : from;
        }

        public String getNumber() {
            return number;
        }

        public String getType() {
            return type;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
