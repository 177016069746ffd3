/*
 * Holds one call history row: its id, its time text and the called number.
 */
package com.beldenia.callusafree.data;

public class HistoryModel {
	public int Id;
	public String Time;
	public String CallNumber;
}
