/*
 * Holds one page of records, each with a date and a phone value kept as Strings, plus a separate
 * int count.
 */
package com.telbenex.zcomic.model;

import java.util.List;

public class PhoneRecordPage {
    /**
     * Set on its own, not from dataList, so it may differ from dataList.size(); it reads 0 when
     * unset, and dataList stays null until set.
     */
    private int count;
    private List<PhoneRecord> dataList;

    public int getCount() {
        return count;
    }

    public List<PhoneRecord> getDataList() {
        return dataList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataList(List<PhoneRecord> dataList) {
        this.dataList = dataList;
    }

    public static class PhoneRecord {
        private String date;
        private String phone;

        public String getDate() {
            return date;
        }

        public String getPhone() {
            return phone;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
