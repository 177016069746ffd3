/*
 * Declares an empty class with no fields or methods.
 */
package com.beldenia.callusafree.config;

public class Globals {
}
