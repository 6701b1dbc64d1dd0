/*
 * Turns numbers and text into strings through one shared StringBuilder that every overload empties
 * and refills, so no new builder is made per call.
 */
package com.zenvonia.skatingman.myHandle;

public class StrHandle {
	public static StringBuilder builder=new StringBuilder();

	public static String get(int num){
		// Clearing first keeps text from the previous call out of the result.
		builder.setLength(0);
		builder.append(num);
		return builder.toString();
	}

	public static String get(int num1 , int num2){
		builder.setLength(0);
		// get(3, 4) returns "3 , 4".
		builder.append(num1).append(" , ").append(num2);
		return builder.toString();
	}

	public static String get(int num, String text) {
		builder.setLength(0);
		builder.append(num).append(text);
		return builder.toString();
	}
	
	public static String get(int num, String text, int num2) {
		builder.setLength(0);
		builder.append(num).append(text).append(num2);
		return builder.toString();
	}

	public static String get(String text, int num) {
		builder.setLength(0);
		builder.append(text).append(num);
		return builder.toString();
	}

	public static String get(String text, int num, String text2) {
		builder.setLength(0);
		builder.append(text).append(num).append(text2);
		return builder.toString();
	}

	/**
	 * Appends each argument's string form in order; with no arguments the result is empty.
	 */
	public static String get(Object... s) {
		builder.setLength(0);
        for(int i=0;i<s.length;i++){
            builder.append(s[i]);
        }
		return builder.toString();
	}
}
