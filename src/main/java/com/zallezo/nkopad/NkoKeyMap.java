package com.zallezo.nkopad;

import java.util.HashMap;
import java.util.Map;

/**
 * The keyboard's keys, each an N'Ko character with the Latin letters that encode writes for it.
 */
public class NkoKeyMap {

	/**
	 * The base layer: the N'Ko letters U+07CA to U+07E7.
	 */
	public static final String[][] LETTERS = {
		{"\u07CA", "a"}, {"\u07CB", "ee"}, {"\u07CC", "i"}, {"\u07CD", "e"}, {"\u07CE", "u"},
		{"\u07CF", "oo"}, {"\u07D0", "o"}, {"\u07D1", "\u0259"}, {"\u07D2", "n"}, {"\u07D3", "b"},
		{"\u07D4", "p"}, {"\u07D5", "t"}, {"\u07D6", "j"}, {"\u07D7", "c"}, {"\u07D8", "d"},
		{"\u07D9", "r"}, {"\u07DA", "rr"}, {"\u07DB", "s"}, {"\u07DC", "gb"}, {"\u07DD", "f"},
		{"\u07DE", "k"}, {"\u07DF", "l"}, {"\u07E0", "ng"}, {"\u07E1", "m"}, {"\u07E2", "ny"},
		{"\u07E3", "n"}, {"\u07E4", "h"}, {"\u07E5", "w"}, {"\u07E6", "y"}, {"\u07E7", "ny"}};

	/**
	 * The shifted layer: the N'Ko digits U+07C0 to U+07C9, then the tone marks and the punctuation,
	 * U+07EB to U+07FA.
	 */
	public static final String[][] SHIFTED = {
		{"\u07C0", "0"}, {"\u07C1", "1"}, {"\u07C2", "2"}, {"\u07C3", "3"}, {"\u07C4", "4"},
		{"\u07C5", "5"}, {"\u07C6", "6"}, {"\u07C7", "7"}, {"\u07C8", "8"}, {"\u07C9", "9"},
		{"\u07EB", "\u0301"}, {"\u07EC", "\u0300"}, {"\u07ED", "\u030C"}, {"\u07EE", "\u0302"},
		{"\u07EF", "\u030B"}, {"\u07F0", "\u030F"}, {"\u07F1", "\u0311"}, {"\u07F2", "\u0303"},
		{"\u07F3", "\u0308"}, {"\u07F4", "'"}, {"\u07F5", "`"}, {"\u07F6", "*"}, {"\u07F7", "#"},
		{"\u07F8", ","}, {"\u07F9", "!"}, {"\u07FA", "_"}};

	private static final Map<Character, String> LATIN = new HashMap<Character, String>();

	static {
		for (String[][] layer : new String[][][] {LETTERS, SHIFTED}) {
			for (String[] key : layer) {
				LATIN.put(key[0].charAt(0), key[1]);
			}
		}
	}

	/**
	 * Writes N'Ko text in Latin letters by the key map; other characters pass unchanged.
	 */
	public static String encode(String text) {
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray()) {
			String latin = LATIN.get(c);
			out.append(latin != null ? latin : String.valueOf(c));
		}
		return out.toString();
	}
}
