/*
 * A class with no state whose constructor takes a name and keeps nothing.
 */
package com.garreno.TpsKick;

public class commentedYamlNode {

	public commentedYamlNode(String name) {
	}
}
