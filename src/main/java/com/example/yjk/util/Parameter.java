package com.example.yjk.util;

/**
 * 请求参数(名称/值)
 */
public class Parameter {
	public String name;
	public String value;

	public Parameter(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
