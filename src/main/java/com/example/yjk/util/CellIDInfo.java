/*
 * Plain holder for one cell tower's id, area code and network codes.
 */
package com.example.yjk.util;

/**
 * 基站信息
 */
public class CellIDInfo {
    public int cellId;

    public int locationAreaCode;

    public String mobileNetworkCode;

    public String mobileCountryCode;
}
