/*
 * Checks Utility's static helpers by comparing their returned strings with fixed values or regular
 * expressions. Tests that depend on the default locale or on standard output save the global
 * setting, change it, and restore it in a finally block so later tests see the original state.
 */
package com.ssafy.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class UtilityTest {

	@Test
	void currentDateFollowsPatternAndLocale() {
		DateTimeFormatter today = DateTimeFormatter.ofPattern("yyyy.MM.dd");
		String before = LocalDate.now().format(today);
		String date = Utility.getCurrentDate();
		// Either side of midnight is today
		assertTrue(date.equals(before) || date.equals(LocalDate.now().format(today)), date);

		// With no locale given, the marker is expected in Korean; passing Locale.US switches it to
		// AM or PM.
		assertTrue(Utility.getCurrentDate("[a] hh:mm").matches("\\[(오전|오후)\\] \\d\\d:\\d\\d"));
		assertTrue(Utility.getCurrentDate("[a] hh:mm", Locale.US).matches("\\[(AM|PM)\\] \\d\\d:\\d\\d"));
		// An unknown pattern letter must surface as IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> Utility.getCurrentDate("yyyy-bb"));
	}

	@Test
	void numberTextGroupsAndRounds() {
		Locale saved = Locale.getDefault();
		// Grouping and decimal separators follow the default locale, so it is pinned to US to get
		// commas and a dot.
		Locale.setDefault(Locale.US);
		try {
			assertEquals("12,345,678", Utility.convertNumberString(12345678));
			assertEquals("238,933.1", Utility.getNumber(238933.1));
			// Only three fraction digits survive, so 0.12345 rounds to 0.123.
			assertEquals("0.123", Utility.getNumber(0.12345));
		} finally {
			Locale.setDefault(saved);
		}
	}

	@Test
	void currencyTextIsWonByDefault() {
		// The default currency is won with no fraction digits, while US adds two decimals.
		assertEquals("₩1,234,567", Utility.convertCurrencyNumberString(1234567));
		assertEquals("$1,234,567.00", Utility.convertCurrencyNumberString(1234567, Locale.US));
	}

	@Test
	void secureCodeNumberHasSizeDigits() {
		assertTrue(Utility.getSecureCodeNumber().matches("\\d{4}"));
		assertTrue(Utility.getSecureCodeNumber(10).matches("\\d{10}"));
		// A size of zero yields an empty code rather than an error.
		assertEquals("", Utility.getSecureCodeNumber(0));
	}

	@Test
	void secureCodeStringKeepsItsAlphabet() {
		// For size 6 the default form is two uppercase letters followed by four digits.
		assertTrue(Utility.getSecureCodeString(6).matches("[A-Z]{2}\\d{4}"));
		assertTrue(Utility.getSecureCodeString(40, false).matches("[a-z0-9]{40}"));
		assertTrue(Utility.getSecureCodeString(40, true).matches("[A-Z0-9]{40}"));
	}

	@Test
	void secureStringKeepsTheFirstCharacters() {
		// By default two characters are kept and each remaining one becomes '*', so the length
		// stays 16.
		assertEquals("bl**************", Utility.convertSecureString("bluesky-password"));
		assertEquals("blue************", Utility.convertSecureString("bluesky-password", 4));
		assertThrows(StringIndexOutOfBoundsException.class, () -> Utility.convertSecureString("abc", 4));
	}

	@Test
	void secureStringPhoneKeepsTheLastFour() {
		// A 13-character number gives nine stars plus the last four; anything shorter than four
		// throws.
		assertEquals("*********2000", Utility.convertSecureStringPhone("010-1234-2000"));
		assertThrows(StringIndexOutOfBoundsException.class, () -> Utility.convertSecureStringPhone("123"));
	}

	@Test
	void secureStringNameKeepsFirstAndLast() {
		assertEquals("남**분", Utility.convertSecureStringName("남궁옥분"));
		// Names of two characters or fewer come back unchanged.
		assertEquals("홍길", Utility.convertSecureStringName("홍길"));
		assertEquals("홍", Utility.convertSecureStringName("홍"));
	}

	@Test
	void korEncodingRereadsMisdecodedText() {
		String original = "안녕하세요";
		// Simulates UTF-8 bytes wrongly decoded as ISO-8859-1; ASCII text is identical under both,
		// so it passes through.
		String misread = new String(original.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		assertEquals(original, Utility.toKorEncoding(misread));
		assertEquals("hello", Utility.toKorEncoding("hello"));
	}

	@Test
	void main1PrintsEverySection() {
		Locale saved = Locale.getDefault();
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		Locale.setDefault(Locale.US);
		// Output is captured as UTF-8 so the won sign and Hangul compare intact.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			Utility.main1(new String[0]);
		} finally {
			System.setOut(out);
			Locale.setDefault(saved);
		}
		List<String> lines = buffer.toString(StandardCharsets.UTF_8).lines().toList();
		assertEquals(4, lines.stream().filter(line -> line.startsWith("--- ")).count());
		// containsAll checks presence, not order, and the message prints the captured lines on
		// failure.
		assertTrue(lines.containsAll(List.of("1,234,567", "₩1,234,567", "bl**************", "*****4000", "남**분")), lines.toString());
	}
}
