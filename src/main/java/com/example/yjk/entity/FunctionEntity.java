/*
 * Serializable wrapper around one String, new_fun. It is built empty or with the value already
 * set, and the setter can replace the value later.
 */
package com.example.yjk.entity;

import java.io.Serializable;

public class FunctionEntity implements Serializable {
	// 功能
	private String new_fun;

	public String getNew_fun() {
		return new_fun;
	}

	public void setNew_fun(String new_fun) {
		this.new_fun = new_fun;
	}

	@Override
	public String toString() {
		return "FunctionEntity [new_fun=" + new_fun + "]";
	}

	public FunctionEntity(String new_fun) {
		super();
		this.new_fun = new_fun;
	}

	public FunctionEntity() {
		super();
	}

}
