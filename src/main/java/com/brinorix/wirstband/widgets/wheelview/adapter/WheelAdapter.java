/*
 * Supplies a wheel's items as strings by index, with their count and longest length.
 */
package com.brinorix.wirstband.widgets.wheelview.adapter;

public interface WheelAdapter
{
    public int getMaximumLength();  //获取显示项内容最大长度，即内容最大字符串长度

    public int getItemsCount();     //获取条目数

    public String getItem(int index);//获取指定条目项
}
