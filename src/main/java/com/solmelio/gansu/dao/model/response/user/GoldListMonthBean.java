/*
 * Groups items whose type extends CreateTimeBean under a date string. list starts as an empty
 * LinkedList, so getList returns non-null until setList is given null.
 */
package com.solmelio.gansu.dao.model.response.user;

import java.util.LinkedList;

public class GoldListMonthBean<T extends CreateTimeBean> {
    private String date;
    private LinkedList<T> list  = new LinkedList<>();

    public String getDate() {
        return date;
    }

    public LinkedList<T> getList() {
        return list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(LinkedList<T> list) {
        this.list = list;
    }


}
