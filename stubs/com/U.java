// Stand-in for the code's string hider: it decodes nothing and gives back what it is given.
package com;

public class U {
	public static String decode(String s) {
		return s;
	}
}
