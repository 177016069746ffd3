/*
 * Holds one contact's display name and contact id as strings.
 */
package com.beldenia.callusafree.data;

public class ContactModel {
	public String Name;
	public String Id;
}
