/*
 * Shows a date picker dialog on the activity held by AppHolder and writes the chosen date into a
 * TextView as year-month-day without zero padding. The two short overloads pass theme 0 and null
 * bounds to the full method. The full method works out the start date and lower bound from minDate
 * or from the current time, sets an optional upper bound, and shows the dialog.
 */
package com.telbenex.baselibrary.time;

import android.app.DatePickerDialog;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import app.global.AppHolder;

import java.util.Calendar;
import java.util.Date;

/**
 * date选择器
 */
public class DateUtil {

    private DateUtil(){}
    public static void showDatePickcher(final TextView timeView){
        showDatePickcher(0,timeView,null,null);
    }
    public static void showDatePickcher(final TextView timeView,String minDate,String maxDate){

        showDatePickcher(0,timeView,minDate,maxDate);
    }

    /**
     *
     * @param timeTheme 自定义theme，style 中STYLEID的tag
     * @param timeView
     * @param minDate 最小日（2017-1-1），可null；结合maxDate，可设置区间
     * @param maxDate 最大日（2018-1-1），可null
     */
    public static void showDatePickcher(@StyleRes int timeTheme, final TextView timeView, String minDate, String maxDate){
        long minDateMilli;
        int year;
        int month ;
        int day;
        // With no minDate the picker opens on today, and minDateMilli becomes the current time, so
        // earlier days cannot be picked.
        if(TextUtils.isEmpty(minDate)){//minDate不存在，应该用系统的
            year = Calendar.getInstance().get(Calendar.YEAR);

            month = Calendar.getInstance().get(Calendar.MONTH);

            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            minDateMilli = System.currentTimeMillis();
        }else {//minDate存在要用最小日期，才能有区间
            // TimeUtil.getMilliDate returns 0 when minDate does not parse as yyyy-MM-dd, which
            // puts both the start date and the lower bound at the epoch.
            minDateMilli = TimeUtil.getMilliDate(minDate);
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(minDateMilli);
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog timePickerDialog = new DatePickerDialog(AppHolder.activity,timeTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months run 0 to 11, so 1 is added; picking 5 March 2018 writes
                // "2018-3-5".
                timeView.setText(year+"-"+(month+1)+"-"+day);

            }
        },year,month, day);
        timePickerDialog.getDatePicker().setMinDate(minDateMilli);//最小日期选择
        if(!TextUtils.isEmpty(maxDate))
            timePickerDialog.getDatePicker().setMaxDate(TimeUtil.getMilliDate(maxDate));

        timePickerDialog.show();
    }
}
