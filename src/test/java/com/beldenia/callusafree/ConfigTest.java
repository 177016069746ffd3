/*
 * Checks Config's number rules on plain strings. The tests expect cleanRawNumber to strip
 * formatting and turn the international forms of country code 1 into one leading 1. They expect
 * isValidNumber to accept only 9 to 15 characters starting with 1.
 */
package com.beldenia.callusafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldenia.callusafree.config.Config;

import org.junit.Test;

public class ConfigTest {

	@Test
	public void cleanRawNumberReducesUsFormsToALeadingOne() {
		assertEquals("15550100100", Config.cleanRawNumber("+1 (555) 010-0100"));
		assertEquals("15550100100", Config.cleanRawNumber("001 555 010 0100"));
		assertEquals("15550100100", Config.cleanRawNumber("+001-555-010-0100"));
		assertEquals("15550100100", Config.cleanRawNumber("+01 555 010 0100"));
		// With no country code, the ten digits are kept and no 1 is added. Such a number later
		// fails the leading-1 rule of isValidNumber.
		assertEquals("5550100100", Config.cleanRawNumber("555 010 0100"));
		assertNull(Config.cleanRawNumber(null));
	}

	@Test
	public void isValidNumberWantsNineToFifteenCharactersStartingWithOne() {
		// Eight characters is one under the lower bound; the sixteen-character case below is one
		// over it.
		assertFalse(Config.isValidNumber("15555555"));
		assertTrue(Config.isValidNumber("155555555"));
		assertTrue(Config.isValidNumber("155555555555555"));
		assertFalse(Config.isValidNumber("1555555555555555"));
		assertFalse(Config.isValidNumber("255555555"));
		assertFalse(Config.isValidNumber(null));
	}
}
