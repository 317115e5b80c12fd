/*
 * Reports a tapped calendar date and page-change events as year, month and day.
 */
package com.rennevio.parent.widget.view;

public interface OnCalendarClickListener {
	 
    void onClickDate(int year,int month,int day);
     
    void onPageChange(int year,int month,int day);
    void onPageChangeEnd(int year,int month,int day);
}
